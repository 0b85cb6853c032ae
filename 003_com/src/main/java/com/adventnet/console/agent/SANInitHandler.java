/*
 * On agent start-up, asks the console server for the connection details of one fixed product and
 * writes a feed descriptor for it to conf/productFeedLoginParams.xml under PureUtils.rootDir.
 * handleInit assigns the shared HTTP client before calling updateFeedInfo, and getServerDetails
 * depends on that client, so the assignment must come first. The reply body is read as properties.
 * When the reply is missing or empty, or RESULT is missing or "false", nothing is written. Errors
 * are logged and not rethrown, so start-up carries on without the file.
 */
package com.adventnet.console.agent;

import com.adventnet.console.common.AgentRequestConstants;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.it360integ.ConcurrentHttpClient;
import com.adventnet.san.utils.XmlUtil;

import java.io.File;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SANInitHandler implements InitHandler, AgentRequestConstants {

    private static Logger logger = Logger.getLogger("CONSOLE-AGENT");
    private HttpClient client;

    public void handleInit(AgentConf conf, String iamServer) {
        logger.log(Level.FINE, "InitHandler called.");
        client = ConcurrentHttpClient.getHttpClient();
        // The product name and servlet path are fixed; the path is appended to the host and port
        // the server reports to form the feed URL.
        updateFeedInfo("AppManager", "/servlet/SANDevicesHandlerServlet");
    }

    private void updateFeedInfo(String productName, String feedName) {
        logger.log(Level.INFO, "Updating Feed Info for product : {0} with feed : {1}", new Object[]{productName, feedName});
        try {
            Properties serviceProps = getServerDetails(productName);
            logger.log(Level.FINE, "serviceProps : {0} ", serviceProps);
            
            if (serviceProps == null || serviceProps.isEmpty()) {
                return;
            }
            logger.log(Level.FINE, "the serviceProps is {0}", serviceProps.getProperty("RESULT", "false").equals("false"));
            // Any RESULT other than "false" counts as success, and a missing RESULT counts as
            // failure through the default value.
            if (!serviceProps.getProperty("RESULT", "false").equals("false")) {
                String hostName = "";
                String port = "";
                String protocol = "";
                if (serviceProps.getProperty("HOSTNAME") != null && !serviceProps.getProperty("HOSTNAME").equals("")) {
                    hostName = serviceProps.getProperty("HOSTNAME");
                }
                if (serviceProps.getProperty("PORT_NUMBER") != null && !serviceProps.getProperty("PORT_NUMBER").equals("")) {
                    port = serviceProps.getProperty("PORT_NUMBER");
                }
                protocol = "http";
                // Only the exact value "true" for IS_SECURE switches the protocol to https.
                if (serviceProps.getProperty("IS_SECURE") != null && serviceProps.getProperty("IS_SECURE").equals("true")) {
                    protocol = "https";
                }
                String serviceFeedUrl = feedName;
                serviceFeedUrl = protocol + "://" + hostName + ":" + port + feedName;
                logger.log(Level.INFO, "servicefeedurl is {0}", serviceFeedUrl);
                String fileName = new StringBuffer(PureUtils.rootDir).append("conf").append(File.separator).append("productFeedLoginParams.xml").toString();
                logger.log(Level.INFO, "feed parms file location is {0}", fileName);
                File file = new File(fileName);
                logger.log(Level.INFO, "feed parms file is {0}", file);
                // If the file is absent it is first created empty. Its contents are then replaced
                // by a new document that holds only this product, so earlier entries are not
                // carried over.
                if (!file.exists()) {
                    file.createNewFile();
                }
                DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Document xmlDoc = builder.newDocument();
                if (xmlDoc != null) {
                    Element rootNode = xmlDoc.createElement("products");
                    Element node = xmlDoc.createElement("product");
                    node.setAttribute("name", productName);
                    node.setAttribute("protocol", protocol);
                    node.setAttribute("host", hostName);
                    node.setAttribute("port", port);
                    node.setAttribute("feedurl", serviceFeedUrl);
                    // The newline text nodes around the product element put it on its own line in
                    // the saved file.
                    rootNode.appendChild(xmlDoc.createTextNode("\n"));
                    rootNode.appendChild(node);
                    rootNode.appendChild(xmlDoc.createTextNode("\n"));
                    xmlDoc.appendChild(rootNode);
                    XmlUtil.saveDocument(xmlDoc, fileName);
                    logger.log(Level.FINE, "Successfully updated feed info for product {0}", productName);
                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception occurred while populating feed info for product {0}", productName);
            logger.log(Level.WARNING, "", e);
        }
    }

    /**
     * Returns the parsed response body, or null on any exception, which updateFeedInfo treats as
     * no data; the body is parsed whatever the HTTP status.
     */
    private Properties getServerDetails(String productName) {
        logger.log(Level.FINE, "Getting server details for the product : {0}", productName);
        HttpMethod method = null;
        try {
            String url = ConsoleAgent.getAgentRequestURL("service", productName);
            method = new GetMethod(url);
            client.executeMethod(method);
            Properties serviceData = new Properties();
            serviceData.load(method.getResponseBodyAsStream());
            logger.log(Level.FINE, "Service Details fetched is {0}", serviceData);
            return serviceData;
        } catch (Exception ex) {
            logger.log(Level.WARNING, "Exception occurred while getting server details for the product {0}", productName);
            logger.log(Level.WARNING, "", ex);
            return null;
        } finally {
            // The method's connection is released back to the shared client on both the success
            // and the failure paths.
            if (method != null) {
                method.releaseConnection();
            }
        }
    }
}
