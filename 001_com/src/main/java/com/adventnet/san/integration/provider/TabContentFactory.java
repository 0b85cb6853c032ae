/*
 * Maps a provider name to a tab content provider. "VM_TO_LUN_MAP", matched ignoring case, yields a
 * new VMMapContentProvider on each call; any other name, or null, yields null.
 */
package com.adventnet.san.integration.provider;

import com.adventnet.san.integration.provider.models.VMMapContentProvider;

import java.util.logging.Logger;

public class TabContentFactory {
	
	private TabContentFactory() {
		
	}
	
	public static Logger out = Logger.getLogger(TabContentFactory.class.getName());
	
	public static TabContentProvider getProvider(String providerName) {
		out.info("[ TabContentProvider - getProvider ] Provider Name = "+providerName);
		
		TabContentProvider provider = null;
		
		if (providerName != null) {
			if (providerName.equalsIgnoreCase("VM_TO_LUN_MAP")) {
				provider = new VMMapContentProvider();
			}
		}
		
		return provider;
	}
}
