/*
 * Decides whether a device is an LSI RAID controller by opening a SANtricity client on a port and
 * requesting its object graph; a non-empty controller array counts as a match, and the port used
 * is stored back as "snmpport". When the SANtricity classes cannot be loaded, the
 * NoClassDefFoundError handler falls back to a plain TCP connect with a one-second timeout. A
 * successful connect there also counts as a match and sets "santricityJarsUnavailable". Whenever
 * the client was created, the finally block closes it.
 */
package com.adventnet.san.discovery;

import devmgr.v0910api01.symbol.Controller;
import devmgr.v0910api01.symbol.ObjectBundle;
import devmgr.v0910api01.symbol.SYMbolAPIClientV1;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Properties;
import java.util.logging.Logger;

public class LsiRaidDiscoveryV0910api01 implements SANDiscoveryInterface
{
    static Logger  out = Logger.getLogger("com.adventnet.san.discovery");
    /**
     * Never reassigned in this class, so getErrorMsg always returns the empty string.
     */
    private String errorMsg = "";
    
    /**
     * Discovers an LSI RAID controller through the SANtricity API. If the
     * SANtricity jars are missing, a successful connection to the port is
     * taken as a match.
     */
    @Override
    public boolean discover(Properties moProps, Properties discoveryProps)
    {
        String santricityPort = "2463";  //No I18n                  
        // Parsed before the try so that port is initialised for the fallback connect in the
        // NoClassDefFoundError handler.
        int port = Integer.parseInt(santricityPort);
        String moName = moProps.getProperty("name");
        String ipAddress = moProps.getProperty("ipAddress");
        boolean isStkRaid = false;
        SYMbolAPIClientV1 santricityApi = null;
        
        try
        {
        	if(discoveryProps.getProperty("port")!=null)
            {
                // The override is removed rather than read, so a later lookup of "port" on the
                // same discoveryProps object finds nothing.
                santricityPort = (String)discoveryProps.remove("port");  //No I18n
            }
            port = Integer.parseInt(santricityPort);
            InetAddress inetaddress = InetAddress.getByName(ipAddress);
            santricityApi = new SYMbolAPIClientV1(inetaddress, port, true);
            ObjectBundle objBundle = santricityApi.getObjectGraph(); 
            Controller[] contArr =  objBundle.getController(); 
            // A null or zero-length array both mean no controller, and isStkRaid stays false.
            if((contArr != null) && (contArr.length != 0))
            {
                out.info("SAN::::LsiRaidDiscovery::::discover()::::"+moName+" is  a LSI RAID CONTROLLER");  //No I18n
                moProps.setProperty("snmpport",santricityPort);
                isStkRaid = true;
            }
        }
        catch (Exception e)
        {
            out.throwing("LsiRaidDiscovery", "discover", e);  //No I18n
        }
        catch (NoClassDefFoundError ne)
        {
            try
            {
                Socket socket = new Socket();
                try
                {
                    InetSocketAddress ia = new InetSocketAddress(ipAddress, port);
                    // The timeout is 1000 ms. A refused or timed-out connect throws to the inner
                    // catch, which only logs, leaving isStkRaid false.
                    socket.connect(ia, 1000);
                }
                finally
                {
                    // Closes the socket whether the connect succeeded or threw.
                    socket.close();
                }
                out.info(moName + " is a LSI RAID CONTROLLER"); 
                out.warning( "SANtricity Jars are not installed :" + ne.getMessage() );  //No I18n
                out.throwing("LsiRaidDiscovery", "discover", ne);  //No I18n
                moProps.setProperty("santricityJarsUnavailable","true");
                isStkRaid = true;
            }
            catch (Exception ex)
            {
                out.throwing("LsiRaidDiscovery", "discover", ex);  //No I18n
            }
        }
        finally
        {
            // santricityApi is still null when host lookup or the client constructor failed, so
            // there is nothing to close.
            if(santricityApi != null)
            {
                try
                {
                    santricityApi.close();
                }
                catch (Exception exp)
                {
                    out.throwing("LsiRaidDiscovery", "discover", exp);  //No I18n
                }
            }
        }
        return isStkRaid;
    }

    @Override
    public String getErrorMsg()
    {
        return errorMsg;
    }
}
