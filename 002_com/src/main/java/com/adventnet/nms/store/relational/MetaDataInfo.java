/*
 * Reads JDBC column metadata for a chosen set of tables and builds one MetaDataInfo per table,
 * holding column names, JDBC type codes, type names and the split into primary-key and non-key
 * columns. getMetaDataInfo scans getColumns once and groups the rows per table into two parallel
 * Vectors. It then calls the private constructor, which takes column and key lists from
 * RelationalUtil and maps them back to type codes by position. The database name, from
 * database_params.conf or else the driver, chooses the schema filter used by getTables and
 * getMetaDataInfo. The user name used as that filter is cached in a static field.
 */
package com.adventnet.nms.store.relational;

import com.adventnet.nms.util.DBParamsParser;
import com.adventnet.nms.util.PureUtils;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class MetaDataInfo
{
	private Integer[] dataTypes = null;
	private String[] columnNames = null;
	private String tableName = null;
	private String[] primaryKeys = null;
	private Integer[] dataTypesForPK = null;
	private String[] nonPKKeys = null;
	private Integer[] nonPKKeysDataTypes = null;
	private String[] typeNames = null;

	/**
	 * typeInts and dataTypeNames are in the order of the getColumns rows, so dataTypes[i] is taken
	 * to belong to cNames[i]; the lookups below rely on RelationalUtil listing columns in that
	 * same order.
	 */
	private MetaDataInfo(String tableName, Vector typeInts ,Vector dataTypeNames)
	{
		try
		{
		this.tableName = tableName;
		this.dataTypes = new Integer[typeInts.size()];
		typeInts.copyInto(this.dataTypes);
		
		this.typeNames = new String[dataTypeNames.size()];
		dataTypeNames.copyInto(this.typeNames);

		Vector cNames = RelationalUtil.getColumnNamesOfTable(tableName);
		this.columnNames = new String[cNames.size()];
		for(int i = 0; i < cNames.size(); i++) {
			String colName = (String) cNames.elementAt(i);
            this.columnNames[i] = RelationalUtil.getAntiAlias(colName);
		}
		Vector pKeys = RelationalUtil.getPrimaryKeysOfTable(tableName);
		this.primaryKeys = new String[pKeys.size()];
		for(int i = 0; i < pKeys.size(); i++) {
			String colName = (String) pKeys.elementAt(i);
            this.primaryKeys[i] = RelationalUtil.getAntiAlias(colName);
		}

		this.dataTypesForPK = new Integer[pKeys.size()];

		for(int i=0; i < pKeys.size(); i++)
		{
			// primaryKeys holds anti-aliased names, so each one is turned back with getAlias to
			// find its raw position in cNames; a key missing from cNames gives index -1, and the
			// array access then throws.
			int index = cNames.indexOf(RelationalUtil.getAlias(this.primaryKeys[i]));
			this.dataTypesForPK[i] = this.dataTypes[index];
		}

		Vector nonPKKeysTemp = new Vector();

		for(int i = 0; i < cNames.size(); i++)
		{
			String colName = (String) cNames.elementAt(i);
			// pKeys still holds the raw names, so the raw colName is compared here before it is
			// anti-aliased.
			if(!pKeys.contains(colName))
			{
                nonPKKeysTemp.addElement(RelationalUtil.getAntiAlias(colName));
            }
		}
		this.nonPKKeys = new String[nonPKKeysTemp.size()];
		nonPKKeysTemp.copyInto(this.nonPKKeys);

		this.nonPKKeysDataTypes = new Integer[nonPKKeysTemp.size()];

		for(int i=0; i < nonPKKeysTemp.size(); i++)
		{
			int index = cNames.indexOf(RelationalUtil.getAlias((String)nonPKKeysTemp.elementAt(i)));
			this.nonPKKeysDataTypes[i] = this.dataTypes[index];
		}
		}
		catch(RuntimeException ex)
		{
			System.err.println(" Exception while constructing MetaDataInfo for the Table : "+tableName+" : "+ex+"\n Possible Causes are : \n 1. Schema for Table :"+tableName+" defined in DatabaseSchema.conf  is not consistent with the one defined in Database "+"\n 2. In a distributed server setup, DatabaseSchema.conf present in Front End Server is not same as the one present in the Back End Server");
			throw(ex);
		}
		catch(Exception ex)
		{
			System.err.println(" Exception while constructing MetaDataInfo for the Table : "+tableName+" : "+ex+"\n Possible Causes are : \n 1. Schema for Table :"+tableName+" defined in DatabaseSchema.conf  is not consistent with the one defined in Database "+"\n 2. In a distributed server setup, DatabaseSchema.conf present in Front End Server is not same as the one present in the Back End Server");
			ex.printStackTrace();
		}
	}

	public String [] getPrimaryKeys()
	{
		return primaryKeys;
	}

	public String[] getColumnNames()
	{
		return columnNames;
	}
	public Integer[] getDataTypes()
	{
		return dataTypes;
	}
	public Integer[] getDataTypesForPK()
	{
		return dataTypesForPK;
	}
	public String getTableName()
	{
		return tableName;
	}
	/**
	 * Matching is exact and case-sensitive against the anti-aliased names.
	 */
	public boolean containsColumn(String name)
	{
		for(int i = 0; i < this.columnNames.length; i++)
		{
			if(this.columnNames[i].equals(name))
			{
				return true;
			}
		}
		return false;
	}
	public String[] getNonPrimaryKeys()
	{
		return this.nonPKKeys;
	}

	public Integer[] getDataTypesForNonPK()
	{
		return this.nonPKKeysDataTypes;
	}

	/**
	 * Returns the table names lowercased and trimmed; on any error it returns whatever was
	 * collected so far, possibly an empty Vector.
	 */
	public static Vector getTables(Connection conn)
	{		Vector result = new Vector();
		ResultSet rs = null;
		try{

			DatabaseMetaData dmd = conn.getMetaData();		
			String databaseName=getDatabaseName(dmd);
			// SQL Server and Firebird list tables without a schema filter, PostgreSQL uses the
			// configured schema and only TABLE types, and other databases filter by the
			// connection's user name.
			if(databaseName.equalsIgnoreCase("Microsoft SQL Server") || databaseName.equalsIgnoreCase("MSSQL") ){

				String tableType[]=null;
				rs = dmd.getTables(null, null, null, tableType);
				
			}else if(databaseName.equalsIgnoreCase("POSTGRESQL")){
				String tableType[]={"TABLE"};
				rs = dmd.getTables(null, getSchemaName(dmd), null, tableType);
			}
			else if(databaseName.equalsIgnoreCase("FIREBIRD")){
				rs = dmd.getTables(null, null, null, null);								
			}
			else
			{
				rs = dmd.getTables(null, getUserName(conn), null, null);				
			}

			while (rs.next()) {
				String tableName = (rs.getString(3)).trim();
				result.addElement(tableName.toLowerCase());
				
			}
		}
		catch(Exception e){
			System.err.println("Exception while getting table names: "+e.getMessage());
			e.printStackTrace();
		}
		finally{
			try{
				if(rs != null)
				{
					rs.close();
				}
			}catch(Exception ex){}
		}
		return result;
	}

	/**
	 * Shared by all callers: once set from a connection it is never refreshed, even when a
	 * different connection is passed later.
	 */
	private static String userName = null;

	public static String getUserName(Connection c)
	{
		// With no connection, the cached value is returned as is, which is null before the first
		// successful lookup.
		if(c == null)
		{
			return userName;
		}
		if(userName == null)
		{
			try
			{
				DatabaseMetaData dmd = c.getMetaData();
				// A SQL Server sysadmin is mapped to the schema "dbo" instead of its login name.
				if(isSysAdminUser(dmd))
				{
					userName = "dbo";
				}
				else
				{
					userName = dmd.getUserName();
				}
			}
			catch(Exception ex)
			{
				System.err.println("Exception while getting userName "+ex);
				ex.printStackTrace();
			}
			
		}
		return userName;
	}

	private static boolean isSysAdminUser(DatabaseMetaData dmd) throws SQLException
	{
		Statement stmnt = null;
		ResultSet rs = null;
		try
		{
			String uname = dmd.getUserName();
			String databaseName = null;

			try
			{
				// The config name is preferred; the driver's product name is used only when the
				// config gives none or fails to load.
				DBParamsParser dbParamsParser = DBParamsParser.getInstance(new File(PureUtils.rootDir+"conf"+File.separator+"database_params.conf"));
				databaseName = dbParamsParser.getDatabaseName();
			}
			catch(Exception e)
			{
				e.printStackTrace();

			}
			if(databaseName==null){
				databaseName=dmd.getDatabaseProductName().trim();
			}
			
			if(databaseName.equalsIgnoreCase("Microsoft SQL Server") || databaseName.equalsIgnoreCase("MSSQL") )
			{
				stmnt = dmd.getConnection().createStatement();
				// Column 2 of the role-member listing is compared case-insensitively with the
				// login; a match means sysadmin.
				rs = stmnt.executeQuery("sp_helpsrvrolemember sysadmin");
				while(rs.next())
				{
					String rpName = rs.getString(2);
					if(rpName.equalsIgnoreCase(uname))
					{
						return true;
					}
				}
			}
			else
			{
				return false;
			}
		}
		finally
		{
			try
			{
				if(rs != null)
				{
					rs.close();
				}
				if(stmnt != null)
				{
					stmnt.close();
				}
			}catch(Exception ex){}
		}
		return false;
	}

	/**
	 * Keys of the result are the caller's spelling from tables. For example, tables {"Alert"} and
	 * a row for "ALERT" give the key "Alert". Tables with no column rows are left out.
	 */
	public static Hashtable getMetaDataInfo(String[] tables,Connection conn)
	{
		Hashtable tableDataTypes = new Hashtable();
		DatabaseMetaData dmd = null;
		ResultSet rs = null;
		Hashtable tableColNames = new Hashtable();

		try{
			dmd = conn.getMetaData();
			String databaseName=getDatabaseName(dmd);
			if(databaseName.equalsIgnoreCase("Microsoft SQL Server") || databaseName.equalsIgnoreCase("MSSQL") )
			{
				rs = dmd.getColumns(null, null, null, null);
			}else if(databaseName.equalsIgnoreCase("POSTGRESQL")){
				rs = dmd.getColumns(null, getSchemaName(dmd), null, null);
			}else if(databaseName.equalsIgnoreCase("FIREBIRD")){
				rs = dmd.getColumns(null, null, null, null);
			}
			else
			{
				rs = dmd.getColumns(null, getUserName(conn), null, null);
			}
			Vector sqlInts;
			Vector columnNames;
			// Column 3 is the table name, 5 the JDBC type code and 6 the type name, so for each
			// table the two Vectors grow in step in ResultSet order.
			while (rs.next()) {
				String tableNameLowerCase = rs.getString(3);
				// A null table name here would throw inside inList, ending the scan through the
				// catch below.
				String tableName = inList(tableNameLowerCase,tables);
				if(tableName != null){
					if(tableDataTypes.get(tableName) == null)
					{
						sqlInts = new Vector();
						int sqlInt = rs.getInt(5);
						sqlInts.addElement(new Integer(sqlInt));
						tableDataTypes.put(tableName,sqlInts);
						columnNames = new Vector();
						String columnName = rs.getString(6);
						columnNames.addElement(columnName);
						tableColNames.put(tableName,columnNames);

						
					}
					else
					{
						sqlInts = (Vector)tableDataTypes.get(tableName);
						int sqlInt = rs.getInt(5);
						sqlInts.addElement(new Integer(sqlInt));
						columnNames = (Vector)tableColNames.get(tableName);
						columnNames.addElement(rs.getString(6));
						

					}
				}
			}
		}
		catch(Exception se){
			System.err.println("Exception while getting MetaDataInfo : "+se.getMessage());
			se.printStackTrace();
		}
		finally{
			try{
				if(rs != null)
				{
					rs.close();
				}
			}catch(Exception ex){}
		}
		Hashtable result = new Hashtable();

		for(Enumeration e = tableDataTypes.keys(); e.hasMoreElements(); )
		{
			String tableName = (String)e.nextElement();
			Vector sqlInt = (Vector)tableDataTypes.get(tableName);
			Vector tempColumns = (Vector)tableColNames.get(tableName);
			// A RuntimeException from the constructor ends this loop and propagates to the caller.
			result.put(tableName,new MetaDataInfo(tableName, sqlInt, tempColumns));
		}
		return result;
	}
	private static String getDatabaseName(DatabaseMetaData dmd){
		String databaseName=null;
		try
		{
		// fetch the database name
		databaseName=DBParamsParser.getInstance(new File(PureUtils.rootDir+"conf"+File.separator+"database_params.conf")).getDatabaseName();
		if(databaseName==null){
			databaseName=dmd.getDatabaseProductName().trim();
			}
		}catch(Exception se){
			System.err.println("Exception while getting the database name: "+se.getMessage());
			se.printStackTrace();
		}
		return databaseName;
	
	}
	/**
	 * Falls back to "public" when the config gives no schema; if loading the config fails, the
	 * result stays null.
	 */
	private static String getSchemaName(DatabaseMetaData dmd){
		String schemaName=null;
		try
		{
		// fetch the schema name
		schemaName=DBParamsParser.getInstance(new File(PureUtils.rootDir+"conf"+File.separator+"database_params.conf")).getSchemaName();
		
		if(schemaName==null){
				schemaName="public";
			}
		}catch(Exception se){
			System.err.println("Exception while getting the database name: "+se.getMessage());
			se.printStackTrace();
		}
		return schemaName;
	
	}
	/**
	 * Unlike the other lookups, a SQLException is logged and then rethrown; the ResultSet is
	 * closed in both cases.
	 */
	public Vector getAvailableSchemas(DatabaseMetaData dmd) throws SQLException{
		Vector schemas=new Vector();
		ResultSet rs = null;
		try
		{
			rs = dmd.getSchemas();
			while(rs.next()){
				schemas.add(rs.getString(1));
			}
		}
		catch(SQLException ex){
			System.err.println("SQLException in getting the schemas: "+ex);
			throw ex;
		}finally {
			if(rs!=null)
				rs.close();
		}
		return schemas;
	}
	/**
	 * Returns the first entry of lits equal to a, ignoring case, so the caller's spelling is kept;
	 * returns null when none matches.
	 */
	private static String inList(String a,String[] lits){
		for(int i=0;i<lits.length ;i++ ){ 
			if(a.equalsIgnoreCase(lits[i])) return lits[i];
		}
		return null;
		
	}

	public String[] getDataTypesName()
	{
		return this.typeNames;
	}

  /**
   * Returns the position in getColumnNames(), which is also the index into getDataTypes() and
   * getDataTypesName(); returns -1 when there is no exact match.
   */
  public int getColumnIndex(String column)
  {
		for(int i = 0; i < this.columnNames.length; i++)
		{
			if(this.columnNames[i].equals(column))
			{
				return i;
			}
		}

		return -1;
  }
}
