/*
 * Fetches the VM-to-LUN map of the ESX host named by the managed-object name, as a JSON array from
 * VMToLUNMapAPI with fixed arguments 0, 1000 and true. On any exception it logs a warning and
 * returns null.
 */
package com.adventnet.san.integration.provider.models;

import com.me.san.api.data.VMToLUNMapAPI;

import java.util.logging.Logger;

import org.json.JSONArray;

public class VMMapContentProvider extends AbstractTabContentProvider {
	
			
	public static Logger out = Logger.getLogger(VMMapContentProvider.class.getName());
	
	public JSONArray fetchContent(String moName) {
		out.info("[ VMMapContentProvider - fetchContent ] MO Name = "+moName);
		
		JSONArray vmToLUNMapArr = null;
		try {
			vmToLUNMapArr = VMToLUNMapAPI.getESXToLUNMap(moName, 0, 1000,true);
			
		} catch (Exception e) {
			out.warning("[ VMMapContentProvider - fetchContent ] Exception while fetching VM to LUN Map for ESX = "+moName+". Message = "+e.getMessage());
			e.printStackTrace();
		}
		
		return vmToLUNMapArr;
	}

}
