/*
 * Gathers string codes for storage device models under readable names, so callers can match a
 * model code against a named constant instead of a bare number.
 */
package com.adventnet.san.constants;

/**
 * Each member is a constant expression, so its value is copied into code that uses it, and
 * changing one means rebuilding those users; compare against these with equals, since they are
 * strings.
 */
public class OpStorModelManager {

	public static final String LSI = "1";
	public static final String ACCORDANCE = "5";
	public static final String INFORTREND = "16";
	public static final String EMC_CLARIION = "18";
	public static final String ARECA = "19";
	public static final String HP_EVA_CLI = "20";
	public static final String HP_MSA = "23";
	public static final String IBM_ESS = "24";
	public static final String HP_EVA_SMI = "27";
	public static final String STOREDGE_6120 = "29";
	public static final String STOREDGE_6920 = "29";
	public static final String HDS_SMI = "30";
	public static final String EMC_SYMMETRIX = "34";
	public static final String DELL_EQUALLOGIC = "35";
	public static final String FUJITSU_RAID = "36";
	public static final String IBM_SVC = "40";
	public static final String IBM_DS8000 = "41";
	public static final String PROMISE_RAID = "45";
	public static final String FIBRENETIX = "48";
	public static final String NETAPP_SDK = "49";
	public static final String HP_3PAR = "51";
	public static final String IBM_STORWIZE = "52";
	public static final String EMC_VNX_FILE = "53";
	
}
