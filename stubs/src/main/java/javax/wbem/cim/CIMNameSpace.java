/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model, with CIMClient speaking CIM-XML (DMTF DSP0200/DSP0201) over HTTP. */
package javax.wbem.cim;

import java.net.URI;

/** A CIM server address and namespace, from "scheme://host:port/namespace" or a host and namespace. */
public class CIMNameSpace {
    private String scheme = "http";
    private String host;
    private int port = 5988;
    private String nameSpace = "root/cimv2";

    public CIMNameSpace(String uri) {
        if (uri.contains("://")) {
            URI u = URI.create(uri);
            scheme = u.getScheme();
            host = u.getHost();
            port = u.getPort() > 0 ? u.getPort() : "https".equalsIgnoreCase(scheme) ? 5989 : 5988;
            String path = u.getPath();
            if (path != null && path.length() > 1) {
                nameSpace = path.substring(1);
            }
        } else {
            host = uri;
        }
    }

    public CIMNameSpace(String host, String nameSpace) {
        this(host);
        if (nameSpace != null) {
            this.nameSpace = nameSpace.startsWith("/") ? nameSpace.substring(1) : nameSpace;
        }
    }

    public String getScheme() { return scheme; }
    public String getHost() { return host; }
    public int getPort() { return port; }
    public String getNameSpace() { return nameSpace; }

    public String toString() {
        return scheme + "://" + host + ":" + port + "/" + nameSpace;
    }
}
