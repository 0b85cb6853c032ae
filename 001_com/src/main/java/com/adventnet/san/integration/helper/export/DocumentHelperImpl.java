/*
 * Builds a PDF or Excel document through a DocumentManager chosen by the type string. It returns a
 * result map whose "messageMap" always holds a status and whose "model" holds the document name
 * and path after a success. The formatting methods copy string maps into Object-valued maps and
 * turn AlarmView beans into rows with SOURCE, STATUS, TIME and MESSAGE keys. The documentManager
 * field is overwritten by each generateDocument call and is read only there.
 */
package com.adventnet.san.integration.helper.export;

import com.adventnet.san.integration.bean.AlarmView;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.utils.SANUtil;
import com.me.san.api.helper.document.DocumentManager;
import com.me.san.api.helper.document.DocumentManagerFactory;
import com.me.san.api.helper.document.DocumentType;
import com.me.san.api.helper.document.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class DocumentHelperImpl implements DocumentHelper {

	private Logger out;
	private DocumentManager documentManager;
	private CommonServiceHelper commonServiceHelper;
	
	/**
	 * documentManager stays null until the first generateDocument call.
	 */
	public DocumentHelperImpl() {
		out = Logger.getLogger(DocumentHelperImpl.class.getName());
		commonServiceHelper = new CommonServiceHelperImpl();
	}
	
	public Map<String,Object> generateDocument(Map<String,Object> dataModel, String type) {

		Map<String,Object> resultMap = new HashMap<String,Object>();

		Map<String,String> messageMap = new HashMap<String,String>();

		Map<String,String> modelMap = new HashMap<String,String>();

		out.info("DocumentHelperImpl.generateDocument] Generating document for type :"+type);

		String documentPath                = null;
		Language language                  = Language.ENGLISH;
		String reportName                  = (String)dataModel.get("reportName");
		// The name is the report name, an underscore and the current millisecond count: reportName
		// "Alarms" at 123 ms gives "Alarms_123". A missing reportName gives "null_123", and the
		// path itself carries no extension.
		String pdfName = reportName+"_"+System.currentTimeMillis();
		String pdfPath = "apiclient/temp/"+pdfName;

		try{

			out.info("DocumentHelperImpl.generateDocument] pdf name :"+pdfPath);

			// The type is matched case-insensitively. Any other value, including null, leaves the
			// manager null and the throw below turns it into a FAILURE result.
			if(type != null && type.equalsIgnoreCase("pdf")) {

				documentManager = DocumentManagerFactory.getDocumentManager(DocumentType.PDF,pdfPath);

			}else if(type != null && type.equalsIgnoreCase("excel")) {

				documentManager = DocumentManagerFactory.getDocumentManager(DocumentType.EXCEL,pdfPath);
			}else {

				documentManager = null;
			}

			String userLangauge = (String)dataModel.get("language");

			// A substring match, so "zh_CN" selects Chinese and "ko-KR" selects Korean. "zh" is
			// tested first, and anything else stays English.
			if(userLangauge != null && userLangauge.toLowerCase().indexOf("zh") != -1) {
				
				language = Language.CHINESE;
				
			}else if(userLangauge != null && userLangauge.toLowerCase().indexOf("ko") != -1) {
				
				language = Language.KOREAN;
			}

			if(documentManager == null) {

				// Thrown so that the catch block records the message as errorDescription.
				throw new Exception("Document Type not supported :"+type);
			}
			
			documentPath                = documentManager.generateDocument(reportName, dataModel, language);

			out.info("DocumentHelperImpl.generateDocument] Document path :" + documentPath);

			messageMap.put("status", "SUCCESS");

			// type is non-null at this point; "excel" gets ".xls" and "pdf" gets ".pdf".
			modelMap.put("documentName", pdfName+(type.equalsIgnoreCase("excel") ? ".xls" : ".pdf"));
			modelMap.put("documentPath", documentPath);

			resultMap.put("model", modelMap);

		}catch(Exception e) {

			e.printStackTrace();
			messageMap.put("status", "FAILURE");
			messageMap.put("errorDescription", e.getLocalizedMessage());

		}

		// messageMap is added on both paths, while model is present only on success.
		resultMap.put("messageMap", messageMap);

		return resultMap;
	}
	
	/**
	 * Returns a shallow copy with the same keys and values, or null for null input.
	 */
	public Map<String, Object> formatReportDataMap(Map<String, String> dataMap) {
		
		Map<String, Object> formattedDataMap = null;
		
		if(dataMap != null) {
			
			formattedDataMap = new HashMap<String, Object>();
			
			for(Map.Entry<String, String> dataMapEntry :  dataMap.entrySet()) {

				formattedDataMap.put(dataMapEntry.getKey(), dataMapEntry.getValue());
			}
		}
		
		return formattedDataMap;
	}

	
	/**
	 * A null list returns null and an empty list returns an empty list; null entries are dropped
	 * because formatReportDataMap returns null for them.
	 */
	public List<Map<String, Object>> formatReportDataMapList(List<Map<String, String>> dataMapList) {
		
		
		List<Map<String, Object>> formattedDataMapList = null;
		
		if(dataMapList != null) {
			
			out.info("DocumentHelperImpl.formateReportDataMapList] Counte of List :"+dataMapList.size());

			formattedDataMapList = new ArrayList<Map<String,Object>>();

			for(Map<String, String> dataMap : dataMapList) {
				
				Map<String, Object> formattedDataMap = formatReportDataMap(dataMap);
				
				if(formattedDataMap != null) {
					
					formattedDataMapList.add(formattedDataMap);
				}

			}

			out.info("DocumentHelperImpl.formateReportDataMapList] Count of formatted List :"+formattedDataMapList.size());
		}
		
		
		return formattedDataMapList;
	}

	
	public List<Map<String, Object>> formatAlarmsView(List<AlarmView> alarmViews) {

		List<Map<String, Object>> alarmMapList = null;

		// A null or empty input returns null rather than an empty list.
		if (alarmViews != null && alarmViews.size() > 0) {

			alarmMapList = new ArrayList<Map<String, Object>>();

			for (AlarmView alarmView : alarmViews) {

				Map<String, Object> alarmMap = new HashMap<String, Object>();

				alarmMap.put("SOURCE", alarmView.getSource());

				// The numeric status is turned into severity text, and the modification time is
				// formatted through CommonServiceHelper.
				String severityMsg = SANUtil.getSeverityText(alarmView.getStatus());
				alarmMap.put("STATUS", severityMsg);

				String dateStr = commonServiceHelper.formateDate(alarmView.getModTime());
				alarmMap.put("TIME", dateStr);

				alarmMap.put("MESSAGE", alarmView.getMessage());

				alarmMapList.add(alarmMap);
			}
		} else {
			out.info("[DocumentHelperImpl.formatAlarmsView] no alarms found ");
		}

		return alarmMapList;
	}
	
}
