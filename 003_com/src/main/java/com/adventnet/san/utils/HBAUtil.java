/*
 * Turns numeric port codes, passed as text, into labels for port type, state and speed and into a
 * severity number, and writes a port state into the Port table. Each converter parses first and
 * falls back to a fixed default for text that is not an int or for a code outside its switch.
 */
package com.adventnet.san.utils;

import java.util.Hashtable;
import java.util.logging.Logger;

public class HBAUtil {

	static Logger out = Logger.getLogger("com.adventnet.san");

		
		/**
		* The method returns the PortType from the PortType Value.
		*@param portTypeArg a String containing the Value of the PortType
		*@RETURN the PortType .
		*/
		public static String getPortType(String portTypeArg){
			int portType = -1;
			try {
				portType = Integer.parseInt(portTypeArg);
			} catch (Exception e) {
				return "Not Available";
			}
	
			// Cases are listed out of numeric order; 4 and 11 through 19 are unmapped and fall
			// through to Not Available.
			switch (portType) {
				
				case 2:
					return "OTHER";
				case 1:
					return "UNKNOWN";
				case 5:
					return "N_PORT";
				case 6:
					return "NL_PORT";
				case 7:
					return "FL_PORT";
				case 8:
					return "F_PORT";
				case 9:
					return "E_PORT";
				case 10:
					return "G_PORT";
				case 21:
					return "PTP_PORT";
				case 20:
					return "L_PORT";
                case 3:
					return "NOT PRESENT";
				default:
					return "Not Available";
			}
		}

		/**
		* The method returns the PortState from the PortState Value.
		*@param portStateArg a String containing the Value of the PortState
		*@RETURN the PortState .
		*/
		public static String getPortState(String portStateArg){
			int portState = -1;
			try {
				portState = Integer.parseInt(portStateArg);
			} catch (Exception e) {
				return "Not Available";
			}
	
			// Codes 1 through 8 map in order, and any other number returns Not Available.
			switch (portState) {
				
				case 1:
					return "UNKNOWN";
				case 2:
					return "OPERATIONAL";
				case 3:
					return "USER_OFFLINE";
				case 4:
					return "BYPASSED";
				case 5:
					return "DIAGNOSTICS";
				case 6:
					return "LINKDOWN";
				case 7:
					return "ERROR";
				case 8:
					return "LOOPBACK";
				default:
					return "Not Available";
			}
		}

		/**
		* The method returns the PortSpeed from the PortSpeed Value.
		*
		*@param portSpeedArg a String containing the Value of the PortSpeed
		*@RETURN the PortSpeed .
		*/
		public static String getPortSpeed(String portSpeedArg){
			int portSpeed = -1;
			try {
				portSpeed = Integer.parseInt(portSpeedArg);
			} catch (Exception e) {
				return "Not Available";
			}
	
			// The code is not the speed itself: 8 maps to "4" and 4 maps to "10". An unmapped
			// number returns NOT NEGOTIATED, while unparsable text returns Not Available.
			switch (portSpeed) {
				
				case 0:
					return "UNKNOWN" ;
				case 1:
					return "1";
				case 2:
					return "2";
				case 8:
					return "4";
				case 4:
					return "10";
				default:
					return "NOT NEGOTIATED";
			}
        } 
        
        /**
         * Uses the same state codes as getPortState: LINKDOWN and ERROR (6, 7) give 1, UNKNOWN
         * gives 3, OPERATIONAL gives 5, and the other known states give 4. Any other number, and
         * unparsable text, gives 6.
         */
        public static int getPortSeverityFromState(String portState){
            int status = -1;
            try {
                status = Integer.parseInt(portState);
            } catch (Exception e) {
                return 6;
            }
            
            switch (status) {
                case 1:
                    return 3;
                case 2:
                    return 5;
                case 3:
                    return 4;
                case 4:
                    return 4;
                case 5:
                    return 4;
                case 6:
                    return 1;
                case 7:
                    return 1;
                case 8:
                    return 4;
                default:
                    return 6;					
            }
        }


        /**
         * Writes portState into OPER_STATUS of Port rows matched by DEVICE_ID alone. Returns false
         * after logging if the update or the Hashtable put throws, for example on a null deviceId,
         * and true otherwise.
         */
        public static boolean updatePortStateField(Long deviceId,String portState){
    
            
            try{
                Hashtable keyColumnsHash = new Hashtable();
                keyColumnsHash.put("DEVICE_ID",deviceId);
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumnsHash,"Port","OPER_STATUS",portState);
            } catch(Exception e){
                out.warning("Exception while trying to update HBA Port state field for DEVICE_ID : "+deviceId);
                return false;
            }
            return true;
            
        }     
}
