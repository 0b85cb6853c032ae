package com.adventnet.san.utils;

import java.util.logging.Logger;

/** It is used to provide some SAN generic utility methods.
 */

public class SANCapacityUtil {
	
	private static Logger out = Logger.getLogger("com.adventnet.san.utils.SANCapacityUtil");
	
	/**
	  * This method takes the capacity of a disk in TeraBytes
	  * and return the capacity in GigaBytes(1024 Giga Bytes ==  1 TB).
	  * @param diskCapacityInTB - Capacity of the disk in TeraBytes
	  * @return double - Disk Capacity in GigaBytes
	  */
	public static double convertCapacityInTBToGB(String diskCapacityInTB) {
        double gbSize = 0;
        double diskCapacity = 0;
        out.info("[ SANCapacityUtil - convertCapacityInTBToGB ] Capacity In TB = " + diskCapacityInTB);
        try {
            if(diskCapacityInTB == null) {
                return 0;
            }
            diskCapacity = Double.parseDouble(diskCapacityInTB);
            gbSize = diskCapacity*1024;
            long tmpSize = (long)(gbSize*1000);
            gbSize = tmpSize/1000.0;
            
            out.info("[ SANCapacityUtil - convertCapacityInTBToGB ] Capacity In GB = " + gbSize);
        } catch(Exception e) {
            out.warning("[ SANCapacityUtil - convertCapacityInTBToGB ] Exception while converting capacity in TB to GB. Message = " + e.getMessage());
            e.printStackTrace();
        }

        return gbSize;
    }
	
	/**
	  * This method takes the capacity of a disk in Bytes
	  * and return the capacity in TeraBytes(1024 Giga Bytes ==  1 TB).
	  * @param capacityInBytes - Capacity of the disk in Bytes
	  * @return double - Disk Capacity in TeraBytes
	  */
	public static double convertCapacityInBytesToTB(String capacityInBytes) {
        double capacity = 0.0;
        double tbSize = 0.0;
        out.info("[ SANCapacityUtil - convertCapacityInBytesToTB ] Capacity In Bytes = " + capacityInBytes);
        try {
            if(capacityInBytes == null) {
                return 0;
            }
            capacity = Double.parseDouble(capacityInBytes);
            tbSize = (double)capacity / (1024 * 1024 * 1024);
            tbSize = tbSize/1024;
            long tmpSize = (long)(tbSize*1000);
            tbSize = tmpSize/1000.0;
            
            out.info("[ SANCapacityUtil - convertCapacityInBytesToTB ] Capacity In TB = " + tbSize);
        } catch(Exception e) {
            out.warning("[ SANCapacityUtil - convertCapacityInBytesToTB ] Exception while converting capacity in Bytes to TB. Message = " + e.getMessage());
            e.printStackTrace();
        }

        return tbSize;
    }
	
	/**
	  * This method takes the capacity of a disk in Bytes
	  * and return the capacity in GigaBytes(1024 * 1024 * 1024 Bytes ==  1 GB).
	  * @param capacityInBytes - Capacity of the disk in Bytes
	  * @return double - Disk Capacity in GigaBytes
	  */
	public static double convertCapacityInBytesToGB(String capacityInBytes) {
        double capacity = 0.0;
        double gbSize = 0.0;
        out.info("[ SANCapacityUtil - convertCapacityInBytesToGB ] Capacity In Bytes = " + capacityInBytes);
        try {
            if(capacityInBytes == null) {
                return 0;
            }
            capacity = Double.parseDouble(capacityInBytes);
            gbSize = (double)capacity / (1024 * 1024 * 1024);
            long tmpSize = (long)(gbSize*1000);
            gbSize = tmpSize/1000.0;
            
            out.info("[ SANCapacityUtil - convertCapacityInBytesToGB ] Capacity In GB = " + gbSize);
        } catch(Exception e) {
            out.warning("[ SANCapacityUtil - convertCapacityInBytesToGB ] Exception while converting capacity in Bytes to GB. Message = " + e.getMessage());
            e.printStackTrace();
        }

        return gbSize;
    }
	
	/**
	 *  Method to convert decimal value to percent.
	 * @param decimal : The decimal value to be converted to a percent unit(%)
	 * @return double  : Denotes the value of 0-100 range
	 */
	public static double convertDecimalToPercentage(String decimal) throws Exception{
		out.info("[ SANCapacityUtil - convertDecimalToPercentage ] Decimal = " + decimal);
		double percent = 0.0;
		
		if(decimal != null) {
			percent = Double.parseDouble(decimal) * 100;
		} else {
			out.warning("[ SANCapacityUtil - convertDecimalToPercentage ] Decimal value is null");
		}
		
		return percent;
	}
	
	/** 
	 *  Method to convert capacity(GB | T) to bytes
	 * @param capacityInStr : Capacity can be in TB / GB
	 * @return double
	 */
	public static double convertCapacityToBytes(String capacityInStr) throws Exception {
		out.info("[ SANCapacityUtil - convertCapacityToBytes ] Capacity in TB " + capacityInStr);
		double byteSize = 0;
		
		try {
			if(capacityInStr != null) {
				int tIndex = -1; 
				int gIndex = -1;
				tIndex = capacityInStr.indexOf("T");
				gIndex = capacityInStr.indexOf("G");
				if(tIndex != -1) {
					double capacity = Double.parseDouble(capacityInStr.substring(0, tIndex));
					byteSize = capacity * (1024.0 * 1024 * 1024 * 1024);
					long tmpSize = (long)(byteSize*1000);
					byteSize = tmpSize/1000.0;
					
					out.info("[ SANCapacityUtil - convertCapacityToBytes ] Capacity In Bytes = " + byteSize);
				} else if(gIndex != -1) {
					double capacity = Double.parseDouble(capacityInStr.substring(0, gIndex));
					byteSize = capacity * (1024 * 1024 * 1024);
					long tmpSize = (long)(byteSize*1000);
					byteSize = tmpSize/1000.0;
					
					out.info("[ SANCapacityUtil - convertCapacityToBytes ] Capacity In Bytes = " + byteSize);
				} else {
					double capacity = Double.parseDouble(capacityInStr);
					byteSize = capacity;
					long tmpSize = (long)(byteSize*1000);
					byteSize = tmpSize/1000.0;
					
					out.info("[ SANCapacityUtil - convertCapacityToBytes ] Capacity In Bytes = " + byteSize);
				}
			} else {
				out.warning("[ SANCapacityUtil - convertCapacityToBytes ] Capacity in TB is nul");
			}
		} catch(Exception e) {
			out.warning("[ SANCapacityUtil - convertCapacityToBytes ] Exception while converting Capacity = " + capacityInStr + " to bytes. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		out.info("[ SANCapacityUtil - convertCapacityToBytes ] Before Formatting = " + byteSize);
		try {
			byteSize = new Double(SANUtil.formatter.format(byteSize));
		} catch(Exception e) {
			out.warning("[ SANCapacityUtil - convertCapacityToBytes ] Exception while formatting the bytesize = " + byteSize + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		out.info("[ SANCapacityUtil - convertCapacityToBytes ] After Formatting = " + byteSize);
		
		return byteSize;
	}

	/** Function to convert capacity in GB to TB.
     * 1024 Gb == 1 Tb.
     * Rounded down to 3 precision.
     * @param raidCapacity : Capacity in GB to be converted to TB format
     * @return double : GB to TB converted value
     */
    public static double convertCapacityInGBToTB(double raidCapacity) {
        long raidCapacityInGB = (long)raidCapacity;
        double tbSize = (double)(raidCapacityInGB /(1024 * 1.0));

        //Converting occured Tb size to reduce the precision.
        long tmpSize = (long)(tbSize*1000);
        tbSize = tmpSize/1000.0;

        return tbSize;
    }

    /** Capacity in GB as TB, rounded to 3 decimals with the GB fraction kept: 1433.6 gives 1.4. */
    public static double roundCapacityInGBToTB(double capacityInGB) {
        return Math.round(capacityInGB / 1024 * 1000) / 1000d;
    }
}
