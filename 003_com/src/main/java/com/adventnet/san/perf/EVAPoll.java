/*
 * Turns one EVAInfo performance snapshot into collected values for a batch of polled data and ends
 * by building a StoreData from them. handlePollData picks a category from each active entry's
 * name, walks the matching EVAInfo array, builds an instance key per element, and passes the
 * chosen field through callAppropriateHandler to a counter or expression path. Those paths compare
 * each reading with the previous one, held either in the PolledData itself or in the static
 * lastValuesTable. They treat a drop as a 32-bit wrap and can scale the difference to a per-second
 * rate. collinfo and timeVal are replaced on every handlePollData call, so two concurrent polls on
 * one object would overwrite each other's results.
 */
package com.adventnet.san.perf;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.ExpressionParser;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.StoreData;
import com.adventnet.san.utils.EVAInfo;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

public class EVAPoll 
{
	public static Logger out = Logger.getLogger("com.adventnet.san.perf");

	/**
	 * Holds the results of the current handlePollData call; every handler writes its values, info
	 * messages or value-less entries into it.
	 */
	private CollectedInfo collinfo = null;
	/**
	 * Static, so it is shared by all EVAPoll objects and survives between polls. It maps a
	 * polled-data key, or "key:oid" for expression variables, to a Hashtable from instance key to
	 * the last value as a String.
	 */
	static Hashtable lastValuesTable = new Hashtable();

	/**
	 * Poll time in milliseconds; it is the end of the interval for time averages and for
	 * $DELTA_TIME.
	 */
	long timeVal;

	/**
	 * Builds the collected values for the given polled data from the EVA performance info and stores them.
	 */
	public void handlePollData(String agent, long time, EVAInfo evaInfo, Vector pdatas)
	{
		PolledData pd=null; 
		MultiplePolledData mpd =null;
		this.timeVal = time;

		collinfo = new CollectedInfo();
		collinfo.setAgent(agent);
		collinfo.setTime(timeVal);

		for (Enumeration en = pdatas.elements(); en.hasMoreElements();)
		{
			pd = (PolledData)en.nextElement();
			// The copy carries the same id and properties but can take per-instance values; the
			// Array Status branch still works on the original pd.
			mpd = new MultiplePolledData();
			mpd.setId(pd.getId());
			mpd.setProperties(pd.getProperties());
			out.fine("BEFORE Processing PolledData : "+mpd.getProperties());
			
			// Inactive entries produce nothing at all, not even a value-less entry.
			if(!mpd.getActive())
			{
				continue;
			}

			String pdName = mpd.getName();
			boolean isExpr=false;

			// For an expression OID, per-instance values are meant for the expression evaluator
			// rather than the plain counter path.
			if (eParser.getIsExpression ( mpd.getOid() ) ) 
			{
				isExpr=true;
			}
			
			//ARRAYSTATUS
			if(pdName.indexOf("Array Status") != -1)
			{
				if(evaInfo.evaperfarrstatus == null){
					continue;
				}
				
				String key = "";
				long value =0;
				String[] values = null;

				if(pdName.indexOf("Array Status Total Host Requests") != -1)
				{
					value = evaInfo.evaperfarrstatus.totalHostReqs;					
				}
				else if(pdName.indexOf("Array Status Total Host Bytes") != -1)
				{
					value = evaInfo.evaperfarrstatus.totalHostMB;
				}

				// Array status is single-valued: it uses the PolledData's own last counter and
				// time, reports instance "-1", and ignores isExpr.
				handleCounter( value, pd);
			}
			//CONTROLLER Status
			else if(pdName.indexOf("Ctlr Status") != -1)
			{
				if(evaInfo.evaControllerStatus == null)
					continue;

				for(int i=0;i<evaInfo.evaControllerStatus.length;i++)
				{
					long value =0;
					String[] values = null;
					// The instance key joins controller and serial number, for example
					// "Controller_A_SerialNo_X".
					String key = "Controller_"+evaInfo.evaControllerStatus[i].ctlr+"_SerialNo_"+evaInfo.evaControllerStatus[i].serialNo;
					
					if(pdName.indexOf("Ctlr Status CPU Busy Time")!= -1)
					{
						value = evaInfo.evaControllerStatus[i].cpuPercent;
					}
					else if(pdName.indexOf("Ctlr Status Data Transfer Time") != -1)
					{
						value = evaInfo.evaControllerStatus[i].dataPercent;						
					}
					
					callAppropriateHandler(isExpr, key, mpd, values, value);
				}	
			}
			//VDISKs
			else if(pdName.indexOf("VDisk") != -1)
			{
				if(evaInfo.evaVirtualDiskPerf == null)
				{
					continue;
				}

				for(int i=0;i<evaInfo.evaVirtualDiskPerf.length;i++)
				{
					long value =0;
					String[] values = null;

					// Disks whose LUN cannot be resolved to an instance are skipped; the lookup is
					// done again on the next line to build the key.
					if(getInstanceForLun(evaInfo.evaVirtualDiskPerf[i].lun) == null)
						continue;

					String key = getInstanceForLun(evaInfo.evaVirtualDiskPerf[i].lun)+"_Controller_"+evaInfo.evaVirtualDiskPerf[i].ctlr;

					if(key == null)
					{
						continue;
					}

					if(pdName.indexOf("VDisk Read Hit Requests") != -1)
					{
						value = evaInfo.evaVirtualDiskPerf[i].readHitReq;
					}
					else if(pdName.indexOf("VDisk Read Hit Bytes") != -1)
					{
						value = evaInfo.evaVirtualDiskPerf[i].readHitMB;
					}
					else if(pdName.indexOf("VDisk Read Hit Latency") != -1)
					{
						value = evaInfo.evaVirtualDiskPerf[i].readHitLatency;
					}
					else if(pdName.indexOf("VDisk Read Miss Requests") != -1)
					{
						value = evaInfo.evaVirtualDiskPerf[i].readMissReq;
					}
					else if(pdName.indexOf("VDisk Read Miss Bytes") != -1)
					{
						value = evaInfo.evaVirtualDiskPerf[i].readMissMB;
					}
					else if(pdName.indexOf("VDisk Read Miss Latency") != -1)
					{
						value = evaInfo.evaVirtualDiskPerf[i].readMissLatency;
					}
					else if(pdName.indexOf("VDisk Write Requests") != -1)
					{
						value = evaInfo.evaVirtualDiskPerf[i].writeReq;
					}
					else if(pdName.indexOf("VDisk Write Bytes") != -1)
					{
						value = evaInfo.evaVirtualDiskPerf[i].writeMB;
					}
					else if(pdName.indexOf("VDisk Write Latency") != -1)
					{
						value = evaInfo.evaVirtualDiskPerf[i].writeLatency;
					}
					else if(pdName.indexOf("VDisk Flush Bytes") != -1)
					{
						value = evaInfo.evaVirtualDiskPerf[i].flushMB;
					}
					else if(pdName.indexOf("VDisk Mirror Bytes") != -1)
					{
						value = evaInfo.evaVirtualDiskPerf[i].mirrorMB;
					}
					else if(pdName.indexOf("VDisk Prefetch Bytes") != -1)
					{
						value = evaInfo.evaVirtualDiskPerf[i].prefetchMB;
					}
					callAppropriateHandler(isExpr, key, mpd, values, value);
				}
			}
			//HOST PORTS
			else if(pdName.indexOf("HP") != -1)
			{
				if(evaInfo.evaperfHostPortStats == null){
					continue;
				}


				for(int i=0;i<evaInfo.evaperfHostPortStats.length;i++)
				{
					long value =0;
					String[] values = null;
					String key = evaInfo.evaperfHostPortStats[i].name+"_Controller_"+evaInfo.evaperfHostPortStats[i].ctlr;

					if(pdName.indexOf("HP Read Requests") != -1)
					{
						value = evaInfo.evaperfHostPortStats[i].readReq;
					}
					else if(pdName.indexOf("HP Read Bytes") != -1)
					{
						value = evaInfo.evaperfHostPortStats[i].readMB;
					}
					else if(pdName.indexOf("HP Read Latency") != -1)
					{
						value = evaInfo.evaperfHostPortStats[i].readLatency;
					}
					else if(pdName.indexOf("HP Write Reqs") != -1)
					{
						value = evaInfo.evaperfHostPortStats[i].writeReq;
					}
					else if(pdName.indexOf("HP Write Bytes") != -1)
					{
						value = evaInfo.evaperfHostPortStats[i].writeMB;
					}
					else if(pdName.indexOf("HP Write Latency") != -1)
					{
						value = evaInfo.evaperfHostPortStats[i].writeLatency;
					}
					else if(pdName.indexOf("HP Average Queue Depth") != -1)
					{
						value = evaInfo.evaperfHostPortStats[i].averageQueueDepth;
					}
					callAppropriateHandler(isExpr, key, mpd, values, value);
				}
			}
			//PHYSICAL DISKS
			else if(pdName.indexOf("Phy Disk") != -1)
			{
				if(evaInfo.evaPhyDiskStats == null){
					continue;
				}

				for(int i=0;i<evaInfo.evaPhyDiskStats.length;i++)
				{
					long value =0;
					String[] values = null;
					// For example, enc 1, bay 4, id 12 and controller A give
					// "Enc_1_Bay_4_ID_12_Controller_A".
					String key = "Enc_"+evaInfo.evaPhyDiskStats[i].enc+"_Bay_"+
						evaInfo.evaPhyDiskStats[i].bay+"_ID_"+evaInfo.evaPhyDiskStats[i].id+
						"_Controller_"+evaInfo.evaPhyDiskStats[i].ctlr;

					if(pdName.indexOf("Phy Disk Queue Depth") != -1)
					{
						value = evaInfo.evaPhyDiskStats[i].driveQueueDepth;
					}
					else if(pdName.indexOf("Phy Disk Drive Latency") != -1)
					{
						value = evaInfo.evaPhyDiskStats[i].driveLatency;
					}
					else if(pdName.indexOf("Phy Disk Read Requests") != -1)
					{
						value = evaInfo.evaPhyDiskStats[i].readReq;
					}
					else if(pdName.indexOf("Phy Disk Read Bytes") != -1)
					{
						value = evaInfo.evaPhyDiskStats[i].readMB;
					}
					else if(pdName.indexOf("Phy Disk Read Latency") != -1)
					{
						value = evaInfo.evaPhyDiskStats[i].readLatency;
					}
					else if(pdName.indexOf("Phy Disk Write Requests") != -1)
					{
						value = evaInfo.evaPhyDiskStats[i].writeReq;
					}
					else if(pdName.indexOf("Phy Disk Write Bytes") != -1)
					{
						value = evaInfo.evaPhyDiskStats[i].writeMB;
					}
					else if(pdName.indexOf("Phy Disk Write Latency") != -1)
					{
						value = evaInfo.evaPhyDiskStats[i].writeLatency;
					}
					callAppropriateHandler(isExpr, key, mpd, values, value);
				}
			}
			//DISK GROUP
			else if(pdName.indexOf("Disk Group") != -1)
			{
				if(evaInfo.diskGroupPerf == null)
					continue;

				for(int i=0;i<evaInfo.diskGroupPerf.length;i++)
				{
					String key = evaInfo.diskGroupPerf[i].diskGroup+"_Controller_"+evaInfo.diskGroupPerf[i].ctlr;
					long value =0;
					String[] values = null;

					if(pdName.indexOf("Disk Group Total Read Hit Requests") != -1)
					{
						value = evaInfo.diskGroupPerf[i].totalReadHitReq;
					}
					else if(pdName.indexOf("Disk Group Total Read Hit Bytes") != -1)
					{
						value = evaInfo.diskGroupPerf[i].totalReadHitMB;
					}
					else if(pdName.indexOf("Disk Group Average Read Hit Latency") != -1)
					{
						value = evaInfo.diskGroupPerf[i].averageReadHitLatency;
					}
					else if(pdName.indexOf("Disk Group Total Read Miss Requests") != -1)
					{
						value = evaInfo.diskGroupPerf[i].totalReadMissReq;
					}
					else if(pdName.indexOf("Disk Group Total Read Miss Bytes") != -1)
					{
						value = evaInfo.diskGroupPerf[i].totalReadMissMB;
					}
					else if(pdName.indexOf("Disk Group Average Read Miss Latency") != -1)
					{
						value = evaInfo.diskGroupPerf[i].averageReadMissLatency;
					}
					else if(pdName.indexOf("Disk Group Total Write Requests") != -1)
					{
						value = evaInfo.diskGroupPerf[i].totalWriteReq;
					}
					else if(pdName.indexOf("Disk Group Total Write Bytes") != -1)
					{
						value = evaInfo.diskGroupPerf[i].totalWriteMB;
					}
					else if(pdName.indexOf("Disk Group Average Write Latency") != -1)
					{
						value = evaInfo.diskGroupPerf[i].averageWriteLatency;
					}
					else if(pdName.indexOf("Disk Group Total Flush Bytes") != -1)
					{
						value = evaInfo.diskGroupPerf[i].totalFlushMB;
					}
					else if(pdName.indexOf("Disk Group Total Mirror Bytes") != -1)
					{
						value = evaInfo.diskGroupPerf[i].totalMirrorMB;
					}
					else if(pdName.indexOf("Disk Group Total Prefetch Bytes") != -1)
					{
						value = evaInfo.diskGroupPerf[i].prefetchMB;
					}
					callAppropriateHandler(isExpr, key, mpd, values, value);
				}
			}
		}

		// The StoreData is built from collinfo only after all entries are processed.
		StoreData sd = new StoreData(collinfo);
	}

	/**
	 * Routes one instance reading: expression entries are evaluated only when a values array is
	 * supplied, and all other entries go through the per-instance counter path.
	 */
	public void callAppropriateHandler( boolean isExp, String key, MultiplePolledData mpd, String[] values, long value )
	{
		if(isExp)
		{
			if ( (values  != null)  ) 
			{
				out.finest("Value(s) : ");
				for(int i=0;i<values.length;i++){
					out.finest(values[i]);
				}
				getValuesForEval( key, mpd, values );
			}
		}
		else
		{
			out.finest("Value : ");
			handleCounter( value, key, mpd  );
		}
	}
	
	/**
	 * The parser, postfix and evalOids are object state that each getValuesForEval call
	 * overwrites.
	 */
	private ExpressionParser eParser = new ExpressionParser();
    private String[] evalOids;
    private String postfix = "";

	/**
	 * Evaluates an expression OID for one instance. currValues must line up index by index with
	 * the OIDs the parser extracts from the expression and must be parseable as longs. Every
	 * variable's previous value is updated even when nothing is evaluated.
	 */
	public void getValuesForEval( String instance, MultiplePolledData pd, String[] currValues )
	{
		boolean firstTime = false;

		// Get the Post Fix Expression String
		postfix = eParser.convert_toPostFix ( pd.getOid() );
        Hashtable hash = eParser.getVariablesHash ();

        evalOids = eParser.getOIDsFromExpression ( pd.getOid() );

		for ( int k=0; k<evalOids.length; k++ )
        {
			String currValue = currValues[k];
			// Each variable is tracked separately under "pdKey:oid" for this instance.
			String prevValue = handleAndUpdateLastVal ( pd.getKey() + ":" + evalOids[k], currValue , instance ) ;

			long diff = 0;

			// On the first reading there is no previous value, so diff stays 0.
			if( prevValue != null )
			{
				out.fine("currValue= "+currValue +" prevValue = "+ prevValue+ "Identifier = "+ evalOids[k]+ "Inst = "+instance);
				diff = findCounterDiff ( Long.parseLong(currValue), Long.parseLong(prevValue), pd, evalOids[k], instance );
				
			}
			
			if ( pd.getSaveAbsolutes () )
			{
				hash.put ( evalOids[k],  currValue );
			}
			else if(prevValue == null)
			{
				//to avoid storing values for the first time
				firstTime = true;
			}
			else
			{
				hash.put ( evalOids[k],  String.valueOf(diff));
			}
        }

		//set poll period for $POLL_PERIOD.
		if (hash.containsKey("$POLL_PERIOD"))
        {
			int pollperiod = pd.getPeriod();
			hash.put("$POLL_PERIOD", String.valueOf(pollperiod));
		}
				
		//set time for the $DELTA_TIME.
		if( hash.containsKey( "$DELTA_TIME" ) )
		{
			long prevtime =pd.getLastTimeValue();
			long currenttime = timeVal;
			// In seconds: a previous time of 1000000 ms and a current time of 1300000 ms give 300.
			long deltatime = (currenttime - prevtime)/1000;                      
			hash.put("$DELTA_TIME", String.valueOf(deltatime));
		}

        out.fine (" Expr hash = " + hash);
        // The variables are set on the parser before the first-time return, so the parser always
        // holds this poll's values.
        eParser.setVariablesHash(hash);

		//no previous values yet, so nothing to evaluate
		if(firstTime)
		{
			return;
		}

        out.fine(" Expr postfix = "+ postfix);

		// Get the evaluated results
		BigInteger bg = eParser.evaluateExpr ( postfix );

		out.fine(" Expr Res = " + bg );
		if ( bg != null )
		{
			// longValue keeps only the low 64 bits of the result.
			long val = bg.longValue();
			collinfo.setValue( pd, val, instance );
			out.fine("Value obtained during data collection for the ExpressionOID "+ pd.getOid() +" for the instance "+instance+" is :"+val);
		}
		else
		{
			out.warning ( "Value obtained during data collection for the ExpressionOID "+ pd.getOid() +" for the instance "+instance+" is Invalid" );
			collinfo.setErrorMessage ( pd,  "The evaluated expression value is null. The values might be invalid. " );
		}
	}

	/**
	 * Single-instance counter: the baseline comes from the PolledData's own last counter and last
	 * time, and the value is reported for instance "-1".
	 */
	private void handleCounter( long val, PolledData pd )
	{
		String key=pd.getKey();

		long lastVal = pd.getLastCounterValue();
		long lastTime = pd.getLastTimeValue();

		long diff = findCounterDiff ( val, lastVal, pd);

		if(pd.getSaveAbsolutes())
		{
			if( pd.getTimeAvg()) {
				// A last time of 0 means there was no earlier poll, so the entry is added without
				// a value.
				if(lastTime == 0) {
					//returning here as lastval=val and so we cannot take difference.
					collinfo.addPolledData(pd);
					return;
				}
				else
				{
					// Per-second rate: a diff of 600 over 60000 ms gives 600*1000/60000 = 10.
					val = (diff)*1000/(timeVal - lastTime);
				}
			}
			collinfo.setValue(pd, val, "-1");
			return;
		}

		// Without saved absolutes, the first poll only registers the entry; differences start from
		// the second poll.
		if(lastTime == 0)
		{
			collinfo.addPolledData(pd);
			return;	
		}

		if(pd.getTimeAvg())
		{
			diff = diff * 1000/(timeVal - lastTime);
		}
		out.fine("Diff :: "+diff );
		out.fine("PD :: "+pd);
		collinfo.setValue(pd, diff, "-1");
		return;
	}

	/**
	 * Per-instance counter: the last value comes from lastValuesTable under the entry key and
	 * instance, while the last time comes from the MultiplePolledData.
	 */
	private void handleCounter(long val, String instance, MultiplePolledData mulpd)
	{
		String key = mulpd.getKey();

		String lastVal = null;
		lastVal = handleAndUpdateLastVal(key, String.valueOf(val), instance);

		long lastTime = mulpd.getLastTimeValue();
		long diff = 0;
		long lastcounter = 0;

		if(lastVal != null )
		{
			lastcounter = Long.parseLong(lastVal);
			diff = findCounterDiff(val, lastcounter, mulpd, mulpd.getOid(), instance);
		}

		if(mulpd.getSaveAbsolutes())
		{
			if(mulpd.getTimeAvg()){
				//to avoid storing values for the first time
				if(lastVal == null)
				{
					collinfo.addPolledData(mulpd);
					return;
				}
				val = diff*1000/(timeVal - lastTime);
			}
			collinfo.setValue(mulpd, val, instance);
			return;
		}

		if(lastVal == null)
		{
			collinfo.addPolledData(mulpd);
			return;
		}

		if(mulpd.getTimeAvg())
		{
			diff = diff * 1000/(timeVal - lastTime);
		}
		out.fine("Diff :: "+diff );
		out.fine("Instance :: "+instance);
		out.fine("MPD :: "+mulpd);

		collinfo.setValue(mulpd, diff, instance);	
	}

	/**
	 * Returns currentValue minus lastValue. A negative result is taken as a 32-bit counter wrap
	 * and is noted in the entry's info message, which is extended when a message already exists.
	 */
	private long findCounterDiff( long currentValue, long lastValue, MultiplePolledData mpd, String key, String instance )
	{
		long diff=currentValue-lastValue;

		if (diff < 0 )
		{
			String msg = collinfo.getInfoMessage(mpd.getKey());
			if ( msg != null )
			{
				collinfo.setInfoMessage(mpd, msg +" , "+key+instance);
			}
			else
			{
				collinfo.setInfoMessage(mpd, "Counter is reset for "+key+instance );
			}
			// For example, last 4294967290 and current 5 give 5 + 4294967295 - 4294967290 + 1 =
			// 11.
			diff = currentValue + 0xFFFFFFFFL - lastValue + 1 ;
		}
		// A result still outside 0 to 4294967295, such as from a value above the 32-bit range, is
		// reported as 0.
		if ( (diff < 0) || ( diff > 0xFFFFFFFFL ) )
		{
			diff = 0;
		}
		return diff;
	}

	/**
	 * Same wrap handling as the per-instance version, but the info message names only the
	 * polled-data key.
	 */
	private long findCounterDiff ( long currentValue, long lastValue, PolledData pd )
	{
		String key= pd.getKey();
		long diff = currentValue - lastValue;
		if (diff < 0 )
		{
			String msg = collinfo.getInfoMessage( key );
			if ( msg != null )
			{
				collinfo.setInfoMessage (pd,  msg +" , "+ key );
			}
			else
			{
				collinfo.setInfoMessage (pd,  "Counter is reset for "+key );
			}
			diff = currentValue + 0xFFFFFFFFL - lastValue + 1 ;
		}
		if ( (diff < 0) || ( diff > 0xFFFFFFFFL ) )
		{
			diff = 0;
		} 
		return diff;
	}

	/**
	 * Stores val as the new last value for the key and instance, creating the inner table on first
	 * use, and returns the previous value or null.
	 */
	private String handleAndUpdateLastVal(String key, String val , String instance)
	{
		Hashtable lastValue = null;
		lastValue = (Hashtable) lastValuesTable.get(key);
		if (lastValue == null)
		{
			lastValue = new Hashtable();
		}
		Object lastVal = lastValue.get(instance);
		lastValue.put(instance,val);
		lastValuesTable.put(key, lastValue);
		return (String)lastVal;
	}

	/**
	 * Maps a LUN WWN to a display name by looking up VDISK_NAME in HPEVARaidVDisk, and falls back
	 * to the WWN itself when no row matches.
	 */
	public String getInstanceForLun(String wwn)
	{
		Connection conn = null;
		PreparedStatement stmt = null;
		String vdiskName = null;
		try
		{
			wwn = wwn.replaceAll("'","'");
			String rawWwn = wwn;
			// A run of one or more backslashes becomes "--" in the value looked up, so "a\\b" is
			// queried as "a--b"; rawWwn keeps the unchanged text for the fallback.
			wwn = wwn.replaceAll("\\\\+","--");

			conn = RelationalAPI.getInstance().getConnection();
			stmt = conn.prepareStatement("select * from HPEVARaidVDisk where WWLUN_NAME=?");
			stmt.setString(1, wwn);
			ResultSet rs = stmt.executeQuery();

			// If several rows match, the last one read wins.
			while(rs.next())
			{
				vdiskName = rs.getString("VDISK_NAME");
				out.fine("VDISK  :: "+ vdiskName);
			}

			if(vdiskName == null)
			{
				out.fine("VDISK not found for WWN :: "+wwn);
				vdiskName = rawWwn;

				// Backslashes are doubled and then the doubled forms are stripped, so
				// "\Virtual_Disks\db01\ACTIVE" becomes "db01".
				vdiskName = vdiskName.replaceAll("\\\\","\\\\\\\\");
				vdiskName = vdiskName.replaceAll("\\\\\\\\Virtual_Disks\\\\\\\\","");
				vdiskName = vdiskName.replaceAll("\\\\\\\\ACTIVE","");
			}
			else
			{
				vdiskName = vdiskName.replaceAll("\\\\","\\\\\\\\");
				vdiskName = vdiskName.replaceAll("\\\\\\\\Virtual_Disks\\\\\\\\","");
				vdiskName = vdiskName.replaceAll("\\\\\\\\ACTIVE","");
			}

		}
		catch(Exception e)
		{
			// The exception is only logged at FINER level; the method then returns whatever
			// vdiskName holds, possibly null, which makes the VDisk branch skip that disk.
			out.throwing("EVAPoll", "getInstanceForLun", e);
		}
		finally
		{
			if(stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch(Exception ee)
				{
					out.throwing("EVAPoll", "getInstanceForLun", ee);
				}
			}
			if(conn != null)
			{
				try
				{
					conn.close();
				}
				catch(Exception exp)
				{
					out.throwing("EVAPoll", "getInstanceForLun", exp);
				}
			}
		}
		return vdiskName;
	}

}
