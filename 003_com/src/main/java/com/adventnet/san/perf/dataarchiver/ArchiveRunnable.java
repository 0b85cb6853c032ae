package com.adventnet.san.perf.dataarchiver;

import java.util.Properties;

/**
 * This periodic archive task runs one DATA_ARCHIVE entry: each of its property sets carries the
 * entry's id, className, executeInterval and executeIntervalUnit. It schedules itself on
 * initialize and again after each successful run.
 */
public class ArchiveRunnable implements Runnable{

    private Properties[] archiveProps = null;
    private long archiveInterval = -1;
    private String name = "defaultArchiveRun";
    private String arcClsName = null;
    private DataArchiveIfc archiveClass = null;

    public void initialize(Properties[] arcProps)
    {
	try
	{
	    archiveProps = arcProps;
	    // The entry's attributes stand on every property set; an entry without groups has nothing to archive.
	    if(archiveProps == null || archiveProps.length == 0)
	    {
		return;
	    }
	    Properties props = archiveProps[0];
	    String value = props.getProperty("id");
	    if(value != null)
	    {
		name = value;
	    }
	    System.out.println("SAN::::ArchiveRunnable::::initialize()::::called for "+name);

	    arcClsName = props.getProperty("className").trim();

	    try
	    {
		archiveInterval = Long.parseLong(props.getProperty("executeInterval").trim());
	    }
	    catch(Exception ex)
	    {
		System.out.println("!!!!!!!!! Invalid executeInterval.Setting default value 24 hrs !!!!!!!!!");
		archiveInterval = "DAYS".equals(props.getProperty("executeIntervalUnit")) ? 1 : 24;
	    }

	    String unit = props.getProperty("executeIntervalUnit");
	    if("DAYS".equals(unit))
	    {
		archiveInterval = archiveInterval*1000*60*60*24;
	    }
	    else
	    {
		archiveInterval = archiveInterval*1000*60*60;
	    }

	    DataMgmtHandler.scheduleTask(this,System.currentTimeMillis()+archiveInterval);
	}
	catch(Exception e)
	{
	    System.out.println("!!!!!!! Error occured during the initialization of archive Properties !!!!!!!!");
	    e.printStackTrace();
	}
    }

    public void run()
    {
	boolean result = false;
	try
	{
	    if(archiveClass == null)
	    {
		archiveClass = (DataArchiveIfc)Class.forName(arcClsName).newInstance();
	    }
	    result = archiveClass.doArchive(archiveProps);
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}

	if(result)
	{
	    DataMgmtHandler.scheduleTask(this,System.currentTimeMillis()+archiveInterval);
	}
	else
	{
	    System.out.println("SAN::::ArchiveRunnable::::run()::::Problem occured in archive. Check the Problem and restart again.");
	}
    }
}
