/* Stand-in for com.adventnet.management.scheduler.Scheduler (management host framework): a named thread that runs each task at the time (milliseconds since the epoch) it was scheduled for. */
package com.adventnet.management.scheduler;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Scheduler {
    private static final Logger LOG = Logger.getLogger(Scheduler.class.getName());
    private static final Hashtable<String, Scheduler> SCHEDULERS = new Hashtable<String, Scheduler>();

    private final String name;
    private ScheduledExecutorService executor;
    private final List<Object[]> pending = new ArrayList<Object[]>();

    private Scheduler(String name) { this.name = name; }

    /** The scheduler of this name, made on first use. */
    public static Scheduler createScheduler(String name) {
        synchronized (SCHEDULERS) {
            Scheduler s = SCHEDULERS.get(name);
            if (s == null) SCHEDULERS.put(name, s = new Scheduler(name));
            return s;
        }
    }

    public synchronized void start() {
        if (executor != null) return;
        executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "Scheduler-" + name);
            t.setDaemon(true);
            return t;
        });
        for (Object[] p : pending) scheduleTask((Runnable) p[0], ((Long) p[1]).longValue());
        pending.clear();
    }

    /** Runs task at time (milliseconds since the epoch; a past time runs it now). Held until start. */
    public synchronized void scheduleTask(Runnable task, long time) {
        if (executor == null) {
            pending.add(new Object[] {task, Long.valueOf(time)});
            return;
        }
        executor.schedule(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                LOG.log(Level.WARNING, "task of scheduler " + name + " failed", e);
            }
        }, Math.max(0, time - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (executor != null) executor.shutdownNow();
        executor = null;
    }
}
