/*
 * Counts managed devices in the database and compares the counts with the limit read from the
 * license's Topo module. A single instance is built on the first getInstance call, and its
 * constructor parses the license once, storing both limits in static fields where -1 means no
 * limit is enforced. canAddMoreDisk compares the disk count against licensedDiskCount, and
 * checkLicense compares the HBA-type count against licSanMO. A query result of -1 also lets either
 * check pass. The IT360 flag, read from the same module, is returned by isIT360Enabled.
 */
package com.adventnet.san.license;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.tools.prevalent.Wield;

import java.sql.Connection;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The following class checks if the number of devices currently added 
 * exceeds the number permitted by the license.
 */
public class SANLicenseChecker {

    static Logger out = Logger.getLogger("com.adventnet.san.discovery");

    /**
     * Device limit taken from NumberOfDevices. It stays -1 when that value is missing, "unlimited"
     * or not a number, and checkLicense treats -1 as no limit.
     */
    private static int licSanMO = -1;

    /**
     * Parsed from the same NumberOfDevices string as licSanMO, so after a successful parse both
     * limits hold the same number.
     */
    private static int licensedDiskCount = -1;

    private static SANLicenseChecker checker = null;

    private boolean licenseParseError = false;

    private boolean isIT360 = false;
    
    private SANLicenseChecker() {
        parseLicense();
    }

    /**
     * Synchronized so that concurrent first calls create and parse only one instance.
     */
    public static synchronized SANLicenseChecker getInstance() {
        if (checker == null) {
            checker = new SANLicenseChecker();
        }

        return checker;
    }
    public boolean isIT360Enabled() {
        return isIT360;
    }

    /**
     * This method will determine if the license file has any parsing error. 
     * In case of parsing error, the assumption made is that license is 
     * present under 'unlimited' category 
     */
    public boolean getLicenseParseError() {
        return licenseParseError;
    }

    /**
     * This method can be used by external classes of this package to check
     * against the maximum permitted disk
     * @throws Exception
     */
    public boolean canAddMoreDisk() throws Exception {

        int addedDiskCount = getCountOfAddedDisks();

        // Example: with NumberOfDevices 50, a count of 49 disks returns true and a count of 50
        // returns false. A count of -1, from an empty result or a read error, returns true.
        if ((licensedDiskCount == -1) || (addedDiskCount == -1)) {
            return true;
        }

        if (addedDiskCount < licensedDiskCount) {
            return true;
        }

        return false;
    }

    public boolean checkLicense() throws Exception {

        // Applies the same rule as canAddMoreDisk, but with the HBA count from getCurrSanMO and
        // the device limit licSanMO.
        int currSanMO = getCurrSanMO();

        if ((licSanMO == -1) || (currSanMO == -1)) {
            return true;
        }

        if (currSanMO < licSanMO) {
            return true;
        }

        return false;
    }

    /**
     * This method calculate the number of disks added
     * @throws Exception
     */
    private int getCountOfAddedDisks() throws Exception {
        // Stays -1 if the query returns no row or reading fails, and callers treat -1 as
        // permitting the addition.
        int numberOfDisks = -1;
        // Counts SanManagedObject names joined by NAME to ManagedObject rows whose TYPE is DISK.
        // The count query yields a single row, so the loop keeps that one value.
        SelectQuery selectQuery = new SelectQueryImpl(new Table("SanManagedObject"));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME").count());

        Join join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[] { "NAME" },
              new String[] { "NAME" }, 2);
        selectQuery.addJoin(join);

        Criteria criteria = new Criteria(new Column("ManagedObject", "TYPE"), "DISK", 1);
        selectQuery.setCriteria(criteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
        // An exception from executeQuery propagates to the caller; only errors while reading the
        // row are logged here.
        DataSet ds = relApi.executeQuery(selectQuery, relApi.getConnection());
        try {
            while (ds.next()) {
                numberOfDisks = ((Integer) ds.getValue(1)).intValue();
            }
        } catch (Exception e) {
            out.warning("[ SANLicenseChecker - getCountOfAddedDisks ] Exception while fetching the count of number of disks added. Message = "
                  + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                // The data set is closed in finally whether or not reading failed, and an error on
                // close is only logged.
                ds.close();
            } catch (Exception e) {
                out.warning("[ SANLicenseChecker - getCountOfAddedDisks ] Exception while closing the Dataset. Message = "
                      + e.getMessage());
                e.printStackTrace();
            }
        }
        return numberOfDisks;
    }

    private int getCurrSanMO() throws Exception {

        out.fine("Getting Current SAN MO Count:: Started");
        SelectQuery selectQuery = new SelectQueryImpl(new Table("SanManagedObject"));
        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME").count());

        Join join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[] { "NAME" },
              new String[] { "NAME" }, 2);
        selectQuery.addJoin(join);

        Criteria criteria = new Criteria(new Column("ManagedObject", "TYPE"), "HBA", 1);
        selectQuery.setCriteria(criteria);
        criteria = new Criteria(new Column("ManagedObject", "PARENTKEY"), "NULL", 0);
        selectQuery.setCriteria(criteria);

        RelationalAPI relApi = RelationalAPI.getInstance();
        // Takes its connection from ConnectionPool, whereas getCountOfAddedDisks uses
        // RelationalAPI's own connection.
        ConnectionPool pool = ConnectionPool.getInstance();
        Connection conn = pool.getConnection();

        DataSet ds = relApi.executeQuery(selectQuery, conn);
        int currSanMO = -1;
        // Read errors are ignored without logging, leaving -1, so checkLicense then returns true.
        try {
            while (ds.next()) {
                currSanMO = ((Integer) ds.getValue(1)).intValue();
            }
        } catch (Exception e) {

        } finally {
            ds.close();
        }
        out.fine("Current MO count updated");
        return currSanMO;
    }

    public int getMaxAllowedDiskCount() {
        return licensedDiskCount;
    }

    public int getMaxAllowedDeviceCount() {
        return licSanMO;
    }

    /**
     * Public so that callers can re-read the license; the constructor calls it once. Any missing
     * piece sets licenseParseError, and an unlimited license is reported through the same flag.
     */
    public void parseLicense() {
        out.fine("Parsing of License file Started");
        Wield wield = null;
        wield = Wield.getInstance();
        if (wield == null) {
            out.fine("Wield Instance is NULL: Contact license-help@vendor.example");
            licenseParseError = true;
            return;
        }

        // Does not return here, so the module properties are still read and may still supply
        // limits.
        if (!wield.isModulePresent("Topo")) {
            out.fine("Topo Module not present in license file:  Contact license-help@vendor.example");
            licenseParseError = true;
        }

        Properties moduleProp = wield.getModuleProperties("Topo");
        if (moduleProp == null) {
            out.fine("Topo Module properties are NULL: Contact license-help@vendor.example");
            licenseParseError = true;
            return;
        }

        String licMO = moduleProp.getProperty("NumberOfDevices");
        if (licMO == null) {
            out.fine("No property called NumberOfDevices: Contact license-help@vendor.example");
            licenseParseError = true;
        }

        // Example: "50" sets both limits to 50. "Unlimited" in any case, null, or "abc" leave the
        // limits unchanged and set the error flag.
        if (licMO != null && !licMO.equalsIgnoreCase("unlimited")) {
           try {
            licSanMO = Integer.parseInt(licMO);
            licensedDiskCount = Integer.parseInt(licMO);
           }catch (Exception e) {
            licenseParseError = true;
           }
        } else {
            licenseParseError = true;
        }
        String isIT360String = moduleProp.getProperty("IT360");
        // The flag is set only for the exact string "true". "TRUE" or " true" leave it false,
        // because the comparison after the blank check neither trims nor ignores case.
        if(isIT360String !=null && !isIT360String.trim().equals(""))
        {
            if(isIT360String.equals("true"))
            {
                isIT360 = true;
            }
        } 
        
        out.fine("Parsing of license finished");
    }

}
