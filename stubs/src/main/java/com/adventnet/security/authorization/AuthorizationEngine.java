/* Stand-in for com.adventnet.security.authorization.AuthorizationEngine (management host framework, sign-in): the operations a user may do, those of the user's groups in conf/operations.conf ("group operation operation ..."). */
package com.adventnet.security.authorization;

import com.adventnet.nms.util.CommonModuleAPI;
import com.adventnet.nms.util.HostConf;

import java.util.Vector;

public class AuthorizationEngine implements CommonModuleAPI {
    public Vector getOperationsForUser(String user) {
        Vector groups = new AuthorizationAdmin().getAllGroupNames(user);
        Vector<String> ops = new Vector<String>();
        for (String line : HostConf.names("operations.conf")) {
            String[] words = line.split("\\s+");
            if (!groups.contains(words[0])) continue;
            for (int i = 1; i < words.length; i++) if (!ops.contains(words[i])) ops.add(words[i]);
        }
        return ops;
    }

    public boolean isAuthorized(String user, String operation) { return getOperationsForUser(user).contains(operation); }
}
