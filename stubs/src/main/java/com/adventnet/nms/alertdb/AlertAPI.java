/* Stand-in for com.adventnet.nms.alertdb.AlertAPI (management host framework): keeps one alert per entity, raised and cleared by the events that EventAPI adds (Alert table), sets each source object's status to its most severe alert, runs the alert filters and tells the alert listeners. */
package com.adventnet.nms.alertdb;

import com.adventnet.nms.fault.FaultException;
import java.rmi.RemoteException;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.util.AccessDeniedException;
import com.adventnet.nms.util.TimeoutException;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.util.CommonModuleAPI;
import com.adventnet.nms.util.HostDB;
import com.adventnet.nms.util.NmsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AlertAPI implements CommonModuleAPI {
    private static final Logger LOG = Logger.getLogger(AlertAPI.class.getName());

    private final Map<String, Alert> alerts = new LinkedHashMap<String, Alert>();
    private final Map<String, Vector<AlertAnnotation>> annotations = new LinkedHashMap<String, Vector<AlertAnnotation>>();
    private final List<AlertListener> listeners = new CopyOnWriteArrayList<AlertListener>();
    private int lastId;

    /** Takes in the alerts kept in the Alert table (at the host's start). */
    public void load() {
        try (java.sql.Connection c = HostDB.getConnection(); java.sql.ResultSet rs = c.createStatement().executeQuery(
                "SELECT ID, SOURCE, ENTITY, CATEGORY, SEVERITY, MMESSAGE, WHO, MODTIME, CREATETIME, OWNERNAME FROM Alert")) {
            synchronized (alerts) {
                while (rs.next()) {
                    Alert a = new Alert();
                    a.id = rs.getInt(1);
                    a.source = rs.getString(2);
                    a.entity = rs.getString(3);
                    a.category = rs.getString(4);
                    a.severity = rs.getInt(5);
                    a.message = rs.getString(6);
                    a.who = "NULL".equals(rs.getString(7)) ? null : rs.getString(7);
                    a.modTime = rs.getLong(8);
                    a.createTime = rs.getLong(9);
                    a.setOwnerName(rs.getString(10));
                    if (a.entity != null) alerts.put(a.entity, a);
                    lastId = Math.max(lastId, a.id);
                }
            }
        } catch (java.sql.SQLException e) {
            LOG.log(Level.WARNING, "the alerts could not be read", e);
        }
        try (java.sql.Connection c = HostDB.getConnection(); java.sql.ResultSet rs = c.createStatement().executeQuery(
                "SELECT ENTITY, WHO, NOTES, MODTIME FROM ANNOTATION ORDER BY MODTIME")) {
            synchronized (alerts) {
                while (rs.next()) {
                    Vector<AlertAnnotation> v = annotations.get(rs.getString(1));
                    if (v == null) annotations.put(rs.getString(1), v = new Vector<AlertAnnotation>());
                    v.add(new AlertAnnotation(rs.getString(2), rs.getString(3), rs.getLong(4)));
                }
            }
        } catch (java.sql.SQLException e) {
            LOG.log(Level.WARNING, "the alert notes could not be read", e);
        }
    }

    private long synced;

    /** In the web server's JVM, the alerts are read again from the database (at most once a second). */
    private void sync() {
        if (!NmsUtil.readsThroughDatabase()) return;
        synchronized (alerts) {
            long now = System.currentTimeMillis();
            if (now - synced < 1000) return;
            synced = now;
            alerts.clear();
            annotations.clear();
            load();
        }
    }

    public boolean addAlertListener(AlertListener listener) {
        return listener != null && !listeners.contains(listener) && listeners.add(listener);
    }

    /** Raises, changes or clears the alert of the event's entity (unless an event filter drops the alert). Clear and info events raise no new alert. */
    public void processEvent(Event event) {
        sync();
        if (event.getEntity() == null) return;
        Alert alert;
        int op;
        synchronized (alerts) {
            alert = alerts.get(event.getEntity());
            if (alert == null) {
                if (event.getSeverity() >= 5 || event.getSeverity() <= 0) return;
                alert = new Alert();
                alert.id = nextId();
                alert.entity = event.getEntity();
                alert.createTime = event.getTime();
                op = AlertActionInformer.ALERT_ADDED;
            } else {
                alert = (Alert) alert.clone();
                alert.previousSeverity = alert.severity;
                op = event.getSeverity() == 5 ? AlertActionInformer.ALERT_CLEARED : AlertActionInformer.ALERT_UPDATED;
            }
            alert.source = event.getSource();
            alert.category = event.getCategory();
            alert.message = event.getText();
            alert.severity = event.getSeverity();
            alert.modTime = event.getTime();
        }
        com.adventnet.nms.eventdb.EventAPI events = (com.adventnet.nms.eventdb.EventAPI) NmsUtil.getAPI("EventAPI");
        if (events != null && events.filterAlert((Alert) alert.clone()) == null) return;
        // Kept and stored under one lock, so that the web server's re-reading never sees the one without the other
        synchronized (alerts) {
            alerts.put(alert.entity, alert);
            save(alert);
        }
        changed(op, alert);
    }

    /** The next id after the largest that this JVM gave or the table holds (the web server's JVM writes the same table). */
    private int nextId() {
        try (java.sql.Connection c = HostDB.getConnection(); java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT MAX(ID) FROM Alert")) {
            if (rs.next()) lastId = Math.max(lastId, rs.getInt(1));
        } catch (java.sql.SQLException e) {
            LOG.log(Level.FINE, "no Alert table", e);
        }
        return ++lastId;
    }

    private void save(Alert a) {
        HostDB.update("DELETE FROM Alert WHERE ENTITY = ?", a.entity);
        HostDB.update("INSERT INTO Alert (ID, SOURCE, ENTITY, CATEGORY, SEVERITY, MMESSAGE, WHO, MODTIME, CREATETIME, OWNERNAME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            Integer.valueOf(a.id), a.source, a.entity, a.category, Integer.valueOf(a.severity), a.message, a.who == null ? "NULL" : a.who,
            Long.valueOf(a.modTime), Long.valueOf(a.createTime), a.properties.getProperty("ownerName", "NULL"));
        HostDB.changed("AlertAPI", a.entity);
    }

    /** Takes in the alerts and notes as the database keeps them now (changed by the web server's JVM). */
    public void takeIn() {
        synchronized (alerts) {
            alerts.clear();
            annotations.clear();
            load();
        }
    }

    private void changed(int op, Alert alert) {
        setSourceStatus(alert.source);
        AlertFilterAPI filters = (AlertFilterAPI) NmsUtil.getAPI("AlertFilterAPI");
        if (filters != null && op != AlertActionInformer.ALERT_DELETED) filters.apply((Alert) alert.clone());
        AlertActionInformer informer = new AlertActionInformer(op, (Alert) alert.clone());
        for (AlertListener l : listeners) {
            try { l.listenAlert(informer); } catch (RuntimeException e) { LOG.log(Level.WARNING, "alert listener failed", e); }
        }
    }

    /** The host keeps each object's status at the most severe of the alerts of which it is the source (Clear when none is raised). */
    private void setSourceStatus(String source) {
        com.adventnet.nms.topodb.TopoAPI topo = (com.adventnet.nms.topodb.TopoAPI) NmsUtil.getAPI("TopoAPI");
        if (source == null || topo == null) return;
        int status = com.adventnet.nms.severity.SeverityInfo.getInstance().getClear();
        synchronized (alerts) {
            for (Alert a : alerts.values()) if (source.equals(a.source) && a.severity > 0 && a.severity < status) status = a.severity;
        }
        try {
            com.adventnet.nms.topodb.ManagedObject mo = topo.getByName(source);
            if (mo == null || mo.getStatus() == status) return;
            mo.setStatus(status);
            topo.updateObject(mo, true, false);
        } catch (Exception e) {
            LOG.log(Level.WARNING, "the status of " + source + " could not be set", e);
        }
    }

    /** A copy of the entity's alert, or null. */
    public Alert checkOutIfAvailable(String entity) throws TimeoutException {
        sync();
        synchronized (alerts) {
            Alert a = alerts.get(entity);
            return a == null ? null : (Alert) a.clone();
        }
    }

    /**
     * Does nothing in this stub, because checkOutIfAvailable here hands out a copy without taking
     * any lock, whereas in the framework's AlertAPI checkOutIfAvailable locks the alert and unlock
     * releases it.
     */
    public void unlock(Alert alert) {
    }

    public boolean deleteAlert(Alert alert, boolean notify) throws AccessDeniedException, UserTransactionException, TimeoutException, RemoteException, FaultException {
        sync();
        Alert old;
        synchronized (alerts) {
            old = alerts.remove(alert.getEntity());
            annotations.remove(alert.getEntity());
            if (old == null) return false;
            HostDB.update("DELETE FROM Alert WHERE ENTITY = ?", old.entity);
            HostDB.update("DELETE FROM ANNOTATION WHERE ENTITY = ?", old.entity);
            HostDB.changed("AlertAPI", old.entity);
        }
        if (notify) changed(AlertActionInformer.ALERT_DELETED, old);
        return true;
    }

    public int getAlertsCount(int severity) {
        sync();
        int n = 0;
        synchronized (alerts) {
            for (Alert a : alerts.values()) if (a.severity == severity) n++;
        }
        return n;
    }

    /** The notes and history of the entity's alert, oldest first (empty when none). */
    public Vector getAnnotation(String entity) throws RemoteException, FaultException {
        sync();
        synchronized (alerts) {
            Vector<AlertAnnotation> v = annotations.get(entity);
            return v == null ? new Vector<AlertAnnotation>() : new Vector<AlertAnnotation>(v);
        }
    }

    public boolean pickUpAlert(Alert alert, String who, boolean notify) throws AccessDeniedException, UserTransactionException, TimeoutException, RemoteException, FaultException { return setWho(alert, who, AlertActionInformer.ALERT_PICKED, "Picked up by " + who, notify); }
    public boolean unPickAlert(Alert alert, String who, boolean notify) throws AccessDeniedException, UserTransactionException, TimeoutException, RemoteException, FaultException { return setWho(alert, null, AlertActionInformer.ALERT_UNPICKED, "Unpicked by " + who, notify); }

    private boolean setWho(Alert alert, String who, int op, String note, boolean notify) {
        sync();
        Alert a;
        synchronized (alerts) {
            a = alerts.get(alert.getEntity());
            if (a == null) return false;
            a.who = who;
            alert.who = who;
            annotate(a.entity, who == null ? alert.getWho() : who, note);
            save(a);
        }
        if (notify) changed(op, a);
        return true;
    }

    /** False for an alarm that is not kept (a null one too: what checkOutIfAvailable gives for an unknown entity). */
    public boolean updateNotes(Alert alert, String who, String notes, boolean notify) throws AccessDeniedException, UserTransactionException, TimeoutException, RemoteException, FaultException {
        if (alert == null) return false;
        sync();
        Alert a;
        synchronized (alerts) {
            a = alerts.get(alert.getEntity());
            if (a == null) return false;
            annotate(a.entity, who, notes);
        }
        if (notify) changed(AlertActionInformer.ALERT_ANNOTATED, a);
        return true;
    }

    private void annotate(String entity, String who, String notes) {
        Vector<AlertAnnotation> v = annotations.get(entity);
        if (v == null) annotations.put(entity, v = new Vector<AlertAnnotation>());
        AlertAnnotation a = new AlertAnnotation(who, notes, System.currentTimeMillis());
        v.add(a);
        HostDB.update("INSERT INTO ANNOTATION (ENTITY, MODTIME, NOTES, OWNERNAME, WHO) VALUES (?, ?, ?, ?, ?)", entity, Long.valueOf(a.getModTime()), notes, "NULL", who);
        HostDB.changed("AlertAPI", entity);
    }

    /** All alerts, for the host's own use. */
    public List<Alert> getAlerts() {
        sync();
        synchronized (alerts) { return new ArrayList<Alert>(alerts.values()); }
    }
}
