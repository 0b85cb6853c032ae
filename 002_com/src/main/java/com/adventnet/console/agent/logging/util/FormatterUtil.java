package com.adventnet.console.agent.logging.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class FormatterUtil
{
    /**
     * Returns the throwable as a string.
     *
     * @param th Throwable to form the string from
     * @return String Throwable as a string
     */
    public static String getThrowableAsString(Throwable th)
    {
        // Returns null if printing the trace fails.
        try
        {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            th.printStackTrace(pw);
            pw.close();
            return sw.toString();
        }
        catch (Exception ex)
        {
            return (null);
        }
    }

    /**
     * Returns the operation id.
     *
     * @return String Operation id (always "1").
     */
    public static String getOperationID()
    {
       return "1";
    }

    /**
     * Returns the formatted date
     *
     * @return String Formatted date (MM-dd-yyyy)
     */
    public static String getFormattedDate()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
        String date = sdf.format(new Date());
        return date;
    }

    /**
     * Returns the formatted system time.
     *
     * @return String Formatted time
     */
    public static String getFormattedTime()
    {
        // Builds HH:mm:ss:SSS from the current local time, with a colon rather than a dot before
        // the milliseconds. For example, 9:05:03 and 7 ms gives "09:05:03:007".
        StringBuffer sb = new StringBuffer();
        Calendar cal = Calendar.getInstance();
        sb.append(prependZero(cal.get(Calendar.HOUR_OF_DAY)));
        sb.append(":");
        sb.append(prependZero(cal.get(Calendar.MINUTE)));
        sb.append(":");
        sb.append(prependZero(cal.get(Calendar.SECOND)));
        sb.append(":");
        sb.append(prependZeroZero(cal.get(Calendar.MILLISECOND)));
        return sb.toString();
    }

    /**
     * Prepends zero for the given value if it is single digit.
     *
     * @param value Value to prepend zero if it is single digit.
     * @return String Value with prepended zero if it is single digit, else value will be returned as string.
     */
    public static String prependZero(int value)
    {
        String returnString = String.valueOf(value);
        // Only values below 10 are padded: 7 gives "07", 12 gives "12".
        if (value < 10)
        {
            returnString = "0" + returnString;
        }
        return returnString;
    }

    /**
     * Prepends zero for the given value if it is single/two digit.
     *
     * @param value Value to prepend zero if it is single digit.
     * @return String Value with prepended zero if it is single/two digit, else value will be returned as string.
     */
    public static String prependZeroZero(int value)
    {
        String returnString = String.valueOf(value);
        // Pads to three digits for 0 to 999: 7 gives "007", 45 gives "045", 123 stays "123".
        if (value < 10)
        {
            returnString = "00" + returnString;
        }
        else if(value < 100)
        {
        	returnString = "0" + returnString;
        }
        return returnString;
    }

    /**
     * Replaces the given oldChar with new Char in the supplied string.
     *
     * @param text String to replace oldChar with newChar
     * @param oldChar Character to be replaced
     * @param newChar Character to be replaced with
     *
     * @return String text replaced with oldChar with newChar
     */
    public static String checkAndReplace(String text, char oldChar, char newChar)
    {
        // text must not be null.
        if (text.indexOf(oldChar) >= 0)
        {
            text = text.replace(oldChar, newChar);
        }
        return text;
    }

    /**
     * Returns the string with substituted parameters.
     *
     * @param logStr String to substitute parameters
     * @param params Parameters array to substitute with
     *
     * @return Parameters-replaced log message string.
     */
    public static String formatLogMsg(String logStr, Object[] params)
    {
        StringBuffer logMsg = new StringBuffer();
        // Rewrites the caller's array in place, turning each element into "{i:value}". So "User
        // {0}" with "bob" yields "User {0:bob}", the shape decodeLogMsg reads back. MessageFormat
        // rules apply to logStr, so single quotes there quote text.
        for(int i = 0; i < params.length; i++)
        {
            params[i] = (new StringBuffer()).append("{").append(i + ":").append(params[i]).append("}").toString();
        }
        return MessageFormat.format(logStr, params);
    }

    /**
     * Decodes encoded log message and returns parameters used if any.
     *
     * @param nativeStr {@link #formatLogMsg(String, Object[])} encoded log message string
     *
     * @return Array of two objects. First one is actual message & second one is parameters array
     */
    public static Object[] decodeLogMsg(String nativeStr)
    {
        // Splits on whitespace, so runs of spaces collapse to one and the rebuilt message ends
        // with a trailing space.
        StringTokenizer tokenizer = new StringTokenizer(nativeStr);
        StringBuffer origMsg = new StringBuffer();
        Object result[] = new Object[2];
        TreeMap params = new TreeMap();
        int i = 0;
        do
        {
            if (!tokenizer.hasMoreTokens())
            {
                break;
            }
            String token = tokenizer.nextToken();
            if (!token.startsWith("{") || token.indexOf(":") < 0)
            {
                origMsg.append(token + " ");
                continue;
            }
            // A parameter runs up to the first word holding '}'. Any text after that '}', such as
            // the period in "{0:x}.", is kept in the message.
            while (token.indexOf("}") < 0)
            {
                token = token + " " + tokenizer.nextToken();
            }
            // The index is the text before the first ':'. The value runs from that colon to the
            // first '}', so a value holding '}' is cut. E.g. "{1:192.168 .4.7}" gives key 1 and
            // value "192.168 .4.7", and the message keeps "{1}".
            i = Integer.parseInt(token.substring(1, token.indexOf(":")));
            params.put(new Integer(i), token.substring(token.indexOf(":") + 1, token.indexOf("}")));
            StringTokenizer colonTokenizer = new StringTokenizer(token, ":");
            token = colonTokenizer.nextToken() + token.substring(token.indexOf("}"));
            origMsg.append(token + " ");
        } while (true);
        // TreeMap orders parameters by index; a repeated index keeps the last value.
        Object paramsArray[] = new Object[params.size()];
        Iterator itr = params.keySet().iterator();
        for (int idx = 0; idx < params.size(); idx++)
        {
            paramsArray[idx] = params.get(itr.next());
        }
        result[0] = origMsg.toString();
        result[1] = paramsArray;
        return result;
    }

    /**
     * Returns the parameters used in the nativeStr if any.
     *
     * @param nativeStr {@link #formatLogMsg(String, Object[])} encoded log message string
     *
     * @return Parameters array
     */
    public static Object[] getParamsFromMsg(String nativeStr)
    {
        Object decodedMsg[] = decodeLogMsg(nativeStr);
        Object[] params = (Object[]) decodedMsg[1];
        return params;
    }

    /**
     * Returns the original message of nativeStr.
     *
     * @param nativeStr {@link #formatLogMsg(String, Object[])} encoded log message string
     *
     * @return Original message string
     */
    public static String getOriginalMsg(String nativeStr)
    {
        Object decodedMsg[] = decodeLogMsg(nativeStr);
        String origMsg = (String) decodedMsg[0];
        return origMsg;
    }

    /**
     * Main method for testing.
     *
     * @param args Command line arguments
     */
    public static void main(String[] args)
    {
        long millis = System.currentTimeMillis();
        // Sample values with spaces and punctuation exercise the round trip through decodeLogMsg.
        String formatted = formatLogMsg("User {0} logged in from {1} with identity {2} at {3} for {4}", (new Object[]
                {
                    "t  est u ser", "192.168 .4.7", "504 5", "12:58 PM", "`~!@#$%^&*()_+=-:;'/?<>.,[]|"
                }));
        System.out.println(formatted + " Time taken : " + (System.currentTimeMillis() - millis));
        millis = System.currentTimeMillis();
        System.out.println(getOriginalMsg(formatted) + " Time taken : " + (System.currentTimeMillis() - millis));
        millis = System.currentTimeMillis();
        Object parsed[] = getParamsFromMsg(formatted);
        for (int i = 0; i < parsed.length; i++)
        {
            System.out.println(parsed[i].toString());
        }

    }
}
