/*
 * Exercises the user REST service and its helper on the test database. The setup creates an admin
 * account and an API key for it, which the delete calls pass. Each test checks the HTTP status or
 * the error text that comes back.
 */
package com.adventnet.san.integration.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.integration.helper.user.UserServiceHelperImpl;
import com.adventnet.san.test.TestDatabase;
import com.me.san.api.APIKeyGenerator;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** The REST user resource on the user tables of the test database. */
public class OpStorSANUserServiceTest {
	private static String apiKey;

	@BeforeClass
	public static void database() throws Exception {
		TestDatabase.init();
		// The admin account must exist before a key is generated for it.
		assertTrue(((UserConfigAPI) NmsUtil.getAPI("UserConfigAPI")).createNewAccount("restadmin1", "secret1", "Admin"));
		apiKey = APIKeyGenerator.getInstance().generateAPIKey("restadmin1", "Admin", 1L);
	}

	@Test
	public void refusesAUserWithoutPassword() throws Exception {
		assertEquals(422, new OpStorSANUserService().addUser("restuser1", "restuser1", null, "user", null).getStatus());
	}

	@Test
	public void deletesAUserOnceAndThenAnswersNotFound() throws Exception {
		assertEquals(201, new OpStorSANUserService().addUser("restuser2", "restuser2", "secret2", "user", null).getStatus());
		assertEquals(204, new OpStorSANUserService().deleteUser("restuser2", apiKey, null).getStatus());
		// A second delete of the same user finds nothing, so 404 follows the first call's 204.
		assertEquals(404, new OpStorSANUserService().deleteUser("restuser2", apiKey, null).getStatus());
	}

	@Test
	public void aPasswordThatIsNotChangedIsReportedAsTheErrorDescription() throws Exception {
		Map<String, String> user = new HashMap<String, String>();
		user.put("username", "nosuchuser");
		user.put("password", "secret3");
		// modifyUser on an unknown user reports its failure through the errorDescription entry,
		// whose text begins with a space and a dash.
		assertEquals(" - Password not updated", new UserServiceHelperImpl().modifyUser(user).get("errorDescription"));
	}
}
