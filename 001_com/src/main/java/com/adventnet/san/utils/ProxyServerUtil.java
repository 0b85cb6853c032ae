/*
 * Stores and reads the application's proxy settings in two tables: one summary row of mode flags
 * and PAC URL in ProxySummary, and one row per protocol with host, port, credentials and bypass
 * list in ProxyDetail. Writes go through the DataAccess API and choose insert or update by first
 * checking whether a matching row exists. Reads go through raw SQL on NmsUtil.relapi. Passwords
 * pass through Coding.convertToNewBase on both write paths and Coding.convertFromBase on both read
 * paths, so these calls must stay paired. Most methods log failures and return a default instead
 * of throwing.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;
import com.adventnet.security.authorization.Coding;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class ProxyServerUtil {

	/**
	 * Shared by every method: entry traces are logged at fine level, and every caught failure is
	 * logged at warning level before its stack trace is printed.
	 */
	public static Logger out = Logger.getLogger(ProxyServerUtil.class.getName());

	/**
	 * Tells whether ProxySummary holds at least one row by selecting only PROXY_ID and testing for
	 * a first row. A null result, an empty table and any failure of the query all yield false, so
	 * in each of these cases addProxySummary takes its insert branch.
	 */
	public static boolean isProxySummaryExists() throws Exception {
		try {
			SelectQuery query = new SelectQueryImpl(new Table("ProxySummary"));
			query.addSelectColumn(new Column("ProxySummary", "PROXY_ID"));
			DataObject dataObject = DataAccess.get(query);
			if (dataObject == null) {
				return false;
			}
			Iterator iter = dataObject.getRows("ProxySummary");
			if (!iter.hasNext()) {
				return false;
			}
			out.info("[ ProxyServerUtil - isProxySummaryExists ] Proxy Summary already existis");
			return true;
		} catch (Exception e) {
			out.warning("[ ProxySummary - isProxySummaryExists ] Exception while trying to check whether already a Proxy Summary exists or not. Message = "
					+ e.getMessage());
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Works like isProxySummaryExists but only counts ProxyDetail rows whose PROTOCOL matches the
	 * argument. addProxyDetail relies on it to choose between insert and update, and a failed
	 * lookup reads as false.
	 */
	public static boolean isProxyDetailsExistsForProtocol(String protocol) throws Exception {
		try {
			Criteria criteria = new Criteria(new Column("ProxyDetail", "PROTOCOL"), protocol, 0, false);
			DataObject dataObject = DataAccess.get("ProxyDetail", criteria);
			if (dataObject == null) {
				return false;
			}
			Iterator iter = dataObject.getRows("ProxyDetail");
			if (!iter.hasNext()) {
				return false;
			}
			return true;
		} catch (Exception e) {
			out.warning("[ ProxySummary - isProxyDetailsExistsForProtocol ] Exception while trying to check whether already a row available for the given protocol. Message = "
					+ e.getMessage());
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Upserts the summary row: it inserts a fresh row when none exists, and otherwise rewrites the
	 * row whose id fetchProxySummaryId returns. Every failure, including one from the update, is
	 * logged here and not rethrown to the caller.
	 */
	public static void addProxySummary(boolean noProxy, boolean systemProxy, boolean autoDetectProxy, boolean httpProxy,
			boolean httpsProxy, boolean ftpProxy, boolean socksProxy, boolean proxyAutoConfig, String pacURL) throws Exception {
		out.fine("[ ProxyServerUtil - addProxySummary ] Inside addProxySummary");
		try {
			if (!isProxySummaryExists()) {
				out.fine("[ ProxySummary - addProxySummary ] Proxy Summary does not exist. Hence update the settings");
				Row row = new Row("ProxySummary");
				row.set("NO_PROXY", noProxy);
				row.set("SYSTEM_PROXY", systemProxy);
				row.set("AUTO_DETECT_PROXY", autoDetectProxy);
				row.set("HTTP_PROXY", httpProxy);
				row.set("HTTPS_PROXY", httpsProxy);
				row.set("FTP_PROXY", ftpProxy);
				row.set("SOCKS_PROXY", socksProxy);
				row.set("PROXY_AUTO_CONFIG", proxyAutoConfig);
				row.set("PAC_URL", pacURL);
				WritableDataObject writeDO = new WritableDataObject();
				writeDO.addRow(row);
				DataAccess.add(writeDO);
			}
			else {
				out.fine("[ ProxySummary - addProxySummary ] Proxy Summary already exists. Hence update the settings");
				// When several summary rows exist, this is the id of the last one read, so the
				// call below updates only that row.
				Long proxyId = fetchProxySummaryId();
				out.fine("[ ProxySummary - addProxySummary ] Proxy Id = " + proxyId);
				updateProxySummary(proxyId, noProxy, systemProxy, autoDetectProxy, httpProxy, httpsProxy, ftpProxy, socksProxy,
						proxyAutoConfig, pacURL);
			}
		} catch (Exception e) {
			out.warning("[ ProxySummary - addProxySummary ] Exception while adding the ProxySummary. Message = "
					+ e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Overwrites all nine summary columns of the row matching proxyId in one update. Old values
	 * are not merged in, so a caller must pass every flag and the PAC URL, not just the ones that
	 * changed.
	 */
	public static void updateProxySummary(Long proxyId, boolean noProxy, boolean systemProxy, boolean autoDetectProxy,
			boolean httpProxy, boolean httpsProxy, boolean ftpProxy, boolean socksProxy, boolean proxyAutoConfig, String pacURL)
			throws Exception {
		UpdateQuery query = new UpdateQueryImpl("ProxySummary");
		query.setUpdateColumn("NO_PROXY", noProxy);
		query.setUpdateColumn("SYSTEM_PROXY", systemProxy);
		query.setUpdateColumn("AUTO_DETECT_PROXY", autoDetectProxy);
		query.setUpdateColumn("HTTP_PROXY", httpProxy);
		query.setUpdateColumn("HTTPS_PROXY", httpsProxy);
		query.setUpdateColumn("FTP_PROXY", ftpProxy);
		query.setUpdateColumn("SOCKS_PROXY", socksProxy);
		query.setUpdateColumn("PROXY_AUTO_CONFIG", proxyAutoConfig);
		query.setUpdateColumn("PAC_URL", pacURL);
		Criteria criteria = new Criteria(new Column("ProxySummary", "PROXY_ID"), proxyId, 0);
		query.setCriteria(criteria);
		DataAccess.update(query);
	}
	
	/**
	 * Walks every ProxySummary row and keeps the PROXY_ID of the last one read. With no rows, a
	 * null data object or a failed query it returns null.
	 */
	public static Long fetchProxySummaryId() throws Exception {
		Long proxySummaryId = null;
		try {
			SelectQuery query = new SelectQueryImpl(new Table("ProxySummary"));
			query.addSelectColumn(new Column("ProxySummary", "PROXY_ID"));
			DataObject dataObject = DataAccess.get(query);
			if (dataObject != null) {
				Iterator iter = dataObject.getRows("ProxySummary");
				while (iter.hasNext()) {
					Row row = (Row) iter.next();
					proxySummaryId = (Long) row.get("PROXY_ID");
				}
			}
		} catch (Exception e) {
			out.warning("[ ProxySummary - fetchProxySummaryId ] Exception while trying to check whether already a Proxy Summary exists or not. Message = "
					+ e.getMessage());
			e.printStackTrace();
		}
		return proxySummaryId;
	}

	/**
	 * Upserts the ProxyDetail row for one protocol. Unlike addProxySummary, it does not catch
	 * failures from the insert or the update, so they reach the caller.
	 */
	public static void addProxyDetail(String protocol, String proxyHost, int proxyPort, String proxyUser, String proxyPass, boolean proxyState,String bypassProxy)
			throws Exception {
		out.fine("[ ProxyServerUtil - addProxyDetail ] Inside addProxyDetail method with protocol = " + protocol
				+ ". Proxy Host = " + proxyHost + ". Proxy Port = " + proxyPort + ". Proxy User = " + proxyUser
				+ ". Proxy Password = " + (proxyPass == null ? null : "******") + ". Proxy State = " + proxyState + ". Bypass Proxy = "+bypassProxy);
		if (!isProxyDetailsExistsForProtocol(protocol)) {
			Row row = new Row("ProxyDetail");
			row.set("PROTOCOL", protocol);
			row.set("PROXY_HOST", proxyHost);
			row.set("PROXY_PORT", proxyPort);
			row.set("PROXY_USER", proxyUser);
			// A null password is stored as null rather than encoded, and fetchProxyDetailMap
			// likewise skips decoding when it reads a null.
			if (proxyPass != null) {
				proxyPass = Coding.convertToNewBase(proxyPass);
			}
			row.set("PROXY_PASS", proxyPass);
			row.set("PROXY_STATE", proxyState);
			row.set("BYPASS_PROXY", bypassProxy);
			WritableDataObject writeDO = new WritableDataObject();
			writeDO.addRow(row);
			DataAccess.add(writeDO);
		}
		else {
			out.info("[ ProxyServerUtil - addProxyDetail ] Already a row available for this protocol. Hence updating the settings");
			// stored passwords are always encoded, as they are decoded on read
			if (proxyPass != null) {
				proxyPass = Coding.convertToNewBase(proxyPass);
			}
			// The password is encoded before this call because updateProxyDetail writes whatever
			// it receives straight into PROXY_PASS.
			updateProxyDetail(protocol, proxyHost, proxyPort, proxyUser, proxyPass, proxyState, bypassProxy);
		}
	}

	/**
	 * Rewrites host, port, user, password, state and bypass list on every ProxyDetail row whose
	 * PROTOCOL matches. PROTOCOL itself stays unchanged. The password is written as given, so any
	 * other caller must encode it first, or the fetch methods will decode a value that was never
	 * encoded.
	 */
	public static void updateProxyDetail(String protocol, String proxyHost, int proxyPort, String proxyUser,
			String proxyPass, boolean proxyState, String bypassProxy) throws Exception {
		UpdateQuery query = new UpdateQueryImpl("ProxyDetail");
		query.setUpdateColumn("PROXY_HOST", proxyHost);
		query.setUpdateColumn("PROXY_PORT", proxyPort);
		query.setUpdateColumn("PROXY_USER", proxyUser);
		query.setUpdateColumn("PROXY_PASS", proxyPass);
		query.setUpdateColumn("PROXY_STATE", proxyState);
		query.setUpdateColumn("BYPASS_PROXY", bypassProxy);
		Criteria criteria = new Criteria(new Column("ProxyDetail", "PROTOCOL"), protocol, 0);
		query.setCriteria(criteria);
		DataAccess.update(query);
	}

	/**
	 * Fills the caller's map in place and returns that same map. The first query copies the
	 * summary flags and PAC URL; if ProxySummary holds several rows, the last row read wins. The
	 * second query walks every ProxyDetail row and adds per-protocol host, port, user, password
	 * and authentication flags, plus credentials for the auto-detect, system and PAC modes.
	 */
	public static Map fetchProxyDetailMap(Map proxyMap) throws Exception {
		ResultSet rs = null;
		String query = null;
		try {
			query = "SELECT NO_PROXY, SYSTEM_PROXY, AUTO_DETECT_PROXY, HTTP_PROXY, HTTPS_PROXY, FTP_PROXY, SOCKS_PROXY, PROXY_AUTO_CONFIG, PAC_URL FROM ProxySummary";
			// A failure here is logged and leaves the summary keys unset, and the method still
			// goes on to the detail query.
			rs = NmsUtil.relapi.executeQuery(NmsUtil.relapi.getPreparedStatement(query));
			while (rs.next()) {
				proxyMap.put("NO_PROXY", rs.getBoolean(1));
				proxyMap.put("SYSTEM_PROXY", rs.getBoolean(2));
				proxyMap.put("AUTO_DETECT_PROXY", rs.getBoolean(3));
				proxyMap.put("HTTP_PROXY", rs.getBoolean(4));
				proxyMap.put("HTTPS_PROXY", rs.getBoolean(5));
				proxyMap.put("FTP_PROXY", rs.getBoolean(6));
				proxyMap.put("SOCKS_PROXY", rs.getBoolean(7));
				proxyMap.put("PROXY_AUTO_CONFIG", rs.getBoolean(8));
				proxyMap.put("PAC_URL", rs.getString(9));
			}
		} catch (Exception e) {
			out.warning("[ ProxyServerUtil - fetchProxyDetailMap ] Exception while retrieving the Proxy Server Details. Message = "
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					out.warning(" [ ProxyServerUtil - fetchProxyDetailMap ] Exception while closing the ResultSet. Message = "
							+ e.getMessage());
					e.printStackTrace();
				}
			}
		}
		// Each flag is read from the map in its own try. When the summary query returned no row,
		// the key is absent and unboxing the null throws. That exception is caught and leaves the
		// flag false, so one missing key does not stop the other two from being read.
		boolean autoDetectProxy = false;
		boolean systemProxy = false;
		boolean autoPacProxy = false;
		try {
			autoDetectProxy = (Boolean) proxyMap.get("AUTO_DETECT_PROXY");
		} catch (Exception e) {
			out.warning("[ ProxyServerUtil - fetchProxyDetailMap ] Exception while fetching AUTO_DETECT_PROXY value. Message = "
					+ e.getMessage());
			e.printStackTrace();
		}
		try {
			systemProxy = (Boolean) proxyMap.get("SYSTEM_PROXY");
		} catch (Exception e) {
			out.warning("[ ProxyServerUtil - fetchProxyDetailMap ] Exception while fetching SYSTEM_PROXY value. Message = "
					+ e.getMessage());
			e.printStackTrace();
		}
		try {
			autoPacProxy = (Boolean) proxyMap.get("PROXY_AUTO_CONFIG");
		} catch (Exception e) {
			out.warning("[ ProxyServerUtil - fetchProxyDetailMap ] Exception while fetchin PROXY_AUTO_CONFIG value. Message = "
					+ e.getMessage());
			e.printStackTrace();
		}
		// Clearing rs keeps the second finally block from closing the first, already closed result
		// set again if the second query fails before rs is assigned.
		rs = null;
		try {
			query = "SELECT PROTOCOL, PROXY_HOST, PROXY_PORT, PROXY_USER, PROXY_PASS, PROXY_STATE, BYPASS_PROXY FROM ProxyDetail";
			rs = NmsUtil.relapi.executeQuery(NmsUtil.relapi.getPreparedStatement(query));
			while (rs.next()) {
				// Each column below is read in its own try. A failure in one column leaves that
				// local at its initial value, for example port 80, while the rest of the row is
				// still used.
				String protocol = null;
				try {
					protocol = rs.getString(1);
				} catch (Exception e) {
					out.warning("[ ProxyServerUtil - fetchProxyDetailMap ] Exception while fetching the Protocol. Message = "
							+ e.getMessage());
					e.printStackTrace();
				}
				if (protocol != null) {
					String proxyHost = null;
					try {
						proxyHost = rs.getString(2);
					} catch (Exception e) {
						out.warning("[ ProxyServerUtil - fetchProxyDetailMap ] Exception while fetching the Proxy Host. Message = "
								+ e.getMessage());
						e.printStackTrace();
					}
					int proxyPort = 80;
					try {
						proxyPort = rs.getInt(3);
					} catch (Exception e) {
						out.warning("[ ProxyServerUtil - fetchProxyDetailMap ] Exception while fetching Proxy Port. Message = "
								+ e.getMessage());
						e.printStackTrace();
					}
					String proxyUser = null;
					try {
						proxyUser = rs.getString(4);
					} catch (Exception e) {
						out.warning("[ ProxyServerUtil - fetchProxyDetailMap ] Exception while fetching Proxy User. Message = "
								+ e.getMessage());
						e.printStackTrace();
					}
					String proxyPass = null;
					try {
						proxyPass = rs.getString(5);
						if (proxyPass != null) {
							proxyPass = Coding.convertFromBase(proxyPass);
						}
					} catch (Exception e) {
						out.warning("[ ProxyServerUtil - fetchProxyDetailMap ] Exception while fetching the Proxy Pass. Message = "
								+ e.getMessage());
						e.printStackTrace();
					}
					boolean proxyState = true;
					try {
						proxyState = rs.getBoolean(6);
					} catch (Exception e) {
						out.warning("[ ProxyServerUtil - fetchProxyDetailMap ] Exception while fetching the Proxy State. Message = "
								+ e.getMessage());
						e.printStackTrace();
					}
					String byPassProxy = "";
					try {
						byPassProxy = rs.getString(7);
					} catch (Exception e) {
						out.warning("[ ProxyServerUtil - fetchProxyDetailMap ] Exception while fetching the Bypass Proxy. Message = "
								+ e.getMessage());
						e.printStackTrace();
					}
					// For each mode that is on, a row with a user overwrites that mode's
					// credential keys, and a row without a user writes nothing. For a mode that is
					// off, its flag is set false on every row. Example: with system proxy on, an
					// http row with user "a" read before an ftp row with no user leaves
					// SYSTEM_PROXY_USER as "a" and the flag true.
					if (autoDetectProxy) {
						if (proxyUser != null) {
							proxyMap.put("AUTO_DETECT_PROXY_SERVER_REQUIRES_AUTHENTICATION", true);
							proxyMap.put("AUTO_DETECT_PROXY_USER", proxyUser);
							proxyMap.put("AUTO_DETECT_PROXY_PASS", proxyPass);
						}
					}
					else {
						proxyMap.put("AUTO_DETECT_PROXY_SERVER_REQUIRES_AUTHENTICATION", false);
					}
					if (systemProxy) {
						if (proxyUser != null) {
							proxyMap.put("SYSTEM_PROXY_SERVER_REQUIRES_AUTHENTICATION", true);
							proxyMap.put("SYSTEM_PROXY_USER", proxyUser);
							proxyMap.put("SYSTEM_PROXY_PASS", proxyPass);
						}
					}
					else {
						proxyMap.put("SYSTEM_PROXY_SERVER_REQUIRES_AUTHENTICATION", false);
					}
					if (autoPacProxy) {
						if (proxyUser != null) {
							proxyMap.put("PAC_PROXY_SERVER_REQUIRES_AUTHENTICATION", true);
							proxyMap.put("PAC_PROXY_USER", proxyUser);
							proxyMap.put("PAC_PROXY_PASS", proxyPass);
						}
					}
					else {
						proxyMap.put("PAC_PROXY_SERVER_REQUIRES_AUTHENTICATION", false);
					}
					// Protocol names are matched after trimming and ignoring case, so " HTTP "
					// fills the HTTP_ keys. Any other protocol still feeds the mode keys above but
					// gets no protocol-specific keys. The authentication flag depends only on
					// whether a user is stored.
					if (protocol.trim().equalsIgnoreCase("http")) {
						proxyMap.put("HTTP_PROXY_HOST", proxyHost);
						proxyMap.put("HTTP_PROXY_PORT", proxyPort);
						proxyMap.put("HTTP_PROXY_USER", proxyUser);
						proxyMap.put("HTTP_PROXY_PASS", proxyPass);
						if (proxyUser != null) {
							proxyMap.put("HTTP_PROXY_SERVER_REQUIRES_AUTHENTICATION", true);
						}
						else {
							proxyMap.put("HTTP_PROXY_SERVER_REQUIRES_AUTHENTICATION", false);
						}
					}
					else if (protocol.trim().equalsIgnoreCase("https")) {
						proxyMap.put("HTTPS_PROXY_HOST", proxyHost);
						proxyMap.put("HTTPS_PROXY_PORT", proxyPort);
						proxyMap.put("HTTPS_PROXY_USER", proxyUser);
						proxyMap.put("HTTPS_PROXY_PASS", proxyPass);
						if (proxyUser != null) {
							proxyMap.put("HTTPS_PROXY_SERVER_REQUIRES_AUTHENTICATION", true);
						}
						else {
							proxyMap.put("HTTPS_PROXY_SERVER_REQUIRES_AUTHENTICATION", false);
						}
					}
					else if (protocol.trim().equalsIgnoreCase("ftp")) {
						proxyMap.put("FTP_PROXY_HOST", proxyHost);
						proxyMap.put("FTP_PROXY_PORT", proxyPort);
						proxyMap.put("FTP_PROXY_USER", proxyUser);
						proxyMap.put("FTP_PROXY_PASS", proxyPass);
						if (proxyUser != null) {
							proxyMap.put("FTP_PROXY_SERVER_REQUIRES_AUTHENTICATION", true);
						}
						else {
							proxyMap.put("FTP_PROXY_SERVER_REQUIRES_AUTHENTICATION", false);
						}
					}
					else if (protocol.trim().equalsIgnoreCase("socks")) {
						proxyMap.put("SOCKS_PROXY_HOST", proxyHost);
						proxyMap.put("SOCKS_PROXY_PORT", proxyPort);
						proxyMap.put("SOCKS_PROXY_USER", proxyUser);
						proxyMap.put("SOCKS_PROXY_PASS", proxyPass);
						if (proxyUser != null) {
							proxyMap.put("SOCKS_PROXY_SERVER_REQUIRES_AUTHENTICATION", true);
						}
						else {
							proxyMap.put("SOCKS_PROXY_SERVER_REQUIRES_AUTHENTICATION", false);
						}
					}
				}
				else {
					out.warning("[ ProxyServerUtil - fetchProxyDetailMap ] Protocol is null");
				}
			}
		} catch (Exception e) {
			out.warning("[ ProxyServer - fetchProxyDetailMap ] Exception while retrieving the Proxy Server Details. Message = "
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					out.warning(" [ ProxyServer - fetchProxyDetailMap ] Exception while closing the ResultSet. Message = "
							+ e.getMessage());
					e.printStackTrace();
				}
			}
		}
		return proxyMap;
	}
	
	/**
	 * Returns host, port, username and password for one protocol as Properties. It returns null
	 * when no ProxyDetail row matches or the query fails before a row is read. The protocol is
	 * bound as a parameter with no trimming, unlike the trimmed, case-insensitive match in
	 * fetchProxyDetailMap.
	 */
	public static Properties fetchProxyProps(String protocol) throws Exception {
		Properties proxyProps = null;
		ResultSet rs = null;
		String query = null;
		try {
			query = "SELECT PROXY_HOST, PROXY_PORT, PROXY_USER, PROXY_PASS FROM ProxyDetail where PROTOCOL=?";
			PreparedStatement statement = NmsUtil.relapi.getPreparedStatement(query);
			statement.setString(1, protocol);
			rs = NmsUtil.relapi.executeQuery(statement);
			// A new Properties object is built for each row, so with several matching rows only
			// the last one is returned. The port is read as a string.
			while (rs.next()) {
				proxyProps = new Properties();
				proxyProps.setProperty("host", rs.getString(1));
				proxyProps.setProperty("port", rs.getString(2));
				proxyProps.setProperty("username", rs.getString(3));
				// Decoded with the same Coding.convertFromBase call that fetchProxyDetailMap uses
				// for stored passwords.
				proxyProps.setProperty("password", Coding.convertFromBase(rs.getString(4)));
			}
		} catch (Exception e) {
			out.warning("[ ProxyServerUtil - fetchProxyProps ] Exception while retrieving the Proxy Server Details. Message = "
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					out.warning(" [ ProxyServerUtil - fetchProxyProps ] Exception while closing the ResultSet. Message = "
							+ e.getMessage());
					e.printStackTrace();
				}
			}
		}
		return proxyProps;
	}

}
