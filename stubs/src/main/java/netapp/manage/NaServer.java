/* Stand-in for the filer management SDK (netapp.manage, not served): device SDK, plain stand-in; NaElement holds real data, NaServer cannot reach a filer. */
package netapp.manage;

import java.io.IOException;

/**
 * A filer's management API. Plain stand-in: no filer is reachable here and its protocol is not
 * rebuilt, so each call fails as for an unreachable filer.
 */
public class NaServer {
    private final String host;
    private String user;
    private int style;

    /** host, and the major and minor API version asked for. */
    public NaServer(String host, int majorVersion, int minorVersion) {
        this.host = host;
    }

    /** 1: login style by password (user and password). */
    public void setStyle(int style) {
        this.style = style;
    }

    public void setAdminUser(String user, String password) {
        this.user = user;
    }

    public NaElement invokeElem(NaElement request) throws NaAuthenticationException, IOException {
        throw new IOException("cannot connect to " + host + " for " + request.getName());
    }

    public void close() {
    }
}
