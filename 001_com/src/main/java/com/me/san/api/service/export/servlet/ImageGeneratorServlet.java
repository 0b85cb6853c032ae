/*
 * Turns a form-encoded POST body into a PNG document and answers with a JSON status. doPost reads
 * the whole body as UTF-8, and makeQueryMap splits it into decoded parameters. The apiKey
 * parameter is resolved to a user whose name prefixes the file name. The parameters, with
 * contentType forced to base64, go to the image DocumentManager, whose returned path is reported;
 * without an apiKey the reply is built from an empty map.
 */
package com.me.san.api.service.export.servlet;

import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.me.san.api.APIKeyGenerator;
import com.me.san.api.helper.document.DocumentManager;
import com.me.san.api.helper.document.DocumentManagerFactory;
import com.me.san.api.helper.document.DocumentType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * THis chart will get the data from the form parameters and will render in a json format (regular servlet)
 *
 */
public class ImageGeneratorServlet extends HttpServlet
{
	private static final long serialVersionUID = 1L;
	private static Logger out = Logger.getLogger(ImageGeneratorServlet.class.getName());
	
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();  
	
	private APIKeyGenerator apiKeyGenerator = new APIKeyGenerator();

	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

		out.info("ImageGeneratorServlet.doPost] Data Received will start rendering the chart");

		ServletInputStream inputStream = req.getInputStream();

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		byte[] buf = new byte[32];
		int r = 0;
		// Reads in 32-byte chunks until read returns -1, so the whole body is buffered before
		// parsing.
		while (r >= 0) {
			r = inputStream.read(buf);
			if (r >= 0) {
				os.write(buf, 0, r);
			}
		}
		String s = new String(os.toByteArray(), "UTF-8");

		Map<String, Object> dataObjects = makeQueryMap(s);
		String apiKey = (String) dataObjects.get("apiKey");

		Map<String, String> resultMap = new HashMap<>();
		
		if(apiKey != null) {

			Map<String, String> userMap = apiKeyGenerator.getUserDetailsForApiKey(apiKey);

			try {

				String currentUser = null;
				if(userMap != null) {
					currentUser = userMap.get("username");	
				}

				// A missing user map, a missing username or a blank name all reach the FAILURE
				// branch through this exception.
				if(currentUser == null || currentUser.trim().length() <= 0) {
					throw new Exception("User not authenticated");
				}

				// Example: user "admin" and reportName "disk" give "admin_disk.png"; an absent
				// reportName yields "admin_null.png".
				String reportName = currentUser+"_"+(String)dataObjects.get("reportName")+".png";
				// File.getName keeps only the last path component, so a name holding a path
				// separator differs from itself here and is rejected.
				if(!new File(reportName).getName().equals(reportName)) {
					throw new Exception("Invalid report name");
				}
				dataObjects.put("contentType", "base64");

				resp.setContentType("application/json; charset=UTF-8");

				DocumentManager documentManager = DocumentManagerFactory.getDocumentManager(DocumentType.IMAGE, reportName);
				
				String imagePath = documentManager.generateDocument(null, dataObjects, null);

				resultMap.put("status", "SUCCESS");
				resultMap.put("imagePath", imagePath);
				
			}catch(Exception e) {
				e.printStackTrace();
				resultMap.put("status", "FAILURE");
			}	
		}

		
		String responseMapStr = commonServiceHelper.generateResponseByType(null, resultMap);
		out.info("ImageGeneratorServlet.doPost] Response Map :"+responseMapStr);
		
		resp.getWriter().println(responseMapStr);
	}
	private Map<String, Object> makeQueryMap(String query) throws UnsupportedEncodingException {
	    String[] params = query.split("&");
	    Map<String, Object> map = new HashMap<>();
	    for (String param : params)
	    {
	        // Only the text between the first and second '=' becomes the value; an empty body
	        // yields one empty key mapped to an empty string.
	        String [] split = param.split("=");
	        // a parameter without a value maps to an empty string
	        map.put(URLDecoder.decode(split[0], "UTF-8"), split.length > 1 ? URLDecoder.decode(split[1], "UTF-8") : "");
	    }
	    return map;
	}

}
