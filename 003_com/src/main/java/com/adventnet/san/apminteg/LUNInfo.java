/*
 * Holds the descriptive and status strings for one LUN as plain get/set pairs with no validation,
 * and renders them in toString for logging. Every field stays null until its setter is called.
 * NetAppSDKIntegrationHelper fills one instance per LUN row.
 */
package com.adventnet.san.apminteg;

public class LUNInfo {

   private String name;
   private String dispName;
   private String wwn;
   /**
    * Availability as a string; the NetApp helper stores "1" or "0" here.
    */
   private String availabilityStatus;
   /**
    * The NetApp helper stores "5" here when the LUN is online with no alert text, else "1".
    */
   private String healthStatus;
   private String link;
   private String reportLink;
   /**
    * The NetApp helper fills this from the LUN serial number, not from the WWN.
    */
   private String uid;
   private String alarmMsg;

   public void setName(String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }

   public void setDisplayName(String dispName) {
      this.dispName = dispName;
   }

   public String getDisplayName() {
       return dispName;
   }
    
   public void setWWN(String wwn) {
      this.wwn = wwn;
   }

   public String getWWN() {
      return wwn;
   }
   
   public void setAvailStatus(String availabilityStatus){
       this.availabilityStatus = availabilityStatus;
   }
    
   public String getAvailStatus(){
       return availabilityStatus;
   }
    
   public void setHealthStatus(String healthStatus) {
      this.healthStatus = healthStatus;
   }

   public String getHealthStatus() {
      return healthStatus;
   }

   public String getAlertMessage() { 
       return alarmMsg;
   }
   
   public void setAlertMessage(String alarmMsg) { 
       this.alarmMsg = alarmMsg;
   }
   
   public void setLink(String link) {
      this.link = link;
   }

   public String getLink() {
       return link;
   }
    
   public void setReportLink(String reportLink) {
      this.reportLink = reportLink;
   }

   public String getReportLink() {
       return reportLink;
   }
   
   public void setUID(String uid) {
       this.uid=uid;
   }
   
   public String getUID(){
       return uid;
   }
    
   public String toString() {
      // Starts from Object's class-name-and-hash text, and fields still unset print as "null". The
      // UID is left out of the output.
      StringBuilder sb = new StringBuilder(super.toString());
      sb.append(" Name: ").append(name);
      sb.append(" Displayname: ").append(dispName);
      sb.append(" WWN: ").append(wwn);
      sb.append(" HealthStatus: ").append(healthStatus);
      sb.append(" AvailablilityStatus: ").append(availabilityStatus);
      sb.append(" Link: ").append(link);
      sb.append(" ReportLink: ").append(reportLink);
      sb.append(" AlarmMessage: ").append(alarmMsg);
      return sb.toString();
   }
   
}
