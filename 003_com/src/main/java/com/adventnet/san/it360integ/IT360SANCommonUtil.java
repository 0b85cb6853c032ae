/*
 * Holds static lookups used by the IT360 integration. getProductInfo reads the product entries in
 * conf/productFeedLoginParams.xml. The other methods query the Alert and OBJECT_SITE_MAPPING
 * tables for one device name. Each query method builds a SelectQueryImpl with a Criteria on a name
 * column and runs it through RelationalAPI on a pooled connection. Each returns a default value
 * when the name is null or blank, when no row matches, or when the query throws.
 */
package com.adventnet.san.it360integ;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.utils.XmlUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class IT360SANCommonUtil {
	
	private static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * Returns host, port, protocol and feedurl from the first product element whose trimmed name
	 * attribute equals productName exactly, matching case. If the file cannot be parsed or no
	 * element matches, the Properties is empty; a matching element without one of these attributes
	 * stores "" for it.
	 */
	public static Properties getProductInfo(String productName)
	{
		Properties prodInfoProps = new Properties();

		String fileName = PureUtils.rootDir + "conf" + File.separator+"productFeedLoginParams.xml";
		Document xmlDoc = XmlUtil.parseAndCreateDocument(fileName, false);
		
		out.info("[IT360SANCommonUtil] xmlDoc: "+xmlDoc);

		if(xmlDoc != null)
		{
		NodeList listOfProducts = xmlDoc.getElementsByTagName("product");

		out.info("Total no of product : " + listOfProducts.getLength());

		for(int i=0; i<listOfProducts.getLength() ; i++)
		{
		Element product = (Element)listOfProducts.item(i);

		String prodName = product.getAttribute("name").trim();
		if(prodName.equals(productName))
		{
		prodInfoProps.setProperty("host", product.getAttribute("host"));
		prodInfoProps.setProperty("port", product.getAttribute("port"));
		prodInfoProps.setProperty("protocol",product.getAttribute("protocol"));
		prodInfoProps.setProperty("feedurl",product.getAttribute("feedurl"));
		break;
		}
		}		    	
		}
		
		out.info("[IT360SANCommonUtil] prodInfoProps: "+prodInfoProps);
		
		return prodInfoProps;
	}
	
	/**
	 * Walks the device's Alert rows and returns the first SEVERITY that is not "5". For rows 5, 5,
	 * 3 it returns "3". If no rows exist or every row is "5", it returns "5". If the query fails
	 * partway, it returns the last severity read.
	 */
	public static String getStatus(String deviceName)
	{
		
		String status = "5";
		String alert = "Alert";
		
		if(deviceName != null && !deviceName.trim().equals("")){
		// Criteria
		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(alert));                   
		selectQuery.addSelectColumn(new Column(alert, "SEVERITY"));
		Criteria cri = new Criteria(new Column(alert, "SOURCE"),deviceName, 0 );
		selectQuery.setCriteria(cri);
		

		// Performing the operations
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;

		ConnectionPool pool = ConnectionPool.getInstance();
		Connection conn = pool.getConnection();
		try{

		ds = relApi.executeQuery(selectQuery,conn);
		while(ds.next())
		{
			// Each row overwrites status, so only the row that breaks the loop, or the last row,
			// decides the result.
			status = ds.getValue("SEVERITY").toString();
			if(!status.equals("5"))
			{
				break;
			}else{
				out.info("[DEBUG]getStatus : SEVERITY :: " + status + " :: deviceName :: "+deviceName);
			}
		}
		}catch(Exception e){e.printStackTrace();}
		finally
		{
		if(ds != null){try{ ds.close(); }catch(SQLException e){e.printStackTrace();}}
		}

		}

		return status;
	}
	
	/**
	 * Returns "0" when the first Alert message mentioning reachability says IP NOT REACHABLE or
	 * UNAVAILABLE, and "1" when it says IP REACHABLE. Rows that mention neither are skipped, and
	 * if none match, the default "1" is kept.
	 */
	public static String getAvailability(String deviceName)
	{
		
		String availability = "1";
		String message = "";
		String alert = "Alert";
		
		String ipnotReachable = "IP NOT REACHABLE";
		String unavailable = "UNAVAILABLE";
		String ipReachable = "IP REACHABLE";
		
		if(deviceName != null && !deviceName.trim().equals("")){
		// Criteria
		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(alert));                   
		selectQuery.addSelectColumn(new Column(alert, "MMESSAGE"));
		Criteria cri = new Criteria(new Column(alert, "SOURCE"),deviceName, 0 );
		selectQuery.setCriteria(cri);
		

		// Performing the operations
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;

		ConnectionPool pool = ConnectionPool.getInstance();
		Connection conn = pool.getConnection();
		try{

		ds = relApi.executeQuery(selectQuery,conn);
		while(ds.next())
		{
			//Checking for IP not reachable or unavailable
			message = ds.getValue("MMESSAGE").toString();
			// Checked before the IP REACHABLE case. The first matching row ends the loop, so row
			// order decides the result when a device has both kinds of message.
			if(message.contains(ipnotReachable) || message.contains(unavailable) )
			{
				availability = "0";
				out.info("IT360SANCommonUtil:availability = 0 as IP NOT REACHABLE or UNAVAILABLE for " + deviceName);
				break;
			}
			else if(message.contains(ipReachable))
			{
				availability = "1";
				out.info("IT360SANCommonUtil:availability = 1 as IP REACHABLE for " + deviceName);
				break;
			}
			else
			{
				out.info("[DEBUG]getStatus : SEVERITY :: " + message + " :: deviceName :: "+deviceName);
			}
		}
		}catch(Exception e){e.printStackTrace();}
		finally
		{
		if(ds != null){try{ ds.close(); }catch(SQLException e){e.printStackTrace();}}
		}

		}

		return availability;

	}

	/**
	 * Counts the Alert rows whose SOURCE equals the device name, using a COUNT over SOURCE.
	 * Returns 0 for a blank name or when the query or number parsing fails.
	 */
	public static int getAlertCountForSource(String deviceName)
	{
		int alertCount = 0;
		String alert = "Alert";

		if(deviceName != null && !deviceName.trim().equals("")){
		// Criteria
		Column column = new Column(alert, "SOURCE");
		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(alert));                   
		selectQuery.addSelectColumn(column.count());
		Criteria cri = new Criteria(new Column(alert, "SOURCE"),deviceName, 0 );
		selectQuery.setCriteria(cri);

		// Performing the operations
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;

		ConnectionPool pool = ConnectionPool.getInstance();
		Connection conn = pool.getConnection();
		try{

		ds = relApi.executeQuery(selectQuery,conn);
		if(ds.next())
		{
			// The count is the single column of the single result row, read by position and parsed
			// from its string form.
			alertCount = Integer.parseInt(ds.getValue(1).toString());
			out.info("[DEBUG]getAlertCountForSource : alertCount :: " + alertCount + " :: deviceName :: " + deviceName);
		}
		
		}catch(Exception e){e.printStackTrace();}
		finally
		{
		if(ds != null){try{ ds.close(); }catch(SQLException e){e.printStackTrace();}}
		}

		}

		return alertCount;
	}
	
	/**
	 * Returns a Properties holding "siteID" from the first OBJECT_SITE_MAPPING row for the device.
	 * It is empty when the name is blank, no row matches, or the query fails.
	 */
	public static Properties getObjectSiteMapping(String deviceName)
	{
		Properties siteMapping = new Properties();
		String objectsitemapping = "OBJECT_SITE_MAPPING";
		
		if(deviceName != null && !deviceName.trim().equals("")){
		// Criteria
		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(objectsitemapping));                   
		selectQuery.addSelectColumn(new Column(objectsitemapping, "SITE_ID"));
		Criteria cri = new Criteria(new Column(objectsitemapping, "DEVICE_NAME"),deviceName, 0 );
		selectQuery.setCriteria(cri);

		// Performing the operations
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;

		ConnectionPool pool = ConnectionPool.getInstance();
		Connection conn = pool.getConnection();
		try{

		ds = relApi.executeQuery(selectQuery,conn);
		
		if(ds.next())
		{
			// Only the first row is read, so a device mapped to several sites yields just one
			// SITE_ID.
			siteMapping.setProperty("siteID", ds.getValue("SITE_ID").toString());
			out.info("[DEBUG]getObjectSiteMappingTable :  deviceName :: " + deviceName + " :: siteMapping :: "+siteMapping);
		}

		}catch(Exception e){e.printStackTrace();}
		finally
		{
		if(ds != null){try{ ds.close(); }catch(SQLException e){e.printStackTrace();}}
		}

		}

		return siteMapping;
	}


}
