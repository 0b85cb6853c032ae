/*
 * Splits a text report, read line by line, into one buffer per section. A section starts at a
 * heading line that contains the primary search pattern. After it must come a dashed separator
 * line that also holds the confirm string. setType picks the section's buffer from keywords in the
 * heading, and parse sends every later line there until the next heading. Lines before the first
 * recognised heading go to unparsedInformation. setReader must be called before parse, and the
 * pattern setters only take effect if they are called first.
 */
package com.adventnet.san.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.logging.Logger;

public class NavicliParser
{
	public static Logger out = Logger.getLogger("com.adventnet.san.utils");
	
	/**
	 * Each buffer holds the lines of one section, every line ending in CRLF; callers read them
	 * directly once parse returns.
	 */
	public 	StringBuffer 	agentHostInformation	=	new StringBuffer();
	public	StringBuffer	arrayInformation	=	new StringBuffer();
	public 	StringBuffer	hbaInformation	=	new StringBuffer();
	public 	StringBuffer	spInformation	=	new	StringBuffer();
	public 	StringBuffer	cacheInformation	=	new StringBuffer();
	public 	StringBuffer	disksInformation	=	new StringBuffer();
	public 	StringBuffer	lunInformation	=	new StringBuffer();
	public 	StringBuffer	raidGroupInformation	=	new StringBuffer();
	public 	StringBuffer	storageGroupInformation	=	new StringBuffer();
	public 	StringBuffer	snapViewsInformation	=	new StringBuffer();
	public 	StringBuffer	mirrorViewsInformation	=	new StringBuffer();
	public 	StringBuffer	unparsedInformation	=	new StringBuffer();
	
	/**
	 * With the default value, any line containing " Information" (note the leading space) is a
	 * candidate heading.
	 */
	String 	primarySearchPattern	=	" Information";
	String	primarySearchConfirm	=	"---------";
	
	BufferedReader			reader			=	null;
	/**
	 * 0 means no recognised section, and its lines go to unparsedInformation; 1 to 11 select the
	 * buffers in appendToRightString.
	 */
	int stringType			=	0;
	int error		=	-1;
	
	
	public boolean setType(String s)
	{
		boolean isSet =	false;
		// Keywords are tested in order and the first match wins; most need a trailing space. For
		// example, "Agent/Host Information" lowercases to "agent/host information", which matches
		// the first test and gives 1.
		String	t	=	s.toLowerCase();
		if(t.indexOf("agent/host ")	!=	-1)
		{
			stringType	=	1;
			isSet	=	true;
		}
		else if(t.indexOf("array ")	!=	-1)
		{
			stringType	=	2;
			isSet	=	true;
		}
		else if(t.indexOf("hba ")	!=	-1)
		{
			stringType	=	3;
			isSet	=	true;
		}
		else if(t.indexOf("sp ")	!=	-1)
		{
			stringType	=	4;
			isSet	=	true;
		}
		else if(t.indexOf("cache ")	!=	-1)
		{
			stringType	=	5;
			isSet	=	true;
		}
		else if(t.indexOf("disks ")	!=	-1)
		{
			stringType	=	6;
			isSet	=	true;
		}
		else if(t.indexOf("logical units")	!=	-1)
		{
			stringType	=	7;
			isSet	=	true;
		}
		else if(t.indexOf("raid groups ")	!=	-1)
		{
			stringType	=	8;
			isSet	=	true;
		}
		else if(t.indexOf("storage groups ")	!=	-1)
		{
			stringType	=	9;
			isSet	=	true;
		}
		else if(t.indexOf("snapviews ")	!=	-1)
		{
			stringType	=	10;
			isSet	=	true;
		}
		else if(t.indexOf("mirrorviews ")	!=	-1)
		{
			stringType	=	11;
			isSet	=	true;
		}
		else
		{
			// An unrecognised heading resets the type, so its lines fall to the default branch and
			// land in unparsedInformation.
			stringType	=	0;
		}
		return isSet;
	}
	
	public void setPrimarySearchPattern(String	pattern)
	{
		this.primarySearchPattern	=	pattern;
	}
	
	public void setPrimarySearchConfirm(String	pattern)
	{
		this.primarySearchConfirm	=	pattern;
	}
		
	
	public void setReader(BufferedReader r)
	{
		this.reader	=	r;
	}
	
	public void parse() throws Exception
	{
		if(this.reader	==	null)
			throw	new	Exception();
		
		String	s	=	null;
		// Once a recognised heading is seen this stays true for the rest of the stream, even
		// across later unrecognised headings.
		boolean	isCol	=	false;
		
		while((s	=	this.reader.readLine())	!=	null)
		{
			int indexOfPSP	=	s.indexOf(this.primarySearchPattern);
			if(indexOfPSP	!=	-1)
			{
				//Skip lines until the ------------------------------------------------------
				//separator line and then check it for the confirm string
				//-----------------------------------------------------------------------------
				String	temp	=	this.reader.readLine();
				// The separator is found with a fixed dash string, not primarySearchConfirm, and
				// any lines between the heading and the separator are read and dropped.
				while(temp	!=	null	&&	temp.indexOf("---------")	==	-1)
					temp	=	this.reader.readLine();
				
				// temp is null when the stream ended before any separator appeared.
				int indexOfSPC	=	(temp	==	null)	?	-1	:	temp.indexOf(this.primarySearchConfirm);
				if(indexOfSPC	!=	-1)
				{
					// Both branches append the heading and the separator to the buffer chosen by
					// setType; the only difference is that a recognised heading switches isCol on.
					if(setType(s))
					{
						isCol	=	true;
						appendToRightString(s);
						appendToRightString(temp);
					}
					else
					{
						appendToRightString(s);
						appendToRightString(temp);
					}
					// Skips the fall-through below, so the heading is not appended a second time.
					continue;
				}
			}
	
			// Reached for ordinary lines, and also for a heading whose separator lacks the confirm
			// string; in that case the separator line itself has already been consumed and is
			// lost.
			if(isCol)
				appendToRightString(s);
			else
				this.unparsedInformation.append(s+"\r\n");
		}
	}
	
	private void appendToRightString(String s)
	{
		switch(stringType)
		{		
			case 1:
				agentHostInformation.append(s+"\r\n");
				break;
			case 2:
				arrayInformation.append(s+"\r\n");
				break;
			case 3:
				hbaInformation.append(s+"\r\n");
				break;
			case 4:
				spInformation.append(s+"\r\n");
				break;
			case 5:
				cacheInformation.append(s+"\r\n");
				break;
			case 6:
				disksInformation.append(s+"\r\n");
				break;
			case 7:
				lunInformation.append(s+"\r\n");
				break;
			case 8:
				raidGroupInformation.append(s+"\r\n");
				break;
			case 9:
				storageGroupInformation.append(s+"\r\n");
				break;
			case 10:
				snapViewsInformation.append(s+"\r\n");
				break;
			case 11:
				mirrorViewsInformation.append(s+"\r\n");
				break;
			default:
				unparsedInformation.append(s+"\r\n");
				break;
		}
	}
	
	public void debug() throws Exception
	{
		System.out.println("PARSE OK");
	}
	
	//---------------------------------------------------------
	//PARSES THE FILE GIVEN AS FIRST ARGUMENT AND PRINTS THE TIME TAKEN
	//--------------------------------------------------------
	public static void main(String[] args) throws Exception
	{
		// Needs the file name as the first argument and prints only the elapsed milliseconds of
		// parse.
		NavicliParser parser	=	new NavicliParser();
		
		String	parseFileName	=	args[0];
		BufferedReader r	=	new BufferedReader(new FileReader(parseFileName));
		
		parser.setReader(r);
		long time	=	System.currentTimeMillis();
		parser.parse();
		long outtime	=	System.currentTimeMillis();
		
		System.out.println("Total Time ="+(outtime	-	time));
	}

}
