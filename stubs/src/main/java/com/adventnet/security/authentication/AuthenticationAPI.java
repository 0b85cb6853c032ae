/* Stand-in for com.adventnet.security.authentication.AuthenticationAPI (management host framework, sign-in): a random challenge per user, answered with AuthUtil.getChallengeKey and checked against the stored password hash. */
package com.adventnet.security.authentication;

import java.rmi.RemoteException;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.util.CommonModuleAPI;
import com.adventnet.security.AuthUtil;

import java.security.SecureRandom;
import java.util.Hashtable;

public class AuthenticationAPI implements CommonModuleAPI {
    private final SecureRandom random = new SecureRandom();
    private final Hashtable<String, String> challenges = new Hashtable<String, String>();

    public String getChallenge(String user) throws AuthenticationException, RemoteException {
        String c = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        challenges.put(user, c);
        return c;
    }

    /** True when key answers the user's last challenge with the user's password; each challenge is used once. */
    public boolean verifyCredentials(String user, String key) throws AuthenticationException, RemoteException {
        String challenge = user == null ? null : challenges.remove(user);
        String hash = user == null ? null : UserConfigAPI.passwordHash(user);
        return challenge != null && hash != null && key != null && key.equals(AuthUtil.answer(challenge, hash));
    }
}
