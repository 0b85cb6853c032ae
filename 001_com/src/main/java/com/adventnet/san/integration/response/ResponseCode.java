/*
 * Status strings that the services store under the "status" key of replies.
 */
package com.adventnet.san.integration.response;

public interface ResponseCode {

    public static final String SUCCESS="SUCCESS";

    public static final String FAILURE="FAILURE";
	
}
