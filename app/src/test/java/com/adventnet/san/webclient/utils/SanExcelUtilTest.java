/*
 * Exports a two-row vendor table through SanExcelUtil to CSV and to an XLS workbook, then reads
 * the written files back to check the title, header and row order. exportRequest writes a layout
 * file into DIR and returns a mock request that holds the rows as an attribute. The layout's LIST
 * attribute must match that attribute name, and its COLUMN_KEYS must match the keys of each row
 * table. Each test writes its layout before converting, and the output paths come from the
 * layout's filename constants.
 */
package com.adventnet.san.webclient.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** The report export writes the rows that the request holds, as the layout file says. */
public class SanExcelUtilTest {

    /**
     * This path is relative to the working directory, and every layout and export file of these
     * tests is written under it.
     */
    private static final String DIR = "target/sanexcelutiltest";

    private MockHttpServletRequest exportRequest() throws Exception {
        new File(DIR).mkdirs();
        // The file is rewritten on every call. The CSV and SHEET sections describe the same two
        // columns; the CSV one names its row kind with ELEMENT, and the SHEET one uses TYPE plus a
        // COLUMNS count.
        try (FileWriter w = new FileWriter(DIR + "/layout.xml")) {
            w.write("<LAYOUT><CONSTANTS><CONSTANT NAME=\"HEADER_TITLE\" VALUE=\"Vendor Summary\"/>"
                    + "<CONSTANT NAME=\"CSV_FILENAME\" VALUE=\"" + DIR + "/vendors.csv\"/>"
                    + "<CONSTANT NAME=\"XLS_FILENAME\" VALUE=\"" + DIR + "/vendors.xls\"/></CONSTANTS>"
                    + "<CSV><ROW ELEMENT=\"DISPLAY_TABLE\" LIST=\"vendorList\" COLUMN_NAMES=\"Vendor,Devices\" COLUMN_KEYS=\"VENDOR,COUNT\" NO_DATA_MESSG=\"No data\"/></CSV>"
                    + "<SHEET><ROW TYPE=\"DISPLAY_TABLE\" COLUMNS=\"2\" LIST=\"vendorList\" COLUMN_NAMES=\"Vendor,Devices\" COLUMN_KEYS=\"VENDOR,COUNT\" NO_DATA_MESSG=\"No data\"/></SHEET></LAYOUT>");
        }
        // Each row is a raw Hashtable keyed by the layout's COLUMN_KEYS, and the exports are
        // expected to keep the row order set here.
        List rows = new ArrayList();
        rows.add(row("NetApp", "3"));
        rows.add(row("Hitachi Data Systems", "1"));
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/vendorSummary.do");
        request.setAttribute("vendorList", rows);
        return request;
    }

    private static Hashtable row(String vendor, String count) {
        Hashtable row = new Hashtable();
        row.put("VENDOR", vendor);
        row.put("COUNT", count);
        return row;
    }

    @Test
    public void csvExportHasTheTitleHeaderAndOneLinePerRow() throws Exception {
        String file = SanExcelUtil.getInstance().convertXMLToCsv(exportRequest(), null, DIR + "/layout.xml");
        assertEquals(DIR + "/vendors.csv", file);
        List<String> lines = Files.readAllLines(new File(file).toPath());
        assertEquals("\"Vendor Summary\"", lines.get(0));
        assertEquals("Vendor,Devices", lines.get(2));
        assertEquals("NetApp,3", lines.get(3));
        // Only the value that contains spaces is quoted; the single-word vendor and the counts are
        // written bare.
        assertEquals("\"Hitachi Data Systems\",1", lines.get(4));
        // Five lines in all: the title, the unchecked line, the header and the two rows, so
        // nothing may follow the last row.
        assertEquals(5, lines.size());
    }

    @Test
    public void xlsExportPutsEachRowInTheSheet() throws Exception {
        String file = SanExcelUtil.getInstance().convertXMLToXls(exportRequest(), null, DIR + "/layout.xml");
        assertEquals(DIR + "/vendors.xls", file);
        HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(file)).getSheetAt(0);
        String text = "";
        // Missing rows and rows without a first cell are skipped. Each kept row becomes
        // "cell0|cell1", with an empty second part when cell 1 is absent.
        for (int r = sheet.getFirstRowNum(); r <= sheet.getLastRowNum(); r++) {
            if (sheet.getRow(r) != null && sheet.getRow(r).getCell(0) != null) {
                // getStringCellValue is used on both cells, so the counts must be stored as text
                // cells; POI throws when this is called on a numeric cell.
                text += sheet.getRow(r).getCell(0).getStringCellValue() + "|" + (sheet.getRow(r).getCell(1) == null ? "" : sheet.getRow(r).getCell(1).getStringCellValue()) + "\n";
            }
        }
        // The check uses contains rather than equals because the title and other rows may come
        // before the table.
        assertTrue(text, text.contains("Vendor|Devices\nNetApp|3\nHitachi Data Systems|1\n"));
    }

    /** A row without a capacity keeps an empty field and the rows after it are written; a capacity is written in its unit. */
    @Test
    public void csvDisplayTableWritesCapacitiesAndRowsWithoutOne() throws Exception {
        new File(DIR).mkdirs();
        try (FileWriter w = new FileWriter(DIR + "/capacity.xml")) {
            w.write("<LAYOUT><CONSTANTS><CONSTANT NAME=\"CSV_FILENAME\" VALUE=\"" + DIR + "/capacity.csv\"/></CONSTANTS>"
                    + "<CSV><ROW ELEMENT=\"DISPLAY_TABLE\" LIST=\"arrays\" COLUMN_NAMES=\"Array,Capacity\" COLUMN_KEYS=\"NAME,TOTALSTORAGE\" NO_DATA_MESSG=\"No data\"/></CSV></LAYOUT>");
        }
        Hashtable unknown = new Hashtable();
        unknown.put("NAME", "raid1");
        Hashtable sized = new Hashtable();
        sized.put("NAME", "raid2");
        // 2L << 30 is 2,147,483,648 bytes. Divided by 2^30 that is 2.0, which the export is
        // expected to write as 2.0GB.
        sized.put("TOTALSTORAGE", 2L << 30);
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/capacity.do");
        request.setAttribute("arrays", Arrays.asList(unknown, sized));
        List<String> lines = Files.readAllLines(new File(SanExcelUtil.getInstance().convertXMLToCsv(request, null, DIR + "/capacity.xml")).toPath());
        // Only the last two lines are checked, so the header lines above them may take any form.
        // raid1 has no TOTALSTORAGE entry but still gets its trailing empty field.
        assertEquals(Arrays.asList("raid1,", "raid2,2.0GB"), lines.subList(lines.size() - 2, lines.size()));
    }
}
