/*
 * Builds the set of iText fonts used when drawing a PDF for one language, plus package-wide layout
 * constants such as positions, sizes, colours and the default page count. The constructor picks
 * the font set once, and the getters only return what it chose. The Chinese and Korean sets use
 * iText's built-in Asian fonts, and if one cannot be created they fall back to the English
 * Helvetica set, so every font field is filled after construction.
 */
package com.me.san.api.helper.document.itext.pdf;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;
import com.me.san.api.helper.document.Language;

import java.awt.Color;
import java.io.IOException;

public final class PDFLayoutConfig{
	
	public PDFLayoutConfig(Language language){
		this.language = language;
		// Any language without its own case gets the English fonts.
		switch(language){
		case ENGLISH:
			setEnglishFonts();
			break;
		case CHINESE:
			setChineseFonts();
			break;
		case KOREAN:
			setKoreanFonts();
			break;
			default:
				setEnglishFonts();
				break;
		}
	}
	public Font getTableNameFont() {
		return tableNameFont;
	}
	public Font getTableValueFont() {
		return tableValueFont;
	}
	public Font getTableHeaderFont() {
		return tableHeaderFont;
	}
	public Font getDocumentHeaderFont() {
		return documentHeaderFont;
	}
	public Font getDocumentHeaderFontTwo() {
		return documentHeaderFontTwo;
	}
	/**
	 * Used for English and as the fallback for the CJK methods, so it must assign all five font
	 * fields.
	 */
	private void setEnglishFonts(){

		tableNameFont = new Font(Font.HELVETICA, 11, Font.NORMAL, GRAY_COLOR);
		tableValueFont = new Font(Font.HELVETICA, 9, Font.NORMAL, DARK_GRAY_COLOR);
		tableHeaderFont = new Font(Font.HELVETICA, 10, Font.BOLD, Color.BLACK);
		documentHeaderFont = new Font(Font.HELVETICA, 16, Font.BOLD, Color.WHITE);
		documentHeaderFontTwo = new Font(Font.HELVETICA, 9, Font.BOLD, Color.WHITE);	
	}

	/**
	 * Uses the non-embedded CJK font named by iText with a horizontal Unicode encoding; every
	 * style here is NORMAL, whereas the English header fonts are BOLD.
	 */
	private void setChineseFonts(){
		boolean isFontSet=false;
		BaseFont chineseFont = null;
		try {
			// Throws when iText cannot load the Asian font resources; the catch blocks below turn
			// that into the English fallback.
			chineseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
			isFontSet = true;
		} catch (DocumentException e) {
			e.printStackTrace();
			isFontSet =  false;
		} catch (IOException e) {
			e.printStackTrace();
			isFontSet = false;
		}
		if(isFontSet){		
			tableNameFont = new Font(chineseFont, 11, Font.NORMAL, GRAY_COLOR);
			tableValueFont = new Font(chineseFont, 9, Font.NORMAL, DARK_GRAY_COLOR);
			tableHeaderFont = new Font(chineseFont, 10, Font.NORMAL, Color.BLACK);
			documentHeaderFont = new Font(chineseFont, 16, Font.NORMAL, Color.WHITE);
			documentHeaderFontTwo = new Font(chineseFont, 9, Font.NORMAL, Color.WHITE);			
		}else{
			setEnglishFonts();
		}		
	}

	/**
	 * Works the same way as setChineseFonts, with the Korean Asian font and encoding.
	 */
	private void setKoreanFonts(){
		boolean isFontSet=false;
		BaseFont koreanFont = null;
		try {
			koreanFont = BaseFont.createFont("HYGoThic-Medium", "UniKS-UCS2-H", false);
			isFontSet = true;
		} catch (DocumentException e) {
			e.printStackTrace();
			isFontSet =  false;
		} catch (IOException e) {
			e.printStackTrace();
			isFontSet = false;
		}
		if(isFontSet){		
			tableNameFont = new Font(koreanFont, 11, Font.NORMAL, GRAY_COLOR);
			tableValueFont = new Font(koreanFont, 9, Font.NORMAL, DARK_GRAY_COLOR);
			tableHeaderFont = new Font(koreanFont, 10, Font.NORMAL, Color.BLACK);
			documentHeaderFont = new Font(koreanFont, 16, Font.NORMAL, Color.WHITE);
			documentHeaderFontTwo = new Font(koreanFont, 9, Font.NORMAL, Color.WHITE);
		}else{
			setEnglishFonts();
		}		
	}
	static final Color GRAY_COLOR = new Color(4, 169, 162);
	static final Color DARK_GRAY_COLOR = new Color(128, 128, 128);
	/**
	 * The static constants are package-private so other classes in this package can share them;
	 * PDFManagerImpl reads DEFAULT_PAGES when no usable page count is given.
	 */
	static final int PDF_TABLE = 1;
	static final int COPYRIGHT_X_POSITION = 230;
	static final int COPYRIGHT_Y_POSITION = 30;
	static final int HEADER_X_POSITION = 15;
	static final int HEADER_Y_POSITION = 800;
	static final int DEFAULT_PAGES = 10;

	static final int PAGE1_Y_START_POSITION = 680;
	static final int Y_START_POSITION = 800;
	static final int X_START_POSITION = 40;
	static final int MAX_PAGE_HEIGHT = 80;
	static final int TABLE_BORDER_WIDTH = 4;
	static final int TABLE_TOTAL_WIDTH = 500;
	static final int SPACE_BETWEEN_ELEMENTS = 40;
	static final int LOGO_X_POSITION = 450;
	static final int LOGO_Y_POSITION = 680;
	static final int IMAGE_HEIGHT = 400;
	static final int IMAGE_WIDTH = 620;
	static final float  DOCUMENT_FIRST_ELEMENT_X_POS = (float)0.0;
	static final  float  DOCUMENT_FIRST_ELEMENT_Y_POS = (float)0.0;
	static final float CELL_HEIGHT = 20f;

	static final Color TABLE_BORDER_COLOR = new Color(255, 255, 255);
	static final Color TABLE_COLOR_ONE = new Color(240,240, 240);
	static final Color COPYRIGHT_FONT_COLOR = new Color(140, 140, 140);
	static final Color TABLE_COLOR_TWO = Color.WHITE;
	private Font tableNameFont;
	private Font tableValueFont;			
	private Font tableHeaderFont;
	private Font documentHeaderFont;
	private Font documentHeaderFontTwo;
	/**
	 * Records the language the fonts were chosen for, even when loading failed and English fonts
	 * were used.
	 */
	Language language;
}
