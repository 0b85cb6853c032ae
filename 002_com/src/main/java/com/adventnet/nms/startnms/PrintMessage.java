/*
 * Runs a startup watcher thread that polls the registered run-process modules and prints one
 * padded started line for each module once it reports initialized. When every module is up, the
 * thread checks the web server, prints the connection address and then installs a shutdown hook.
 * Constructing an instance starts both a BusyCursor thread and this thread, and the first module
 * printout stops the cursor through stopBusyCursor. Before connecting, the web server check waits
 * for the web container port. That port is read from a system property or from the container's
 * server.xml, and older files are parsed by the nested SAX handler, which fills connector
 * properties held on the enclosing instance.
 */
package com.adventnet.nms.startnms;

import com.adventnet.management.log.SystemUtil;
import com.adventnet.nms.admin.ShutDownAPIImpl;
import com.adventnet.nms.admin.ShutDownHook;
import com.adventnet.nms.util.BusyCursor;
import com.adventnet.nms.util.CheckWebServerConnection;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.RunProcessInterface;
import com.adventnet.nms.util.XMLDataReader;
import com.adventnet.nms.util.XMLNode;
import com.adventnet.util.PortChecker;

import java.io.File;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;

public class PrintMessage extends Thread {

    
    private static String NL = System.getProperty("line.separator");
    /**
     * Static so that stopBusyCursor can reach it; each constructor call replaces it with a newly
     * started cursor.
     */
    private static BusyCursor bc = null;
    /**
     * Cleared only when the server parameter ADD_SHUTDOWN_HOOK is false, and decides whether run
     * installs the ShutDownHook at its end.
     */
    private boolean hook = true;
    
    public PrintMessage() {
        super("PrintMessageThread");
        bc = new BusyCursor();
        bc.start();
        start();
    }    
    
    /**
     * Names of modules already announced, shared across instances, so each started line is printed
     * once even though run revisits every module on each poll.
     */
    static Vector startedModulesList = new Vector();
    
    private void printStartedModules(String moduleName)
    {
        // Called before every announcement, but only the first call does any work, so the cursor
        // stops before the first line is printed.
        stopBusyCursor();
        
        if(startedModulesList.contains(moduleName))
        {
            return;
        }
        else
        {
            startedModulesList.addElement(moduleName);
            SystemUtil.cout.println(getPrintMessage(moduleName));
        }
    }
    
    /**
     * Guards stopBusyCursor so that the cursor is joined and the blank lines printed once per JVM.
     */
    private static boolean firstTime = true;
    
    public static void stopBusyCursor()
    {
        if(!firstTime)
        {
            return;
        }
        
        // Setting proceed to false asks the cursor thread to finish, and join then waits for it so
        // its output does not mix with the module lines.
        bc.proceed = false;
             
        try{
            if(bc != null)
            {
                bc.join();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }       

        SystemUtil.cout.println(NL + NL);
        
        firstTime = false;
    }	
    
	
   /**
    * Keeps the text after the last dot, so com.x.RunFooModule gives RunFooModule, and pads the
    * localized Process label plus that name with spaces up to 40 characters before the Started
    * tag; text already 40 or longer gets no padding.
    */
   private String getPrintMessage(String moduleName)
   {
		StringBuffer printBuffer = new StringBuffer();
		String temp = "";
            int recordSize = 0;
		int index = moduleName.lastIndexOf(".");
		temp = moduleName.substring(index+1);
		temp = NmsUtil.GetString("Process : ") + ""+temp;
		printBuffer.append(temp);
            recordSize  = printBuffer.length();
		for(;recordSize < 40;recordSize++)
		{
			printBuffer.append(" ");
		}
            printBuffer.append(" " + NmsUtil.GetString("[ Started ]")+" ");
            return printBuffer.toString();
	}
    
    /**
     * Loops until every module is initialized or the web server check returns false; an exception
     * during a pass is logged and the loop tries again, so the thread keeps polling instead of
     * ending.
     */
    public void run()
    {
        while (true){
            try{
                // Reset on each pass; every module that is not yet initialized clears it and adds
                // a 500 ms sleep, so a pass with three pending modules waits about 1.5 seconds
                // before the next pass.
                boolean isInitialized = true;
                for(Enumeration e = NmsUtil.runProcessModules.keys(); e.hasMoreElements();)
                {
                    String moduleName = (String) e.nextElement();
                    RunProcessInterface rprint = ((RunProcessInterface) NmsUtil.runProcessModules.get(moduleName));
                    if(!rprint.isInitialized())
                    {
                        Thread.sleep(500);
                        isInitialized = false;
                    }
                    else
                    {
                        printStartedModules(moduleName);
                    }
                }
                
                if(isInitialized)
                {
                    NmsUtil.webNMSModulesInitialized = true;
                    String port = null;
                    String sslPort = null;
                    String transferProtocol = null;
                    String hostName = null;
                    
                    port = System.getProperty("webserver.port");
                    sslPort = System.getProperty("ssl.port");
                    transferProtocol = System.getProperty("transfer.protocol");
                    hostName = System.getProperty("host.name");
                    if(hostName == null || hostName.equals(""))
                    {
                        hostName = "localhost";
                    }
                    
                    // A missing or empty port skips the check here so that the port test below can
                    // report it; a false result ends the loop at once, skipping the address output
                    // and the success log.
                    if(port != null && !port.equals("") && !checkWebSvrConnection(port))
                    {
                        break;
                    }
                        
                    SystemUtil.cout.println(GS("Web NMS Server modules started successfully"));
                    SystemUtil.cout.println("");
                    NmsLogMgr.MISCUSER.log
                        (NmsUtil.GetString("Webserver Port :"+port+
                            " Transger Protocol :"+transferProtocol+
                            "SSL Port :"+sslPort)
                        , 3);	    
                    
                    boolean nonInterupt = true;
                    if(port == null || port.equals(""))
                    {
                        SystemUtil.cout.println(GS("Property - Web server port not available. Please check launch_variables.xml") + NL);
                        nonInterupt = false;				
                    }
                    else if(transferProtocol == null || transferProtocol.equals("")){
                        SystemUtil.cout.println(GS("Property - Transfer protocol not available. Please check launch_variables.xml") + NL);
                        nonInterupt = false;
                    }
                    
                    // A missing port or protocol exits the JVM with status 1, so port and
                    // transferProtocol are non-null past this point.
                    if(!nonInterupt)
                    {
                        SystemUtil.cout.println(GS("Either web server port or transfer protocol is not available. Please check launch_variables.xml") + NL);
                        SystemUtil.cout.println(GS("Gracefully shutting down OpStor") + NL);
                        System.exit(1);
                    }
                    
                    // http or https prints one address using NmsUtil's protocol name; both prints
                    // the http address and, when an SSL port is set, the https one too; any other
                    // protocol value prints no address.
                    if(transferProtocol.equalsIgnoreCase("https") || transferProtocol.equalsIgnoreCase("http"))
                    {
                        SystemUtil.cout.println(GS("Please connect your client to the web server on : ")+
                                                    GS(port.toString())+" as "+NmsUtil.getProtocolName() + "://" +
                                                    hostName + ":"+GS(port.toString())+NL);
                    }
                    else if(transferProtocol.equalsIgnoreCase("both"))
                    {
                        SystemUtil.cout.println(GS("Please connect your client to the web server on : "));
                        SystemUtil.cout.println("http"+"://"+hostName+":"+GS(port.toString()));
                        if(!(sslPort == null || sslPort.equals("")))
                        {
                            SystemUtil.cout.println("or");
                            SystemUtil.cout.println("https"+"://"+hostName+":"+GS(sslPort.toString()));
                        }
                    }
                    NmsLogMgr.MISCUSER.log(NmsUtil.GetString("All the modules have been successfully initialized"), 3);
                    break;
                }
            }catch (Exception ex)
            {
					
					NmsLogMgr.MISCUSER.log(NmsUtil.GetString("Exception while starting OpStor Server."), 3);
					
					ex.printStackTrace();
            }
        }
        
        // Runs after the loop ends for any reason, including a failed web server check; an error
        // while reading the server parameters leaves hook true.
        try{
            NmsUtil.readServerParams();
            String addHook  =   NmsUtil.getParameter("ADD_SHUTDOWN_HOOK");
            if (addHook != null && addHook.trim().equalsIgnoreCase("false"))
                hook    =   false;
        }catch(Exception e){
            System.out.println("Error while reading serverparams.conf : " + e.getMessage() );
        }	
            
        if(hook){
            try{
                Runtime.getRuntime().addShutdownHook(new ShutDownHook());
            }catch(Exception e){
                System.err.println(GS("Adding shutDownHook to the server failed. Can not trap control-c" + e.getMessage()));
            }
        }
        
    }
        
    /**
     * Returns false without any connection attempt when no module name contains RunJSPModule.
     * Otherwise it waits for the container port and then connects to localhost on the given port.
     * On failure it starts a graceful server shutdown, and falls back to System.exit(0) if that
     * shutdown throws.
     */
    private boolean checkWebSvrConnection(String port)
    {
        boolean jspModuleStarted = false;
        for(Enumeration e = NmsUtil.runProcessModules.keys(); e.hasMoreElements();)
        {
            String  modname =   (String) e.nextElement();
            if( modname.indexOf("RunJSPModule") >= 0 )
            {
                jspModuleStarted = true;
                continue;
            }
        }
        if(!jspModuleStarted)
        {
            SystemUtil.cout.println(GS("Web NMS Server modules started successfully"));
            return false;
        }
        CheckWebServerConnection cwnc = new CheckWebServerConnection();
        try{
            SystemUtil.cout.print(GS("Verifying connection with web server ..."));
            checkWebContainerPort();
            cwnc.checkWebServerConnection("localhost", port);
            SystemUtil.cout.println(GS(" verified ")+ NL);
            return true;
        }catch(Exception ex){
            ex.printStackTrace();
            try{
                SystemUtil.cout.println(NL);
                SystemUtil.cout.println(GS("Failed to establish connection with web server. Gracefully shutting down Web NMS"));
                System.err.println(GS("Failed to establish connection with web server. Gracefully shutting down Web NMS") + NL);
                ShutDownAPIImpl.getInstance().shutDownNMSServer(true);
            }catch(Exception e){
                System.err.println(NmsUtil.GetString("Exception while doing graceful shutdown:" + e.getMessage()));
                System.exit(0);
            }
            return false;
        }
    }
    
    private String GS(String key)
    {
        return NmsUtil.GetString(key);
    }
    
    /**
     * The webcontainer.port property comes first, and a non-numeric value falls back to 8009.
     * Without that property the port is read from conf/server.xml under catalina.home, or, when
     * catalina.home is unset, from the same path under tomcat.home using the older-format parser.
     */
    private void checkWebContainerPort()
    {
        boolean isCatalina = true;
        int wcPort = -1;
        String portStr = System.getProperty("webcontainer.port");
        if(portStr == null || portStr.trim().equals(""))
        {
            String tomcatHome = null;
            String serverXmlFile = null;
            tomcatHome = System.getProperty("catalina.home");
            if(tomcatHome == null || tomcatHome.trim().equals(""))
            {
                serverXmlFile = System.getProperty("tomcat.home") + File.separator + "conf" + File.separator+ "server.xml";
                isCatalina = false;
            }
            else
            {
                serverXmlFile = System.getProperty("catalina.home") + File.separator + "conf" + File.separator+ "server.xml";
            }
            wcPort = getWebContainerPort(serverXmlFile, isCatalina);
        }
        else
        {
            try
            {
                wcPort = Integer.parseInt(portStr);
            }
            catch (NumberFormatException e)
            {
                wcPort = 8009;
            }
        }
        // While PortChecker reports the port free on localhost, this sleeps one second per try,
        // for at most 30 tries, and then returns whether or not the port was taken; a port of -1
        // skips the wait.
        if (wcPort != -1)
        {
        int i = 0;
        PortChecker pc =    new PortChecker();
        while(  pc.isPortFree("localhost", wcPort) && ( i++ < 30 ))
        {
                try{
                    Thread.sleep(1000);
                }
                catch (InterruptedException e)
                {
                    System.err.println("Exception while waiting for tomcat start.");
                    e.printStackTrace();
                }
            }
        }
    }
    
    
    /**
     * For the newer layout it walks the Service children of the root and reads the port attribute
     * of each Connector, skipping nodes of type 4; when there are several connectors the last one
     * read wins. A missing or non-numeric port is caught and logged, which keeps the last good
     * value or -1.
     */
    private int getWebContainerPort(String serverXmlLocation, boolean isCatalinaHomeSet)
    {
        int port = -1;
        if (isCatalinaHomeSet == true)
        {
            XMLNode node = null;
            try
            {
                XMLDataReader xmlDR = new XMLDataReader (serverXmlLocation, false);
                Vector nodeReader = xmlDR.getRootChildNodes();
                Enumeration i = nodeReader.elements();
                while (i.hasMoreElements())
                {
                    node = (XMLNode) i.nextElement();
                    if(node.getNodeType() == 4)
                    {
                        continue;
                    }
                    
                    if(node.getNodeName().equalsIgnoreCase("Service"))
                    {
                        Enumeration j = node.getChildNodes().elements();
                        while(j.hasMoreElements())
                        {
                            node = (XMLNode) j.nextElement();
                            
                            if(node.getNodeType() == 4)
                            {
                                continue;
                            }
                            
                            if(node.getNodeName().equalsIgnoreCase("Connector"))
                            {
                                port = Integer.parseInt((String)node.getAttribute("port"));
                            }
                        }
                    }
                }
            }
            catch(Exception e)
            {
                System.err.println("Error while reading server.xml.");
                e.printStackTrace();
            }
            
        }
        else
        {
            SaxParserForOldTomcat oldTomcatParser = new SaxParserForOldTomcat(this);
            port = oldTomcatParser.getOldTomcatWebContainerPort(serverXmlLocation);
        }
        return port;
	}
	
    /**
     * Index of the last connector filled in prop; -1 means none was seen, so the search over
     * 0..connectorCount then checks nothing.
     */
    private int connectorCount = -1;
    
    /**
     * True while the SAX parser is inside a Connector element, so Parameter elements are recorded
     * only for connectors.
     */
    private boolean flag = false;
	
    /**
     * One Properties object per Connector found, indexed by connectorCount, with room for ten
     * connectors.
     */
    private Properties prop[] = new Properties[10];
    
    /**
     * A SAX handler that writes its parse state into the given PrintMessage's connectorCount, flag
     * and prop fields instead of holding its own.
     */
    static class SaxParserForOldTomcat extends HandlerBase
    {
        private final PrintMessage printMessage;

        SaxParserForOldTomcat(PrintMessage messageImpl)
        {
            this.printMessage = messageImpl;
        }
        
        /**
         * Parses the file with external entity loading turned off, then returns the port of the
         * first connector whose handler parameter names the Ajp13 connection handler; it returns
         * -1 when none matches or parsing fails.
         */
        public int getOldTomcatWebContainerPort(String serverXmlLocation)
        {
            try
            {
                SAXParserFactory factory = null;
                factory = SAXParserFactory.newInstance();
                factory.setNamespaceAware(false);
                factory.setValidating(false);
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser parser = factory.newSAXParser();
                parser.parse(new File(serverXmlLocation), this);
                for (int i = 0; i <= printMessage.connectorCount; i++) {
                    String handler = (String)printMessage.prop[i].get("handler");
                    
                    if (handler != null) {
                        if(handler.equals("org.apache.tomcat.service.connector.Ajp13ConnectionHandler")){
                            return Integer.parseInt((String)printMessage.prop[i].get("port"));
                        }
                    }
                }
            }
            catch (Exception e)
            {
                System.err.println("Error in parsing Old Tomcat server.xml.");
                e.printStackTrace();
            }
            return -1;
        }    
        
        /**
         * A Connector start opens a new Properties slot, and each Parameter element seen while
         * flag is set stores its name and value attributes there, so name=port value=9000 becomes
         * port -> 9000.
         */
        public void startElement(String qName,AttributeList attr)
        {
            if (qName.equalsIgnoreCase("Connector"))
            {
                printMessage.flag = true;

                printMessage.connectorCount = printMessage.connectorCount + 1;

                printMessage.prop[printMessage.connectorCount] = new Properties();
            }

            if (!printMessage.flag)
                return; 

            if (attr == null)
                return; 
            if (qName.equalsIgnoreCase("Parameter"))
            {
                printMessage.prop[printMessage.connectorCount].put(attr.getValue("name"), attr.getValue("value"));
            }
        }
        
        /**
         * Clearing flag at the Connector end keeps later Parameter elements from being filed under
         * the last connector.
         */
        public void endElement(String name) throws SAXException
        {

            if (name.equalsIgnoreCase("Connector"))
                printMessage.flag = false;
        }
    }
}
