/* Stand-in for com.adventnet.security.authorization.AuthorizationAdmin (management host framework, sign-in): changes users' groups and passwords in the user tables. */
package com.adventnet.security.authorization;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.util.CommonModuleAPI;
import com.adventnet.nms.util.HostDB;
import com.adventnet.security.AuthUtil;

import java.util.Vector;

public class AuthorizationAdmin implements CommonModuleAPI {
    public boolean isUserNamePresent(String user) { return UserConfigAPI.passwordHash(user) != null; }

    public boolean changePassword(String user, String password) {
        return HostDB.update("UPDATE UserPasswordTable SET PASSWORD = ? WHERE USERNAME = ?", AuthUtil.passwordHash(user, password), user) == 1;
    }

    public boolean assignUserToGroup(String user, String group) {
        if (!isUserNamePresent(user)) return false;
        if (!UserConfigAPI.query("SELECT USERNAME FROM UserGroupTable WHERE GROUPNAME = ? AND USERNAME = ?", group, user).isEmpty()) return true;
        return HostDB.update("INSERT INTO UserGroupTable (USERNAME, GROUPNAME) VALUES (?, ?)", user, group) == 1;
    }

    public boolean removeUserFromGroup(String user, String group) {
        return HostDB.update("DELETE FROM UserGroupTable WHERE USERNAME = ? AND GROUPNAME = ?", user, group) > 0;
    }

    public Vector getAllGroupNames(String user) {
        return UserConfigAPI.query("SELECT GROUPNAME FROM UserGroupTable WHERE USERNAME = ? ORDER BY GROUPNAME", user);
    }
}
