/*
 * Reads the PolledData table through RelationalAPI select queries on pooled connections and
 * returns plain string lists. The calls narrow step by step: all distinct policy names, then the
 * distinct polled-data names under one policy, then the name, agent and OID of rows for a policy
 * and an optional set of names. Each method logs failures and returns the rows collected so far,
 * so an empty list can mean either no data or an error.
 */
package com.adventnet.san.integration.dao.poller;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class PollerServiceDaoImpl implements PollerServiceDao {

	private static Logger out = Logger.getLogger(PollerServiceDaoImpl.class.getName());

	@Override
	public List<String> getAllPolicyObject() {

		// Distinct POLICYNAME values in the order the query returns them; empty when the table has
		// none or the query fails.
		List<String> policyObjects = new ArrayList<String>();

		final SelectQuery selectQuery = new SelectQueryImpl(new Table("PolledData"));
		selectQuery.addSelectColumn(new Column("PolledData", "POLICYNAME").distinct());
		final RelationalAPI relApi = RelationalAPI.getInstance();
		final ConnectionPool connPool = ConnectionPool.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(selectQuery, connPool.getConnection());
			while (ds.next()) {
				// A null POLICYNAME would throw on toString and end the loop, keeping only the
				// names read before it.
				String policyName = ds.getValue(1).toString();
				policyObjects.add(policyName);
			}
		} catch (Exception e) {
			out.warning("[ PollerServiceDaoImpl - getAllPolicyObject ] Exception while trying to retrieve the available polling objects");
			e.printStackTrace();
		} finally {
			try {
				if (ds != null) {
					ds.close();
				}
			} catch (Exception e) {
				out.warning("[ PollerServiceDaoImpl - getAllPolicyObject ] Exception while trying to close the dataset");
				e.printStackTrace();
			}
		}
		return policyObjects;
	}

	@Override
	public List<String> getPolledDataForPO(String policyName) {

		out.info("PollerServiceDaoImpl.getPolledDataForPO] Policy Name :" + policyName);
		// Distinct NAME values of PolledData rows filtered by POLICYNAME with policyName; empty
		// when none are found or on failure.
		List<String> pdList = new ArrayList<String>();

		final SelectQuery selectQuery = new SelectQueryImpl(new Table("PolledData"));
		selectQuery.addSelectColumn(new Column("PolledData", "NAME").distinct());
		final Criteria criteria = new Criteria(new Column("PolledData", "POLICYNAME"), policyName, 0);
		selectQuery.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		final ConnectionPool connPool = ConnectionPool.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(selectQuery, connPool.getConnection());
			while (ds.next()) {
				String pdName = ds.getValue(1).toString();
				pdList.add(pdName);
			}
		} catch (Exception e) {
			out.warning("[ ThresholdModuleAction - getAllPolledData ] Exception while trying to retrieve the polledData for the given policy name");
			e.printStackTrace();
		} finally {
			try {
				if (ds != null) {
					ds.close();
				}
			} catch (Exception e) {
				out.warning("[ ThresholdModuleAction - getAllPolledData ] Exception while trying to close the dataset");
				e.printStackTrace();
			}
		}
		return pdList;
	}

	@Override
	public List<String> getPdKeys(String policyName, List<String> pollNames) {

		out.info("PollerServiceDaoImpl.getPdKeys] Policy Name :" + policyName + " || Poll Names :" + pollNames);
		/**
		 * NAME AGENT OID
		 */
		List<String> pdList = new ArrayList<String>();
		// Each entry is NAME, trimmed AGENT and OID joined by tabs; for example, a row with name
		// N, agent " A " and OID O gives N, tab, A, tab, O.
		final SelectQuery selectQuery = new SelectQueryImpl(new Table("PolledData"));
		selectQuery.addSelectColumn(new Column("PolledData", "NAME"));
		selectQuery.addSelectColumn(new Column("PolledData", "AGENT"));
		selectQuery.addSelectColumn(new Column("PolledData", "OID"));
		final Criteria criteria = new Criteria(new Column("PolledData", "POLICYNAME"), policyName, 0);

		// With names given, the filter is the policy criterion AND an OR of one NAME criterion per
		// name. The OR is seeded with the first name and the loop adds every name again, so for
		// [A, B] it holds A, A, B, which selects the same rows as A, B. A null or empty list
		// filters by policy only.
		if (pollNames != null && pollNames.size() > 0) {

			Criteria criteria1 = new Criteria(new Column("PolledData", "NAME"), pollNames.get(0), 0);
			for (String pollName : pollNames) {
				out.info("[PollerServiceDaoImpl.getPdKeys] Poll Names :" + pollName);
				criteria1 = criteria1.or(new Criteria(new Column("PolledData", "NAME"), pollName, 0));
			}
			selectQuery.setCriteria(criteria.and(criteria1));
		} else {
			selectQuery.setCriteria(criteria);
		}

		final RelationalAPI relApi = RelationalAPI.getInstance();
		final ConnectionPool connPool = ConnectionPool.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(selectQuery, connPool.getConnection());
			while (ds.next()) {
				String pdName = ds.getValue(1).toString();
				// Agent is trimmed so the tab-separated key carries no surrounding spaces; name
				// and OID are used as stored.
				String pdAgent = ds.getValue(2).toString().trim();
				String pdOID = ds.getValue(3).toString();
				pdList.add(pdName + "\t" + pdAgent + "\t" + pdOID);
			}
		} catch (Exception e) {
			// Unlike the other methods, this failure is logged without a stack trace, and pdList
			// keeps any rows read before it.
			out.warning("[ PollerServiceDaoImpl.getPdKeys ] Exception while trying to retrieve the polled data for the given criteria");
		} finally {
			try {
				if (ds != null) {
					ds.close();
				}
			} catch (Exception e) {
				out.warning("[ PollerServiceDaoImpl.getPdKeys ] Exception while trying to close the dataset");
				e.printStackTrace();
			}
		}
		return pdList;
	}
}
