/* Stand-in for com.adventnet.nms.eventdb.EventAPI (management host framework): adds events (Event table) after the event filters of conf/event.filters, hands each to AlertAPI, and runs the trap filters of conf/trap.filters on received traps. */
package com.adventnet.nms.eventdb;

import com.adventnet.nms.fault.FaultException;
import java.rmi.RemoteException;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.util.CommonModuleAPI;
import com.adventnet.nms.util.HostConf;
import com.adventnet.nms.util.HostDB;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EventAPI implements CommonModuleAPI {
    private static final Logger LOG = Logger.getLogger(EventAPI.class.getName());
    private static final int KEPT = 5000;

    private final List<Event> events = new ArrayList<Event>();
    private List<FilterClient> filters;
    private List<TrapFilter> trapFilters;
    private final java.util.Map<TrapFilter, String[]> trapOids = new java.util.HashMap<TrapFilter, String[]>();
    private int cleanEventInterval = 7;
    private int lastId;

    private synchronized List<FilterClient> filters() {
        if (filters == null) {
            filters = new ArrayList<FilterClient>();
            for (Object o : HostConf.instances("event.filters")) {
                if (o instanceof FilterClient) {
                    ((FilterClient) o).init();
                    filters.add((FilterClient) o);
                }
            }
        }
        return filters;
    }

    private synchronized List<TrapFilter> trapFilters() {
        if (trapFilters == null) {
            trapFilters = new ArrayList<TrapFilter>();
            for (String line : HostConf.names("trap.filters")) {
                String[] words = line.split("\\s+");
                Object o = HostConf.newInstance(words[0]);
                if (!(o instanceof TrapFilter)) continue;
                trapFilters.add((TrapFilter) o);
                trapOids.put((TrapFilter) o, java.util.Arrays.copyOfRange(words, 1, words.length));
            }
        }
        return trapFilters;
    }

    /** Adds the event: the event filters may drop or change it, then it is kept and its alert updated. True when kept. */
    public boolean addEvent(Event in) throws NmsStorageException, RemoteException, FaultException {
        Event event = (Event) in.clone();
        if (event.getTime() == 0) event.setTime(System.currentTimeMillis());
        for (FilterClient f : filters()) {
            event = f.filter(event);
            if (event == null) return false;
        }
        synchronized (events) {
            store(event);
            events.add(event);
            if (events.size() > KEPT) events.remove(0);
        }
        AlertAPI alerts = (AlertAPI) NmsUtil.getAPI("AlertAPI");
        if (alerts != null) alerts.processEvent(event);
        return true;
    }

    /** Runs the event filters' alert side (filter(Alert)); null when one drops it. */
    public Alert filterAlert(Alert alert) {
        for (FilterClient f : filters()) {
            if (alert == null) break;
            alert = f.filter(alert);
        }
        return alert;
    }

    /** Hands a received trap to the trap filters in order; an Event that one returns is added. */
    public void processTrap(SnmpPDU pdu) {
        Object o = pdu;
        for (TrapFilter f : trapFilters()) {
            if (!bound(f, (SnmpPDU) o)) continue;
            try {
                o = f.applyTrapFilter((SnmpPDU) o);
            } catch (RuntimeException e) {
                LOG.log(Level.WARNING, "trap filter " + f.getClass().getName() + " failed", e);
            }
            if (o == null) return;
            if (o instanceof Event) {
                try {
                    addEvent((Event) o);
                } catch (Exception e) {
                    LOG.log(Level.WARNING, "event of a trap not added", e);
                }
                return;
            }
            if (!(o instanceof SnmpPDU)) return;
        }
    }

    /** A filter that conf/trap.filters binds to enterprise OIDs gets only the traps whose enterprise (v1) or trap OID begins with one of them. */
    private boolean bound(TrapFilter f, SnmpPDU pdu) {
        String[] oids = trapOids.get(f);
        if (oids == null || oids.length == 0) return true;
        String e = pdu.getEnterprise() == null ? "" : pdu.getEnterprise() + ".";
        String t = pdu.getTrapOID() == null ? "" : pdu.getTrapOID() + ".";
        for (String p : oids) if (e.startsWith(p + ".") || t.startsWith(p + ".")) return true;
        return false;
    }

    /** Gives the event the next id and stores it; the Event table stays locked from reading its largest id to the insert, so that the web server's JVM and the server's never give one id twice. */
    private void store(Event event) {
        event.setId(0);
        try (java.sql.Connection c = HostDB.getConnection(); java.sql.Statement s = c.createStatement()) {
            c.setAutoCommit(false);
            s.execute("LOCK TABLE Event IN EXCLUSIVE MODE");
            try (java.sql.ResultSet rs = s.executeQuery("SELECT MAX(ID) FROM Event")) {
                lastId = Math.max(lastId, rs.next() ? rs.getInt(1) : 0);
            }
            event.setId(++lastId);
            try (java.sql.PreparedStatement ps = c.prepareStatement("INSERT INTO Event (ID, SOURCE, ENTITY, TEXT, CATEGORY, SEVERITY, TTIME, OWNERNAME) VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
                Object[] values = { Integer.valueOf(lastId), event.source, event.entity, event.text, event.category, Integer.valueOf(event.severity), Long.valueOf(event.time), "NULL" };
                for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
                ps.executeUpdate();
            }
            c.commit();
        } catch (java.sql.SQLException e) {
            if (event.id == 0) event.setId(++lastId);
            LOG.log(Level.FINE, "event not stored", e);
        }
    }

    /** The kept events whose source, entity, category and text equal those set in match (unset ones match any). */
    public Vector getEvents(Event match) {
        Vector<Event> v = new Vector<Event>();
        synchronized (events) {
            for (Event e : events) {
                if (match.source != null && !match.source.equals(e.source)) continue;
                if (match.entity != null && !match.entity.equals(e.entity)) continue;
                if (match.category != null && !match.category.equals(e.category)) continue;
                if (match.text != null && !match.text.equals(e.text)) continue;
                v.add((Event) e.clone());
            }
        }
        return v;
    }

    /** Days that events are kept. */
    public int getCleanEventInterval() { return cleanEventInterval; }
    public void setCleanEventInterval(int days) { cleanEventInterval = days; }
}
