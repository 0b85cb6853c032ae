package com.adventnet.san.utils;

import com.adventnet.nms.topodb.ManagedObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Runs the storage manager command line (SMcli, found on the PATH) against an LSI storage
 * subsystem and checks its answers. Timeouts are in milliseconds; a command that outlives its
 * timeout is stopped and gives null.
 */
public class SmCliUtil
{
	public static Logger out = Logger.getLogger("com.adventnet.san.utils");

	public static final String SMCLI = "SMcli";

	/** Older firmware names the subsystem a storage subsystem, newer a storage array. */
	private static final String[] PROFILE_COMMANDS = {"show storagesubsystem profile;", "show storagearray profile;"};

	public static boolean isSMcliExistsInPath(int timeout)
	{
		try
		{
			run(Arrays.asList(new String[]{SMCLI, "-?"}), timeout);
			return true;
		}
		catch(Exception e)
		{
			out.warning("[ SmCliUtil - isSMcliExistsInPath ] " + SMCLI + " cannot be run. Message = " + e.getMessage());
			return false;
		}
	}

	public static String getResponse(String ipAddress, String command, int timeout)
	{
		try
		{
			return run(Arrays.asList(new String[]{SMCLI, ipAddress, "-c", command}), timeout);
		}
		catch(Exception e)
		{
			out.warning("[ SmCliUtil - getResponse ] Exception while running " + command + " on " + ipAddress + ". Message = " + e.getMessage());
			return null;
		}
	}

	/** The profile of the subsystem, through the first profile command that gives a valid one. */
	public static String getProfileResponse(String ipAddress, int timeout)
	{
		String resp = null;
		for(int i = 0; i < PROFILE_COMMANDS.length; i++)
		{
			resp = getResponse(ipAddress, PROFILE_COMMANDS[i], timeout);
			if(isValidProfileResponse(resp))
			{
				return resp;
			}
		}
		return resp;
	}

	public static boolean isValidProfileResponse(String resp)
	{
		return resp != null && resp.indexOf("PROFILE FOR STORAGE") != -1;
	}

	/** A statistics answer holds the totals row of the subsystem (see SmCliPerfInfo). */
	public static boolean isValidPerfStatResponse(String resp)
	{
		if(resp == null)
		{
			return false;
		}
		String upper = resp.toUpperCase();
		return upper.indexOf("STORAGE SUBSYSTEM TOTALS") != -1 || upper.indexOf("STORAGE ARRAY TOTALS") != -1
			|| upper.indexOf("STORAGESUBSYSTEM TOTALS") != -1 || upper.indexOf("STORAGEARRAY TOTALS") != -1;
	}

	/**
	 * The statistics command for one monitoring iteration of the subsystem, in the show form; the
	 * target is the MO's CMD user property, else the storage subsystem.
	 */
	public static String setPerfCommand(ManagedObject raidMo, String raidName)
	{
		String target = raidMo.getUserProperty("CMD");
		if(target == null)
		{
			target = "storageSubsystem";
		}
		out.info("[ SmCliUtil - setPerfCommand ] Performance command target for " + raidName + " = " + target);
		return "set session performanceMonitorInterval=60 performanceMonitorIterations=1; show " + target + " performanceStats;";
	}

	/**
	 * Runs the statistics command with the command prefix (the controller addresses, space
	 * separated) or, without one, against the subsystem of that name.
	 */
	public static String getPerformanceResponse(String raidName, String cmdPrefix, String perfCommand, int timeout)
	{
		List command = new ArrayList();
		command.add(SMCLI);
		if(cmdPrefix != null && cmdPrefix.trim().length() > 0)
		{
			command.addAll(Arrays.asList(cmdPrefix.trim().split("\\s+")));
		}
		else
		{
			command.add("-n");
			command.add(raidName);
		}
		command.add("-c");
		command.add(perfCommand);
		try
		{
			return run(command, timeout);
		}
		catch(Exception e)
		{
			out.warning("[ SmCliUtil - getPerformanceResponse ] Exception while running " + command + ". Message = " + e.getMessage());
			return null;
		}
	}

	private static String run(List command, int timeout) throws Exception
	{
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		final InputStream in = process.getInputStream();
		final ByteArrayOutputStream output = new ByteArrayOutputStream();
		Thread reader = new Thread()
		{
			public void run()
			{
				try
				{
					byte[] buffer = new byte[8192];
					int n;
					while((n = in.read(buffer)) != -1)
					{
						output.write(buffer, 0, n);
					}
				}
				catch(Exception e)
				{
					out.fine("[ SmCliUtil - run ] Output closed : " + e.getMessage());
				}
			}
		};
		reader.start();
		if(!process.waitFor(timeout, TimeUnit.MILLISECONDS))
		{
			process.destroy();
			out.warning("[ SmCliUtil - run ] " + command + " timed out after " + timeout + " ms");
			return null;
		}
		reader.join(timeout);
		return output.toString();
	}
}
