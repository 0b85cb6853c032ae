/*
 * Loads the context-help XML file once into a map and answers lookups by page id. For each element
 * under the root, the text of its first CDATA section is stored under its id attribute, and a
 * non-empty url attribute under id+"_URL". Any load or parse error is logged, and the map keeps
 * the entries added before it. The file is read only in the private constructor, so edits show
 * only after the class is loaded again.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.nms.util.PureUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ContextHelp{

   static Logger out = Logger.getLogger("com.adventnet.san");
   /**
    * Built during class initialization, so the file is parsed once before the first getHelp call.
    */
   private static ContextHelp ch = new ContextHelp();

   private HashMap map = new HashMap();

   private ContextHelp(){
     try{
      	URL urlArg =null;

        // Testing mode reads a relative path; otherwise the file sits under PureUtils.rootDir.
        if(ClientStore.IS_TESTING){
           urlArg = (new File("../webapps/san/webnms/webclient/common/conf/context-help.xml")).toURL();    
        }else{
           urlArg = (new File(PureUtils.rootDir + "/webclient/common/conf/context-help.xml")).toURL();         
        }     
         DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
         docBuilderFactory.setIgnoringElementContentWhitespace(true);
         docBuilderFactory.setIgnoringComments(true);
         // do not resolve external entities
         docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         // Entity references are also left unexpanded in the parsed tree.
         docBuilderFactory.setExpandEntityReferences(false);
         DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
         InputStream in = urlArg.openStream();
         Document doc;
         try{
            InputSource source = new InputSource(in);
            // The system id lets relative references in the document resolve against the file's
            // URL.
            source.setSystemId(urlArg.toString());
            doc = docBuilder.parse(source);
         }finally{
            // Closed in finally so the stream is released even when parsing throws.
            in.close();
         }
         NodeList nl = doc.getDocumentElement().getChildNodes();
         for(int i=0, j=nl.getLength(); i<j; i++){
            // Only element children are read; text and comment nodes between them are skipped.
            if(nl.item(i) instanceof Element){
               Element el = (Element)nl.item(i);
                  NodeList childList = el.getChildNodes();                  
                  for(int k=0,m = childList.getLength(); k<m; k++){
                     if(childList.item(k) instanceof CDATASection){
                        CDATASection cds = (CDATASection)childList.item(k);
                        // For <h id="san" url="x.html"><![CDATA[Text]]></h> this stores "san" to
                        // "Text" and "san_URL" to "x.html"; a repeated id overwrites the earlier
                        // entry.
                        map.put(el.getAttribute("id"), cds.getData());
                        out.finest("context help id " +el.getAttribute("id"));
                        out.finest(" context help cdata " +cds.getData());
					   String attr = el.getAttribute("url");
					   if(attr!=null && attr.length()!=0)
						   map.put(el.getAttribute("id")+"_URL",attr);
                        // Only the first CDATA section counts, and an element with none adds
                        // nothing, not even its URL.
                        break;
                     }
                  }
            }
         }
      }catch (Exception e){
         out.throwing("ContextHelp", "ContextHelp", e);
   }
   out.finest("context help map "+map);
  }

	Map getMap(){
		return map;
	}
	
	/**
	 * Returns null for an unknown id or when loading failed.
	 */
	public static String getHelp(String page){
		out.finest("context help in get help method");
		String help= (String)ch.getMap().get(page);
		out.finest("context help" +help);
		return help;
	}
	
	
}
