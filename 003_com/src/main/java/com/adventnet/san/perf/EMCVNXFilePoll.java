/*
 * Turns file-system and volume sizes from an EMCVNXFileInfo into collected values for the poller.
 * handlePollData builds one CollectedInfo per call and walks the active PolledData. It selects a
 * metric by a substring of each name ("FS_..." or "Volume_...") and passes one value per file
 * system or volume to callAppropriateHandler. Plain values go to handleCounter, which compares
 * each value with the previous sample to store an absolute, a delta or a per-second rate.
 * Expression-based data go to getValuesForEval, which loads counter deltas into ExpressionParser
 * variables. Previous samples are kept in the static lastValuesTable, which every instance shares.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.ExpressionParser;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.StoreData;
import com.adventnet.san.utils.EMCVNXFileInfo;
import com.adventnet.san.utils.EMCVNXFileUtils;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

public class EMCVNXFilePoll {
    
    public static Logger out = Logger.getLogger("com.adventnet.san.perf");
    
    private  CollectedInfo collinfo = null;
    /**
     * Maps a polled-data key to an inner table of instance name to the last value, stored as a
     * String.
     */
    static Hashtable lastValuesTable = new Hashtable();
    /**
     * Holds the time of the current call, used for $DELTA_TIME and for per-second rates.
     */
    long timeVal;

    public  EMCVNXFilePoll() {
	}
    
    public void handlePollData( String agent, long time, EMCVNXFileInfo vnxFile, Vector pdatas ){
        PolledData pd;
        try{
        	timeVal = time;
        	collinfo = new CollectedInfo();
        	collinfo.setAgent(agent);
        	collinfo.setTime(timeVal);
            for(Enumeration en=pdatas.elements();en.hasMoreElements();){
                pd=(PolledData)en.nextElement();
                MultiplePolledData mpd = new MultiplePolledData();
                mpd.setId(pd.getId());
                mpd.setProperties(pd.getProperties());
                out.info("[EMCVNXFilePoll - handlePolledData ] BEFORE Processing PolledData : "+mpd.getProperties());
                // Inactive polled data are skipped before any value is computed for them.
                if (!mpd.getActive())
                {
                    continue;
                }
                String pdName = mpd.getName();
            	boolean isExpr = false;
            	if(eParser.getIsExpression(mpd.getOid()))
            	{
            		isExpr = true;
            	}
                out.info("[EMCVNXFilePoll - handlePolledData ]  Polled Data Name :"+pdName);
                if(pdName.indexOf("FS_")!= -1)
                {
	                for(EMCVNXFileInfo.EMCVNXFileSystem fileSystem:vnxFile.fileSystemList)
	                {
	                	String key = fileSystem.getFileSystemName();
	                	// -99 marks "no value". It stays -99 when the name matches none of the
	                	// metrics or the needed size is null, and nothing is then recorded for
	                	// that file system. Long.valueOf throws on a non-numeric size, and that
	                	// ends the rest of the batch in the catch below.
	                	long value = -99;
	                	String[] values = null;
	                	if(pdName.indexOf("FS_Utilization")!=-1)
	                	{
	                		value = EMCVNXFileUtils.calculatePercentage(fileSystem.getFsTotalSize(), fileSystem.getFsUsedSize()).longValue();
	                		out.info("[EMCVNXFilePoll - handlePolledData ] File System Used Percentage :"+value);
	                	}
	                	else if(pdName.indexOf("FS_UsedCapacity")!=-1 && fileSystem.getFsUsedSize()!= null)
	                		value = Long.valueOf(fileSystem.getFsUsedSize());
	                	else if(pdName.indexOf("FS_AvailableCapacity")!=-1 && fileSystem.getFsAvailSize()!=null)
	                		value = Long.valueOf(fileSystem.getFsAvailSize());
	                	else if(pdName.indexOf("FS_TotalCapacity")!=-1 && fileSystem.getFsTotalSize()!=null)
	                		value = Long.valueOf(fileSystem.getFsTotalSize());
	                	if(value!=-99)
	                	{
	                		callAppropriateHandler(isExpr,key,mpd,values,value);
	                	}
	                }
                }
                else if(pdName.indexOf("Volume_")!=-1)
                {
                	for(EMCVNXFileInfo.EMCVNXFileVolume volume:vnxFile.volumeList)
	                {
	                	String key = volume.getVolumeName();
	                	long value = -99;
	                	String[] values= null;
	                	if(pdName.indexOf("Volume_Utilization")!=-1)
	                	{
	                		value = EMCVNXFileUtils.calculatePercentage( volume.getTotalSpace(), volume.getUsedSpace()).longValue();
	                		out.info("[EMCVNXFilePoll - handlePolledData ] Volume Used Percentage :"+value);
	                	}
	                	else if(pdName.indexOf("Volume_UsedCapacity")!=-1 && volume.getUsedSpace() != null )
	                		value = Long.valueOf(volume.getUsedSpace());
	                	else if(pdName.indexOf("Volume_AvailableCapacity")!=-1&& volume.getAvailSpace() != null)
	                		value = Long.valueOf(volume.getAvailSpace());
	                	else if(pdName.indexOf("Volume_TotalCapacity")!=-1 && volume.getTotalSpace()!=null)
	                		value = Long.valueOf(volume.getTotalSpace());
	                	if(value!=-99)
	                	{
	                		callAppropriateHandler(isExpr,key,mpd,values,value);
	                	}
	                }
                }
	            // collinfo keeps every value set so far in this call, not only the values for the
	            // current polled data.
	            StoreData sd=new StoreData(collinfo);
            }
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFilePoll - handlePolledData ]  Exception while handing the polled data : Message :"+e.getMessage());
        }
    }
    
    /**
     * Expression data are recorded only when values is non-null; otherwise nothing is set for that
     * instance. Other data go to handleCounter with the single long value.
     */
    public void callAppropriateHandler(boolean isExpr,String key, MultiplePolledData mpd,String[] values,long value)
    {
    	out.finest("Key : "+key+"Name :"+mpd.getName());
		if(isExpr)
		{
			if(values != null)
			{
				out.finest("Value(s) : ");
				for(int i=0;i<values.length;i++)
				{
					out.finest(values[i]);
				}
				getValuesForEval(key,mpd,values);
			}
		}
		else
		{
			out.finest("Value : ");
			handleCounter(value, key, mpd);
		} 
    }
    
    /**
     * One parser is shared by all calls on this instance, and its variables hash is replaced on
     * each evaluation.
     */
    private ExpressionParser eParser = new ExpressionParser();
	private String[] evalOids;
	private  String postfix="";
	
    /**
     * currValues must hold at least one entry per OID found in the expression, because it is
     * indexed in the same order. The previous value of each OID is stored under "<pd key>:<oid>"
     * for that instance.
     */
    public void getValuesForEval(String instance,MultiplePolledData pd,String[] currValues)
	{
		boolean firstTime=false;
		postfix=eParser.convert_toPostFix(pd.getOid());
		Hashtable hash=eParser.getVariablesHash();
		evalOids=eParser.getOIDsFromExpression(pd.getOid());
		for(int k=0;k<evalOids.length;k++)
		{
			String currValue = currValues[k];
			// This call also records currValue, so the next poll compares against this one.
			String prevValue = handleAndUpdateLastVal(pd.getKey()+":"+evalOids[k],currValue,instance);
			long diff = 0;
			if(prevValue != null)
			{
				out.fine("currValue= "+currValue+" prevValue = "+prevValue+"Identifier = "+evalOids[k]+"Inst = "+instance);
				diff = findCounterDiff(Long.parseLong(currValue),Long.parseLong(prevValue),pd,evalOids[k],instance);
			}
			if(pd.getSaveAbsolutes())
			{
				//absolute values are stored as they are.
				hash.put(evalOids[k],currValue);
			}
			else if(prevValue==null)
				firstTime=true;
			else
				hash.put(evalOids[k],String.valueOf(diff)); 
		}
		
		// The $POLL_PERIOD and $DELTA_TIME variables are filled in only if the expression uses
		// them. For example, a previous time of 1000000 ms and timeVal 1060000 ms give a
		// $DELTA_TIME of 60 seconds.
		if( hash.containsKey( "$POLL_PERIOD" ) ) 
		{
			int pollperiod= pd.getPeriod();
			hash.put("$POLL_PERIOD", String.valueOf( pollperiod ) );
        }
        
		if( hash.containsKey( "$DELTA_TIME" ) ) 
		{
			long prevtime=pd.getLastTimeValue();
			long currenttime=timeVal;
			long deltatime= (currenttime - prevtime) / 1000;
			hash.put("$DELTA_TIME", String.valueOf( deltatime ) );
        }
        out.fine(" Expr hash = " + hash);
		eParser.setVariablesHash(hash);
		// On a first sample that is not saved as an absolute, the variables are set but no result
		// is evaluated or stored.
		if(firstTime)
		{
			return;
		}			   
		out.fine(" Expr postfix = "+ postfix);
		BigInteger bg=eParser.evaluateExpr(postfix);
		out.fine(" Expr Res = "+ bg);
		if(bg != null)
		{
			long val=bg.longValue();
			collinfo.setValue(pd,val,instance);
			out.fine( "Value obtained during data collection for the ExpressionOID "+pd.getOid()+" for the instance "+instance+" is :"+val );
		}
		else
		{
			out.warning( "Value obtained during data collection for the ExpressionOID "+pd.getOid()+" for the instance "+instance+" is Invalid");
		}
	}
    
    /**
     * The counter delta from findCounterDiff is used as follows. If absolutes are saved without
     * time averaging, the raw value is stored. With time averaging, in either mode, the stored
     * value is the delta per second. For example, last 1000 and current 1600 over 60000 ms give
     * 600*1000/60000 = 10. On a first sample there is no previous value, so the polled data is
     * added without a value.
     */
    private  void handleCounter(long val,String instance, MultiplePolledData mulpd) {
		String key=mulpd.getKey();
		String lastVal=handleAndUpdateLastVal(key,String.valueOf(val),instance);
		long lastTime= mulpd.getLastTimeValue();
		long diff = 0;
		long lastcounter=0;
		if(lastVal != null)
		{
			lastcounter = Long.parseLong(lastVal);
			diff = findCounterDiff(val,lastcounter,mulpd,mulpd.getOid(),instance);
		}
		if (mulpd.getSaveAbsolutes()==true) {
			if(mulpd.getTimeAvg()) 
			{
				if(lastVal==null)
				{
					collinfo.addPolledData( mulpd );
					return;
				}
				// If timeVal equals the last time value, this division throws ArithmeticException,
				// and handlePollData's catch absorbs it.
				val=(diff*1000) / (timeVal-lastTime);
			}
			collinfo.setValue( mulpd ,val , instance);
			
		} else {
			if ( lastVal == null ) 
			{
				collinfo.addPolledData(mulpd);
				return;
			} 
			if(mulpd.getTimeAvg()) 
			{
				diff= (diff*1000) / (timeVal-lastTime);
			}
			collinfo.setValue( mulpd, diff, instance );
		}
	}
    
    private long findCounterDiff(long currentValue, long lastValue, MultiplePolledData mpd, String key, String instance)
	{
		long diff = (currentValue - lastValue);
		// Example: a last value of 4294967290 and a current value of 5 give 4294967295 + 5 -
		// 4294967290 + 1 = 11. The reset note is added to any existing info message for this
		// polled data.
		if(diff < 0)
		{
			String msg = collinfo.getInfoMessage(mpd.getKey());
			if(msg!=null)
			{
				collinfo.setInfoMessage(mpd,msg+" , "+key+instance);
			}
			else
			{
				collinfo.setInfoMessage(mpd,"Counter is reset for "+key+instance);
			}
			//the counter is treated as wrapped around the 32-bit unsigned maximum.
			diff = (4294967295L  + currentValue) - lastValue + 1;
		}
		if(diff < 0 || diff > 4294967295L)//differences outside the 32-bit counter range are discarded.
		{
			diff = 0;
		}
		return diff;
	}
    
    /**
     * Masks off the sign bit of a long.
     */
    private long negatelastBit=Long.MAX_VALUE;
    
    /**
     * The last value is stored as the signed long form of the 64-bit counter and turned back into
     * an unsigned value by getLastVal before the difference is taken.
     */
    private void handleCounter64(BigInteger bg,String instance, MultiplePolledData mulpd) {
		String key=mulpd.getKey();
		long templong = bg.longValue();
		String lastVal=handleAndUpdateLastVal(key,Long.toString(templong),instance);
		long lastTime= mulpd.getLastTimeValue();
		//Here, if lastVal is not null then we calculate diff.
		long lastcounter=0;
		long diff = 0;
		if(lastVal != null)
		{
			lastcounter = Long.parseLong(lastVal);
			BigInteger lbg=getLastVal(lastcounter);//NOPMD
			diff = findCounter64Diff(bg, lbg, mulpd,mulpd.getOid(),instance);
			out.fine("bg ="+bg+" lbg= "+lbg+"Oid ="+mulpd.getOid());
		}
		if (mulpd.getSaveAbsolutes()==true) {
			if(mulpd.getTimeAvg()) {
				if(lastVal==null)
				{
					collinfo.addPolledData( mulpd );
					return;
				}
				templong=((templong-Long.parseLong(lastVal))*1000) / (timeVal-lastTime);
			}
			collinfo.setValue( mulpd ,templong ,instance);
			
		} else {
			if ( lastVal == null ) 
			{
				collinfo.addPolledData(mulpd);
				return;
			} 
			if(mulpd.getTimeAvg()) 
			{
				diff = (diff*1000)/ (timeVal-lastTime);
			}
			collinfo.setValue( mulpd, diff  ,instance);
		}
	}
    
    /**
     * Reads a signed long as an unsigned 64-bit value: a negative input has its sign bit cleared
     * and bit 63 set as a BigInteger. For example, -1 becomes 9223372036854775807 OR 2^63 =
     * 18446744073709551615.
     */
    private BigInteger getLastVal(long lastVal)
	{
		BigInteger bg = null;//NOPMD
		if(lastVal >= 0)
			bg = BigInteger.valueOf(lastVal);
		else
		{
			lastVal = lastVal & negatelastBit;
			BigInteger bg1 = BigInteger.valueOf(lastVal);
			BigInteger bg2 = BigInteger.valueOf(1);
			bg2 = bg2.shiftLeft(63);
			bg = bg1.or(bg2);
		}
		return bg;
	}
    
    /**
     * Builds 2^63-1 OR 2^63, which is 18446744073709551615, the largest unsigned 64-bit value.
     */
    private BigInteger getMax()
	{
		long bit = 9223372036854775807L;
		BigInteger bg1 = BigInteger.valueOf(bit);
		BigInteger bg2 = BigInteger.valueOf(1);
		bg2 = bg2.shiftLeft(63);
		BigInteger bg = bg1.or(bg2);
		return bg;
	}
    
    /**
     * Stores val as the latest sample for key and instance, and returns the sample it replaces, or
     * null on the first sample.
     */
    private String handleAndUpdateLastVal(String key,String val,String instance)
	{   
		Hashtable lastValue = null;//NOPMD
		lastValue = ((Hashtable)lastValuesTable.get(key));
		if(lastValue==null)
		{
			lastValue = new Hashtable();
		}
		Object lastVal = lastValue.get(instance); 
		lastValue.put(instance,val);
		lastValuesTable.put(key, lastValue);
		return (String)lastVal;
	}//handleAndUpdateLastVal ends
    
    /**
     * A negative difference is treated as a 64-bit wrap by adding getMax(). For example, bg =
     * 2^64-2 and value = 3 give 3 + (2^64-1) - (2^64-2) = 4. longValue keeps only the low 64 bits,
     * so a difference of 2^63 or more comes back negative.
     */
    private long findCounter64Diff(BigInteger value,BigInteger bg, MultiplePolledData mpd, String key, String instance)
	{
		BigInteger diff = value.subtract(bg);
		if( diff.compareTo( BigInteger.ZERO ) < 0 )
		{
			String msg = collinfo.getInfoMessage(mpd.getKey());
			if(msg!=null)
			{
				collinfo.setInfoMessage(mpd,msg+" , "+key+instance);
			}
			else
			{
				collinfo.setInfoMessage(mpd,"Counter is reset for "+key+instance);
			}
			BigInteger temp = value.add(getMax());
			diff = temp.subtract(bg);
		}
		long longdiff = diff.longValue();
		return longdiff;
	}
}
