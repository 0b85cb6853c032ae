/*
 * Generates the AlarmsReports document as an XLS file through the document manager factory and
 * reads back its first sheet with POI to check fixed cell positions. export passes the alarm list
 * under ALARM_LIST, checks that the file was written and deletes it after loading it. Each test
 * therefore looks only at the sheet held in memory. Row 0 holds the title, row 6 the column
 * headers, and row 7 the first alarm or the no-data message.
 */
package com.me.san.api.helper.document.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.me.san.api.helper.document.DocumentManager;
import com.me.san.api.helper.document.DocumentManagerFactory;
import com.me.san.api.helper.document.DocumentType;
import com.me.san.api.helper.document.Language;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/** The alarms report exported to Excel with the shipped layout and texts. */
public class ExcelManagerImplTest {

	private HSSFSheet export(List<Map<String, Object>> alarms) throws Exception {
		DocumentManager manager = DocumentManagerFactory.getDocumentManager(DocumentType.EXCEL, "apiclient/temp/test");
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("ALARM_LIST", alarms);
		String path = manager.generateDocument("AlarmsReports", data, Language.ENGLISH);
		File file = new File(path);
		assertTrue(file.exists());
		// The finally block deletes the file only after HSSFWorkbook has read it fully into
		// memory, so the returned sheet stays usable.
		try (FileInputStream in = new FileInputStream(file)) {
			return new HSSFWorkbook(in).getSheetAt(0);
		} finally {
			file.delete();
		}
	}

	@Test
	public void writesTheAlarmRowsUnderTranslatedHeaders() throws Exception {
		List<Map<String, Object>> alarms = new ArrayList<Map<String, Object>>();
		Map<String, Object> alarm = new HashMap<String, Object>();
		alarm.put("SOURCE", "array1");
		alarm.put("STATUS", "Critical");
		alarm.put("MESSAGE", "Disk failed");
		alarms.add(alarm);
		HSSFSheet sheet = export(alarms);
		assertEquals("Alarms Report", sheet.getRow(0).getCell(0).getRichStringCellValue().getString());
		assertEquals("Source", sheet.getRow(6).getCell(0).getRichStringCellValue().getString());
		assertEquals("Message", sheet.getRow(6).getCell(3).getRichStringCellValue().getString());
		assertEquals("array1", sheet.getRow(7).getCell(0).getRichStringCellValue().getString());
		// Cell 2 must exist and read as empty text. getCell returns null for a missing cell, and
		// this call would then fail.
		assertEquals("", sheet.getRow(7).getCell(2).getRichStringCellValue().getString());
		assertEquals("Disk failed", sheet.getRow(7).getCell(3).getRichStringCellValue().getString());
	}

	@Test
	public void writesTheNoDataMessageWithoutAlarms() throws Exception {
		HSSFSheet sheet = export(new ArrayList<Map<String, Object>>());
		assertEquals("No alarm reported since discovery", sheet.getRow(7).getCell(0).getRichStringCellValue().getString());
	}
}
