package com.adventnet.san.webclient.utils;

import com.adventnet.san.webclient.common.SanDate;
import com.lowagie.text.Anchor;
import com.lowagie.text.Annotation;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.util.ResourceBundle;

class EndPageEvent extends PdfPageEventHelper
{
    private Image header;
    private static final String HEADERIMAGEPATH = "webclient/common/images/rebranding/logo-opstor.png";
	private static final String BGIMAGEPATH = "webclient/common/images/pdfbgimage.gif";
    private PdfPTable table;
    private PdfGState gstate;
    /**
     * This template is shared by all pages, and its text is only written at close, so every page
     * shows the same total.
     */
    private PdfTemplate tpl;
    private BaseFont font;
    private String headerTitle=null;
    private ResourceBundle rebBundle=ResourceBundle.getBundle("Rebranding");

    public EndPageEvent() 
    {
        super();
    }

    public void setHeaderTitle(String headerTitle)
    {
        this.headerTitle = headerTitle;
    }

    public void onOpenDocument(PdfWriter writer, Document document)
    {
        try 
        {
             header = Image.getInstance(HEADERIMAGEPATH);
             // Precedence makes the scale (7200 / plain width) + 40 percent. A 200-point-wide logo
             // gets 36 + 40 = 76 percent.
             header.scalePercent(7200f / header.getPlainWidth()+40);
             header.setInterpolation(false);
             header.setAnnotation(new Annotation(0f, 0f, 0f, 0f, rebBundle.getString("opstor.rebrand.productwebsitelink")));
            table = new PdfPTable(2);
            // Default-cell settings apply to the cells added after them. The changes below
            // therefore give an 80-point blue header row of two cells and then, after
            // setColspan(2), a 20-point white footer cell that spans both columns.
            table.getDefaultCell().setFixedHeight(80);
            table.getDefaultCell().setPadding(0);
            table.getDefaultCell().setBorderWidth(0);
            table.getDefaultCell().setBackgroundColor(new Color(0,134,248));
            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            Phrase p = new Phrase(new Chunk("\n\t\t"+headerTitle         
            +"\n",new Font(Font.HELVETICA,16,Font.BOLD,Color.WHITE)));
            Chunk ck=new Chunk("\n\n\n\t\t\t\tGenerated on - "+new SanDate(System.currentTimeMillis()).toString(),new Font(Font.BOLD,9,Font.NORMAL,new Color(216,216,216)));
            p.add(ck);
            table.addCell(p);
            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            p = new Phrase(new Chunk(header, 0, 0));    
            table.addCell(p);
            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            table.getDefaultCell().setFixedHeight(20);
            table.getDefaultCell().setBackgroundColor(Color.WHITE);
            p = new Phrase(new Chunk(rebBundle.getString("opstor.rebrand.product.title"), new Font(Font.BOLD,8,Font.NORMAL,Color.BLACK)));
            Anchor anchor = new Anchor(p);
            p = new Phrase("");
            anchor.setReference(rebBundle.getString("opstor.rebrand.productwebsitelink"));
            p.add(anchor);
            table.getDefaultCell().setColspan(2);
            table.addCell(p);
            gstate = new PdfGState();
            gstate.setFillOpacity(0.3f);
            gstate.setStrokeOpacity(0.3f);
            tpl = writer.getDirectContent().createTemplate(100, 100);
            tpl.setHeight(100);
            tpl.setWidth(100);
            tpl.setBoundingBox(new Rectangle((float)-5, (float)-5,(float)( document.getPageSize().getWidth() - 10),(float)( document.getPageSize().getHeight() - 10)));
            font = BaseFont.createFont("Helvetica", "Cp1252", false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void onEndPage(PdfWriter writer, Document document) 
    {
        PdfContentByte cb = writer.getDirectContent();    
    	cb.saveState();		
        // The width is set again on each page from the current margins, because writeSelectedRows
        // needs a total width.
        table.setTotalWidth(document.right() - document.left());
    	// Row 0, the header, is drawn only on the first page, 5 points below the top edge. The
    	// margins set after it apply to the pages that follow.
    	if(document.getPageNumber() == 1)
	    	{    	
    	        table.writeSelectedRows(0, 1,  document.left(), document.getPageSize().getHeight() - 5, cb);
    	        document.setMargins(5, 5, 20, 40);
 	        }
        table.writeSelectedRows(1, 2, document.left(), document.bottom() - 10, cb);
  	    String text = "Copyright "+rebBundle.getString("opstor.rebrand.productcopyrightyear")+","+rebBundle.getString("opstor.rebrand.companyname");
   	    float len = font.getWidthPoint(text, 12);
        // This reserves the width of one 8-point digit at the right edge, where the total-count
        // template starts.
        float adjust = font.getWidthPoint("0", 8);
   	    float t = document.bottom() - 20;
      	cb.beginText();
  	    cb.setFontAndSize(font, 8);  
      	cb.setTextMatrix(document.left() + 25, t);  
  	    cb.showText(text);
        text = "Page " + writer.getPageNumber() + " of ";
   	    len = font.getWidthPoint(text, 8);
        // Right-aligns the label so that it ends where the template is placed below.
        cb.setTextMatrix(document.right() - 25 - len - adjust, t);  
     	cb.showText(text);
   	    cb.endText(); 
      	cb.addTemplate(tpl, document.right() - 25 - adjust, t);
    	// The inner save and restore keep the border's stroke colour from leaking. The outer pair
    	// undoes the state saved at the top.
    	cb.saveState();
        cb.setColorStroke(new Color(0,134,248));
    	cb.rectangle(5, 5, document.getPageSize().getWidth() - 10, document.getPageSize().getHeight() - 10);
    	cb.stroke();
    	cb.restoreState();
    	cb.restoreState();
     }

    public void onCloseDocument(PdfWriter writer, Document document) 
    {
        tpl.beginText();
        tpl.setFontAndSize(font, 8);
        tpl.setTextMatrix(0, 0);
        // At close the writer's page number is one past the last page, so subtracting one gives
        // the total. After 3 pages it reads 4, and the template shows 3.
        tpl.showText(Integer.toString(writer.getPageNumber() - 1));
        tpl.endText();
    } 

}
