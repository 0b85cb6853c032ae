/*
 * Records page visits and audits device add and delete requests, taking both from a map of request
 * values. processData skips static-resource URLs and requests without a usable user name. It then
 * looks up the visit count through the analytics DAO, audits the request through the audit DAO,
 * and inserts a first-visit row or increments the stored count. auditUserAction builds audit
 * entries from URL substrings and the request method, and isUrlExcluded makes the skip decision by
 * URL suffix.
 */
package com.me.san.analytics.helper;

import com.me.san.analytics.dao.AnalyticsDao;
import com.me.san.analytics.dao.AnalyticsDaoImpl;
import com.me.san.audit.dao.AuditDAO;
import com.me.san.audit.dao.AuditDAOImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class AnalyticsHelperImpl implements AnalyticsHelper {
    private static Logger out = Logger.getLogger(AnalyticsHelperImpl.class.getName());
    private AnalyticsDao analyticsDao = null;
    private AuditDAO auditDao = null;

    /**
     * Both DAOs are created once per helper and reused by every processData call.
     */
    public AnalyticsHelperImpl() {
        analyticsDao = new AnalyticsDaoImpl();
        auditDao = new AuditDAOImpl();
    }

    @Override
    public boolean processData(Map<String, String> pageAnalyticsMap) {
        out.info("AnalyticsHelperImpl.processRequest] Page Analytics Map :" + pageAnalyticsMap);
        // This stays false only if an exception reaches the catch below. Skipped URLs, blank user
        // names and DAO writes whose failures the DAO swallows all still return true.
        boolean isRequestProcess = false;
        Map<String, Object> analyticsMap = new HashMap<>();
        try {
            String pageUrl = (pageAnalyticsMap.get("pageUrl"));

            /**
             * Need to exclude the static .jpg, .ico, .js, .jpeg, .png, .gif and .css resources
             */
            if (!isUrlExcluded(pageUrl)) {
                String ipAddress = pageAnalyticsMap.get("ipAddress");
                String userName = (pageAnalyticsMap.get("userName"));

                // A user name that is null, blank or the text "null" in any case ends processing
                // with no lookup, audit or write.
                if (userName != null && userName.trim().length() > 0 && !userName.trim().equalsIgnoreCase("null")) {
                    // The lookup runs before the audit, so a lookup failure rethrown by the DAO
                    // skips both the audit and the write.
                    int count = analyticsDao.isRecordFound(pageUrl, ipAddress, userName);
                    out.info("AnalyticsHelperImpl.processData] Page Url :" + pageUrl+":"+count);

                    // auditUserAction lowercases the URL without a null check, so this test keeps
                    // a null or blank URL out of it; a null URL still reaches the lookup and the
                    // write.
                    if(pageUrl != null && pageUrl.trim().length() > 0){
                        /**
                         * The user action has to be audited
                         */
                        auditUserAction(pageAnalyticsMap);
                    }

                    // 0 means no row was found, so a new row starting at count 1 is inserted. A
                    // failed lookup throws and is caught below, so nothing is inserted.
                    if (count == 0) {
                        analyticsMap.put("userName", pageAnalyticsMap.get("userName"));
                        analyticsMap.put("ipAddress", pageAnalyticsMap.get("ipAddress"));
                        analyticsMap.put("pageUrl", pageAnalyticsMap.get("pageUrl"));
                        analyticsMap.put("module", "test");
                        // The first visit is stored with count 1, so the next visit reads 1 and
                        // the DAO writes 2.
                        analyticsMap.put("count", 1);
                        analyticsMap.put("lastVisited", System.currentTimeMillis());

                        analyticsDao.insertRecord(analyticsMap);
                    } else {
                        analyticsDao.incrementCountForUrl(pageUrl, userName, ipAddress, count);
                    }
                }

            }
            isRequestProcess = true;
        } catch (Exception e) {
            e.printStackTrace();
            out.warning("AnalyticsHelperImpl.processData] Exception while analysing the request url");
        }
        return isRequestProcess;
    }

    /**
     * Requires a non-null pageUrl, which processData ensures. Both URL blocks below fill the same
     * auditMap, so a URL containing both substrings runs both, and the second block overwrites
     * entries the first one put.
     */
    private void auditUserAction(Map<String, String> auditProps) {
        Map<String, Object> auditMap = new HashMap<>();
        String pageUrl = auditProps.get("pageUrl");
        String additionaInfo = null;
        out.info("AnalyticsHelperImpl.auditUserAction] Page Url :" + pageUrl);
        // Only POST, audited as ADD_DEVICE, and DELETE, audited as DELETE_DEVICE, are handled,
        // compared trimmed and case-insensitively. Any other method leaves additionaInfo null, so
        // nothing is written.
        if (pageUrl.toLowerCase().indexOf("admin/device") != -1) {
            String methodType = auditProps.get("requestMethod");
            auditMap.put("userName", auditProps.get("userName"));
            auditMap.put("ipAddress", auditProps.get("ipAddress"));
            auditMap.put("actionTime", System.currentTimeMillis());
            /** we are auditing only for add and delete devices **/
            if (methodType != null && methodType.trim().length() > 0 && methodType.trim().equalsIgnoreCase("post")) {
                auditMap.put("actionType", "ADD_DEVICE");

                String type = auditProps.get("type");
                String vendor = auditProps.get("vendor");
                String name = auditProps.get("name");

                // Each present field is appended after a || separator. For example, type Switch
                // and name sw1 with no vendor give "Device Type :Switch||Name :sw1". With no type
                // the text starts with "||", and with none of the three it is empty, so no row is
                // written.
                additionaInfo = (type != null) ? "Device Type :" + type : "";
                additionaInfo = (vendor != null) ? additionaInfo + "||" + "Vendor:" + vendor : additionaInfo;
                additionaInfo = (name != null) ? additionaInfo + "||" + "Name :" + name : additionaInfo;

                auditMap.put("additionalInfo", additionaInfo);
            } else if (methodType != null && methodType.trim().length() > 0 && methodType.trim().equalsIgnoreCase("delete")) {
                auditMap.put("actionType", "DELETE_DEVICE");
                // For a DELETE the whole page URL is recorded as the device names.
                additionaInfo = "moNames:" + auditProps.get("pageUrl");
                auditMap.put("additionalInfo", additionaInfo);
            }

            if(additionaInfo != null && additionaInfo.trim().length() > 0)
                auditDao.insertRecord(auditMap);
        }

        // This is tested independently of the admin/device block, not as an else.
        if (pageUrl.toLowerCase().indexOf("deviceadd.do") != -1) {
            out.info("AnalyticsHelperImpl.auditUserAction] Into the old user interface api");
            String deviceName = auditProps.get("deviceName");
            String rowSelection = auditProps.get("rowSelection");
            auditMap.put("actionTime", System.currentTimeMillis());
            auditMap.put("userName", auditProps.get("userName"));
            auditMap.put("ipAddress", auditProps.get("ipAddress"));
            out.info("AnalyticsHelperImpl.auditUserAction] Device Name :" + deviceName + " || Row Selection :" + rowSelection);
            // A non-blank deviceName or rowSelection makes the request a delete. Otherwise it is
            // treated as an add, described from the upper-case DEVICE_TYPE, DEVICE_VENDOR and
            // IPADDRESS values.
            if ((deviceName != null && deviceName.trim().length() > 0) || (rowSelection != null && rowSelection.trim().length() > 0)) {
                auditMap.put("actionType", "DELETE_DEVICE");
                // deviceName d1 with rowSelection r1 gives "moNames:d1||r1", and rowSelection r1
                // alone gives "moNames:||r1".
                String moName = (deviceName != null) ? deviceName : "";
                moName = (rowSelection != null) ? moName+"||"+rowSelection : moName;
                additionaInfo = "moNames:" + moName;
                auditMap.put("additionalInfo", additionaInfo);
            }else {
                auditMap.put("actionType", "ADD_DEVICE");

                String type = auditProps.get("DEVICE_TYPE");
                String vendor = auditProps.get("DEVICE_VENDOR");
                String name = auditProps.get("IPADDRESS");

                additionaInfo = (type != null) ? "Device Type :" + type : "";
                additionaInfo = (vendor != null) ? additionaInfo + "||" + "Vendor:" + vendor : additionaInfo;
                additionaInfo = (name != null) ? additionaInfo + "||" + "Name :" + name : additionaInfo;

                auditMap.put("additionalInfo", additionaInfo);
            }
            // A delete always has non-blank text here, while an add with none of the three values
            // is skipped.
            if(additionaInfo != null && additionaInfo.trim().length() > 0)
                auditDao.insertRecord(auditMap);
        }
        out.info("AnalyticsHelperImpl.auditUserAction] Audit information stored in database");
    }

    private boolean isUrlExcluded(String pageUrl) {
        boolean isPageToExclude = false;
        // Matching is by lowercase suffix on these letters alone, with no dot required.
        // "/logo.PNG" and "/app.js" are excluded, "/app.js?v=2" is not, and a null or blank URL is
        // never excluded.
        String[] excludePatternArr = {"jpg", "ico", "js", "jpeg", "png","gif","css"};
        if (pageUrl != null && pageUrl.trim().length() > 0) {
            for(String excludePattern : excludePatternArr){
                if(pageUrl.toLowerCase().endsWith(excludePattern)){
                    isPageToExclude = true;
                    break;
                }
            }
        }
        out.info("AnalyticsHelperImpl.checkIsUrlExcluded] Is page Exclude :" + isPageToExclude);
        return isPageToExclude;
    }
}
