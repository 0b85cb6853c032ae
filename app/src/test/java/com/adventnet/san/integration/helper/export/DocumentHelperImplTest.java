/*
 * Calls DocumentHelperImpl.generateDocument with hand-built alarms report models, once as pdf and
 * once as excel. The result map's messageMap holds the status, and its model holds the written
 * file's path and name. Each test deletes the file in a finally block, so a failed assertion still
 * removes it, and the PDF test reads page 1 back with the com.lowagie text extractor.
 */
package com.adventnet.san.integration.helper.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The alarms report exported to PDF with the shipped layout. */
public class DocumentHelperImplTest {

	@Test
	@SuppressWarnings("unchecked")
	public void writesTheAlarmsReportAsPdf() throws Exception {
		Map<String, Object> model = new HashMap<String, Object>();
		List<Map<String, Object>> alarms = new ArrayList<Map<String, Object>>();
		// One alarm whose SOURCE, STATUS, TIME and MESSAGE keys fill one report row; its source
		// and message are later searched for in the PDF text.
		Map<String, Object> alarm = new HashMap<String, Object>();
		alarm.put("SOURCE", "pdfArray");
		alarm.put("STATUS", "Critical");
		alarm.put("TIME", "17-12-2026 01:00");
		alarm.put("MESSAGE", "Disk failed");
		alarms.add(alarm);
		// Report criteria; the page text is expected to contain the word Category along with the
		// Alarms heading.
		Map<String, Object> criteria = new HashMap<String, Object>();
		criteria.put("category", "All");
		criteria.put("period", "All");
		model.put("ALARM_LIST", alarms);
		model.put("ALARM_REPORT_CRITERIA", criteria);
		model.put("reportName", "AlarmsReports");
		Map<String, Object> result = new DocumentHelperImpl().generateDocument(model, "pdf");
		assertEquals("SUCCESS", ((Map<String, String>) result.get("messageMap")).get("status"));
		File pdf = new File(((Map<String, String>) result.get("model")).get("documentPath"));
		try {
			PdfReader reader = new PdfReader(pdf.getPath());
			// Only page 1 is extracted, so all four strings must appear on the first page.
			String text = new PdfTextExtractor(reader).getTextFromPage(1);
			assertTrue(text, text.contains("Disk failed") && text.contains("pdfArray") && text.contains("Alarms") && text.contains("Category"));
		} finally {
			pdf.delete();
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void namesTheExcelDocumentAsTheWorkbookItWrites() throws Exception {
		Map<String, Object> model = new HashMap<String, Object>();
		model.put("reportName", "AlarmsReports");
		// An empty alarm list must still produce a file.
		model.put("ALARM_LIST", new ArrayList<Map<String, Object>>());
		Map<String, Object> result = new DocumentHelperImpl().generateDocument(model, "excel");
		Map<String, String> doc = (Map<String, String>) result.get("model");
		File xls = new File(doc.get("documentPath"));
		try {
			// The reported documentName and the file on disk must both end in .xls, and the path
			// must point to an existing regular file.
			assertTrue(doc.get("documentName"), doc.get("documentName").endsWith(".xls") && xls.getName().endsWith(".xls") && xls.isFile());
		} finally {
			xls.delete();
		}
	}
}
