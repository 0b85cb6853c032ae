/*
 * Creates, stores, looks up and replaces per-user API keys kept in the ApiKey table. A key is the
 * hex form of an MD5 digest over a random salt and the user name joined with the current time.
 * generateAPIKey refuses a second key for a user, while regenerateAPIKey overwrites the existing
 * row's key and expiry. Lookups by user go through getAPIKeyDO, which selects every ApiKey column
 * for that user name.
 */
package com.me.san.api;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class APIKeyGenerator {
	private static APIKeyGenerator keyGen = null;
	private static final SecureRandom RANDOM = new SecureRandom();
	public String encoding = "ISO-8859-1";

	/**
	 * Lazily creates the shared instance; the method is synchronized so concurrent first calls get
	 * the same object.
	 */
	public static synchronized APIKeyGenerator getInstance(){
		if ( keyGen == null ){
			keyGen = new APIKeyGenerator();
		}
		return keyGen;
	}
	private final char[] hex = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};

	/**
	 * Throws when a row for userName already exists; otherwise the new digest is inserted with the
	 * group, the expiry and the creation time.
	 */
	public String generateAPIKey(String userName,String groupName,Long expiresOn) throws Exception{
		if(isAPIKeyExists(userName)){
			throw new Exception("Key Already Generated");
		}
		long currTime = System.currentTimeMillis();
		String key = userName+"_"+currTime;
		String apiKey = getEncryptedKey(key);
		addAPIKey(apiKey, userName, groupName,expiresOn);
		return apiKey;
	}

	public boolean isAPIKeyExists(String userName) throws DataAccessException {
		return !getAPIKeyDO(userName).isEmpty();
	}

	public DataObject getAPIKeyDO(String userName) throws DataAccessException {
		final Table APIKEY_TABLE = new Table("ApiKey");
		SelectQuery squery = new SelectQueryImpl(APIKEY_TABLE);
		squery.addSelectColumn(new Column("ApiKey", "*"));
		squery.setCriteria(new Criteria(new Column("ApiKey", "USER_NAME"), userName, QueryConstants.EQUAL));
		return DataAccess.get(squery);
	}

	/**
	 * Returns the APIKEY of the first ApiKey row found for the user, or null when the user has
	 * none.
	 */
	public String getAPIKey(String userName) throws DataAccessException{
		DataObject dataObj = getAPIKeyDO(userName);
		Row apiKeyRow = dataObj.getRow("ApiKey");
		if(apiKeyRow != null){
			return (String) apiKeyRow.get("APIKEY");
		}
		return null;
	}

	/**
	 * The salt comes from the shared SecureRandom and is not stored, so the same user name and
	 * time give a different key on each call.
	 */
	private String getEncryptedKey(String key) throws NoSuchAlgorithmException{
		MessageDigest md = MessageDigest.getInstance("MD5");
		// random salt so the key cannot be derived from user name and time
		byte[] salt = new byte[16];
		RANDOM.nextBytes(salt);
		md.update(salt);
		md.update(getBytes(key));
		return convertToString(md.digest());
	}

	/**
	 * Expects the 16-byte MD5 digest and writes two lowercase hex characters per byte, high nibble
	 * first. For example, byte 0xA7 (-89 signed) gives high (0xA0>>4)=10, which maps to 'a', and
	 * low 7, which maps to '7', so the output is "a7". Masking with 0xf0 before shifting keeps the
	 * sign bits of negative bytes out of the index.
	 */
	private String convertToString(byte[] digest){
		char[] toReturn = new char[32];
		for(int i = 0; i < 16; i++){
			int low = digest[i]&0xf;
			int high = (digest[i]&0xf0)>>4;
			toReturn[i*2] = this.hex[high];
			toReturn[i*2+1] = this.hex[low];
		}
		return String.valueOf(toReturn);
	}

	private void addAPIKey (String apiKey, String userName,String groupName,Long expiresOn) throws DataAccessException {
		DataObject dataObj = new WritableDataObject();
		Row apiKeyRow = new Row("ApiKey");
		apiKeyRow.set("APIKEY",apiKey);
		apiKeyRow.set("USER_NAME", userName);
		apiKeyRow.set("USER_GROUP", groupName);
		apiKeyRow.set("EXPIRESON", expiresOn);
		apiKeyRow.set("CREATIONTIME", System.currentTimeMillis());
		dataObj.addRow(apiKeyRow);
		DataAccess.add(dataObj);
	}

	/**
	 * Encodes with the encoding field. If that name is rejected, it falls back to the platform
	 * default charset.
	 */
	private byte[] getBytes(final String in) {
		byte[] out;
		try {
			out = in.getBytes(encoding);
		} catch (Exception e) {
			out = in.getBytes();
		}
		return out;
	}


	/**
	 * Unlike generateAPIKey, this does not check for an existing row; updateAPIKey needs one to be
	 * present to modify.
	 */
	public String regenerateAPIKey(String userName,Long expiresOn) throws Exception {
		long currTime = System.currentTimeMillis();
		String key = userName + "_" + currTime;
		String apiKey = getEncryptedKey(key);
		updateAPIKey(userName, apiKey,expiresOn);
		return apiKey;
	}

	/**
	 * Rewrites only APIKEY and EXPIRESON on the user's current row, so USER_GROUP and CREATIONTIME
	 * stay as stored.
	 */
	private void updateAPIKey(String userName, String apiKey,Long expiresOn) throws DataAccessException {
		DataObject dataObj = getAPIKeyDO(userName);
		Row apiKeyRow = dataObj.getRow("ApiKey");
		apiKeyRow.set("APIKEY", apiKey);
		apiKeyRow.set("EXPIRESON", expiresOn);
		dataObj.updateRow(apiKeyRow);
		DataAccess.update(dataObj);
	}

	/**
	 * Here, valid means only that a row with exactly this APIKEY exists; EXPIRESON is not
	 * compared.
	 */
	public boolean isAPIKeyValid(String apiKey) throws DataAccessException {
		SelectQuery sq = new SelectQueryImpl(new Table("ApiKey"));
		sq.addSelectColumn(new Column("ApiKey","*"));
		sq.setCriteria(new Criteria(new Column("ApiKey","APIKEY"), apiKey,QueryConstants.EQUAL));
		return !DataAccess.get(sq).isEmpty();
	}


}
