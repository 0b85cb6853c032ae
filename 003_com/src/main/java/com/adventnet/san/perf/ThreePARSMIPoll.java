/*
 * Turns one agent's poll of performance counters into stored values. handlePollData goes through
 * each active polled data item and picks a statistics table by a word in its name (Array, Ctrl,
 * Vol, Port, Disk). For each instance in that table it picks the counter strings named by the full
 * item name, and callAppropriateHandler sends them either to getValuesForEval for expression items
 * or to handleCounter for plain counters. Both paths turn raw counters into deltas against the
 * previous sample kept in the static lastValuesTable, and put results into collInfo, which
 * StoreData receives at the end. The helpers read collInfo and timeVal, so they only work once
 * handlePollData has set those fields.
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

public class ThreePARSMIPoll
{
	/**
	 * Shared by every object of this class; fine and finest carry trace output, warning carries
	 * failures.
	 */
	public static Logger out = Logger.getLogger("com.adventnet.san.perf.ThreePARSMIPoll");

	/**
	 * Replaced at the start of each handlePollData call, so each poll starts with empty results.
	 * Values, first-sample registrations and counter-reset messages all go here before StoreData
	 * receives it.
	 */
	private CollectedInfo collInfo = null;

	/**
	 * One parser is reused for every expression, and its variables hash is read, filled and
	 * written back on each getValuesForEval call.
	 */
	private ExpressionParser eParser=new ExpressionParser();

	/**
	 * Identifiers of the expression now being evaluated; position k pairs with currValues[k], so
	 * the order of the counter strings built in handlePollData must match the identifier order in
	 * the expression.
	 */
	private String[] evalOids;

	private String postfix="";

	/**
	 * Poll time for the current call. The code treats it as milliseconds: it divides by 1000 for
	 * $DELTA_TIME and multiplies deltas by 1000 before dividing by elapsed time.
	 */
	long timeVal;

	/**
	 * Static, so previous samples outlive each call and are shared by all objects of this class.
	 * Maps a counter key to a Hashtable from instance name to the last raw value as a string; the
	 * code shown only adds or overwrites entries.
	 */
	static Hashtable lastValuesTable = new Hashtable();

	/**
	 * perfTable maps a category name to a Properties of instances, and each instance maps counter
	 * names to raw counter values. Items that are inactive or whose names match no category
	 * produce nothing.
	 */
	public void handlePollData( String agent, long time,
			Hashtable perfTable,
			Vector pdatas
			)	
	{

		out.fine("[ ThreePARSMIPoll - handlePollData ] Performance Table = "+perfTable);

		// Set before any handler runs, because the rate and $DELTA_TIME arithmetic in the helpers
		// reads this field.
		timeVal=time;

		collInfo = new CollectedInfo();

		collInfo.setAgent( agent );
		collInfo.setTime( timeVal );
		try
		{

			for( Enumeration en = pdatas.elements(); en.hasMoreElements(); )
			{            
				PolledData pd = ( PolledData ) en.nextElement();
				// A fresh MultiplePolledData copies the id and properties, so the getters used
				// below (active flag, name, OID, key, period) read the values of this item.
				MultiplePolledData mpd = new MultiplePolledData();

				mpd.setId(pd.getId());
				mpd.setProperties(pd.getProperties());

				// Checking whether to poll this object. If not, continue with the
				// other Polled Data. 
				if (!mpd.getActive()) {
					continue;
				}
				String pdName = mpd.getName();		

				boolean isExpr=false;	

				// Decided once per item and applied to every instance of it: expression items use
				// the values array, plain items use the single long value.
				if( eParser.getIsExpression(mpd.getOid()))
				{
					isExpr=true;
				}


				out.fine("[ ThreePARSMIPoll - handlePollData ] Polled Data Name = "+pdName);

				//Processing Array Statistics ---->
				if( pdName.indexOf("Array ") != -1 )
				{

					// If this category is missing, arrayProps is null and the exception reaches
					// the outer catch. That ends processing of all remaining items for this poll.
					Properties arrayProps = (Properties)perfTable.get("ARRAY_STATS");
					out.fine("[ ThreePARSMIPoll - handlePollData ] Array Props = "+arrayProps);
					Enumeration arrayEn  = arrayProps.propertyNames();

					// The loop runs size() times and takes one key on each pass. Because
					// nextElement sits inside the try, a failure while reading one instance skips
					// only that instance.
					for( int i=0; i<arrayProps.size(); i++ )
					{
						try
						{

							// The instance name. It becomes the instance argument for values and
							// for the previous-sample lookup.
							String key = arrayEn.nextElement().toString();							

							Properties iterOfArrProp = (Properties)arrayProps.get( key );

							// Only one of these is used later: value when the item is not an
							// expression, values when it is.
							long value=0;

							String[] values=null;
							if( pdName.equals("Array Total Throughput") )
							{									
								// A one-element array feeds an expression with one identifier. A
								// missing counter name makes get return null, so toString throws
								// and this instance is skipped.
								String[] temp = {iterOfArrProp.get("TOTAL_IOs").toString()};
								values=temp;	
							}
							else if( pdName.equals("Array Read Throughput") )
							{
								String[] temp = {iterOfArrProp.get("READ_IOs").toString()};
								values=temp;
							}
							else if( pdName.equals("Array Write Throughput") )
							{
								String[] temp = {iterOfArrProp.get("WRITE_IOs").toString()};
								values=temp;
							}
							else if( pdName.equals("Array Total Bandwidth") )
							{
								String[] temp = {iterOfArrProp.get("KB_TX").toString()};
								values=temp;
							}
							else if( pdName.equals("Array Read Bandwidth") )
							{
								String[] temp = {iterOfArrProp.get("KB_READ").toString()};
								values=temp;
							}
							else if( pdName.equals("Array Write Bandwidth") )
							{
								String[] temp = {iterOfArrProp.get("KB_WRITTEN").toString()};
								values=temp;
							}
							else if( pdName.equals("Array Read Size") )
							{
								// The size pair is built only when READ_IOs parses to a positive
								// number; getLongValue returns -1 for bad text, which also fails
								// the check. For example, if READ_IOs is "0", values stays null
								// and nothing is stored for this instance, so the next delta spans
								// two polls.
								long readIO=getLongValue( iterOfArrProp.get("READ_IOs").toString());

								if( readIO >0 )
								{
									// Kilobytes first, I/O count second; the expression's
									// identifiers must appear in that order.
									String[] tempValues = {iterOfArrProp.get("KB_READ").toString(),iterOfArrProp.get("READ_IOs").toString()};									
									values=tempValues;
								}									
							}
							else if( pdName.equals("Array Write Size") )
							{
								long writeIO=getLongValue( iterOfArrProp.get("WRITE_IOs").toString());									

								if(writeIO >0 )
								{									
									String[] tempValues = {iterOfArrProp.get("KB_WRITTEN").toString(),iterOfArrProp.get("WRITE_IOs").toString()};									
									values=tempValues;
								}									
							}
							else if( pdName.equals("Array Read HitIOs") )
							{
								// Hit counts go through the single-value path, so these names
								// produce data only for items that are not expressions.
								value=getLongValue(iterOfArrProp.get("READ_HIT_IOs").toString());
							}
							else if( pdName.equals("Array Write HitIOs") )
							{
								value=getLongValue(iterOfArrProp.get("WRITE_HIT_IOs").toString());
							}
							else if( pdName.equals("Array Total HitIOs") )
							{
								String[] tempValues = {iterOfArrProp.get("READ_HIT_IOs").toString(),iterOfArrProp.get("WRITE_HIT_IOs").toString()};									
								values=tempValues;
							}
							else if( pdName.equals("Array Read HitIOs Ratio") )
							{
								long readIO=getLongValue(iterOfArrProp.get("READ_IOs").toString());

								if( readIO > 0 )
								{
									String[] tempValues = {iterOfArrProp.get("READ_HIT_IOs").toString(),iterOfArrProp.get("READ_IOs").toString()};									
									values=tempValues;
								}									
							}
							else if( pdName.equals("Array Write HitIOs Ratio") )
							{

								long writeIO =getLongValue(iterOfArrProp.get("WRITE_IOs").toString());

								if( writeIO > 0 )
								{									
									String[] tempValues = {iterOfArrProp.get("WRITE_HIT_IOs").toString(),iterOfArrProp.get("WRITE_IOs").toString()};									
									values=tempValues;
								}									
							}
							else if( pdName.equals("Array Total HitIOs Ratio") )
							{
								// Three counters in the order read hits, write hits, total I/Os,
								// matched by position to the expression identifiers.
								String[] tempValues = {iterOfArrProp.get("READ_HIT_IOs").toString(),iterOfArrProp.get("WRITE_HIT_IOs").toString(),iterOfArrProp.get("TOTAL_IOs").toString()};									
								values=tempValues;
							}									

							// The instance key is passed through as the instance name for storage
							// and for the previous-sample lookup.
							callAppropriateHandler(isExpr,key,mpd,values,value);								

						}
						catch(Exception exArr)
						{								
							// Logs the failure; the loop then goes on with the next instance.
							out.warning("[ ThreePARSMIPoll - handlePollData ] Exception while processing Array Performance. Message = " + exArr.getMessage());
							exArr.printStackTrace();
							continue;
						}                            
					}
				}// End of Processing Array Statistics <----

				//Processing Node Statistics ---->
				else if( pdName.indexOf("Ctrl ") != -1 )
				{

					// Same lookup-and-iterate pattern as the array branch, reading the CTRL_STATS
					// table.
					Properties ctrlProps = (Properties)perfTable.get("CTRL_STATS");
					out.fine("[ ThreePARSMIPoll - handlePollData ] Controller Props = "+ctrlProps);
					Enumeration ctrlNames  = ctrlProps.propertyNames();

					for( int i=0; i<ctrlProps.size(); i++ )
					{
						try
						{

							String key = ctrlNames.nextElement().toString();							
							Properties iterOfCtrlProps = (Properties)ctrlProps.get( key );

							long value=0;

							String[] values=null;

							if( pdName.equals("Ctrl Total Throughput") )
							{									
								String[] temp = {iterOfCtrlProps.get("TOTAL_IOs").toString()};
								values=temp;	
							}
							else if( pdName.equals("Ctrl Read Throughput") )
							{
								String[] temp = {iterOfCtrlProps.get("READ_IOs").toString()};
								values=temp;
							}
							else if( pdName.equals("Ctrl Write Throughput") )
							{
								String[] temp = {iterOfCtrlProps.get("WRITE_IOs").toString()};
								values=temp;
							}
							else if( pdName.equals("Ctrl Total Bandwidth") )
							{
								String[] temp = {iterOfCtrlProps.get("KB_TX").toString()};
								values=temp;
							}
							else if( pdName.equals("Ctrl Read Bandwidth") )
							{
								String[] temp = {iterOfCtrlProps.get("KB_READ").toString()};
								values=temp;
							}
							else if( pdName.equals("Ctrl Write Bandwidth") )
							{
								String[] temp = {iterOfCtrlProps.get("KB_WRITTEN").toString()};
								values=temp;
							}
							else if( pdName.equals("Ctrl Read Size") )
							{
								long readIO =getLongValue(iterOfCtrlProps.get("READ_IOs").toString());
								if( readIO > 0 )
								{
									String[] tempValues = {iterOfCtrlProps.get("KB_READ").toString(),iterOfCtrlProps.get("READ_IOs").toString()};									
									values=tempValues;
								}
							}
							else if( pdName.equals("Ctrl Write Size") )
							{
								long writeIO = getLongValue(iterOfCtrlProps.get("WRITE_IOs").toString());									
								if( writeIO > 0 )
								{									
									String[] tempValues = {iterOfCtrlProps.get("KB_WRITTEN").toString(),iterOfCtrlProps.get("WRITE_IOs").toString()};									
									values=tempValues;
								}
							}
							else if( pdName.equals("Ctrl Read HitIOs") )
							{
								value=getLongValue(iterOfCtrlProps.get("READ_HIT_IOs").toString());
							}
							else if( pdName.equals("Ctrl Write HitIOs") )
							{
								value=getLongValue(iterOfCtrlProps.get("WRITE_HIT_IOs").toString());
							}
							else if( pdName.equals("Ctrl Total HitIOs") )
							{
								String[] tempValues = {iterOfCtrlProps.get("READ_HIT_IOs").toString(),iterOfCtrlProps.get("WRITE_HIT_IOs").toString()};									
								values=tempValues;
							}
							else if( pdName.equals("Ctrl Read HitIOs Ratio") )
							{
								// Unlike the array branch, there is no READ_IOs > 0 check here, so
								// the pair is passed on even when the read count is zero.
								String[] tempValues = {iterOfCtrlProps.get("READ_HIT_IOs").toString(),iterOfCtrlProps.get("READ_IOs").toString()};									
								values=tempValues;
							}
							else if( pdName.equals("Ctrl Write HitIOs Ratio") )
							{
								String[] tempValues = {iterOfCtrlProps.get("WRITE_HIT_IOs").toString(),iterOfCtrlProps.get("WRITE_IOs").toString()};									
								values=tempValues;
							}
							else if( pdName.equals("Ctrl Total HitIOs Ratio") )
							{
								String[] tempValues = {iterOfCtrlProps.get("READ_HIT_IOs").toString(),iterOfCtrlProps.get("WRITE_HIT_IOs").toString(),iterOfCtrlProps.get("TOTAL_IOs").toString()};									
								values=tempValues;
							}									

							callAppropriateHandler(isExpr,key,mpd,values,value);								
						}
						catch(Exception exFe)                            
						{                               
							out.warning("[ ThreePARSMIPoll - handlePollData ] Exception while processing Node Performance. Message = " + exFe.getMessage());
							exFe.printStackTrace();							
							continue;
						}                            
					}

				}

				// Processing Volume Statistics ---->
				else if( pdName.indexOf("Vol ") != -1 )
				{

					// Volume statistics come from the VOLUME_STATS table. As in the controller
					// branch, the hit ratio pairs are built without a zero-count check.
					Properties volProps = (Properties)perfTable.get("VOLUME_STATS");
					out.warning("[ ThreePARSMIPoll - handlePollData ] Volume Statistics = "+volProps);
					Enumeration volNames  = volProps.propertyNames();

					for( int i=0; i<volProps.size(); i++ )
					{
						try
						{


							String key = volNames.nextElement().toString();							
							Properties iterOfVolProps = (Properties)volProps.get( key );

							long value=0;

							String[] values=null;


							if( pdName.equals("Vol Total Throughput") )
							{									
								String[] temp = {iterOfVolProps.get("TOTAL_IOs").toString()};
								values=temp;	
							}
							else if( pdName.equals("Vol Read Throughput") )
							{
								String[] temp = {iterOfVolProps.get("READ_IOs").toString()};
								values=temp;
							}
							else if( pdName.equals("Vol Write Throughput") )
							{
								String[] temp = {iterOfVolProps.get("WRITE_IOs").toString()};
								values=temp;
							}
							else if( pdName.equals("Vol Total Bandwidth") )
							{
								String[] temp = {iterOfVolProps.get("KB_TX").toString()};
								values=temp;
							}
							else if( pdName.equals("Vol Read Bandwidth") )
							{
								String[] temp = {iterOfVolProps.get("KB_READ").toString()};
								values=temp;
							}
							else if( pdName.equals("Vol Write Bandwidth") )
							{
								String[] temp = {iterOfVolProps.get("KB_WRITTEN").toString()};
								values=temp;
							}
							else if( pdName.equals("Vol Read Size") )
							{
								long readIO=getLongValue(iterOfVolProps.get("READ_IOs").toString());

								if( readIO > 0 )
								{
									String[] tempValues = {iterOfVolProps.get("KB_READ").toString(), iterOfVolProps.get("READ_IOs").toString()};									
									values=tempValues;
								}
							}
							else if( pdName.equals("Vol Write Size") )
							{
								long writeIO = getLongValue(iterOfVolProps.get("WRITE_IOs").toString());

								if( writeIO > 0 )
								{
									String[] tempValues = {iterOfVolProps.get("KB_WRITTEN").toString(), iterOfVolProps.get("WRITE_IOs").toString()};									
									values=tempValues;
								}
							}
							else if( pdName.equals("Vol Read HitIOs") )
							{
								value=getLongValue(iterOfVolProps.get("READ_HIT_IOs").toString());									
							}
							else if( pdName.equals("Vol Write HitIOs") )
							{
								value=getLongValue(iterOfVolProps.get("WRITE_HIT_IOs").toString());											
							}
							else if( pdName.equals("Vol Total HitIOs") )
							{
								String[] tempValues = {iterOfVolProps.get("READ_HIT_IOs").toString(),iterOfVolProps.get("WRITE_HIT_IOs").toString()};									
								values=tempValues;											
							}
							else if( pdName.equals("Vol Read HitIOs Ratio") )
							{

								String[] tempValues = {iterOfVolProps.get("READ_HIT_IOs").toString(),iterOfVolProps.get("READ_IOs").toString()};									
								values=tempValues;											
							}
							else if( pdName.equals("Vol Write HitIOs Ratio") )
							{
								String[] tempValues = {iterOfVolProps.get("WRITE_HIT_IOs").toString(),iterOfVolProps.get("WRITE_IOs").toString()};									
								values=tempValues;											
							}
							else if( pdName.equals("Vol Total HitIOs Ratio") )
							{
								String[] tempValues = {iterOfVolProps.get("READ_HIT_IOs").toString(),iterOfVolProps.get("WRITE_HIT_IOs").toString(),iterOfVolProps.get("TOTAL_IOs").toString()};									
								values=tempValues;
							}										
							callAppropriateHandler(isExpr,key,mpd,values,value);																				
						}
						catch(Exception exBe)                            
						{                               
							out.warning("[ ThreePARSMIPoll - handlePollData ] Exception while processing Volume Statistics. Message = " + exBe.getMessage());
							exBe.printStackTrace();
							continue;
						}                            
					}

				}

				//Processing FC Port Statistics ---->
				else if( pdName.indexOf("Port ") != -1 )
				{
					// Port statistics come from the FCPORT_STATS table and use the same counter
					// names and ordering as the other categories.
					Properties fcProps = (Properties)perfTable.get("FCPORT_STATS");
					out.fine("[ ThreePARSMIPoll - handlePollData ] FC Port Statistics = "+fcProps);
					Enumeration fcNames  = fcProps.propertyNames();

					for( int i=0; i<fcProps.size(); i++ )
					{
						try
						{

							String key = fcNames.nextElement().toString();
							Properties iterOfPortProps = (Properties)fcProps.get( key );

							long value=0;

							String[] values=null;


							if( pdName.equals("Port Total Throughput") )
							{									
								String[] temp = {iterOfPortProps.get("TOTAL_IOs").toString()};
								values=temp;	
							}
							else if( pdName.equals("Port Read Throughput") )
							{
								String[] temp = {iterOfPortProps.get("READ_IOs").toString()};
								values=temp;
							}
							else if( pdName.equals("Port Write Throughput") )
							{
								String[] temp = {iterOfPortProps.get("WRITE_IOs").toString()};
								values=temp;
							}
							else if( pdName.equals("Port Total Bandwidth") )
							{
								String[] temp = {iterOfPortProps.get("KB_TX").toString()};
								values=temp;
							}
							else if( pdName.equals("Port Read Bandwidth") )
							{
								String[] temp = {iterOfPortProps.get("KB_READ").toString()};
								values=temp;
							}
							else if( pdName.equals("Port Write Bandwidth") )
							{
								String[] temp = {iterOfPortProps.get("KB_WRITTEN").toString()};
								values=temp;
							}
							else if( pdName.equals("Port Read Size") )
							{
								long	readIO= getLongValue(iterOfPortProps.get("READ_IOs").toString());
								if( readIO > 0 )
								{
									String[] tempValues = {iterOfPortProps.get("KB_READ").toString(),iterOfPortProps.get("READ_IOs").toString()};
									values=tempValues;
								}
							}
							else if( pdName.equals("Port Write Size") )
							{
								long	writeIO =getLongValue(iterOfPortProps.get("WRITE_IOs").toString());
								if( writeIO  > 0)
								{
									String[] tempValues = {iterOfPortProps.get("KB_WRITTEN").toString(),iterOfPortProps.get("WRITE_IOs").toString()};
									values=tempValues;
								}
							}
							else if( pdName.equals("Port Read HitIOs") )
							{
								value=getLongValue(iterOfPortProps.get("READ_HIT_IOs").toString());									
							}
							else if( pdName.equals("Port Write HitIOs") )
							{
								value=getLongValue(iterOfPortProps.get("WRITE_HIT_IOs").toString());											
							}
							else if( pdName.equals("Port Total HitIOs") )
							{
								String[] tempValues = {iterOfPortProps.get("READ_HIT_IOs").toString(),iterOfPortProps.get("WRITE_HIT_IOs").toString()};											
								values=tempValues;								
							}
							else if( pdName.equals("Port Read HitIOs Ratio") )
							{
								String[] tempValues = {iterOfPortProps.get("READ_HIT_IOs").toString(),iterOfPortProps.get("READ_IOs").toString()};											
								values=tempValues;								
							}
							else if( pdName.equals("Port Write HitIOs Ratio") )
							{
								String[] tempValues = {iterOfPortProps.get("WRITE_HIT_IOs").toString(),iterOfPortProps.get("WRITE_IOs").toString()};									
								values=tempValues;								
							}
							else if( pdName.equals("Port Total HitIOs Ratio") )
							{
								String[] tempValues = {iterOfPortProps.get("READ_HIT_IOs").toString(),iterOfPortProps.get("WRITE_HIT_IOs").toString(),iterOfPortProps.get("TOTAL_IOs").toString()};									
								values=tempValues;																	
							}
							callAppropriateHandler(isExpr,key,mpd,values,value);
						}
						catch(Exception exFc)
						{								
							out.warning("[ ThreePARSMIPoll - handlePollData ] Exception while processing FCPort Performance. Message = " + exFc.getMessage());
							exFc.printStackTrace();
							continue;								
						}                            
					}
				} //End of Processing FC Port Statistics <----

				//Processing Disk Statistics ---->
				else if( pdName.indexOf("Disk ") != -1 )
				{
					// Disk statistics come from the DISK_STATS table; if it is missing, the outer
					// catch ends the poll as with the other tables.
					Properties diskProps = (Properties)perfTable.get("DISK_STATS");
					out.fine("[ ThreePARSMIPoll - handlePollData ] Disk Statistics = "+diskProps);
					Enumeration diskNames  = diskProps.propertyNames();

					for( int i=0; i<diskProps.size(); i++ )
					{
						try
						{
							String key = diskNames.nextElement().toString();							
							Properties iterOfDiskProps = (Properties)diskProps.get( key );

							long value=0;

							String[] values=null;


							if( pdName.equals("Disk Total Throughput") )
							{									
								String[] temp = {iterOfDiskProps.get("TOTAL_IOs").toString()};
								values=temp;	
							}
							else if( pdName.equals("Disk Read Throughput") )
							{
								String[] temp = {iterOfDiskProps.get("READ_IOs").toString()};
								values=temp;
							}
							else if( pdName.equals("Disk Write Throughput") )
							{
								String[] temp = {iterOfDiskProps.get("WRITE_IOs").toString()};
								values=temp;
							}
							else if( pdName.equals("Disk Total Bandwidth") )
							{
								String[] temp = {iterOfDiskProps.get("KB_TX").toString()};
								values=temp;
							}
							else if( pdName.equals("Disk Read Bandwidth") )
							{
								String[] temp = {iterOfDiskProps.get("KB_READ").toString()};
								values=temp;
							}
							else if( pdName.equals("Disk Write Bandwidth") )
							{
								String[] temp = {iterOfDiskProps.get("KB_WRITTEN").toString()};
								values=temp;
							}
							else if( pdName.equals("Disk Read Size") )
							{
								long	readIO=getLongValue(iterOfDiskProps.get("READ_IOs").toString());
								if( readIO > 0 )
								{
									String[] tempValues = {iterOfDiskProps.get("KB_READ").toString(),iterOfDiskProps.get("READ_IOs").toString()};
									values=tempValues;
								}
							}
							else if( pdName.equals("Disk Write Size") )
							{
								long	writeIO=getLongValue(iterOfDiskProps.get("WRITE_IOs").toString());
								if( writeIO > 0)
								{
									String[] tempValues = {iterOfDiskProps.get("KB_WRITTEN").toString(),iterOfDiskProps.get("WRITE_IOs").toString()};
									values=tempValues;
								}
							}
							else if( pdName.equals("Disk Read HitIOs") )
							{
								value=getLongValue(iterOfDiskProps.get("READ_HIT_IOs").toString());									
							}
							else if( pdName.equals("Disk Write HitIOs") )
							{
								value=getLongValue(iterOfDiskProps.get("WRITE_HIT_IOs").toString());											
							}
							else if( pdName.equals("Disk Total HitIOs") )
							{
								String[] tempValues = {iterOfDiskProps.get("READ_HIT_IOs").toString(),iterOfDiskProps.get("WRITE_HIT_IOs").toString()};											
								values=tempValues;								
							}
							else if( pdName.equals("Disk Read HitIOs Ratio") )
							{
								String[] tempValues = {iterOfDiskProps.get("READ_HIT_IOs").toString(),iterOfDiskProps.get("READ_IOs").toString()};									
								values=tempValues;									
							}
							else if( pdName.equals("Disk Write HitIOs Ratio") )
							{
								String[] tempValues = {iterOfDiskProps.get("WRITE_HIT_IOs").toString(),iterOfDiskProps.get("WRITE_IOs").toString()};									
								values=tempValues;																					
							}
							else if( pdName.equals("Disk Total HitIOs Ratio") )
							{
								String[] tempValues = {iterOfDiskProps.get("READ_HIT_IOs").toString(),iterOfDiskProps.get("WRITE_HIT_IOs").toString(),iterOfDiskProps.get("TOTAL_IOs").toString()};									
								values=tempValues;										
							}
							callAppropriateHandler(isExpr,key,mpd,values,value);
						
						}							
						catch(Exception exDisk)
						{								
							out.warning("[ ThreePARSMIPoll - handlePollData ] Exception while processing Disk Drive Statistics. Message = " + exDisk.getMessage());
							exDisk.printStackTrace();
							continue;								
						}                            
					}
				}
			}
		}
		catch( Exception ex )
		{
			out.warning("[ ThreePARSMIPoll - handlePollData ] Exception while processing the Statistics. Message = " + ex.getMessage());
			ex.printStackTrace();
		}

		// Reached even after the outer catch, so whatever was collected before a failure is still
		// handed on.
		new StoreData(collInfo);

	}// End of handlePollData

	/**
	 * For expressions, a null values array means no counters were chosen for this instance (an
	 * unmatched name or a zero count guard), so it is skipped without a log at warning level.
	 * Plain counters always go to handleCounter, even when value is the default 0.
	 */
	public void callAppropriateHandler(boolean isExpr,String key,MultiplePolledData mpd,String[] values,long value)
	{
		out.finest("Key : "+key+"Name :"+mpd.getName());
		
		if( isExpr )
		{
			if( values != null )
			{
				
				out.finest("Value(s) : ");
				
				for( int i = 0;i<values.length;i++ )
				{
					
					out.finest(values[i]);
				}
				getValuesForEval(key,mpd,values);
			}

		}
		else
		{
			out.finest("Value : ");
			handleCounter(value,key,mpd);
		}
	}


	/**
	 * Stores each current counter under the key "<item key>:<identifier>" per instance and gets
	 * the previous one back. It puts either the raw value or the delta into the parser's
	 * variables, then evaluates the postfix expression. Example: read hits go from 100 to 160 and
	 * read I/Os from 200 to 300, so the variables get 60 and 100 before evaluation.
	 */
	public void getValuesForEval(String instance,MultiplePolledData pd, String[] currValues)
	{		
		try
		{
			//previousValue is null when first time.
			boolean firstTime=false;

			postfix=eParser.convert_toPostFix(pd.getOid());

			Hashtable hash=eParser.getVariablesHash();		
			evalOids=eParser.getOIDsFromExpression(pd.getOid());

			for(int k=0;k<evalOids.length;k++)
			{
				// If fewer values than identifiers were supplied, this index throws, and the catch
				// below means no value is stored for this instance.
				String currValue= currValues[k];

				// The current value is stored before any check, so even the first sample seeds
				// lastValuesTable for the next poll.
				String prevValue = handleAndUpdateLastVal(pd.getKey()+":"+evalOids[k],currValue,instance);
				long diff=0;

				if( prevValue != null ){out.fine("currValue= "+currValue+" prevValue = "+prevValue+"Identifier = "+evalOids[k]+"Inst = "+instance);
				// Long.parseLong throws on non-numeric text, which ends the evaluation for this
				// instance through the catch.
				diff = findCounterDiff(Long.parseLong(currValue),Long.parseLong(prevValue),pd,evalOids[k],instance);
				}
				// With absolutes the raw value is used and firstTime is never set, so the
				// expression can be evaluated on the very first poll.
				if(pd.getSaveAbsolutes()) {
					hash.put(evalOids[k], currValue);
					continue;
				}
				// With deltas, the first sample has nothing to subtract from, so evaluation is
				// suppressed for this poll.
				if(prevValue == null) { firstTime =true; continue;}
				hash.put(evalOids[k],String.valueOf(diff));
			}	
			// $POLL_PERIOD is filled only when the expression refers to it, using the item's
			// configured period.
			if(hash.containsKey("$POLL_PERIOD"))
			{
				int pollperiod = pd.getPeriod();
				//putting $POLL_PERIOD value in hash
				hash.put("$POLL_PERIOD",String.valueOf(pollperiod));
			}
			if(hash.containsKey("$DELTA_TIME"))
			{
				long prevtime = pd.getLastTimeValue();
				long currenttime = timeVal;
				// Elapsed seconds between the item's last poll time and this one; for example,
				// 1300000 minus 1000000 gives 300.
				long deltatime = (currenttime - prevtime)/1000; 
				//putting $DELTA_TIME value in hash
				hash.put("$DELTA_TIME",String.valueOf(deltatime));	
			}
			out.fine(" Expr hash = "+hash);
			
			// The hash is written back before the first-time return, so the parser keeps these
			// variables either way.
			eParser.setVariablesHash(hash);
			if(firstTime) return;

			out.fine(" Expr postfix = "+postfix);

			// A null result is reported as invalid at warning level and no value is stored.
			BigInteger bg=eParser.evaluateExpr(postfix);
			out.fine(" Expr Res = "+bg);
			if(bg != null){
				// BigInteger.longValue keeps only the low 64 bits if the result is larger.
				long val = bg.longValue();

				collInfo.setValue(pd,val,instance);
				out.fine("Value obtained during data collection for the ExpressionOID "+pd.getOid()+" for the instance "+instance+" is :"+val);
			}else
				out.warning("Value obtained during data collection for the ExpressionOID "+pd.getOid()+" for the instance "+instance+" is Invalid");			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			out.warning("Exception while getValuesForEval methode");
		}
	}


	/**
	 * Swaps in the new sample and returns the one it replaced, or null on the first sample for
	 * this key and instance. The outer map entry is created on demand and put back each time.
	 */
	private String handleAndUpdateLastVal(String key,String val,String instance) throws Exception
	{

		Hashtable lastValue = null;		
		lastValue = (Hashtable)lastValuesTable.get(key);

		if(lastValue == null) lastValue= new Hashtable();
		
		Object lastVal = lastValue.get(instance);
		lastValue.put(instance,val);
		
		lastValuesTable.put(key,lastValue);
		
		return (String)lastVal;
	}


	/**
	 * Subtracts the last sample from the current one and handles wrap-around of a 32-bit counter.
	 * Example: last 4294967000 and current 200 gives a negative difference, then 200 + 4294967295
	 * - 4294967000 + 1 = 496.
	 */
	private long findCounterDiff(long currentValue,long lastValue,MultiplePolledData mpd,String key,String instance) throws Exception
	{
		long diff = (currentValue-lastValue);
		if(diff<0)
		{    //Handling counter-reset
			// Reset notices for one item add up in a single info message, joined with " , ", each
			// naming the identifier and instance.
			String msg = collInfo.getInfoMessage(mpd.getKey());
			if(msg!=null) {
				collInfo.setInfoMessage(mpd,msg+" , "+key+instance);
			}
			else collInfo.setInfoMessage(mpd,"Counter is reset for "+key+instance);
			diff = currentValue+4294967295l-lastValue +1;
		}

		// Results outside the 32-bit range become 0. For example, a last value of 5000000000 and a
		// current value of 10 give -705032694 after the wrap step, which is clamped to 0.
		if(diff<0 || diff>4294967295l){
			diff = 0;
		}

		return diff;
	}


	/**
	 * Tracks plain counters under the item key alone, separate from the "key:identifier" entries
	 * used for expressions. With absolutes, it stores the raw value, or the rate when time
	 * averaging is on. Otherwise it stores the delta, again as a rate if averaging is on. The
	 * first sample only registers the item, except for absolutes without averaging, which are
	 * stored at once.
	 */
	private void handleCounter(long val,String instance,MultiplePolledData mulpd)
	{
		try
		{

			String key = mulpd.getKey();

			String lastVal = handleAndUpdateLastVal(key,String.valueOf(val),instance);			
			// If the item's last time equals timeVal, the rate division below divides by zero, and
			// the catch drops this sample.
			long lastTime = mulpd.getLastTimeValue();
			long diff =0;
			long lastcounter=0;
			
			if(lastVal != null){
				lastcounter = Long.parseLong(lastVal);
				diff=findCounterDiff(val,lastcounter,mulpd,mulpd.getOid(),instance);
			}
			if(mulpd.getSaveAbsolutes())
			{	
				if(mulpd.getTimeAvg()) // Values are averaged with respect to the polling time.
				{	
					
					if(lastVal == null) //If it is first time to add then this if section wil be executed.	
					{	
						// On the first sample there is no earlier value to average against, so the
						// item is only registered without a value.
						collInfo.addPolledData(mulpd);
						return;						
					}

					else
						val=(diff*1000)/(timeVal-lastTime);
				}
				collInfo.setValue(mulpd,val,instance);
				return;		
			}

			if(lastVal==null) {

				collInfo.addPolledData(mulpd);
				return;
			}

			// Same rate scaling as the absolute branch, applied to the delta.
			if(mulpd.getTimeAvg()) diff=(diff*1000)/(timeVal-lastTime);
			collInfo.setValue(mulpd,diff,instance);

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			out.warning("Exception while hashtable handleCounter methode");
		}
	}

	/**
	 * Returns -1 for unparsable or null text, which the positive-count checks above reject. The
	 * single hit-count path passes -1 on to handleCounter unchanged.
	 */
	public static long getLongValue(String str)
	{

		try
		{
			return Long.parseLong(str);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			out.warning("while parsing string into LongValue NumberFormat Exception");
			return -1;
		}
	}	
}
