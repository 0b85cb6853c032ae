package com.me.san.audit.dao;

import java.util.Map;

/**
 * The interface defines methods for the audit  DAO
 */
public interface AuditDAO {

	/**
	 * This method will insert action related data into the database
	 * @param auditDataMap key is the column name and the value is data that needs to be inserted 
	 * @return true if the record was persisted
	 */
	public boolean insertRecord(Map<String, Object> auditDataMap);
	
}
