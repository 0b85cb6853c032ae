package com.adventnet.san.perf;

import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.ExpressionParser;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.StoreData;
import com.adventnet.san.utils.SmCliPerfInfo;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

public class LsiArrayPoll{
    
    public static Logger out = Logger.getLogger("com.adventnet.san.perf");
    private CollectedInfo collinfo=null;
    
    /**
     * Static so the previous counter values outlive each per-poll instance; keyed by PolledData
     * key, then by instance.
     */
    static Hashtable lastValuesTable = new Hashtable();
    long timeVal ;
    
    //collect every value from every property of the performance statistics
    //store values for each entity in MultiplePolledData via CollectedInfo
    public void handlePollData(String agent, long time, SmCliPerfInfo smCliPerfInfo, Vector pdatas)
    {
        // Every value of this poll is timestamped with this time, and rates use it against the
        // PolledData's last time value.
        this.timeVal=time;
        collinfo = new CollectedInfo();
        collinfo.setAgent(agent);
        collinfo.setTime(timeVal);
        Enumeration en=pdatas.elements();
        while(en.hasMoreElements()){
            // this single pollData may contain one or more OIDs in the case of Expression  (Expression - and - Calculator)
            // or it may just contain one OID..In the latter case, the OID is stored in pd.getOid()
            PolledData pd=(PolledData)en.nextElement();
            // the determination of expression is made from this MultiplePolledData
            MultiplePolledData mpd=new MultiplePolledData();
            mpd.setId(pd.getId());
            mpd.setProperties(pd.getProperties());
            out.fine("BEFORE Processing PolledData : " + mpd.getProperties());
            if(!mpd.getActive()) continue ;
            String pdName=mpd.getName();
            boolean isExpr=false;
            // Whether the OID is an expression decides between expression evaluation and plain
            // counter handling for every entity key below.
            if(eParser.getIsExpression(mpd.getOid()))isExpr=true;
            String []exprValues=null;
            String[] keys = smCliPerfInfo.entityKeys ;
            // Statistics are looked up by the PolledData name and matched to entityKeys by index.
            // A missing statistic or a length mismatch records nothing for this PolledData.
            long []values = (long[])((long[])smCliPerfInfo.statsEntityProps.get(pdName));
            if(keys!=null && values !=null && keys.length==values.length)
            {
                    for(int j=0;j< values.length;j++)
                    {
                        callAppropriateHandler(isExpr,keys[j],mpd,exprValues,values[j]);
                    }
            }	 
        }//loop ends
        // Built only after the loop, so it carries the values of every PolledData in the batch.
        StoreData stored=new StoreData(collinfo);
    }
    
    public void callAppropriateHandler(boolean isExpr, String key,MultiplePolledData mpd,String []values,long value)
    {
        out.finest("Key : "+key+"Name :"+mpd.getName());
        if(isExpr )
        {
            // With a null values array an expression records nothing for this key.
            if( values!=null)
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
            out.finest("Value : "+value);
            handleCounter(value,key,mpd);
        }
        
    }
    
    private ExpressionParser eParser=new ExpressionParser();
    private String []evalOids ;
    private String postfix="";
    
    /****function for expressions *****************/
    // here we have a curval[] containing the current values of all the oids involved in the present expression for
    // which the present MPD represents an instance... the last values are retrieved from lastValuesTable
    // and the values (or their differences) are set in the expression's variables.
    // The poll period and the time difference are also set in the $POLL_PERIOD and $DELTA_TIME fields
    // if present.
    // The evaluated value is set in collinfo.
    public void getValuesForEval(String instance,MultiplePolledData pd,String []currValues)
    {
        // Set when any non-absolute OID has no previous value. The last values are still stored,
        // so the expression can be evaluated on the next poll.
        boolean firstTime =false;
        // converting the expression from managed object to postfix..
        postfix=eParser.convert_toPostFix(pd.getOid());
        
        // getting the hashtable to replace the values of the individual OIDs involved in the exression
        Hashtable hash=eParser.getVariablesHash();
        // retrieve the oids which are involving in evaluating this expression
        evalOids=eParser.getOIDsFromExpression(pd.getOid());
        long diff=0;
        // this loop is for oids involved in the expression ( for which the present pd is an instance)
        for (int k=0;k<evalOids.length;k++)
        {
            // currValues is read by position, so it must hold one value per OID in evalOids, in
            // the same order.
            String currValue=currValues[k];
            // Each OID of the expression keeps its own history under "<pd key>:<oid>", separate
            // from plain counters stored under the bare key.
            String prevValue= handleAndUpdateLastVal(pd.getKey()+":"+evalOids[k],currValue,instance);
            diff=0;
            
            if(prevValue!=null)  // if first time...then prevVal=null
            {
                out.fine("currValue= " + currValue + " prevValue = " + prevValue + "Identifier = " + evalOids[k] + "Inst = " + instance);
                diff = findCounterDiff(Long.parseLong(currValue),Long.parseLong(prevValue), pd, evalOids[k], instance);
            }
            if(pd.getSaveAbsolutes()){
                
                hash.put(evalOids[k],currValue);
            }
            else{ //  if saveabsolutes is not set.. get the difference
                if(prevValue==null){
                // if prevValue not present .. then this is the first time.. trying to get value
                    firstTime=true;
                }
                else{ //normal condition
                    hash.put(evalOids[k],String.valueOf(diff));
                }
            }// end of not savings absolutes..
        }
        
        // setting the time difference for the evaluation of the present instance of the master Expression
        if(hash.containsKey("$POLL_PERIOD")){
            int pollperiod=pd.getPeriod();
            hash.put("$POLL_PERIOD",String.valueOf(pollperiod));
        }
        if(hash.containsKey("$DELTA_TIME"))
        {
            long prevtime= (long)pd.getLastTimeValue();
            // TIME VALUE MEANS THE TIME VALUE AT WHICH THE CURRENT VALUES ARE COLLECTED IN THE POLL ROUTINE..
            long currenttime=timeVal;
            // Milliseconds to seconds, e.g. 1 000 000 - 880 000 gives 120.
            long deltatime = (currenttime-prevtime)/1000;
            hash.put("$DELTA_TIME",String.valueOf(deltatime));
        }
        
        out.fine(" Expr hash = "+hash);
        // The variables are set even on the first poll; only evaluation is skipped.
        eParser.setVariablesHash(hash);// setting hash with values for present expression eval
        if (firstTime ) return ;
        out.fine(" Expr postfix = "+postfix);
        
        // EVALUATING THE POSTFIX EXPRESSION
        BigInteger bg=eParser.evaluateExpr(postfix);
        out.fine(" Expr Res = "+bg);
        // setting the value through collinfo..
        if(bg!=null){
            // Only the low 64 bits of the result are kept.
            long val = bg.longValue()  ;
            collinfo.setValue(pd,val,instance);
            out.fine("Value obtained during data collection for the ExpressionOID "+ pd.getOid()+" for the instance "+instance+" is :" + val);
        }
        else{
            out.warning("Value obtained during data collection for the ExpressionOID "+ pd.getOid()+" for the instance "+instance+" is Invalid");
            collinfo.setErrorMessage(pd,"The evaluated expression value is null. The values might be invalid. ");
        }
    }
    
    
    
    // setting the instance wise values of the oid.
    /**********************************************/
    // the last value is retrieved from lastValuesTable and replaced by the present one.
    // The difference to the last value is set in collinfo, divided by the time difference if time average is set,
    // or the value itself if save absolutes is set.
    private void handleCounter(long val, String instance, MultiplePolledData mulpd){
        
        String key = mulpd.getKey();
        
        // OBTAINING THE LAST VALUE FROM THE HASHTABLE
        String lastVal= handleAndUpdateLastVal(key,String.valueOf(val),instance);
        
        // Rates divide by the time since this PolledData's last time value. Example: a difference
        // of 6000 over 60 000 ms gives 6000*1000/60000 = 100 per second.
        long lastTime=mulpd.getLastTimeValue();
        long diff=0;
        long lastcounter=0;
        
        if (lastVal!= null){
            lastcounter=Long.parseLong(lastVal);
            diff = findCounterDiff(val,lastcounter, mulpd, mulpd.getOid(), instance);
        }
        if(mulpd.getSaveAbsolutes()){
            out.fine("In saveAbsolutes");
            if(mulpd.getTimeAvg()){ // TO DIVIDE BY POLL TIME DIFFERENCE SO AS TO GET PER SECONDS VALUE
                if (lastVal==null) 
                {
                    // On a first sample a rate cannot be formed, so nothing is set for this
                    // instance.
                    collinfo.addPolledData(mulpd);
                    return;
                }
                
                val=(diff*1000)/(timeVal-lastTime);
                }
           collinfo.setValue(mulpd,val,instance);

            return;
        }
        // NOT SAVING THE ABSOLUTE VALUES..
        // IF THIS IS FIRST TIME :: SETTING THE PRESENT VALUES AND RETURNING TO DO NOTHING.
        // ELSE STORING THE DIFFERENCE BETWEEN PRESENT AND LAST VALUES
        if(lastVal==null)
        {
            collinfo.addPolledData(mulpd);     
            return;
        }
        if(mulpd.getTimeAvg()){ // TO DIVIDE BY POLL TIME DIFFERENCE SO AS TO GET PER SECONDS VALUE
            diff = (diff*1000)/(timeVal-lastTime);
        }
        
        collinfo.setValue(mulpd,diff,instance);
        return;
    }// end of function to handle counter values
    
    // difference of 32 bit counter values, taking a counter wrap into account
    private long findCounterDiff(long currentValue, long lastValue, MultiplePolledData mpd, String key, String instance)
    {
        long diff;
        // A negative difference is taken as a 32-bit counter wrap. Example: last 4294967290,
        // current 5 gives 4294967295 - 4294967290 + 1 + 5 = 11.
        diff = currentValue - lastValue;
        if(diff<0)
        {
            // Wrapped keys are appended to one info message per PolledData rather than replacing
            // it.
            String msg = collinfo.getInfoMessage(mpd.getKey());
            if(msg != null)
                collinfo.setInfoMessage(mpd,msg+" , "+key+instance);
            else
                collinfo.setInfoMessage(mpd,"Counter is reset for "+key+instance);
            diff = 4294967295L - lastValue + 1L + currentValue ;
        }
        
        // Anything outside 0..4294967295 is reported as 0.
        if(diff < 0 || diff >  4294967295L)
            diff= 0;
        
        return diff;
    }
    
    // FOR COUNTER 64 HANDLING... THE PROCESSING IS SAME AS FOR COUNTER HANDLING.
    // the value is a BigInteger (64bit); the last values are stored as long and read back as unsigned.

    private long negatelastBit=Long.MAX_VALUE;
    private void handleCounter64(BigInteger bg, String instance, MultiplePolledData mulpd){
        String key = mulpd.getKey();
        long templong=bg.longValue();
        String lastVal=handleAndUpdateLastVal(key,Long.toString(templong),instance);

        long lastTime=mulpd.getLastTimeValue();
        long lastcounter=0;
        long diff=0;
        
        if (lastVal!= null){
            lastcounter= Long.parseLong(lastVal);
            BigInteger lbg=getLastVal(lastcounter);
            diff = findCounter64Diff(bg,lbg, mulpd, mulpd.getOid(), instance);
            out.fine("bg ="+bg +" lbg= "+lbg+"Oid =" +mulpd.getOid());
        }
        
        if(mulpd.getSaveAbsolutes()){
            if(mulpd.getTimeAvg()){ // TO DIVIDE BY POLL TIME DIFFERENCE SO AS TO GET PER SECONDS VALUE
                   if (lastVal==null)
                   {
                       collinfo.addPolledData(mulpd);
                       return;
                   }
            templong=((templong-Long.parseLong(lastVal))*1000)/(timeVal-lastTime);
            }
            collinfo.setValue(mulpd,templong,instance);
            return;
        }
        
        // NOT SAVING THE ABSOLUTE VALUES..
        // IF THIS IS FIRST TIME :: SETTING THE PRESENT VALUES AND RETURNING TO DO NOTHING.
        // ELSE STORING THE DIFFERENCE BETWEEN PRESENT AND LAST VALUES
 
        if(lastVal==null){
            collinfo.addPolledData(mulpd);
            return;
        }
        if(mulpd.getTimeAvg()){ // TO DIVIDE BY POLL TIME DIFFERENCE SO AS TO GET PER SECONDS VALUE
            diff = (diff*1000)/(timeVal-lastTime);
        }
        
        collinfo.setValue(mulpd,diff,instance);
        
        return;
    }
    
    private BigInteger getLastVal(long lastVal)
    {   // a negative long is read as its unsigned 64 bit value: clear the sign bit and OR with 2^63
        BigInteger bg;
        if(lastVal>=0)
            bg=BigInteger.valueOf(lastVal);
        else {
            // Example: -1 becomes Long.MAX_VALUE after the mask, and ORing in 2^63 gives 2^64 - 1.
            lastVal=lastVal&negatelastBit;
            BigInteger bg1=BigInteger.valueOf(lastVal);
            BigInteger bg2=BigInteger.valueOf(1).shiftLeft(63);
            bg=bg1.or(bg2);
        }
        return bg;
    }
    // to return the maximum value for 64 bit ... the 64bits are set to 1.,..
    private BigInteger getMax(){
        // Long.MAX_VALUE ORed with 2^63 sets all 64 bits, i.e. 2^64 - 1.
        long bit=Long.MAX_VALUE;
        BigInteger bg1=BigInteger.valueOf(bit);
        BigInteger bg2=BigInteger.valueOf(1).shiftLeft(63);
        BigInteger bg=bg1.or(bg2);
        return bg;
    }
    // retrieve the last value and store the present one
    private String handleAndUpdateLastVal(String key,String val,String instance){
        Hashtable lastValue=null;

        lastValue=(Hashtable)lastValuesTable.get(key);
        if (lastValue==null) lastValue= new Hashtable();
      
        Object lastVal= lastValue.get(instance);
        // The new value always replaces the old one, so the return value is null only the first
        // time a key and instance pair is seen.
        lastValue.put(instance,val);
        lastValuesTable.put(key,lastValue);
        return(String)lastVal;
    }        
    // differences are calculated as in the routine for 32bit ....
    private long findCounter64Diff(BigInteger value, BigInteger bg, MultiplePolledData mpd, String key, String instance)
    {
        BigInteger diff;
        diff=value.subtract(bg);
        
        if(diff.compareTo(new BigInteger("0"))<0){
            String msg = collinfo.getInfoMessage(mpd.getKey());
            if(msg != null)
                collinfo.setInfoMessage(mpd,msg+" , "+key+instance);
            else
                collinfo.setInfoMessage(mpd,"Counter is reset for "+key+instance);
            
            // Adds 2^64 - 1 to the current value, then subtracts the last value; longValue keeps
            // only the low 64 bits.
            BigInteger temp=value.add(getMax());    //+1 is not added
            diff=temp.subtract(bg);
        }
        long longdiff=diff.longValue();
        return longdiff;
    }
}
