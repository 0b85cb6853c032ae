/*
 * Manages users under /users: listing, creating, updating and deleting them, and checking a name
 * and password. Request values are copied into maps for UserServiceHelper. The "status" entry of
 * each result is compared case-sensitively with SUCCESS to choose the HTTP code. Deletion first
 * resolves the caller from the apiKey query parameter through APIKeyGenerator and refuses to
 * remove the caller's own account. Listing and authentication return JSONP bodies; creating,
 * updating and deleting return only a status.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.user.UserServiceHelper;
import com.adventnet.san.integration.helper.user.UserServiceHelperImpl;
import com.me.san.api.APIKeyGenerator;
import com.sun.jersey.api.json.JSONWithPadding;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/users")
public class OpStorSANUserService {
    private static Logger out = Logger.getLogger(OpStorSANUserService.class.getName());
    private CommonServiceHelper  commonServiceHelper = new CommonServiceHelperImpl();
    /**
     * Per-instance helper that performs the user operations; every endpoint here except
     * deleteUser's caller lookup goes through it.
     */
    private UserServiceHelper userService = new UserServiceHelperImpl();
       
    /**
     * Asks the helper for users of type "all" and renders them with generateResponseModelByType,
     * unlike the threshold listing, which uses generateResponseByType.
     */
    @GET
      @Produces("application/x-javascript")
      @Path("/")
      public JSONWithPadding getAllUsers(@QueryParam("jsoncallback") String callBack){
        out.info("OpStorSANUserService.getAllUsers] All users ");
        Map<String,Object> dataMap = userService.getUsersByType("all");
        String response = commonServiceHelper.generateResponseModelByType(null, dataMap);
        return CommonServiceHelperImpl.withPadding(response, callBack);
    }
      
    /**
     * The new user's name comes from the username form field, not from the userName path segment.
     * The passWord field is stored under the key password.
     */
    @POST
    @Produces("application/x-javascript")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Path("/{userName}")
    public Response addUser(@PathParam("userName") String userName,
                            @FormParam("username") String username, @FormParam("passWord") String password,
                            @FormParam("groupopt") String groupopt,  @QueryParam("jsoncallback") String callback){
        out.info("OpStorSANUserService.addUser] User name :"+username +" || Group Opt :"+groupopt);
        URI uri = null;
        Response response = null;
        try{
            // Used as the Location of the 201 reply. It is a constant that parses, so the catch
            // below runs only if this literal is changed to invalid syntax.
            uri = new URI("/opstor/users");
            Map<String, String> userMap = new HashMap<String, String>();
            userMap.put("username", username);
            userMap.put("password", password);
            userMap.put("groupopt", groupopt);
            Map<String, Object> dataMap = userService.createUser(userMap);
            out.info("OpStorSANUserService.addUser ] Error Description : " + dataMap.get("errorDescription"));
            out.info("OpStorSANUserService.addUser ] Success Message Description : " + dataMap.get("successMessage"));
            // The constant-first equals accepts a missing status. Exactly "SUCCESS" gives 201
            // Created with the URI above; "success", "FAILURE" or no status gives 422.
            if("SUCCESS".equals(dataMap.get("status"))){
                response = Response.created(uri).build();
            } else{
                response = Response.status(422).build();
            }
        } catch(URISyntaxException e){
            e.printStackTrace();
        }
        return response;
    }
    
    /**
     * Deletes userName only when it differs from the user linked to the apiKey query parameter;
     * every refusal or failure returns 404.
     */
    @DELETE
      @Produces(MediaType.TEXT_HTML)
      @Path("/{userName}")
      public Response deleteUser(@PathParam("userName") String userName,
                                 @QueryParam("apiKey") String apiKey, @QueryParam("jsoncallback") String callBack){
        out.info("OpStorSANUserService.deleteUser] User Name :"+userName);
        int responseCode = 204;
        Map<String,String> userMap = new APIKeyGenerator().
            getUserDetailsForApiKey(apiKey);
        out.info("OpStorSANUserService.deleteUser] User Map :"+userMap);
        // A null here means no user was found for the key, which leads to 404 below.
        String currentUser = userMap.get("username");
        
        if(currentUser != null){
            // Names are compared after trimming and ignoring case. For example, a caller " Admin"
            // cannot delete "admin ", because both become "admin".
            if(!(currentUser.trim().equalsIgnoreCase(userName.trim()))){  
                // The helper is called only for another user's name. A non-SUCCESS result gives
                // 404, and SUCCESS keeps 204 No Content.
                if(!"SUCCESS".equals(userService.deleteUser(userName).get("status")))
                    responseCode = 404;
            }else if(currentUser.trim().equalsIgnoreCase(userName.trim())){
                out.info("OpStorSANUserService.deleteUser] Current user is same as the logged in user");
                responseCode = 404;
            }           
        } else{
            out.warning("OpStorSANUserService.deleteUser] Current user is null");
          responseCode = 404;  
        }
        return Response.status(responseCode).build();
    }
    
    /**
     * Updates the user named in the path with the passWord and groupopt form fields. A status
     * other than exactly "SUCCESS" gives 409.
     */
    @PUT
      @Produces("application/x-javascript")
      @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
      @Path("/{userName}")
    public Response updateUser(@PathParam("userName") String userName, @FormParam("passWord") String password,
            @FormParam("groupopt") String groupop ) {
        out.info("OpStorSANUserService.updateUser] userName :"+userName + 
                 " || Group Option :"+groupop);
        Map<String, String> userMap = new HashMap<String, String>();
        userMap.put("username",userName);
        userMap.put("password", password);
        userMap.put("groupopt",groupop);
        Map<String, Object> dataMap = userService.modifyUser(userMap);
        out.info("OpStorSANUserService.updateUser] data Map :"+dataMap);
        int responseCode = 200;
        if(!dataMap.get("status").equals("SUCCESS"))
            responseCode = 409;
        return Response.status(responseCode).build();
    }
    
    /**
     * Reports the result in the JSONP body rather than as an HTTP code. On success, the model
     * entry holds the helper's user details and status is SUCCESS; otherwise status is FAILURE
     * with errorDescription set.
     */
    @GET
      @Produces("application/x-javascript")
      @Path("/auth")
      public JSONWithPadding authenticateUser(@QueryParam("userName") String userName,
                                              @QueryParam("password") String password,
                                              @QueryParam("jsoncallback") String callBack){
        Map<String,Object> dataMap = new HashMap<String, Object>();
        try{
            Map<String,String> userDetails = userService.authenticateUser(userName, password);
            if(userDetails == null){
                // Throwing here sends a null result into the same catch as a helper exception, so
                // both produce one FAILURE body.
                throw new Exception("User not authenticated");
            }
            
            dataMap.put("model", userDetails);
            dataMap.put("status", "SUCCESS");
            dataMap.put("successDescription", "SUCCESS-018 - User Authenticated");
        }catch (Exception e){
            e.printStackTrace();
            dataMap.put("status", "FAILURE");
            dataMap.put("errorDescription","ERR-018  - User Not  Authenticated");
        }
        
        // Uses generateResponseByType, the same serialiser as the threshold listing, so the body
        // has the status and description keys set above.
        String jsonApiKey =  commonServiceHelper.
            generateResponseByType(null,dataMap);
        return CommonServiceHelperImpl.withPadding(jsonApiKey, callBack);
    }
    
}
