/*
 * Turns per-counter, per-instance values for one agent into a CollectedInfo. Each active polled
 * data is matched to a counter by a substring of its name. Plain counters go through handleCounter
 * and expression OIDs go through getValuesForEval and the shared ExpressionParser. Previous values
 * are kept in a static table keyed by the polled data key (plus the OID for expressions) and the
 * instance, so in difference or rate mode the first poll of a counter records no value.
 * handlePollData sets collInfo and currentTime, and the helper methods read both, so it must run
 * before them.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.ExpressionParser;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.StoreData;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class ESXServerPoll {

	public static Logger out = Logger.getLogger("com.adventnet.san.perf.ESXPoll");
	/**
	 * Replaced by each handlePollData call; the handler methods write their values into it.
	 */
	private CollectedInfo collInfo = null;
	
	/**
	 * Poll timestamp in milliseconds; it is the end of the interval in rate and $DELTA_TIME
	 * calculations.
	 */
	long currentTime;

	public ESXServerPoll()
	{
	}

	/**
	 * perfTable maps a counter name to a Properties of instance name to Long value. With a null
	 * table every counter stays null, so matching entries record nothing, but the empty
	 * CollectedInfo is still stored.
	 */
	public void handlePollData(String agent,long time,Hashtable perfTable,Vector pdatas)
	{
		// Properties for each requested counter type - cpu usage, disk usage etc 
		 
		Properties cpuUsageProps =null;
		Properties cpuUsageMHzProps =null;
		Properties cpuUsedProps = null;
		Properties cpuReadyProps =null;
		
		Properties diskUsageProps =null;
		
		Properties diskReadProps =null;
		Properties diskWriteProps =null;
		Properties diskCommandsProps =null;
		Properties diskDeviceLatencyProps =null;
		Properties diskKernelLatencyProps =null;
		Properties diskTotalLatencyProps =null;
		
		Properties netUsageProps =null;
		Properties netTxProps =null;
		Properties netRxProps =null;
		Properties netPacketTxProps =null;
		Properties netPacketRxProps =null;
		
		Properties memUsageProps =null;
		Properties memSwappedProps =null;
		Properties memSwapinProps =null;
		Properties memSwapoutProps =null;
		
		if(perfTable!=null)
		{
			// Instance values for each counter, keyed by counter name
			
			cpuUsageProps = (Properties)perfTable.get("cpu.usage.average");
			cpuUsageMHzProps = (Properties)perfTable.get("cpu.usagemhz.average");
			cpuUsedProps = (Properties)perfTable.get("cpu.used.summation");
			cpuReadyProps = (Properties)perfTable.get("cpu.ready.summation");
			
			 diskUsageProps = (Properties)perfTable.get("disk.usage.average");
			
			 diskReadProps = (Properties)perfTable.get("disk.read.average");
			 diskWriteProps = (Properties)perfTable.get("disk.write.average");
			 diskCommandsProps = (Properties)perfTable.get("disk.commands.summation");
			 diskDeviceLatencyProps = (Properties)perfTable.get("disk.deviceLatency.average");
			 diskKernelLatencyProps = (Properties)perfTable.get("disk.kernelLatency.average");
			 diskTotalLatencyProps = (Properties)perfTable.get("disk.totalLatency.average");
			
			 netUsageProps = (Properties)perfTable.get("net.usage.average");
			 netTxProps = (Properties)perfTable.get("net.transmitted.average");
			 netRxProps = (Properties)perfTable.get("net.received.average");
			 netPacketTxProps = (Properties)perfTable.get("net.packetsTx.summation");
			 netPacketRxProps = (Properties)perfTable.get("net.packetsRx.summation");
			
			 memUsageProps = (Properties)perfTable.get("mem.usage.average");
			 memSwappedProps = (Properties)perfTable.get("mem.swapped.average");
			 memSwapinProps = (Properties)perfTable.get("mem.swapin.average");
			 memSwapoutProps = (Properties)perfTable.get("mem.swapout.average");
		}
		
		
		out.fine("[ ESXServerPoll - handlePollData ] cpuUsageProps = "+cpuUsageProps);
		out.fine("[ ESXServerPoll - handlePollData ] cpuUsageMHzProps = "+cpuUsageMHzProps);
		out.fine("[ ESXServerPoll - handlePollData ] cpuUsedProps = "+cpuUsedProps);
		out.fine("[ ESXServerPoll - handlePollData ] cpuReadyProps = "+cpuReadyProps);

		out.fine("[ ESXServerPoll - handlePollData ] diskReadProps = "+diskReadProps);
		out.fine("[ ESXServerPoll - handlePollData ] diskWriteProps = "+diskWriteProps);
		out.fine("[ ESXServerPoll - handlePollData ] diskUsageProps = "+diskUsageProps);
		out.fine("[ ESXServerPoll - handlePollData ] diskCommandsProps = "+diskCommandsProps);
		out.fine("[ ESXServerPoll - handlePollData ] diskDeviceLatencyProps = "+diskDeviceLatencyProps);
		out.fine("[ ESXServerPoll - handlePollData ] diskKernelLatencyProps = "+diskKernelLatencyProps);
		out.fine("[ ESXServerPoll - handlePollData ] diskTotalLatencyProps = "+diskTotalLatencyProps);
		
		out.fine("[ ESXServerPoll - handlePollData ] netUsageProps = "+netUsageProps);
		out.fine("[ ESXServerPoll - handlePollData ] netTxProps = "+netTxProps);
		out.fine("[ ESXServerPoll - handlePollData ] netRxProps = "+netRxProps);
		out.fine("[ ESXServerPoll - handlePollData ] netPacketTxProps = "+netPacketTxProps);
		out.fine("[ ESXServerPoll - handlePollData ] netPacketRxProps = "+netPacketRxProps);
		
		out.fine("[ ESXServerPoll - handlePollData ] memUsageProps = "+memUsageProps);
		out.fine("[ ESXServerPoll - handlePollData ] memSwappedProps = "+memSwappedProps);
		out.fine("[ ESXServerPoll - handlePollData ] memSwapinProps = "+memSwapinProps);
		out.fine("[ ESXServerPoll - handlePollData ] memSwapoutProps = "+memSwapoutProps);
		
		// The helpers read currentTime and collInfo from fields, so both must be set before the
		// loop below.
		currentTime = time;
		collInfo = new CollectedInfo();
		collInfo.setAgent(agent);
		collInfo.setTime(currentTime);
		
		// Iterating the polled data
		
		Enumeration en = pdatas.elements();
		while(en.hasMoreElements())
		{
			PolledData pd = (PolledData)en.nextElement();
			// The PolledData is copied into a MultiplePolledData by id and properties, and this
			// copy is what is checked for activity and passed to the handlers.
			MultiplePolledData mpd = new MultiplePolledData();
			mpd.setId(pd.getId());
			mpd.setProperties(pd.getProperties());
			if(!mpd.getActive())
			{
				continue;
			}
			String pdName = mpd.getName();
			boolean isExpr = false;
			if(eParser.getIsExpression(mpd.getOid()))
			{
				isExpr = true;
			}
			
			// Names are tested by substring in this order, so CPUUsageMHz must come before
			// CPUUsage, which it contains; a name matching none of the tests is ignored.
			if(pdName.indexOf("CPUUsageMHz")!= -1)
			{
				parseProps(cpuUsageMHzProps,mpd,isExpr);
			}
			else if(pdName.indexOf("CPUUsage")!= -1)
			{
				parseProps(cpuUsageProps,mpd,isExpr);
			}
			else if(pdName.indexOf("CPUUsed")!= -1)
			{
				parseProps(cpuUsedProps,mpd,isExpr);
			}
			else if(pdName.indexOf("CPUReady")!= -1)
			{
				parseProps(cpuReadyProps,mpd,isExpr);
			}
			else if(pdName.indexOf("DiskUsage")!= -1)
			{
				parseProps(diskUsageProps,mpd,isExpr);
			}
			else if(pdName.indexOf("DiskReadRate")!= -1)
			{
				parseProps(diskReadProps,mpd,isExpr);
			}
			else if(pdName.indexOf("DiskWriteRate")!= -1)
			{
				parseProps(diskWriteProps,mpd,isExpr);
			}
			else if(pdName.indexOf("DiskDeviceLatency")!= -1)
			{
				parseProps(diskDeviceLatencyProps,mpd,isExpr);
			}
			else if(pdName.indexOf("DiskKernelLatency")!= -1)
			{
				parseProps(diskKernelLatencyProps,mpd,isExpr);
			}
			else if(pdName.indexOf("DiskTotalLatency")!= -1)
			{
				parseProps(diskTotalLatencyProps,mpd,isExpr);
			}
			else if(pdName.indexOf("NetworkUsage")!= -1)
			{
				parseProps(netUsageProps,mpd,isExpr);
			}
			else if(pdName.indexOf("NetworkDataTxRate")!= -1)
			{
				parseProps(netTxProps,mpd,isExpr);
			}
			else if(pdName.indexOf("NetworkDataRxRate")!= -1)
			{
				parseProps(netRxProps,mpd,isExpr);
			}
			else if(pdName.indexOf("NetworkPacketTxRate")!= -1)
			{
				parseProps(netPacketTxProps,mpd,isExpr);
			}
			else if(pdName.indexOf("NetworkPacketRxRate")!= -1)
			{
				parseProps(netPacketRxProps,mpd,isExpr);
			}
			else if(pdName.indexOf("MemoryUsage")!= -1)
			{
				parseProps(memUsageProps,mpd,isExpr);
			}
			else if(pdName.indexOf("MemorySwapped")!= -1)
			{
				parseProps(memSwappedProps,mpd,isExpr);
			}
			else if(pdName.indexOf("MemorySwapin")!= -1)
			{
				parseProps(memSwapinProps,mpd,isExpr);
			}
			else if(pdName.indexOf("MemorySwapout")!= -1)
			{
				parseProps(memSwapoutProps,mpd,isExpr);
			}
		}
		// Built once, after every polled data has been processed, with whatever values the
		// handlers set.
		new StoreData(collInfo);
	}
	
	
	// Passes every instance value in the properties to the matching handler
	
	private void parseProps(Properties props,MultiplePolledData mpd,boolean isExpr)
	{
		// A counter missing from perfTable yields no value for this polled data.
		if(props == null)
		{
			return;
		}
		Enumeration e = props.propertyNames();
		while(e.hasMoreElements())
		{
			String instance = (String)e.nextElement();	
			long value=0;
			// Each instance value must be a Long; another type would throw a ClassCastException
			// that is not caught in this class.
			value = (Long)props.get(instance);
			
			String[] values = null;
			if(isExpr)
			{
				// The single value is repeated once per OID in the expression, since
				// getValuesForEval reads one value per OID by index.
				String tmpValues[] = new String[eParser.getOIDsFromExpression(mpd.getOid()).length];
				for(int i =0;i<tmpValues.length;i++)
				{
					tmpValues[i] = value+"";
				}
				values = tmpValues;
			}
			callAppropriateHandler(isExpr, instance, mpd, values, value);
		}
	}	
	
  /**
   * Expression polled data goes to getValuesForEval with the repeated value strings, and plain
   * polled data goes to handleCounter with the raw long. For expressions a null array records
   * nothing.
   */
  public void callAppropriateHandler(boolean isExpr,String key,MultiplePolledData mpd,String[] values,long value){
		out.fine("Key : "+key+ "Name :"+mpd.getName());
		if(isExpr)
		{
			if(values!=null){
				out.finest("Value(s) : ");
				for(int i = 0;i<values.length;i++)
				{
					out.finest(values[i]);
				}
				getValuesForEval(key,mpd,values);
			}
		}
		else
		{
			out.finest("Value : ");
			handleCounter(value,key,mpd);
		}
	}
	 
	  
	//	Please be careful while using the following variables. Since they are subjected to synchronization issues  			
		private ExpressionParser eParser = new ExpressionParser();
		/**
		 * evalOids and postfix are rebuilt from the OID on every getValuesForEval call, so they
		 * hold only the most recent expression.
		 */
		private String[] evalOids ;
		private String postfix = "";
		
		/**
		 * Fills one parser variable per OID in the expression, then the $POLL_PERIOD and
		 * $DELTA_TIME variables if the expression uses them. It then evaluates the postfix form
		 * and sets the result for the instance. On a first poll in difference mode it records
		 * nothing.
		 */
		public void getValuesForEval(String instance,MultiplePolledData pd,String[] currValues)
		{
			
			boolean firstTime = false;
			
			postfix = eParser.convert_toPostFix(pd.getOid());
			Hashtable hash = eParser.getVariablesHash();
			
			evalOids = eParser.getOIDsFromExpression(pd.getOid());
			
			for(int k = 0;k<evalOids.length;k++){
				
				String currValue = currValues[k];
				// Each OID keeps its own previous value, keyed by the polled data key, a colon and
				// the OID, per instance. The current value is stored at once, so a skipped first
				// poll still primes the next one.
				String prevValue  = handleAndUpdateLastVal(pd.getKey()+":"+evalOids[k],currValue,instance);
				long diff = 0;
	        			
	        	if(prevValue != null)
	        	{
	        		out.fine("currValue= "+currValue+" prevValue = "+prevValue+"Identifier = "+evalOids[k]+"Inst = "+instance);
	        		diff = findCounterDiff(Long.parseLong(currValue),Long.parseLong(prevValue),pd,evalOids[k],instance);
	        	}
	        	
	        	// With saveAbsolutes the variable gets the raw current value. Otherwise it gets
	        	// the wrap-corrected difference, and any OID without a previous value marks the
	        	// whole evaluation as skipped.
	        	if(pd.getSaveAbsolutes())
				{
					hash.put(evalOids[k],currValue);
				}
				else{
					if(prevValue == null)
					{
						firstTime = true;
					}
					else{
						hash.put(evalOids[k], String.valueOf(diff));
					}
				}
			}
			
			if(hash.containsKey("$POLL_PERIOD"))
			{
				int pollperiod = pd.getPeriod();
				hash.put("$POLL_PERIOD",String.valueOf(pollperiod));
			}
			
			// Whole seconds between the polled data's last time value and currentTime; for example
			// 1000000 ms minus 700000 ms gives 300.
			if(hash.containsKey("$DELTA_TIME"))
			{
				long prevtime = pd.getLastTimeValue();
				long currenttime = currentTime;
				long deltatime = (currenttime - prevtime)/1000;
				hash.put("$DELTA_TIME", String.valueOf(deltatime) );
			}
			
			out.fine(" Expr hash = "+hash);

			eParser.setVariablesHash(hash);
			// The hash is handed back to the parser before this return, so it is set even when
			// evaluation is skipped.
			if(firstTime)
			{
				return; 
	        }
			
			out.fine(" Expr postfix = "+postfix);
	        BigInteger bg = eParser.evaluateExpr(postfix);
	        out.fine(" Expr Res = "+bg); 
	
	        // A null result only logs a warning; otherwise the result is cut to a long with
	        // BigInteger.longValue.
	        if(bg!=null){
	        	long val = bg.longValue();
	        	collInfo.setValue(pd,val,instance);
	        	out.fine("Value obtained during data collection for the ExpressionOID "+ pd.getOid() + " for the instance "+instance+" is :"+val); 
	        }
	        else{
	        	out.warning("Value obtained during data collection for the ExpressionOID "+ pd.getOid() + " for the instance "+instance+" is Invalid" ); 
	        }
		}

		  /**
		   * Records one instance of a plain counter. With saveAbsolutes it records either the raw
		   * value or its per-second rate. Otherwise it records the difference from the last value,
		   * or its per-second rate. Any mode that needs a previous value adds the polled data
		   * without a value on the first poll.
		   */
		  private void handleCounter(long val,String instance,MultiplePolledData mulpd)
		    {
		     	
		    	String key = mulpd.getKey();
		    	
		    	String lastVal = handleAndUpdateLastVal(key,String.valueOf(val),instance);
		    	
		    	long lastTime = mulpd.getLastTimeValue();
		    	long diff = 0;
		    	long lastcounter = 0 ;
		    	// Without a previous value diff stays 0, and each branch that would use it returns
		    	// early.
		    	if(lastVal != null){
		    		lastcounter = Long.parseLong(lastVal);
		    		diff = findCounterDiff(val,lastcounter,mulpd,mulpd.getOid(),instance);
		    	}
		    	
		    	// Handling of saveAbsolutes
				if(mulpd.getSaveAbsolutes()){
					// If it is time average	
					if(mulpd.getTimeAvg()){
						if(lastVal == null){
				    		collInfo.addPolledData(mulpd);
				    		return;
						}
						// Per-second rate from the wrap-corrected difference, for example a rise of
						// 1500 over 300000 ms gives 1500*1000/300000 = 5.
						val = diff*1000/(currentTime - lastTime);
					}
					// Absolute mode without time averaging records the raw value even on the first
					// poll.
					collInfo.setValue(mulpd,val,instance);
					return;
				}
	
				// if Save Diff
				if(lastVal == null){
		    		// First poll in difference mode: there is nothing to subtract from, so the
		    		// polled data is added with no value.
		    		collInfo.addPolledData(mulpd);
		    		return;
				}
				else if(mulpd.getTimeAvg()){
					// Units per second, computed as in the absolute branch above.
					diff  = diff*1000/(currentTime - lastTime);
				}
				
				collInfo.setValue(mulpd,diff,instance);
		    }
		    
		    /**
		     * Returns current minus last, corrected for one wrap of a 32-bit counter, and notes
		     * the reset on collInfo. For example, current 700 and last 200 give 500 directly.
		     */
		    private long findCounterDiff(long currentValue,long lastValue,MultiplePolledData mpd,String key,String instance){
		    	long diff =  (currentValue - lastValue);
		        if(diff < 0)
		        {
		        	// Reset notices build up per polled data key, each new key plus instance
		        	// appended after a comma.
		        	String msg = collInfo.getInfoMessage(mpd.getKey());
		        	if(msg!=null)
		        	{
		        		collInfo.setInfoMessage(mpd, msg+" , "+key+instance);
		        	}
		        	else
		        	{
		        		collInfo.setInfoMessage(mpd, "Counter is reset for "+key+instance);
		        	}
		
		    		// Adds 2^32 to treat the drop as one wrap; for example, last 4294967290 and
		    		// current 10 give 10 + 4294967296 - 4294967290 = 16.
		    		diff = currentValue+4294967295L-lastValue+1;
		    	}
		    	// A result still below zero or above 4294967295 cannot come from one 32-bit wrap,
		    	// so it becomes 0.
		    	if((diff<0) || (diff>4294967295L)){
		    		diff =0;
		    	}
		    	return diff;
		    }	
		    
		    private long negatelastBit = Long.MAX_VALUE;
		    
		    private void handleCounter64(BigInteger bg,String instance,MultiplePolledData mulpd)
		    {
		    	String key = mulpd.getKey();
		    	long templong = bg.longValue();
		    	String lastVal = handleAndUpdateLastVal(key,Long.toString(templong),instance); 
		    	long lastTime = mulpd.getLastTimeValue();
		    	long lastcounter = 0;
		    	long diff = 0;
		    	if(lastVal != null){
		    		lastcounter = Long.parseLong(lastVal);
		    		BigInteger  lbg = getLastVal(lastcounter);
		    		diff = findCounter64Diff(bg,lbg,mulpd,mulpd.getOid(),instance);
		    		out.fine("bg =" + bg+ " lbg= "+lbg+ "Oid =" + mulpd.getOid());
		    	}
		    	
		    	if(mulpd.getSaveAbsolutes()){
					if(mulpd.getTimeAvg()){
						if(lastVal == null){
				    		collInfo.addPolledData(mulpd);
				    		return;
						}
						templong = (templong-Long.parseLong(lastVal))*1000/(currentTime - lastTime);
					}
					collInfo.setValue(mulpd,templong,instance);
					return;
				}
				
		    	if(lastVal == null){
		    		collInfo.addPolledData(mulpd);
		    		return;
				}
				else if(mulpd.getTimeAvg()){
					diff  = diff*1000/(currentTime - lastTime);
				}
				
				collInfo.setValue(mulpd,diff,instance);
		    }
		    
		    private BigInteger getLastVal(long lastVal)
		    {
		    	BigInteger bg;
				if(lastVal >= 0){
					bg = BigInteger.valueOf(lastVal);
				}
				else{
					lastVal = lastVal & negatelastBit; 
					BigInteger bg1 = BigInteger.valueOf(lastVal);
					BigInteger bg2 = BigInteger.valueOf(1);
					bg2 = bg2.shiftLeft(63);
					bg = bg1.or(bg2);
				}
				return bg;
		    }
		    
		    private BigInteger getMax()
		    {
		    	long bit  = Long.MAX_VALUE;
		    	BigInteger bg1 = BigInteger.valueOf(bit);
		    	BigInteger bg2 = BigInteger.valueOf(1);
				bg2 = bg2.shiftLeft(63);
				BigInteger bg = bg1.or(bg2);
				return bg;
		    }
		    
		    /**
		     * Static, so previous values are shared by every ESXServerPoll instance and kept
		     * between polls. It maps a key to a Hashtable of instance name to last value string.
		     */
		    static Hashtable lastValuesTable = new Hashtable();
		    
		    /**
		     * Stores val as the new last value and returns the one it replaced, or null the first
		     * time a key and instance pair is seen.
		     */
		    private String handleAndUpdateLastVal(String key,String val,String instance){
		    	
		    	Hashtable lastValue = null ;
		    	lastValue = (Hashtable)lastValuesTable.get(key);
		    	if(lastValue == null){
		    		lastValue = new Hashtable();
		    	}
		    	
		    	Object lastVal = lastValue.get(instance);
		    	lastValue.put(instance,val);
		    	// The inner table is put back every time, so a newly created one gets registered.
		    	lastValuesTable.put(key,lastValue);
		    	
		    	return (String)lastVal;
		    }
		    
		    private long findCounter64Diff(BigInteger value,BigInteger bg,MultiplePolledData mpd,String key,String instance){
		    	
				BigInteger diff = value.subtract(bg);
		    	if((diff.compareTo(new BigInteger("0"))) < 0){
		    		
		    		String msg = collInfo.getInfoMessage(mpd.getKey());
		        	if(msg!=null)
		        	{
		        		collInfo.setInfoMessage(mpd, msg+" , "+key+instance);
		        	}
		        	else
		        	{
		        		collInfo.setInfoMessage(mpd, "Counter is reset for "+key+instance);
		        	}
		        	
		    		BigInteger temp = value.add(getMax());
		    		diff = temp.subtract(bg);
		    	}
		    	long longdiff  = diff.longValue();
		    	return longdiff;
		    }
		

  }
