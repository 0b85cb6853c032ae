/*
 * Assigns a statistics table name to each polled data item, chosen by the item's protocol from a
 * properties file that is loaded once when the class initializes. Items whose protocol has no
 * entry get STATSDATA. Every name ends in a % placeholder, the same one that
 * StatisticsDaoUtil.getLastPolledStringValue replaces with a date.
 */
package com.adventnet.san.perf.filter;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.poll.NmsPollException;
import com.adventnet.nms.poll.PollFilter;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.util.PureUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class PollDataProtocolFilter implements PollFilter{
	private static Logger out = Logger.getLogger(PollDataProtocolFilter.class.getName());

	/**
	 * Maps protocol names to table-name prefixes. It stays empty when the file cannot be read, so
	 * every item then gets STATSDATA.
	 */
	private static Properties statsDataProperties = new Properties();
	static{
		// Every "./" in the root directory string is replaced by the config path, so the result
		// depends on rootDir containing that sequence.
		File file = new File(PureUtils.rootDir.replace("./", "conf/perf/statsTable.properties"));
			InputStream is = null;
			try {
				is = new FileInputStream(file);
				statsDataProperties.load(is);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
			}
	}
	
	/* Method to apply the Poll Filter of a specific Policy*/
	@Override
	public Vector applyPollFilter(ManagedObject managedObject, Vector pdVector) throws NmsPollException, UserTransactionException {
		out.info("PollDataPolicyFilter.applyPollFilter] Applying the poll Filter ::: "+managedObject.getName()+" || Size :"+pdVector.size());
		for(int i=0;i<pdVector.size();i++){
			PolledData pd = (PolledData)pdVector.elementAt(i);
			String statsDataTableName = statsDataProperties.getProperty(pd.getProtocol(),"STATSDATA");
			statsDataTableName = statsDataTableName.concat("%");//the % is replaced with the poll date when the table is queried
			pd.setStatsDataTableName(statsDataTableName);
		}
		return pdVector;
	}
}
