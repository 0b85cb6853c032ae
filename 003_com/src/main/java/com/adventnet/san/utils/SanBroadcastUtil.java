/*
 * Builds a table of hosts that answer one broadcast SNMP request. startBroadcast takes the network
 * given to the constructor, or that of this host's first IPv4 interface, sends one datagram to its
 * broadcast address and starts a receiver thread. That thread adds the sender of each reply to
 * ipTable, through the synchronized addAgent, until the timeout window ends or the socket is
 * closed. The socket and the receiver are shared by the two threads. stopBroadcast closes the
 * socket to end the receiver early, so it is called after startBroadcast, and getIpTable is read
 * once the window has passed.
 */
package com.adventnet.san.utils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Finds the SNMP agents of a network: an SNMP v1 get of sysObjectID.0 with the community
 * "public" goes to the broadcast address of the network, and every agent that answers until
 * stopBroadcast is kept in the IP table with its netmask, port, community and version. Without
 * a network the first network of this host is scanned.
 */
public class SanBroadcastUtil
{
	public static Logger out = Logger.getLogger(SanBroadcastUtil.class.getName());

	public static final int SNMP_PORT = 161;
	public static final String COMMUNITY = "public";
	public static final String VERSION = "v1";

	/** SNMP v1 GetRequest, community "public", request id 1, for 1.3.6.1.2.1.1.2.0. */
	private static final byte[] GET_SYS_OBJECT_ID = {
		0x30, 0x29, 0x02, 0x01, 0x00, 0x04, 0x06, 'p', 'u', 'b', 'l', 'i', 'c',
		(byte)0xa0, 0x1c, 0x02, 0x04, 0x00, 0x00, 0x00, 0x01, 0x02, 0x01, 0x00, 0x02, 0x01, 0x00,
		0x30, 0x0e, 0x30, 0x0c, 0x06, 0x08, 0x2b, 0x06, 0x01, 0x02, 0x01, 0x01, 0x02, 0x00, 0x05, 0x00};

	private String networkAddress = null;
	private String netmask = null;
	/**
	 * Milliseconds from the send during which replies are taken; only a value set before
	 * startBroadcast counts, since the end time is fixed there.
	 */
	private int broadcastTimeout = 10000;
	/**
	 * Keyed by the replying host address, so a second reply from the same host only replaces its
	 * entry with equal properties.
	 */
	private Hashtable ipTable = new Hashtable();
	private DatagramSocket socket = null;
	private Thread receiver = null;

	public SanBroadcastUtil()
	{
	}

	public SanBroadcastUtil(String networkAddress, String netmask)
	{
		this.networkAddress = networkAddress;
		this.netmask = netmask;
	}

	public void setBroadcastTimeout(int broadcastTimeout)
	{
		this.broadcastTimeout = broadcastTimeout;
	}

	public Hashtable getIpTable()
	{
		return ipTable;
	}

	public void startBroadcast() throws Exception
	{
		// When either value is missing, both come from findLocalNetwork, which throws when this
		// host has no usable IPv4 address.
		if(networkAddress == null || netmask == null)
		{
			findLocalNetwork();
		}
		InetAddress broadcast = getBroadcastAddress(networkAddress, netmask);
		out.info("[ SanBroadcastUtil - startBroadcast ] Network " + networkAddress + "/" + netmask + " Broadcast " + broadcast.getHostAddress());
		socket = new DatagramSocket();
		socket.setBroadcast(true);
		// The 500 ms receive timeout lets the loop wake up to check the end time and the socket
		// state even when no reply comes.
		socket.setSoTimeout(500);
		socket.send(new DatagramPacket(GET_SYS_OBJECT_ID, GET_SYS_OBJECT_ID.length, broadcast, SNMP_PORT));
		// With the default of 10000 the receiver listens for ten seconds after the send.
		final long end = System.currentTimeMillis() + broadcastTimeout;
		receiver = new Thread("SanBroadcastUtil")
		{
			public void run()
			{
				// The buffer is reused for every reply; only the sender's address is read, never
				// the reply bytes.
				byte[] buffer = new byte[1500];
				while(!socket.isClosed() && System.currentTimeMillis() < end)
				{
					try
					{
						DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
						socket.receive(reply);
						addAgent(reply.getAddress().getHostAddress());
					}
					catch(SocketTimeoutException e)
					{
						// keep listening until the broadcast window closes
					}
					catch(Exception e)
					{
						// Any other failure ends the loop; a SocketException from closing the
						// socket during a blocked receive is how stopBroadcast ends it.
						break;
					}
				}
			}
		};
		receiver.start();
	}

	public void stopBroadcast()
	{
		if(socket != null)
		{
			// Closing makes the pending receive fail, so the receiver stops before the window
			// ends.
			socket.close();
		}
		if(receiver != null)
		{
			try
			{
				// Waits at most one second for the receiver to finish.
				receiver.join(1000);
			}
			catch(InterruptedException e)
			{
				// Restores the interrupt status, which catching InterruptedException clears.
				Thread.currentThread().interrupt();
			}
		}
		out.info("[ SanBroadcastUtil - stopBroadcast ] Agents found = " + ipTable.keySet());
	}

	private synchronized void addAgent(String ipAddress)
	{
		Properties props = new Properties();
		// netmask is the value in use when startBroadcast ran, either given or found locally.
		props.setProperty("netmask", netmask);
		props.setProperty("port", String.valueOf(SNMP_PORT));
		props.setProperty("community", COMMUNITY);
		props.setProperty("version", VERSION);
		ipTable.put(ipAddress, props);
	}

	/** The network address OR the inverted netmask. */
	public static InetAddress getBroadcastAddress(String networkAddress, String netmask) throws Exception
	{
		byte[] network = InetAddress.getByName(networkAddress).getAddress();
		byte[] mask = InetAddress.getByName(netmask).getAddress();
		byte[] broadcast = new byte[network.length];
		for(int i = 0; i < network.length; i++)
		{
			broadcast[i] = (byte)(network[i] | ~mask[i]);
		}
		return InetAddress.getByAddress(broadcast);
	}

	private void findLocalNetwork() throws Exception
	{
		Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
		while(interfaces != null && interfaces.hasMoreElements())
		{
			NetworkInterface networkInterface = (NetworkInterface)interfaces.nextElement();
			if(networkInterface.isLoopback() || !networkInterface.isUp())
			{
				continue;
			}
			for(java.util.Iterator it = networkInterface.getInterfaceAddresses().iterator(); it.hasNext();)
			{
				InterfaceAddress address = (InterfaceAddress)it.next();
				if(address.getAddress() instanceof Inet4Address)
				{
					int bits = address.getNetworkPrefixLength();
					long maskValue = (bits == 0) ? 0 : (0xffffffffL << (32 - bits)) & 0xffffffffL;
					netmask = ((maskValue >> 24) & 0xff) + "." + ((maskValue >> 16) & 0xff) + "." + ((maskValue >> 8) & 0xff) + "." + (maskValue & 0xff);
					// The host's own address is kept, not the masked network; getBroadcastAddress
					// still gives the right result, because it sets all host bits whatever they
					// were.
					networkAddress = address.getAddress().getHostAddress();
					// Only the first IPv4 address of the first interface that is up and not
					// loopback is used.
					return;
				}
			}
		}
		throw new Exception("No IPv4 network on this host to scan");
	}
}
