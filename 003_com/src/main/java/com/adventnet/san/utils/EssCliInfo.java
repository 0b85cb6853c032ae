/*
 * Runs a command-line listing of storage servers and turns its column-aligned text output into a
 * small table object. From the first row it fills the fields of a raid-information record.
 * getTableResult finds the header line, splits the header and each row on spaces, tabs and pipes,
 * and keeps only rows whose field count matches the header. parseRaidInfo reads the first row of
 * that table by column name. Callers set arrayInfoString before calling parseAllEntityInformation,
 * which fills clariionRaidInfo.
 */
package com.adventnet.san.utils;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EssCliInfo {

    /**
     * This logger is static, so the level changes made in main apply to every instance.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san.utils");
    /**
     * Raw command output. parseRaidInfo does nothing while this is null.
     */
    public String arrayInfoString = null;


    /**
     * A stand-alone test run: it raises logging to FINEST, fetches the server listing once and
     * prints the parsed table, then parses the same text again through parseAllEntityInformation.
     */
    public static void main(String[] args) {
        try{
            out.setLevel(Level.FINEST);
            Handler[] h = out.getHandlers();
            // getHandlers returns an empty array rather than null when no handler is attached, so
            // the else branch prints 0.
            if(h!=null && h.length>0 ){
                h[0].setLevel(Level.FINEST);
                System.out.println("GET LOG ALL="+out.getLevel());
            }
            else{
                System.out.println("Handlers ="+h.length);                
            }

            NavicliParser parser = new NavicliParser();

            EssCliInfo essCliInfo = new EssCliInfo();
            essCliInfo.arrayInfoString = NavicliUtil.getLocalInfo("esscli -s 192.168.113.57 -u userName -p passWord list server", 5000); //userName and password should not be null, this is only for testing. 
            String keyCols[] = {"Server"};
            EssTable essTable = essCliInfo.getTableResult(essCliInfo.arrayInfoString, keyCols);
            out.fine("RES TABLE = "+essTable);
            
            // This parses arrayInfoString a second time to fill clariionRaidInfo; the table
            // printed above is not reused.
            essCliInfo.parseAllEntityInformation();
        }catch(Exception e){
            out.warning("esscli getAllResponses FAILED !!"+e.getMessage());
            out.throwing("ESSCLI GETALL PARSER FAILED !!", e.getMessage(), e);
        }
    }


    /**
     * Finds ESS RAIDS information.
     * Stores it in clariionRaidInfo
     */
    public void parseAllEntityInformation(){
        out.fine("parseAllEntityInformation");
        if(arrayInfoString!=null){
            parseRaidInfo();
        }
    }
    
    /**
     * Holds the values taken from the first table row. The string fields hold "NotAvailable" when
     * their column is missing.
     */
    public class ClariionRaidInfo{
        public String name=null;
        public String essServerId=null;
        public String serialNo=null;
        public String type=null;
        public String model=null;
        public String mfgCode=null;
        public String wwn=null;
        public String fwVer=null;
        public String cacheMemory=null;
        public String nonVolatileStorage=null;
        public String noOfRacks=null;
        /**
         * No capacity value is read from the output, so this stays 0.0.
         */
        public double raidCapacity=0.0;
    }
    
    /**
     * Stays null until parseRaidInfo finds a table that has at least one row.
     */
    public ClariionRaidInfo clariionRaidInfo = null;
    
    /**
     * Only row 0 is used, so when the output lists several servers, only the first one is
     * recorded.
     */
    public void parseRaidInfo(){
        if(arrayInfoString!=null){
            try{
                
                // The header line is the first line that contains "Server" anywhere.
                EssTable essTable = getTableResult(arrayInfoString, new String[]{"Server"});
                out.fine("RES TABLE = "+essTable);
                
                // A header with no data rows gives a table whose rowValues is null; isValid is
                // then false and clariionRaidInfo keeps its earlier value.
                if(essTable.isValid()){
                    
                    clariionRaidInfo = new ClariionRaidInfo();
                    
                    String essId = essTable.getValueAt(0, "Server");
                    
                    clariionRaidInfo.name = essId;
                    clariionRaidInfo.essServerId = essId;
                    
                    // The server id is split at its first dot: "2105.12345" gives serialNo "2105"
                    // and type "12345", while "2105." gives type "NotAvailable".
                    int typePos = essId.indexOf(".");
                    if(typePos!=-1){
                        clariionRaidInfo.serialNo = essId.substring(0, typePos);
                        if((typePos+1)<essId.length()){
                            clariionRaidInfo.type = essId.substring(typePos+1);
                        }
                        else{
                            clariionRaidInfo.type = "NotAvailable";
                        }
                    }
                    else{
                        // Without a dot, the whole id serves as both serial number and type.
                        clariionRaidInfo.serialNo = essId;
                        clariionRaidInfo.type = essId;
                    }
                    // Column lookups match by substring, so "Cache" also matches a header such as
                    // "CacheSize". A missing column yields "NotAvailable" rather than null.
                    clariionRaidInfo.model = essTable.getValueAt(0, "Model");
                    clariionRaidInfo.mfgCode = essTable.getValueAt(0, "Mfg");
                    clariionRaidInfo.wwn = essTable.getValueAt(0, "WWN");
                    clariionRaidInfo.fwVer = essTable.getValueAt(0, "CodeEc");
                    clariionRaidInfo.cacheMemory =  essTable.getValueAt(0, "Cache");
                    clariionRaidInfo.nonVolatileStorage = essTable.getValueAt(0, "NVS");
                    clariionRaidInfo.noOfRacks = essTable.getValueAt(0, "Racks");
                    clariionRaidInfo.raidCapacity = 0.0;
                    out.finest("Updated all ESS RAID values : "+essId);
                }
            }
            catch (Exception e){
                out.warning(e.getMessage());
                out.throwing("EssCliInfo", e.getMessage(), e);
            }
        }        
    }
    /**
     * Parses a table output separated by spaces, tabs or pipes.
     * The column line is the first line containing all the key columns.
     * @param infoString
     * @param keyCols
     * @return
     * @throws Exception
     */
    public EssTable getTableResult(String infoString, String keyCols[]) throws Exception{
        
        // Stays null when the input or key list is null or empty, or when no line contains every
        // key column; callers must expect a null result.
        EssTable essTable = null;
        
        out.finest(" getTableResult : STR "+infoString);
        
        if(infoString!=null && keyCols!=null && keyCols.length>0){
        
            BufferedReader reader = new BufferedReader(new StringReader(infoString));
            String lineString=null;
        
            ArrayList rowList = new ArrayList();
        
            while((lineString=reader.readLine())!=null){
            
                String columns[]=null;
                String values[]=null;
                out.finest("Processing line : "+lineString);
                
                // A null table means the header has not yet been seen, so lines before it, such as
                // titles, are skipped.
                if(essTable==null){ // Column flag is yet to be set                    
                    int keyColIdx=0;
                    // The loop stops at the first key that is missing, so keyColIdx equals
                    // keyCols.length only when every key appears in the line.
                    for(keyColIdx=0; keyColIdx<keyCols.length; keyColIdx++){
                        if(lineString.indexOf(keyCols[keyColIdx])==-1){
                            break;
                        }
                    }
                    if(keyColIdx==keyCols.length){ // All the Keys found
                        out.finest("Column Line : "+lineString);
                        // The pattern splits on runs of spaces, pipes and tabs, so "Server |
                        // Model" gives ["Server", "Model"]. A line that starts with a delimiter
                        // yields an empty first entry, so header and rows must be laid out alike
                        // for their counts to match.
                        columns =  lineString.split("[ |\t]+");
                        for (int c = 0; c < columns.length; c++) {
                            columns[c]=columns[c].trim();
                        }
                        essTable = new EssTable();
                        essTable.columns= columns;
                    }
                    // Else - not the Table lines keep skipping it as that line is before the table i.e. Heading line
                }
                else{ //Columns exists; Else Table could not have been formed
                    // matches tests the whole line, so a ruler such as "------ ----" is skipped.
                    // An empty line does not match, because the pattern needs at least one
                    // character; it is handled as a row instead.
                    if(lineString.matches("[-| |\t]+")){ // Line contains only the delimiter characters
                        out.finest("Delimiter Line : "+lineString);
                    }
                    else{ // Row line
                        out.finest("Row Line : "+lineString);
                        values = lineString.split("[ |\t]+");
                        // A value that contains a space, such as "8 GB", splits into two fields,
                        // so its row no longer matches the header count and is dropped. An empty
                        // line splits to one empty field and is dropped unless the table has a
                        // single column.
                        if(values.length!=essTable.columns.length){
                            out.warning("Invalid Row Line : "+lineString);
                            continue;
                        }
                        else{
                            for (int c = 0; c < values.length; c++) {
                                values[c]=values[c].trim();
                            }
                            rowList.add(values);
                        }
                    }
                }
            }//Parsing next line
        
            if(essTable!=null && essTable.columns!=null && rowList.size()>0){
                // The inner arrays allocated here are replaced by the row arrays stored during
                // parsing.
                essTable.rowValues= new String[rowList.size()][essTable.columns.length];
                for(int r=0; r<rowList.size(); r++){
                    essTable.rowValues[r]=(String[])rowList.get(r);
                }
            }
            else{
                out.warning("Invalid /NO  data available : "+infoString);
            }            
        }
        
        // When no rows were kept, the table is returned with columns set and rowValues null.
        return essTable;
    }

    
    /**
     * Parsed rows and column headers. Every stored row has exactly columns.length entries.
     */
    public class EssTable{
        public String[] columns=null;
        public String[][] rowValues=null;
        
        /**
         * Checks if this table has some data which can be analyzed
         * @return
         */
        public boolean isValid(){
            // A table is usable only when it has at least one header and at least one row.
            if(columns==null || columns.length<=0 || rowValues==null || rowValues.length<=0){
                return false;
            }
            return true;
        }
        
        /**
         * Returns the column index for the column name
         * If column name contains the specified name
         * @param colName Column name to search for from column headers. Case sensitive. Like Name, Serial No.
         * @return Index of the first column of the name containing the input column name; -1 if not found 
         */
        public int getColIndexForName(String colName){
            // Headers are searched from left to right, so the first header containing colName
            // wins; with headers "ServerId" and "Server", looking up "Server" returns index 0.
            for(int i=0; i<columns.length; i++){
                if(columns[i].indexOf(colName)!=-1){
                    return i;
                }
            }
            return -1;
        }
        
        /**
         * Returns the value of the table for specified row and column name
         * @param rowIndex
         * @param colName
         * @return
         */
        public String getValueAt(int rowIndex, String colName){
            int colIndex = getColIndexForName(colName);
            if(colIndex>=0){
                // rowIndex is not checked, so it must be less than rowValues.length and rowValues
                // must not be null; parseRaidInfo meets this by checking isValid first.
                return rowValues[rowIndex][colIndex];
            }
            // Returned in place of null, so callers can store the result without a null check.
            return "NotAvailable";
        }

        /**
         * Builds a printable dump with one line for the columns and one line per row, each ended
         * by CRLF.
         */
        public String toString(){
            String str = "Columns : ";
            if(columns!=null){
                for(int c=0; c<columns.length; c++){
                    str = str+" "+columns[c];
                }
                str = str+"\r\n";
            }
            else{
                // This assignment replaces the "Columns : " prefix instead of appending to it.
                str = " NULL "+"\r\n";
            }
            if(rowValues!=null){
                for(int r=0; r<rowValues.length; r++){
                    str = str+"Row "+r+" : ";
                    
                    for(int c=0; c<rowValues[r].length; c++){
                        str = str+" "+rowValues[r][c];
                    }
                    str = str+"\r\n";
                }
                str = str+"\r\n";
            }
            else{
                str = str+"ROWS NULL"+"\r\n";
            }
            
            return str;
        }
    }
}
