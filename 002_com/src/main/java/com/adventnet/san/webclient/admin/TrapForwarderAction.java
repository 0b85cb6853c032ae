/*
 * Manages the trap forwarding destinations stored in the XML file conf/trap.forwarder, found under
 * the process working directory, as a dispatch action. The request parameter operation picks one
 * of three edits, or a plain load when it is absent: saveTrap adds a TRAP-REDIRECTION element,
 * editTrap replaces matching ones and deleteTrap removes matching ones. Each edit parses the file
 * fresh, changes the DOM and rewrites the whole file through an identity transformer. It then
 * lists the root's TRAP-REDIRECTION children as the trapList request attribute, with a localized
 * statusMsg. Every path ends at the trapActionForm forward, and failures are only logged.
 */
package com.adventnet.san.webclient.admin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds no instance state; each request reopens and rewrites the file on its own, so nothing
 * carries over between calls.
 */
public class TrapForwarderAction extends AdminDispatchAction
{
	/**
	 * Class-wide logger; every branch reports progress and failures at info level, along with the
	 * destination values it was working on.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san.admin.TrapForwarderAction");
	
	/**
	 * Dispatches on operation and returns the trapActionForm forward on every path, including
	 * after a caught exception. Exceptions are caught at branch level and again by the outer
	 * catch, so none leave the shown body.
	 */
	public ActionForward saveTrapActions(ActionMapping mapping, ActionForm form,
										 HttpServletRequest request, HttpServletResponse response)
		throws Exception
	{
		try
		{
			// A present operation value other than saveTrap, editTrap or deleteTrap matches no
			// branch, so nothing is read or written and no trapList attribute is set before the
			// forward.
			if(request.getParameter("operation") != null)
			{
				if("saveTrap".equals(request.getParameter("operation")))
				{
					// Declared outside the try so the catch can log the values received; they stay
					// null if a parameter was absent.
					String destAddrValue = null;
					String destPortValue = null;
					try
					{
						out.info("[TrapForwarderAction saveTrapActions] Inside save trap action...");
						destAddrValue = request.getParameter("Dest_Addr");
						destPortValue = request.getParameter("Dest_Port");
						
						DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
						DocumentBuilder builder = factory.newDocumentBuilder();
						// The path is relative and resolves against the JVM working directory, so
						// the server must run from the directory that holds conf.
						File xmlFile = new File("."+File.separator+"conf"+File.separator+"trap.forwarder");
						
						builder = factory.newDocumentBuilder();
						Document document = builder.parse(xmlFile);
						// getElementsByTagName searches the whole tree in document order, so
						// item(0) is the first TRAP-FILE at any depth. If there is none, item(0)
						// is null, the insert throws, and the catch logs it before the file is
						// written.
						NodeList nodes = document.getElementsByTagName("TRAP-FILE");
						Attr destAddr = document.createAttribute("Dest_Addr");
						destAddr.setNodeValue(destAddrValue);
						Attr destPort = document.createAttribute("Dest_Port");
						destPort.setNodeValue(destPortValue);
						
						Element trapRedirection = document.createElement("TRAP-REDIRECTION");
						trapRedirection.setAttributeNode(destAddr);
						trapRedirection.setAttributeNode(destPort);
						
						// the new redirection goes in front of the first TRAP-FILE entry
						nodes.item(0).getParentNode().insertBefore(trapRedirection, nodes.item(0));
						// A transformer with no stylesheet copies the DOM as it is; writing to the
						// same File replaces the whole file with the edited tree.
						TransformerFactory transformerFactory = TransformerFactory.newInstance();
						
						Transformer transformer = transformerFactory.newTransformer();
						
						DOMSource source = new DOMSource(document);

						StreamResult result = new StreamResult(xmlFile);

						transformer.transform(source, result);
						
						
						// Only direct children of the root are listed, so the new element shows
						// here when the first TRAP-FILE is itself a child of the root. Whitespace
						// text nodes fail the name check and are skipped.
						nodes = document.getDocumentElement().getChildNodes();
						ArrayList<Map<String, String>> trapList = new ArrayList<Map<String, String>>();
						for(int i=0;i<nodes.getLength();i++)
						{
							Node node = nodes.item(i);
							if(node.getNodeName().equals("TRAP-REDIRECTION"))
							{
								if(node.getNodeType() == Node.ELEMENT_NODE)
								{
									Element e = (Element)node;
									Map<String, String> map = new HashMap<String, String>();
									// getAttribute returns an empty string rather than null when
									// an attribute is missing, so map values are never null.
									map.put("Dest_Addr", e.getAttribute("Dest_Addr"));
									map.put("Dest_Port", e.getAttribute("Dest_Port"));
									trapList.add(map);
								}
							}
						}
						// Looks up the Admin bundle for the client locale. A missing bundle or key
						// throws; the catch logs it, and trapList stays unset even though the file
						// was already written.
						ResourceBundle res = ResourceBundle.getBundle("Admin",request.getLocale());
						request.setAttribute("statusMsg", res.getString("opstor.trap.forwarder.action.addnew.message"));
						request.setAttribute("trapList", trapList);
					}
					catch(Exception e)
					{
						// No status message is set on failure, and the request still reaches the
						// form forward.
						out.info("[TrapForwarderAction saveTrapActions] Exception when saving trap action... IPAddress : "+destAddrValue+", Port : "+destPortValue+"\n" +
								 "Error : "+e.getMessage());
						e.printStackTrace();
					}
				}
				else if("editTrap".equals(request.getParameter("operation")))
				{
					String oldDestAddr = null;
					String oldDestPort = null;
					String newDestAddr = null;
					String newDestPort = null;
					try
					{
						out.info("[TrapForwarderAction saveTrapActions] Inside edit trap action...");
						// oldDestAddr and oldDestPort identify the entry to change, while
						// Dest_Addr and Dest_Port carry its new values, the same names saveTrap
						// reads.
						oldDestAddr = request.getParameter("oldDestAddr");
						oldDestPort = request.getParameter("oldDestPort");
						newDestAddr = request.getParameter("Dest_Addr");
						newDestPort = request.getParameter("Dest_Port");
						
						DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
						DocumentBuilder builder = factory.newDocumentBuilder();
						File xmlFile = new File("."+File.separator+"conf"+File.separator+"trap.forwarder");
						
						builder = factory.newDocumentBuilder();
						Document document = builder.parse(xmlFile);
						
						NodeList nodes = document.getDocumentElement().getChildNodes();
						for(int i=0;i<nodes.getLength();i++)
						{
							Node node = nodes.item(i);
							boolean matched = false;
							if(node.getNodeName().equals("TRAP-REDIRECTION"))
							{
								if(node.getNodeType() == Node.ELEMENT_NODE)
								{
									Element e = (Element)node;
									// Both attributes must match exactly as strings, and a null
									// old value never equals an attribute string, so nothing
									// changes when either old parameter is absent. Every matching
									// element is replaced, not just the first.
									if(e.getAttribute("Dest_Addr").equals(oldDestAddr) && e.getAttribute("Dest_Port").equals(oldDestPort))
									{
										Attr destAddr = document.createAttribute("Dest_Addr");
										destAddr.setNodeValue(newDestAddr);
										Attr destPort = document.createAttribute("Dest_Port");
										destPort.setNodeValue(newDestPort);
										
										Element trapRedirection = document.createElement("TRAP-REDIRECTION");
										trapRedirection.setAttributeNode(destAddr);
										trapRedirection.setAttributeNode(destPort);
										
										// The replacement takes the same index in the live child
										// list, so the loop moves on to the next sibling without
										// adjusting i.
										document.getDocumentElement().replaceChild(trapRedirection,node);
									}
								}
							}
						}
						TransformerFactory transformerFactory = TransformerFactory.newInstance();
						
						Transformer transformer = transformerFactory.newTransformer();
						
						DOMSource source = new DOMSource(document);

						StreamResult result = new StreamResult(xmlFile);

						// The file is rewritten even when no element matched.
						transformer.transform(source, result);
						
						
						// Built from the edited DOM in memory rather than reparsed from disk, so
						// the list matches what was just written.
						nodes = document.getDocumentElement().getChildNodes();
						ArrayList<Map<String, String>> trapList = new ArrayList<Map<String, String>>();						
						
						for(int i=0;i<nodes.getLength();i++)
						{
							Node node = nodes.item(i);
							if(node.getNodeName().equals("TRAP-REDIRECTION"))
							{
								if(node.getNodeType() == Node.ELEMENT_NODE)
								{
									Element e = (Element)node;
									Map<String, String> map = new HashMap<String, String>();
									map.put("Dest_Addr", e.getAttribute("Dest_Addr"));
									map.put("Dest_Port", e.getAttribute("Dest_Port"));
									trapList.add(map);
								}
							}
						}
						ResourceBundle res = ResourceBundle.getBundle("Admin",request.getLocale());
						request.setAttribute("statusMsg", res.getString("opstor.trap.forwarder.action.update.message"));
						request.setAttribute("trapList", trapList);
					}
					catch(Exception e)
					{
						out.info("[TrapForwarderAction saveTrapActions] Exception when updating the trap action..., oldIPAddress : "+oldDestAddr+", oldPort : "+oldDestPort+
								 ",newIPAddress : "+newDestAddr+", newPort : "+newDestPort+"\n" +
								 "Error : "+e.getMessage());
						e.printStackTrace();
					}
				}
				else if("deleteTrap".equals(request.getParameter("operation")))
				{
					String destAddr = null;
					String destPort = null;
					try
					{
						out.info("[TrapForwarderAction saveTrapActions] Inside delete trap action...");
						// Here Dest_Addr and Dest_Port name the entry to remove rather than a new
						// value.
						destAddr = request.getParameter("Dest_Addr");
						destPort = request.getParameter("Dest_Port");
						
						DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
						DocumentBuilder builder = factory.newDocumentBuilder();
						File xmlFile = new File("."+File.separator+"conf"+File.separator+"trap.forwarder");
						
						builder = factory.newDocumentBuilder();
						Document document = builder.parse(xmlFile);
						
						NodeList nodes = document.getDocumentElement().getChildNodes();
						// getChildNodes returns a live list, so removing a child shifts every
						// later sibling down by one index.
						for(int i=0;i<nodes.getLength();i++)
						{
							Node node = nodes.item(i);
							boolean nodeCheck = false;
							if(node.getNodeName().equals("TRAP-REDIRECTION"))
							{
								if(node.getNodeType() == Node.ELEMENT_NODE)
								{
									Element e = (Element)node;
									if(e.getAttribute("Dest_Addr").equals(destAddr) && e.getAttribute("Dest_Port").equals(destPort))
									{
										nodeCheck = true;
									}
								}
							}
							if(nodeCheck)
							{
								document.getDocumentElement().removeChild(node);
								// Stepping back makes the loop revisit the slot just vacated. With
								// children [A, B, C] and B removed at i = 1, C moves to index 1,
								// and i-- followed by i++ checks index 1 again instead of skipping
								// to index 2. All duplicate matches are removed this way.
								i--;
							}
						}
						TransformerFactory transformerFactory = TransformerFactory.newInstance();
						
						Transformer transformer = transformerFactory.newTransformer();
						
						DOMSource source = new DOMSource(document);

						StreamResult result = new StreamResult(xmlFile);

						transformer.transform(source, result);
						
						
						nodes = document.getDocumentElement().getChildNodes();
						ArrayList<Map<String, String>> trapList = new ArrayList<Map<String, String>>();						
						
						for(int i=0;i<nodes.getLength();i++)
						{
							Node node = nodes.item(i);
							if(node.getNodeName().equals("TRAP-REDIRECTION"))
							{
								if(node.getNodeType() == Node.ELEMENT_NODE)
								{
									Element e = (Element)node;
									Map<String, String> map = new HashMap<String, String>();
									map.put("Dest_Addr", e.getAttribute("Dest_Addr"));
									map.put("Dest_Port", e.getAttribute("Dest_Port"));
									trapList.add(map);
								}
							}
						}
						ResourceBundle res = ResourceBundle.getBundle("Admin",request.getLocale());
						request.setAttribute("statusMsg", res.getString("opstor.trap.forwarder.action.delete.message"));
						request.setAttribute("trapList", trapList);
					}
					catch(Exception e)
					{
						e.printStackTrace();
						out.info("[TrapForwarderAction saveTrapActions] Exception when delete a trap action..., IPAdress : "+destAddr+", Port : "+destPort+"\n" +
								 "Error : "+e.getMessage());
					}
				}
			}
			else
			{
				// Plain load with no operation: parses the file without writing it and lists its
				// entries, with no status message.
				try
				{
					out.info("[TrapForwarderAction saveTrapActions] Loading trap actions...");
					File xmlFile = new File("."+File.separator+"conf"+File.separator+"trap.forwarder");
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					DocumentBuilder builder = factory.newDocumentBuilder();
					Document document = builder.parse(xmlFile);
					NodeList nodeList = document.getDocumentElement().getChildNodes();
					ArrayList<Map<String, String>> trapList = new ArrayList<Map<String, String>>();
					for(int i=0;i<nodeList.getLength();i++)
					{
						Node node = nodeList.item(i);
						if(node.getNodeName().equals("TRAP-REDIRECTION"))
						{
							if(node.getNodeType() == Node.ELEMENT_NODE)
							{
								Element e = (Element)node;
								Map<String, String> map = new HashMap<String, String>();
								map.put("Dest_Addr", e.getAttribute("Dest_Addr"));
								map.put("Dest_Port", e.getAttribute("Dest_Port"));
								trapList.add(map);
							}
						}
					}
					request.setAttribute("trapList", trapList);
					// On success this returns here. On failure, control falls through to the final
					// return, so the form is shown either way, just without trapList.
					return mapping.findForward("trapActionForm");
				}
				catch(Exception e)
				{
					out.info("[TrapForwarderAction saveTrapActions] Exception when loading trap actions..., Error : "+e.getMessage());
					e.printStackTrace();
				}
			}
		}
		catch(Exception e)
		{
			// Last-resort catch; the branches handle their own exceptions, so this only sees
			// failures outside their try blocks.
			e.printStackTrace();
		}
		// Shared exit for the edit operations, unknown operations and failed loads. The target
		// view gets trapList and statusMsg only where the steps above set them.
		return mapping.findForward("trapActionForm");
	}
}
