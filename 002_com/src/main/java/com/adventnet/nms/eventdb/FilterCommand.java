/*
 * Runs a configured shell command when a filter fires on an alert or event. It substitutes values
 * from that alert or event into the command and can append the command's output or errors to the
 * event text or the alert message. Each runAction fills the shared fields parsed_cmd, timeout, evt
 * and alt, which run then reads. encodeObj/decodeObj and getProperties/setProperties save and
 * restore only the configured fields: name, command, the two append flags and the raw timeout
 * text.
 */
package com.adventnet.nms.eventdb;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.CommonUtilCarrier;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.RunCmd;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

public class FilterCommand extends FilterAction implements Runnable
{
	String command = "";
	String parsed_cmd = "";
	boolean append = false;
	boolean errappend = false;
	/**
	 * Timeout in milliseconds, set by each runAction from time; for example, a parsed time of "30"
	 * gives 30 * 1000 = 30000.
	 */
	int timeout;
	/**
	 * Raw timeout text, kept unparsed so it can go through parseStr before conversion at each run.
	 */
	String time = "60000";
	Event evt = null;
	Alert alt = null;

	/**
	 * For alerts, the command goes through parseCommand for the $ placeholders and then through
	 * parseStr. A timeout that is not a number is logged, and the alert is returned without
	 * running anything.
	 */
	public Alert runAction ( Alert app)
	{
		alt = app;
		evt = null;
		parsed_cmd = parseStr(parseCommand(command,alt),alt);
		try
		{
			timeout = Integer.parseInt(parseStr(time,alt));
			timeout=timeout*1000;
		}
		catch(NumberFormatException ne)
		{
			CommonUtilCarrier.getInstance().err(CommonUtilCarrier.getInstance().GetString("Number Format Exception in Run Command - Alert Administration")+ne.getMessage());
			return app;
		}
		// With no output to append, the command runs on a copy in a new thread, so the next
		// runAction on this shared instance cannot change its fields. Otherwise it runs inline, so
		// the output is on the alert before it is returned.
		if (!append && !errappend)
			(new Thread(copyForRun())).start();
		else
			run();

		return app;
	}

	/**
	 * The event path parses the timeout before the command and passes the command only through
	 * parseStr with the extra true flag, not through parseCommand.
	 */
	public Event runAction(Event e)
	{
		evt = e;
		alt = null;
		try
		{
                	timeout = Integer.parseInt(parseStr(time,e,true));
			timeout=timeout*1000;
		}
		catch(NumberFormatException ne)
		{
			CommonUtilCarrier.getInstance().err(CommonUtilCarrier.getInstance().GetString("Number Format Exception in Run Command - Event Filter Action")+ne.getMessage());
			return e;
		}
		parsed_cmd = parseStr(command,e,true);
		if (!append && !errappend)
			(new Thread(copyForRun())).start();
		else
			run();
		return e;
	}

	/**
	 * Copies only the fields that run reads; name, command and time stay on the original.
	 */
	private FilterCommand copyForRun()
	{
		FilterCommand fc = new FilterCommand();
		fc.parsed_cmd = parsed_cmd;
		fc.append = append;
		fc.errappend = errappend;
		fc.timeout = timeout;
		fc.evt = evt;
		fc.alt = alt;
		return fc;
	}

	/**
	 * Splits at the first space: the first word is kept as is, and only the rest has its
	 * placeholders replaced. For example, "notify.sh $SEVERITY now" becomes "notify.sh Critical
	 * now" when stringseverity is Critical.
	 */
	public String parseCommand(String cmd,Alert alert)
	{
		String dir=null;
		String finalcmd=null;
		String argcmd = null;
		int len = cmd.length();

		alert.getProperties();

		int index = cmd.indexOf(" ");
		if (index != -1)
		{
			dir = cmd.substring(0,index);
			argcmd = cmd.substring(index+1,len);
			argcmd = parseEnvVariables(argcmd,alert.getProperties());
		}
		else
		{
			dir = cmd;
		}
		System.out.println("NMS::parseCommand::dir:: "+dir);
		// If no arguments remain after trimming, the result is the first word alone, with no
		// trailing space.
		if (argcmd == null || argcmd.trim().equals(""))
			finalcmd = dir;
		else
			finalcmd = dir+" "+argcmd.trim();

		System.out.println("NMS::parseCommand::finalcmd:: "+finalcmd);
		return finalcmd;
	}

	/**
	 * Tokenizes on spaces and matches the placeholders case-insensitively; other tokens are
	 * copied. Each token is added after one space and the result is trimmed before each addition,
	 * so runs of spaces collapse. A property that is absent is added as the text "null".
	 */
	public String parseEnvVariables(String var,Properties AlertProps)
	{
        	System.out.println("[ NMS Process - FilterCommand - parseEnvVariables :: var = "+var+" AlertProps = "+AlertProps);
	        String delimiter = " ";
		StringTokenizer strToken = null;
		String token = null;
		String parsedEnvVariables = "";
		String cmdSeperator = " ";
	
	        strToken = new StringTokenizer(var,delimiter);
		while ( strToken.hasMoreTokens())
		{
			parsedEnvVariables = parsedEnvVariables.trim();
			token = strToken.nextToken();
			if ( token.equalsIgnoreCase("$SEVERITY"))
			{
				String value = AlertProps.getProperty("stringseverity");
				parsedEnvVariables = parsedEnvVariables+cmdSeperator+value;
			}
			else if (token.equalsIgnoreCase("$ENTITY"))
			{
				String value = AlertProps.getProperty("entity");
				parsedEnvVariables = parsedEnvVariables+cmdSeperator+value;
			}
			else if (token.equalsIgnoreCase("$HOSTNAME"))
			{
				String value = AlertProps.getProperty("source");
				parsedEnvVariables = parsedEnvVariables+cmdSeperator+value;
			}
			else if (token.equalsIgnoreCase("$MESSAGE"))
			{
				// Wraps the trimmed message in OPDELIM markers, so "disk full" becomes "OPDELIM
				// disk full OPDELIM" and its spaces stay inside known bounds.
				String delim = "OPDELIM";
				String msg = AlertProps.getProperty("message");
				msg = delim+" "+msg.trim()+" "+delim;
				parsedEnvVariables = parsedEnvVariables+cmdSeperator+msg;
			}
			else if (token.equalsIgnoreCase("$HOSTIP"))
			{
				// Uses the parent object's IP when the source has a parent key. If the parent is
				// not a TopoObject, it falls back to the source's own IP. Any other failure in the
				// lookup adds "Not Available".
				TopoAPI api = null;
				ManagedObject mo = null;
				ManagedObject mp = null;
				TopoObject to = null;
				String ip = "";
				String parent = "";
				String source = AlertProps.getProperty("source");
				try
				{
					api = (TopoAPI)NmsUtil.getAPI("TopoAPI");
					mo = api.getByName(source);
					parent = mo.getParentKey();
					if (parent != null && !parent.trim().equals(""))
					{
						mp = api.getByName(parent);
						try
						{
							to = (TopoObject)mp;
							ip = to.getIpAddress();
						}
						catch ( ClassCastException e)
						{
        						System.out.println("[ NMS Process - FilterCommand - parseEnvVariables ] Exception while trying to convert the ManagedObject of the parent to TopoObject");
							e.printStackTrace();
							try
							{
								to = (TopoObject)mo;
								ip = to.getIpAddress();
							}
							catch ( ClassCastException ce )
							{
        							System.out.println("[ NMS Process - FilterCommand - parseEnvVariables ] Exception while trying to convert the ManagedObject to TopoObject");
								ce.printStackTrace();
								ip = "Not Available";
							}
						}	
					}
					else
					{
						to = (TopoObject)mo;
						ip = to.getIpAddress();
					}
					parsedEnvVariables = parsedEnvVariables+cmdSeperator+ip;
				}
				catch ( Exception e)
				{
        				System.out.println("[ NMS Process - FilterCommand - parseEnvVariables ] Unknown Exception");
					e.printStackTrace();
					parsedEnvVariables = parsedEnvVariables+cmdSeperator+"Not Available";
				}
			}
			else
			{
				parsedEnvVariables = parsedEnvVariables+cmdSeperator+token;
			}
		}
        	System.out.println("[ NMS Process - FilterCommand - parsedEnvVariables ] "+parsedEnvVariables);
		return parsedEnvVariables;
	}

	public void run()
	{
		Date d1 = new Date();
		Date d2 = null;
		long t1;
		long t2;
		boolean timedOut = false;
		
		// A blank command is not started; a notice is added to whichever of the event or alert is
		// set.
		if(parsed_cmd==null||parsed_cmd.trim().equals(""))
		{
			if(evt!=null)
				evt.setText(evt.getText()+CommonUtilCarrier.getInstance().GetString("Empty or null command specified. Cannot execute:")+parsed_cmd);
			else
				if ( alt != null)
					alt.setMessage(alt.getMessage()+CommonUtilCarrier.getInstance().GetString(" Empty or null command specified. Cannot execute:")+parsed_cmd);
			return;
		}

		RunCmd rc = new RunCmd(parsed_cmd);
		rc.start();
		// Polls every 100 ms until the RunCmd thread ends. The timedOut flag makes the stop call
		// and the timeout note happen once, while the loop keeps waiting for the thread to finish.
		while(rc.isAlive())
		{
			try
			{
				Thread.sleep(100);
			}
			catch(Exception ie){}
			d2 = new Date();
			t1 = d1.getTime();
			t2 = d2.getTime();
			if(!timedOut && (t1+(long)timeout)<t2)
			{
				timedOut = true;
				rc.stopCommand();
				if(evt!=null)
					evt.setText(evt.getText()+CommonUtilCarrier.getInstance().GetString("Command Error : Timed out after")+timeout/1000+" "+CommonUtilCarrier.getInstance().GetString("secs")+": "+parsed_cmd);
				else
					if ( alt != null)
						alt.setMessage(alt.getMessage()+CommonUtilCarrier.getInstance().GetString("Command Error : Timed out after")+timeout/1000+" "+CommonUtilCarrier.getInstance().GetString("secs")+": "+parsed_cmd);
				continue;
			}

		}

		// Output is read only after the loop, once the command thread has ended.
		if(append)
		{
			if(rc.stdout!=null)
			{
				if(evt!=null)
					evt.setText(evt.getText()+CommonUtilCarrier.getInstance().GetString(" Command Output:")+" "+rc.stdout.toString());
				if(alt!=null)
				{
					// A null alert message is replaced with an empty string before output is
					// appended to it.
					if (alt.getMessage() == null)
						alt.setMessage("");
					alt.setMessage(alt.getMessage()+CommonUtilCarrier.getInstance().GetString(" Command Output:")+rc.stdout.toString()+"\n");
				}
			}
		}
		if(errappend)
		{
			if(rc.stderr!=null)
			{
				// Error text is appended only when stderr holds something other than whitespace.
				if(!rc.stderr.toString().trim().equals(""))
				{
					if(evt!=null)
						evt.setText(evt.getText()+CommonUtilCarrier.getInstance().GetString("Command Error:")+rc.stderr.toString());
					if(alt!=null)
						alt.setMessage(alt.getMessage()+CommonUtilCarrier.getInstance().GetString(" Command Error:")+rc.stderr.toString()+"\n");
				}
			}
		}
	}


	/**
	 * Writes name, command, append, errappend and time in this order, which decodeObj reads back
	 * in the same order. If writing fails, null is returned.
	 */
	public byte[] encodeObj()
	{

		ByteArrayOutputStream bos=null;
		DataOutputStream dos = null;
		byte[] barr = null;
		try
		{
			bos = new ByteArrayOutputStream(100);
			dos = new DataOutputStream(bos);
	
			dos.writeUTF(name);
			dos.writeUTF(this.command);
			dos.writeBoolean(this.append);
			dos.writeBoolean(this.errappend);
			dos.writeUTF(this.time);
			dos.flush();
			barr = bos.toByteArray();
		}
		catch(IOException ie)
		{
			CommonUtilCarrier.getInstance().err(CommonUtilCarrier.getInstance().GetString("Error encoding Parsers:")+ie);
		}
		finally
		{
			try
			{
				bos.reset();
				bos.close();
				dos.close();
			}
			catch (IOException ie)
			{
				CommonUtilCarrier.getInstance().err(CommonUtilCarrier.getInstance().GetString("Error in resetting IO Streams:")+ie);
			}
		}
		return barr;
	}

	
	public void decodeObj(byte[] barr)throws IOException
	{
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(barr));
		this.name = dis.readUTF();
		this.command = dis.readUTF();
		this.append = dis.readBoolean();
		this.errappend = dis.readBoolean();
		this.time = dis.readUTF();
		dis.close();
	}

	/**
	 * The timeout key carries the raw time text, not the millisecond value.
	 */
	public Properties getProperties()
	{
		Properties props = new Properties();
		props.put("name",name);
		props.put("command",command);
		putBooleanProp(props,"append",append);
		putBooleanProp(props,"errappend",errappend);
		props.put("timeout",time);
		return props;
	}

	/**
	 * Unknown keys are ignored, and keys that are absent leave their fields unchanged.
	 */
	public void setProperties(Properties props)
	{
		String key;
		String value;
		Enumeration e = props.propertyNames();
		while(e.hasMoreElements())
		{
			key = (String)e.nextElement();
			value = (String)props.get(key);

			if(key.equals("name"))
				this.name=value;
			if(key.equals("command"))
				this.command=value;
			else if(key.equals("append"))
				this.append = getBooleanProp(value);
			else if(key.equals("errappend"))
				this.errappend = getBooleanProp(value);
			else if(key.equals("timeout"))
				this.time=value;
		}
	}
}
