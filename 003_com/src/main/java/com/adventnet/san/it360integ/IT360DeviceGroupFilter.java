/*
 * Narrows device queries to the devices of the selected customer or site. filterDevices reads the
 * current thread's filter from IT360CustSiteHandler and, when filtering is needed, adds a
 * criterion on the device-name column of the first recognized table. That criterion is combined
 * with any existing ones. The single instance is created lazily, and its props table is fixed at
 * construction.
 */
package com.adventnet.san.it360integ;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.deviceGroup.DeviceGroupFilterDefaultImpl;
import com.adventnet.san.deviceGroup.IT360DeviceFilterObject;

import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class IT360DeviceGroupFilter extends DeviceGroupFilterDefaultImpl {

    /**
     * Maps each recognized table to its device-name column: NAME for SanManagedObject and
     * ManagedObject, and SOURCE for Alert.
     */
    private Properties props = new Properties();

    private static IT360DeviceGroupFilter instance = null;

    private static final String SANMOTABLE = "SanManagedObject";

    private static final String MOTABLE = "ManagedObject";

    private static final String NAME = "NAME";

    private static final String ALERTTABLE = "Alert";

    private static final String SOURCE = "SOURCE";

    private static Logger out = Logger.getLogger("[com.adventnet.san.it360integ.IT360DeviceGroupFilter]");

    private IT360DeviceGroupFilter() {
        props.setProperty(SANMOTABLE, NAME);
        props.setProperty(MOTABLE, NAME);
        props.setProperty(ALERTTABLE, SOURCE);
    }

    public static IT360DeviceGroupFilter getInstance() {
        if (instance == null) {
            instance = new IT360DeviceGroupFilter();
        }
        return instance;
    }

    /**
     * Edits and returns the same query object. The new criterion against getFilteredDeviceNames()
     * is placed first and ANDed with any existing criteria, while queries on no recognized table
     * pass through unchanged.
     */
    @Override
    public SelectQueryImpl filterDevices(SelectQueryImpl selectQuery) {
        if (selectQuery != null) {
            IT360DeviceFilterObject filterObj = IT360CustSiteHandler.getIT360FilterObject();
            if (filterObj.isFilteringNeeded()) {
                List tables = selectQuery.getTableList();
                Column filterCriteriaColumn = getColumn(tables);
                if (filterCriteriaColumn != null) {
                    Criteria cri = selectQuery.getCriteria();
                    Criteria cri1 = new Criteria(filterCriteriaColumn, (Object) filterObj.getFilteredDeviceNames(), 8);
                    if (cri != null) {
                        cri1 = cri1.and(cri);
                    }
                    selectQuery.setCriteria(cri1);
                }
            }
        }
        out.info("[FILTERING] SELECT QUERY PRINT AFTER FILTERING >>> " + selectQuery);
        return selectQuery;
    }

    private Column getColumn(List tables) {
        Column col = null;
        String key = getPropKeyToRefer(tables);
        if (key != null && this.props.containsKey(key)) {
            col = new Column(key, this.props.getProperty(key));
        }
        return col;
    }

    /**
     * Scans tables in query order and returns the first one matching any of the three names,
     * ignoring case, spelled as the constant. For example, [alert, ManagedObject] gives Alert, so
     * the filter goes on Alert.SOURCE.
     */
    private String getPropKeyToRefer(List tables) {
        if (tables != null) {
            for (int i = 0; i < tables.size(); ++i) {
                tables.get(i);
                Table table = (Table) tables.get(i);
                String tableName = table.getTableName();
                if (SANMOTABLE.equalsIgnoreCase(tableName)) {
                    return SANMOTABLE;
                }
                if (ALERTTABLE.equalsIgnoreCase(tableName)) {
                    return ALERTTABLE;
                }
                if (MOTABLE.equalsIgnoreCase(tableName)) {
                    return MOTABLE;
                }
            }
        }
        out.info("WARNING ::: getPropKeyToRefer method is returning null");
        return null;
    }
}
