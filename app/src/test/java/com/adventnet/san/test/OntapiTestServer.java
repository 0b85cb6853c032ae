package com.adventnet.san.test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A small ONTAPI endpoint for the tests: the filer's XML servlet over HTTP on this machine, with
 * basic authentication, answering each API call with the results put in for it.
 */
public class OntapiTestServer {
    private final HttpServer server;
    private final String authorization;
    private final Map<String, String> replies = new ConcurrentHashMap<String, String>();
    private final Map<String, Long> delays = new ConcurrentHashMap<String, Long>();
    /** The calls asked, in turn. */
    public final List<String> asked = new CopyOnWriteArrayList<String>();

    public OntapiTestServer(String user, String password) throws IOException {
        this("127.0.0.1", 0, user, password);
    }

    /** On that address and port: port 80 is a filer's own, reached by its plain address. */
    public OntapiTestServer(String address, int port, String user, String password) throws IOException {
        authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/servlets/netapp.servlets.admin.XMLrequest_filer", this::handle);
        server.start();
    }

    /** The content of the results of a call, keyed by the API name and its argument values ("perf-object-get-instances disk"). */
    public OntapiTestServer put(String call, String results) {
        replies.put(call, results);
        return this;
    }

    /** Answers that call only after that many milliseconds, as a busy filer does. */
    public OntapiTestServer delay(String call, long millis) {
        delays.put(call, millis);
        return this;
    }

    /** host:port, as the device's address. */
    public String getAddress() {
        return server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
            return;
        }
        StringBuilder call = new StringBuilder();
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Element root = f.newDocumentBuilder().parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes())).getDocumentElement();
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    call.append(((Element) n).getTagName());
                    for (Node arg = n.getFirstChild(); arg != null; arg = arg.getNextSibling()) {
                        call.append(' ').append(arg.getTextContent());
                    }
                }
            }
        } catch (Exception e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        asked.add(call.toString());
        try {
            Thread.sleep(delays.getOrDefault(call.toString(), 0L));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String results = replies.get(call.toString());
        byte[] body = ("<?xml version='1.0' encoding='UTF-8' ?><netapp version='1.4' xmlns='http://www.netapp.com/filer/admin'>"
                + (results == null ? "<results status='failed' reason='Unable to find API: " + call + "' errno='13005'/>"
                : "<results status='passed'>" + results + "</results>") + "</netapp>").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
