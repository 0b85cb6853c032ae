/*
 * Metal look-and-feel theme that uses plain 12-point SansSerif for control and menu text and black
 * for the primary 1 color; every other value comes from DefaultMetalTheme.
 */
package com.adventnet.san.utils;

import java.awt.Font;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

public class OpStorTheme extends DefaultMetalTheme  
{
    /**
     * Created lazily by whichever font getter runs first and then shared, so control and menu text
     * use the same instance.
     */
    private FontUIResource controlFont;
    /**
     * RGB 0, 0, 0, which is black.
     */
    private final ColorUIResource primary1 = new ColorUIResource(0, 0, 0);
    
    /*
     * Returns the control text font
     */
    public FontUIResource getControlTextFont() 
    {
        if (controlFont == null) 
        {
            controlFont = new FontUIResource("SansSerif", Font.PLAIN, 12);
        }
        return controlFont;
    }
    
    /*
     * Returns the menu text font
     */
    public FontUIResource getMenuTextFont() 
    {
        if (controlFont == null) 
        {
            controlFont = new FontUIResource("SansSerif", Font.PLAIN, 12);
        }
        return controlFont;
    }
    
    /*
     * Returns the primary 1 color
     */
    public ColorUIResource getPrimary1()
    {
        return primary1;
    }        
}
