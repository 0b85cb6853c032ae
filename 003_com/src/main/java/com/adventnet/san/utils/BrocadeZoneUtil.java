/*
 * Reads a Brocade switch's zoning through a telnet CLI session and stores it as ZoneConfig, Zone,
 * ZoneMember and AliasMember rows. retrieveAndUpdateZoneInfo runs "cfgshow" and cuts the reply
 * into its defined and effective sections. getAllEntitiesInformation and getEntityInformation turn
 * each section into name/value lists keyed by "cfg:", "zone:" and "alias:". The add*Row helpers
 * then fill one DataObject, which is written once at the end. A zone-to-set map built while zone
 * sets are added decides which zones get member rows, so sets must be handled before zones.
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
import java.util.logging.Logger;

public class BrocadeZoneUtil extends ZoneUtil {

    static Logger out = Logger.getLogger("com.adventnet.san.utils.BrocadeZoneUtil");

    /**
     * Returns 1 when rows were added, 0 when no reply was read, 2 when the reply lacks the
     * expected section headers, and 3 when the prompt is missing or any exception is thrown,
     * including parse failures.
     */
    public static int retrieveAndUpdateZoneInfo(Properties moProps) {
        try {
            //Open a CLISession to the Brocade Device 
            CLISession sess = null;
            CLIMessage response = null;
            CLIMessage msg = null;
            String responseStr = null;
            String[] promArr = null;
            String username = null;
            String password = null;
            String loginprompt = null;
            String passwordprompt = null;
            String ipAddress = null;
            String prompt = null;
            TelnetProtocolOptionsImpl telnetOpts;
            DataObject zoneConfigObject = DataAccess.constructDataObject();
            Long deviceId = SANDBUtil.getDeviceIdFromMOName((String) moProps.get("name"));
            // Without a prompt the session cannot know when output ends, so the method stops
            // before opening any connection.
            if (moProps.getProperty("cliprompt") == null) {
                out.warning("BrocadeZoneUtil::::CliPrompt null so returning UNKNOWN_ERROR");
                return 3;
            }
            username = ((String) moProps.getProperty("username"));
            password = ((String) moProps.getProperty("password"));
            loginprompt = ((String) moProps.getProperty("loginprompt"));
            passwordprompt = ((String) moProps.getProperty("passwordprompt"));
            prompt = ((String) moProps.getProperty("cliprompt"));
            // The cliprompt property may hold several comma-separated prompts, for example
            // "switch:admin>,admin>", and each is tried in turn.
            promArr = prompt.split(",");
            telnetOpts = new TelnetProtocolOptionsImpl();
            telnetOpts.setLoginName(username);
            telnetOpts.setPassword(password);
            telnetOpts.setLoginPrompt(loginprompt);
            telnetOpts.setPasswdPrompt(passwordprompt);
            telnetOpts.setRemoteHost((String) moProps.get("ipAddress"));
            msg = new CLIMessage("");
            // The loop does not stop after a success. Every prompt is tried, and response keeps
            // whatever the last completed syncSend returned. A later prompt that throws leaves an
            // earlier response in place.
            for (int promIdx = 0; promIdx < promArr.length; promIdx++) {
                telnetOpts.setPrompt(promArr[promIdx]);
                msg.setCLIPrompt(promArr[promIdx]);
                // The timeout is applied only when clitimeout is present and non-empty. A
                // non-numeric value makes parseInt throw, which is caught by the outer handler and
                // returns 3.
                if (moProps.getProperty("clitimeout") != null && !moProps.getProperty("clitimeout").equals("")) {
                    msg.setRequestTimeout(Integer.parseInt((String) moProps.getProperty("clitimeout")));
                }
                // Each prompt gets a fresh session built from the same telnet options, which at
                // this point carry that prompt.
                sess = new CLISession(telnetOpts);
                //Read Zoning Information
                try {
                    sess.open();
                    out.fine("Opened  CLI Session with  Prompt " + promArr[promIdx]);
                    //Execute The Command
                    msg.setData("cfgshow");
                    response = sess.syncSend(msg);
                } catch (Exception exp) {
                    out.warning("[ BrocadeZoneUtil - retrieveAndUpdateZoneInfo ] Exception while trying to zoning information using propmpt " + promArr[promIdx] + ". Message = " + exp.getMessage());
                } finally {
                    try {
                        // The session is closed even when open or send failed. Close errors are
                        // only logged so the next prompt can still be tried.
                        sess.close();
                    } catch (Exception closeExp) {
                        out.fine("Exception while closing CLI Session. Message = " + closeExp.getMessage());
                    }
                }

            }

            if (response == null || response.getData() == null) {
                out.warning("Error in getting Brocade Zone Information");
                return 0;
            }
            responseStr = response.getData();
            out.finest("Response =" + responseStr);
            //Read Till the second last prompt ( If the last prompt is returned as a part cfg show output)

            int slashNLoc = responseStr.lastIndexOf("\n");
            int slashRLoc = responseStr.lastIndexOf("\r");
            int lastPromptLineIdx = -1;

            // The last line break, whether \r or \n, marks the start of the trailing prompt line,
            // which is cut off. For "...zone: z1 10,1\r\nswitch:admin> " the text ends just before
            // "\nswitch:admin> ".
            if (slashRLoc > slashNLoc) {
                lastPromptLineIdx = slashRLoc;
            } else {
                lastPromptLineIdx = slashNLoc;
            }
            if (lastPromptLineIdx != -1) {
                responseStr = responseStr.substring(0, lastPromptLineIdx);
            }
            // Everything from "Defined configuration:" up to "Effective configuration:" is the
            // defined section. Everything after the second header is the effective section.
            int defConfIdx = responseStr.indexOf("Defined configuration:");
            int effConfIdx = responseStr.indexOf("Effective configuration:");
            if (defConfIdx == -1 || effConfIdx == -1) {
                out.warning("Brocade Zone Information  Not as per expected syntax.NO further processing");
                return 2;
            }
            //Read the Defined Configuration Information
            String definedConfig = responseStr.substring(defConfIdx, effConfIdx);
            // Each entity gets its own splitter. The cfg pattern includes ':', so "cfg: c1 z1; z2"
            // splits into cfg, c1, z1, z2. The zone and alias patterns leave "zone:" as the first
            // token. In both cases the second token is the name.
            Properties definedConfigTable = getAllEntitiesInformation(definedConfig, new String[]{"cfg:", "zone:", "alias:"},
                    new String[]{"[:|;|\n|\r| |\t]+", "[;|\n|\r| |\t]+", "[ |;|\n|\r|\t]+"});
            out.fine(" definedConfigTable =" + definedConfigTable);

            //Read the Effective Configuration Information
            String effectiveConfig = responseStr.substring(effConfIdx);
            //Note : There is no need of Reading the Aliases from Effective Configuration
            Properties effConfigTable = getAllEntitiesInformation(effectiveConfig, new String[]{"cfg:", "zone:"},
                    new String[]{"[:|;|\n|\r|\t| ]+", "[ |;|\n|\r|\t]+"});
            out.fine(" effConfigTable =" + effConfigTable);
            // The effective section names the active configuration in its cfg entry. If there is
            // no cfg entry this is null, and no set is flagged effective below.
            String eZoneConfigName = getEffectiveZoneConfigName(effConfigTable);

            ArrayList dList = (ArrayList) definedConfigTable.get("cfg:");
            EntityValues[] zoneSets = (dList == null) ? null : (EntityValues[]) dList.toArray(new EntityValues[dList.size()]);
            ArrayList zList = (ArrayList) definedConfigTable.get("zone:");
            EntityValues[] zoneMembers = (zList == null) ? null : (EntityValues[]) zList.toArray(new EntityValues[zList.size()]);

            // Maps each zone name to a set that lists it. When a zone appears in several sets, the
            // last set processed wins.
            Properties zoneToSetMap = new Properties();

            //Enter Data in Persistence Layer
            //Zone Sets
            if (zoneSets != null) {
                for (int zIdx = 0; zIdx < zoneSets.length; zIdx++) {
                    boolean isEffectiveZSet = false;
                    if (zoneSets[zIdx] != null) {
                        if (zoneSets[zIdx].name.equals(eZoneConfigName)) {
                            isEffectiveZSet = true;
                        }
                        // This call also fills zoneToSetMap, which the zone loop below depends on.
                        addZoneConfigTableRow(zoneConfigObject, deviceId, zoneSets[zIdx], isEffectiveZSet, zoneToSetMap);
                    }
                }
            }

            //Zone
            if (zoneMembers != null) {
                for (int zIdx = 0; zIdx < zoneMembers.length; zIdx++) {
                    // Zones not listed in any zone set have no map entry, so no ZoneMember rows
                    // are written for them.
                    if (zoneMembers[zIdx] != null) {
                        //Skip the zones which are not members of any Zone Set
                        if (zoneToSetMap.get(zoneMembers[zIdx].name) != null && !zoneToSetMap.get(zoneMembers[zIdx].name).toString().trim().equals("")) {
                            addZoneMemberTableRow(zoneConfigObject, deviceId, zoneMembers[zIdx], zoneToSetMap);
                        }
                    }
                }
            }
            //Aliases
            ArrayList aList = (ArrayList) definedConfigTable.get("alias:");
            if (aList != null) {
                EntityValues[] aliases = (EntityValues[]) aList.toArray(new EntityValues[aList.size()]);
                if (aliases != null) {
                    for (int aIdx = 0; aIdx < aliases.length; aIdx++) {
                        if (aliases[aIdx] != null) {
                            addAliasMemberTableRow(zoneConfigObject, deviceId, aliases[aIdx]);
                        }
                    }
                }
            }
            // All rows are added in one call. An exception earlier in the method means none of
            // this run's rows are added.
            DataAccess.add(zoneConfigObject);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            out.throwing("BrocadeZoneUtil", "retrieveAndUpdateZoneInfo", e);
            return 3;
        }
    }

    /**
     * Returns a Properties mapping each entity keyword to an ArrayList of EntityValues, in the
     * order they appear in the text. A keyword with no matches has no key at all.
     */
    public static Properties getAllEntitiesInformation(String entityConfig, String entities[], String[] patterns) throws Exception {
        Properties configTable = new Properties();
        for (int i = 0; i < entities.length; i++) {
            // Inserting the marker before every keyword lets one split separate the section into
            // one chunk per entity. The keywords are used as regular expressions here.
            entityConfig = entityConfig.replaceAll(entities[i], "OPSTOR-" + entities[i]);
        }
        String[] s = entityConfig.split("OPSTOR-");  //one common marker splits the text into a chunk per entity
        for (int i = 0; i < entities.length; i++) {
            for (int j = 0; j < s.length; j++) {
                // Each chunk is tested against every keyword. Only the chunk that starts with that
                // keyword yields a value, and the rest return null.
                EntityValues entityValues = getEntityInformation(s[j], entities[i], patterns[i]);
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
     * For "zone: z1 10,1; 10,2" with the zone pattern, the split gives "zone:", "z1", "10,1",
     * "10,2". That yields name z1 and values 10,1 and 10,2. If a chunk holds only a keyword and a
     * name, values stays null.
     */
    public static EntityValues getEntityInformation(String s, String entity, String pattern) throws Exception {
        int cfgIndex = s.indexOf(entity);
        if (cfgIndex != -1) {
            String[] s1 = s.substring(cfgIndex).split(pattern);
            // A keyword with no name after it throws. The exception reaches
            // retrieveAndUpdateZoneInfo, which returns 3.
            if (s1.length < 2) {
                throw new Exception("Brocade Zone Configuration - Not as per expected syntax : " + s);
            }
            EntityValues eVals = new EntityValues();
            eVals.name = s1[1].trim();
            if (s1.length > 2) {
                ArrayList entityValList = new ArrayList();
                int valCtr = 0;
                // Empty tokens, such as one left by a separator at the start of the text, are
                // dropped, so values holds only non-blank entries.
                for (int zIdx = 0; zIdx < (s1.length - 2); zIdx++) {
                    if (s1[zIdx + 2].trim().length() == 0) {
                        continue;
                    }
                    entityValList.add(s1[zIdx + 2].trim());
                    valCtr++;
                }
                eVals.values = (String[]) entityValList.toArray(new String[valCtr]);
            }
            return eVals;
        }
        return null;
    }

    /**
     * Adds one ZoneConfig row for the set and one Zone row per listed zone, and records each
     * zone's set in zoneToSetMap.
     */
    public static void addZoneConfigTableRow(DataObject zoneConfigObject, Long deviceId, EntityValues zSet, boolean isEffective, Properties zoneToSetMap) throws Exception {
        //ZoneConfig Table
        Row zoneSetRow = new Row("ZoneConfig");
        zoneSetRow.set("DEVICE_ID", deviceId);
        zoneSetRow.set("ZONE_CONFIG_NAME", zSet.name);
        zoneSetRow.set("IS_EFFECTIVE", new Boolean(isEffective));
        zoneConfigObject.addRow(zoneSetRow);
        //Zone Table
        for (int i = 0; i < zSet.values.length; i++) {
            Row zoneListRow = new Row("Zone");
            zoneListRow.set("DEVICE_ID", deviceId);
            zoneListRow.set("ZONE_CONFIG_NAME", zSet.name);
            zoneListRow.set("ZONE_NAME", zSet.values[i]);
            zoneConfigObject.addRow(zoneListRow);
            //Note: Since there will be no reference to ZoneSet in Member Details,seeting it for this ZoneEntity
            zoneToSetMap.put(zSet.values[i], zSet.name);
        }
    }

    /**
     * Adds one ZoneMember row per member. The set name comes from zoneToSetMap, because the zone
     * entry itself does not name its set.
     */
    public static void addZoneMemberTableRow(DataObject zoneConfigObject, Long deviceId, EntityValues zMember, Properties zoneToSetMap) throws Exception {
        for (int i = 0; i < zMember.values.length; i++) {
            Row zoneMemberRow = new Row("ZoneMember");
            zoneMemberRow.set("DEVICE_ID", deviceId);
            zoneMemberRow.set("ZONE_NAME", zMember.name);
            zoneMemberRow.set("MEMBER", zMember.values[i]);
            // Appending "" turns the map value into a String. The caller only passes zones that
            // have a non-blank entry here.
            String zSet = zoneToSetMap.get(zMember.name) + "";
            zoneMemberRow.set("ZONE_CONFIG_NAME", zSet);
            zoneConfigObject.addRow(zoneMemberRow);
        }
    }

    /**
     * Adds one AliasMember row per member of the alias. Aliases come only from the defined
     * section.
     */
    public static void addAliasMemberTableRow(DataObject zoneConfigObject, Long deviceId, EntityValues aMember) throws Exception {
        for (int i = 0; i < aMember.values.length; i++) {
            Row aliasRow = new Row("AliasMember");
            aliasRow.set("DEVICE_ID", deviceId);
            aliasRow.set("ALIAS_NAME", aMember.name);
            aliasRow.set("MEMBER", aMember.values[i]);
            zoneConfigObject.addRow(aliasRow);
        }
    }

    /**
     * Takes the name of the first cfg entry in the effective section, or null when there is none.
     */
    public static String getEffectiveZoneConfigName(Properties effConfigTable) {
        ArrayList eList = (ArrayList) effConfigTable.get("cfg:");
        if (eList == null) {
            return null;
        }
        EntityValues[] eZoneConfigs = (EntityValues[]) eList.toArray(new EntityValues[eList.size()]);
        if (eZoneConfigs != null && eZoneConfigs.length > 0) {
            return eZoneConfigs[0].name;
        }
        return null;
    }

    /**
     * Holds one parsed entry: name is the token after the keyword, and values holds the non-blank
     * tokens after it.
     */
    public static class EntityValues {

        String name = null;
        String[] values = null;

        public String toString() {
            String retStr = "{ name = " + name + " Values = { ";
            if (values != null) {
                for (int i = 0; i < values.length; i++) {
                    if (i != 0) {
                        retStr = retStr + " , " + values[i];
                    } else {
                        retStr = retStr + values[i];
                    }
                }
            } else {
                // When values is null, string concatenation prints "null" inside the braces.
                retStr = retStr + values;
            }
            retStr = retStr + " } } ";
            return retStr;
        }
    }
}
