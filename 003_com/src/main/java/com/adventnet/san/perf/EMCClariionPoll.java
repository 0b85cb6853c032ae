/*
 * Turns one round of storage-array statistics into stored poll samples. For each active polled
 * data, its name picks whether it covers the storage processors, the disks or the LUNs, and one
 * sample per component instance is built from that component's fields. Plain OIDs go through
 * handleCounter, which stores the raw reading, its change since the last poll, or a per-second
 * rate. Expression OIDs go through getValuesForEval, which feeds the readings, or their changes,
 * to the shared ExpressionParser. Both paths keep each instance's previous reading in the static
 * lastValuesTable, so differences and rates exist only from an instance's second poll on, and a
 * drop is read as a counter wrap. handlePollData must run first in each round, since it sets the
 * CollectedInfo and poll time the handlers use.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.ExpressionParser;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.StoreData;
import com.adventnet.san.utils.NavicliInfo;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

public class EMCClariionPoll
{
   public static Logger out= Logger.getLogger("com.adventnet.san.perf");

   /**
    * Replaced on every handlePollData call and filled by the handlers; it is null until the first
    * call, so no handler may run before it.
    */
   private CollectedInfo collinfo = null;
   /**
    * Static, so previous readings are shared by all instances of this class and persist across
    * calls; maps a polled-data key to a Hashtable of instance to last reading as a String. Entries
    * are only added or replaced here.
    */
   static Hashtable lastValuesTable = new Hashtable();
   /**
    * The poll time of the current round, treated as milliseconds by the rate arithmetic (times
    * 1000) and the $DELTA_TIME arithmetic (divided by 1000).
    */
   long timeVal;

	/**
	 * Precondition: spInfoArr must be non-null for names containing "SP ", and compNavicliInfo's
	 * disk array or LUN map must be non-null for "Disk " or "LUN " names, or the loops throw
	 * NullPointerException.
	 */
	public void  handlePollData(String agent, long time, NavicliInfo compNavicliInfo, NavicliInfo.ClariionRaidControllerInfo[] spInfoArr, Vector pdatas)
	{
		//Time at which data has been collected
		this.timeVal=time;
		// A fresh CollectedInfo per round keeps this round's values apart from earlier rounds.
		collinfo=new CollectedInfo();
		collinfo.setAgent(agent);
		collinfo.setTime(timeVal);
		Enumeration en=pdatas.elements();
		while(en.hasMoreElements())
		{

			PolledData pd=(PolledData)en.nextElement();
			// The handlers read name, OID, key, period, saveAbsolutes and timeAvg through this
			// MultiplePolledData, so it carries the polled data's id and properties.
			MultiplePolledData mpd=new MultiplePolledData();
			mpd.setId(pd.getId());
			mpd.setProperties(pd.getProperties());
			out.fine("BEFORE Processing PolledData : "+ mpd.getProperties());

			// Inactive entries skip the StoreData step below as well, so nothing is stored for
			// them.
			if(!mpd.getActive())
				continue;

			String pdName = mpd.getName();
			boolean isExpr = false;

			// Decides the path for every instance of this polled data: expressions use the values
			// array, plain OIDs use the single value.
			if (eParser.getIsExpression(mpd.getOid())) {
				isExpr=true;
			}

			// Dispatch is by substring and the first match wins, so a name holding both "SP " and
			// "Disk " is handled as an SP metric; the same first-match rule picks the metric
			// branch below.
			if (pdName.indexOf("SP ") != -1 ) {
				for (int j=0; j < spInfoArr.length; j++) {
					String key = spInfoArr[j].displayName;
					// Each branch sets either value or values; a name matching no branch leaves
					// value at 0 and values null.
					long value = 0;
					String [] values = null;
					if (pdName.indexOf("SP Utilization") != -1 ) {
						value = spInfoArr[j].utilization;
					} else if (pdName.indexOf("SP Total Bandwidth") != -1 ) {
						String[] tmpValues = {spInfoArr[j].blocksRead+"", spInfoArr[j].blocksWritten+""};
						values = tmpValues;
					} else if (pdName.indexOf("SP Total Throughput") != -1 ) {
						String[] tmpValues = {spInfoArr[j].totalReads+"", spInfoArr[j].totalWrites+""};
						values = tmpValues;
					} else if (pdName.indexOf("SP Read Bandwidth") != -1 ) {
						String[] tmpValues = {spInfoArr[j].blocksRead+""};
						values = tmpValues;
					} else if (pdName.indexOf("SP Read Size") != -1 ) {
						// With zero reads values stays null, so an expression Read Size records
						// nothing for this SP; a plain OID would still pass value 0 on.
						if (spInfoArr[j].totalReads > 0) {
							String[] tmpValues = {spInfoArr[j].blocksRead+"", spInfoArr[j].totalReads+""};
							values = tmpValues;
						}
					} else if (pdName.indexOf("SP Read Throughput") != -1 ) {
						String[] tmpValues = {spInfoArr[j].totalReads+""};
						values = tmpValues;
					} else if (pdName.indexOf("SP Write Bandwidth") != -1 ) {
						String[] tmpValues = {spInfoArr[j].blocksWritten+""};
						values = tmpValues;
					} else if (pdName.indexOf("SP Write Size") != -1 ) {
						if (spInfoArr[j].totalWrites > 0) {
							String[] tmpValues = {spInfoArr[j].blocksWritten+"", spInfoArr[j].totalWrites+""};
							values = tmpValues; 
						}
					} else if (pdName.indexOf("SP Write Throughput") != -1 ) {
						String[] tmpValues = {spInfoArr[j].totalWrites+""};
						values = tmpValues;
					} else if (pdName.indexOf("SP Dirty Pages") != -1 ) {
						value = spInfoArr[j].prctDirtyCachePages;
					} else if (pdName.indexOf("SP Bytes Flushed") != -1 ) {
						String[] tmpValues = {spInfoArr[j].writeCacheBlocksFlushed+""};
						values = tmpValues;
					} else if (pdName.indexOf("SP High Water Flush On") != -1 ) {
						value = spInfoArr[j].highWaterFlushOn;
					} else if (pdName.indexOf("SP Idle Flush On") != -1 ) {
						value = spInfoArr[j].idleFlushOn;
					} else if (pdName.indexOf("SP Low Water Flush Off") != -1 ) {
						value = spInfoArr[j].lowWaterFlushOff;
					} else if (pdName.indexOf("SP Flush Ratio") != -1 ) {
						String[] tmpValues = {spInfoArr[j].writeCacheFlushes+"", spInfoArr[j].totalWrites+""};
						values = tmpValues;
					}
					// Called once per SP, with the SP's display name as the instance.
					callAppropriateHandler(isExpr, key, mpd, values, value);
				}
			} else if (pdName.indexOf("Disk ") != -1 ) {
				for (int j=0; j < compNavicliInfo.clariionDiskInfoArr.length; j++) {
					// Spaces in the disk identifier become underscores, so "a b" is stored under
					// the instance "a_b".
					String key = compNavicliInfo.clariionDiskInfoArr[j].diskIdentifier.replaceAll(" ", "_");
					long value = 0;
					String [] values = null;
					if (pdName.indexOf("Disk Utilization") != -1 ) {
						value = compNavicliInfo.clariionDiskInfoArr[j].utilization;
					} else if (pdName.indexOf("Disk Total Bandwidth") != -1 ) {
						String[] tmpValues = {compNavicliInfo.clariionDiskInfoArr[j].kbytesRead+"", compNavicliInfo.clariionDiskInfoArr[j].kbytesWritten+""};
						values = tmpValues;
					} else if (pdName.indexOf("Disk Total Throughput") != -1 ) {
						String[] tmpValues = {compNavicliInfo.clariionDiskInfoArr[j].readRequests+"", compNavicliInfo.clariionDiskInfoArr[j].writeRequests+""};
						values = tmpValues;
					} else if (pdName.indexOf("Disk Read Bandwidth") != -1 ) {
						String[] tmpValues = {compNavicliInfo.clariionDiskInfoArr[j].kbytesRead+""};
						values = tmpValues;
					} else if (pdName.indexOf("Disk Read Size") != -1 ) {
						if (compNavicliInfo.clariionDiskInfoArr[j].readRequests > 0) {
							String[] tmpValues = {compNavicliInfo.clariionDiskInfoArr[j].kbytesRead+"", compNavicliInfo.clariionDiskInfoArr[j].readRequests+""};
							values = tmpValues;
						}
					} else if (pdName.indexOf("Disk Read Throughput") != -1 ) {
						String[] tmpValues = {compNavicliInfo.clariionDiskInfoArr[j].readRequests+""};
						values = tmpValues;
					} else if (pdName.indexOf("Disk Write Bandwidth") != -1 ) {
						String[] tmpValues = {compNavicliInfo.clariionDiskInfoArr[j].kbytesWritten+""};
						values = tmpValues;
					} else if (pdName.indexOf("Disk Write Size") != -1 ) {
						if (compNavicliInfo.clariionDiskInfoArr[j].writeRequests > 0) {
							String[] tmpValues = {compNavicliInfo.clariionDiskInfoArr[j].kbytesWritten+"", compNavicliInfo.clariionDiskInfoArr[j].writeRequests+""};
							values = tmpValues; 
						}
					} else if (pdName.indexOf("Disk Write Throughput") != -1 ) {
						String[] tmpValues = {compNavicliInfo.clariionDiskInfoArr[j].writeRequests+""};
						values = tmpValues;
					} else if (pdName.indexOf("Disk Service Time") != -1 ) {
						value = compNavicliInfo.clariionDiskInfoArr[j].serviceTime;
					}
					callAppropriateHandler(isExpr, key, mpd, values, value);
				}
			} else if (pdName.indexOf("LUN ") != -1 ) {
				// The instance is the entry's lunNumber field, not the map key; two LUN entries
				// with the same lunNumber share one last-value slot.
				Iterator entries = compNavicliInfo.clariionRaidLunInfoMap.entrySet().iterator();
				while (entries.hasNext()) {
					Map.Entry<String, NavicliInfo.ClariionRaidLunInfo> lunInfo = ( Map.Entry<String, NavicliInfo.ClariionRaidLunInfo> ) entries.next();
					String key = lunInfo.getValue().lunNumber;
					long value = 0;
					String [] values = null;
					if (pdName.indexOf("LUN Utilization") != -1 ) {
						value = lunInfo.getValue().utilization;
					} else if (pdName.indexOf("LUN Total Bandwidth") != -1 ) {
						String[] tmpValues = {lunInfo.getValue().blocksRead+"", lunInfo.getValue().blocksWritten+""};
						values = tmpValues;
					} else if (pdName.indexOf("LUN Total Throughput") != -1 ) {
						String[] tmpValues = {lunInfo.getValue().readRequests+"", lunInfo.getValue().writeRequests+""};
						values = tmpValues;
					} else if (pdName.indexOf("LUN Read Bandwidth") != -1 ) {
						String[] tmpValues = {lunInfo.getValue().blocksRead+""};
						values = tmpValues;
					} else if (pdName.indexOf("LUN Read Size") != -1 ) {
						if (lunInfo.getValue().readRequests > 0) {
							String[] tmpValues = {lunInfo.getValue().blocksRead+"", lunInfo.getValue().readRequests+""};
							values = tmpValues;
						}
					} else if (pdName.indexOf("LUN Read Throughput") != -1 ) {
						String[] tmpValues = {lunInfo.getValue().readRequests+""};
						values = tmpValues;
					} else if (pdName.indexOf("LUN Write Bandwidth") != -1 ) {
						String[] tmpValues = {lunInfo.getValue().blocksWritten+""};
						values = tmpValues;
					} else if (pdName.indexOf("LUN Write Size") != -1 ) {
						if (lunInfo.getValue().writeRequests > 0) {
							String[] tmpValues = {lunInfo.getValue().blocksWritten+"", lunInfo.getValue().writeRequests+""};
							values = tmpValues;
						}
					} else if (pdName.indexOf("LUN Write Throughput") != -1 ) {
						String[] tmpValues = {lunInfo.getValue().writeRequests+""};
						values = tmpValues;
					} else if (pdName.indexOf("LUN Write Cache Hits") != -1 ) {
						String[] tmpValues = {lunInfo.getValue().writeCacheHits+""};
						values = tmpValues;
					} else if (pdName.indexOf("LUN Forced Flushes") != -1 ) {
						value = lunInfo.getValue().forcedFlushes;
					} else if (pdName.indexOf("LUN Write Cache Hit Ratio") != -1 ) {
						String[] tmpValues = {lunInfo.getValue().writeCacheHits+"", lunInfo.getValue().writeRequests+""};
						values = tmpValues;
					} else if (pdName.indexOf("LUN Read Cache Hit Ratio") != -1 ) {
						String[] tmpValues = {lunInfo.getValue().readCacheHits+"", lunInfo.getValue().readRequests+""};
						values = tmpValues;
					}
					callAppropriateHandler(isExpr, key, mpd, values, value);
				}
			}

			// Built once per polled data with the shared collinfo; the store takes each value once.
			@SuppressWarnings("unused")
			StoreData obj = new StoreData(collinfo);
		}
	}

	/**
	 * Only value reaches handleCounter; the values array is used only on the expression path, and
	 * there a null array means no sample for this instance.
	 */
	public void callAppropriateHandler(boolean isExpr, String key, MultiplePolledData mpd, String [] values, long value) {
		out.finest("Key : "+ key + "Name :" + mpd.getName());
		if(isExpr){
			if (values != null) {
				out.finest("Value(s) : ");
				for (int i = 0; i < values.length; ++i) {
					out.finest(values[i]);
				}
				getValuesForEval(key,mpd,values);
			}
		}else{
			out.finest("Value : ");
			handleCounter(value,key,mpd);
		}
	}

	/**
	 * One parser shared by every call on this object; getVariablesHash and setVariablesHash below
	 * read and replace its variable table.
	 */
	private ExpressionParser eParser = new ExpressionParser();
	private String[] evalOids;
	private String postfix="";
	/**
	 * Precondition: currValues must hold at least as many entries as the expression has OIDs,
	 * matched by position, or currValues[k] throws ArrayIndexOutOfBoundsException.
	 */
	public void getValuesForEval(String instance,MultiplePolledData pd,String[] currValues){
		String prevValue;
		long diff ;
		boolean firstTime = false;
		postfix = eParser.convert_toPostFix(pd.getOid());
		Hashtable hash = eParser.getVariablesHash();
		evalOids = eParser.getOIDsFromExpression(pd.getOid());
		for(int k=0; k<evalOids.length;k++){
			String currValue = currValues[k];
			diff = 0;
			// Each OID in the expression keeps its own previous reading, under the polled-data key
			// plus ":" plus the OID.
			prevValue = handleAndUpdateLastVal(pd.getKey()+":"+evalOids[k],currValue,instance);
			if(prevValue != null){
				out.fine("currValue= "+currValue+" prevValue = "+prevValue+"Identifier = "+evalOids[k]+"Inst = "+instance);
				// For example, with a previous 1000 and a current 1600 the OID's variable becomes
				// 600 unless absolutes are saved.
				diff = findCounterDiff(Long.parseLong(currValue),Long.parseLong(prevValue),pd,evalOids[k],instance);
			}
			if(pd.getSaveAbsolutes()){
				hash.put(evalOids[k],currValue);
			}else{
				if(prevValue == null){
					// The loop still goes on after this, so every OID's reading is recorded as a
					// baseline before the early return below.
					firstTime = true;
				}else{
					hash.put(evalOids[k],String.valueOf(diff));
				}
			}
		}

		if(hash.containsKey("$POLL_PERIOD")){
			int pollperiod = pd.getPeriod();
			hash.put("$POLL_PERIOD",String.valueOf(pollperiod));
		}

		// Example: a poll time of 160000 and a last time value of 100000 give a $DELTA_TIME of 60.
		if(hash.containsKey("$DELTA_TIME")){
			long prevtime = pd.getLastTimeValue();
			long currenttime = this.timeVal;
			long deltatime = (currenttime - prevtime)/1000;
			hash.put("$DELTA_TIME",String.valueOf(deltatime));
		}

		out.fine(" Expr hash = "+hash);
		eParser.setVariablesHash(hash);


		// On an instance's first delta poll nothing is evaluated or stored, but the updated
		// variables were already handed to the parser.
		if(firstTime) return;

		out.fine(" Expr postfix = "+postfix);
		BigInteger bg = eParser.evaluateExpr(postfix);
		out.fine(" Expr Res = "+ bg);

		if(bg != null){
			// longValue keeps only the low 64 bits of the result.
			long val = bg.longValue();
			collinfo.setValue(pd,val,instance);
			out.fine("Value obtained during data collection for the ExpressionOID "+pd.getOid()+" for the instance "+instance+" is :"+val);

		}else{
			out.warning("Value obtained during data collection for the ExpressionOID "+pd.getOid()+" for the instance "+instance+" is Invalid");
		}
	}

	/**
	 * With saveAbsolutes and no timeAvg the raw reading is stored even on the first poll; every
	 * other mode needs a previous reading and, lacking one, only registers the polled data through
	 * addPolledData.
	 */
	private void handleCounter(long val,String instance,MultiplePolledData mulpd)
	{
		String key = mulpd.getKey();
		String lastVal=handleAndUpdateLastVal(key,String.valueOf(val),instance);
		long lastTime = mulpd.getLastTimeValue();
		long diff = 0;
		long lastcounter=0;
		if(lastVal!=null){
			lastcounter=Long.parseLong(lastVal);
			diff = findCounterDiff(val,lastcounter,mulpd,mulpd.getOid(),instance);
		}
		//check whether need to save Absolute values or not.
		if(mulpd.getSaveAbsolutes()){
			//check need to save Time Average values or not
			if(mulpd.getTimeAvg()){
				if(lastVal==null){
					collinfo.addPolledData(mulpd);
					return;
				}else{
					// Example: a change of 600 over 60000 ms gives 600*1000/60000 = 10 per second.
					// The poll time must differ from the last time value, or the long division
					// throws ArithmeticException.
					val=(diff*1000)/(this.timeVal-lastTime);
				}
			}
			collinfo.setValue(mulpd,val,instance);
			return;
		}else{
			//need to save the difference value.
			if(lastVal==null){
				collinfo.addPolledData(mulpd);
				return;
			}else{
				//check need to save Time Average values or not
				if(mulpd.getTimeAvg()){
					// Same per-second scaling as the absolute case, applied to the stored
					// difference.
					diff = (diff*1000)/(this.timeVal-lastTime);
				}
			}
		}
		collinfo.setValue(mulpd,diff,instance);
	}


	//Finds the difference in the counter value
	private	long findCounterDiff(long currentValue,long lastValue,MultiplePolledData mpd, String key, String instance)
	{
		long retVal;
		// A result is always kept within 0 to 0xffffffff by the wrap and range check below.
		long diff=currentValue-lastValue;
		// Any drop, of any size, is taken as one wrap of a 32-bit counter: last 4294967290 and
		// current 5 give 5 + 4294967295 - 4294967290 + 1 = 11. The reset note appends key and
		// instance with no separator to any existing message.
		if(diff <0)
		{
			String msg = collinfo.getInfoMessage(mpd.getKey());
			if(msg != null){
				collinfo.setInfoMessage(mpd,msg+" , "+key+instance);
			}else{
				collinfo.setInfoMessage(mpd,"Counter is reset for "+key+instance);
			}
			//Validating the Counters
			retVal=currentValue+0xffffffffL-lastValue+1;
		}
		else 
		{
			retVal=diff;
		}
		// Differences that do not fit 32 bits become 0, e.g. a rise from 0 to 5000000000, or a
		// drop from 10000000000 to 5, whose wrap result is negative.
		if((retVal <0) || (retVal > 0xffffffffL)){
			retVal=0;
		}
		return retVal;
	}

	//Handling for 64bit counters
	private long negatelastBit=Long.MAX_VALUE;
	/**
	 * The current reading is stored as a signed long, so a value of 2^63 or more is kept in its
	 * negative form and restored by getLastVal.
	 */
	private void handleCounter64(BigInteger bg,String instance,MultiplePolledData mulpd)
	{
		String key = mulpd.getKey();
		long templong = bg.longValue();
		String lastVal=handleAndUpdateLastVal(key,Long.toString(templong),instance);
		long lastTime = mulpd.getLastTimeValue();
		long lastcounter=0;
		long diff = 0;
		if(lastVal!=null){
			lastcounter=Long.parseLong(lastVal);
			BigInteger lbg = getLastVal(lastcounter);
			diff = findCounter64Diff(bg,lbg,mulpd,mulpd.getOid(),instance);

			out.fine("bg ="+bg+" lbg= "+lbg+"Oid ="+mulpd.getOid());
		}
		//check whether need to save Absolute values or not.
		if(mulpd.getSaveAbsolutes()){
			//check need to save Time Average values or not
			if(mulpd.getTimeAvg()){
				if(lastVal==null){
					collinfo.addPolledData(mulpd);
					return;
				}else{
					// This rate uses the plain signed difference of the two stored longs, not the
					// wrap-aware diff from findCounter64Diff.
					templong=((templong-Long.parseLong(lastVal))*1000)/(this.timeVal-lastTime);
				}
			}
			collinfo.setValue(mulpd,templong,instance);
			return;
		}else{
			//need to save the difference value.
			if(lastVal==null){
				collinfo.addPolledData(mulpd);
				return;
			}else{
				//check need to save Time Average values or not
				if(mulpd.getTimeAvg()){
					diff = (diff*1000)/(this.timeVal-lastTime);
				}
			}
		}
		collinfo.setValue(mulpd,diff,instance);
	}

	/**
	 * Rebuilds an unsigned 64-bit value from a stored signed long: for -1 the mask with
	 * negatelastBit clears the sign bit, giving Long.MAX_VALUE, and OR with 2^63 yields 2^64 - 1.
	 */
	private BigInteger getLastVal(long lastVal){
		BigInteger bg;
		if(lastVal>=0){
			bg=BigInteger.valueOf(lastVal);
		}else{
			lastVal=lastVal & negatelastBit;
			BigInteger bg1 = BigInteger.valueOf(lastVal);
			BigInteger bg2 = BigInteger.valueOf(1).shiftLeft(63);
			bg=bg1.or(bg2);
		}
		return bg;
	}

	/**
	 * Long.MAX_VALUE with bit 63 added gives 2^64 - 1, the largest unsigned 64-bit value.
	 */
	private BigInteger getMax(){
		long bit=Long.MAX_VALUE;
		BigInteger bg1 = BigInteger.valueOf(bit);
		BigInteger bg2 = BigInteger.valueOf(1).shiftLeft(63);
		BigInteger bg = bg1.or(bg2);
		return bg;
	}

	//stores the hash table per Last value table.
	//we store all the last values in form of string, instance - lastVal, instace2 - lastval2
	private String handleAndUpdateLastVal(String key,String val, String instance){
		Hashtable lastValue=null;
		// A key seen for the first time gets a new inner table; putting it back afterwards makes
		// the new table part of lastValuesTable.
		lastValue=(Hashtable)lastValuesTable.get(key);
		if(lastValue==null){
			lastValue=new Hashtable();
		}
		Object lastVal=lastValue.get(instance);
		// The new reading replaces the old one before the old one is returned, so each call both
		// reads and advances the baseline; null means no earlier reading for this key and
		// instance. Hashtable rejects null keys and values, so instance and val must be non-null.
		lastValue.put(instance,val);
		lastValuesTable.put(key,lastValue);
		return (String)lastVal;
	}

	//finds the diff for counter64
	private	long findCounter64Diff(BigInteger Value,BigInteger bg, MultiplePolledData mpd, String key, String instance)
	{
		long longdiff;
		// Both arguments are unsigned 64-bit values as BigIntegers; only a negative difference is
		// adjusted.
		BigInteger diff=Value.subtract(bg);
		if(diff.compareTo(new BigInteger("0"))<0)
		{
			String msg = collinfo.getInfoMessage(mpd.getKey());
			if(msg != null)
			{
				collinfo.setInfoMessage(mpd,msg+" , "+key+instance);
			}
			else 
			{    
				collinfo.setInfoMessage(mpd,"Counter is reset for "+key+instance);
			}    
			// Example: previous 2^64 - 3 and current 2 give 2 + (2^64 - 1) - (2^64 - 3) = 4.
			BigInteger temp = Value.add(getMax());
			diff = temp.subtract(bg);
		}
		// longValue keeps the low 64 bits, so a difference of 2^63 or more comes back negative.
		longdiff=diff.longValue();
		return longdiff;
	}
}
