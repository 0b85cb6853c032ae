/*
 * Answers GET /admin/listener/license: when the source query parameter equals "opmanager",
 * ignoring case, it applies the license through AdminServiceHelper and returns a success message
 * as JSONP; for any other or missing source it applies nothing and returns an empty message.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.helper.AdminServiceHelper;
import com.adventnet.san.integration.helper.AdminServiceHelperImpl;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.sun.jersey.api.json.JSONWithPadding;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/admin/listener")
public class OpStorListenerService {

    private AdminServiceHelper adminServiceHelper = new AdminServiceHelperImpl();
    private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
    private static java.util.logging.Logger out = java.util.logging.Logger.getLogger(OpStorListenerService.class.getName());

    @GET
    @Path("/license")
    @Produces({"application/x-javascript"})
    public JSONWithPadding checkForLicense(@QueryParam("source") String source,@QueryParam("jsoncallback") String callBack) {
        out.info("OpStorListenerService.checkForLicense] source ::"+source);
        String licenseMessge="";
      
        // The null check comes first, so a request without source skips the comparison instead of
        // throwing.
        if(source!=null && source.equalsIgnoreCase("opmanager")){
            adminServiceHelper.applyLicense();
            licenseMessge="License Applied successfully ";
        }
        out.info("OpStorListenerService.checkForLicense] License applied");
        String jsonMessage = commonServiceHelper.generateResponseByType(null, licenseMessge);
        return CommonServiceHelperImpl.withPadding(jsonMessage, callBack);
    }
}
