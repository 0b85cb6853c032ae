package com.adventnet.san.webclient.common;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 *
 * Prepares the port list, graph OID properties and SNMP details for the real time graphs page.
 */

public class RTGraphAction extends CommonAction { //NO I18N

	static Logger out = Logger.getLogger("com.adventnet.san"); //NO I18N

	/**
	 * Called by struts framework
	 *
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		//Populates the common requests, Don't remove
		super.execute(mapping, form, request, response);

		//Sending attributes to JSP
		request.setAttribute("selTab", "rtgraphs"); //NO I18N
		request.setAttribute("exportPdf", "false"); //NO I18N

		String portName = request.getParameter("name");
		String portDisName = portName;
		String parentDevice = request.getParameter("parentDevice");

		String vendor = request.getParameter("vendor");

		//STEP1:: Getting all the FC switch ports

		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject")); // NO I18N
		selectQuery.addSelectColumn(new Column("ManagedObject", "NAME")); // NO I18N
		selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS")); // NO I18N
		selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_ID")); // NO I18N
		selectQuery.addSelectColumn(new Column("ManagedObject", "PARENTKEY")); // NO I18N

		Join join1 = new Join(new Table("ManagedObject"), new Table("SanManagedObject"), new String[] {"NAME"}, new String[] {"NAME"}, 2); // NO I18N
		selectQuery.addJoin(join1);// NO I18N

		Criteria cr = new Criteria(new Column("ManagedObject", "TYPE"), "FCSwitchPort", 0);
		selectQuery.setCriteria(cr);//NO I18N

		ClientStore.printSql(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

		List portList = new ArrayList();
		List portNames = new ArrayList();
		try {
			// Only the first row may default portName, parentDevice and vendor, and only this
			// branch stores DEVICE_ID; the loop below omits it. A request without a port name
			// therefore shows the first port returned. With no rows at all, portName and
			// parentDevice stay null.
			if (ds.next()) {
				Properties portProps = new Properties();
				String name = (String) ds.getValue(1); // portname
				String pname = (String) ds.getValue(4); // Switchname(DeviceName)
				// Runs one extra query per row. Yields "" when the switch has no ProductInfo row
				// or the query fails.
				String ven = getVendor(pname);
				//Defaulting to the first port when none was requested
				if (portName == null) {
					portName = name;
					parentDevice = pname;
				}
				// vendor falls back to the vendor of the requested switch, or of the first row's
				// switch when no switch was requested.
				if (vendor == null) {
					vendor = (parentDevice == null || parentDevice.equals(pname)) ? ven : getVendor(parentDevice);
				}
				portDisName = SanClientUtil.getDisplayName(name);
				portProps.put("portDisName", portDisName); // NO I18N
				Integer status = (Integer) ds.getValue(2);
				portProps.put("NAME", name); // NO I18N
				portProps.put("STATUS", status); // NO I18N
				portProps.put("PARENT", pname); // NO I18N
				portProps.put("DEVICE_ID", ds.getValue(3)); // NO I18N
				portProps.put("STATUS_IMAGE", ClientStore.getSeverityImage(status)); // NO I18N
				portProps.put("VENDOR", ven); // NO I18N
				portList.add(portProps);
				portNames.add(name);
			} // ds.next()
			while (ds.next()) {
				Properties portProps = new Properties();
				String pname = (String) ds.getValue(4);
				String name = (String) ds.getValue(1);
				Integer status = (Integer) ds.getValue(2);

				portDisName = SanClientUtil.getDisplayName(name);
				portProps.put("portDisName", portDisName); // NO I18N
				portProps.put("NAME", name); // NO I18N
				portProps.put("STATUS", status); // NO I18N
				portProps.put("PARENT", pname); // NO I18N
				portProps.put("VENDOR", getVendor(pname)); // NO I18N
				portProps.put("STATUS_IMAGE", ClientStore.getSeverityImage(status)); // NO I18N

				portList.add(portProps);
				portNames.add(name);
			} // ds.next();
		} catch (Exception e) {
			// The exception is rethrown unchanged; the finally block closes the data set on both
			// paths.
			throw e;
		} finally {
			ds.close();
		}

		//STEP2:: Getting the other fcPort_list from the link table
		SelectQuery rselectQuery = new SelectQueryImpl(new Table("ManagedObject")); // NO I18N
		rselectQuery.addSelectColumn(new Column("ManagedObject", "NAME")); // NO I18N
		rselectQuery.addSelectColumn(new Column("ManagedObject", "STATUS")); // NO I18N
		rselectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_ID")); // NO I18N
		rselectQuery.addSelectColumn(new Column("ManagedObject", "PARENTKEY")); // NO I18N

		Join joinr1 = new Join(new Table("ManagedObject"), new Table("SanManagedObject"), new String[] {"NAME"}, new String[] {"NAME"}, 2); // NO I18N
		Join joinr2 = new Join(new Table("SanManagedObject"), new Table("FcInfo"), new String[] {"DEVICE_ID"}, new String[] {"DEVICE_ID"}, 2); // NO I18N
		Join joinr3 = new Join(new Table("FcInfo"), new Table("Link"), new String[] {"WWN"}, new String[] {"DESTINATION"}, 2); // NO I18N
		rselectQuery.addJoin(joinr1);// NO I18N
		rselectQuery.addJoin(joinr2); // NO I18N
		rselectQuery.addJoin(joinr3); // NO I18N

		Criteria rcr = new Criteria(new Column("ManagedObject", "TYPE"), "FCSwitchPort", 0);
		rselectQuery.setCriteria(rcr);//NO I18N

		ClientStore.printSql(rselectQuery);
		ds = relApi.executeQuery(rselectQuery, ClientStore.getDatabaseConnection());
		try {
			if (ds.next()) {
				Properties portProps = new Properties();
				String name = (String) ds.getValue(1);
				// Ports already listed in step 1 are skipped so each name appears once. indexOf is
				// a linear scan over all names collected so far.
				if (portNames.indexOf(name) == -1) {
					String pname = (String) ds.getValue(4);
					String ven = getVendor(pname);
					Integer status = (Integer) ds.getValue(2);

					portDisName = SanClientUtil.getDisplayName(name);
					portProps.put("portDisName", portDisName); // NO I18N
					portProps.put("NAME", name); // NO I18N
					portProps.put("STATUS", status); // NO I18N
					portProps.put("PARENT", pname); // NO I18N
					portProps.put("DEVICE_ID", ds.getValue(3)); // NO I18N
					portProps.put("STATUS_IMAGE", ClientStore.getSeverityImage(status)); // NO I18N
					portProps.put("VENDOR", ven); // NO I18N
					portList.add(portProps);
					portNames.add(name);
				}
			}
			while (ds.next()) {
				Properties portProps = new Properties();
				String pname = (String) ds.getValue(4);
				String name = (String) ds.getValue(1);
				if (portNames.indexOf(name) == -1) {
					Integer status = (Integer) ds.getValue(2);

					portDisName = SanClientUtil.getDisplayName(name);
					portProps.put("portDisName", portDisName); // NO I18N
					portProps.put("NAME", name); // NO I18N
					portProps.put("STATUS", status); // NO I18N
					portProps.put("PARENT", pname); // NO I18N
					portProps.put("VENDOR", getVendor(pname)); // NO I18N
					portProps.put("STATUS_IMAGE", ClientStore.getSeverityImage(status)); // NO I18N
					portList.add(portProps);
					portNames.add(name);
				} //port not yet listed
			} //ds.next
		} // try
		catch (Exception e) {
			throw e;
		} finally {
			ds.close();
		} //finally

		//STEP 3: Getting the oid properties file for this switch to render the graphs(discard,error count etc)
		Properties oidproperties = getRTGraphOidProperties(parentDevice, vendor, portName); //NO I18N
		request.setAttribute("keyList", oidproperties); //NO I18N
		request.setAttribute("portList", portList); //NO I18N
		request.setAttribute("portName", portName); //NO I18N
		request.setAttribute("vendor", vendor); //NO I18N
		request.setAttribute("parentDevice", parentDevice); //NO I18N

		//STEP 4: Getting the ip address, community, port etc from props after finding the PortIdx
		
		Properties props = getDetails(parentDevice, portName);
		// getDetails returns null when the switch has no TopoObject row or the query fails. In
		// that case none of the SNMP attributes are set.
		if(props != null) {
			request.setAttribute("host", (String) props.get("IPADDRESS")); //NO I18N
			// Concatenation turns a null port into the text "null" rather than a null attribute.
			request.setAttribute("port", props.get("SNMPPORT") + ""); //NO I18N
			request.setAttribute("community", (String) props.get("COMMUNITY")); //NO I18N
			String snmpVersion = "0";
			// A VERSION value that is not a String fails the cast, and snmpVersion then keeps "0".
			try {
				snmpVersion = (String) props.get("SNMPVERSION");
			} catch(Exception ex) {
				ex.printStackTrace();
			}
			// "v2" in any case and with surrounding spaces maps to "1". Anything else maps to "0",
			// including null or a value that failed the cast above.
			if(snmpVersion != null && (snmpVersion.trim()).equalsIgnoreCase("v2")) {
			   snmpVersion = "1";				
			} else {
			   snmpVersion = "0";
			}	
			request.setAttribute("snmpVersion",snmpVersion);
			request.setAttribute("portIndex", (String) props.get("PORT_INDEX")); //NO I18N
		}

		//STEP 5: Adding the navigation link
		addNavigationLinks(request);

		return mapping.findForward("success");
	} //execute

	//Private method to get the vendor name
	private String getVendor(String switchName) {
		String returnString = "";
		try {
			SelectQuery selectQuery = new SelectQueryImpl(new Table("ProductInfo")); // NO I18N
			selectQuery.addSelectColumn(new Column("ProductInfo", "VENDOR")); // NO I18N

			Join join1 = new Join(new Table("ProductInfo"), new Table("SanManagedObject"), new String[] {"DEVICE_ID"}, new String[] {"DEVICE_ID"}, 2); // NO I18N
			selectQuery.addJoin(join1);// NO I18N
			Criteria criteria = new Criteria(new Column("SanManagedObject", "NAME"), switchName, 0);
			selectQuery.setCriteria(criteria);//NO I18N

			ClientStore.printSql(selectQuery);
			RelationalAPI relApi = RelationalAPI.getInstance();
			DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

			try {
				// Only the first ProductInfo row counts; further matches are ignored.
				if (ds.next()) {
					return (String) ds.getValue(1);
				} //ds.next()
			} // try
			catch (Exception e) {
				throw e;
			} finally {
				ds.close();
			} //finally
		} //try
		catch (Exception e) {
			out.throwing("RTGraphAction", "getVendor", e);
		} //catch
		return returnString;
	} //getVendor

	//Private method to get  ip address, community, port etc
	private Properties getDetails(String switchName, String portName) {
		Properties props = null;
		try {
			SelectQuery selectQuery = new SelectQueryImpl(new Table("TopoObject")); // NO I18N                       
			selectQuery.addSelectColumn(new Column("TopoObject", "IPADDRESS")); // NO I18N                       
			selectQuery.addSelectColumn(new Column("TopoObject", "SNMPPORT")); // NO I18N                              
			selectQuery.addSelectColumn(new Column("TopoObject", "COMMUNITY")); // NO I18N    
			selectQuery.addSelectColumn(new Column("TopoObject", "VERSION"));

			Criteria criteria = new Criteria(new Column("TopoObject", "NAME"), switchName, 0); // NO I18N                       
			selectQuery.setCriteria(criteria); // NO I18N                                                       

			ClientStore.printSql(selectQuery);
			RelationalAPI relApi = RelationalAPI.getInstance();
			DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

			try {
				// Only the first matching TopoObject row is used.
				if (ds.next()) {
					props = new Properties();
					props.put("IPADDRESS", ds.getValue(1)); // NO I18N
					props.put("SNMPPORT", ds.getValue(2)); // NO I18N
					props.put("COMMUNITY", ds.getValue(3)); // NO I18N
					props.put("SNMPVERSION", ds.getValue(4));

					// Holds -1 when the port has no Port row or the lookup fails, stored as the
					// string "-1".
					props.put("PORT_INDEX", getPortIndex(portName) + ""); // NO I18N
					return props;
				}
			} // try
			catch (Exception e) {
				throw e;
			} finally {
				ds.close();
			} //finally
		} //try
		catch (Exception e) {
			out.throwing("RTGraphAction", "getDetails", e);
		} //catch
		return null;
	} //getDetails

	//Private method to get portIndex

	private int getPortIndex(String portName) {
		int portIndex = -1;
		try {
			SelectQuery selectQuery = new SelectQueryImpl(new Table("Port")); // NO I18N                       
			selectQuery.addSelectColumn(new Column("Port", "PORT_INDEX")); // NO I18N                              
			Join join1 = new Join(new Table("Port"), new Table("SanManagedObject"), new String[] {"DEVICE_ID"},new String[]{"DEVICE_ID"}, 2); // NO I18N
			Criteria criteria = new Criteria(new Column("SanManagedObject", "NAME"), portName, 0); // NO I18N                       
			selectQuery.addJoin(join1);
			selectQuery.setCriteria(criteria); // NO I18N                                                       

			ClientStore.printSql(selectQuery);
			RelationalAPI relApi = RelationalAPI.getInstance();
			DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

			try {
				// Only the first Port row for the name counts; portIndex stays -1 otherwise.
				if (ds.next()) {
					Integer pIdx = (Integer) ds.getValue(1);
					return pIdx.intValue();
				} //if ds.next()
			} // try          
			catch (Exception e) {
				throw e;
			} finally {
				ds.close();
			} //finally
		} //try
		catch (Exception e) {
			out.throwing("RTGraphAction", "getPortIndex", e);
		} //catch      
		return portIndex;
	} //getPortIndex

	private void addNavigationLinks(HttpServletRequest request) {
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
		ResourceBundle commonBundle = ResourceBundle.getBundle("Common", request.getLocale());
		navigationList.add(commonBundle.getString("opstor.common.top.tab.graphs"));
		// The empty string keeps this list the same length as navigationList, one entry per label.
		navigationLinkList.add("");
		request.setAttribute("navigationList", navigationList);
		request.setAttribute("navigationLinkList", navigationLinkList);
	}

	public static boolean isModelledViaFcMgmtMib(String moName) {
		try {
			TopoAPI topoApi = (TopoAPI) ClientStore.getAPI("TopoAPI"); // NO I18N
			ManagedObject mObj = (ManagedObject) topoApi.getByName(moName);
			if (mObj == null) {
				return(false);
			}
			String modelId = (String) mObj.getUserProperty("modelId"); // NO I18N
			// Any modelId containing the character "8" counts as modelled via FC-MGMT. A missing
			// modelId throws here and the catch below returns false, as does an unknown device.
			if (modelId.indexOf("8") == -1) {
				return(false);
			}
			out.finest(moName + " : is Modelled via FCMGMT : Hence FcMgmtGraph.properties can be used"); // NO I18N
			return(true);
		} //try
		catch (Exception e) {
			out.throwing("RTGraphAction", "isModelledViaFcMgmtMib", e);
			return(false);
		} //catch  
	} //isModelledViaFcMgmtMib

	/**
	 * Without a port name, LightSand devices always get the vendor's Graph.properties file.
	 */
	public static Properties getRTGraphOidProperties(String parentDevice, String vendor) {
		Properties oidProperties = null;
		oidProperties = new Properties();
		try {
			String confDir = PureUtils.rootDir + "conf/"; // NO I18N
			String rtGraphPropsFileName = null;
			if (isModelledViaFcMgmtMib(parentDevice)) {
				if (vendor.indexOf("LightSand") != -1) // NO I18N
				{
					rtGraphPropsFileName = confDir + vendor + "Graph.properties"; // NO I18N
				} else {
					rtGraphPropsFileName = confDir + "FcMgmtGraph.properties"; // NO I18N
				}
			} else {
				rtGraphPropsFileName = confDir + vendor + "Graph.properties"; // NO I18N
			}
			out.finest("PROPS FILE PATH :" + rtGraphPropsFileName); // NO I18N
			FileInputStream in = new FileInputStream(getConfFile(confDir, rtGraphPropsFileName));
			try {
				oidProperties.load(in);
			} finally {
				in.close();
			}
		} catch (FileNotFoundException fnfe) {
			out.throwing("RTGraphAction", "getRTGraphOidProperties", fnfe); // NO I18N
		} catch (IOException ioe) {
			out.throwing("RTGraphAction", "getRTGraphOidProperties", ioe); // NO I18N
		}
		return(oidProperties);
	}

   /**
    * Chooses the same file as the two-argument form, except that LightSand devices pick a Gbe or
    * FC ports file from the port's revision. Never returns null: a missing or refused file yields
    * empty properties.
    */
   public static Properties getRTGraphOidProperties(String parentDevice, String vendor, String portName) {
		Properties oidProperties = null;
		oidProperties = new Properties();
		try {
			String confDir = PureUtils.rootDir + "conf/"; // NO I18N
			String rtGraphPropsFileName = null;
			if(isModelledViaFcMgmtMib(parentDevice)) {
				if (vendor.indexOf("LightSand") != -1) {                
                  String portRev = null;
                  try {
                     // Any lookup failure, including an unknown port name, is swallowed here.
                     // portRev then stays null and the vendor's generic Graph.properties is used
                     // instead.
                     portRev = getPortRevision(portName);                    
                  }
                  catch(Exception ex) {
                     //Supress the Exception
                  }
                  if(portRev != null) {
                     // The revision is lowercased and matched as a substring, so "Type 16" or
                     // "TYPE 12" both select the Gbe ports file. Every other non-null revision
                     // selects the FC ports file.
                     if (portRev.toLowerCase().indexOf("type 16") != -1 || portRev.toLowerCase().indexOf("type 12") != -1 || portRev.toLowerCase().indexOf("type 10") != -1) // NO I18N
                     {
                        rtGraphPropsFileName = confDir + vendor + "GbePortsGraph.properties"; // NO I18N
                     }
                     else {
                        rtGraphPropsFileName = confDir + vendor + "FCPortsGraph.properties"; // NO I18N
                     }
                  }
                  else {
                     rtGraphPropsFileName = confDir + vendor + "Graph.properties"; // NO I18N
                  }                                              
            }
				else {
					rtGraphPropsFileName = confDir + "FcMgmtGraph.properties"; // NO I18N
				}
			} //if
			else {
				rtGraphPropsFileName = confDir + vendor + "Graph.properties"; // NO I18N
			}
			out.finest("PROPS FILE PATH :" + rtGraphPropsFileName); // NO I18N
			FileInputStream in = new FileInputStream(getConfFile(confDir, rtGraphPropsFileName));
			try {
				oidProperties.load(in);
			} finally {
				in.close();
			}
		} catch (FileNotFoundException fnfe) {
			out.throwing("RTGraphAction", "getRTGraphOidProperties", fnfe); // NO I18N
		} catch (IOException ioe) {
			out.throwing("RTGraphAction", "getRTGraphOidProperties", ioe); // NO I18N
		}
		return(oidProperties);
	}

   /**
    * Throws when the port is not in the topology, because getByName then yields null. Callers must
    * catch.
    */
   private static String getPortRevision(String portName) throws Exception {
      TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");    
      ManagedObject mObj = topoApi.getByName(portName);    
      return(((String) mObj.getUserProperty("portRevision")));
   }

   /**
    * Resolves both paths canonically and accepts the file only if it lies below confDir. The
    * vendor part of the name can come from the request, so a name that climbs out through ".." is
    * refused with FileNotFoundException. Callers log that and return empty properties.
    */
   private static File getConfFile(String confDir, String fileName) throws IOException {
      File base = new File(confDir).getCanonicalFile();
      File file = new File(fileName).getCanonicalFile();
      // The separator is appended so that a sibling directory sharing the prefix does not pass.
      // With base /opt/conf, the path /opt/confx/a.properties starts with "/opt/conf" but fails
      // this check. The base directory itself is also rejected.
      if (!file.getPath().startsWith(base.getPath() + File.separator)) {
         throw new FileNotFoundException(fileName);
      }
      return file;
   }

} //class
