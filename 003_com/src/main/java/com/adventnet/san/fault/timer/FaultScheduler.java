/*
 * Runs a FaultSchedulerTask once a day on a java.util.Timer made at construction: callMain builds
 * the task, schedules it at a fixed rate and sets the initialized flag, and shutDown cancels the
 * timer.
 */
package com.adventnet.san.fault.timer;

import com.adventnet.nms.util.RunProcessInterface;

import java.util.Timer;

public class FaultScheduler implements RunProcessInterface{

    private boolean initialized = false;
    private java.util.Timer timer = null;
    private FaultSchedulerTask fst = null;

    public FaultScheduler ()
    {
        timer = new java.util.Timer ();
    }

    public void callMain(String[] args){
        fst = new FaultSchedulerTask();
        schedule();
        initialized = true;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    private void schedule ()
    {
        long ttime = 1000 * 60 * 60 * 24;
        timer.scheduleAtFixedRate (fst, ttime, ttime);
    }

    public void shutDown(){
        timer.cancel();
    }

}
