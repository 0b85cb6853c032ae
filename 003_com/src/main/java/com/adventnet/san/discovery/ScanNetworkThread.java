/*
 * Scans one network for SNMP agents by broadcasting, then records each agent that answered in the
 * seed file and tries to add it to the topology as a node. The address and netmask must be set,
 * through the constructor or the setters, before start(). If either is null or empty, run()
 * returns without doing anything. The broadcast timeout drives both the broadcaster and the wait
 * before it is stopped. A topology error for one address is logged and skipped, while any other
 * exception ends run() before the seed file is saved.
 */
package com.adventnet.san.discovery;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.topodb.Node;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.discovery.ui.SeedFileEditor;
import com.adventnet.san.utils.SanBroadcastUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class ScanNetworkThread extends Thread
{
	private String networkAddress = null;
	private String netmask = null;
	/**
	 * Milliseconds, since run() also passes it to Thread.sleep; the default 10000 makes run() wait
	 * 11000 ms before stopping the broadcast.
	 */
	private int broadcastTimeout = 10000;

	static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	
	/**
	 * Leaves address and netmask null, so run() returns at once unless both setters are called
	 * before start().
	 */
	public ScanNetworkThread()
	{
		this.setName("ScanNetwork");
	}

	/**
	 * The thread name takes the address given here; later calls to setNetworkAddress do not rename
	 * the thread.
	 */
	public ScanNetworkThread(String networkAddress, String netmask)
	{
		this.networkAddress = networkAddress;
		this.netmask = netmask;

		this.setName("ScanNetwork "+this.networkAddress);
	}

	public void setNetworkAddress(String networkAddress)
	{
		this.networkAddress = networkAddress;
	}

	public String getNetworkAddress()
	{
		return networkAddress;
	}

	public void setNetmask(String netmask)
	{
		this.netmask = netmask;
	}

	public String getNetmask()
	{
		return netmask;
	}

	/**
	 * run() reads this value twice, once for the broadcaster and once for the sleep, so set it
	 * before start().
	 */
	public void setBroadcastTime(int broadcastTimeout)
	{
		this.broadcastTimeout = broadcastTimeout;
	}

	public int getBroadcastTimeout()
	{
		return this.broadcastTimeout;
	}

	public void run()
	{
		try
		{
			// A blank address or netmask means there is nothing to scan, so the thread ends
			// without touching the seed file.
			if(this.networkAddress == null || this.networkAddress.equals(""))
			{
				return;
			}
			
			if(this.netmask == null || this.netmask.equals(""))
			{
				return;
			}

			SeedFileEditor sfeditor = SeedFileEditor.getInstance();

			SanBroadcastUtil butil = new SanBroadcastUtil(this.networkAddress, this.netmask);
			butil.setBroadcastTimeout(this.broadcastTimeout);
			butil.startBroadcast();

			// Sleeps one second past the broadcast timeout so late replies are collected before
			// stopping. An interrupt here goes to the outer catch, which skips stopBroadcast and
			// the save.
			Thread.sleep(this.broadcastTimeout + 1000);

			butil.stopBroadcast();

			// Keys are responding IP strings; each value is a Properties holding netmask, port,
			// community and version for that host.
			Hashtable ipTable = butil.getIpTable();

			Enumeration en = ipTable.keys();

			while(en.hasMoreElements())
			{
				String ipAddress = (String)en.nextElement();

				Properties props = (Properties)ipTable.get(ipAddress);

				// This local shadows the field and holds the netmask reported for this host, not
				// the netmask that was scanned.
				String netmask = (String)props.getProperty("netmask");

				String snmpagentport = (String)props.getProperty("port");

				String community = (String)props.getProperty("community");

				String	version	= (String)props.getProperty("version");

				// The seed entry is added before the topology attempt, so a host that fails below
				// is still saved in the seed file.
				sfeditor.addIP(ipAddress, netmask, snmpagentport, community, version);

				// add IP to topology

				try
				{
					// The API is looked up again for each address; if it is null, the host is kept
					// in the seed file but no node is added.
					TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");

					if(topoApi != null)
					{
						Node node = new Node(ipAddress, netmask);

						// A null or non-numeric port is caught by the per-IP handlers below;
						// only this node is left out of the topology.
						int snmpport = (new Integer(snmpagentport.trim())).intValue();

						node.setSnmpport(snmpport);

						node.setCommunity(community);

						node.setVersion(version);

						topoApi.addNode(node, false, true, false);
					}
				}
				catch(NmsStorageException nse)
				{
					out.warning("NmsStorageException in ScanNetworkThread while adding IP : " + ipAddress);
					out.throwing("ScanNetworkThread", "run", nse);
				}
				catch(UserTransactionException ute)
				{
					out.warning("UserTransactionException in ScanNetworkThread while adding IP : " + ipAddress);
					out.throwing("ScanNetworkThread", "run", ute);
				}
				catch(NumberFormatException nfe)
				{
					out.warning("Invalid SNMP port in ScanNetworkThread while adding IP : " + ipAddress);
					out.throwing("ScanNetworkThread", "run", nfe);
				}
				catch(NullPointerException npe)
				{
					out.warning("Missing SNMP port in ScanNetworkThread while adding IP : " + ipAddress);
					out.throwing("ScanNetworkThread", "run", npe);
				}
			}

			// Seed entries from the loop are written out only here, after every address has been
			// handled.
			sfeditor.saveSeedFile();	
		}
		catch(Exception e)
		{
			out.warning("Exception in ScanNetworkThread. Coming out of run()" + e.getMessage());
			out.throwing("ScanNetworkThread", "run", e);
		}
	}
}
