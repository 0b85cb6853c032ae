package com.me.san.api.reports;

import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.QueryUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* The class has the all required methods to return the Top N reports based on the different input parameters (Diff MO Type, Poll Type)
*
*/
public class TopNReportsAPI{
	
	public static Logger out = Logger.getLogger(TopNReportsAPI.class.getName());
	
	/**
	 * The method forms a final query to get the valid result for the getting the TOPN 
	 * @param tablePollNameProps The table name along with the poll names, based on this the final query will be formed
	 * @param deviceType The device type like RAID, DISK etc. Based on the type the inner query will be formed to include managed object, this is mainly used for filtering the data
	 * @param conditionOne The minimum condition to be used as a filter in the final query
	 * @param conditionTwo The maximum condition to be used as a filter in the final query
	 * @param isAscendingOrder true, return by ordering values in ascending order OR false, return by ordering values in default i.e, descending order
	 * @return JSONArray list of JSONObject which has all the required values to be shown for the respective MOs
	 */
	public static JSONArray getTOPNList(Properties tablePollNameProps, String deviceType,int offset,int limit, long fromTime, long toTime, String condition, String conditionOne, String conditionTwo,boolean isAscendingOrder) throws Exception{
		out.info("[ TopNReportsAPI - getTOPNList ] Method called Time = " + new Date(System.currentTimeMillis() ) );
		out.info("[ TopNReportsAPI - getTOPNList ] Table Poll Name Properties = " + tablePollNameProps );
		out.info("[ TopNReportsAPI - getTOPNList ] Device Type = " + deviceType );
		out.info("[ TopNReportsAPI - getTOPNList ] Offset = " + offset );
		out.info("[ TopNReportsAPI - getTOPNList ] Limit = " + limit );
		out.info("[ TopNReportsAPI - getTOPNList ] From Time = " + fromTime );
		out.info("[ TopNReportsAPI - getTOPNList ] To Time = " + toTime );
		out.info("[ TopNReportsAPI - getTOPNList ] Condition = " + condition );
		out.info("[ TopNReportsAPI - getTOPNList ] Condition One = " + conditionOne );
		out.info("[ TopNReportsAPI - getTOPNList ] Condition Two = " + conditionTwo );
		out.info("[ TopNReportsAPI - getTOPNList ] Is Ascending Order ? = " + isAscendingOrder );
		boolean isConditionOneAvailable = false;
		boolean isConditionTwoAvailable = false;
		// The string "-1" means no bound was chosen; conditionOne and conditionTwo must be
		// non-null, because equals is called on them directly.
		if(!conditionOne.equals("-1")){
			isConditionOneAvailable = true;
		}
		if(!conditionTwo.equals("-1")){
			isConditionTwoAvailable = true;
		}
		// conditionTwo is parsed only for "between", and both bounds are ignored when conditionOne
		// is "-1".
		if(isConditionOneAvailable == true){
			// This rejects any non-numeric value with NumberFormatException before it is spliced
			// into the HAVING clause.
			conditionOne = toNumericLiteral(conditionOne);
			if(condition.equalsIgnoreCase("between") == false){
				// The operator must be one or two of the characters < > = !, such as ">", ">=",
				// "!=" or "<>". Anything else is rejected.
				if(condition == null || !condition.trim().matches("[<>=!]{1,2}")){
					throw new IllegalArgumentException("Invalid condition operator : " + condition);
				}
				condition = condition.trim();
			}else{
				conditionTwo = toNumericLiteral(conditionTwo);
			}
		}
		// This holds one bound value per '?' placeholder, in the order the placeholders are
		// appended. Each poll name adds one placeholder, and DAILY/HOURLY tables add one more.
		List<String> queryParams = new ArrayList<String>();
		StringBuffer finalQueryBuffer = new StringBuffer();
		String finalQuery = null;
		//Loop to form the final Query which is inner select query
		if(tablePollNameProps != null){
			Enumeration e = tablePollNameProps.propertyNames();
			boolean isFirstTable = true;
			while(e.hasMoreElements()){
				// Each table contributes one SELECT, and the SELECTs are joined with UNION. UNION
				// also drops rows that are duplicated across tables.
				if(isFirstTable == false){
					finalQueryBuffer.append(" union ");
				}
				String tableName=(String)e.nextElement();
				String pollName = tablePollNameProps.getProperty(tableName);
				String[] pollNames = null;
				boolean isMultiplePollName = false;
				// Poll names are comma-separated and split without trimming. For example, "a,b"
				// becomes two OR-ed equality tests.
				if(pollName.indexOf(",") != -1){
					pollNames = pollName.split(",");
				}else{//Single poll name
					pollNames = new String[]{pollName};
				}
				StringBuffer selectQueryBuffer = new StringBuffer("");
				//check this table is H or D table
				if((tableName.indexOf("DAILY") != -1) || (tableName.indexOf("HOURLY") !=  -1)){
					selectQueryBuffer.append("SELECT MIN(");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(".MINVALUE) AS MIN, MAX(");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(".MAXVALUE) AS MAX, AVG(");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(".VAL) AS AVG, PolledData.ID, PolledData.NAME AS POLLNAME, ManagedObject.NAME, ManagedObject.TYPE FROM ");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(" INNER JOIN PolledData ON ");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(".POLLID=PolledData.ID");
					// The join path to ManagedObject depends on deviceType. Raid, raidcontroller
					// and port go through PolledData.AGENT, while disk goes through SANDiskDrive
					// and SanManagedObject.
					if(deviceType.equalsIgnoreCase("raid") || deviceType.equalsIgnoreCase("raidcontroller") || deviceType.equalsIgnoreCase("port")){
						selectQueryBuffer.append(" INNER JOIN ManagedObject ON PolledData.AGENT=ManagedObject.NAME");
					}else if(deviceType.equalsIgnoreCase("disk")){
						selectQueryBuffer.append(" INNER JOIN SANDiskDrive ON ");
						selectQueryBuffer.append(tableName);
						selectQueryBuffer.append(".INSTANCE=SANDiskDrive.STATS_KEY");
						selectQueryBuffer.append(" INNER JOIN SanManagedObject ON SANDiskDrive.DISK_ID=SanManagedObject.DEVICE_ID INNER JOIN ManagedObject ON SanManagedObject.NAME=ManagedObject.NAME");
					}
					selectQueryBuffer.append(" WHERE (");
					selectQueryBuffer.append(tableName);
					// Both ends of the time window are exclusive.
					selectQueryBuffer.append(".TTIME > ");
					selectQueryBuffer.append(fromTime);
					selectQueryBuffer.append(") and (");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(".TTIME < ");
					selectQueryBuffer.append(toTime);
					selectQueryBuffer.append(") and (");
					int i = 0;
					//Loop to check the selected poll names and form the where condition based on that
					for(String tempPollName : pollNames){
						if(i == 0){
							// Both sides are lower-cased, so poll names match regardless of case.
							selectQueryBuffer.append("lower(PolledData.NAME)=?");
							queryParams.add(tempPollName.toLowerCase());
						}else{
							selectQueryBuffer.append(" OR ");
							selectQueryBuffer.append("lower(PolledData.NAME)=?");
							queryParams.add(tempPollName.toLowerCase());
						}
						i++;
					}
					selectQueryBuffer.append(") and (");
					// Only this branch filters on ManagedObject.TYPE, and it adds one more
					// bound parameter for the type.
					selectQueryBuffer.append("lower(ManagedObject.TYPE)=?");
					queryParams.add(deviceType.equalsIgnoreCase("port") ? "fcswitchport" : deviceType.toLowerCase());
					selectQueryBuffer.append(")");
					selectQueryBuffer.append(" GROUP BY PolledData.ID, PolledData.NAME, ManagedObject.NAME");
					//Condition will be applied based on the UI selected values
					if(isConditionOneAvailable == true){
						if(condition.equalsIgnoreCase("between") == false){//AVG(RrdRaidAlias20131016015716.VAL) > 70
							selectQueryBuffer.append(" HAVING (AVG(");
							selectQueryBuffer.append(tableName);
							selectQueryBuffer.append(".VAL) ");
							selectQueryBuffer.append(condition);
							selectQueryBuffer.append(" ");
							selectQueryBuffer.append(conditionOne);
							selectQueryBuffer.append(")");
						}else{
							// "between" uses strict bounds. With bounds 10 and 20, an average of
							// exactly 10 or 20 is excluded.
							selectQueryBuffer.append(" HAVING ((AVG(");
							selectQueryBuffer.append(tableName);
							selectQueryBuffer.append(".VAL) > ");
							selectQueryBuffer.append(conditionOne);
							selectQueryBuffer.append(") and (AVG(");
							selectQueryBuffer.append(tableName);
							selectQueryBuffer.append(".VAL) < ");
							selectQueryBuffer.append(conditionTwo);
							selectQueryBuffer.append("))");
						}
					}
				}else{
					selectQueryBuffer.append("SELECT MIN(");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(".VAL) AS MIN, MAX(");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(".VAL) AS MAX, AVG(");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(".VAL) AS AVG, PolledData.ID, PolledData.NAME AS POLLNAME, ManagedObject.NAME, ManagedObject.TYPE FROM ");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(" INNER JOIN PolledData ON ");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(".POLLID=PolledData.ID");
					if(deviceType.equalsIgnoreCase("raid") || deviceType.equalsIgnoreCase("raidcontroller") || deviceType.equalsIgnoreCase("port")){
						selectQueryBuffer.append(" INNER JOIN ManagedObject ON PolledData.AGENT=ManagedObject.NAME");
					}else if(deviceType.equalsIgnoreCase("disk")){
						selectQueryBuffer.append(" INNER JOIN SANDiskDrive ON ");
						selectQueryBuffer.append(tableName);
						selectQueryBuffer.append(".INSTANCE=SANDiskDrive.STATS_KEY");
						selectQueryBuffer.append(" INNER JOIN SanManagedObject ON SANDiskDrive.DISK_ID=SanManagedObject.DEVICE_ID INNER JOIN ManagedObject ON SanManagedObject.NAME=ManagedObject.NAME");
					}
					selectQueryBuffer.append(" WHERE (");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(".TTIME > ");
					selectQueryBuffer.append(fromTime);
					selectQueryBuffer.append(") and (");
					selectQueryBuffer.append(tableName);
					selectQueryBuffer.append(".TTIME < ");
					selectQueryBuffer.append(toTime);
					selectQueryBuffer.append(") and (");
					int i = 0;
					//Loop to check the selected poll names and form the where condition based on that
					for(String tempPollName : pollNames){
						if(i == 0){
							selectQueryBuffer.append("lower(PolledData.NAME)=?");
							queryParams.add(tempPollName.toLowerCase());
						}else{
							selectQueryBuffer.append(" OR ");
							selectQueryBuffer.append("lower(PolledData.NAME)=?");
							queryParams.add(tempPollName.toLowerCase());
						}
						i++;
					}
					// This branch has no type filter, so only the poll name placeholders are
					// added here.
					selectQueryBuffer.append(")");
					selectQueryBuffer.append(" GROUP BY PolledData.ID, PolledData.NAME, ManagedObject.NAME");
					//Condition will be applied based on the UI selected values
					if(isConditionOneAvailable == true){
						if(condition.equalsIgnoreCase("between") == false){//AVG(RrdRaidAlias20131016015716.VAL) > 70
							selectQueryBuffer.append(" HAVING (AVG(");
							selectQueryBuffer.append(tableName);
							selectQueryBuffer.append(".VAL) ");
							selectQueryBuffer.append(condition);
							selectQueryBuffer.append(" ");
							selectQueryBuffer.append(conditionOne);
							selectQueryBuffer.append(")");
						}else{
							selectQueryBuffer.append(" HAVING ((AVG(");
							selectQueryBuffer.append(tableName);
							selectQueryBuffer.append(".VAL) > ");
							selectQueryBuffer.append(conditionOne);
							selectQueryBuffer.append(") and (AVG(");
							selectQueryBuffer.append(tableName);
							selectQueryBuffer.append(".VAL) < ");
							selectQueryBuffer.append(conditionTwo);
							selectQueryBuffer.append("))");
						}
					}
				}
				finalQueryBuffer.append(selectQueryBuffer);
				isFirstTable = false;
			}
		}
		// finalQuery is empty when tablePollNameProps is null or has no entries.
		finalQuery = finalQueryBuffer.toString();
		out.info("[ TopNReportsAPI - getTOPNList ] addLimit method call time = " + new Date(System.currentTimeMillis() ) );
		// Rows are ordered on the AVG column, ascending only when isAscendingOrder is true, with
		// the offset and limit passed along.
		finalQuery = QueryUtil.addLimit(finalQuery, offset, limit,isAscendingOrder,"AVG");
		out.info("[ TopNReportsAPI - getTOPNList ] addLimit method end time = " + new Date(System.currentTimeMillis() ) );
		out.info("[ TopNReportsAPI - getTOPNList ] Final Query output = " + finalQuery );
		
		JSONArray jsonArr = new JSONArray();
		ResultSet rs  = null;
		try{
			out.info("[ TopNReportsAPI - getTOPNList ] Query Start Time = " + new Date(System.currentTimeMillis() ) );
			PreparedStatement ps = NmsUtil.relapi.getPreparedStatement(finalQuery);
			// JDBC parameter indexes start at 1.
			for(int paramIndex = 0; paramIndex < queryParams.size(); paramIndex++){
				ps.setString(paramIndex + 1, queryParams.get(paramIndex));
			}
			rs = NmsUtil.relapi.executeQuery(ps);
			out.info("[ TopNReportsAPI - getTOPNList ] Query End Time = " + new Date(System.currentTimeMillis() ) );
			JSONObject jsonObj;
			while(rs.next()){
				jsonObj = new JSONObject();
				String pollId = rs.getString("ID");
				String pollName = rs.getString("POLLNAME");
				String moName = rs.getString("NAME");
				String moType = rs.getString("TYPE");
				String minValueInString = rs.getString("MIN");
				String maxValueInString = rs.getString("MAX");
				String avgValueInString = rs.getString("AVG");
				// A NULL aggregate throws here, and the catch below keeps only the rows read
				// before it.
				Double minValueInDouble = Double.valueOf(minValueInString);
				Double maxValueInDouble = Double.valueOf(maxValueInString);
				Double avgValueInDouble = Double.valueOf(avgValueInString);
				// longValue truncates toward zero, so 70.9 becomes 70 and -1.5 becomes -1. Values
				// beyond the long range clamp to Long.MAX_VALUE or Long.MIN_VALUE.
				BigInteger minValueInBI = BigInteger.valueOf(minValueInDouble.longValue());
				BigInteger maxValueInBI = BigInteger.valueOf(maxValueInDouble.longValue());
				BigInteger avgValueInBI = BigInteger.valueOf(avgValueInDouble.longValue());
				jsonObj.put("POLL_ID", pollId);
				jsonObj.put("POLL_NAME", pollName);
				jsonObj.put("MO_NAME", moName);
				jsonObj.put("MO_TYPE", moType);
				jsonObj.put("MIN", minValueInBI);
				jsonObj.put("MAX", maxValueInBI);
				jsonObj.put("AVG", avgValueInBI);
				jsonArr.put(jsonObj);
			}
		}catch(Exception e){
			out.warning("[ TopNReportsAPI - getTOPNList ] Exception while fetching the records. Message = " + e.getMessage() );
			e.printStackTrace();
		}finally{
			if(rs != null){
				try{
					rs.close();
				}catch(Exception e){
					out.warning("[ TopNReportsAPI - getTOPNList ] Exception while closing the ResultSet. Message = " + e.getMessage() );
					e.printStackTrace();
				}
			}
		}
		out.info("[ TopNReportsAPI - getTOPNList ] Before Sanitizing Data = " + jsonArr );
		try{
			// If sanitizing fails, the unsanitized array is returned.
			jsonArr = ReportsAPIUtil.removeRedundantStat(jsonArr);
		}catch(Exception e){
			out.warning("[ TopNReportsAPI - getTOPNList ] Exception while removing the Redundant Default Stats. Message = " + e.getMessage() );
			e.printStackTrace();
		}
		out.info("[ TopNReportsAPI - getTOPNList ] After Sanitizing Data = " + jsonArr );
		out.info("[ TopNReportsAPI - getTOPNList ] Method return Time = " + new Date(System.currentTimeMillis() ) );
		return jsonArr;
	}

	/**
	 * Trims the value and writes it without an exponent. For example, " 1E+3 " becomes "1000" and
	 * "70" stays "70". Non-numeric input throws NumberFormatException.
	 */
	private static String toNumericLiteral(String value){
		return new BigDecimal(value.trim()).toPlainString();
	}
}
