package com.adventnet.san.utils;

import com.adventnet.nms.util.PureServerUtils;

import java.util.logging.Logger;

public class QueryUtil {

    private static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * This method takes the SQL query, offset, limit and the sort column as the arguments and appends limit clause
     * with in the query based on the dbms.
     * @param query
     */
    public static String addLimit(String query, int offset, int limit, boolean isAscendingOrder, String sortByColumn) throws Exception{
        out.info("[ QueryUtil - addLimit ] Query before adding Limit = " + query);
        if(query != null && !query.trim().equals("")) {
            String db = PureServerUtils.getDatabaseName();
            int queryOffset = 0; // No I18N
            int queryLimit = 10; // No I18N
            if(offset >= 0) {
                queryOffset = offset;
            }
            if(limit >= 10) { // Limits below 10 fall back to 10.
                queryLimit = limit;
            }

            if(db != null) {
                if(db.equalsIgnoreCase("mysql")) { //No I18N
                    StringBuffer queryBuffer = new StringBuffer(query);
                    queryBuffer.append(" ORDER BY "); //No I18N
                    queryBuffer.append(sortByColumn);
                    queryBuffer.append(isAscendingOrder ? " ASC" : " DESC"); //No I18N
                    queryBuffer.append(" LIMIT "); //No I18N
                    queryBuffer.append(queryOffset);
                    queryBuffer.append(","); //No I18N
                    queryBuffer.append(queryLimit);
                    query = queryBuffer.toString();
                } else if(db.equalsIgnoreCase("postgresql")) { //No I18N
                    StringBuffer queryBuffer = new StringBuffer(query);
                    queryBuffer.append(" ORDER BY "); //No I18N
                    queryBuffer.append(sortByColumn);
                    queryBuffer.append(isAscendingOrder ? " ASC" : " DESC"); //No I18N
                    queryBuffer.append(" LIMIT "); //No I18N
                    queryBuffer.append(queryLimit);
                    queryBuffer.append(" OFFSET "); //No I18N
                    queryBuffer.append(queryOffset);
                    query = queryBuffer.toString();
                } else if(db.equalsIgnoreCase("mssql")) { //No I18N
                    StringBuffer queryBuffer = new StringBuffer("select * from (select temp1.*,row_number() over ( ORDER BY "); //No I18N
                    queryBuffer.append(sortByColumn);
                    queryBuffer.append(isAscendingOrder ? " ASC" : " DESC"); //No I18N
                    queryBuffer.append(") as rowindex from ("); //No I18N
                    queryBuffer.append(query);
                    queryBuffer.append(")temp1)temp2 where rowindex between "); //No I18N
                    queryBuffer.append(queryOffset + 1);
                    queryBuffer.append(" and "); //No I18N
                    queryBuffer.append(queryOffset + queryLimit);
                    query = queryBuffer.toString();
                }
            } else {
                out.warning("[ QueryUtil - addLimit ] Unable to fetch the DBMS Name.");
            }
        } else {
            out.warning("[ QueryUtil - addLimit ] Query is null or empty string. Query = " + query);
        }

        out.info("[ QueryUtil - addLimit ] Query after adding Limit = " + query);
        return query;
    }
}
