/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model, with CIMClient speaking CIM-XML (DMTF DSP0200/DSP0201) over HTTP. */
package javax.wbem.cim;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** A CIM datetime "yyyymmddHHMMSS.mmmmmmsUUU" (s: + or -, UUU: minutes from UTC). */
public class CIMDateTime {
    private final String text;
    private final Calendar calendar;

    public CIMDateTime(String text) {
        String t = text.trim();
        if (t.length() != 25 || t.charAt(14) != '.' || (t.charAt(21) != '+' && t.charAt(21) != '-')) {
            throw new IllegalArgumentException("not a CIM datetime: " + text);
        }
        this.text = t;
        int offset = Integer.parseInt(t.substring(22)) * (t.charAt(21) == '-' ? -1 : 1);
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(num(t, 0, 4), num(t, 4, 6) - 1, num(t, 6, 8), num(t, 8, 10), num(t, 10, 12), num(t, 12, 14));
        c.set(Calendar.MILLISECOND, num(t, 15, 21) / 1000);
        c.add(Calendar.MINUTE, -offset);
        this.calendar = c;
    }

    private static int num(String t, int from, int to) {
        return Integer.parseInt(t.substring(from, to));
    }

    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }

    public String toString() {
        return text;
    }
}
