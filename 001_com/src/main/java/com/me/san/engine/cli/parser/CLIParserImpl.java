package com.me.san.engine.cli.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Turns the text a device CLI prints into maps, following the layout that the data collector
 * describes in the Properties it passes:
 * <ul>
 * <li>format "csv": one row per line (comma separated, or separated by whitespace when the line
 * has no comma), named by header2List; a line repeating the header2List header (header2 "true")
 * or the header1List header (header1 "true") is skipped. Rows are keyed by the value of their
 * keyColumn, or "row0", "row1", ... in order.</li>
 * <li>format "Key-Value": "key&lt;KeySeperator&gt;value" lines of the keys in KeyList (all keys
 * when absent), under "MultiValueMap"; a key that the Properties also name holds the values split
 * on that separator, as a String[].</li>
 * <li>format "table" and "mixedformatwithtable": one map per entry of tableProperties, in
 * order, under "tableDataList", holding its rows as "tableData0", "tableData1", ... (see
 * parseTable); "mixedformatwithtable" also gives the "key: value" lines of the output under
 * "colonSeparatedSingleValue".</li>
 * <li>no format: the "key: value" lines under "colonSeparatedSingleValue".</li>
 * </ul>
 */
public class CLIParserImpl implements CLIParser {

	private static Logger out = Logger.getLogger(CLIParserImpl.class.getName());

	private static final Pattern PROMPT = Pattern.compile(".*[#>$%]\\s*$");

	private static final Pattern SEPARATOR_LINE = Pattern.compile("[-+=|\\s]+");

	@Override
	public String filterCLIResponse(String response, String startString, String endString, String regexToSeparateContent) {
		if (response == null) {
			return null;
		}
		String content = response;
		if (startString != null && content.indexOf(startString) != -1) {
			content = content.substring(content.indexOf(startString) + startString.length());
		}
		if (endString != null && content.indexOf(endString) != -1) {
			content = content.substring(0, content.indexOf(endString));
		}
		if (regexToSeparateContent == null) {
			return content;
		}
		StringBuilder filtered = new StringBuilder();
		for (String line : content.split("\\r?\\n")) {
			if (!line.matches(regexToSeparateContent)) {
				filtered.append(line).append('\n');
			}
		}
		return filtered.toString();
	}

	@Override
	public String removePromptFromLastLine(String response) {
		if (response == null) {
			return null;
		}
		String trimmed = response.replaceAll("\\s+$", "");
		int lastLine = trimmed.lastIndexOf('\n');
		String last = trimmed.substring(lastLine + 1);
		if (PROMPT.matcher(last).matches()) {
			return lastLine == -1 ? "" : trimmed.substring(0, lastLine);
		}
		return response;
	}

	@Override
	public Map<String, Object> parseCLIResponse(StringBuffer responseBuffer, Properties cliKeyFieldsProps) {
		String[] lines = responseBuffer.toString().split("\\r?\\n");
		String format = cliKeyFieldsProps.getProperty("format");
		out.info("CLIParserImpl.parseCLIResponse] Command :" + cliKeyFieldsProps.getProperty("command") + " || Format :" + format);
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		if ("csv".equalsIgnoreCase(format)) {
			result.putAll(parseCsv(lines, cliKeyFieldsProps));
		} else if ("Key-Value".equalsIgnoreCase(format)) {
			result.put("MultiValueMap", parseKeyValue(lines, cliKeyFieldsProps));
		} else if ("table".equalsIgnoreCase(format) || "mixedformatwithtable".equalsIgnoreCase(format)) {
			List<Map<String, Object>> tableDataList = new ArrayList<Map<String, Object>>();
			List<?> tables = (List<?>) cliKeyFieldsProps.get("tableProperties");
			int position = 0;
			if (tables != null) {
				for (Object table : tables) {
					Map<String, Object> tableData = new HashMap<String, Object>();
					position = parseTable(lines, position, (Properties) table, tableData);
					tableDataList.add(tableData);
				}
			}
			result.put("tableDataList", tableDataList);
			if ("mixedformatwithtable".equalsIgnoreCase(format)) {
				result.put("colonSeparatedSingleValue", parseColonValues(lines));
			}
		} else {
			result.put("colonSeparatedSingleValue", parseColonValues(lines));
		}
		return result;
	}

	private Map<String, Object> parseCsv(String[] lines, Properties rule) {
		String[] header1 = (String[]) rule.get("header1List");
		String[] header2 = (String[]) rule.get("header2List");
		String keyColumn = rule.getProperty("keyColumn");
		Map<String, Object> rows = new LinkedHashMap<String, Object>();
		int rowIndex = 0;
		for (String line : lines) {
			if (line.trim().length() == 0) {
				continue;
			}
			String[] cells = line.indexOf(',') != -1 ? line.split(CLIParserConstants.COMMA_SEPARATOR, -1)
					: line.trim().split(CLIParserConstants.SPACE_SEPARATOR);
			for (int i = 0; i < cells.length; i++) {
				cells[i] = cells[i].trim().replaceAll(CLIParserConstants.DOUBLE_QUOTES_SEPARATOR, "$1");
			}
			if (isHeader(cells, header2, rule.getProperty("header2")) || isHeader(cells, header1, rule.getProperty("header1"))) {
				continue;
			}
			HashMap<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; header2 != null && i < header2.length && i < cells.length; i++) {
				row.put(header2[i], cells[i]);
			}
			Object key = keyColumn != null ? row.get(keyColumn) : null;
			rows.put(key != null ? key.toString() : "row" + rowIndex, row);
			rowIndex++;
		}
		return rows;
	}

	private boolean isHeader(String[] cells, String[] header, String isHeaderPresent) {
		return "true".equalsIgnoreCase(isHeaderPresent) && header != null && header.length > 0 && cells.length > 0
				&& cells[0].equalsIgnoreCase(header[0]);
	}

	private Map<String, Object> parseKeyValue(String[] lines, Properties rule) {
		String separator = rule.getProperty("KeySeperator", CLIParserConstants.COLON_SEPARATOR);
		String[] keyList = (String[]) rule.get("KeyList");
		Map<String, Object> values = new HashMap<String, Object>();
		for (String line : lines) {
			int index = line.indexOf(separator);
			if (index <= 0) {
				continue;
			}
			String key = line.substring(0, index).trim();
			String value = line.substring(index + separator.length()).trim();
			if (keyList != null && !contains(keyList, key)) {
				continue;
			}
			String valueSeparator = rule.getProperty(key);
			if (valueSeparator != null) {
				String[] parts = value.split(Pattern.quote(valueSeparator));
				for (int i = 0; i < parts.length; i++) {
					parts[i] = parts[i].trim();
				}
				values.put(key, parts);
			} else {
				values.put(key, value);
			}
		}
		return values;
	}

	private boolean contains(String[] list, String value) {
		for (String item : list) {
			if (item.equalsIgnoreCase(value)) {
				return true;
			}
		}
		return false;
	}

	private Map<String, Object> parseColonValues(String[] lines) {
		Map<String, Object> values = new HashMap<String, Object>();
		for (String line : lines) {
			int index = line.indexOf(':');
			if (index > 0 && index < line.length() - 1) {
				String key = line.substring(0, index).trim();
				String value = line.substring(index + 1).trim();
				if (key.length() > 0 && value.length() > 0) {
					values.put(key, value);
				}
			}
		}
		return values;
	}

	/**
	 * Reads one table from the line at position on: after the line holding tableHeader1List[0]
	 * (tableHeader1 "true") and the header line holding tableHeader2List[0] (tableHeader2 "true",
	 * whose names name the columns; columnKeys name them otherwise). Separator lines (matching
	 * tableLineParser, or made of dashes) are skipped. Cells are split on tableDataParser, else on
	 * two or more spaces, else at the header positions. With wrap "true", a line whose first cell
	 * is empty continues the wrappingColumn of the row before. The table ends with its tableEnd
	 * line, kept as a row, or its footer line (tableFooterList[0]), kept after the rows as a
	 * LinkedHashMap, which the callers that read java.util.HashMap rows skip, or with the first blank
	 * line after a row. Returns the position after the table.
	 */
	private int parseTable(String[] lines, int position, Properties table, Map<String, Object> tableData) {
		int i = position;
		if ("true".equalsIgnoreCase(table.getProperty("tableHeader1"))) {
			i = find(lines, i, firstOf(table.get("tableHeader1List")));
			if (i == -1) {
				return position;
			}
			i++;
		}
		String[] columns = (String[]) table.get("columnKeys");
		int[] starts = null;
		if ("true".equalsIgnoreCase(table.getProperty("tableHeader2"))) {
			columns = (String[]) table.get("tableHeader2List");
			int headerLine = find(lines, i, firstOf(columns));
			if (headerLine == -1) {
				return position;
			}
			starts = columnStarts(lines[headerLine], columns);
			i = headerLine + 1;
		}
		if (columns == null) {
			return i;
		}
		String lineParser = table.getProperty("tableLineParser");
		String dataParser = table.getProperty("tableDataParser");
		String tableEnd = table.getProperty("tableEnd");
		String footer = "true".equalsIgnoreCase(table.getProperty("tableFooter")) ? firstOf(table.get("tableFooterList")) : null;
		boolean wrap = "true".equalsIgnoreCase(table.getProperty("wrap"));
		String wrappingColumn = table.getProperty("wrappingColumn");
		Map<String, Object> previous = null;
		int rowIndex = 0;
		for (; i < lines.length; i++) {
			String line = lines[i];
			if (line.trim().length() == 0) {
				if (rowIndex > 0) {
					break;
				}
				continue;
			}
			if (SEPARATOR_LINE.matcher(line).matches() || (lineParser != null && Pattern.compile(lineParser).matcher(line).matches())) {
				continue;
			}
			String[] cells = cells(line, dataParser, starts, columns.length);
			if (wrap && previous != null && cells.length > 0 && cells[0].length() == 0 && wrappingColumn != null) {
				String text = line.trim();
				previous.put(wrappingColumn, previous.get(wrappingColumn) == null ? text : previous.get(wrappingColumn) + " " + text);
				continue;
			}
			boolean isFooter = footer != null && line.indexOf(footer) != -1;
			Map<String, Object> row = isFooter ? new LinkedHashMap<String, Object>() : new HashMap<String, Object>();
			for (int c = 0; c < columns.length && c < cells.length; c++) {
				row.put(columns[c], cells[c]);
			}
			tableData.put("tableData" + rowIndex++, row);
			previous = row;
			if ((tableEnd != null && line.indexOf(tableEnd) != -1) || isFooter) {
				i++;
				break;
			}
		}
		return i;
	}

	private String[] cells(String line, String dataParser, int[] starts, int columnCount) {
		String[] cells;
		if (dataParser != null) {
			cells = line.trim().replaceAll("^" + dataParser + "|" + dataParser + "$", "").split(dataParser, -1);
		} else {
			cells = line.trim().split(CLIParserConstants.MULTISPACE_SEPARATOR);
			if (cells.length != columnCount && starts != null) {
				cells = new String[starts.length];
				for (int c = 0; c < starts.length; c++) {
					int from = Math.min(starts[c], line.length());
					int to = c + 1 < starts.length ? Math.min(starts[c + 1], line.length()) : line.length();
					cells[c] = line.substring(from, Math.max(from, to));
				}
			}
		}
		for (int c = 0; c < cells.length; c++) {
			cells[c] = cells[c].trim();
		}
		return cells;
	}

	private int[] columnStarts(String headerLine, String[] columns) {
		int[] starts = new int[columns.length];
		int from = 0;
		for (int c = 0; c < columns.length; c++) {
			int index = columns[c].length() == 0 ? -1 : headerLine.indexOf(columns[c], from);
			starts[c] = index == -1 ? from : index;
			from = starts[c] + columns[c].length();
		}
		return starts;
	}

	private int find(String[] lines, int from, String text) {
		for (int i = from; text != null && i < lines.length; i++) {
			if (lines[i].indexOf(text) != -1) {
				return i;
			}
		}
		return -1;
	}

	private String firstOf(Object list) {
		String[] items = (String[]) list;
		return items == null || items.length == 0 ? null : items[0];
	}
}
