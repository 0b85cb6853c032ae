/*
 * Converts a disk capacity given as a text number of TB into GB, using 1024 GB per TB and keeping
 * three decimals. Null or unparsable input yields 0.0.
 */
package com.adventnet.san.utils;

import java.util.logging.Logger;

public class SANCapacityUtil
{
    private static Logger out = null ;

    static
    {
        out = Logger.getLogger("com.adventnet.san.utils.SANCapacityUtil");
    }
	
	public static double convertCapacityInTBToGB(String diskCapacityInTB) {
		out.info("[ SMIArrayUtil - convertCapacityInTBToGB ] Capacity In TB = "+diskCapacityInTB);
		try {
			if(diskCapacityInTB == null) {
				return 0.0;
			}
			double diskCapacity = Double.parseDouble(diskCapacityInTB);
			double gbSize = diskCapacity*1024;
			// keep three decimal places
			long tmpSize = (long)(gbSize*1000);
			gbSize = tmpSize / 1000.0;
			out.info("[ SANCapacityUtil - convertCapacityInTBToGB ] Capacity In GB = "+gbSize);
			return gbSize;
		} catch(Exception e) {
			out.warning("[ SMIArrayUtil - convertCapacityInTBToGB ] Exception while converting capacity in TB to GB. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return 0.0;
	}

        
}
