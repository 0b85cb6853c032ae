/*
 * Parses comma-separated performance text in which each row starts with an entity label, such as a
 * controller slot, logical drive, volume or array totals, followed by numeric columns. Double
 * quotes are stripped, and each recognized row with at least seven numbers is kept. Results land
 * in two public fields: entityKeys lists the entity ids in row order, and statsEntityProps maps
 * each of the seven stat names to a long array indexed the same way. raidName, if set before
 * parse, becomes the id of a totals row, and main runs parse on a file for manual checks.
 */
package com.adventnet.san.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Logger;

public class SmCliPerfInfo {
  public static Logger out = Logger.getLogger("com.adventnet.san.utils");
  /**
   * Results of the last parse: entityKeys[k] and each long[] in statsEntityProps at index k
   * describe the same row. A repeated parse call replaces entityKeys and overwrites the entries by
   * name.
   */
  public String [] entityKeys=null;
  public Properties statsEntityProps=new Properties();
  public String raidName=null;
  
   /**
    * Names for the first seven numbers of a row, in column order; names containing "IO Count"
    * store the value as is, and the rest store it times 1000.
    */
   public static final String [] STAT_PD_NAMES={"Total IO Count","Read Percentage", "Cache Hit Percentage",
                                                "Current Data Transfer Rate","Maximum Data Transfer Rate",
                                                "Current IO Count","Maximum IO Count"};
   
   /*
    * Parses comma separated performance statistics rows and fills
    * entityKeys and statsEntityProps. Returns true if any stats were found.
    */
   public boolean parse(String infoString)  {
        
        // The index of the matching prefix decides the id: 0 gets a CONTROLLER_ prefix, 3 through
        // 6 are replaced by raidName when it is set, and the others keep the text after the
        // prefix. A match is found anywhere in the line, but the id is cut at the prefix length
        // from the line start, so the prefix must begin the line.
        String[] validRowPrefixes = new String[] {
            "CONTROLLER IN SLOT",
            "Logical Drive",
            "Volume",
            "STORAGE SUBSYSTEM TOTALS",
            "STORAGE ARRAY TOTALS",
            "STORAGESUBSYSTEM TOTALS",
            "STORAGEARRAY TOTALS",
            "Logocal Drive",
        };
       
        String valueDelim=",";
    
        Properties entityArrayProps=new Properties();
        int expectedValuesLen=7;
      
        try {
            out.finest(" getTableResult : STR "+infoString);
            BufferedReader reader=new BufferedReader(new StringReader(infoString));
            String lineString=null;
            ArrayList entityList=new ArrayList();
            ArrayList valueArrList=new ArrayList();
            while( (lineString=reader.readLine())!=null) { 
                out.finest("Processing line : "+lineString);
                // Removing quotes lets the labels match and the fields parse as numbers.
                lineString=lineString.replaceAll("\"","");
                out.finest("Line after removing \" literals :: "+lineString);
                for (int i=0; i < validRowPrefixes.length; i++) {
                    if (lineString.indexOf(validRowPrefixes[i]) != -1) {
                        out.fine("Line  : "+lineString+" : Matches : "+validRowPrefixes[i]);
                        // Example: "CONTROLLER IN SLOT A,100,50,90,1.5,2.0,10,20" has its first
                        // comma after "A", so entName is "CONTROLLER IN SLOT A" and entId becomes
                        // CONTROLLER_A.
                        int entEndIdx=lineString.indexOf(valueDelim);
                        String entId=null;
                        if (entEndIdx != -1 ){
                            String entName=lineString.substring(0,entEndIdx).trim();
                            entId=entName.substring(validRowPrefixes[i].length(),entName.length()).trim();
                            
                            if (i == 0 ) {
                                entId="CONTROLLER_"+entId;
                            }
                            else if (i == 1 || i == 2 ) {
                                // Drive and volume ids are used as they are.
                            }
                            else if (i <= 6 && raidName != null ) { // the four spellings of the totals row
                                entId=raidName;
                            }
                            // The substring keeps the leading comma, so split yields an empty
                            // first field; it fails to parse as a Double, and the v > 0 test keeps
                            // that failure from ending the loop.
                            String valuesString=lineString.substring(entEndIdx);
                            String[] values=valuesString.split(valueDelim);
                            ArrayList dList=new ArrayList();
                            for (int v=0;v<values.length;v++) {
                                try {
                                    Double dbObj=new Double(values[v]);
                                    dList.add(dbObj);
                                }
                                catch(Exception e) {
                                    // A later non-numeric field ends collection only while fewer
                                    // than seven numbers are held; once seven are held, bad fields
                                    // are skipped and further numbers are still gathered, though
                                    // only the first seven are used.
                                    if (v > 0 && dList.size() < expectedValuesLen) {
                                        break;
                                    }
                                }
                            }
                            out.fine("Updating entityArrayProps : entId = "+entId+" dList : "+dList);
                            // Ids and value arrays are added together only here, which keeps the
                            // two lists the same length and in step.
                            if (dList.size() >= expectedValuesLen) {
                        
                                entityList.add(entId);
                                double [] dArr=new double[expectedValuesLen];
                                for (int d=0;d<expectedValuesLen;d++) {
                                    
                                    dArr[d]=((Double)dList.get(d)).doubleValue();
                                   
                                }
                                valueArrList.add(dArr);
                            }
                            else
                                out.warning(" Expected ValueSize : "+expectedValuesLen+" Received Value Size : "+dList.size()+" Ignoring");
                            
                        }
                        else {
                            out.fine(" Entity Matches But delim is not Available : "+valueDelim);
                        }
                        
                    }
                }
            }
            out.fine(" entityArrayProps = "+entityArrayProps);
            
            if (entityList.size() == valueArrList.size() ) {
                entityKeys = new String[entityList.size()];
                for (int i=0;i<entityList.size();i++) {
                    entityKeys[i]=(String)entityList.get(i);
                }
                for (int i=0;i<expectedValuesLen;i++) {
                    
                    String statPdName=STAT_PD_NAMES[i];
                    long[] statArr = new long[entityList.size()];
                    for(int j=0;j<valueArrList.size();j++) {
                        double [] dArr=(double [])valueArrList.get(j);
                        // Example: a Current Data Transfer Rate of 1.5 is stored as 1500, and
                        // 12.3456 as 12345 because the cast truncates; a Total IO Count of 100
                        // stays 100.
                        if (statPdName.indexOf("IO Count") != -1)  {
                            statArr[j]=(long)dArr[i];
                        }
                        else {
                            statArr[j]=(long)(dArr[i]*1000);
                        }
                    }
                    statsEntityProps.put(statPdName,statArr);
                }
            }
            
        } catch(Exception e) {
            out.warning(e.getMessage());
            out.throwing("SmCliPerfInfo", e.getMessage(),e);
            e.printStackTrace();
        }
        // True only when at least one row was accepted; an exception above is logged and
        // swallowed, so this test alone decides the result.
        if (entityKeys != null && entityKeys.length >0 && !statsEntityProps.isEmpty() ) {
            return true;
        }
        
        return false;
   }
   
   public static void main(String args[]) throws Exception {
        // args[0] is the path of a file holding captured output; its lines are rejoined with \r\n
        // before parsing, and the boolean result is printed.
        String parseFileName=args[0];
        StringBuffer buf=new StringBuffer();
        BufferedReader reader=new BufferedReader(new FileReader(parseFileName));
        String s=null;
        while ( (s=reader.readLine()) != null) {
            buf.append(s+"\r\n");
            
        }
        String resp=buf.toString();
        System.out.println(" RESP BUF : "+resp);
        SmCliPerfInfo smCliPerfInfo=new SmCliPerfInfo();
        
        System.out.println(" RESP STATS PROPS : "+smCliPerfInfo.parse(resp));
        
   
   }
}
