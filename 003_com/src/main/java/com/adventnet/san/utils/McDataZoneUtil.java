/*
 * Reads the active zoning of a McData switch over a telnet CLI session and turns it into rows for
 * the ZoneConfig, Zone and ZoneMember tables. retrieveAndUpdateZoneInfo sends "config zoning
 * showActive", trims the reply down to the zoning text, and passes it to
 * getAllEntitiesInformation. That method tags each zone set and zone keyword, splits the text into
 * sections, and lets getEntityInformation turn each section into a name with values.
 * getEffectiveZoneConfigName picks the zone set name, and the add...Row methods put rows into one
 * DataObject that is stored by a single DataAccess.add. The result is a status code: 1 stored, 0
 * no reply, 2 unexpected reply, 3 missing prompt or any exception.
 */
package com.adventnet.san.utils;

import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * The routines to deal with Zone Information specific to McData
 */
public class McDataZoneUtil extends ZoneUtil {

    /**
     * Logger for every method of the class; its fine and finest calls trace the prompts, the raw
     * reply and the parsed table.
     */
    static Logger out = Logger.getLogger(McDataZoneUtil.class.getName());

    /**
     * Retrieves the active zone information of a McData switch over a telnet CLI session
     * and stores it in the database.
     *
     * @param moProps
     * @return int status code
     */
    public static int retrieveAndUpdateZoneInfo(Properties moProps) {

        // Any exception not handled inside lands in the catch at the end and yields 3. Examples
        // are a non-numeric clitimeout or a database failure.
        try {

            //--------------------------------------------------------------------
            //--    CLI Session Variables
            //--------------------------------------------------------------------
            com.adventnet.cli.CLISession sess = null;
            com.adventnet.cli.CLIMessage msg = null;
            com.adventnet.cli.CLIMessage response = null;
            String responseStr = null;
            String prompt = null;
            String[] promArr = null;
            String username = null;
            String password = null;
            String loginprompt = null;
            String passwordprompt = null;
            String hostAddress = null;

            // Collects every row built below. Nothing reaches the database until the
            // DataAccess.add at the end, so a parse exception stores no rows.
            DataObject zoneConfigObject = DataAccess.constructDataObject();
            Long deviceId = SANDBUtil.getDeviceIdFromMOName((String) moProps.get("name"));

            // The prompt list drives every connection attempt, so it is checked first; without it
            // the method returns 3 before any session is opened.
            if (moProps.getProperty("cliprompt") == null) {
                out.warning("McDataZoneUtil::::CliPrompt null so returning UNKNOWN_ERROR");
                return 3;
            }
            username = moProps.getProperty("username");
            password = moProps.getProperty("password");
            loginprompt = moProps.getProperty("loginprompt");
            passwordprompt = moProps.getProperty("passwordprompt");

            prompt = moProps.getProperty("cliprompt");
            // A comma-separated list; "$,>,#" gives three prompts, each tried in turn.
            promArr = prompt.split(",");

            TelnetProtocolOptionsImpl telnetOpts = new TelnetProtocolOptionsImpl();

            telnetOpts.setLoginName(username);
            telnetOpts.setPassword(password);
            telnetOpts.setLoginPrompt(loginprompt);
            telnetOpts.setPasswdPrompt(passwordprompt);

            telnetOpts.setRemoteHost((String) moProps.get("ipAddress"));

            // One message object is reused for every attempt. Only its prompt and timeout change
            // per prompt, and its command is set once the session is open.
            msg = new com.adventnet.cli.CLIMessage("");

            // Try each of the configured prompts in turn
            for (int promIdx = 0; promIdx < promArr.length; promIdx++) {
                // The loop does not stop after a success. Each prompt opens a fresh session, and
                // response holds the return of the last syncSend that completed without an
                // exception.
                telnetOpts.setPrompt(promArr[promIdx]);
                msg.setCLIPrompt(promArr[promIdx]);

                // The timeout is applied only when clitimeout is present and non-empty; otherwise
                // the message keeps its default.
                if (moProps.getProperty("clitimeout") != null && !moProps.getProperty("clitimeout").equals("")) {
                    msg.setRequestTimeout(Integer.parseInt(moProps.getProperty("clitimeout")));
                }
                sess = new com.adventnet.cli.CLISession(telnetOpts);
                try {
                    //Open CLI Session
                    sess.open();

                    out.fine("Opened  CLI Session with  Prompt " + promArr[promIdx]);

                    msg.setData("config zoning showActive");
                    response = sess.syncSend(msg);
                } catch (Exception exp) {
                    exp.printStackTrace();
                    out.throwing("McDataUtil", "retrieveAndUpdateZoneInfo : Prompt " + promArr[promIdx], exp);
                } finally {
                    // The session is closed after every attempt, whether it succeeded or not. A
                    // failure while closing is only logged, so the next prompt is still tried.
                    try {
                        sess.close();
                    } catch (Exception closeExp) {
                        out.throwing("McDataUtil", "retrieveAndUpdateZoneInfo : close", closeExp);
                    }
                }
            }
            // Null here means no attempt produced a reply with data, so 0 is returned and nothing
            // is stored.
            if (response == null || response.getData() == null) {
                out.warning("Error in getting McData Zone Information");
                return 0;
            }
            responseStr = response.getData();

            out.finest("Response =" + responseStr);

            // Drops the final line, which holds the prompt printed after the output. The cut point
            // is the later of the last \n and the last \r. For "A\r\nB\r\nsw>" the last \n (index
            // 5) follows the last \r (index 4), so the text becomes "A\r\nB\r". A reply with no
            // line break is kept whole.
            int slashNLoc = responseStr.lastIndexOf("\n");
            int slashRLoc = responseStr.lastIndexOf("\r");

            int lastPromptLineIdx = -1;

            if (slashRLoc > slashNLoc) {
                lastPromptLineIdx = slashRLoc;
            } else {
                lastPromptLineIdx = slashNLoc;
            }

            if (lastPromptLineIdx != -1) {
                responseStr = responseStr.substring(0, lastPromptLineIdx);
            }

            //----------------------------------------------------------------------------------
            //-- Standard syntax for Zone Information
            //-- "config zoning showActive"
            //-- Keyword : Active Zone Set
            //------------------------------------------------------------------------------
            int effConfIdx = -1;

            // The substring taken from this keyword drops everything before it, such as the echoed
            // command.
            effConfIdx = responseStr.indexOf("Active Zone Set");

            if (effConfIdx == -1) {
                out.warning("Keyword : Active Zone Set not present , Try Keyword : Default Zone Enabled");
                // The second keyword is searched only when the first is absent.
                effConfIdx = responseStr.indexOf("Default Zone Enabled");
            }

            // Neither keyword was found, so 2 is returned without storing anything.
            if (effConfIdx == -1) {
                out.warning("McData Zone Information  Not as per expected syntax.NO further processing");
                return 2;
            }

            //--------------------------------------------------------------------------------------------
            //-- Syntax for McData Zone Information.
            //-- [ ZoneSet:|;|\n|\r|\t ]
            //--------------------------------------------------------------------------------------------
            //-- [ :|;|\n|\r|\t ] , these characters are used as separators inside the information.
            //--------------------------------------------------------------------------------------------
            String effectiveConfig = responseStr.substring(effConfIdx);

            // Removing both member labels leaves member entries as plain values inside each zone
            // section. As a result, only zone set and zone keywords get tagged as sections.
            effectiveConfig = effectiveConfig.replaceAll("ZoneMember:", "").replaceAll("Zone Member:", "");

            // Inside square brackets the | is literal, so the first two patterns split on colon,
            // semicolon, CR, LF, tab, space and |. The zone pattern leaves out colon and space. A
            // member containing colons, such as a WWN, therefore stays one value, and the zone
            // name stays in the first part together with its keyword.
            Properties effConfigTable = getAllEntitiesInformation(effectiveConfig,
                    new String[]{"ZoneSet:", "Zone Set:", "Zone:"},
                    new String[]{"[:|;|\n|\r|\t| ]+", "[:|;|\n|\r|\t| ]+", "[;|\n|\r|\t]+"});

            out.fine(" effConfigTable =" + effConfigTable);

            // Null when no zone set entry was parsed; in that case no rows are built at all.
            String eZoneConfigName = getEffectiveZoneConfigName(effConfigTable);
            // When no "Zone:" section was found, the list is null and so are the zone members.
            ArrayList zList = (ArrayList) effConfigTable.get("Zone:");
            EntityValues[] zoneMembers = (zList == null) ? null : (EntityValues[]) zList.toArray(new EntityValues[zList.size()]);

            // Only the active zone set is recorded, with IS_EFFECTIVE true. Each parsed zone
            // becomes a Zone row, and its values become ZoneMember rows under that set's name.
            if (eZoneConfigName != null) {
                addZoneConfigTableRow(zoneConfigObject, deviceId, eZoneConfigName, true);

                if (zoneMembers != null) {
                    for (int zIdx = 0; zIdx < zoneMembers.length; zIdx++) {
                        if (zoneMembers[zIdx] != null) {
                            addZoneMemberTableRow(zoneConfigObject, deviceId, eZoneConfigName, zoneMembers[zIdx]);
                        }
                    }
                }
            }

            // Runs even when no rows were added, and 1 is still returned.
            DataAccess.add(zoneConfigObject);
            return 1;
        } catch (Exception e) {
            out.throwing("McDataZoneUtil", "retrieveAndUpdateZoneInfo", e);
            return 3;
        }
    }

    /*************************************************************************
     *  McData Zone Information Parsing Routines
     *
     ************************************************************************/
    /**
     * Routine to Retrieve Multiple Entities (like ZoneSet, Zone and Its Members) from specified String using pre specified patterns.
     */
    public static Properties getAllEntitiesInformation(String entityConfig, String entities[], String patterns[]) throws
            Exception {
        // Maps each entity keyword to an ArrayList of EntityValues; a keyword with no match gets
        // no key.
        Properties configTable = new Properties();

        // Each keyword is prefixed with the OPSTOR- marker, so splitting on the marker yields
        // sections that each begin with one keyword. Keywords act as regular expressions here.
        // "ZoneSet:" and "Zone Set:" do not contain "Zone:", so no text is marked twice. For
        // example, "ZoneSet: s1\nZone: z1\nm1" gives the sections "ZoneSet: s1\n" and "Zone:
        // z1\nm1".
        for (int i = 0; i < entities.length; i++) {
            entityConfig = entityConfig.replaceAll(entities[i], "OPSTOR-" + entities[i]);
        }

        String[] sections = entityConfig.split("OPSTOR-");

        // Every entity is tried against every section. getEntityInformation returns null when its
        // keyword is absent, so a section feeds only its own keyword's list, and each list keeps
        // section order.
        for (int i = 0; i < entities.length; i++) {
            for (int j = 0; j < sections.length; j++) {
                EntityValues entityValues = getEntityInformation(sections[j], entities[i], patterns[i]);

                if (entityValues != null) {
                    ArrayList entityValuesList = (ArrayList) configTable.get(entities[i]);

                    if (entityValuesList == null) {
                        entityValuesList = new ArrayList();
                        configTable.put(entities[i], entityValuesList);
                    }
                    entityValuesList.add(entityValues);
                }
            }
        }
        return configTable;
    }

    /**
     * Routine to Retrieve Individual Entity (like ZoneSet, Zone and Its Members) from specified String using pre-specified patterns.
     */
    public static EntityValues getEntityInformation(String section, String entity, String pattern) throws Exception {
        // The search starts inside the section, so any text ahead of the keyword is ignored.
        int cfgIndex = section.indexOf(entity);

        if (cfgIndex != -1) {
            String[] parts = section.substring(cfgIndex).split(pattern);

            out.fine("getEntityInformation : 0 Vakl = " + parts[0].trim());

            EntityValues eVals = new EntityValues();

            // offset is the index of the first value in parts. It is 2 for zone sets, where
            // parts[0] is the keyword and parts[1] the name. It is 1 for zones, where the name
            // shares parts[0] with the keyword. For example, "ZoneSet: s1\n" splits to ["ZoneSet",
            // "s1"]: the name is s1 and values stays null.
            int offset = 2;

            // For "Zone: z1\nm1;m2", the zone pattern gives ["Zone: z1", "m1", "m2"]. The name is
            // the text after "Zone:" in the trimmed first part, and the values are m1 and m2.
            if (entity.indexOf("Zone:") != -1) {
                eVals.name = parts[0].trim();

                int zIdx = eVals.name.indexOf("Zone:");
                eVals.name = eVals.name.substring(zIdx + "Zone:".length());

                offset = 1;
            } else {
                eVals.name = parts[1].trim();
            }

            if (parts.length < offset) {
                throw new Exception("McData Zone Configuration - Not as per expected syntax : " + section + 
                        "");
            }

            // Values exist only when parts runs past offset. Blank parts are skipped, and when
            // there are no parts past offset, values stays null.
            if (parts.length > offset) {
                ArrayList entityValList = new ArrayList();

                int valCtr = 0;
                for (int zIdx = 0; zIdx < parts.length - offset; zIdx++) {
                    if (parts[zIdx + offset].trim().length() != 0) {
                        entityValList.add(parts[zIdx + offset].trim());
                        valCtr++;
                    }
                }

                // valCtr equals the list size, so the array is sized exactly.
                eVals.values = (String[]) entityValList.toArray(new String[valCtr]);
            }

            return eVals;
        } else {
            return null;
        }
    }

    /*************************************************************************
     *  Table Addition Routines
     * 
     ************************************************************************/

    public static void addZoneConfigTableRow(DataObject zoneConfigObject, Long deviceId, String zoneCfgName,
            boolean isEffective) throws Exception {

        // Builds one ZoneConfig row for the zone set. It is only added to the given DataObject;
        // storing it is left to the caller.
        Row zoneSetRow = new Row("ZoneConfig");

        zoneSetRow.set("DEVICE_ID", deviceId);
        zoneSetRow.set("ZONE_CONFIG_NAME", zoneCfgName);
        zoneSetRow.set("IS_EFFECTIVE", new Boolean(isEffective));

        zoneConfigObject.addRow(zoneSetRow);
    }

    public static void addZoneMemberTableRow(DataObject zoneConfigObject, Long deviceId, String zoneCfgName,
            EntityValues zMember) throws Exception {

        //--------------------------------------------------------
        //-- To populate Zone table                
        //--------------------------------------------------------
        Row zoneListRow = new Row("Zone");
        // Each Zone row carries the device id and the zone set name, tying it to that set's
        // ZoneConfig row by name.
        zoneListRow.set("DEVICE_ID", deviceId);
        zoneListRow.set("ZONE_CONFIG_NAME", zoneCfgName);
        zoneListRow.set("ZONE_NAME", zMember.name);
        zoneConfigObject.addRow(zoneListRow);

        //--------------------------------------------------------
        //-- To populate ZoneMember table.
        //--------------------------------------------------------
        for (int i = 0; zMember.values != null && i < zMember.values.length; i++) {
            Row zoneMemberRow = new Row("ZoneMember");
            zoneMemberRow.set("DEVICE_ID", deviceId);
            zoneMemberRow.set("ZONE_NAME", zMember.name);
            zoneMemberRow.set("MEMBER", zMember.values[i]);

            zoneMemberRow.set("ZONE_CONFIG_NAME", zoneCfgName);

            zoneConfigObject.addRow(zoneMemberRow);
        }
    }

    /**
     * "ZoneSet:" entries are preferred over "Zone Set:". When neither exists, null is returned.
     * Only the first entry's name is returned.
     */
    public static String getEffectiveZoneConfigName(Properties effConfigTable) {
        ArrayList eList = (ArrayList) effConfigTable.get("ZoneSet:");

        if (eList == null || eList.isEmpty()) {
            eList = (ArrayList) effConfigTable.get("Zone Set:");
        }
        if (eList == null) {
            return null;
        }
        // A list is created only when an entry is added to it, so a list present here holds at
        // least one element.
        EntityValues[] eZoneConfigs = (EntityValues[]) eList.toArray(new EntityValues[eList.size()]);

        if (eZoneConfigs != null && eZoneConfigs.length > 0) {
            return eZoneConfigs[0].name;
        }

        return null;
    }

    /**
     * Data Structure to hold a name with its values
     */
    public static class EntityValues {

        /**
         * Filled by getEntityInformation: name is the zone set or zone name, and values holds the
         * remaining non-blank parts, or null when there are none.
         */
        String name = null;
        String[] values = null;

        @Override
        public String toString() {
            // Produces for example "{ name = z1 Values = { m1 , m2 } } ", with "null" in place of
            // the list when values is null.
            String retStr = "{ name = " + name + " Values = { ";

            if (values != null) {
                for (int i = 0; i < values.length; i++) {
                    if (i != 0) {
                        retStr += " , " + values[i];
                    } else {
                        retStr += values[i];
                    }
                }
            } else {
                retStr = retStr + values;
            }
            retStr += " } } ";

            return retStr;
        }
    }

    /**
     * Manual run: args[0] is the switch address, args[1] the user name and args[2] the password;
     * the prompts and timeout are fixed below.
     */
    public static void main(String args[]) throws Exception {
        Properties moProps = new Properties();

        moProps.setProperty("username", args[1]);
        moProps.setProperty("password", args[2]);
        moProps.setProperty("loginprompt", "login:");
        moProps.setProperty("passwordprompt", "Password:");
        moProps.setProperty("ipAddress", args[0]);
        moProps.setProperty("cliprompt", "$,>,#");
        moProps.setProperty("clitimeout", "2000");

        java.util.logging.LogManager logMgr = LogManager.getLogManager();
        // This local logger shadows the class's static one. When SNMPOUT is not registered, the
        // root logger is used. Raising its level and its first handler's level then lets the class
        // logger's finest messages through, since that logger inherits its level here.
        Logger out = logMgr.getLogger("SNMPOUT");

        System.out.println(" Logget =" + out);
        if (out == null) {
            out = Logger.getLogger("");
        }
        System.out.println(" Logget =" + out);
        out.setLevel(Level.FINEST);

        Handler h[] = out.getHandlers();

        h[0].setLevel(Level.FINEST);
        System.out.println("SET LOG ALL=" + out.getLevel());

        // The returned status code is discarded; the outcome shows only through logging and the
        // stored rows.
        McDataZoneUtil.retrieveAndUpdateZoneInfo(moProps);
    }
}
