/*
 * Rewrites request parameter names and values in place before handing the request to the next
 * valve in the Tomcat pipeline. A static table maps regular expressions to replacement strings,
 * mostly turning quote and angle characters and script-call patterns into HTML character
 * references. For each request, the valve unlocks the parameter map and applies every rule to
 * every name and value. It then removes the names that a rule changed and relocks the map before
 * the next valve runs.
 */
package com.adventnet.san.tomcatagent.ver5.valve;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.connector.Request;
import org.apache.catalina.connector.Response;
import org.apache.catalina.util.ParameterMap;
import org.apache.catalina.valves.RequestFilterValve;

/*
 * class TaintFilterValve implements the valve, that does the actual request filterring.
 * 
 * configurations in server.xml:
 * Add the below lines in the server.xml
 * 
 * <Host name="localhost" debug="0" appBase="webapps" unpackWARs="true"
 * ...
            <valve className="com.adventnet.san.tomcatagent.ver5.valve.TaintFilterValve" />
    	</Host>
 *  
 */
public class TaintFilterValve extends RequestFilterValve{
    /**
     * Keys are regex patterns and values are replaceAll replacement strings with $n group
     * references; since this is a HashMap, the order in which the rules run is not fixed.
     */
    public static HashMap checkMap = new java.util.HashMap();
	static Logger out = Logger.getLogger("com.adventnet.san.tomcatagent.ver5.valve");
	
	static {
		out.info("Tomcat Valve Started...");
		checkMap.put("\"", "&quot;");
		checkMap.put("'", "&#39;");
		checkMap.put("`", "&#96;");
		checkMap.put("<", "&lt;");
		checkMap.put(">", "&gt;");
		// For example, "document.cookie" leaves $1 and $2 empty and becomes
		// "document&#46;&#99;ookie".
		checkMap.put("document(.*)\\.(.*)cookie", "document$1&#46;$2&#99;ookie");
		checkMap.put("eval(\\s*)\\(", "eval&#40;");
		// For example, "setTimeout (x)" becomes "setTimeout &#40;x)". The eval rule has no $1, so
		// "eval (x)" becomes "eval&#40;x)".
		checkMap.put("setTimeout(\\s*)\\(", "setTimeout$1&#40;");
		checkMap.put("setInterval(\\s*)\\(", "setInterval$1&#40;");
		checkMap.put("execScript(\\s*)\\(", "execScript$1&#40;");
		checkMap.put("javascript:", "javascript&#58;");
		checkMap.put("alert(\\s*)\\(", "alert$1&#40;");
		// Matches text holding "class" or "Class" before a dot, before a quote and closing
		// bracket, or before an open bracket. Because of the leading ".*" alternative and the
		// trailing ".*", "x.class.y" is matched from start to end and replaced by the empty
		// string.
		checkMap.put("(.*\\.|^|.*|\\[('|\"))(c|C)lass(\\.|('|\")]|\\[).*", "");
	}
	
	public TaintFilterValve() {
    }

	/**
	 * main method where the processing part takes place
	 */
    public void invoke(Request request, Response response) throws IOException, ServletException {
    	if(request instanceof HttpServletRequest && response instanceof HttpServletResponse) {
            this.checkAndReplaceParameters(request);
            this.getNext().invoke(request, response);
        } else {
            this.getNext().invoke(request, response);
        }
    }
    
    /**
     * This method is to alter the parameter map of the http servlet request
     * @param request : http servlet request to be filtered
     */
    private void checkAndReplaceParameters(Request request) {
	        ParameterMap paramMap = (ParameterMap) ((HttpServletRequest)request).getParameterMap();
	        // ParameterMap rejects changes while locked, so it is unlocked here for addParameter
	        // and remove; the finally block relocks it even when a rule throws.
	        paramMap.setLocked(false);
	        try {
		        // Collects the original names whose rewritten form was added. It fills across all
		        // rules and is never cleared, so each removal pass below also removes names from
		        // earlier rules again.
		        ArrayList tobeRemoved = new ArrayList();
		    	Iterator keyItr = checkMap.keySet().iterator();
		    	while(keyItr.hasNext())
		    	{
	    			String checkMapKey = (String) keyItr.next();
		    		Pattern r = Pattern.compile(checkMapKey);
		    		Iterator paramItr = paramMap.keySet().iterator();
		    		while (paramItr.hasNext()) {
		                String paramName = (String)paramItr.next();
		                String[] values = ((HttpServletRequest)request).getParameterValues(paramName);
		                String changedName = paramName;
		                synchronized(r) {
		                	if (r.matcher(paramName).find()) {
			                	changedName = r.matcher(paramName).replaceAll((String) checkMap.get(checkMapKey));
			                	request.addParameter(changedName, values);
			                	tobeRemoved.add(paramName);
			                }	
		                }
		                if(values != null) {
			                    for (int i = 0; i < values.length; i++) {
			                        String paramValue = values[i];
			                        String changedValue = paramValue;
			                        synchronized(r){
			                        	if(r.matcher(paramValue).find()) {
			                            	changedValue = r.matcher(paramValue).replaceAll((String) checkMap.get(checkMapKey));
			                              	values[i] = changedValue;
			                            }
			                    	}
				            }
		                }
		            }
		        // Old names are removed only after the key-set scan for this rule ends. A failure
		        // on one name is printed and the remaining names are still removed.
		        for(int i=0;i<tobeRemoved.size();i++)
		        {
		    		try{
		    			out.info("==>To be removed from the request :"+tobeRemoved.get(i));
		    			paramMap.remove(tobeRemoved.get(i));
		    		}
		    		catch(Exception e)
		    		{
		    			e.printStackTrace();
		    		}
		        }
	    	}
	    } catch (Exception e) {
	    	// Any failure stops filtering for the remaining rules, but invoke still passes the
	    	// request on to the next valve with whatever changes were already made.
	    	e.printStackTrace();
	    } finally	{
	    	 paramMap.setLocked(true);
	    }
	}
    
}
