/*
 * Creates database tables, views and indexes from the module sections of conf/DatabaseSchema.conf,
 * using the driver, URL, user and password entries read from conf/database_params.conf. init runs
 * the steps in a fixed order: parse arguments, read the params, load driver classes, hand a MySQL
 * or PostgreSQL URL to CreateWebNmsDB, open the connection, fetch existing table names, parse the
 * schema file, then run create statements and then index statements. The two hashtables filled
 * while parsing, the parser and the connection field are the state passed between these steps.
 * Fatal errors go through exitWebNMS, which prints, calls CreateWebNmsDB.stopMysqld and ends the
 * JVM.
 */
package jdbc;

import com.adventnet.nms.store.relational.ConnectionAuthenticationInterface;
import com.adventnet.nms.store.relational.MetaDataInfo;
import com.adventnet.nms.util.CommonUtil;
import com.adventnet.nms.util.DBParamsParser;
import com.adventnet.nms.util.NmsUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *
 *	Creates all the tables using the dbParams present	
 *  in the perticular conf/{databasename}.conf file
 *	
 *	Usage :
 *		java CreateSchema 
 */

public class CreateSchema
{
      //Maps Module name to collection of "create table <table-name>" statements.
	private Hashtable create=new Hashtable();
	/**
	 * Maps module name to a Vector of index statements, one per non-blank line between BeginIndex
	 * and EndIndex, kept in file order.
	 */
	private Hashtable index=new Hashtable();
	/**
	 * Set by readDataBaseParams; initializeDriveClasses, checkForMysqlPresence and
	 * instantiateConnection all dereference it, so the params must be read first.
	 */
	private DBParamsParser parser=null;
        /**
         * Holds the connection last opened by instantiateConnection; used by createTables and
         * createIndices and closed by closeAllConnections.
         */
        private Connection con=null;
        /**
         * Filled before createTables runs; a parsed object name is looked up here in lower case to
         * decide whether a plain create is skipped.
         */
        Vector tablesPresent; //Table names
        /**
         * Text following APPENDCREATESCHEMA in the schema file, appended to every statement run by
         * createTables; if the keyword appears more than once, the last line wins.
         */
        public static String innoDB=null;
        
        
        
	
	/**
	 * Exits with status 1, so a caller never continues after a bad argument.
	 */
	private static void usage()
	{
		System.err.println(NmsUtil.GetString("USAGE:")+"java jdbc.CreateSchema [-no_index] [-use_quotes]");
		System.exit(1);
	}

	
	/**
	 * Runs the whole job; any fatal step ends the JVM through exitWebNMS or usage, so later steps
	 * can rely on earlier ones having succeeded.
	 */
	public void init(String[] args)
	{
		int n  = args.length;
		
		int i;
		
		boolean doIndex = true;
		// When true, double quotes in schema statements are turned into blanks; passing
		// -use_quotes sets it false so quotes are kept.
		boolean doQuotes = true;
		
		String nmsHome = null;
		String temp=null;
		
                
                // The webnms.rootdir property gives the default home; an NMS_HOME argument
                // overrides it.
                if(System.getProperty("webnms.rootdir") != null)
                    nmsHome = System.getProperty("webnms.rootdir");
                    
		
		for(i = 0 ; i <n; i++)
		{
			if( args[i].equals("-no_index"))
				doIndex = false;
			else if(args[i].trim().equals("-use_quotes"))
				doQuotes = false;
			else if(args[i].trim().equals("NMS_HOME"))
			{
				 // NMS_HOME as the last argument has no value after it, which ends the run through
				 // usage.
				 if(i+1 >= n)
				 	usage();
				 temp = args[i+1].trim();
				 // Drops the last character of the value, e.g. "/opt/nms/" becomes "/opt/nms".
				 nmsHome = temp.substring(0,temp.length() -1);
				 // Skips the value just consumed so it is not parsed as an option.
				 i++;
			}
			else
				usage();
                            
		}

		if( i!= n)
			usage();
			
               
                
                // If neither the property nor NMS_HOME is given, nmsHome is null and every path
                // built from it begins with "null".
                readDataBaseParams(nmsHome);
                    
                //load the driver classes
                initializeDriveClasses();
                
                // Runs before the connection is opened, so CreateWebNmsDB is called for the
                // matching URL before any connection attempt.
                checkForMysqlPresence(nmsHome);
                
                
                //instantiate One connection
                instantiateConnection(nmsHome);
                
                
                //get  table names from DB 
                tablesPresent=MetaDataInfo.getTables(con);
                
                //Reads DatabaseSchema.conf
		readDataBaseSchema(nmsHome,doQuotes);
                
                //creates  the tables ,VIEWS, INDEX
		createTables();
		
                //Creates INDEX
		createIndices( doIndex);
		
	       
	}
	
	
	
	/**
	* Just ensures that connection objects are closed upon exit.
	*
	* @param args	Contains the parameters to instantiate database 
	* details to create 
	*/
	public static void main (String[] args)
	{
                CreateSchema cts=new CreateSchema() ;
                // closeAllConnections is reached only if init returns; every failure path inside
                // init exits the JVM first.
                cts.init(args);
                cts.closeAllConnections();
                  
        }
	
	 
	/**
	  *  Read the database_params.conf file and populate values into parser
	  *
	  *
	  */
	 private void readDataBaseParams(String nmsHome)
         {
           File dbParams=null;
           try
           {
              // Building a File does not read it; a missing or bad file shows up as an exception
              // from DBParamsParser.getInstance below.
              dbParams= new File(nmsHome+"/conf/database_params.conf");
           }
	   catch(Exception e)
           {
               exitWebNMS(NmsUtil.GetString("Exception while reading database_params.conf. Please check the file"),e);
           }
      
	   
         //create an instance of parser and read values in database_params.conf file 
	 try
          {
               parser=DBParamsParser.getInstance(dbParams);
          } 
          catch(Exception e)
          {
               exitWebNMS(NmsUtil.GetString("FileReader IO excption while reading database_params.conf"),e);
          }
	  
	}
	
	
	 /**
           * Initializes Driver Classes
	   */
         
         private void initializeDriveClasses()
         {
            // Loading each driver class lets DriverManager find it later; a failure is only
            // printed, so a missing driver surfaces as an SQLException in instantiateConnection.
            Hashtable h=parser.getDriverNameTable();
            Enumeration enu = h.keys();
	    String db=null;
	    String className=null;
	    
	    while(enu.hasMoreElements())
	    {
	         db = ((String) enu.nextElement()).trim();
		 className=(String) h.get(db);
		 try
		 {
		       Class.forName(className);
		 }
		 catch(Exception e)
		 {
		       System.err.println("Exception while initializing the class - " + className);
		 }
		 
		 
	    }
	 }
	 
	 
	 
		 
	     
        
    private void instantiateConnection(String nmsHome)
    {
       
       	
	Hashtable DATABASE_URL=parser.getURLTable();
	Hashtable DRIVER_NAME_TABLE=parser.getDriverNameTable();
	Hashtable USER_NAME_TABLE=parser.getUserNameTable();
	Hashtable PASSWORD_TABLE=parser.getPasswordTable();
	
	
	// Opens one connection per database entry; each success overwrites con, and Hashtable key
	// order is not defined, so with several entries which connection remains is not fixed.
	Enumeration enu = DRIVER_NAME_TABLE.keys();
	Connection connection = null;
	String db=null;
	String className=null;
	String dbUrl=null;
	String user=null;
	String passwd=null;
	
	
	
      //get an Enumeration of data base name
 while(enu.hasMoreElements())
   {    
		db = (String) enu.nextElement(); 
		    //get driverCLass Name
		className=(String) DRIVER_NAME_TABLE.get(db.trim());
		  //get DatabaseUrl
		dbUrl=( String ) DATABASE_URL.get(db);
		  //get user name
		user=( String ) USER_NAME_TABLE.get(db);
		  //get Password
		passwd=(String) PASSWORD_TABLE.get(db);
		
		  try
          {
		   connection = DriverManager.getConnection(dbUrl,user,passwd);
	     
	         String connAuth=null;
	      
	       // Authentication Interface for Connection - To authenticate the conenction 
	       
	         // set the AIM_ROOT directory to get  the interfaces_list.conf
	        NmsUtil.setAIM_ROOT(nmsHome );
		
		    Properties interfaces=NmsUtil.loadInterfacesList();
		
		     // Optional hook: the class named by ConnectionAuthInterface is built with its
		     // no-argument constructor and must implement ConnectionAuthenticationInterface,
		     // otherwise the cast fails and the run exits.
		     connAuth=(String) interfaces.getProperty("ConnectionAuthInterface");
		    if(connAuth != null)
		    {
		        try
			    {
		              ((ConnectionAuthenticationInterface)Class.forName(connAuth).newInstance()).authenticateConnection(connection);
			    } 
		        catch(Exception e)
		        {
		              exitWebNMS(NmsUtil.GetString("Exception in executing Connection Authentication Interface "),e);
		        }
			
		    }

		            
		            
	     
	  
	     // Each DDL statement is committed as it executes; nothing else in the code calls commit.
	     connection.setAutoCommit(true);
	    // connection is assigned to the field
		 con=connection;
	     
	     
	     
          }
          catch(SQLException sqlex)
          {
                     
               // A failed connection to any listed database ends the run.
               exitWebNMS(NmsUtil.GetString("SQLException while getting database connection. Check if database daemon is running"),sqlex);
          }
        
     }

   }
   
 
   
   
   /**
     *  Reads the create table statements from the DatabaseSchema.conf
	   */
	private void readDataBaseSchema(String nmsHome,boolean doQuotes)
	{
      // Expects blocks of the form "BeginModules <name>" ... "EndModules", each holding
      // BeginCreateSchema/EndCreateSchema and BeginIndex/EndIndex sections.
      BufferedReader br=null;
	  File dataBaseSchema=null;
	  
	  String readLine="";
      String moduleName="";
	 
	  try
	  {
	     dataBaseSchema=new File(nmsHome+"/conf/"+"DatabaseSchema.conf");
	     br = new BufferedReader(new InputStreamReader(CommonUtil.openFile(dataBaseSchema)));
             while ((readLine  = br.readLine()) != null)
	     {
		   	 readLine=readLine.trim(); 
                    if (readLine.startsWith("APPENDCREATESCHEMA")) {
                        // 18 is the length of "APPENDCREATESCHEMA", so "APPENDCREATESCHEMA abc"
                        // yields " abc" with its leading blank; the line is then skipped as not
                        // starting a module.
                        innoDB=readLine.substring(18);
                    }
		     if( ( readLine.equals("") ) || ( readLine.startsWith("#") ) || ( !readLine.startsWith("BeginModules" ))  )
		          continue;
		     // "BeginModules Topo" gives the module name "Topo".
		     moduleName=(readLine.substring("BeginModules".length(),readLine.length())).trim();
		     // find Create Schema
		     readLine="";
		     // Tested on the untrimmed line, so an indented EndModules does not end the module;
		     // reaching end of file first gives null, whose exception is caught below and exits.
		     while(!(readLine=br.readLine()).startsWith("EndModules"))
		     {
			
			readLine=readLine.trim();
			     // The helpers consume lines up to and including their end marker, so this loop
			     // resumes after the block.
			     if(readLine.equals("BeginCreateSchema"))
				     {
					   // fill Create Table entries
					  fillCreateTableEntries(br,moduleName,doQuotes);
					  continue;
				     }
				     if(readLine.equals("BeginIndex"))
				     {
				       
                       fillCreateIndexEntries(br,moduleName,doQuotes);	
				    }

		     }
		
	     }
	  }
	  catch(Exception e)
	  {
	       exitWebNMS(NmsUtil.GetString("FileReader Ioexception in reading DatabaseSchema.conf"),e);
	  }
	  finally
	  {
	  		 try
	  			{
             	if(br!=null) {try{br.reset();}catch(IOException ioe){}};
              	if(br!=null) {br.close();};
             }
             catch(Exception ex) {}
	  }		    
		    
	 }
	 
	 /**
	  * Reads the lines up to EndCreateSchema as one create statement
	  * and adds it to the statements of the module.
	  */
	 
	 private void fillCreateTableEntries(BufferedReader  br,String moduleName,boolean doQuotes) throws java.io.IOException
	 {
	     String readLine="";
	     String statement="";
	    
	     Vector v=null;
	     // Joins the block's lines with single blanks into one statement, e.g. "CREATE TABLE T ("
	     // and "a INT)" become "CREATE TABLE T ( a INT) "; a missing EndCreateSchema makes
	     // readLine return null and throw.
	     while(!( (readLine=br.readLine().trim()).equals("EndCreateSchema")))
	     {
		     statement = statement+readLine+" ";
	     }
	     
	     //replace doble quotes for a blank
	      if(doQuotes==true)
	      {
		      // A quoted name such as "\"Node\"" becomes " Node ".
		      statement=statement.replace('"',' ');
	      }
		
	     v=(Vector) create.get(moduleName);
	     if(v==null)
	     {
		      v=new Vector();
	     }
	     v.addElement(statement);
	     // The put matters for a module's first statement; for later ones it stores the same
	     // Vector again.
	     create.put(moduleName,v);
	     
	 }
	 
	 
	 private void fillCreateIndexEntries(BufferedReader  br,String moduleName,boolean doQuotes) throws java.io.IOException
	 {
              String readLine="";
	     Vector v=null;
		
	     // Unlike create blocks, each non-blank line here is its own statement.
	     while(!( (readLine=br.readLine().trim()).equals("EndIndex")))
	     {
	       //replace doble quotes for a blank
	       if(doQuotes==true)
		       {
			    readLine=readLine.replace('"',' ');
		       }
		 // Trimmed again because quotes at either end become blanks.
		 readLine=readLine.trim();
	     if(readLine.length()<=0 )
		      continue;
	    
	
             v=(Vector) index.get(moduleName);
	     if(v==null)
	     {
		      v=new Vector();
	     }
	     v.addElement(readLine);
	     index.put(moduleName,v);
	    
	     }
	
	 }
		
	 
	 
	 
	 /*
	 *	Creates all the tables.
	 */
        
	 
	 private void createTables()
	 {
		// Becomes false on any unexpected SQL failure; remaining statements still run and the exit
		// happens only after all modules.
		boolean state=true;
		String statement=""; 
		Statement stmt=null;


		Enumeration enu1;
		Enumeration enu = create.keys();
		
		String key;
		Vector v;

		while(enu.hasMoreElements())
		{
			key=(String) enu.nextElement();
		       	v=(Vector) create.get(key);
			if(  (v != null ) && (v.size() > 0) )
			{
				   	try{
				           // One Statement serves all of a module's create statements and is
				           // closed after them.
				           stmt=con.createStatement(); //for each module create a new statment
			        	 }
			        	catch(Exception me) 
				         {
			                     System.err.println("Exception While creating statement") ; 
					     me.printStackTrace();
				         }
					
			 enu1=v.elements();
			  while(enu1.hasMoreElements())
			  {
			           statement=((String) enu1.nextElement()).trim();
				   String operator=statement.toLowerCase();
				   String rest=null;
				   String value=null;
				   String tableName=null;
			           String ssql=null;
				   int state1=0;
				   int state2=0;
				  
				   try{ 
				      // "create or replace " has 18 characters, so substring(17) keeps a leading
				      // blank: "CREATE OR REPLACE VIEW V AS ..." gives ssql "VIEW" and tableName
				      // "V". "CREATE TABLE Node(id INT)" becomes " TABLE Node(id INT)", giving
				      // "TABLE", "Node" and value "node".
				      if( operator.startsWith("create or replace ") )
				      {
					    rest=statement.substring(17);
					    state1=1;
				      } 
				      else if(operator.startsWith("create ") )
				      {
					    rest=statement.substring(6);
				      } 
				      else 
					  state2=1;
			
				     
				      // Statements not starting with create keep value null and are executed below
				      // without any existence check.
				      if(state2==0)
				      {
			                  StringTokenizer strt1= new StringTokenizer(rest," (");
					  if(strt1.hasMoreTokens())
			        	         	ssql=strt1.nextToken();
					  if(strt1.hasMoreTokens())
					  {
			        	         	tableName=strt1.nextToken();
			        	         	value = tableName.toLowerCase().trim(); // Table Name
					  }
	
				      }
				   }
				   catch(Exception  exp)
				   {
					System.err.println(NmsUtil.GetString("Exception occured while parsing string")+exp.getMessage());
				   }
			          try
			           {
					   if(innoDB !=null)
					   {
						statement=statement+innoDB;
					   }
					
					   /*
					   * Execute only if the object is not present yet or the statement is a create or replace
					   */
			
					   if((value != null)&&((tablesPresent.contains(value)==false) || (state1==1)))
					   {
						   // Reached for an object not yet listed or for any create or replace; a
						   // plain create of an existing name is skipped without a message.
						   stmt.execute(statement);
						   System.out.println(NmsUtil.GetString("Created "+ssql)+" "+tableName);
						   
					   }
					   // no object name found, execute the statement as it is
					   else if(value == null)
					   {
						   stmt.execute(statement);
					   }
				  }
				  catch(SQLException sqlex)
				  {
				       // Messages containing already, duplicate, unique or conflicts, or codes 955
				       // or 2714, are ignored and the next statement runs; code 1913 is ignored
				       // only when NmsUtil.isFreshStart() is false.
				       String ErrMsg=(sqlex.getMessage()).toLowerCase();
						int err = sqlex.getErrorCode();
			       /*
				* if a view already exists then don't throw any exception
			*/
				if(err == 1913 && !NmsUtil.isFreshStart()) //object already exits	
				{
		            		continue;
				}
		 		else if(isErrorMessageInList(ErrMsg) || (err == 955)  || (err == 2714))
		 		{
		            		continue;
		 		}
					else
					{
					  	// Marks failure but keeps going, so all problems are printed before the
					  	// run ends.
					  	state=false;
				   	   	System.err.println(NmsUtil.GetString("Exception in creating table "));
				   	   	System.err.println(NmsUtil.GetString("Statement being executed was :")+statement);
					   	System.err.println(ErrMsg);
					   	sqlex.printStackTrace();
					}

			   }

			}
			            try
			            {
			                //close the statement
					if(stmt!=null)
					{
			                	stmt.close();
                        		}
                            }
                    	    catch(Exception e)
			            {
					System.err.println(NmsUtil.GetString("Exception in closing Statement ")+e.getMessage());
			            }

		}
	    }
		if(state==false)
		{
		    // Passing null prints only the message, with no stack trace.
		    exitWebNMS(NmsUtil.GetString("All The Tables were not created properly."),null);
		}
	}

	
	private void createIndices(boolean doIndex)
	{
		// With -no_index no index statement runs; tables are still created.
		if(!doIndex) 
			return;

		
		Enumeration enu = index.keys();
		String key;
		Vector v;
		while(enu.hasMoreElements())
		{
			key=(String) enu.nextElement();
			v=(Vector) index.get(key);
 		
		       	if(  (v != null ) && (v.size() > 0) )
			{
				createIndexForTheGivenStatements(con,v); // to create Index
			}	
		}

 	}

 
 
 
	 /**
	  * Each index statement gets its own Statement closed in finally; failures are printed at most
	  * and never stop the loop or the run.
	  */
	 private void createIndexForTheGivenStatements(Connection conn,Vector v)
	 {
		String  ErrMsg ;
		Statement stmt=null;
		String statement="";
		String exception[]={"already","duplicate","unique" };
		Enumeration enu = v.elements();
		while(enu.hasMoreElements())
		{
		    try
			{
			    	statement=(String) enu.nextElement();
			    	stmt=conn.createStatement();
			    	stmt.execute(statement);
			}
			catch(SQLException sqlex)
	                {
				ErrMsg=(sqlex.getMessage()).toLowerCase();
				int err = sqlex.getErrorCode();
				// Unlike isErrorMessageInList, "conflicts" is not in this list; continue still
				// runs the finally block, so the Statement is closed.
				if(ErrMsg.indexOf(exception[0])>=0 || ErrMsg.indexOf(exception[1])>=0 || ErrMsg.indexOf(exception[2])>=0)
							continue;
				//object already exits -955,1408,1913			
				if( (err != 955) && (err != 1408) && (err != 1913))
				{

		                    	System.err.println(NmsUtil.GetString("Exception while creating database table index."+"Unable to create index as specified by ")+statement);
		                    	System.err.println(ErrMsg);
					
				}
				
			}
			finally
		   	{
		            try
		            {
		                //close the statement
			       		if(stmt!=null)
			       		{
				  		stmt.close();
			       		}
                            }
                    	    catch(Exception e)
		            {
					System.err.println(NmsUtil.GetString("Exception while trying to close Statement ")+e.getMessage());
                    	    }

		        }
		 }	 
	 	
	 }
        
         
        
         
         /**
         * Closes all database connections.
         */
        public void closeAllConnections()
        {
                try
                {
                    // If no connection was ever opened, con is null and the resulting exception is
                    // only printed.
                    con.close();
                }
                catch(Exception e)
                {
                       System.err.println(NmsUtil.GetString("Exception on closing connection ")+e.getMessage());
                }
          }

	
        
        
         /***
          *Used to check whether the error message is in list 
          *
          **/
   private boolean isErrorMessageInList(String ErrMsg)
    {
      int size=0;
      // Substring match on a message the callers already lower-case, e.g. "table already exists"
      // matches "already".
      String error[]={"already","duplicate","unique","conflicts" };
		
      size=error.length;
      for(int i=0;i<size;i++)
      {
          if( ErrMsg.indexOf(error[i])!= -1 )
                 return true;
      }
      return false;
    }

    private void checkForMysqlPresence(String nmsHome)
    {
        Enumeration urls = parser.getURLTable().elements();
        while(urls.hasMoreElements())
        {
				  String url = (String) urls.nextElement();
				  // Only the first URL containing mysql or postgresql is handed on, because of the
				  // break; a match at index 0 is not counted.
				  if(url.indexOf("mysql")>0 || url.indexOf("postgresql")>0)
        	  		{
						CreateWebNmsDB.main(new String[]{"NMS_HOME",nmsHome,"URL",url,"CREATE_DB","true"});
						break;
						
					}
				}
			}
    	/**
			* Called when an error occurs. First writes the error 
			* message to stderr and then halts the server.
			* Destroys the mysqld server if needed.
			*/
    	private void exitWebNMS(String errorMsg, Exception e)
		{
        	System.err.println(errorMsg);
        	if(e != null)
				e.printStackTrace();
            System.err.println(NmsUtil.GetString("Exiting Web NMS"));
            // Called on every fatal error, whatever database the params name.
            CreateWebNmsDB.stopMysqld();
            System.exit(1);
		}
			

}
