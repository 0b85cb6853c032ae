package com.adventnet.san.integration.exception;

/**
 * Thrown by the integration helpers when a request cannot be answered; the message is the error
 * text (or error code) that the REST services hand back to the client.
 */
public class IntegrationException extends Exception {

	private static final long serialVersionUID = 1L;

	public IntegrationException(String message) {
		super(message);
	}
}
