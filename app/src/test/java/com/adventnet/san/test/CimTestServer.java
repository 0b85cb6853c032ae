/*
 * Keeps a list of Instance objects in insertion order and answers CIM-XML requests from it. Tests
 * build the model through add, which links associations both ways, or through the array builders,
 * which compose add calls and return the instance a test needs. Each request goes through handle,
 * which checks the Basic header, parses the body and takes the first IMETHODCALL. It then goes
 * through answer, which checks the namespace, reads parameters with param and find, and renders
 * results with name and xml. The constructor starts the server at once, and add and answer both
 * lock the server object, so the list is not read while a test appends to it.
 */
package com.adventnet.san.test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A small CIM server for the tests and for tries by hand: CIM-XML over HTTP (DMTF DSP0200/DSP0201)
 * at /cimom, one namespace, basic authentication, answering the intrinsic calls that the client
 * makes (EnumerateInstances, EnumerateInstanceNames, EnumerateClassNames, GetClass, GetInstance,
 * Associators, AssociatorNames) from the instances added to it.
 * By hand: {@code CimTestServer <address> <port> <namespace> <user> <password> [3par]} serves one array (a 3PAR array with 3par).
 */
public class CimTestServer {

    /** An instance: its class and superclasses, its properties {name, CIM type, value} (the first is the key), its associated instances. */
    public static class Instance {
        /**
         * Entry 0 is the instance's own class, used for CLASSNAME in replies; isA accepts any
         * entry, case-insensitively.
         */
        final List<String> classes;
        /**
         * Triples of name, CIM type and value. Entry 0 is the key that name and find use, and a
         * type ending in "[]" makes xml split the value on commas.
         */
        final String[][] properties;
        /**
         * Public and mutable; add fills both sides, so each link shows up from either end.
         */
        public final List<Instance> associated = new ArrayList<Instance>();

        /**
         * Both references are stored as given, not copied, so set changes the caller's array.
         */
        Instance(List<String> classes, String[][] properties) {
            this.classes = classes;
            this.properties = properties;
        }

        /** Sets a property's value (array items separated by commas). */
        public void set(String name, String value) {
            // Every property with that name is changed; an unknown name changes nothing and raises
            // no error.
            for (String[] p : properties) {
                if (p[0].equals(name)) {
                    p[2] = value;
                }
            }
        }

        /** The first instance of that class associated with this one. */
        public Instance get(String className) {
            // Walks the list in the order the associations were added and returns null when none
            // matches.
            for (Instance i : associated) {
                if (i.isA(className)) {
                    return i;
                }
            }
            return null;
        }

        boolean isA(String className) {
            for (String c : classes) {
                // Case-insensitive, so "cim_diskdrive" matches an instance built with
                // CIM_DiskDrive.
                if (c.equalsIgnoreCase(className)) {
                    return true;
                }
            }
            return false;
        }
    }

    private final HttpServer server;
    private final String nameSpace;
    /**
     * The full header value is worked out once; for user "a" and password "b" it is "Basic YTpi",
     * and handle compares requests against it exactly.
     */
    private final String authorization;
    /**
     * Insertion order sets the enumeration order and decides which instance find and GetClass pick
     * when several match.
     */
    private final List<Instance> instances = new ArrayList<Instance>();

    public CimTestServer(String address, int port, String nameSpace, String user, String password) throws IOException {
        this.nameSpace = nameSpace;
        this.authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        // A backlog of 0 lets the JDK choose its default; port 0 lets the system choose a free
        // port, which getPort then reports.
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/cimom", this::handle);
        // No executor is set, so the JDK runs handlers on the server's own thread, one request at
        // a time.
        server.start();
    }

    public int getPort() {
        // Reports the port actually bound, which matters when 0 was passed.
        return server.getAddress().getPort();
    }

    public void close() {
        // A delay of 0 stops at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    /** Adds an instance of the first class (the others are its superclasses), associated both ways with the given ones. */
    public synchronized Instance add(String classes, String[][] properties, Instance... associated) {
        // The class list is split on single spaces; the first name is the instance's own class.
        Instance instance = new Instance(Arrays.asList(classes.split(" ")), properties);
        for (Instance other : associated) {
            instance.associated.add(other);
            other.associated.add(instance);
        }
        // Added after linking, so the new instance follows its associates in enumeration order.
        instances.add(instance);
        return instance;
    }

    /** An array as the generic SMI-S model reads it: the system with a pool, two disks, a volume and its statistics. */
    public Instance addArray(String name) {
        // Returns the system so a test can change its properties or attach more instances to it.
        Instance array = add("TEST_StorageSystem CIM_ComputerSystem CIM_System CIM_ManagedElement", new String[][] {
            {"ElementName", "string", name}, {"Name", "string", name + "-WWN"}, {"OperationalStatus", "uint16[]", "2"}});
        // The pool's RemainingManagedSpace is exactly half of its TotalManagedSpace, 549755813888
        // of 1099511627776.
        add("TEST_StoragePool CIM_StoragePool CIM_ManagedElement", new String[][] {{"InstanceID", "string", name + ":POOL1"},
            {"ElementName", "string", "pool1"}, {"Primordial", "boolean", "false"}, {"TotalManagedSpace", "uint64", "1099511627776"},
            {"RemainingManagedSpace", "uint64", "549755813888"}}, array);
        // Two disks, keyed name:DISK1 and name:DISK2.
        for (int i = 1; i <= 2; i++) {
            add("TEST_DiskDrive CIM_DiskDrive CIM_ManagedElement", new String[][] {{"DeviceID", "string", name + ":DISK" + i},
                {"Name", "string", "disk" + i}, {"OperationalStatus", "uint16[]", "2"}}, array);
        }
        // The volume's size is BlockSize times NumberOfBlocks: 512 × 2048 = 1048576 bytes.
        add("TEST_StorageVolume CIM_StorageVolume CIM_ManagedElement", new String[][] {{"DeviceID", "string", name + ":VOL1"},
            {"ElementName", "string", "vol1"}, {"BlockSize", "uint64", "512"}, {"NumberOfBlocks", "uint64", "2048"},
            {"OperationalStatus", "uint16[]", "2"}}, array);
        // ReadIOs plus WriteIOs equals TotalIOs (600 + 400 = 1000).
        add("TEST_BlockStorageStatisticalData CIM_BlockStorageStatisticalData CIM_ManagedElement", new String[][] {
            {"InstanceID", "string", name + ":STATS"}, {"StatisticTime", "datetime", "20260101120000.000000+000"},
            {"TotalIOs", "uint64", "1000"}, {"ReadIOs", "uint64", "600"}, {"WriteIOs", "uint64", "400"},
            {"KBytesRead", "uint64", "4800"}, {"KBytesWritten", "uint64", "1600"}}, array);
        return array;
    }

    /** An HP MSA P2000 system (its WWN name-WWN) with a controller, which it answers. */
    public Instance addP2000(String name, String controller) {
        Instance array = add("HP_TopComputerSystem CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", name + "-WWN"},
            {"ElementName", "string", name}, {"OperationalStatus", "uint16[]", "2"}, {"NumberOfDrives", "uint16", "0"}});
        // Returns the controller, not the system. The controller's key is ElementName because that
        // is its first property, while the system is keyed by Name.
        return add("HP_Controller CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"ElementName", "string", controller}, {"OperationalStatus", "uint16[]", "2"}}, array);
    }

    /** An HDS array as its modeller reads it: the system with a controller, a disk (its size, package and firmware), an array group, an LDEV, a fan and two pools, each named after its system; answers the disk. */
    public Instance addHdsArray(String name, String system) {
        Instance array = add("HITACHI_StorageSystem CIM_ComputerSystem CIM_ManagedElement", new String[][] {
            {"Name", "string", system}, {"ElementName", "string", name}, {"OperationalStatus", "uint16[]", "2"}});
        // The controller's name is the system name with ".CL1" appended.
        add("HITACHI_StorageProcessorSystem CIM_ComputerSystem CIM_ManagedElement", new String[][] {{"Name", "string", system + ".CL1"},
            {"ElementName", "string", "CL1"}, {"OperationalStatus", "uint16[]", "2"}}, array);
        // The disk's DeviceID, the package's Tag and the firmware's InstanceID are the same
        // string, system + ".HDD0", and the package and firmware are associated only with the
        // disk.
        Instance disk = add("HITACHI_DiskDrive CIM_DiskDrive CIM_ManagedElement", new String[][] {{"DeviceID", "string", system + ".HDD0"},
            {"SystemName", "string", system}, {"Name", "string", "HDD0"}, {"OperationalStatus", "uint16[]", "2"}, {"MaxMediaSize", "uint64", "1153433600"}}, array);
        add("HITACHI_PhysicalPackage CIM_PhysicalPackage CIM_ManagedElement", new String[][] {{"Tag", "string", system + ".HDD0"},
            {"Manufacturer", "string", "HITACHI"}, {"Model", "string", "DKR2"}, {"SerialNumber", "string", "SN0"}, {"Description", "string", "SAS"}}, disk);
        add("HITACHI_DiskFirmware CIM_SoftwareIdentity CIM_ManagedElement", new String[][] {{"InstanceID", "string", system + ".HDD0"},
            {"VersionString", "string", "5A01"}}, disk);
        // The first word of each entry names the HITACHI_ class and its id: for system "S1" the
        // first gives class HITACHI_ArrayGroup with id "S1.ArrayGroup". No associates are passed,
        // so these three are found only by enumeration, and each gets 512 × 2097152 = 1073741824
        // bytes.
        for (String part : new String[] {"ArrayGroup CIM_StorageExtent", "LDEVExtent CIM_StorageExtent", "Fan CIM_Fan"}) {
            String id = system + "." + part.split(" ")[0];
            add("HITACHI_" + part + " CIM_ManagedElement", new String[][] {{"DeviceID", "string", id}, {"SystemName", "string", system},
                {"Name", "string", id}, {"OperationalStatus", "uint16[]", "2"}, {"HealthState", "uint16", "5"}, {"BlockSize", "uint64", "512"},
                {"NumberOfBlocks", "uint64", "2097152"}, {"ConsumableBlocks", "uint64", "2097152"}});
        }
        addHdsPool(array, system, "0");
        addHdsPool(array, system, "1");
        // Returns the disk rather than the system.
        return disk;
    }

    /** A pool of that HDS array, whose PoolID is not its InstanceID. */
    public Instance addHdsPool(Instance array, String system, String poolId) {
        // The key is system + ".POOL" + poolId, so pool "0" of system "S1" has InstanceID
        // "S1.POOL0" but PoolID "0". RemainingManagedSpace is half of TotalManagedSpace.
        return add("HITACHI_StoragePool CIM_StoragePool CIM_ManagedElement", new String[][] {{"InstanceID", "string", system + ".POOL" + poolId},
            {"PoolID", "string", poolId}, {"Name", "string", "pool" + poolId}, {"Primordial", "boolean", "false"}, {"TotalManagedSpace", "uint64", "1073741824"},
            {"RemainingManagedSpace", "uint64", "536870912"}, {"OperationalStatus", "uint16[]", "2"}, {"HealthState", "uint16", "5"}}, array);
    }

    /**
     * A 3PAR array as its modeller and status poller read it: the system; its package with a DC3 cage (power supply,
     * interface card, magazine); a primordial and a dynamic pool with a volume; two disks, each with an extent of the
     * dynamic pool and the volume; an array power supply and fan; two nodes, each with an FC and an Ethernet port, a
     * CPU, a battery and a package with a fan, an IDE drive, a DIMM and a power supply; the node pair.
     */
    public Instance addThreePARArray(String name) {
        Instance array = add("TPD_StorageSystem CIM_ComputerSystem CIM_System CIM_ManagedElement", new String[][] {{"Name", "string", name},
            {"ElementName", "string", name}, {"OperationalStatus", "uint16[]", "2"}});
        // The package is added inside the call, so it precedes the cage in the list. The cage is
        // associated only with the package, and the package with the array.
        Instance cage = add("TPD_DriveCageDC3Family CIM_Chassis CIM_PhysicalPackage CIM_ManagedElement", new String[][] {{"Name", "string", "cage0"},
            {"CreationClassName", "string", "TPD_DriveCageDC3Family"}, {"ElementName", "string", "cage0"}, {"CageType", "uint16", "4"},
            {"Position", "string", "0"}, {"TempSensorValue", "string", "25"}, {"OperationalStatus", "uint16[]", "2"}},
            add("TPD_SystemPackage CIM_PhysicalPackage CIM_ManagedElement", new String[][] {{"Tag", "string", name + ":package"},
                {"Manufacturer", "string", "HP"}, {"Model", "string", "3PAR"}, {"SerialNumber", "string", name + "-SN"}}, array));
        add("TPD_PowerSupply CIM_PowerSupply CIM_ManagedElement", new String[][] {{"DeviceID", "string", "cage0:ps0"},
            {"ElementName", "string", "cage0 ps0"}, {"ACStatus", "uint16", "1"}, {"OperationalStatus", "uint16[]", "2"}}, cage);
        // LoopALinkSpeed is an array value, sent as two VALUE items, 2 and 4.
        add("TPD_CageInterfaceCardDC3Family CIM_Card CIM_PhysicalPackage CIM_ManagedElement", new String[][] {{"Tag", "string", "cage0:card0"},
            {"CreationClassName", "string", "TPD_CageInterfaceCardDC3Family"}, {"ElementName", "string", "card0"},
            {"LoopALinkSpeed", "uint16[]", "2,4"}, {"OperationalStatus", "uint16[]", "2"}}, cage);
        add("TPD_Magazine CIM_Magazine CIM_ManagedElement", new String[][] {{"Tag", "string", "cage0:mag0"}, {"ElementName", "string", "mag0"},
            {"OperationalStatus", "uint16[]", "2"}}, cage);
        // Primordial, associated with the array only; the dynamic pool below holds the volume.
        add("TPD_StoragePool CIM_StoragePool CIM_ManagedElement", new String[][] {{"InstanceID", "string", name + ":primordial"},
            {"PoolID", "string", "primordial"}, {"Primordial", "boolean", "true"}, {"Description", "string", "A primordial StoragePool"},
            {"TotalManagedSpace", "uint64", "1099511627776"}, {"RemainingManagedSpace", "uint64", "549755813888"}}, array);
        Instance cpg = add("TPD_DynamicStoragePool CIM_StoragePool CIM_ManagedElement", new String[][] {{"InstanceID", "string", name + ":cpg0"},
            {"PoolID", "string", "cpg0"}, {"ElementName", "string", "cpg0"}, {"Primordial", "boolean", "false"},
            {"Description", "string", "A DynamicStoragePool (CPG)"}, {"TotalManagedSpace", "uint64", "549755813888"},
            {"RemainingManagedSpace", "uint64", "274877906944"}}, array);
        // Associated with the dynamic pool, not the array; 512 × 20971520 = 10737418240 bytes.
        Instance volume = add("TPD_StorageVolume CIM_StorageVolume CIM_StorageExtent CIM_ManagedElement", new String[][] {{"DeviceID", "string", "vv0"},
            {"ElementName", "string", "vv0"}, {"Name", "string", "vv0"}, {"BlockSize", "uint64", "512"}, {"NumberOfBlocks", "uint64", "20971520"},
            {"ConsumableBlocks", "uint64", "20971520"}, {"ProvisioningType", "uint16", "1"}, {"OperationalStatus", "uint16[]", "2"}}, cpg);
        // The disk is built first and associated with the array. Its extent is then associated
        // with the disk, the dynamic pool and the volume, so each of those three gains one extent
        // per disk.
        for (int i = 0; i < 2; i++) {
            add("TPD_DiskStorageExtent CIM_StorageExtent CIM_ManagedElement", new String[][] {{"DeviceID", "string", "pd" + i + ":extent"},
                {"BlockSize", "uint64", "512"}, {"NumberOfBlocks", "uint64", "209715200"}, {"ConsumableBlocks", "uint64", "104857600"},
                {"OperationalStatus", "uint16[]", "2"}},
                add("TPD_DiskDrive CIM_DiskDrive CIM_ManagedElement", new String[][] {{"DeviceID", "string", "pd" + i}, {"Name", "string", "pd" + i},
                    {"ElementName", "string", "0:" + i + ":0"}, {"Position", "string", "0:" + i + ":0"}, {"CageType", "uint16", "4"},
                    {"DiskSpeed", "uint32", "15000"}, {"ChunkSize", "uint32", "268435456"}, {"ChunksNormalUsedOK", "uint32", "100"},
                    {"ChunksNormalUnusedFree", "uint32", "300"}, {"OperationalStatus", "uint16[]", "2"}}, array), cpg, volume);
        }
        // The array's own power supply is keyed "ps0", apart from the cage's "cage0:ps0".
        add("TPD_PowerSupply CIM_PowerSupply CIM_ManagedElement", new String[][] {{"DeviceID", "string", "ps0"}, {"ElementName", "string", "ps0"},
            {"ACStatus", "uint16", "1"}, {"OperationalStatus", "uint16[]", "2"}}, array);
        // Unlike most instances, this fan has no OperationalStatus, only OtherOperationalStatus.
        add("TPD_Fan CIM_Fan CIM_ManagedElement", new String[][] {{"DeviceID", "string", "fan0"}, {"ElementName", "string", "fan0"},
            {"Speed", "uint64", "3000"}, {"OtherOperationalStatus", "uint16", "1"}}, array);
        for (int i = 0; i < 2; i++) {
            String node = name + ":node" + i;
            // Each node is keyed name:node0 or name:node1 and associated with the array; its
            // ports, CPU, battery and package hang off the node.
            Instance system = add("TPD_NodeSystem CIM_ComputerSystem CIM_System CIM_ManagedElement", new String[][] {{"Name", "string", node},
                {"CreationClassName", "string", "TPD_NodeSystem"}, {"ElementName", "string", "node" + i}, {"IsOnline", "boolean", "true"},
                {"KernelVersion", "string", "2.6"}, {"CacheEnabled", "uint16", "100"}, {"OperationalStatus", "uint16[]", "2"}}, array);
            // The loop index goes into the port's Name, giving 20:10:… for node 0 and 20:11:… for
            // node 1, and into its DeviceID, 0:1:1 and 1:1:1.
            add("TPD_FCPort CIM_FCPort CIM_LogicalDevice CIM_ManagedElement", new String[][] {{"Name", "string", "20:1" + i + ":00:02:AC:00:00:01"},
                {"DeviceID", "string", i + ":1:1"}, {"Speed", "uint64", "4294967296"}, {"MaxSpeed", "uint64", "8589934592"},
                {"LinkTechnology", "uint16", "4"}, {"PortType", "uint16", "10"}, {"ActiveFC4Types", "uint16[]", "8"}, {"OperationalStatus", "uint16[]", "2"}}, system);
            add("TPD_EthernetPort CIM_EthernetPort CIM_LogicalDevice CIM_ManagedElement", new String[][] {{"Name", "string", node + ":eth:0"},
                {"DeviceID", "string", i + ":0:1"}, {"Speed", "uint64", "1073741824"}, {"LinkTechnology", "uint16", "2"},
                {"OtherOperationalStatus", "uint16", "1"}}, system);
            add("TPD_Processor CIM_Processor CIM_ManagedElement", new String[][] {{"DeviceID", "string", node + ":cpu0"}, {"ElementName", "string", "cpu0"},
                {"OperationalStatus", "uint16[]", "2"}}, system);
            add("TPD_Battery CIM_Battery CIM_ManagedElement", new String[][] {{"DeviceID", "string", node + ":battery0"},
                {"ElementName", "string", "battery0"}, {"BatteryStatus", "uint16", "2"}, {"OtherOperationalStatus", "uint16", "1"}}, system);
            // The node's fan, IDE drive, DIMM and power supply below are associated with this
            // package, not directly with the node.
            Instance nodePackage = add("TPD_NodePackage CIM_PhysicalPackage CIM_ManagedElement", new String[][] {{"Tag", "string", node + ":package"},
                {"Manufacturer", "string", "HP"}, {"SerialNumber", "string", node + "-SN"}}, system);
            add("TPD_Fan CIM_Fan CIM_ManagedElement", new String[][] {{"DeviceID", "string", node + ":fan0"}, {"ElementName", "string", "fan0"}}, nodePackage);
            add("TPD_IDEDrive CIM_PhysicalComponent CIM_ManagedElement", new String[][] {{"Tag", "string", node + ":ide0"}, {"ElementName", "string", "ide0"},
                {"OperationalStatus", "uint16[]", "2"}}, nodePackage);
            add("TPD_PhysicalMemory CIM_PhysicalMemory CIM_ManagedElement", new String[][] {{"Tag", "string", node + ":dimm0"}, {"ElementName", "string", "dimm0"},
                {"Capacity", "uint64", "2147483648"}, {"OperationalStatus", "uint16[]", "2"}}, nodePackage);
            add("TPD_PowerSupply CIM_PowerSupply CIM_ManagedElement", new String[][] {{"DeviceID", "string", node + ":ps0"}, {"ElementName", "string", "ps0"},
                {"ACStatus", "uint16", "1"}, {"DCStatus", "uint16", "1"}, {"OperationalStatus", "uint16[]", "2"}}, nodePackage);
        }
        // The pair is associated with the array only, not with either node.
        add("TPD_NodePairSystem CIM_ComputerSystem CIM_System CIM_ManagedElement", new String[][] {{"Name", "string", name + ":pair0"},
            {"CreationClassName", "string", "TPD_NodePairSystem"}, {"ElementName", "string", "pair0"}, {"OperationalStatus", "uint16[]", "2"}}, array);
        return array;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        // The header must match exactly, so a different scheme case or credentials get 401 before
        // the body is read.
        if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"cimom\"");
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
            return;
        }
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes())).getDocumentElement();
            // Only the first IMETHODCALL is answered. A body without one makes item(0) null and
            // call.getAttribute throw, which ends in 400, as do parse errors.
            Element call = (Element) root.getElementsByTagName("IMETHODCALL").item(0);
            reply = "<IMETHODRESPONSE NAME=\"" + call.getAttribute("NAME") + "\">" + answer(call) + "</IMETHODRESPONSE>";
        } catch (Exception e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        // Every reply uses message ID "1" and wraps the method response in a SIMPLERSP.
        byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><CIM CIMVERSION=\"2.0\" DTDVERSION=\"2.0\"><MESSAGE ID=\"1\" "
                + "PROTOCOLVERSION=\"1.0\"><SIMPLERSP>" + reply + "</SIMPLERSP></MESSAGE></CIM>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/xml; charset=\"utf-8\"");
        exchange.getResponseHeaders().add("CIMOperation", "MethodResponse");
        // The length is known in advance, so the reply is sent with a fixed Content-Length.
        exchange.sendResponseHeaders(200, body.length);
        // Closing the stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String answer(Element call) {
        // The namespace is the NAMESPACE names joined with "/", e.g. root and cimv2 give
        // "root/cimv2", compared case-insensitively with the configured one.
        StringBuilder ns = new StringBuilder();
        NodeList parts = call.getElementsByTagName("NAMESPACE");
        for (int i = 0; i < parts.getLength(); i++) {
            ns.append(i > 0 ? "/" : "").append(((Element) parts.item(i)).getAttribute("NAME"));
        }
        if (!ns.toString().equalsIgnoreCase(nameSpace)) {
            // An ERROR element replaces IRETURNVALUE entirely; the same holds for the other early
            // returns below.
            return "<ERROR CODE=\"3\" DESCRIPTION=\"no namespace " + ns + "\"/>";
        }
        String method = call.getAttribute("NAME");
        // Null when ClassName is absent. For enumeration isA(null) is never true, so nothing is
        // returned, while EnumerateClassNames then lists every class.
        String className = param(call, "ClassName", "CLASSNAME", "NAME");
        // GetInstance names its target in InstanceName, the association calls in ObjectName.
        Instance target = find(call, method.equals("GetInstance") ? "InstanceName" : "ObjectName");
        String resultClass = param(call, "ResultClass", "CLASSNAME", "NAME");
        StringBuilder sb = new StringBuilder("<IRETURNVALUE>");
        // isA matches superclasses too, so enumerating CIM_ManagedElement returns every instance
        // built with that name in its chain.
        if (method.equals("EnumerateInstances") || method.equals("EnumerateInstanceNames")) {
            for (Instance i : instances) {
                if (i.isA(className)) {
                    sb.append(method.equals("EnumerateInstances") ? "<VALUE.NAMEDINSTANCE>" + name(i) + xml(i) + "</VALUE.NAMEDINSTANCE>" : name(i));
                }
            }
        } else if (method.equals("EnumerateClassNames")) {
            Set<String> names = new LinkedHashSet<String>();
            for (Instance i : instances) {
                // indexOf here is case-sensitive. For the chain TEST_DiskDrive, CIM_DiskDrive,
                // CIM_ManagedElement and class CIM_ManagedElement, top is 2, so TEST_DiskDrive and
                // CIM_DiskDrive are listed. A class not in the chain gives -1, clamped to 0, so it
                // adds nothing.
                int top = className == null ? i.classes.size() : i.classes.indexOf(className);
                names.addAll(i.classes.subList(0, Math.max(top, 0)));
            }
            for (String n : names) {
                sb.append("<CLASSNAME NAME=\"").append(n).append("\"/>");
            }
        } else if (method.equals("GetClass")) {
            Instance sample = null;
            for (Instance i : instances) {
                // Keeps the first matching instance in list order; later matches leave sample
                // unchanged.
                sample = sample == null && i.isA(className) ? i : sample;
            }
            if (sample == null) {
                return "<ERROR CODE=\"5\" DESCRIPTION=\"no class " + className + "\"/>";
            }
            // The superclass is the next name in the sample's chain, e.g. CIM_DiskDrive on a
            // TEST_DiskDrive sample gives CIM_ManagedElement; the last name gets no SUPERCLASS.
            int at = sample.classes.indexOf(className);
            sb.append("<CLASS NAME=\"").append(className).append('"')
              .append(at + 1 < sample.classes.size() ? " SUPERCLASS=\"" + sample.classes.get(at + 1) + "\"" : "").append('>');
            // The properties come from the sample instance, so a class reports the properties of
            // its first matching instance.
            for (String[] p : sample.properties) {
                sb.append(p[1].endsWith("[]") ? "<PROPERTY.ARRAY" : "<PROPERTY").append(" NAME=\"").append(p[0])
                  .append("\" TYPE=\"").append(p[1].replace("[]", "")).append("\"/>");
            }
            sb.append("</CLASS>");
        } else if (method.equals("GetInstance") && target != null) {
            // Returns the instance without its name; a null target falls through to the error
            // below.
            sb.append(xml(target));
        } else if ((method.equals("Associators") || method.equals("AssociatorNames")) && target != null) {
            for (Instance i : target.associated) {
                // Only ResultClass filters the associates; any other parameters are not read.
                if (resultClass == null || i.isA(resultClass)) {
                    // Each path names host localhost and the configured namespace, whatever
                    // namespace the request used.
                    String path = "<INSTANCEPATH><NAMESPACEPATH><HOST>localhost</HOST><LOCALNAMESPACEPATH>" + localNameSpace()
                            + "</LOCALNAMESPACEPATH></NAMESPACEPATH>" + name(i) + "</INSTANCEPATH>";
                    sb.append(method.equals("Associators") ? "<VALUE.OBJECTWITHPATH>" + path + xml(i) + "</VALUE.OBJECTWITHPATH>"
                            : "<OBJECTPATH>" + path + "</OBJECTPATH>");
                }
            }
        } else if (method.startsWith("GetInstance") || method.startsWith("Associator")) {
            return "<ERROR CODE=\"6\" DESCRIPTION=\"no such instance\"/>";
        } else {
            // Any method not handled above, including ones with valid parameters, gets this reply.
            return "<ERROR CODE=\"7\" DESCRIPTION=\"" + method + " is not supported\"/>";
        }
        return sb.append("</IRETURNVALUE>").toString();
    }

    private String localNameSpace() {
        StringBuilder sb = new StringBuilder();
        // Splits the configured namespace on "/", so "root/cimv2" gives two NAMESPACE elements.
        for (String part : nameSpace.split("/")) {
            sb.append("<NAMESPACE NAME=\"").append(part).append("\"/>");
        }
        return sb.toString();
    }

    private static String param(Element call, String name, String tag, String attribute) {
        // Searches all IPARAMVALUE elements under the call and returns the attribute of the first
        // matching tag inside the first one that has it, or null.
        NodeList params = call.getElementsByTagName("IPARAMVALUE");
        for (int i = 0; i < params.getLength(); i++) {
            Element p = (Element) params.item(i);
            if (p.getAttribute("NAME").equals(name) && p.getElementsByTagName(tag).getLength() > 0) {
                return ((Element) p.getElementsByTagName(tag).item(0)).getAttribute(attribute);
            }
        }
        return null;
    }

    /** The instance that the INSTANCENAME of that parameter names (by class and key value). */
    private Instance find(Element call, String param) {
        // A missing InstanceName or ObjectName gives a null class, so no instance matches.
        String className = param(call, param, "INSTANCENAME", "CLASSNAME");
        NodeList keyValues = call.getElementsByTagName("KEYVALUE");
        // The key is the text of the first KEYVALUE anywhere in the call, not necessarily inside
        // the named parameter, and only one key binding is used.
        String key = keyValues.getLength() == 0 ? null : keyValues.item(0).getTextContent();
        for (Instance i : instances) {
            // Matches by class chain and by the value of the first property, so two instances
            // sharing a class and key resolve to the earlier one.
            if (className != null && i.isA(className) && i.properties[0][2].equals(key)) {
                return i;
            }
        }
        return null;
    }

    private static String esc(String s) {
        // "&" is replaced first, so the ampersands in "&lt;" and "&quot;" are not escaped a second
        // time.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static String name(Instance i) {
        // One KEYBINDING built from the first property, always typed as string, so find can match
        // it back by text.
        return "<INSTANCENAME CLASSNAME=\"" + i.classes.get(0) + "\"><KEYBINDING NAME=\"" + i.properties[0][0]
                + "\"><KEYVALUE VALUETYPE=\"string\">" + esc(i.properties[0][2]) + "</KEYVALUE></KEYBINDING></INSTANCENAME>";
    }

    private static String xml(Instance i) {
        StringBuilder sb = new StringBuilder("<INSTANCE CLASSNAME=\"").append(i.classes.get(0)).append("\">");
        for (String[] p : i.properties) {
            if (p[1].endsWith("[]")) {
                sb.append("<PROPERTY.ARRAY NAME=\"").append(p[0]).append("\" TYPE=\"").append(p[1].replace("[]", "")).append("\"><VALUE.ARRAY>");
                // A value "2,4" becomes <VALUE>2</VALUE><VALUE>4</VALUE>; each item is escaped,
                // while names and types are written as they are.
                for (String item : p[2].split(",")) {
                    sb.append("<VALUE>").append(esc(item)).append("</VALUE>");
                }
                sb.append("</VALUE.ARRAY></PROPERTY.ARRAY>");
            } else {
                sb.append("<PROPERTY NAME=\"").append(p[0]).append("\" TYPE=\"").append(p[1]).append("\"><VALUE>")
                  .append(esc(p[2])).append("</VALUE></PROPERTY>");
            }
        }
        return sb.append("</INSTANCE>").toString();
    }

    public static void main(String[] args) throws IOException {
        // Five arguments serve a generic array; any sixth argument, whatever its text, selects the
        // 3PAR model.
        if (args.length != 5 && args.length != 6) {
            System.out.println("Usage: CimTestServer <address> <port> <namespace> <user> <password> [3par]");
            return;
        }
        CimTestServer server = new CimTestServer(args[0], Integer.parseInt(args[1]), args[2], args[3], args[4]);
        if (args.length == 6) {
            server.addThreePARArray("3PAR-1");
        } else {
            server.addArray("ARRAY-1");
        }
        // Prints the bound port from getPort, so passing 0 shows the port actually chosen.
        System.out.println("CIM server at http://" + args[0] + ":" + server.getPort() + "/cimom, namespace " + args[2]);
    }
}
