/*
 * Treats a device as a storage array when the SYMbol API client can connect to it and the returned
 * object graph holds at least one controller. The port defaults to 2463 and is replaced by
 * discoveryProps "port" when present. On success the port is recorded as snmpport. Errors are only
 * logged, and errorMsg is never assigned, so getErrorMsg always returns an empty string.
 */
package com.adventnet.san.discovery;

import devmgr.v0830api00.symbol.Controller;
import devmgr.v0830api00.symbol.ObjectBundle;
import devmgr.v0830api00.symbol.SYMbolAPIClientV1;

import java.net.InetAddress;
import java.util.Properties;
import java.util.logging.Logger;

public class LsiRaidDiscoveryV0830api00 implements SANDiscoveryInterface {
	static Logger out= Logger.getLogger("com.adventnet.san.discovery");

    private String errorMsg = "";

	@Override
	public boolean discover(Properties moProps, Properties discoveryProps)
	{
		boolean isStkRaid = false;

		String santricityPort = "2463";
		int port = 2463;
		String moName = moProps.getProperty("name");
        	String ipAddress = moProps.getProperty("ipAddress");

		SYMbolAPIClientV1 santricityApi = null ;

		try
                {
		       	if (discoveryProps.getProperty("port") != null) {
				// remove takes the port out of the shared discovery properties, so any later code
				// reading the same object no longer sees it.
				santricityPort = (String)discoveryProps.remove("port");
			}

			// A non-numeric port throws NumberFormatException, which the catch below turns into a
			// false result.
			port=Integer.parseInt(santricityPort);
			InetAddress inetaddress = InetAddress.getByName(ipAddress);
			santricityApi=new SYMbolAPIClientV1(inetaddress,port,true);
			ObjectBundle objBundle =santricityApi.getObjectGraph();

			Controller[] contArr = objBundle.getController();
			// A graph with no controllers leaves the result false without any message.
			if(contArr == null || contArr.length == 0)
			{
				// no controllers: not an LSI RAID
			}

			else {
				out.info("SAN::::LsiRaidDiscovery::::discover()::::"+moName+" is  a LSI RAID CONTROLLER");
				moProps.setProperty("snmpport",santricityPort);
				isStkRaid = true;
			}

                }
                catch (Exception e)
                {
			// Logger.throwing logs at FINER level, so these failures do not appear at default
			// logging levels.
			out.throwing("LsiRaidDiscovery","discover",e);
        	}
                finally {
			// The API client is closed whenever it was created, whatever the outcome of the
			// object-graph call.
			if (santricityApi != null) {
				try {santricityApi.close();}
				catch (Exception exp) {
					out.throwing("LsiRaidDiscovery","discover",exp);
				}
			}
		}

        	return isStkRaid ;
	}

	@Override
	public String getErrorMsg() {
		return errorMsg;
	}
}
