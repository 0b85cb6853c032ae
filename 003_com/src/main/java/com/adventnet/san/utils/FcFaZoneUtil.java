/*
 * Reads a device's zone table and alias table over SNMP and turns the results into ZoneConfig,
 * Zone, ZoneMember and AliasMember rows, collected in one DataObject and stored with a single add.
 * retrieveAndUpdateZoneInfo builds an SnmpTarget from the managed object's properties and walks
 * the zone columns. It groups each returned row by key into a first-seen key list plus a
 * Properties map of value lists, and getEntityValues converts these into EntityValues name/values
 * pairs. The add*Row helpers then write the rows, and addZoneConfigTableRow must run before
 * addZoneMemberTableRow because it fills the zone-to-set map that member rows read. The alias walk
 * reuses the same target with a new OID list, and the zone rows are saved even when it returns
 * nothing.
 */
package com.adventnet.san.utils;

import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Logger;

public class FcFaZoneUtil extends ZoneUtil{

	static Logger out = Logger.getLogger("com.adventnet.san.modelling");

	/**
	 * Walked together so each table row carries these four columns in this order; the loop below
	 * reads set name at index 0, zone at 1 and member at 3 of the processed row.
	 */
	private static final String[] ZONE_ATTRIBUTES = { 
		".1.3.6.1.3.94.1.13.1.3", // FCMGMT_NONMIB_ZONE_ZONE_SETNAME
		".1.3.6.1.3.94.1.13.1.5", // FCMGMT_NONMIB_ZONE_ZONE_NAME
		".1.3.6.1.3.94.1.13.1.10", // FCMGMT_NONMIB_ZONE_ZONE_MEMBER_TYPE
		".1.3.6.1.3.94.1.13.1.11"  // FCMGMT_NONMIB_ZONE_ZONE_MEMBER
	};

	/**
	 * The alias loop reads the alias name at index 0 and the member at index 1, so this order must
	 * match.
	 */
	private static final String[] ALIAS_ATTRIBUTES = {
		".1.3.6.1.3.94.1.14.1.4", // ZONE_ALIAS_NAME
		".1.3.6.1.3.94.1.14.1.7" // ZONE_ALIAS_MEMBER
	};

	/**
	 * Returns 1 after the DataObject is added, and 3 when the zone walk gives no rows, no set or
	 * zone is collected, or anything throws; exceptions are logged, not rethrown. moProps must
	 * hold name, ipAddress, a numeric snmpport and community, and a missing or non-numeric port
	 * throws inside the try and so yields 3.
	 */
	public static int retrieveAndUpdateZoneInfo(Properties moProps){
		SnmpTarget zoneTarget = null;
		try { 
			DataObject zoneConfigObject = DataAccess.constructDataObject();
			Long deviceId = SANDBUtil.getDeviceIdFromMOName((String)moProps.get("name"));
			String ipAddress = (String) moProps.get("ipAddress");
			int snmpPort = Integer.parseInt(moProps.getProperty("snmpport")); 
			zoneTarget = new SnmpTarget();
			zoneTarget.setTargetHost(ipAddress);
			zoneTarget.setTargetPort(snmpPort);
			zoneTarget.setCommunity(moProps.getProperty("community"));
			zoneTarget.setAttemptPartial(true);
			zoneTarget.setObjectIDList(ZONE_ATTRIBUTES);

			// Each element of the rearranged table is handled below as one row whose var binds
			// follow ZONE_ATTRIBUTES.
			SnmpVarBind[][] zoneVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(zoneTarget.snmpGetAllVariableBindings(), ZONE_ATTRIBUTES, 0);

			// The method has no finally block, so releaseResources is called by hand on each
			// return path.
			if((zoneVarBindTable == null) || (zoneVarBindTable.length <= 0)){
				out.warning("ZoneTable GETNEXT  not available for : "+ipAddress);
				zoneTarget.releaseResources() ;
				return 3;
			}

			// The lists keep keys in first-seen order, while the maps hold an ArrayList of values
			// per key; getEntityValues needs both to build its output in walk order.
			ArrayList	zoneSetList		= new ArrayList();
			Properties	zoneSetMemberProps	= new Properties();
			ArrayList	zoneList		= new ArrayList();
			Properties	zoneMemberProps		= new Properties();

			for(int zoneIdx = 0 ; zoneIdx < zoneVarBindTable.length ; zoneIdx++){

				SnmpVar[] zoneVarArr = SnmpUtil.getVariablesFromVarBinds(zoneVarBindTable[zoneIdx]);
				String[] resultArr = SnmpUtil.processResponse(zoneVarArr);

				if(zoneVarArr != null){
					String zoneSet = resultArr[0]; 
					String zone = resultArr[1];
					// Each walked row is one zone member, but a zone is appended to its set only
					// once. Set S holding zone Z with members m1 and m2 gives S -> [Z]
					// and Z -> [m1, m2]. Keys go into the lists in first-seen order, which the
					// effective-set choice relies on.
					ArrayList zoneSetMemberList = (ArrayList)zoneSetMemberProps.get(zoneSet);
					if(zoneSetMemberList == null){
						zoneSetList.add(zoneSet);
						zoneSetMemberList = new ArrayList();
						zoneSetMemberProps.put(zoneSet,zoneSetMemberList);
					}
					if(!zoneSetMemberList.contains(zone)) zoneSetMemberList.add(zone);

					ArrayList zoneMemberList = (ArrayList)zoneMemberProps.get(zone);
					if(zoneMemberList == null){
						zoneList.add(zone);
						zoneMemberList = new ArrayList();
						zoneMemberProps.put(zone,zoneMemberList);
					}
					// Unlike zones within a set, members are not de-duplicated, so a member walked
					// twice for one zone is stored twice.
					String zoneMember = resultArr[3];
					zoneMemberList.add(zoneMember);
				} 
			}

			// Both lists stay empty when every row's variables were null, and that case returns 3
			// without writing anything.
			if((zoneSetList == null) || (zoneSetList.size() == 0) || (zoneList == null) || (zoneList.size() == 0)){  
				out.warning("Zone Information NOT PROPER: zoneSetList : "+zoneSetList +" zoneList  : "+zoneList);
				zoneTarget.releaseResources();
				return 3;
			}

			EntityValues[] zoneSets = getEntityValues(zoneSetList,zoneSetMemberProps);
			EntityValues[] zoneMembers = getEntityValues(zoneList,zoneMemberProps);

			Properties zoneToSetMap = new Properties() ; //Map between zone and zoneSet name

			// The first zone set is taken as the effective one.
			for(int zIdx = 0 ; zIdx < zoneSets.length ; zIdx++){
				boolean isEffectiveZSet = false;
				if(zIdx==0) isEffectiveZSet = true;
				// Fills zoneToSetMap as a side effect; a zone listed by sets S1 and then S2 ends
				// up mapped to S2, since each put overwrites.
				addZoneConfigTableRow(zoneConfigObject, deviceId, zoneSets[zIdx],isEffectiveZSet,zoneToSetMap);
			}

			// getEntityValues returns null for an empty key list and leaves a null slot for a key
			// with no value list, hence both checks.
			if(zoneMembers != null){	
				for(int zIdx = 0 ; zIdx < zoneMembers.length ; zIdx++){
					if(zoneMembers[zIdx] != null){
						addZoneMemberTableRow(zoneConfigObject, deviceId, zoneMembers[zIdx],zoneToSetMap);
					}
				}
			}

			// Now start getting the alias members from the device now;
			zoneTarget.setObjectIDList(ALIAS_ATTRIBUTES);
			// Same host, port and community as the zone walk; only the OID list changes.
			SnmpVarBind[][] aliasVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(zoneTarget.snmpGetAllVariableBindings(), ALIAS_ATTRIBUTES, 0);

			// Missing alias data is only logged; the zone rows are still added and the method
			// still returns 1.
			if((aliasVarBindTable != null) && (aliasVarBindTable.length > 0)){

				ArrayList	aliasList		= new ArrayList();
				Properties	aliasMemberProps	= new Properties();

				for(int aliasIdx = 0 ; aliasIdx < aliasVarBindTable.length ; aliasIdx++){

					SnmpVar[] aliasVarArr = SnmpUtil.getVariablesFromVarBinds(aliasVarBindTable[aliasIdx]);
					String[] resultArr = SnmpUtil.processResponse(aliasVarArr);

					if(aliasVarArr != null){
						String alias = resultArr[0]; 
						// Same first-seen grouping as for zones: alias A walked with members m1
						// then m2 gives aliasList [A] and A -> [m1, m2].
						ArrayList aliasMemberList = (ArrayList)aliasMemberProps.get(alias);
						if(aliasMemberList == null){
							aliasList.add(alias);
							aliasMemberList = new ArrayList();
							aliasMemberProps.put(alias,aliasMemberList);
						}
						String aliasMember = resultArr[1];
						aliasMemberList.add(aliasMember);
					} 
				}

				if((aliasList == null) || (aliasList.size() <= 0)){
					out.warning("Alias  Information NOT PROPER: aliasList : "+aliasList);
				}else{				
					EntityValues[] aliases = getEntityValues(aliasList,aliasMemberProps);
					if(aliases != null){
						for(int aIdx = 0 ; aIdx < aliases.length ; aIdx++){
							if(aliases[aIdx] != null){
								addAliasMemberTableRow(zoneConfigObject, deviceId, aliases[aIdx]);
							}
						}
					}
				}	
			}else{
				out.warning("AliasTable GETNEXT  not available for : "+ipAddress);
			}
			// Nothing is stored before this line, so an exception anywhere earlier leaves no rows
			// from this call.
			DataAccess.add(zoneConfigObject);
	
			zoneTarget.releaseResources();
			return 1; 			

		}catch(Exception e){
			out.throwing("FcFaZoneUtil", "retrieveAndUpdateZoneInfo", e);
			if(zoneTarget != null){
				zoneTarget.releaseResources();
			}
		}
		return 3;
	}

	/**
	 * Writes one ZoneConfig row for the set, then one Zone row per zone name in it, and records
	 * each zone's set in zoneToSetMap. zSet.values must not be null.
	 */
	public static void addZoneConfigTableRow(DataObject zoneConfigObject,Long deviceId,EntityValues zSet, boolean isEffective,Properties zoneToSetMap) throws Exception{

		//Row 1: The Zone Set entry.
		Row zoneSetRow = new Row("ZoneConfig");
		zoneSetRow.set("DEVICE_ID",deviceId);
		zoneSetRow.set("ZONE_CONFIG_NAME",zSet.name );
		zoneSetRow.set("IS_EFFECTIVE",new Boolean(isEffective));
		zoneConfigObject.addRow(zoneSetRow);

		//Row 2...n: the Zone Members Entry for this zone Set.
		for(int i=0;i<zSet.values.length;i++){
			Row zoneListRow = new Row("Zone");
			zoneListRow.set("DEVICE_ID",deviceId);
			zoneListRow.set("ZONE_CONFIG_NAME",zSet.name );
			zoneListRow.set("ZONE_NAME",zSet.values[i]);	
			zoneConfigObject.addRow(zoneListRow);	
			zoneToSetMap.put(zSet.values[i],zSet.name);
		}
	}

	/**
	 * One ZoneMember row per member; the set name comes from zoneToSetMap, so
	 * addZoneConfigTableRow must already have run for every set.
	 */
	public static void addZoneMemberTableRow(DataObject zoneConfigObject,Long deviceId,EntityValues zMember, Properties zoneToSetMap) throws Exception{
		for(int i=0;i<zMember.values.length;i++){
			Row zoneMemberRow = new Row("ZoneMember");
			zoneMemberRow.set("DEVICE_ID",deviceId);
			zoneMemberRow.set("ZONE_NAME",zMember.name  );
			zoneMemberRow.set("MEMBER",zMember.values[i]);
			String zSet = "" + zoneToSetMap.get(zMember.name);
			zoneMemberRow.set("ZONE_CONFIG_NAME",zSet  );
			zoneConfigObject.addRow(zoneMemberRow);	
		}
	}

	/**
	 * One AliasMember row per member of the alias, keyed by device and alias name; no set lookup
	 * is involved.
	 */
	public static void addAliasMemberTableRow(DataObject zoneConfigObject,Long deviceId,EntityValues aMember) throws Exception{
		for(int i=0;i<aMember.values.length;i++){
			Row aliasRow = new Row("AliasMember");
			aliasRow.set("DEVICE_ID",deviceId);
			aliasRow.set("ALIAS_NAME",aMember.name  );
			aliasRow.set("MEMBER",aMember.values[i]);
			zoneConfigObject.addRow(aliasRow);	
		}
	}	

	/**
	 * Pairs one key (a set, zone or alias name) with its values in walk order; the package-private
	 * fields are filled by getEntityValues.
	 */
	public static class EntityValues{

		String name = null;
		String[] values = null;

		/**
		 * Renders, for example, { name = Z Values = { m1 , m2 } } ; a null values array prints as
		 * null.
		 */
		public String toString(){
			String retStr = "{ name = "+this.name+" Values = { " ;
			if(values != null){
				for(int i =0; i<values.length; i++){
					if(i!=0) retStr += (" , "+values[i]);
					else retStr += values[i];
				}
			}else {
				retStr+=values;
			}

			retStr+= " } } ";
			return retStr;
		}

		/**
		 * Copies the list into values in order. For a null or empty list, values keeps its current
		 * value (null on a new instance) and a warning naming this entry is logged, so name should
		 * be set first.
		 */
		public void genArrFromList(ArrayList valueList){
			if(valueList != null && valueList.size() > 0 ){
				values = new String[valueList.size()];
				for(int i = 0;i<valueList.size();i++){
					values[i] = (String)valueList.get(i);
				}
			}else {
				out.warning("NULL / Empty Values for :"+name);
			}
		}
	}

	/**
	 * Builds one EntityValues per key in keyList order, so index 0 is the first key seen in the
	 * walk, which the caller treats as the effective set. Returns null for a null or empty
	 * keyList, and a key without a list in keyValueProps leaves a null slot.
	 */
	public static EntityValues[] getEntityValues(ArrayList keyList, Properties keyValueProps){
		if(keyList != null && keyList.size() > 0){
			EntityValues[] entValues = new EntityValues[keyList.size()];
			for(int i = 0; i < keyList.size(); i++){
				String key = (String)keyList.get(i) ;
				ArrayList values = (ArrayList)keyValueProps.get(key);
				if(values != null){
					EntityValues ev = new EntityValues();
					ev.name = key;
					ev.genArrFromList(values);
					entValues[i] = ev;
				} 
			}
			return entValues;
		}
		return null;
	}
}
