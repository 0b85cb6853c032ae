package com.adventnet.san.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Parses the output of the EVA command-line tools as HPEVAUtil runs them.
 *
 * sssu: each "show X" of one element prints a block, a header line "<name> information:" followed
 * by indented lines, either "key ......: value" or a section "Section:" whose lines are indented
 * further. A block is returned as Properties: "Name" holds the name from the header; each value is
 * kept under its key, lower case without spaces or dot leaders (the first one wins), and a value
 * inside a section is also kept under "section.n.key", n counting the sections of that name in the
 * block from 0. A list command ("show vdisk") prints a line ending in ":" and then the element
 * names, one indented line each; a prompt line ("EVA1> show vdisk") or any other line at the left
 * margin ends a block or a list.
 *
 * evaperf with -csv: tables separated by blank lines, each a line of column names and a line of
 * comma separated values per row.
 */
public class EVAParser
{
	/**
	 * The names of the last list in the response, which is the list command that the callers put
	 * just before "exit".
	 */
	public ArrayList getListOfSubElements(String response)
	{
		ArrayList list = new ArrayList();
		boolean inList = false;
		String[] lines = response.split("\r?\n");
		for (int i = 0; i < lines.length; i++)
		{
			String line = lines[i];
			if (line.trim().length() == 0)
			{
				continue;
			}
			if (!Character.isWhitespace(line.charAt(0)))
			{
				inList = line.trim().endsWith(":") && !line.trim().endsWith(" information:");
				if (inList)
				{
					list = new ArrayList();
				}
			}
			else if (inList)
			{
				list.add(line.trim());
			}
		}
		return list;
	}

	/**
	 * The first block of the response ("show system" of one system); empty if there is none.
	 */
	public Properties systemDetails(String response)
	{
		ArrayList blocks = parseBlocks(response);
		return blocks.isEmpty() ? new Properties() : (Properties)blocks.get(0);
	}

	public Hashtable vdiskDetails(String response)
	{
		return toTable(parseBlocks(response));
	}

	public Hashtable hostDetails(String response)
	{
		return toTable(parseBlocks(response));
	}

	public Hashtable lunDetails(String response)
	{
		return toTable(parseBlocks(response));
	}

	public Hashtable diskDetails(String response)
	{
		return toTable(parseBlocks(response));
	}

	public Hashtable diskGroupDetails(String response)
	{
		return toTable(parseBlocks(response));
	}

	/**
	 * From "show monitor full": the block of each named controller, at the controller's index. A
	 * block matches when its name ends with the controller name (after a backslash) or the other
	 * way round; a controller with no block gets Properties holding only its Name.
	 */
	public Hashtable controllerDetails(String response, String[] controllers)
	{
		ArrayList blocks = parseBlocks(response);
		Hashtable table = new Hashtable();
		for (int j = 0; j < controllers.length; j++)
		{
			Properties found = new Properties();
			found.setProperty("Name", controllers[j]);
			for (int b = 0; b < blocks.size(); b++)
			{
				Properties block = (Properties)blocks.get(b);
				String name = block.getProperty("Name");
				if (name.equals(controllers[j]) || name.endsWith("\\" + controllers[j]) || controllers[j].endsWith("\\" + name))
				{
					found = block;
					break;
				}
			}
			table.put(j + "", found);
		}
		return table;
	}

	/**
	 * From "show monitor full": the blocks whose name holds "Disk Enclosure".
	 */
	public Hashtable diskEnclosureDetails(String response)
	{
		ArrayList blocks = parseBlocks(response);
		ArrayList enclosures = new ArrayList();
		for (int b = 0; b < blocks.size(); b++)
		{
			Properties block = (Properties)blocks.get(b);
			if (block.getProperty("Name").toLowerCase().indexOf("disk enclosure") != -1)
			{
				enclosures.add(block);
			}
		}
		return toTable(enclosures);
	}

	/**
	 * Splits evaperf output into its tables, one String each (header line first).
	 */
	public static ArrayList processPerfData(String response)
	{
		ArrayList sections = new ArrayList();
		String[] parts = response.split("\r?\n\\s*\r?\n");
		for (int i = 0; i < parts.length; i++)
		{
			String part = parts[i].trim();
			if (part.indexOf(',') != -1 && part.indexOf('\n') != -1)
			{
				sections.add(part);
			}
		}
		return sections;
	}

	/**
	 * One table: keys "0".."n-1", one per row, each Properties of column name to value.
	 */
	public static Hashtable parseStats(String section)
	{
		Hashtable table = new Hashtable();
		String[] lines = section.trim().split("\r?\n");
		String[] columns = splitCsv(lines[0]);
		int row = 0;
		for (int i = 1; i < lines.length; i++)
		{
			if (lines[i].trim().length() == 0)
			{
				continue;
			}
			String[] values = splitCsv(lines[i]);
			Properties props = new Properties();
			for (int c = 0; c < columns.length && c < values.length; c++)
			{
				props.setProperty(columns[c], values[c]);
			}
			table.put((row++) + "", props);
		}
		return table;
	}

	private static String[] splitCsv(String line)
	{
		String[] cells = line.split(",");
		for (int i = 0; i < cells.length; i++)
		{
			cells[i] = cells[i].trim().replaceAll("^\"|\"$", "").trim();
		}
		return cells;
	}

	private static Hashtable toTable(ArrayList blocks)
	{
		Hashtable table = new Hashtable();
		for (int i = 0; i < blocks.size(); i++)
		{
			table.put(i + "", blocks.get(i));
		}
		return table;
	}

	/**
	 * Every "<name> information:" block of the response, in order.
	 */
	private static ArrayList parseBlocks(String response)
	{
		ArrayList blocks = new ArrayList();
		Properties block = null;
		HashMap sectionCount = null;
		ArrayList indents = new ArrayList();
		ArrayList sections = new ArrayList();
		String[] lines = response.split("\r?\n");
		for (int i = 0; i < lines.length; i++)
		{
			String line = lines[i];
			String text = line.trim();
			if (text.length() == 0)
			{
				continue;
			}
			if (text.endsWith(" information:"))
			{
				block = new Properties();
				block.setProperty("Name", text.substring(0, text.length() - " information:".length()).trim());
				blocks.add(block);
				sectionCount = new HashMap();
				indents.clear();
				sections.clear();
				continue;
			}
			int indent = line.length() - line.replaceAll("^\\s+", "").length();
			if (block == null || indent == 0)
			{
				block = null;
				continue;
			}
			while (!indents.isEmpty() && ((Integer)indents.get(indents.size() - 1)).intValue() >= indent)
			{
				indents.remove(indents.size() - 1);
				sections.remove(sections.size() - 1);
			}
			int colon = text.indexOf(':');
			if (colon == -1)
			{
				continue;
			}
			String key = text.substring(0, colon).replaceAll("[\\s.]+$", "").replaceAll("\\s", "").toLowerCase();
			if (colon == text.length() - 1 && text.indexOf("..") == -1)
			{
				Integer count = (Integer)sectionCount.get(key);
				int n = count == null ? 0 : count.intValue();
				sectionCount.put(key, new Integer(n + 1));
				indents.add(new Integer(indent));
				sections.add(key + "." + n + ".");
				continue;
			}
			String value = text.substring(colon + 1).trim();
			if (block.getProperty(key) == null)
			{
				block.setProperty(key, value);
			}
			if (!sections.isEmpty())
			{
				block.setProperty(sections.get(sections.size() - 1) + key, value);
			}
		}
		return blocks;
	}
}
