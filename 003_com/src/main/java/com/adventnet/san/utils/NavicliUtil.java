package com.adventnet.san.utils;

import com.me.san.cli.local.ProcessStreamThread;
import com.adventnet.security.authorization.Coding;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
* Utility class to get the output of NaviCli from the local or remote server.
*/
public class NavicliUtil
{
	public static Logger out = Logger.getLogger("com.adventnet.san.utils.NavicliUtil");
	
	/**
	* Timed process waiting thread. Initially it sleeps for the timeoutVal time, and 
	* then kills the process if it is still running.
	*/
	public static class MonitorProcess extends Thread
	{
		public MonitorProcess(int tOut, Process p)
		{
			timeoutVal	=	tOut;
			processVal	=	p;
		}
		
		public void run()   
		{  
			out.finest("Wait for "+timeoutVal+" for NaviCLI to complete"); 
			try 
			{   
				sleep(timeoutVal);
				out.finest("Wait"+timeoutVal+"Secs OVER. Kill process if running" );  
				processVal.destroy();
			} 
			catch(Exception e)  
			{   
				out.warning(e.getMessage());
				out.throwing("NaviCliUtil", e.getMessage() , e);
			}  
		}  
		public	int	timeoutVal	=	20000;  // Timeout For waiting 
		public	Process processVal	=	null;//Process
	}
	
	/**
	* Runs the command and, when the output offers to accept and store the certificate, answers with option "2".
	* The process is killed by a timeout thread if it is still running after the timeout.
	*
	*@param  cmd Command to getall information
	*@param  timeout Timeout value.
	*@return respString The output read from the process.
	*/
	
	public static String acceptCertificate(String cmd, int timeout) throws Exception
	{
		String	respString	=	null;
		Process p	=	null;
		InputStream is	=	null;
		OutputStream os	=	null;
		StringBuffer sb	=	new StringBuffer();
		try
		{
			p	=	Runtime.getRuntime().exec(cmd);
			new ProcessStreamThread(p.getErrorStream()).start();
			MonitorProcess mp	=	new MonitorProcess(timeout, p);
			mp.start();
	
			is	=	p.getInputStream();
			byte[] barr	=	new byte[256];
			int b	=	-1;
			boolean choiceSent	=	false;
			while((b=is.read(barr))	!=	-1)
			{
				sb.append(new String(barr,0,b));
				if((sb.indexOf("Accept and store")	!=	-1) && (!choiceSent))
				{
					os	=	p.getOutputStream();
					os.write(("2"+System.getProperty("line.separator")).getBytes());
					os.flush();
					choiceSent	=	true;
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ NaviCliUtil - acceptCertificate ] Exception while accepting the certificate. Message = " + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			if ( is != null )
			{
				try 
				{
					is.close();
				}
				catch ( Exception e )
				{
					out.warning("[ NaviCliUtil - acceptCertificate ] Exception while closing the InputStream. Message = " + e.getMessage());
					e.printStackTrace();
				}
			}
			if ( os != null )
			{
				try 
				{
					os.close();
				}
				catch ( Exception e )
				{
					out.warning("[ NaviCliUtil - acceptCertificate ] Exception while closing the OutputStream. Message = " + e.getMessage());
					e.printStackTrace();
				}
			}
		}
		respString	=	sb.toString();
		return respString;
	}
	/**
	 * This method checks whether the response string received from the server is valid or not. 
	 * @param cmd Command to be given to the server so as to get the output in proper format.
	 * @param timeout	Timeout value for the response
	 * @param respString	Response of the local information
	 * @return boolean	Return true if valid response is received. 
	 */
	public static boolean isValidGetAllResponse(String cmd, int timeout, String respString)
	{
		boolean isValidResp	=	false;
		String	invalidCertError	=	"Unable to validate the identity of the server.  There are issues with the certificate presented";
		String	acceptCertCmd	=	"[2] Accept and store";
		String	getAllValidResponse	=	"array";
		if( respString != null ){
			if ( respString.indexOf(invalidCertError) != -1 ) //No I18N
			{
				//Certificate the error. Check whether options will provide to accept the certificate. 
				if ( respString.indexOf(acceptCertCmd) != -1 ) //No I18N
				{
					String	response	=	null; //No I18N
					try
					{
						//Accept the certificate so as to re-initiate the call.
						response	=	acceptCertificate(cmd, timeout);
					}
					catch(Exception e)
					{
						out.warning("[ NaviCliUtil - isValidGetAllResponse ] Exception while accepting the certificate. Message = " + e.getMessage());
						e.printStackTrace();
					}
					//You have to check for valid response and return a boolean. You have already selected to install the certificate. So you recurse
					isValidResp	=	isValidGetAllResponse(cmd, timeout, response);
				}
				else
				{
					out.warning("[ NaviCliUtil - isValidGetAllResponse ] Certificate Exception and the option to install the certificate has been modified. Error Message = " + respString); //No I18N
				}
			}
			else if ( respString.toLowerCase().indexOf(getAllValidResponse) != -1 )
			{
				isValidResp	=	true;
			}
		}
		else
		{
			out.warning("Even Array Information not available :  Error Response");
		}
		return isValidResp;
	}

	/**
	* This method first tries to get the response of the command from the remote host, and if no response
	* is obtained there, runs the command locally.
	*
	*@param  cmd Command to getall information.
	*@param  remoteHost Remote host to connect to.
	*@param  remotePort Remote port to connect to.
	*@param  timeout Timeout value.
	*@return resp Return response string of <b>getall</b>, or null if neither access gave a response.
	*/
	
	public static String getNavicliResponse(String cmd, String remoteHost, int remotePort, int timeout)
	{
		String	resp	=	null;
		
		try
		{
			out.info("Trying Remote NaviCli access");
			resp	=	getRemoteInfo(cmd, remoteHost, remotePort, timeout);
		}
		catch(Exception e)
		{
			out.warning("Exception in getRemoteInfo : "+e.getMessage());
			out.throwing("Exception in getRemoteInfo : ", e.getMessage(), e);
		}
		try
		{
			 if(resp	==	null)
			 {
			 	out.info("Trying Local NaviCli access");
				resp	=	getLocalInfo(cmd, timeout);
			 }
		}
		catch(Exception e)
		{
			out.warning("Exception in getLocalInfo : "+e.getMessage());
			out.throwing("Exception in getLocalInfo : ", e.getMessage(), e);
		}
		return	resp;
	}
	
	
	public static String getRemoteInfo(String cmd,	String remoteHost, int  port,	int	timeout)	throws	Exception
	{
		out.fine("getRemoteInfo :cmd ="+cmd+"remoteHost ="+remoteHost+ "remotePort ="+port + "timeout ="+timeout);
		NavicliTcpUtil naviTcp	=	new NavicliTcpUtil(remoteHost, port, timeout);
		try
		{
		byte[] cmdBytes	=	cmd.getBytes();
		naviTcp.write(cmdBytes, cmdBytes.length);
		out.finest(" WRITE OVER ");
		
		byte[] rspBytes	=	naviTcp.read();
		out.finest(" READ OVER");
		
		String	resp	=	new String(rspBytes);
		out.finest(" RESP ="+resp);
	
		return resp;
		}
		finally
		{
			naviTcp.close();
		}
	}
	
	/**
	* This method runs the command locally and returns <i>String</i> containing its standard output.
	* Even if the NaviCli locks, the process is killed after the timeout thread finishes waiting.
	*
	*@param  cmd Command to getall information.
	*@param  timeout Timeout value.
	*@return respString Return response string of <b>getall</b>.
	*/
	public static String getLocalInfo(String cmd, int  timeout)	throws	Exception
	{

		Process p=null; //Process Object
		String	respString=null; // Response String 
		String[]	responses	=	null;
		ArrayList	resultList	=	new ArrayList();
		InputStream is	=	null;  // Inputstream for standard output
		out.finest("Before Excecuting :"+cmd);
		out.finest("ENVIRONMENT PATH :"+System.getProperty("java.library.path"));
		p=Runtime.getRuntime().exec(cmd);
		new ProcessStreamThread(p.getErrorStream()).start();
		out.finest(" Excecuted  "+cmd);
		
		
		MonitorProcess mp	=	new MonitorProcess(timeout, p);
		mp.start();
		
		
		out.finest("Reading from STDOUT");
		is=p.getInputStream();
		
		//Reading the response
		int b	=	-1;
		StringBuffer sb	=	new StringBuffer();
		try
		{
			while((b=is.read())	!=	-1)
			{
				sb.append((char)b);
			}
		}
		finally
		{
			try
			{
				p.getOutputStream().close();
			}
			finally
			{
				is.close();
			}
		}
		respString	=	sb.toString();
		out.finest(" RESULT ="+respString);
		
		return	respString;
	}


	/**
	* This method runs the command locally and validates the response by checking for the existance of <i>String
	* checkString</i> in it. If the response is valid, it will return <i>String</i> containing the
	* response, else will return <i>null</i>.
	*
	*@param  command Command to getall information.
	*@param  checkString String expected in a valid response.
	*@param  timeout Timeout value.
	*@return resp Return response string if it is valid, else null.
	*/
	
	public static String getUnitResponse( String	command,
											String 	checkString,
											String opstorProxyIP,
											String opstorProxyPort,
											int timeout
										)
	{
		String	resp	=	null;
		try
		{
			resp	=	getLocalInfo(command, timeout);
			if(resp	!=	null)
			{
				if ( resp.indexOf(checkString) != -1 )
				{
					return	resp;
				}
			}
		}
		catch ( Exception e )
		{
			out.warning(e.getMessage());
			out.throwing("NaviCliUtil", e.getMessage() , e);
		}
		try
		{
			out.warning("Invalid Response For : " + Coding.convertToNewBase(command) + " Check String: " + checkString + " Not Found");
		}
		catch ( Exception e )
		{
			out.warning("[ NaviCliUtil - getUnitResponse ] Exception while decrypting username, password, commandpart. Message =" + e.getMessage());
			e.printStackTrace();
		}
		out.finest("Invalid Response : " + resp);
		return null;
	}
	
	/**
	* Method to check whether NaviCli is present in PATH or not.
	* Returns true if NaviCli is present in PATH or else false
	*/
	
	public	static boolean	isNavicliExistsInPath(int timeout) throws Exception
	{
		boolean	exists = true;
		InputStream is	=	null;
		try
		{
			String[] cmdArr	=	{"navicli"};
			Process p	=	Runtime.getRuntime().exec(cmdArr);
			new ProcessStreamThread(p.getErrorStream()).start();
			MonitorProcess mp	=	new MonitorProcess(timeout, p);
			mp.start();
			is	=	p.getInputStream();

			//Reading the response
			int b	=	-1;
			StringBuffer sb	=	new StringBuffer();
			while((b=is.read())	!=	-1)
			{
				sb.append((char)b);
			}
			String resp	=	sb.toString();
			if((resp.indexOf("command not found")	!=	-1)	||	(resp.indexOf("not recognized as an internal or external command")	!=	-1))
			{
				exists = false;
			}
			
			
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			exists = false;
		}
		finally
		{
			if ( is != null )
			{
				is.close();
			}
		}
		
		return exists;
	}
	
	/**
	* Method to check whether NaviSecCli is present in PATH or not.
	* Returns true if NaviSecCli is present in PATH or else false
	*/
	
	public	static boolean	isNaviSecureCliExistsInPath(int timeout) throws Exception
	{
		boolean	exists = true;
		InputStream is	=	null;
		try
		{
			String[] cmdArr	=	{"naviseccli"};
			Process p	=	Runtime.getRuntime().exec(cmdArr);
			new ProcessStreamThread(p.getErrorStream()).start();
			MonitorProcess mp	=	new MonitorProcess(timeout, p);
			mp.start();
			is	=	p.getInputStream();

			//Reading the response
			int b	=	-1;
			StringBuffer sb	=	new StringBuffer();
			while((b=is.read())	!=	-1)
			{
				sb.append((char)b);
			}
			String resp	=	sb.toString();
			if((resp.indexOf("command not found")	!=	-1)	||	(resp.indexOf("not recognized as an internal or external command")	!=	-1))
			{
				exists = false;
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			exists = false;
		}
		finally
		{
			if ( is != null )
			{
				is.close();
			}
		}
		
		return exists;
	}

	public static void main(String[] args) throws	Exception
	{
		System.out.println(" Logget ="+out);
		out.getHandlers();
		System.out.println("GET LOG ALL="+out.getLevel());
		String	resp	=	getNavicliResponse("navicli -h 203.0.113.10 -f output.txt getall \r", args[0], Integer.parseInt(args[1]),30000);
		System.out.println(" RESP ="+resp);
		if(resp	!=	null)
		{
			NavicliInfo naviInfo	=	new NavicliInfo();
			naviInfo.parseGetAllResponse(resp);
		}
	}
	
}
