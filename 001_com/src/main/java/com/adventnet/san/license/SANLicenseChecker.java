/*
 * Lazily built singleton that reads the disk limit from the license's Topo module once, at
 * construction, and compares it with counts taken from the database. parseLicense stores one
 * parsed number in two static fields. canAddMoreDisk checks one of them against the count of
 * ManagedObject rows of type DISK, and checkLicense checks the other against a joined
 * SanManagedObject count. A value of -1 on either side of a comparison means nothing is known, and
 * the check then allows. Parse problems set licenseParseError instead of throwing, and the IT360
 * flag from the same module is exposed for the expiry policy. isValidLicense separately rejects
 * licenses still carrying NumberOfDevices once update_conf.xml reports version 9.0 or later.
 */
package com.adventnet.san.license;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.san.utils.XmlUtil;
import com.adventnet.tools.prevalent.Wield;

import java.io.File;
import java.sql.Connection;
import java.util.Properties;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SANLicenseChecker {
	
	static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	/**
	 * Limit taken from the license. It stays -1 until parsed, and stays -1 when the value is
	 * "unlimited" or not a number.
	 */
	private static int licSanMO = -1;
	private static int licensedDiskCount = -1;
	private static SANLicenseChecker checker = null;
	private boolean licenseParseError=false;
	private boolean isIT360 = false;
	
	// Make this class as singleton class
	
	private SANLicenseChecker(){
		parseLicense();
	}
	/**
	 * Synchronized so that concurrent first callers build and parse only once. Later calls return
	 * the cached instance without re-reading the license.
	 */
	public  synchronized static SANLicenseChecker getInstance() {
        if (checker == null) {
            checker = new SANLicenseChecker();
        }
        return checker;
    }

	  public  boolean isIT360Enabled(){
		return isIT360;
	}


	public boolean getLicenseParseError(){
		return licenseParseError;
	}

	/**
	 * With a limit of 50, a count of 49 allows and a count of 50 refuses. An unknown limit, or a
	 * count of -1 because no row was read, allows.
	 */
	public boolean canAddMoreDisk() throws Exception{

	    int addedDiskCount  = getCountOfAddedDisks();
	    
	    if(licensedDiskCount==-1 || addedDiskCount==-1)
	    	return true;

	    if (addedDiskCount < licensedDiskCount) {
            return true;
        }

        return false;
	}
	
	/**
	 * Same strict less-than rule as canAddMoreDisk. A count of -1 caused by the swallowed read
	 * error in getCurrSanMO also allows.
	 */
	public boolean checkLicense() throws Exception
	{
        int currSanMO = getCurrSanMO();

        if(licSanMO==-1 || currSanMO==-1)
        	return true;

        if (currSanMO < licSanMO) {
            return true;
        }

        return false;
	}


	/**
	 * The version defaults to 7.0 when update_conf.xml, resolved against the working directory,
	 * has no ProductVersion property, and the last matching property wins. For example, 9.1 with
	 * NumberOfDevices present returns false, while 8.5 or an absent property returns true.
	 */
	public boolean isValidLicense(Wield w) {

		Double currentBuildVersion = 7.0;
		
		
		Document document = XmlUtil.createDocument("."+File.separator+"conf"+File.separator+"update_conf.xml");

    	NodeList nodes = document.getElementsByTagName("property");

    	for (int i = 0; i < nodes.getLength(); i++) {
    	   Node node = nodes.item(i);
    	   // Each property element needs a name attribute, because getNamedItem returns null when
    	   // it is absent.
    	   if(node.getAttributes().getNamedItem("name").getNodeValue().equals("ProductVersion"))
    	   {
    		   currentBuildVersion =  Double.valueOf(node.getAttributes().getNamedItem("value").getNodeValue().trim());
    	   }
    		
    	}
    	
		Properties moduleProp = w.getModuleProperties("Topo");
		String licMO = moduleProp.getProperty("NumberOfDevices");
		
	
		if(currentBuildVersion >=9.0 && licMO!=null)
		{
			return false;
		}
		return true;
		
	}
	/**
	 * Counts ManagedObject rows matching TYPE DISK. The result stays -1 if no row comes back or
	 * reading fails, and the error is only logged.
	 */
	public int getCountOfAddedDisks() throws Exception{
		
		int numberOfDisks = -1;
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));

		selectQuery.addSelectColumn(new Column("ManagedObject", "NAME").count());
		
		Criteria criteria = new Criteria(new Column("ManagedObject", "TYPE"), "DISK",0,false);
		
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		
		DataSet ds = relApi.executeQuery(selectQuery,relApi.getConnection());

		try {
			 
			while(ds.next())
			{
				 // COUNT yields one row, and the loop keeps the last value read.
				 numberOfDisks = (Integer)ds.getValue(1);
			}
			
		}catch(Exception e)
		{
			out.warning("[ SANLicenseChecker - getCountOfAddedDisks ] "
					+ "Exception while fetching the count of number of disks added."
					+ " Message = "+e.getMessage());
			e.printStackTrace();
		 }
		finally	{
			try{
				ds.close();
			}catch(Exception e)
			{
				out.warning("[ SANLicenseChecker - getCountOfAddedDisks ] "
						+ "Exception while closing the Dataset. Message = "+e.getMessage());
				e.printStackTrace();
			}
			
		 }
		
		
		return numberOfDisks;
	}

	/**
	 * Counts SanManagedObject names joined to ManagedObject on NAME, using a connection taken from
	 * the ConnectionPool.
	 */
	private int getCurrSanMO() throws Exception{
		
		out.fine("Getting Current SAN MO Count:: Started");
		SelectQuery selectQuery = new SelectQueryImpl(new Table("SanManagedObject"));

		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME").count());
		String[] colName = {"NAME"};
		Join join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),colName,colName,2);
		selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("ManagedObject", "TYPE"), "HBA",1);
		selectQuery.setCriteria(criteria);
		criteria = new Criteria(new Column("ManagedObject", "PARENTKEY"), "NULL",0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		ConnectionPool pool = ConnectionPool.getInstance();
		Connection conn = pool.getConnection();
		DataSet ds = relApi.executeQuery(selectQuery,conn);

		int currSanMO = -1;
		try {
			 
			while(ds.next())
			{
				 currSanMO = (Integer)ds.getValue(1);
			}
		}catch(Exception e){
		
		}
		finally{
			// A read error is swallowed above, leaving -1, which checkLicense treats as allowed.
			ds.close();
		}
		out.fine("Current MO count updated");
		return currSanMO;
	}

	public int getMaxAllowedDiskCount() {
		return  licensedDiskCount;
	}

	public int getMaxAllowedDeviceCount() {
		return  licSanMO;
	}

	/**
	 * Each failure path sets licenseParseError. The missing-Topo branch does not return, so
	 * parsing carries on whenever module properties are still supplied.
	 */
	public void parseLicense() {
		
		out.fine("Parsing of License file Started");
		Wield wield = null;
		wield = Wield.getInstance();
		if(wield==null)
		{
			out.fine("Wield Instance is NULL: Contact product-support@vendor.example");
			licenseParseError=true;
			return;
		}
		if(wield.isModulePresent("Topo")==false)
		{
			out.fine("Topo Module not present in license file:"+" Contact product-support@vendor.example");
			licenseParseError=true;
		}
		Properties moduleProp = wield.getModuleProperties("Topo");
		if(moduleProp==null)
		{
			out.fine("Topo Module properties are NULL: Contact product-support@vendor.example");
			licenseParseError=true;
			return;
		}
		// The limit is read from NumberOfDisks and feeds both the device limit and the disk limit.
		String licMO = moduleProp.getProperty("NumberOfDisks");
		if(licMO==null)
		{
			out.fine("No property called NumberOfDevices: Contact product-support@vendor.example");
			licenseParseError=true;
			return;
		}
		
		// "unlimited", in any letter case, leaves both limits at -1 but still flags a parse error.
		// A non-numeric value ends the same way.
		if(!licMO.equalsIgnoreCase("unlimited"))	
		{
				try{
					licSanMO = Integer.parseInt(licMO);
					licensedDiskCount = Integer.parseInt(licMO);
					
					}catch(Exception e)
					{
						licenseParseError=true;
					}

		}
		else 
			licenseParseError=true;
		
		String isIT360String = moduleProp.getProperty("IT360");
		// Only the exact lowercase "true" enables IT360, and surrounding spaces make the final
		// equals fail.
		if((isIT360String  != null) && !isIT360String.trim().equals("") && (isIT360String.equals("true")))
		{
	      isIT360 = true;
		}
		out.fine("Parsing of license finished");
	}
	
	
}
