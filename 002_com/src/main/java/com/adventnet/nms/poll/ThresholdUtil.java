/*
 * Checks one polled value against the thresholds attached to a PolledData, turns threshold
 * crossings into fault events, and returns the severity the poll should now carry. Each
 * checkThreshold overload (string, long, BigInteger) starts from the poll's previous severity and
 * makes two passes over the thresholds that getThreshObjectsForOID selects. The first, a rearm
 * pass, may clear the current alarm; the second, a trigger pass, picks the highest-severity
 * threshold the value crosses. Both passes go through getFailureStatus, which keeps a signed run
 * length in the poll's failure count: negative for consecutive clearing polls, positive for
 * consecutive crossing polls. An event is raised only once that run reaches the poll's failure
 * threshold. Percentage thresholds fetch a base value over SNMP, and every event goes out through
 * the shared static pfIfc.
 */
package com.adventnet.nms.poll;

import com.adventnet.nms.severity.SeverityInfo;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds only static members, so every caller shares the fields below and the state kept in each
 * PolledData.
 */
class ThresholdUtil
{ // ThresholdUtil
    static Hashtable policyOidThreshHash = new Hashtable ();

    /**
     * Global list of all known ThresholdObjects. getThreshObjectsForOID filters it by name, so its
     * order decides the order in which thresholds are tried. It starts null and must be assigned
     * before a poll that names thresholds is checked. Each checkThreshold overload declares a
     * local of the same name, which hides this field inside those methods.
     */
    static Vector threshVector = null;

    /**
     * Sink for generated events. While it is null, every checkThreshold overload returns the
     * previous severity without evaluating any threshold.
     */
    static transient PollToFaultIfc pfIfc = null;

    /**
     * Timeout given to the SnmpTarget that fetches percentage bases. It has no initializer, so it
     * stays 0 until something assigns it.
     */
    static int SNMP_TIMEOUT;

    /**
     * Returns the severity the poll should carry after seeing the string value s. The rearm pass
     * looks for a "string" threshold whose trigger severity equals the previous severity and whose
     * allowed values match s. The trigger pass then takes the highest trigger severity among
     * thresholds whose disallowed values match s. A null s or a missing pfIfc returns the previous
     * severity unchanged.
     */
    static int checkThreshold (String s , String policyName , PolledData pd)
    { // checkThreshold

        // This is both the starting point and the fallback: every early return hands back this
        // value.
        int severity_reqd = pd.getPreviousSeverity ();

        if (pfIfc == null)
        {
            return severity_reqd;
        }

        if (s == null)
        {
            return severity_reqd;
        }

        PolledData tmp_pd = null;

        String extension = null;

        String eventExtension = null;

        ThresholdObject thresh = null;

        // Holds the thresholds named on this poll, in global list order, so the first matching
        // threshold in that order wins the rearm pass.
        Vector threshVector = getThreshObjectsForOID (policyName , pd);

        int td = 0;

        int severity = SeverityInfo.getInstance ().getClear ();

        boolean rearmed = false;

        boolean threshFound = false;

        String message = "";

        String category = "";

        Enumeration eth = threshVector.elements ();

        while (eth.hasMoreElements ())
        {
            thresh = (ThresholdObject) eth.nextElement ();

            if (thresh == null)
            {
                continue;
            }

            String kind = thresh.getKind ();

            // Only "string" thresholds apply here; numeric kinds are handled by the other
            // overloads.
            if (kind.equalsIgnoreCase ("string"))
            {
                severity = thresh.getTriggerSeverity ();
                td = thresh.getResetSeverity ();

                // Only the threshold whose alarm is currently active can be rearmed; it is
                // recognised by its trigger severity equalling the previous severity.
                if (severity_reqd != severity)
                {
                    continue;
                }

                String allowed_values = thresh.getAllowedValues ();

                // A match against the allowed values means the alarm condition has gone. Matching
                // is done by NmsUtil.checkString against the configured list.
                if ((allowed_values != null) && NmsUtil.checkString (s , allowed_values))
                {// allowed

                    // Counts this as one more consecutive clearing poll, and the clear fires only
                    // when the run reaches the failure threshold. For example, with threshold 2
                    // the first matching poll gives count -1 and waits; the second gives -2 and
                    // clears.
                    if (getFailureStatus (true , false , pd) == false) // check poll count
                    {
                        // The reset severity becomes the new current severity. Setting rearmed
                        // lets the trigger pass consider thresholds at any severity, not only
                        // those above the current one.
                        severity_reqd = td;

                        String clrMessage = new StringBuffer ().append (thresh.getClrMessage ()).append (pd.getExtension ()).append (" ").append ("Value: ").append (s).append (" ").append ("Data: ").append (pd.getName ()).append (" : ").append (pd.getAgent ()).append (" : ").append (pd.getOid ()).toString ();

                        rearmed = true;
                        genEvent (severity_reqd , clrMessage , thresh.getCategory () , pd);
                    }
                    // Stops at the first allowed match whether or not the clear fired, so later
                    // thresholds are never rearmed on this poll.
                    break;
                } // allowed
            }
        } // while
        // Reset because the rearm pass reused this variable. From here on it holds the highest
        // trigger severity matched so far, starting at clear.
        severity = SeverityInfo.getInstance ().getClear ();

        Enumeration eth1 = threshVector.elements ();

        while (eth1.hasMoreElements ()) // check for trigger threshold
        {
            thresh = (ThresholdObject) eth1.nextElement ();

            if (thresh == null)
            {
                continue;
            }

            String kind = thresh.getKind ();

            if (kind.equalsIgnoreCase ("string"))
            {
                td = thresh.getTriggerSeverity ();

                // Without a rearm on this poll, only thresholds whose trigger severity compares
                // greater than the current severity can raise anything.
                if ((rearmed == false) && SeverityInfo.getInstance ().compare (td , severity_reqd) <= 0)
                {
                    continue;
                }

                String disallowed_values = thresh.getDisAllowedValues ();

                if (disallowed_values == null)
                {
                    continue;
                }

                // Keeps only a severity strictly greater than the best found so far, so among
                // equal severities the first in list order wins.
                if (SeverityInfo.getInstance ().compare (td , severity) <= 0)
                {
                    continue;
                }

                if (NmsUtil.checkString (s , disallowed_values))
                {// disallowed
                    // Every disallowed match on a save-on-threshold poll sets the save poll count
                    // to -1, even when a higher threshold wins or the failure run later delays the
                    // event.
                    if (pd.getSaveOnThreshold ())
                    {
                        pd.setSavePollCount (-1);
                    }

                    severity = td;
                    message = thresh.getMessage ();
                    category = thresh.getCategory ();
                    threshFound = true;
                } // disallowed
            }
        } // while

        if (threshFound)
        {
            // Counts one more consecutive crossing poll. Until the run reaches the failure
            // threshold, no event is sent and the method returns the current severity, which is
            // the reset severity if this poll rearmed.
            if (getFailureStatus (false , false , pd)) // check poll counter
            {
                return severity_reqd;
            }
            // The run is complete, so the count restarts and the next change of state needs a full
            // run again.
            pd.setFailureCount (0);

            severity_reqd = severity;
            // Generate event
            String getvarvaluemessage = new StringBuffer ().append (message).append (pd.getExtension ()).append (" ").append ("Value: ").append (s).append (" ").append ("Data: ").append (pd.getName ()).append (" : ").append (pd.getAgent ()).append (" : ").append (pd.getOid ()).toString ();
            // The event text joins the threshold message, the poll extension, the value, and the
            // poll's name, agent and OID.
            genEvent (severity_reqd , getvarvaluemessage , category , pd);
        }
        return severity_reqd;
    }// checkThreshold

    /**
     * Numeric counterpart for "long", "biginteger" and "percentage" thresholds. It makes the same
     * two passes as the string form, but compares the value with each threshold's threshold and
     * rearm values according to its type: max, min or equal. Percentage kinds first turn the raw
     * value into a percentage of a base fetched over SNMP.
     */
    static int checkThreshold (long value , String policyName , PolledData pd)
    {
        int severity_reqd = pd.getPreviousSeverity ();

        if (pfIfc == null)
        {
            return severity_reqd;
        }

        PolledData tmp_pd = null;

        String extension = null;

        String eventExtension = null;
        ThresholdObject thresh = null;
        ThresholdObject trigger_obj = null;

        Vector threshVector = getThreshObjectsForOID (policyName , pd);

        int severity = SeverityInfo.getInstance ().getClear ();

        // Highest severity accepted in the trigger pass, starting at clear; it becomes the new
        // severity once the failure run completes.
        int oldcomp_severity = severity;

        boolean rearmed = false;

        boolean threshFound = false;

        String message = "";

        String category = "";

        // Keeps the raw value, because value is overwritten with a percentage for percentage
        // thresholds and must be restored for other kinds.
        long val = value;

        // Value seen by the threshold chosen in the trigger pass.
        long trigger_value = val;

        Enumeration eth = threshVector.elements ();

        while (eth.hasMoreElements ())
        {
            thresh = (ThresholdObject) eth.nextElement ();

            if (thresh == null)
            {
                continue;
            }

            String kind = thresh.getKind ();

            if ((kind.equalsIgnoreCase ("long")) || (kind.equalsIgnoreCase ("biginteger")) || (kind.equalsIgnoreCase ("percentage")))
            {// long

                // Only a threshold whose severity equals the current one is examined for rearming.
                if (severity_reqd != thresh.getSeverity ())
                {
                    continue;
                }

                if (kind.equalsIgnoreCase ("percentage"))
                {
                    value = getPercentageValueFromValue (val , pd , thresh);
                    // -1 marks a zero base; the whole check stops here and keeps the previous
                    // severity.
                    if (value == -1)
                    {
                        NmsLogMgr.POLLUSER.log (NmsUtil.GetString ("Cannot calculate percentage ,Zero value returned when getting Value for the oid given") , 3);
                        return severity_reqd;
                    }
                }
                String thresh_type = thresh.getThresholdType ();
                long rearm_value = 0;
                // A missing rearm value is logged and treated as 0.
                if (thresh.getRearmValue () != null)
                {
                    rearm_value = thresh.getRearmValue ().longValue ();
                }
                else
                {
                    NmsLogMgr.POLLUSER.log ("[ThresholdUtil.checkThreshold(long)] Threshold Rearm Value is Null" , 1);
                }

                // A max threshold clears when the value drops strictly below the rearm value, a
                // min threshold when it rises strictly above it, and an equal threshold when it
                // matches exactly. For example, max with rearm 80 rearms at 79 but not at 80.
                if (thresh_type.equalsIgnoreCase ("max"))
                {
                    if (value < rearm_value)
                    {
                        // The current severity is passed fifth and clear sixth, since severity is
                        // still clear during this pass. The result is therefore the current
                        // severity while the clearing run is still counting, and clear once it
                        // completes; in that case a clear event may also be sent.
                        severity_reqd = checkForRearmCondition (value , pd , true , threshFound , severity_reqd , severity , thresh);
                        // Reaching clear marks the rearm, which lets the trigger pass reconsider
                        // thresholds at or below the old severity.
                        if (severity_reqd == severity)
                        {
                            rearmed = true;
                        }
                    }
                }
                else if (thresh_type.equalsIgnoreCase ("min"))
                {
                    if (value > rearm_value)
                    {
                        severity_reqd = checkForRearmCondition (value , pd , true , threshFound , severity_reqd , severity , thresh);
                        if (severity_reqd == severity)
                        {
                            rearmed = true;
                        }
                    }
                }
                else if (thresh_type.equalsIgnoreCase ("equal"))
                {
                    if (value == rearm_value)
                    {
                        severity_reqd = checkForRearmCondition (value , pd , true , threshFound , severity_reqd , severity , thresh);
                        if (severity_reqd == severity)
                        {
                            rearmed = true;
                        }
                    }
                }
                // Only the first threshold at the current severity is examined, whether or not its
                // rearm condition held.
                break;

            }
        } // while
        Enumeration eth1 = threshVector.elements ();

        while (eth1.hasMoreElements ())
        {
            thresh = (ThresholdObject) eth1.nextElement ();

            if (thresh == null)
            {
                continue;
            }
            String kind = thresh.getKind ();

            if ((kind.equalsIgnoreCase ("long")) || (kind.equalsIgnoreCase ("biginteger")) || (kind.equalsIgnoreCase ("percentage")))
            {
                // From here, severity holds this threshold's own level rather than clear.
                severity = thresh.getSeverity ();
                String thresh_type = thresh.getThresholdType ();
                // A missing threshold value is logged and treated as 0, so a max threshold then
                // counts any positive value as a crossing.
                long thresh_value = 0;
                if (thresh.getThresholdValue () != null)
                {
                    thresh_value = thresh.getThresholdValue ().longValue ();
                }
                else
                {
                    NmsLogMgr.POLLUSER.log ("[ThresholdUtil.checkThreshold(long)] Threshold Value is Null" , 1);
                }
                long rearm_value = 0;
                if (thresh.getRearmValue () != null)
                {
                    rearm_value = thresh.getRearmValue ().longValue ();
                }
                else
                {
                    NmsLogMgr.POLLUSER.log ("[ThresholdUtil.checkThreshold(long)] Threshold Rearm Value is Null" , 1);
                }
                if (kind.equalsIgnoreCase ("percentage"))
                {
                    value = getPercentageValueFromValue (val , pd , thresh);
                    if (value == -1)
                    {
                        NmsLogMgr.POLLUSER.log (NmsUtil.GetString ("Cannot calculate percentage ,Zero value returned when getting Value for the oid given") , 3);
                        return severity_reqd;
                    }
                }
                else
                {
                    // Restores the raw value in case an earlier percentage threshold replaced it.
                    value = val;
                }
                if (thresh_type.equalsIgnoreCase ("max"))
                {
                    // A crossing on a save-on-threshold poll sets the save poll count to -1 even
                    // if another threshold wins or the failure run delays the event.
                    if (value > thresh_value)
                    {
                        if (pd.getSaveOnThreshold ())
                        {
                            pd.setSavePollCount (-1);
                        }
                    }
                    // A threshold qualifies only if the alarm was just rearmed or its level
                    // compares above the current one. Among qualifiers the highest level wins and
                    // ties keep the earliest. For example, from clear, value 95 against max
                    // thresholds of 80 and 90, where the 90 threshold has the higher level, picks
                    // the 90 threshold and records 95 as the trigger value.
                    if (value > thresh_value && (rearmed || SeverityInfo.getInstance ().compare (severity , severity_reqd) > 0))
                    {
                        if (SeverityInfo.getInstance ().compare (severity , oldcomp_severity) > 0)
                        {
                            oldcomp_severity = severity;
                            threshFound = true;
                            trigger_obj = thresh;
                            trigger_value = value;
                        }
                    }
                }
                else if (thresh_type.equalsIgnoreCase ("min"))
                {
                    if (value < thresh_value)
                    {
                        if (pd.getSaveOnThreshold ())
                        {
                            pd.setSavePollCount (-1);
                        }
                    }
                    if (value < thresh_value && (rearmed || SeverityInfo.getInstance ().compare (severity , severity_reqd) > 0))
                    {
                        if (SeverityInfo.getInstance ().compare (severity , oldcomp_severity) > 0)
                        {
                            oldcomp_severity = severity;
                            threshFound = true;
                            trigger_obj = thresh;
                            trigger_value = value;
                        }
                    }
                }
                else if (thresh_type.equalsIgnoreCase ("equal"))
                {
                    if (value == thresh_value)
                    {
                        if (pd.getSaveOnThreshold ())
                        {
                            pd.setSavePollCount (-1);
                        }
                    }
                    if (value == thresh_value && (rearmed || SeverityInfo.getInstance ().compare (severity , severity_reqd) > 0))
                    {
                        if (SeverityInfo.getInstance ().compare (severity , oldcomp_severity) > 0)
                        {
                            oldcomp_severity = severity;
                            threshFound = true;
                            trigger_obj = thresh;
                            trigger_value = value;
                        }
                    }
                }
            }
        } // end while
        if (threshFound)
        {
            // Counts one more crossing poll. While the run is short, the method returns the
            // current severity, which is clear if this poll rearmed.
            if (getFailureStatus (false , false , pd))
            {
                return severity_reqd;
            }
            pd.setFailureCount (0);
            // The event uses the winning threshold and the value it saw, which is a percentage for
            // percentage kinds.
            severity_reqd = oldcomp_severity;
            mygenevent (severity_reqd , trigger_obj , trigger_value , pd);
        }
        return severity_reqd;
    } // checkThreshold long

    /**
     * Variant for "biginteger" and "percentage" thresholds on values of any size, with debug
     * logging. It differs from the long form in three ways: which threshold the rearm pass may
     * examine, accepting any trigger level that differs from the current one, and resetting the
     * failure count when a poll does not continue a run.
     */
    static int checkThreshold (BigInteger value , String policyName , PolledData pd)
    {
        NmsLogMgr.POLLUSER.log ("[ThresholdUtil.checkThreshold] Value :" + value + "|| PolicyName :" + policyName + "||pd : " + pd , 1);
        int severity_reqd = pd.getPreviousSeverity ();
        if (pfIfc == null)
        {
            NmsLogMgr.POLLUSER.log ("[ThresholdUtil.checkThreshold] check for pfIfc is null hence returning" , 1);
            return severity_reqd;
        }
        PolledData tmp_pd = null;
        String extension = null;
        String eventExtension = null;
        ThresholdObject thresh = null;
        ThresholdObject trigger_obj = null;
        Vector threshVector = getThreshObjectsForOID (policyName , pd);
        // Kept apart because severity is overwritten with each threshold's level in the trigger
        // pass.
        int clear = SeverityInfo.getInstance ().getClear ();
        int severity = clear;
        int oldcomp_severity = severity;
        boolean rearmed = false;
        boolean threshFound = false;
        // Set once any threshold is crossed on this poll and never reset, so at each step it
        // reflects crossings by this threshold or earlier ones in the list.
        boolean threshold_exceeded = false;
        // Records whether the rearm condition held for the threshold examined in the first pass.
        boolean chkForRearm = false;
        String message = "";
        String category = "";
        BigInteger val = value;
        // Value seen by the threshold chosen in the trigger pass.
        BigInteger trigger_value = val;
        BigInteger thresh_value = null;
        BigInteger rearm_value = null;
        Enumeration eth = threshVector.elements ();
        while (eth.hasMoreElements ())
        {
            thresh = (ThresholdObject) eth.nextElement ();
            NmsLogMgr.POLLUSER.log ("[ThresholdUtil.checkThreshold] Threshold Object:" + thresh , 1);
            if (thresh == null)
            {
                continue;
            }
            String kind = thresh.getKind ();
            NmsLogMgr.POLLUSER.log ("[ThresholdUtil.checkThreshold] :" + kind + " || Threshold Name :" + thresh.getName () , 1);
            if (!(kind.equalsIgnoreCase ("biginteger")) && !(kind.equalsIgnoreCase ("percentage")))
            {
                continue;
            }
            int curSeverity = thresh.getSeverity ();
            // While the poll is at clear, only thresholds whose severity equals clear are
            // examined. Once the poll carries any other severity, the first biginteger or
            // percentage threshold is examined whatever its level.
            if (severity_reqd != curSeverity && severity_reqd == severity)
            {
                continue;
            }
            if (kind.equalsIgnoreCase ("percentage"))
            {
                value = getPercentageValueFromValue (val , pd , thresh);
                // -1 from the percentage helper marks a zero base and ends the check with the
                // previous severity.
                if (value.compareTo (new BigInteger ("-1")) == 0)
                {
                    NmsLogMgr.POLLUSER.log (NmsUtil.GetString ("Cannot calculate percentage ,Zero value returned when getting Value for the oid given") , 3);
                    return severity_reqd;
                }
            }
            String thresh_type = thresh.getThresholdType ();
            rearm_value = thresh.getRearmValue ();
            if (rearm_value == null)
            {
                NmsLogMgr.POLLUSER.log ("[ThresholdUtil.checkThreshold(BigInteger)] Threshold Rearm Value is Null" , 1);
                rearm_value = BigInteger.ZERO;
            }
            if (thresh_type.equalsIgnoreCase ("max"))
            {
                // BigInteger.compareTo yields only -1, 0 or 1, so these equality tests are exact;
                // -1 here means the value is below the rearm value.
                if (value.compareTo (rearm_value) == -1)
                {
                    // Uses the same argument roles as the long form: the current severity while
                    // counting, clear once the clearing run completes.
                    severity_reqd = checkForRearmCondition (value , pd , true , threshFound , severity_reqd , severity , thresh);
                    if (severity_reqd == severity)
                    {
                        rearmed = true;
                    }
                    chkForRearm = true;

                }
            }
            else if (thresh_type.equalsIgnoreCase ("min"))
            {
                if (value.compareTo (rearm_value) == 1)
                {
                    severity_reqd = checkForRearmCondition (value , pd , true , threshFound , severity_reqd , severity , thresh);
                    if (severity_reqd == severity)
                    {
                        rearmed = true;
                    }
                    chkForRearm = true;

                }
            }
            else if (thresh_type.equalsIgnoreCase ("equal"))
            {
                if (value.equals (rearm_value))
                {
                    severity_reqd = checkForRearmCondition (value , pd , true , threshFound , severity_reqd , severity , thresh);
                    if (severity_reqd == severity)
                    {
                        rearmed = true;
                    }
                    chkForRearm = true;

                }
            }
            // If the examined threshold's rearm test failed while the poll sits at that
            // threshold's level, the failure count goes back to 0, which breaks any run in
            // progress.
            if (chkForRearm == false && (severity_reqd == curSeverity))
            {
                pd.setFailureCount (0);
            }
            // Only one threshold is examined in this pass.
            break;
        }// end while
        Enumeration eth1 = threshVector.elements ();
        while (eth1.hasMoreElements ())
        {
            thresh = (ThresholdObject) eth1.nextElement ();
            if (thresh == null)
            {
                continue;
            }
            String kind = thresh.getKind ();
            if ((kind.equalsIgnoreCase ("biginteger")) || (kind.equalsIgnoreCase ("percentage")))
            {
                severity = thresh.getSeverity ();
                String thresh_type = thresh.getThresholdType ();
                thresh_value = thresh.getThresholdValue ();
                if (thresh_value == null)
                {
                    NmsLogMgr.POLLUSER.log ("[ThresholdUtil.checkThreshold(BigInteger)] Threshold Value is Null" , 1);
                    thresh_value = BigInteger.ZERO;
                }
                rearm_value = thresh.getRearmValue ();
                if (kind.equalsIgnoreCase ("percentage"))
                {
                    value = getPercentageValueFromValue (val , pd , thresh);

                    if (value.compareTo (new BigInteger ("-1")) == 0)
                    {
                        NmsLogMgr.POLLUSER.log (NmsUtil.GetString ("Cannot calculate percentage ,Zero value returned when getting Value for the oid given") , 3);
                        return severity_reqd;
                    }
                }
                else
                {
                    value = val;
                }
                if (thresh_type.equalsIgnoreCase ("max"))
                {
                    if (value.compareTo (thresh_value) == 1)
                    {
                        if (pd.getSaveOnThreshold ())
                        {
                            pd.setSavePollCount (-1);
                        }
                    }
                    // Any level that compares different from the current one qualifies, as does
                    // any level after a rearm. The highest such level above clear wins and ties
                    // keep the earliest. A threshold at exactly the current level is skipped
                    // unless the poll rearmed.
                    if (value.compareTo (thresh_value) == 1
                            && (rearmed || SeverityInfo.getInstance ().compare (severity , severity_reqd) != 0))
                    {
                        if (SeverityInfo.getInstance ().compare (severity , oldcomp_severity) > 0)
                        {
                            oldcomp_severity = severity;
                            threshFound = true;
                            trigger_obj = thresh;
                            trigger_value = value;
                        }
                    }
                    // Records the crossing whether or not it qualified, for the count reset at the
                    // end of the loop body.
                    if (value.compareTo (thresh_value) == 1)
                    {
                        threshold_exceeded = true;
                    }
                }
                else if (thresh_type.equalsIgnoreCase ("min"))
                {
                    if (value.compareTo (thresh_value) == -1)
                    {
                        if (pd.getSaveOnThreshold ())
                        {
                            pd.setSavePollCount (-1);
                        }
                    }
                    if (value.compareTo (thresh_value) == -1
                            && (rearmed || SeverityInfo.getInstance ().compare (severity , severity_reqd) != 0))
                    {
                        if (SeverityInfo.getInstance ().compare (severity , oldcomp_severity) > 0)
                        {
                            oldcomp_severity = severity;
                            threshFound = true;
                            trigger_obj = thresh;
                            trigger_value = value;
                        }
                    }
                    if (value.compareTo (thresh_value) == -1)
                    {
                        threshold_exceeded = true;
                    }
                }
                else if (thresh_type.equalsIgnoreCase ("equal"))
                {
                    if (value.equals (thresh_value))
                    {
                        if (pd.getSaveOnThreshold ())
                        {
                            pd.setSavePollCount (-1);
                        }
                    }
                    if (value.equals (thresh_value)
                            && (rearmed || SeverityInfo.getInstance ().compare (severity , severity_reqd) != 0))
                    {
                        if (SeverityInfo.getInstance ().compare (severity , oldcomp_severity) > 0)
                        {
                            oldcomp_severity = severity;
                            threshFound = true;
                            trigger_obj = thresh;
                            trigger_value = value;
                        }
                    }
                    if (value.equals (thresh_value))
                    {
                        threshold_exceeded = true;
                    }
                }
                // This runs per threshold inside the loop. While the poll is clear and neither
                // this threshold nor any earlier one has been crossed, the failure count is set to
                // 0.
                if ((severity_reqd == clear) && threshold_exceeded == false)
                {
                    pd.setFailureCount (0);
                }
            }
        } // end while
        if (threshFound)
        {
            if (getFailureStatus (false , false , pd))
            {
                return severity_reqd;
            }
            pd.setFailureCount (0);
            severity_reqd = oldcomp_severity;
            // Reports the winning threshold together with the value it saw.
            mygenevent (severity_reqd , trigger_obj , trigger_value , pd);
        }
        return severity_reqd;
    }

    /**
     * Builds the trigger event text for the winning threshold and sends it at the given severity.
     * The severity's display name from SeverityInfo follows both the threshold type and the
     * threshold value. When that lookup returns null, no event is sent, though the caller has
     * already reset the count and adopted the new severity.
     */
    private static void mygenevent (int severity , ThresholdObject trigger_obj , BigInteger ph , PolledData pd)
    {
        String message = new StringBuffer ().append (trigger_obj.getMessage ()).append (pd.getExtension ()).toString ();

        String MSSName = SeverityInfo.getInstance ().getName (severity);
        if (MSSName == null)
        {
            return;
        }
        String thresholdMessage = new StringBuffer ().append (message).append (" ").append ("Value: ").append (ph).append (" ").append ("Data: ").append (pd.getName ()).append (" : ").append (pd.getAgent ()).append (" : ").append (pd.getOid ()).append (" ").append ("Threshold Type: ").append (trigger_obj.getThresholdType ()).append (MSSName).append (" ").append ("Threshold : ").append (trigger_obj.getThresholdValue ()).append (MSSName).append (" ").append ("Rearm Value: ").append (trigger_obj.getRearmValue ()).toString ();

        genEvent (severity , new String (thresholdMessage) , trigger_obj.getCategory (),pd);
    }

    /**
     * Same text and behaviour as the BigInteger form, for long values.
     */
    private static void mygenevent (int severity , ThresholdObject trigger_obj , long ph , PolledData pd)
    {
        String message = new StringBuffer ().append (trigger_obj.getMessage ()).append (pd.getExtension ()).toString ();

        String MSSName = SeverityInfo.getInstance ().getName (severity);
        if (MSSName == null)
        {
            return;
        }
        String thresholdMessage = new StringBuffer ().append (message).append (" ").append ("Value: ").append (ph).append (" ").append ("Data: ").append (pd.getName ()).append (" : ").append (pd.getAgent ()).append (" : ").append (pd.getOid ()).append (" ").append ("Threshold Type: ").append (trigger_obj.getThresholdType ()).append (MSSName).append (" ").append ("Threshold : ").append (trigger_obj.getThresholdValue ()).append (MSSName).append (" ").append ("Rearm Value: ").append (trigger_obj.getRearmValue ()).toString ();

        genEvent (severity , new String (thresholdMessage) , trigger_obj.getCategory () , pd);
    }

    /**
     * Builds clear-event text from the threshold's clear message, the value, the poll's identity
     * and the threshold type. Unlike trigger events, it carries no severity name.
     */
    private static void mygenClearEvent (int severity , ThresholdObject trigger_obj , long ph , PolledData pd)
    {
        String message = new StringBuffer ().append (trigger_obj.getClrMessage ()).append (pd.getExtension ()).toString ();
        String thresholdMessage = new StringBuffer ().append (message).append (" ").append ("Value: ").append (ph).append (" ").append ("Data: ").append (pd.getName ()).append (" : ").append (pd.getAgent ()).append (" : ").append (pd.getOid ()).append (" ").append ("Threshold Type: ").append (trigger_obj.getThresholdType ()).toString ();

        genEvent (severity , new String (thresholdMessage) , trigger_obj.getCategory (),pd);
    }

    /**
     * Every event passes through here. It relies on pfIfc being non-null, which each
     * checkThreshold overload checks before any event can be reached.
     */
    private static void genEvent (int severity , String clrMessage , String category , PolledData pd)
    {
        pfIfc.genInputEvent (severity , clrMessage , pd.getAgent () , pd.getOid () , category , pd.getInstance ());
    }

    /**
     * Collects the thresholds named by this poll, keeping the global list order. A poll with a
     * null name yields null. A poll with no names yields an empty vector, so both passes find
     * nothing. A multiple polled data supplies the names for its own instance.
     */
    private static Vector getThreshObjectsForOID (String policyName , PolledData pd)
    {
        Vector thresholdVec = null;

        ThresholdObject threshobj = null;

        String oid_hash = ""; // not used.

        Vector threshNames = null;

        Vector tmpthreshNamesVector = new Vector ();

        if (pd.getName () == null)
        {
            return null;
        }

        if (pd.getIsMultiplePolledData ())
        {
            MultiplePolledData mpd = (MultiplePolledData) pd;
            threshNames = mpd.getThresholdNames (pd.getInstance ());
        }
        else
        {
            threshNames = pd.getThresholdNames ();
        }

        if ((threshNames == null) || (threshNames.size () == 0))
        {
            return tmpthreshNamesVector;
        }
        // Membership uses Vector.contains, so names are matched with equals; a threshold listed
        // twice in the global vector is returned twice.
        Enumeration enu = ThresholdUtil.threshVector.elements ();
        while (enu.hasMoreElements ())
        {
            threshobj = (ThresholdObject) enu.nextElement ();
            if (!threshNames.contains (threshobj.getName ()))
            {
                continue;
            }
            tmpthreshNamesVector.addElement (threshobj);
        }
        return tmpthreshNamesVector;
    }

    /**
     * Expresses value as a whole-number percentage of a base read by an SNMP GET on the
     * threshold's OID. It returns 0 when no reply arrives, the reply type cannot be converted, or
     * any exception occurs, and -1 when the base is 0; callers treat only -1 as an error. For
     * example, value 45 with base 200 gives 4500 / 200 = 22.
     */
    private static BigInteger getPercentageValueFromValue (BigInteger value , PolledData pd , ThresholdObject thresh)
    {

        BigInteger percent_base = null;

        // A new target is made for each call and is released in the finally block on every path.
        SnmpTarget snmptarget = new SnmpTarget ();

        try
        {

            // Version strings other than "v1", "v3" or one starting with "v2" leave the target's
            // default version in place.
            if (pd.getSnmpVersion ().equals ("v3"))
            {
                snmptarget.setSnmpVersion (SnmpAPI.SNMP_VERSION_3);
                snmptarget.setPrincipal (pd.getUserName ());
                snmptarget.setContextName (pd.getContextName ());
            }
            else if (pd.getSnmpVersion ().startsWith ("v2"))
            {
                snmptarget.setSnmpVersion (SnmpAPI.SNMP_VERSION_2C);
            }
            else if (pd.getSnmpVersion ().equals ("v1"))
            {
                snmptarget.setSnmpVersion (SnmpAPI.SNMP_VERSION_1);
            }

            snmptarget.setTimeout (SNMP_TIMEOUT);
            snmptarget.setCommunity (pd.getCommunity ());
            snmptarget.setTargetHost (pd.getDnsName ());
            snmptarget.setTargetPort (pd.getPort ());
            // The OID carries the instance or suffix that getOidWithSuffix adds for the
            // threshold's OID type.
            SnmpOID snmpoid = new SnmpOID (getOidWithSuffix (thresh , pd));

            SnmpVar temp = (SnmpVar) (snmptarget.snmpGet (snmpoid));

            // With no reply, 0 is returned, so the value is compared as 0 percent.
            if (temp == null)
            {
                return BigInteger.ZERO;
            }
            // INTEGER replies arrive as Integer, and COUNTER64 replies are read through
            // toBigInteger. Any other type is expected to yield a Long or a BigInteger.
            if (temp.getType () == SnmpAPI.INTEGER)
            {
                percent_base = BigInteger.valueOf (((Integer) temp.toValue ()).longValue ());
            }
            else if (temp.getType () == SnmpAPI.COUNTER64)
            {
                SnmpCounter64 temp64 = (SnmpCounter64) temp;
                percent_base = temp64.toBigInteger ();

            }
            else
            {
                try
                {
                    Object base_value = temp.toValue ();
                    if (base_value instanceof Long)
                    {
                        percent_base = BigInteger.valueOf (((Long) base_value).longValue ());
                    }
                    else
                    {
                        percent_base = (BigInteger) base_value;
                    }
                }

                catch (ClassCastException c)
                {
                    NmsLogMgr.POLLUSER.fail (NmsUtil.GetString ("Exception while calculating percentage ") + c , c);
                    return BigInteger.ZERO;
                }
            }
        }

        catch (Exception e)
        {
            e.printStackTrace ();
            return BigInteger.ZERO;
        }

        finally
        {
            cleanUp (snmptarget);
        }

        // A zero base cannot be divided by, so -1 is returned as the marker callers check for.
        if (percent_base.longValue () == 0)
        {
            return new BigInteger ("-1");
        }
        // BigInteger division truncates toward zero, so fractions of a percent are dropped.
        return value.multiply (new BigInteger ("100")).divide (percent_base);
    }

    /**
     * long form of the percentage helper, with the same SNMP fetch and the same 0 and -1 results.
     * A COUNTER64 base is narrowed with BigInteger.longValue, and value * 100 is computed in long
     * arithmetic. For example, value 7 with base 8 gives 700 / 8 = 87.
     */
    private static long getPercentageValueFromValue (long value , PolledData pd , ThresholdObject thresh)
    {
        Long percent_base = null;
        Long temp1;
        Long temp;
        BigInteger temp64;

        SnmpTarget snmptarget = new SnmpTarget ();

        try
        {

            if (pd.getSnmpVersion ().equals ("v3"))
            {
                snmptarget.setSnmpVersion (SnmpAPI.SNMP_VERSION_3);
                snmptarget.setPrincipal (pd.getUserName ());
                snmptarget.setContextName (pd.getContextName ());
            }
            else if (pd.getSnmpVersion ().startsWith ("v2"))
            {
                snmptarget.setSnmpVersion (SnmpAPI.SNMP_VERSION_2C);
            }
            else if (pd.getSnmpVersion ().equals ("v1"))
            {
                snmptarget.setSnmpVersion (SnmpAPI.SNMP_VERSION_1);
            }

            snmptarget.setTimeout (SNMP_TIMEOUT);
            snmptarget.setCommunity (pd.getCommunity ());
            snmptarget.setTargetHost (pd.getDnsName ());
            snmptarget.setTargetPort (pd.getPort ());
            SnmpOID snmpoid = new SnmpOID (getOidWithSuffix (thresh , pd));

            SnmpVar temp_var = (SnmpVar) (snmptarget.snmpGet (snmpoid));

            if (temp_var == null)
            {
                return 0;
            }
            if (temp_var.getType () == SnmpAPI.INTEGER)
            {
                temp1 = new Long (((Integer) temp_var.toValue ()).longValue ());
                percent_base = temp1;
            }
            else if (temp_var.getType () == SnmpAPI.COUNTER64)
            {
                temp64 = ((SnmpCounter64) temp_var).toBigInteger ();
                temp = new Long (temp64.longValue ());
                percent_base = temp;
            }
            else
            {
                try
                {
                    // Replies of other types must already be a Long; anything else is logged and
                    // gives 0.
                    percent_base = (Long) temp_var.toValue ();
                }

                catch (ClassCastException c)
                {
                    NmsLogMgr.POLLUSER.fail (NmsUtil.GetString ("Exception while calculating percentage ") + c , c);
                    return 0;
                }
            }
        }

        catch (Exception e)
        {
            e.printStackTrace ();
            return 0;
        }

        finally
        {
            cleanUp (snmptarget);
        }
        if (percent_base.longValue () == 0)
        {
            return -1;
        }

        return value * 100 / percent_base.longValue ();
    }

    /**
     * Releases the SNMP target's resources; a null target is ignored.
     */
    static void cleanUp (SnmpTarget st)
    {
        if (st != null)
        {
            st.releaseResources ();
            st = null;
        }
    }

    /**
     * Builds the OID to fetch according to the threshold's OID type. "node" turns a trailing dot
     * into ".0"; "multiple" drops a trailing dot and appends the poll instance; "interface"
     * ensures a trailing dot and appends the poll suffix. Any other type returns the configured
     * OID as it is.
     */
    private static String getOidWithSuffix (ThresholdObject th , PolledData pd)
    {
        String OID = th.getOidValue ();

        String type = th.getOidType ();

        if (type.equalsIgnoreCase ("node"))
        {
            if (OID.endsWith ("."))
            {
                // For example, "1.3.6.1.2.1.1.3." becomes "1.3.6.1.2.1.1.3.0"; an OID without a
                // trailing dot is left unchanged.
                OID = new StringBuffer ().append (OID).append ("0").toString ();
            }
        }
        else if (type.equalsIgnoreCase ("multiple"))
        {

            if (OID.endsWith ("."))
            {
                OID = OID.substring (0 , OID.length () - 1);
            }
            // No separator is added, so the instance string supplies everything that follows the
            // base OID.
            OID = new StringBuffer ().append (OID).append (pd.getInstance ()).toString ();
        }

        else if (type.equalsIgnoreCase ("interface"))
        {

            if (!OID.endsWith ("."))
            {
                OID = new StringBuffer ().append (OID).append (".").toString ();
            }
            // For example, "1.3.6.1.2.1.2.2.1.10" with suffix "3" becomes
            // "1.3.6.1.2.1.2.2.1.10.3".
            OID = new StringBuffer ().append (OID).append (pd.getSuffix ()).toString ();
        }

        return OID;
    }

    /**
     * Advances the signed run in the poll's failure count, then reports whether the run is still
     * short of the failure threshold. A clearing poll extends a negative run or starts one at -1.
     * Otherwise, unless skipAction is set, a crossing poll extends a positive run or starts one at
     * 1. False comes only when the count is exactly minus or plus the threshold: with threshold 3,
     * counts 1 and 2 give true and 3 gives false, and likewise for -3.
     */
    private static boolean getFailureStatus (boolean checkForClear , boolean skipAction , PolledData pd)
    {
        int failureCount = 0;
        if (checkForClear == true)
        {
            if (pd.getFailureCount () <= 0)
            {
                pd.setFailureCount (pd.getFailureCount () - 1);
            }
            else
            {
                // A clearing poll after crossing polls discards the positive run and starts a new
                // negative one.
                pd.setFailureCount (-1);
            }
        }
        else if (skipAction == false)
        {
            if (pd.getFailureCount () >= 0)
            {
                pd.setFailureCount (pd.getFailureCount () + 1);
            }
            else
            {
                // A crossing poll after clearing polls discards the negative run and starts a new
                // positive one.
                pd.setFailureCount (1);
            }
        }

        // true while the consecutive count has not yet reached the failure threshold in either direction
        failureCount = pd.getFailureCount ();
        // Adding the threshold T maps the two target counts -T and +T to 0 and 2T. For example,
        // with T of 1, a count of 1 gives 2 and a count of -1 gives 0, so either completes at
        // once.
        failureCount = failureCount + pd.getFailureThreshold ();
        if (failureCount == 0 || failureCount == 2 * pd.getFailureThreshold ())
        {
            return false;
        }

        return true;
    }

    /**
     * Counts one clearing poll and, once the run completes, clears through genClear. Mind the
     * parameter order: the fifth argument (named severity) is returned while the run is still
     * counting. The sixth (named severity_reqd) becomes the result and the clear event's severity
     * once the run completes.
     */
    private static int checkForRearmCondition (BigInteger value , PolledData pd , boolean checkForClear , boolean skipAction , int severity , int severity_reqd , ThresholdObject thresh)
    {

        NmsLogMgr.POLLUSER.log ("ThresholdUtil.checkForRearmCondition] Check for Rearm Condition for val :" + value , 1);
        if (getFailureStatus (checkForClear , skipAction , pd) == false)
        {
            return genClear (thresh , severity_reqd , pd , value , severity);
        }
        else
        {
            return severity;
        }
    }

    /**
     * long form, with the same argument roles as the BigInteger form.
     */
    private static int checkForRearmCondition (long value , PolledData pd , boolean checkForClear , boolean skipAction , int severity , int severity_reqd , ThresholdObject thresh)
    {
        if (getFailureStatus (checkForClear , skipAction , pd) == false)
        {
            return genClear (thresh , severity_reqd , pd , value , severity);
        }
        else
        {
            return severity;
        }
    }

    /**
     * Ends the clearing run by zeroing the count and returns severity_reqd as the new severity. A
     * clear event at that severity is sent only when the threshold asks for clear events. The
     * incoming severity argument is overwritten and does not affect the result.
     */
    private static int genClear (ThresholdObject thresh , int severity_reqd , PolledData pd , long value , int severity)
    {

        pd.setFailureCount (0);

        severity = severity_reqd;
        if (thresh.getSendClearStatus ())
        {
            mygenClearEvent (severity_reqd , thresh , value , pd);
        }
        return severity;
    }

    /**
     * BigInteger form of genClear, with an extra debug log of the threshold's clear-event setting.
     */
    private static int genClear (ThresholdObject thresh , int severity_reqd , PolledData pd , BigInteger value , int severity)
    {

        pd.setFailureCount (0);

        severity = severity_reqd;
        NmsLogMgr.POLLUSER.log ("[ThresholdUtil.genClear]getSendClearStatus:" + thresh.getSendClearStatus () , 1);
        if (thresh.getSendClearStatus ())
        {
            mygenClearEvent (severity_reqd , thresh , value , pd);
        }
        return severity;
    }

    /**
     * BigInteger form of the clear-event builder, which logs the severity and value before
     * sending.
     */
    private static void mygenClearEvent (int severity , ThresholdObject trigger_obj , BigInteger ph , PolledData pd)
    {
        NmsLogMgr.POLLUSER.log ("[ThresholdUtil.mygenClearEvent] Generating Clear Event : Severity :" + severity + " || Value:" + ph , 1);
        String message = new StringBuffer ().append (trigger_obj.getClrMessage ()).append (pd.getExtension ()).toString ();
        String thresholdMessage = new StringBuffer ().append (message).append (" ").append ("Value: ").append (ph).append (" ").append ("Data: ").append (pd.getName ()).append (" : ").append (pd.getAgent ()).append (" : ").append (pd.getOid ()).append (" ").append ("Threshold Type: ").append (trigger_obj.getThresholdType ()).toString ();

        genEvent (severity , new String (thresholdMessage) , trigger_obj.getCategory () , pd);
    }

}// ThresholdUtil
