/* Stand-in for the management host framework's server start: initializes the persistence from the conf directory, starts the host's pollers and filters, then runs each module of conf/processes.conf (callMain in a thread of its own, the first one until it is initialized) and stops them (shutDown) at exit. */
package com.adventnet.nms.startnms;

import com.adventnet.nms.admin.ShutDownHook;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.authentication.UserConfigException;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PollToFaultIfc;
import com.adventnet.nms.topodb.FoundFilter;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.HostConf;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.RunProcessInterface;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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

    /** The kept topology, alerts and polled data, the discovery filters of conf/discovery.filters, the threshold event class of conf/threshold.conf, the poll threads and the trap receiver. */
    private static void startHost() {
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
        topo.startStatusPolling();
        poll.startPolling();
        new com.adventnet.nms.eventdb.TrapReceiver().start();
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
