/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0910api01.symbol;

import java.io.IOException;
import java.net.InetAddress;

/** Client of an array controller's SYMbol API. Plain stand-in: connecting fails as for an unreachable controller. */
public class SYMbolAPIClientV1 {

    public SYMbolAPIClientV1(InetAddress address, int port, boolean keepAlive) throws IOException {
        throw new IOException("cannot connect to the array controller at " + address + ":" + port);
    }

    public ObjectBundle getObjectGraph() throws IOException {
        throw new IOException("not connected");
    }

    public void close() throws IOException {
    }
}
