/*
 * Lets an admin view and edit the rebranding strings and replace the logo image. With
 * operation=saveRebrandSettings, saveRebrandingKeys rewrites the locale's Rebranding properties
 * file, passing each value through escapePropertyValue. It then backs up the current logo with
 * backupExistingImage and streams any uploaded logo in with uploadNewImage. Otherwise it fills the
 * RebrandingFormBean from the current bundle so the form shows the existing values. Both paths run
 * CommonAction and the authorization check first.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.san.webclient.common.CommonAction;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class RebrandingFormAction extends AdminDispatchAction {

	static Logger out = Logger.getLogger("com.adventnet.san.admin.RebrandingFormAction");
	
	private CommonAction ca = new CommonAction();
	private AdminUtil adminUtil = new AdminUtil();
	
	/**
	 * Buffer size in bytes used when copying the old logo to its backup file.
	 */
	private static final int BUF_LEN = 1024;
	
	public void executeCommonAction(ActionMapping mapping, ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
		
		try {
			ca.execute(mapping, form, request, response);
		} catch(Exception e) {
			out.warning("[RebrandingAction - executeCommonAction] Exception while trying to execute common action");
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns success with a status message after a full save. It returns rebrandForm for the
	 * display path, and also when an exception reaches the outer catch, including a rethrown
	 * key-write error.
	 */
	public ActionForward saveRebrandingKeys(ActionMapping mapping, ActionForm form,HttpServletRequest request,HttpServletResponse response)	throws Exception {
		
		out.info("[RebrandingAction saveRebrandingKeys] Inside saveRebrandingKeys method");
		
		try {
			executeCommonAction(mapping, form, request, response);
			
			ActionForward actionFwd = checkIsAuthorized(mapping, form, request, response);
			if(actionFwd != null) {
				return actionFwd;
			}
			
			RebrandingFormBean frm = (RebrandingFormBean) form;
			
			ResourceBundle res = ResourceBundle.getBundle("Rebranding",request.getLocale());
			
			if("saveRebrandSettings".equals(request.getParameter("operation"))) {
				BufferedWriter fw = null;
				String sourceFile = null;
				Exception saveError = null;
				
				StringBuffer newOEMfile = new StringBuffer();
        		try {
        			
        			// Only en_US and zh_CN choose a target file, resolved against the working
        			// directory. Any other locale leaves sourceFile null, so the File constructor
        			// throws a NullPointerException, which is kept in saveError, and no keys are
        			// written.
        			if("en_US".equals(request.getLocale().toString().trim())){
        				sourceFile = "."+ File.separator + "WEB-INF" + File.separator + "resources" + File.separator + "en"+ File.separator+ "Rebranding.properties";
        			}else if("zh_CN".equals(request.getLocale().toString().trim())){
        				sourceFile = "."+ File.separator + "WEB-INF" + File.separator + "resources" + File.separator + "cn"+ File.separator+ "Rebranding_zh_CN.properties";
        			}
        			// Opening truncates the file, so an error in the loop below leaves it holding
        			// only the header line once close flushes it.
        			fw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(sourceFile))));
        			
        			fw.write("# Rebranding keys & values\n");
        			
        			// Maps the eleven editable keys to their submitted values; a null form value
        			// ends up in the file as the text null, because appending a null String writes
        			// those four letters.
        			Map<String, String> keyMap = new HashMap<String, String>();
        			
        			keyMap.put("opstor.rebrand.support.email", frm.getSupportemail());
        			keyMap.put("opstor.rebrand.salesmailid", frm.getSalesmailid());
        			keyMap.put("opstor.rebrand.tollfreenumber", frm.getTollfreenumber());
        			keyMap.put("opstor.rebrand.companywebsite", frm.getCompanywebsite());
        			keyMap.put("opstor.rebrand.producttroubleshootlink", frm.getProducttroubleshootlink());
        			keyMap.put("opstor.rebrand.productforumlink", frm.getProductforumlink());
        			keyMap.put("opstor.rebrand.productwhatisnewlink", frm.getProductwhatisnewlink());
        			keyMap.put("opstor.rebrand.companyname", frm.getCompanyname());
        			keyMap.put("opstor.rebrand.productwebsitelink", frm.getProductwebsitelink());
        			keyMap.put("opstor.rebrand.productcopyrightyear", frm.getProductcopyrightyear());
        			keyMap.put("opstor.rebrand.product.title", frm.getProducttitle());
        			
        			// Only keys found in the bundle are written, so a form value whose key the
        			// bundle lacks is dropped. keySet also returns keys inherited from parent
        			// bundles, so those are copied into this file too, in the set's order.
        			Iterator<String> it = res.keySet().iterator();
					while(it.hasNext()){
						String key = it.next();
						String value = res.getString(key);
						
						// Scans the map for this key; at most one entry can match, since map keys
						// are unique.
						Iterator<Map.Entry<String, String>> keyMapItr = keyMap.entrySet().iterator();
						while(keyMapItr.hasNext()){
							
							Map.Entry pairs = keyMapItr.next();
							
							if(key.equals(pairs.getKey())){
								
								newOEMfile.append(key).append("=").append(escapePropertyValue((String) pairs.getValue())).append("\n");
								
							}
						}
						
						// keys not edited in the form keep their current value
						if(!keyMap.containsKey(key)){
							
							newOEMfile.append(key).append("=").append(escapePropertyValue(value)).append("\n");
							
						}
					}
					
					// The whole body is built in memory first and goes out in a single write.
					fw.write(newOEMfile.toString());   
        			
        		} catch (Exception e) {
        			out.info("[RebrandingAction saveRebrandingKeys] Exception when updating keys, Error Message : " + e.getMessage());
        			e.printStackTrace();
        			saveError = e;
        		} finally {
        			// Closing flushes the buffered text; a failure here is only printed and is not
        			// recorded in saveError.
        			try {
        				if (fw != null) {
        					fw.close();
        				}
        			} catch (Exception e) {
        				e.printStackTrace();
        			}
        		}
				
        		String root_dir = ".";
				
				// Takes the parent of the working directory; for example, a working directory of
				// /opt/app/bin gives /opt/app/bin/., whose parent is /opt/app/bin, whose parent is
				// /opt/app.
				String home = new File(".").getAbsoluteFile().getParentFile().getAbsoluteFile().getParentFile().getAbsolutePath();
				File fileDir = new File(home + File.separator + "OpStor" + File.separator + "webclient" + File.separator + "common" + File.separator + "images" + File.separator + "rebranding" + File.separator + "rebranding_old");
				
				if (!fileDir.isDirectory()) {
					// mkdir creates only the last directory, so if its parents are missing it
					// returns false and the backup copy later logs an error instead of saving.
					fileDir.mkdir();
				}
				
				FormFile imageFile = frm.getLogoImage();
				
				if(imageFile != null && imageFile.getFileName() != null && imageFile.getFileName().length() > 0){
					
					out.info("[RebrandingAction saveRebrandingKeys] Uploading logo image : "+imageFile.getFileName());
					
					// The millisecond timestamp gives each backup its own name, so earlier backups
					// are kept.
					String copyOldImageTo = fileDir + File.separator + "logo-opstor_" +System.currentTimeMillis() + ".png";
					String imagePath = root_dir + File.separator + "webclient"+ File.separator + "common"+ File.separator + "images" + File.separator + "rebranding"+ File.separator + "logo-opstor.png";
					
					// The backup must come before the upload, because uploadNewImage overwrites
					// imagePath. Backup errors, such as no existing logo, are only logged, so the
					// upload still runs.
					backupExistingImage(new File(imagePath), new File(copyOldImageTo));
					uploadNewImage(imageFile, response, imagePath);
					
					out.info("[RebrandingAction saveRebrandingKeys] Image "+imageFile.getFileName()+" uploaded successfully");
				}
				// A failed key write still lets the logo step run, but shows no success message.
				if (saveError != null) {
					throw saveError;
				}
				
				ResourceBundle.getBundle("Rebranding");
				// Clears cached bundles so the lookups after it load the files afresh; the last
				// lookup replaces res with the Admin bundle, which supplies the status message.
				ResourceBundle.clearCache();
				res = ResourceBundle.getBundle("Rebranding",request.getLocale());
				res = ResourceBundle.getBundle("Admin",request.getLocale());
				
				request.setAttribute("status", res.getString("opstor.rebrand.form.update.status.message"));
				request.setAttribute("selTab", "Admin");
				return mapping.findForward("success");
			} else {
				// Display path: each field is filled from the current bundle. A missing key makes
				// getString throw MissingResourceException, which the outer catch handles, so the
				// form shows only the fields set before it.
				frm.setSupportemail(res.getString("opstor.rebrand.support.email"));
				frm.setSalesmailid(res.getString("opstor.rebrand.salesmailid"));
				frm.setTollfreenumber(res.getString("opstor.rebrand.tollfreenumber"));
				frm.setCompanywebsite(res.getString("opstor.rebrand.companywebsite"));
				frm.setProducttroubleshootlink(res.getString("opstor.rebrand.producttroubleshootlink"));
				frm.setProductforumlink(res.getString("opstor.rebrand.productforumlink"));
				frm.setProductwhatisnewlink(res.getString("opstor.rebrand.productwhatisnewlink"));
				frm.setCompanyname(res.getString("opstor.rebrand.companyname"));
				frm.setProductwebsitelink(res.getString("opstor.rebrand.productwebsitelink"));
				frm.setProductcopyrightyear(res.getString("opstor.rebrand.productcopyrightyear"));
				frm.setProducttitle(res.getString("opstor.rebrand.product.title"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			out.info("[RebrandingAction saveRebrandingKeys] Exception while updating rebranding details, Error Message : " + e.getMessage());
		}
		
		return mapping.findForward("rebrandForm");
	}
	
	/**
	 * Escapes backslash and the line control characters so each value stays on one line and reads
	 * back as saved. For example, a\b becomes a\\b and a tab becomes \t. Characters outside
	 * printable ASCII are written as Unicode escapes, other characters are copied as they are,
	 * and null returns null.
	 */
	private static String escapePropertyValue(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				case '\f': sb.append("\\f"); break;
				default:
					if (c < 0x20 || c > 0x7e) {
						sb.append(String.format("\\u%04x", (int) c));
					} else {
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}
	
	/**
	 * Copies source to dest byte for byte. Every error, including a missing source, is logged and
	 * swallowed, so the caller never learns that the backup failed.
	 */
	private static void backupExistingImage(File source, File dest) throws IOException {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = new FileInputStream(source);
			os = new FileOutputStream(dest);
			byte[] buffer = new byte[BUF_LEN];
			int length;
			// read returns -1 at end of stream, which ends the loop.
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
		} catch (Exception e) {
			out.info("[RebrandingAction copyOldFile] : Exception while copying the old file, Source : " + source.getPath()+ File.separator + source.getName() + ", Destination : " + dest.getPath() + File.separator + dest.getName()+"\nError Message : " + e.getMessage());
			e.printStackTrace();
		}finally{
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				if (os != null) {
					os.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Streams the uploaded file to destFile in 8192-byte chunks. Errors are logged and rethrown,
	 * and both streams are closed in finally.
	 */
	public void uploadNewImage(FormFile imageFile, HttpServletResponse response, String destFile) throws Exception {
		
		String fileName  = null;
		
		InputStream stream = null;
		OutputStream bos = null;

		try {
			
			fileName = imageFile.getFileName();
			
			// A null or empty file name means nothing was uploaded, so the method returns without
			// creating destFile.
			if (imageFile != null && fileName != null && fileName.length() > 0 ) {
				
				stream = imageFile.getInputStream();
				
				// Creates any missing parent directories; the result is ignored because false also
				// means they already exist.
				Boolean.valueOf(new File(destFile).getAbsoluteFile().getParentFile().mkdirs());
				
				bos = new FileOutputStream(destFile);
				
				int bytesRead = 0;
				byte[] buffer = new byte[8192];

				while ((bytesRead = stream.read(buffer, 0, 8192)) != -1) {
					bos.write(buffer, 0, bytesRead);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			out.info("[RebrandingAction uploadImage] : Exception while uploading the image : " + imageFile+"\nError Message : " + e.getMessage());
			throw e;
		}finally{
			try {
				if (bos != null) {
					bos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
