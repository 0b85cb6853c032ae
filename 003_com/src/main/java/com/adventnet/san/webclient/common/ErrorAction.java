package com.adventnet.san.webclient.common;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

 /**
 * The class <code>ErrorAction</code> is used to forward to 
 * an 'error' page that is not result of user interaction with 
 * some page
 *
 */
 
public class ErrorAction extends Action {

    //instance of logger for logging within this class
    private static Logger out = Logger.getLogger(ErrorAction.class.getName());

    public ErrorAction() { } 

    /**
     * Logs a warning and forwards to the 'error' page.
     */   
    public ActionForward execute(ActionMapping mapping, ActionForm form, 



                                 HttpServletRequest request,



                                 HttpServletResponse response)



            throws Exception { 

        out.warning("[ ErrorAction - execute ] Inside ErrorAction");
        return mapping.findForward("error");
    }



}
