/*
 * Sets up the test database once for the class, then calls updateProxySettings with ten positional
 * arguments and checks both the HTTP status and the stored rows. The first argument picks the
 * mode, httpsProxy or proxyAutoConfig. The tests pass user and password third and fourth, host and
 * port eighth and ninth, and a PAC URL tenth. Stored values are read from the first ProxySummary
 * row and from ProxyDetail filtered on protocol https.
 */
package com.adventnet.san.integration.service;

import static org.junit.Assert.assertEquals;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.TestDatabase;

import org.junit.BeforeClass;
import org.junit.Test;

/** The proxy settings of the REST admin resource, stored in the ProxySummary and ProxyDetail tables. */
public class OpStorSANAdminSettingServiceTest {

	@BeforeClass
	public static void database() throws Exception {
		TestDatabase.init();
	}

	@Test
	public void storesAnHttpsProxyWithItsCredentials() throws Exception {
		assertEquals(200, new OpStorSANAdminSettingService().updateProxySettings("httpsProxy", null, "proxyUser", "secret", null, "on",
				null, "proxy.example", "3128", null).getStatus());
		// Reads ProxySummary without a criteria and takes its first row.
		Row summary = DataAccess.get("ProxySummary", (Criteria) null).getRow("ProxySummary");
		assertEquals(Boolean.TRUE, summary.get("HTTPS_PROXY"));
		assertEquals(Boolean.FALSE, summary.get("NO_PROXY"));
		Row detail = DataAccess.get("ProxyDetail", new Criteria(new Column("ProxyDetail", "PROTOCOL"), "https", QueryConstants.EQUAL)).getRow("ProxyDetail");
		assertEquals("proxy.example", detail.get("PROXY_HOST"));
		// Compared through Number.intValue, so the check holds whichever numeric type the row
		// returns.
		assertEquals(3128, ((Number) detail.get("PROXY_PORT")).intValue());
		assertEquals("proxyUser", detail.get("PROXY_USER"));
	}

	@Test
	public void refusesAnHttpsProxyWithoutHost() throws Exception {
		// Same mode with only a port and no host; expected to be refused with 409.
		assertEquals(409, new OpStorSANAdminSettingService().updateProxySettings("httpsProxy", null, null, null, null, null, null, null,
				"3128", null).getStatus());
	}

	@Test
	public void storesTheProxyThatTheAutoConfigScriptGives() throws Exception {
		// A temporary PAC file whose FindProxyForURL returns one PROXY entry with port 8081; its
		// file URI is passed as the tenth argument.
		java.io.File pac = java.io.File.createTempFile("proxy", ".pac");
		// Removes the file when the JVM exits.
		pac.deleteOnExit();
		java.nio.file.Files.write(pac.toPath(), "function FindProxyForURL(url, host) { return \"PROXY pacproxy.example:8081\"; }".getBytes());
		String pacURL = pac.toURI().toString();
		assertEquals(200, new OpStorSANAdminSettingService().updateProxySettings("proxyAutoConfig", null, null, null, null, null, null, null,
				null, pacURL).getStatus());
		Row summary = DataAccess.get("ProxySummary", (Criteria) null).getRow("ProxySummary");
		assertEquals(pacURL, summary.get("PAC_URL"));
		Row detail = DataAccess.get("ProxyDetail", new Criteria(new Column("ProxyDetail", "PROTOCOL"), "https", QueryConstants.EQUAL)).getRow("ProxyDetail");
		// The host and port expected here are those the script returns, split at the colon and
		// stored as the https proxy detail.
		assertEquals("pacproxy.example", detail.get("PROXY_HOST"));
		assertEquals(8081, ((Number) detail.get("PROXY_PORT")).intValue());
	}
}
