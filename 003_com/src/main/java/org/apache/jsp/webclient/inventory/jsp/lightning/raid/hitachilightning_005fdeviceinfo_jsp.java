/*
 * Renders the device-information panel for one RAID device as an HTML fragment: a header row with
 * an optional edit control, then a form whose rows pair a localized label with a property of the
 * device-info bean. `_jspService` writes the static HTML in order and, between pieces, calls one
 * private helper per custom tag; those helpers call their own nested helpers in turn. Each helper
 * takes a handler from a pool created in `_jspInit`, sets its attributes, runs the tag, and
 * returns true only when the tag or a nested one asked to skip the rest of the page, which makes
 * every caller up the chain return at once. When the request parameter `edit` is true, the
 * location row becomes a text input and Save/Cancel buttons appear. The form then posts to the
 * editDeviceInfo action for the name given in `param.name`.
 */
package org.apache.jsp.webclient.inventory.jsp.lightning.raid;

import java.io.IOException;
import java.net.URLEncoder;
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.struts.taglib.html.TextTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public final class hitachilightning_005fdeviceinfo_jsp extends HttpJspBase
		implements JspSourceDependent {
	private static Vector dependants;

	/**
	 * Handlers are pooled by tag class and the set of attributes the page assigns. A pooled
	 * handler keeps its previous attribute values, so each helper sets every attribute it relies
	 * on before calling doStartTag.
	 */
	private TagHandlerPool messageKeyPool;

	private TagHandlerPool ifTestPool;

	private TagHandlerPool choosePool;

	private TagHandlerPool whenTestPool;

	private TagHandlerPool otherwisePool;

	private TagHandlerPool outValuePool;

	private TagHandlerPool writePropertyNamePool;

	private TagHandlerPool textStyleClassPool;

	private TagHandlerPool bundleBasenamePool;

	public List getDependants() {
		return dependants;
	}

	/**
	 * Builds one pool per attribute combination from the servlet config. This must run before any
	 * request, because every helper dereferences these fields.
	 */
	public void _jspInit() {
		messageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		ifTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		choosePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		whenTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		otherwisePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		outValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		writePropertyNamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		textStyleClassPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		bundleBasenamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases every pooled handler when the servlet is taken out of service; no request may use
	 * the pools after this.
	 */
	public void _jspDestroy() {
		messageKeyPool.release();
		ifTestPool.release();
		choosePool.release();
		whenTestPool.release();
		otherwisePool.release();
		outValuePool.release();
		writePropertyNamePool.release();
		textStyleClassPool.release();
		bundleBasenamePool.release();
	}

	/**
	 * Drives the whole page top to bottom: static markup is written directly, and each dynamic
	 * spot is delegated to a helper. A true result from a helper means a tag returned SKIP_PAGE,
	 * so the method returns and leaves the rest of the markup unwritten.
	 */
	public void _jspService(HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {

		JspFactory factory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		JspWriter jspxOut = null;
		PageContext jspxPageContext = null;

		try {
			factory = JspFactory.getDefaultFactory();
			response.setContentType("text/html");
			// The arguments request no error page, a session, an 8192-byte buffer and autoflush.
			// Because of autoflush, output past 8192 bytes may already be sent before an exception
			// is handled.
			pageContext = factory.getPageContext(this, request, response,
					null, true, 8192, true);
			jspxPageContext = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			jspxOut = out;

			out
					.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"3%\"><img src=\"/webclient/common/images/RAID_icon.png\"/></td>\n\t\t<td width=\"85%\">");

			// Header text comes from the bundle key for the device-info title. A missing key is
			// rendered by JSTL as the key wrapped in question marks rather than failing.
			if (messageTag0(jspxPageContext))
				return;

			out
					.write("</td>\n\t\t<td width=\"12%\" id=\"editswipe1\">\n\t\t\t");

			// The edit control in the header appears only when the `userAuth` attribute compares
			// equal to true. If the attribute is absent, the EL comparison is false, so no edit
			// link is written.
			if (ifTag0(jspxPageContext))
				return;

			out
					.write("\n\t\t</td>\n\t</tr>\n        <tr>\n          <td colspan=\"4\">\n\t  \t<form action=\"/hitachilightning.do?method=editDeviceInfo&name=");

			// The device name from the request goes into the form action URL. `c:out` escapes XML
			// characters by default, so a quote in the name is written as an entity rather than
			// closing the attribute.
			if (outTag1(jspxPageContext))
				return;

			out
					.write("\" method=\"POST\">\n\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n              <tr class=\"even\">\n                <td width=\"36%\">");

			if (messageTag3(jspxPageContext))
				return;

			out
					.write("</td>\n                <td width=\"4%\">:</td>\n                <td width=\"60%\">");

			if (writeTag0(jspxPageContext))
				return;

			out
					.write("</td>\n              </tr>\n\t      <tr class=\"odd\">\n                <td>");

			if (messageTag4(jspxPageContext))
				return;

			out
					.write("</td>\n                <td>:</td>\n                <td>");

			if (writeTag1(jspxPageContext))
				return;

			out
					.write("</td>\n              </tr>\n              <tr class=\"even\">\n                <td>");

			if (messageTag5(jspxPageContext))
				return;

			out
					.write("</td>\n                <td>:</td>\n\t\t<td>\n \t\t   ");

			// The location cell shows either an editable text field or plain text, chosen by the
			// `edit` request parameter.
			if (chooseTag1(jspxPageContext))
				return;

			out.write("\n\t\t   </td>\n\t\t</tr>\n    \t      <tr class=\"odd\">\n                <td>");

			if (messageTag6(jspxPageContext))
				return;

			out
					.write("</td>\n                <td>:</td>\n                <td>");

			if (writeTag3(jspxPageContext))
				return;

			out
					.write("</td>\n          </tr>\n\t\t  <tr class=\"even\">\n                <td>");

			if (messageTag7(jspxPageContext))
				return;

			out
					.write("</td>\n                <td>:</td>\n                <td>");

			if (writeTag4(jspxPageContext))
				return;

			out
					.write("</td>\n          </tr>\n\t\t  <tr class=\"odd\">\n                <td>");

			if (messageTag8(jspxPageContext))
				return;

			out
					.write("</td>\n                <td>:</td>\n                <td>");

			if (writeTag5(jspxPageContext))
				return;

			out
					.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");

			if (messageTag9(jspxPageContext))
				return;

			out
					.write("</td>\n                <td>:</td>\n                <td>");

			if (writeTag6(jspxPageContext))
				return;

			out
					.write("</td>\n          </tr>\n\t");

			// The Save and Cancel button row is written only in edit mode, using the same
			// `param.edit` test as the location cell, so the input field and the buttons appear
			// together.
			if (ifTag1(jspxPageContext))
				return;

			out
					.write("\n\t\t</table>\n\t    </form>\n\t</td>\n        </tr>\n      </table>\n");
		} catch (Throwable t) {
			// SkipPageException means a tag deliberately ended the page, so it is not treated as
			// an error and only the finally block runs.
			if (!(t instanceof SkipPageException)) {
				out = jspxOut;
				// Discards buffered but unflushed output so the error page does not follow a
				// half-written table. Output already flushed under autoflush cannot be taken back.
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				if (jspxPageContext != null)
					jspxPageContext.handlePageException(t);
			}
		} finally {
			// The page context is returned to the factory on every path, including early returns
			// triggered by SKIP_PAGE.
			if (factory != null)
				factory.releasePageContext(jspxPageContext);
		}
	}

	private boolean messageTag0(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		MessageTag messageTag0 = (MessageTag) messageKeyPool
				.get(MessageTag.class);
		messageTag0.setPageContext(pageContext);
		messageTag0.setParent(null);
		messageTag0.setKey("opstor.inventory.rhs.deviceinfo");
		// `fmt:message` without a body writes the looked-up text in doEndTag. Here there is no
		// enclosing bundle tag, so the lookup uses the page's default localization context.
		messageTag0.doStartTag();
		if (messageTag0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(messageTag0);
		return false;
	}

	private boolean ifTag0(PageContext pageContext) throws Throwable {
		JspWriter out = pageContext.getOut();
		IfTag ifTag0 = (IfTag) ifTestPool.get(IfTag.class);
		ifTag0.setPageContext(pageContext);
		ifTag0.setParent(null);
		// EL coerces both sides to Boolean. Thus a `userAuth` value of Boolean.TRUE or the string
		// "true" passes, while "yes" or a missing attribute fails.
		ifTag0.setTest("${userAuth == true}");
		int ifTag0_eval = ifTag0.doStartTag();

		if (ifTag0_eval != Tag.SKIP_BODY) {
			int ifTag0_doAfterBody;
			// The loop repeats only while doAfterBody returns 2, the value of
			// IterationTag.EVAL_BODY_AGAIN. The TagSupport default returns SKIP_BODY, so the body
			// is written once.
			do {
				out
						.write("\n\t\t\t");

				// The nested choose is given the if tag as its parent so that tag-ancestor lookups
				// resolve through it.
				if (chooseTag0(ifTag0, pageContext))
					return true;

				out
						.write("\n\t\t\t");

				ifTag0_doAfterBody = ifTag0.doAfterBody();
			} while (ifTag0_doAfterBody == 2);
		}
		if (ifTag0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		ifTestPool.reuse(ifTag0);
		return false;
	}

	private boolean chooseTag0(JspTag parent, PageContext pageContext)
			throws Throwable {
		JspWriter out = pageContext.getOut();
		ChooseTag chooseTag0 = (ChooseTag) choosePool.get(ChooseTag.class);
		chooseTag0.setPageContext(pageContext);
		chooseTag0.setParent((Tag) parent);
		int chooseTag0_eval = chooseTag0.doStartTag();

		if (chooseTag0_eval != Tag.SKIP_BODY) {
			int chooseTag0_doAfterBody;
			do {
				out
						.write("\n\t\t\t");

				// Order matters: ChooseTag lets only the first child whose condition holds run.
				// The when test is evaluated first, and otherwise runs only if no when matched.
				if (whenTag0(chooseTag0, pageContext))
					return true;

				out
						.write("\n\t\t\t");

				if (otherwiseTag0(chooseTag0, pageContext))
					return true;

				out
						.write("\n\t\t\t");

				chooseTag0_doAfterBody = chooseTag0.doAfterBody();
			} while (chooseTag0_doAfterBody == 2);
		}
		if (chooseTag0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		choosePool.reuse(chooseTag0);
		return false;
	}

	private boolean whenTag0(JspTag parent, PageContext pageContext)
			throws Throwable {
		JspWriter out = pageContext.getOut();
		WhenTag whenTag0 = (WhenTag) whenTestPool.get(WhenTag.class);
		whenTag0.setPageContext(pageContext);
		whenTag0.setParent((Tag) parent);
		// Demo mode is read from the context init parameter `demo`. For example, `demo=true` takes
		// this branch, while an unset or "false" value falls through to the real edit link.
		whenTag0.setTest("${initParam.demo != null && initParam.demo == true}");
		int whenTag0_eval = whenTag0.doStartTag();

		if (whenTag0_eval != Tag.SKIP_BODY) {
			int whenTag0_doAfterBody;
			do {
				// In demo mode the link calls a script alert instead of navigating. The edit label
				// is written as link text.
				out
						.write("\n\t\t\t<a href='javascript:;' onclick='alertForDemo()' class=\"whitelink\" onclick=\"toggleSwipe('1')\">");

				if (messageTag1(whenTag0, pageContext))
					return true;

				out
						.write("</a>\n\t\t\t");

				whenTag0_doAfterBody = whenTag0.doAfterBody();
			} while (whenTag0_doAfterBody == 2);
		}
		if (whenTag0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		whenTestPool.reuse(whenTag0);
		return false;
	}

	private boolean messageTag1(JspTag parent, PageContext pageContext)
			throws Throwable {
		pageContext.getOut();
		MessageTag messageTag1 = (MessageTag) messageKeyPool
				.get(MessageTag.class);
		messageTag1.setPageContext(pageContext);
		messageTag1.setParent((Tag) parent);
		messageTag1.setKey("opstor.inventory.edit");
		messageTag1.doStartTag();
		if (messageTag1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(messageTag1);
		return false;
	}

	private boolean otherwiseTag0(JspTag parent, PageContext pageContext)
			throws Throwable {
		JspWriter out = pageContext.getOut();
		OtherwiseTag otherwiseTag0 = (OtherwiseTag) otherwisePool
				.get(OtherwiseTag.class);
		otherwiseTag0.setPageContext(pageContext);
		otherwiseTag0.setParent((Tag) parent);
		int otherwiseTag0_eval = otherwiseTag0.doStartTag();

		if (otherwiseTag0_eval != Tag.SKIP_BODY) {
			int otherwiseTag0_doAfterBody;
			do {
				// The real edit link reloads the same page with `edit=true` for the current device
				// name, which switches the location cell and button row into edit mode.
				out
						.write("\n\t\t\t<a href=\"/hitachilightning.do?method=deviceInfoPage&name=");

				if (outTag0(otherwiseTag0, pageContext))
					return true;

				out
						.write("&edit=true\" class=\"whitelink\" onclick=\"toggleSwipe('1')\"><img title=\"");

				if (messageTag2(otherwiseTag0, pageContext))
					return true;

				out
						.write("\" src=\"/webclient/inventory/images/edit.gif\" width=\"14\" height=\"15\" border=\"0\"/></a>\n\t\t\t");

				otherwiseTag0_doAfterBody = otherwiseTag0.doAfterBody();
			} while (otherwiseTag0_doAfterBody == 2);
		}
		if (otherwiseTag0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		otherwisePool.reuse(otherwiseTag0);
		return false;
	}

	private boolean outTag0(JspTag parent, PageContext pageContext)
			throws Throwable {
		pageContext.getOut();
		OutTag outTag0 = (OutTag) outValuePool.get(OutTag.class);
		outTag0.setPageContext(pageContext);
		outTag0.setParent((Tag) parent);
		// The name is evaluated from the request parameters and XML-escaped by `c:out` before
		// landing in the href.
		outTag0.setValue("${param.name}");
		outTag0.doStartTag();
		if (outTag0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		outValuePool.reuse(outTag0);
		return false;
	}

	private boolean messageTag2(JspTag parent, PageContext pageContext)
			throws Throwable {
		pageContext.getOut();
		MessageTag messageTag2 = (MessageTag) messageKeyPool
				.get(MessageTag.class);
		messageTag2.setPageContext(pageContext);
		messageTag2.setParent((Tag) parent);
		messageTag2.setKey("opstor.inventory.edit");
		messageTag2.doStartTag();
		if (messageTag2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(messageTag2);
		return false;
	}

	private boolean outTag1(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		OutTag outTag1 = (OutTag) outValuePool.get(OutTag.class);
		outTag1.setPageContext(pageContext);
		outTag1.setParent(null);
		// This is the same expression as the header link, but it has no parent because it sits
		// directly in the page.
		outTag1.setValue("${param.name}");
		outTag1.doStartTag();
		if (outTag1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		outValuePool.reuse(outTag1);
		return false;
	}

	private boolean messageTag3(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		MessageTag messageTag3 = (MessageTag) messageKeyPool
				.get(MessageTag.class);
		messageTag3.setPageContext(pageContext);
		messageTag3.setParent(null);
		messageTag3.setKey("opstor.inventory.lightning.raid.name");
		messageTag3.doStartTag();
		if (messageTag3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(messageTag3);
		return false;
	}

	private boolean writeTag0(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		WriteTag writeTag0 = (WriteTag) writePropertyNamePool
				.get(WriteTag.class);
		writeTag0.setPageContext(pageContext);
		writeTag0.setParent(null);
		// `bean:write` looks up the named bean and writes the given property, HTML-filtered by
		// default. If the bean is not found, Struts throws a JspException, which reaches the catch
		// block in `_jspService`.
		writeTag0.setName("HitachiLightningRaidDeviceInfoBean");
		writeTag0.setProperty("NAME");
		writeTag0.doStartTag();
		if (writeTag0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyNamePool.reuse(writeTag0);
		return false;
	}

	private boolean messageTag4(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		MessageTag messageTag4 = (MessageTag) messageKeyPool
				.get(MessageTag.class);
		messageTag4.setPageContext(pageContext);
		messageTag4.setParent(null);
		messageTag4.setKey("opstor.inventory.lightning.raid.type");
		messageTag4.doStartTag();
		if (messageTag4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(messageTag4);
		return false;
	}

	private boolean writeTag1(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		WriteTag writeTag1 = (WriteTag) writePropertyNamePool
				.get(WriteTag.class);
		writeTag1.setPageContext(pageContext);
		writeTag1.setParent(null);
		writeTag1.setName("HitachiLightningRaidDeviceInfoBean");
		writeTag1.setProperty("TYPE");
		writeTag1.doStartTag();
		if (writeTag1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyNamePool.reuse(writeTag1);
		return false;
	}

	private boolean messageTag5(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		MessageTag messageTag5 = (MessageTag) messageKeyPool
				.get(MessageTag.class);
		messageTag5.setPageContext(pageContext);
		messageTag5.setParent(null);
		messageTag5.setKey("opstor.inventory.lightning.raid.location");
		messageTag5.doStartTag();
		if (messageTag5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(messageTag5);
		return false;
	}

	/**
	 * Unlike the header choose, only whitespace between the when and otherwise children is written
	 * here. This keeps the cell content tight around the field or text.
	 */
	private boolean chooseTag1(PageContext pageContext) throws Throwable {
		JspWriter out = pageContext.getOut();
		ChooseTag chooseTag1 = (ChooseTag) choosePool.get(ChooseTag.class);
		chooseTag1.setPageContext(pageContext);
		chooseTag1.setParent(null);
		int chooseTag1_eval = chooseTag1.doStartTag();

		if (chooseTag1_eval != Tag.SKIP_BODY) {
			int chooseTag1_doAfterBody;
			do {

				if (whenTag1(chooseTag1, pageContext))
					return true;

				out
						.write("\n\t\t    ");

				if (otherwiseTag1(chooseTag1, pageContext))
					return true;

				chooseTag1_doAfterBody = chooseTag1.doAfterBody();
			} while (chooseTag1_doAfterBody == 2);
		}
		if (chooseTag1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		choosePool.reuse(chooseTag1);
		return false;
	}

	private boolean whenTag1(JspTag parent, PageContext pageContext)
			throws Throwable {
		JspWriter out = pageContext.getOut();
		WhenTag whenTag1 = (WhenTag) whenTestPool.get(WhenTag.class);
		whenTag1.setPageContext(pageContext);
		whenTag1.setParent((Tag) parent);
		// As strings, "true" in any letter case makes this branch run. For example, `edit=TRUE`
		// shows the input, while `edit=1` shows plain text.
		whenTag1.setTest("${param.edit == true}");
		int whenTag1_eval = whenTag1.doStartTag();

		if (whenTag1_eval != Tag.SKIP_BODY) {
			int whenTag1_doAfterBody;
			do {
				out
						.write("\n\t\t   \t");

				// The text input is written as a child of the when tag. It is only reached when
				// the when tag's condition held and it gained permission from the parent choose.
				if (textTag0(whenTag1, pageContext))
					return true;

				out
						.write("\n                   ");

				whenTag1_doAfterBody = whenTag1.doAfterBody();
			} while (whenTag1_doAfterBody == 2);
		}
		if (whenTag1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		whenTestPool.reuse(whenTag1);
		return false;
	}

	private boolean textTag0(JspTag parent, PageContext pageContext)
			throws Throwable {
		pageContext.getOut();
		TextTag textTag0 = (TextTag) textStyleClassPool.get(TextTag.class);
		textTag0.setPageContext(pageContext);
		textTag0.setParent((Tag) parent);
		// The input's name is the property name, so the submitted form field is `DEVICE_LOCATION`.
		// Its initial value is read from the same bean the read-only branch displays.
		textTag0.setProperty("DEVICE_LOCATION");
		textTag0.setName("HitachiLightningRaidDeviceInfoBean");
		textTag0.setStyleClass("text");
		textTag0.doStartTag();
		if (textTag0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		textStyleClassPool.reuse(textTag0);
		return false;
	}

	private boolean otherwiseTag1(JspTag parent, PageContext pageContext)
			throws Throwable {
		JspWriter out = pageContext.getOut();
		OtherwiseTag otherwiseTag1 = (OtherwiseTag) otherwisePool
				.get(OtherwiseTag.class);
		otherwiseTag1.setPageContext(pageContext);
		otherwiseTag1.setParent((Tag) parent);
		int otherwiseTag1_eval = otherwiseTag1.doStartTag();

		if (otherwiseTag1_eval != Tag.SKIP_BODY) {
			int otherwiseTag1_doAfterBody;
			do {
				out
						.write("\n\t\t   \t");

				// In read-only mode the same `DEVICE_LOCATION` property is printed as text. Both
				// branches of the choose therefore show the same stored value.
				if (writeTag2(otherwiseTag1, pageContext))
					return true;

				out
						.write("\n\t\t   ");

				otherwiseTag1_doAfterBody = otherwiseTag1.doAfterBody();
			} while (otherwiseTag1_doAfterBody == 2);
		}
		if (otherwiseTag1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		otherwisePool.reuse(otherwiseTag1);
		return false;
	}

	private boolean writeTag2(JspTag parent, PageContext pageContext)
			throws Throwable {
		pageContext.getOut();
		WriteTag writeTag2 = (WriteTag) writePropertyNamePool
				.get(WriteTag.class);
		writeTag2.setPageContext(pageContext);
		writeTag2.setParent((Tag) parent);
		writeTag2.setName("HitachiLightningRaidDeviceInfoBean");
		writeTag2.setProperty("DEVICE_LOCATION");
		writeTag2.doStartTag();
		if (writeTag2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyNamePool.reuse(writeTag2);
		return false;
	}

	private boolean messageTag6(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		MessageTag messageTag6 = (MessageTag) messageKeyPool
				.get(MessageTag.class);
		messageTag6.setPageContext(pageContext);
		messageTag6.setParent(null);
		messageTag6.setKey("opstor.inventory.lightning.raid.productname");
		messageTag6.doStartTag();
		if (messageTag6.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(messageTag6);
		return false;
	}

	private boolean writeTag3(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		WriteTag writeTag3 = (WriteTag) writePropertyNamePool
				.get(WriteTag.class);
		writeTag3.setPageContext(pageContext);
		writeTag3.setParent(null);
		writeTag3.setName("HitachiLightningRaidDeviceInfoBean");
		writeTag3.setProperty("PRODUCT_NAME");
		writeTag3.doStartTag();
		if (writeTag3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyNamePool.reuse(writeTag3);
		return false;
	}

	private boolean messageTag7(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		MessageTag messageTag7 = (MessageTag) messageKeyPool
				.get(MessageTag.class);
		messageTag7.setPageContext(pageContext);
		messageTag7.setParent(null);
		messageTag7.setKey("opstor.inventory.lightning.raid.microcode");
		messageTag7.doStartTag();
		if (messageTag7.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(messageTag7);
		return false;
	}

	private boolean writeTag4(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		WriteTag writeTag4 = (WriteTag) writePropertyNamePool
				.get(WriteTag.class);
		writeTag4.setPageContext(pageContext);
		writeTag4.setParent(null);
		writeTag4.setName("HitachiLightningRaidDeviceInfoBean");
		writeTag4.setProperty("MICRO_CODE");
		writeTag4.doStartTag();
		if (writeTag4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyNamePool.reuse(writeTag4);
		return false;
	}

	private boolean messageTag8(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		MessageTag messageTag8 = (MessageTag) messageKeyPool
				.get(MessageTag.class);
		messageTag8.setPageContext(pageContext);
		messageTag8.setParent(null);
		messageTag8.setKey("opstor.inventory.lightning.raid.agentversion");
		messageTag8.doStartTag();
		if (messageTag8.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(messageTag8);
		return false;
	}

	private boolean writeTag5(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		WriteTag writeTag5 = (WriteTag) writePropertyNamePool
				.get(WriteTag.class);
		writeTag5.setPageContext(pageContext);
		writeTag5.setParent(null);
		writeTag5.setName("HitachiLightningRaidDeviceInfoBean");
		writeTag5.setProperty("AGENT_VERSION");
		writeTag5.doStartTag();
		if (writeTag5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyNamePool.reuse(writeTag5);
		return false;
	}

	private boolean messageTag9(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		MessageTag messageTag9 = (MessageTag) messageKeyPool
				.get(MessageTag.class);
		messageTag9.setPageContext(pageContext);
		messageTag9.setParent(null);
		messageTag9.setKey("opstor.inventory.lightning.raid.totaldkc");
		messageTag9.doStartTag();
		if (messageTag9.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(messageTag9);
		return false;
	}

	private boolean writeTag6(PageContext pageContext) throws Throwable {
		pageContext.getOut();
		WriteTag writeTag6 = (WriteTag) writePropertyNamePool
				.get(WriteTag.class);
		writeTag6.setPageContext(pageContext);
		writeTag6.setParent(null);
		writeTag6.setName("HitachiLightningRaidDeviceInfoBean");
		writeTag6.setProperty("TOTAL_DKC");
		writeTag6.doStartTag();
		if (writeTag6.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyNamePool.reuse(writeTag6);
		return false;
	}

	/**
	 * The test matches the location choose, so edit mode shows an input and its submit button
	 * together. Outside edit mode, the form has nothing to submit.
	 */
	private boolean ifTag1(PageContext pageContext) throws Throwable {
		JspWriter out = pageContext.getOut();
		IfTag ifTag1 = (IfTag) ifTestPool.get(IfTag.class);
		ifTag1.setPageContext(pageContext);
		ifTag1.setParent(null);
		ifTag1.setTest("${param.edit == true}");
		int ifTag1_eval = ifTag1.doStartTag();

		if (ifTag1_eval != Tag.SKIP_BODY) {
			int ifTag1_doAfterBody;
			do {
				out
						.write("\n\t          \t<tr>\n\t      \t\t<td colspan=\"4\" height=\"20\" align=\"center\">\n\t\t\t\t");

				// The bundle tag wraps the buttons so that their labels are looked up in the
				// "Common" bundle rather than the page default.
				if (bundleTag0(ifTag1, pageContext))
					return true;

				out
						.write("\n\t\t\t\t</td>\n\t                </tr>\n                        ");

				ifTag1_doAfterBody = ifTag1.doAfterBody();
			} while (ifTag1_doAfterBody == 2);
		}
		if (ifTag1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		ifTestPool.reuse(ifTag1);
		return false;
	}

	private boolean bundleTag0(JspTag parent, PageContext pageContext)
			throws Throwable {
		JspWriter out = pageContext.getOut();
		BundleTag bundleTag0 = (BundleTag) bundleBasenamePool
				.get(BundleTag.class);
		bundleTag0.setPageContext(pageContext);
		bundleTag0.setParent((Tag) parent);
		// Nested `fmt:message` tags find this tag as their ancestor, so the submit and cancel keys
		// resolve against the "Common" base name.
		bundleTag0.setBasename("Common");
		int bundleTag0_eval = bundleTag0.doStartTag();

		if (bundleTag0_eval != Tag.SKIP_BODY) {
			// A buffered body is written into a pushed BodyContent
			if (bundleTag0_eval != Tag.EVAL_BODY_INCLUDE) {
				// The body is redirected into a BodyContent. `pageContext.getOut()` in the nested
				// helpers then returns this buffer, so their output is collected with the literal
				// markup. `BundleTag`'s doEndTag writes the buffer to the enclosing writer.
				out = pageContext.pushBody();
				bundleTag0.setBodyContent((BodyContent) out);
				bundleTag0.doInitBody();
			}
			int bundleTag0_doAfterBody;
			do {
				out
						.write("\n\t\t\t\t<input class=\"button\" type=\"submit\" name=\"save\" value=\"");

				// This label becomes the value of the submit button that posts the form to
				// editDeviceInfo.
				if (messageTag10(bundleTag0, pageContext))
					return true;

				out
						.write("\">\n\t\t\t\t<input class=\"button\" type=\"button\" name=\"Submit2\" value=\"");

				// The cancel button does not submit. Its onClick calls showurl with the read-only
				// device-info URL.
				if (messageTag11(bundleTag0, pageContext))
					return true;

				out
						.write("\" onClick=\"javascript:showurl('/hitachilightning.do?method=deviceInfoPage&name=");

				if (outTag2(bundleTag0, pageContext))
					return true;

				out.write("');\">\n\t\t\t\t");

				bundleTag0_doAfterBody = bundleTag0.doAfterBody();
			} while (bundleTag0_doAfterBody == 2);
			// The pop restores the enclosing writer before doEndTag, which then copies the
			// buffered body into it.
			if (bundleTag0_eval != Tag.EVAL_BODY_INCLUDE)
				out = pageContext.popBody();
		}
		// This runs after the buffered body has been collected, so the bundle's output reaches the
		// page here.
		if (bundleTag0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		bundleBasenamePool.reuse(bundleTag0);
		return false;
	}

	private boolean messageTag10(JspTag parent, PageContext pageContext)
			throws Throwable {
		pageContext.getOut();
		MessageTag messageTag10 = (MessageTag) messageKeyPool
				.get(MessageTag.class);
		messageTag10.setPageContext(pageContext);
		messageTag10.setParent((Tag) parent);
		messageTag10.setKey("opstor.common.button.submit");
		messageTag10.doStartTag();
		if (messageTag10.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(messageTag10);
		return false;
	}

	private boolean messageTag11(JspTag parent, PageContext pageContext)
			throws Throwable {
		pageContext.getOut();
		MessageTag messageTag11 = (MessageTag) messageKeyPool
				.get(MessageTag.class);
		messageTag11.setPageContext(pageContext);
		messageTag11.setParent((Tag) parent);
		messageTag11.setKey("opstor.common.button.cancel");
		messageTag11.doStartTag();
		if (messageTag11.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(messageTag11);
		return false;
	}

	private boolean outTag2(JspTag parent, PageContext pageContext)
			throws Throwable {
		pageContext.getOut();
		OutTag outTag2 = (OutTag) outValuePool.get(OutTag.class);
		outTag2.setPageContext(pageContext);
		outTag2.setParent((Tag) parent);
		// The name is URL-encoded so it cannot end the JavaScript string.
		String name = pageContext.getRequest().getParameter("name");
		// The encoded string contains no `$`, `{` or quote characters, so the EL tag treats it as
		// a literal. For example, the name `disk 1's` becomes `disk+1%27s` under the response
		// encoding. A missing parameter yields an empty name.
		outTag2.setValue(name == null ? "" : URLEncoder.encode(name,
				pageContext.getResponse().getCharacterEncoding()));
		outTag2.doStartTag();
		if (outTag2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		outValuePool.reuse(outTag2);
		return false;
	}
}
