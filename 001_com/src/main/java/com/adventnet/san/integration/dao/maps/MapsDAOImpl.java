/*
 * Reads map data through RelationalAPI select queries, each run on a connection from
 * ConnectionPool, and returns it as string maps keyed by fixed names. Map image settings come from
 * SanMapDB and link rows from SanMapLinks. Each link end is then resolved by helper lookups into a
 * display label and a WWN, going from managed-object name to device id to the FcInfo WWN.
 * getPortDetails runs that chain in reverse, joining FcInfo back to ManagedObject to describe a
 * port from its WWN. Public methods catch failures and return what they have gathered, so callers
 * see empty or placeholder values rather than exceptions.
 */
package com.adventnet.san.integration.dao.maps;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class MapsDAOImpl implements MapsDAO{

	private Logger out = Logger.getLogger(MapsDAOImpl.class.getName());
	
	@Override
	public Map<String, String> getMapImageById(String id) {
		
		out.info("MapsDAOImpl.getMapImageById] Id :" + id);
		// Keys are mapname (from IMAGE_PATH), mapheight and mapwidth; the map stays empty when no
		// row is selected for id or the query fails.
		Map<String, String> mapsProperties = new HashMap<String, String>();
		DataSet ds = null;
		try {
			final SelectQuery selectQuery = new SelectQueryImpl(new Table("SanMapDB"));
			selectQuery.addSelectColumn(new Column("SanMapDB", "IMAGE_PATH"));
			selectQuery.addSelectColumn(new Column("SanMapDB", "HEIGHT"));
			selectQuery.addSelectColumn(new Column("SanMapDB", "WIDTH"));
			final Criteria criteria = new Criteria(new Column("SanMapDB", "MAP_ID"), id, 0);
			selectQuery.setCriteria(criteria);


			final RelationalAPI relApi = RelationalAPI.getInstance();
			final ConnectionPool connPool = ConnectionPool.getInstance();
			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			// Each row read overwrites the same three keys, so with several rows for one MAP_ID
			// the last row read wins.
			while (ds.next()) {

				mapsProperties.put("mapname", ds.getValue(1).toString());
				// HEIGHT and WIDTH are cast to Integer; a value of another type throws here and is
				// caught below, leaving mapname already set but no size keys.
				Integer intHeight = (Integer) ds.getValue(2);
				Integer intWidth = (Integer) ds.getValue(3);

				mapsProperties.put("mapheight", intHeight.intValue() + "");
				mapsProperties.put("mapwidth", intWidth.intValue() + "");
			}

		} catch (final Exception classNotFoundException) {
			// Logger.throwing records at FINER level, so under the default INFO level this failure
			// leaves no trace in the log and the caller just gets a partial or empty map.
			out.throwing("MapsAction", "retrieveMapImage", classNotFoundException);
		} finally {
			try {
				if (ds != null) {
					ds.close();
				}
			} catch (SQLException e) {
				out.warning("MapsDAOImpl.getMapImageById] Exception while closing the dataset");
				e.printStackTrace();
			}
		}
		return mapsProperties;
	}

	@Override
	public List<Map<String, String>> retrieveMapLinks(String id) {
		// One map per link with keys linkSrc, srcWWN, linkDest and destWWN, in the order the query
		// returns the SanMapLinks rows.
		List<Map<String, String>> linkList= new ArrayList<Map<String, String>>();
		DataSet ds = null;
		try {
			final SelectQuery selectQuery = new SelectQueryImpl(new Table("SanMapLinks"));
			selectQuery.addSelectColumn(new Column("SanMapLinks", "LINK_ID"));
			selectQuery.addSelectColumn(new Column("SanMapLinks","LINK_SRC_PORT"));
			selectQuery.addSelectColumn(new Column("SanMapLinks", "LINK_DEST_PORT"));
			final Criteria criteria = new Criteria(new Column("SanMapLinks", "MAP_ID"), id, 0);
			selectQuery.setCriteria(criteria);
			final RelationalAPI relApi = RelationalAPI.getInstance();
			final ConnectionPool connPool = ConnectionPool.getInstance();
			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			while (ds.next()) {
				// Source and destination hold the managed-object names of the link's two ports.
				String linkSrc = ds.getValue(2).toString();
				String linkDest = ds.getValue(3).toString();
				
				// The raw names are kept for the WWN lookups below, because linkSrc and linkDest
				// may be replaced by display labels.
				String srcPort = linkSrc;
				String destPort = linkDest;
				String srcWWN = "UnKnown";
				String destWWN = "UnKnown";

				// A stored text value of "null", in any letter case, is shown as UnKnown; any
				// other name has its type looked up and only an FCSwitchPort is swapped for its
				// display name, so other device types keep the raw name.
				if (linkSrc != null && linkSrc.equalsIgnoreCase("null"))
					linkSrc = "UnKnown";
				else {
					String linkSrcType = getDeviceType(linkSrc);
					if (linkSrcType.equals("FCSwitchPort")) {
						linkSrc = getDisplayName(linkSrc);
					}
				}

				if (linkDest != null && linkDest.equalsIgnoreCase("null"))
					linkDest = "UnKnown";
				else {
					String linkDestType = getDeviceType(linkDest);
					if (linkDestType.equals("FCSwitchPort")) {
						linkDest = getDisplayName(linkDest);
					}
				}
				
				// WWNs are resolved from the raw names even when the label became UnKnown; for
				// example, a source stored as "null" still goes through the device-id lookup.
				srcWWN = getSrcOrDestWWN(srcPort);
				destWWN = getSrcOrDestWWN(destPort);
				
				Map<String, String> linkMap = new HashMap<String, String>();
				linkMap.put("linkSrc", linkSrc);
				linkMap.put("srcWWN", srcWWN);
				linkMap.put("linkDest", linkDest);
				linkMap.put("destWWN", destWWN);
				linkList.add(linkMap);
				
			}
		} catch (Exception e) {
			// Any failure, including one thrown from getDeviceType, stops the loop, so the list
			// holds only the links built before it.
			e.printStackTrace();
			out.warning("MapsDAOImpl.retrieveMapLinks] Exception while retrieveing the map link details");
		} finally{
			try {
				if (ds != null) {
					ds.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
				out.warning("MapsDAOImpl.retrieveMapLinks] Exception while Closing the data set");
			}
		}
		return linkList;
	}
	/**
	 * Returns the TYPE of the first ManagedObject row selected by NAME with source, or UnKnown
	 * when no row comes back; query errors are passed on to the caller.
	 */
	private String getDeviceType(String source) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
		Criteria criteria = new Criteria(new Column("ManagedObject", "NAME"), source, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
		final RelationalAPI relApi = RelationalAPI.getInstance();
		final ConnectionPool connPool = ConnectionPool.getInstance();
		ds = relApi.executeQuery(selectQuery, connPool.getConnection());
		String devType = "UnKnown";
		try {
			if (ds.next()) {
				devType = (String) ds.getValue(1);
			}
		} catch (Exception ex) {
			throw ex;
		} finally {
			ds.close();
		}
		return devType;
	}

	/**
	 * Delegates to SANUtil.getDisplayName and returns Not Available if that call throws, so a
	 * lookup failure does not end the link loop.
	 */
	private String getDisplayName(String name) {
		String displayname = "Not Available";
		try {
			displayname = SANUtil.getDisplayName(name);
		} catch (Exception e) {
			out.warning("[ SanClientUtil - getDisplayName ] Exception while fetching Display Name for MO Name = " + name);
		}
		return displayname;
	}
	
	/**
	 * Turns a managed-object name into a WWN in two steps: SANDBUtil gives the device id,
	 * concatenated to text, and getNodeWWN reads its WWN. UnKnown is returned when either step
	 * throws.
	 */
	private String getSrcOrDestWWN(String linkSrcDest){
		String srcdestWWN = "UnKnown";
		try {
			String srcdestId = SANDBUtil.getDeviceIdFromMOName(linkSrcDest) + "";
			if (srcdestId != null) {
				srcdestWWN = getNodeWWN(srcdestId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return srcdestWWN;
	}
	
	/**
	 * Returns the WWN of the first FcInfo row for deviceId, or Not Available when no row comes
	 * back or the query fails.
	 */
	private String getNodeWWN(String deviceId) {
		String nodeWWN = "Not Available";
		final SelectQuery selectQuery = new SelectQueryImpl(new Table("FcInfo"));
		selectQuery.addSelectColumn(new Column("FcInfo", "WWN"));
		final Criteria criteria = new Criteria(new Column("FcInfo", "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
		final RelationalAPI relApi = RelationalAPI.getInstance();
		final ConnectionPool connPool = ConnectionPool.getInstance();
		try {
			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			if (ds.next()) {
				nodeWWN = ds.getValue(1).toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			out.warning("MapsDAOImpl.getNodeWWN] Exception while retrieveing the node wwn");
		} finally{
			try {
				ds.close();
			} catch (SQLException e) {
				out.warning("MapsDAOImpl.getNodeWWN] Exception while closing the dataset");
				e.printStackTrace();
			}
		}
		return nodeWWN;
	}

	@Override
	public Map<String, String> getPortDetails(String wwn) {
		// Holds NAME, TYPE, STATUS and DEVICE_ID of the first row found; stays empty when no row
		// is found or the inner query fails.
		Map<String,String> wwnProp = new HashMap<String, String>();
		try{
			SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
			selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
			selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
			selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
			selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
			// ManagedObject joins SanManagedObject on NAME, and that joins FcInfo on DEVICE_ID,
			// linking a port's WWN to its managed-object fields.
			final Join join = new Join("ManagedObject", "SanManagedObject", new String[]{"NAME"}, new String[]{"NAME"}, 2);
	        selectQuery.addJoin(join);
	        final Join join1 = new Join("SanManagedObject", "FcInfo", new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"}, 2);
	        selectQuery.addJoin(join1);
	        // Concatenating with an empty string turns a null wwn into the text "null" for the
	        // criterion.
	        Criteria criteria = new Criteria(new Column("FcInfo","WWN"),wwn+"", 0);
			selectQuery.setCriteria(criteria);
			
			DataSet ds =null;
			final RelationalAPI relApi = RelationalAPI.getInstance();
			final ConnectionPool connPool = ConnectionPool.getInstance();
			try{
				ds = relApi.executeQuery(selectQuery, connPool.getConnection());
				if(ds.next()){
					wwnProp.put("NAME", ds.getString(1));
					wwnProp.put("TYPE", ds.getString(2));
					wwnProp.put("STATUS", ds.getString(3));
					wwnProp.put("DEVICE_ID", ds.getString(4));
				}
			}catch (Exception e) {
				// A failed query is only logged here, so the caller gets an empty map rather than
				// the placeholders.
				out.warning("MapsDAOImpl.getPortDetails] Exception while retrieving the port details : message :"+e.getMessage());
				e.printStackTrace();
			}finally{
				ds.close();
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			out.warning("MapsDAOImpl.getPortDetails] Exception while retrieving the port details : message :"+e.getMessage());
			// Reached when something outside the inner handler throws, such as building the query
			// or closing the data set; placeholder values then fill all four keys.
			wwnProp.put("NAME", "UNKNOWN");
			wwnProp.put("TYPE", "UNKNOWN");
			wwnProp.put("STATUS", "-1");
			wwnProp.put("DEVICE_ID", "1");
		}
		return wwnProp;
	}
}
