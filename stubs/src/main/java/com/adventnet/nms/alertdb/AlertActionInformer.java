/* Stand-in for com.adventnet.nms.alertdb.AlertActionInformer (management host framework): what AlertAPI tells an AlertListener (the operation code and the alert). */
package com.adventnet.nms.alertdb;

import java.util.Vector;

public class AlertActionInformer {
    public static final int ALERT_ADDED = 36;
    public static final int ALERT_CLEARED = 37;
    public static final int ALERT_DELETED = 38;
    public static final int ALERT_PICKED = 39;
    public static final int ALERT_UNPICKED = 40;
    public static final int ALERT_UPDATED = 41;
    public static final int ALERT_ANNOTATED = 42;

    private final int operation;
    private final Alert alert;

    public AlertActionInformer(int operation, Alert alert) {
        this.operation = operation;
        this.alert = alert;
    }

    public int getOperation() { return operation; }
    public Alert getAlert() { return alert; }
    /**
     * Always false in this stub, so getAlertList holds only the one alert, whereas the framework's
     * informer can report a batch of alerts.
     */
    public boolean isBatchUpdate() { return false; }
    public Vector getAlertList() {
        Vector<Alert> v = new Vector<Alert>();
        v.add(alert);
        return v;
    }
}
