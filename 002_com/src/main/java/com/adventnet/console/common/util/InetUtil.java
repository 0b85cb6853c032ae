/*
 * Resolves local and remote host names and IPv4 addresses with java.net. It finds the local host,
 * turns a host into a short or fully qualified name, checks for dotted IP text, parses IPv4 text
 * into four bytes and lists this machine's IPv4 addresses. resolveHost returns the given text when
 * lookup fails and makes short names by cutting at the first dot.
 */
package com.adventnet.console.common.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InetUtil {
	
private static String ipPtr = "^[\\d]{1,3}\\.[\\d]{1,3}\\.[\\d]{1,3}\\.[\\d]{1,3}$";
	
	/**
	 * Strict form in which each of the four captured groups is limited to 0 to 255;
	 * parseIPV4Address uses it.
	 */
	private static String ipv4Ptr = "(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)";	

	public static InetAddress getLocalhostInfo(){

		try{
			return InetAddress.getLocalHost();
		}catch (Exception ex) {
			try{
				return InetAddress.getByAddress(parseIPV4Address("127.0.0.1"));
			}
			catch (Exception ex1) {
				//Do nothing
			}
		}
		return null;
	}

	public static String resolveLocalhostName(){
		return resolveLocalhostName(false);
	}

	public static String resolveLocalhostName(boolean fqdn){
		return fqdn ? getLocalhostInfo().getCanonicalHostName() : 
					  getLocalhostInfo().getHostName();
	}

	public static boolean isIP(String hostName){
		return hostName.matches(ipPtr);
	}

	public static byte[] parseIPV4Address(String ipAddrStr){
		Pattern ipPattern = Pattern.compile(ipv4Ptr);
		byte[] ipAddr = null;
		Matcher matcher = ipPattern.matcher(ipAddrStr);
		// Input that does not match gives null.
		if(matcher.matches()){
			ipAddr = new byte[4];
			// groupCount is 4, so each octet fills one byte. Values above 127 wrap when cast: 200
			// is stored as -56 with the same bits.
			for (int i=0; i<matcher.groupCount(); i++){
				ipAddr[i] = (byte)Integer.parseInt(matcher.group(i+1));
			}
		}
		return ipAddr;
	}

	public static String resolveHost(String host){
		return resolveHost(host, false);
	}
	
	public static String resolveHost(String host,boolean fqdn){
		if(host == null){
			throw new IllegalArgumentException("The host name passed in null");
		}
		
		// Matches "localhost" in any letter case and returns this machine's name, not the loopback
		// name.
		if(host.equalsIgnoreCase("localhost")){
			return resolveLocalhostName(fqdn);
		}
		
		String userHost = host;
		try{
			InetAddress userHostInfo = InetAddress.getByName(host);
			userHost = fqdn ? userHostInfo.getCanonicalHostName() : 
								userHostInfo.getHostName();
		}catch (UnknownHostException uhe) {
			// For an unknown host, returns the input unchanged.
			return userHost;
		}
		
		// If reverse lookup finds no name, the result is the IP text, which is returned whole and
		// not cut at its first dot.
		if(isIP(userHost)){
			return userHost;
		}
		
		int index = -1;
		// The short form keeps the text before the first dot, so db1.corp.local becomes db1.
		if(!fqdn && (index = userHost.indexOf(".")) > -1){
			userHost = userHost.substring(0,index);
		}
		return userHost;
	}
	
	public static List getLocalIPs()
	{
		List localIPs = new ArrayList();

		try
		{
			Enumeration localNIs = NetworkInterface.getNetworkInterfaces();

			while(localNIs.hasMoreElements())
			{
				Enumeration inetAddrs = ((NetworkInterface) localNIs.nextElement())
					.getInetAddresses();

				while(inetAddrs.hasMoreElements())
				{
					InetAddress addr = (InetAddress) inetAddrs.nextElement();

					// Keeps only IPv4 addresses, loopback included. On a SocketException, the
					// error is printed and the addresses gathered so far are returned.
					if(addr instanceof Inet4Address)
						localIPs.add(addr.getHostAddress());
				}
			}
		}
		catch(SocketException e)
		{
			e.printStackTrace();
		}

		return localIPs;
	}
	
}
