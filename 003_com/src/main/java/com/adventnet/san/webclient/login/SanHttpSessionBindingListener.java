/*
 * Cleans up after a session when this listener is unbound from it: binding does nothing, while
 * unbinding drops every real-time graph query registered under the session id and deletes that
 * session's directory under the client root.
 */
package com.adventnet.san.webclient.login;

import com.adventnet.san.rtgraphs.RTGraphsAPI;
import com.adventnet.san.webclient.common.ClientStore;

import java.io.File;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

public class SanHttpSessionBindingListener implements HttpSessionBindingListener
{
	public void valueBound(HttpSessionBindingEvent event)
	{
	}

	public void valueUnbound(HttpSessionBindingEvent event)
	{
		String sessionId = event.getSession().getId();

		RTGraphsAPI rtgAPI = RTGraphsAPI.getInstance();
		rtgAPI.removeAllQueries(sessionId);

		File file = new File(ClientStore.getRootDir() + "webclient/sessions/" + sessionId + "/");

		ClientStore.deleteDir(file);

	}
}
