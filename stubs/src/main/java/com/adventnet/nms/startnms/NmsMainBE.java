/* Stand-in for the management host framework's server start: initializes the persistence from the conf directory, starts the host's pollers, filters and policies, takes in what the web server's JVM changes, then runs each module of conf/processes.conf (callMain in a thread of its own, the first one until it is initialized) and stops them (shutDown) at exit. */
package com.adventnet.nms.startnms;

import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.policydb.PolicyObject;
import com.adventnet.nms.admin.ShutDownHook;
import com.adventnet.nms.alertdb.AlertFilterAPI;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.authentication.UserConfigException;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PollToFaultIfc;
import com.adventnet.nms.topodb.FoundFilter;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.HostConf;
import com.adventnet.nms.util.HostDB;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.RunProcessInterface;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class NmsMainBE {
    private static final Logger LOG = Logger.getLogger(NmsMainBE.class.getName());
    /** Seconds that the start waits for the first module to be initialized. */
    private static final int FIRST_MODULE_WAIT = 300;

    private NmsMainBE() {
    }

    /** Usage: NmsMainBE [conf directory]; runs until the JVM exits. The host logs as that directory's logging.properties says (to logs/). */
    public static void main(String[] args) throws Exception {
        String confDir = args.length > 0 ? args[0] : "conf";
        File logging = new File(confDir, "logging.properties");
        if (logging.isFile()) {
            System.setProperty("java.util.logging.config.file", logging.getPath());
            LogManager.getLogManager().readConfiguration();
        }
        start(confDir);
        Object forever = new Object();
        synchronized (forever) {
            forever.wait();
        }
    }

    /** Starts the host and the modules of confDir/processes.conf; returns the modules started, in order. */
    public static List<RunProcessInterface> start(String confDir) {
        NmsUtil.setServer(true);
        NmsUtil.readServerParams();
        initPersistence(confDir);
        addDefaultUser();
        startHost();
        Runtime.getRuntime().addShutdownHook(new ShutDownHook());
        List<RunProcessInterface> started = new ArrayList<RunProcessInterface>();
        for (String line : HostConf.names(new File(confDir, "processes.conf"))) {
            String[] words = line.split("\\s+");
            Object o = HostConf.newInstance(words[0]);
            if (!(o instanceof RunProcessInterface)) {
                LOG.warning(words[0] + " is not a module (RunProcessInterface); skipped");
                continue;
            }
            final RunProcessInterface module = (RunProcessInterface) o;
            final String[] moduleArgs = Arrays.copyOfRange(words, 1, words.length);
            NmsUtil.runProcessModules.put(words[0], module);
            Thread t = new Thread(words[0]) {
                public void run() {
                    try {
                        module.callMain(moduleArgs);
                    } catch (RuntimeException e) {
                        LOG.log(Level.SEVERE, "module " + getName() + " failed to start", e);
                    }
                }
            };
            t.start();
            if (started.isEmpty()) waitInitialized(module, t);
            started.add(module);
        }
        NmsUtil.webNMSModulesStarted = true;
        Object printMessage = HostConf.newInstance("com.adventnet.nms.startnms.PrintMessage");
        if (printMessage == null) LOG.fine("no start message printer");
        return started;
    }

    private static void waitInitialized(RunProcessInterface module, Thread t) {
        long end = System.currentTimeMillis() + FIRST_MODULE_WAIT * 1000L;
        while (!module.isInitialized() && System.currentTimeMillis() < end) {
            try {
                t.join(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            if (!t.isAlive() && !module.isInitialized()) return;
        }
    }

    /** StandAlonePersUtil.initialize(confDir) (the project's persistence start); a failure is logged and the modules decide. */
    private static void initPersistence(String confDir) {
        try {
            Class.forName("com.adventnet.persistence.standalone.StandAlonePersUtil").getMethod("initialize", String.class).invoke(null, confDir);
        } catch (java.lang.reflect.InvocationTargetException e) {
            LOG.log(Level.SEVERE, "the database could not be initialized from " + confDir, e.getTargetException());
        } catch (ReflectiveOperationException e) {
            LOG.log(Level.SEVERE, "no persistence start", e);
        }
    }

    /** The host's first account, root with the password public (the web client's login), made while no user exists. */
    private static void addDefaultUser() {
        if (!UserConfigAPI.query("SELECT USERNAME FROM UserPasswordTable").isEmpty()) return;
        try {
            ((UserConfigAPI) NmsUtil.getAPI("UserConfigAPI")).createNewAccount("root", "public", "Admin");
        } catch (UserConfigException e) {
            LOG.log(Level.SEVERE, "the default user root could not be made", e);
        }
    }

    /** The kept topology, alerts, polled data, alert filters and thresholds, the discovery filters of conf/discovery.filters, the threshold event class of conf/threshold.conf, the policies of conf/policies.conf, the poll threads, the trap receiver and the reader of the web server's changes. */
    private static void startHost() {
        HostDB.takeChanges();
        TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        topo.load();
        NmsUtil.setFreshStart(topo.getObjects().isEmpty());
        for (Object o : HostConf.instances("discovery.filters")) {
            if (o instanceof FoundFilter) topo.addFoundFilter((FoundFilter) o);
        }
        for (Object o : HostConf.instances("threshold.conf")) {
            if (o instanceof PollToFaultIfc) setThresholdEventSink((PollToFaultIfc) o);
        }
        ((com.adventnet.nms.alertdb.AlertAPI) NmsUtil.getAPI("AlertAPI")).load();
        PollAPI poll = (PollAPI) NmsUtil.getAPI("PollAPI");
        poll.load();
        poll.loadThresholds();
        ((AlertFilterAPI) NmsUtil.getAPI("AlertFilterAPI")).load();
        addPolicies();
        topo.startStatusPolling();
        poll.startPolling();
        new com.adventnet.nms.eventdb.TrapReceiver().start();
        Thread reader = new Thread("HostChange-reader") {
            public void run() {
                while (!isInterrupted()) {
                    try {
                        Thread.sleep(2000);
                        takeInChanges();
                    } catch (InterruptedException e) {
                        return;
                    } catch (RuntimeException e) {
                        LOG.log(Level.WARNING, "the web server's changes could not be taken in", e);
                    }
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
    }

    /** Takes in what the web server's JVM wrote (the HostChange rows): its topology objects, the nodes it found, polled data, alert filters, thresholds and alerts. */
    public static void takeInChanges() {
        Map<String, Set<String>> names = new HashMap<String, Set<String>>();
        for (String[] c : HostDB.takeChanges()) {
            if (!names.containsKey(c[0])) names.put(c[0], new LinkedHashSet<String>());
            names.get(c[0]).add(c[1]);
        }
        if (names.containsKey("TopoAPI")) ((TopoAPI) NmsUtil.getAPI("TopoAPI")).takeIn(names.get("TopoAPI"));
        if (names.containsKey("FoundNode")) ((TopoAPI) NmsUtil.getAPI("TopoAPI")).takeInFound(names.get("FoundNode"));
        if (names.containsKey("PollAPI")) ((PollAPI) NmsUtil.getAPI("PollAPI")).takeIn(names.get("PollAPI"));
        if (names.containsKey("ThresholdObject")) ((PollAPI) NmsUtil.getAPI("PollAPI")).loadThresholds();
        if (names.containsKey("AlertFilterAPI")) ((AlertFilterAPI) NmsUtil.getAPI("AlertFilterAPI")).load();
        if (names.containsKey("AlertAPI")) ((com.adventnet.nms.alertdb.AlertAPI) NmsUtil.getAPI("AlertAPI")).takeIn();
    }

    /** The policies that conf/policies.conf names ("class name" lines), added to the policy API; each runs on its own period. */
    private static void addPolicies() {
        NmsPolicyAPI policies = (NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI");
        for (String line : HostConf.names("policies.conf")) {
            String[] words = line.split("\\s+");
            Object o = HostConf.newInstance(words[0]);
            if (!(o instanceof PolicyObject)) continue;
            ((PolicyObject) o).setName(words.length > 1 ? words[1] : o.getClass().getSimpleName());
            policies.addPolicy((PolicyObject) o);
        }
    }

    /** The project's ThresholdUtil raises its threshold events through its pfIfc field. */
    private static void setThresholdEventSink(PollToFaultIfc sink) {
        try {
            Field f = Class.forName("com.adventnet.nms.poll.ThresholdUtil").getDeclaredField("pfIfc");
            f.setAccessible(true);
            f.set(null, sink);
        } catch (ReflectiveOperationException e) {
            LOG.log(Level.WARNING, "threshold events are not raised", e);
        }
    }
}
