/* Stand-in for com.adventnet.nms.topodb.TopoAPI (management host framework): keeps the topology objects (in memory and in the ManagedObject and TopoObject tables), runs the FoundFilter on additions, tells the registered listeners of each change, has PollAPI add the polled data of each added object and remove those of a deleted one, and takes in the objects that the web server's JVM changed and the nodes it found. */
package com.adventnet.nms.topodb;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.poll.NmsPollException;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.store.NmsStorageException;
import java.rmi.RemoteException;
import com.adventnet.nms.util.HostDB;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.XMLNode;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TopoAPI implements com.adventnet.nms.util.CommonModuleAPI {
    private static final Logger LOG = Logger.getLogger(TopoAPI.class.getName());

    private final Map<String, ManagedObject> objects = new LinkedHashMap<String, ManagedObject>();
    private final Map<String, Thread> locks = new Hashtable<String, Thread>();
    private final List<TopoActionListener> actionListeners = new CopyOnWriteArrayList<TopoActionListener>();
    private final List<TopoListener> topoListeners = new CopyOnWriteArrayList<TopoListener>();
    private final List<FoundFilter> foundFilters = new CopyOnWriteArrayList<FoundFilter>();

    /** Takes in the objects kept in the database (at the host's start), without filters or notices. */
    public void load() {
        synchronized (objects) {
            for (ManagedObject mo : HostDB.loadObjects()) objects.put(mo.getName(), mo);
            for (ManagedObject mo : objects.values()) linkChild(mo, true);
        }
    }

    private long synced;

    /** In the web server's JVM, the objects are read again from the database (at most once a second). */
    private void sync() {
        if (!com.adventnet.nms.util.NmsUtil.readsThroughDatabase()) return;
        synchronized (objects) {
            long now = System.currentTimeMillis();
            if (now - synced < 1000) return;
            synced = now;
            objects.clear();
            load();
        }
    }

    /** Adds a discovery filter; the host reads their class names from its configuration. */
    public void addFoundFilter(FoundFilter filter) { foundFilters.add(filter); }

    public void register(TopoActionListener listener) { if (!actionListeners.contains(listener)) actionListeners.add(listener); }
    public void addTopoListener(TopoListener listener) { if (!topoListeners.contains(listener)) topoListeners.add(listener); }

    /** Adds the object as it is; false when one of its name is there. */
    public boolean addObject(ManagedObject mo) { return add(mo, false, false) != null; }
    public String addObject(Node node, boolean notify, boolean wait) { return add(node, false, false); }

    /** Adds a found node through the discovery filters (which may change or drop it); its name, or null when dropped or there already.
     *  The web server's JVM hands the node to the server (a FoundNode part), which adds it so, and answers null. */
    public String addNode(Node node, boolean notify, boolean addInterfaces, boolean wait) throws NmsStorageException, UserTransactionException {
        if (!NmsUtil.readsThroughDatabase()) return add(node, true, false);
        HostDB.saveParts("FoundNode", node.getName(), java.util.Collections.singletonList(new Object[] {Node.class.getName(), node.getProperties()}));
        HostDB.changed("FoundNode", node.getName());
        return null;
    }

    /** Adds the named nodes that the web server's JVM handed on, through the discovery filters, each on a thread of its own. */
    public void takeInFound(java.util.Collection<String> names) {
        Map<String, List<Object[]>> found = HostDB.loadParts("FoundNode");
        for (String name : names) {
            HostDB.deleteParts("FoundNode", name);
            if (!found.containsKey(name)) continue;
            final Node node = new Node();
            node.setProperties((Properties) found.get(name).get(0)[1]);
            new Thread(() -> add(node, true, false), "discovery of " + name).start();
        }
    }

    /** taken: an object that the database keeps already, with its polled data (added by the web server's JVM). */
    private String add(ManagedObject mo, boolean runFilters, boolean taken) {
        if (mo == null || mo.getName() == null) return null;
        if (runFilters) {
            for (FoundFilter f : foundFilters) {
                mo = f.filterObject(mo, this);
                if (mo == null) return null;
            }
        }
        ManagedObject copy = (ManagedObject) mo.clone();
        if (copy.getDisplayName() == null) copy.setDisplayName(copy.getName()); // an object added without a display name shows its name
        sync();
        synchronized (objects) {
            if (objects.containsKey(copy.getName())) return null;
            copy.children.clear();
            for (ManagedObject o : objects.values()) if (copy.getName().equals(o.getParentKey())) copy.children.add(o.getName());
            objects.put(copy.getName(), copy);
            linkChild(copy, true);
        }
        if (!taken) HostDB.saveObject(copy, true, true);
        HostDB.changed("TopoAPI", copy.getName());
        notifyListeners("Added", null, copy);
        if (!taken) try {
            PollAPI polls = (PollAPI) NmsUtil.getAPI("PollAPI");
            if (polls != null) polls.addPolledDataForMO(copy);
        } catch (NmsPollException e) {
            LOG.log(Level.WARNING, "polled data of " + copy.getName() + " not added", e);
        }
        return copy.getName();
    }

    private void linkChild(ManagedObject mo, boolean add) {
        if (mo.getParentKey() == null) return;
        ManagedObject parent = objects.get(mo.getParentKey());
        if (parent == null) return;
        if (add) { if (!parent.children.contains(mo.getName())) parent.children.add(mo.getName()); }
        else parent.children.remove(mo.getName());
    }

    public boolean updateObject(ManagedObject mo) { return updateObject(mo, true, true); }
    public boolean updateObject(TopoObject mo, boolean notify, boolean wait) { return updateObject((ManagedObject) mo, notify, wait); }

    public boolean updateObject(ManagedObject mo, boolean notify, boolean wait) {
        if (mo == null || mo.getName() == null) return false;
        ManagedObject old;
        ManagedObject copy = (ManagedObject) mo.clone();
        sync();
        synchronized (objects) {
            old = objects.get(mo.getName());
            if (old == null) return false;
            linkChild(old, false);
            copy.children.clear();
            copy.children.addAll(old.children);
            objects.put(copy.getName(), copy);
            linkChild(copy, true);
        }
        HostDB.saveObject(copy, old.getStatus() != copy.getStatus(), false);
        HostDB.changed("TopoAPI", copy.getName());
        synchronized (locks) {
            // the update ends the calling thread's check-out of the object
            if (locks.get(copy.getName()) == Thread.currentThread()) {
                locks.remove(copy.getName());
                locks.notifyAll();
            }
        }
        if (notify) notifyListeners(old.getStatus() != copy.getStatus() ? "Status Update" : "Modified", old, copy);
        return true;
    }

    public boolean deleteObject(ManagedObject mo) throws RemoteException, NmsStorageException, UserTransactionException { return deleteObject(mo, true, true); }

    public boolean deleteObject(ManagedObject mo, boolean notify, boolean wait) {
        if (mo == null) return false;
        ManagedObject old;
        sync();
        synchronized (objects) {
            old = objects.remove(mo.getName());
            if (old == null) return false;
            linkChild(old, false);
            locks.remove(old.getName());
            nextStatusPoll.remove(old.getName());
        }
        HostDB.deleteObject(old.getName());
        HostDB.changed("TopoAPI", old.getName());
        PollAPI polls = (PollAPI) NmsUtil.getAPI("PollAPI");
        if (polls != null) polls.deletePolledDataForMO(old);
        if (notify) {
            notifyListeners("Deleted", old, old);
            XMLNode node = new XMLNode();
            node.setNodeName("OBJECT");
            XMLNode props = new XMLNode();
            props.setNodeName("PROPS");
            Properties p = old.getProperties();
            for (Enumeration<?> e = p.propertyNames(); e.hasMoreElements();) {
                String k = (String) e.nextElement();
                props.setAttribute(k.toLowerCase(), p.getProperty(k));
            }
            node.addChildNode(props);
            for (TopoListener l : topoListeners) {
                try { l.deleteObject(node); } catch (RuntimeException ex) { LOG.log(Level.WARNING, "topology listener failed", ex); }
            }
        }
        return true;
    }

    /** Takes in the named objects as the database keeps them now (written by the web server's JVM): each is added, changed or deleted here too, and the listeners are told. */
    public void takeIn(java.util.Collection<String> names) {
        Map<String, ManagedObject> kept = new Hashtable<String, ManagedObject>();
        for (ManagedObject mo : HostDB.loadObjects()) if (names.contains(mo.getName())) kept.put(mo.getName(), mo);
        for (String name : names) {
            ManagedObject now = kept.get(name), here = copyOf(name);
            if (now == null) deleteObject(here, true, false);
            else if (here == null) add(now, false, true);
            else updateObject(now, true, false);
        }
    }

    /** Deletes the object and, first, every object under it. */
    public boolean deleteObjectAndSubElements(String name) {
        ManagedObject mo = copyOf(name);
        if (mo == null) return false;
        for (String child : mo.getChildrenKeys()) deleteObjectAndSubElements(child);
        return deleteObject(mo, true, true);
    }

    private void notifyListeners(String type, ManagedObject old, ManagedObject now) {
        TopoNotificationEvent event = new TopoNotificationEvent(type, old, now);
        for (TopoActionListener l : actionListeners) {
            try { l.update(event); } catch (RuntimeException ex) { LOG.log(Level.WARNING, "topology listener failed", ex); }
        }
    }

    /** A copy of the named object, or null. */
    public ManagedObject getByName(String name) throws RemoteException, NmsStorageException, UserTransactionException {
        return copyOf(name);
    }

    private ManagedObject copyOf(String name) {
        if (name == null) return null;
        sync();
        synchronized (objects) {
            ManagedObject mo = objects.get(name);
            if (mo == null) return null;
            return (ManagedObject) mo.clone();
        }
    }

    public boolean isManagedObjectPresent(String name) {
        sync();
        synchronized (objects) { return name != null && objects.containsKey(name); }
    }

    public ManagedObject getInterface(String address) {
        ManagedObject mo = copyOf(address);
        return mo instanceof IpAddress ? mo : null;
    }

    /** The name of the node with this address (the address itself when a node is named so), or null. */
    public String getNodeNameByIP(String address) {
        sync();
        synchronized (objects) {
            for (ManagedObject mo : objects.values()) {
                if (mo instanceof Node && address != null && (address.equals(((Node) mo).getIpAddress()) || address.equals(mo.getName()))) return mo.getName();
            }
        }
        return null;
    }

    public Properties getNodeProperties(String name) {
        ManagedObject mo = copyOf(name);
        return mo == null ? null : mo.getProperties();
    }

    public Vector getObjectNamesWithProps(Properties match) { return getObjectNamesWithProps(match, false); }

    /** Names of the objects whose properties match each key of match; a value may list choices separated by commas. */
    public Vector getObjectNamesWithProps(Properties match, boolean caseSensitive) {
        Vector<String> names = new Vector<String>();
        List<ManagedObject> all;
        sync();
        synchronized (objects) { all = new ArrayList<ManagedObject>(objects.values()); }
        for (ManagedObject mo : all) {
            Properties p = new Properties();
            Properties raw = mo.getProperties();
            for (String k : raw.stringPropertyNames()) p.setProperty(k.toLowerCase(), raw.getProperty(k));
            boolean ok = true;
            for (Enumeration<?> e = match.propertyNames(); ok && e.hasMoreElements();) {
                String k = (String) e.nextElement();
                String v = p.getProperty(k.toLowerCase());
                ok = false;
                for (String choice : match.getProperty(k).split(",")) {
                    choice = choice.trim();
                    if (v != null && (caseSensitive ? v.equals(choice) : v.equalsIgnoreCase(choice))) { ok = true; break; }
                }
            }
            if (ok) names.add(mo.getName());
        }
        return names;
    }

    public ManagedObject checkOut(String name) { return checkOut(name, DBServer.topodb.getLockTimeout()); }

    /** Locks the named object for the calling thread (waiting up to timeout seconds) and hands a copy. */
    public ManagedObject checkOut(String name, int timeout) {
        ManagedObject mo = copyOf(name);
        return mo == null ? null : lock(mo, 1, timeout);
    }

    public ManagedObject lock(ManagedObject mo, int type, int timeout) {
        long end = System.currentTimeMillis() + timeout * 1000L;
        synchronized (locks) {
            Thread owner;
            while ((owner = locks.get(mo.getName())) != null && owner != Thread.currentThread()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                try { locks.wait(left); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return null; }
            }
            locks.put(mo.getName(), Thread.currentThread());
        }
        return mo;
    }

    public void unlock(ManagedObject mo) {
        if (mo == null) return;
        synchronized (locks) {
            locks.remove(mo.getName());
            locks.notifyAll();
        }
    }

    private volatile Thread statusPoller;
    private final Map<String, Long> nextStatusPoll = new Hashtable<String, Long>();

    /** One round of status polling: each managed object whose status poll is due and whose tester is "usertest" is tested by its UClass (a UserTester); a result that is a severity and differs from the status before the poll becomes its status, while -1, 0 or the status as it was leave it to the object's alerts. */
    public void pollStatusDue() {
        long now = System.currentTimeMillis();
        for (ManagedObject mo : getObjects()) {
            if (!mo.getManaged() || !mo.getStatusPollEnabled() || !"usertest".equals(mo.getTester()) || mo.getUClass() == null) continue;
            Long due = nextStatusPoll.get(mo.getName());
            if (due != null && due.longValue() > now) continue;
            nextStatusPoll.put(mo.getName(), Long.valueOf(now + Math.max(1, mo.getPollInterval()) * 1000L));
            Object tester = com.adventnet.nms.util.HostConf.newInstance(mo.getUClass());
            if (!(tester instanceof com.adventnet.nms.netwatch.UserTester)) continue;
            int status;
            ManagedObject polled = copyOf(mo.getName());
            if (polled == null) continue;
            int before = polled.getStatus();
            try {
                status = ((com.adventnet.nms.netwatch.UserTester) tester).test(polled, this);
            } catch (RuntimeException e) {
                LOG.log(Level.WARNING, "status poll of " + mo.getName() + " failed", e);
                continue;
            }
            ManagedObject current = copyOf(mo.getName());
            if (com.adventnet.nms.severity.SeverityInfo.getInstance().getName(status) != null && status != before && current != null && current.getStatus() != status) {
                current.setStatus(status);
                updateObject(current, true, false);
            }
        }
    }

    /** Starts the status poll thread (a round every 10 seconds). */
    public synchronized void startStatusPolling() {
        if (statusPoller != null) return;
        statusPoller = new Thread("TopoAPI-status-poller") {
            public void run() {
                while (statusPoller == this) { // a tester that swallows the interrupt does not keep a stopped thread polling
                    try {
                        pollStatusDue();
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        return;
                    } catch (RuntimeException e) {
                        LOG.log(Level.WARNING, "status poll round failed", e);
                    }
                }
            }
        };
        statusPoller.setDaemon(true);
        statusPoller.start();
    }

    /** Stops the status poll thread and waits for its round in progress, so that no round of it runs after the return. */
    public synchronized void stopStatusPolling() {
        Thread t = statusPoller;
        statusPoller = null;
        com.adventnet.nms.poll.PollAPI.stopAndWait(t);
    }

    /** All objects, for the host's status poller. */
    public List<ManagedObject> getObjects() {
        sync();
        synchronized (objects) { return new ArrayList<ManagedObject>(objects.values()); }
    }
}
