/*
 * Sorts the lines read from a BufferedReader into summary, table, detail and unparsed buffers. A
 * line containing SUMMARY, DETAILS or every configured table key opens a section, and each later
 * line goes to that section until the next such line. Lines before the first marker go to
 * unparsed. Callers set optional table keys and the reader, call parse, then read the public
 * buffers.
 */
package com.adventnet.san.utils;

import java.io.BufferedReader;
import java.util.logging.Logger;

public class SmCliSubParser {
    public static Logger out = Logger.getLogger("com.adventnet.san.utils");
        
        public StringBuffer summaryInformation=new StringBuffer();
        public StringBuffer tableInformation=new StringBuffer();
        public StringBuffer detailInformation=new StringBuffer();
        public StringBuffer unparsedInformation=new StringBuffer();
        String [] primarySearchPattern=new String[] {
            "SUMMARY",
            "DETAILS",
        };
        
        String [] tableKeys=null;
        
        BufferedReader reader=null;
        /**
         * Current section code read by appendToRightString: 0 unparsed, 1 summary, 2 table, 3
         * detail; it carries over from line to line.
         */
        int stringType=0;
        int error = -1;
        
        public SmCliSubParser(){
        
        }
        
        /**
         * The checks run in a fixed order, so a line containing both SUMMARY and all table keys
         * counts as summary, and a table header that also contains DETAILS counts as table.
         */
        public boolean setType(String searchString)  {
            boolean typeSet=false;
            String typeString=searchString;
                if(typeString.indexOf(primarySearchPattern[0]) != -1) {// Primary Pattern 
                    stringType=1;
                    typeSet=true;
                }
                else if ( isTableHeader(typeString,tableKeys) ) {
                    stringType=2;
                    typeSet=true;
                }
                else if (typeString.indexOf(primarySearchPattern[1]) != -1) { // Primary Pattern 
                    stringType=3;
                    typeSet=true;
                }
                else {
                    stringType =0;
                }   
            return typeSet;
        }
        
        // A line is a table header when it contains every table key.
        public boolean isTableHeader(String typeString, String [] keys) {
            // With null or empty keys no line is a header, so without setTableKeys only summary
            // and detail sections occur. Example: keys {"Name","Status"} match "Name Status
            // Capacity" but not "Name only", because the loop stops at the first missing key and
            // leaves tIdx short of keys.length.
            if (keys != null && keys.length > 0 ) {
                int tIdx=0;
                for (tIdx=0;tIdx < keys.length; tIdx++) {
                    if(typeString.indexOf(keys[tIdx]) != -1) {
                    }
                    else {
                        break;
                    }
                }
                if (tIdx == keys.length) {
                    return true;
                }
            }
            return false;
        }
        
        public void setTableKeys(String [] tKeys) {
            if (tKeys != null) {
                // Copies the array so later changes to the caller's array do not alter matching;
                // null leaves the previous keys in place.
                tableKeys=new String[tKeys.length];
                for (int i=0;i<tKeys.length;i++) {
                    tableKeys[i]=tKeys[i];
                }
            }
        }
        public void setReader(BufferedReader reader) {
            this.reader=reader;
        }
        
        public void parse() throws Exception {
            // parse needs setReader first and reads the reader to its end, so a second call finds
            // it exhausted and the buffers only keep what was already appended.
            if (reader == null) {
                throw new Exception();
            }
            String s=null;
            boolean marked =false;
            while ( (s=reader.readLine()) != null ) {
                boolean primarySearchPatternMatches=false;
                if ( isTableHeader(s,tableKeys)) {
                    primarySearchPatternMatches=true;
                }
                else {
                
                    for (int p = 0 ;p < primarySearchPattern.length; p++) {
                        if ( s.indexOf(primarySearchPattern[p]) != -1) {
                            primarySearchPatternMatches=true;
                        }
                    }
                }
                
                if (primarySearchPatternMatches) {
                    if (setType(s)) {
                        marked =true;
                        appendToRightString(s);
                    }
                    else {
                        appendToRightString(s);
                    
                    }
                }
                else if (marked) {
                    appendToRightString(s);
                }
                else {
                    unparsedInformation.append(s+"\r\n");
                }
            }
        }
        private void appendToRightString(String s) {
            // Each line is stored with \r\n appended, so every buffer holds one source line per
            // row.
            switch (stringType) {
                case 1:
                    summaryInformation.append(s+"\r\n");
                    return;
                case 2:
                    tableInformation.append(s+"\r\n");
                    return;
                case 3:
                    detailInformation.append(s+"\r\n");
                    return;
                default:
                    unparsedInformation.append(s+"\r\n");
                    return;
            }
        }
        /**
         * Logs all four buffers at FINE, so nothing appears unless that level is enabled for this
         * logger.
         */
        public void debug() throws Exception {
            out.fine("PARSE OK");
            out.fine("Summary Information :"+summaryInformation.toString());
            out.fine("Table Information :"+tableInformation.toString());
            out.fine("Detail Information : "+detailInformation.toString());
            out.fine("Unparsed Info :"+unparsedInformation.toString());
            
        }
   }
