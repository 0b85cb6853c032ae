package com.adventnet.console.agent.logging;

import com.adventnet.console.agent.logging.util.FormatterUtil;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;

/**
 * Class to format the log messages. Provide support to write to the log file in the following format:
 * <pre>
 * []|[]|[]|[]-[]|[]|: []
 * </pre>
 * <pre>
 * Sample format: %T|%D|%L|%S-%mth|%Th|: %M
 * </pre>
 * Each view is separated by pipe character.
 * 
 */
public class DefaultFormatter extends Formatter
{
    /**
     * Each token is replaced once, at its first occurrence. A token whose value is unavailable
     * stays in the output as literal text.
     */
    private String pattern = "[%T]|[%D]|[%L]|[%S]-[%mth]|[%Th]|: %M|";

    public void DefaultFormatter()
    {
    }

    /**
     * Sets the pattern
     * 
     * @param pattern Pattern to follow to display the log messages
     */
    public void setPattern(String pattern)
    {
        this.pattern = pattern;
    }

    /**
     * Pattern to follow to display the log messages
     * 
     * @return Pattern 
     */
    public String getPattern()
    {
        return pattern;
    }

    /**
     * Formats the given loggable message.
     * 
     * @param rec Log record to be formatted
     * @return String formatted version of the given record
     */
    @Override
    public String format(LogRecord rec)
    {
        String result = null;
        try
		{
			// Token checks read the untouched pattern, while replacements act on result, which by
			// then can already hold substituted text.
			String temp_pattern = getPattern();
			result = new String(getPattern());
			String temp = null;
			if (temp_pattern.indexOf("%T") >= 0)
			{
				// "%T" is also found inside "%Th" and is handled first, so a pattern with "%Th"
				// but no plain "%T" loses that token to the time.
				temp = FormatterUtil.getFormattedTime();
				if (temp != null)
				{
					result = result.replaceFirst("%T", temp);
				}
			}
			if (temp_pattern.indexOf("%long") >= 0)
			{
				result = result.replaceFirst("%long", String.valueOf(System.currentTimeMillis()));
			}
			if (temp_pattern.indexOf("%Id") >= 0)
			{
				temp = getTraceId() + "";
				result = result.replaceFirst("%Id", temp);
			}
			if (temp_pattern.indexOf("%D") >= 0)
			{
				temp = FormatterUtil.getFormattedDate();
				if (temp != null)
				{
					result = result.replaceFirst("%D", temp);
				}
			}
			if (temp_pattern.indexOf("%L") >= 0)
			{
				result = result.replaceFirst("%L", rec.getLevel().toString());
			}
			if (temp_pattern.indexOf("%N") >= 0)
			{
				if (rec.getLoggerName() != null)
				{
					// replaceFirst reads '$' in the replacement as a group reference, so '$' is
					// swapped to '~' first and back afterwards. Every '~' in the line, including
					// ones the values carried, ends up as '$'.
					temp = FormatterUtil.checkAndReplace(rec.getLoggerName(), '$', 
							'~');
					result = result.replaceFirst("%N", temp);
					// replace ~ by $
					result = FormatterUtil.checkAndReplace(result, '~', 
							'$');
				}
			}
			if (temp_pattern.indexOf("%M") >= 0)
			{
				temp = formatMessage(rec);
				if (temp != null)
				{
					// replace  $ by ~
					result = result.replaceFirst("%M", Matcher.quoteReplacement(FormatterUtil.checkAndReplace(temp, '$', 
								'~')));
					// replace ~ by $
					result = FormatterUtil.checkAndReplace(result, '~', 
							'$');
				}
			}
			if (temp_pattern.indexOf("%K") >= 0)
			{
				// The message and parameters go in as raw text; a null parameter prints as "null".
				temp = "<message>" + rec.getMessage() + 
						"</message>";
				Object[] objs = rec.getParameters();
				if (objs != null)
				{
					for (int i = 0; i < objs.length; i++)
					{
						temp += "<param>" + objs[i] + 
								"</param>";
					}
				}
				if (temp != null)
				{
					// replace  $ by ~
					result = result.replaceFirst("%K", Matcher.quoteReplacement(FormatterUtil.checkAndReplace(temp, '$', 
								'~')));
					// replace ~ by $
					result = FormatterUtil.checkAndReplace(result, '~', 
							'$');
				}
			}
			if (temp_pattern.indexOf("%Th") >= 0)
			{
				int id = 0;
				// A thread id of 0 or below leaves "%Th" in place.
				if ((id = rec.getThreadID()) > 0)
				{
					result = result.replaceFirst("%Th", "" + id);
				}
			}
			if (temp_pattern.indexOf("%S") >= 0)
			{
				if ((temp = rec.getSourceClassName()) != null)
				{
					// replace  $ by ~
					result = result.replaceFirst("%S", FormatterUtil.checkAndReplace(temp, '$', 
								'~'));
					// replace ~ by $
					result = FormatterUtil.checkAndReplace(result, '~', 
							'$');
				}
			}
			if (temp_pattern.indexOf("%mth") >= 0)
			{
				if ((temp = rec.getSourceMethodName()) != null)
				{
					// replace  $ by ~
					result = result.replaceFirst("%mth", FormatterUtil.checkAndReplace(temp, '$', 
								'~'));
					// replace ~ by $
					result = FormatterUtil.checkAndReplace(result, '~', 
							'$');
				}
			}

			// append stacktrace (if present)
			if (rec.getThrown() != null)
			{
				try
				{
					result = result + FormatterUtil.getThrowableAsString(rec.getThrown());
				} 
				catch(Exception ex)
				{
					// ignore
				}
			}
		}
		catch(Exception exp)
		{
			// Any failure drops the pattern and returns only the formatted message, with no line
			// separator.
			return formatMessage(rec);
		}
        return result + System.getProperty("line.separator");
    }

    public static InheritableThreadLocal traceId = new InheritableThreadLocal();
    private static long traceCount = 0;

    /**
     * A thread gets the next counter value on its first call and keeps it. Threads it creates
     * afterwards inherit that value, so they share the id.
     */
    public static long getTraceId()
    {
        if (traceId.get() != null)
        {
            return ((Long) traceId.get()).longValue();
        } 
        else
        {
            traceId.set(new Long(traceCount++));
            return ((Long) traceId.get()).longValue();
        }
    }
}
