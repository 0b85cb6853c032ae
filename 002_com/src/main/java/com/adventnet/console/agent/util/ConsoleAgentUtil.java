/*
 * Static helpers for the console agent: they decide whether this process is the IAM server, match
 * request URIs and query strings against configured pattern lists, URL-encode values, turn DOM
 * elements and key=value strings into text or Properties, and print log lines to standard output.
 * The out overloads all end in out(Level, String), which writes one prefixed line, and they share
 * the class lock, so writes from concurrent threads are not interleaved between these calls.
 */
package com.adventnet.console.agent.util;

import com.adventnet.console.common.AgentRequestConstants;

import java.io.BufferedWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

public class ConsoleAgentUtil implements AgentRequestConstants {
	
	 private static Logger logger = Logger.getLogger("CONSOLE-AGENT");
	 
	 private static String ipPtr = "^[\\d]{1,3}\\.[\\d]{1,3}\\.[\\d]{1,3}\\.[\\d]{1,3}$";
	 
	 private static Pattern logPtr = Pattern.compile("\\{(\\d)\\}");
	 
	 private static final String ENCODE_SCHEME = "UTF-8";

	/**
	 * True only when both properties are set and are equal strings.
	 */
	public static boolean isIAMServer() {		
		String iamAgent = System.getProperty("iam.agent");
		String iamServer = System.getProperty("iam.server");
		
		return (iamServer != null && iamAgent != null && iamServer.equals(iamAgent));
	}
	
	/**
	 * The literal text "null" counts as invalid, the same as null or empty.
	 */
	public static boolean isValid(String str) {
    	return (str != null && !str.equals("null") && !str.equals(""));
    }
	
	/**
	 * Entries from the comma list are tried in order and the first hit wins: "*" matches anything,
	 * otherwise exact equality or a full-string regex match. A malformed entry throws
	 * PatternSyntaxException, and a null uri throws unless an earlier entry is "*".
	 */
	public static boolean isUriMatches(String patterns,String uri)
	{
		logger.log(Level.FINE, "The patterns {0} matched with the incoming uri {1}",new Object[]{patterns,uri});
		
		if(patterns == null || patterns.equals("") ) 
		{
			logger.log(Level.FINE,"returning false as the pattern is null");
			return false;
		}
		
		String  [] urls = patterns.split(",");
		
		for (int i = 0; i < urls.length; i++) {
			String url = urls[i]; 
			
			if(url.equals("")){
				continue;
			}
			
			if((url.equals("*"))|| (uri.equals(url)) || (Pattern.matches(url,uri)) )
			{
				logger.log(Level.FINE,"returning true as the patterns ({0}) matched",url);
				return true;
			} 
		}
		logger.log(Level.FINE,"returning false as nothing is matched");
		
		return false;
	}
	
	/**
	 * True as soon as any entry equals a whole query pair; "a=b=c" is cut to "a=b", so it matches
	 * the query "x=1&a=b".
	 */
	public static boolean isParamMatches(String patterns,String queryString)
	{
		logger.log(Level.FINE, "The patterns {0} matched with the incoming querystring {1}",new Object[]{patterns,queryString});
		
		if(!isValid(patterns) || !isValid(queryString)) 
		{return false;}
		
		String  [] params = patterns.split(",");
	
		for (int i =0;i<params.length ; i++)
		{
			String param = params[i];
			String [] paramPair = param.split("=");
			// Each entry is "name=value" and must equal one '&'-separated pair of the query
			// string. An entry without '=' throws
			// ArrayIndexOutOfBoundsException.
			String expected = paramPair[0] + "=" + paramPair[1];
			String [] queryPairs = queryString.split("&");
			for (int j = 0; j < queryPairs.length; j++) {
				if(queryPairs[j].equals(expected)){
					return true;
				}
			}
		}
		
		logger.log(Level.FINE,"returning false as nothing is matched");
		
		return false;
	}
	
	/**
	 * Falls back to returning the input unchanged if the encoding is rejected.
	 */
	public static String encode(String value) {
		try {
			return URLEncoder.encode(value, ENCODE_SCHEME);
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		return value;
	}
	
   /**
    * Serializes the element and its subtree as indented XML declared as ISO-8859-1.
    */
   public static String transformXML2String(Element root) throws Exception {
        StringWriter strWriter = new StringWriter();
        BufferedWriter writer = new BufferedWriter(strWriter);
        String encoding = "ISO-8859-1";
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        DOMSource source = new DOMSource(root);
        StreamResult result = new StreamResult(writer);
        Properties prop = new Properties();
        prop.put("indent", "yes");
        prop.put("encoding", encoding);
        prop.put("method", "xml");
        transformer.setOutputProperties(prop);
        transformer.transform(source, result);
        return strWriter.toString();
    }
   	
   /**
    * Null input gives empty Properties; "a=1&b&c=2=3" yields a=1 and c=2, because "b" has no '='
    * and parts after the second '=' are dropped.
    */
   public static Properties getProperties(String properties)
   {
   		Properties prop = new Properties();
   		if(properties!= null)
   		{
		    String [] property = properties.split("&");
		    for(int i=0;i<property.length;i++)
		    {
		    	String [] entry = property[i].split("=");
		    	if(entry.length >1){
		    		prop.setProperty(entry[0], entry[1]);
		    	}
		    }
   		}
   		return prop;	
   		
   }
   
   /**
    * Each '&' part of confParams only has to appear somewhere in queryParams as a substring, so
    * "id=1" is found in "pid=12". No configured params means no constraint (true), while
    * configured params with an empty query give false.
    */
   public static boolean checkQueryString(String confParams, String queryParams) {
		if(confParams != null && !"".equals(confParams)){
			if(queryParams != null && !"".equals(queryParams)){
				String[] cParams = confParams.split("&");
				for(int i=0; i<cParams.length; i++){
					if(queryParams.indexOf(cParams[i])<0){
						return false;
					}
				}
				return true;
			} else {
				logger.log(Level.FINE, "Query params are either null or empty.");
				return false;
			}
		}
		logger.log(Level.FINE, "Conf params are either null or empty.");
		return true;
	}
	
   /**
    * A null hostName throws NullPointerException.
    */
   public static boolean isIP(String hostName) {
	   return hostName.matches(ipPtr);
   }

   /**
    * A single null param becomes the text "null" through String.valueOf in the array overload.
    */
   public synchronized static void out(Level lvl, String msg, Object param) 
   {
	   out(lvl, msg, new Object[]{param});
   }
   
   public synchronized static void out(Level lvl, String msg, Object []params) 
   {
	   StringBuffer sb = new StringBuffer();
	   // Only single-digit placeholders {0} to {9} are matched, and an index beyond params stays
	   // as "{n}". Values are quoted before appendReplacement, so a '$' or '\' in them appears
	   // literally.
	   Matcher m = logPtr.matcher(msg);
	   while(m.find()) 
	   {
		   //got token
		   int idx = -1;
		   idx = Integer.parseInt(m.group(1));
		   m.appendReplacement(sb, Matcher.quoteReplacement((idx < params.length)? String.valueOf(params[idx]): ("{"+idx+"}")));
	   }
	   m.appendTail(sb);
	   out(lvl, sb.toString());
   }
   
   /**
    * Prints every call whatever the level, for example "[CONSOLE-AGENT]|[FINE]: started".
    */
   public synchronized static void out(Level lvl, String msg) 
   {
        System.out.println("[CONSOLE-AGENT]|["+lvl.getName()+"]: "+msg);
   }        
   
   /**
    * The prefix goes to System.out without a newline, but printStackTrace() writes the trace to
    * System.err, so the two can appear apart.
    */
   public synchronized static void out(String msg, Throwable th) 
   {
        System.out.println("[CONSOLE-AGENT]:"+msg+":"+th.toString()+" - "+th.getMessage());
        System.out.print("[CONSOLE-AGENT]:");
        th.printStackTrace();
   }
   
   /**
    * Expects iam.server as "host:port": "localhost:8080" gives 8080. A missing property throws
    * NullPointerException, and a value with no colon throws ArrayIndexOutOfBoundsException.
    */
   public static int getConsolePort()
   {
		String iamServer =  System.getProperty("iam.server");
	    String [] portNumber = iamServer.split(":");
	    String iamPort = portNumber[1];
	    
	    return Integer.parseInt(iamPort);
   }   
}
