package com.adventnet.san.webclient.utils;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * The default bundle of the web pages (the JSTL and displaytag localization context of web.xml):
 * the pages give keys of the Inventory, Fault, Reports, Common, Admin and Home bundles without
 * naming their bundle; a key is looked up in that order.
 */
public class ClientResources extends ResourceBundle {
    private static final String[] BUNDLES = {"Inventory", "Fault", "Reports", "Common", "Admin", "Home"};

    protected Object handleGetObject(String key) {
        for (int i = 0; i < BUNDLES.length; i++) {
            try {
                return ResourceBundle.getBundle(BUNDLES[i], Locale.getDefault()).getObject(key);
            } catch (MissingResourceException e) {
                // not in this bundle: the next one
            }
        }
        return null;
    }

    public Enumeration<String> getKeys() {
        Set<String> keys = new LinkedHashSet<String>();
        for (int i = 0; i < BUNDLES.length; i++) {
            keys.addAll(ResourceBundle.getBundle(BUNDLES[i], Locale.getDefault()).keySet());
        }
        return Collections.enumeration(keys);
    }
}
