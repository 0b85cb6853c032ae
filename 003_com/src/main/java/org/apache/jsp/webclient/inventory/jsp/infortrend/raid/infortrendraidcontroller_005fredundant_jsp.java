/*
 * Renders an HTML fragment that shows a redundant RAID controller's settings as a table of nine
 * rows, each a localized label, a colon and a bean property value. _jspService writes the static
 * markup in order and, at every label or value cell, calls one private helper. The writeMessage
 * helpers print a resource-bundle message through the JSTL fmt message tag, and the writeProperty
 * helpers print one property of a single named bean through the Struts bean write tag. Both kinds
 * borrow tag handlers from the two pools that _jspInit creates and _jspDestroy releases, so
 * _jspInit must run before any request is served.
 */
package org.apache.jsp.webclient.inventory.jsp.infortrend.raid;

import java.io.IOException;
import java.util.List;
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * Per-request objects such as the page context, the writer and the tag handlers live in locals of
 * _jspService and the helpers, so the only instance state shared between requests is the two tag
 * pools.
 */
public final class infortrendraidcontroller_005fredundant_jsp extends HttpJspBase implements JspSourceDependent {
	private static Vector dependants;
	/**
	 * Pool of JSTL message tag handlers used by every writeMessage helper; it is null until
	 * _jspInit runs.
	 */
	private TagHandlerPool messageKeyTagPool;
	/**
	 * Pool of Struts write tag handlers used by every writeProperty helper; like the message pool,
	 * it lives from _jspInit to _jspDestroy.
	 */
	private TagHandlerPool writePropertyTagPool;

	public List getDependants() {
		return dependants;
	}

	/**
	 * Both pools are built from the same servlet config but are kept separate, so each pool only
	 * ever hands out one handler class and the casts in the helpers hold.
	 */
	public void _jspInit() {
		messageKeyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		writePropertyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases the pooled handlers at the end of the servlet's life; after this, a request that
	 * reached a helper would be using released pools.
	 */
	public void _jspDestroy() {
		messageKeyTagPool.release();
		writePropertyTagPool.release();
	}

	/**
	 * Writes the page top to bottom: each literal chunk is followed by the helper for the next
	 * cell, in the same order as the table columns and rows. A helper returning true means its tag
	 * asked to skip the rest of the page, so the method returns at once and leaves the later cells
	 * and closing tags unwritten.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		JspFactory factory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		JspWriter jspOut = null;
		PageContext jspPageContext = null;
		try {
			factory = JspFactory.getDefaultFactory();
			// The content type is set before the page context and its writer are obtained, so it
			// is in place before any output is buffered or committed.
			response.setContentType("text/html");
			// Arguments after the servlet, request and response: no error page URL, a session is
			// required, an 8192-character buffer, and auto-flush on, so output past 8192
			// characters is flushed rather than raising an overflow.
			pageContext = factory.getPageContext(this, request, response, null, true, 8192, true);
			jspPageContext = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			// The writer is kept in a second variable so that the catch block can still clear its
			// buffer after a failure partway through the page.
			jspOut = out;
			// Page head: loads three scripts and opens the outer table whose header row holds the
			// RAID icon and the title cell.
			out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n        <tr class=\"tableheader1\">\n          <td width=\"6%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n          <td width=\"82%\">");
			// Title cell text comes from the message key for the redundant controller heading.
			if (writeMessage0(jspPageContext))
				return;
			// Opens the inner table; its rows alternate the even and odd CSS classes, with the
			// label cell at 50%, the colon at 4% and the value at 46% of the width set on this
			// first row.
			out.write("</td>\n        </tr>\n        <tr>\n          <td colspan=\"4\">\n\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n              <tr class=\"even\">\n                <td width=\"50%\">");
			if (writeMessage1(jspPageContext))
				return;
			out.write("</td>\n                <td width=\"4%\">:</td>\n                <td width=\"46%\">");
			// Value for the configuration row; every writeProperty call reads from the same bean,
			// so a missing bean makes this first value cell the failure point.
			if (writeProperty0(jspPageContext))
				return;
			out.write("</td>\n              </tr>\n\t      <tr class=\"odd\">\n                <td>");
			if (writeMessage2(jspPageContext))
				return;
			out.write("</td>\n                <td>:</td>\n                <td>");
			if (writeProperty1(jspPageContext))
				return;
			out.write("</td>\n              </tr>\n\t      <tr class=\"even\">\n                <td>");
			if (writeMessage3(jspPageContext))
				return;
			out.write("</td>\n                <td>:</td>\n\t\t\t\t<td>");
			if (writeProperty2(jspPageContext))
				return;
			out.write("</td>\n\t      </tr>\n\t      <tr class=\"odd\">\n                <td>");
			if (writeMessage4(jspPageContext))
				return;
			out.write("</td>\n                <td>:</td>\n                <td>");
			if (writeProperty3(jspPageContext))
				return;
			out.write("</td>\n          </tr>\n    \t      <tr class=\"even\">\n                <td>");
			if (writeMessage5(jspPageContext))
				return;
			out.write("</td>\n                <td>:</td>\n                <td>");
			if (writeProperty4(jspPageContext))
				return;
			out.write("</td>\n          </tr>\n\t\t  <tr class=\"odd\">\n                <td>");
			if (writeMessage6(jspPageContext))
				return;
			out.write("</td>\n                <td>:</td>\n                <td>");
			if (writeProperty5(jspPageContext))
				return;
			out.write("</td>\n          </tr>\n\t\t  <tr class=\"even\">\n                <td>");
			if (writeMessage7(jspPageContext))
				return;
			out.write("</td>\n                <td>:</td>\n                <td>");
			if (writeProperty6(jspPageContext))
				return;
			out.write("</td>\n          </tr>\n\t\t  <tr class=\"odd\">\n                <td>");
			if (writeMessage8(jspPageContext))
				return;
			out.write("</td>\n                <td>:</td>\n                <td>");
			if (writeProperty7(jspPageContext))
				return;
			out.write("</td>\n          </tr>\n\t\t  <tr class=\"even\">\n                <td>");
			if (writeMessage9(jspPageContext))
				return;
			out.write(" </td>\n                <td>:</td>\n                <td>");
			if (writeProperty8(jspPageContext))
				return;
			// Closes the inner table, its cell and row, and the outer table; this is reached only
			// when none of the eighteen helpers asked to skip the page.
			out.write("</td>\n          </tr>\n\n\t\t  </table>\n\t\t</td>\n        </tr>\n      </table>\n");
		} catch (Throwable t) {
			// A SkipPageException is swallowed here, so a tag that ends the page this way yields a
			// short response rather than an error.
			if (!(t instanceof SkipPageException)) {
				out = jspOut;
				// Discards the buffered, not yet flushed HTML so partial table markup is not sent
				// ahead of the error handling; an unbuffered writer reports size 0 and has nothing
				// to clear.
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				// With no error page given to getPageContext, the page context hands the failure
				// on to the container instead of forwarding anywhere.
				if (jspPageContext != null)
					jspPageContext.handlePageException(t);
			}
		} finally {
			// Returns the page context to the factory on every path, including the early returns
			// after a skipped page and the exception path.
			if (factory != null)
				factory.releasePageContext(jspPageContext);
		}
	}

	/**
	 * Prints the table title. Every helper follows the same steps: borrow a handler from its pool,
	 * bind it to this page context with no enclosing tag, set its attributes, then run start and
	 * end. The end tag's return value 5 is the JSP SKIP_PAGE code; only when the page continues is
	 * the handler handed back to the pool with reuse.
	 */
	private boolean writeMessage0(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		MessageTag messageTag = (MessageTag) messageKeyTagPool.get(MessageTag.class);
		messageTag.setPageContext(jspPageContext);
		messageTag.setParent(null);
		// The key is looked up in the resource bundle that is current for the page's locale, and
		// the message is written to the page's writer.
		messageTag.setKey("opstor.inventory.rhs.redundantcontroller");
		messageTag.doStartTag();
		// SKIP_PAGE is passed up as true so _jspService can stop writing.
		if (messageTag.doEndTag() == 5)
			return true;
		messageKeyTagPool.reuse(messageTag);
		return false;
	}

	/**
	 * Label for the first row; its value comes from writeProperty0.
	 */
	private boolean writeMessage1(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		MessageTag messageTag = (MessageTag) messageKeyTagPool.get(MessageTag.class);
		messageTag.setPageContext(jspPageContext);
		messageTag.setParent(null);
		messageTag.setKey("opstor.inventory.infortrend.redundantcontroller.redundantcontrollerconfiguration");
		messageTag.doStartTag();
		if (messageTag.doEndTag() == 5)
			return true;
		messageKeyTagPool.reuse(messageTag);
		return false;
	}

	/**
	 * Value for the first row. The Struts write tag finds the bean by name in the page, request,
	 * session and application scopes, reads the REDUNDANT_CONTROLLER_CONFIG property, and writes
	 * it with HTML characters escaped by default.
	 */
	private boolean writeProperty0(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		WriteTag writeTag = (WriteTag) writePropertyTagPool.get(WriteTag.class);
		writeTag.setPageContext(jspPageContext);
		writeTag.setParent(null);
		writeTag.setName("InfortrendRedundantControllerInfoBean");
		writeTag.setProperty("REDUNDANT_CONTROLLER_CONFIG");
		writeTag.doStartTag();
		if (writeTag.doEndTag() == 5)
			return true;
		writePropertyTagPool.reuse(writeTag);
		return false;
	}

	/**
	 * Label of the second row, which shows cache synchronization; paired with writeProperty1.
	 */
	private boolean writeMessage2(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		MessageTag messageTag = (MessageTag) messageKeyTagPool.get(MessageTag.class);
		messageTag.setPageContext(jspPageContext);
		messageTag.setParent(null);
		messageTag.setKey("opstor.inventory.infortrend.redundantcontroller.cachesynchronization");
		messageTag.doStartTag();
		if (messageTag.doEndTag() == 5)
			return true;
		messageKeyTagPool.reuse(messageTag);
		return false;
	}

	/**
	 * Value of the second row, read from the CACHE_SYNC property of the same bean.
	 */
	private boolean writeProperty1(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		WriteTag writeTag = (WriteTag) writePropertyTagPool.get(WriteTag.class);
		writeTag.setPageContext(jspPageContext);
		writeTag.setParent(null);
		writeTag.setName("InfortrendRedundantControllerInfoBean");
		writeTag.setProperty("CACHE_SYNC");
		writeTag.doStartTag();
		if (writeTag.doEndTag() == 5)
			return true;
		writePropertyTagPool.reuse(writeTag);
		return false;
	}

	/**
	 * Label of the third row, for host channel failover mode; paired with writeProperty2.
	 */
	private boolean writeMessage3(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		MessageTag messageTag = (MessageTag) messageKeyTagPool.get(MessageTag.class);
		messageTag.setPageContext(jspPageContext);
		messageTag.setParent(null);
		messageTag.setKey("opstor.inventory.infortrend.redundantcontroller.hostchannelfailovermode");
		messageTag.doStartTag();
		if (messageTag.doEndTag() == 5)
			return true;
		messageKeyTagPool.reuse(messageTag);
		return false;
	}

	/**
	 * Value of the third row, read from the HOSTCHL_FAILOVER property.
	 */
	private boolean writeProperty2(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		WriteTag writeTag = (WriteTag) writePropertyTagPool.get(WriteTag.class);
		writeTag.setPageContext(jspPageContext);
		writeTag.setParent(null);
		writeTag.setName("InfortrendRedundantControllerInfoBean");
		writeTag.setProperty("HOSTCHL_FAILOVER");
		writeTag.doStartTag();
		if (writeTag.doEndTag() == 5)
			return true;
		writePropertyTagPool.reuse(writeTag);
		return false;
	}

	/**
	 * Label of the fourth row, for the redundant mode; paired with writeProperty3.
	 */
	private boolean writeMessage4(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		MessageTag messageTag = (MessageTag) messageKeyTagPool.get(MessageTag.class);
		messageTag.setPageContext(jspPageContext);
		messageTag.setParent(null);
		messageTag.setKey("opstor.inventory.infortrend.redundantcontroller.redundantmode");
		messageTag.doStartTag();
		if (messageTag.doEndTag() == 5)
			return true;
		messageKeyTagPool.reuse(messageTag);
		return false;
	}

	/**
	 * Value of the fourth row, read from the REDUNDANT_MODE property.
	 */
	private boolean writeProperty3(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		WriteTag writeTag = (WriteTag) writePropertyTagPool.get(WriteTag.class);
		writeTag.setPageContext(jspPageContext);
		writeTag.setParent(null);
		writeTag.setName("InfortrendRedundantControllerInfoBean");
		writeTag.setProperty("REDUNDANT_MODE");
		writeTag.doStartTag();
		if (writeTag.doEndTag() == 5)
			return true;
		writePropertyTagPool.reuse(writeTag);
		return false;
	}

	/**
	 * Label of the fifth row, for the communication channel type; paired with writeProperty4.
	 */
	private boolean writeMessage5(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		MessageTag messageTag = (MessageTag) messageKeyTagPool.get(MessageTag.class);
		messageTag.setPageContext(jspPageContext);
		messageTag.setParent(null);
		messageTag.setKey("opstor.inventory.infortrend.redundantcontroller.communicationchanneltype");
		messageTag.doStartTag();
		if (messageTag.doEndTag() == 5)
			return true;
		messageKeyTagPool.reuse(messageTag);
		return false;
	}

	/**
	 * Value of the fifth row, read from the REDUNDANT_CONTROLLER_COMMTYPE property.
	 */
	private boolean writeProperty4(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		WriteTag writeTag = (WriteTag) writePropertyTagPool.get(WriteTag.class);
		writeTag.setPageContext(jspPageContext);
		writeTag.setParent(null);
		writeTag.setName("InfortrendRedundantControllerInfoBean");
		writeTag.setProperty("REDUNDANT_CONTROLLER_COMMTYPE");
		writeTag.doStartTag();
		if (writeTag.doEndTag() == 5)
			return true;
		writePropertyTagPool.reuse(writeTag);
		return false;
	}

	/**
	 * Label of the sixth row, for the controller status; paired with writeProperty5.
	 */
	private boolean writeMessage6(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		MessageTag messageTag = (MessageTag) messageKeyTagPool.get(MessageTag.class);
		messageTag.setPageContext(jspPageContext);
		messageTag.setParent(null);
		messageTag.setKey("opstor.inventory.infortrend.redundantcontroller.status");
		messageTag.doStartTag();
		if (messageTag.doEndTag() == 5)
			return true;
		messageKeyTagPool.reuse(messageTag);
		return false;
	}

	/**
	 * Value of the sixth row, read from the CURRENT_STATUS property.
	 */
	private boolean writeProperty5(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		WriteTag writeTag = (WriteTag) writePropertyTagPool.get(WriteTag.class);
		writeTag.setPageContext(jspPageContext);
		writeTag.setParent(null);
		writeTag.setName("InfortrendRedundantControllerInfoBean");
		writeTag.setProperty("CURRENT_STATUS");
		writeTag.doStartTag();
		if (writeTag.doEndTag() == 5)
			return true;
		writePropertyTagPool.reuse(writeTag);
		return false;
	}

	/**
	 * Label of the seventh row; the key is used exactly as spelled, so the resource bundle must
	 * hold an entry with this same spelling for the label to resolve.
	 */
	private boolean writeMessage7(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		MessageTag messageTag = (MessageTag) messageKeyTagPool.get(MessageTag.class);
		messageTag.setPageContext(jspPageContext);
		messageTag.setParent(null);
		messageTag.setKey("opstor.inventory.infortrend.redundantcontroller.origicalrole");
		messageTag.doStartTag();
		if (messageTag.doEndTag() == 5)
			return true;
		messageKeyTagPool.reuse(messageTag);
		return false;
	}

	/**
	 * Value of the seventh row, read from the ORIGINAL_ROLE property.
	 */
	private boolean writeProperty6(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		WriteTag writeTag = (WriteTag) writePropertyTagPool.get(WriteTag.class);
		writeTag.setPageContext(jspPageContext);
		writeTag.setParent(null);
		writeTag.setName("InfortrendRedundantControllerInfoBean");
		writeTag.setProperty("ORIGINAL_ROLE");
		writeTag.doStartTag();
		if (writeTag.doEndTag() == 5)
			return true;
		writePropertyTagPool.reuse(writeTag);
		return false;
	}

	/**
	 * Label of the eighth row, for the current role; paired with writeProperty7.
	 */
	private boolean writeMessage8(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		MessageTag messageTag = (MessageTag) messageKeyTagPool.get(MessageTag.class);
		messageTag.setPageContext(jspPageContext);
		messageTag.setParent(null);
		messageTag.setKey("opstor.inventory.infortrend.redundantcontroller.currentrole");
		messageTag.doStartTag();
		if (messageTag.doEndTag() == 5)
			return true;
		messageKeyTagPool.reuse(messageTag);
		return false;
	}

	/**
	 * Value of the eighth row, read from the CURRENTROLE property.
	 */
	private boolean writeProperty7(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		WriteTag writeTag = (WriteTag) writePropertyTagPool.get(WriteTag.class);
		writeTag.setPageContext(jspPageContext);
		writeTag.setParent(null);
		writeTag.setName("InfortrendRedundantControllerInfoBean");
		writeTag.setProperty("CURRENTROLE");
		writeTag.doStartTag();
		if (writeTag.doEndTag() == 5)
			return true;
		writePropertyTagPool.reuse(writeTag);
		return false;
	}

	/**
	 * Label of the ninth and last row, for the secondary port; in _jspService a space follows it
	 * inside the cell.
	 */
	private boolean writeMessage9(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		MessageTag messageTag = (MessageTag) messageKeyTagPool.get(MessageTag.class);
		messageTag.setPageContext(jspPageContext);
		messageTag.setParent(null);
		messageTag.setKey("opstor.inventory.infortrend.redundantcontroller.secondaryport");
		messageTag.doStartTag();
		if (messageTag.doEndTag() == 5)
			return true;
		messageKeyTagPool.reuse(messageTag);
		return false;
	}

	/**
	 * Value of the last row, read from the SECONDARY_RS232PORT property; after it returns false,
	 * _jspService writes the closing table markup.
	 */
	private boolean writeProperty8(PageContext jspPageContext) throws Throwable {
		JspWriter out = jspPageContext.getOut();
		WriteTag writeTag = (WriteTag) writePropertyTagPool.get(WriteTag.class);
		writeTag.setPageContext(jspPageContext);
		writeTag.setParent(null);
		writeTag.setName("InfortrendRedundantControllerInfoBean");
		writeTag.setProperty("SECONDARY_RS232PORT");
		writeTag.doStartTag();
		if (writeTag.doEndTag() == 5)
			return true;
		writePropertyTagPool.reuse(writeTag);
		return false;
	}
}
