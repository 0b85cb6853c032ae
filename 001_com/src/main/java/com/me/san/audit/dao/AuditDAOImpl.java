/*
 * Writes one audit entry to the USER_AUDIT table by copying five fixed keys from the given map
 * into a single row and adding it through DataAccess.
 */
package com.me.san.audit.dao;

import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Map;
import java.util.logging.Logger;

public class AuditDAOImpl implements AuditDAO {


	private static final String AUDIT_TABLE = "USER_AUDIT";

	private static Logger out = Logger.getLogger(AuditDAOImpl.class.getName());

	@Override
	public boolean insertRecord(Map<String, Object> auditDataMap) {

		out.info("AuditDAOImpl.insertRecord] Information map :"+auditDataMap);

		boolean isRecordPersisted = false;

		try {
			DataObject dataObject = DataAccess.constructDataObject();
			Row auditRow = new Row(AUDIT_TABLE);
			// Keys absent from the map set the column to null.
			auditRow.set("USER_NAME", auditDataMap.get("userName"));
			auditRow.set("IP_ADDRESS", auditDataMap.get("ipAddress"));
			auditRow.set("ACTION_TYPE", auditDataMap.get("actionType"));
			auditRow.set("ACTION_TIME", auditDataMap.get("actionTime"));
			auditRow.set("ADDITIONAL_INFO", auditDataMap.get("additionalInfo"));
			dataObject.addRow(auditRow);
			DataAccess.add(dataObject);
			// Only reached when DataAccess.add returns normally; a DataAccessException leaves the
			// result false, while other runtime exceptions propagate to the caller.
			isRecordPersisted = true;
		} catch (DataAccessException daException) {
            daException.printStackTrace();
        }

		out.info("AuditDAOImpl.insertRecord] Analytics information stored in the database");
		return isRecordPersisted;
	}

}
