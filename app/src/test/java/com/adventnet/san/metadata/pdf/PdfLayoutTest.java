package com.adventnet.san.metadata.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.adventnet.san.metadata.pdf.PdfLayout.PDF;
import com.adventnet.san.metadata.pdf.PdfLayout.PDF.ROW.COLUMN;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.me.san.api.helper.common.ResourceBundleHelperImpl;
import com.me.san.api.helper.document.Language;

import java.util.List;

import org.junit.Test;

/** The shipped alarms report layout, read by MetaDataXMLUtil as the PDF export reads it. */
public class PdfLayoutTest {

	@Test
	public void readsTheAlarmsReportLayoutWithTranslatedColumns() {
		PdfLayout layout = MetaDataXMLUtil.loadPdfLayout("apiclient/pdflayouts/reports/AlarmsReportsLayout.xml");
		assertNotNull(layout);
		PDF pdf = null;
		for (Object element : layout.getDEFAULTFONTSOrCONSTANTSOrPDF()) {
			if (element instanceof PDF) {
				pdf = (PDF) element;
			}
		}
		List<COLUMN> columns = pdf.getROW().get(1).getCOLUMN();
		COLUMN table = columns.get(0);
		assertEquals("SUBCOMPONENTS_TABLE", table.getTYPE());
		assertEquals("ALARM_LIST", table.getKEY());
		assertEquals("SOURCE,STATUS,TIME,MESSAGE", table.getCOLUMNKEYS());
		assertEquals("20,15,20,45", table.getColumnWidths());
		ResourceBundleHelperImpl texts = new ResourceBundleHelperImpl();
		assertEquals("Alarms", texts.getValueForKey(table.getHEADINGKEY(), Language.ENGLISH));
		for (String name : table.getCOLUMNNAMES().split(",")) {
			assertNotNull(name, texts.getValueForKey(name, Language.ENGLISH));
		}
	}
}
