/*
 * Runs one configured cleanup job on a repeating schedule. initialize reads the id, className,
 * executeInterval and executeIntervalUnit properties, converts the interval to milliseconds and
 * schedules the first run through DataMgmtHandler. run creates the named DataCleanupIfc on first
 * use, calls doCleanup with the stored properties and reschedules itself only when that returns
 * true. setProperty edits that same Properties object, so changes reach the next doCleanup call.
 */
package com.adventnet.san.perf.dataarchiver;

import java.util.Properties;

public class CleanupRunnable implements Runnable{

    private Properties cleanupProps = null;
    /**
     * Stays -1 until initialize succeeds; afterwards it holds milliseconds.
     */
    private long cleanUpInterval = -1;
    /**
     * Replaced by the "id" property when present.
     */
    private String name = "defaultCleanRun";
    private String value = null;
    private String clnClsName = null;
    private DataCleanupIfc cleanUpClass = null;
    
    public Properties getProperties()
    {
	return cleanupProps;
    }

    public void setProperties(Properties props)
    {
	cleanupProps = props;
    }
    
    /**
     * Needs initialize or setProperties first; until then cleanupProps is null.
     */
    public void setProperty(String key, String value)
    {
	cleanupProps.setProperty(key,value);
	System.out.println("SAN:::::CleanupRunnable::::setProperty():::: PROPS : "+cleanupProps);
    }
    
    public String getName()
    {
    	return name;
    }

    public void initialize(Properties clnupProps)
    {

	try
	{
	    cleanupProps = clnupProps;

	    //setting the id
	    if((value = (String)cleanupProps.getProperty("id")) != null)
	    {
		name = value;
	    }	
	    System.out.println("SAN::::CleanupRunnable::::initialize()::::called for "+name);

	    // A missing className throws here, the outer catch takes over, and the job is never
	    // scheduled.
	    clnClsName = ((String)cleanupProps.getProperty("className")).trim();

	    //setting the execute interval
	    try
	    {
		// A missing or unparseable interval falls back to 24 hours (1 under DAYS).
		cleanUpInterval = Long.parseLong(((String)cleanupProps.
						     getProperty("executeInterval")).trim());
	    }
	    catch(Exception ex)
	    {
		System.out.println("!!!!!!!!! Invalid executeInterval.Setting default value 24 hrs !!!!!!!!!");
		cleanUpInterval = "DAYS".equals(cleanupProps.getProperty("executeIntervalUnit")) ? 1 : 24;
	    }

	    String unit  = cleanupProps.getProperty("executeIntervalUnit", "HOURS");

	    // The multiplication is done in long, e.g. 6 HOURS gives 6*1000*60*60 = 21,600,000 ms, and
	    // the 1-day default gives 86,400,000 ms.
	    if(unit.equals("HOURS"))
	    {
		//conversion to milli seconds
		cleanUpInterval = cleanUpInterval*1000*60*60;
	    }
	    else if(unit.equals("DAYS"))
	    {
		cleanUpInterval = cleanUpInterval*1000*60*60*24;
	    }
	    else
	    {
		// Any unit other than HOURS or DAYS is treated as hours.
		System.out.println("SAN::::CleanupRunnable::::initialize()::::Invalid Unit for executingInterval. Allowed values are HOURS, DAYS. Setting default to HOURS");
		cleanUpInterval = cleanUpInterval*1000*60*60;
	    }

	    //scheduling the task
	    
	    DataMgmtHandler.scheduleTask(this,System.currentTimeMillis()+cleanUpInterval);

	}
	catch(Exception e)
	{
	    System.out.println("!!!!!!! Error occured during the initialization of cleanUp.Properties !!!!!!!!");
	    e.printStackTrace();
	}
    }

    /**
     * The cleanup class is created once by reflection and reused on later runs. If it cannot be
     * created, the doCleanup call below fails and is caught as a false result.
     */
    public void run()
    {
	try
	{
	    if(cleanUpClass == null)
	    {
		cleanUpClass = (DataCleanupIfc)Class.forName(clnClsName).newInstance();
	    }
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}

	boolean result = false;
	
	try
	{
	    result = cleanUpClass.doCleanup(cleanupProps);
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	    result = false;
	}

	// A false or failed run stops the cycle; the job stays idle until initialize schedules it
	// again.
	if(result)
	{
	    //reschedule the task
	    DataMgmtHandler.scheduleTask(this,System.currentTimeMillis()+cleanUpInterval);
	}
	else
	{
	    System.out.println("SAN::::CleanupRunnable::::run()::::Problem occured in cleanup. Check the Problem and restart again.");
	}

    }
    
}
