package com.adventnet.san.utils;

/**
 * Decodes the values of the Accordance RAID agent (.1.3.6.1.4.1.18159). Nothing names the agent's
 * codes, so a value that no method decodes is shown as it comes, and a missing one as "Not Available".
 */
public class AccordanceUtil
{
    private static String plain(String value)
    {
        return (value == null || value.trim().length() == 0) ? "Not Available" : value.trim();
    }

    /** 1 is a working disk ("OK"), 2 a failed one ("FAIL", the state the trap filter sets). */
    public static String getDiskState(String state)
    {
        String s = plain(state);
        return s.equals("1") ? "OK" : s.equals("2") ? "FAIL" : s;
    }

    public static String getDiskMode(String mode)
    {
        return plain(mode);
    }

    /** A level number n gives "RAID n". */
    public static String getRaidLevel(String level)
    {
        String s = plain(level);
        return s.matches("\\d+") ? "RAID " + s : s;
    }

    public static String getChipEdition(String edition)
    {
        return plain(edition);
    }

    /** 1 gives "MASTER", 2 "SLAVE". */
    public static String getMSSetting(String setting)
    {
        String s = plain(setting);
        return s.equals("1") ? "MASTER" : s.equals("2") ? "SLAVE" : s;
    }
}
