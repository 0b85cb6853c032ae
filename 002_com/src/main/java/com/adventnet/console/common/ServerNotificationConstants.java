/*
 * Names for agent controls, the event-type and bulk parameters, and the list of accepted controls;
 * it inherits the shared agent-server names.
 */
package com.adventnet.console.common;

public interface ServerNotificationConstants extends AgentServerCommConstants {

  public static final String AGENT_CONTROL = "agentcontrol";
  /* Controls */
  public static final String IS_UP = "isup";
  public static final String LOGOUT = "logout";
  public static final String DATA_SYNC = "datasync";
  public static final String VM_INFO = "vminfo";
  public static final String THREAD_DUMP = "threaddump";

  public static final String EVENT_TYPE = "eventtype";
  public static final String IS_BULK_PN = "isbulk";
  /**
   * Lists all five control names defined above; a new control needs adding here as well.
   */
  public static final String[] ALLOWED_CONTROLS = new String[] {IS_UP, LOGOUT, VM_INFO, DATA_SYNC, THREAD_DUMP};

}
