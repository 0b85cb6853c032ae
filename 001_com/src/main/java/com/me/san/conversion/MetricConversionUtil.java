/*
 * Converts numeric strings into scaled, rounded display strings. convertDataToMetric picks a
 * private converter by a case-insensitive match on a constant key. Each converter parses with
 * Double.valueOf, divides by powers of 1024 or 1000 and formats through roundNumber. On a parse
 * failure the error is printed and an empty string is returned, except on the GB-to-TB path, which
 * returns its input unchanged.
 */
package com.me.san.conversion;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.logging.Logger;

public class MetricConversionUtil {


	private static Logger out = Logger.getLogger(MetricConversionUtil.class.getName());

	public static final String KILLO_MILLION_BILLION = "k-m-b";

	public static final String BYTES_TO_MB = "bytes-mb";
	
	public static final String KB_TO_GB = "kb-gb";

	public static final String GB_TO_TB = "gb-tb";

	public static final String BYTES_TO_GB = "bytes-gb";

	public static String convertDataToMetric(String rawData, String metricToConvert,int precision) {

		String convertedData = rawData;

		// Null or blank data, or a null key, returns rawData as is; an unknown key also returns it
		// untouched.
		if(metricToConvert != null && rawData != null && rawData.trim().length() > 0) {

			if(metricToConvert.equalsIgnoreCase(BYTES_TO_MB)) {
				convertedData = convertBytesToMegaBytes(rawData,precision);
			}else if(metricToConvert.equalsIgnoreCase(BYTES_TO_GB)) {
				convertedData = convertBytesToGigaBytes(rawData, precision);
			}else if(metricToConvert.equalsIgnoreCase(KILLO_MILLION_BILLION)) {
				convertedData = convertDataToUpperUnits(rawData,precision);
			}else if(metricToConvert.equalsIgnoreCase(KB_TO_GB)) {
				convertedData = convertKBToGB(rawData,precision);
			}else if(metricToConvert.equalsIgnoreCase(GB_TO_TB)) {
				convertedData = convertGBToTB(rawData,precision);
			}
		}else {
			out.warning("MetricConversionUtil.convertDataToMetric] Not able to convert , Raw Data :"+rawData+" || Metric To convert :"+metricToConvert);
		}

		return convertedData;
	}

	
	
	private static String convertDataToUpperUnits(String rawData,int precision) {

		String[] metricArr = {"K", "M", "B"};

		String convertedDataWithUnits = "";

		double convertedDataInDouble = 0;

		try {
			double rawDataInDouble = Double.valueOf(rawData);

			//Dont convert if <= 1000
			convertedDataInDouble = rawDataInDouble;

			int i = 0;

			// Trace 1500000: it is divided to 1500 then 1.5, the loop breaks at i = 2 and the
			// suffix is metricArr[1], giving 1.5 M. From 1e9 up there are three divisions and the
			// suffix is B, so 2e12 ends as 2000 B.
			if(rawDataInDouble > 1000) {
				for (i = 0; i < metricArr.length; i++) {
					if(convertedDataInDouble > 1000){
						convertedDataInDouble = convertedDataInDouble / 1000;
					}else {
						break;
					}
				}
				convertedDataWithUnits = roundNumber(convertedDataInDouble,precision)+" "+metricArr[i - 1];	
			}else{
				// Up to 1000 the value is not rounded and prints as a double plus a space, e.g.
				// "999.0 ".
				convertedDataWithUnits = convertedDataInDouble+" ";
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return convertedDataWithUnits;
	}



	private static String convertBytesToMegaBytes(String bytes,int precision) {
		String mb = "";
		try {
			double bytesInDouble = Double.valueOf(bytes);
			// Binary units: 1048576 bytes is exactly 1 MB.
			double mbInDouble = bytesInDouble / 1024 / 1024;		
			mb = roundNumber(mbInDouble,precision);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return mb;
	}

	private static String convertKBToGB(String kBytes,int precision) {
		String mb = "";
		try {
			double kBytesInDouble = Double.valueOf(kBytes);
			// Two divisions by 1024 take kilobytes to gigabytes, e.g. 2097152 KB gives 2.
			double gbInDouble = kBytesInDouble / 1024 / 1024;		
			mb = roundNumber(gbInDouble,precision);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return mb;
	}

	
	private static String convertGBToTB(String gbData,int precision) {
		
		out.info("MetricConversionUtil.convertGBToTB] Raw GB data :"+gbData);
		String tb = gbData;

		try {

			if(gbData != null) {
				// Everything from the first 'g' or 'G' on is cut, so "512 GB" parses as 512 and
				// yields 0.5 TB.
				if(gbData.toLowerCase().indexOf("g") != -1) {
					gbData = gbData.substring(0,gbData.toLowerCase().indexOf("g"));
					gbData = gbData.trim();
				}
				
				out.info("MetricConversionUtil.convertGBToTB] characters removed :"+gbData);
				
				double gBytesInDouble = Double.valueOf(gbData);
				double tbInDouble = gBytesInDouble / 1024;		
				tb = roundNumber(tbInDouble,precision);
				
			}
			
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return tb;
	}

	
	private static String convertBytesToGigaBytes(String bytes,int precision) {
		String gb = "";
		try {
			double bytesInDouble = Double.valueOf(bytes);
			double gbInDouble = bytesInDouble / 1024 / 1024 /1024;		
			gb = roundNumber(gbInDouble,precision);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return gb;
	}
	
	
	public static String roundNumber(Number n, int precision) {
		NumberFormat format = DecimalFormat.getInstance();
		// FLOOR rounds toward negative infinity, so at precision 2, 1.239 gives "1.23" and -1.231
		// gives "-1.24". The default-locale format also adds grouping separators, such as "1,234"
		// in English locales.
		format.setRoundingMode(RoundingMode.FLOOR);
		format.setMinimumFractionDigits(0);
		format.setMaximumFractionDigits(precision);
		return format.format(n);
	}
}
