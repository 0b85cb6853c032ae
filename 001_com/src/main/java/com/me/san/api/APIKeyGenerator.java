/*
 * Issues, rotates and looks up per-user API keys stored in the ApiKey table. A key is an MD5 hash
 * of the user name, the current time and 16 random bytes, written out as 32 lowercase hex
 * characters. generateAPIKey refuses a user who already has a row, while regenerateAPIKey
 * overwrites that row's key and expiry in place. A bulk pass reads user and group pairs over JDBC
 * and creates keys for users who have none. A second JDBC query maps a key back to the user's
 * name, decoded password, group and expiry.
 */
package com.me.san.api;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;
import com.adventnet.security.authorization.Coding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class APIKeyGenerator {
    private static Logger out = Logger.getLogger(APIKeyGenerator.class.getName());
    
    /**
     * Created lazily by getInstance; the synchronized method makes concurrent first calls share
     * one object.
     */
    private static APIKeyGenerator keyGen = null;

    /**
     * One generator is shared by every call and supplies the per-key random salt.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * Charset that getBytes uses to turn the user name and time into bytes before hashing; it is
     * public and can be changed on the instance.
     */
    public String encoding = "ISO-8859-1";

    public static synchronized APIKeyGenerator getInstance() {
        if (keyGen == null) {
            keyGen = new APIKeyGenerator();
        }
        return keyGen;
    }

    /**
     * Maps a nibble value 0 to 15 to its lowercase hex digit for convertToString.
     */
    private final char[] hex = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Method to create a apikey for a specific user and return
     *
     * @param userName unique user name
     * @throws Exception
     * @throws DataAccessException
     */
    public String generateAPIKey(String userName, String groupName, Long expiresOn) throws Exception {
        // Checking if user exists in ApiKey table
        if (isAPIKeyExists(userName)) {
            // Throws rather than overwrite; replacing an existing key goes through
            // regenerateAPIKey.
            throw new Exception("Key Already Generated");
        }
        long currTime = System.currentTimeMillis();
        // For user "bob" at currTime 42 this is "bob_42"; the salt added in getEncryptedKey makes
        // the resulting key differ even for identical input.
        String key = userName + "_" + currTime;
        String apiKey = getEncryptedKey(key);
        // The row is inserted before the key is returned, so a failed insert throws
        // DataAccessException and the caller never receives an unstored key.
        addAPIKey(apiKey, userName, groupName, expiresOn);

        return apiKey;
    }

    public boolean isAPIKeyExists(String userName) throws DataAccessException {
        // True when at least one ApiKey row carries this user name.
        return !getAPIKeyDO(userName).isEmpty();
    }

    public DataObject getAPIKeyDO(String userName) throws DataAccessException {
        SelectQuery squery = new SelectQueryImpl(new Table("ApiKey"));
        squery.addSelectColumn(new Column("ApiKey", "*"));
        // Matches USER_NAME against the given name; the returned DataObject is empty when nothing
        // matches.
        squery.setCriteria(new Criteria(new Column("ApiKey", "USER_NAME"), userName, 0));
        return DataAccess.get(squery);
    }

    public String getAPIKey(String userName) throws DataAccessException {
        DataObject dataObj = getAPIKeyDO(userName);
        Row apiKeyRow = dataObj.getRow("ApiKey");
        // The row is null when the user has no ApiKey entry, so null is returned instead of a key.
        if (apiKeyRow != null) {
            return ((String) apiKeyRow.get("APIKEY"));
        }
        return null;
    }

    private String getEncryptedKey(String key) throws NoSuchAlgorithmException {
        MessageDigest md;
        // An MD5 digest is always 16 bytes, which is the length convertToString reads.
        md = MessageDigest.getInstance("MD5");
        md.update(getBytes(key));
        // Random bytes so the key cannot be derived from the user name and time
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        md.update(salt);
        byte[] digest = md.digest();
        return convertToString(digest);
    }

    private String convertToString(byte[] digest) {
        // Each of the 16 digest bytes becomes two characters, high nibble first, giving 32
        // characters.
        char[] toReturn = new char[32];
        for (int i = 0; i < 16; i++) {
            // Masking before the shift avoids sign extension: byte -89 (0xA7) gives high 10 and
            // low 7, written as "a7".
            int low = (digest[i] & 0x0f);
            int high = ((digest[i] & 0xf0) >> 4);
            toReturn[2 * i] = (hex[high]);
            toReturn[2 * i + 1] = (hex[low]);
        }
        return String.valueOf(toReturn);
    }

    private void addAPIKey(String apiKey, String userName, String groupName, Long expiresOn) throws DataAccessException {
        DataObject dataObj = new WritableDataObject();
        Row apiKeyRow = new Row("ApiKey");
        apiKeyRow.set("APIKEY", apiKey);
        apiKeyRow.set("USER_NAME", userName);
        apiKeyRow.set("USER_GROUP", groupName);
        apiKeyRow.set("EXPIRESON", expiresOn);
        // CREATIONTIME is set only here; updateAPIKey leaves it unchanged on regeneration.
        apiKeyRow.set("CREATIONTIME", System.currentTimeMillis());
        dataObj.addRow(apiKeyRow);
        DataAccess.add(dataObj);
    }

    private byte[] getBytes(String in) {
        try {
            return in.getBytes(encoding);
        } catch (Exception e) {
            // Any failure encoding with the named charset falls back to the platform default
            // charset.
            return in.getBytes();
        }
    }

    // Used to regenerate the api key
    public String regenerateAPIKey(String userName, Long expiresOn) throws Exception {
        // Builds the key the same way as generateAPIKey but skips the existence check, so the user
        // must already have a row for updateAPIKey.
        long currTime = System.currentTimeMillis();
        String key = userName + "_" + currTime;
        String apiKey = getEncryptedKey(key);
        updateAPIKey(userName, apiKey, expiresOn);
        return apiKey;
    }

    private void updateAPIKey(String userName, String apiKey, Long expiresOn) throws DataAccessException {
        DataObject dataObj = getAPIKeyDO(userName);
        // Requires an existing row: with none, getRow yields null and the following set throws
        // NullPointerException.
        Row apiKeyRow = dataObj.getRow("ApiKey");
        apiKeyRow.set("APIKEY", apiKey);
        // Only APIKEY and EXPIRESON change; USER_NAME, USER_GROUP and CREATIONTIME keep their
        // stored values.
        apiKeyRow.set("EXPIRESON", expiresOn);
        dataObj.updateRow(apiKeyRow);
        DataAccess.update(dataObj);
    }

    // Method to check is api key valid
    public boolean isAPIKeyValid(String apiKey) throws DataAccessException {
        // Checking if key exists in ApiKey table
        SelectQuery sq = new SelectQueryImpl(new Table("ApiKey"));
        sq.addSelectColumn(new Column("ApiKey", "*"));
        sq.setCriteria(new Criteria(new Column("ApiKey", "APIKEY"), apiKey, 0));
        // Validity here means a row with exactly this key exists; the expiry column is not read.
        return !(DataAccess.get(sq)).isEmpty();
    }
    
    /**
     * Method used to generate the api key for all the users/operators in the application
     */
    public void  generateApiKeyForAllUsers(){
		
		out.info("APIKeyGenerator.generateApiKeyForAllUsers] Generating the api key for all the users ");
		Map<String,String> userGroupMap =    null;
		ResultSet rs = null;
		Statement statement = null;
		Connection connection = null;
		try {
			connection = RelationalAPI.getInstance().getConnection();
			// Joins users to groups by user name; a user listed in several groups yields several
			// rows, and the map keeps the last group read.
			String sqlQuery = "SELECT up.USERNAME as USERNAME , ug.GROUPNAME as GROUPNAME FROM UserGroupTable ug ,  UserPasswordTable up  WHERE up.USERNAME=ug.USERNAME ";
			statement = connection.createStatement();

			rs = statement.executeQuery(sqlQuery);

			// Keyed by user name, so each user is handled once in the loop below.
			userGroupMap = new HashMap<String, String>();
			while (rs.next()) {
				userGroupMap.put(rs.getString("USERNAME"), rs.getString("GROUPNAME"));
			}
			
			out.info("APIKeyGenerator.generateApiKeyForAllUsers] List of users ::"+userGroupMap);

			rs.close();
			
			for(Map.Entry<String,String> userGrpEntry: userGroupMap.entrySet() ){
				// Each user has its own try block, so one failed key generation prints a trace and
				// the loop moves on.
				try{				
					if(!isAPIKeyExists(userGrpEntry.getKey())){
						generateAPIKey(userGrpEntry.getKey(), userGrpEntry.getValue(), 1l);
						out.info("APIKeyGenerator.generateApiKeyForAllUsers] User Name ::"+userGrpEntry.getKey()+" || key generated");
					}else{
						out.info("APIKeyGenerator.generateApiKeyForAllUsers] Api Key already present for the User  ::"+userGrpEntry.getKey());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (SQLException e) {
			// A failure in the user query ends the pass; keys already created stay in place.
			e.printStackTrace();
		}
		finally {
			// Closes result set, statement and connection in reverse order of opening, each in its
			// own try so one failed close does not skip the others.
			if(rs!=null){try {rs.close();	} catch (SQLException e) {e.printStackTrace();}}
			if(statement!=null){try {statement.close();	} catch (SQLException e) {e.printStackTrace();}}
			if(connection!=null){try {connection.close();	} catch (SQLException e) {e.printStackTrace();}}
		}        
    }

    
    
    /**
     * Method used to get the user password details based on the apikey 
     */
    public Map<String, String> getUserDetailsForApiKey(String apiKey){
    	
    	// Returns null when no row matches the key or a query error occurs; otherwise a map with
    	// keys username, password, groupname and expireson, taken from the first matching row.
    	out.info("APIKeyGenerator.getUserDetailsForApiKey] Fetching user details for api key");
    	
    	Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		Map<String,String> userDetails = null;
		try{
			// The key is bound as a parameter, and the join needs matching rows in all three
			// tables for a result.
			String sqlStatement="SELECT up.USERNAME  , up.PASSWORD , ug.GROUPNAME as GROUPNAME ,ak.EXPIRESON as EXPIRESON FROM UserPasswordTable up ,ApiKey ak , UserGroupTable ug  WHERE  up.USERNAME = ak.user_name AND up.USERNAME = ug.USERNAME AND ak.apikey = ? ";
			connection = RelationalAPI.getInstance().getConnection();
			statement = connection.prepareStatement(sqlStatement);
			statement.setString(1, apiKey);
			resultSet = statement.executeQuery();
			
			if (resultSet.next()) {
				userDetails = new HashMap<String,String>();
				userDetails.put("username", resultSet.getString("USERNAME"));
				String password = null;
				try {
					// Decodes the stored password with Coding.convertFromBase; if decoding throws,
					// the trace is printed and "password" maps to null while the other fields are
					// still filled.
					password=Coding.convertFromBase(resultSet.getString("password"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				userDetails.put("password", password);
				userDetails.put("groupname", resultSet.getString("GROUPNAME"));
				// EXPIRESON is read as a string, so the numeric expiry reaches the caller as text.
				userDetails.put("expireson", resultSet.getString("EXPIRESON"));
				resultSet.close();
			}
			
		}  catch (SQLException e) {
			 e.printStackTrace();
		}
		finally {
			if(resultSet!=null){try {resultSet.close();	} catch (SQLException e) {e.printStackTrace();}}
			if(statement!=null){try {statement.close();	} catch (SQLException e) {e.printStackTrace();}}
			if(connection!=null){try {connection.close();	} catch (SQLException e) {e.printStackTrace();}}
		}
		return userDetails;
    }
}
