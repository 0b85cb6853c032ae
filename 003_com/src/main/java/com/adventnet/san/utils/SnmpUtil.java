package com.adventnet.san.utils;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Logger;

/**
 * Helpers over SNMP results: values of variables as text or numbers, tables of variable
 * bindings realigned by instance, instance suffixes of OIDs and WWNs from raw octets.
 * A value that is missing reads as "Not Available" or as the fallback the caller gives.
 */
public class SnmpUtil
{
	public static Logger out = Logger.getLogger(SnmpUtil.class.getName());

	public static final String NOT_AVAILABLE = "Not Available";

	/** Sysobject OIDs of hosts and the type each one stands for, one "oid type" pair a line. */
	public static final String OID_TYPES_FILE = "conf" + File.separator + "oidType.data";

	private String mibFile;
	private String host;
	private int port;

	/** An agent whose tables are written (a row added) through addTableRow. */
	public SnmpUtil(String mibFile, String host, int port)
	{
		this.mibFile = mibFile;
		this.host = host;
		this.port = port;
	}

	/** The next free index of a table: one more than the largest last sub-id of the column. */
	public int findIndex(String columnOid)
	{
		SnmpTarget target = newTarget();
		int index = 1;
		try
		{
			target.setObjectIDList(new String[]{columnOid});
			SnmpVarBind[][] rows = target.snmpGetAllVariableBindings();
			for(int r = 0; rows != null && r < rows.length; r++)
			{
				String instance = getInstanceString(rows[r][0], columnOid);
				if(instance != null)
				{
					index = Math.max(index, Integer.parseInt(instance.substring(instance.lastIndexOf('.') + 1)) + 1);
				}
			}
		}
		finally
		{
			target.releaseResources();
		}
		return index;
	}

	/**
	 * Sets each column of oidList at the instance made of the index values to its value of
	 * oidValues in one request. The type of a value is read from its form: an IPv4 address, a
	 * number, or else a string.
	 */
	public boolean addTableRow(String[] indexArr, String[] oidList, String[] oidValues)
	{
		StringBuffer instance = new StringBuffer();
		for(int i = 0; i < indexArr.length; i++)
		{
			instance.append('.').append(indexArr[i]);
		}
		String[] oids = new String[oidList.length];
		SnmpVar[] values = new SnmpVar[oidList.length];
		for(int i = 0; i < oidList.length; i++)
		{
			oids[i] = oidList[i] + instance;
			String value = oidValues[i].trim();
			byte type = value.matches("\\d{1,3}(\\.\\d{1,3}){3}") ? SnmpAPI.IPADDRESS : value.matches("-?\\d+") ? SnmpAPI.INTEGER : SnmpAPI.OCTET_STRING;
			values[i] = SnmpVar.createVariable(value, type);
		}
		out.info("[ SnmpUtil - addTableRow ] Adding the row " + instance + " on " + host + " (" + mibFile + ")");
		SnmpTarget target = newTarget();
		try
		{
			target.setObjectIDList(oids);
			return target.snmpSetVariables(values) != null;
		}
		finally
		{
			target.releaseResources();
		}
	}

	private SnmpTarget newTarget()
	{
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(host);
		target.setTargetPort(port);
		return target;
	}

	public static String[] processResponse(SnmpVar[] varArr)
	{
		if(varArr == null)
		{
			return null;
		}
		String[] result = new String[varArr.length];
		for(int i = 0; i < varArr.length; i++)
		{
			result[i] = (varArr[i] == null) ? NOT_AVAILABLE : varArr[i].toString().trim();
		}
		return result;
	}

	public static String[] processResponse(SnmpVarBind[] varBinds)
	{
		return processResponse(getVariablesFromVarBinds(varBinds));
	}

	public static int getIntValue(SnmpVar var, int fallback)
	{
		try
		{
			return Integer.parseInt(number(var));
		}
		catch(Exception e)
		{
			return fallback;
		}
	}

	public static long getLongValue(SnmpVar var, long fallback)
	{
		try
		{
			return Long.parseLong(number(var));
		}
		catch(Exception e)
		{
			return fallback;
		}
	}

	/** A numeric value in decimal: a 64-bit counter's own text is hex ("0x72"), its number is taken. */
	private static String number(SnmpVar var)
	{
		return var instanceof SnmpCounter64 ? ((SnmpCounter64) var).getNumericValueAsString() : var.toString().trim();
	}

	public static SnmpVar[] getVariablesFromVarBinds(SnmpVarBind[] varBinds)
	{
		if(varBinds == null)
		{
			return null;
		}
		SnmpVar[] vars = new SnmpVar[varBinds.length];
		for(int i = 0; i < varBinds.length; i++)
		{
			vars[i] = (varBinds[i] == null) ? null : varBinds[i].getVariable();
		}
		return vars;
	}

	public static SnmpVar[][] getVariablesTableFromVarBindsTable(SnmpVarBind[][] varBindTable)
	{
		if(varBindTable == null)
		{
			return null;
		}
		SnmpVar[][] table = new SnmpVar[varBindTable.length][];
		for(int i = 0; i < varBindTable.length; i++)
		{
			table[i] = getVariablesFromVarBinds(varBindTable[i]);
		}
		return table;
	}

	/**
	 * A table walk leaves holes where an agent has no cell, which shifts the later cells of a
	 * column into the wrong rows. The rows are rebuilt here by instance: one row for each instance
	 * of the column at keyColumn, each cell put in the row of its own instance and the column of
	 * its own OID, null where the agent has none.
	 */
	public static SnmpVarBind[][] rearrangeVarBindTableForHoles(SnmpVarBind[][] varBindTable, String[] columnOids, int keyColumn)
	{
		if(varBindTable == null)
		{
			return null;
		}
		List instances = new ArrayList();
		for(int r = 0; r < varBindTable.length; r++)
		{
			if(varBindTable[r] != null && keyColumn < varBindTable[r].length && varBindTable[r][keyColumn] != null)
			{
				String instance = getInstanceString(varBindTable[r][keyColumn], columnOids[keyColumn]);
				if(instance != null && !instances.contains(instance))
				{
					instances.add(instance);
				}
			}
		}
		SnmpVarBind[][] table = new SnmpVarBind[instances.size()][columnOids.length];
		for(int r = 0; r < varBindTable.length; r++)
		{
			if(varBindTable[r] == null)
			{
				continue;
			}
			for(int c = 0; c < varBindTable[r].length; c++)
			{
				SnmpVarBind varBind = varBindTable[r][c];
				if(varBind == null)
				{
					continue;
				}
				for(int col = 0; col < columnOids.length; col++)
				{
					int row = instances.indexOf(getInstanceString(varBind, columnOids[col]));
					if(row != -1 && table[row][col] == null)
					{
						table[row][col] = varBind;
						break;
					}
				}
			}
		}
		return table;
	}

	/**
	 * The rest of a variable binding's OID after the given column OID, or null: ".3" after a column
	 * given without its trailing dot, "3" after one given with it.
	 */
	public static String getInstanceString(SnmpVarBind varBind, String columnOid)
	{
		if(varBind == null || varBind.getObjectID() == null || columnOid == null)
		{
			return null;
		}
		String oid = withLeadingDot(varBind.getObjectID().toString());
		String prefix = withLeadingDot(columnOid);
		if(oid.startsWith(prefix) && oid.length() > prefix.length() && (prefix.endsWith(".") || oid.charAt(prefix.length()) == '.'))
		{
			return oid.substring(prefix.length());
		}
		return null;
	}

	private static String withLeadingDot(String oid)
	{
		oid = oid.trim();
		return oid.startsWith(".") ? oid : "." + oid;
	}

	/** A WWN as lower-case hex octets separated by spaces, e.g. "20 00 00 1b 32 a1 b2 c3". */
	public static String getWwnString(byte[] octets)
	{
		if(octets == null)
		{
			return NOT_AVAILABLE;
		}
		StringBuffer wwn = new StringBuffer();
		for(int i = 0; i < octets.length; i++)
		{
			if(i > 0)
			{
				wwn.append(' ');
			}
			wwn.append(toHex(octets[i]));
		}
		return wwn.toString();
	}

	public static String getWwnString(SnmpVar var)
	{
		return (var == null) ? NOT_AVAILABLE : getWwnString(var.toBytes());
	}

	/** Raw octets such as an FC id or a unit id as lower-case hex without separators. */
	public static String getStringVersion(SnmpVar var)
	{
		return (var == null) ? NOT_AVAILABLE : getStringVersion(var.toBytes());
	}

	public static String getStringVersion(byte[] octets)
	{
		if(octets == null)
		{
			return NOT_AVAILABLE;
		}
		StringBuffer hex = new StringBuffer();
		for(int i = 0; i < octets.length; i++)
		{
			hex.append(toHex(octets[i]));
		}
		return hex.toString();
	}

	private static String toHex(byte octet)
	{
		String hex = Integer.toHexString(octet & 0xff);
		return (hex.length() == 1) ? "0" + hex : hex;
	}

	public static String[] getOIDInstances(String[] columnOids, String instance)
	{
		String[] oids = new String[columnOids.length];
		for(int i = 0; i < columnOids.length; i++)
		{
			oids[i] = columnOids[i] + instance;
		}
		return oids;
	}

	/** All rows of a table, walked on the given columns and realigned by instance. */
	public static SnmpVarBind[][] getAllTableCells(String tableOid, String[] columnOids, SnmpTarget target)
	{
		out.fine("[ SnmpUtil - getAllTableCells ] Table " + tableOid);
		target.setObjectIDList(columnOids);
		return rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), columnOids, 0);
	}

	public static int getTableRowCount(String columnOid, String ipAddress, int port)
	{
		SnmpTarget target = new SnmpTarget();
		try
		{
			target.setTargetHost(ipAddress);
			target.setTargetPort(port);
			target.setObjectIDList(new String[]{columnOid});
			SnmpVarBind[][] rows = target.snmpGetAllVariableBindings();
			return (rows == null) ? 0 : rows.length;
		}
		finally
		{
			target.releaseResources();
		}
	}

	/** The sysobject OIDs and types of OID_TYPES_FILE; empty when the file is absent. */
	public static Hashtable getDeviceOIDAndTypes() throws Exception
	{
		Hashtable oidVsTypes = new Hashtable();
		File file = new File(OID_TYPES_FILE);
		if(!file.exists())
		{
			return oidVsTypes;
		}
		BufferedReader reader = new BufferedReader(new FileReader(file));
		try
		{
			String line = null;
			while((line = reader.readLine()) != null)
			{
				line = line.trim();
				if(line.length() == 0 || line.startsWith("#"))
				{
					continue;
				}
				String[] pair = line.split("\\s+", 2);
				if(pair.length == 2)
				{
					oidVsTypes.put(pair[0], pair[1].replaceAll("\"", "").trim());
				}
			}
		}
		finally
		{
			reader.close();
		}
		return oidVsTypes;
	}

	public static String dispVarArr(SnmpVar[] varArr)
	{
		if(varArr == null)
		{
			return "null";
		}
		StringBuffer disp = new StringBuffer();
		for(int i = 0; i < varArr.length; i++)
		{
			disp.append("[" + i + "] " + varArr[i] + " ");
		}
		return disp.toString();
	}

	public static String dispVarBindArr(SnmpVarBind[] varBindArr)
	{
		if(varBindArr == null)
		{
			return "null";
		}
		StringBuffer disp = new StringBuffer();
		for(int i = 0; i < varBindArr.length; i++)
		{
			SnmpVarBind varBind = varBindArr[i];
			disp.append("[" + i + "] " + (varBind == null ? "null" : varBind.getObjectID() + "=" + varBind.getVariable()) + " ");
		}
		return disp.toString();
	}
}
