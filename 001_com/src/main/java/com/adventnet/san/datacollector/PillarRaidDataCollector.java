/*
 * Reads hardware, host-mapping and capacity tables from a storage array's SNMP agent and turns
 * each table row into a ManagedObjectComponent, whose name marks the kind of part and whose
 * property map holds the row's values. The constructor sets the host, port, community and timeout
 * once. Each fetch method then builds its own SnmpTarget, requests one OID list from
 * PillarAxiom600Constants, parses the row's instance suffix into numeric indexes and returns a map
 * keyed by that suffix. The methods share only those connection fields, so they can be called in
 * any order. fetchRaid alone issues four requests on one target and merges them through
 * buildArrayComponentMap.
 */
package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.constants.PillarAxiom600Constants;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class PillarRaidDataCollector {
  private static Logger out = Logger.getLogger(PillarRaidDataCollector.class.getName());
  /**
   * Properties.getProperty returns null for an absent key, so a missing ipAddress leaves this
   * null. buildTarget and fetchRaid then pass it unchanged to setTargetHost, and nothing in this
   * class checks it first.
   */
  private String ip = null;
  /**
   * Stays at 161 whenever snmpport is absent or not a whole number. Integer.parseInt throws
   * NumberFormatException for null or for text such as "abc", and the constructor's catch leaves
   * this default in place.
   */
  private int port = 161;
  /**
   * Read as a plain string and handed to every SnmpTarget. The constructor's last log line masks
   * it, and no other log line in this class prints it.
   */
  private String community = null;
  /**
   * Stays at 15 when the timeout property is absent or not numeric, for the same reason as port.
   * The value goes to SnmpTarget.setTimeout as is; nothing here converts its unit or checks its
   * range.
   */
  private int timeout = 15;
  private int snmpVersion = 1;

  /**
   * Each property is read in its own try block, so a missing or malformed value only logs a
   * warning and keeps that field's default while the rest still load. A null collectorProps does
   * not stop construction: the first log line checks for it, and each later getProperty call
   * throws NullPointerException into its own catch. The result then has a null host and community,
   * port 161 and timeout 15. The agent is not contacted here; the first network request happens in
   * a fetch method.
   */
  public PillarRaidDataCollector(Properties collectorProps) throws Exception {
    // Only the property names are logged so the community string stays out of the log
    out.info("[ PillarRaidDataCollector ] Collector Props = " + (collectorProps != null ? collectorProps.stringPropertyNames() : null));

    try {
      ip = collectorProps.getProperty("ipAddress");
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector ] Exception while getting the property ipAddress. Message = " + e.getMessage());
      e.printStackTrace();
    }

    try {
      // Example: snmpport "1161" sets port to 1161. An absent key passes null to parseInt, which
      // throws, so port stays 161. Surrounding spaces, as in " 1161", also throw, because parseInt
      // does not trim its input.
      port = Integer.parseInt(collectorProps.getProperty("snmpport"));
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector ] Exception while getting the property snmpport. Message = " + e.getMessage());
      e.printStackTrace();
    }

    try {
      community = collectorProps.getProperty("community");
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector ] Exception while getting the property community. Message = " + e.getMessage());
      e.printStackTrace();
    }

    try {
      // Example: timeout "30" sets 30, while "30s" or a missing key throws inside parseInt and
      // leaves 15. A negative text such as "-1" parses without error and is passed on unchecked.
      timeout = Integer.parseInt(collectorProps.getProperty("timeout"));
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector ] Exception while getting the property timeout. Message = " + e.getMessage());
      e.printStackTrace();
    }

    // The community is shown only as a fixed mask or as null, which tells whether one was set
    // without printing it. Host, port and timeout are logged in full once all defaults and
    // overrides are settled.
    out.info("[ PillarRaidDataCollector ] IP = " + ip + ". Port = " + port + ". Community = " + (community != null ? "****" : null) + ". Timeout = " + timeout);
  }

  /**
   * Builds a new SnmpTarget from the four connection fields on every call. Nothing is cached or
   * shared, so each fetch method owns the target it gets and releases it in its own finally block.
   * The object list and request options are left for the caller, which sets them before asking for
   * data.
   */
  public SnmpTarget buildTarget() throws Exception {
    SnmpTarget target = new SnmpTarget();
    target.setTargetHost(ip);
    target.setTargetPort(port);
    target.setCommunity(community);
    target.setTimeout(timeout);
    return target;
  }

  /**
   * Walks the control-unit PIM FC port table and returns one component per row, keyed by the row's
   * instance suffix with its first character removed. The other split-style readers repeat these
   * steps: build a target, set the OID list, fetch all bindings, regroup them into rows, parse the
   * instance from the first column, turn the row's values into strings and copy them into the
   * property map by position. Exceptions inside the body are logged rather than passed on, so an
   * unreachable agent yields an empty map, not a thrown exception.
   */
  public Map<String, ComponentModel> fetchCUPIMFcPort() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchCUPIMFcPort ] fetchControlUnitPIMFCPort...");

    //Determine the CU PIM FC Port instance in the result

    SnmpTarget target = null;
    // target is declared outside this try and starts at null, so the finally block below can
    // release whatever was built even when an exception is thrown partway through the request or
    // the row loop.
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_PIM_FC_PORT_OIDS);
      target.setAttemptComplete(true);

      // snmpGetAllVariableBindings fetches values for every OID in the list, and
      // SnmpUtil.rearrangeVarBindTableForHoles regroups them so each inner array is one row across
      // all listed columns. A null result sends control to the else branch, which reports the
      // target's codes. An empty array just skips the loop and the method returns an empty map.
      SnmpVarBind[][] cuPIMFcPortTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_PIM_FC_PORT_OIDS, 0);
      if (cuPIMFcPortTable != null) {
        for(int cuPIMFcPortTableIdx = 0; cuPIMFcPortTableIdx < cuPIMFcPortTable.length; cuPIMFcPortTableIdx++) {
          SnmpVarBind[] varBindArr = cuPIMFcPortTable[cuPIMFcPortTableIdx];
          // The instance is the suffix of the row's first binding relative to the first OID of the
          // list, so the columns of a row are taken to share it. For a suffix ".2.1.3" the block
          // below gives slammer 2, control unit 1, port 3 and the key "2.1.3".
          String cuPIMFcPortInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_PIM_FC_PORT_OIDS[0]);

          String slammerInstance = "-1";
          String cuInstance = "-1";
          String portInstance  = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchCUPIMFcPort ] Before Slammer Control Unit PIM FC Port Instance = " + cuPIMFcPortInstance);
            // If any step throws, the parts already assigned keep their values and the rest stay
            // "-1". For example, a two-part suffix ".2.1" sets slammer and control unit, throws on
            // index 2 and leaves the port at "-1". The row is still built below, and the key keeps
            // whatever form it had when the exception happened.
            cuPIMFcPortInstance = cuPIMFcPortInstance.substring(1);
            slammerInstance = cuPIMFcPortInstance.split("\\.")[0];
            cuInstance = cuPIMFcPortInstance.split("\\.")[1];
            portInstance = cuPIMFcPortInstance.split("\\.")[2];
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIMEthernetPort ] After Slammer Instance = " + slammerInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIMEthernetPort ] After Control Unit Instance = " + cuInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIMEthernetPort ] After Port Instance = " + portInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIMEthernetPort ] After Control Unit PIM Ethernet Port Instance = " + cuPIMFcPortInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchControlUnitPIMEthernetPort ] Exception while identifying Slammer Control Unit PIM FC Port Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          // When getVariablesFromVarBinds returns null, the row is skipped with no log entry and
          // nothing is added to the map.
          SnmpVar[] cuPIMFcPortVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (cuPIMFcPortVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(cuPIMFcPortVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarPIMFcPort");
            Map<String, Object> cuPIMFcPortProps = component.getPropertyMap();
            // new Integer parses each split part. A "-1" left by a failed split becomes -1, but a
            // non-numeric part throws NumberFormatException. That exception leaves the loop for
            // the outer catch, so only the rows stored before it are returned.
            cuPIMFcPortProps.put("SLAMMER_INSTANCE", new Integer(slammerInstance));
            cuPIMFcPortProps.put("CU_INSTANCE", new Integer(cuInstance));
            cuPIMFcPortProps.put("PORT_INDEX", new Integer(portInstance));
            // Values are taken by position from the processed row: indexes 0 to 3 are read as
            // type, topology, status and speed, so they must stay in step with the order of
            // SLAMMER_CONTROL_UNIT_PIM_FC_PORT_OIDS. A row with fewer than four values throws
            // ArrayIndexOutOfBoundsException and ends the loop through the outer catch.
            cuPIMFcPortProps.put("TYPE", resultArr[0]);
            cuPIMFcPortProps.put("TOPOLOGY", resultArr[1]);
            cuPIMFcPortProps.put("OPER_STATUS", resultArr[2]);
            cuPIMFcPortProps.put("SPEED", resultArr[3]);
            // SPEED_UNIT is a fixed label added to every port, not a value read from the agent;
            // SPEED itself stays the raw string from the row.
            cuPIMFcPortProps.put("SPEED_UNIT", "b/s");
            
            // The trimmed key is also kept as a property, so the component carries its full
            // slammer.controlUnit.port identity even when it is taken out of this map.
            cuPIMFcPortProps.put("CU_PIM_FC_PORT_INSTANCE", cuPIMFcPortInstance);

            // HashMap.put replaces an earlier entry with the same key, so if two rows reduce to
            // one instance string, only the later row survives.
            componentMap.put(cuPIMFcPortInstance, component);
          }
        }
      } else {
        // Reached only when the regrouped table is null. The error and exception codes are read
        // from this same target here, before the finally block releases it; any code other than
        // the one tested below gets the generic warning.
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchCUPIMFcPort ] Slammer Control Unit NIM FC Port Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchCUPIMFcPort ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchCUPIMFcPort ] Exception while fetching Control Unit PIM FC Port information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      // target stays null only if buildTarget itself threw, and this check keeps the finally block
      // from raising its own NullPointerException in that case.
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchCUPIMFcPort ] Slammer Control Unit PIM FC Port Map = " + componentMap);
    // The map is returned even after a caught exception, so an empty result looks the same whether
    // the table was empty or the request failed; only the log shows which.
    return componentMap;
  }

  /**
   * Reads the brick FC port table with the same steps as fetchCUPIMFcPort. The three-part suffix
   * here is brick, controller and port, and the value columns come in another order. No speed unit
   * or node type is attached to these components.
   */
  public Map<String, ComponentModel> fetchBrickFCPort() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchBrickFCPort ] fetchBrickFCPort...");

    //Determine the Brick FC Port instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.BRICK_FC_PORT_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] brickFCPortTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.BRICK_FC_PORT_OIDS, 0);
      if (brickFCPortTable != null) {
        for(int brickFCPortTableIdx = 0; brickFCPortTableIdx < brickFCPortTable.length; brickFCPortTableIdx++) {
          SnmpVarBind[] varBindArr = brickFCPortTable[brickFCPortTableIdx];
          String brickFCPortInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.BRICK_FC_PORT_OIDS[0]);

          String brickInstance = "-1";
          String controllerInstance = "-1";
          String portInstance  = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIMEthernetPort ] Before Brick FC Port Instance = " + brickFCPortInstance);
            // Example: a suffix ".4.2.1" becomes "4.2.1", giving brick 4, controller 2 and port 1,
            // and that trimmed string is both the map key and BRICK_FC_PORT_INSTANCE. Each split
            // call re-splits the same string, so a suffix with more than three parts keeps only
            // its first three numbers as properties.
            brickFCPortInstance = brickFCPortInstance.substring(1);
            brickInstance = brickFCPortInstance.split("\\.")[0];
            controllerInstance = brickFCPortInstance.split("\\.")[1];
            portInstance = brickFCPortInstance.split("\\.")[2];
            out.info("[ PillarRaidDataCollector - fetchBrickFCPort ] After Brick Instance = " + brickInstance);
            out.info("[ PillarRaidDataCollector - fetchBrickFCPort ] After Controller Instance = " + controllerInstance);
            out.info("[ PillarRaidDataCollector - fetchBrickFCPort ] After Port Instance = " + portInstance);
            out.info("[ PillarRaidDataCollector - fetchBrickFCPort ] After Brick FC Port Instance = " + brickFCPortInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchBrickFCPort ] Exception while identifying Brick FC Port Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] brickFCPortVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (brickFCPortVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(brickFCPortVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("BrickFcPort");
            Map<String, Object> brickFCPortProps = component.getPropertyMap();
            brickFCPortProps.put("BRICK_INSTANCE", new Integer(brickInstance));
            brickFCPortProps.put("CONTROLLER_INSTANCE", new Integer(controllerInstance));
            brickFCPortProps.put("PORT_INDEX", new Integer(portInstance));
            // Here status is index 0 and type index 1, the reverse of fetchCUPIMFcPort, and
            // topology moves to the end. A change to BRICK_FC_PORT_OIDS must be matched in these
            // four positions.
            brickFCPortProps.put("OPER_STATUS", resultArr[0]);
            brickFCPortProps.put("TYPE", resultArr[1]);
            brickFCPortProps.put("SPEED", resultArr[2]);
            brickFCPortProps.put("TOPOLOGY", resultArr[3]);

            brickFCPortProps.put("BRICK_FC_PORT_INSTANCE", brickFCPortInstance);

            // Keys from this method and fetchCUPIMFcPort share the same dotted three-number form;
            // they stay apart only because each method returns its own map.
            componentMap.put(brickFCPortInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchBrickFCPort ] Brick FC Port Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchBrickFCPort ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchBrickFCPort ] Exception while fetching Brick FC Port information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchBrickFCPort ] Brick FC Port Map = " + componentMap);
    return componentMap;
  }


  /**
   * Reads Ethernet ports on control-unit PIMs with the same three-part slammer.controlUnit.port
   * parsing as fetchCUPIMFcPort. Its columns differ: speed comes second, a fourth value is stored
   * under WWN, and no topology is read.
   */
  public Map<String, ComponentModel> fetchCUPIMEthernetPort() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchCUPIMEthernetPort ] fetchControlUnitPIMEthernetPort...");

    //Determine the Control Unit PIM Ethernet Port instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_PIM_ETHERNET_PORT_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] cuPIMEthernetPortTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_PIM_ETHERNET_PORT_OIDS, 0);
      if (cuPIMEthernetPortTable != null) {
        for(int cuPIMEthernetPortTableIdx = 0; cuPIMEthernetPortTableIdx < cuPIMEthernetPortTable.length; cuPIMEthernetPortTableIdx++) {
          SnmpVarBind[] varBindArr = cuPIMEthernetPortTable[cuPIMEthernetPortTableIdx];
          String cuPIMEthernetPortInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_PIM_ETHERNET_PORT_OIDS[0]);

          String slammerInstance = "-1";
          String cuInstance = "-1";
          String portInstance  = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIMEthernetPort ] Before Slammer Control Unit PIM Ethernet Port Instance = " + cuPIMEthernetPortInstance);
            // Example: ".1.2.4" becomes "1.2.4", so slammer 1, control unit 2, port 4.
            // substring(1) drops exactly one character whatever it is, so a suffix without a
            // leading separator would lose its first digit here.
            cuPIMEthernetPortInstance = cuPIMEthernetPortInstance.substring(1);
            slammerInstance = cuPIMEthernetPortInstance.split("\\.")[0];
            cuInstance = cuPIMEthernetPortInstance.split("\\.")[1];
            portInstance = cuPIMEthernetPortInstance.split("\\.")[2];
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIMEthernetPort ] After Slammer Instance = " + slammerInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIMEthernetPort ] After Control Unit Instance = " + cuInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIMEthernetPort ] After Port Instance = " + portInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIMEthernetPort ] After Control Unit PIM Ethernet Port Instance = " + cuPIMEthernetPortInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchControlUnitPIMEthernetPort ] Exception while identifying Slammer Control Unit PIM Ethernet Port Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] cuPIMEthernetPortVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (cuPIMEthernetPortVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(cuPIMEthernetPortVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarPIMEthernetPort");
            Map<String, Object> cuPIMEthernetPortProps = component.getPropertyMap();
            cuPIMEthernetPortProps.put("SLAMMER_INSTANCE", new Integer(slammerInstance));
            cuPIMEthernetPortProps.put("CU_INSTANCE", new Integer(cuInstance));
            cuPIMEthernetPortProps.put("PORT_INDEX", new Integer(portInstance));
            // Indexes 0 to 3 are read as type, speed, status and WWN, so the puts follow a
            // different order than the FC port reader's, with SPEED_UNIT added between them as a
            // fixed label.
            cuPIMEthernetPortProps.put("TYPE", resultArr[0]);
            cuPIMEthernetPortProps.put("SPEED", resultArr[1]);
            cuPIMEthernetPortProps.put("SPEED_UNIT", "b/s");
            cuPIMEthernetPortProps.put("OPER_STATUS", resultArr[2]);
            cuPIMEthernetPortProps.put("WWN", resultArr[3]);

            // The trimmed instance is stored under a property name of its own, separate from the
            // FC port readers, so each kind of port keeps its own identity key.
            cuPIMEthernetPortProps.put("CU_PIM_ETHERNET_PORT_INSTANCE", cuPIMEthernetPortInstance);

            componentMap.put(cuPIMEthernetPortInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchCUPIMEthernetPort ] Slammer Control Unit PIM Ethernet Port Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchCUPIMEthernetPort ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchCUPIMEthernetPort ] Exception while fetching Control Unit PIM Ethernet Port information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchCUPIMEthernetPort ] Slammer Control Unit PIM Ethernet Port Map = " + componentMap);
    return componentMap;
  }


  /**
   * Reads FC ports on control-unit NIMs, keyed by slammer.controlUnit.port as in the PIM port
   * readers. It reads six value columns and adds two fixed labels, SPEED_UNIT and NODE_TYPE,
   * neither of which is fetched from the agent.
   */
  public Map<String, ComponentModel> fetchCUNIMFcPort() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchCUNIMFcPort ] fetchControlUnitNIMFCPort...");

    //Determine the CU NIM FC Port instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_NIM_FC_PORT_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] cuNIMFcPortTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_NIM_FC_PORT_OIDS, 0);
      if (cuNIMFcPortTable != null) {
        for(int cuNIMFcPortTableIdx = 0; cuNIMFcPortTableIdx < cuNIMFcPortTable.length; cuNIMFcPortTableIdx++) {
          SnmpVarBind[] varBindArr = cuNIMFcPortTable[cuNIMFcPortTableIdx];
          String cuNIMFcPortInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_NIM_FC_PORT_OIDS[0]);

          String slammerInstance = "-1";
          String cuInstance = "-1";
          String portInstance  = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchControlUnitNIM ] Before Slammer Control Unit NIM FC Port Instance = " + cuNIMFcPortInstance);
            // Example: ".2.2.1" becomes "2.2.1", giving slammer 2, control unit 2 and port 1. A
            // suffix with only two parts throws on index 2 and leaves the port at "-1", which new
            // Integer later turns into -1.
            cuNIMFcPortInstance = cuNIMFcPortInstance.substring(1);
            slammerInstance = cuNIMFcPortInstance.split("\\.")[0];
            cuInstance = cuNIMFcPortInstance.split("\\.")[1];
            portInstance = cuNIMFcPortInstance.split("\\.")[2];
            out.info("[ PillarRaidDataCollector - fetchControlUnitNIM ] After Slammer Instance = " + slammerInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitNIM ] After Control Unit Instance = " + cuInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitNIM ] After Port Instance = " + portInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitNIM ] After Control Unit NIM Instance = " + cuNIMFcPortInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchControlUnitNIM ] Exception while identifying Slammer Control Unit NIM FC Port Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] cuNIMFcPortVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (cuNIMFcPortVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(cuNIMFcPortVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarNIMFcPort");
            Map<String, Object> cuNIMFcPortProps = component.getPropertyMap();
            cuNIMFcPortProps.put("SLAMMER_INSTANCE", new Integer(slammerInstance));
            cuNIMFcPortProps.put("CU_INSTANCE", new Integer(cuInstance));
            cuNIMFcPortProps.put("PORT_INDEX", new Integer(portInstance));
            // Index 0 is the port name, which shifts type, topology, status and speed to indexes 1
            // to 4 and WWN to 5. The row therefore needs at least six values, or the outer catch
            // ends the loop.
            cuNIMFcPortProps.put("PORT_NAME", resultArr[0]);
            cuNIMFcPortProps.put("TYPE", resultArr[1]);
            cuNIMFcPortProps.put("TOPOLOGY", resultArr[2]);
            cuNIMFcPortProps.put("OPER_STATUS", resultArr[3]);
            cuNIMFcPortProps.put("SPEED", resultArr[4]);
            cuNIMFcPortProps.put("SPEED_UNIT", "b/s");
            
            cuNIMFcPortProps.put("WWN", resultArr[5]);

            // Every NIM FC port gets the same NODE_TYPE string; none of the other port readers set
            // this property.
            cuNIMFcPortProps.put("NODE_TYPE", "Storage System");

            // The trimmed instance is kept under its own property name, matching the map key, so a
            // component can be traced back to its row.
            cuNIMFcPortProps.put("CU_NIM_FC_PORT_INSTANCE", cuNIMFcPortInstance);

            componentMap.put(cuNIMFcPortInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchCUNIMFcPort ] Slammer Control Unit NIM FC Port Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchCUNIMFcPort ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchCUNIMFcPort ] Exception while fetching Control Unit NIM FC Port information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchCUNIMFcPort ] Slammer Control Unit NIM FC Port Map = " + componentMap);
    return componentMap;
  }


  /**
   * Reads the pilot control-unit table, whose suffix has two parts, pilot and control unit. Eleven
   * values are copied by position but not in index order. No instance string is stored as a
   * property, so the map key is the only place the dotted form survives.
   */
  public Map<String, ComponentModel> fetchPilotControlUnit() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchPilotControlUnit ] fetchPilotControlUnit...");

    //Determine the Pilot Control Unit instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.PILOT_CONTROL_UNIT_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] pilotCUTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.PILOT_CONTROL_UNIT_OIDS, 0);
      if (pilotCUTable != null) {
        for(int pilotCUTableIdx = 0; pilotCUTableIdx < pilotCUTable.length; pilotCUTableIdx++) {
          SnmpVarBind[] varBindArr = pilotCUTable[pilotCUTableIdx];
          String pilotCUInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.PILOT_CONTROL_UNIT_OIDS[0]);

          String pilotInstance = "-1";
          String cuInstance = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchPilotControlUnit ] Before Pilot Control Unit Instance = " + pilotCUInstance);
            // Example: ".1.2" becomes "1.2", giving pilot 1 and control unit 2. A suffix with only
            // one part throws on index 1, leaving cuInstance at "-1" while pilotInstance is
            // already set.
            pilotCUInstance = pilotCUInstance.substring(1);
            pilotInstance = pilotCUInstance.split("\\.")[0];
            cuInstance = pilotCUInstance.split("\\.")[1];
            out.info("[ PillarRaidDataCollector - fetchPilotControlUnit ] After Pilot Instance = " + pilotInstance);
            out.info("[ PillarRaidDataCollector - fetchPilotControlUnit ] After Control Unit Instance = " + cuInstance);
            out.info("[ PillarRaidDataCollector - fetchPilotControlUnit ] After Pilot Control Unit Instance = " + pilotCUInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchPilotControlUnit ] Exception while identifying Pilot Control Unit Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] pilotCUVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (pilotCUVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(pilotCUVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarPilotControlUnit");
            Map<String, Object> pilotCUProps = component.getPropertyMap();
            pilotCUProps.put("PILOT_INSTANCE", new Integer(pilotInstance));
            pilotCUProps.put("CU_INSTANCE", new Integer(cuInstance));
            // The puts jump around the row. The layout by index is ID 0, operation mode 1,
            // enclosure assembly 2, enclosure description 3, enclosure serial 4, FRU assembly 5,
            // FRU description 6, serial 7, OS version 8, PACMAN_VERSION 9, status 10. A row
            // shorter than eleven values ends the loop through the outer catch.
            pilotCUProps.put("PILOT_ID", resultArr[0]);
            pilotCUProps.put("SERIAL_NUMBER", resultArr[7]);
            pilotCUProps.put("ENCLOSURE_SERIAL_NUMBER", resultArr[4]);
            pilotCUProps.put("OPERATION_MODE", resultArr[1]);
            pilotCUProps.put("ENCLOSURE_ASSEMBLY_NUMBER", resultArr[2]);
            pilotCUProps.put("ENCLOSURE_DESCRIPTION", resultArr[3]);
            pilotCUProps.put("FRU_ASSEMBLY_NUMBER", resultArr[5]);
            pilotCUProps.put("FRU_DESCRIPTION", resultArr[6]);
            pilotCUProps.put("OS_VERSION", resultArr[8]);
            pilotCUProps.put("PACMAN_VERSION", resultArr[9]);
            pilotCUProps.put("HW_COMPONENT_STATUS", resultArr[10]);

            componentMap.put(pilotCUInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchPilotControlUnit ] Pilot Control Unit Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchPilotControlUnit ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchPilotControlUnit ] Exception while fetching Pilot Control Unit information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchPilotControlUnit ] Pilot Control Unit Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads the pilot table, whose rows carry a single index. The instance is flattened by removing
   * dots rather than split, and only two values are kept: hardware status and management state.
   */
  public Map<String, ComponentModel> fetchPilot() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchPilot ] fetchPilot...");

    //Determine the Pilot instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.PILOT_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] pilotTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.PILOT_OIDS, 0);
      if (pilotTable != null) {
        for(int pilotTableIdx = 0; pilotTableIdx < pilotTable.length; pilotTableIdx++) {
          SnmpVarBind[] varBindArr = pilotTable[pilotTableIdx];
          String pilotInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.PILOT_OIDS[0]);
          // Example: ".1" becomes "1", used as both the key and PILOT_INSTANCE. A multi-part
          // suffix would run together, ".1.2" giving "12". This step has no try block of its own,
          // so a failure here reaches the outer catch and ends the loop.
          pilotInstance = pilotInstance.replace(".", "");

          SnmpVar[] pilotVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (pilotVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(pilotVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarPilot");
            Map<String, Object> pilotProps = component.getPropertyMap();
            pilotProps.put("PILOT_INSTANCE", new Integer(pilotInstance));
            // Index 1 is management state and index 0 hardware status; the puts list them in the
            // opposite order to the row.
            pilotProps.put("MANAGEMENT_STATE", resultArr[1]);
            pilotProps.put("HW_COMPONENT_STATUS", resultArr[0]);

            componentMap.put(pilotInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchPilot ] Pilot Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchPilot ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchPilot ] Exception while fetching Pilot information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchPilot ] Pilot Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads brick chassis rows keyed by a single brick number, flattened the same way as in
   * fetchPilot. Three values are kept, and the brick number is stored as BRICK_INSTANCE, the same
   * property name the controller, node and component readers use.
   */
  public Map<String, ComponentModel> fetchBrickChassis() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchBrickChassis ] fetchBrickChassis...");

    //Determine the Brick Chassis instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.BRICK_CHASSIS_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] brickChassisTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.BRICK_CHASSIS_OIDS, 0);
      if (brickChassisTable != null) {
        for(int brickChassisTableIdx = 0; brickChassisTableIdx < brickChassisTable.length; brickChassisTableIdx++) {
          SnmpVarBind[] varBindArr = brickChassisTable[brickChassisTableIdx];
          String brickChassisInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.BRICK_CHASSIS_OIDS[0]);
          brickChassisInstance = brickChassisInstance.replace(".", "");

          SnmpVar[] brickChassisVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (brickChassisVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(brickChassisVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarBrickChassis");
            Map<String, Object> brickChassisProps = component.getPropertyMap();
            brickChassisProps.put("BRICK_INSTANCE", new Integer(brickChassisInstance));
            // Layout by index: 0 hardware status, 1 model, 2 serial number. Only these three
            // positions are read, so any further values in the row are ignored.
            brickChassisProps.put("SERIAL_NUMBER", resultArr[2]);
            brickChassisProps.put("MODEL", resultArr[1]);
            brickChassisProps.put("HW_COMPONENT_STATUS", resultArr[0]);

            componentMap.put(brickChassisInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchBrickChassis ] Brick Chassis Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchBrickChassis ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchBrickChassis ] Exception while fetching Brick ES Module information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchBrickChassis ] Brick Chassis Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads the brick ES module table with the chassis layout: a single brick number as key, status
   * at 0, model at 1, serial at 2. Only the OID list and the component name differ from
   * fetchBrickChassis.
   */
  public Map<String, ComponentModel> fetchBrickESModule() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchBrickESModule ] fetchBrickESModule...");

    //Determine the Brick ES Module instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.BRICK_ES_MODULE_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] brickESModuleTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.BRICK_ES_MODULE_OIDS, 0);
      if (brickESModuleTable != null) {
        for(int brickESModuleTableIdx = 0; brickESModuleTableIdx < brickESModuleTable.length; brickESModuleTableIdx++) {
          SnmpVarBind[] varBindArr = brickESModuleTable[brickESModuleTableIdx];
          String brickESModuleInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.BRICK_ES_MODULE_OIDS[0]);
          // With the key reduced to the brick number alone, two rows whose suffixes flatten to the
          // same digits would share a key, and the later one would replace the earlier in the map.
          brickESModuleInstance = brickESModuleInstance.replace(".", "");

          SnmpVar[] brickESModuleVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (brickESModuleVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(brickESModuleVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarBrickESModule");
            Map<String, Object> brickESModuleProps = component.getPropertyMap();
            brickESModuleProps.put("BRICK_INSTANCE", new Integer(brickESModuleInstance));
            brickESModuleProps.put("SERIAL_NUMBER", resultArr[2]);
            brickESModuleProps.put("MODEL", resultArr[1]);
            brickESModuleProps.put("HW_COMPONENT_STATUS", resultArr[0]);

            componentMap.put(brickESModuleInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchBrickESModule ] Brick ES Module Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchBrickESModule ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchBrickESModule ] Exception while fetching Brick ES Module information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchBrickESModule ] Brick ES Module Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads brick controllers keyed by brick.controller. Six values are kept, and the last is parsed
   * into an Integer, so this reader stops at the first row whose number column is not a whole
   * number.
   */
  public Map<String, ComponentModel> fetchBrickController() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchBrickController ] fetchBrickController...");

    //Determine the Brick Controller instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.BRICK_CONTROLLER_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] brickControllerTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.BRICK_CONTROLLER_OIDS, 0);
      if (brickControllerTable != null) {
        for(int brickControllerTableIdx = 0; brickControllerTableIdx < brickControllerTable.length; brickControllerTableIdx++) {
          SnmpVarBind[] varBindArr = brickControllerTable[brickControllerTableIdx];

          String brickControllerInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.BRICK_CONTROLLER_OIDS[0]);

          String brickInstance = "-1";
          String controllerInstance = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchBrickController ] Before Brick Controller Instance = " + brickControllerInstance);
            // Example: ".3.1" becomes "3.1", giving brick 3 and controller 1. The key and the two
            // integer properties all come from this one string.
            brickControllerInstance = brickControllerInstance.substring(1);
            brickInstance = brickControllerInstance.split("\\.")[0];
            controllerInstance = brickControllerInstance.split("\\.")[1];
            out.info("[ PillarRaidDataCollector - fetchBrickController ] After Brick Instance = " + brickInstance);
            out.info("[ PillarRaidDataCollector - fetchBrickController ] After Controller Instance = " + controllerInstance);
            out.info("[ PillarRaidDataCollector - fetchBrickController ] After Brick Controller Instance = " + brickControllerInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchBrickController ] Exception while identifying Brick Controller Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] brickControllerVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (brickControllerVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(brickControllerVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarBrickController");
            Map<String, Object> brickControllerProps = component.getPropertyMap();
            brickControllerProps.put("BRICK_INSTANCE", new Integer(brickInstance));
            brickControllerProps.put("CONTROLLER_INSTANCE", new Integer(controllerInstance));
            brickControllerProps.put("HW_COMPONENT_STATUS", resultArr[0]);
            brickControllerProps.put("TEMPERATURE_STATUS", resultArr[1]);
            brickControllerProps.put("MODEL", resultArr[2]);
            brickControllerProps.put("SERIAL_NUMBER", resultArr[3]);
            brickControllerProps.put("FIRMWARE_VERSION", resultArr[4]);
            // NUMBER is the only converted row value here. new Integer("") or a decimal such as
            // "1.0" throws NumberFormatException, which is caught outside the loop, so later
            // controllers are not returned.
            brickControllerProps.put("NUMBER", new Integer(resultArr[5]));

            componentMap.put(brickControllerInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchBrickController] Brick Controller Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchBrickController ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchBrickController ] Exception while fetching Brick Controller information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchBrickController ] Brick Controller Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads the brick power supply and fan module table, keyed by brick.component. Eight values are
   * kept, four of them converted to Integer, so non-numeric counts end the walk as they do in
   * fetchBrickNode.
   */
  public Map<String, ComponentModel> fetchBrickComponent() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchBrickComponent ] fetchBrickComponent...");

    //Determine the Brick Component instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.BRICK_POWER_SUPPLY_FAN_MODULE_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] brickComponentTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.BRICK_POWER_SUPPLY_FAN_MODULE_OIDS, 0);
      if (brickComponentTable != null) {
        for(int brickComponentTableIdx = 0; brickComponentTableIdx < brickComponentTable.length; brickComponentTableIdx++) {
          SnmpVarBind[] varBindArr = brickComponentTable[brickComponentTableIdx];

          String brickComponentInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.BRICK_POWER_SUPPLY_FAN_MODULE_OIDS[0]);

          String brickInstance = "-1";
          String componentInstance = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchBrickComponent ] Before Brick Component Instance = " + brickComponentInstance);
            // Example: ".2.5" becomes "2.5", brick 2 and component 5. A three-part suffix keeps
            // only its first two numbers as properties but the whole trimmed string as the key.
            brickComponentInstance = brickComponentInstance.substring(1);
            brickInstance = brickComponentInstance.split("\\.")[0];
            componentInstance = brickComponentInstance.split("\\.")[1];
            out.info("[ PillarRaidDataCollector - fetchBrickComponent ] After Brick Instance = " + brickInstance);
            out.info("[ PillarRaidDataCollector - fetchBrickComponent ] After Component Instance = " + componentInstance);
            out.info("[ PillarRaidDataCollector - fetchBrickComponent ] After Brick Component Instance = " + brickComponentInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchBrickComponent ] Exception while identifying Brick Component Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] brickComponentVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (brickComponentVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(brickComponentVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarBrickComponent");
            Map<String, Object> brickComponentProps = component.getPropertyMap();
            brickComponentProps.put("BRICK_INSTANCE", new Integer(brickInstance));
            brickComponentProps.put("COMPONENT_INSTANCE", new Integer(componentInstance));
            brickComponentProps.put("HW_COMPONENT_STATUS", resultArr[0]);
            brickComponentProps.put("TEMPERATURE_STATUS", resultArr[1]);
            brickComponentProps.put("MODEL", resultArr[2]);
            brickComponentProps.put("SERIAL_NUMBER", resultArr[3]);
            // Indexes 4 to 7 are counts parsed with new Integer. If any of them is empty or not a
            // whole number, it throws, and the outer catch returns only the rows stored before
            // this one.
            brickComponentProps.put("NUMBER_OF_TEMPERATURE_SENSORS", new Integer(resultArr[4]));
            brickComponentProps.put("NUMBER_OF_FANS", new Integer(resultArr[5]));
            brickComponentProps.put("NUMBER_OF_FAILED_FANS", new Integer(resultArr[6]));
            brickComponentProps.put("NUMBER", new Integer(resultArr[7]));

            componentMap.put(brickComponentInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchBrickComponent] Brick Component Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchBrickComponent ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchBrickComponent ] Exception while fetching Brick Component information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchBrickComponent ] Brick Component Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads disk rows without any instance parsing: the raw suffix from getInstanceString is both
   * the key and DISK_INSTANCE, and every value stays a string. The component name is
   * BRICK_NODE_DISK, unlike the mixed-case names used by the other readers.
   */
  public Map<String, ComponentModel> fetchDisk() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchDisk ] fetchDisk...");

    //Determine the Disk instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.BRICK_DISK_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] diskTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.BRICK_DISK_OIDS, 0);
      if (diskTable != null) {
        for(int diskTableIdx = 0; diskTableIdx < diskTable.length; diskTableIdx++) {
          SnmpVarBind[] varBindArr = diskTable[diskTableIdx];

          // No substring or dot removal is applied, so disk keys keep whatever form
          // getInstanceString returns, unlike the trimmed or flattened keys of the other readers.
          String diskInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.BRICK_DISK_OIDS[0]);

          SnmpVar[] diskVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (diskVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(diskVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("BRICK_NODE_DISK");
            Map<String, Object> diskProps = component.getPropertyMap();
            // DISK_INSTANCE holds the suffix as a String rather than an Integer, so a multi-part
            // suffix survives intact and no NumberFormatException can come from it.
            diskProps.put("DISK_INSTANCE", diskInstance);
            diskProps.put("STATUS", resultArr[0]);
            diskProps.put("MODEL", resultArr[1]);
            diskProps.put("SERIAL_NUMBER", resultArr[2]);
            diskProps.put("FIRMWARE_VERSION", resultArr[3]);
            // Values by index: 0 status, 1 model, 2 serial, 3 firmware, 4 slot, 5 spare flag, 6
            // capacity. No value here is parsed, so a malformed value is stored as is; only a row
            // with fewer than seven values stops the walk.
            diskProps.put("SLOT", resultArr[4]);
            diskProps.put("IS_SPARE", resultArr[5]);
            diskProps.put("CAPACITY", resultArr[6]);

            componentMap.put(diskInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchDisk ] Brick Node Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchDisk ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchDisk ] Exception while fetching Disk information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchDisk ] Disk Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads brick nodes keyed by brick.node. Eleven values are kept, and the last four are
   * capacities parsed as Integer.
   */
  public Map<String, ComponentModel> fetchBrickNode() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchBrickNode ] fetchBrickNode...");

    //Determine the Brick Node instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.BRICK_NODE_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] brickNodeTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.BRICK_NODE_OIDS, 0);
      if (brickNodeTable != null) {
        for(int brickNodeTableIdx = 0; brickNodeTableIdx < brickNodeTable.length; brickNodeTableIdx++) {
          SnmpVarBind[] varBindArr = brickNodeTable[brickNodeTableIdx];

          String brickNodeInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.BRICK_NODE_OIDS[0]);

          String brickInstance = "-1";
          String nodeInstance = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchBrickNode ] Before Brick Node Instance = " + brickNodeInstance);
            // Example: ".1.3" becomes "1.3", giving brick 1 and node 3, and "1.3" is the map key.
            brickNodeInstance = brickNodeInstance.substring(1);
            brickInstance = brickNodeInstance.split("\\.")[0];
            nodeInstance = brickNodeInstance.split("\\.")[1];
            out.info("[ PillarRaidDataCollector - fetchBrickNode ] After Brick Instance = " + brickInstance);
            out.info("[ PillarRaidDataCollector - fetchBrickNode ] After Node Instance = " + nodeInstance);
            out.info("[ PillarRaidDataCollector - fetchBrickNode ] After Brick Node Instance = " + brickNodeInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchBrickNode ] Exception while identifying Brick Node Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] brickNodeVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (brickNodeVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(brickNodeVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarBrickNode");
            Map<String, Object> brickNodeProps = component.getPropertyMap();
            brickNodeProps.put("BRICK_INSTANCE", new Integer(brickInstance));
            brickNodeProps.put("NODE_INSTANCE", new Integer(nodeInstance));
            brickNodeProps.put("ID", resultArr[0]);
            brickNodeProps.put("FQN", resultArr[1]);
            brickNodeProps.put("STORAGE_DOMAIN_ID", resultArr[2]);
            brickNodeProps.put("STORAGE_DOMAIN_FQN", resultArr[3]);
            brickNodeProps.put("MEDIA_TYPE", resultArr[4]);
            brickNodeProps.put("STORAGE_CLASS", resultArr[5]);
            brickNodeProps.put("OVERALL_STATUS", resultArr[6]);
            // Capacities go through new Integer, so a figure above 2147483647 or with a decimal
            // part throws NumberFormatException. The outer catch then ends the walk and returns
            // only earlier nodes. The volume group and LUN readers parse their capacities with
            // Double instead.
            brickNodeProps.put("TOTAL_CAPACITY", new Integer(resultArr[7]));
            brickNodeProps.put("FREE_CAPACITY", new Integer(resultArr[8]));
            brickNodeProps.put("ALLOCATED_CAPACITY", new Integer(resultArr[9]));
            brickNodeProps.put("UNAVAILABLE_CAPACITY", new Integer(resultArr[10]));

            componentMap.put(brickNodeInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchBrickNode ] Brick Node Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchBrickNode ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchBrickNode ] Exception while fetching Brick Node information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchBrickNode ] Brick Node Component Map = " + componentMap);
    return componentMap;
  }


  /**
   * Reads the brick table itself, one row per brick, flattening the suffix as fetchPilot does.
   * Nine values are kept as strings.
   */
  public Map<String, ComponentModel> fetchBrick() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchBrick ] fetchBrick...");

    //Determine the Brick instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.BRICK_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] brickTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.BRICK_OIDS, 0);
      if (brickTable != null) {
        for(int brickTableIdx = 0; brickTableIdx < brickTable.length; brickTableIdx++) {
          SnmpVarBind[] varBindArr = brickTable[brickTableIdx];

          String brickInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.BRICK_OIDS[0]);
          brickInstance = brickInstance.replace(".", "");

          SnmpVar[] brickVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (brickVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(brickVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarBrick");
            Map<String, Object> brickProps = component.getPropertyMap();
            // The brick number is stored as INSTANCE here, while the chassis, ES module,
            // controller, node, component and FC port readers store it as BRICK_INSTANCE.
            brickProps.put("INSTANCE", new Integer(brickInstance));
            brickProps.put("ID", resultArr[0]);
            brickProps.put("FQN", resultArr[1]);
            brickProps.put("MANAGEMENT_STATE", resultArr[2]);
            brickProps.put("NAME", resultArr[3]);
            brickProps.put("SERIAL_NUMBER", resultArr[4]);
            brickProps.put("ENCLOSURE_TYPE", resultArr[5]);
            // Index layout: 0 ID, 1 FQN, 2 management state, 3 name, 4 serial, 5 enclosure type, 6
            // overall status, 7 FRU roll-up, 8 temperature roll-up. None is converted, so only a
            // non-numeric instance or a short row can end the walk.
            brickProps.put("OVERALL_STATUS", resultArr[6]);
            brickProps.put("FRU_STATUS_ROLLUP", resultArr[7]);
            brickProps.put("TEMPERATURE_STATUS_ROLLUP", resultArr[8]);

            componentMap.put(brickInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchBrick ] Brick Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchBrick ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchBrick ] Exception while fetching Brick information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchBrick ] Brick Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads one row per slammer chassis and flattens the suffix to a single number. That number is
   * stored as SLAMMER_INSTANCE, the same property name the control-unit readers use for the
   * slammer.
   */
  public Map<String, ComponentModel> fetchSlammerChassis() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchSlammerChassis ] fetchSlammerChassis...");

    //Determine the Slammer Chassis instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SLAMMER_CHASSIS_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] chassisTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SLAMMER_CHASSIS_OIDS, 0);
      if (chassisTable != null) {
        for(int chassisTableIdx = 0; chassisTableIdx < chassisTable.length; chassisTableIdx++) {
          SnmpVarBind[] varBindArr = chassisTable[chassisTableIdx];

          String chassisInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SLAMMER_CHASSIS_OIDS[0]);
          chassisInstance = chassisInstance.replace(".", "");

          SnmpVar[] chassisVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (chassisVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(chassisVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarSlammerChassis");
            Map<String, Object> chassisProps = component.getPropertyMap();
            chassisProps.put("SLAMMER_INSTANCE", new Integer(chassisInstance));
            // Index 0 is status, 1 part number and 2 serial number, all kept as strings.
            chassisProps.put("STATUS", resultArr[0]);
            chassisProps.put("PART_NUMBER", resultArr[1]);
            chassisProps.put("SERIAL_NUMBER", resultArr[2]);

            componentMap.put(chassisInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchSlammerChassis ] Slammer Chassis Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchSlammerChassis ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchSlammerChassis ] Exception while fetching Slammer Chassis information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchSlammerChassis ] Slammer Chassis Component Map = " + componentMap);
    return componentMap;
  }


  /**
   * Reads control-unit NIMs keyed by slammer.controlUnit. The control unit number is stored as
   * CONTROL_UNIT_INSTANCE, whereas the port and pilot readers use CU_INSTANCE for the same kind of
   * number.
   */
  public Map<String, ComponentModel> fetchControlUnitNIM() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchControlUnitNIM ] fetchControlUnitNIM...");

    //Determine the CUNIM instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_NIM_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] cuNIMTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_NIM_OIDS, 0);
      if (cuNIMTable != null) {
        for(int cuNIMTableIdx = 0; cuNIMTableIdx < cuNIMTable.length; cuNIMTableIdx++) {
          SnmpVarBind[] varBindArr = cuNIMTable[cuNIMTableIdx];

          String cuNIMInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_NIM_OIDS[0]);
          String slammerInstance = "-1";
          String cuInstance = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchControlUnitNIM ] Before Slammer Control Unit NIM Instance = " + cuNIMInstance);
            // Example: ".1.2" becomes "1.2", slammer 1 and control unit 2; this string is both the
            // key and the source of the two integer properties.
            cuNIMInstance = cuNIMInstance.substring(1);
            slammerInstance = cuNIMInstance.split("\\.")[0];
            cuInstance = cuNIMInstance.split("\\.")[1];
            out.info("[ PillarRaidDataCollector - fetchControlUnitNIM ] After Slammer Instance = " + slammerInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitNIM ] After Control Unit Instance = " + cuInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitNIM ] After Control Unit NIM Instance = " + cuNIMInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchControlUnitNIM ] Exception while identifying Slammer Control Unit NIM Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] cuNIMVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (cuNIMVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(cuNIMVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarSlammerControlUnitNIM");
            Map<String, Object> cuNIMProps = component.getPropertyMap();
            cuNIMProps.put("SLAMMER_INSTANCE", new Integer(slammerInstance));
            cuNIMProps.put("CONTROL_UNIT_INSTANCE", new Integer(cuInstance));
            // Index 0 is model and 1 serial number, so the two puts appear swapped relative to the
            // row; index 2 is hardware status.
            cuNIMProps.put("SERIAL_NUMBER", resultArr[1]);
            cuNIMProps.put("MODEL", resultArr[0]);
            cuNIMProps.put("HW_COMPONENT_STATUS", resultArr[2]);

            componentMap.put(cuNIMInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchControlUnitNIM ] Control Unit NIM Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchControlUnitNIM ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchControlUnitNIM ] Exception while fetching Control Unit NIM information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchControlUnitNIM ] Control Unit NIM Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads control-unit PIMs with the same layout as fetchControlUnitNIM: key slammer.controlUnit,
   * model at 0, serial at 1, status at 2. Only the OID list and the component name differ, so a
   * change to one reader's column order does not carry over to the other.
   */
  public Map<String, ComponentModel> fetchControlUnitPIM() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchControlUnitPIM ] fetchControlUnitPIM...");

    //Determine the CU PIM instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_PIM_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] cuPIMTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_PIM_OIDS, 0);
      if (cuPIMTable != null) {
        for(int cuPIMTableIdx = 0; cuPIMTableIdx < cuPIMTable.length; cuPIMTableIdx++) {
          SnmpVarBind[] varBindArr = cuPIMTable[cuPIMTableIdx];

          String cuPIMInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_PIM_OIDS[0]);
          String slammerInstance = "-1";
          String cuInstance = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIM ] Before Slammer Control Unit PIM Instance = " + cuPIMInstance);
            // Example of a short suffix: ".5" becomes "5", index 1 throws, and the component gets
            // slammer 5 and control unit -1 under the key "5".
            cuPIMInstance = cuPIMInstance.substring(1);
            slammerInstance = cuPIMInstance.split("\\.")[0];
            cuInstance = cuPIMInstance.split("\\.")[1];
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIM ] After Slammer Instance = " + slammerInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIM ] After Control Unit Instance = " + cuInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitPIM ] After Control Unit PIM Instance = " + cuPIMInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchControlUnitPIM ] Exception while identifying Slammer Control Unit PIM Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] cuPIMVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (cuPIMVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(cuPIMVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarSlammerControlUnitPIM");
            Map<String, Object> cuPIMProps = component.getPropertyMap();
            cuPIMProps.put("SLAMMER_INSTANCE", new Integer(slammerInstance));
            cuPIMProps.put("CONTROL_UNIT_INSTANCE", new Integer(cuInstance));
            cuPIMProps.put("SERIAL_NUMBER", resultArr[1]);
            cuPIMProps.put("MODEL", resultArr[0]);
            cuPIMProps.put("HW_COMPONENT_STATUS", resultArr[2]);

            componentMap.put(cuPIMInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchControlUnitPIM ] Control Unit PIM Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchControlUnitPIM ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchControlUnitPIM ] Exception while fetching Control Unit PIM information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchControlUnitPIM ] Control Unit PIM Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads control-unit batteries with the NIM and PIM layout: a slammer.controlUnit key, model at
   * 0, serial at 1, status at 2.
   */
  public Map<String, ComponentModel> fetchControlUnitBattery() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchControlUnitBattery ] fetchControlUnitBattery...");

    //Determine the CU Battery instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_BATTERY_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] cuBatteryTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_BATTERY_OIDS, 0);
      if (cuBatteryTable != null) {
        for(int cuBatteryTableIdx = 0; cuBatteryTableIdx < cuBatteryTable.length; cuBatteryTableIdx++) {
          SnmpVarBind[] varBindArr = cuBatteryTable[cuBatteryTableIdx];

          String cuBatteryInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_BATTERY_OIDS[0]);

          String slammerInstance = "-1";
          String cuInstance = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchControlUnitBattery ] Before Slammer Control Unit Battery Instance = " + cuBatteryInstance);
            // Only two parts are read. A longer suffix such as ".2.1.1" keeps its full trimmed
            // form "2.1.1" as the key, while the properties hold just slammer 2 and control unit
            // 1.
            cuBatteryInstance = cuBatteryInstance.substring(1);
            slammerInstance = cuBatteryInstance.split("\\.")[0];
            cuInstance = cuBatteryInstance.split("\\.")[1];
            out.info("[ PillarRaidDataCollector - fetchControlUnitBattery ] After Slammer Instance = " + slammerInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitBattery ] After Control Unit Instance = " + cuInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitBattery ] After Control Unit Battery Instance = " + cuBatteryInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchControlUnitBattery ] Exception while identifying Slammer Control Unit Battery Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] cuBatteryVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (cuBatteryVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(cuBatteryVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarSlammerControlUnitBattery");
            Map<String, Object> cuBatteryProps = component.getPropertyMap();
            cuBatteryProps.put("SLAMMER_INSTANCE", new Integer(slammerInstance));
            cuBatteryProps.put("CONTROL_UNIT_INSTANCE", new Integer(cuInstance));
            cuBatteryProps.put("SERIAL_NUMBER", resultArr[1]);
            cuBatteryProps.put("MODEL", resultArr[0]);
            cuBatteryProps.put("HW_COMPONENT_STATUS", resultArr[2]);

            componentMap.put(cuBatteryInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchControlUnitBattery ] Control Unit Battery Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchControlUnitBattery ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchControlUnitBattery ] Exception while fetching Control Unit Mother Board information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchControlUnitBattery ] Control Unit Battery Component Map = " + componentMap);
    return componentMap;
  }


  /**
   * Reads control-unit fans keyed by slammer.controlUnit.fan. Four values are kept, one of them
   * converted to Integer, and the fan number becomes a third integer property.
   */
  public Map<String, ComponentModel> fetchControlUnitFan() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchControlUnitFan ] fetchControlUnitFan...");

    //Determine the CU Fan instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_FAN_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] cuFanTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_FAN_OIDS, 0);
      if (cuFanTable != null) {
        for(int cuFanTableIdx = 0; cuFanTableIdx < cuFanTable.length; cuFanTableIdx++) {
          SnmpVarBind[] varBindArr = cuFanTable[cuFanTableIdx];

          String cuFanInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_FAN_OIDS[0]);

          String slammerInstance = "-1";
          String cuInstance = "-1";
          String fanInstance = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchControlUnitFan ] Before Slammer Control Unit Fan Instance = " + cuFanInstance);
            // Example: ".1.2.3" becomes "1.2.3", giving slammer 1, control unit 2 and fan 3.
            cuFanInstance = cuFanInstance.substring(1);
            slammerInstance = cuFanInstance.split("\\.")[0];
            cuInstance = cuFanInstance.split("\\.")[1];
            fanInstance = cuFanInstance.split("\\.")[2];
            out.info("[ PillarRaidDataCollector - fetchControlUnitFan ] After Slammer Instance = " + slammerInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitFan ] After Control Unit Instance = " + cuInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitFan ] After Fan Instance = " + fanInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitFan ] After Slammer Control Unit Fan Instance = " + cuFanInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchControlUnitFan ] Exception while identifying Slammer Control Unit Fan Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] cuFanVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (cuFanVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(cuFanVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarSlammerControlUnitFan");
            Map<String, Object> cuFanProps = component.getPropertyMap();
            cuFanProps.put("SLAMMER_INSTANCE", new Integer(slammerInstance));
            cuFanProps.put("CONTROL_UNIT_INSTANCE", new Integer(cuInstance));
            cuFanProps.put("FAN_INSTANCE", new Integer(fanInstance));
            // Index layout: 0 hardware status, 1 model, 2 serial, 3 number; the puts do not follow
            // this order. NUMBER is parsed as Integer and ends the walk through the outer catch if
            // it is not a whole number.
            cuFanProps.put("SERIAL_NUMBER", resultArr[2]);
            cuFanProps.put("NUMBER", new Integer(resultArr[3]));
            cuFanProps.put("MODEL", resultArr[1]);
            cuFanProps.put("HW_COMPONENT_STATUS", resultArr[0]);

            componentMap.put(cuFanInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchControlUnitFan ] Control Unit Fan Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchControlUnitFan ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchControlUnitFan ] Exception while fetching Control Unit Fan information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchControlUnitFan ] Control Unit Fan Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads control-unit power supplies keyed by slammer.controlUnit.powerSupply. Like the port
   * readers, it also stores the trimmed key, under CU_PS_INSTANCE.
   */
  public Map<String, ComponentModel> fetchControlUnitPowerSupply() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchControlUnitPowerSupply ] fetchControlUnitPowerSupply...");

    //Determine the CU Power Supply instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_POWER_SUPPLY_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] cuPowerSupplyTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_POWER_SUPPLY_OIDS, 0);
      if (cuPowerSupplyTable != null) {
        for(int cuPowerSupplyTableIdx = 0; cuPowerSupplyTableIdx < cuPowerSupplyTable.length; cuPowerSupplyTableIdx++) {
          SnmpVarBind[] varBindArr = cuPowerSupplyTable[cuPowerSupplyTableIdx];

          String cuPSInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_POWER_SUPPLY_OIDS[0]);

          String slammerInstance = "-1";
          String cuInstance = "-1";
          String psInstance = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchControlUnitPowerSupply ] Before Slammer Control Unit Mother Board Instance = " + cuPSInstance);
            // Example: ".1.1.2" becomes "1.1.2", giving slammer 1, control unit 1 and power supply
            // 2.
            cuPSInstance = cuPSInstance.substring(1);
            slammerInstance = cuPSInstance.split("\\.")[0];
            cuInstance = cuPSInstance.split("\\.")[1];
            psInstance = cuPSInstance.split("\\.")[2];
            out.info("[ PillarRaidDataCollector - fetchControlUnitPowerSupply ] After Slammer Instance = " + slammerInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitPowerSupply ] After Control Unit Instance = " + cuInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitPowerSupply ] After Power Supply Instance = " + psInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitPowerSupply ] After Slammer Control Unit Power Supply Instance = " + cuPSInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchControlUnitPowerSupply ] Exception while identifying Slammer Control Unit Power Supply Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] cuPSVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (cuPSVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(cuPSVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarSlammerControlUnitPowerSupply");
            Map<String, Object> cuPSProps = component.getPropertyMap();
            cuPSProps.put("SLAMMER_INSTANCE", new Integer(slammerInstance));
            cuPSProps.put("CONTROL_UNIT_INSTANCE", new Integer(cuInstance));
            cuPSProps.put("POWER_SUPPLY_INSTANCE", new Integer(psInstance));
            // Index layout: 0 status, 1 model, 2 serial, 3 number. Only the number is parsed, as
            // Integer.
            cuPSProps.put("HW_COMPONENT_STATUS", resultArr[0]);
            cuPSProps.put("MODEL", resultArr[1]);
            cuPSProps.put("SERIAL_NUMBER", resultArr[2]);
            cuPSProps.put("NUMBER", new Integer(resultArr[3]));
            cuPSProps.put("CU_PS_INSTANCE", cuPSInstance);

            componentMap.put(cuPSInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchControlUnitPowerSupply ] Control Unit Power Supply Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchControlUnitPowerSupply ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchControlUnitPowerSupply ] Exception while fetching Control Unit Power Supply information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchControlUnitPowerSupply ] Control Unit Power Supply Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads control-unit mother boards keyed by slammer.controlUnit. All five row values are kept as
   * strings, including the processor count, so only the instance parts or a short row can end this
   * walk.
   */
  public Map<String, ComponentModel> fetchControlUnitMotherBoard() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchControlUnitMotherBoard ] fetchControlUnitMotherBoard...");

    //Determine the CU MB instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_MOTHER_BOARD_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] cuMotherBoardTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_MOTHER_BOARD_OIDS, 0);
      if (cuMotherBoardTable != null) {
        for(int cuMotherBoardTableIdx = 0; cuMotherBoardTableIdx < cuMotherBoardTable.length; cuMotherBoardTableIdx++) {
          SnmpVarBind[] varBindArr = cuMotherBoardTable[cuMotherBoardTableIdx];

          String cuMBInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_MOTHER_BOARD_OIDS[0]);

          String slammerInstance = "-1";
          String cuInstance = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchControlUnitMotherBoard ] Before Slammer Control Unit Mother Board Instance = " + cuMBInstance);
            // Example: ".2.2" becomes "2.2", slammer 2 and control unit 2.
            cuMBInstance = cuMBInstance.substring(1);
            slammerInstance = cuMBInstance.split("\\.")[0];
            cuInstance = cuMBInstance.split("\\.")[1];
            out.info("[ PillarRaidDataCollector - fetchControlUnitMotherBoard ] After Slammer Instance = " + slammerInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitMotherBoard ] After Control Unit Instance = " + cuInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnitMotherBoard ] After Slammer Control Unit Mother Board Instance = " + cuMBInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchControlUnitMotherBoard ] Exception while identifying Slammer Control Unit Mother Board Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] cuMotherBoardVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (cuMotherBoardVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(cuMotherBoardVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarSlammerControlUnitMotherBoard");
            Map<String, Object> cuMBProps = component.getPropertyMap();
            cuMBProps.put("SLAMMER_INSTANCE", new Integer(slammerInstance));
            cuMBProps.put("CONTROL_UNIT_INSTANCE", new Integer(cuInstance));
            cuMBProps.put("HW_COMPONENT_STATUS", resultArr[0]);
            cuMBProps.put("MODEL", resultArr[1]);
            cuMBProps.put("SERIAL_NUMBER", resultArr[2]);
            // NUMBER_OF_PROCESSORS is left as a string, whereas the counts in the fan, power
            // supply and brick readers are parsed to Integer, so its type differs from theirs.
            cuMBProps.put("NUMBER_OF_PROCESSORS", resultArr[3]);
            cuMBProps.put("TEMPERATURE_STATUS", resultArr[4]);

            componentMap.put(cuMBInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchControlUnitMotherBoard ] Control Unit Mother Board Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchControlUnitMotherBoard ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchControlUnitMotherBoard ] Exception while fetching Control Unit Mother Board information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchControlUnitMotherBoard ] Control Unit Mother Board Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads the control units themselves, keyed by slammer.controlUnit, with seven values of which
   * only the first is converted.
   */
  public Map<String, ComponentModel> fetchControlUnit() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchControlUnit ] fetchControlUnit...");

    //Determine the Control Unit instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] controlUnitTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_OIDS, 0);
      if (controlUnitTable != null) {
        for(int controlUnitTableIdx = 0; controlUnitTableIdx < controlUnitTable.length; controlUnitTableIdx++) {
          SnmpVarBind[] varBindArr = controlUnitTable[controlUnitTableIdx];

          String slammerControlUnitInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SLAMMER_CONTROL_UNIT_OIDS[0]);

          String slammerInstance = "-1";
          String cuInstance = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchControlUnit ] Before Slammer Control Unit Instance = " + slammerControlUnitInstance);
            // Example: ".1.2" becomes "1.2", slammer 1 and control unit 2.
            slammerControlUnitInstance = slammerControlUnitInstance.substring(1);
            slammerInstance = slammerControlUnitInstance.split("\\.")[0];
            cuInstance = slammerControlUnitInstance.split("\\.")[1];
            out.info("[ PillarRaidDataCollector - fetchControlUnit ] After Slammer Instance = " + slammerInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnit ] After Control Unit Instance = " + cuInstance);
            out.info("[ PillarRaidDataCollector - fetchControlUnit ] After Slammer Control Unit Instance = " + slammerControlUnitInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchControlUnit ] Exception while identifying Array Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] controlUnitVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (controlUnitVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(controlUnitVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarSlammerControlUnit");
            Map<String, Object> controlUnitProps = component.getPropertyMap();
            controlUnitProps.put("SLAMMER_INSTANCE", new Integer(slammerInstance));
            controlUnitProps.put("CONTROL_UNIT_INSTANCE", new Integer(cuInstance));
            // Index 0, NUMBER, is parsed as Integer and is the one row value that can end the
            // walk. Memory, statuses and the other values stay strings.
            controlUnitProps.put("NUMBER", new Integer(resultArr[0]));
            controlUnitProps.put("ID", resultArr[1]);
            controlUnitProps.put("FQN", resultArr[2]);
            controlUnitProps.put("MEMORY_IN_GB", resultArr[3]);
            controlUnitProps.put("FRU_STATUS", resultArr[4]);
            controlUnitProps.put("FRU_TEMPERATURE_STATUS", resultArr[5]);
            controlUnitProps.put("SLAMMER_NODE_STATUS", resultArr[6]);
            componentMap.put(slammerControlUnitInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchControlUnit ] Control Unit Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchControlUnit ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchControlUnit ] Exception while fetching Control Unit information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchControlUnit ] Control Unit Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads iSCSI initiators for each SAN host, keyed by host.initiator. Unlike most readers, it
   * logs only the parsed parts, not the suffix before trimming. Five string values are kept.
   */
  public Map<String, ComponentModel> fetchSANHostISCSIInitiator() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchSANHostISCSIInitiator ] fetchSANHostISCSIInitiator...");

    //Determine the SAN Host ISCSI Initiator instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SAN_HOST_ISCSI_INITIATOR_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] sanHostISCSIInitiatorTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SAN_HOST_ISCSI_INITIATOR_OIDS, 0);
      if (sanHostISCSIInitiatorTable != null) {
        for(int sanHostISCSIInitiatorTableIdx = 0; sanHostISCSIInitiatorTableIdx < sanHostISCSIInitiatorTable.length; sanHostISCSIInitiatorTableIdx++) {
          SnmpVarBind[] varBindArr = sanHostISCSIInitiatorTable[sanHostISCSIInitiatorTableIdx];

          String hostISCSIInitiatorInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SAN_HOST_ISCSI_INITIATOR_OIDS[0]);

          String hostInstance = "-1";
          String iscsiInitiatorInstance = "-1";
          try {
            // Example: ".4.1" becomes "4.1", host 4 and initiator 1.
            hostISCSIInitiatorInstance = hostISCSIInitiatorInstance.substring(1);
            hostInstance = hostISCSIInitiatorInstance.split("\\.")[0];
            iscsiInitiatorInstance = hostISCSIInitiatorInstance.split("\\.")[1];

            out.info("[ PillarRaidDataCollector - fetchSANHostISCSIInitiator ] After Host Instance = " + hostInstance);
            out.info("[ PillarRaidDataCollector - fetchSANHostISCSIInitiator ] After ISCSI Initiator Instance = " + iscsiInitiatorInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchSANHostISCSIInitiator ] Exception while identifying Host Instance, ISCSI Initiator Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] sanHostISCSIInitiatorVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (sanHostISCSIInitiatorVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(sanHostISCSIInitiatorVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarSANHostISCSIInitiator");
            Map<String, Object> iscsiInitiatorProps = component.getPropertyMap();
            iscsiInitiatorProps.put("HOST_INSTANCE", new Integer(hostInstance));
            iscsiInitiatorProps.put("ISCSI_INITIATOR_INSTANCE", new Integer(iscsiInitiatorInstance));
            // Index layout: 0 ID, 1 FQN, 2 name, 3 IP, 4 alias. All stay strings.
            iscsiInitiatorProps.put("ID", resultArr[0]);
            iscsiInitiatorProps.put("FQN", resultArr[1]);
            iscsiInitiatorProps.put("NAME", resultArr[2]);
            iscsiInitiatorProps.put("IP", resultArr[3]);
            iscsiInitiatorProps.put("ALIAS", resultArr[4]);
            componentMap.put(hostISCSIInitiatorInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchSANHostISCSIInitiator ] SAN Host ISCSI Initiator Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchSANHostISCSIInitiator ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchSANHostISCSIInitiator ] Exception while fetching SAN Host ISCSI Initiator information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchSANHostISCSIInitiator ] SAN Host ISCSI Initiator Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads FC initiators for each SAN host with the same host.initiator parsing as the iSCSI
   * reader, keeping ID, FQN and WWN.
   */
  public Map<String, ComponentModel> fetchSANHostFCInitiator() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchSANHostFCInitiator ] fetchSANHostFCInitiator...");

    //Determine the SAN Host FC Initiator instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SAN_HOST_FC_INITIATOR_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] sanHostFCInitiatorTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SAN_HOST_FC_INITIATOR_OIDS, 0);
      if (sanHostFCInitiatorTable != null) {
        for(int sanHostFCInitiatorTableIdx = 0; sanHostFCInitiatorTableIdx < sanHostFCInitiatorTable.length; sanHostFCInitiatorTableIdx++) {
          SnmpVarBind[] varBindArr = sanHostFCInitiatorTable[sanHostFCInitiatorTableIdx];

          String hostFCInitiatorInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SAN_HOST_FC_INITIATOR_OIDS[0]);

          String hostInstance = "-1";
          String fcInitiatorInstance = "-1";
          try {
            // Example: ".4.2" becomes "4.2", host 4 and initiator 2. A host with several
            // initiators thus yields several entries whose keys share the first part.
            hostFCInitiatorInstance = hostFCInitiatorInstance.substring(1);
            hostInstance = hostFCInitiatorInstance.split("\\.")[0];
            fcInitiatorInstance = hostFCInitiatorInstance.split("\\.")[1];

            out.info("[ PillarRaidDataCollector - fetchSANHostFCInitiator ] After Host Instance = " + hostInstance);
            out.info("[ PillarRaidDataCollector - fetchSANHostFCInitiator ] After FC Initiator Instance = " + fcInitiatorInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchSANHostFCInitiator ] Exception while identifying Host Instance, FC Initiator Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] sanHostFCInitiatorVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (sanHostFCInitiatorVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(sanHostFCInitiatorVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarSANHostFCInitiator");
            Map<String, Object> fcInitiatorProps = component.getPropertyMap();
            fcInitiatorProps.put("HOST_INSTANCE", new Integer(hostInstance));
            fcInitiatorProps.put("FC_INITIATOR_INSTANCE", new Integer(fcInitiatorInstance));
            fcInitiatorProps.put("ID", resultArr[0]);
            fcInitiatorProps.put("FQN", resultArr[1]);
            fcInitiatorProps.put("WWN", resultArr[2]);

            componentMap.put(hostFCInitiatorInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchSANHostFCInitiator ] SAN Host FC Initiator Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchSANHostFCInitiator ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchSANHostFCInitiator ] Exception while fetching SAN Host FC Initiator information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchSANHostFCInitiator ] SAN Host FC Initiator Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads SAN hosts keyed by a single host number, flattened by removing dots. The number is
   * stored as HOST_INSTANCE, the same property name the two initiator readers use for the first
   * part of their suffix.
   */
  public Map<String, ComponentModel> fetchSANHost() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchSANHost ] fetchSANHost...");

    //Determine the SAN Host instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SAN_HOST_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] sanHostTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SAN_HOST_OIDS, 0);
      if (sanHostTable != null) {
        for(int sanHostTableIdx = 0; sanHostTableIdx < sanHostTable.length; sanHostTableIdx++) {
          SnmpVarBind[] varBindArr = sanHostTable[sanHostTableIdx];

          String sanHostInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SAN_HOST_OIDS[0]);
          try {
            out.info("[ PillarRaidDataCollector - fetchSANHost ] Before SAN Host Instance = " + sanHostInstance);
            // Unlike fetchPilot and the brick readers, the dot removal here sits in its own try
            // block. If it fails, the string keeps its original value, and new Integer below then
            // throws and ends the walk.
            sanHostInstance = sanHostInstance.replace(".", "");
            out.info("[ PillarRaidDataCollector - fetchSANHost ] After SAN Host Instance = " + sanHostInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchSANHost ] Exception while identifying SAN Host Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] sanHostVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (sanHostVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(sanHostVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarSANHost");
            Map<String, Object> sanHostProps = component.getPropertyMap();
            // Index layout: 0 ID, 1 FQN, 2 name, 3 creator, 4 management state.
            sanHostProps.put("HOST_INSTANCE", new Integer(sanHostInstance));
            sanHostProps.put("ID", resultArr[0]);
            sanHostProps.put("FQN", resultArr[1]);
            sanHostProps.put("NAME", resultArr[2]);
            sanHostProps.put("CREATOR", resultArr[3]);
            sanHostProps.put("MANAGEMENT_STATE", resultArr[4]);
            componentMap.put(sanHostInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchSANHost ] SAN Host Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchSANHost ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchSANHost ] Exception while fetching SAN Host information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchSANHost ] SAN Host Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads volume groups keyed by a single number. Five capacity columns are parsed with new
   * Double, which accepts decimals and exponents such as "1.5E3", unlike the Integer parsing used
   * for brick node capacities.
   */
  public Map<String, ComponentModel> fetchVolumeGroup() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchVolumeGroup ] fetchVolumeGroup...");

    //Determine the Volume Group instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.VOLUME_GROUP_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] volumeGroupTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.VOLUME_GROUP_OIDS, 0);
      if (volumeGroupTable != null) {
        for(int volumeGroupTableIdx = 0; volumeGroupTableIdx < volumeGroupTable.length; volumeGroupTableIdx++) {
          SnmpVarBind[] varBindArr = volumeGroupTable[volumeGroupTableIdx];

          String volumeGroupInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.VOLUME_GROUP_OIDS[0]);
          try  {
            out.info("[ PillarRaidDataCollector - fetchVolumeGroup ] Before Volume Group Instance = " + volumeGroupInstance);
            volumeGroupInstance = volumeGroupInstance.replace(".", "");
            out.info("[ PillarRaidDataCollector - fetchVolumeGroup ] After Volume Group Instance = " + volumeGroupInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchVolumeGroup ] Exception while identifying Volume Group Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] volumeGroupVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (volumeGroupVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(volumeGroupVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarVolumeGroup");
            Map<String, Object> volumeGroupProps = component.getPropertyMap();
            // Index layout: 0 ID, 1 FQN, 2 name, 3 parent ID, 4 parent FQN, then capacities at 5
            // to 9. An empty or non-numeric capacity throws NumberFormatException, and the outer
            // catch returns only earlier groups.
            volumeGroupProps.put("VOLUME_GROUP_INSTANCE", new Integer(volumeGroupInstance));
            volumeGroupProps.put("ID", resultArr[0]);
            volumeGroupProps.put("FQN", resultArr[1]);
            volumeGroupProps.put("NAME", resultArr[2]);
            volumeGroupProps.put("PARENT_GROUP_ID", resultArr[3]);
            volumeGroupProps.put("PARENT_GROUP_FQN", resultArr[4]);
            volumeGroupProps.put("MAXIMUM_CAPACITY", new Double(resultArr[5]));
            volumeGroupProps.put("ALLOCATED_CAPACITY", new Double(resultArr[6]));
            volumeGroupProps.put("USED_CAPACITY", new Double(resultArr[7]));
            volumeGroupProps.put("PHYSICAL_ALLOCATED_CAPACITY", new Double(resultArr[8]));
            volumeGroupProps.put("PHYSICAL_USED_CAPACITY", new Double(resultArr[9]));
            componentMap.put(volumeGroupInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchVolumeGroup ] Volume Group Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchVolumeGroup ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchVolumeGroup ] Exception while fetching Volume Group information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchVolumeGroup ] Volume Group Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads the links from LUN host maps to initiator pairs, keyed by map.pair. Apart from the two
   * instance parts, the pair's LUN number is the one converted value.
   */
  public Map<String, ComponentModel> fetchLUNHostInitiatorPairMap() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchLUNHostInitiatorPairMap ] fetchLUNHostInitiatorPairMap...");

    //Determine the LUN Host Initiator instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.LUN_HOST_INITIATOR_PAIR_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] lunHostInitiatorTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.LUN_HOST_INITIATOR_PAIR_OIDS, 0);
      if (lunHostInitiatorTable != null) {
        for(int lunHostInitiatorTableIdx = 0; lunHostInitiatorTableIdx < lunHostInitiatorTable.length; lunHostInitiatorTableIdx++) {
          SnmpVarBind[] varBindArr = lunHostInitiatorTable[lunHostInitiatorTableIdx];

          String hostMapInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.LUN_HOST_INITIATOR_PAIR_OIDS[0]);

          String lunHostMapInstance = "-1";
          String initiatorPairInstance = "-1";
          try {
            out.info("[ PillarRaidDataCollector - fetchLUNHostInitiatorPairMap ] Before Host Map Instance = " + hostMapInstance);
            // Example: ".3.7" becomes "3.7", giving map 3 and pair 7. This reader logs the trimmed
            // string before splitting, while the others log it after.
            hostMapInstance = hostMapInstance.substring(1);
            out.info("[ PillarRaidDataCollector - fetchLUNHostInitiatorPairMap ] After Host Map Instance = " + hostMapInstance);
            lunHostMapInstance = hostMapInstance.split("\\.")[0];
            initiatorPairInstance = hostMapInstance.split("\\.")[1];
            out.info("[ PillarRaidDataCollector - fetchLUNHostInitiatorPairMap ] After LUN Host Map Instance = " + lunHostMapInstance);
            out.info("[ PillarRaidDataCollector - fetchLUNHostInitiatorPairMap ] After Initiator Pair Instance = " + initiatorPairInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchLUNHostInitiatorPairMap ] Exception while identifying LUN Host Map Instance, Initiator Pair Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] lunHostInitiatorPairVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (lunHostInitiatorPairVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(lunHostInitiatorPairVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarLUNHostInitiatorPair");
            Map<String, Object> lunHostInitiatorProps = component.getPropertyMap();
            lunHostInitiatorProps.put("LUN_HOST_MAP_INSTANCE", new Integer(lunHostMapInstance));
            lunHostInitiatorProps.put("INITIATOR_PAIR_INSTANCE", new Integer(initiatorPairInstance));
            lunHostInitiatorProps.put("LUN_HOST_MAP_ID", resultArr[0]);
            lunHostInitiatorProps.put("LUN_HOST_MAP_FQN", resultArr[1]);
            lunHostInitiatorProps.put("INITIATOR_PAIR_ID", resultArr[2]);
            lunHostInitiatorProps.put("INITIATOR_PAIR_FQN", resultArr[3]);
            // Index layout: 0 map ID, 1 map FQN, 2 pair ID, 3 pair FQN, 4 LUN number as Integer, 5
            // mapping type. A non-numeric LUN number ends the walk at this row.
            lunHostInitiatorProps.put("INITIATOR_PAIR_LUN_NUMBER", new Integer(resultArr[4]));
            lunHostInitiatorProps.put("MAPPING_TYPE", resultArr[5]);

            componentMap.put(hostMapInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchLUNHostInitiatorPairMap ] LUN Host Initiator Pair Map Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchLUNHostInitiatorPairMap] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchLUNHostInitiatorPairMap ] Exception while fetching LUN Host Initiator Pair Map information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchLUNHostInitiatorPairMap ] LUN Host Initiator Pair Map Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads LUN-to-host maps keyed by a single map number, flattened by removing dots. The key has
   * the same form as LUN_HOST_MAP_INSTANCE in fetchLUNHostInitiatorPairMap, so the two can be
   * compared by value.
   */
  public Map<String, ComponentModel> fetchLUNHostMap() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchLUNHostMap ] fetchLUNHostMap...");

    //Determine the LUN Host Map instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.LUN_HOST_MAP_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] lunHostMapTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.LUN_HOST_MAP_OIDS, 0);
      if (lunHostMapTable != null) {
        for(int lunHostMapTableIdx = 0; lunHostMapTableIdx < lunHostMapTable.length; lunHostMapTableIdx++) {
          SnmpVarBind[] varBindArr = lunHostMapTable[lunHostMapTableIdx];

          String lunHostMapInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.LUN_HOST_MAP_OIDS[0]);
          try {
            out.info("[ PillarRaidDataCollector - fetchLUNHostMap ] Before LUN Host Map Instance = " + lunHostMapInstance);
            lunHostMapInstance = lunHostMapInstance.replace(".", "");
            out.info("[ PillarRaidDataCollector - fetchLUNHostMap ] After LUN Host Map Instance = " + lunHostMapInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchLUNHostMap ] Exception while identifying LUN Host Map Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] lunHostMapVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (lunHostMapVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(lunHostMapVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarLUNHostMap");
            Map<String, Object> lunHostMapProps = component.getPropertyMap();
            // Index layout: 0 host ID, 1 host FQN, 2 LUN ID, 3 LUN FQN, all strings.
            lunHostMapProps.put("LUN_HOST_MAP_INSTANCE", new Integer(lunHostMapInstance));
            lunHostMapProps.put("HOST_ID", resultArr[0]);
            lunHostMapProps.put("HOST_FQN", resultArr[1]);
            lunHostMapProps.put("LUN_ID", resultArr[2]);
            lunHostMapProps.put("LUN_FQN", resultArr[3]);

            componentMap.put(lunHostMapInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchLUNHostMap ] LUN Host Map Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchLUNHostMap] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchLUNHostMap ] Exception while fetching LUN Host Map information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchLUNHostMap ] LUN Host Map Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads LUNs keyed by a single number and copies thirty-eight values by position: the first ten
   * as Double capacities, the rest as strings. This is the widest row in the class, so any change
   * to LUN_OIDS has to be checked against every index below.
   */
  public Map<String, ComponentModel> fetchLUN() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchLUN ] fetchLUN...");

    //Determine the LUN instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.LUN_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] lunTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.LUN_OIDS, 0);
      if (lunTable != null) {
        for(int lunTableIdx = 0; lunTableIdx < lunTable.length; lunTableIdx++) {
          SnmpVarBind[] varBindArr = lunTable[lunTableIdx];

          String lunInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.LUN_OIDS[0]);
          try {
            out.info("[ PillarRaidDataCollector - fetchLUN ] Before LUN Instance = " + lunInstance);
            // Example: ".12" becomes "12". The result must be a whole number, because new Integer
            // parses it for LUN_INSTANCE.
            lunInstance = lunInstance.replace(".", "");
            out.info("[ PillarRaidDataCollector - fetchLUN ] After LUN Instance = " + lunInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchLUN ] Exception while identifying LUN Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }
          
          SnmpVar[] lunVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (lunVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(lunVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarLUN");
            Map<String, Object> lunProps = component.getPropertyMap();
            lunProps.put("LUN_INSTANCE", new Integer(lunInstance));
            // Indexes 0 to 9 are capacities parsed with new Double. "NaN" and "Infinity" parse
            // without error, while an empty string throws NumberFormatException and the outer
            // catch returns only earlier LUNs.
            lunProps.put("ALLOCATED_CAPACITY", new Double(resultArr[0]));
            lunProps.put("USED_CAPACITY", new Double(resultArr[1]));
            lunProps.put("MAXIMUM_CAPACITY", new Double(resultArr[2]));
            lunProps.put("PHYSICAL_ALLOCATED_CAPACITY", new Double(resultArr[3]));
            lunProps.put("PHYSICAL_USED_CAPACITY", new Double(resultArr[4]));
            lunProps.put("PHYSICAL_MAXIMUM_CAPACITY", new Double(resultArr[5]));
            lunProps.put("MAXIMUM_REPOSITORY_CAPACITY", new Double(resultArr[6]));
            lunProps.put("PHYSICAL_MAXIMUM_REPOSITORY_CAPACITY", new Double(resultArr[7]));
            lunProps.put("PHYSICAL_ALLOCATED_REPOSITORY_CAPACITY", new Double(resultArr[8]));
            lunProps.put("USED_REPOSITORY_CAPACITY", new Double(resultArr[9]));
            // From index 10 on, values are stored unconverted: identity, ownership and domain at
            // 10 to 22, mapping and profile at 23 to 25, quality-of-service settings at 26 to 30,
            // then class, access flags, status, active and clone flags and creation time at 31 to
            // 37. A row with fewer than thirty-eight values throws ArrayIndexOutOfBoundsException.
            lunProps.put("ID", resultArr[10]);
            lunProps.put("FQN", resultArr[11]);
            lunProps.put("MANAGEMENT_STATE", resultArr[12]);
            lunProps.put("UID", resultArr[13]);
            lunProps.put("NAME", resultArr[14]);
            lunProps.put("SLAMMER_NODE_ID", resultArr[15]);
            lunProps.put("SLAMMER_NODE_FQN", resultArr[16]);
            lunProps.put("VOLUME_GROUP_ID", resultArr[17]);
            lunProps.put("VOLUME_GROUP_FQN", resultArr[18]);
            lunProps.put("CURRENT_OWNER_SLAMMER_ID", resultArr[19]);
            lunProps.put("CURRENT_OWNER_SLAMMER_FQN", resultArr[20]);
            lunProps.put("STORAGE_DOMAIN_ID", resultArr[21]);
            lunProps.put("STORAGE_DOMAIN_FQN", resultArr[22]);
            lunProps.put("IS_HOST_MAPPED", resultArr[23]);
            lunProps.put("PROFILE_ID", resultArr[24]);
            lunProps.put("PROFILE_FQN", resultArr[25]);
            lunProps.put("QOS_REDUNDANCY", resultArr[26]);
            lunProps.put("QOS_PERFORMANCE_BAND", resultArr[27]);
            lunProps.put("QOS_QUEUING_PRITORITY", resultArr[28]);
            lunProps.put("QOS_ACCESS_BIAS", resultArr[29]);
            lunProps.put("QOS_IO_BIAS", resultArr[30]);
            lunProps.put("STORAGE_CLASS", resultArr[31]);
            lunProps.put("FC_ACCESS_ENABLED", resultArr[32]);
            lunProps.put("ISCSI_ACCESS_ENABLED", resultArr[33]);
            lunProps.put("STATUS", resultArr[34]);
            lunProps.put("ACTIVE", resultArr[35]);
            lunProps.put("CLONE", resultArr[36]);
            lunProps.put("CREATION_TIME", resultArr[37]);

            componentMap.put(lunInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchLUN ] LUN Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchLUN ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchLUN ] Exception while fetching LUN information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchSlammer ] LUN Component Map = " + componentMap);
    return componentMap;
  }

  /**
   * Reads slammers keyed by a single number, keeping nine string values plus a port count that is
   * set to zero for every slammer.
   */
  public Map<String, ComponentModel> fetchSlammer() throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    out.info("[ PillarRaidDataCollector - fetchSlammer ] fetchSlammer...");

    //Determine the Slammer instance in the result

    SnmpTarget target = null;
    try {
      target = buildTarget();
      target.setObjectIDList(PillarAxiom600Constants.SLAMMER_OIDS);
      target.setAttemptComplete(true);

      SnmpVarBind[][] slammerTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.SLAMMER_OIDS, 0);
      if (slammerTable != null) {
        for(int slammerTableIdx = 0; slammerTableIdx < slammerTable.length; slammerTableIdx++) {
          SnmpVarBind[] varBindArr = slammerTable[slammerTableIdx];

          String slammerInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.SLAMMER_OIDS[0]);
          try {
            out.info("[ PillarRaidDataCollector - fetchSlammer ] Before Slammer Instance = " + slammerInstance);
            // Example: ".2" becomes "2", used as the key and as the Integer under INSTANCE. Like
            // fetchBrick, this reader uses INSTANCE rather than SLAMMER_INSTANCE.
            slammerInstance = slammerInstance.replace(".", "");
            out.info("[ PillarRaidDataCollector - fetchSlammer ] After Slammer Instance = " + slammerInstance);
          } catch (Exception e) {
            out.warning("[ PillarRaidDataCollector - fetchSlammer ] Exception while identifying Array Instance. Message = " + e.getMessage());
            e.printStackTrace();
          }

          SnmpVar[] slammerVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
          if (slammerVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(slammerVarArr);
            ManagedObjectComponent component = new ManagedObjectComponent();
            component.setComponentName("PillarSlammer");
            Map<String, Object> slammerProps = component.getPropertyMap();
            slammerProps.put("INSTANCE", new Integer(slammerInstance));
            // Index layout: 0 ID, 1 FQN, 2 management state, 3 name, 4 serial, 5 type, 6 model
            // type, 7 overall status, 8 temperature status.
            slammerProps.put("ID", resultArr[0]);
            slammerProps.put("FQN", resultArr[1]);
            slammerProps.put("MANAGEMENT_STATE", resultArr[2]);
            slammerProps.put("NAME", resultArr[3]);
            slammerProps.put("SERIAL_NUMBER", resultArr[4]);
            slammerProps.put("TYPE", resultArr[5]);
            slammerProps.put("MODEL_TYPE", resultArr[6]);
            slammerProps.put("OVERALL_STATUS", resultArr[7]);
            slammerProps.put("TEMPERATURE_STATUS", resultArr[8]);
            // NO_OF_PORTS is a fixed zero; nothing in this class counts the ports returned by the
            // port readers.
            slammerProps.put("NO_OF_PORTS", new Integer(0));
            componentMap.put(slammerInstance, component);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchSlammer ] Slammer Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchSlammer ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }
    } catch (Exception e) {
      out.warning("[ PillarRaidDataCollector - fetchSlammer ] Exception while fetching Slammer information. Message = " + e.getMessage());
      e.printStackTrace();
    } finally {
      if (target != null) {
        target.releaseResources();
      }
    }
    out.info("[ PillarRaidDataCollector - fetchSlammer ] Slammer Component Map = " + componentMap);
    return componentMap;
  }
  
  /**
   * Gathers array-level data with four requests on one target, each filling a Hashtable keyed by
   * array instance, then merges them in buildArrayComponentMap. A null result from any request
   * leaves its table empty, and the later requests still run, because each null is only logged.
   * Any exception that escapes, including one thrown while merging, sets the result to null. So
   * unlike the other fetch methods, this one can return null.
   */
  public Map<String, ComponentModel> fetchRaid() throws Exception {
    // Starts as null and is assigned only after all four requests and the merge succeed; an
    // exception leaves or resets it to null.
    Map<String, ComponentModel> componentMap = null;
    out.info("[ PillarRaidDataCollector - fetchRaid ] fetchRaid...");
    SnmpTarget target = null;
    try {
      // The target is built inline with the same four settings buildTarget applies and is kept for
      // all four requests. Only the object list changes between them, and it is released once in
      // the finally block.
      target = new SnmpTarget();
      target.setTargetHost(ip);
      target.setTargetPort(port);
      target.setCommunity(community);
      target.setTimeout(timeout);

      //Query Array OID Set 1: name, states, model and contact details of each array
      target.setObjectIDList(PillarAxiom600Constants.ARRAY_OID_SET1);
      target.setAttemptComplete(true);
      // Raw Hashtable from array instance string to a HashMap of that array's values as strings.
      // Hashtable refuses null keys and values, so a null instance would throw
      // NullPointerException into the outer catch.
      Hashtable arrayOIDSet1Table = new Hashtable();
      SnmpVarBind[][] raidTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.ARRAY_OID_SET1, 0);
      if (raidTable != null) {
        for (int raidTableIdx = 0; raidTableIdx < raidTable.length; raidTableIdx++) {
          SnmpVarBind[] varBindArr = raidTable[raidTableIdx];
          SnmpVar[] raidVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);

          // Unlike the single-table readers, a row with no variables is not skipped silently here;
          // it logs the target's error and exception codes.
          if (raidVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(raidVarArr);
            // The instance comes from the row's first binding relative to the first OID of set 1.
            // With dots removed, a suffix ".1" becomes the key "1", which the other three sets
            // must reproduce to be merged.
            String arrayInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.ARRAY_OID_SET1[0]);
            try {
              out.info("[ PillarRaidDataCollector - fetchRaid ] Before Array Instance = " + arrayInstance);
              arrayInstance = arrayInstance.replace(".", "");
              out.info("[ PillarRaidDataCollector - fetchRaid ] After Array Instance = " + arrayInstance);
            } catch (Exception e) {
              out.warning("[ PillarRaidDataCollector - fetchRaid ] Exception while identifyin Array Instance. Message = " + e.getMessage());
              e.printStackTrace();
            }

            out.info("[ PillarRaidDataCollector - fetchRaid ] Array Instance = " + arrayInstance);
            HashMap arrayMap = new HashMap();
            arrayMap.put("ARRAY_INSTANCE", arrayInstance);
            arrayMap.put("ARRAY_NAME", resultArr[0]);
            arrayMap.put("BOOT_STATE", resultArr[1]);
            arrayMap.put("OVERALL_SYSTEM_STATUS", resultArr[2]);
            arrayMap.put("OVERALL_HARDWARE_STATUS", resultArr[3]);
            arrayMap.put("MODEL", resultArr[4]);
            arrayMap.put("DESCRIPTION", resultArr[5]);
            arrayMap.put("MANUFACTURER", resultArr[6]);
            arrayMap.put("LOCATION", resultArr[7]);
            arrayMap.put("CONTACT_NAME", resultArr[8]);
            arrayMap.put("CONTACT_NUMBER", resultArr[9]);
            arrayMap.put("ASSET_NUMBER", resultArr[10]);
            arrayMap.put("SERIAL_NUMBER", resultArr[11]);

            // A later row whose instance flattens to the same key replaces the earlier one, since
            // Hashtable.put keeps the last value.
            arrayOIDSet1Table.put(arrayInstance, arrayMap);
            out.info("[ PillarRaidDataCollector - fetchRaid ] Array Map = " + arrayMap);
          } else {
            int agentErrorCode = target.getErrorCode();
            int agentExceptionCode = target.getExceptionCode();
             out.warning("[ PillarRaidDataCollector - fetchRaid ] Error Code " + agentErrorCode + ". Error String " + agentExceptionCode);
          }
        }
      } else {
        // A null result for set 1 leaves arrayOIDSet1Table empty. Because only set 1 keys produce
        // components, fetchRaid then returns an empty map even if the later sets succeed.
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchRaid ] Array First Request timed out.");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchRaid ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }

      //Query Array OID Set 2: array and pilot IP addresses
      Hashtable arrayOIDSet2Table = new Hashtable();
      // The same target is reused with a new object list. Set 1 data is already held in
      // arrayOIDSet1Table, so nothing from the previous request is needed.
      target.setObjectIDList(PillarAxiom600Constants.ARRAY_OID_SET2);
      target.setAttemptComplete(true);
      // raidTable is overwritten here; each set is processed completely before the next request,
      // so the earlier rows are no longer referenced.
      raidTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.ARRAY_OID_SET2, 0);
      if (raidTable != null) {
        for (int raidTableIdx = 0; raidTableIdx < raidTable.length; raidTableIdx++) {
          SnmpVarBind[] varBindArr = raidTable[raidTableIdx];
          SnmpVar[] raidVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);

          if (raidVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(raidVarArr);
            String arrayInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.ARRAY_OID_SET2[0]);
            try {
              // Set 2 keys are flattened the same way as set 1, so a suffix ".1" again gives "1"
              // and the two tables line up by key.
              arrayInstance = arrayInstance.replace(".", "");
            } catch (Exception e) {
              out.warning("[ PillarRaidDataCollector - fetchRaid ] Exception while identifying Array Instance in second set. Message = " + e.getMessage());
              e.printStackTrace();
            }

            out.info("[ PillarRaidDataCollector - fetchRaid ] Array Instance in second table = " + arrayInstance);
            HashMap arrayMap = new HashMap();
            arrayMap.put("ARRAY_INSTANCE", arrayInstance);
            // Index 0 is the array IP, and indexes 1 and 2 the two pilot IPs. All stay strings and
            // are copied unchanged during the merge.
            arrayMap.put("ARRAY_IP", resultArr[0]);
            arrayMap.put("PILOT_1_IP", resultArr[1]);
            arrayMap.put("PILOT_2_IP", resultArr[2]);
            out.info("[ PillarRaidDataCollector - fetchRaid ] Array Map = " + arrayMap);

            arrayOIDSet2Table.put(arrayInstance, arrayMap);
          } else {
            int agentErrorCode = target.getErrorCode();
            int agentExceptionCode = target.getExceptionCode();
            out.warning("[ PillarRaidDataCollector - fetchRaid ] Error Code " + agentErrorCode + ". Error String " + agentExceptionCode);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchRaid ] Array Second Request timed out");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchRaid ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }

      //Query Array OID Set 3: array capacity details
      Hashtable arrayOIDSet3Table = new Hashtable();
      target.setObjectIDList(PillarAxiom600Constants.ARRAY_OID_SET3);
      target.setAttemptComplete(true);
      // Set 3 capacities are kept as strings in this loop. buildArrayComponentMap converts all but
      // TOTAL_CAPACITY to Double, so an unparsable value fails there, not here.
      raidTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.ARRAY_OID_SET3, 0);
      if (raidTable != null) {
        for (int raidTableIdx = 0; raidTableIdx < raidTable.length; raidTableIdx++) {
          SnmpVarBind[] varBindArr = raidTable[raidTableIdx];
          SnmpVar[] raidVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);

          if (raidVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(raidVarArr);

            String arrayInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.ARRAY_OID_SET3[0]);
            try {
              arrayInstance = arrayInstance.replace(".", "");
            } catch (Exception e) {
              out.warning("[ PillarRaidDataCollector - fetchRaid ] Exception while identifying Array Instance in third set. Message = " + e.getMessage());
              e.printStackTrace();
            }
            out.info("[ PillarRaidDataCollector - fetchRaid ] Array Instance in third table = " + arrayInstance);

            HashMap arrayMap = new HashMap();
            arrayMap.put("ARRAY_INSTANCE", arrayInstance);
            arrayMap.put("TOTAL_CAPACITY", resultArr[0]);
            arrayMap.put("USED_CAPACITY", resultArr[1]);
            arrayMap.put("FREE_CAPACITY", resultArr[2]);
            arrayMap.put("UNAVAILABLE_CAPACITY", resultArr[3]);
            arrayMap.put("ALLOCATED_CAPACITY", resultArr[4]);
            arrayMap.put("MAXIMUM_COMMITTED_CAPACITY", resultArr[5]);

            // These defaults apply when parsing fails: utilization stays "0". The logged
            // capacities show how far parsing got, since configuredCapacity is parsed before
            // usedCapacity.
            double configuredCapacity = 0D;
            double usedCapacity   = 0D;
            String utilization = "0";
            try {
              // Utilization is used capacity over allocated capacity, index 1 over index 4, not
              // over the total at index 0. Example: allocated "200" and used "50" give 50 / 200 *
              // 100 = 25.0, stored as "25.0".
              configuredCapacity = Double.valueOf(resultArr[4]).doubleValue();
              usedCapacity  = Double.valueOf(resultArr[1]).doubleValue();
              // Double division does not throw: allocated "0" with used "50" gives "Infinity", and
              // both zero gives "NaN", so the catch below runs only for null or non-numeric
              // strings.
              utilization = (usedCapacity / configuredCapacity) * 100 + "";
            } catch (Exception e) {
              out.warning("[ Pillarraiddatacollector - fetchRaid ] Exception while calaculation Array Capacity Utilization. Configured Capacity = " + configuredCapacity + ". Used Capacity = " + usedCapacity);
              e.printStackTrace();
            }

            // Stored as a string and turned into a Double during the merge; "Infinity" and "NaN"
            // are accepted by that conversion too.
            arrayMap.put("CAPACITY_UTILIZATION", utilization);

            arrayOIDSet3Table.put(arrayInstance, arrayMap);
            out.info("[ PillarRaidDataCollector - fetchRaid ] Array Map = " + arrayMap);
          } else {
            int agentErrorCode = target.getErrorCode();
            int agentExceptionCode = target.getExceptionCode();
            out.warning("[ PillarRaidDataCollector - fetchRaid ] Error Code " + agentErrorCode + ". Error String " + agentExceptionCode);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchRaid ] Array Third Request timed out");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchRaid ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }

      //Query Array OID Set 4
      Hashtable arrayOIDSet4Table = new Hashtable();
      // Set 4 is keyed differently from sets 1 to 3: after the dots are removed, the first
      // character is also dropped. The result has to equal a set 1 key for its values to be
      // merged.
      target.setObjectIDList(PillarAxiom600Constants.ARRAY_OID_SET4);
      target.setAttemptComplete(true);
      raidTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PillarAxiom600Constants.ARRAY_OID_SET4, 0);
      if (raidTable != null) {
        for (int raidTableIdx = 0; raidTableIdx < raidTable.length; raidTableIdx++) {
          SnmpVarBind[] varBindArr = raidTable[raidTableIdx];
          SnmpVar[] raidVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);

          if (raidVarArr != null) {
            String[] resultArr = SnmpUtil.processResponse(raidVarArr);

            String arrayInstance = SnmpUtil.getInstanceString(varBindArr[0], PillarAxiom600Constants.ARRAY_OID_SET4[0]);
            try {
              // Example: a suffix ".1.7" becomes "17" and then "7", which matches set 1's key "7".
              // substring(1) removes exactly one character, whatever the length of the first part.
              arrayInstance = arrayInstance.replace(".", "");
              arrayInstance = arrayInstance.substring(1);
            } catch (Exception e) {
              out.warning("[ PillarRaidDataCollector - fetchRaid ] Exception while identifying Array Instance in fourth set. Message = " + e.getMessage());
              e.printStackTrace();
            }

            out.info("[ PillarRaidDataCollector - fetchRaid ] Array Instance in 4th table = " + arrayInstance);
            HashMap arrayMap = new HashMap();
            arrayMap.put("ARRAY_INSTANCE", arrayInstance);
            // Values 0 to 4 are the SC_ capacities, strings here and Doubles after the merge.
            arrayMap.put("SC_TOTAL_CAPACITY", resultArr[0]);
            arrayMap.put("SC_USED_CAPACITY", resultArr[1]);
            arrayMap.put("SC_FREE_CAPACITY", resultArr[2]);
            arrayMap.put("SC_UNAVAILABLE_CAPACITY", resultArr[3]);
            arrayMap.put("SC_MAXIMUM_COMMITTED_CAPACITY", resultArr[4]);
            out.info("[ PillarRaidDataCollector - fetchRaid ] Array Map = " + arrayMap);

            arrayOIDSet4Table.put(arrayInstance, arrayMap);
          } else {
            int agentErrorCode = target.getErrorCode();
            int agentExceptionCode = target.getExceptionCode();
            out.warning("[ PillarRaidDataCollector - fetchRaid ] Error Code " + agentErrorCode + ". Error String " + agentExceptionCode);
          }
        }
      } else {
        int agentErrorCode = target.getErrorCode();
        int agentExceptionCode = target.getExceptionCode();
        if (agentErrorCode == 22) {
          //Timed out
          out.warning("[ PillarRaidDataCollector - fetchRaid ] Array Fourth Request timed out");
        } else {
          out.warning("[ PillarRaidDataCollector - fetchRaid ] Either no response or null response." + "Error Code " + agentErrorCode + " Error String " + agentExceptionCode);
        }
      }

      //Combine the details of each array from the four OID sets

      componentMap = buildArrayComponentMap(arrayOIDSet1Table, arrayOIDSet2Table, arrayOIDSet3Table, arrayOIDSet4Table);
    } catch (Exception e) {
      // Any exception from the four requests or from buildArrayComponentMap ends up here and makes
      // the method return null rather than a partial map. Examples are a capacity string that new
      // Double cannot parse, or an array key that is not a whole number.
      out.warning("[ PillarRaidDataCollector - fetchRaid ] Exception while trying to RAID Information. Message =  " + e.getMessage());
      e.printStackTrace();
      componentMap = null;
    } finally {
      // One release covers all four requests, since they share this target.
      if (target != null) {
        target.releaseResources();
      }
    }
    return componentMap;
  }

  /**
   * Merges the four per-array tables into one component per array. Only keys present in table1
   * produce components: entries found only in tables 2 to 4 are dropped, and a key missing from
   * them just logs a warning and leaves those properties out. A null table1 yields an empty map.
   */
  private Map buildArrayComponentMap(Hashtable table1, Hashtable table2, Hashtable table3, Hashtable table4) throws Exception {
    Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
    if (table1 != null) {
      // Iteration follows table1's keys only. Hashtable key order is unspecified, which has no
      // effect here because the results go into a HashMap.
      Iterator iterator = table1.keySet().iterator();
      while (iterator.hasNext()) {
        ManagedObjectComponent component = new ManagedObjectComponent();
        component.setComponentName("PillarRaid");

        // The key is the flattened array instance from set 1, e.g. "1". It must parse as an
        // Integer below, or the whole merge fails into fetchRaid's catch and fetchRaid returns
        // null.
        String key = (String) iterator.next();
        HashMap map1 = (HashMap) table1.get(key);

        Map<String, Object> arrayProps = component.getPropertyMap();
        // UNIT is a fixed label for the capacity properties; no capacity value is converted
        // between units here.
        arrayProps.put("UNIT", "GB");
        arrayProps.put("ARRAY_INSTANCE", new Integer(key));
        arrayProps.put("ARRAY_NAME", map1.get("ARRAY_NAME"));
        arrayProps.put("BOOT_STATE", map1.get("BOOT_STATE"));
        arrayProps.put("OVERALL_SYSTEM_STATUS", map1.get("OVERALL_SYSTEM_STATUS"));
        arrayProps.put("OVERALL_HARDWARE_STATUS", map1.get("OVERALL_HARDWARE_STATUS"));
        arrayProps.put("MODEL", map1.get("MODEL"));
        arrayProps.put("DESCRIPTION", map1.get("DESCRIPTION"));
        arrayProps.put("MANUFACTURER", map1.get("MANUFACTURER"));
        arrayProps.put("LOCATION", map1.get("LOCATION"));
        arrayProps.put("CONTACT_NAME", map1.get("CONTACT_NAME"));
        arrayProps.put("CONTACT_NUMBER", map1.get("CONTACT_NUMBER"));
        arrayProps.put("ASSET_NUMBER", map1.get("ASSET_NUMBER"));
        arrayProps.put("SERIAL_NUMBER", map1.get("SERIAL_NUMBER"));
        // NO_OF_DRIVES is a fixed zero, as NO_OF_PORTS is for slammers; no drive count is taken
        // from the agent here.
        arrayProps.put("NO_OF_DRIVES", new Integer(0));

        // table2 to table4 are read without null checks on the tables themselves. fetchRaid
        // creates all four before it calls this method, so only a missing entry for this key has
        // to be handled.
        HashMap map2 = (HashMap) table2.get(key);
        if (map2 != null) {
          arrayProps.put("ARRAY_IP", map2.get("ARRAY_IP"));
          arrayProps.put("PILOT_1_IP", map2.get("PILOT_1_IP"));
          arrayProps.put("PILOT_2_IP", map2.get("PILOT_2_IP"));
        } else {
          out.warning("[ PillarRaidDataCollector - buildArrayComponentMap ] Instance for this array is not available in Table 2");
        }

        HashMap map3 = (HashMap) table3.get(key);
        if (map3 != null) {
          // TOTAL_CAPACITY is copied as the raw string, while the other set 3 values become
          // Double, so its type differs from its neighbours. new Double throws
          // NullPointerException on null and NumberFormatException on text such as "n/a"; both end
          // in fetchRaid's catch.
          arrayProps.put("TOTAL_CAPACITY", map3.get("TOTAL_CAPACITY"));
          arrayProps.put("USED_CAPACITY", new Double((String)map3.get("USED_CAPACITY")));
          arrayProps.put("FREE_CAPACITY", new Double((String)map3.get("FREE_CAPACITY")));
          arrayProps.put("UNAVAILABLE_CAPACITY", new Double((String)map3.get("UNAVAILABLE_CAPACITY")));
          arrayProps.put("ALLOCATED_CAPACITY", new Double((String)map3.get("ALLOCATED_CAPACITY")));
          arrayProps.put("MAXIMUM_COMMITTED_CAPACITY", new Double((String)map3.get("MAXIMUM_COMMITTED_CAPACITY")));
          // CAPACITY_UTILIZATION arrives as the string built in fetchRaid, so "25.0" becomes 25.0,
          // and "Infinity" or "NaN" become the matching special Double values.
          arrayProps.put("CAPACITY_UTILIZATION", new Double((String)map3.get("CAPACITY_UTILIZATION")));
        } else {
          out.warning("[ PillarRaidDataCollector - buildArrayComponentMap ] Instance for this array is not available in Table 3");
        }


        HashMap map4 = (HashMap) table4.get(key);
        if (map4 != null) {
          // All five SC_ values become Double, with the same failure rules as the set 3
          // conversions.
          arrayProps.put("SC_TOTAL_CAPACITY", new Double((String)map4.get("SC_TOTAL_CAPACITY")));
          arrayProps.put("SC_USED_CAPACITY", new Double((String)map4.get("SC_USED_CAPACITY")));
          arrayProps.put("SC_FREE_CAPACITY", new Double((String)map4.get("SC_FREE_CAPACITY")));
          arrayProps.put("SC_UNAVAILABLE_CAPACITY", new Double((String)map4.get("SC_UNAVAILABLE_CAPACITY")));
          arrayProps.put("SC_MAXIMUM_COMMITTED_CAPACITY", new Double((String)map4.get("SC_MAXIMUM_COMMITTED_CAPACITY")));
        } else {
          out.warning("[ PillarRaidDataCollector - buildArrayComponentMap ] Instance for this array is not available in Table 4");
        }

        // The map key stays the string form of the array instance, while the property holds its
        // Integer form; for key "1" both name the same array.
        componentMap.put(key, component);
      }
    }
    out.info("[ PillarRaidDataCollector - buildArrayComponentMap ] Component Map = " + componentMap);
    return componentMap;
  }

}
