package com.adventnet.san.utils;

import com.adventnet.san.constants.PureStorageConstants;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class PureStorageUtil {
	
	public static Logger out = Logger.getLogger("com.adventnet.san.utils.PureStorageUtil");

	/**
	 * Method to convert the capacity to the storage counter unit(bytes)
	 * @param capacity . Denotes the capacity value. It can be a plain number or carry
	 * 					a unit like T -> Tera or G -> Giga, in which case it is converted to bytes.
	 * @return String . Denotes the value in the base unit like Bytes
	 */
	
	public static String convertCapacityToBytes(String capacity) throws Exception {
		BigDecimal bd = null;
		boolean isQualifiedUnit = isValueContainsUnit(capacity);
		bd = new BigDecimal(isQualifiedUnit ? SANCapacityUtil.convertCapacityToBytes(capacity) : (new Double(SANUtil.formatter.format(Double.parseDouble(capacity))).doubleValue()));
		
		return bd.toBigInteger() + "";
	}
	
	/**
	 * 	Method to validate the controller / array hardware name as per the standards
	 * 
	 * @param hwName : Hardware name of the RAID controller
	 * @return boolean . True | False
	 */
	public static boolean isValidHardwareName(String hwName) throws Exception {
		boolean isValid = false; //No I18N
		
		for(String sample : PureStorageConstants.HARDWARE_NAME_SAMPLES) {
			if(hwName.startsWith(sample)) {
				return true;
			} 
		}
		
		return isValid;
	}
	
	/**
	 * Method Defined to convert the hardwareType to the user understandable format for DisplayPurpose
	 * @param type. Denotes the value from DataFetcher. Eg : controller 
	 * @return String. Denotes the perceptible format of the input
	 * @throws Exception
	 */
	public static String getHardwareType(String type) throws Exception {
		String hardwareType = "Not Available"; //No I18N
		out.info("[ PureStorageUtil - getHardwareType ] Type = " + type);
		if(type != null) {
			if(type.equals("drive_bay")) { //No I18N
				hardwareType = "Drive Bay"; //No I18N
			} else if(type.equals("power_supply")) { //No I18N
				hardwareType = "Power Supply"; //No I18N
			} else if(type.equals("drive")) { //No I18N
				hardwareType = "Disk"; //No I18N
			} else if(type.equals("temp_sensor")) { //No I18N
				hardwareType = "Temperature Sensor"; //No I18N
			} else if(type.equals("sas_port")) { //No I18N
				hardwareType = "SAS Port"; //No I18N
			} else if(type.equals("controller")) { //No I18N
				hardwareType = "Controller"; //No I18N
			} else if(type.equals("eth_port")) { //No I18N
				hardwareType = "Ethernet Port"; //No I18N
			} else if(type.equals("fc_port")) { //No I18N
				hardwareType = "FC Port"; //No I18N
			} else if(type.equals("cooling")) { //No I18N
				hardwareType = "Fan"; //No I18N
			} else if(type.equals("sas_module")) { //No I18N
				hardwareType = "SAS Module"; //No I18N
			} else if(type.equals("storage_shelf")) { //No I18N
				hardwareType = "Storage Shelf"; //No I18N
			} else if(type.equals("ib_port")) { //No I18N
				hardwareType = "Infiniband Port"; //No I18N
			}
		}
		return hardwareType;
	}
	
	public static String convertCapacityToGB(String capacity) throws Exception {		
		BigDecimal bd = null;
		bd = new BigDecimal(SANUtil.formatter.format(SANCapacityUtil.convertCapacityInBytesToGB(convertCapacityToBytes(capacity))));
		return bd.toBigInteger() + "";
	}
	
	/**
	 * 	Method to validate a response
	 * 
	 * @param response : Response to be validated for the expected primary key to parse 
	 * @param checkForString: The string representing the JSON/Complex String parameter to extract info from
	 * @return boolean . True | False
	 */
	public static boolean isValidResponse(String response, String checkForString) throws Exception {
		boolean isValid = false; //No I18N
		out.info("[ PureStorageUtil - isValidResponse ] Response = " + response + ". String to check for = " + checkForString);
		
		if(response != null && checkForString != null && response.indexOf(checkForString) != -1) {
			isValid = true;
		}
		
		return isValid;
	}
	
	/**
	 * Method to convert value to base unit
	 * @param value : Value with units embeded in that
	 * @return String containing the equivalent value converted to base units.
	 */
	public static String convertToBaseUnit(String value) throws Exception {
		out.info("[ PureStorageUtil - convertToBaseUnit ] value = " + value);
		if(value != null) {
			if(value.indexOf("M") != -1) { 
				value = value.substring(0, value.indexOf("M")); 
				return (new BigDecimal(Double.parseDouble(value) * 1000.0 * 1000.0).toBigInteger()) + "";
			} else if(value.indexOf("k") != -1) {
				value = value.substring(0, value.indexOf("k"));
				return (new BigDecimal(Double.parseDouble(value) * 1000.0).toBigInteger()) + "";
			} else {
				return (new BigDecimal(Double.parseDouble(value)).toBigInteger()) + "";
			}
		} else {
			out.warning("[ PureStorageUtil - convertToBaseUnit ] Value is null");
		}
		
		return value;
	}
	
	/**
	 * Method to validate if the Stored in a Non Common unit or Human readable client understandable sense
	 * @param value : The string value to be tested for the non-common units -> TB, GB
	 * @return boolean . True | False
	 */
	public static boolean isValueContainsUnit(String value) throws Exception {
		out.info("[ PureStorageUtil - isValueContainsUnit ] Value = " + value);
		if(value == null) {
			return false;
		} else if(value.indexOf("T") != -1 || value.indexOf("G") != -1) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Method to validate if the value, that obtained dynamically contains a Percentage value defining the percentage format.
	 * 		Eg asked : percentage used ; result derived : 20% ; 80%
	 * @param value : value to be tested for the % format.
	 * @return boolean . True | False
	 */
	public static boolean isValueContainsPercent(String value) throws Exception {
		out.info("[ PureStorageUtil - isValueContainsPercent ] Value = " + value);
		
		if(value.indexOf("%") != -1) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Method to validate if the value, that obtained dynamically contains a Ratio representing a base value.
	 * 		Eg asked : percentage used ; result derived : 20 to 80
	 * @param value : value to be tested for the ratio format.
	 * @return boolean . True | False
	 */
	public static boolean isValueContainsRatio(String value) throws Exception {
		out.info("[ PureStorageUtil - isValueContainsRatio ] Value = " + value);
		
		if(value.indexOf("to") != -1) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Method to convert Decimal to Percentage.
	 * 
	 * @param value : String containing the decimal or percent value.
	 */
	public static String convertDecimalToPercentage(String value) throws Exception {
		BigDecimal bd = null;
		if(value != null) {			
			bd = new BigDecimal((isValueContainsPercent(value)) ? Double.parseDouble(value.substring(0, value.indexOf("%"))) : SANCapacityUtil.convertDecimalToPercentage(value));
			return (bd.toBigInteger()) + "";
		} 
		
		return value;
	}
	
	/**
	 * Method to convert ratio to Decimal.
	 * 
	 * @param value : String containing the ratio value.
	 */
	public static String convertRatioToDecimal(String value) throws Exception {
		BigDecimal bd = null;
		if(value != null) {
			bd = new BigDecimal(isValueContainsRatio(value) ? Double.parseDouble(value.substring(0, value.indexOf("to"))) : Double.parseDouble(value));
			return (bd.toBigInteger()) + "";
		}
		
		return value;
	}
	
	/**
	 * Method to format the value obtained directly from the counters
	 * @param value : value to be formatted into decimal value
	 */
	public static String formatStatValue(String value) throws Exception {
		if(value != null) {
			BigDecimal bd = new BigDecimal(Double.parseDouble(value));
			return (bd.toBigInteger()) + "";
		}
		
		return value;
	}
}
