/*
 * Turns one round of EMC Symmetrix performance statistics into stored poll values. handlePollData
 * walks the supplied polled data and picks a statistics table in perfTable from a word in each
 * name. For each instance in that table it pulls either one raw counter or a list of raw strings.
 * callAppropriateHandler sends list values to getValuesForEval, which evaluates the polled data's
 * expression OID, and sends single counters to handleCounter; both compare against the previous
 * sample in the static lastValuesTable and write results into the shared CollectedInfo. The
 * finished CollectedInfo goes to a new StoreData after the walk over the polled data ends.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.ExpressionParser;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.StoreData;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Per-poll state lives in instance fields (collInfo, timeVal, postfix, evalOids) that
 * handlePollData resets and the helper methods read, so the public helpers only produce results
 * after handlePollData has set them for the current poll. Previous samples, by contrast, are
 * static and outlive each instance.
 */
public class EMCSymmetrixSMIPoll {

	public static Logger out = Logger.getLogger("com.adventnet.san.perf.EMCSymmetrixSMIPoll");
	/**
	 * Result container for the current poll; replaced at the start of each handlePollData call and
	 * filled by the setValue, addPolledData and setInfoMessage calls in the helpers.
	 */
	private CollectedInfo collInfo = null;
	/**
	 * One parser is reused for every expression, so its variables hash carries over between polled
	 * datas; getValuesForEval reloads it before each evaluation.
	 */
	private ExpressionParser eParser = new ExpressionParser();
	/**
	 * Identifiers of the expression currently being evaluated, in the order that getValuesForEval
	 * pairs them with the supplied values.
	 */
	private String[] evalOids;
	private String postfix = "";
	/**
	 * Poll timestamp from handlePollData, used as the current time when rates and $DELTA_TIME are
	 * computed against the polled data's last time value.
	 */
	long timeVal;

	/**
	 * Previous samples, two levels deep: the outer key is a polled data key (with ":" and an
	 * identifier appended for expression variables), and the inner Hashtable maps an instance name
	 * to its last value as a String. Being static, it is shared by every instance of this class.
	 */
	static Hashtable lastValuesTable = new Hashtable();

	/**
	 * perfTable is read as one Properties per category (ARRAY_STATS, FE_ADAPTER_STATS and so on),
	 * whose entries are themselves Properties of raw counters, one per instance key. An exception
	 * outside the per-instance blocks, such as a missing category table, stops the walk over
	 * pdatas, but values gathered so far still reach StoreData.
	 */
	public void handlePollData(String agent, long time, Hashtable perfTable, Vector pdatas) {
		timeVal = time;
		collInfo = new CollectedInfo();
		collInfo.setAgent(agent);
		collInfo.setTime(timeVal);
		try {
			Enumeration en = pdatas.elements();
			while (en.hasMoreElements()) {
				PolledData pd = (PolledData) en.nextElement();
				// The polled data is rebuilt as a MultiplePolledData from its id and properties so
				// values can be set per instance; inactive ones are skipped before any table is
				// read.
				MultiplePolledData mpd = new MultiplePolledData();
				mpd.setId(pd.getId());
				mpd.setProperties(pd.getProperties());
				if (!mpd.getActive()) {
					continue;
				}
				String pdName = mpd.getName();
				boolean isExpr = false;
				// An expression OID makes the branches below matter only through the values array;
				// a plain OID makes them matter only through value, since callAppropriateHandler
				// reads just one of the two.
				if (eParser.getIsExpression(mpd.getOid())) {
					isExpr = true;
				}
				// The category is chosen by the first substring found, checked in this order:
				// Array, SPFE, SPBE, FCPort, SV, Disk. indexOf matches the word anywhere in the
				// name, and a name containing none of them produces nothing.
				if (pdName.indexOf("Array ") != -1) {
					Properties arrayProps = (Properties) perfTable.get("ARRAY_STATS");
					Enumeration arrayEn = arrayProps.propertyNames();
					// The loop runs size() times and takes one key per pass from the enumeration,
					// so each instance in the table is visited once. Each pass has its own try, so
					// an instance missing a needed entry (get returns null and toString throws) is
					// logged and skipped while the other instances still run.
					for (int i = 0; i < arrayProps.size(); i++) {
						try {
							String key = arrayEn.nextElement().toString();
							Properties iterOfArrProp = (Properties) arrayProps.get(key);
							// A branch fills either value or values; a name in this category that
							// matches no branch leaves values null and value 0.
							long value = 0;
							String values[] = null;
							if (pdName.equals("Array Total Throughput")) {
								String[] temp = {iterOfArrProp.get("TOTAL_IO")
										.toString() };
								values = temp;
							} else if (pdName.equals("Array Read Throughput")) {
								String[] temp = {iterOfArrProp.get("READ_IO")
										.toString() };
								values = temp;
							} else if (pdName.equals("Array Write Throughput")) {
								String[] temp = {iterOfArrProp.get("WRITE_IO")
										.toString() };
								values = temp;
							} else if (pdName.equals("Array Total Bandwidth")) {
								String[] temp = {iterOfArrProp.get("KB_TX")
										.toString() };
								values = temp;
							} else if (pdName.equals("Array Read Bandwidth")) {
								String[] temp = {iterOfArrProp
										.get("KBYTES_READ").toString() };
								values = temp;
							} else if (pdName.equals("Array Write Bandwidth")) {
								String[] temp = {iterOfArrProp
										.get("KBYTES_WRITTEN").toString() };
								values = temp;
							} else if (pdName.equals("Array Read Size")) {
								// The two-value form puts kilobytes first and the I/O count
								// second, matching the order in which getValuesForEval pairs them
								// with the expression's identifiers. When READ_IO is 0, or
								// unparsable so getLongValue returns -1, values stays null and an
								// expression polled data gets no value for this instance.
								long readIO = getLongValue(iterOfArrProp.get(
										"READ_IO").toString());
								if (readIO > 0) {
									String tempValues[] = {
											iterOfArrProp.get("KBYTES_READ")
													.toString(),
											iterOfArrProp.get("READ_IO")
													.toString() };
									values = tempValues;
								}
							} else if (pdName.equals("Array Write Size")) {
								long writeIO = getLongValue(iterOfArrProp.get(
										"WRITE_IO").toString());
								if (writeIO > 0) {
									String tempValues[] = {
											iterOfArrProp.get("KBYTES_WRITTEN")
													.toString(),
											iterOfArrProp.get("WRITE_IO")
													.toString() };
									values = tempValues;
								}
							} else if (pdName.equals("Array Read HitIOs")) {
								value = getLongValue(iterOfArrProp.get(
										"READ_HIT_IOS").toString());
							} else if (pdName.equals("Array Write HitIOs")) {
								value = getLongValue(iterOfArrProp.get(
										"WRITE_HIT_IOS").toString());
							} else if (pdName.equals("Array Total HitIOs")) {
								value = getLongValue(iterOfArrProp.get(
										"EMC_TOTAL_HIT_IOS").toString());
							} else if (pdName.equals("Array Read HitIOs Ratio")) {
								// Hits come first and the total I/O count second, in the same
								// positional pairing used for the size values.
								String tempValues[] = {
										iterOfArrProp.get("READ_HIT_IOS")
												.toString(),
										iterOfArrProp.get("READ_IO").toString() };
								values = tempValues;
							} else if (pdName.equals("Array Write HitIOs Ratio")) {
								String tempValues[] = {
										(String) iterOfArrProp
												.get("WRITE_HIT_IOS"),
										iterOfArrProp.get("WRITE_IO")
												.toString() };
								values = tempValues;
							} else if (pdName.equals("Array Total HitIOs Ratio")) {
								String tempValues[] = {
										iterOfArrProp.get("EMC_TOTAL_HIT_IOS")
												.toString(),
										iterOfArrProp.get("TOTAL_IO")
												.toString() };
								values = tempValues;
							} else if (pdName
									.equals("Array Deferred WriteIOs")) {
								value = getLongValue(iterOfArrProp.get(
										"EMC_DEFERRED_WRITE_IOS").toString());
							} else if (pdName.equals("Array Delayed DFWIOs")) {
								value = getLongValue(iterOfArrProp.get(
										"EMC_DELAYED_DFWIOS").toString());
							} else if (pdName
									.equals("Array Write Kbytes Flushed")) {
								String[] temp = {iterOfArrProp.get("EMC_WRITE_KBYTES_FLUSHED")
										.toString() };
								values = temp;
							} else if (pdName.equals("Array KBPending Format")) {
								String[] temp = {iterOfArrProp.get("EMC_KBPENDING_FORMAT")
										.toString() };
								values = temp;
							} else if (pdName.equals("Array KBPending Flush")) {
								String[] temp = {iterOfArrProp.get("EMC_KBPENDING_FLUSH")
										.toString() };
								values = temp;
							} else if (pdName.equals("Array KBPrefetched")) {
								String[] temp = {iterOfArrProp.get("EMC_KB_PREFETCHED")
										.toString() };
								values = temp;
							} else if (pdName
									.equals("Array MaxKBPending Flush")) {
								String[] temp = {iterOfArrProp.get("EMC_MAX_KB_PENDING_FLUSH")
										.toString() };
								values = temp;
							} else if (pdName
									.equals("Array NumFree Permacache Slots")) {
								value = getLongValue(iterOfArrProp.get(
										"EMC_NUM_FREE_PERMA_CACHE_SLOTS")
										.toString());
							} else if (pdName
									.equals("Array NumUsed Permacache Slots")) {
								value = getLongValue(iterOfArrProp.get(
										"EMC_NUM_USED_PERMA_CACHE_SLOTS")
										.toString());
							} else if (pdName
									.equals("Array Sequential ReadIOs")) {
								value = getLongValue(iterOfArrProp.get(
										"EMC_SEQUENTIAL_READ_IOS").toString());
							}
							// Called even when no branch matched, so a plain-OID polled data with
							// an unmatched name records a counter of 0.
							callAppropriateHandler(isExpr, key, mpd, values,
									value);
						} catch (Exception exArr) {
							exArr.printStackTrace();
							out.warning("Exception while trying to get Array Performance.");
						}
					}
				} else if (pdName.indexOf("SPFE ") != -1) {
					// Same per-instance pattern as the Array block, over FE_ADAPTER_STATS; the
					// first three names fill values and the rest fill value.
					Properties spFeProps = (Properties) perfTable.get("FE_ADAPTER_STATS");
					Enumeration spFeNames = spFeProps.propertyNames();
					for (int i = 0; i < spFeProps.size(); i++) {
						try {
							String key = spFeNames.nextElement().toString();
							Properties iterOfSpFeProps = (Properties) spFeProps.get(key);
							long value = 0;
							String values[] = null;
							if (pdName.equals("SPFE Total Bandwidth")) {
								String[] temp = {iterOfSpFeProps.get("KB_TX")
										.toString() };
								values = temp;
							} else if (pdName.equals("SPFE Total Throughput")) {
								String[] temp = {iterOfSpFeProps.get("TOTAL_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("SPFE Write Throughput")) {
								String[] temp = {iterOfSpFeProps.get("WRITE_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("SPFE Total HitIOs")) {
								value = getLongValue(iterOfSpFeProps.get(
										"EMC_TOTAL_HIT_IOS").toString());
							} else if (pdName.equals("SPFE DeviceFlush Pending Events")) {
								value = getLongValue(iterOfSpFeProps.get(
										"EMC_DEVICE_FLUSH_PENDING_EVENTS")
										.toString());
							} else if (pdName.equals("SPFE Slots Collisions")) {
								value = getLongValue(iterOfSpFeProps.get(
										"EMC_SLOT_COLLISIONS").toString());
							} else if (pdName.equals("SPFE SystemFlush Pending Events")) {
								value = getLongValue(iterOfSpFeProps.get(
										"EMC_SYS_FLUSH_PENDING_EVENTS")
										.toString());
							}
							callAppropriateHandler(isExpr, key, mpd, values,
									value);
						} catch (Exception exFe) {
							exFe.printStackTrace();
							out.warning("Exception while trying to get FE Adapter Performance.");
						}
					}
				} else if (pdName.indexOf("SPBE ") != -1) {
					// Back-end adapter instances from BE_ADAPTER_STATS; the throughput and
					// bandwidth names fill values, the hit, prefetch, miss and permacache names
					// fill value.
					Properties spBeProps = (Properties) perfTable.get("BE_ADAPTER_STATS");
					Enumeration spBeNames = spBeProps.propertyNames();
					for (int i = 0; i < spBeProps.size(); i++) {
						try {
							String key = spBeNames.nextElement().toString();
							Properties iterOfSpBeProps = (Properties) spBeProps.get(key);
							long value = 0;
							String values[] = null;
							if (pdName.equals("SPBE Total Throughput")) {
								String[] temp = {iterOfSpBeProps.get("TOTAL_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("SPBE ReadIOs Throughput")) {
								String[] temp = {iterOfSpBeProps.get("READ_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("SPBE Write Throughput")) {
								String[] temp = {iterOfSpBeProps.get("WRITE_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("SPBE Total Bandwidth")) {
								String[] temp = {iterOfSpBeProps.get("KB_TX")
										.toString() };
								values = temp;
							} else if (pdName.equals("SPBE Total HitIOs")) {
								value = getLongValue(iterOfSpBeProps.get(
										"EMC_TOTAL_HIT_IOS").toString());
							} else if (pdName.equals("SPBE KBPrefetched")) {
								value = getLongValue(iterOfSpBeProps.get(
										"EMC_KB_PREFETCHED").toString());
							} else if (pdName.equals("SPBE KBPrefetched NotUsed")) {
								value = getLongValue(iterOfSpBeProps.get(
										"EMC_KB_PREFETCHED_NOT_USED")
										.toString());
							} else if (pdName.equals("SPBE KBPrefetched Used")) {
								value = getLongValue(iterOfSpBeProps.get(
										"EMC_KB_PREFETCHED_USED").toString());
							} else if (pdName.equals("SPBE Long MissIOs")) {
								value = getLongValue(iterOfSpBeProps.get(
										"EMC_LONG_MISS_IOS").toString());
							} else if (pdName.equals("SPBE Short MissIOs")) {
								value = getLongValue(iterOfSpBeProps.get(
										"EMC_SHORT_MISS_IOS").toString());
							} else if (pdName.equals("SPBE PermacacheIOs")) {
								value = getLongValue(iterOfSpBeProps.get(
										"EMC_PERMA_CACHE_IOS").toString());
							}
							callAppropriateHandler(isExpr, key, mpd, values,
									value);
						} catch (Exception exBe) {
							exBe.printStackTrace();
							out.warning("Exception while trying to get BE Adapter Performance.");
						}
					}
				} else if (pdName.indexOf("FCPort ") != -1) {
					// Both FCPort names fill values, so an FCPort polled data with a plain OID
					// always reaches handleCounter with 0.
					Properties feFcProps = (Properties) perfTable.get("PORT_STATS");
					Enumeration feFcNames = feFcProps.propertyNames();
					for (int i = 0; i < feFcProps.size(); i++) {
						try {
							String key = feFcNames.nextElement().toString();
							Properties iterOfPortProps = (Properties) feFcProps.get(key);
							long value = 0;
							String values[] = null;

							if (pdName.equals("FCPort Total Throughput")) {
								String[] temp = {iterOfPortProps.get("TOTAL_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("FCPort Total Bandwidth")) {
								String[] temp = {iterOfPortProps.get("KB_TX")
										.toString() };
								values = temp;
							}
							callAppropriateHandler(isExpr, key, mpd, values,
									value);
						} catch (Exception exFc) {
							exFc.printStackTrace();
							out.warning("Exception while trying to get FCPort Performance.");
						}
					}
				} else if (pdName.indexOf("SV ") != -1) {
					// Volume names mix both forms, so whether an SV polled data needs an
					// expression OID depends on the branch its name hits.
					Properties volumeProps = (Properties) perfTable.get("VOLUME_STATS");
					Enumeration volumeNames = volumeProps.propertyNames();
					for (int i = 0; i < volumeProps.size(); i++) {
						try {
							String key = volumeNames.nextElement().toString();
							Properties iterOfVolumeProps = (Properties) volumeProps.get(key);
							long value = 0;
							String values[] = null;
							if (pdName.equals("SV Total Throughput")) {
								String[] temp = {iterOfVolumeProps.get("TOTAL_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("SV Read Throughput")) {
								String[] temp = {iterOfVolumeProps.get("READ_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("SV Write Throughput")) {
								String[] temp = {iterOfVolumeProps.get("WRITE_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("SV Total Bandwidth")) {
								String[] temp = {iterOfVolumeProps.get("KB_TX")
										.toString() };
								values = temp;
							} else if (pdName.equals("SV Write Bandwidth")) {
								String[] temp = {iterOfVolumeProps.get("KB_WRITTEN")
										.toString() };
								values = temp;
							} else if (pdName.equals("SV Read Bandwidth")) {
								String[] temp = {iterOfVolumeProps.get("KB_READ")
										.toString() };
								values = temp;
							} else if (pdName.equals("SV Read Size")) {
								// Same zero guard as Array Read Size, here with KB_READ over
								// READ_IOS.
								long readIOs = getLongValue(iterOfVolumeProps
										.get("READ_IOS").toString());
								if (readIOs > 0) {
									String tempValues[] = {
											iterOfVolumeProps.get("KB_READ")
													.toString(),
											iterOfVolumeProps.get("READ_IOS")
													.toString() };
									values = tempValues;
								}
							} else if (pdName.equals("SV Write Size")) {
								long writeIOs = getLongValue(iterOfVolumeProps
										.get("WRITE_IOS").toString());
								if (writeIOs > 0) {
									String tempValues[] = {
											iterOfVolumeProps.get("KB_WRITTEN")
													.toString(),
											iterOfVolumeProps.get("WRITE_IOS")
													.toString() };
									values = tempValues;
								}
							} else if (pdName.equals("SV Read HitIOs")) {
								value = getLongValue(iterOfVolumeProps.get(
										"READ_HIT_IOS").toString());
							} else if (pdName.equals("SV Write HitIOs")) {
								value = getLongValue(iterOfVolumeProps.get(
										"WRITE_HIT_IOS").toString());
							} else if (pdName.equals("SV Total HitIOs")) {
								value = getLongValue(iterOfVolumeProps.get(
										"EMC_TOTAL_HITIOS").toString());
							} else if (pdName.equals("SV KBPending Flush")) {
								String[] temp = {iterOfVolumeProps.get("EMC_KB_PENDING_FLUSH")
										.toString() };
								values = temp;
							} else if (pdName.equals("SV Max KBPending Flush")) {
								String[] temp = {iterOfVolumeProps.get("EMC_MAX_KB_PENDING_FLUSH")
										.toString() };
								values = temp;
							} else if (pdName
									.equals("SV Sequential ReadHitIOs")) {
								value = getLongValue(iterOfVolumeProps.get(
										"EMC_SEQ_READ_HITIOS").toString());
							} else if (pdName.equals("SV Sequential ReadIOs")) {
								value = getLongValue(iterOfVolumeProps.get(
										"EMC_SEQ_READ_IOS").toString());
							} else if (pdName.equals("SV Sequential WriteIOs")) {
								value = getLongValue(iterOfVolumeProps.get(
										"EMC_SEQ_WRITE_IOS").toString());
							} else if (pdName.equals("SV DA ReadIOs")) {
								String[] temp = {iterOfVolumeProps.get("EMC_DA_READS_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("SV DA WriteIOs")) {
								String[] temp = {iterOfVolumeProps.get("EMC_DA_WRITE_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("SV KBDA Prefetched")) {
								value = getLongValue(iterOfVolumeProps.get(
										"EMC_KB_DA_PREFETCHED").toString());
							} else if (pdName.equals("SV KBDA Prefetched Used")) {
								value = getLongValue(iterOfVolumeProps.get(
										"EMC_KB_DA_PREFETCHED_USED").toString());
							} else if (pdName.equals("SV KBDA Read")) {
								value = getLongValue(iterOfVolumeProps.get(
										"EMC_KB_DA_READ").toString());
							} else if (pdName.equals("SV KBDA Write")) {
								value = getLongValue(iterOfVolumeProps.get(
										"EMC_KB_DA_WRITE").toString());
							} else if (pdName.equals("SV Sampled Reads")) {
								value = getLongValue(iterOfVolumeProps.get(
										"EMC_SAMPLED_READS").toString());
							} else if (pdName.equals("SV Sampled ReadsTime")) {
								value = getLongValue(iterOfVolumeProps.get(
										"EMC_SAMPLED_READS_TIME").toString());
							} else if (pdName.equals("SV Sampled Writes")) {
								value = getLongValue(iterOfVolumeProps
										.get("EMC_SAMPLED_WRITES").toString());
							} else if (pdName.equals("SV Sampled WritesTime")) {
								value = getLongValue(iterOfVolumeProps.get(
										"EMC_SAMPLED_WRITES_TIME").toString());
							}
							callAppropriateHandler(isExpr, key, mpd, values,
									value);
						} catch (Exception exSv) {
							exSv.printStackTrace();
							out.warning("Exception while trying to ge Volume  Performance.");
						}
					}
				} else if (pdName.indexOf("Disk ") != -1) {
					// Every Disk branch fills values, so a Disk polled data with a plain OID
					// always reaches handleCounter with 0.
					Properties diskProps = (Properties) perfTable.get("DISK_STATS");
					Enumeration diskNames = diskProps.propertyNames();
					for (int i = 0; i < diskProps.size(); i++) {
						try {
							String key = diskNames.nextElement().toString();
							Properties iterOfDiskProps = (Properties) diskProps.get(key);
							long value = 0;
							String values[] = null;
							if (pdName.equals("Disk Total Bandwidth")) {
								String[] temp = {iterOfDiskProps.get("KB_TX")
										.toString() };
								values = temp;
							} else if (pdName.equals("Disk Total Throughput")) {
								String[] temp = {iterOfDiskProps.get("TOTAL_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("Disk Read Bandwidth")) {
								String[] temp = {iterOfDiskProps.get("KB_RX")
										.toString() };
								values = temp;
							} else if (pdName.equals("Disk Read Size")) {
								// Read size pairs KB_RX with READ_IOS, and only when READ_IOS is
								// positive.
								long readIOs = getLongValue(iterOfDiskProps
										.get("READ_IOS").toString());
								if (readIOs > 0) {
									String tempValues[] = {
											iterOfDiskProps.get("KB_RX")
													.toString(),
											iterOfDiskProps.get("READ_IOS")
													.toString() };
									values = tempValues;
								}
							} else if (pdName.equals("Disk Read Throughput")) {
								String[] temp = {iterOfDiskProps.get("READ_IOS")
										.toString() };
								values = temp;
							} else if (pdName.equals("Disk Write Bandwidth")) {
								String[] temp = {iterOfDiskProps.get("KB_WRITTEN")
										.toString() };
								values = temp;
							} else if (pdName.equals("Disk Write Size")) {
								long writeIOs = getLongValue(iterOfDiskProps
										.get("WRITE_IOS").toString());
								if (writeIOs > 0) {
									String tempValues[] = {
											iterOfDiskProps.get("KB_WRITTEN")
													.toString(),
											iterOfDiskProps.get("WRITE_IOS")
													.toString() };
									values = tempValues;
								}
							} else if (pdName.equals("Disk Write Throughput")) {
								String[] temp = {iterOfDiskProps.get("WRITE_IOS")
										.toString() };
								values = temp;
							}
							callAppropriateHandler(isExpr, key, mpd, values,
									value);
						} catch (Exception exDisk) {
							exDisk.printStackTrace();
							out.warning("Exception while trying to get Disk Drive Performance.");
						}
					}
				}
			}
		} catch (Exception ex) {
			out.warning("Exception while trying to set property to Polled Data");
			ex.printStackTrace();
		}
		// Runs even after the outer catch, so a poll cut short still hands over whatever values
		// were set before the failure.
		new StoreData(collInfo);
	}

	/**
	 * Routes one instance's sample: expression polled data use only values and are dropped when
	 * values is null, while plain polled data use only value.
	 */
	public void callAppropriateHandler(boolean isExpr, String key,
			MultiplePolledData mpd, String[] values, long value) {
		out.finest("Key : " + key + "Name :" + mpd.getName());
		if (isExpr) {
			if (values != null) {
			out.finest("Value(s) : ");
			for (int i = 0; i < values.length; i++) {
				out.finest(values[i]);
			}
			getValuesForEval(key, mpd, values);
			}
		} else {
			out.finest("Value : ");
			handleCounter(value, key, mpd);
		}
	}

	/**
	 * currValues[k] is paired with the k-th identifier of the expression, so the array must list
	 * values in identifier order; for Read Size, kilobytes 5000 and I/Os 250 bind to the first and
	 * second identifier. A shorter array throws out of the loop, the catch logs it, and no value
	 * is set.
	 */
	public void getValuesForEval(String instance, MultiplePolledData pd,
			String[] currValues) {
		try {
			boolean firstTime = false;
			// postfix and evalOids are instance fields overwritten on each call.
			postfix = eParser.convert_toPostFix(pd.getOid());
			Hashtable hash = eParser.getVariablesHash();
			evalOids = eParser.getOIDsFromExpression(pd.getOid());
			for (int k = 0; k < evalOids.length; k++) {
				String currValue = currValues[k];
				// The history key adds the identifier to the polled data key so each variable
				// keeps its own previous sample per instance; the current value is stored even on
				// the first poll.
				String prevValue = handleAndUpdateLastVal((pd.getKey() + ":" + evalOids[k]), currValue, instance);
				long diff = 0;
				if (prevValue != null) {
					out.fine("currValue= " + currValue + " prevValue = " + prevValue + "Identifier = " + evalOids[k] + "Inst = "+ instance);
					diff = findCounterDiff(Long.parseLong(currValue), Long.parseLong(prevValue), pd, evalOids[k], instance);
				}
				// With save-absolutes the raw current string is bound to the variable; otherwise
				// the delta is bound, and a missing previous sample marks the call as a first
				// poll.
				if (pd.getSaveAbsolutes()) {
					hash.put(evalOids[k], currValue);
				} else {
					if (prevValue == null) {
						firstTime = true;
					} else {
						hash.put(evalOids[k], String.valueOf(diff));
					}
				}
			}
			// Special variables are filled only when the expression uses them. $DELTA_TIME is the
			// gap since the polled data's last time value, integer-divided by 1000: 1,000,300,500
			// minus 1,000,000,000 gives 300.
			if (hash.containsKey("$POLL_PERIOD")) {
				int pollperiod = pd.getPeriod();
				hash.put("$POLL_PERIOD", String.valueOf(pollperiod));
			}
			if (hash.containsKey("$DELTA_TIME")) {
				long prevtime = pd.getLastTimeValue();
				long currenttime = timeVal;
				long deltatime = (currenttime - prevtime) / 1000;
				hash.put("$DELTA_TIME", String.valueOf(deltatime));
			}
			out.fine(" Expr hash = " + hash);
			eParser.setVariablesHash(hash);
			// On a first poll of a delta expression the variables are loaded but nothing is
			// evaluated; the lasting effect is that every identifier now has a baseline for the
			// next poll.
			if (firstTime) {
				return;
			}
			out.fine(" Expr postfix = " + postfix);
			// BigInteger.longValue keeps only the low 64 bits of the result; a null result is
			// logged as invalid and no value is set for the instance.
			BigInteger bg = eParser.evaluateExpr(postfix);
			out.fine(" Expr Res = " + bg);
			if (bg != null) {
				long val = bg.longValue();
				collInfo.setValue(pd, val, instance);
				out.fine("Value obtained during data collection for the ExpressionOID "+ pd.getOid() + " for the instance " + instance+ " is :" + val);
			} else {
				out.warning("Value obtained during data collection for the ExpressionOID "+ pd.getOid() + " for the instance " + instance+ " is Invalid");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("Exception while getValuesForEval methode");
		}
	}

	/**
	 * Swaps in the new value and returns the one it replaced, or null the first time this key and
	 * instance pair is seen; the inner table is created on demand and written back to
	 * lastValuesTable.
	 */
	private String handleAndUpdateLastVal(String key, String val, String instance) throws Exception {
		Hashtable lastValue = null;
		lastValue = (Hashtable) lastValuesTable.get(key);
		if (lastValue == null) {
			lastValue = new Hashtable();
		}
		Object lastVal = lastValue.get(instance);

		lastValue.put(instance,val);
		lastValuesTable.put(key, lastValue);
		return (String) lastVal;
	}// end handleAndUpdateLastVal

	/**
	 * A negative difference is recorded in the polled data's info message (appended after " , "
	 * when one already exists) and then read as a wrap of a 32-bit counter: last 4294967290 and
	 * current 5 give 5 + 4294967295 - 4294967290 + 1 = 11.
	 */
	private long findCounterDiff(long currentValue, long lastValue, MultiplePolledData mpd, String key, String instance) throws Exception {
		long diff = currentValue - lastValue;
		if (diff < 0) {
			String msg = collInfo.getInfoMessage(mpd.getKey());
			if (msg != null) {
				collInfo.setInfoMessage(mpd, msg + " , " + key + instance);
			} else {
				collInfo.setInfoMessage(mpd, "Counter is reset for " + key + instance);
			}
			// treat a negative delta as a 32-bit counter wrap
			diff = currentValue + 4294967295L - lastValue + 1;
		}
		// Any result outside 0..4294967295 becomes 0: a drop from 10,000,000,000 to 5 stays
		// negative after the wrap, and a rise of 5,000,000,000 exceeds the range.
		if (diff < 0 || diff > 4294967295L) {
			diff = 0;
		}
		return diff;
	}

	/**
	 * History here is keyed by the bare polled data key, kept apart from the key:identifier
	 * entries of getValuesForEval. The first sample for an instance is only stored for next time,
	 * except with save-absolutes and no time averaging, which records the raw value at once.
	 */
	private void handleCounter(long val, String instance, MultiplePolledData mulpd) {
		try {
			String key = mulpd.getKey();
			String lastVal = handleAndUpdateLastVal(key, String.valueOf(val), instance);
			long lastTime = mulpd.getLastTimeValue();
			long diff = 0;
			long lastcounter = 0;
			if (lastVal != null) {
				lastcounter = Long.parseLong(lastVal);
				diff = findCounterDiff(val, lastcounter, mulpd, mulpd.getOid(), instance);
			}
			if (mulpd.getSaveAbsolutes()) {
				if (mulpd.getTimeAvg()) {
					if (lastVal == null) {
						// With no previous sample there is no interval to average over, so the
						// polled data goes to addPolledData instead of getting a value.
						collInfo.addPolledData(mulpd);
						return;
					}
					// Rate over the interval: a difference of 600 over a gap of 300000 between
					// timeVal and the last time value gives 600*1000/300000 = 2, truncated by long
					// division. A gap of 0 throws ArithmeticException, the catch logs it, and
					// nothing is set.
					val = (diff * 1000)/ (timeVal - lastTime);
				}
				collInfo.setValue(mulpd, val, instance);
				return;
			} else {
				if (lastVal == null) {
					collInfo.addPolledData(mulpd);
					return;
				}
				// Same time averaging as above, applied to the difference rather than the raw
				// value.
				if (mulpd.getTimeAvg()) {
					diff = (diff * 1000) / (timeVal - lastTime);
				}
				collInfo.setValue(mulpd, diff, instance);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("Exception while hashtable handleCounter methode");
		}
	}
	
	/**
	 * Returns -1 when the string is not a decimal long, such as "12a", which callers cannot tell
	 * apart from a real -1 counter; the Read Size and Write Size checks treat it like 0 because
	 * only positive counts pass.
	 */
	public static long getLongValue(String str){
		try {
			return Long.parseLong(str);
		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("while parsing string into LongValue NumberFormat Exception");
			return -1;
		}
	}

}
