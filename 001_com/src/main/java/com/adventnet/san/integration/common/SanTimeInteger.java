/*
 * Wraps a percentage and renders it as an HTML bar of a green filled cell and a white remainder
 * cell, followed by the number and a percent sign. The status string chooses whether the bar shows
 * the value or its complement, and ordering compares the number alone, ignoring status.
 */
package com.adventnet.san.integration.common;

import java.io.Serializable;

public class SanTimeInteger implements Comparable,Serializable{
    private Integer value = null;
    private String up_down_status = "Uptime";

    public SanTimeInteger(int val) {
        value = new Integer(val);
    }

    public SanTimeInteger(int val, String status) {
        this.value = new Integer(val);
        this.up_down_status = status;
    }

   
    public Integer getInteger() {
        return value;
    }

    public int compareTo(Object o) {
        return this.value.compareTo(((SanTimeInteger)o).getInteger());
    }

    public String toString() {
        int val = this.value;
         // The remainder is computed only below 100, so a value of 100 or more gives no white
         // cell; for example, 70 gives 30.
         int rem_val = 0;
         if(val < 100) {
              rem_val = 100-val;
         }
         // for downtime the filled and remaining parts are swapped
         if(this.up_down_status.equalsIgnoreCase("Downtime")) {
              // Swaps the two values without a temporary: 70 and 30 become 100 and 70, then 30 and
              // 70.
              val = val + rem_val;
              rem_val = val -rem_val;
              val = val -rem_val;
         }
         // A zero fill gets one full-width white cell instead of a zero-width green one.
         if(val == 0){
             String pg = "<table cellspacing=\"0\" cellpadding=\"0\"><tr><td><table cellspacing=\"0\" cellpadding=\"0\" class=\"pg_border\" width=\"100\"><tr>";

              pg = pg + "<td width=\"100\" class=\"pg_white\" height=\"10\"></td>";
              pg =  pg +"</tr></table></td><td>"+val+" %"+ "</td></table>";

              return pg;
         }
        
        String pg = "<table cellspacing=\"0\" cellpadding=\"0\"><tr><td><table cellspacing=\"0\" cellpadding=\"0\" class=\"pg_border\"  width=\"100\"><tr>";
              pg = pg +"<td width=\"" + val + "\" height=\"10\" class=\"pg_green\">" + "</td>";
             if(rem_val != 0) {
                   pg = pg +"<td   class=\"pg_white\" width=\"" + rem_val + "\"></td>";
             }
             pg = pg+"</tr></table></td><td>"+val+" %"+ "</td></table>";

            return pg;
            }
}
