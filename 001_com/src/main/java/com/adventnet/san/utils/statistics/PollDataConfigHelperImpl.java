/*
 * Registers polled-data entries with the poll service for every managed object of each model in
 * the loaded poll configuration, and reads and resets a flag in a patch properties file. Adding
 * walks build, poll data, supported model and agent in nested loops, building one PolledData per
 * agent. checkPolledDataXML returns false only when it finds the flag set to false, and then
 * rewrites the file with the flag set to true. The two public methods share no state.
 */
package com.adventnet.san.utils.statistics;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.poll.NmsPollException;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.integration.helper.ManagedObjectHelper;
import com.adventnet.san.integration.helper.ManagedObjectHelperImpl;
import com.adventnet.san.metadata.device.PollDataConfiguration;
import com.adventnet.san.metadata.device.PollDataConfiguration.Build;
import com.adventnet.san.metadata.device.PollDataConfiguration.Build.PollData;
import com.adventnet.san.metadata.device.PollDataConfiguration.Build.PollData.Model;
import com.adventnet.san.utils.MetaDataXMLUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class PollDataConfigHelperImpl implements PollDataConfigHelper {

	private static Logger out = Logger
			.getLogger(PollDataConfigHelperImpl.class.getName());
	/**
	 * Null until addPollData runs with the poll service available; it is then replaced with a new
	 * helper on each run.
	 */
	private ManagedObjectHelper managedObjectHelper = null;

	@Override
	public void checkPollDataConfig(String currentBuildNumber,
			String previuosBuildNumber) {
		out.info("PollDataConfigHelperImpl.checkPollDataConfig] Checking the Poll Data Configuration XML");
		PollDataConfiguration pollDataConfiguration = MetaDataXMLUtil
				.loadPollDataConfiguration();
		// Every build in the loaded configuration is processed, whatever build numbers the caller
		// passed.
		addPollData(pollDataConfiguration, null, null);
	}

	/**
	 * adding the polled data for required mos.
	 *
	 * @param pollDataConfiguration
	 *            the configuration.
	 */
	private void addPollData(
			PollDataConfiguration pollDataConfiguration,
			String currentBuildNumber, String previousBuildNumber) {
		out
				.info("PollDataConfigHelperImpl.addPollData] Adding the polled Data for the configuration");
		// Without the poll service, nothing is added and only a log line is written.
		PollAPI pollApi = (PollAPI) NmsUtil.getAPI("PollAPI");
		if (pollApi != null) {
			managedObjectHelper = new ManagedObjectHelperImpl();
			List<Build> buildList = pollDataConfiguration.getBuild();
			// One timestamp is taken before the loops, so every poll from this run gets the same
			// time value: start plus 60000 ms, e.g. 1000000 becomes 1060000.
			long currentTime = System.currentTimeMillis();
			for (Build build : buildList) {
				List<PollData> pollDataList = build.getPollData();
				for (PollData pollData : pollDataList) {
					out.info("PollDataConfigHelperImpl.addPollData] Poll Data Name ::"
							+ pollData.getPollName());
					List<Model> supportedModelList = pollData
							.getSupportedModels();
					for (Model model : supportedModelList) {
						out.info("PollDataConfigHelperImpl.addPollData] Model Id ::"
								+ model.getId());
						// Each managed object name found for this model becomes the agent, parent
						// and DNS name of its own poll.
						List<String> agentList = managedObjectHelper
								.getMoNameByModelId(model.getId());
						out
								.info("PollDataConfigHelperImpl.addPollData] agent List :"
										+ agentList);
						for (String agentName : agentList) {
							PolledData polledData = new PolledData();
							// Falls back to STATSDATA when the model names no table, and a
							// trailing % is then appended, so STATSDATA becomes STATSDATA%.
							String statsDataTable = model
									.getStatsDataTableName() == null ? "STATSDATA"
									: model.getStatsDataTableName();
							if (statsDataTable != null) {
								statsDataTable = statsDataTable.concat("%");
							}
							polledData.setName(pollData.getPollName());
							// The poll name doubles as the OID.
							polledData.setOid(pollData.getPollName());
							polledData.setParentObj(agentName);
							polledData.setDnsName(agentName);
							polledData.setAgent(agentName);
							polledData.setStatsDataTableName(statsDataTable);
							polledData.setThreshold(true);
							polledData.setTimeVal(currentTime + 60000);
							polledData.setProtocol(model.getProtocol());
							polledData.setSaveAbsolutes(true);
							polledData.setIsMultiplePolledData(true);
							polledData.setPolicyName(model.getPolicy());
							// The unit user property is set only for a non-blank units value;
							// missing or blank units leave it unset.
							if ((pollData.getUnits() != null)
									&& (pollData.getUnits().trim().length() > 0)) {
								polledData.setUserProperty("unit",
										pollData.getUnits());
							}
							// A failure to add one poll is printed, and the loop goes on to the
							// next agent.
							try {
								pollApi.addPoll(polledData);
							} catch (RemoteException e) {
								e.printStackTrace();
							} catch (UserTransactionException e) {
								e.printStackTrace();
							} catch (NmsPollException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		} else {
			out
					.info("PollDataConfigHelperImpl.addPollData] Poll Api is not initialized ");
		}
	}

	/**
	 * Returns true unless the file's isPollDataApplied value is false, compared case-insensitively
	 * after trimming. In that case it writes the flag back as true, so a later call returns true.
	 * A missing or unreadable file is printed and leaves the result true.
	 */
	@Override
	public boolean checkPolledDataXML() {
		out
				.info("PollDataConfigHelperImpl.checkPolledDataXML] Checking the patch.properties");
		// Builds the path by replacing "./" in the root directory string with the patch file's
		// relative path.
		String filePath = PureUtils.rootDir.replace("./",
				"conf/patch/patch.properties");
		File patchProperties = new File(filePath);
		Properties properties = new Properties();
		FileInputStream patchFileIn = null;
		boolean isPollDataApplied = true;
		try {
			patchFileIn = new FileInputStream(patchProperties);
			properties.load(patchFileIn);
			out
					.info("PollDataConfigHelperImpl.checkPolledDataXML]Patch Properties ::"
							+ patchProperties);
			String isDBInitilized = properties.getProperty("isPollDataApplied");
			if ((isDBInitilized != null)
					&& (isDBInitilized.trim().equalsIgnoreCase("false"))) {
				// Set before the rewrite, so the result stays false even if writing the file then
				// fails.
				isPollDataApplied = false;
				// The file is deleted and recreated and the input stream closed before writing, so
				// store writes a fresh file with all loaded properties plus the updated flag.
				patchProperties.delete();
				patchProperties.createNewFile();
				patchFileIn.close();
				OutputStream patchFileOut = new FileOutputStream(
						patchProperties);
				properties.setProperty("isPollDataApplied", "true");
				out
						.info("PollDataConfigHelperImpl.checkPolledDataXML] Updated the isPolledDataApplied property to true");
				properties.store(patchFileOut, null);
				patchFileOut.flush();
				patchFileOut.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes the input stream even on failure; closing it again after the rewrite branch
			// has already closed it has no further effect.
			try {
				if (patchFileIn != null) {
					patchFileIn.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		out
				.info("PollDataConfigHelperImpl.checkPolledDataXML] Completed applying the polled data properties");
		return isPollDataApplied;
	}

}
