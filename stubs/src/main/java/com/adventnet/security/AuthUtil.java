/* Stand-in for com.adventnet.security.AuthUtil (management host framework, sign-in): the client's answer to a sign-in challenge, so that no password travels. */
package com.adventnet.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AuthUtil {
    /** The stored form of a password: SHA-256 of user:password, in hex. */
    public static String passwordHash(String user, String password) {
        return sha256(user + ":" + password);
    }

    /** The answer to a challenge: SHA-256 of challenge:passwordHash, in hex. */
    public static String getChallengeKey(String user, String password, String challenge) {
        return answer(challenge, passwordHash(user, password));
    }

    public static String answer(String challenge, String passwordHash) {
        return sha256(challenge + ":" + passwordHash);
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
