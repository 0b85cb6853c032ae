package com.me.san.api.helper.document.itext.pdf;

import com.adventnet.nms.util.PureUtils;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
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
import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

class PageEvent extends PdfPageEventHelper {

    private PdfPTable headerTable;
    private PdfGState headerGState;
    private PdfTemplate headerTpl;
    private BaseFont headerFont;
    private String headerTitle;
    /**
     * Runs with the field initialisers before the constructor body, so an IOException from opening
     * the properties file leaves the constructor; that is why the constructor declares throws
     * IOException.
     */
    private ResourceBundle rebBundle = getResourceBundle("Rebranding");

    private Color borderBaseColor;
    /**
     * Header band height in points. It stays 0 until setHeaderTitle sets 100, and drawMargins sets
     * it back to 0 from the second page on.
     */
    private int headerHeight;

    private PdfWriter pdfWriter;

    /**
     * Constructor
     *
     * @param pdfWriter The Object of PDFWriter Class
     * @throws IOException
     */
    public PageEvent(PdfWriter pdfWriter) throws IOException {
        this.pdfWriter = pdfWriter;
        borderBaseColor = new Color(4, 170, 161);
    }

    public void setHeaderTitle(String headerTitle){
        this.headerTitle = headerTitle;
        this.headerHeight =100;
    }

    public void onOpenDocument(final PdfWriter writer, final Document document) {
        try {
            headerTable = new PdfPTable(1);
            // Takes headerHeight as it is when the document opens; a later change to headerHeight
            // does not resize the band.
            headerTable.getDefaultCell().setFixedHeight(headerHeight);
            headerTable.getDefaultCell().setPadding(0.0f);
            headerTable.getDefaultCell().setBorderWidth(0.0f);
            headerTable.getDefaultCell().setBackgroundColor(borderBaseColor);
            headerTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
            Phrase p = new Phrase();
            // The single cell is empty, so the band is just a rectangle filled with
            // borderBaseColor.
            headerTable.addCell(p);
            headerTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            headerTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            headerGState = new PdfGState();
            headerGState.setFillOpacity(0.3f);
            headerGState.setStrokeOpacity(0.3f);
            // One template is shared by all pages for the total page count. Each page places it
            // now, but it is only filled in onCloseDocument, once the count is known.
            headerTpl = writer.getDirectContent().createTemplate(100, 100);
            headerTpl.setHeight(100);
            headerTpl.setWidth(100);
            headerTpl.setBoundingBox(new Rectangle(-5, -5, document.getPageSize().getWidth()-10, document.getPageSize().getHeight()-10));
            headerFont = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, false);
        } catch (Exception de) {
            // Failures are only printed, yet onEndPage and onCloseDocument use headerTable,
            // headerTpl and headerFont without checks.
            de.printStackTrace();
        }
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfContentByte contentByte = writer.getDirectContent();

        // Width is recomputed on every page from the current margins, because they change after
        // page 1.
        headerTable.setTotalWidth(document.right() - document.left());

        if (document.getPageNumber() == 1) {

            // Writes row 0 with its top edge at the page's top. The narrower margins are set only
            // after the band is drawn.
            headerTable.writeSelectedRows(0, 1, document.left(), document.getPageSize().getHeight(), contentByte);
            document.setMargins(5, 5, 20, 40);
        }

        // Footer starts
        String bottomContent = "Copyright "+rebBundle.getString("opstor.rebrand.productcopyrightyear")+""+","+rebBundle.getString("opstor.rebrand.companyname");

        float textSize = headerFont.getWidthPoint(bottomContent, 12f);
        float textBase = document.bottom() - 20;

        contentByte.beginText();
        contentByte.setFontAndSize(headerFont, 8f);
        contentByte.setTextMatrix(document.left()+25f, textBase);
        contentByte.showText(bottomContent);
        // writer.getPageNumber() is the page being finished. The total is left out and supplied by
        // the template.
        bottomContent = "Page "+writer.getPageNumber()+" of ";
        textSize = headerFont.getWidthPoint(bottomContent, 8f);
        float adjust = headerFont.getWidthPoint("0", 8f);
        // Right-aligns "Page N of " 25 points inside the right margin. It leaves one extra digit
        // width, measured at the 8pt size the text is drawn at.
        contentByte.setTextMatrix(document.right()-25f - textSize - adjust, textBase);
        contentByte.showText(bottomContent);
        contentByte.endText();
        // The template starts where the one-digit slot kept by adjust begins, so the count written
        // later follows "of ". Example: on page 3 of 12 the text reads "Page 3 of " and the
        // template shows "12".
        contentByte.addTemplate(headerTpl, document.right()-25f - adjust, textBase);
        // Footer ends

        // Border lines and background
        drawMargins(writer, document);

        bottomContent = "OpStor @ copyright " + "2015" + " , Acme Systems"; //NO I18N
        // Drawn at the fixed point (230, 30) in 7-point Helvetica, whatever the margins are.
        writeContent(writer, document, "Helvetica", 7, PDFLayoutConfig.COPYRIGHT_FONT_COLOR, bottomContent, new float[]{230, 30});
    }

    private void drawMargins(PdfWriter writer, Document document){
        // Draws on the layer under the page content, so the panel and bars sit behind text and
        // tables.
        PdfContentByte canvas = writer.getDirectContentUnder();

        if(document.getPageNumber() > 1 ){
            // headerHeight is a field, so once set to 0 it stays 0 for the rest of the document
            // and the bars reach the page top.
            this.headerHeight = 0;
        }

        int borderPadding = 15;
        // Grey panel between the two 15-point side bars, running from the page bottom up to the
        // lower edge of the header band.
        Rectangle detailsPan = new Rectangle(borderPadding,0,document.getPageSize().getWidth()-borderPadding,document.getPageSize().getHeight() - headerHeight);
        detailsPan.setBackgroundColor(new Color(240,240,240));
        canvas.rectangle(detailsPan);

        Rectangle leftMargin = new Rectangle(0,0,borderPadding,document.getPageSize().getHeight() - headerHeight);
        leftMargin.setBorderWidth(2f);
        leftMargin.setBackgroundColor(borderBaseColor);
        canvas.rectangle(leftMargin);

        Rectangle rightMargin = new Rectangle(document.getPageSize().getWidth() - borderPadding,0,document.getPageSize().getWidth(),document.getPageSize().getHeight() - headerHeight);
        rightMargin.setBorderWidth(2f);
        rightMargin.setBackgroundColor(borderBaseColor);
        canvas.rectangle(rightMargin);
    }

    private void writeContent(PdfWriter writer, Document document, String fontFamilyName, int fontSize, Color fontColor, String content, float [] relativePos){
        try{
            // A new BaseFont is created on each call. NOT_EMBEDDED leaves the font program out of
            // the PDF.
            BaseFont font = BaseFont.createFont(fontFamilyName, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
            PdfContentByte cb = writer.getDirectContent();
            // saveState and restoreState keep the fill colour from carrying over into later
            // drawing on the same canvas.
            cb.saveState();
            cb.beginText();
            cb.setColorFill(fontColor);
            // In a fresh text block moveText starts from the origin, so relativePos works as
            // absolute page coordinates.
            cb.moveText(relativePos[0], relativePos [1]);
            cb.setFontAndSize(font, fontSize);
            cb.showText(content);
            cb.endText();
            cb.restoreState();
        }catch(DocumentException de){
            de.printStackTrace();
        }catch(IOException io){
            io.printStackTrace();
        }

    }

    @Override
    public void onCloseDocument(PdfWriter writer, Document document) {
        headerTpl.beginText();
        headerTpl.setFontAndSize(headerFont, 8);
        headerTpl.setTextMatrix(0, 0);
        // When the document closes, writer.getPageNumber() is already one past the last page,
        // hence the minus one. Example: after 12 pages it reads 13, and "12" is written.
        headerTpl.showText(Integer.toString((writer.getPageNumber()-1)));
        headerTpl.endText();
    }

    /**
     * Loads the rebranding properties from the English resources directory.
     * @param bundleName
     * @return the loaded bundle, or null if it could not be parsed
     * @throws IOException
     */
    private ResourceBundle getResourceBundle(String bundleName) throws IOException
    {
        // String.replace swaps every "./" in rootDir for the relative properties path, so the
        // resulting location depends on that sequence being in rootDir.
        String resourcePath =PureUtils.rootDir.replace("./","WEB-INF/resources/en/Rebranding.properties");
        FileInputStream fis = new FileInputStream(resourcePath);
        ResourceBundle rs = null;
        try{
            // A missing file throws from the FileInputStream constructor before this try. A parse
            // failure is only printed and returns null, and the finally block closes the stream in
            // both cases.
            rs = new PropertyResourceBundle(fis);
        }catch (Exception e){
            e.printStackTrace();
        }finally
        {
            fis.close();
        }
        return rs;
    }
}
