/* Stand-in for com.adventnet.nms.alertdb.AlertAnnotation (management host framework): a note or history line of an alert. */
package com.adventnet.nms.alertdb;

import java.io.Serializable;

public class AlertAnnotation implements Serializable {
    private final String who;
    private final String notes;
    private final long modTime;

    public AlertAnnotation(String who, String notes, long modTime) {
        this.who = who;
        this.notes = notes;
        this.modTime = modTime;
    }

    public String getWho() { return who; }
    public String getNotes() { return notes; }
    public long getModTime() { return modTime; }
}
