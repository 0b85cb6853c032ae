/*
 * Stores and checks Telnet CLI login settings for a device in the DeviceCli table, and clears a
 * device's zoning tables before they are filled again. updateCliParams reads discovery properties
 * and inserts a row through addDeviceCliTableRow. When that insert fails with a cause that
 * mentions PASSWD_PROMPT, addColumnInTable adds the column and calls the insert again. checkLogin
 * gets the device's IP address from its topology object and tries each comma-separated prompt in
 * turn. On the first session that opens, it writes the working prompt back to the caller's
 * properties and to the row through updateDeviceCliTable. updateZoneTables deletes the device's
 * zoning rows and then hands off to ZoneUtil.
 */
package com.adventnet.san.utils;

import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class DeviceCliUtil {
	/**
	 * Shared by every method here; failures are logged through throwing() and are not rethrown.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * Returned by checkLogin on success, with LOGIN_FAILURE below for every other outcome.
	 */
	public static final int LOGIN_SUCCESS = 1;
	public static final int LOGIN_FAILURE = 0;

	/**
	 * Reads the keys "passwdprompt" and "passwd", while checkLogin and updateDeviceCliTable read
	 * "passwordprompt" and "password". Any exception, including one from a null property set, is
	 * logged and dropped.
	 */
	public static void updateCliParams(final Long deviceId,
			final java.util.Properties discoveryProps) {
		try {
			final String prompt = discoveryProps.getProperty("prompt");
			final String loginprompt = discoveryProps.getProperty("loginprompt");
			final String passwordprompt = discoveryProps
					.getProperty("passwdprompt");
			final String username = discoveryProps.getProperty("username");
			final String password = discoveryProps.getProperty("passwd");
			addDeviceCliTableRow(deviceId, loginprompt, passwordprompt, username, password, prompt);
		} catch (final Exception e) {
			out.throwing("DeviceCliUtil", "updateCliParams", e);
		}
	}
	/**
	 * The "prompt" property must be present because it is split on commas. For example, "#,>"
	 * tries "#" first and then ">". Returns LOGIN_FAILURE when the managed object can't be found
	 * or no prompt opens a session. An exception inside the loop counts only as that prompt
	 * failing.
	 */
	public static int checkLogin(final Properties props,final Long deviceId,final String moName)throws Exception{

		final TelnetProtocolOptionsImpl telnetOpts = new TelnetProtocolOptionsImpl();
		telnetOpts.setLoginPrompt(props.getProperty("loginprompt"));
		telnetOpts.setPasswdPrompt(props.getProperty("passwordprompt"));
		telnetOpts.setLoginName(props.getProperty("username"));
		telnetOpts.setPassword(props.getProperty("password"));

		// getMOProps returns null when the topology lookup fails, and that ends the check as a
		// failure before any connection is tried.
		final Properties moProps = getMOProps(moName);
		if (moProps == null) {
			return LOGIN_FAILURE;
		}
		telnetOpts.setRemoteHost((String)moProps.get("ipAddress"));

		final String prompt = props.getProperty("prompt");
		final String[]  promArr = prompt.split(",");
		final CLIMessage msg = new CLIMessage("");
		CLISession sess = null;
		CLIMessage response = null;

		for(int promIdx=0;promIdx< promArr.length;promIdx++) {
			// The prompt is set on both the options and the message before the session is built,
			// so each attempt uses a new session with one candidate prompt.
			telnetOpts.setPrompt(promArr[promIdx]);
			msg.setCLIPrompt(promArr[promIdx]);
			sess = new CLISession(telnetOpts);
			try{
				// The session is opened only to prove that the login works and is closed at once.
				sess.open();
				out.fine("Opened  CLI Session with  Prompt "+promArr[promIdx]);
				sess.close();
				// Overwrites the caller's comma list with the single prompt that worked, so the
				// caller and the stored row then see the same value.
				props.setProperty("prompt", promArr[promIdx]);
				updateDeviceCliTable(deviceId,props);
				return LOGIN_SUCCESS;
			} catch (final Exception exp){
				out.throwing("DeviceCliUtil", "checkLogin : Prompt "+promArr[promIdx],exp);
			}
		}
		return LOGIN_FAILURE;
	}

	/**
	 * The TopoAPI is looked up again on each call. An unknown name or a failed lookup is caught,
	 * logged, and returns null.
	 */
	public static Properties getMOProps(final String moName) {
		Properties prop=null;
		TopoAPI topoApi = null;
		try{
			if(topoApi == null) {
				topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
			}
			final ManagedObject mobj = topoApi.getByName(moName);
			prop = mobj.getProperties();
		} catch (final Exception e) {
			out.warning("Exception while trying to obtain MO Props from topo:"+moName);
			out.throwing("DeviceCliUtil", "getMOProps", e);
		}
		return prop;
	}

	/**
	 * Builds one DeviceCli row with the port fixed at 23 and persists it. Only DataAccessException
	 * is caught.
	 */
	public static void addDeviceCliTableRow(final Long deviceId,final String loginprompt,final String passwordprompt,final String username,final String password,final String prompt){
		try {
			final DataObject cliObject = DataAccess.constructDataObject();
			final Row cliRow = new Row("DeviceCli");
			cliRow.set("DEVICE_ID",deviceId);
			cliRow.set("CLI_PORT",new Integer(23));
			cliRow.set("USER_NAME",username);
			cliRow.set("PASSWORD",password);
			cliRow.set("LOGIN_PROMPT",loginprompt);
			cliRow.set("PASSWD_PROMPT",passwordprompt);
			cliRow.set("CLI_PROMPT",prompt);
			cliObject.addRow(cliRow);
			DataAccess.add(cliObject);
		} catch (final DataAccessException e) {
			out.throwing("DeviceCliUtil", "addDeviceCliTableRow", e);
			// A failure whose cause text names PASSWD_PROMPT is taken to mean the column is
			// absent, so the table is altered and the insert runs again. Other failures are only
			// logged.
			if (e.getCause() != null && e.getCause().toString().indexOf("PASSWD_PROMPT") != -1) {
				addColumnInTable(deviceId, loginprompt, passwordprompt, username, password, prompt);
			}  
		}
	}

	/**
	 * Updates every DeviceCli row whose DEVICE_ID matches, taking its values from the same
	 * property keys that checkLogin reads. If no row matches, nothing changes. Errors are printed
	 * and not rethrown.
	 */
	public static void updateDeviceCliTable(final Long deviceId, final Properties props){
		try{
			final UpdateQuery upQ = new UpdateQueryImpl("DeviceCli");
			upQ.setCriteria(new Criteria(new Column("DeviceCli","DEVICE_ID"),deviceId,0));
			upQ.setUpdateColumn("CLI_PORT",new Integer(23));
			upQ.setUpdateColumn("USER_NAME", props.getProperty("username"));
			upQ.setUpdateColumn("PASSWORD", props.getProperty("password"));
			upQ.setUpdateColumn("LOGIN_PROMPT", props.getProperty("loginprompt"));
			upQ.setUpdateColumn("CLI_PROMPT", props.getProperty("prompt"));
			upQ.setUpdateColumn("PASSWD_PROMPT", props.getProperty("passwordprompt"));
			DataAccess.update(upQ);
		}catch(final Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Adds the PASSWD_PROMPT column as NOT NULL and then calls the insert again. The statement and
	 * the connection are each closed in their own guarded block, so a failure closing one still
	 * lets the other close.
	 */
	private static void addColumnInTable(final Long deviceId, final String loginprompt, final String passwordprompt,final String username,final String password, final String prompt) {
		Connection conn=null;
		Statement stmt=null;
		String query=null;
		try {
			conn=RelationalAPI.getInstance().getConnection();
			stmt=conn.createStatement();
			query="ALTER TABLE DeviceCli ADD PASSWD_PROMPT VARCHAR(50) NOT NULL";
			stmt.execute(query);
			addDeviceCliTableRow(deviceId, loginprompt, passwordprompt,username, password, prompt);
		}catch(final Exception e) {
			out.throwing("DeviceCli", "addColumnInTable",e);
		} finally {
			if(stmt !=null)
				try{
					stmt.close();
				}catch(final Exception ee) {
					out.throwing("DeviceCli", "addColumnInTable",ee);
				}
			if(conn !=null)
				try {
					conn.close();
				}catch(final Exception exp) {
					out.throwing("DeviceCli", "addColumnInTable",exp);
				}
		}
	}

	/**
	 * Returns whatever ZoneUtil.populateZoneInfo returns, or 3 if anything throws.
	 */
	public static int updateZoneTables(final Long deviceId, final Properties cliProps, final String moName)
	{
		Connection conn=null;
		Statement stmt=null;
		StringBuilder query=null;
		try {
			conn=RelationalAPI.getInstance().getConnection();
			stmt=conn.createStatement();
			final String tableName[] = {"Zone","ZoneMember","ZoneConfig","AliasMember"};
			// If a delete fails, the remaining tables are not cleared and populateZoneInfo is
			// skipped.
			for(int i=0;i<tableName.length;i++)
			{
				// deviceId is a Long, so the text is numeric, for example "DELETE FROM Zone WHERE
				// DEVICE_ID=42".
				query = new StringBuilder().append("DELETE FROM ").append(tableName[i]).append(" WHERE DEVICE_ID=").append(deviceId);
				stmt.execute(query.toString());
			}
			return ZoneUtil.populateZoneInfo(cliProps, deviceId, moName);
		} catch (final Exception e) {
			out.throwing("DeviceCli", "updateZoneTables", e);
		} finally {
			if(stmt !=null)
				try {
					stmt.close();
				} catch (final Exception ee) {
					out.throwing("DeviceCli", "updateZoneTables", ee);
				}
				if(conn !=null)
					try {
						conn.close();
					} catch (final Exception exp) {
						out.throwing("DeviceCli", "updateZoneTables", exp);
					}
		}
		// Reached only after an exception, because the try block returns on success.
		return 3;
	}

}
