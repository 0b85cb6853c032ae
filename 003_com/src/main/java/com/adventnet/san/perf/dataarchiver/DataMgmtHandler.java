/*
 * Lazily built singleton that starts the "DataManagement" scheduler and turns the parser's
 * configuration into scheduled jobs. Each cleanup property set becomes an initialized
 * CleanupRunnable, stored under its id, and each archive vector becomes an ArchiveRunnable. The
 * scheduler is static and shared, so scheduleTask works only after getInstance has built the
 * handler. Runtime changes to a cleanup job go into its runnable's properties and are then written
 * back through the parser.
 */
package com.adventnet.san.perf.dataarchiver;

import com.adventnet.management.scheduler.Scheduler;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class DataMgmtHandler{

    private static Scheduler scheduler = null;
    private DataMgmtXmlParser parser = null;
    private static DataMgmtHandler handler = null;
    /**
     * Keyed by the "id" property; a cleanup without an id is still scheduled but cannot be reached
     * through getCleanupProperty or updateCleanUpParameters.
     */
    private Hashtable cleanupRunnableList = null;

    /**
     * The constructor runs initialize, so the scheduler and every job exist as soon as getInstance
     * returns.
     */
    private DataMgmtHandler()
    {
	cleanupRunnableList = new Hashtable();
	initialize();
    }

    /**
     * Used to get the List of cleanUp Scheduler running
     */
    public Hashtable getRunnableList()
    {
	return cleanupRunnableList;
    }

    /**
     * To get the property for a cleanup monitor
     */
    public String getCleanupProperty(String runnableName,String key)
    {
	// Returns null for a null name, an unknown name or a missing key.
	if(runnableName != null)
	{
	    CleanupRunnable cupRunnable = (CleanupRunnable)cleanupRunnableList.get(runnableName);
	    if(cupRunnable != null)
	    {
		Properties prps = cupRunnable.getProperties();
		return prps.getProperty(key);
	    }
	}
	return null;
    }

    /**
     * To set Property
     */
    public void updateCleanUpParameters(String runnableName,Properties props)
    {
	if(runnableName != null)
	{
	    CleanupRunnable cupRunnable = (CleanupRunnable)cleanupRunnableList.get(runnableName);
	    if(cupRunnable != null)
	    {
		for(Enumeration enums = props.keys();enums.hasMoreElements();)
		{
		    String key = (String)enums.nextElement();
		    String value = props.getProperty(key);
		    if(key != null && value != null)
		    {
			cupRunnable.setProperty(key,value);
		    }
		}
	    }
	    // Runs whenever the name is non-null, even when no runnable matched.
	    parser.updateCleanUpInterval(runnableName,props);
	    parser.writeXML();
	    System.out.println(" Setting written to the data management xml file... ");
	}
            
    }

    private void initialize()
    {
	System.out.println("SAN::::DataMgmtHandler::::initialize():::: method called");
	// The scheduler must be created before the loop below, because each CleanupRunnable.initialize
	// calls scheduleTask immediately.
	scheduler  = Scheduler.createScheduler("DataManagement");
        scheduler.start();
	parser = DataMgmtXmlParser.getInstance();
	
	Hashtable cleanupList = parser.getAllCleanupList();

	for(Enumeration en = cleanupList.elements();en.hasMoreElements();)
	{
	    Properties clnProps = (Properties)en.nextElement();
	    CleanupRunnable cleanRun = new CleanupRunnable();
	    cleanRun.initialize(clnProps);
	    String runnableName = (String)clnProps.getProperty("id");
	    if(runnableName != null)
	    {
		cleanupRunnableList.put(runnableName,cleanRun);
	    }    
	}

	Hashtable archiveList = parser.getAllArchiveList();

	for(Enumeration en = archiveList.elements();en.hasMoreElements();)
	{
	    Vector arcVect = (Vector)en.nextElement();
	    ArchiveRunnable arcRun = new ArchiveRunnable();
	    // The vector is copied into an array because ArchiveRunnable.initialize takes
	    // Properties[].
	    Properties[] arcProps = new Properties[arcVect.size()];
	    for(int i=0;i<arcVect.size();i++)
	    {
		arcProps[i] = (Properties)arcVect.elementAt(i);
	    }
	    arcRun.initialize(arcProps);
	}
    }

    public static DataMgmtHandler getInstance()
    {
	if(handler == null)
	{
	    handler = new DataMgmtHandler();
	}
	return handler;
    }

    /**
     * time is an absolute moment in milliseconds, as the runnables pass currentTimeMillis plus
     * their interval.
     */
    public static void scheduleTask(Runnable runnable,long time)
    {
	scheduler.scheduleTask(runnable,time);
    }

}
