/*
 * A Tomcat valve that rewrites request parameters before later valves see them. For each regex key
 * in checkMap, every match in a parameter name or value is replaced by that key's replacement
 * text. Quotes, the backtick and angle brackets become HTML character references; the script
 * patterns keep their words but encode one character, such as a dot or an opening parenthesis.
 * invoke performs the rewrite and then passes the request on.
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

public class TaintFilterValve extends RequestFilterValve
{
	/**
	 * Keys are regular expressions and values are replaceAll templates, so $1 and $2 reinsert
	 * captured groups; "document.cookie" becomes "document&#46;&#99;ookie". A HashMap has no fixed
	 * order, so a later pattern may see text already rewritten by an earlier one.
	 */
	public static HashMap checkMap = new HashMap();
	static Logger out = Logger.getLogger("com.adventnet.san.tomcatagent.ver5.valve");

	static
	{
		out.info("Tomcat Valve Started...");
		checkMap.put("\"", "&quot;");		
		checkMap.put("'", "&#39;");		
		checkMap.put("`", "&#96;");		
		checkMap.put("<", "&lt;");
		checkMap.put(">", "&gt;");
		checkMap.put("document(.*)\\.(.*)cookie", "document$1&#46;$2&#99;ookie");		
		checkMap.put("eval(\\s*)\\(", "eval&#40;");		
		checkMap.put("setTimeout(\\s*)\\(", "setTimeout$1&#40;");		
		checkMap.put("setInterval(\\s*)\\(", "setInterval$1&#40;");		
		checkMap.put("execScript(\\s*)\\(", "execScript$1&#40;");		
		checkMap.put("javascript:", "javascript&#58;");		
		checkMap.put("alert(\\s*)\\(", "alert$1&#40;");		
	}

	/**
	 * Check for the parameter values from a request for potential taint-enabled characters and replace them with encoded characters
	 * @param request
	 * @param response
	 */
    public void invoke(Request request, Response response) throws IOException, ServletException 
	{
		// Both paths forward to the next valve; only the rewrite depends on the request and
		// response types.
		if(request instanceof HttpServletRequest && response instanceof HttpServletResponse) {
			checkAndReplaceParameters(request);
            getNext().invoke(request, response);
			return;
        }
        getNext().invoke(request, response);
        return;
    }
	private void checkAndReplaceParameters(Request request) {
		ParameterMap paramMap = (ParameterMap) ((HttpServletRequest)request).getParameterMap();
		// Catalina locks the parameter map after parsing and rejects changes. The lock is lifted
		// here and restored in finally, even when the rewrite throws.
		paramMap.setLocked(false);
		try{
			ArrayList tobeRemoved = new ArrayList();
			Iterator keyItr = checkMap.keySet().iterator(); 
			while(keyItr.hasNext())
			{
				String checkMapKey = (String)keyItr.next();
				Pattern r = Pattern.compile(checkMapKey);
				// iterate over a copy, as renamed parameters are added to the map inside the loop
				Iterator paramItr = new ArrayList(paramMap.keySet()).iterator();
				while(paramItr.hasNext()) {
					String paramName = (String)paramItr.next();
					String[] values = ((HttpServletRequest)request).getParameterValues(paramName);
					boolean nameMatch = false;
					String changedName = paramName;
					synchronized (r) {
						nameMatch = r.matcher(paramName).find();
					}
					// A matching name is re-added under its rewritten form with the same values
					// array, and the original name is queued for removal.
					if(nameMatch){
						synchronized (r) {
							changedName = r.matcher(paramName).replaceAll((String)checkMap.get(checkMapKey));
						}
						request.addParameter(changedName, values);
						tobeRemoved.add(paramName);
					}
					// Rewritten values are written back into the array that getParameterValues
					// returned.
					if(values != null){
						for (int i = 0; i < values.length; i++) { 
							String paramValue = values[i];
							String changedValue = paramValue;
							boolean valueMatch = false;
							synchronized (r) {
								valueMatch = r.matcher(paramValue).find();
							}
							if(valueMatch)
							{
								synchronized (r) {
									changedValue = r.matcher(paramValue).replaceAll((String)checkMap.get(checkMapKey));
								}
								values[i]=changedValue;
							}
							
						}
					}
					
				}
				// Removal waits until the parameter loop for this key has finished, so the map is
				// never changed while its names are being walked.
				for (int i = 0; i < tobeRemoved.size(); i++) { 
					try{
						out.info("==>To be removed from the request :"+tobeRemoved.get(i));
						paramMap.remove(tobeRemoved.get(i));
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			paramMap.setLocked(true);
		}
	}
	
}
