/*
 * Checks whether a device is the storage array this class handles by opening an SSH session and
 * running "purearray list --csv". discover takes each connection value from deviceProps first and
 * from discoveryProps second, then builds the property map for RemoteCLIHelperImpl. It scans the
 * command responses with PureStorageUtil.isValidResponse, looking for "Version". On success it
 * writes the resolved connection values back into deviceProps. On failure it may store a localized
 * message in errorMsg, which getErrorMsg returns.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.parser.helper.BasicCLIParser;
import com.adventnet.san.parser.helper.CLIParser;
import com.adventnet.san.utils.PureStorageUtil;
import com.adventnet.security.authorization.Coding;
import com.me.san.engine.cli.CLIHelper;
import com.me.san.engine.cli.ssh.RemoteCLIHelperImpl;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class PureStorageDiscovery implements SANDiscoveryInterface{

	static Logger out = Logger.getLogger("com.adventnet.san.discovery.PureStorageDiscovery");
	/**
	 * Starts empty and is set only by discover's failure branches; callers read it through
	 * getErrorMsg after discover returns false.
	 */
	private String errorMsg = "";
	ResourceBundle bundle = ResourceBundle.getBundle("Admin");
	/**
	 * Created once per discover call, and only after all credentials are present; it stays null
	 * when any of them is missing.
	 */
	private CLIHelper cliHelper = null;
	private CLIParser cliParser = new BasicCLIParser();

	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		out.info("[PureStorageDiscovery] Inside discover() method");
		boolean discovered = false;
		try {
			// Device values win. Username and password are looked up in discoveryProps only when
			// the device entry is null, so an empty string on the device side is kept.
			String ipAddress = (String) deviceProps.get("ipAddress");
			String username = (String) deviceProps.get("username");
			if (username == null) {
				username = (String) discoveryProps.get("username");
			}

			String password = (String) deviceProps.get("password");
			if (password == null) {
				password = (String) discoveryProps.get("password");
			}

			String port = (String) deviceProps.get("port");
			if (port == null) {
				port = (String) discoveryProps.get("port");
			}
			// A port that is missing from both sets, or is only whitespace, falls back to 22. For
			// example, "  " becomes "22".
			if (port == null || port.trim().equals("")) {
				port = "22";
			}

			// The password is masked in the log. If Coding.convertToNewBase throws on the
			// username, only a warning is logged and discovery continues.
			try {
				out.info("[ PureStorageDiscovery - discovery ] IP Address = " + ipAddress + " || Username = "
						+ Coding.convertToNewBase((String) username) + " || Password =  "
						+ "********" + " || Port = " + port);
			} catch (Exception e) {
				out.warning("[PureStorageDiscovery - discovery ] Exception while encoding the credentials. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}
			// port can no longer be null here, so this check in effect depends on username,
			// password and ipAddress.
			if (username != null && password != null && ipAddress != null && port != null) {
				try {
					out.info("[ PureStorageDiscovery - discovery ] Initializing SSH Util");
					Map<String, String> cliProps = new HashMap<>();
					cliProps.put("ipaddress", ipAddress);
					cliProps.put("username", username);
					cliProps.put("password", password);
					cliProps.put("port", port);
					cliProps.put("prompt", ">");

					cliHelper = new RemoteCLIHelperImpl(cliProps);
                    
                    /*
						get storage array version information which is 
						present as a part of "purearray list --csv" command.
					 */
					List<String> commandList = new ArrayList<>();
					commandList.add("purearray list --csv");
					out.info("[ PureStorageDiscovery - discovery ] \n Command = " + commandList);

					// One response is enough: the first entry whose value isValidResponse accepts
					// with "Version" sets discovered and stops the scan.
					Map<String, String> responseMap = cliHelper.getResponse(commandList);
					out.info("[ PureStorageDiscovery - discovery ] \n Response = " + responseMap);

					for (Map.Entry<String, String> entry : responseMap.entrySet()) {
						discovered = PureStorageUtil.isValidResponse(entry.getValue(), "Version");
						if (discovered) {
							break;
						}
					}

				} catch (Exception e) {
					out.warning(
							"[ PureStorageDiscovery - discovery ] Exception while executing the discovery command. Message = "
									+ e.getMessage());
					// The exception text picks the message. Timeouts and unreachable networks get
					// specific bundle strings. Any other failure only prints the stack trace and
					// leaves errorMsg as it was.
					String message = e.getMessage();
					if (message != null && (message.indexOf("Timed out") != -1 || // NO I18N
							message.indexOf("Operation timed out") != -1)) {
						out.warning("[ PureStorageDiscovery - discovery ] Request or Operation Timed out");
						ResourceBundle bundleReb = ResourceBundle.getBundle("Admin");
						errorMsg = bundleReb.getString("opstor.admin.discovery.ssh.timeout");
					} else if (message != null && message.indexOf("Network is unreachable") != -1) {
						out.warning("[ PureStorageDiscovery - discovery ] Network is unreachable");
						ResourceBundle bundleReb = ResourceBundle.getBundle("Admin");
						errorMsg = bundleReb.getString("opstor.admin.discovery.network.not.reachable");
					} else {
						e.printStackTrace();
					}
					discovered = false;
				}

				// The resolved values are stored on the device, including a port that came from
				// discoveryProps or the default. ipAddress is stored under "hostname", and the
				// same ">" prompt used for the session is stored too.
				if (discovered) {
					deviceProps.setProperty("username", username);
					deviceProps.setProperty("password", password);
					deviceProps.setProperty("hostname", ipAddress);
					deviceProps.setProperty("port", port);
					deviceProps.setProperty("prompt", ">");
				} else {
					out.warning("[ PureStorageDiscovery - discover] Discovery Failed");
				}
			} else {
				out.warning(
						"[ PureStorageDiscovery - discovery ] One or all of the following needed parameters are null. Username, Password, ipaddress");
				// The checklist text is a MessageFormat pattern, formatted with an array holding
				// only the product title from the Rebranding bundle. The missing-parameters item
				// is appended as an ordered-list entry.
				ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
				String rebStr = bundleReb.getString("opstor.rebrand.product.title");
				String message = bundle.getString("opstor.server.discovery.error.checklist");
				message = message + "<ol><li>"
						+ bundle.getString("opstor.server.discovery.ssherror.parameters.missing");
				errorMsg = MessageFormat.format(message, new String[] { rebStr });
				discovered = false;
			}

		} catch (Exception e) {
			// A failure not handled above, such as a missing bundle key, is logged and swallowed
			// here without setting errorMsg.
			out.warning("[ PureStorageDiscovery - discovery ] Exception while discovering PureStorage. Message = "
					+ e.getMessage());
			e.printStackTrace();
		}

		out.info("[ PureStorageDiscovery - discovery ] PureStorage discovery completed successfully :: " + discovered);
		return discovered;
	}

	@Override
	public String getErrorMsg() {
		return errorMsg;
	}
}
