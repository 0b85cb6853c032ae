/*
 * Loads users and API keys from a CSV file under the conf folder into the user store and an
 * in-memory map. storeOpManagerUsers reads the file line by line: plain lines create a missing
 * account through UserConfigAPI, and lines prefixed "apikey#" record a user's key in a static map
 * that getOpmApiKeyMap hands to other code. The map is static, so all instances and calls share
 * it, and entries are only added or overwritten, never removed.
 */
package com.adventnet.san.opm.utils;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.authentication.UserConfigException;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.security.authorization.Coding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class OpManagerHelperImpl implements OpManagerHelper
{
	private static Logger out = Logger.getLogger(OpManagerHelperImpl.class.getName());
	private UserConfigAPI auth=null;
	private static Map<String,String> opmApiKeyMap = new HashMap<String,String>();
	
	public static Map<String, String> getOpmApiKeyMap() {
		return opmApiKeyMap;
	}
	
	public void storeOpManagerUsers() 
	{
		out.info("OpManagerHelperImpl.storeOpManagerUsers] Synching the users ");
		FileReader reader = null;
		// Every "./" in rootDir is replaced, so a root of "/opt/x/./" gives
		// "/opt/x/conf/opmUsers.csv"; a root without "./" is used unchanged as the path.
		String filePath = PureUtils.rootDir.replace("./", "conf/opmUsers.csv");
		BufferedReader bufferedReader = null;
		// Fetched on each call; when null, user lines are still parsed but no account is created.
		auth = (UserConfigAPI)NmsUtil.getAPI("UserConfigAPI");	
		try {
		    File file = new File(filePath);
		    // A missing file is not an error: nothing is read and only the current key map is
		    // logged.
		    if (file.exists())
		    {
		      reader = new FileReader(file);
		      bufferedReader = new BufferedReader(reader);
		      String currentLine = null;

		      while ((currentLine = bufferedReader.readLine()) != null) 
		      {
		    	String[] currArr = null;
		    	if(!currentLine.startsWith("apikey#")) {
		    		currArr = currentLine.split(",");
			    	// A user line with fewer than three fields throws here, which the outer catch
			    	// handles, so the rest of the file is skipped.
			    	String userName = currArr[0];	
					String passWord = currArr[1];
					passWord = Coding.convertFromBase(passWord);
					String role = currArr[2];
					// Any role other than "administrators", in any case, maps to "Users".
					if(role.equalsIgnoreCase("administrators")){
						role = "Admin";
					}else{
						role = "Users";
					}
					try {
						if(auth != null){
							boolean isUserNamePresent = auth.isUserNamePresent(userName, role);
							// Existing users are left as they are, so a changed password in the
							// file is not applied.
							if(!isUserNamePresent){
								auth.createNewAccount(userName, passWord, role);	
							}
						}
					}catch(UserConfigException e) {
						out.info("OpManagerHelperImpl.storeOpManagerUsers] User ConfigException for ::"+userName);
					}				
		    	}else {
		    		// Removes every "apikey#" in the line, not only the leading one.
		    		currentLine = currentLine.replace("apikey#", "");
		    		currArr = currentLine.split(",");
		    		String userName = currArr[0];
		    		String apiKey = currArr[1];
		    		// A later line for the same user overwrites the earlier key.
		    		opmApiKeyMap.put(userName, apiKey);
		    	}
		      }
		    }
		    // Only the user names are logged; the API keys stay out of the log
		    out.info("OpManagerHelperImpl.storeOpManagerUsers] opmApiKeyMap ::"+opmApiKeyMap.keySet());		    
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally {
			try {
				// Closing the BufferedReader also closes the wrapped FileReader, so the second
				// close has no further effect.
				if(bufferedReader != null) {
					bufferedReader.close();
				}
				if(reader != null) {
					reader.close();
				}				
			}catch(IOException ie) {
				ie.printStackTrace();
			}
		}
	}	
}
