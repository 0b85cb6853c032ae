/*
 * Wraps an alarm severity code so a table column can sort by the numeric code and show it as an
 * HTML icon followed by a label. compareTo and toString both read the single wrapped Integer.
 */
package com.adventnet.san.webclient.common;

import java.io.Serializable;

public class SanSeverityInteger implements Comparable, Serializable
{
	
	private Integer value=null;
    public SanSeverityInteger(Integer val)
    {
	value = val;
    }
    
    public Integer getInteger()
	{
	 return value;
	}	
    
    /**
     * Casts the argument, so comparing with another type throws ClassCastException. The order is
     * plain Integer order, so 1 (Critical) sorts before 6 (Info).
     */
    public int compareTo( Object o ) 
    { 
	return value.compareTo( ((SanSeverityInteger)o).getInteger()); 
    }
    
    public String toString() 
    {
	int severityval=value.intValue();
	String img_sev = "";
	// Codes 5 and 7 both render as Clear. Code 6 and any unlisted code, such as 0 or 9, render as
	// Info.
	switch(severityval){
	
	case 1:
		img_sev= "<img src=\"/webclient/common/images/critical_icon.png\"> Critical";
		break;
	case 2:
		img_sev= "<img src=\"/webclient/common/images/major_icon.png\"> Major";
		break;
	case 3:
		img_sev= "<img src=\"/webclient/common/images/minor_icon.png\"> Minor";
		break;
	case 4:
		img_sev="<img src=\"/webclient/common/images/warning_icon.png\"> Warning";
		break;
	case 5:
		img_sev=  "<img src=\"/webclient/common/images/clear_icon.png\"> Clear";
		break;
	case 6:
		img_sev= "<img src=\"/webclient/common/images/info_icon.png\"> Info";
		break;
	case 7:
		img_sev= "<img src=\"/webclient/common/images/clear_icon.png\"> Clear";
		break;
	default:
		img_sev= "<img src=\"/webclient/common/images/info_icon.png\"> Info";
		}
		String sev_img = img_sev;
   		return sev_img;
	   }

}
