/* Stand-in for com.adventnet.nms.topodb.TopoNotificationEvent (management host framework): tells a topology listener what changed ("Added", "Modified", "Status Update", "Deleted"). */
package com.adventnet.nms.topodb;

public class TopoNotificationEvent {
    private final String updateType;
    private final ManagedObject oldObject;
    private final ManagedObject newObject;

    public TopoNotificationEvent(String updateType, ManagedObject oldObject, ManagedObject newObject) {
        this.updateType = updateType;
        this.oldObject = oldObject;
        this.newObject = newObject;
    }

    public String getUpdateType() { return updateType; }
    public ManagedObject getOldManagedObject() { return oldObject; }
    public ManagedObject getNewManagedObject() { return newObject; }
}
