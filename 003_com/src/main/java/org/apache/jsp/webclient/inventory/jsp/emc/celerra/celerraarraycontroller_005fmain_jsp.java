/*
 * Renders the HTML detail page for one RAID controller as a servlet whose _jspService writes
 * static markup and drives JSTL, Tiles and displaytag handlers in a fixed top-to-bottom order. The
 * request's "name" parameter is URL-encoded once and reused in the refresh link. The "method"
 * parameter chooses between a product-info layout and a device-info layout that adds a port table.
 * Every tag handler is borrowed from one of the pools created in _jspInit and handed back after
 * doEndTag. Each private _jspx_meth_* helper returns true when its tag answered SKIP_PAGE, and
 * every caller then returns at once so nothing more is written.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.celerra;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Extends HttpJspBase, which routes each request to _jspService after _jspInit has run once;
 * getDependants lets the container see which other resources this page depends on.
 */
public final class celerraarraycontroller_005fmain_jsp extends HttpJspBase implements JspSourceDependent {
	/**
	 * Static list handed out by getDependants; no code in this class assigns it, so it stays null
	 * unless set from elsewhere.
	 */
	private static Vector dependants;

	public List getDependants() {
		return dependants;
	}

	/**
	 * Escapes a string for HTML text or a quoted attribute by swapping the five markup characters
	 * for entities and copying every other character as is; for example "a<b & 'c'" becomes
	 * "a&lt;b &amp; &#39;c&#39;". Used only for the port name shown as link text.
	 */
	private static String escapeHtml(String s) {
		StringBuffer sb = new StringBuffer();
		// One pass over the characters builds the result, so the cost grows linearly with the
		// input length.
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Each pool caches handlers of the class named in its trailing comment, so one handler can
	 * serve many requests instead of being built fresh each time.
	 */
	private TagHandlerPool chooseTagPool; // class org.apache.taglibs.standard.tag.common.core.ChooseTag
	private TagHandlerPool whenTestTagPool; // class org.apache.taglibs.standard.tag.el.core.WhenTag
	private TagHandlerPool outValueTagPool; // class org.apache.taglibs.standard.tag.el.core.OutTag
	private TagHandlerPool otherwiseTagPool; // class org.apache.taglibs.standard.tag.common.core.OtherwiseTag
	private TagHandlerPool bundleBasenameTagPool; // class org.apache.taglibs.standard.tag.el.fmt.BundleTag
	private TagHandlerPool messageKeyTagPool; // class org.apache.taglibs.standard.tag.el.fmt.MessageTag
	private TagHandlerPool insertAttributeTagPool; // class org.apache.struts.taglib.tiles.InsertTag
	private TagHandlerPool displayTableTagPool; // class org.displaytag.tags.TableTag
	private TagHandlerPool setPropertyTagPool; // class org.displaytag.tags.SetPropertyTag
	private TagHandlerPool columnTitleSortableTagPool; // class org.displaytag.tags.ColumnTag
	/**
	 * Holds ColumnTag handlers like the pool above, but only those set with a property as well as
	 * a title key and sort flag, so handlers with different attribute sets stay in separate pools.
	 */
	private TagHandlerPool columnPropertyTagPool; // class org.displaytag.tags.ColumnTag

	/**
	 * Runs once before any request is served; every pool used in _jspService and the helpers must
	 * exist by then or the first get call fails.
	 */
	public void _jspInit() {
		chooseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		whenTestTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		outValueTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		otherwiseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		bundleBasenameTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		messageKeyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		insertAttributeTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		displayTableTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		setPropertyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		columnTitleSortableTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		columnPropertyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Runs when the servlet is taken out of service, releasing the handlers cached in each of the
	 * eleven pools.
	 */
	public void _jspDestroy() {
		chooseTagPool.release();
		whenTestTagPool.release();
		outValueTagPool.release();
		otherwiseTagPool.release();
		bundleBasenameTagPool.release();
		messageKeyTagPool.release();
		insertAttributeTagPool.release();
		displayTableTagPool.release();
		setPropertyTagPool.release();
		columnTitleSortableTagPool.release();
		columnPropertyTagPool.release();
	}

	/**
	 * Writes the whole page for one request: the refresh META, a header naming the device, a
	 * layout chosen by "method", the alarms block, and, unless the method is productInfoPage, the
	 * port table.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		JspFactory _jspxFactory = null;
		javax.servlet.jsp.PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;
		PageContext _jspx_page_context = null;

		try {
			// The default factory supplies the PageContext that every tag handler and helper below
			// shares.
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html");
			// Arguments are: no error page URL, a session is needed, an 8192-character output
			// buffer, and auto-flush on; the buffer is what lets the catch block discard partial
			// output.
			pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;

			out.write("<!--$Id$-->\n\n\n\n\n\n\n\n");

  // erefreshinterval holds the raw "name" request parameter at this point and the URL-encoded
  // value after the next statement; a missing parameter is turned into "" first so the encode call
  // never sees null.
  String erefreshinterval=request.getParameter("name");
 
    // URL-encode the device name for the refresh links
 erefreshinterval=URLEncoder.encode(erefreshinterval == null ? "" : erefreshinterval);
 

			out.write('\n');
			//  c:choose
			org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_0 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) chooseTagPool
					.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
			// Each handler must get the page context and its parent before doStartTag; a null
			// parent marks a top-level tag.
			_jspx_th_c_choose_0.setPageContext(_jspx_page_context);
			_jspx_th_c_choose_0.setParent(null);
			int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
			// The body loop runs only while doStartTag and doAfterBody ask for it; SKIP_BODY at
			// the start means none of the refresh markup is written.
			if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
				do {
					out.write("\n   ");
					//  c:when
					org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_0 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestTagPool
							.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
					_jspx_th_c_when_0.setPageContext(_jspx_page_context);
					_jspx_th_c_when_0.setParent(_jspx_th_c_choose_0);
					// The test reads a scoped variable named refreshinterval through the
					// expression language, not the request parameter kept in erefreshinterval; it
					// passes only when that variable exists and is not an empty string.
					_jspx_th_c_when_0.setTest("${!empty refreshinterval && refreshinterval !=\"\"}");
					int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
					if (_jspx_eval_c_when_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						do {
							// With refreshinterval 60 and name "cx 1", this body writes
							// CONTENT="60;URL=/emccelerraraidcontroller.do?method=deviceInfoPage&name=cx+1",
							// so the browser reloads the device page after 60 seconds.
							out.write("\n   <META HTTP-EQUIV=\"refresh\" CONTENT=\"");
							// The interval is written by a c:out helper; a true result means that
							// tag asked to skip the rest of the page.
							if (_jspx_meth_c_out_0(_jspx_th_c_when_0, _jspx_page_context))
								return;
							out.write(";URL=/emccelerraraidcontroller.do?method=deviceInfoPage&name=");
							// Written without further escaping, because URL encoding has already
							// turned markup characters such as < and quotes into % sequences.
							out.print(erefreshinterval);
							out.write("\" >\n   ");
							int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
							if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
								break;
						} while (true);
					}
					// SKIP_PAGE from any doEndTag stops rendering at once; the handler is then not
					// put back in its pool.
					if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
						return;
					// Returning the handler only after doEndTag lets the pool hand it out again
					// within this same request.
					whenTestTagPool.reuse(_jspx_th_c_when_0);
					out.write("\n   ");
					//  c:otherwise
					org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_0 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) otherwiseTagPool
							.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
					_jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
					_jspx_th_c_otherwise_0.setParent(_jspx_th_c_choose_0);
					int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
					if (_jspx_eval_c_otherwise_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						do {
							// Reached when the when-test fails; the content starts with -1 instead
							// of a number of seconds.
							out.write("\n   <META HTTP-EQUIV=\"refresh\" CONTENT=\"-1;URL=/emccelerraraiddcontroller.do?method=deviceInfoPage&name=");
							out.print(erefreshinterval);
							out.write("\">\n   ");
							int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
							if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
								break;
						} while (true);
					}
					if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
						return;
					otherwiseTagPool.reuse(_jspx_th_c_otherwise_0);
					out.write('\n');
					// The choose body is expected to run once; it repeats only if the handler
					// returns EVAL_BODY_AGAIN.
					int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
			}
			// Same end-of-tag rule as for the inner tags: SKIP_PAGE returns before the choose
			// handler is reused.
			if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
				return;
			chooseTagPool.reuse(_jspx_th_c_choose_0);
			out.write('\n');
			out.write('\n');

 // A request attribute set before this page runs; it becomes the displaytag request URI further
 // down and may be null.
 String url       = (String) request.getAttribute("url");

			out.write("\n<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n<table width=\"100%\" border=\"0\">\n	<tr>\n		");
			// Header row: the Common bundle helper writes "SMI", the device-type label, " - " and
			// the device name.
			if (_jspx_meth_bundle_0(_jspx_page_context))
				return;
			out.write("\n	</tr>\n	<tr>\n		<td valign=\"top\">\n			<table class=\"steel_border\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n				<tr>\n					<td  valign=\"top\" width=\"60%\">\n						");
			// Chooses the top panel layout from the "method" parameter; see _jspx_meth_c_choose_1.
			if (_jspx_meth_c_choose_1(_jspx_page_context))
				return;
			out.write("\n					</td>\n		</tr></table></td>\n	</tr>\n	<tr>\n		<td><table width=\"100%\" border=\"0\">\n				<tr>\n					<td class=\"bottomborder\">");
			// Title cell of the alarms section, looked up from the message bundle.
			if (_jspx_meth_message_1(_jspx_page_context))
				return;
			out.write(" </td>\n				</tr>\n				<tr>\n					<td>\n						");
			// The alarms content comes from the Tiles attribute device_alarms.
			if (_jspx_meth_insert_3(_jspx_page_context))
				return;
			out.write("\n					</td>\n				</tr>\n		</table></td>\n	</tr>\n	");
			//  c:choose
			org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_2 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) chooseTagPool
					.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
			_jspx_th_c_choose_2.setPageContext(_jspx_page_context);
			_jspx_th_c_choose_2.setParent(null);
			int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
			if (_jspx_eval_c_choose_2 != Tag.SKIP_BODY) {
				do {
					out.write('\n');
					out.write('\t');
					//  c:when
					org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_1 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestTagPool
							.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
					_jspx_th_c_when_1.setPageContext(_jspx_page_context);
					_jspx_th_c_when_1.setParent(_jspx_th_c_choose_2);
					// The negation of the test in _jspx_meth_c_when_0, so the port table appears
					// in exactly the cases where the device-info layout was chosen above; with no
					// "method" parameter both tests treat it as not productInfoPage.
					_jspx_th_c_when_1.setTest("${param.method != 'productInfoPage'}");
					int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
					if (_jspx_eval_c_when_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						do {
							out.write("\n	<tr>\n		<td><table width=\"100%\" border=\"0\">\n				<tr>\n					<td class=\"bottomborder\">");
							// Title of the port table, a bundle message.
							if (_jspx_meth_message_2(_jspx_th_c_when_1, _jspx_page_context))
								return;
							out.write("</td>\n				</tr>\n				<tr>\n					<td>\n						");
							//  display:table
							org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) displayTableTagPool
									.get(org.displaytag.tags.TableTag.class);
							_jspx_th_display_table_0.setPageContext(_jspx_page_context);
							_jspx_th_display_table_0.setParent(_jspx_th_c_when_1);
							// displaytag looks up the row list under this attribute name in the
							// page, request, session and application scopes.
							_jspx_th_display_table_0.setName(new String("raidFCPortList"));
							// displaytag builds its sort links from this URI; with a null url it
							// falls back on its own default.
							_jspx_th_display_table_0.setRequestURI(url);
							// While iterating, displaytag puts the current row under
							// controllerPortProp and its number under controllerPortProp_rowNum,
							// which the page reads back with findAttribute.
							_jspx_th_display_table_0.setUid("controllerPortProp");
							int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
							if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
								Object controllerPortProp = null;
								java.lang.Integer controllerPortProp_rowNum = null;
								// For any start result other than EVAL_BODY_INCLUDE the body is
								// buffered: out is swapped for a BodyContent handed to the table
								// tag, and popBody below must undo this before anything else
								// writes to the page.
								if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
									out = _jspx_page_context.pushBody();
									_jspx_th_display_table_0.setBodyContent((BodyContent) out);
									_jspx_th_display_table_0.doInitBody();
								}
								// Picks up the first row before the loop so the column body can
								// use it on the first pass.
								controllerPortProp = _jspx_page_context.findAttribute("controllerPortProp");
								controllerPortProp_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("controllerPortProp_rowNum");
								// One pass per row: the three setProperty helpers configure the
								// table, then the two columns are declared for the current row.
								do {
									out.write("\n						");
									if (_jspx_meth_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
										return;
									out.write("\n						");
									if (_jspx_meth_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
										return;
									out.write("\n						");
									if (_jspx_meth_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
										return;
									out.write("\n						");
									//  display:column
									org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) columnTitleSortableTagPool
											.get(org.displaytag.tags.ColumnTag.class);
									_jspx_th_display_column_0.setPageContext(_jspx_page_context);
									_jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
									// The title comes from the message key and the column can be
									// sorted; its cell content is the link written in the body
									// below.
									_jspx_th_display_column_0.setTitleKey("opstor.inventory.raidcontrollerport.name");
									_jspx_th_display_column_0.setSortable(true);
									int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
									if (_jspx_eval_display_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
										// Same buffering rule as for the table: a BodyContent is
										// pushed unless the handler asked to include its body
										// directly.
										if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
											out = _jspx_page_context.pushBody();
											_jspx_th_display_column_0.setBodyContent((BodyContent) out);
											_jspx_th_display_column_0.doInitBody();
										}
										do {
											out.write("\n						");

											// Each row is expected to be a Properties; any other
											// row type makes this cast throw, which ends up in the
											// catch block below.
											Properties prop    = (Properties)controllerPortProp;
											String portName = (String)prop.get("PORT_NAME");
											
											out.write("\n						<a href=\"/emccelerraraidcontrollerport.do?name=");
											// The link target carries the URL-encoded port name;
											// if PORT_NAME is absent, String.valueOf gives "null",
											// so the cell links to name=null and shows the text
											// null.
											out.print(URLEncoder.encode(String.valueOf(portName)));
											out.write("&method=deviceInfoPage\">");
											// The link text goes through escapeHtml, so a port
											// name such as "A<1" is shown as text and not read as
											// markup.
											out.print(escapeHtml(String.valueOf(portName)));
											out.write("</a>\n						");
											int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
											if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
												break;
										} while (true);
										// Restores out to the enclosing writer after the buffered
										// column body, keeping the pushBody and popBody calls
										// paired.
										if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
											out = _jspx_page_context.popBody();
										}
									}
									if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
										return;
									columnTitleSortableTagPool.reuse(_jspx_th_display_column_0);
									out.write("\n						");
									// Second column: the operational status taken from each row.
									if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
										return;
									out.write("\n						");
									// doAfterBody decides whether another row follows; the row
									// variables are read again right after it so the next pass
									// sees the new row.
									int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
									// Reloads the current row from the page context, because
									// displaytag has just advanced the row under the uid name.
									controllerPortProp = _jspx_page_context.findAttribute("controllerPortProp");
									controllerPortProp_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("controllerPortProp_rowNum");
									if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
										break;
								} while (true);
								// Pairs with the pushBody done before the loop, so later writes go
								// to the page writer again.
								if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
									out = _jspx_page_context.popBody();
								}
							}
							// The table is drawn when its tag ends; SKIP_PAGE here returns before
							// any more markup.
							if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
								return;
							displayTableTagPool.reuse(_jspx_th_display_table_0);
							out.write("\n					</td>\n				</tr>\n		</table></td>\n	</tr>\n	");
							// Ends the when body, which runs once unless the handler asks for
							// another pass.
							int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
							if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
								break;
						} while (true);
					}
					if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE)
						return;
					whenTestTagPool.reuse(_jspx_th_c_when_1);
					out.write('\n');
					out.write('\t');
					int evalDoAfterBody = _jspx_th_c_choose_2.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
			}
			if (_jspx_th_c_choose_2.doEndTag() == Tag.SKIP_PAGE)
				return;
			chooseTagPool.reuse(_jspx_th_c_choose_2);
			// Closes the outer table opened after the refresh markup; this is the last output for
			// a normal request.
			out.write("\n</table>\n\n");
		} catch (Throwable t) {
			// SkipPageException only means a tag ended the page early, so it is swallowed without
			// clearing output or handling it as an error.
			if (!(t instanceof SkipPageException)) {
				out = _jspx_out;
				// Falls back to the top-level writer in case out was still a pushed BodyContent
				// when the error struck.
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				// Buffered output is discarded first so the error page is not mixed with half a
				// page; handlePageException then forwards to the error page or rethrows.
				if (_jspx_page_context != null)
					_jspx_page_context.handlePageException(t);
			}
		} finally {
			// Runs on every path, normal return, early SKIP_PAGE return or exception, so the page
			// context always goes back to the factory.
			if (_jspxFactory != null)
				_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	/**
	 * Writes the scoped refreshinterval value inside the refresh META; returns true if the page
	 * must stop, false once the handler is back in its pool.
	 */
	private boolean _jspx_meth_c_out_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  c:out
		org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_0 = (org.apache.taglibs.standard.tag.el.core.OutTag) outValueTagPool
				.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
		_jspx_th_c_out_0.setPageContext(_jspx_page_context);
		_jspx_th_c_out_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);
		// c:out escapes XML characters by default, so this value cannot break the CONTENT
		// attribute's quoting.
		_jspx_th_c_out_0.setValue("${refreshinterval}");
		_jspx_th_c_out_0.doStartTag();
		if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		outValueTagPool.reuse(_jspx_th_c_out_0);
		return false;
	}

	/**
	 * Writes the header cell inside a message bundle scope with base name Common, so the nested
	 * message tag resolves its key from that bundle.
	 */
	private boolean _jspx_meth_bundle_0(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		//  bundle
		org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_bundle_0 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) bundleBasenameTagPool
				.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
		_jspx_th_bundle_0.setPageContext(_jspx_page_context);
		_jspx_th_bundle_0.setParent(null);
		_jspx_th_bundle_0.setBasename("Common");
		int _jspx_eval_bundle_0 = _jspx_th_bundle_0.doStartTag();
		if (_jspx_eval_bundle_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			// The bundle body is buffered in a pushed BodyContent unless the handler asks to
			// include it directly; the matching popBody follows the loop.
			if (_jspx_eval_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				_jspx_th_bundle_0.setBodyContent((BodyContent) out);
				_jspx_th_bundle_0.doInitBody();
			}
			do {
				// The cell reads "SMI ", the device-type message, " - " and the escaped name
				// parameter, for example "SMI <type> - cx1".
				out.write("\n		<td height=\"21\" colspan=\"3\" class=\"bottomborder\">SMI ");
				if (_jspx_meth_message_0(_jspx_th_bundle_0, _jspx_page_context))
					return true;
				out.write(' ');
				out.write('-');
				out.write(' ');
				if (_jspx_meth_c_out_1(_jspx_th_bundle_0, _jspx_page_context))
					return true;
				out.write("</td>\n		");
				int evalDoAfterBody = _jspx_th_bundle_0.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			// Puts out back to the page writer so later markup is not caught in the bundle's
			// buffer.
			if (_jspx_eval_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.popBody();
			}
		}
		if (_jspx_th_bundle_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		bundleBasenameTagPool.reuse(_jspx_th_bundle_0);
		return false;
	}

	/**
	 * Writes the device-type label, resolved from the enclosing bundle set as this tag's parent.
	 */
	private boolean _jspx_meth_message_0(javax.servlet.jsp.tagext.JspTag _jspx_th_bundle_0, PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyTagPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_message_0.setPageContext(_jspx_page_context);
		_jspx_th_message_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bundle_0);
		_jspx_th_message_0.setKey("opstor.common.devicetype.raidcontroller");
		_jspx_th_message_0.doStartTag();
		if (_jspx_th_message_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyTagPool.reuse(_jspx_th_message_0);
		return false;
	}

	/**
	 * Writes the "name" request parameter into the header, escaped by c:out.
	 */
	private boolean _jspx_meth_c_out_1(javax.servlet.jsp.tagext.JspTag _jspx_th_bundle_0, PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  c:out
		org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_1 = (org.apache.taglibs.standard.tag.el.core.OutTag) outValueTagPool
				.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
		_jspx_th_c_out_1.setPageContext(_jspx_page_context);
		_jspx_th_c_out_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_bundle_0);
		// Reads the raw request parameter, not the URL-encoded copy kept in erefreshinterval.
		_jspx_th_c_out_1.setValue("${param.name}");
		_jspx_th_c_out_1.doStartTag();
		if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		outValueTagPool.reuse(_jspx_th_c_out_1);
		return false;
	}

	/**
	 * Draws the top panel: a choose tag whose body runs the when helper then the otherwise helper,
	 * only one of which writes its content; returns true if any of them ended the page.
	 */
	private boolean _jspx_meth_c_choose_1(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		//  c:choose
		org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_1 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) chooseTagPool
				.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
		_jspx_th_c_choose_1.setPageContext(_jspx_page_context);
		_jspx_th_c_choose_1.setParent(null);
		int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
		if (_jspx_eval_c_choose_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write("\n						");
				if (_jspx_meth_c_when_0(_jspx_th_c_choose_1, _jspx_page_context))
					return true;
				out.write("\n						");
				if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_1, _jspx_page_context))
					return true;
				out.write("\n						");
				int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		chooseTagPool.reuse(_jspx_th_c_choose_1);
		return false;
	}

	/**
	 * Shows only the product_info tile when method is productInfoPage.
	 */
	private boolean _jspx_meth_c_when_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		//  c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_0 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestTagPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_0.setPageContext(_jspx_page_context);
		_jspx_th_c_when_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_1);
		// Compares the raw parameter; a missing "method" makes the test false, so the otherwise
		// layout is used.
		_jspx_th_c_when_0.setTest("${param.method == 'productInfoPage'}");
		int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
		if (_jspx_eval_c_when_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write("\n						<table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n							<tr><td>\n									");
				if (_jspx_meth_insert_0(_jspx_th_c_when_0, _jspx_page_context))
					return true;
				out.write("\n						</td></tr></table>\n						");
				int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		whenTestTagPool.reuse(_jspx_th_c_when_0);
		return false;
	}

	/**
	 * Inserts the Tiles attribute product_info in place, inside the when body's table cell.
	 */
	private boolean _jspx_meth_insert_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  insert
		org.apache.struts.taglib.tiles.InsertTag _jspx_th_insert_0 = (org.apache.struts.taglib.tiles.InsertTag) insertAttributeTagPool
				.get(org.apache.struts.taglib.tiles.InsertTag.class);
		_jspx_th_insert_0.setPageContext(_jspx_page_context);
		_jspx_th_insert_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);
		_jspx_th_insert_0.setAttribute("product_info");
		_jspx_th_insert_0.doStartTag();
		if (_jspx_th_insert_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		insertAttributeTagPool.reuse(_jspx_th_insert_0);
		return false;
	}

	/**
	 * Default layout: a two-cell row with device information on the left and availability on the
	 * right.
	 */
	private boolean _jspx_meth_c_otherwise_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		//  c:otherwise
		org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_0 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) otherwiseTagPool
				.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
		_jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
		_jspx_th_c_otherwise_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_1);
		int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
		if (_jspx_eval_c_otherwise_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				// The device_info tile fills the first cell, and the second cell, set to 20%
				// width, gets today_availability.
				out.write("\n						<table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n							<tr><td>\n									");
				if (_jspx_meth_insert_1(_jspx_th_c_otherwise_0, _jspx_page_context))
					return true;
				out.write("\n									</td><td valign=\"top\" width=\"20%\">\n									");
				if (_jspx_meth_insert_2(_jspx_th_c_otherwise_0, _jspx_page_context))
					return true;
				out.write("\n						</td></tr></table>\n						");
				int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		otherwiseTagPool.reuse(_jspx_th_c_otherwise_0);
		return false;
	}

	/**
	 * Inserts the device_info Tiles attribute into the left cell.
	 */
	private boolean _jspx_meth_insert_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  insert
		org.apache.struts.taglib.tiles.InsertTag _jspx_th_insert_1 = (org.apache.struts.taglib.tiles.InsertTag) insertAttributeTagPool
				.get(org.apache.struts.taglib.tiles.InsertTag.class);
		_jspx_th_insert_1.setPageContext(_jspx_page_context);
		_jspx_th_insert_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_otherwise_0);
		_jspx_th_insert_1.setAttribute("device_info");
		_jspx_th_insert_1.doStartTag();
		if (_jspx_th_insert_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		insertAttributeTagPool.reuse(_jspx_th_insert_1);
		return false;
	}

	/**
	 * Inserts the today_availability Tiles attribute into the right-hand cell.
	 */
	private boolean _jspx_meth_insert_2(javax.servlet.jsp.tagext.JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  insert
		org.apache.struts.taglib.tiles.InsertTag _jspx_th_insert_2 = (org.apache.struts.taglib.tiles.InsertTag) insertAttributeTagPool
				.get(org.apache.struts.taglib.tiles.InsertTag.class);
		_jspx_th_insert_2.setPageContext(_jspx_page_context);
		_jspx_th_insert_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_otherwise_0);
		_jspx_th_insert_2.setAttribute("today_availability");
		_jspx_th_insert_2.doStartTag();
		if (_jspx_th_insert_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		insertAttributeTagPool.reuse(_jspx_th_insert_2);
		return false;
	}

	/**
	 * Writes the alarms section title; a null parent marks it as a top-level tag.
	 */
	private boolean _jspx_meth_message_1(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyTagPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_message_1.setPageContext(_jspx_page_context);
		_jspx_th_message_1.setParent(null);
		_jspx_th_message_1.setKey("opstor.inventory.devicealarms.title");
		_jspx_th_message_1.doStartTag();
		if (_jspx_th_message_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyTagPool.reuse(_jspx_th_message_1);
		return false;
	}

	/**
	 * Inserts the device_alarms Tiles attribute below the alarms title.
	 */
	private boolean _jspx_meth_insert_3(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  insert
		org.apache.struts.taglib.tiles.InsertTag _jspx_th_insert_3 = (org.apache.struts.taglib.tiles.InsertTag) insertAttributeTagPool
				.get(org.apache.struts.taglib.tiles.InsertTag.class);
		_jspx_th_insert_3.setPageContext(_jspx_page_context);
		_jspx_th_insert_3.setParent(null);
		_jspx_th_insert_3.setAttribute("device_alarms");
		_jspx_th_insert_3.doStartTag();
		if (_jspx_th_insert_3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		insertAttributeTagPool.reuse(_jspx_th_insert_3);
		return false;
	}

	/**
	 * Writes the port table title inside the when branch that shows the table.
	 */
	private boolean _jspx_meth_message_2(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_1, PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyTagPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_message_2.setPageContext(_jspx_page_context);
		_jspx_th_message_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_1);
		_jspx_th_message_2.setKey("opstor.inventory.raidcontrollerport.title");
		_jspx_th_message_2.doStartTag();
		if (_jspx_th_message_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyTagPool.reuse(_jspx_th_message_2);
		return false;
	}

	/**
	 * Makes displaytag draw the table even when the row list is empty instead of leaving it out.
	 */
	private boolean _jspx_meth_setProperty_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  display:setProperty
		org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) setPropertyTagPool
				.get(org.displaytag.tags.SetPropertyTag.class);
		_jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
		_jspx_th_display_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
		_jspx_th_display_setProperty_0.setName("basic.empty.showtable");
		_jspx_th_display_setProperty_0.setValue("true");
		_jspx_th_display_setProperty_0.doStartTag();
		if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setPropertyTagPool.reuse(_jspx_th_display_setProperty_0);
		return false;
	}

	/**
	 * Text displaytag shows in place of rows when the list is empty.
	 */
	private boolean _jspx_meth_setProperty_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  display:setProperty
		org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) setPropertyTagPool
				.get(org.displaytag.tags.SetPropertyTag.class);
		_jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
		_jspx_th_display_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
		_jspx_th_display_setProperty_1.setName("basic.msg.empty_list");
		_jspx_th_display_setProperty_1.setValue("No ports discovered");
		_jspx_th_display_setProperty_1.doStartTag();
		if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setPropertyTagPool.reuse(_jspx_th_display_setProperty_1);
		return false;
	}

	/**
	 * Sets the CSS class displaytag puts on the table element.
	 */
	private boolean _jspx_meth_setProperty_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  display:setProperty
		org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) setPropertyTagPool
				.get(org.displaytag.tags.SetPropertyTag.class);
		_jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
		_jspx_th_display_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
		_jspx_th_display_setProperty_2.setName("css.table");
		_jspx_th_display_setProperty_2.setValue("displaytable_th");
		_jspx_th_display_setProperty_2.doStartTag();
		if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setPropertyTagPool.reuse(_jspx_th_display_setProperty_2);
		return false;
	}

	/**
	 * Declares the sortable status column; with no body the handler only registers its settings
	 * with the parent table tag.
	 */
	private boolean _jspx_meth_display_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  display:column
		org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) columnPropertyTagPool
				.get(org.displaytag.tags.ColumnTag.class);
		_jspx_th_display_column_1.setPageContext(_jspx_page_context);
		_jspx_th_display_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
		_jspx_th_display_column_1.setTitleKey("opstor.inventory.raidcontrollerport.operstatus");
		// displaytag reads this key from each row; for a Properties row that is the OPER_STATUS
		// entry.
		_jspx_th_display_column_1.setProperty("OPER_STATUS");
		_jspx_th_display_column_1.setSortable(true);
		_jspx_th_display_column_1.doStartTag();
		if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		columnPropertyTagPool.reuse(_jspx_th_display_column_1);
		return false;
	}
}
