package com.adventnet.san.utils;
import java.util.logging.Logger;

// Static helpers that map state codes and names to readable state strings and severity levels.
public class ThreePARArrayUtil{
  /**
   * Shared by every lookup method to report inputs that fail to parse. The lookups log here rather
   * than throwing.
   */
  public static Logger out = Logger.getLogger("com.adventnet.san.utils.ThreePARArrayUtil");

  public static int getSeverityForESHState(String s) throws Exception{
    int sev = 5;
    // Matches are exact and case-sensitive against the strings getDC3ICESHState returns. "OK",
    // "Not Available" and any other text stay at 5. A null s throws NullPointerException.
    if(s.equals("Unknown") || s.equals("Warning") || s.equals("Not Installed"))
    sev = 4;
    else if(s.equals("Failed") || s.equals("Unrecoverable"))
    sev = 1;
    return sev;
  }

  public static int getSeverityForEXTESHState(String s) throws Exception{
    int sev = 5;
    // Expects a getDC3EXTESHState result, so "OK" and "Not Available" fall through to 5. A null s
    // throws NullPointerException.
    if(s.equals("Unknown") || s.equals("Microcontroller Failed POST") || s.equals("ASIC Port Failed POST") ||
     s.equals("ASIC Clock Delta Beyond Threshold") || s.equals("Unavailable"))
    sev = 4;
    else if(s.equals("Microcontroller FATAL Error") || s.equals("ASIC Not Functioning") || s.equals("ASIC Failed POST"))
    sev = 1;
    return sev;
  }

  public static String getDC3EXTESHState(String state) throws Exception
	{
	  // Returned for a null or non-numeric state and for any code outside 0 to 8. Parse failures
	  // are caught and logged, not rethrown, so the caller always gets a string.
	  String extESHState = "Not Available";
    int stateValue = -1;
    try
    {
	    // Integer.parseInt does not trim, so " 1" fails and yields "Not Available" just as null
	    // does.
	    stateValue = Integer.parseInt(state);
      switch(stateValue)
      {
        case 0 : 
          extESHState = "Unknown";
          break;
        case 1 : 
          extESHState = "OK";
          break;
        case 2 : 
          extESHState = "Microcontroller Failed POST";
          break;
        case 3:
          extESHState = "Microcontroller FATAL Error";
          break;
        case 4:
          extESHState = "ASIC Not Functioning";
          break;
        case 5:
          extESHState = "ASIC Failed POST";
          break;
        case 6 :
          extESHState = "ASIC Port Failed POST";
          break;
        case 7:
          extESHState = "ASIC Clock Delta Beyond Threshold";
          break;
        case 8:
          extESHState = "Unavailable";
          break;
      }			
    }
    catch( Exception e )
    {
      out.warning( "[ ThreePARArrayUtil - getDC3EXTESHState ] Exception while fetching the DC3 Extended ESH State. Message = "+e.getMessage());
      e.printStackTrace();
    }
		return extESHState;
	}

	public static String getDC3ICESHState(String state) throws Exception
	{
	  // Code 6 and an unlisted or unparsable code both yield "Not Available", so the result cannot
	  // tell them apart.
	  String eshState = "Not Available";
    int stateValue = -1;		
    try
    {
      stateValue = Integer.parseInt(state);
      switch(stateValue)
      {
        case 0:
          eshState = "Unknown";
          break;
        case 1:
          eshState = "OK";
          break;
        case 2:
          eshState = "Failed";
          break;
        case 3:  
          eshState = "Warning";
          break;
        case 4:  
          eshState = "Unrecoverable";
          break;
        case 5: 
          eshState = "Not Installed";
          break;
        case 6: 
          eshState = "Not Available";
          break;
      }
    }
    catch( Exception e )
    {
      out.warning( "[ ThreePARArrayUtil - getDC3ICESHState ] Exception while fetching ESH State. Message = "+e.getMessage());
      e.printStackTrace();
    }	
    return eshState;
  }

  public static String getDC3DriveCageAudibleAlarmState(String state) throws Exception
  {
    // Only 0 to 3 are named. "Muted" is a distinct state, not the default.
    String audibleAlarmState = "Not Available";
    int stateValue = -1;
    try
    {
      stateValue = Integer.parseInt(state);
      switch(stateValue)
      {
        case 0:
          audibleAlarmState = "Unknown";
          break;
        case 1:
          audibleAlarmState = "OK";
          break;
        case 2:
          audibleAlarmState = "Muted";
          break;
        case 3:
          audibleAlarmState = "Unrecoverable";
          break;
      }
    }
    catch( Exception e )
    {
      out.warning( "[ ThreePARArrayUtil - getDC3DriveCageAudibleAlarmState ] Exception while trying to find the DC3 Drive Cage Audible Alarm State. Message = "+e.getMessage());
      e.printStackTrace();
    }
    return audibleAlarmState;
  }	

	public static String getDiskESIState(String state) throws Exception
	{
		// In this table 1 is "Not Present" and 2 is "OK", unlike the DC3 tables where 1 is "OK".
		String esiState = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt(state);
		
			switch( stateValue )
			{
				case 0:
					esiState = "Unknown";
					break;
				case 1:
					esiState = "Not Present";
					break;
				case 2:
					esiState = "OK";
					break;
				case 3:
					esiState = "Failed";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getDiskESIState ] Exception while trying to find the Disk ESI State. Message = "+e.getMessage());
		}
		return esiState;
	}

  public static int getSeverityForInterfaceCardStatus(String s)throws Exception
  {
    int sev = 5;
    // "Not Available" counts as 4 here, while the ESH, operator panel and temperature sensor
    // severities leave it at 5. getInterfaceCardStatus returns that string for code 1031 and for
    // any unlisted or unparsable code.
    if((s.equals("Warning") || s.equals("Not Installed") || s.equals("Unknown") || s.equals("Not Available")))
    	sev = 4;
    else if((s.equals("Failed") || s.equals("Unrecoverable")))
    	sev = 1;
    return sev;
  }

	public static String getInterfaceCardStatus(String state) throws Exception
	{
		// This table starts at 1025, not 0. For example, "1" gives "Not Available" and "1026"
		// gives "Failed".
		String ifcState = "Not Available";
		int stateValue = -1;		
		try
		{
			stateValue = Integer.parseInt(state);
			switch( stateValue )
			{
				case 1025:
					ifcState = "OK";
					break;
				case 1026:
					ifcState = "Failed";
					break;
				case 1027:
					ifcState = "Warning";
					break;
				case 1028:
					ifcState = "Unrecoverable";
					break;
				case 1029:
					ifcState = "Not Installed";
					break;
				case 1030:
					ifcState = "Unknown";
					break;
				case 1031:
					ifcState = "Not Available";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getInterfaceCardStatus ] Exception while trying to find the Interface Card Status. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return ifcState;
	}

	public static int getSeverityForCageOperatorPanelState(String state) throws Exception
	{
    int severity = 5;
    // "Not Present" is raised to 4, but "Not Available" (code 6, or an unparsable code) stays at
    // 5. A null state throws NullPointerException.
    if((state.equals("Unknown") || state.equals("Warning") || state.equals("Not Present")))
    severity = 4;
    else if((state.equals("Failed") || state.equals("Unrecoverable")))
    severity = 1;
    return severity;
  }

	public static String getDC3DriveCageOperatorePanelState(String state) throws Exception
	{
		// Code 6 and a failed parse both end as "Not Available".
		String operatorPanelState = "Not Available";
		int stateValue = -1;		
		try
		{
			stateValue = Integer.parseInt(state);
			switch( stateValue )
			{
				case 0:
					operatorPanelState = "Unknown";
					break;
				case 1:
					operatorPanelState = "OK";
					break;
				case 2:
					operatorPanelState = "Failed";
					break;
				case 3:			
					operatorPanelState = "Warning";
					break;
				case 4:
					operatorPanelState = "Unrecoverable";
					break;
				case 5:
					operatorPanelState = "Not Present";
					break;
				case 6:
					operatorPanelState = "Not Available";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getDC3DriveCageOperatorePanelState ] Exception while trying to find the DC3 Drive Cage Operator Panel State. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return operatorPanelState;
	}

	public static String getDriveCageSensorState(String state) throws Exception
	{
		// Here 0 means "OK", unlike getDC3DriveCageTempSensorState, where 0 is "Unknown". The two
		// tables must not be swapped.
		String sensorState = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt(state);
			switch( stateValue )
			{
				case 0:
					sensorState = "OK";
					break;
				case 1:
					sensorState = "Under Limit";
					break;
				case 2:
					sensorState = "Over Limit";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getDriveCageSensorState ] Exception while trying to find the Sensor State. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return sensorState;
	}

  public static int getSeverityForTempSensorState(String s)throws Exception
  {
    // Four levels are used, in the order 4, 3, 2, 1: "Unknown"/"Not Present", "IM Sync Failed",
    // "Communication Error", then the two threshold states. Everything else, including "OK" and
    // "Not Available", stays 5. A null s throws NullPointerException.
    int sev = 5;
    if((s.equals("Unknown") || s.equals("Not Present")))
    	sev = 4;
    else if((s.equals("IM Sync Failed")))
    	sev = 3;
    else if(s.equals("Communication Error"))
    	sev = 2;
    else if((s.equals("Over Threshold") || s.equals("Over/Under Threshold")))
    	sev = 1;
    return sev;
  }

	public static String getDC3DriveCageTempSensorState(String state) throws Exception
	{
		// Code 7, unlisted codes and parse failures all give "Not Available".
		// getSeverityForTempSensorState maps that string to 5.
		String sensorState = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt(state);
			switch( stateValue )
			{
				case 0:
					sensorState = "Unknown";
					break;
				case 1:
					sensorState = "OK";
					break;
				case 2:
					sensorState = "Over Threshold";
					break;
				case 3:
					sensorState = "Over/Under Threshold";
					break;
				case 4:
					sensorState = "Communication Error";
					break;
				case 5:
					sensorState = "Not Present";
					break;
				case 6:
					sensorState = "IM Sync Failed";
					break;
				case 7:
					sensorState = "Not Available";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getDC3DriveCageTempSensorState ] Exception while trying to find the DC Drive Cage Temperature Sensor State. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return sensorState;
	}

	public static String getEthernetPortOperationalStatus( String str ) throws Exception
	{
		// Only codes 3, 4 and 9 are named. Every other number gives "Not Available".
		String nodeEthernetPortStatus = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt( str );	
			switch( stateValue )
			{
				case 3:
					nodeEthernetPortStatus = "Ready";
					break;
				case 4:
					nodeEthernetPortStatus = "Loss Sync";
					break;
				case 9:
					nodeEthernetPortStatus = "Offline";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getEthernetPortOperationalStatus ] Exception while parsing the Ethernet Port Other Operational Status. Message = "+e.getMessage());
			e.printStackTrace();
		} 
		return nodeEthernetPortStatus;
	}

	public static String getNodeOperationalStatus(String str) throws Exception
	{
		// Codes 4 to 7 all start with "Defunct", followed by the cause. Codes above 7 give "Not
		// Available".
		String nodeOperationalStatus = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt( str );
			switch( stateValue )
			{
				case 0:
					nodeOperationalStatus = "Unknown";
					break;
				case 1:
					nodeOperationalStatus = "OK/Inited";
					break;
				case 2:
					nodeOperationalStatus = "Error/Offline";
					break;
				case 3:
					nodeOperationalStatus = "New";
					break;
				case 4:
					nodeOperationalStatus = "Defunct, mismatched kernel revisions";
					break;
				case 5:
					nodeOperationalStatus = "Defunct, node ide partition bad";
					break;
				case 6:
					nodeOperationalStatus = "Defunct, node is rebooting";
					break;
				case 7:
					nodeOperationalStatus = "Defunct, node is being shutdown";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreeParArrayUtil - getNodeOperationalStatus ] Exception while fetching the Node Operational Status. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return nodeOperationalStatus;
	}

	public static String getLEDStatus(String str) throws Exception
	{
		String nodeSystemLEDStatus = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt(str);
			switch( stateValue )
			{
				case 0:
					nodeSystemLEDStatus = "Unknown";
					break;
				case 1:
					nodeSystemLEDStatus = "Off";
					break;
				case 2:
					nodeSystemLEDStatus = "Green";
					break;
				case 3:
					nodeSystemLEDStatus = "Green Blinking";
					break;
				case 4:
					nodeSystemLEDStatus = "Amber";
					break;
				case 5:
					nodeSystemLEDStatus = "Amber Blinking";
					break;
				case 6:
					nodeSystemLEDStatus = "Blue";
					break;
				case 7:
					nodeSystemLEDStatus = "Blue Blinking";
					break;
			}
		}
		catch( Exception e )
		{
			// The raw input is included in the log, so an unparsable value can be seen there.
			out.warning( "[ ThreePARArrayUtil - getNodeSystemLEDStatus ] Exception while parsing the Node System LED Status for index = "+str+". Message = "+e.getMessage());
			e.printStackTrace();
		}
		return nodeSystemLEDStatus;
	}

  public static int getSeverityForPowerSupplyACStatus(String s) throws Exception
   {
      int severity = 5;
      // Only "Unknown" and "Error" change the level. "OK", "Not Available" and any other text give
      // 5.
      if(s.equals("Unknown"))
      severity = 4;
      else if(s.equals("Error"))
      severity = 1;
      return severity;
   }

	public static String getPowerSupplyACStatus(String state) throws Exception
	{
		// Codes 0 to 2 map to the three strings that getSeverityForPowerSupplyACStatus checks.
		// Anything else gives "Not Available".
		String acStatus = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt( state );

			switch( stateValue )
			{
				case 0:
					acStatus = "Unknown";
					break;
				case 1:
					acStatus = "OK";
					break;
				case 2:
					acStatus = "Error";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getArrayPowerSupplyACStatus ] Exception while parsing the Array Power Supply AC Status. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return acStatus;
	}

	public static String getCageType( String str ) throws Exception
	{
		// Code 1 has no entry and gives "Not Available", the same as codes above 8.
		String cageType = "Not Available";
		int stateValue = -1;
		try
		{
		  stateValue = Integer.parseInt( str );
			switch( stateValue )
			{
				case 0:
					cageType = "Unknown";
					break;
				case 2:
					cageType = "DC1";
					break;
				case 3:
					cageType = "DC2";
					break;
				case 4:
					cageType = "DC3"; 
					break;
				case 5:
					cageType = "DC4";
					break;
				case 6:
					cageType = "DCS1";
					break; 
				case 7:
					cageType = "DCS2";
					break;
				case 8:
					cageType = "DCN1";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getCageType ] Exception while trying to find the Cage Type. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return cageType;
	}

	public static String getLoopState(String state) throws Exception
	{
		// The codes are sparse. For example, 1042 or 1082 has no case and gives "Not Available",
		// not "Unknown". Only 1279 maps to "Unknown".
		String loopState = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt(state);
			switch( stateValue )
			{
			 	case 1024:
      		loopState = "OK";
          break;
        case 1041:
          loopState = "Warning,High LIP";
          break;
        case 1044:
          loopState = "Warning,Burst Word Errors";
          break;
        case 1045:
          loopState = "Warning,High Word Errors";
          break;
        case 1047:
          loopState = "Warning,High CRC Errors";
          break;
        case 1048:
          loopState = "Warning,HighClock Delta";
          break;
        case 1057:
          loopState = "Bypass";
          break;
        case 1058:
          loopState = "No SFP Present";
          break;
        case 1059:
          loopState = "Bypass,Tx Fault";
          break;
        case 1060:
          loopState = "Bypass,LIP";
          break;
        case 1061:
          loopState = "Bypass,Data Timeout";
          break;
        case 1062:
          loopState = "Bypass,RX Loss";
          break;
        case 1063:
          loopState = "Bypass,Sync Loss";
          break;
        case 1064:
          loopState = "Bypass,PTFI";
          break;
        case 1073:
          loopState = "Manual Bypass, System Manager";
          break;
        case 1074:
          loopState = "Manual Bypass,Redundant PortConnection";
          break;
        case 1075:
          loopState = "Manual Bypass,Stall Threshold";
          break;
        case 1076:
          loopState = "Manual Bypass,Burst Word ErrorThreshold";
          break;
        case 1077:
          loopState = "Manual Bypass,High Word Error Threshold";
          break;
        case 1078:
          loopState = "Manual Bypass,Burst CRCError Threshold";
          break;
        case 1079:
          loopState = "Manual Bypass,High CRC Error Threshold";
          break;
        case 1080:
          loopState = "Manual Bypass,High Clock Delta Threshold";
          break;
        case 1081:
          loopState = "Manual Bypass,Mirror Configuration";
          break;
        case 1083:
          loopState = "Manual Bypass,Host ManagementRules";
          break;
        case 1084:
          loopState = "Manual Bypass,Trunked Cabling Errors";
          break;
        case 1086:
          loopState = "Manual Bypass,TBD";
          break;
        case 1087:
          loopState = "Manual Bypass,Looped Back";
          break;
        case 1088:
          loopState = "Manual Bypass,Insert Oscillation";
          break;
        case 1089:
          loopState = "Manual Bypass,Burst LIP Threshold";
          break;
        case 1090:
          loopState = "Manual Bypass,High LIP Threshold";
          break;
        case 1103:
          loopState = "Manual Bypass, Diagnostic Transmit";
          break;
        case 1104:
          loopState = "Manual Bypass,Drive Bypass";
          break;
        case 1105:
          loopState = "Manual Bypass,Drive Fault";
          break;
        // This is the last case, so its missing break has no effect. A case added below it needs a
        // break here, or 1279 would fall through and be overwritten.
        case 1279:
          loopState = "Unknown";        
			}
      
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getLoopState ] Exception while trying to find the loop State. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return loopState;
	}

	public static String getVolumePolicy(String state) throws Exception
	{
		// Codes 26 and 27 are not listed and give "Not Available".
		String volumePolicy = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt( state );
			switch( stateValue )
			{
				case 20:
					volumePolicy = "No Zero Detection";
					break;
				case 21:
					volumePolicy = "Zero Detection";
					break;
				case 22:
					volumePolicy = "No Cache";
					break;
				case 23:
					volumePolicy = "Cache";
					break;
				case 24:
					volumePolicy = "No One Host";
					break;
				case 25:
					volumePolicy = "One Host";
					break;
				case 28:
					volumePolicy = "No System";
					break;
				case 29:
					volumePolicy = "System";
					break;
				case 30:
					volumePolicy = "Allow Stale Snapshot"; 
					break;
				case 31:
					volumePolicy = "Disallow Stale Snapshot";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getVolumePolicy ] Exception while parsing the Volume Policy. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return volumePolicy;
	}

	public static String getVolumeActivity(String state) throws Exception
	{
		// Codes 15, 18 and 19 are not listed. Code 20 means "Volume is importing" here, but "No
		// Zero Detection" in getVolumePolicy. Each method uses its own table.
		String volumeActivity = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt( state );
			switch( stateValue )
			{
				case 8:
					volumeActivity = "Volume is being promoted";
					break;
				case 9:
					volumeActivity = "Volume is the target of a physical copy";
					break;
				case 10:
					volumeActivity = "Volume is being tuned";
					break;
				case 11:
					volumeActivity = "Volume is being shutdown";
					break;
				case 12:
					volumeActivity = "Volume is being removed";
					break;
				case 13:
					volumeActivity = "Volume is being created";
					break;
				case 14:
					volumeActivity = "Volume is the source of physical copy";
					break;
				case 16:
					volumeActivity = "Retrying a Volume Removal";
					break;
				case 17:
					volumeActivity = "Volume is currently the target of a resync copy";
					break;
				case 20:
					volumeActivity = "Volume is importing";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getVolumeActivity ] Exception while parsing the Volume Activity. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return volumeActivity;
	}

	public static int getSeverityForMagazineState(String s) throws Exception
	{
     int severity = 5;
     // Both "Manual Bypass" states from getMagazineStateOnLoop, "OK" and "Not Available" stay at
     // 5. A null s throws NullPointerException.
     if((s.equals("Unknown") || s.equals("Not Present")))
     severity = 4;
     else if((s.equals("I2C Transaction Failed") || s.equals("Midplane I2C Transaction Failed")))
     severity = 2;
     else if((s.equals("Loop Failed") || s.equals("Power Supply Failed")))
     severity = 1;
     return severity;
 }

  public static String getMagazineStateOnLoop( String state ) throws Exception
  {
    // Codes 6 and 7 give "Manual Bypass" text, which getSeverityForMagazineState does not list, so
    // they rank as 5.
    String magazineState = "Not Available";
    int stateValue = -1;
    try
    {
      stateValue = Integer.parseInt( state );
      switch( stateValue )
      {
        case 0:
         magazineState = "Unknown";
         break;
        case 1:
         magazineState = "Not Present"; 
         break;
        case 2:
         magazineState = "OK"; 
         break;
        case 3:
         magazineState = "Loop Failed"; 
         break;
        case 4:
         magazineState = "I2C Transaction Failed"; 
         break;
        case 5:
         magazineState = "Power Supply Failed"; 
         break;
        case 6:
         magazineState = "Manual Bypass, System Manager";
         break;
        case 7:
         magazineState = "Manual Bypass, Port";
         break;
        case 8:
         magazineState = "Midplane I2C Transaction Failed";
         break; 
      }
    }
    catch( Exception e )
    {
      out.warning( "[ ThreeParArrayUtil - getMagazineStateOnLoop ] Exception while trying to find the Magazine State on Loop. Message = "+e.getMessage());
      e.printStackTrace();
    }
    return magazineState;
  }
}
