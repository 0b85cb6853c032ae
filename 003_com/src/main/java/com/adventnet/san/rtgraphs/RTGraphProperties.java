/*
 * Loads a per-vendor graph properties file from the conf directory under PureUtils.rootDir and
 * caches one loaded instance per vendor name in a static map. A missing or unreadable file is
 * logged and leaves the Properties empty, so later lookups return null instead of failing.
 */
package com.adventnet.san.rtgraphs;

import com.adventnet.nms.util.PureUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Logger;

public class RTGraphProperties {
    public static Logger out = Logger.getLogger("com.adventnet.san");
    
    private Properties brocadeProperties=null;
    private String confDir = PureUtils.rootDir + "conf" + File.separator;
    /**
     * Keyed by vendor string. A vendor whose file failed to load is cached anyway, so its file is
     * never read again.
     */
    private static HashMap map = new HashMap();
    private RTGraphProperties(String vendor) {
       
        brocadeProperties= new Properties();
        FileInputStream in = null;
        try{
        	in = new FileInputStream (new File(confDir+vendor+"Graph.properties"));
        	brocadeProperties.load(in);
        }    
        catch(FileNotFoundException fnfe){
        	out.warning(
        	"RTGraphProperties :"+vendor+"Graph.properties:  FILE NOT FOUND "+fnfe.getMessage()); 
        
        }
        catch(IOException ioe){
        	out.warning(
        	"RTGraphProperties :"+vendor+"Graph.properties : IO ERR"+ioe.getMessage());
        }
        finally{
        	if(in!=null){
        		try{
        			in.close();
        		}
        		catch(IOException ce){
        		}
        	}
        }
    }
   
    public static RTGraphProperties getInstance(String vendor) {
     
    			   RTGraphProperties  rtGprops = (RTGraphProperties) map.get(vendor);
    			   if(rtGprops==null){
    					   rtGprops = new RTGraphProperties(vendor);
    					   map.put(vendor, rtGprops);
    			   }
    			   return rtGprops;
    }
     
    public String getBrocadeProperty(String key)
    {
         return brocadeProperties.getProperty(key);
    }

     public Enumeration getBrocadePropertyKeys()
     {
         return brocadeProperties.propertyNames();
     }

    public static void main(String args[]){
    	RTGraphProperties rtprop = RTGraphProperties.getInstance("Brocade");
    	Enumeration e = rtprop.getBrocadePropertyKeys();
    	while(e.hasMoreElements()){
    		String key = (String)e.nextElement();
    		rtprop.getBrocadeProperty(key);
    	}
       }
}
