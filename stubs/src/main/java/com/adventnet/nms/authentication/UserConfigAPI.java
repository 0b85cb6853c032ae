/* Stand-in for com.adventnet.nms.authentication.UserConfigAPI (management host framework, sign-in): the user accounts and their groups, in UserPasswordTable (the password as AuthUtil.passwordHash) and UserGroupTable. */
package com.adventnet.nms.authentication;

import com.adventnet.nms.util.CommonModuleAPI;
import com.adventnet.nms.util.HostDB;
import com.adventnet.security.AuthUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class UserConfigAPI implements CommonModuleAPI {

    /** Adds the user with the password to the group; false when the user is there already. */
    public boolean createNewAccount(String user, String password, String group) throws UserConfigException {
        if (user == null || password == null) throw new UserConfigException("user name and password are needed");
        if (passwordHash(user) != null) return false;
        if (HostDB.update("INSERT INTO UserPasswordTable (USERNAME, PASSWORD) VALUES (?, ?)", user, AuthUtil.passwordHash(user, password)) != 1) {
            throw new UserConfigException("cannot store the user " + user);
        }
        if (group != null) HostDB.update("INSERT INTO UserGroupTable (USERNAME, GROUPNAME) VALUES (?, ?)", user, group);
        return true;
    }

    public boolean removeUser(String user) {
        HostDB.update("DELETE FROM UserGroupTable WHERE USERNAME = ?", user);
        return HostDB.update("DELETE FROM UserPasswordTable WHERE USERNAME = ?", user) > 0;
    }

    /** True when the user is in the group. */
    public boolean isUserNamePresent(String group, String user) {
        return !query("SELECT USERNAME FROM UserGroupTable WHERE GROUPNAME = ? AND USERNAME = ?", group, user).isEmpty();
    }

    public Vector getAllGroups() { return query("SELECT DISTINCT GROUPNAME FROM UserGroupTable ORDER BY GROUPNAME"); }

    public Vector getUsers(String group) { return query("SELECT USERNAME FROM UserGroupTable WHERE GROUPNAME = ? ORDER BY USERNAME", group); }

    /** The stored password hash of the user, or null when there is no such user. */
    public static String passwordHash(String user) {
        Vector v = query("SELECT PASSWORD FROM UserPasswordTable WHERE USERNAME = ?", user);
        return v.isEmpty() ? null : (String) v.get(0);
    }

    /** The first column of the rows (empty when the database cannot be read). */
    public static Vector query(String sql, Object... params) {
        Vector<String> out = new Vector<String>();
        try (Connection c = HostDB.getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) out.add(rs.getString(1));
            }
        } catch (SQLException e) {
            java.util.logging.Logger.getLogger(UserConfigAPI.class.getName()).fine("user table read failed: " + e);
        }
        return out;
    }
}
