/*
 * Runs an on-demand poll for a device given its IP address. It resolves the root managed object
 * name from topology user properties and fetches every polled data registered for that agent. The
 * whole set goes to each protocol provider class that Polling.conf names for the protocols those
 * polls use. When a model id is given, it also creates that model's configured status poller and
 * runs it against the managed object. Failures inside the lookups and provider calls are printed
 * rather than thrown.
 */
package com.adventnet.san.utils.statistics;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.poll.NmsPollException;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.integration.helper.ManagedObjectHelper;
import com.adventnet.san.integration.helper.ManagedObjectHelperImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

public class PollManagerHelperImpl implements PollManagerHelper {

	private static Logger out = Logger.getLogger(PollManagerHelperImpl.class
			.getName());

	@Override
	public void pollData(String ipAddress, String modelId) {
		out.info("PollManagerHelperImpl.pollData] IpAddress :" + ipAddress
				+ " || Model Id :" + modelId);
		// get the mo Name
		String moName = getMoNameByIpAddress(ipAddress);
		// May be empty, in which case callPollProvider does nothing.
		Vector pollDatas = getAllPollDatas(moName);
		Set<String> providerNames = getAllProtocols(pollDatas);
		callPollProvider(providerNames, pollDatas);
		// Status polling is skipped for a null or blank model id.
		if ((modelId != null) && (modelId.trim().length() > 0)) {
			callStatusPoller(moName, modelId);
		}
	}

	/**
	 * Parses Polling.conf line by line, mapping the attribute name after "<PROTOCOL " to its value
	 * stripped of quotes, slashes and >. For example, <PROTOCOL snmp="a.b.Provider"/> gives snmp
	 * to a.b.Provider. The second space-separated token is taken as the attribute, so the tag is
	 * expected at the very start of the line. Any error, including a missing file, is printed, and
	 * the map built so far is returned.
	 */
	private Map<String, String> getAllProtocol() {
		Map<String, String> providerMap = new HashMap<String, String>();
		FileReader reader = null;
		BufferedReader bufferedReader = null;
		try {
			String filename = PureUtils.rootDir
					+ "conf/Polling.conf";
			File f = new File(filename);
			reader = new FileReader(f);
			bufferedReader = new BufferedReader(reader);
			String currLine = "";
			while ((currLine = bufferedReader.readLine()) != null) {
				if (currLine.indexOf("<PROTOCOL ") != -1) {
					String[] protocolArr = currLine.split(" ");
					String[] providerArr = protocolArr[1].split("=");
					providerMap.put(providerArr[0], providerArr[1].replace("\"",
							"").replace("/", "").replace(">", ""));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
				if (bufferedReader != null) {
					bufferedReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return providerMap;
	}

	/**
	 * For each protocol name used by the polls, looks up its provider class, creates it by
	 * reflection and passes it the full poll list, not just the polls of that protocol. Names with
	 * a missing or blank class are skipped, and a failing provider is printed while the next one
	 * still runs.
	 */
	private void callPollProvider(Set<String> providerNames,
			Vector pollDatas) {
		Map<String, String> protocolsMaps = getAllProtocol();
		out
				.info("PollManagerHelperImpl.callPollProvider] Provider Names:"
						+ providerNames);
		if ((providerNames.size() > 0) && (pollDatas.size() > 0)) {
			try {
				for (String protocolProviderClass : providerNames) {
					String protocolClass = protocolsMaps
							.get(protocolProviderClass);
					out
							.info("PollManagerHelperImpl.callPollProvider] Provider Class Nmae :"
									+ protocolClass);
					if ((protocolClass != null)
							&& (protocolClass.trim().length() > 0)) {
						try {
							ProtocolProvider protocolProvider = (ProtocolProvider) Class.forName(
									protocolsMaps.get(protocolProviderClass))
									.newInstance();
							protocolProvider.collectData(pollDatas);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Loads the PolledData for each poll key registered for the agent, in key order. A poll
	 * service error stops the loop and returns what was loaded so far.
	 */
	private Vector getAllPollDatas(String moName) {
		out
				.info("PollManagerHelperImpl.getAllPollDatas] getting all the polled data for :"
						+ moName);
		Vector pollDatas = new Vector();
		try {
			PollAPI pollAPI = (PollAPI) NmsUtil.getAPI("PollAPI");
			PolledData pdata;
			Vector pollKeys = pollAPI.getPollsForAgent(moName);
			out.info("PollManagerHelperImpl.pollData] Poll Key Size :"
					+ (pollKeys != null ? pollKeys.size() : 0));
			if ((pollKeys != null) && (pollKeys.size() > 0)) {
				for (int i = 0; i < pollKeys.size(); i++) {
					pdata = pollAPI.getPolledData((String) pollKeys.get(i));
					pollDatas.add(pdata);
					out.info("PollManagerHelperImpl.pollData] Poll Name :"
							+ pdata.getName());
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (UserTransactionException e) {
			e.printStackTrace();
		} catch (NmsPollException e) {
			e.printStackTrace();
		}
		return pollDatas;
	}

	/**
	 * Collects the distinct protocol names of the polls; null input yields an empty set.
	 */
	private Set<String> getAllProtocols(Vector pollDatas) {
		Set<String> providerName = new HashSet<String>();
		if (pollDatas != null) {
			for (int i = 0; i < pollDatas.size(); i++) {
				PolledData polledData = (PolledData) pollDatas.get(i);
				providerName.add(polledData.getProtocol());
			}
		}
		out.info("PollManagerHelperImpl.getAllProtocols] Provider Names Returned :"
						+ providerName);
		return providerName;
	}

	/**
	 * Reads the statusPoller class name from the model's status poll info, creates it by
	 * reflection and runs its test on the managed object with the topology service. Nothing
	 * happens when either argument is null, and any error is printed.
	 */
	private void callStatusPoller(String moName, String modelId) {
		out.info("PollManagerHelperImpl.callStatusPoller] MoName :" + moName
				+ " || model id :" + modelId);
		if ((moName != null) && (modelId != null)) {
			try {
				out.info("PollManagerHelperImpl.callStatusPoller()]"
						+ SANSeedAPI.getStatusPollInfo(modelId));
				String statusPoller = SANSeedAPI.getStatusPollInfo(modelId)
						.getProperty("statusPoller");
				TopoAPI topoAPI = (TopoAPI) NmsUtil.getAPI("TopoAPI");
				ManagedObject managedObject = topoAPI.getByName(moName);
				UserTester statusPollerIns = (UserTester) Class.forName(statusPoller).newInstance();
				statusPollerIns.test(managedObject, topoAPI);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Finds the first TOPOUSERPROPS row whose ipAddress property equals the given address, then
	 * passes its NAME to the helper to get the root device name. With no match or a query error,
	 * the helper receives null.
	 */
	private String getMoNameByIpAddress(String ipAddress) {
		out
				.info("PollManagerHelperImpl.getMoNameByIpAddress] IP Address :"
						+ ipAddress);
		String moName = null;
		String childName = null;
		try {
			String tableName = "TOPOUSERPROPS";
			SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
			selectQuery.addSelectColumn(new Column(tableName, "NAME"));
			// 0 is the equality comparator
			Criteria criteria = new Criteria(new Column(tableName, "PROPNAME"),
					"ipAddress", 0);
			criteria = criteria.and(new Criteria(new Column(tableName,
					"PROPVAL"), ipAddress, 0));
			selectQuery.setCriteria(criteria);
			RelationalAPI relApi = RelationalAPI.getInstance();
			Connection conn = relApi.getConnection();
			DataSet ds = null;
			try {
				ds = relApi.executeQuery(selectQuery, conn);
				if (ds.next()) {
					childName = (String) ds.getValue("NAME");
				}
			} finally {
				// The data set is closed before the connection, and the connection is closed even
				// if closing the data set fails.
				try {
					if (ds != null) {
						ds.close();
					}
				} finally {
					conn.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		out
				.info("PollManagerHelperImpl.getMoNameByIpAddress] Child Name :"
						+ childName);
		ManagedObjectHelper moHelper = new ManagedObjectHelperImpl();
		moName = moHelper.getRootDeviceName(childName);
		out
				.info("PollManagerHelperImpl.getMoNameByIpAddress]root Mo Name :"
						+ moName);
		return moName;
	}
}
