package com.adventnet.san.utils;

import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * Decodes the Brocade switch MIB values (.1.3.6.1.4.1.1588.2.1.1.1) and keeps switch and port status
 * in the FcSwitch, Port and BrocadeSwitchPort tables. Null, non-numeric or unlisted codes give
 * "Not Available", as in McDataUtil.
 */
public class BrocadeUtil
{
    static Logger out = Logger.getLogger("com.adventnet.san");

    private static final String NA = "Not Available";

    /** swOperStatus. */
    public static String getSwitchOperStatus(String operStatus)
    {
        return FcFaUtil.decode(operStatus, 1, new String[] {"ONLINE", "OFFLINE", "TESTING", "FAULTY"});
    }

    /** swAdmStatus. */
    public static String getSwitchAdminStatus(String adminStatus)
    {
        return FcFaUtil.decode(adminStatus, 1, new String[] {"ONLINE", "OFFLINE", "TESTING", "FAULTY", "REBOOT", "FASTBOOT"});
    }

    /** ONLINE (1) gives 5, OFFLINE (2) gives 1, TESTING (3) gives 4, FAULTY (4) gives 2, others 6, as McDataUtil does. */
    public static int getSeverityFromStatus(String statusArg)
    {
        return McDataUtil.getPortSeverityFromStatus(statusArg);
    }

    /** swFCPortOpStatus. */
    public static String getPortOperStatus(String operStatus)
    {
        return FcFaUtil.decode(operStatus, 0, new String[] {"UNKNOWN", "ONLINE", "OFFLINE", "TESTING", "FAULTY"});
    }

    /** swFCPortAdmStatus. */
    public static String getPortAdminStatus(String adminStatus)
    {
        return FcFaUtil.decode(adminStatus, 1, new String[] {"ONLINE", "OFFLINE", "TESTING", "FAULTY"});
    }

    /** swFCPortOpStatus, with the codes of getSeverityFromStatus. */
    public static int getPortSeverityFromStatus(String statusArg)
    {
        return McDataUtil.getPortSeverityFromStatus(statusArg);
    }

    /** swFCPortPhyState. */
    public static String getPortPhysicalState(String phyState)
    {
        return FcFaUtil.decode(phyState, 1, new String[] {"NO CARD", "NO TRANSCEIVER", "LASER FAULT", "NO LIGHT", "NO SYNC",
            "IN SYNC", "PORT FAULT", "DIAG FAULT", "LOCK REF"});
    }

    /** swFCPortLinkState. */
    public static String getPortLinkState(String linkState)
    {
        return FcFaUtil.decode(linkState, 1, new String[] {"ENABLED", "DISABLED", "LOOPBACK"});
    }

    /** swFCPortType. */
    public static String getPortType(String typeArg)
    {
        return FcFaUtil.decode(typeArg, 1, new String[] {"STITCH", "FLANNEL", "LOOM", "BLOOM", "RDY", "WORMHOLE", "OTHER", "UNKNOWN"});
    }

    /** swFCPortTxType. */
    public static String getPortTransmitterType(String typeArg)
    {
        return FcFaUtil.decode(typeArg, 1, new String[] {"UNKNOWN", "LONG WAVE", "SHORT WAVE", "LONG DISTANCE", "COPPER"});
    }

    /** swFCPortSpeed, in Gb/s. */
    public static String getPortSpeed(String speedArg)
    {
        return FcFaUtil.decode(speedArg, 1, new String[] {"1", "2", "NEGOTIATE", "4", "8", "10", null, "16"});
    }

    /** swNbBaudRate: the rate against the full speed. */
    public static String getBaudRate(String rateArg)
    {
        switch (FcFaUtil.parse(rateArg))
        {
            case 1 : return "OTHER";
            case 2 : return "ONE EIGHTH";
            case 4 : return "QUARTER";
            case 8 : return "HALF";
            case 16 : return "FULL";
            case 32 : return "DOUBLE";
            case 64 : return "FOURFOLD";
            default : return NA;
        }
    }

    /** swNbIslState. */
    public static String getLinkState(String stateArg)
    {
        return FcFaUtil.decode(stateArg, 0, new String[] {"DOWN", "INIT", "INTERNAL2", "INTERNAL3", "INTERNAL4", "ACTIVE"});
    }

    /** swNsPortType. */
    public static String getNsPortType(SnmpVar typeVar)
    {
        return FcFaUtil.decode(typeVar == null ? null : typeVar.toString(), 1, new String[] {"N_PORT", "NL_PORT"});
    }

    /** "YES" for 1, "NO" for 2. */
    public static String isPrincipalSwitch(String principalArg)
    {
        return FcFaUtil.decode(principalArg, 1, new String[] {"YES", "NO"});
    }

    /** The unit of a reading of swSensorType: temperature (1) in C, fan (2) in RPM, power supply (3) none. */
    public static String getSensorUnit(String typeArg)
    {
        switch (FcFaUtil.parse(typeArg))
        {
            case 1 : return " C";
            case 2 : return " RPM";
            default : return "";
        }
    }

    /** swFwLastEvent of a Fabric Watch threshold. */
    public static String getLastEvent(String eventArg)
    {
        return FcFaUtil.decode(eventArg, 1, new String[] {"STARTED", "CHANGED", "EXCEEDED", "BELOW", "ABOVE", "IN BETWEEN"});
    }

    /** swFwLastState of a Fabric Watch threshold: 1 informative, 2 normal, 3 faulty (the trap filter's severities 6, 5, 3). */
    public static String getLastState(String stateArg)
    {
        return FcFaUtil.decode(stateArg, 1, new String[] {"INFORMATIVE", "NORMAL", "FAULTY"});
    }

    /**
     * The IPv4 address in a 16 byte IPv6 address (one char a byte): the last four bytes when the
     * first ten are zero; a 4 byte address as it is. Null for an empty, all-zero or other address.
     */
    public static String getIpv4AddressFromIpv6(String address)
    {
        if (address == null || (address.length() != 16 && address.length() != 4))
        {
            return null;
        }
        int start = address.length() - 4;
        boolean allZero = true;
        for (int i = 0; i < address.length(); i++)
        {
            if (address.charAt(i) != 0)
            {
                allZero = false;
                if (address.length() == 16 && i < 10)
                {
                    return null;
                }
            }
        }
        if (allZero)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = start; i < address.length(); i++)
        {
            sb.append(i > start ? "." : "").append(address.charAt(i) & 0xff);
        }
        return sb.toString();
    }

    public static boolean updateSwitchStatusFields(Long deviceId, String operStatus, String adminStatus)
    {
        return FcFaUtil.updateSwitchStatusFields(deviceId, operStatus, adminStatus);
    }

    /** Port OPER_STATUS, and the BrocadeSwitchPort states that are given (a null one stays as it is). */
    public static boolean updatePortStatusFields(Long deviceId, String operStatus, String adminStatus, String phyState, String linkState)
    {
        Properties props = new Properties();
        if (adminStatus != null) props.setProperty("ADMIN_STATUS", adminStatus);
        if (phyState != null) props.setProperty("PORT_PHYSICAL_STATE", phyState);
        if (linkState != null) props.setProperty("PORT_LINK_STATE", linkState);
        return FcFaUtil.updatePortStatusFields(deviceId, operStatus, "BrocadeSwitchPort", props);
    }
}
