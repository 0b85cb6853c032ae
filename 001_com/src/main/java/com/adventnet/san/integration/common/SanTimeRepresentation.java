/*
 * Wraps a duration in milliseconds so that it sorts by its numeric value but displays as text such
 * as 2 Days 3 Hrs 5 Mins. A preset string, when one is given, replaces the computed text.
 */
package com.adventnet.san.integration.common;

import java.io.Serializable;

public class SanTimeRepresentation implements Comparable,Serializable{
private Long value = null;
private String timeRepresentation = null;
public SanTimeRepresentation(long val) {
value = new Long(val);
}

/** Creates a new instance with a preset textual representation */
public SanTimeRepresentation(long val, String timeRepresentation) {
value = new Long(val);
this.timeRepresentation = timeRepresentation;
}




public Long getLong() {
return this.value;
}

public int compareTo(Object o) {
return this.value.compareTo(((SanTimeRepresentation)o).getLong());
}

public String toString() {
if(timeRepresentation == null) return getTimeRepresentationString(value.longValue());
return timeRepresentation;
}

public static String getTimeRepresentationString(long val) {
return getTimeRepresentationString(val, false);
}

public static String getTimeRepresentationString(long val, boolean showSecs) {
// For 90061000 ms this gives 1 day; the 3661000 left gives 1 hour, 61000 gives 1 minute and 1000
// gives 1 second, printed as 1 Day 1 Hr 1 Min.
long days = val / (1000 * 60 * 60 * 24);
val = val % (1000 * 60 * 60 * 24);

long hrs = val / (1000 * 60 * 60);
val = val % (1000 * 60 * 60);

long mins = val / (1000 * 60);
val = val % (1000 * 60);

long secs = val / (1000);

String toAppend_days = "Days";
String toAppend_hrs = "Hrs";
String toAppend_mins = "Mins";
String toAppend_secs = "Secs";
if(days == 1){
toAppend_days="Day";
}
if(hrs == 1){
toAppend_hrs="Hr";
}
if(mins == 1){
toAppend_mins="Min";
}
if(secs == 1){
toAppend_secs="Sec";
}
String secsAppend = "";
if(showSecs)secsAppend = " "+secs+" "+toAppend_secs;
// Only leading zero units are dropped, so 7200000 ms prints as 2 Hrs 0 Mins.
if(days != 0){
return days + " "+toAppend_days+" "+hrs + " "+toAppend_hrs+" "+ mins + " "+toAppend_mins+secsAppend;
}
if(hrs != 0){
return hrs + " "+toAppend_hrs+" "+ mins + " "+toAppend_mins+secsAppend;
}
if(mins != 0){
return mins + " "+toAppend_mins+secsAppend;
}
if(showSecs){
if(secs != 0){
// The seconds text keeps its leading space here, for example " 45 Secs".
return secsAppend;
}else{
return "0 Secs";
}
}
return "0 Mins";
}
}
