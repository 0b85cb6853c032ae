/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

import java.net.URL;
import javax.xml.rpc.ServiceException;
import org.apache.axis.client.Service;

/**
 * Gives the port of the VI web service at a URL. Plain stand-in: the servers are absent here and
 * the bindings are not rebuilt, so getting a port fails as for an unreachable server.
 */
public class VimServiceLocator extends Service {

    public VimPortType getVimPort(URL url) throws ServiceException {
        throw new ServiceException("cannot reach the VI web service at " + url);
    }
}
