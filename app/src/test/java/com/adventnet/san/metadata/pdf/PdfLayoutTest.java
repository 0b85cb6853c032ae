/*
 * Loads the shipped report layouts through MetaDataXMLUtil and checks their table columns against
 * the English resource texts. Both tests use pdfOf, which fails on a file that loads to nothing or
 * holds no PDF element.
 */
package com.adventnet.san.metadata.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.adventnet.san.metadata.pdf.PdfLayout.PDF;
import com.adventnet.san.metadata.pdf.PdfLayout.PDF.ROW;
import com.adventnet.san.metadata.pdf.PdfLayout.PDF.ROW.COLUMN;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.me.san.api.helper.common.ResourceBundleHelperImpl;
import com.me.san.api.helper.document.Language;

import java.io.File;

import org.junit.Test;

/** The shipped report layouts, read by MetaDataXMLUtil as the PDF export reads them. */
public class PdfLayoutTest {

	private static PDF pdfOf(String path) {
		PdfLayout layout = MetaDataXMLUtil.loadPdfLayout(path);
		assertNotNull(path, layout);
		PDF pdf = null;
		// The layout's list mixes fonts, constants and PDF elements, and the loop keeps the last
		// PDF element it meets.
		for (Object element : layout.getDEFAULTFONTSOrCONSTANTSOrPDF()) {
			if (element instanceof PDF) {
				pdf = (PDF) element;
			}
		}
		assertNotNull(path, pdf);
		return pdf;
	}

	@Test
	public void readsTheAlarmsReportTable() {
		// The alarm table is the first column of the second row.
		COLUMN table = pdfOf("apiclient/pdflayouts/reports/AlarmsReportsLayout.xml").getROW().get(1).getCOLUMN().get(0);
		assertEquals("SUBCOMPONENTS_TABLE", table.getTYPE());
		assertEquals("ALARM_LIST", table.getKEY());
		assertEquals("SOURCE,STATUS,TIME,MESSAGE", table.getCOLUMNKEYS());
		assertEquals("20,15,20,45", table.getColumnWidths());
	}

	@Test
	public void everyHeadingAndColumnOfTheLayoutsHasAnEnglishText() {
		ResourceBundleHelperImpl texts = new ResourceBundleHelperImpl();
		for (File file : new File("apiclient/pdflayouts/reports").listFiles()) {
			for (ROW row : pdfOf(file.getPath()).getROW()) {
				for (COLUMN column : row.getCOLUMN()) {
					// Image columns have no heading or column texts to check.
					if (column.getTYPE().equals("IMAGE")) {
						continue;
					}
					assertNotNull(column.getHEADINGKEY(), texts.getValueForKey(column.getHEADINGKEY(), Language.ENGLISH));
					// Each column must name as many texts as it has keys, for example four names
					// for SOURCE,STATUS,TIME,MESSAGE.
					assertEquals(column.getCOLUMNKEYS(), column.getCOLUMNNAMES().split(",").length, column.getCOLUMNKEYS().split(",").length);
					for (String name : column.getCOLUMNNAMES().split(",")) {
						assertNotNull(name, texts.getValueForKey(name, Language.ENGLISH));
					}
				}
			}
		}
	}
}
