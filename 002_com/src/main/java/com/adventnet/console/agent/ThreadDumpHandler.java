/*
 * Takes a snapshot of every live thread's stack trace when the handler is constructed and keeps it
 * in name order. printStackTrace then checks each snapshot thread's state at call time and, for
 * each thread that is BLOCKED, writes its lock owner, lock name and blocking counters to a
 * timestamped file under a diagnostic log directory. It also returns those details as Properties.
 * The directory depends on the static serviceName, so set serviceName before calling
 * printStackTrace.
 */
package com.adventnet.console.agent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class represents thread dumps.
 * 
 **/

public class ThreadDumpHandler implements Serializable
{
	public static Logger diagnostic = Logger.getLogger("diagnosticlogger");
	private final Map<Thread, StackTraceElement[]> traces;
	public ThreadMXBean threadMbean;
	private static final String USERDIRECTORY = System.getProperty("user.dir");
	private static String separator = File.separator;
	/**
	 * With the default empty name, the service counts as neither Console nor OpManager, so the
	 * two-level path is used, and because the empty name is not mapped, no subdirectory is added.
	 */
	public static String serviceName = "";
	private static HashMap<String, String> serviceLogName = null;
	/**
	 * Static and shared by all instances; printStackTrace may replace it, and the new value stays
	 * for later calls.
	 */
	private static String diagnosticLogDir = USERDIRECTORY + separator + ".." + separator + "logs" + separator + "diagnostic";

	/**
	 * Creates a ThreadDumpHandler object.
	 */
	public ThreadDumpHandler()
	{
		diagnostic.log(Level.FINE,"Thread Dump creation started at " + new Date(System.currentTimeMillis()));
		// THREAD_COMP is static, so it is already set when the constructor runs; its id tiebreak
		// keeps threads with the same name as separate keys.
		traces = new TreeMap<Thread, StackTraceElement[]>(THREAD_COMP);
		traces.putAll(Thread.getAllStackTraces());
		threadMbean = ManagementFactory.getThreadMXBean();
		
		serviceLogName = new HashMap<String, String>();
		serviceLogName.put("Console", "console");
		serviceLogName.put("OpManager", "networks");
		serviceLogName.put("AppManager", "applications");
		serviceLogName.put("NetflowAnalyzer", "traffic");
		serviceLogName.put("ServiceDesk", "servicedesk");
	}

	/**
	 * Gets the threads which are there in the ThreadDumpHandler object.
	 * 
	 * 
	 * @return the Collection objects of threads
	 */
	public Collection<Thread> getThreads()
	{
		// Returns a live key view of the internal map, not a copy.
		return traces.keySet();
	}

	/**
	 * Gets the traces map
	 * 
	 * @return Map object
	 */
	public Map<Thread, StackTraceElement[]> getTraces()
	{
		// Returns the internal map itself, so changes made by a caller change what printStackTrace
		// later iterates.
		return traces;
	}

	public Properties printStackTrace()
	{
		PrintWriter pw = null;
		Properties p = new Properties(); // Lock details of the blocked threads
		try
		{
			String[] Months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
			Calendar rightNow = Calendar.getInstance();
			// The fields are not zero padded, so 9:05:03 ends in _9_5_3; two dumps in the same
			// second get the same name and append to one file.
			String uniqueTimeStr = Months[rightNow.get(Calendar.MONTH)] + "_" + rightNow.get(Calendar.DATE) + "_" + rightNow.get(Calendar.YEAR) + "_" + rightNow.get(Calendar.HOUR_OF_DAY) + "_" + rightNow.get(Calendar.MINUTE) + "_" + rightNow.get(Calendar.SECOND);
			String fileName = "threaddump_"+uniqueTimeStr+".txt";
			HashMap<String, String> threadDetails = null;
			// services other than Console and OpManager keep their logs one level further up
			if(!(serviceName.equalsIgnoreCase("Console") || serviceName.equalsIgnoreCase("OpManager")))
			{
			diagnosticLogDir = USERDIRECTORY + separator + ".." + separator + ".." + separator + "logs" + separator + "diagnostic";
			}
			// An unmapped serviceName has no sub directory, so the dump goes to the diagnostic
			// directory itself.
			String serviceLogDir = serviceLogName.get(serviceName);
			File debugF = (serviceLogDir != null) ? new File(diagnosticLogDir, serviceLogDir) : new File(diagnosticLogDir);
		
			// mkdir creates only the last level, and mkdirs also creates missing parents; if both
			// fail because the directory already exists, nothing is logged.
			if ( debugF.mkdir() )
			{
				diagnostic.log(Level.FINE,"Directory created for serviceName : " + serviceName);
			}
			else if (debugF.mkdirs())
			{
				diagnostic.log(Level.FINE,"Directory created for serviceName : " + serviceName);
			}
			else if(!debugF.exists()) 
			{
				diagnostic.log(Level.FINE,"Directory creation failed for serviceName : " + serviceName);
			}
			File threadDumpFile = null;
			Iterator<Thread> iter = traces.keySet().iterator();
			// Set once the file has been opened, so no file is created when no thread is blocked.
			boolean isFirst = false;
			while (iter.hasNext())
			{
				Thread t = iter.next();
				long tid = t.getId();
				// The state is read now, not when the snapshot was taken, so a thread blocked at
				// snapshot time may no longer be reported.
				Thread.State tstate = t.getState();
				if (tstate == Thread.State.BLOCKED)
				{
					try
					{
						if (!isFirst)
						{
							threadDumpFile = new File(debugF,fileName);
							if(!threadDumpFile.exists())
								threadDumpFile.createNewFile();
							// Opened in append mode with autoflush, so each println reaches the
							// file at once.
							pw = new PrintWriter(new BufferedOutputStream(new FileOutputStream(threadDumpFile, true)), true);
							pw.println("================ Generating thread dump ================");
							isFirst = true;
						}
						// ThreadMXBean returns null for a thread that has ended, and the
						// NullPointerException that follows is caught below, so the loop goes on
						// to the next thread.
						ThreadInfo tinfo= threadMbean.getThreadInfo(tid);
						pw.println("LockOwnerName= "+tinfo.getLockOwnerName() + " LockOwnerId="+tinfo.getLockOwnerId()+ " LockName="+ tinfo.getLockName());
						pw.println("BlockedTime= "+ tinfo.getBlockedTime()+ " BlockedCount= "+ tinfo.getBlockedCount());
						threadDetails = new HashMap<String, String>();
						threadDetails.put("LockOwnerName",tinfo.getLockOwnerName());
						threadDetails.put("LockName",tinfo.getLockName());
						threadDetails.put("BlockedTime",String.valueOf(tinfo.getBlockedTime()));
						threadDetails.put("BlockedCount",String.valueOf(tinfo.getBlockedCount()));
						// Threads blocked on the same lock share this key, so the returned
						// Properties keep only the last of them.
						p.setProperty(fileName + "-" + tinfo.getLockName(), threadDetails.toString());
					}
					catch (Exception exc)
					{
						diagnostic.log(Level.SEVERE,"Error while getting blocked threads " + exc.getMessage());
						exc.printStackTrace();
					}
				}
			}
			// The footer is written only if a header was written.
			if (isFirst)
			{
				pw.println("================ Thread dump completed ==================");
				isFirst = false;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (pw != null)
			{
				pw.close();
			}
		}
		// Empty when no thread was blocked or when a failure happened before the loop.
		return p;
	}

	private static final Comparator<Thread> THREAD_COMP = new Comparator<Thread>()
	{
		public int compare(Thread o1, Thread o2)
		{
			// Orders by name first and uses the id only to break ties between equal names.
			int result = o1.getName().compareTo(o2.getName());
			if (result == 0)
			{
				Long id1 = o1.getId();
				Long id2 = o2.getId();
				return id1.compareTo(id2);
			}
			else
			{
				return result;
			}
		}
	};

}
