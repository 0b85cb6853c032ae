/*
 * Discovers storage clusters through a CIM/WBEM server and records each one in the topology and in
 * the SAN database tables. modelData builds one CIMClient from moProps and enumerates
 * IBMTSSVC_Cluster instances. For each cluster it adds a RAID container object and writes the
 * cluster rows, then walks nodes and IO groups, storage extents, disk drives, storage pools with
 * their volumes, and back-end controllers. Rows are collected in DataObjects and written by
 * DataAccess.add, and the handle from the cluster's SANManagedObject row links the later rows to
 * the cluster. Almost every read falls back to "Not Available" after a logged failure, so one bad
 * value rarely stops the rest.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.IBMTSSVCUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Class to model IBM TS SVC (SAN Volume Controller cluster)
 *
 */
public class IBMTSSVCModeller implements SANDeviceModeller {

    /**
     * A single static logger used by every call. Most failures in modelData are caught, logged
     * here as warnings with a bracketed class and method prefix, and then passed over. This log is
     * therefore the main record of which values, objects or rows were skipped during a run.
     */
    private static Logger out = Logger.getLogger("com.adventnet.san.modelling.IBMTSSVCModeller");

    /**
     * Method to model IBMTSSVC (SAN Volume Controller cluster)
     *
     * @param moProps <code>Properties</code> object
     * @param topoApi <code>TopoAPI</code> object
     * @return <code>boolean</code> true if successful, <code>false</code> otherwise
     */
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {

        // The keys read from moProps are ipAddress, modelId, smiModelName, smiusername,
        // smipassword, NameSpace, port and ssl. statusPoller, uClass and pollInterval are read
        // later. ssl must be non-null (see the ssl check below). pollInterval must parse as an int, or the cluster
        // and node managed objects are not added.
        moProps.getProperty("name");
        // Used twice: as the host part of the CIM URI built below, and as the smiServerIP user
        // property copied onto the cluster and node managed objects.
        String ipAddress = moProps.getProperty("ipAddress");
        // Copied onto the cluster, node and port managed objects, put into each disk's properties
        // and passed to addDiskDrive. No default is applied, so a missing value reaches those
        // calls as null.
        String modelId = moProps.getProperty("modelId");
        // Used only as the smiModelName user property on the cluster and node objects. It plays no
        // part in building the connection.
        String smiModelName = moProps.getProperty("smiModelName");
        moProps.getProperty("smiModelDescr");
        // The user name and password serve for the CIMClient login and are also stored, as read
        // here, as user properties on the cluster and node managed objects.
        String smiUserName = moProps.getProperty("smiusername");
        String smiPassword = moProps.getProperty("smipassword");
        // Forms the path part of the CIM URI and the namespace user property. A null value is not
        // rejected: string concatenation turns it into the text null inside the URI.
        String namespace = moProps.getProperty("NameSpace");
        // Kept as text and joined into the URI without parsing. It is also stored as the port user
        // property, but only on the cluster object, not on node objects.
        String port = moProps.getProperty("port");
        // Decides the URI scheme below and is stored as the ssl user property on the cluster
        // object only.
        String ssl = moProps.getProperty("ssl");

        // client is declared outside the try so that the finally block can close it on every exit,
        // including the early return below and the one in the outer catch, and so the outer catch can pass it to printDebug.
        CIMClient client = null;
        // Outer try. Anything thrown here that no inner catch handles ends the whole call through
        // the outer catch, which returns false. Examples are a failure while building the
        // namespace or client, a null ssl, or a bad cast of a cluster element.
        try {
            // Only the exact word Disabled, in any letter case, selects http. Every other value,
            // including an empty string or Enabled, keeps https.
            String protocol = "https";
            if (ssl.equalsIgnoreCase("Disabled")) {
                protocol = "http";
            }
            String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace; //NO I18N
            // The parsed host, port, scheme and namespace are logged next. This shows how the
            // namespace class split the URI built above, which helps when the URI parts in moProps
            // are malformed.
            CIMNameSpace ns = new CIMNameSpace(uri);
            out.info("[ IBMTSSVCModeller - modelData ] CIM Namespace PARAMS ::  Host- " + ns.getHost() + "  Port- " + ns.getPort() + " Scheme- " + ns.getScheme() + "  NameSpace- " + ns.getNameSpace()); //NO I18N
            // The principal and credential wrap the raw moProps values. No check for null or empty
            // values is made here before they reach the client constructor.
            UserPrincipal principal = new UserPrincipal(smiUserName);
            PasswordCredential credential = new PasswordCredential(smiPassword);
            // From here on client is non-null. The finally block therefore closes it on every
            // exit, and the outer catch may hand it to printDebug.
            client = new CIMClient(ns, principal, credential);
            Enumeration en = null;
            try {
                // Only IBMTSSVC_Cluster instances are requested. A failure is logged and leaves en
                // null, which the check below turns into a false result rather than an exception.
                en = client.enumerateInstances(new CIMObjectPath("IBMTSSVC_Cluster"), true, false);
            } catch (Exception e) {
                out.warning("[ IBMTSSVCModeller - modelData ] Exception while enumerating the Cluster instances. Message = " + e.getMessage());
                e.printStackTrace();
            }
            // No cluster at all, whether from a failed call or an empty result, returns false
            // before any topology object or row is created. The finally block still closes the
            // client.
            if (en == null || !en.hasMoreElements()) {
                out.warning("No Instances available for : IBMTSSVC_Cluster : Modelling Terminated");
                return false;
            }
            // Each cluster is handled independently. Exceptions inside the per-cluster try are caught
            // by its catch, so a failing cluster does not stop the remaining ones.
            while (en.hasMoreElements()) {

                // Declared inside the loop, so every cluster starts with null and cannot reuse the
                // id of the previous cluster. It is set from addSanManagedObjectRow and passed to
                // every later row builder of this cluster: Raid, cluster, product, tech support,
                // controller, IO group, MDisk, LUN, disk, pool, volume and back-end controller
                // rows.
                Object svcDeviceId = null;
                // This cast and the name checks below run outside the per-cluster try. An
                // exception here therefore goes to the outer catch, stops all remaining clusters
                // and makes the call return false.
                CIMInstance cluster = (CIMInstance)en.nextElement();
                // This object path is the starting point for every later association lookup of
                // this cluster: software identity, physical package, nodes and IO groups, storage
                // extents, drives, pools and back-end controllers.
                CIMObjectPath clusterCOP = cluster.getObjectPath();

                out.info("[ IBMTSSVCModeller - modelData ] Cluster COP = " + clusterCOP);

                // ElementName becomes the cluster's managed object name. It is also the parent key
                // of its nodes and disks, the prefix of node and port names, and the name by which
                // the cluster's device id is read back at the end.
                CIMProperty clNameProp = cluster.getProperty("ElementName");

                // A cluster without a usable name is skipped entirely, since every object and row
                // of it is keyed by that name.
                if (clNameProp == null || clNameProp.getValue().isNull()) {
                    out.warning("[ IBMTSSVCModeller - modelData ] Cluster Name is null. Will continue with the next Cluster Instance.");
                    continue;
                }

                String clusterName = null;
                if (clNameProp != null && !clNameProp.getValue().isNull()) {
                    // Double quote characters are stripped from the value text, so "C1" with its
                    // quotes becomes plain C1. Node class names and node names get the same
                    // treatment below.
                    clusterName = clNameProp.getValue().toString().replaceAll("\"", ""); //No I18N
                } else {
                    out.warning("Cluster Name is NULL : Processing Terminated");
                    continue;
                }

                // Per-cluster try. Any exception not handled by a narrower catch ends only this
                // cluster, and the loop moves on to the next one. Objects and rows already written
                // for this cluster are kept.
                try {

                    String[] clusterProps = null;
                    try {
                        // getPropertyValues returns one string per name in CLUSTER_PROPS, in the
                        // same order, and the fixed indexes 0 to 18 below depend on that order. If
                        // it throws, clusterProps stays null. Every indexed read below then throws
                        // inside its own try, so each value keeps its default.
                        clusterProps = IBMTSSVCUtil.getPropertyValues(cluster, IBMTSSVCUtil.CLUSTER_PROPS);
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the cluster instance props. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // Default kept when OperationalStatus cannot be read or mapped. The value ends
                    // up in the IBMTSSVCCluster row.
                    String clusterStatus = "Not Available";

                    try {
                        // OperationalStatus is array valued, so it is read as a Vector and turned
                        // into one status text by getOperationalStatus. The same pair of calls is
                        // used for nodes, ports, MDisks, LUNs, pools, volumes and back-end
                        // controllers. Disk drives use getDiskOperationalStatus instead.
                        Vector opStatus = SMICommonUtil.getVectorValue(cluster, "OperationalStatus");
                        clusterStatus = IBMTSSVCUtil.getOperationalStatus(opStatus);
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Operational Status. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Cluster Status = " + clusterStatus);

                    // Kept as text. It is never parsed, only passed to the IBMTSSVCCluster row.
                    String clusterMaxNumberOfNodes = "Not Available";
                    try {
                        // The catch also covers a null clusterProps or an array shorter than
                        // expected. Both leave the default in place.
                        clusterMaxNumberOfNodes = clusterProps[0];
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Maximum Number of Nodes for the cluster. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Maximum Number of Nodes = " + clusterMaxNumberOfNodes);

                    // Configured, raw free, raw and used capacities are doubles in TB and default
                    // to 0, not to Not Available. A failed read therefore shows as a zero capacity
                    // in the rows rather than as a missing value.
                    double clusterConfigCapacity = 0;
                    try {
                        // A second argument of "1" treats the raw value as a byte count. The
                        // volume capacity code below passes the block size in this position instead. The
                        // GB result is then converted to TB and kept as a double for the
                        // free capacity subtraction below and for addRaidRow.
                        clusterConfigCapacity = SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(clusterProps[1], "1")); //NO I18N
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Configured Capacity. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Configured Capacity = " + clusterConfigCapacity);

                    // Raw free capacity stays a double here. It is turned into text with a TB
                    // suffix only when passed to IBMTSSVCUtil.addRaidRow.
                    double clusterRawFreeCapacity = 0;
                    try {
                        clusterRawFreeCapacity = SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(clusterProps[2], "1")); //NO I18N
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the cluster raw free capacity. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Raw Free Capacity = " + clusterRawFreeCapacity);

                    // Raw capacity is passed to SANDBUtil.addRaidRow as text, so 2.5 becomes 2.5
                    // TB. Configured, used and free capacity go to the same call as doubles.
                    double clusterRawCapacity = 0;
                    try {
                        clusterRawCapacity = SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(clusterProps[3], "1")); //NO I18N
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the cluster raw capacity. Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    out.info("[ IBMTSSVCModeller - modelData ] Raw Capacity = " + clusterRawCapacity);

                    // Pool, total VDisk and total VDisk copy capacity are turned into display text
                    // by isGBOrTB from a GB value. The unit in that text is chosen by that helper,
                    // not fixed to TB as for the doubles above.
                    String clusterPoolCapacity = "Not Available";

                    try {
                        clusterPoolCapacity = IBMTSSVCUtil.isGBOrTB(SMICommonUtil.convertBytesIntoGB(clusterProps[4], "1")); //NO I18N
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Pool Capacity. Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    out.info("[ IBMTSSVCModeller - modelData ] Pool Capacity = " + clusterPoolCapacity);

                    // Used capacity is also subtracted from configured capacity below to give the
                    // free capacity.
                    double clusterUsedCapacity = 0;
                    try {
                        clusterUsedCapacity = SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(clusterProps[5], "1")); //NO I18N
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Used Capacity. Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    out.info("[ IBMTSSVCModeller - modelData ] Used Capacity = " + clusterUsedCapacity);

                    // Free capacity is derived, not read: configured minus used, both in TB. For
                    // example 10.0 minus 3.5 gives 6.5. If only the used read failed, its 0 is
                    // subtracted and free equals configured. If only the configured read failed,
                    // free comes out negative, for example 0 minus 3.5 gives -3.5.
                    double clusterFreeCapacity = 0;
                    try {
                        clusterFreeCapacity = clusterConfigCapacity - clusterUsedCapacity;
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Free Capacity. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Free Capacity = " + clusterFreeCapacity);

                    // The VDisk totals come from indexes 6 and 7. They are kept only as display
                    // text in the IBMTSSVCCluster row.
                    String clusterTotalVdiskCapacity = "Not Available";
                    try {
                        clusterTotalVdiskCapacity = IBMTSSVCUtil.isGBOrTB(SMICommonUtil.convertBytesIntoGB(clusterProps[6], "1")); //NO I18N
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Total VDisk Capacity. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Total Vdisk Capacity = " + clusterTotalVdiskCapacity);

                    String clusterTotalVdiskCopyCapacity = "Not Available";
                    try {
                        clusterTotalVdiskCopyCapacity = IBMTSSVCUtil.isGBOrTB(SMICommonUtil.convertBytesIntoGB(clusterProps[7], "1")); //NO I18N
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Total Vidsk Copy Capacity. Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    out.info("[ IBMTSSVCModeller - modelData ] Total Vdisk Copy Capacity = " + clusterTotalVdiskCopyCapacity);

                    // Indexes 8 to 12 hold the support contact details. They are passed unchanged
                    // to addTechSupportInfoRow with no normalizing, so a null element reaches that
                    // row as null.
                    String suppEnggName = "Not Available";
                    try {
                        suppEnggName = clusterProps[8];
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Support Engineer Name. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Support Engineer Name = " + suppEnggName);

                    String suppMailId = "Not Available";
                    try {
                        suppMailId = clusterProps[9];
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Support Mail ID . Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Email-ID = " + suppMailId);

                    String phNo = "Not Available";
                    try {
                        phNo = clusterProps[10];
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Phone Number. Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    out.info("[ IBMTSSVCModeller - modelData ] Phone Number = " + phNo);

                    String mobileNo = "Not Available";
                    try {
                        mobileNo = clusterProps[11];
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Mobile Number. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Mobile = " + mobileNo);

                    String contactAddr = "Not Available";
                    try {
                        contactAddr = clusterProps[12];
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Contact Address. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Contact Address = " + contactAddr);

                    // codeLevel is also the fallback firmware version for the product info row
                    // when the software identity gives none.
                    String codeLevel = "Not Available";
                    try {
                        codeLevel = clusterProps[13];
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Code Level. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Code Level = " + codeLevel);

                    // Console IP and port are combined into the managementConsole link further
                    // down. If either one is missing, that link stays Not Available.
                    String consoleIP = "Not Available";
                    try {
                        consoleIP = clusterProps[14];
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetchin the Condole IP. Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    out.info("[ IBMTSSVCModeller - modelData ] Console IP = " + consoleIP);

                    String consolePort = "Not Available";
                    try {
                        consolePort = clusterProps[15];
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Console Port. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Console Port = " + consolePort);

                    // Stored as read in the IBMTSSVCCluster row, with no unit added.
                    String fcPortSpeed = "Not Available";
                    try {
                        fcPortSpeed = clusterProps[16];
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Fibre Channel Port Speed. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // A percent sign is appended as text, so a value of 150 becomes 150 % and a
                    // null element becomes null %. Only a failure to index clusterProps leaves Not
                    // Available.
                    String totalOverAllAllocation = "Not Available";
                    try {
                        totalOverAllAllocation = clusterProps[17] + " %";
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Total Overall Allocation property. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // Index 18 is the highest index read from clusterProps. The array must hold at
                    // least 19 values for every cluster field to be filled.
                    String clusterID = "Not Available";
                    try {
                        clusterID = clusterProps[18];
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster ID property. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // Positions 0, 1 and 2 of the cluster's OtherIdentifyingInfo are taken as IP,
                    // subnet mask and default gateway. The vector is fetched again for each
                    // position. A shorter vector throws only for the missing positions, and those
                    // keep their defaults.
                    String clusterIP = "Not Available";
                    try {
                        clusterIP = SMICommonUtil.getVectorValue(cluster, "OtherIdentifyingInfo").get(0).toString(); //No I18N
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster IP. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    String subnetMask = "Not Available";
                    try {
                        subnetMask = SMICommonUtil.getVectorValue(cluster, "OtherIdentifyingInfo").get(1).toString(); //No I18N
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the subnet mask. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    String defaultGateway = "Not Available";
                    try {
                        defaultGateway = SMICommonUtil.getVectorValue(cluster, "OtherIdentifyingInfo").get(2).toString(); //No I18N
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Default Gateway. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    String managementConsole = "Not Available";
                    try {
                        if (consoleIP != null && !consoleIP.equals("Not Available") && consolePort != null && !consolePort.equals("Not Available")) {
                            managementConsole = "http://" + consoleIP + ":" + consolePort; //NO I18N
                        }
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while processing the management console. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // If a managed object with this cluster name already exists, the whole cluster
                    // is skipped: no rows, nodes, disks, pools or controllers are written for it.
                    // Running modelData again for a cluster that is already present therefore adds
                    // nothing.
                    if (topoApi.isManagedObjectPresent(clusterName)) {
                        out.warning("[ IBMTSSVCModeller - modelData ] A ManagedObjet with this name : " + clusterName + " - alrready exists");
                        continue;
                    }

                    // parentMO is the topology container for this cluster. A failure while
                    // building or adding it is only logged. The database rows below are still
                    // written, even though the topology then has no cluster object.
                    ManagedObject parentMO = null;
                    try {
                        parentMO = new ManagedObject();
                        parentMO.setName(clusterName);
                        // The RAID type and container flag let node and disk objects attach under
                        // it through the cluster name as parent key.
                        parentMO.setType("RAID");
                        parentMO.setIsContainer(true);
                        parentMO.setUserProperty("modelId", modelId);
                        parentMO.setTester("usertest");
                        // The cluster object's poller class comes from "statusPoller", while node
                        // objects below use "uClass".
                        parentMO.setUClass(moProps.getProperty("statusPoller"));
                        // The connection details are stored on the cluster object as user
                        // properties. This object also gets port and ssl, which node objects do
                        // not get.
                        parentMO.setUserProperty("smiServerIP", ipAddress);
                        parentMO.setUserProperty("smiusername", smiUserName);
                        parentMO.setUserProperty("smipassword", smiPassword);
                        parentMO.setUserProperty("namespace", namespace);
                        parentMO.setUserProperty("smiModelName", smiModelName);
                        parentMO.setUserProperty("port", port);
                        parentMO.setUserProperty("ssl", ssl);
                        parentMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                        parentMO.setStatusPollEnabled(true);
                        // addObject comes after every setter, so a failure in any setter, such as
                        // the pollInterval parse, keeps the cluster object out of the topology.
                        topoApi.addObject(parentMO);
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while creating the TopoObject for IBM SVC Cluster. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    try {
                        // Site association runs only when isSPEdition is true. Any exception there
                        // is printed and ignored, so it cannot block the cluster rows that follow.
                        if (IT360EditionUtil.isSPEdition()) {
                            out.info("Sending the object site mapping details from IBMTSSVCModeller model class for -> " + clusterName);
                            IT360CustSiteHandler.associateSitesForMO(clusterName, moProps);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // moProps is the caller's object and is changed here: parentMObj is set to
                    // this cluster's name. With several clusters it is overwritten each time, so
                    // after the call it holds the name of the last cluster that got this far.
                    moProps.setProperty("parentMObj", clusterName);

                    // svcSanObject collects the cluster's SANManagedObject, Raid, IBMTSSVCCluster,
                    // ProductInfo and TechSupportInfo rows, and they are written together by the DataAccess.add below.
                    // The rows added after the first reference svcDeviceId, so they must be built
                    // into this same object before that add.
                    DataObject svcSanObject = DataAccess.constructDataObject();

                    // Product details default to Not Available and are overwritten from the
                    // software identity and physical package lookups below.
                    String manufacturer = "Not Available";
                    String firmwareVersion = "Not Available";
                    String model = "Not Available";
                    String serialNo = "Not Available";

                    // The same Properties is handed to both fetches, and the object each one
                    // returns is kept, so the lookups below see the result of both. If a fetch
                    // throws, the object from before that fetch is kept.
                    Properties arrayProps = new Properties();
                    try {
                        arrayProps = SMIArrayUtil.fetchSoftwareIdentity(client, clusterCOP, arrayProps);
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Software Identity props. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Software Identity Properties = " + arrayProps);

                    try {
                        arrayProps = SMIArrayUtil.fetchPhysicalPackage(client, clusterCOP, arrayProps);
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Physical Package props. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ IBMTSSVCModeller - modelData ] Physical Package Properties = " + arrayProps);

                    try {
                        // Only the firmware version has a fallback. Manufacturer, model and serial
                        // number can be null here when the lookups did not supply them, and they
                        // then reach addProductInfoRow as null.
                        manufacturer = arrayProps.getProperty("Manufacturer");
                        firmwareVersion = arrayProps.getProperty("VersionString");
                        // Example: when the software identity has no VersionString,
                        // firmwareVersion takes codeLevel from clusterProps index 13, which may
                        // itself be Not Available.
                        if (firmwareVersion == null || firmwareVersion.equalsIgnoreCase("Not Available")) {
                            firmwareVersion = codeLevel;
                        }
                        model = arrayProps.getProperty("Model");
                        serialNo = arrayProps.getProperty("SerialNumber");
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Physical Package and/or Software Identity. Messsage = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // One timestamp is shared by the cluster's SANManagedObject row and its
                    // availability entry, so both record the same discovery time.
                    long clusterDiscoveredTime = System.currentTimeMillis();

                    // addSanManagedObjectRow adds the row to svcSanObject and returns the handle
                    // kept in svcDeviceId. If it throws, svcDeviceId stays null and is passed as
                    // null to every later row builder of this cluster.
                    try {
                        //Add entry for IBM SVC Cluster to SANManagedObject Table.
                        svcDeviceId = SANDBUtil.addSanManagedObjectRow(svcSanObject, clusterName, "NULL", "Not Available", clusterDiscoveredTime + "");
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding and entry in SANManagedObject. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    try {
                        // The cluster gets an availability entry but, unlike nodes and ports, it
                        // is not marked unavailable here, whatever clusterStatus says.
                        SANAvailabilityAPI.getInstance().initialEntry(clusterName, clusterDiscoveredTime);
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding the initial entry for availability. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    //Add entry for IBM SVC Cluster to Raid
                    try {
                        // The common Raid row takes the raw capacity as text and the configured,
                        // used and free capacity as the doubles computed above.
                        SANDBUtil.addRaidRow(svcSanObject, svcDeviceId, "Fibre Channel, Ethernet", "Not Available", "0", clusterRawCapacity + " TB",
                                clusterConfigCapacity, clusterUsedCapacity, clusterFreeCapacity);
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding an entry in Raid. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    try {
                        // The IBMTSSVCCluster row carries the cluster-specific values. Raw free
                        // capacity is turned into text here, so 1.25 becomes 1.25 TB.
                        IBMTSSVCUtil.addRaidRow(svcSanObject, svcDeviceId, clusterStatus, clusterMaxNumberOfNodes, clusterPoolCapacity, clusterTotalVdiskCapacity, clusterTotalVdiskCopyCapacity, clusterRawFreeCapacity + " TB", managementConsole, clusterIP, subnetMask, defaultGateway, fcPortSpeed, totalOverAllAllocation, clusterID);
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding an entry in IBMTSSVCCluster. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // manufacturer is passed in two argument positions of addProductInfoRow.
                    // firmwareVersion holds the codeLevel fallback when the software identity gave
                    // none.
                    try {
                        // Add an entry to Product Info
                        SANDBUtil.addProductInfoRow(svcSanObject, svcDeviceId, manufacturer, model, manufacturer, firmwareVersion, "Not Available", serialNo);
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding an entry in Product Info. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    try {
                        // Add entry to techsupport info
                        SANDBUtil.addTechSupportInfoRow(svcSanObject, svcDeviceId, suppEnggName, suppMailId, phNo, mobileNo, contactAddr);
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding an entry in TechSupportInfo. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // If this add fails, none of the cluster's rows exist in the database. The
                    // node, disk, pool and controller rows below still receive svcDeviceId, and
                    // the later lookups of the cluster's device id by name fail.
                    try {
                        //Adding the svc sanObject
                        DataAccess.add(svcSanObject);

                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding the SVC Cluster information. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // Numeric form of the cluster's device id. It is used only to build unique
                    // disk managed object names and as the disks' PARENT_ID.
                    Long raidDeviceIdInLong = null;
                    try {
                        // svcDeviceId is the UniqueValueHolder returned when the SANManagedObject
                        // row was built into svcSanObject. Its Long is read only after the add of
                        // svcSanObject above, and this line must stay after it. On any failure (no row, cast
                        // error) raidDeviceIdInLong stays null. Disk MO names then read
                        // "DISK_null_<id>", and the PARENT_ID put in the disk loop throws.
                        raidDeviceIdInLong = (Long)(((UniqueValueHolder)svcDeviceId).getValue());
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Raid Device Id. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    //Digest Nodes and IO Groups under the clusterCOP
                    try {

                        // Nodes and IO groups both come back from this one association, so each
                        // element is sorted by its CreationClassName below.
                        Enumeration nodes = null;

                        try {
                            // Uses the CIM_ComponentCS association from the cluster, as
                            // GroupComponent, to CIM_ComputerSystem parts, as PartComponent. A
                            // failure is logged and leaves nodes null, which is treated like an
                            // empty result.
                            nodes = SMICommonUtil.getAssociatedInstances(client, clusterCOP, "CIM_ComponentCS", "CIM_ComputerSystem", "GroupComponent", "PartComponent", false, false, null);
                        } catch (Exception e) {
                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node instances. Message = " + e.getMessage());
                            e.printStackTrace();
                        }

                        // With no nodes, the cluster still goes on to storage extents, disks,
                        // pools and back-end controllers. No node objects or port rows exist for
                        // it then.
                        if (nodes == null || !nodes.hasMoreElements()) {
                            out.warning("[ IBMTSSVCModeller ] No instances available for Node.");
                        } else {
                            while (nodes.hasMoreElements()) {

                                // Each associated instance has its own try, so an exception in one
                                // node or IO group is logged by its catch and the loop continues with
                                // the next one.
                                try {

                                    // The cast sits inside the per-element try. A non-instance
                                    // element is logged by the catch at the end of this element,
                                    // and the loop goes on.
                                    CIMInstance node = (CIMInstance)nodes.nextElement();

                                    if (node == null) {
                                        out.warning("[ IBMTSSVCModeller - modelData ] Node Instance is null");
                                        continue;
                                    }

                                    String ccName = null;
                                    try {
                                        // Any failure while reading the class name leaves ccName
                                        // null, and the element is skipped by the check below.
                                        ccName = node.getProperty("CreationClassName").getValue().toString().replaceAll("\"", ""); //NO I18N
                                    } catch (Exception e) {
                                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the CreationClassName property. Message = " + e.getMessage());
                                        e.printStackTrace();
                                    }

                                    if (ccName == null) {
                                        out.warning("[ IBMTSSVCModeller - modelData ] CreationClassName property is null");
                                        continue;
                                    }

                                    // Matching uses indexOf, so any class name containing
                                    // IBMTSSVC_Node is handled as a node and any name containing
                                    // IBMTSSVC_IOGroup as an IO group. Elements of any other class
                                    // are passed over without a log line.
                                    if (ccName.indexOf("IBMTSSVC_Node") != -1) {

                                        // Each node gets its own DataObject. The node's
                                        // SANManagedObject, ProductInfo, RaidController, FcInfo
                                        // and node rows are written together by the DataAccess.add(nodeDataObj) below.
                                        DataObject nodeDataObj = DataAccess.constructDataObject();

                                        //Fetching the Node Object path
                                        CIMObjectPath nodeCOP = node.getObjectPath();
                                        out.info("[ IBMTSSVCModeller - modelData ] Node COP = " + nodeCOP);

                                        // Indexes 0 to 8 of this result are read below in a fixed
                                        // order: 0 node name, 1 failover active, 2 UPS serial
                                        // number, 3 UPS unique id, 4 config node flag, 5 iSCSI
                                        // name, 6 failover iSCSI name, 7 failover iSCSI alias, 8
                                        // iSCSI alias.
                                        String[] nodePropVals = null;

                                        try {
                                            nodePropVals = IBMTSSVCUtil.getPropertyValues(node, IBMTSSVCUtil.NODE_PROPS);
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Instance properties. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }

                                        // When the node properties could not be read, the whole
                                        // node is skipped. It gets no managed object, no database
                                        // rows, no availability entry and no ports, and only the
                                        // warning from the catch above is logged.
                                        if (nodePropVals != null) {

                                            // The node's OtherIdentifyingInfo is read by position:
                                            // 0 IO group name, 1 IO group id, 2 partner node name,
                                            // 3 partner node id, 4 FC WWNN. Each read fetches the
                                            // vector again and fails on its own.
                                            String nodeIOGroupName = "Not Available";
                                            try {
                                                nodeIOGroupName = SMICommonUtil.getVectorValue(node, "OtherIdentifyingInfo").get(0).toString();
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node IO Group Name. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Node IOGroup Name  = " + nodeIOGroupName);

                                            String nodeIOGroupID = "Not Available";
                                            try {
                                                nodeIOGroupID = SMICommonUtil.getVectorValue(node, "OtherIdentifyingInfo").get(1).toString();
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node IO Group ID. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            out.info("[ IBMTSSVCModeller - modelData ] Node IOGroup ID  = " + nodeIOGroupID);

                                            String nodePartnerName = "Not Available";
                                            try {
                                                nodePartnerName = SMICommonUtil.getVectorValue(node, "OtherIdentifyingInfo").get(2).toString();
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Partner Node Name. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Partner Node Name  = " + nodePartnerName);

                                            String nodePartnerID = "Not Available";
                                            try {
                                                nodePartnerID = SMICommonUtil.getVectorValue(node, "OtherIdentifyingInfo").get(3).toString();
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Partner Node ID. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Partner Node ID = " + nodePartnerID);

                                            String nodeFCWWNN = "Not Available";
                                            try {
                                                nodeFCWWNN = SMICommonUtil.getVectorValue(node, "OtherIdentifyingInfo").get(4).toString();
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node FC WWNN. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Node FCWWNN = " + nodeFCWWNN);

                                            // nodeStatus feeds both the RaidController row and the
                                            // node's initial availability through
                                            // availabilityState.
                                            String nodeStatus = "Not Available";
                                            try {
                                                Vector opStatus = SMICommonUtil.getVectorValue(node, "OperationalStatus");
                                                nodeStatus = IBMTSSVCUtil.getOperationalStatus(opStatus);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Status. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Node Status = " + nodeStatus);

                                            // The node name is required. Without it the node is
                                            // skipped, after the OtherIdentifyingInfo and status
                                            // reads above have already run.
                                            String nodeName = "Not Available";
                                            try {
                                                // A null element throws here. The catch turns that
                                                // into the default, and the check below then skips
                                                // the node.
                                                nodeName = nodePropVals[0].replaceAll("\"", ""); // No I18N
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Name. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            // continue moves to the next associated instance.
                                            // nodeDataObj was created but nothing has been added
                                            // to the topology or the database for this node yet.
                                            if (nodeName == null || nodeName.equals("Not Available")) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Node Name itseld not available. Hence quit modelling this node");
                                                continue;
                                            }

                                            // The cluster name is prefixed so node names stay
                                            // unique across clusters in the topology. For example,
                                            // cluster "C1" and node "n1" give "C1_NODE_n1". Port
                                            // names, availability keys and the NO_OF_PORTS lookup below all
                                            // use this full name.
                                            nodeName = clusterName + "_NODE_" + nodeName; //No I18N

                                            out.info("[ IBMTSSVCModeller - modelData ] Node Name = " + nodeName);

                                            // Indexes 1 to 4 are stored as read. Only the two
                                            // alias values below get blank handling.
                                            String nodeFailoverActive = "Not Available";
                                            try {
                                                nodeFailoverActive = nodePropVals[1];
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Failover Active. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            out.info("[ IBMTSSVCModeller - modelData ] Failover Active = " + nodeFailoverActive);

                                            String nodeUPSSerialNo = "Not Available";
                                            try {
                                                nodeUPSSerialNo = nodePropVals[2];

                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node UPS Serial Number. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] UPS Serial Number = " + nodeUPSSerialNo);

                                            String nodeUPSUniqueId = "Not Available";
                                            try {
                                                nodeUPSUniqueId = nodePropVals[3];
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the UPS Unique ID. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] UPS Unique Id = " + nodeUPSUniqueId);

                                            String nodeIsConfigNode = "Not Available";
                                            try {
                                                nodeIsConfigNode = nodePropVals[4];
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching is configuration node property. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Configuration Node = " + nodeIsConfigNode);

                                            // The iSCSI name and failover iSCSI name are stored as
                                            // read, so an empty value stays empty.
                                            String nodeISCSIName = "Not Available";
                                            try {
                                                nodeISCSIName = nodePropVals[5];
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node ISCSI Name. Message = " + e.getMessage());
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Node ISCSI Name = " + nodeISCSIName);

                                            String failoverISCSIName = "Not Available";
                                            try {
                                                failoverISCSIName = nodePropVals[6];
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Failover ISCSI Name. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] FailOver ISCSI Name = " + failoverISCSIName);

                                            // Blank aliases are normalized: null, empty or spaces
                                            // only, such as three spaces, become Not Available.
                                            // The iSCSI names above are not normalized this way.
                                            String failoverISCSIAlias = "Not Available";
                                            try {
                                                failoverISCSIAlias = nodePropVals[7];
                                                if (failoverISCSIAlias == null || failoverISCSIAlias.trim().equals("")) { //NO I18N
                                                    failoverISCSIAlias = "Not Available";
                                                }
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node FailOver ISCSI Alias. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] FailOver ISCSI Alias = " + failoverISCSIAlias);

                                            String nodeISCSIAlias = "Not Available";
                                            try {
                                                nodeISCSIAlias = nodePropVals[8];
                                                if (nodeISCSIAlias == null || nodeISCSIAlias.trim().equals("")) { //NO I18N
                                                    nodeISCSIAlias = "Not Available";
                                                }
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node ISCSI Alias. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Node ISCSI Alias = " + nodeISCSIAlias);

                                            // Controller product values default to Not Available
                                            // and are filled from the node's software identity and
                                            // physical package below.
                                            String ctrlModel = "Not Available";
                                            String ctrlManufacturer = "Not Available";
                                            String ctrlVersion = "Not Available";
                                            String ctrlSerialNumber = "Not Available";

                                            // The same Properties collects the results of both
                                            // node fetches, as for the cluster.
                                            Properties ctlrProps = new Properties();
                                            try {
                                                ctlrProps = SMIArrayUtil.fetchSoftwareIdentity(client, nodeCOP, ctlrProps);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Software Identity Properties. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Node Software Identity Properties = " + ctlrProps);

                                            try {
                                                ctlrProps = SMIArrayUtil.fetchPhysicalPackage(client, nodeCOP, ctlrProps);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetchin the Physical Package Props. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Node Physical Package Properties = " + ctlrProps);

                                            // Here both null and empty strings become Not
                                            // Available. The cluster lookups above replace
                                            // neither, and the port lookups below replace only
                                            // null.
                                            try {
                                                ctrlManufacturer = ctlrProps.getProperty("Manufacturer");
                                                if (ctrlManufacturer == null || ctrlManufacturer.equals("")) { // No I18N
                                                    ctrlManufacturer = "Not Available";
                                                }

                                                ctrlVersion = ctlrProps.getProperty("VersionString");
                                                if (ctrlVersion == null || ctrlVersion.equals("")) {// No I18N
                                                    ctrlVersion = "Not Available";
                                                }
                                                ctrlModel = ctlrProps.getProperty("Model");
                                                if (ctrlModel == null || ctrlModel.equals("")) {// No I18N
                                                    ctrlModel = "Not Available";
                                                }
                                                ctrlSerialNumber = ctlrProps.getProperty("SerialNumber");
                                                if (ctrlSerialNumber == null || ctrlSerialNumber.equals("")) {// No I18N
                                                    ctrlSerialNumber = "Not Available";
                                                }
                                            } catch (Exception ex) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching Physical Package and/or SoftwareIdentity for Cluster Node. Message = " + ex.getMessage());
                                                ex.printStackTrace();
                                            }

                                            // The node becomes a RAIDController container under
                                            // the cluster, so that its ports can attach below it
                                            // with the node name as parent key.
                                            ManagedObject ctrlMObj = null;
                                            try {
                                                ctrlMObj = new ManagedObject();
                                                ctrlMObj.setName(nodeName);
                                                ctrlMObj.setDisplayName(nodeName);
                                                // The parent key ties the node object to the cluster
                                                // container created above. It relies on the cluster
                                                // name being the same key used there.
                                                ctrlMObj.setParentKey(clusterName);
                                                ctrlMObj.setType("RAIDController");
                                                ctrlMObj.setIsContainer(true);
                                                ctrlMObj.setTester("usertest");
                                                // Node objects take their poller class from uClass.
                                                // They carry the login details but not port or ssl.
                                                ctrlMObj.setUClass(moProps.getProperty("uClass"));
                                                ctrlMObj.setUserProperty("modelId", modelId);
                                                ctrlMObj.setUserProperty("smiServerIP", ipAddress);
                                                ctrlMObj.setUserProperty("smiusername", smiUserName);
                                                ctrlMObj.setUserProperty("smipassword", smiPassword);
                                                ctrlMObj.setUserProperty("namespace", namespace);
                                                ctrlMObj.setUserProperty("smiModelName", smiModelName);
                                                // pollInterval is parsed again for each node. A bad
                                                // value throws before addObject, so the node object
                                                // is left out of the topology while its database
                                                // rows below are still written.
                                                ctrlMObj.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                                                ctrlMObj.setStatusPollEnabled(true);
                                                topoApi.addObject(ctrlMObj);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while creating the Controller Managed Object. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            // One timestamp for the node's SANManagedObject row
                                            // and its availability entry.
                                            long controllerDiscoveredtime = System.currentTimeMillis();

                                            Object raidCtrlId = null;
                                            // raidCtrlId is the handle of the node's
                                            // SANManagedObject row in nodeDataObj. The product
                                            // info, RaidController, FcInfo and node rows and every
                                            // port link row of this node use it. It stays null if
                                            // the row cannot be built.
                                            try {
                                                // Add entry for Raid Controller to SANManagedObject
                                                raidCtrlId = SANDBUtil.addSanManagedObjectRow(nodeDataObj, nodeName, "NULL", "Not Available", Long.toString(controllerDiscoveredtime));
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding an entry for Controller in SanManagedObject. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            // Add an entry to Product Info for Raid Controller
                                            try {
                                                SANDBUtil.addProductInfoRow(nodeDataObj, raidCtrlId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding an entry in ProductInfo for Controller. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            // Add initial availability
                                            try {
                                                // The node's availability entry starts at the
                                                // discovery time, and the node is then set
                                                // unavailable when availabilityState(nodeStatus) is
                                                // false. availabilityState is called twice, once for
                                                // the log line and once for the test.
                                                SANAvailabilityAPI.getInstance().initialEntry(nodeName, controllerDiscoveredtime);
                                                out.info("[ IBMTSSVCModeller - modelData ] Is Node Available ?" + IBMTSSVCUtil.availabilityState(nodeStatus));
                                                if (!IBMTSSVCUtil.availabilityState(nodeStatus)) {
                                                    out.info("[ IBMTSSVCModeller - modelData ] Setting Node unavailable");
                                                    SANAvailabilityAPI.getInstance().setAvailable(nodeName, false);
                                                }
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding an entry for Availability. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            // Add to Raid Controller
                                            try {
                                                // svcDeviceId links this controller row to the
                                                // cluster's RAID row written with svcSanObject. The
                                                // controller's port count is rewritten by the NO_OF_PORTS update once
                                                // all its ports are known.
                                                SANDBUtil.addRaidControllerRow(nodeDataObj, raidCtrlId, svcDeviceId, nodeName, nodeStatus, "0", "Not Available", "Not Available", "Not Available", "Not Available");
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding Raid Controller.Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            // Add entry to Fc info
                                            try {
                                                // The node-level FcInfo row takes only the WWNN.
                                                // Port-level rows in the port loops use the longer overload.
                                                SANDBUtil.addFcInfoRow(nodeDataObj, raidCtrlId, nodeFCWWNN);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding en entry inf FcInfo. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            // Add node
                                            try {
                                                // The names and aliases are passed in a different
                                                // order than they were read: iSCSI name, iSCSI
                                                // alias, failover iSCSI name, failover iSCSI alias,
                                                // then the IO group id and the partner values.
                                                IBMTSSVCUtil.addIBMTSSVCNodeRow(nodeDataObj, raidCtrlId, nodeIOGroupName, nodeFailoverActive, nodeUPSSerialNo, nodeUPSUniqueId, nodeIsConfigNode, nodeISCSIName, nodeISCSIAlias, failoverISCSIName, failoverISCSIAlias, nodeIOGroupID, nodePartnerName, nodePartnerID);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding Node. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            try {
                                                // The node's rows are written before the port data
                                                // objects below. Those port rows carry raidCtrlId to
                                                // link each port to this controller, and the
                                                // NO_OF_PORTS update after the port loops looks the controller up
                                                // by name.
                                                DataAccess.add(nodeDataObj);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding the Node. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            // portIndex is shared by the Ethernet and FC loops of
                                            // one node and is not reset between them. For example,
                                            // 2 Ethernet ports followed by 4 FC ports get Port
                                            // indexes 1 and 2, then 3 to 6. NO_OF_PORTS is then
                                            // written as 6 by the NO_OF_PORTS update.
                                            int portIndex = 0;

                                            //Digest Node Ethernet ports under the nodeCOP
                                            Enumeration ethernetPortEn = null;
                                            // The outer try around the Ethernet block catches
                                            // anything the loop lets escape, so a failure among
                                            // Ethernet ports does not stop the FC port pass below.
                                            // Ports already counted in portIndex stay counted.
                                            try {
                                                try {
                                                    // Ethernet ports are found through CIM_SystemDevice
                                                    // with the node as GroupComponent. FC ports are
                                                    // fetched the same way below.
                                                    ethernetPortEn = SMICommonUtil.getAssociatedInstances(client, nodeCOP, "CIM_SystemDevice", "CIM_EthernetPort", "GroupComponent", "PartComponent", false, false, null);
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Ethernet Port Instances. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }

                                                // A failed or empty lookup skips the Ethernet pass.
                                                // Nothing is written for Ethernet ports, and
                                                // portIndex is unchanged.
                                                if (ethernetPortEn == null || !ethernetPortEn.hasMoreElements()) {
                                                    out.warning("Instances not avilable for CIM_EthernetPort");
                                                } else {

                                                    out.info("[ IBMTSSVCModeller - modelData ] Instances available for CIM_EthernetPort");

                                                    // One DataObject collects the rows of all Ethernet
                                                    // ports of this node, written once after the loop. If that
                                                    // add fails, no Ethernet port rows exist for the
                                                    // node, but the port managed objects and
                                                    // availability entries created in the loop remain.
                                                    DataObject nodeEthPortDataObj = DataAccess.constructDataObject();
                                                    // Each Ethernet port gets a managed object, an
                                                    // availability entry, and SANManagedObject, Port,
                                                    // RaidControllerPort, FcPort, FcInfo and IBMTSSVC
                                                    // Ethernet port rows.
                                                    while (ethernetPortEn.hasMoreElements()) {

                                                        CIMInstance ethernetPortInst = null;
                                                        try {
                                                            // A failed cast is caught and leaves
                                                            // ethernetPortInst null, so the element is skipped
                                                            // by the check below.
                                                            ethernetPortInst = (CIMInstance)ethernetPortEn.nextElement();
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Ethernet Port Instance. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        if (ethernetPortInst == null) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Ethernet Port Instance is null");
                                                            continue;
                                                        }

                                                        CIMObjectPath ethernetPortCop = ethernetPortInst.getObjectPath();
                                                        out.info("[ IBMTSSVCModeller - modelData ] Node Ethernet Port COP = " + ethernetPortCop);

                                                        String[] ethernetPortProps = null;
                                                        try {
                                                            // Values follow ETH_PORT_PROPS by index: 0 name
                                                            // suffix, 1 speed, 2 type, 3 usage restriction, 4
                                                            // link technology, 5 permanent address, 6 port
                                                            // number, 7 full duplex, 8 supported MTU, 9 active
                                                            // MTU.
                                                            ethernetPortProps = IBMTSSVCUtil.getPropertyValues(ethernetPortInst, IBMTSSVCUtil.ETH_PORT_PROPS);
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Ethernet Port Properties. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        // A port whose properties cannot be read is skipped
                                                        // before portIndex is increased, so it is not
                                                        // counted in NO_OF_PORTS.
                                                        if (ethernetPortProps == null) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Ethernet Port Props is null");
                                                            continue;
                                                        }

                                                        // The status text goes into the Port row, and
                                                        // through isAvailable it also decides the port's
                                                        // availability.
                                                        String nodePortOpStatus = "Not Available";

                                                        try {
                                                            nodePortOpStatus = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(ethernetPortInst, "OperationalStatus"));
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Port Operational Status. Message = " + e.getMessage());
                                                        }

                                                        out.info("[ IBMTSSVCModeller - modelData ] Port Status = " + nodePortOpStatus);

                                                        String nodePortName = "Not Available";

                                                        try {
                                                            // Example: node name C1_NODE_n1 and index 0 value 2
                                                            // give C1_NODE_n1_ETHERNET_PORT_2. The array is
                                                            // known to be non-null here, so a null element gives
                                                            // a name ending in null. Only an empty array leaves
                                                            // Not Available.
                                                            nodePortName = nodeName + "_ETHERNET_PORT_" + ethernetPortProps[0]; //No I18N
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Port Name. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        out.info("[ IBMTSSVCModeller - modelData ] Node Ethernet Port Name = " + nodePortName);

                                                        String nodePortSpeed = "Not Available";
                                                        try {
                                                            nodePortSpeed = ethernetPortProps[1];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Port Speed. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Speed = " + nodePortSpeed);

                                                        String nodePortType = "Not Available";
                                                        try {
                                                            nodePortType = ethernetPortProps[2];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Port Type. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Type = " + nodePortType);

                                                        String nodePortUsageRest = "Not Available";
                                                        try {
                                                            nodePortUsageRest = ethernetPortProps[3];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Port Usage Restriction. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Usage Restriction = " + nodePortUsageRest);

                                                        String nodePortLinkTech = "Not Available";
                                                        try {
                                                            nodePortLinkTech = ethernetPortProps[4];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Port Link Technology. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Link Technology = " + nodePortLinkTech);

                                                        String nodePortPermAdd = "Not Available";
                                                        try {
                                                            nodePortPermAdd = ethernetPortProps[5];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Permanent Address. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Permanent Address = " + nodePortPermAdd);

                                                        // The port number becomes the display name of the
                                                        // port object, while the full port name is its key.
                                                        String portNumber = "Not Available";
                                                        try {
                                                            portNumber = ethernetPortProps[6];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Port Number Property. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Port Number = " + portNumber);

                                                        String fullDuplex = "Not Available";
                                                        try {
                                                            fullDuplex = ethernetPortProps[7];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Full Duplex. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Full Duplex = " + fullDuplex);

                                                        String supportedMTU = "Not Available";
                                                        try {
                                                            supportedMTU = ethernetPortProps[8];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the supported MTU. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Supported MTU = " + supportedMTU);

                                                        String activeMTU = "Not Available";
                                                        try {
                                                            activeMTU = ethernetPortProps[9];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the MTU. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        out.info("[ IBMTSSVCModeller - modelData ] Active MTU = " + activeMTU);

                                                        String nodePortManufac = "Not Available";
                                                        String nodePortModel = "Not Available";

                                                        // Port manufacturer and model come from the port's
                                                        // own software identity and physical package,
                                                        // collected in one Properties as for nodes.
                                                        Properties nodePortProps = new Properties();
                                                        try {
                                                            nodePortProps = SMIArrayUtil.fetchSoftwareIdentity(client, ethernetPortCop, nodePortProps);
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the SoftwareIdentity details. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Node Ethernet Port Software Identity Properties = " + nodePortProps);

                                                        try {
                                                            nodePortProps = SMIArrayUtil.fetchPhysicalPackage(client, ethernetPortCop, nodePortProps);
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData] Exception while fetching the Physical Package. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        out.info("[ IBMTSSVCModeller - modelData ] Node Ethernet Port Physical Package Properties = " + nodePortProps);

                                                        try {
                                                            // Only null is replaced here. An empty string is
                                                            // kept as it is.
                                                            nodePortManufac = nodePortProps.getProperty("Manufacturer");
                                                            if (nodePortManufac == null) {
                                                                nodePortManufac = "Not Available";
                                                            }
                                                            nodePortModel = nodePortProps.getProperty("Model");
                                                            if (nodePortModel == null) {
                                                                nodePortModel = "Not Available";
                                                            }
                                                        } catch (Exception ex) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching Physical Package for Cluster Node Port. Message = " + ex.getMessage());
                                                            ex.printStackTrace();
                                                        }
                                                        // Increased before the managed object and rows are
                                                        // built, so a port counts even if those later steps
                                                        // fail. The new value is also this port's index in
                                                        // the Port row.
                                                        portIndex++;
                                                        ManagedObject ctrlPortMO = null;
                                                        try {
                                                            ctrlPortMO = new ManagedObject();
                                                            // Port objects are children of the node object
                                                            // through the node name as parent key. They get no
                                                            // poller class, and status polling is disabled.
                                                            ctrlPortMO.setName(nodePortName);
                                                            ctrlPortMO.setDisplayName(portNumber);
                                                            ctrlPortMO.setParentKey(nodeName);
                                                            ctrlPortMO.setUserProperty("modelId", modelId);
                                                            ctrlPortMO.setType("RAIDControllerPort");
                                                            ctrlPortMO.setStatusPollEnabled(false);
                                                            topoApi.addObject(ctrlPortMO);
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while creating the Controller Port ManagedObject. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        try {
                                                            // The availability entry is keyed by the full port
                                                            // name. It is marked unavailable when isAvailable
                                                            // rejects the status text.
                                                            SANAvailabilityAPI.getInstance().initialEntry(nodePortName, System.currentTimeMillis());
                                                            // Ports use isAvailable on the status text, while
                                                            // nodes use availabilityState in their availability entry above.
                                                            if (!IBMTSSVCUtil.isAvailable(nodePortOpStatus)) {
                                                                SANAvailabilityAPI.getInstance().setAvailable(nodePortName, false);
                                                            }
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding an entry for Availability. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        // portDeviceId stays null if the SANManagedObject
                                                        // row fails. The Port, link, FcPort, FcInfo and
                                                        // Ethernet port rows below then receive null.
                                                        Object portDeviceId = null;

                                                        try {
                                                            // This timestamp is taken separately from the one
                                                            // passed to initialEntry above, so the two can
                                                            // differ by a few milliseconds.
                                                            portDeviceId = SANDBUtil.addSanManagedObjectRow(nodeEthPortDataObj, nodePortName, "NULL", "Not Available", Long.toString(System.currentTimeMillis()));
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while creating the SanManagedObject. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        // Adding an entry to Table Port with the device Id
                                                        try {
                                                            // The Port row gets portIndex as text, for example 3
                                                            // for the third port of the node, and the speed with
                                                            // the unit Bits/s.
                                                            SANDBUtil.addPortRow(nodeEthPortDataObj, portDeviceId, Integer.toString(portIndex), nodePortOpStatus, nodePortSpeed, "Bits/s");
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding the Port Details. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        // Link to Controller
                                                        try {
                                                            // The link row pairs the node's raidCtrlId with this
                                                            // port's portDeviceId.
                                                            SANDBUtil.addRaidControllerPortRow(nodeEthPortDataObj, raidCtrlId, portDeviceId);
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding the Raid Controller Port Details. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        try {
                                                            // Ethernet ports also get an FcPort row, built from
                                                            // the index 0 value and the port type.
                                                            SANDBUtil.addFcPortRow(nodeEthPortDataObj, portDeviceId, ethernetPortProps[0], nodePortType);
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding the FC Port details. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        try {
                                                            // The port-level FcInfo overload records the
                                                            // permanent address, the full port name, the cluster
                                                            // name and the fixed text Storage System.
                                                            SANDBUtil.addFcInfoRow(nodeEthPortDataObj, portDeviceId, nodePortPermAdd, nodePortName, clusterName, "Storage System");
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding the FC Infor row. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        try {
                                                            // The second argument is the fixed text Not
                                                            // Available. The MTU pair and full duplex come last,
                                                            // in that order.
                                                            IBMTSSVCUtil.addIBMTSSVCEthernetPortRow(nodeEthPortDataObj, portDeviceId, nodePortType, "Not Available", nodePortUsageRest, nodePortLinkTech, nodePortPermAdd, nodePortManufac, nodePortModel, supportedMTU, activeMTU, fullDuplex);
                                                        } catch (Exception ex) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while modelling IBM SVC Ethernet Port. Message = " + ex.getMessage());
                                                            ex.printStackTrace();
                                                        }
                                                    }

                                                    try {
                                                        // All Ethernet port rows of this node are written in
                                                        // one call, after the loop.
                                                        DataAccess.add(nodeEthPortDataObj);
                                                    } catch (Exception e) {
                                                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while modelling the Node Ethernet Port. Message = " + e.getMessage());
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                // Anything escaping the Ethernet pass ends here, and
                                                // the FC pass still runs.
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Ethernet Port Instances . Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            //Digest Node FC ports under the nodeCOP
                                            Enumeration fcPortEn = null;
                                            try {
                                                try {
                                                    // FC ports use the same CIM_SystemDevice association
                                                    // from the node, with CIM_FCPort as the result
                                                    // class.
                                                    fcPortEn = SMICommonUtil.getAssociatedInstances(client, nodeCOP, "CIM_SystemDevice", "CIM_FCPort", "GroupComponent", "PartComponent", false, false, null);
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while getting the associated fc port instances. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }

                                                // A failed or empty FC lookup skips the FC pass.
                                                // portIndex then holds only the Ethernet count.
                                                if (fcPortEn == null || !fcPortEn.hasMoreElements()) {
                                                    out.warning("Instances not avilable for IBMTSSVC_FCPort");
                                                } else {

                                                    out.info("[ IBMTSSVCModeller - modelData ] Instances avilable for IBMTSSVC_FCPort");

                                                    // FC ports of this node are collected in their own
                                                    // DataObject and written once after the loop, with the same
                                                    // all-or-nothing effect as for Ethernet ports.
                                                    DataObject nodeFCPortDataObj = DataAccess.constructDataObject();
                                                    // Each FC port gets the same set of objects and rows
                                                    // as an Ethernet port, with an IBMTSSVC FC port row
                                                    // in place of the Ethernet one.
                                                    while (fcPortEn.hasMoreElements()) {

                                                        CIMInstance fcPortInst = null;
                                                        try {
                                                            fcPortInst = (CIMInstance)fcPortEn.nextElement();
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the associated Port Instances. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        if (fcPortInst == null) {
                                                            out.info("[ IBMTSSVCModeller - modelData ] FC Port Instance is null");
                                                            continue;
                                                        }

                                                        CIMObjectPath fcPortCop = fcPortInst.getObjectPath();
                                                        out.info("[ IBMTSSVCModeller - modelData ] FC Port COP = " + fcPortCop);

                                                        String[] fcPortProps = null;
                                                        try {
                                                            // Values follow FC_PORT_PROPS by index: 0 name
                                                            // suffix, 1 speed, 2 type, 3 usage restriction, 4
                                                            // link technology, 5 permanent address, 6 full
                                                            // duplex, 7 maximum speed, 8 port number, 9
                                                            // supported MTU, 10 FC IO port id, 11 port id, 12
                                                            // port node name, 13 N port id, 14 switch WWPN. The
                                                            // port number sits at a different index than for
                                                            // Ethernet ports.
                                                            fcPortProps = IBMTSSVCUtil.getPropertyValues(fcPortInst, IBMTSSVCUtil.FC_PORT_PROPS);
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the FC Port Properties. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        // As for Ethernet ports, an unreadable port is
                                                        // skipped before it is counted.
                                                        if (fcPortProps == null) {
                                                            out.warning("[ IBMTSSVCModeller - modelCtlrPorts ] FC Port props is null");
                                                            continue;
                                                        }

                                                        String nodePortOpStatus = "Not Available";

                                                        try {
                                                            nodePortOpStatus = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(fcPortInst, "OperationalStatus"));
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exeption while fetching the Port OPerational Status. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Status = " + nodePortOpStatus);

                                                        String nodePortName = "Not Available";
                                                        try {
                                                            // Example: node C1_NODE_n1 with index 0 value 1
                                                            // gives C1_NODE_n1_FC_PORT_1. The different middle
                                                            // parts keep FC and Ethernet port names of one node
                                                            // apart even with the same suffix.
                                                            nodePortName = nodeName + "_FC_PORT_" + fcPortProps[0]; //No I18N
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Port Name. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Name = " + nodePortName);

                                                        String nodePortSpeed = "Not Available";
                                                        try {
                                                            nodePortSpeed = fcPortProps[1];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Port Speed. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Speed = " + nodePortSpeed);

                                                        String nodePortType = "Not Available";
                                                        try {
                                                            nodePortType = fcPortProps[2];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Port Type. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Type = " + nodePortType);

                                                        String nodePortUsageRest = "Not Available";
                                                        try {
                                                            nodePortUsageRest = fcPortProps[3];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Port Usage Restriction. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Usage Restriction = " + nodePortUsageRest);

                                                        String nodePortLinkTech = "Not Available";
                                                        try {
                                                            nodePortLinkTech = fcPortProps[4];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node Port Link Technology. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Link Technology = " + nodePortLinkTech);

                                                        String nodePortPermAdd = "Not Available";
                                                        try {
                                                            nodePortPermAdd = fcPortProps[5];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching Node Permanent Address. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Permanent Address = " + nodePortPermAdd);

                                                        String fullDuplex = "Not Available";
                                                        try {
                                                            fullDuplex = fcPortProps[6];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Full Duplex Property. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Full Duplex = " + fullDuplex);

                                                        String maxSpeed = "Not Available";
                                                        try {
                                                            maxSpeed = fcPortProps[7];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Maximum Speed property. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Maximum Speed = " + maxSpeed);

                                                        String portNumber = "Not Available";
                                                        try {
                                                            portNumber = fcPortProps[8];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Port Number. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Port Number = " + portNumber);

                                                        String supportedMTU = "Not Available";
                                                        try {
                                                            supportedMTU = fcPortProps[9];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Supported MTU. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        out.info("[ IBMTSSVCModeller - modelData ] Supported MTU = " + supportedMTU);

                                                        String fcIOPortID = "Not Available";
                                                        try {
                                                            fcIOPortID = fcPortProps[10];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception whhile fetching the FC IO Port ID. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        out.info("[ IBMTSSVCModeller - modelData ] FC IO Port ID = " + fcIOPortID);

                                                        String portID = "Not Available";
                                                        try {
                                                            portID = fcPortProps[11];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Port ID. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Port ID = " + portID);

                                                        String portNodeName = "Not Available";
                                                        try {
                                                            portNodeName = fcPortProps[12];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Port Node Name. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Port Node Name = " + portNodeName);

                                                        String nPortID = "Not Available";
                                                        try {
                                                            nPortID = fcPortProps[13];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the NPort ID. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] N Port ID = " + nPortID);

                                                        String switchWWPN = "Not Available";
                                                        try {
                                                            switchWWPN = fcPortProps[14];
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching Switch World Wide Port Name. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        out.info("[ IBMTSSVCModeller - modelData ] Switch WWPN = " + switchWWPN);

                                                        // ActiveFC4Types is a vector of numeric codes. Each
                                                        // one is stripped of quotes, parsed and mapped to a
                                                        // name by getFC4Type, and the names are joined with
                                                        // commas. An entry that does not parse is dropped,
                                                        // so two numeric codes plus one bad entry give two
                                                        // names.
                                                        String activeFC4Types = "Not Available";
                                                        try {
                                                            Vector fc4TypeVec = SMICommonUtil.getVectorValue(fcPortInst, "ActiveFC4Types");
                                                            Vector fc4TypeStrVec = new Vector();
                                                            for (int j = 0; j < fc4TypeVec.size(); j++) {
                                                                int index = -1;
                                                                String fc4TypeStr = null;
                                                                fc4TypeStr = fc4TypeVec.get(j).toString().replaceAll("\"", ""); //No I18N
                                                                try {
                                                                    if (fc4TypeStr != null) {
                                                                        // parseInt throws on non-numeric text. The empty
                                                                        // catch drops that entry without a log line, and the
                                                                        // loop goes on with the next one.
                                                                        index = Integer.parseInt(fc4TypeStr);
                                                                        fc4TypeStr = SMICommonUtil.getFC4Type(index);
                                                                        fc4TypeStrVec.add(fc4TypeStr);
                                                                    }
                                                                } catch (Exception e) {
                                                                }
                                                            }
                                                            // If the vector itself cannot be read, the exception
                                                            // skips this line and activeFC4Types stays Not
                                                            // Available.
                                                            activeFC4Types = SMICommonUtil.convertVectorToString(fc4TypeStrVec, ","); //NO i18N
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching activeFC4Types. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        String nodePortManufac = "Not Available";
                                                        String nodePortModel = "Not Available";

                                                        // Manufacturer and model come from the FC port's own
                                                        // lookups, collected in one Properties, with null
                                                        // replaced by Not Available.
                                                        Properties nodePortProps = new Properties();
                                                        try {
                                                            nodePortProps = SMIArrayUtil.fetchSoftwareIdentity(client, fcPortCop, nodePortProps);
                                                            out.info("[ IBMTSSVCModeller - modelData ] Node Ethernet Port Software Identity Properties = " + nodePortProps);
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the SOftware Identity. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        try {
                                                            nodePortProps = SMIArrayUtil.fetchPhysicalPackage(client, fcPortCop, nodePortProps);
                                                            out.info("[ IBMTSSVCModeller - modelData ] Node FC Port Physical Package Properties = " + nodePortProps);
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching Node FC Port Physical Package Properties. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        try {
                                                            nodePortManufac = nodePortProps.getProperty("Manufacturer");

                                                            if (nodePortManufac == null) {
                                                                nodePortManufac = "Not Available";
                                                            }
                                                            nodePortModel = nodePortProps.getProperty("Model");
                                                            if (nodePortModel == null) {
                                                                nodePortModel = "Not Available";
                                                            }
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching Physical Package and/ or SoftwareIdentity for Cluster Node FC Port. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        // Shares portIndex with the Ethernet loop, so FC
                                                        // port indexes continue after the Ethernet ones.
                                                        portIndex++;
                                                        ManagedObject ctrlPortMO = null;
                                                        try {
                                                            ctrlPortMO = new ManagedObject();
                                                            ctrlPortMO.setName(nodePortName);
                                                            ctrlPortMO.setDisplayName(portNumber);
                                                            ctrlPortMO.setParentKey(nodeName);
                                                            ctrlPortMO.setUserProperty("modelId", modelId);
                                                            ctrlPortMO.setType("RAIDControllerPort");
                                                            ctrlPortMO.setStatusPollEnabled(false);
                                                            topoApi.addObject(ctrlPortMO);
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while creating the FC Port Managed Object. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        try {
                                                            SANAvailabilityAPI.getInstance().initialEntry(nodePortName, System.currentTimeMillis());
                                                            if (!IBMTSSVCUtil.isAvailable(nodePortOpStatus)) {
                                                                SANAvailabilityAPI.getInstance().setAvailable(nodePortName, false);
                                                            }
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding and entry for Availability. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        Object portDeviceId = null;
                                                        try {
                                                            // Each port's SANManagedObject row takes its own
                                                            // fresh timestamp.
                                                            portDeviceId = SANDBUtil.addSanManagedObjectRow(nodeFCPortDataObj, nodePortName, "NULL", "Not Available", Long.toString(System.currentTimeMillis()));
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding SANManagedObject for FC Port. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        // Adding an entry to Table Port with the device Id
                                                        try {
                                                            // The Port row index and the speed unit are built
                                                            // the same way as for Ethernet rows.
                                                            SANDBUtil.addPortRow(nodeFCPortDataObj, portDeviceId, Integer.toString(portIndex), nodePortOpStatus, nodePortSpeed, "Bits/s");
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding the Port. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        // Link to Controller
                                                        try {
                                                            SANDBUtil.addRaidControllerPortRow(nodeFCPortDataObj, raidCtrlId, portDeviceId);
                                                        } catch (Exception ex) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding the Raid Controller Port. Message = " + ex.getMessage());
                                                            ex.printStackTrace();
                                                        }

                                                        try {
                                                            SANDBUtil.addFcPortRow(nodeFCPortDataObj, portDeviceId, fcPortProps[0], nodePortType);
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding FC Port Row. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        try {
                                                            SANDBUtil.addFcInfoRow(nodeFCPortDataObj, portDeviceId, nodePortPermAdd, nodePortName, clusterName, "Storage System");
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding the FCInfo row. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }

                                                        try {
                                                            // The FC port row gets the FC-specific identifiers
                                                            // and the joined FC4 type names. The second argument
                                                            // is the fixed text Not Available, as for Ethernet
                                                            // rows.
                                                            IBMTSSVCUtil.addIBMTSSVCFCPortRow(nodeFCPortDataObj, portDeviceId, nodePortType, "Not Available", nodePortUsageRest, nodePortLinkTech, nodePortPermAdd, nodePortManufac, nodePortModel, supportedMTU, fullDuplex, maxSpeed, fcIOPortID, portID, portNodeName, nPortID, switchWWPN, activeFC4Types);
                                                        } catch (Exception ex) {
                                                            out.warning("[ IBMTSSVCModeller - modelCtlrPorts ] Exception while adding IBM TSSVC Port Row. Message = " + ex.getMessage());
                                                            ex.printStackTrace();
                                                        }
                                                    }
                                                    try {
                                                        // All FC port rows of this node are written in one
                                                        // call after the loop. A failure loses all of them
                                                        // but keeps the port objects and availability
                                                        // entries.
                                                        DataAccess.add(nodeFCPortDataObj);
                                                    } catch (Exception e) {
                                                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while modelling the Node FC Port. Message = " + e.getMessage());
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Node FC Port Instances . Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            // This runs after both port loops and reads portIndex
                                            // as the port count of this node. It looks up the
                                            // controller's DEVICE_ID by nodeName in the database,
                                            // so it depends on the DataAccess.add(nodeDataObj) above
                                            // having succeeded. If that add failed, the lookup
                                            // fails and only the warning below is logged.
                                            try {
                                                // getDeviceIdFromMOName reads the persisted
                                                // SANManagedObject row by name, so this must come
                                                // after DataAccess.add(nodeDataObj) above.
                                                Long ctlrDeviceId = SANDBUtil.getDeviceIdFromMOName(nodeName);
                                                // Hashtable rejects null values. If
                                                // getDeviceIdFromMOName returns null, this put
                                                // throws and the count is not written.
                                                Hashtable ctlrPortKeyColumn = new Hashtable();
                                                ctlrPortKeyColumn.put("DEVICE_ID", ctlrDeviceId);
                                                // NO_OF_PORTS of the node's RaidController row is
                                                // overwritten with portIndex. A node with no
                                                // readable ports gets 0.
                                                SANDBUtil.updateCellValueBasedOnDeviceId(ctlrPortKeyColumn, "RaidController", "NO_OF_PORTS", new Integer(portIndex));
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while updating the number of ports for the controller. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                        } // End of nodePropVals not null
                                    } else if (ccName.indexOf("IBMTSSVC_IOGroup") != -1) {

                                        // IO groups come from the same association as nodes. Each
                                        // one is written as one IBMTSSVC IO group row, linked to
                                        // the cluster by svcDeviceId.
                                        CIMObjectPath ioCOP = node.getObjectPath();
                                        out.info("[ IBMTSSVCModeller - modelData ] IOGroup COP = " + ioCOP);

                                        //Fetch IOGroup details
                                        try {

                                            String[] ioGrpPropVals = null;
                                            try {
                                                // Indexes 0 to 12 are read below: 0 name, 1 node
                                                // count, 2 host count, 3 volume count, 4 to 9 flash
                                                // copy, mirror and remote copy memory, 10 and 11
                                                // raid free and total memory, 12 compression
                                                // support.
                                                ioGrpPropVals = IBMTSSVCUtil.getPropertyValues(node, IBMTSSVCUtil.IOGROUP_PROPS);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the IOGroup Properties. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            if (ioGrpPropVals == null) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] IO Group Props is null");
                                                // continue moves to the next associated instance, so
                                                // this IO group gets no row.
                                                continue;
                                            }

                                            String ioGrpName = "Not Available";
                                            try {
                                                ioGrpName = ioGrpPropVals[0];
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the IO Group Name. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            out.info("[ IBMTSSVCModeller - modelData ] IO Group Name = " + ioGrpName);

                                            String ioGrpNoOfNodes = "Not Available";
                                            try {
                                                // The node count is kept as text for the row and is
                                                // also parsed below to decide how many associated
                                                // node ids to read.
                                                ioGrpNoOfNodes = ioGrpPropVals[1];
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the IO Group Number Of Nodes. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            out.info("[ IBMTSSVCModeller - modelData ] Number of Nodes = " + ioGrpNoOfNodes);

                                            String ioGrpNoOfHosts = "Not Available";

                                            try {
                                                ioGrpNoOfHosts = ioGrpPropVals[2];
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the IO Group Number Of Hosts. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            out.info("[ IBMTSSVCModeller - modelData ] Number of Hosts = " + ioGrpNoOfHosts);

                                            String ioGrpNoOfVolumes = "Not Available";
                                            try {
                                                ioGrpNoOfVolumes = ioGrpPropVals[3];
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller -modelData ] Exception while fetching the Number of IOGroup Volumes. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            out.info("[ IBMTSSVCModeller - modelData ] Number of Volumes = " + ioGrpNoOfVolumes);

                                            String ioGrpFCFMemory = "Not Available";
                                            try {
                                                // Flash copy, mirror and remote copy memory are
                                                // formatted by convertBytesIntoKbUptoPb. The raid
                                                // memory values below are stored as read.
                                                ioGrpFCFMemory = IBMTSSVCUtil.convertBytesIntoKbUptoPb(ioGrpPropVals[4]);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the IOGroup FC Memory. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Flash Copy Free Memory = " + ioGrpFCFMemory);

                                            String ioGrpFCTMemory = "Not Available";
                                            try {
                                                ioGrpFCTMemory = IBMTSSVCUtil.convertBytesIntoKbUptoPb(ioGrpPropVals[5]);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the IOGroup Flash Copy Total Memory. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Flash Copy Total Memory = " + ioGrpFCTMemory);

                                            String ioGrpMFMemory = "Not Available";
                                            try {
                                                ioGrpMFMemory = IBMTSSVCUtil.convertBytesIntoKbUptoPb(ioGrpPropVals[6]);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the IOGroup Mirror Free Memory. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Mirror Free Memory = " + ioGrpMFMemory);

                                            String ioGrpMTMemory = "Not Available";
                                            try {
                                                ioGrpMTMemory = IBMTSSVCUtil.convertBytesIntoKbUptoPb(ioGrpPropVals[7]);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the IOGroup Mirror Total Memory. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Mirror Total Memory = " + ioGrpMTMemory);

                                            String ioGrpRCFMemory = "Not Available";
                                            try {
                                                ioGrpRCFMemory = IBMTSSVCUtil.convertBytesIntoKbUptoPb(ioGrpPropVals[8]);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the IOGroup Remote Copy Free Memory. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Remote Copy Free Memory = " + ioGrpRCFMemory);

                                            String ioGrpRCTMemory = "Not Available";
                                            try {
                                                ioGrpRCTMemory = IBMTSSVCUtil.convertBytesIntoKbUptoPb(ioGrpPropVals[9]);
                                            } catch (Exception ex) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Remote Copy Total Memory. Message = " + ex.getMessage());
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Remote Copy Total Memory = " + ioGrpRCTMemory);

                                            String ioGrpRaidFreeMemory = "Not Available";
                                            try {
                                                // Raid free and total memory are stored as read,
                                                // without unit conversion.
                                                ioGrpRaidFreeMemory = ioGrpPropVals[10];
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Raid Free Memory. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Raid Free Memory = " + ioGrpRaidFreeMemory);

                                            String ioGrpRaidTotalMemory = "Not Available";
                                            try {
                                                ioGrpRaidTotalMemory = ioGrpPropVals[11];
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Raid Total Memory. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Raid Total Memory = " + ioGrpRaidTotalMemory);


                                            String ioGrpSupportsCompression = "Not Available";
                                            try {
                                                ioGrpSupportsCompression = ioGrpPropVals[12];
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property compression. Message = " + e.getMessage());
                                            }

                                            out.info("[ IBMTSSVCModeller - modelData ] Suports Compression = " + ioGrpSupportsCompression);

                                            String ioGroupID = "Not Available";
                                            try {
                                                // For an IO group, index 0 of its own
                                                // OtherIdentifyingInfo is taken as the group ID. For
                                                // a node, index 0 is the IO group name and index 1
                                                // the group ID (see the node's IO group reads above).
                                                ioGroupID = SMICommonUtil.getVectorValue(node, "OtherIdentifyingInfo").get(0).toString();
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the IO Group ID. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] IO Group ID  = " + ioGroupID);

                                            // -1 marks a node count that did not parse.
                                            // associatedNodes then stays Not Available.
                                            int noOfAssociatedNodes = -1;
                                            try {
                                                // The node count must parse as an int for the
                                                // associated node IDs to be read (see the loop below).
                                                noOfAssociatedNodes = Integer.parseInt(ioGrpNoOfNodes);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while parsing the number of nodes variable. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }

                                            String associatedNodes = "Not Available";
                                            try {
                                                // The buffer starts empty, and each id appended
                                                // below is followed by a comma.
                                                StringBuffer associatedNodeIds = new StringBuffer("");
                                                if (noOfAssociatedNodes != -1) {
                                                    // This reads every third entry of
                                                    // OtherIdentifyingInfo, starting at index 3, once
                                                    // per node. A count of 2 reads indexes 3 and 6 and
                                                    // gives "<id3>,<id6>," with a trailing comma. A
                                                    // count of 0 never enters the loop and gives the
                                                    // empty string, not "Not Available". A short vector
                                                    // throws and is caught below, leaving "Not
                                                    // Available".
                                                    for (int i = 3; i <= noOfAssociatedNodes * 3; i = i + 3) {
                                                        associatedNodeIds.append(SMICommonUtil.getVectorValue(node, "OtherIdentifyingInfo").get(i).toString());
                                                        associatedNodeIds.append(",");
                                                    }
                                                    associatedNodes = associatedNodeIds.toString();
                                                }
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Associated Node IDs. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            out.info("[ IBMTSSVCModeller - modelData ] Associated Node IDs = " + associatedNodes);

                                            try {
                                                // Each IO group is written at once in its own
                                                // DataObject. The raid memory values are passed
                                                // total first, then free, the reverse of the reading
                                                // order, followed by the node ids, the group id and
                                                // the compression flag.
                                                DataObject ioGrpDataObj = DataAccess.constructDataObject();
                                                IBMTSSVCUtil.addIBMTSSVCIOGroupRow(ioGrpDataObj, svcDeviceId, ioGrpName, ioGrpNoOfNodes, ioGrpNoOfHosts, ioGrpNoOfVolumes, ioGrpFCFMemory, ioGrpFCTMemory, ioGrpMFMemory, ioGrpMTMemory, ioGrpRCFMemory, ioGrpRCTMemory, ioGrpRaidTotalMemory, ioGrpRaidFreeMemory, associatedNodes, ioGroupID, ioGrpSupportsCompression);
                                                DataAccess.add(ioGrpDataObj);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding an entry IOGroup. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                        } catch (Exception ex) {
                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while getting instances for IOGroups. Message = " + ex.getMessage());
                                            ex.printStackTrace();
                                        }
                                    }
                                } catch (Exception ex) {
                                    // Catch for one associated instance. The loop continues with
                                    // the next node or IO group.
                                    out.warning("[ IBMTSSVCModeller ] Exception while modelling Node.");
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // Covers anything the node pass as a whole lets escape. The cluster then
                        // goes on to storage extents.
                        out.warning("[ IBMTSSVCModeller ] Exception while getting instances for Node.");
                        ex.printStackTrace();
                    }

                    Enumeration storageExtents = null;

                    // MDisk and LUN rows of all storage extents are gathered in these two
                    // DataObjects and written once after the loop.
                    DataObject mDiskDataObj = DataAccess.constructDataObject();
                    DataObject lunDataObj = DataAccess.constructDataObject();

                    try {
                        // Storage extents are associated with the cluster through
                        // CIM_SystemDevice. MDisks and back-end volumes are told apart by
                        // CreationClassName below, and other classes are passed over.
                        storageExtents = SMICommonUtil.getAssociatedInstances(client, clusterCOP, "CIM_SystemDevice", "CIM_StorageExtent", "GroupComponent", "PartComponent", false, false, null);
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while modelling the storageExtents. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // Only a null result skips the pass. An empty enumeration still leads to both
                    // DataObjects being added, with no rows in them.
                    if (storageExtents == null) {
                        out.warning("[ IBMTSSVCModeller - modelData ] storageExtents not available.");
                    } else {
                        while (storageExtents.hasMoreElements()) {
                            // This cast is not guarded locally. An exception here leaves through
                            // the per-cluster catch and ends this cluster's processing, including
                            // disks, pools and back-end controllers.
                            CIMInstance storageExtent = (CIMInstance)storageExtents.nextElement();

                            if (storageExtent == null) {
                                out.warning("[ IBMTSSVCModeller - modelData ] storageExtent Instance is null");
                                continue;
                            }

                            storageExtent.getObjectPath();

                            String ccName = null;
                            try {
                                // Quotes are stripped, and a failure leaves ccName null, which
                                // skips the extent.
                                ccName = storageExtent.getProperty("CreationClassName").getValue().toString().replaceAll("\"", ""); //NO I18N
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property CreationClassName. Message = " + e.getMessage());
                                e.printStackTrace();
                            }

                            if (ccName == null) {
                                out.warning("[ IBMTSSVCModeller - modelData ] storageExtent Creation Class Name is null");
                                continue;
                            }

                            // MDisk part
                            if (ccName.indexOf("IBMTSSVC_Array") != -1) {
                                // MDisk values are read by index: 0 device id, 1 capacity in
                                // bytes, 2 name, 3 pool id, 4 pool name.
                                String[] mdiskProps = null;

                                try {
                                    mdiskProps = IBMTSSVCUtil.getPropertyValues(storageExtent, IBMTSSVCUtil.MDISK_PROPS);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the MDisk Props. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                // Unlike back-end volumes, an MDisk with unreadable properties
                                // gets no row.
                                if (mdiskProps == null) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] MDisk Properties is null");
                                    continue;
                                }

                                // Read without its own try. The array is non-null here, but an
                                // empty array throws to the per-cluster catch. That ends this
                                // cluster's extent, disk, pool and controller passes, and the two
                                // extent DataObjects are not written.
                                String mDiskDeviceId = mdiskProps[0];
                                out.info("[ IBMTSSVCModeller - modelData ] MDisk Device ID = " + mDiskDeviceId);

                                String mDiskCapacity = "Not Available";
                                try {
                                    // The capacity is converted to GB and followed by GB in the
                                    // number's default text form. A failure leaves Not Available.
                                    mDiskCapacity = SMICommonUtil.convertBytesIntoGB(mdiskProps[1], "1") + " GB";//NO I18N
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the MDisk Capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                out.info("[ IBMTSSVCModeller - modelData ] MDisk Capacity = " + mDiskCapacity);

                                String mDiskName = "Not Available";

                                try {
                                    mDiskName = mdiskProps[2];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the MDisk Name. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] MDisk Name = " + mDiskName);

                                String mdiskStatus = "Not Available";
                                try {
                                    Vector opStatus = SMICommonUtil.getVectorValue(storageExtent, "OperationalStatus");
                                    mdiskStatus = IBMTSSVCUtil.getOperationalStatus(opStatus);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the MDisk Status. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                out.info("[ IBMTSSVCModeller - modelData ] MDisk Status = " + mdiskStatus);

                                String associatedPoolID = "Not Available";
                                try {
                                    associatedPoolID = mdiskProps[3];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Associated Pool ID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                out.info("[ IBMTSSVCModeller - modelData ] Associated Pool ID = " + associatedPoolID);

                                String associatedPoolName = "Not Available";
                                try {
                                    associatedPoolName = mdiskProps[4];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Associated Pool Name. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Associated Pool Name = " + associatedPoolName);

                                String raidLevel = "Not Available";
                                try {
                                    // The first element of the RaidLevel vector is taken as the
                                    // MDisk's RAID level.
                                    raidLevel = SMICommonUtil.getVectorValue(storageExtent, "RaidLevel").get(0).toString(); // No I18N
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the raidLevel. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Raid Level = " + raidLevel);

                                try {
                                    // The row is added to the shared mDiskDataObj, with
                                    // svcDeviceId as the cluster link.
                                    IBMTSSVCUtil.addMDiskRow(mDiskDataObj, svcDeviceId, mDiskDeviceId, mDiskName, mDiskCapacity, associatedPoolID, associatedPoolName, raidLevel, mdiskStatus);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding the MDisk. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                            } else if (ccName.indexOf("IBMTSSVC_BackendVolume") != -1) {
                                // LUN properties are not null-checked. When they cannot be read,
                                // each indexed value below keeps its default and a LUN row is
                                // still added, mostly with Not Available.
                                String[] lunProps = null;
                                try {
                                    lunProps = IBMTSSVCUtil.getPropertyValues(storageExtent, IBMTSSVCUtil.LUN_PROPS);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the LUN Properties. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                String lunStatus = "Not Available";
                                try {
                                    Vector opStatus = SMICommonUtil.getVectorValue(storageExtent, "OperationalStatus");
                                    lunStatus = IBMTSSVCUtil.getOperationalStatus(opStatus);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetchin the LUN Status. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] LUN Status = " + lunStatus);

                                String lunName = "Not Available";
                                try {
                                    lunName = lunProps[0];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetchin gthe LUN Name . Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] LUN Name = " + lunName);

                                String lunId = "Not Available";
                                try {
                                    lunId = lunProps[1];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the LUN ID . Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] LUN ID = " + lunId);

                                String lunCtrlName = "Not Available";
                                try {
                                    lunCtrlName = lunProps[2];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetchin the LUN Controller Name.  Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] LUN Controller Name = " + lunCtrlName);

                                String lunAccess = "Not Available";
                                try {
                                    // The raw access value is mapped to display text by
                                    // getBeVolAccess. The mode below is mapped by getBeVolMode in
                                    // the same way.
                                    lunAccess = IBMTSSVCUtil.getBeVolAccess(lunProps[3]);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Access, Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                out.info("[ IBMTSSVCModeller - modelData ] Access = " + lunAccess);

                                double totalCap = 0;
                                try {
                                    // totalCap stays 0 on failure. The capacity text is then
                                    // whatever isGBOrTB makes of 0, not Not Available.
                                    totalCap = SMICommonUtil.convertBytesIntoGB(lunProps[4], "1"); //NO I18N
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetchin the Total Capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                String lunCapacity = "Not Available";
                                try {
                                    lunCapacity = IBMTSSVCUtil.isGBOrTB(totalCap);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the LUN Capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] LUN Capacity = " + lunCapacity);

                                String lunPrimordial = "Not Available";
                                try {
                                    lunPrimordial = lunProps[5];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Primordial. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] LUN Primordial = " + lunPrimordial);

                                String lunMode = "Not Available";
                                try {
                                    lunMode = IBMTSSVCUtil.getBeVolMode(lunProps[6]);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] LUN Mode = " + lunMode);
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] LUN Mode = " + lunMode);

                                String lunPoolID = "Not Available";
                                try {
                                    lunPoolID = lunProps[7];
                                } catch (Exception e) {
                                    out.warning("[m IBMTSSVCModeller - modelData ] Exception while fetching the LUN Pool ID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] LUN Pool ID = " + lunPoolID);

                                String lunPoolName = "Not Available";
                                try {
                                    lunPoolName = lunProps[8];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Pool Name. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                String slotLocation = "Not Available";
                                try {
                                    slotLocation = lunProps[9];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Slot Location. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                String vDiskIds = "Not Available";

                                try {

                                    // VdiskIds is a vector joined with commas, so two ids give one
                                    // text with a comma between them.
                                    Vector associatedVdiskVec = SMICommonUtil.getVectorValue(storageExtent, "VdiskIds");
                                    vDiskIds = SMICommonUtil.convertVectorToString(associatedVdiskVec, ","); //NO I18N
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching associated VDisk Ids. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                try {
                                    // The row joins lunDataObj, with the pool id and pool name
                                    // from indexes 7 and 8 and the slot location from index 9.
                                    IBMTSSVCUtil.addLUNRow(lunDataObj, svcDeviceId, lunName, lunId, lunStatus, lunAccess, lunCapacity, lunMode, lunPrimordial, lunPoolID, lunPoolName, slotLocation, vDiskIds);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while modelling the LUN. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                            } //LUN Part
                        }

                        try {
                            // The two adds are separate, so a failed MDisk write does not stop the
                            // LUN write.
                            DataAccess.add(mDiskDataObj);
                        } catch (Exception ex) {
                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding Managed Disk Data Object. Message = " + ex.getMessage());
                            ex.printStackTrace();
                        }

                        try {
                            DataAccess.add(lunDataObj);
                        } catch (Exception ex) {
                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding LUN Data Object. Message = " + ex.getMessage());
                            ex.printStackTrace();
                        }

                    }   //storageExtents not null

                    // The cluster's disk drive rows are gathered here and added once after the
                    // loop, even when no drive was found.
                    DataObject ddDataObj = DataAccess.constructDataObject();
                    // noOfDisks counts every element the enumeration yields, including ones later
                    // skipped for a null instance or null props, because the increment in the loop
                    // comes before those checks. The count is written as the RAID drive count at
                    // the end of this cluster's processing.
                    int noOfDisks = 0;

                    // Digest disk drive under the clusterCOP
                    try {

                        Enumeration diskDriveEN = null;
                        try {
                            // fetchDDInstances returns the cluster's disk drives. A null result
                            // only skips the loop, and the empty ddDataObj is still added below.
                            diskDriveEN = SMIArrayUtil.fetchDDInstances(client, clusterCOP);
                        } catch (Exception e) {
                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Instances. Message = " + e.getMessage());
                            e.printStackTrace();
                        }

                        if (diskDriveEN == null) {
                            out.warning("[ IBMTSSVCModeller - modelData ] Disk Drives enumeration is null");
                        } else {

                            while (diskDriveEN.hasMoreElements()) {

                                noOfDisks++;

                                CIMInstance diskDriveEnInst = null;
                                try {
                                    diskDriveEnInst = (CIMInstance)diskDriveEN.nextElement();
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Instance. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                if (diskDriveEnInst == null) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Disk Drive Instance is null.");
                                    continue;
                                }

                                CIMObjectPath ddCOP = diskDriveEnInst.getObjectPath();
                                out.info("[ IBMTSSVCModeller - modelData ] Disk Drive COP = " + ddCOP);

                                String[] ddProps = null;

                                try {
                                    // Drive values are read by index: 0 display name, 1 capacity
                                    // in bytes, 2 MDisk id, 3 MDisk name, 4 vendor id, 5 device
                                    // id, 6 UID, 7 member id, 8 enclosure id, 9 slot id, 10
                                    // product id, 11 FRU part number, 12 speed, 13 FRU id, 14
                                    // firmware.
                                    ddProps = IBMTSSVCUtil.getPropertyValues(diskDriveEnInst, IBMTSSVCUtil.DISK_PROPS);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Props. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                if (ddProps == null) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Disk Drive Props is null");
                                    continue;
                                }

                                String ddName = "Not Available";
                                try {
                                    ddName = ddProps[0];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Name. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Disk Drive Name = " + ddName);

                                String ddStatus = "Not Available";
                                try {
                                    Vector opStatus = SMICommonUtil.getVectorValue(diskDriveEnInst, "OperationalStatus");
                                    // Drives use getDiskOperationalStatus rather than
                                    // getOperationalStatus, so their status text can differ from
                                    // that of other elements with the same status codes.
                                    ddStatus = IBMTSSVCUtil.getDiskOperationalStatus(opStatus);

                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Status. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Status = " + ddStatus);

                                String ddCapacity = "Not Available";
                                try {
                                    // The same capacity text is stored as both the raw and the
                                    // configured capacity of the drive.
                                    ddCapacity = SMICommonUtil.convertBytesIntoGB(ddProps[1], "1") + " GB"; // No I18N
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Capacity = " + ddCapacity);

                                String ddMDiskId = "Not Available";
                                try {
                                    ddMDiskId = ddProps[2];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the MDisk ID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                out.info("[ IBMTSSVCModeller - modelData ] Disk MDisk ID = " + ddMDiskId);

                                String ddMdiskName = "Not Available";
                                try {
                                    ddMdiskName = ddProps[3];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the MDisk Name. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Disk MDisk Name = " + ddMdiskName);

                                String ddVendorId = "Not Available";
                                try {
                                    ddVendorId = ddProps[4];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Vendor ID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Disk Vendor ID = " + ddVendorId);

                                // ddDeviceId is part of the disk's managed object name, so drives
                                // of one cluster need distinct values to get distinct names.
                                String ddDeviceId = "Not Available";
                                try {
                                    ddDeviceId = ddProps[5];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Device ID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Disk Device ID = " + ddDeviceId);

                                String ddUID = "Not Available";
                                try {
                                    ddUID = ddProps[6];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching Disk UID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Disk UID = " + ddUID);

                                String memberID = "Not Available";
                                try {
                                    memberID = ddProps[7];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Member ID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Member ID = " + memberID);

                                String enclosureID = "Not Available";
                                try {
                                    enclosureID = ddProps[8];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Enclosure ID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Enclosure ID = " + enclosureID);

                                String slotID = "Not Available";
                                try {
                                    slotID = ddProps[9];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Slot ID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Slot ID = " + slotID);

                                String productID = "Not Available";
                                try {
                                    productID = ddProps[10];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetchin the Product ID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Product ID = " + productID);

                                String fruPartNumber = "Not Available";
                                try {
                                    fruPartNumber = ddProps[11];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the FRU Part Number. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] FRU Part Number = " + fruPartNumber);

                                String rpm = "Not Available";
                                try {
                                    rpm = ddProps[12];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the RPM. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] RPM = " + rpm);

                                String fruID = "Not Available";
                                try {
                                    fruID = ddProps[13];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the FRU ID . Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] RPM = " + fruID);


                                String firmware = "Not Available";
                                try {
                                    firmware = ddProps[14];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Firmware. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Firmware = " + firmware);

                                String ddManufac = "Not Available";
                                String ddModel = "Not Available";
                                String ddSerialNo = "Not Available";

                                Properties diskProps = new Properties();
                                try {
                                    // Drives get only the physical package lookup, not the
                                    // software identity.
                                    diskProps = SMIArrayUtil.fetchPhysicalPackage(client, ddCOP, diskProps);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Physical Package for the disk drive. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                out.info("[ IBMTSSVCModeller - modelData ] Disk Physical Package Properties = " + diskProps);

                                try {
                                    ddManufac = diskProps.getProperty("Manufacturer");
                                    if (ddManufac == null) {
                                        ddManufac = "Not Available";
                                    }
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Manufacturer. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                try {
                                    ddModel = diskProps.getProperty("Model");
                                    if (ddModel == null) {
                                        ddModel = "Not Available";
                                    }
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Mode. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                try {
                                    ddSerialNo = diskProps.getProperty("SerialNumber");
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the disk serial number. Messsage = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                Properties diskMOProps = new Properties();
                                // Example: cluster device id 42 and drive device id 7 give
                                // DISK_42_7. The cluster id keeps names apart across clusters
                                // whose drives share device ids.
                                String diskMOName = "DISK_" + raidDeviceIdInLong + "_" + ddDeviceId;  //NO i18N
                                out.info("[ IBMTSSVCModeller - modelData ] Disk MO Name = " + diskMOName);
                                try {
                                    // The disk's parent is the cluster object, not a node.
                                    diskMOProps.put("MO_PARENT_NAME", clusterName);//No I18N
                                    diskMOProps.put("MO_NAME", diskMOName); //No I18N
                                    diskMOProps.put("MO_DISPLAY_NAME", ddName); //No I18N
                                    diskMOProps.put("MO_TYPE", "DISK"); //No I18N
                                    diskMOProps.put("MO_IS_CONTAINER", "false");//No I18N
                                    // modelId comes straight from moProps and is not defaulted. If the
                                    // caller did not supply it, this put throws and only this disk
                                    // is skipped, as described for PARENT_ID.
                                    diskMOProps.put("MO_MODEL_ID", modelId);//No I18N
                                    // Other column properties
                                    diskMOProps.put("PARENT_ID", raidDeviceIdInLong);//No I18N
                                    diskMOProps.put("MANUFACTURER", ddManufac);//No I18N
                                    diskMOProps.put("MODEL", ddModel);//No I18N
                                    // firmware and the other ddProps values put below are plain array
                                    // elements. If getPropertyValues leaves an element null, the put
                                    // throws and this disk is skipped rather than storing "Not
                                    // Available".
                                    diskMOProps.put("FIRMWARE_VERSION", firmware);//No I18N
                                    diskMOProps.put("FRU_PART_NUMBER", fruPartNumber);//No I18N
                                    diskMOProps.put("SPEED", rpm);//No I18N
                                    diskMOProps.put("UID", ddUID);//No I18N
                                    diskMOProps.put("RAW_CAPACITY", ddCapacity);  //No I18N
                                    diskMOProps.put("CONFIGURED_CAPACITY", ddCapacity);  //No I18N
                                    diskMOProps.put("ONLINE_STATE", ddStatus); //No I18N
                                    diskMOProps.put("MDISK_ID", ddMDiskId);//No I18N
                                    diskMOProps.put("MDISK_NAME", ddMdiskName);//No I18N
                                    diskMOProps.put("VENDOR_ID", ddVendorId);//No I18N
                                    diskMOProps.put("FRU_ID", fruID);//No I18N
                                    diskMOProps.put("DISK_DEVICE_ID", ddDeviceId);//No I18N
                                    diskMOProps.put("MEMBER_ID", memberID);//No I18N
                                    diskMOProps.put("ENCLOSURE_ID", enclosureID);//No I18N
                                    diskMOProps.put("SLOT_ID", slotID);//No I18N
                                    diskMOProps.put("PRODUCT_ID", productID);//No I18N
                                    // An exception here is caught below, so only this disk is
                                    // skipped and the loop continues with the next disk.
                                    SANDiskUtil.addDiskDrive(ddDataObj, modelId, svcDeviceId, diskMOProps);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding the disk drive " + diskMOName + ". Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while getting disk instance from clusterCOP.Message = " + ex.getMessage());
                        ex.printStackTrace();
                    }
                    try {
                        // Written outside the disk try, so the rows gathered so far are added even
                        // if the disk pass ended early.
                        DataAccess.add(ddDataObj);
                    } catch (Exception ex) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while adding disk data into DB. Message = " + ex.getMessage());
                        ex.printStackTrace();
                    }

                    //Fetch Storage Pool Instance details
                    DataObject stPoolDataObj = DataAccess.constructDataObject();
                    Enumeration spInstances = null;
                    try {
                        // fetchSPInstances returns the cluster's storage pools. A null result
                        // skips pools and volumes, and stPoolDataObj is then not added at all.
                        spInstances = SMIArrayUtil.fetchSPInstances(client, clusterCOP);
                    } catch (Exception ex) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the SP instances for Cluster. Message = " + ex.getMessage());
                        ex.printStackTrace();
                    }
                    if (spInstances == null) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Storage Pool Instances not available");
                    } else {

                        while (spInstances.hasMoreElements()) {

                            CIMInstance spInstance = null;
                            CIMObjectPath spCOP = null;
                            try {
                                spInstance = (CIMInstance)spInstances.nextElement();
                            } catch (Exception ex) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the SP Instance. Message = " + ex.getMessage());
                                ex.printStackTrace();
                            }

                            if (spInstance == null) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Storage Pool Instance is null");

                                continue;
                            }
                            // spCOP is the starting point for this pool's volume lookup below.
                            spCOP = spInstance.getObjectPath();

                            String[] stPoolPropVals = null;

                            try {
                                // Pool values are read by index: 0 name, 1 id, 2 back-end volume
                                // count, 3 storage volume count, 4 primordial flag, 5 free space,
                                // 6 total space, 7 virtual capacity, 8 used capacity, 9 real
                                // capacity, 10 overallocation, 11 warning.
                                stPoolPropVals = IBMTSSVCUtil.getPropertyValues(spInstance, IBMTSSVCUtil.SP_PROPS);
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Pool Props. Message = " + e.getMessage());
                                e.printStackTrace();
                            }

                            if (stPoolPropVals == null) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Storage Pool Props is null");
                                continue;
                            }

                            String stPoolStatus = "Not Available";

                            try {
                                Vector opStatus = SMICommonUtil.getVectorValue(spInstance, "OperationalStatus");
                                stPoolStatus = IBMTSSVCUtil.getOperationalStatus(opStatus);
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Pool Status. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            out.info(" [ IBMTSSVCModeller - modelData ] Pool Operational Status = " + stPoolStatus);

                            String stPoolName = "Not Available";
                            try {
                                stPoolName = stPoolPropVals[0];
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Pool Name. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            out.info(" [ IBMTSSVCModeller - modelData ]  Pool Name = " + stPoolName);

                            String stPoolId = "Not Available";
                            try {
                                stPoolId = stPoolPropVals[1];
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the STorage Pool ID. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            out.info(" [ IBMTSSVCModeller - modelData ] Pool Id = " + stPoolId);

                            String stPoolNoOfBackendVolumes = "Not Available";
                            try {
                                stPoolNoOfBackendVolumes = stPoolPropVals[2];
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] " + "Exception while fetching the Storage Pool Number of Backend VOlumes. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            out.info(" [ IBMTSSVCModeller - modelData ] Number of Backend Volumes = " + stPoolNoOfBackendVolumes);

                            String stPoolNoOfStorgeVolumes = "Not Available";
                            try {
                                stPoolNoOfStorgeVolumes = stPoolPropVals[3];
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Number of Storage Volumes. Message = " + e.getMessage());
                                e.printStackTrace();
                            }

                            out.info(" [ IBMTSSVCModeller - modelData ] Number of Storage Volumes = " + stPoolNoOfStorgeVolumes);

                            String stPoolPrimordial = "Not Available";
                            try {
                                stPoolPrimordial = stPoolPropVals[4];
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Pool Primordial property. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            out.info(" [ IBMTSSVCModeller - modelData ] Primordial = " + stPoolPrimordial);

                            String stPoolFreeSpace = "Not Available";
                            try {
                                // Byte values at indexes 5 to 9 are converted to GB and then into
                                // display text by isGBOrTB.
                                stPoolFreeSpace = IBMTSSVCUtil.isGBOrTB(SMICommonUtil.convertBytesIntoGB(stPoolPropVals[5], "1")); // NO I18N
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Pool Free Space. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            out.info(" [ IBMTSSVCModeller - modelData ] Pool Free Capacity = " + stPoolFreeSpace);

                            String stPoolTotalSpace = "Not Available";
                            try {
                                stPoolTotalSpace = IBMTSSVCUtil.isGBOrTB(SMICommonUtil.convertBytesIntoGB(stPoolPropVals[6], "1")); // NO I18N
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Pool Total Space. Message = " + e.getMessage());
                                e.printStackTrace();
                            }

                            out.info("[ IBMTSSVCModeller - modelData ] Pool Total Capacity = " + stPoolTotalSpace);

                            String stPoolVirtualCapacity = "Not Available";
                            try {
                                stPoolVirtualCapacity = IBMTSSVCUtil.isGBOrTB(SMICommonUtil.convertBytesIntoGB(stPoolPropVals[7], "1")); // NO I18N
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Pool Virtual Capacity. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            out.info(" [ IBMTSSVCModeller - modelData ] Pool Virtual Capacity = " + stPoolVirtualCapacity);

                            String stPoolUsedCapacity = "Not Available";
                            try {
                                stPoolUsedCapacity = IBMTSSVCUtil.isGBOrTB(SMICommonUtil.convertBytesIntoGB(stPoolPropVals[8], "1")); // NO I18N
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Pool Used Capacity. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            out.info(" [ IBMTSSVCModeller - modelData ] Pool Used Capacity = " + stPoolUsedCapacity);

                            String stPoolRealCapacity = "Not Available";
                            try {
                                stPoolRealCapacity = IBMTSSVCUtil.isGBOrTB(SMICommonUtil.convertBytesIntoGB(stPoolPropVals[9], "1")); // NO I18N
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Pool Real Capacity. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            out.info(" [ IBMTSSVCModeller - modelData ] Pool Real Capacity = " + stPoolRealCapacity);

                            String stPoolOverallocation = "Not Available";
                            try {
                                // Overallocation and warning get a percent sign appended, so 80
                                // becomes 80 % and a null element becomes null %.
                                stPoolOverallocation = stPoolPropVals[10] + " %"; // NO I18N
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Pool Overall Allocation property. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            out.info(" [ IBMTSSVCModeller - modelData ] Pool Overallocation = " + stPoolOverallocation);

                            String warning = "Not Available";
                            try {
                                warning = stPoolPropVals[11] + " %"; // NO I18N
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property warning. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            out.info(" [ IBMTSSVCModeller - modelData ] Warning = " + warning);

                            try {
                                // The pool row joins stPoolDataObj before its volumes are fetched,
                                // so the row is kept even if the volume lookup fails.
                                IBMTSSVCUtil.addIBMTSSVCStPoolRow(stPoolDataObj, svcDeviceId, stPoolName, stPoolId, stPoolNoOfBackendVolumes, stPoolNoOfStorgeVolumes, stPoolStatus, stPoolPrimordial, stPoolTotalSpace, stPoolUsedCapacity, stPoolFreeSpace, stPoolVirtualCapacity, stPoolRealCapacity, stPoolOverallocation, warning);
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Pool Row. Message = " + e.getMessage());
                                e.printStackTrace();
                            }


                            //Fetch the Storage Volumes of this Storage Pool
                            Enumeration volumeInstances = null;
                            try {
                                // Volumes are looked up from the pool's own object path, so each
                                // volume is read under the pool that returned it.
                                volumeInstances = SMIArrayUtil.fetchSVInstances(client, spCOP);
                            } catch (Exception ex) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while modelling the Volume Instances for Storage Pool COP = " + spCOP + ". Message = " + ex.getMessage());
                                ex.printStackTrace();
                            }

                            if (volumeInstances == null) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Volume Instances not available");
                                // continue skips only this pool's volumes. Its row is already in
                                // stPoolDataObj.
                                continue;
                            }
                            // Each pool's volumes are collected in their own DataObject and
                            // written after its volume loop before the next pool is read.
                            DataObject stVolDataObj = DataAccess.constructDataObject();
                            while (volumeInstances.hasMoreElements()) {

                                // This cast is not guarded locally. An exception ends this
                                // cluster's processing through the per-cluster catch, and
                                // stPoolDataObj is then not written.
                                CIMInstance volumeInstance = (CIMInstance)volumeInstances.nextElement();
                                if (volumeInstance == null) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Volume Instance is null");
                                    continue;
                                }

                                CIMObjectPath volumeCOP = volumeInstance.getObjectPath();
                                out.info("[ IBMTSSVCModeller - modelData ] Volume COP = " + volumeCOP);

                                String[] stVolumePropVals = null;
                                try {
                                    // Volume properties are not null-checked. On failure every
                                    // read below keeps its default and a row is still added.
                                    // Indexes 0 to 32 are read below in order.
                                    stVolumePropVals = IBMTSSVCUtil.getPropertyValues(volumeInstance, IBMTSSVCUtil.VOLUME_PROPS);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Properties. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                String stVolStatus = "Not Available";
                                try {
                                    Vector opStatus = SMICommonUtil.getVectorValue(volumeInstance, "OperationalStatus");
                                    stVolStatus = IBMTSSVCUtil.getOperationalStatus(opStatus);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Status. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Volume Status = " + stVolStatus);


                                String stVolGrpName = "Not Available";
                                try {
                                    stVolGrpName = stVolumePropVals[0];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Group Name. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Volume Group Name = " + stVolGrpName);


                                String stVolName = "Not Available";
                                try {
                                    stVolName = stVolumePropVals[1];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Name. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Volume Name = " + stVolName);


                                String stVolPrimordial = "Not Available";
                                try {
                                    stVolPrimordial = stVolumePropVals[2];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Primordial Property. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Primordial = " + stVolPrimordial);

                                String stVolType = "Not Available";
                                try {
                                    // The raw type value is mapped to display text by
                                    // getVolumeType. Cache mode and cache state are mapped by
                                    // getCacheMode and getCacheState.
                                    stVolType = IBMTSSVCUtil.getVolumeType(stVolumePropVals[3]);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Type. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Type = " + stVolType);

                                String stVolPreferredNode = "Not Available";
                                try {
                                    stVolPreferredNode = stVolumePropVals[4];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Preferred Node property. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Preferred Node = " + stVolPreferredNode);

                                String stVolPoolId = "Not Available";
                                try {
                                    stVolPoolId = stVolumePropVals[5];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Pool ID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Associated Pool ID  = " + stVolPoolId);

                                String stVolBlockSize = "Not Available";
                                try {
                                    // The block size is kept as text and passed to
                                    // convertBytesIntoGB for both capacities below. When its own
                                    // read failed, the text Not Available is passed there.
                                    stVolBlockSize = stVolumePropVals[6];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Block Size. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Block Size = " + stVolBlockSize);

                                double stVolConfigCapacity = 0;
                                try {
                                    // A failure in the conversion leaves 0, which is later stored
                                    // as 0.0 GB.
                                    stVolConfigCapacity = SMICommonUtil.convertBytesIntoGB(stVolumePropVals[7], stVolBlockSize);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Volume Configured Capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Volume Configured Capacity = " + stVolConfigCapacity);

                                double stVolTotalCapacity = 0;
                                try {
                                    stVolTotalCapacity = SMICommonUtil.convertBytesIntoGB(stVolumePropVals[8], stVolBlockSize);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Total Capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Volume Total Capacity = " + stVolTotalCapacity);

                                String stVolCacheMode = "Not Available";
                                try {
                                    stVolCacheMode = IBMTSSVCUtil.getCacheMode(stVolumePropVals[9]);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Cache Mode. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Cache Mode = " + stVolCacheMode);

                                String stVolCacheState = "Not Available";
                                try {
                                    stVolCacheState = IBMTSSVCUtil.getCacheState(stVolumePropVals[10]);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Cache State. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Cache State = " + stVolCacheState);

                                String stVolCopyCount = "Not Available";
                                try {
                                    stVolCopyCount = stVolumePropVals[11];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Storage Volume Copy Count. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Copy Count = " + stVolCopyCount);

                                String access = "Not Available";
                                try {
                                    access = stVolumePropVals[12];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property access. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Access = " + access);

                                String accessGranted = "Not Available";
                                try {
                                    accessGranted = stVolumePropVals[13];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property accessGranted. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Access Granted = " + accessGranted);

                                String controlled = "Not Available";
                                try {
                                    controlled = stVolumePropVals[14];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property controlled. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Controlled = " + controlled);

                                String dataOrganization = "Not Available";
                                try {
                                    dataOrganization = stVolumePropVals[15];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Data Organization. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Data Organization = " + dataOrganization);

                                String dataRedundancy = "Not Available";
                                try {
                                    dataRedundancy = stVolumePropVals[16];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Data Redundancy. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Data Redundancy = " + dataRedundancy);

                                String deltaReservation = "Not Available";
                                try {
                                    deltaReservation = stVolumePropVals[17];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Delta Reservation. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Delta Reservation = " + deltaReservation);

                                String flashCopyMapCount = "Not Available";
                                try {
                                    flashCopyMapCount = stVolumePropVals[18];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Flash Copy Map Count. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Flash Copy Map Count = " + flashCopyMapCount);

                                String groupId = "Not Available";
                                try {
                                    groupId = stVolumePropVals[19];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Group ID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Group ID = " + groupId);

                                String isBasedOnUnderlyingRedendancy = "Not Available";
                                try {
                                    isBasedOnUnderlyingRedendancy = stVolumePropVals[20];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property isBasedOnUnderlyingRedendancy. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Is based on underlying redundancy = " + isBasedOnUnderlyingRedendancy);

                                String isFormatted = "Not Available";
                                try {
                                    isFormatted = stVolumePropVals[21];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Is Formatted. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Is Formatted = " + isFormatted);

                                String isSpaceEfficient = "Not Available";
                                try {
                                    isSpaceEfficient = stVolumePropVals[22];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Is Space Efficient. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Is Space Efficient = " + isSpaceEfficient);

                                String noSinglePointOfFailure = "Not Available";
                                try {
                                    noSinglePointOfFailure = stVolumePropVals[23];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property No Sinlge Point of Failure. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] No Single Point Of Failure = " + noSinglePointOfFailure);

                                String packageRedundancy = "Not Available";
                                try {
                                    packageRedundancy = stVolumePropVals[24];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property. Package Redundancy. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Packagae Redundancy = " + packageRedundancy);

                                String poolName = "Not Available";
                                try {
                                    poolName = stVolumePropVals[25];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Pool Name. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Pool Name = " + poolName);

                                String rcChange = "Not Available";
                                try {
                                    rcChange = stVolumePropVals[26];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] RC Change = " + rcChange);
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] RC Change = " + rcChange);

                                String syncRate = "Not Available";
                                try {
                                    syncRate = stVolumePropVals[27];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property SyncRate. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Sync Rate = " + syncRate);

                                String throttle = "Not Available";
                                try {
                                    throttle = stVolumePropVals[28];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Throttle. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Throttle = " + throttle);

                                String throttleMBs = "Not Available";
                                try {
                                    throttleMBs = stVolumePropVals[29];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property ThrottleMBs. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Throttle MBs = " + throttleMBs);

                                String uniqueId = "Not Available";
                                try {
                                    uniqueId = stVolumePropVals[30];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Unique ID. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Unique ID = " + uniqueId);

                                String thinlyProvisioned = "Not Available";
                                try {
                                    thinlyProvisioned = stVolumePropVals[31];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property Thinly Provisioned. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Thinly Provisioned = " + thinlyProvisioned);

                                String compressed = "Not Available";
                                try {
                                    compressed = stVolumePropVals[32];
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the property compressed. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.warning("[ IBMTSSVCModeller - modelData ] Compressed = " + compressed);

                                try {
                                    // Total capacity is joined to GB without a space and
                                    // configured capacity with one, so 12.5 gives 12.5GB and 12.5
                                    // GB.
                                    IBMTSSVCUtil.addIBMTSSVCStVolumeRow(stVolDataObj, svcDeviceId, stVolGrpName, stVolName, stVolPrimordial, stVolType, stVolStatus, stVolPreferredNode, stVolPoolId, stVolTotalCapacity + "GB", stVolConfigCapacity + " GB", stVolCacheMode, stVolCacheState, stVolCopyCount, access, accessGranted, controlled, dataOrganization, dataRedundancy, deltaReservation, flashCopyMapCount, groupId, isBasedOnUnderlyingRedendancy, isFormatted, isSpaceEfficient, noSinglePointOfFailure, packageRedundancy, poolName, rcChange, syncRate, throttle, throttleMBs, uniqueId, thinlyProvisioned, compressed);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while modelling the Storage Volume Row. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                            }

                            try {
                                // Each pool's volume rows are written right after that pool's
                                // volume loop, before the next pool is read.
                                DataAccess.add(stVolDataObj);
                            } catch (Exception ex) {
                                out.warning("[ IBMTSSVCModeller ] Exception while adding StorageVolume into DB.");
                                ex.printStackTrace();
                            }

                        }

                        try {
                            // All pool rows are written in one call. If it fails, no pool rows
                            // exist, but the volume rows written above remain.
                            DataAccess.add(stPoolDataObj);
                        } catch (Exception ex) {
                            out.warning("[ IBMTSSVCModeller -modelData ] Exception while adding StoragePoll into DB.");
                            ex.printStackTrace();
                        }
                    }

                    //Digest BackendController under the clusterCOP
                    try {
                        // Back-end controller rows are gathered here and added once after the
                        // loop.
                        DataObject beCtrlDataObj = DataAccess.constructDataObject();
                        Enumeration backEndCtrlEN = null;
                        try {
                            // Only the result class IBMTSSVC_BackendController is given. The
                            // association class and both roles are passed as null.
                            backEndCtrlEN = SMICommonUtil.getAssociatedInstances(client, clusterCOP, null, "IBMTSSVC_BackendController", null, null, false, false, null);
                        } catch (Exception ex) {
                            out.warning("[ IBMTSSVCModeller ] Exception while getting instance for BackendController.");
                            ex.printStackTrace();
                        }
                        if (backEndCtrlEN == null) {
                            out.warning("[ IBMTSSVCModeller - modelData ] No instances available for Backend Controller");
                        } else {

                            while (backEndCtrlEN.hasMoreElements()) {
                                CIMInstance backEndCtrlEnInst = null;
                                try {
                                    backEndCtrlEnInst = (CIMInstance)backEndCtrlEN.nextElement();
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the backend controller list. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                if (backEndCtrlEnInst == null) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Backend Controller Instance is null");
                                    continue;
                                }

                                String[] backEndCtrlPropVals = null;

                                try {
                                    // The property names are listed inline, so indexes 0 to 4 read
                                    // below match this array directly.
                                    backEndCtrlPropVals = IBMTSSVCUtil.getPropertyValues(backEndCtrlEnInst, new String[]{"ElementName", "DeviceID", "VendorID", "WWNN", "VolumeLinkCount"});
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Backend Controller Properties. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                if (backEndCtrlPropVals == null) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Backend Controller Properties is null");
                                    continue;
                                }

                                // An exception in this status read or the addIBMTSSVCBeCtrlRow
                                // call is caught below, so only this controller is skipped and the
                                // other back-end controller rows are still written.
                                try {
                                    Vector opStatus = SMICommonUtil.getVectorValue(backEndCtrlEnInst, "OperationalStatus");
                                    String ctrlStatus = IBMTSSVCUtil.getOperationalStatus(opStatus);

                                    // Read without defaults. Any failure here, including a short
                                    // array, skips this controller through the catch below.
                                    String ctrlName = backEndCtrlPropVals[0];
                                    String ctrlId = backEndCtrlPropVals[1];
                                    String ctrlVendor = backEndCtrlPropVals[2];
                                    String ctrlWWNN = backEndCtrlPropVals[3];
                                    String linkCount = backEndCtrlPropVals[4];

                                    out.info("backendVolCtrlName  :: " + ctrlName);
                                    out.info("backendVolCtrlId  :: " + ctrlId);
                                    out.info("backendVolCtrlStatus  :: " + ctrlStatus);
                                    out.info("backendVolCtrlVendor  :: " + ctrlVendor);
                                    out.info("backendVolCtrlWWNN  :: " + ctrlWWNN);
                                    out.info("backendVolCtrlLinkCount :: " + linkCount);

                                    IBMTSSVCUtil.addIBMTSSVCBeCtrlRow(beCtrlDataObj, svcDeviceId, ctrlName, ctrlId, ctrlStatus, ctrlVendor, ctrlWWNN, linkCount);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while modelling a Backend Controller. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                            } //while

                            try {
                                DataAccess.add(beCtrlDataObj);
                            } catch (Exception ex) {
                                out.warning("[ IBMTSSVCModeller ] Exception while adding becontroller into DB.");
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCModeller - modelData ] Exception whiel modelling Backend Controller.Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    //Update the disk drive count of the Raid
                    try {
                        // The cluster's device id is read back from the database by the cluster
                        // name. This works only after svcSanObject was added above.
                        Long tmpRaidDeviceId = SANDBUtil.getDeviceIdFromMOName(clusterName);
                        // Replaces the RAID row's drive count with noOfDisks from the disk pass
                        // above.
                        SANDBUtil.updateRaidDriveCount(tmpRaidDeviceId, noOfDisks);
                    } catch (Exception ex) {
                        out.warning("[ IBMTSSVCModeller ] Exception while adding ctrl to DB.");
                        ex.printStackTrace();
                    }

                } catch (Exception exp) {
                    // Per-cluster catch. Objects and rows already written for this cluster stay,
                    // and the loop continues with the next cluster.
                    out.warning("[ IBMTSSVCModeller ] Exception while trying to info from " + clusterName); //NO i18n
                    exp.printStackTrace();
                }
            }

        } catch (Exception exp) {
            // Reached only for failures outside the per-cluster try. The method returns false even
            // if some clusters were already fully modelled.
            out.warning("Exception in getting instances from CIMClient :" + exp);
            out.throwing("IBMTSSVCModeller", exp.getMessage(), exp); //NO I18N
            exp.printStackTrace();
            if (client != null) {
                // printDebug enumerates every CIM_ManagedElement instance and logs them all in one
                // line, which can be very long on a large system.
                printDebug(client, "CIM_ManagedElement");
            }

            return false;
        } finally {

            // The finally block runs on every exit, including both return false paths and a normal
            // end. A failure to close is only logged.
            if (client != null) {
                try {
                    client.close();
                } catch (Exception ce) {
                    out.warning("Exception while closing CIMClient: " + ce);
                }
            }
            // Logged on every exit, even when no client was created.
            out.info("Closing Client");
        }
        // true is returned whenever the cluster enumeration had at least one element and nothing
        // escaped to the outer catch. This holds even if every cluster was skipped (no name,
        // already present) or failed inside its own per-cluster catch. The caller cannot tell from the
        // result how many clusters were modelled.
        return true;
    }

    /**
     * Method to generate Event For Status Change.
     */
    private void generateStatusEvent(int severity, String message, String moName, String entity, String category) {

        // Builds one InputEvent from the arguments and hands it to the EventAPI obtained from
        // NmsUtil. The severity and the current time are stored as decimal text.
        out.info("moName : " + moName + "  SEVERITY:" + severity);

        try {

            InputEvent eventObj = new InputEvent();

            // Properties extends Hashtable and rejects null values. A null message, moName, entity
            // or category therefore throws here, the catch logs it, and no event is added.
            Properties eventProp = new Properties();
            eventProp.put("entity", entity);
            eventProp.put("source", moName);
            eventProp.put("severity", severity + "");
            eventProp.put("category", category);
            eventProp.put("text", message);
            // The time is taken when the event is built, in milliseconds since the epoch.
            eventProp.put("time", System.currentTimeMillis() + "");

            eventObj.setProperties(eventProp);

            // EventAPI is looked up by name on each call. If the lookup returns null, addEvent
            // throws and the catch logs it.
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        } catch (Exception e) {
            // A failure only produces a warning and a throwing record. The caller gets no result
            // or exception.
            out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object " + moName + "!!!!!!!!");
            out.throwing("DataModeller", "generateStatusPollEvent", e);

        }

    }

    /**
     * Collects all instances of the given class into a list and logs the list in one info line.
     * modelData calls it from its outer catch, before the finally block closes the client, so the
     * client is still open here.
     */
    private void printDebug(CIMClient client, String objectPath) {
        ArrayList instanceList = new ArrayList();
        try {
            // Same enumerateInstances call and flags as the cluster lookup in modelData.
            Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath), true, false);
            while (en.hasMoreElements()) {
                instanceList.add(en.nextElement());
            }
            // Logged only after the enumeration finishes. If it fails part way, the instances
            // gathered so far are not logged.
            out.info("INSTANCE LIST FOR " + objectPath + " : " + instanceList);
        } catch (Exception e) {
            // Errors are logged and not rethrown, so printDebug does not throw into the outer
            // catch of modelData.
            out.warning("Exception while enumerating and populating ArrayList " + e.getMessage());
            out.throwing(
                "IBMTSSVCModeller",
                "modelData",
                e);
        }
    }

}
