/*
 * Reads database settings from a whitespace-separated parameter file when constructed, exposes
 * them, and opens a JDBC connection through DriverManager. createConnection loads the driver class
 * named in the file, and getConnection opens the connection and keeps it in con. isTablePresent
 * reads con, so getConnection must be called first. isTablePresent asks the database metadata
 * whether a table exists, except on MySQL, where it runs the table's create statement from
 * conf/DatabaseSchema.conf and then drops it.
 */
package com.adventnet.nms.tools.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;

public class DBConnect
{
	String paramFile = null;
	String driverName = null;
	String url = null;
	String userName = null;
	String passwd = null;
	String moduleName = null;
	Connection con = null;
	String schemaName=null;



	/**
	 * Parsing happens here, so the getters reflect the file at construction; if the file cannot be
	 * read, the error is printed and every field stays null.
	 */
	public DBConnect (String  filename)
	{
		paramFile = filename;
		getDatabaseDetails();
	}

	public String getDriverName ()
	{
		return driverName;
	}

	public String getUrl ()
	{
		return url;
	}

	public String getUserName ()
	{
		if(userName == null)
			return "";
		else
			return userName;
	}

	public String getPasswd ()
	{
		if(passwd == null)
			return "";
		return passwd;
	}

	public String getModuleName()
	{
		return moduleName;
	}

	public String getSchemaName()
	{
		return schemaName;
	}
	private  void  getDatabaseDetails ()
	{
		BufferedReader br = null;
		try {
			File f = new File(paramFile);
			br = new BufferedReader (new FileReader (f));
			String line = null;
			while((line = br.readLine()) != null) {
				if(line.trim().equals(""))
					continue;
				getData(line);
			}
		}catch(Exception e) {
			System.out.println(" exception in getdatabasedetails");
			e.printStackTrace();
		}finally {
			try { if(br != null) br.close(); } catch (IOException e) { e.printStackTrace(); }
		}
	}

	/**
	 * Each key takes the next token as its value, and the scan stops at the first unrecognised
	 * token, so "url jdbc:x username admin" sets url and userName on one line. A key as the last
	 * token makes nextToken throw, which ends reading of the whole file in getDatabaseDetails.
	 */
	private  void  getData(String  line)
	{
		if(line.trim().startsWith("#"))
			return;
		StringTokenizer st = new StringTokenizer (line);
		while(st.hasMoreTokens()) {
			String str = st.nextToken();
			if(str.trim().equals("url")) {
				url = st.nextToken();
				continue;
			} else if(str.trim().equals("drivername")) {
				driverName = st.nextToken();
				continue;
			} else if(str.trim().equals("username")) {
				userName = st.nextToken();
				continue;
			} else if(str.trim().equals("password")) {
				passwd = st.nextToken();
				continue;
			} else if(str.trim().equals("AppModules")) {
				moduleName = st.nextToken();
				continue;
			}
           else if(str.trim().equals("schemaname")) {
			 schemaName = st.nextToken();
			 continue;
		   }
			break;
		}
	}

	public void createConnection() throws ClassNotFoundException {
		Class.forName (driverName);
	}

	/**
	 * The returned connection is also kept in con, because isTablePresent reads it.
	 */
	public Connection getConnection() throws SQLException {
		con = DriverManager.getConnection(url,userName,passwd);
		return con;
	}

	// Collects the "create table" statement for the given table from conf/DatabaseSchema.conf
	public String getTableDefinition(String tableName)throws IOException
	{
		// Lines are joined without separators, so a block "create table T (", "id int,", ")" with
		// tableName "T" yields "create table T (id int,)". If no line matches, the result is an
		// empty string.
		boolean flag = false;
		String fileloc = new StringBuffer().append(System.getProperty("user.dir")).append(File.separator).append("conf").append(File.separator).append("DatabaseSchema.conf").toString();
		File f = new File(fileloc);
		BufferedReader br = new BufferedReader(new FileReader(f));
		String line = null;
		String temp = new String("");
		boolean isTable = false;
	   	while((line = br.readLine())!=null){
		    	if(line.trim().equals(""))
					continue;
				else if(line.trim().equals("BeginCreateSchema"))
				{
				// Once a matching create line is seen, every following line up to EndCreateSchema
				// is collected.
				while(!((line = br.readLine()).equals("EndCreateSchema")))
				{
					if(line.indexOf("create table")!=-1)
					{

					StringTokenizer st = new StringTokenizer(line);
					boolean flag3 = false;
								if(st.nextToken().trim().equals("create"))
								{

									if(st.nextToken().trim().equals("table"))
									{
										String str=st.nextToken();
										if(str.trim().equals(tableName)) {
												flag3 = true;
												 }
										else if(str.trim().equals(tableName+"(")) {
											flag3 = true;
									                }
												if (flag3) {
													isTable = true;
													temp = temp.trim()+line;
												}

				}
								}


				}
				// the "create table" line itself is already appended, so skip it once
				if(isTable)
				{
					if(!flag)
					{
						flag = true;
					}
					else{
						temp = temp+line;
					}
				}
				}
				// Collection stops at the end of each schema block, but flag stays set across
				// blocks.
				isTable = false;
			}
		}

			br.close();
			return temp.replace('"', ' ');
		}




	public  boolean isTablePresent(String tableName)
	{
	        boolean flag = false;
		ResultSet rs = null;
		try{
		DatabaseMetaData dbmd = con.getMetaData();

		String dbspl = dbmd.getDatabaseProductName();
		String user = dbmd.getUserName();
		// Oracle stores unquoted names in upper case, so the name is uppercased and searched in
		// the connection user's schema.
		if(dbspl.trim().equalsIgnoreCase("oracle")) {
		  rs = dbmd.getTables(null,user,tableName.toUpperCase(),null);
		}
		else if(dbspl.trim().equalsIgnoreCase("mysql")) {
                     // probe by creating and dropping the table; a failure means it already exists
                     Statement stsql = null;
                     // Success means the table did not exist, and the new copy is dropped. Any
                     // SQLException or IOException, whatever its cause, is reported as present.
                     try {stsql = con.createStatement(); stsql.execute(getTableDefinition(tableName));stsql.execute("drop table "+tableName) ; return false; }catch(SQLException sqle){ return true ;}catch(IOException ion){return true ;}
                     finally { try { if(stsql != null) stsql.close(); } catch (SQLException e) { System.err.println("Problem while closing Statement "+e.getMessage()); } }
	   }
	   else if(dbspl.trim().equalsIgnoreCase("POSTGRESQL")) {
		  // PostgreSQL folds unquoted names to lower case; the search is limited to the configured
		  // schema and to plain tables.
		  rs = dbmd.getTables(null,schemaName,tableName.toLowerCase(),new String []{"TABLE"});

	     }
		else
		  rs = dbmd.getTables(null,null,tableName,null);
		if(rs.next())
			flag = true;
		}catch(SQLException se){
			System.err.println(" Exception in checking tables presence ");
			System.err.println( se.getMessage());
			flag = false;			
		}
		finally{
                	try {if(rs != null) rs.close();} catch (Exception e){ System.err.println("Problem while closing ResultSet "+e.getMessage());}			
		}
		return flag;
	}

	}
