/*
 * Decorates every page of an iText PDF report with a branded header, a footer link row, footer
 * text, a "Page N of M" counter and a border. onOpenDocument builds the shared header table, a
 * template and a font once; onEndPage draws from them on each page; onCloseDocument fills the
 * template with the final page count. setHeaderTitle must be called before the document opens,
 * because the title is copied into the header cell at that point. onEndPage uses fields that are
 * set only when onOpenDocument succeeds.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.san.webclient.common.SanDate;
import com.lowagie.text.Anchor;
import com.lowagie.text.Annotation;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.util.ResourceBundle;

class EndPageEvent extends PdfPageEventHelper	
{
	private static final String HEADERIMAGEPATH =
		 							"webclient/common/images/rebranding/melogo.png";
	private static final String BGIMAGEPATH		=	"webclient/common/images/pdfbgimage.gif";

	private Image headerImage;
	private PdfPTable headerTable;
	private PdfGState headerGState;
	private PdfTemplate headerTpl;
	private BaseFont headerFont;
	private String headerTitle 			= 	null;
	private ResourceBundle rebBundle	=	ResourceBundle.getBundle("Rebranding");

	public void setHeaderTitle(String headerTitle)
	{
		this.headerTitle 				= 	headerTitle;
	}

	public void onOpenDocument(PdfWriter writer, Document document)
	{

		try 
		{
			headerImage 				= Image.getInstance(HEADERIMAGEPATH);
			// 7200 divided by the plain width is the percent that makes the logo 72 points wide,
			// and 40 percent more is added. For example, a 144-point-wide image gets 50 + 40 = 90
			// percent, about 130 points.
			headerImage.scalePercent((7200f / headerImage.getPlainWidth())+40);
			headerImage.setInterpolation(false);
			headerImage.setAnnotation(new Annotation(0, 0, 0, 0, rebBundle.getString("opstor.rebrand.product.url")));

			// Row 0 holds the title cell and the logo cell. Row 1 is a single white cell spanning
			// both columns. Default-cell settings are changed between addCell calls, so the order
			// of these statements decides each cell's look.
			headerTable 				= new PdfPTable(2);
			headerTable.getDefaultCell().setFixedHeight(80);
			headerTable.getDefaultCell().setPadding(0);
			headerTable.getDefaultCell().setBorderWidth(0);
			headerTable.getDefaultCell().setBackgroundColor(new Color(0,134,248));
			headerTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

			Phrase p 					= new Phrase(new Chunk("\n\t\t"+headerTitle+"\n", 
				new Font(Font.BOLD, 16, Font.NORMAL, Color.WHITE)));
			Chunk ck 					= new Chunk("\n\n\n\t\t\t\tGenerated on - "+new 
				SanDate(System.currentTimeMillis()).toString(), new Font(
				Font.BOLD, 9, Font.NORMAL,new Color(216,216,216)));
			p.add(ck);

			headerTable.addCell(p);

			headerTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			headerTable.getDefaultCell().setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
			p 							= new Phrase(new Chunk(headerImage, 0, 0));
			headerTable.addCell(p);
			headerTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
			headerTable.getDefaultCell().setFixedHeight(20);
			headerTable.getDefaultCell().setBackgroundColor(Color.WHITE);

			p 							= new Phrase(new Chunk(rebBundle.getString("opstor.rebrand.product.pdf.title"), 
			new Font(Font.BOLD, 8, Font.NORMAL, 
				Color.BLACK)));
			Anchor anchor 				= new Anchor(p);
			p 							= new Phrase("");
			anchor.setReference(rebBundle.getString("opstor.rebrand.product.url"));
			p.add(anchor);

			headerTable.getDefaultCell().setColspan(2);
			headerTable.addCell(p);

			headerGState = new PdfGState();
			headerGState.setFillOpacity(0.3f);
			headerGState.setStrokeOpacity(0.3f);

			// The template starts empty and is drawn on every page; the total page count is
			// written into it only when the document closes, so every page shows that total.
			headerTpl = writer.getDirectContent().createTemplate(100, 100);

			headerTpl.setHeight(100);
			headerTpl.setWidth(100);
			headerTpl.setBoundingBox(new Rectangle(-5, -5, document.getPageSize().getWidth()-10,
			document.getPageSize().getHeight()-10));

			headerFont 					= BaseFont.createFont("Helvetica", "Cp1252", false);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onEndPage(PdfWriter writer, Document document) 
	{
		PdfContentByte contentByte 		= writer.getDirectContent();
		contentByte.saveState();

		// The table needs a total width before writeSelectedRows can lay it out; it is set to the
		// space between the margins.
		headerTable.setTotalWidth(document.right() - document.left());

		// The blue title and logo row appears on the first page only. The margins are then reset
		// for the pages that follow.
		if (document.getPageNumber() == 1)
		{
			headerTable.writeSelectedRows(0, 1, document.left(),
			document.getPageSize().getHeight()-5, contentByte);
			document.setMargins(5, 5, 20, 40);
		}

		// Row 1, the product link, is drawn 10 points below the bottom margin on every page.
		headerTable.writeSelectedRows(1, 2, document.left(), document.bottom() - 10, contentByte);

		String bottomContent 			=	rebBundle.getString("opstor.rebrand.pdf.footer");
		float textSize 					= headerFont.getWidthPoint(bottomContent, 12);
		float textBase 					= document.bottom() -20;

		contentByte.beginText();
		contentByte.setFontAndSize(headerFont, 8);
		contentByte.setTextMatrix(document.left()+25, textBase);
		contentByte.showText(bottomContent);


		String pageNo 					= "Page "+writer.getPageNumber()+" of ";
		textSize 						= headerFont.getWidthPoint(pageNo, 12);
		float adjust 					= headerFont.getWidthPoint("0", 12);
		// "Page N of " is placed to end left of the right margin, with the width of one "0" kept
		// free for the count that the template adds.
		contentByte.setTextMatrix(document.right()-25-textSize - adjust, textBase);
		contentByte.showText(pageNo);
		contentByte.endText();
		// the total page count is written into this template when the document closes
		contentByte.addTemplate(headerTpl, document.right()-40-adjust, textBase);

		// This second saveState nests inside the first, so the stroke color stays local to the
		// border; the two restoreState calls balance both.
		contentByte.saveState();
		contentByte.setColorStroke(new Color(0,134,248));
		contentByte.rectangle(5, 5, document.getPageSize().getWidth()-10,
		document.getPageSize().getHeight()-10);
		contentByte.stroke();
		contentByte.restoreState();
		contentByte.restoreState();

	}

	@Override
	public void onCloseDocument(PdfWriter writer, Document document) 
	{

		headerTpl.beginText();
		headerTpl.setFontAndSize(headerFont, 8);
		headerTpl.setTextMatrix(0, 0);
		// By the time the document closes, the writer's page number is one past the last page
		// written, so 1 is subtracted to get the total.
		headerTpl.showText(Integer.toString(writer.getPageNumber()-1));
		headerTpl.endText();
	}
}
