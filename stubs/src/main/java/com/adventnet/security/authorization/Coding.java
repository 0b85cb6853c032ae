/* Stand-in for com.adventnet.security.authorization.Coding (management host framework): the reversible encoding in which the project stores credentials (here Base64 of UTF-8; a value not so encoded is handed back as it is). */
package com.adventnet.security.authorization;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Coding {
    public static String convertToNewBase(String s) {
        return s == null ? null : Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String convertFromBase(String s) {
        if (s == null) return null;
        try {
            return new String(Base64.getDecoder().decode(s.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
