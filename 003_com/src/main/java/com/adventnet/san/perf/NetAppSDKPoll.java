/*
 * Turns one poll's performance statistics into collected values for each active polled-data item.
 * The statistics arrive grouped into per-category Properties tables: array, aggregate, disk,
 * volume, LUN and qtree. handlePollData picks the category from a substring of the item name,
 * reads one named counter per instance, and passes it to callAppropriateHandler, which routes it
 * either to expression evaluation or to plain counter handling. Both paths keep the previous raw
 * reading per key and instance in a static table, compute a wrap-adjusted difference, and write
 * results into the CollectedInfo that handlePollData builds and finally hands to StoreData. The
 * helper methods read collInfo and timeVal, so they only work after handlePollData has set them.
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

public class NetAppSDKPoll
{
		/**
		 * Static, so every object of this class logs through the same logger.
		 */
		public static Logger out = Logger.getLogger("com.adventnet.san.perf.NetappSDKPoll");
		/**
		 * Replaced at the start of each handlePollData call; getValuesForEval, findCounterDiff and
		 * handleCounter write values, info messages and bare items into whichever object is
		 * current.
		 */
		private CollectedInfo collInfo = null;
		 /**
		  * One parser per object, reused for every expression item; getValuesForEval puts a fresh
		  * variable table into it before each evaluation.
		  */
		 private ExpressionParser eParser = new ExpressionParser();
		 /**
		  * Operand identifiers of the expression being evaluated, overwritten on every
		  * getValuesForEval call; position k pairs with currValues[k].
		  */
		 private String[] evalOids;
		 /**
		  * Postfix form of the current expression, rebuilt on each getValuesForEval call and then
		  * passed to evaluateExpr.
		  */
		 private String postfix = "";
		 /**
		  * Poll time of the current call. Differences from it are divided by 1000 to get seconds,
		  * so the code treats it as milliseconds.
		  */
		 long timeVal;
		/**
		 * Static history of raw readings shared by all objects of this class: outer key is the
		 * item key (or item key plus ":" plus operand for expressions), inner key is the instance
		 * name, value is the last reading as a string; entries are overwritten, never removed.
		 */
		private static Hashtable lastValuesTable = new Hashtable();
		
		
		
		
		
		
		
		/**
		 * perfTable must map each category name ("ARRAY_STATS", "AGGR_STATS", "DISK_STATS",
		 * "VOLUME_STATS", "LUN_STATS", "QTREE_STATS") to Properties of instance name to Properties
		 * of counter name to value. A missing category table throws outside the per-instance try
		 * blocks, so the outer catch ends the item loop and later items are skipped. The store
		 * step at the end still runs.
		 */
		public void handlePollData (String agent,long time, Hashtable perfTable, Vector pdatas) 				
		{	
			timeVal = time;
			// A new CollectedInfo per call, stamped with agent and poll time, collects every value
			// recorded during this call.
			collInfo = new CollectedInfo();
			collInfo.setAgent(agent);
			collInfo.setTime(timeVal);
			try 
			{
				Enumeration en = pdatas.elements();
				while (en.hasMoreElements()) 
				{
					PolledData pd = (PolledData) en.nextElement();
					// The item is wrapped in a MultiplePolledData carrying the same id and
					// properties, so values can be set on it per instance.
					MultiplePolledData mpd = new MultiplePolledData();
					mpd.setId(pd.getId());
					mpd.setProperties(pd.getProperties());
					// Inactive items produce nothing, not even a history entry.
					if (!mpd.getActive()) {
						continue;
					}
					String pdName = mpd.getName();

					boolean isExpr = false;
					// An OID that the parser reports as an expression sends the item's values to
					// getValuesForEval instead of handleCounter.
					if (eParser.getIsExpression(mpd.getOid())) {
						isExpr = true;
					}
					
					// Categories are chosen by case-sensitive substring in this order, so a name
					// containing both "Array " and "DISK " takes the array branch.
					if(pdName.indexOf("Array ") != -1)
					{
						 String[] values = null;
						// Each entry maps an instance name to that instance's counter Properties.
						Properties arrayProps = (Properties)perfTable.get("ARRAY_STATS");

						Enumeration arrayEn = arrayProps.propertyNames();

						// Runs once per entry, taking the next instance name on each pass; one
						// failing instance is caught below and the loop moves on.
						for (int i =0; i < arrayProps.size(); i++)
							{
								try{
									String key = arrayEn.nextElement().toString();
									Properties iterOfArrProp = (Properties) arrayProps.get(key);

									// Stays 0 and is only used when no branch below matched. Then
									// values is still null, so a plain counter records 0 and an
									// expression item records nothing for that instance.
									long value = 0;
									// Branches are tested in order and the first matching
									// substring wins. Each branch yields exactly one value, taken
									// as the string form of the named counter. A counter absent
									// from the instance gives null, and toString then throws into
									// the catch below.
									if (pdName.indexOf("Array NFS Ops") != -1)
										{
											String temp[] = {iterOfArrProp.get("nfs_ops").toString()};
											values = temp;
										}							
									else if (pdName.indexOf("Array CIFS Ops") != -1)
										{
											String temp[] = {iterOfArrProp.get("cifs_ops").toString()};
											values = temp;
										}
									else if (pdName.indexOf("Array HTTP Ops") != -1)
										{
											String temp[] = {iterOfArrProp.get("http_ops").toString()};
											values = temp;
										}
									else if (pdName.indexOf("Array FCP Ops") != -1)
										{
											String temp[] = {iterOfArrProp.get("fcp_ops").toString()};
											values = temp;
										}							
									else if (pdName.indexOf("Array ISCSI Ops") != -1)
										{
											String temp[] = {iterOfArrProp.get("iscsi_ops").toString()};
											values = temp;
										}
									else if (pdName.indexOf("Array Read Ops") != -1)
										{
											String temp[] = {iterOfArrProp.get("read_ops").toString()};
											values = temp;
										}
									else if (pdName.indexOf("Array Sys Read Latency") != -1)
										{
											String temp[] = {iterOfArrProp.get("sys_read_latency").toString()};
											values = temp;
										}
									else if (pdName.indexOf("Array Write Ops") != -1)
										{
											String temp[] = {iterOfArrProp.get("write_ops").toString()};
											values = temp;
										}
									else if (pdName.indexOf("Array Write Latency") != -1)
										{
											// The name "Array Write Latency" reads the counter
											// sys_write_latency.
											String temp[] = {iterOfArrProp.get("sys_write_latency").toString()};
											values = temp;
										}
									else if (pdName.indexOf("Array Total Ops") != -1)
										{
											String temp[] = {iterOfArrProp.get("total_ops").toString()};
											values = temp;
										}
									else if (pdName.indexOf("Array Sys Avg Latency") != -1)
										{
											String temp[] = {iterOfArrProp.get("sys_avg_latency").toString()};
											values = temp;
										}

									// Starts a second chain instead of continuing the first. If a
									// name matched in both chains, this chain's value would
									// replace the earlier one.
									if (pdName.indexOf("Array Net Data Recv") != -1)
										{
											String temp[] = {iterOfArrProp.get("net_data_recv").toString()};
											values = temp;
										}							
									else if (pdName.indexOf("Array Net Data Sent") != -1)
										{
											String temp[] = {iterOfArrProp.get("net_data_sent").toString()};
											values = temp;
										}
									else if (pdName.indexOf("Array Disk Data Read") != -1)
										{
											String temp[] = {iterOfArrProp.get("disk_data_read").toString()};
											values = temp;
										}
									else if (pdName.indexOf("Array Disk Data Written") != -1)
										{
											String temp[] = {iterOfArrProp.get("disk_data_written").toString()};
											values = temp;
										}							
									else if (pdName.indexOf("Array CPU Busy") != -1)
										{
											String temp[] = {iterOfArrProp.get("cpu_busy").toString()};
											values = temp;
										}
									else if (pdName.indexOf("Array Avg Processor Busy") != -1)
										{
											String temp[] = {iterOfArrProp.get("avg_processor_busy").toString()};
											values = temp;
										}
									else if (pdName.indexOf("Array Total Processor Busy") != -1)
										{
											String temp[] = {iterOfArrProp.get("total_processor_busy").toString()};
											values = temp;
										}
												
									// Sends this instance's single reading, under the instance
									// name, to the expression or counter path.
									callAppropriateHandler(isExpr,key,mpd,values,value);
								}
								catch(Exception exArr)
								{
									exArr.printStackTrace();
									out.warning ("Exception while trying to get Array Performance.");
								}
						}// end of for
					}// end of Array ..
					else if(pdName.indexOf("AGGR ") != -1)
					{
						
						 	String[] values = null;
							// Same pattern as the array branch, over aggregate instances.
							Properties aggrProps = (Properties)perfTable.get("AGGR_STATS");

							Enumeration aggrNames = aggrProps.propertyNames();

							for (int i =0; i < aggrProps.size(); i++)
							{
								try{
								String key = aggrNames.nextElement().toString();
								Properties iterOfAggrProps = (Properties) aggrProps.get(key);

								long value = 0; 

								if(pdName.indexOf("AGGR Total Transfers") != -1 )
								{
									String temp [] = {iterOfAggrProps.get ("total_transfers").toString()};
									values = temp;
								}
								else if(pdName.indexOf("AGGR User Reads") != -1 ) 
								{
									String temp [] = {iterOfAggrProps.get ("user_reads").toString()};
									values = temp;
								}
								else if(pdName.indexOf("AGGR User Writes") != -1 ) 
								{
									String temp [] = {iterOfAggrProps.get ("user_writes").toString()};
									values = temp;
								}
								else if(pdName.indexOf("AGGR CP Reads") != -1 ) 
								{ 
									String temp [] = {iterOfAggrProps.get ("cp_reads").toString()};
									values = temp;
								}
								else if(pdName.indexOf("AGGR User Read Blocks") != -1 )
								{
									String temp [] = {iterOfAggrProps.get ("user_read_blocks").toString()};
									values = temp;
								}
								else if(pdName.indexOf("AGGR User Write Blocks") != -1 )
								{
									String temp [] = {iterOfAggrProps.get ("user_write_blocks").toString()};
									values = temp;
								}
								else if(pdName.indexOf("AGGR CP Read Blocks") != -1 )
								{
									String temp [] = {iterOfAggrProps.get ("cp_read_blocks").toString()};
									values = temp;
								}
								

								// Reached with values still null if the name matched no aggregate
								// counter above.
								callAppropriateHandler(isExpr,key,mpd,values,value);
								}
								catch(Exception exFe)
								{
									exFe.printStackTrace();
									out.warning ("Exception while trying to get Aggregate Performance.");
								}
							}// end of for	
					}
					else if(pdName.indexOf("DISK ") != -1)
					{
						
						String[] values = null;
						// Same pattern as the array branch, over disk instances.
						Properties diskProps = (Properties)perfTable.get("DISK_STATS");

						Enumeration diskNames = diskProps.propertyNames();

						for (int i =0; i < diskProps.size(); i++)
							{
							try{
								String key = diskNames.nextElement().toString();
										Properties iterOfDiskProps = (Properties) diskProps.get(key);

										long value = 0;
										// "DISK User Reads" and "DISK User Read Latency" do not
										// contain each other, so their order here does not change
										// which counter is read.
										if(pdName.indexOf("DISK Total Transfers") != -1 )
											{
												String temp [] = {iterOfDiskProps.get ("total_transfers").toString()};
												values = temp;
											}
										else if(pdName.indexOf("DISK User Reads") != -1 ) 
											{
												String temp [] = {iterOfDiskProps.get ("user_reads").toString()};
												values = temp;
											}
										else if(pdName.indexOf("DISK User Writes") != -1 ) 
											{
												String temp [] = {iterOfDiskProps.get ("user_writes").toString()};
												values = temp;
											}
										else if(pdName.indexOf("DISK CP Reads") != -1 ) 
											{ 
												String temp [] = {iterOfDiskProps.get ("cp_reads").toString()};
												values = temp;
											}
										else if(pdName.indexOf("DISK User Read Latency") != -1 )
											{
												String temp [] = {iterOfDiskProps.get ("user_read_latency").toString()};
												values = temp;
											}
										else if(pdName.indexOf("DISK User Read Blocks") != -1 )
											{
												String temp [] = {iterOfDiskProps.get ("user_read_blocks").toString()};
												values = temp;
											}
										else if(pdName.indexOf("DISK User Write Latency") != -1 )
											{
												String temp [] = {iterOfDiskProps.get ("user_write_latency").toString()};
												values = temp;
											}
										else if(pdName.indexOf("DISK User Write Blocks") != -1 )
											{
												String temp [] = {iterOfDiskProps.get ("user_write_blocks").toString()};
												values = temp;
											}
										else if(pdName.indexOf("DISK CP Read Latency") != -1 )
											{
												String temp [] = {iterOfDiskProps.get ("cp_read_latency").toString()};
												values = temp;

											}
										else if(pdName.indexOf("DISK CP Read Blocks") != -1 )
											{
												String temp [] = {iterOfDiskProps.get ("cp_read_blocks").toString()};
												values = temp;
											}
										else if(pdName.indexOf("DISK Disk Busy") != -1 )
											{
												String temp [] = {iterOfDiskProps.get ("disk_busy").toString()};
												values = temp;
											}
										else if(pdName.indexOf("DISK Base For Disk Busy") != -1 )
											{
												String temp [] = {iterOfDiskProps.get ("base_for_disk_busy").toString()};
												values = temp;
											}
										else if(pdName.indexOf("DISK IO Pending") != -1 )
											{
												String temp [] = {iterOfDiskProps.get ("io_pending").toString()};
												values = temp;
											}
										else if(pdName.indexOf("DISK IO Queued") != -1 )
											{
												String temp [] = {iterOfDiskProps.get ("io_queued").toString()};
												values = temp;
											}
										callAppropriateHandler(isExpr,key,mpd,values,value);
							}
							catch(Exception exBe)
							{
								exBe.printStackTrace();
								out.warning ("Exception while trying to get DISK Performance.");
							}
				}// end of for
		}// end of Disk ..
				else if(pdName.indexOf("VOL ") != -1)
				{
					
					String[] values = null;
					// Same pattern as the array branch, over volume instances; the table key is
					// "VOLUME_STATS" although names are matched on "VOL ".
					Properties volProps = (Properties)perfTable.get("VOLUME_STATS");

					Enumeration volNames = volProps.propertyNames();
					
		 			for (int i =0; i < volProps.size(); i++)
		 			{
		 			try {
		 				String key = volNames.nextElement().toString();
		 				Properties iterOfVolProps = (Properties) volProps.get(key);

		 				long value = 0;
		 				if(pdName.indexOf("VOL Avg Latency") != -1 ) 
						{
							String temp [] = {iterOfVolProps.get ("avg_latency").toString()};
							values = temp;
						}
		 				else if(pdName.indexOf("VOL Total Ops") != -1 ) 
						{
			 				String temp [] = {iterOfVolProps.get("total_ops").toString()};
			 				values = temp;
						}
		 				else if(pdName.indexOf("VOL Read Data") != -1 ) 
						{
			 				String temp [] = {iterOfVolProps.get ("read_data").toString()};
			 				values = temp;
						}
		 				else if(pdName.indexOf("VOL Read Latency") != -1 ) 
						{
			 				String temp [] = {iterOfVolProps.get ("read_latency").toString()};
			 				values = temp;
						}
		 				else if(pdName.indexOf("VOL Read Ops") != -1 ) 
						{
							String temp [] = {iterOfVolProps.get ("read_ops").toString()};
							values = temp;
						}
		 				else if(pdName.indexOf("VOL Write Data") != -1 ) 
						{
			 				String temp [] = {iterOfVolProps.get ("write_data").toString()};
			 				values = temp;
						}
		 				else if(pdName.indexOf("VOL Write Latency") != -1 ) 
						{
			 				String temp [] = {iterOfVolProps.get ("write_latency").toString()};
			 				values = temp;
						}
		 				else if(pdName.indexOf("VOL Write Ops") != -1 )
						{
			 				String temp [] = {iterOfVolProps.get ("write_ops").toString()};
			 				values = temp;
						}
		 				else if(pdName.indexOf("VOL Read Blocks") != -1 ) 
						{
			 				String temp [] = {iterOfVolProps.get ("read_blocks").toString()};
			 				values = temp;
						}
		 				else if(pdName.indexOf("VOL Write blocks") != -1 ) 
						{
			 				String temp [] = {iterOfVolProps.get ("write_blocks").toString()};
			 				values = temp;
						}
		 				else if(pdName.indexOf("VOL NFS Read Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("nfs_read_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL NFS Read Latency") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("nfs_read_latency").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL NFS Read Ops") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("nfs_read_ops").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL NFS Write Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("nfs_write_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL NFS Write Latency") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("nfs_write_latency").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL NFS Write Ops") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("nfs_write_ops").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL CIFS Read Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("cifs_read_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL CIFS Read Latency") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("cifs_read_latency").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL CIFS Read Ops") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("cifs_read_ops").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL CIFS Write Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("cifs_write_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL CIFS Write Latency") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("cifs_write_latency").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL CIFS Write Ops") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("cifs_write_ops").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL SAN Read Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("san_read_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL SAN Read Latency") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("san_read_latency").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL SAN Read Ops") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("san_read_ops").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL SAN Write Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("san_write_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL SAN Write Latency") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("san_write_latency").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL SAN Write Ops") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("san_write_ops").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL FCP Read Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("fcp_read_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL FCP Read Latency") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("fcp_read_latency").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL FCP Read Ops") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("fcp_read_ops").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL FCP Write Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("fcp_write_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL FCP Write Latency") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("fcp_write_latency").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL FCP Write Ops") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("fcp_write_ops").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL ISCSI Read Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("iscsi_read_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL ISCSI Read Latency") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("iscsi_read_latency").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL ISCSI Read Ops") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("iscsi_read_ops").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL ISCSI Write Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("iscsi_write_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL ISCSI Write Latency") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("iscsi_write_latency").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL ISCSI Write Ops") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("iscsi_write_ops").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL Flexcache Read Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("flexcache_read_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL Flexcache Read Ops") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("flexcache_read_ops").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL Flexcache Write Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("flexcache_write_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL Flexcache Write Ops") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("flexcache_write_ops").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL Flexcache Send Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("flexcache_send_data").toString()};
		 					values = temp;
						}
		 				else if(pdName.indexOf("VOL Flexcache Receive Data") != -1 ) 
						{
		 					String temp [] = {iterOfVolProps.get ("flexcache_receive_data").toString()};
		 					values = temp;
						}

		 				callAppropriateHandler(isExpr,key,mpd,values,value);
		 			}
		 		catch(Exception exFc){
		 			exFc.printStackTrace();
		 			out.warning ("Exception while trying to get VOLUME Performance.");
		 		}
		 	}// end of for   
				}
				else if(pdName.indexOf("LUN ") != -1)
				{
					
					
						String[] values = null;
						// Same pattern as the array branch, over LUN instances.
						Properties lunProps = (Properties)perfTable.get("LUN_STATS");
						
						Enumeration lunNames = lunProps.propertyNames(); 
						
						for (int i =0; i < lunProps.size(); i++) 
						{
						try{
							String key = lunNames.nextElement().toString();
							Properties iterOfLunProps = (Properties) lunProps.get(key);
							long value = 0;
							if(pdName.indexOf("LUN Read Ops") != -1)
							{
								String temp [] = {iterOfLunProps.get ("read_ops").toString()};
								values = temp;
							}
							else if(pdName.indexOf("LUN Write Ops") != -1 && pdName.indexOf("LUN Write Ops1") == -1)
							{
								String temp [] = {iterOfLunProps.get ("write_ops").toString()};
								values = temp;
							}
							else if(pdName.indexOf("LUN Read Data") != -1)
							{
								String temp [] = {iterOfLunProps.get ("read_data").toString()};
								values = temp;
							}
							else if(pdName.indexOf("LUN Write Data") != -1)
							{	
								String temp [] = {iterOfLunProps.get ("write_data").toString()};
								values = temp;
							}
							else if(pdName.indexOf("LUN Queue Full") != -1)
							{
								String temp [] = {iterOfLunProps.get ("queue_full").toString()};
								values = temp;
							}
							else if(pdName.indexOf("LUN Avg Latency") != -1)
							{
								String temp [] = {iterOfLunProps.get ("avg_latency").toString()};
								values = temp;
							}
							else if(pdName.indexOf("LUN Total Ops") != -1)
							{
								String temp [] = {iterOfLunProps.get ("total_ops").toString()};
								values = temp;
							}
							else if(pdName.indexOf("LUN SCSI Partner Ops") != -1)
							{	
								String temp [] = {iterOfLunProps.get ("scsi_partner_ops").toString()};
								values = temp;
							}
							else if(pdName.indexOf("LUN SCSI Partner Data") != -1)
							{
								String temp [] = {iterOfLunProps.get ("scsi_partner_data").toString()};
								values = temp;
							}
							else if(pdName.indexOf("LUN Reads Partial Blocks") != -1)
							{
								String temp [] = {iterOfLunProps.get ("read_partial_blocks").toString()};
								values = temp;
							}
							else if(pdName.indexOf("LUN Reads Ops1") != -1)
							{
								String temp [] = {iterOfLunProps.get ("read_ops1").toString()};
								values = temp;
							}
							
							else if(pdName.indexOf("LUN Write Partial Blocks") != -1)
							{
								String temp [] = {iterOfLunProps.get ("write_partial_blocks").toString()};
								values = temp;
							}
							else if(pdName.indexOf("LUN Write Ops1") != -1)
							{
								String temp [] = {iterOfLunProps.get ("write_ops1").toString()};
								values = temp;
							}


							callAppropriateHandler(isExpr,key,mpd,values,value);
						}
					catch(Exception exSv){
							exSv.printStackTrace();
							out.warning ("Exception while trying to ge LUN Performance.");
					}
					}// end of for 
				}
				else if(pdName.indexOf("QTREE ") != -1)
				{
					
				
				
				
					 
					String[] values = null;
					// Same pattern as the array branch, over qtree instances.
					Properties qtreeProps = (Properties)perfTable.get("QTREE_STATS");
					
					Enumeration qtreeNames = qtreeProps.propertyNames(); 
					
					for (int i =0; i < qtreeProps.size(); i++) 
									  
					{
					try{
							String key = qtreeNames.nextElement().toString();
							Properties iterOfQtreeProps = (Properties) qtreeProps.get(key);

							long value = 0;
							if(pdName.indexOf("QTREE NFS Ops") != -1)
							{
								String temp [] = {iterOfQtreeProps.get ("nfs_ops").toString()};
								values = temp;
							}
							else if(pdName.indexOf("QTREE CIFS Ops") != -1)
							{	
								String temp [] = {iterOfQtreeProps.get ("cifs_ops").toString()};
								values = temp;
							}
							else if(pdName.indexOf("QTREE Internal Ops") != -1)
							{	
								String temp [] = {iterOfQtreeProps.get ("internal_ops").toString()};
								values = temp;
							}

							callAppropriateHandler(isExpr,key,mpd,values,value);
					}
						catch(Exception exDisk){
						exDisk.printStackTrace();
						out.warning ("Exception while trying to get Qtree Performance.");
						}
					}//end of for
				}
				}
			}		
			catch(Exception ex)
			{
				out.warning ("Exception while trying to set property to Polled Data");
				ex.printStackTrace ();	

			}
			// Runs once per call after the loop, including after the outer catch, so whatever
			// values were gathered are still handed on.
			new StoreData(collInfo);
		}
		/**
		 * Routes one instance reading. For an expression, a null values array means nothing is
		 * recorded. For a plain counter, values[0] is parsed as a long; a NumberFormatException
		 * propagates to the caller's per-instance catch.
		 */
		public void callAppropriateHandler (boolean isExpr,String key,MultiplePolledData mpd,String[] values,long value )
		{
			out.finest( "Key : " + key + "Name :" + mpd.getName ());
			if (isExpr) 
			{
				if (values != null) 
				{
					out.finest( "Value(s) : ");
					for (int i = 0; i < values.length; i++) 
					{
						out.finest( values[i]);
					}				
					getValuesForEval (key,mpd,values);
				}
			}	
			else
			{																	
				out.finest ("Value : ");
				// A plain counter is the first of its values; without values the passed value is used.
				if (values != null) value = Long.parseLong(values[0]);
				handleCounter (value,key,mpd);
			} 
		}		
				
			/**
			 * Each operand k takes its reading from currValues[k] and keeps its own history under
			 * item key, ":" and the operand, per instance. In absolute mode the raw readings fill
			 * the variable table. Otherwise the wrap-adjusted differences fill it, and the first
			 * poll only seeds history. $POLL_PERIOD and $DELTA_TIME are filled when the table has
			 * them, and the evaluated result is recorded for the instance. Any exception,
			 * including a currValues array shorter than the operand list, is logged and nothing is
			 * recorded.
			 */
			public void getValuesForEval(String instance, MultiplePolledData pd, String[] currValues )
			{
				try 
				{
					boolean firstTime = false;
					// Conversion happens before getVariablesHash is read, so the table holds the
					// variables of this expression.
					postfix = eParser.convert_toPostFix(pd.getOid ());
					Hashtable hash = eParser.getVariablesHash();
					evalOids = eParser.getOIDsFromExpression(pd.getOid ());
					for (int k = 0; k < evalOids.length; k++) 
					{
						String currValue = currValues[k];
						// The history is updated for every operand on every poll, including the
						// first, so the next poll has a previous value for each one.
						String prevValue = handleAndUpdateLastVal((pd.getKey() + ":" + evalOids[k]),currValue, instance);						
						long diff = 0;

						if(prevValue != null)
						{
							out.fine("currValue= "+currValue+" prevValue = "+prevValue+"Identifier = "+evalOids[k]+"Inst = "+ instance);
							// The difference is computed whenever history exists, even in absolute
							// mode where it is unused. A negative step therefore still adds a
							// reset note to the info message.
							diff = findCounterDiff(Long.parseLong(currValue),Long.parseLong(prevValue),pd,evalOids[k],instance);
						}
						if(pd.getSaveAbsolutes())
							hash.put(evalOids[k],currValue);
	                    else
	                    {
							// In difference mode, one operand without history is enough to skip
							// evaluation for this instance on this poll.
							if(prevValue == null)
							{
								firstTime = true;
							}
							else
							{
								hash.put(evalOids[k],String.valueOf(diff));
							}
	                    }
					}
					// Filled only when the variable table already has this key; the value is the
					// item's poll period.
					if(hash.containsKey("$POLL_PERIOD"))
					{
						int pollperiod = pd.getPeriod();
						hash.put("$POLL_PERIOD",String.valueOf(pollperiod));

					}

					if(hash.containsKey("$DELTA_TIME"))
					{
						long prevtime = pd.getLastTimeValue();
						long currenttime = timeVal;
						// Integer division in seconds: previous time 1,000,000 and current
						// 1,060,500 give (60,500)/1000 = 60.
						long deltatime = (currenttime - prevtime)/1000;
						hash.put("$DELTA_TIME",String.valueOf(deltatime));
					}

					out.fine(" Expr hash = "+hash);
					// The table is set even on a first poll, so the parser's variables reflect
					// this poll's readings.
					eParser.setVariablesHash(hash);
					if (firstTime)
					{
						// First poll in difference mode: history was seeded above, but no value is
						// recorded and, unlike handleCounter, the item is not added to collInfo.
						return;
					}
					// evaluate the expression and get its value
					out.fine(" Expr postfix = "+postfix);
					BigInteger bg = eParser.evaluateExpr(postfix);

					out.fine(" Expr Res = "+bg);
					if (bg != null)
					{
						// longValue keeps only the low 64 bits of a larger result.
						long val = bg.longValue();
						collInfo.setValue(pd,val,instance);
						out.fine("Value obtained during data collection for the ExpressionOID "+pd.getOid ()+" for the instance "+instance+" is :"+val);
					}
					else
					{
						out.warning("Value obtained during data collection for the ExpressionOID "+pd.getOid ()+" for the instance "+instance+" is Invalid");
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					out.warning("Exception while getValuesForEval methode");
				}
			}
			/**
			 * Stores val as the latest reading for key and instance and returns the previous one,
			 * or null on the first call. For example, readings "100" then "150" return null and
			 * then "100". The inner table is created on first use and put back into the static
			 * table each time.
			 */
			private String handleAndUpdateLastVal(String key , String val, String instance) throws Exception
			{
			    Hashtable lastValue = null;
			    lastValue = (Hashtable) lastValuesTable.get(key);
				if(lastValue == null)
				  lastValue = new Hashtable();
				Object lastVal = lastValue.get(instance);
				lastValue.put(instance,val);
				lastValuesTable.put(key,lastValue);
				return (String) lastVal;
			}
			/**
			 * Returns the growth from lastValue to currentValue, treating a drop as a 32-bit
			 * counter that wrapped. A drop also notes "key" plus "instance" in the item's info
			 * message, starting a new message or appending to an existing one. Results outside 0
			 * to 4294967295 become 0.
			 */
			private long findCounterDiff(long currentValue, long lastValue, MultiplePolledData mpd, String key, String instance) throws Exception
			{
				
				// A normal increase is returned as is: 150 after 100 gives 50.
				long diff = currentValue - lastValue;

				if(diff < 0)
				{
					String msg = collInfo.getInfoMessage(mpd.getKey());
					if(msg != null)
						collInfo.setInfoMessage(mpd,msg+" , "+key+instance);
					else
						collInfo.setInfoMessage(mpd,"Counter is reset for "+key+instance);

					// assume a 32-bit counter wrapped around
					diff = currentValue + 4294967295L - lastValue + 1;
				}

				// Wrap example: last 4,294,967,000 and current 200 give 200 + 4294967295 -
				// 4294967000 + 1 = 496. A last value above the 32-bit range still comes out
				// negative, for example last 5,000,000,000 and current 10 give -705,032,694, and
				// any step above 4294967295 is also out of range; both cases are returned as 0.
				if(diff < 0 || diff > 4294967295L)
				{
					diff = 0;
				}
				return diff;
			}
			/**
			 * Records one plain counter reading for an instance. Absolute mode without time
			 * averaging records the raw value on every poll, including the first. Absolute mode
			 * with averaging, and difference mode, only add the item without a value on the first
			 * poll. On later polls the difference is recorded, or with averaging a per-second rate
			 * derived from the item's last time value.
			 */
			private void handleCounter(long val,String instance, MultiplePolledData mulpd)
			{	
				try
						{
							String key = mulpd.getKey();
							// Stores val as the last value and returns the previous one, or null if there was none
							String lastVal = handleAndUpdateLastVal(key,String.valueOf(val),instance);
							// Getting last time value of this counter
							long lastTime = mulpd.getLastTimeValue();
							// Stays 0 on the first poll, but every first-poll case that would use
							// it returns before doing so.
							long diff = 0;
							long lastcounter=0;
							if(lastVal != null)
							{
								lastcounter = Long.parseLong(lastVal);
								diff = findCounterDiff(val,lastcounter,mulpd,mulpd.getOid(),instance);
							}

							if(mulpd.getSaveAbsolutes())
							{
								if(mulpd.getTimeAvg())
								{
									if(lastVal == null)		{	collInfo.addPolledData( mulpd);	return;}
									// Rate example: diff 6,000 over timeVal - lastTime = 60,000
									// gives 6,000,000 / 60,000 = 100. Equal times divide by zero;
									// the ArithmeticException is logged by the catch and nothing
									// is recorded for this instance.
									val = (diff * 1000 ) / ( timeVal - lastTime);
								}
								collInfo.setValue(mulpd,val,instance);
							}
							else
							{
								if(lastVal == null)		{collInfo.addPolledData(mulpd);	return;}
								// Same per-second scaling as in absolute mode, applied to the
								// difference; the integer division truncates, so 59 over 60,000 ms
								// gives 0.
								if(mulpd.getTimeAvg())	diff= (diff * 1000) / ( timeVal - lastTime);
								collInfo.setValue(mulpd,diff,instance);
							}
						}
				catch(Exception ex)
						{
							ex.printStackTrace();
							out.warning("Exception while hashtable handleCounter methode");
						}
			}		
	/**
	 * Parses str as a long and returns -1 when parsing fails, so a failure cannot be told apart
	 * from a parsed "-1".
	 */
	public static long getLongValue(String str) 
			{
				try 
				{
					return Long.parseLong(str);
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
					out.warning("while parsing string into LongValue NumberFormat Exception");
					return -1;
				}
			}
}
