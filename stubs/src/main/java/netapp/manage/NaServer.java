/* Stand-in for the filer management SDK (netapp.manage, not served): ONTAPI calls, XML requests and replies over HTTP. */
package netapp.manage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A filer's management API: each call posts the request inside a "netapp" element to the filer's
 * XML servlet over HTTP (host, or host:port) and returns the "results" element of the reply. A
 * refused login is a NaAuthenticationException; an unreachable filer, a reply that is no API reply
 * or a failed call ("results" with status "failed") is an IOException with its reason.
 */
public class NaServer {
    private static final int TIMEOUT = 60000;
    private final String host;
    private final String version;
    private String user;
    private String password;
    private int style;

    /** host, and the major and minor API version asked for. */
    public NaServer(String host, int majorVersion, int minorVersion) {
        this.host = host;
        this.version = majorVersion + "." + minorVersion;
    }

    /** 1: login style by password (user and password, sent as HTTP basic authentication). */
    public void setStyle(int style) {
        this.style = style;
    }

    public void setAdminUser(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public NaElement invokeElem(NaElement request) throws NaAuthenticationException, IOException {
        String xml = "<?xml version='1.0' encoding='utf-8' ?><!DOCTYPE netapp SYSTEM 'file:/etc/netapp_filer.dtd'><netapp version='" + version
                + "' xmlns='http://www.netapp.com/filer/admin'>" + request + "</netapp>";
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + host + "/servlets/netapp.servlets.admin.XMLrequest_filer").openConnection();
        c.setConnectTimeout(TIMEOUT);
        c.setReadTimeout(TIMEOUT);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "text/xml; charset=\"UTF-8\"");
        if (style == 1) {
            String login = user + ":" + password;
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8)));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            throw new NaAuthenticationException("the filer " + host + " refused the login of " + user);
        }
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + code + " " + c.getResponseMessage() + " from " + host + " for " + request.getName());
        }
        Element results;
        try (InputStream in = c.getInputStream()) {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            results = (Element) f.newDocumentBuilder().parse(in).getDocumentElement().getElementsByTagName("results").item(0);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("no API reply from " + host + " for " + request.getName() + ": " + e);
        }
        if (results == null) {
            throw new IOException("no results from " + host + " for " + request.getName());
        }
        if (!"passed".equals(results.getAttribute("status"))) {
            throw new IOException(request.getName() + " failed on " + host + ": " + results.getAttribute("reason") + " (errno " + results.getAttribute("errno") + ")");
        }
        return element(results);
    }

    private static NaElement element(Element e) {
        StringBuilder text = new StringBuilder();
        List<NaElement> children = new ArrayList<NaElement>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                children.add(element((Element) n));
            } else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(n.getNodeValue());
            }
        }
        NaElement result = new NaElement(e.getTagName(), children.isEmpty() ? text.toString() : null);
        for (NaElement child : children) {
            result.addChildElem(child);
        }
        return result;
    }

    public void close() {
    }
}
