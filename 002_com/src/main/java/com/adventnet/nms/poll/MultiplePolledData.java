/*
 * Evaluates threshold checks for a poll that returns many rows, one per instance index, using a
 * single polled-data object. Each checkAgainstThresholds variant records the index as the current
 * instance and may append a CSV row to the log file. When thresholds are on, it loads that index's
 * previous severity and failure count from a static cache, runs ThresholdUtil.checkThreshold, and
 * stores the new pair back. Threshold names per index live in a table that is saved and restored
 * through the "thresholdList" property.
 */
package com.adventnet.nms.poll;

import com.adventnet.nms.severity.SeverityInfo;
import com.adventnet.nms.store.DBInterface;
import com.adventnet.nms.util.CommonUtilCarrier;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class MultiplePolledData extends PolledData implements Serializable,DBInterface

{
  /**
   * Shared by every instance of the class. Keys are the polled-data key, a tab, then the index.
   * Values are "severity\tfailureCount", for example "k\t3" mapped to "5\t2".
   */
  private static Hashtable prevSeverHash=new Hashtable();

/**
 * Maps an index string to a Vector of threshold names for that index.
 */
private Hashtable indxThreshHash=new Hashtable();
 String currentIndex="";

  public void setCurrentIndex( String v)
  {
      currentIndex=v;
  }

  public String getCurrentIndex()
  {
      return currentIndex;
  }

  public void checkAgainstThresholds(BigInteger value, String index)
  {
      // A type code other than 1 means this value cannot be checked as a number. An error is
      // reported and the method returns before the index, the log or the cache are touched.
      if(getNumericType()!=1)
      {
          String str=CommonUtilCarrier.getInstance().GetString("Error in collected data.Number expected,got String:");
          CommonUtilCarrier.getInstance().err(str+"polleddata-"+getKey()+"value:"+value);
        return;
      }
    // The field keeps the last index checked, and setInstance and setExtension expose that index
    // to the threshold code that follows.
    currentIndex=index;
    setInstance(currentIndex);
    setExtension("Of Instance "+currentIndex);
    if(getLogDirectly())
      logData(getLogFile(),currentIndex,String.valueOf(value));
    if(getThreshold())
    {
      int clear=SeverityInfo.getInstance().getClear();
      String prev="";
      String curr="";
      String prevSeverText=null;
      // Severity state is held per index rather than on the object. Without this restore, one
      // row's failure count would carry into the next row's check.
      if( (prevSeverText = (String)prevSeverHash.get(getKey()+"\t"+currentIndex)) != null )
      {
        StringTokenizer st=new StringTokenizer(prevSeverText,"\t");
        prev=st.nextToken();
        curr=st.nextToken();
        setPreviousSeverity(Integer.parseInt(prev));
        setFailureCount(Integer.parseInt(curr));
      }
      else
      {
        // On the first check of an index, it starts from the clear severity with no failures.
        setPreviousSeverity(clear);
        setFailureCount(0);
      }
      try
      {
	  String polName=getPolicyName();

	  polName=((polName==null)?"":polName);
          NmsLogMgr.POLLERR.log("[MultiplePolledData.checkAgainstThresholds] "+"Before dispatching the value to Comparision:"+value+" policy name:"+polName,1);
	  // The returned severity replaces the clear value. If the check throws, the clear severity is
	  // still what gets cached, together with the failure count as it stands.
	  clear=ThresholdUtil.checkThreshold(value,polName,this);
      }
      catch (Exception e)
      {
 	 e.printStackTrace();
	 NmsLogMgr.POLLERR.fail(NmsUtil.GetString("Error checking threshold of ")+getOid()+getName(),e);
      }
      // Writes the state back for the next poll of this index. A result of 4 with one failure is
      // stored as "4\t1".
      prevSeverHash.put (getKey()+"\t"+currentIndex
	  , (""+clear)+"\t"+
          (""+getFailureCount()));
    }
  }

  /**
   * Follows the same flow as the BigInteger variant, for primitive long values.
   */
  void checkAgainstThresholds(long value, String index)
  {
    if(getNumericType()!=1)
    {
        String str=CommonUtilCarrier.getInstance().GetString("Error in collected data.Number expected,got String:");
          CommonUtilCarrier.getInstance().err(str+"polleddata-"+getKey()+"value:"+value);
        return;
    }
    currentIndex=index;
    setInstance(currentIndex);
    setExtension("Of Instance "+currentIndex);
    if(getLogDirectly())
      logData(getLogFile(),currentIndex,String.valueOf(value));
    if(getThreshold())
    {
      int clear=SeverityInfo.getInstance().getClear();
      String prev="";
      String curr="";
      String prevSeverText=null;
      if( (prevSeverText = (String)prevSeverHash.get(getKey()+"\t"+currentIndex)) != null )
      {
        StringTokenizer st=new StringTokenizer(prevSeverText,"\t");
        prev=st.nextToken();
        curr=st.nextToken();
        setPreviousSeverity(Integer.parseInt(prev));
        setFailureCount(Integer.parseInt(curr));
      }
      else
      {
        setPreviousSeverity(clear);
        setFailureCount(0);
      }
      try
      {
	  String polName=getPolicyName();

	  polName=((polName==null)?"":polName);
	  clear=ThresholdUtil.checkThreshold(value,polName,this);
      }
      catch (Exception e)
      {
 	 e.printStackTrace();
	 NmsLogMgr.POLLERR.fail(NmsUtil.GetString("Error checking threshold of ")+getOid()+getName(),e);
      }
      prevSeverHash.put (getKey()+"\t"+currentIndex
	  , (""+clear)+"\t"+
          (""+getFailureCount()));
    }
  }

  /**
   * String values need type code 2. In this variant a threshold failure is logged without printing
   * a stack trace.
   */
  void checkAgainstThresholds(String value, String index)
  {
    if(getNumericType()!=2)
    {
        String str=CommonUtilCarrier.getInstance().GetString("Error in collected data.String expected, got Number:");
          CommonUtilCarrier.getInstance().err(str+"polleddata-"+getKey()+"value:"+value);
        return;
    }
    currentIndex=index;
    setInstance(currentIndex);
    setExtension("Of Instance "+currentIndex);
    if(getLogDirectly())
      logData(getLogFile(),currentIndex,value);
    if(getThreshold())
    {
      int clear=SeverityInfo.getInstance().getClear();
      String prev="";
      String curr="";
      String prevSeverText=null;
      if( (prevSeverText = (String)prevSeverHash.get(getKey()+"\t"+currentIndex)) != null )
      {
        StringTokenizer st=new StringTokenizer(prevSeverText,"\t");
        prev=st.nextToken();
        curr=st.nextToken();
        setPreviousSeverity(Integer.parseInt(prev));
        setFailureCount(Integer.parseInt(curr));
      }
      else
      {
        setPreviousSeverity(clear);
        setFailureCount(0);
      }
      try
      {
	  String polName=getPolicyName();

	  polName=((polName==null)?"":polName);
	  clear=ThresholdUtil.checkThreshold(value,polName,this);
      }
      catch (Exception e)
      {
	 NmsLogMgr.POLLERR.fail(NmsUtil.GetString("Error checking threshold of ")+getOid()+getName(),e);
      }
      prevSeverHash.put (getKey()+"\t"+currentIndex
	  , (""+clear)+"\t"+
          (""+getFailureCount()));
    }
  }

  /**
   * Appends one CSV row with name, agent, OID, time, index and value. A null file name means
   * logging is skipped.
   */
  void logData(String file,String instance,String value)
  {
    if(file==null)return;
    StringBuffer csv=new StringBuffer();
    File tableFile=new File(file);
    if(tableFile.exists()==true)
    {
      // An existing file that cannot be written is reported, and no row is added.
      if(tableFile.canWrite()==false)
      {
        System.err.println(CommonUtilCarrier.getInstance().GetString(NmsUtil.GetString("Cannot open file for writing :"))+file);
        return;
      }
    }
    else
    {
      // The header is added only when the file does not exist yet, so each file gets it once.
      csv.append("Name,Agent_Hostname,ObjectID,Date,Index,Value"+"\n");
    }
    try
    {
      csv.append(getName()+","+getAgent()+","+getOid()+","+new Date()+","+instance+","+value+"\n");
      // Mode "rw" creates the file if it is missing, and the seek to the current length makes each
      // write an append.
      RandomAccessFile raf=new RandomAccessFile(tableFile,"rw");
      try
      {
        long fileLen=raf.length();
        raf.seek(fileLen);
        raf.write(csv.toString().getBytes());
      }
      finally
      {
        raf.close();
      }
    }
    catch(IOException ex)
    {
      System.err.println(CommonUtilCarrier.getInstance().GetString(NmsUtil.GetString("Error writing to:"))+file+":"+ex);
    }
  }
 

  public void setProperties(Properties p)
  {
    String thrList = p.getProperty("thresholdList");

    if(thrList!=null)
    {
        // Any thresholdList present resets the table. If the list has no "=", the table stays
        // empty and the property is passed on to the superclass.
        indxThreshHash.clear();

       if(thrList.indexOf("=")>-1)
       {
        indxThreshHash = PollUtil.convertCSVToHash(thrList);
        // The property is removed so the superclass does not also process the per-index list.
        p.remove("thresholdList");
       }
    }
      super.setProperties(p);
        setIsMultiplePolledData(true);    
  }

  
  public Properties getProperties()
  {
    Properties p = new Properties();
     setIsMultiplePolledData(true);
    p = super.getProperties();
    // The per-index list is written back only when it is non-empty. This pairs with setProperties
    // during cloning.
    if(indxThreshHash.size()>0)
    {
     String thrListStr = PollUtil.convertHashToCSV(indxThreshHash);

     p.put("thresholdList",thrListStr);
    }

    return p;
  }
	
	//Function to associate a vector of threshold names related with the index value
  public void setThresholdNames(String index, Vector nameList)
  {
      if(nameList == null)
      {
          return;
      }
    indxThreshHash.put(index, nameList);
  }
	
	//Funtion to set multiple Threshold names at a time with index value
  public void setMulThresholdNames(Hashtable thNames)
  {
  	if(thNames == null)
        {
          return;
       }
    // The caller's table itself becomes the map, so later setThresholdNames calls also change that
    // table.
    indxThreshHash = thNames;
  }
	
	//Funtion to retrieve the threshold name list based on index
  public Vector getThresholdNames(String index)
  {
    // Once any per-index names exist, an unknown index returns null. The superclass list is used
    // only when the map is empty.
    if(indxThreshHash.size()>0)
    {
        Object obj = indxThreshHash.get(index);

        if(obj != null)
        {
          return (Vector) obj;
        }
        return null;
    }
    return super.getThresholdNames();
  }
	
	//Function to return multiple threshold Name with index
  public Hashtable getMulThresholdNames()
  {
    return indxThreshHash;
  }

  public Object clone()
  {
    // Copies the id, and copies properties through the getProperties/setProperties round trip,
    // which carries the per-index threshold names. The current index and the cached severities are
    // not copied.
    MultiplePolledData pdata = new MultiplePolledData();
    pdata.setId(getId());
    pdata.setProperties(getProperties());
    return pdata;
  }

    void clearPrevSeverityCache()
    {
     // The tab in the prefix keeps key "ab" from matching entries such as "abc\t1".
     String keysPrefix=getKey()+"\t";
     if(prevSeverHash!=null)
     {
      for(Enumeration e=prevSeverHash.keys();e.hasMoreElements();)
      {
        String element=(String)e.nextElement();
        // Every cache key that begins with this key's text followed by a tab is removed.
        if(element.startsWith(keysPrefix))
        {
          prevSeverHash.remove(element);
        }
      }
     }
    }

}
