/*
 * Checks an array with a local command-line tool run against its IP address. With a non-empty
 * username and password it builds three secure-tool commands for scopes 0, 1 and 2; otherwise it
 * builds one plain-tool command. After confirming that the chosen tool is on the PATH, it runs
 * each command with "arrayname" appended until NavicliUtil accepts a response. It then parses the
 * array name from that response and asks TopoAPI whether a managed object with that name exists,
 * setting masterController when none does. The fields command and cmdtype carry state from
 * discover into writeResp, which reruns the first command on failure and saves its output.
 */
package com.adventnet.san.discovery;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANWriter;
import com.adventnet.san.utils.NavicliUtil;
import com.adventnet.security.authorization.Coding;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class EMCClariionRaidDiscovery implements SANDiscoveryInterface {

	static Logger out = Logger
			.getLogger("com.adventnet.san.discovery.EMCClariionRaidDiscovery");
	private String errorMsg = "";
	/**
	 * Holds the accepted command prefix after success, or the first prefix after failure, for
	 * writeResp. It is logged before this call sets it, so that log shows the value from the
	 * previous call.
	 */
	String command = "";
	/**
	 * "naviseccli" when both credentials are non-empty, otherwise "navicli". It selects the PATH
	 * check and names the file that writeResp writes.
	 */
	String cmdtype = "";
	ResourceBundle bundle = ResourceBundle.getBundle("Admin");

	public boolean discover(Properties deviceProps, Properties discoveryProps) {

		out.info("[EMCClariionRaidDiscovery] Inside discover() method");
		boolean discovered = false;
		try {

			String ipAddress = (String) deviceProps.get("ipAddress");
			// Credentials come only from deviceProps; only the timeout falls back to
			// discoveryProps when null or empty.
			String username = (String) deviceProps.get("username");
			String password = (String) deviceProps
					.get("password");
			String timeout = (String) deviceProps.get("timeout");
			if (timeout == null || timeout.equals(""))
				timeout = (String) discoveryProps.get("timeout");
			out.fine("[EMCClariionRaidDiscovery] Parameters ::  IPADDRESS- "
					+ ipAddress + "  TIMEOUT- " + timeout);
			// Seconds to milliseconds; "20" becomes 20000, and this millisecond string is what
			// gets stored on success.
			int time = (new Integer(timeout)).intValue() * 1000;
			timeout = (new Integer(time)).toString();

			String resp = null;
			List cmdList = new ArrayList();
			// Tried in order: scope 0, then 1, then 2.
			if (username != null && password != null && !username.equals("")
					&& !password.equals("")) {
				this.cmdtype = "naviseccli";
				cmdList.add("naviseccli" + " -h " + ipAddress
						+ " -user " + username + " -password " + password
						+ " -scope 0 ");
				cmdList.add("naviseccli" + " -h " + ipAddress
						+ " -user " + username + " -password " + password
						+ " -scope 1 ");
				cmdList.add("naviseccli" + " -h " + ipAddress
						+ " -user " + username + " -password " + password
						+ " -scope 2 ");
			} else {
				this.cmdtype = "navicli";
				cmdList.add("navicli" + " -h " + ipAddress
						+ " ");
			}

			try {
				if (command != null && !command.equals("")) {
					out
							.info("[EMCClariionRaidDiscovery : discovery ]  Command  :"
									+ Coding.convertToNewBase(command));
				} else {
					out
							.info("[EMCClariionRaidDiscovery : discovery ]  Command  :"
									+ command);
				}

				if (cmdtype != null && !cmdtype.equals("")) {
					out
							.info("[EMCClariionRaidDiscovery : discovery ]  Command  Type :"
									+ Coding.convertToNewBase(cmdtype));
				} else {
					out
							.info("[EMCClariionRaidDiscovery : discovery ]  Command type   :"
									+ cmdtype);
				}
			} catch (Exception e) {
				e.printStackTrace();
				out
						.warning("[EMCClariionRaidDiscovery : discovery ] Exception while encrypting command "
								+ e.getMessage());
			}

			// A missing tool sets errorMsg from the key matching the tool and skips running any
			// command.
			if (cmdtype.equals("navicli")
					&& !NavicliUtil.isNavicliExistsInPath(time)) {
				out
						.warning("[EMCClariionRaidDiscovery] 'navicli' is not available in the PATH");
				ResourceBundle bundleReb = ResourceBundle
						.getBundle("Rebranding");
				String rebStr = bundleReb
						.getString("opstor.rebrand.product.title");
				String messageTxt = bundle
						.getString("opstor.server.discovery.error.checklist")
						+ "<ol><li>"
						+ bundle
								.getString("opstor.server.discovery.naviclierror");
				this.errorMsg = MessageFormat.format(messageTxt, rebStr);
				discovered = false;
			} else if (cmdtype.equals("naviseccli")
					&& !NavicliUtil.isNaviSecureCliExistsInPath(time)) {
				out
						.warning("[EMCClariionRaidDiscovery] 'naviseccli' is not available in the PATH");
				ResourceBundle bundleReb = ResourceBundle
						.getBundle("Rebranding");
				String rebStr = bundleReb
						.getString("opstor.rebrand.product.title");
				String messageTxt = bundle
						.getString("opstor.server.discovery.error.checklist")
						+ "<ol><li>"
						+ bundle
								.getString("opstor.server.discovery.navisecclierror");
				this.errorMsg = MessageFormat.format(messageTxt, rebStr);
				discovered = false;
			} else {

				for (int i = 0; i < cmdList.size(); i++) {
					// Each prefix gets " arrayname \r" appended; the full command, the timeout and
					// the response are passed to the validity check.
					String cmd = (String) cmdList.get(i) + " arrayname \r";
					resp = NavicliUtil.getLocalInfo(cmd, time);
					try {
						out.info("EMCClariionRaidDiscovery] Command  :"
								+ Coding.convertToNewBase(cmd.trim()));
					} catch (Exception e) {
						out
								.info("EMCClariionRaidDiscovery]Exception While Encrypting the Command"
										+ e.getMessage());
					}

					out.info("Response :\n\n" + resp);
					// The first accepted response ends the loop, and resp keeps it for the name
					// parsing below.
					if (NavicliUtil.isValidGetAllResponse(cmd, time, resp)) {
						discovered = true;
						command = (String) cmdList.get(i);
						break;
					}
				}
				if (discovered) {

					// Check whether the raid is already discovered using
					// TopoAPI.
					try {
						String raidName = null;
						// The name is the text after "Array Name:" up to the next newline or the
						// end, trimmed; "Array Name: A1\nX" gives "A1". Without the label,
						// masterController is set to true without any lookup.
						int rspIndx = resp.indexOf("Array Name:");
						if (rspIndx != -1) {
							int indx = '\n';
							int index = resp.indexOf(indx, rspIndx);
							if (index == -1)
								index = resp.length();
							raidName = resp.substring(rspIndx
									+ ("Array Name:").length(), index).trim();
							out
									.info("[EMCClariionRaidDiscovery] Raid Name :: "
											+ raidName);

							if (raidName != null) {
								TopoAPI topoApi = (TopoAPI) NmsUtil
										.getAPI("TopoAPI");
								// When an object with this name already exists, masterController
								// is left as it was.
								if (!topoApi.isManagedObjectPresent(raidName)) {
									deviceProps.setProperty(
											"masterController", "true");
								} else {
									out
											.info("[EMCClariionRaidDiscovery] RAID MO/master-controller already available for Raid : "
													+ raidName);
								}

							}
						} else {
							deviceProps.setProperty("masterController", "true");
						}
					} catch (Exception anEx) {
						out
								.warning("[EMCClariionRaidDiscovery] Exception while checking RAID MO/master-controller "
										+ anEx.getMessage());
					}

					// The plain credentials are written first and then replaced by their converted
					// forms below. If conversion throws partway, the values already stored stay.
					// "commandpart" holds the converted, trimmed command prefix.
					deviceProps.setProperty("timeout", timeout);
					if (username != null)
						deviceProps.setProperty("username",
								username);
					if (password != null)
						deviceProps.setProperty("password",
								password);

					try {
						if (username != null)
							deviceProps.setProperty("username",
									Coding.convertToNewBase(username));
						if (password != null)
							deviceProps.setProperty("password",
									Coding.convertToNewBase(password));

						deviceProps.setProperty("commandpart", Coding
								.convertToNewBase(command.trim()));
						out.fine("EMC Raid Discovery :: Credentials :"
								+ deviceProps
										.getProperty("username")
								+ " :: "
								+ deviceProps
										.getProperty("password")
								+ " :: "
								+ deviceProps.getProperty("commandpart"));
					} catch (Exception e1) {
						out
								.fine("Exception while encrypting :: EMC Raid Discovery "
										+ e1.getMessage());
					}

				} else {
					out.warning("[EMCClariionRaidDiscovery] " + cmdtype
							+ " response is NULL OR InValid");
					// The first command is rerun by writeResp. respProps uses deviceProps as
					// defaults, and its timeout goes back to seconds (20000 becomes "20") because
					// writeResp multiplies it by 1000 again.
					command = (String) cmdList.get(0);
					Properties respProps = new Properties(deviceProps);
					respProps.setProperty("timeout", String.valueOf(time / 1000));
					writeResp(respProps);

				}
			}
		} catch (Exception e) {
			out
					.warning("[EMCClariionRaidDiscovery] Problem while discovering EMC Clariion discovery");
			e.printStackTrace();
		}
		out.info("[EMCClariionRaidDiscovery] EMC Clarrion discovery completed successfully :: "
				+ discovered);
		return discovered;
	}

	/**
	 * Runs the arrayname command again, stores its response in a file named
	 * after the command type and sets the error message.
	 */
	private String writeResp(Properties props) {
		props.getProperty("ipAddress");
		// Converts the second value back to milliseconds, as in discover; a null or non-numeric
		// value throws before the try.
		String tmo = props.getProperty("timeout");
		int time = (new Integer(tmo)).intValue() * 1000;
		String name = this.cmdtype;
		String path = "";
		try {
			// Reruns the stored command, saves its output in a file named after cmdtype, and
			// formats writeresperror1 with the support mailto link, that name and the installation
			// folder.
			String resp = NavicliUtil.getLocalInfo(this.command
					+ " arrayname \r", time);
			SANWriter sw = new SANWriter(name);
			sw.writeOutputIntoFile(resp);
			path = sw.getFilePath();
			ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
			String rebStr = "<a href=\"mailto:"
					+ bundleReb.getString("opstor.rebrand.support.email")
					+ "\">"
					+ bundleReb.getString("opstor.rebrand.support.email")
					+ "</a>";
			String rebStr1 = bundleReb
					.getString("opstor.rebrand.installationfolder");
			String messageTxt = bundle
					.getString("opstor.server.discovery.writeresperror1");
			this.errorMsg = MessageFormat.format(messageTxt, rebStr, name,
					rebStr1);
		} catch (Exception swEx) {
			out.warning("[EMCClariionRaidDiscovery] Problem while writing response :: "
					+ swEx.getMessage());
			this.errorMsg = swEx.toString();
		}
		return path;
	}

	/**
	 * Returns the message set by the latest failing path, or the empty string.
	 */
	public String getErrorMsg() {
		return this.errorMsg;
	}
}
