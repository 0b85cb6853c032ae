/*
 * Changes the database port of the installation, taken as the only command-line argument, by
 * rewriting configuration files under the working directory. main first copies each live file to a
 * .orig backup with copyFile; each edit method then reads the .orig copy line by line and writes
 * the edited lines back over the live file, so the backups must exist before the edits run.
 * database_params.conf is edited in every run that gets a port argument, while postgres_ext.conf
 * and the startPostgreSQL script are edited only when the parsed database name is postgresql.
 * Every step writes to the static log that createLogFile opens first, and several failures end the
 * JVM with status 1, 2, 5 or 20.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.util.DBParamsParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;

public class ChangeDBPort{
	/**
	 * Shared log writer, null until createLogFile assigns it; every method writes through it, so
	 * createLogFile must run before any of them.
	 */
	private static PrintWriter log = null;
	/**
	 * All file paths are resolved against the user.dir property, the directory the JVM was started
	 * in.
	 */
	private static final String DB_PARAMS_CONF= System.getProperty("user.dir")+File.separator+"conf"+File.separator+"database_params.conf";
	private static final String STARTUP_SERVER_XML= System.getProperty("user.dir")+File.separator+"conf"+File.separator+"startup_server.xml";
	
	private static final String POSTGRESQL_STARTUP_FILE_LINUX= System.getProperty("user.dir")+File.separator+"bin"+File.separator+"startPostgreSQL.sh";
	private static final String POSTGRESQL_STARTUP_FILE_WINDOWS= System.getProperty("user.dir")+File.separator+"bin"+File.separator+"startPostgreSQL.bat";
	private static final String POSTGRESQL_EXT_CONF_FILE= System.getProperty("user.dir")+File.separator+"pgsql"+File.separator+"data"+File.separator+"postgres_ext.conf";
	
	/**
	 * Rebuilds the live startup script from its .orig copy with the PGSQL_PORT assignment set to
	 * newPort. The OS is picked by case-insensitive substring; when the name contains neither
	 * windows nor linux no file is chosen and false is returned, as it is when the .orig file is
	 * missing, not a file, or not both readable and writable.
	 */
	private boolean setPostgreSQLPortInStartup(String osName,String newPort) throws Exception{
		log.println("[ ChangeDBPort - setPostgreSQLPortInStartup ]  OS Name = "+osName+". New Port = "+newPort);		
		boolean isSaved=false;
		File source=null;
		File destination=null;
		if(osName.toLowerCase().indexOf("windows")!=-1){
			source = new File(POSTGRESQL_STARTUP_FILE_WINDOWS+".orig");
			destination = new File(POSTGRESQL_STARTUP_FILE_WINDOWS);
		}else if(osName.toLowerCase().indexOf("linux")!=-1){
			source = new File(POSTGRESQL_STARTUP_FILE_LINUX+".orig");
			destination = new File(POSTGRESQL_STARTUP_FILE_LINUX);
		}		
		if(source!=null && source.exists() && source.isFile() && source.canRead() && source.canWrite()){
			BufferedReader reader=null;	
			PrintWriter writer=null;
			try{
				reader = new BufferedReader(new FileReader(source));
				writer = new PrintWriter (new BufferedWriter(new FileWriter(destination)));				
				String line=null;
				if(osName.toLowerCase().indexOf("windows")!=-1){
					while((line=reader.readLine())!=null){
						// Lines containing set PGSQL_PORT=%2 are copied unchanged so the
						// assignment from the second script argument survives; any other line such
						// as set PGSQL_PORT=5432 is replaced whole by set PGSQL_PORT=<newPort>.
						if((line.indexOf("set PGSQL_PORT=%2")==-1) && (line.indexOf("set PGSQL_PORT=")!=-1)){							
							writer.println("set PGSQL_PORT="+newPort);
						}else{
							writer.println(line);
						}
					}
				}else if(osName.toLowerCase().indexOf("linux")!=-1){
					while((line=reader.readLine())!=null){
						// Same rule for the shell script: PGSQL_PORT=$2 is kept, any other
						// PGSQL_PORT= line becomes PGSQL_PORT=<newPort>.
						if((line.indexOf("PGSQL_PORT=$2")==-1) && (line.indexOf("PGSQL_PORT=")!=-1)){							
							writer.println("PGSQL_PORT="+newPort);
						}else{
							writer.println(line);
						}
					}
				}
				isSaved = true;
			}catch(Exception e){
				log.println("[ ChangeDBPort - setPostgreSQLPortInStartup ] Exception while writing/saving the configuration. Message = "+e.getMessage());
				e.printStackTrace();
				// A read or write failure ends the JVM with status 20; a failure while closing
				// ends it with status 5.
				System.exit(20);
			}finally{
				if(reader!=null){
					try{
						reader.close();
					}catch (Exception e) {
						log.println("[ ChangeDBPort - setPostgreSQLPortInStartup ] Exception while closing the BufferedReader. Message = "+e.getMessage());
						e.printStackTrace();
						System.exit(5);
					}
				}
				if(writer!=null){
					try{
						writer.flush();
						writer.close();
					}catch (Exception e) {
						log.println("[ ChangeDBPort - setPostgreSQLPortInStartup ] Exception while closing the PrintWriter. Message = "+e.getMessage());
						e.printStackTrace();
						System.exit(5);
					}
				}
			}
		}
		return isSaved;
	}
	
	/**
	 * Rebuilds postgres_ext.conf from its .orig copy; any line containing port= anywhere,
	 * commented or not, is replaced whole by port=<newPort>. Returns false without writing when
	 * the .orig file is missing or not readable and writable.
	 */
	private boolean setPostgreSQLPortInConf(String newPort) throws Exception{
		boolean isSaved=false;
		File source = new File(POSTGRESQL_EXT_CONF_FILE+".orig");
		File destination = new File(POSTGRESQL_EXT_CONF_FILE);		
		if(source.exists() && source.isFile() && source.canRead() && source.canWrite()){
			BufferedReader reader=null;	
			PrintWriter writer=null;
			try{
				reader = new BufferedReader(new FileReader(source));
				writer = new PrintWriter (new BufferedWriter(new FileWriter(destination)));				
				String line=null;
				while((line=reader.readLine())!=null){
					if(line.indexOf("port=")!=-1){
						writer.println("port="+newPort);
					}else{
						writer.println(line);
					}
				}
				isSaved = true;
			}catch(Exception e){
				log.println("[ ChangeDBPort - setPostgreSQLPortInConf ] Exception while writing/saving the configuration. Message = "+e.getMessage());
				e.printStackTrace();
				System.exit(20);
			}finally{
				if(reader!=null){
					try{
						reader.close();
					}catch (Exception e) {
						log.println("[ ChangeDBPort - setPostgreSQLPortInConf ] Exception while closing the BufferedReader. Message = "+e.getMessage());
						e.printStackTrace();
						System.exit(5);
					}
				}
				if(writer!=null){
					try{
						writer.flush();
						writer.close();
					}catch (Exception e) {
						log.println("[ ChangeDBPort - setPostgreSQLPortInConf ] Exception while closing the PrintWriter. Message = "+e.getMessage());
						e.printStackTrace();
						System.exit(5);
					}
				}
			}
		}
		return isSaved;
	}
	
	/**
	 * Rebuilds database_params.conf from its .orig copy, keeping lines that start with # and
	 * changing the port only on lines that contain url and have a / after their last colon.
	 */
	private boolean modifyDBParams(String newPort) throws Exception{
		boolean isSaved=false;
		File source = new File(DB_PARAMS_CONF+".orig");
		File destination = new File(DB_PARAMS_CONF);		
		if(source.exists() && source.isFile() && source.canRead() && source.canWrite()){
			BufferedReader reader=null;	
			PrintWriter writer=null;
			try{
				reader = new BufferedReader(new FileReader(source));
				writer = new PrintWriter (new BufferedWriter(new FileWriter(destination)));				
				String line=null;
				while((line=reader.readLine())!=null){
					if(line.startsWith("#")){						
						writer.println(line);
					}else{
						if(line.indexOf("url")!=-1 && line.lastIndexOf("/")>line.lastIndexOf(":")){
							String oldPort=line.substring(line.lastIndexOf(":")+1, line.lastIndexOf("/"));
							log.println("[ ChangeDBPort - modifyDBParams ] Old Port Number = "+oldPort+".");							
							// replaceAll swaps every match of the old port text on the line, not
							// only the one inside the URL, and reads oldPort as a regular
							// expression.
							line=line.replaceAll(oldPort, newPort);
							writer.println(line);
						}else{
							writer.println(line);
						}
					}
				}
				isSaved = true;
			}catch(Exception e){
				log.println("[ ChangeDBPort - modifyDBParams ] Exception while writing/saving the configuration. Message = "+e.getMessage());
				e.printStackTrace();
				System.exit(20);
			}finally{
				if(reader!=null){
					try{
						reader.close();
					}catch (Exception e) {
						log.println("[ ChangeDBPort - modifyDBParams ] Exception while closing the BufferedReader. Message = "+e.getMessage());
						e.printStackTrace();
						System.exit(5);
					}
				}
				if(writer!=null){
					try{
						writer.flush();
						writer.close();
					}catch (Exception e) {
						log.println("[ ChangeDBPort - modifyDBParams ] Exception while closing the PrintWriter. Message = "+e.getMessage());
						e.printStackTrace();
						System.exit(5);
					}
				}
			}
		}
		return isSaved;
	}
	
	/**
	 * Copies the contents of source into destination through copyRecursively and returns true;
	 * when source is not an existing directory it logs and returns false.
	 */
	private boolean copyDirectory(String source,String destination) throws IOException{
		File src=new File(source);
		if(src.exists() && src.isDirectory() ){
        	File dest=new File(destination);
			File destsrc = new File(dest.getPath());			
			copyRecursively(getListOfFiles(src), destsrc.getPath());
			return(true);
		}else{
			log.println("[ ChangeDBPort - copyDirectory ] Source does not exist and it is not a directory");
		}
		return false;		
	}
	
	/**
	 * Creates dest when absent, copies plain files straight into it, and recurses into each
	 * subdirectory with dest/<name> as its target, so the tree shape is kept.
	 */
	private void copyRecursively(File files[],String dest) throws IOException{
		File file=null;
		log.println("[ ChangeDBPort - copyRecursively ] Destination = "+dest);		
		File f=new File(dest);
		if(!f.exists()){
			f.mkdirs();
		}
		for(int i=0;i<files.length;i++){
			log.println("[ ChangeDBPort - copyRecursively ] Copying file = "+files[i]);
			file=files[i];
			if(file.isDirectory()){
				copyRecursively(getListOfFiles(file),appendFileSeparator(dest)+file.getName());
			}else{
				copyFile(file,new File(dest));
			}
		}				
	}
	
	//======================= appendFileSeparator() ===============================
	
	private String appendFileSeparator(String path){
		log.println("[ ChangeDBPort - appendFileSeparator ] Path = "+path);
		// Returns the path ending in one separator: null gives the bare separator, /a/b gives
		// /a/b/, and /a/b/ is returned unchanged.
		if(path==null){
			return File.separator;
		}
		if(!(path.endsWith(File.separator))){
			return(path+File.separator);
		}
		return(path);
	}
	
	//======================= appendFileSeparator() ends here ======================
	
	//======================= getListOfFiles() ====================================
	
	private File[] getListOfFiles(File src){
		// Turns the child names from list() into File objects by prefixing the absolute directory
		// path, e.g. directory /x with child y gives /x/y.
		String tmpStr=src.getAbsolutePath()+File.separator;
		String fileArr[]=src.list();
		File file[]=new File[fileArr.length];
		for(int i=0;i<fileArr.length; i++){
			file[i]=new File(tmpStr+fileArr[i]);
		}		
		return file;
	}
	
	//======================= getListOfFiles() ends here ==========================
	
	//======================= copyFile() ==========================================
	
	private boolean copyFile(File sourceFile,File destFile) throws IOException{
		// Copies sourceFile byte by byte to destFile and returns true on success; a null argument
		// returns false, an IOException while copying is logged and returns false, and a failure
		// while closing in the finally block propagates to the caller.
		boolean success = false;		
		PrintStream ps=null;
		BufferedOutputStream bos=null;
		FileInputStream fr=null;
		BufferedInputStream bis=null;		
		try {
			if (sourceFile==null || destFile==null){
				return false;
			}		
			// Missing parent directories of the target are created before it is opened.
			File parentDestFile = new File(destFile.getParent());
			if (parentDestFile!=null && !parentDestFile.exists()){
				parentDestFile.mkdirs();
			}				
			// When destFile is an existing directory, the copy is placed inside it under the
			// source's name; copyRecursively relies on this by passing a directory as target.
			if (destFile.isDirectory()){
				destFile=new File(appendFileSeparator(destFile.getAbsolutePath())+sourceFile.getName());
			}
			fr=new FileInputStream(sourceFile);
			bis=new BufferedInputStream(fr);
			ps=new PrintStream(new FileOutputStream(destFile));
			bos=new BufferedOutputStream(ps);
			int i;
			// The buffered streams let this one-byte-at-a-time loop run without a file access per
			// byte.
			while ((i=bis.read())!=-1){
				bos.write(i);
			}
			bos.flush();
			success=true;
		}catch(IOException ioe){
	        log.println("[ ChangeDBPort - copyFile ] IOException while copying file. Message = "+ioe.getMessage());
	        ioe.printStackTrace();
	        success = false;
	    } finally {        	
	    	if (fr!=null){
	    		fr.close();
	    	}
	    	if (bis!=null){
	    		bis.close();
	    	}
	    	if (ps!=null){
	    		ps.close();
	    	}
	    	if (bos!=null){
	    		bos.close();
	    	}
	    }
		return success;
	}
	
	//======================= copyFile() ends here =================================
	
	//===================== createLogFile() ====================================
	private void createLogFile() throws Exception{
		// Opens logs/ChangeDBPort.log in the working directory with auto-flush on, replacing any
		// earlier log; failure exits with status 1 without logging, since there is no log yet.
		String logfile=(System.getProperty("user.dir"))+File.separator+"logs"+File.separator+"ChangeDBPort.log";
	    try {
	    	log = new PrintWriter(new FileOutputStream(logfile), true);
		} catch (FileNotFoundException fnfe) {	
			System.exit(1);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}	
	}
	//===================== createLogFile() ends here =========================
	
	//===================== Main() =============================================
	/**
	 * To change DBMS Port Number.
	 */
	public static void main(String[] args) {
		ChangeDBPort db=new ChangeDBPort();
		try{
			db.createLogFile();
		}catch (Exception e) {
			log.println("[ ChangeDBPort - main ] Exception while creating the log file. Message = "+e.getMessage());
			e.printStackTrace();
			System.exit(1);
		}
		// Exactly one argument, the new port, is required; otherwise usage is logged and the JVM
		// exits with status 2.
		if(args.length==1){
			String newPort=args[0];
			String osName=System.getProperty("os.name");
			log.println("[ ChangeDBPort - main ] OS Name = "+osName);
			String dbParamsFileName=System.getProperty("user.dir")+ File.separator+"conf"+File.separator+"database_params.conf";
			DBParamsParser dbParams = null;
			try {
				// If parsing fails dbParams stays null, so getDatabaseName throws and is caught,
				// dbName stays null and every PostgreSQL step is skipped.
				dbParams = DBParamsParser.getInstance(new File(dbParamsFileName));
			} catch (Exception e) {
				log.println("[ ChangeDBPort - main ] Exception while parsing the DB parameters. Message = "+e.getMessage());
				e.printStackTrace();
			}
			String dbName=null;
			try{
				dbName= dbParams.getDatabaseName();
			}catch (Exception e) {
				log.println("[ ChangeDBPort - main ] Exception while fetching the Database Name. Message = "+e.getMessage());
				e.printStackTrace();
			}
			log.println("[ ChangeDBPort - main ] DB Name = "+dbName);
			boolean isSaved=false;
			try{
				// Backups are nested: each is tried only if the one before it succeeded.
				// startup_server.xml is backed up here but never edited.
				boolean isDBParamsCopied=db.copyFile(new File(DB_PARAMS_CONF), new File(DB_PARAMS_CONF+".orig"));
				if(isDBParamsCopied){
					log.println("[ ChangeDBPort - main ] Backup file for database_params.conf is database_params.conf.orig");
					boolean isStartupXMLCopied=db.copyFile(new File(STARTUP_SERVER_XML), new File(STARTUP_SERVER_XML+".orig"));
					if(isStartupXMLCopied){
						log.println("[ ChangeDBPort - main ] Backup file for startup_server.xml is startup_server.xml.orig");
						if(dbName!=null && dbName.equalsIgnoreCase("postgresql")){
							boolean isPostgresConfCopied=db.copyFile(new File(POSTGRESQL_EXT_CONF_FILE), new File(POSTGRESQL_EXT_CONF_FILE+".orig"));
							if(isPostgresConfCopied){
								log.println("[ ChangeDBPort - main ] Backup file for postgres_ext.conf is postgres_ext.conf.orig");
								// Only the startup script matching the current OS, linux or
								// windows, is backed up.
								if(osName.toLowerCase().indexOf("linux")!=-1){
									boolean isDBStartupFileCopied=db.copyFile(new File(POSTGRESQL_STARTUP_FILE_LINUX), new File(POSTGRESQL_STARTUP_FILE_LINUX+".orig"));
									if(isDBStartupFileCopied){
										log.println("[ ChangeDBPort - main ] Backup file for startPostgreSQL.sh is startPostgreSQL.sh.orig");
									}else{
										log.println("[ ChangeDBPort - main ] Unable to copy startPostgreSQL.sh file.");
									}
								}else if(osName.toLowerCase().indexOf("windows")!=-1){
									boolean isDBStartupFileCopied=db.copyFile(new File(POSTGRESQL_STARTUP_FILE_WINDOWS), new File(POSTGRESQL_STARTUP_FILE_WINDOWS+".orig"));
									if(isDBStartupFileCopied){
										log.println("[ ChangeDBPort - main ] Backup file for startPostgreSQL.bat is startPostgreSQL.bat.orig");
									}else{
										log.println("[ ChangeDBPort - main ] Unable to copy startPostgreSQL.bat file.");
									}
								}
							}else{
								log.println("[ ChangeDBPort - main ] Unable to copy postgres_ext.conf file.");
							}
						}
					}else{
						log.println("[ ChangeDBPort - main ] Unable to copy startup_server.xml file.");
					}					
				}else{
					log.println("[ ChangeDBPort - main ] Unable to copy database_params.conf file.");
				}
				
				//Setting the Port as a system property
					OpStorWebSvrUtil.getInstance().updateSystemProperty("opstor.dbms.port", newPort);
				
				// After the opstor.dbms.port property is updated, the edits run even if backups
				// failed; each edit then reads its .orig file and returns false when that file is
				// missing or unusable.
				boolean isDBParamsModied=db.modifyDBParams(newPort);
				if(isDBParamsModied){
					log.println("[ ChangeDBPort - main ] DB Params Modified Successfully");
				}else{
					log.println("[ ChangeDBPort - main ] Error while modifying the DB Params");
				}
				
				// The PostgreSQL edits run in order: the conf file first, then the startup script
				// for the current OS.
				if(dbName!=null && dbName.equalsIgnoreCase("postgresql")){
					boolean isPostgreSQLPortSetInConf=db.setPostgreSQLPortInConf(newPort);
					if(isPostgreSQLPortSetInConf){
						log.println("[ ChangeDBPort - main ] PostgreSQL Port set in postgres_ext.conf file");
					}else{
						log.println("[ ChangeDBPort - main ] Error while modifying the port in postgres_ext.conf");
					}
					boolean isPostgreSQLPortSetInStartUp=db.setPostgreSQLPortInStartup(osName,newPort);
					if(isPostgreSQLPortSetInStartUp){
						log.println("[ ChangeDBPort - main ] PostgreSQL Port set in startPostgreSQL.sh(.bat)");
					}else{
						log.println("[ ChangeDBPort - main ] Error while modifying  the port in startPostgreSQL.");
					}
				} 		
				
			}catch (Exception e) {
				// Exceptions from the property update or the edits are logged and main then
				// returns normally.
				log.println("[ ChangeDBPort - main ] Exception while saving the DB configuration. Message = "+e.getMessage());
				e.printStackTrace();
			}				
		}else{
			log.println("[ ChangeDBPort - main ] Usage: ChangeDBPort DBMS_PORT");
			System.exit(2);
		}
	}

}
