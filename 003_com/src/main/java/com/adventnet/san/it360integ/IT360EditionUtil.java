/*
 * Keeps one process-wide edition string in a static field and answers whether it matches one of
 * three edition constants. setIT360Edition fills the field from conf/it360edition.properties under
 * PureUtils.rootDir, but only while it is still empty, so it or setEdition must run before the
 * is...Edition checks can return true. getTicket is separate: it fetches a value from this host's
 * own web server over HTTP or HTTPS.
 */
package com.adventnet.san.it360integ;

import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.utils.OpStorWebSvrUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;
import java.util.logging.Logger;

public class IT360EditionUtil {

	public static final String SP_EDITION = "SP_EDITION";
	public static final String EE_EDITION = "EE_EDITION";
	public static final String PRO_EDITION = "PRO_EDITION";

	/**
	 * Starts empty, so every is...Edition check returns false until an edition is set.
	 */
	private static String edition = "";

	private static Logger out = Logger.getLogger("com.adventnet.san");

	public static void  setEdition(String newEdition)
	{
		edition = newEdition;
	}


	public static String getEdition(){
		return edition;
	}


	public static boolean isSPEdition()
	{
		if ( edition.equals(SP_EDITION)) {
			return true;
		}
		return false;
	}

	public static boolean isEEEdition()
	{
		if ( edition.equals(EE_EDITION)) {
			return true;
		}
		return false;
	}

	public static boolean isPROEdition()
	{
		if ( edition.equals(PRO_EDITION)) {
			return true;
		}
		return false;
	}

	/**
	 * True when the edition equals any of the three constants, for example "EE_EDITION"; an empty
	 * or unknown value gives false.
	 */
	public static boolean isIT360(){

		if( (isSPEdition() || isEEEdition() || isPROEdition() ) )
		{
			return true;
		}

		return false;
	}

	public static void setIT360Edition(){

		// Loads only while no edition is set, so later changes to the file are ignored unless
		// setEdition("") clears the field first.
		if(getEdition().equals(""))
		{

			FileInputStream   fis = null;

			String fileName = PureUtils.rootDir + "conf" + File.separator +"it360edition.properties";

			File  file = new File(fileName);
			// This local shadows the static field, so only the setEdition call below changes the
			// stored edition.
			String edition = "";

			if(file.exists()){
				try
				{
					Properties props = new Properties();
					out.info("IT360 edition fileName : " + fileName);
					fis 	  = new FileInputStream(fileName);
					props.load(fis);

					edition = props.getProperty("it360edition");

					// A missing or blank it360edition key leaves the edition empty, so the next
					// call reads the file again.
					if(edition != null && !edition.equals(""))
					{
						setEdition(edition);
						out.info("IT360 edition set to : " + edition);
					}

				}catch(Exception e)
				{
					e.printStackTrace();
				}
				finally
				{
					try
					{
						fis.close();
					}catch(Exception e){e.printStackTrace();}
				}
			}
		}

	}

	public static String getTicket()
	{
		BufferedReader in     = null;
		String         ticket = null;

		try
		{
			String protocol = "http";
			if(OpStorWebSvrUtil.getInstance().isHttps()){
				protocol = "https";
			}

			String urlStr = protocol+"://localhost" + ":" + System.getProperty("webserver.port");

			URL		opStorUrl = new URL (urlStr+"/servlet/IT360OpStorActions?action=getTicket");

			out.info("IT360EditionUtil >>> opStorUrl >>> : " + opStorUrl);

			URLConnection urlConnection = opStorUrl.openConnection();
			in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

			String inputLine;
			// Each line overwrites the previous one, so only the last line of the response is
			// kept.
			while ((inputLine = in.readLine()) != null)
			{ ticket = inputLine.trim(); }

			if(ticket != null){ ticket = ticket.trim(); }

		}catch(Exception e){  e.printStackTrace(); }
		finally
		{  try{ if(in!= null) in.close(); }catch(Exception e){} }

		out.info("IT360EditionUtil >>> ticket >>> : " + ticket);

		// Returns null if the request fails or the response has no lines; errors are only printed.
		return ticket;

	}

}
