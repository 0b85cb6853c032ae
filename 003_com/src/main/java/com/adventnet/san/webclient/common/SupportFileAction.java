/*
 * A Struts DispatchAction that serves the support-file workflow, with one public method per
 * request. supportZip builds a support zip and writes a script that passes the file link to the
 * parent frame. testHttpProxy picks either the upload form or the proxy settings form, depending
 * on whether upload access works. applyProxySettings stores proxy values as JVM-wide system
 * properties and saves them. uploadSupportFile applies those settings first, then uploads the
 * given file.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.san.webclient.utils.ProxyUtil;
import com.adventnet.san.webclient.utils.SupportFileUploader;
import com.adventnet.san.webclient.utils.SupportZipUtil;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class SupportFileAction extends DispatchAction {

	static Logger logout = Logger.getLogger("com.adventnet.san");
	public SupportFileAction() 
    {
      	
    }
    
    /**
     * Writes its reply straight to the response and returns null, so Struts performs no forward.
     */
    public ActionForward supportZip(
    									ActionMapping mapping,
    									ActionForm form,
    									HttpServletRequest request,
    									HttpServletResponse 
    									response
    							   ) throws Exception {
    	SupportZipUtil szu  = new SupportZipUtil();
    	String fileLink = szu.createSupportZip(); 
		OutputStream outstream = response.getOutputStream();
    	PrintWriter out = new PrintWriter(outstream);
    	
    	// A null link from createSupportZip means the zip failed, and only an error message is
    	// written.
    	if(fileLink==null) 
        {
       	 out.write("<b> Error occured while trying to create zip file :  </b>");
       	 out.flush();
		}
		else
		{
			logout.finest("Calling the SCript ::: ZIPUTILDEBUG");
			try
			{
				logout.info("The filelink ::"+fileLink);
				request.setAttribute("filelink",fileLink);
				// The script calls textWriter on window.parent, so this response must load in a
				// frame whose parent defines that function.
				out.write(this.getFeedBackFunction(fileLink));
				out.flush();
			}
			catch(Exception ex)
			{
				// Failures while writing are only printed. The method still returns null.
				ex.printStackTrace();
			}
		}

    	return null;
    }

    /**
     * The argument is placed unchanged inside a single-quoted JavaScript string.
     */
    private String getFeedBackFunction(String args) {
    	return "<script language=\"javascript\">window.parent.textWriter('"+args+"');</script>";
    }
    
    public ActionForward uploadSupportFile(
    									ActionMapping mapping,
    									ActionForm form,
    									HttpServletRequest request,
    									HttpServletResponse 
    									response
    							   ) throws Exception {
		String supportFile = request.getParameter("filelink");
		// Proxy properties are set before the upload so the upload's connection sees them. The
		// forward this call returns is ignored.
		this.applyProxySettings(mapping, form, request, response);
		logout.info("file link to upload is ... "+supportFile);
		request.setAttribute("filelink",supportFile);
		SupportFileUploader.uploadSupportFile(request,supportFile);
		return mapping.findForward("result");
    }
    
    public ActionForward testHttpProxy(
										ActionMapping mapping,
										ActionForm form,
										HttpServletRequest request,
										HttpServletResponse 
										response
								   ) throws Exception {
		
		// The authenticator is installed before the access check, and the check's result alone
		// selects the next form.
		ProxyUtil.getInstance().setAuthenticator();
		if(SupportFileUploader.checkUploadAccess())
		{
			return mapping.findForward("showuploadform");
		}
		else
		{
			return mapping.findForward("setproxy");
		}
		
	}
	
	/**
	 * System properties are shared by the whole JVM. The standard http.proxyHost and
	 * http.proxyPort values set here therefore affect later HTTP connections from any request, not
	 * just this one. A missing parameter leaves the current value as it is.
	 */
	public ActionForward applyProxySettings(
    									ActionMapping mapping,
    									ActionForm form,
    									HttpServletRequest request,
    									HttpServletResponse 
    									response
    							   ) throws Exception {
		
		
		String proxyHost = request.getParameter("proxyHost");
		String proxyPort = request.getParameter("proxyPort");
		String proxyUser = request.getParameter("proxyUser");
		String proxyPassword = request.getParameter("proxyPassword");
		
		if(proxyHost!=null)
		{
			System.setProperty("http.proxyHost",proxyHost);
		}
		if(proxyPort!=null)
		{
			System.setProperty("http.proxyPort",proxyPort);
		}
		
		// User and password are applied only as a pair, and the authenticator is refreshed after
		// both are set.
		if((proxyUser!=null)&&(proxyPassword!=null))
		{
			// The upload form leaves the saved password out of the page; an empty one keeps it for the same user.
			if(proxyPassword.equals("")&&proxyUser.equals(System.getProperty("http.proxyUser")))
			{
				// If no password was saved before, this falls back to an empty string.
				proxyPassword = System.getProperty("http.proxyPassword","");
			}
			System.setProperty("http.proxyUser",proxyUser);
			System.setProperty("http.proxyPassword",proxyPassword);
			ProxyUtil.getInstance().setAuthenticator();	
		}
		
		// Settings are saved on every call, even when no proxy parameter was sent.
		ProxyUtil.getInstance().saveProxySettings();
		return mapping.findForward("showuploadform");
		
	}
}
