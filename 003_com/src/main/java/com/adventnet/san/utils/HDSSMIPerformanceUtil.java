/*
 * Polls a Hitachi storage array over SMI-S (CIM/WBEM) and returns its array and volume performance
 * counters as nested tables. collectPerfStats reads the connection settings from the managed
 * object and opens a CIMClient. It finds the HITACHI_StorageSystem instance whose Name matches the
 * object's systemNameKey, then walks from that array to its storage pools and from each pool to
 * its volumes. For each array and volume it calls collectArrayStats or collectVolumeStats, which
 * follow CIM_ElementStatisticalData to the attached statistics instance. The client is opened and
 * closed within the one collectPerfStats call, so the two private helpers depend on that call's
 * open client.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.topodb.ManagedObject;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class HDSSMIPerformanceUtil {
    
    /**
     * Shared static logger for all instances; info and warning messages trace each step of the
     * poll, while per-counter values go out at fine level.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san.utils.HDSSMIPerformanceUtil");
    
    /**
     * Returns a Hashtable that may hold "ARRAY_STATS" (array ElementName to its counter
     * Properties) and "VOLUME_STATS" (volume DeviceID to its counter Properties). Most failures
     * are logged and swallowed, so callers get a partial or empty table rather than an exception.
     * For example, a missing "ssl" user property throws NullPointerException at the
     * equalsIgnoreCase check; the outer catch logs it and an empty table is returned.
     */
    public  Hashtable collectPerfStats(ManagedObject mo) throws Exception
    {
       out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] Inside collectPerfStats");
       Hashtable perfTable= new Hashtable();
       Properties arrayProps = new Properties();
       Properties volumeProps = new Properties();
       // The MO's standard properties, read later for systemNameKey, which decides which array's
       // data is collected.
       Properties moProps = mo.getProperties();
       
       //Get the properties from HDS MO
       String ipAddress = mo.getUserProperty("smiServerIP");
       String modelName = mo.getUserProperty("smiModelName");
       String smiUserName = mo.getUserProperty("smiusername");
       String smiPassword = mo.getUserProperty("smipassword");
       String namespace = mo.getUserProperty("namespace");
       String port = mo.getUserProperty("port");
       String ssl = mo.getUserProperty("ssl");
       // Declared outside the try so the finally block can close it; it stays null if anything
       // fails before construction, and then close is skipped.
       CIMClient client = null;

       try
       {
           //Setting the protocol for CIMClient
           String protocol = "https";
           // Only the value "disabled", in any letter case, selects plain http; every other value,
           // including an empty string, keeps https. A null value throws here.
           if(ssl.equalsIgnoreCase("disabled"))
           {
               protocol = "http";
           }
           
           //Creating the CIMNamespace for CIMClient
           String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace;
           CIMNameSpace ns = new CIMNameSpace(uri);
           out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] " + "Host - " + ns.getHost() + "  || " + "Port - " + ns.getPort() + " || " + "Scheme - " + ns.getScheme() + " || " + "NameSpace - " + ns.getNameSpace());
           
           UserPrincipal principal = new UserPrincipal(smiUserName);
           PasswordCredential credential = new PasswordCredential(smiPassword);
           client = new CIMClient(ns, principal, credential);
           
           Enumeration en = null;
           // A failed enumeration is logged here and leaves en null, which falls into the
           // no-instances branch below instead of aborting the whole poll.
           try
           {
               en = client.enumerateInstances(new CIMObjectPath("HITACHI_StorageSystem"),true,false);
           }
           catch(Exception e)
           {
               out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to retrieve array instances");
               e.printStackTrace();
           }
           if(en != null && en.hasMoreElements())
            {
                out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] Instances available for HITACHI_StorageSystem");
                // Each storage system the provider returns is checked, since a single provider
                // connection can report several arrays and only the one matching this MO should be
                // polled.
                while(en.hasMoreElements())
                {
                    CIMInstance arrayInstance = (CIMInstance)en.nextElement();
                    
                    CIMProperty systemNameProp = arrayInstance.getProperty("Name"); 
                    String systemNameValue = null;
                    if(systemNameProp != null && !systemNameProp.getValue().isNull())
                    {
                        // CIM string values print with surrounding double quotes, so every quote
                        // is stripped before comparing; without this the equals test against
                        // systemNameKey would fail.
                        systemNameValue = systemNameProp.getValue().toString().replaceAll("\"","");;
                        out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] System Name Value = "+systemNameValue);
                        String currentMOSystemName = moProps.getProperty("systemNameKey");
                        out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] Performance polling called for system = "+currentMOSystemName);
                        // The comparison is exact and case-sensitive; a null systemNameKey never
                        // matches, so nothing is collected for that array.
                        if(systemNameValue.equals(currentMOSystemName))
                        {
                            out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] System Name matches. Performance Polling starts");
                            String arrayName = null;
                            try
                            {
                                // If ElementName is missing, the getValue chain throws, and
                                // arrayName stays null.
                                arrayName = arrayInstance.getProperty("ElementName").getValue().toString().replaceAll("\"","");
                                out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] ElementName = "+arrayName);
                            }
                            catch(Exception e)
                            {
                                out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch ElementName property");
                                e.printStackTrace();
                            }
                            // The array's object path is the anchor for both the statistics lookup
                            // and the pool association below.
                            CIMObjectPath arrayCOP = arrayInstance.getObjectPath();
                            //Call method to retrieve array stats
                           Properties arrayStatsProp = null;
                            try
                            {
                                arrayStatsProp = collectArrayStats(client, arrayCOP);
                                // collectArrayStats returns null when no statistics instance
                                // exists, and in that case ARRAY_STATS is not added at all.
                                // Properties rejects null keys, so a null arrayName makes the put
                                // throw; that is caught below and the array's stats are dropped.
                                if(arrayStatsProp != null)
                                {
                                    arrayProps.put(arrayName,arrayStatsProp);
                                    // Re-putting the same arrayProps object is harmless if several
                                    // arrays match; they all accumulate in one map.
                                    perfTable.put("ARRAY_STATS",arrayProps);
                                }
                            }
                            catch(Exception e)
                            {
                                out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch array statistics");
                                e.printStackTrace();
                            }

                           Enumeration spInstances = null;
                           try
                           {
                               // Walks the CIM_HostedStoragePool association from the array to its
                               // CIM_StoragePool instances; a failure leaves spInstances null and
                               // the pool and volume loops are skipped.
                               spInstances = SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_HostedStoragePool","CIM_StoragePool","GroupComponent","PartComponent",false,false,null);
                           }
                           catch(Exception e)
                           {
                               out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch associated Storage Pool instances");
                               e.printStackTrace();
                           }
                           if(spInstances != null)
                           {
                               while(spInstances.hasMoreElements())
                               {
                                   CIMInstance spInstance = (CIMInstance)spInstances.nextElement();
                                   if(spInstance!= null)
                                   {
                                       CIMObjectPath spCOP = spInstance.getObjectPath();

                                       Enumeration volumeInstances = null;
                                       try
                                       {
                                           // For each pool, walks CIM_AllocatedFromStoragePool to
                                           // reach the CIM_StorageVolume instances allocated from
                                           // it; an error for one pool skips that pool's volumes
                                           // only.
                                           volumeInstances = SMICommonUtil.getAssociatedInstances(client,spCOP,"CIM_AllocatedFromStoragePool","CIM_StorageVolume","Antecedent","Dependent",false,false,null);
                                       }
                                       catch(Exception e)
                                       {
                                           out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch associated volume instances");
                                           e.printStackTrace();
                                       }
                                       if(volumeInstances != null)
                                       {
                                           while(volumeInstances.hasMoreElements())
                                           {
                                               CIMInstance volumeInstance = (CIMInstance)volumeInstances.nextElement();
                                               if(volumeInstance != null)
                                               {
                                                   CIMObjectPath volumeCOP = volumeInstance.getObjectPath();
                                                   String volumeName = null;
                                                    try
                                                    {
                                                        // DeviceID, quotes stripped, is used as the volume
                                                        // key despite the log text saying ElementName. A
                                                        // failure leaves volumeName null and is logged
                                                        // without a stack trace.
                                                        volumeName = volumeInstance.getProperty("DeviceID").getValue().toString().replaceAll("\"","");
                                                        out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] Volume ElementName = "+volumeName);
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch ElementName property");
                                                    }
                                                    Properties volumeStats = null;
                                                    try
                                                    {
                                                        // collectVolumeStats never returns null, but a null
                                                        // volumeName makes the Properties put throw
                                                        // NullPointerException, which is caught below so
                                                        // that one volume is omitted. A volume reachable
                                                        // from two pools with the same DeviceID is stored
                                                        // once, the later stats overwriting the earlier.
                                                        volumeStats = collectVolumeStats(client, volumeCOP);

                                                        volumeProps.put(volumeName,volumeStats);
                                                    }
                                                    catch(Exception e)
                                                    {
                                                        out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch volume performance statistics");
                                                        e.printStackTrace();
                                                    }
                                               }
                                           }
                                       }
                                   }
                               }
                           }
                        }
                        else
                        {
                            // Logged for each enumerated array that is not the one this MO
                            // represents; this is expected when a provider serves several arrays.
                            out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] System Name does not match, Queried System Name "+systemNameValue+". Performance Poll called for "+currentMOSystemName);
                        }
                    }
                    else
                    {
                        out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Name property is null");
                    }
                }
            }
            else
            {
                out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] No Instances available for Symm_StorageSystem");
            }
           try
           {
              // VOLUME_STATS is added even when no volume was found, as an empty Properties,
              // provided the code reached this point without an exception.
              perfTable.put("VOLUME_STATS",volumeProps);
           }
           catch(Exception e)
           {
               out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception in collectPerfStats");
               e.printStackTrace();
           }
       }
       catch(Exception e)
       {
           out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to fetch performace statistics for mo = "+mo.getName());
           e.printStackTrace();
       }
       finally
       {
           // Closing in finally releases the CIM connection on both success and failure; a failing
           // close is only logged.
           if(client != null)
           {
               try
               {
                   client.close();
               }
               catch(Exception e)
               {
                   out.warning("[ HDSSMIPerformanceUtil - collectPerfStats ] Exception while trying to close the CIM client");
                   e.printStackTrace();
               }
           }
       }
       out.info("[ HDSSMIPerformanceUtil - collectPerfStats ] Performance Statistics Output = " + perfTable);
       return perfTable;
    }
    
    /**
     * Returns the counters of one volume as a Properties that may be empty but is never null. Keys
     * are KB_TX, TOTAL_IOS, WRITE_HIT_IOS, WRITE_IOS, READ_HIT_IOS and READ_IOS, each a Long. The
     * method relies on the caller's open client and does not close it.
     */
    private Properties collectVolumeStats(CIMClient client,CIMObjectPath volumeCOP) throws Exception
    {
        Properties volumePerfProps = new Properties();
        Enumeration statistics = null;
        try
        {
            // Follows CIM_ElementStatisticalData from the volume to its
            // CIM_BlockStorageStatisticalData instance; on error statistics stays null and an
            // empty Properties is returned.
            statistics = SMICommonUtil.getAssociatedInstances(client,volumeCOP,"CIM_ElementStatisticalData","CIM_BlockStorageStatisticalData","ManagedElement","Stats",false,false,null);
        }
        catch(Exception e)
        {
            out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch associated volume statistics instances");
            e.printStackTrace();
        }
        if(statistics != null)
        {
            // All statistics instances write into the same Properties, so if more than one is
            // associated, the last one's values win for each key it supplies.
            while(statistics.hasMoreElements())
            {
                CIMInstance statistic = (CIMInstance)statistics.nextElement();
                if(statistic != null)
                {
                    CIMObjectPath volumeStatCop =  statistic.getObjectPath();
                    String copString = volumeStatCop.toString();
                    Long kbTx = null;
                    try
                    {
                        // Each counter has its own try block so that one missing or unreadable
                        // property leaves only its own key absent while the other counters are
                        // still recorded.
                        kbTx = new Long(SMICommonUtil.getlongValue(statistic,"KBytesTransferred"));
                        volumePerfProps.put("KB_TX",kbTx);
                        out.fine("[ HDSSMIPerformanceUtil - collectVolumeStats ] KBytesTransferred = "+kbTx);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property KBytesTransferred ");
                        e.printStackTrace();
                    }

                    Long totalIOs = null;
                    try
                    {
                        // The volume total goes under TOTAL_IOS, while collectArrayStats stores
                        // the array total under TOTAL_IO; consumers must read the matching key for
                        // each level.
                        totalIOs = new Long(SMICommonUtil.getlongValue(statistic,"TotalIOs"));
                        volumePerfProps.put("TOTAL_IOS",totalIOs);
                        out.fine("[ HDSSMIPerformanceUtil - collectVolumeStats ] TotalIOs = "+totalIOs);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property TotalIOs");
                        e.printStackTrace();
                    }

                    Long writeHitIOs = null;
                    try
                    {
                        // Write counters are fetched as a hit count and a total; a consumer can
                        // relate WRITE_HIT_IOS to WRITE_IOS, for example 80 hits out of 100
                        // writes.
                        writeHitIOs = new Long(SMICommonUtil.getlongValue(statistic,"WriteHitIOs"));
                        volumePerfProps.put("WRITE_HIT_IOS",writeHitIOs);
                        out.fine("[ HDSSMIPerformanceUtil - collectVolumeStats ] WriteHitIOs = "+writeHitIOs);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property WriteHitIOs");
                        e.printStackTrace();
                    }

                    Long writeIOs = null;
                    try
                    {
                        writeIOs = new Long(SMICommonUtil.getlongValue(statistic,"WriteIOs"));
                        volumePerfProps.put("WRITE_IOS",writeIOs);
                        out.fine("[ HDSSMIPerformanceUtil - collectVolumeStats ] WriteIOs = "+writeIOs);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property WriteIOs");
                        e.printStackTrace();
                    }

                    Long readHitIOs = null;
                    try
                    {
                        // The read counters follow the same pattern as the writes, giving
                        // READ_HIT_IOS and READ_IOS for each volume.
                        readHitIOs = new Long(SMICommonUtil.getlongValue(statistic,"ReadHitIOs"));
                        volumePerfProps.put("READ_HIT_IOS",readHitIOs);
                        out.fine("[ HDSSMIPerformanceUtil - collectVolumeStats ] ReadHitIOS = "+readHitIOs);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property ReadHitIOs");
                        e.printStackTrace();
                    }
                    Long readIOs = null;
                    try
                    {
                        readIOs = new Long(SMICommonUtil.getlongValue(statistic,"ReadIOs"));
                        volumePerfProps.put("READ_IOS",readIOs);
                        out.fine("[ HDSSMIPerformanceUtil - collectVolumeStats ] ReadIOs = "+readIOs);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ HDSSMIPerformanceUtil - collectVolumeStats ] Exception while trying to fetch property ReadIOs");
                        e.printStackTrace();
                    }
                }	
            }
        }
        return volumePerfProps;
    }
    /**
     * Returns the array-level counters KB_TX and TOTAL_IO as Longs, or null if the array has no
     * associated statistics instance. The caller uses this null to decide whether ARRAY_STATS is
     * added.
     */
    private Properties collectArrayStats(CIMClient client,CIMObjectPath arrayCOP) throws Exception
    {
        Properties arrayPerfProp = null;
        Enumeration statistics = null;
        try
        {
            // Uses the same association and result class as the volume lookup, here anchored at
            // the array's object path.
            statistics = SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_ElementStatisticalData","CIM_BlockStorageStatisticalData","ManagedElement","Stats",false,false,null);
        }
        catch(Exception e)
        {
            out.warning("[ HDSSMIPerformanceUtil - collectArrayStats ] Exception while trying to fetch array statistics instance");
            e.printStackTrace();
        }
        if(statistics != null)
        {
            while(statistics.hasMoreElements())
            {
                CIMInstance statistic = (CIMInstance)statistics.nextElement();
                if(statistic != null)
                {
                    // A fresh Properties is created for each statistics instance, so with several
                    // instances only the last non-null one is returned; earlier ones are
                    // discarded, unlike the merge in collectVolumeStats.
                    arrayPerfProp = new Properties();
                    CIMObjectPath arrayStatisticCOP = statistic.getObjectPath();

                    Long kbTx = null;
                    try
                    {
                        // As with volumes, a failed read leaves just this key absent and keeps the
                        // rest of the array's counters.
                        kbTx = new Long(SMICommonUtil.getlongValue(statistic,"KBytesTransferred"));
                        arrayPerfProp.put("KB_TX",kbTx);
                        out.fine("[ HDSSMIPerformanceUtil - collectArrayStats ] KBytesTransferred = "+kbTx);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ HDSSMIPerformanceUtil - collectArrayStats ] Exception while trying to fetch property KBytesTransferred");
                        e.printStackTrace();
                    }

                    Long totalIO = null;
                    try
                    {
                        // Stored under TOTAL_IO; a failure here still returns the Properties with
                        // KB_TX alone, or an empty one if both reads fail.
                        totalIO = new Long(SMICommonUtil.getlongValue(statistic,"TotalIOs"));
                        arrayPerfProp.put("TOTAL_IO",totalIO);
                        out.fine("[ HDSSMIPerformanceUtil - collectArrayStats ] TotalIOs = "+totalIO);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ HDSSMIPerformanceUtil - collectArrayStats ] Exception while trying to fetch property TotalIOs");
                        e.printStackTrace();
                    }
                }	
            }
        }
        return arrayPerfProp;
    }
}
