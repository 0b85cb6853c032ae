/* Stand-in for the old WBEM client API (javax.wbem, not served): the CIM data model, with CIMClient speaking CIM-XML (DMTF DSP0200/DSP0201) over HTTP. */
package javax.wbem.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.wbem.cim.CIMArgument;
import javax.wbem.cim.CIMClass;
import javax.wbem.cim.CIMDateTime;
import javax.wbem.cim.CIMException;
import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.cim.CIMValue;
import javax.wbem.cim.UnsignedInt16;
import javax.wbem.cim.UnsignedInt32;
import javax.wbem.cim.UnsignedInt64;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Client of a CIM server (an SMI-S provider). Each call is one CIM-XML request (DSP0201 encoding)
 * posted to /cimom over HTTP or HTTPS as DSP0200 describes, with basic authentication. A failure
 * is a CIMException whose message starts with the CIM status name that the server gave
 * (CIM_ERR_INVALID_NAMESPACE, CIM_ERR_NOT_FOUND, ...), CIM_ERR_ACCESS_DENIED when the server
 * refuses the credentials, CIMCLIENT_ERR_CONNECTION_FAILED when it cannot be reached and
 * XMLERROR when its reply is no CIM-XML. Arrays are Vectors; HTTPS accepts the self-signed
 * certificates that providers carry.
 */
public class CIMClient {
    private static final String[] STATUS = {null, "CIM_ERR_FAILED", "CIM_ERR_ACCESS_DENIED", "CIM_ERR_INVALID_NAMESPACE",
        "CIM_ERR_INVALID_PARAMETER", "CIM_ERR_INVALID_CLASS", "CIM_ERR_NOT_FOUND", "CIM_ERR_NOT_SUPPORTED",
        "CIM_ERR_CLASS_HAS_CHILDREN", "CIM_ERR_CLASS_HAS_INSTANCES", "CIM_ERR_INVALID_SUPERCLASS", "CIM_ERR_ALREADY_EXISTS",
        "CIM_ERR_NO_SUCH_PROPERTY", "CIM_ERR_TYPE_MISMATCH", "CIM_ERR_QUERY_LANGUAGE_NOT_SUPPORTED", "CIM_ERR_INVALID_QUERY",
        "CIM_ERR_METHOD_NOT_AVAILABLE", "CIM_ERR_METHOD_NOT_FOUND", null, null, "CIM_ERR_NAMESPACE_NOT_EMPTY",
        "CIM_ERR_INVALID_ENUMERATION_CONTEXT", "CIM_ERR_INVALID_OPERATION_TIMEOUT", "CIM_ERR_PULL_HAS_BEEN_ABANDONED",
        "CIM_ERR_PULL_CANNOT_BE_ABANDONED", "CIM_ERR_FILTERED_ENUMERATION_NOT_SUPPORTED", "CIM_ERR_CONTINUATION_ON_ERROR_NOT_SUPPORTED",
        "CIM_ERR_SERVER_LIMITS_EXCEEDED", "CIM_ERR_SERVER_IS_SHUTTING_DOWN"};
    private static final int CONNECT_TIMEOUT = 20000;
    private static final int READ_TIMEOUT = 120000;

    private final CIMNameSpace nameSpace;
    private final URL url;
    private final String authorization;
    private int messageId;

    public CIMClient(CIMNameSpace nameSpace, UserPrincipal principal, PasswordCredential credential) throws CIMException {
        this(nameSpace, principal, credential, "CIM-XML");
    }

    /** Connects once to check that the server listens at its address; the first request checks the protocol and the credentials. */
    public CIMClient(CIMNameSpace nameSpace, UserPrincipal principal, PasswordCredential credential, String protocol) throws CIMException {
        // The protocol argument is never read, so this stub always speaks CIM-XML over HTTP, while
        // the real client also offers RMI when that protocol is asked for.
        this.nameSpace = nameSpace;
        String user = principal.getName() + ":" + credential.getUserPassword();
        authorization = "Basic " + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8));
        try {
            url = new URL(nameSpace.getScheme(), nameSpace.getHost(), nameSpace.getPort(), "/cimom");
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(nameSpace.getHost(), nameSpace.getPort()), CONNECT_TIMEOUT);
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new CIMException("CIMCLIENT_ERR_CONNECTION_FAILED", nameSpace + ": " + e);
        }
    }

    public Enumeration enumerateInstances(CIMObjectPath path, boolean deep, boolean localOnly) throws CIMException {
        return intrinsic("EnumerateInstances", path, param("ClassName", className(path.getObjectName()))
                + param("DeepInheritance", bool(deep)) + param("LocalOnly", bool(localOnly)));
    }

    public Enumeration enumerateInstanceNames(CIMObjectPath path) throws CIMException {
        return intrinsic("EnumerateInstanceNames", path, param("ClassName", className(path.getObjectName())));
    }

    public Enumeration enumerateClassNames(CIMObjectPath path, boolean deep) throws CIMException {
        return intrinsic("EnumerateClassNames", path, param("ClassName", className(path.getObjectName())) + param("DeepInheritance", bool(deep)));
    }

    /** The instance that the path names, or null when the server returns none. */
    public CIMInstance getInstance(CIMObjectPath path, boolean localOnly, boolean includeQualifiers) throws CIMException {
        Enumeration en = intrinsic("GetInstance", path, param("InstanceName", instanceName(path))
                + param("LocalOnly", bool(localOnly)) + param("IncludeQualifiers", bool(includeQualifiers)));
        if (!en.hasMoreElements()) {
            return null;
        }
        CIMInstance instance = (CIMInstance) en.nextElement();
        instance.setObjectPath(path);
        return instance;
    }

    public CIMClass getClass(CIMObjectPath path, boolean localOnly, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        Enumeration en = intrinsic("GetClass", path, param("ClassName", className(path.getObjectName())) + param("LocalOnly", bool(localOnly))
                + param("IncludeQualifiers", bool(includeQualifiers)) + param("IncludeClassOrigin", bool(includeClassOrigin))
                + param("PropertyList", list(propertyList)));
        return en.hasMoreElements() ? (CIMClass) en.nextElement() : null;
    }

    public Enumeration associators(CIMObjectPath path, String assocClass, String resultClass, String role, String resultRole,
            boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        return intrinsic("Associators", path, param("ObjectName", objectName(path)) + param("AssocClass", className(assocClass))
                + param("ResultClass", className(resultClass)) + param("Role", text(role)) + param("ResultRole", text(resultRole))
                + param("IncludeQualifiers", bool(includeQualifiers)) + param("IncludeClassOrigin", bool(includeClassOrigin))
                + param("PropertyList", list(propertyList)));
    }

    public Enumeration associatorNames(CIMObjectPath path, String assocClass, String resultClass, String role, String resultRole) throws CIMException {
        return intrinsic("AssociatorNames", path, param("ObjectName", objectName(path)) + param("AssocClass", className(assocClass))
                + param("ResultClass", className(resultClass)) + param("Role", text(role)) + param("ResultRole", text(resultRole)));
    }

    /** Calls an extrinsic method; the output parameters that the server returns fill outArgs in their order. */
    public CIMValue invokeMethod(CIMObjectPath path, String methodName, CIMArgument[] inArgs, CIMArgument[] outArgs) throws CIMException {
        String ns = nameSpaceOf(path);
        StringBuilder call = new StringBuilder("<METHODCALL NAME=\"").append(esc(methodName)).append("\">");
        call.append(path.getKeys().isEmpty() ? "<LOCALCLASSPATH>" + localNameSpace(ns) + className(path.getObjectName()) + "</LOCALCLASSPATH>"
                : "<LOCALINSTANCEPATH>" + localNameSpace(ns) + instanceName(path) + "</LOCALINSTANCEPATH>");
        for (int i = 0; inArgs != null && i < inArgs.length; i++) {
            Object v = inArgs[i] == null || inArgs[i].getValue() == null ? null : inArgs[i].getValue().getValue();
            if (v != null) {
                call.append("<PARAMVALUE NAME=\"").append(esc(inArgs[i].getName())).append("\">").append(value(v)).append("</PARAMVALUE>");
            }
        }
        CIMObjectPath object = new CIMObjectPath(path.getObjectName(), ns);
        object.getKeys().addAll(path.getKeys());
        Element response = post(methodName, object.toString(), call.append("</METHODCALL>").toString(), "METHODRESPONSE");
        CIMValue result = null;
        int out = 0;
        for (Element e : children(response)) {
            if (e.getTagName().equals("RETURNVALUE")) {
                result = new CIMValue(decodeValue(e, e.getAttribute("PARAMTYPE"), ns));
            } else if (e.getTagName().equals("PARAMVALUE") && outArgs != null && out < outArgs.length) {
                outArgs[out++] = new CIMArgument(e.getAttribute("NAME"), new CIMValue(decodeValue(e, e.getAttribute("PARAMTYPE"), ns)));
            }
        }
        return result;
    }

    /**
     * This does nothing in this stub, because each request opens its own HTTP connection; the real
     * client closes its session with the CIM Object Manager here.
     */
    public void close() throws CIMException {
    }

    private String nameSpaceOf(CIMObjectPath path) {
        return path.getNameSpace() != null ? path.getNameSpace() : nameSpace.getNameSpace();
    }

    /** One intrinsic method call on the path's namespace: the elements of its IRETURNVALUE, decoded. */
    private Enumeration intrinsic(String method, CIMObjectPath path, String params) throws CIMException {
        String ns = nameSpaceOf(path);
        Element response = post(method, ns, "<IMETHODCALL NAME=\"" + method + "\">" + localNameSpace(ns) + params + "</IMETHODCALL>", "IMETHODRESPONSE");
        Vector<Object> result = new Vector<Object>();
        Element values = child(response, "IRETURNVALUE");
        if (values != null) {
            for (Element e : children(values)) {
                result.add(decode(e, ns));
            }
        }
        return result.elements();
    }

    private Element post(String method, String object, String call, String responseTag) throws CIMException {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><CIM CIMVERSION=\"2.0\" DTDVERSION=\"2.0\"><MESSAGE ID=\"" + (++messageId)
                + "\" PROTOCOLVERSION=\"1.0\"><SIMPLEREQ>" + call + "</SIMPLEREQ></MESSAGE></CIM>";
        Element root;
        try {
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            if (c instanceof HttpsURLConnection) {
                ((HttpsURLConnection) c).setSSLSocketFactory(sslContext().getSocketFactory());
                ((HttpsURLConnection) c).setHostnameVerifier((host, session) -> true);
            }
            c.setConnectTimeout(CONNECT_TIMEOUT);
            c.setReadTimeout(READ_TIMEOUT);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/xml; charset=\"utf-8\"");
            c.setRequestProperty("CIMOperation", "MethodCall");
            c.setRequestProperty("CIMMethod", method);
            c.setRequestProperty("CIMObject", URLEncoder.encode(object, "UTF-8").replace("+", "%20"));
            c.setRequestProperty("Authorization", authorization);
            try (OutputStream out = c.getOutputStream()) {
                out.write(xml.getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new CIMException("CIM_ERR_ACCESS_DENIED", "HTTP " + code + " from " + nameSpace);
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw new CIMException(CIMException.CIM_ERR_FAILED, "HTTP " + code + " " + c.getResponseMessage() + " " + c.getHeaderField("CIMError"));
            }
            try (InputStream in = c.getInputStream()) {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                root = f.newDocumentBuilder().parse(in).getDocumentElement();
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new CIMException("XMLERROR", e.toString());
            }
        } catch (IOException e) {
            throw new CIMException("CIMCLIENT_ERR_CONNECTION_FAILED", nameSpace + ": " + e);
        }
        Element response = child(child(child(root, "MESSAGE"), "SIMPLERSP"), responseTag);
        if (response == null) {
            throw new CIMException("XMLERROR", "no " + responseTag + " in the reply to " + method);
        }
        Element error = child(response, "ERROR");
        if (error != null) {
            int code = Integer.parseInt(error.getAttribute("CODE"));
            throw new CIMException(code > 0 && code < STATUS.length && STATUS[code] != null ? STATUS[code] : "CIM_ERR_" + code, error.getAttribute("DESCRIPTION"));
        }
        return response;
    }

    private static SSLContext sslContext() throws IOException {
        try {
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(null, new TrustManager[] {new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
            return c;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    // ---- encoding (DSP0201) ----

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String param(String name, String content) {
        return content == null ? "" : "<IPARAMVALUE NAME=\"" + name + "\">" + content + "</IPARAMVALUE>";
    }

    private static String className(String name) {
        return name == null ? null : "<CLASSNAME NAME=\"" + esc(name) + "\"/>";
    }

    private static String bool(boolean b) {
        return "<VALUE>" + (b ? "TRUE" : "FALSE") + "</VALUE>";
    }

    private static String text(String s) {
        return s == null ? null : "<VALUE>" + esc(s) + "</VALUE>";
    }

    private static String list(String[] items) {
        if (items == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("<VALUE.ARRAY>");
        for (String item : items) {
            sb.append(text(item));
        }
        return sb.append("</VALUE.ARRAY>").toString();
    }

    private static String localNameSpace(String ns) {
        StringBuilder sb = new StringBuilder("<LOCALNAMESPACEPATH>");
        for (String part : ns.split("/")) {
            if (part.length() > 0) {
                sb.append("<NAMESPACE NAME=\"").append(esc(part)).append("\"/>");
            }
        }
        return sb.append("</LOCALNAMESPACEPATH>").toString();
    }

    private static String format(Object v) {
        return v instanceof Boolean ? ((Boolean) v ? "TRUE" : "FALSE") : v.toString();
    }

    private static String instanceName(CIMObjectPath path) {
        StringBuilder sb = new StringBuilder("<INSTANCENAME CLASSNAME=\"").append(esc(path.getObjectName())).append("\">");
        for (Object o : path.getKeys()) {
            CIMProperty key = (CIMProperty) o;
            Object v = key.getValue().getValue();
            sb.append("<KEYBINDING NAME=\"").append(esc(key.getName())).append("\">");
            if (v instanceof CIMObjectPath) {
                sb.append(reference((CIMObjectPath) v));
            } else {
                sb.append("<KEYVALUE VALUETYPE=\"").append(v instanceof Number ? "numeric" : v instanceof Boolean ? "boolean" : "string")
                        .append("\">").append(v == null ? "" : esc(format(v))).append("</KEYVALUE>");
            }
            sb.append("</KEYBINDING>");
        }
        return sb.append("</INSTANCENAME>").toString();
    }

    /** An instance path with keys, else the class. */
    private static String objectName(CIMObjectPath path) {
        return path.getKeys().isEmpty() ? className(path.getObjectName()) : instanceName(path);
    }

    private static String reference(CIMObjectPath path) {
        String name = instanceName(path);
        if (path.getNameSpace() != null && path.getHost() != null) {
            name = "<INSTANCEPATH><NAMESPACEPATH><HOST>" + esc(path.getHost()) + "</HOST>" + localNameSpace(path.getNameSpace())
                    + "</NAMESPACEPATH>" + name + "</INSTANCEPATH>";
        } else if (path.getNameSpace() != null) {
            name = "<LOCALINSTANCEPATH>" + localNameSpace(path.getNameSpace()) + name + "</LOCALINSTANCEPATH>";
        }
        return "<VALUE.REFERENCE>" + name + "</VALUE.REFERENCE>";
    }

    private static String value(Object v) {
        if (v instanceof Vector) {
            Vector items = (Vector) v;
            boolean refs = !items.isEmpty() && items.get(0) instanceof CIMObjectPath;
            StringBuilder sb = new StringBuilder(refs ? "<VALUE.REFARRAY>" : "<VALUE.ARRAY>");
            for (Object item : items) {
                sb.append(item == null ? "<VALUE.NULL/>" : value(item));
            }
            return sb.append(refs ? "</VALUE.REFARRAY>" : "</VALUE.ARRAY>").toString();
        }
        return v instanceof CIMObjectPath ? reference((CIMObjectPath) v) : "<VALUE>" + esc(format(v)) + "</VALUE>";
    }

    // ---- decoding (DSP0201) ----

    private static List<Element> children(Element e) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static Element child(Element e, String tag) {
        for (Element c : children(e)) {
            if (c.getTagName().equals(tag)) {
                return c;
            }
        }
        return null;
    }

    private Object decode(Element e, String ns) throws CIMException {
        String tag = e.getTagName();
        if (tag.equals("VALUE.NAMEDINSTANCE") || tag.equals("VALUE.OBJECTWITHPATH") || tag.equals("VALUE.INSTANCEWITHPATH")) {
            return instance(child(e, "INSTANCE"), path(children(e).get(0), ns));
        } else if (tag.equals("INSTANCE")) {
            return instance(e, null);
        } else if (tag.equals("CLASS")) {
            CIMClass c = new CIMClass(e.getAttribute("NAME"), e.hasAttribute("SUPERCLASS") ? e.getAttribute("SUPERCLASS") : null);
            for (Element p : children(e)) {
                if (p.getTagName().startsWith("PROPERTY")) {
                    c.addProperty(p.getTagName().equals("PROPERTY.REFERENCE") ? p.getAttribute("REFERENCECLASS") + " REF"
                            : p.getAttribute("TYPE") + (p.getTagName().equals("PROPERTY.ARRAY") ? "[]" : ""), p.getAttribute("NAME"));
                }
            }
            return c;
        }
        return path(e, ns);
    }

    private CIMInstance instance(Element e, CIMObjectPath path) throws CIMException {
        CIMInstance instance = new CIMInstance();
        instance.setClassName(e.getAttribute("CLASSNAME"));
        instance.setName(e.getAttribute("CLASSNAME"));
        instance.setObjectPath(path);
        for (Element p : children(e)) {
            if (p.getTagName().startsWith("PROPERTY")) {
                instance.setProperty(p.getAttribute("NAME"), new CIMValue(decodeValue(p, p.getAttribute("TYPE"), null)));
            }
        }
        return instance;
    }

    /** The value held by a PROPERTY, PROPERTY.ARRAY, PROPERTY.REFERENCE, PARAMVALUE or RETURNVALUE element. */
    private Object decodeValue(Element holder, String type, String ns) throws CIMException {
        for (Element v : children(holder)) {
            String tag = v.getTagName();
            if (tag.equals("VALUE")) {
                return parse(v.getTextContent(), type);
            } else if (tag.equals("VALUE.ARRAY") || tag.equals("VALUE.REFARRAY")) {
                Vector<Object> items = new Vector<Object>();
                for (Element item : children(v)) {
                    items.add(item.getTagName().equals("VALUE.NULL") ? null : item.getTagName().equals("VALUE") ? parse(item.getTextContent(), type)
                            : path(children(item).get(0), ns));
                }
                return items;
            } else if (tag.equals("VALUE.REFERENCE")) {
                return path(children(v).get(0), ns);
            }
        }
        return null;
    }

    private static Object parse(String text, String type) throws CIMException {
        String t = text.trim();
        try {
            switch (type == null ? "" : type) {
                case "boolean": return Boolean.valueOf(t);
                case "uint8":
                // A uint8 value is returned as UnsignedInt16 in this stub, unlike the real API,
                // which has an UnsignedInt8 type for it.
                case "uint16": return new UnsignedInt16(Integer.parseInt(t));
                case "uint32": return new UnsignedInt32(Long.parseLong(t));
                case "uint64": return new UnsignedInt64(t);
                case "sint8": return Byte.valueOf(t);
                case "sint16": return Short.valueOf(t);
                case "sint32": return Integer.valueOf(t);
                case "sint64": return Long.valueOf(t);
                case "real32": return Float.valueOf(t);
                case "real64": return Double.valueOf(t);
                case "char16": return t.isEmpty() ? null : Character.valueOf(text.charAt(0));
                case "datetime": return t.indexOf(':') == 21 ? text : new CIMDateTime(t);
                default: return text;
            }
        } catch (IllegalArgumentException e) {
            throw new CIMException("XMLERROR", "not a " + type + ": " + text);
        }
    }

    /** An object path from OBJECTPATH, INSTANCEPATH, LOCALINSTANCEPATH, INSTANCENAME, CLASSPATH, LOCALCLASSPATH or CLASSNAME. */
    private CIMObjectPath path(Element e, String ns) throws CIMException {
        if (e.getTagName().equals("OBJECTPATH")) {
            e = children(e).get(0);
        }
        String host = null;
        Element nsPath = child(e, "NAMESPACEPATH");
        if (nsPath != null) {
            host = child(nsPath, "HOST").getTextContent().trim();
            e = children(e).get(1);
            ns = nameSpace(child(nsPath, "LOCALNAMESPACEPATH"));
        } else if (child(e, "LOCALNAMESPACEPATH") != null) {
            ns = nameSpace(child(e, "LOCALNAMESPACEPATH"));
            e = children(e).get(1);
        }
        if (e.getTagName().equals("CLASSNAME")) {
            CIMObjectPath path = new CIMObjectPath(e.getAttribute("NAME"), ns);
            path.setHost(host);
            return path;
        }
        CIMObjectPath path = new CIMObjectPath(e.getAttribute("CLASSNAME"), ns);
        path.setHost(host);
        for (Element binding : children(e)) {
            Element v = children(binding).get(0);
            if (v.getTagName().equals("VALUE.REFERENCE")) {
                path.addKey(binding.getAttribute("NAME"), new CIMValue(path(children(v).get(0), ns)));
            } else {
                String valueType = v.getAttribute("VALUETYPE");
                String type = v.hasAttribute("TYPE") ? v.getAttribute("TYPE") : valueType.equals("numeric") ? "sint64" : valueType.equals("boolean") ? "boolean" : "string";
                path.addKey(binding.getAttribute("NAME"), new CIMValue(parse(v.getTextContent(), type)));
            }
        }
        return path;
    }

    private static String nameSpace(Element localNameSpacePath) {
        StringBuilder sb = new StringBuilder();
        for (Element n : children(localNameSpacePath)) {
            sb.append(sb.length() > 0 ? "/" : "").append(n.getAttribute("NAME"));
        }
        return sb.toString();
    }
}
