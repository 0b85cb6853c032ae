package com.adventnet.console.agent;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * The response of a request that came in with a console ticket, the counterpart of
 * ConsoleHttpRequest. The console filter reads its content type to decide whether its scripts are
 * appended to the page.
 */
public class ConsoleHttpResponse extends HttpServletResponseWrapper {

	public ConsoleHttpResponse(HttpServletResponse response) {
		super(response);
	}
}
