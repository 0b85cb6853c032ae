/*
 * Renders the HTML form used to add or modify an alarm escalation rule, binding each input to a
 * property of the EscalationFormBean through Struts form tags and taking the visible labels from
 * JSTL message keys. _jspInit must run before any request, because it creates the nine tag-handler
 * pools that every private write helper borrows from; _jspDestroy releases them at the end.
 * _jspService streams the static markup, reads the request attributes url, smtpmsg, esctitle,
 * eName, rName and escbutton plus the demo init parameter, and calls one write helper per custom
 * tag in document order. Each helper sets up a pooled handler, runs its start, body and end steps,
 * calls child helpers for nested tags, and returns true when the rest of the page must be skipped,
 * which every caller passes straight up by returning.
 */
package org.apache.jsp.webclient.admin.jsp.modern;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.html.HiddenTag;
import org.apache.struts.taglib.html.OptionTag;
import org.apache.struts.taglib.html.SelectTag;
import org.apache.struts.taglib.html.TextTag;
import org.apache.struts.taglib.html.TextareaTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public final class add_005fmodify_005fescalation_005frule_jsp extends HttpJspBase implements JspSourceDependent
{
    private static Vector dependants;
    /**
     * Pool for the JSTL message handlers; every write helper that prints a localized label or
     * option text borrows from it, whether the tag sits at top level or inside an option or
     * bundle.
     */
    private TagHandlerPool messageKeyPool;
    /**
     * Pool used only by writeEscNameText, the one text field configured with size and maxlength
     * but no inline style.
     */
    private TagHandlerPool textSizeMaxlengthPool;
    /**
     * Pool used only by writeEscNameHidden, which emits the hidden rule-name input in modify mode.
     */
    private TagHandlerPool hiddenPool;
    /**
     * Pool for the bundle handlers with basename Common: the severity and category wrappers and
     * the bundle around the submit and reset buttons in _jspService all draw from it.
     */
    private TagHandlerPool bundleBasenamePool;
    /**
     * Pool shared by the four select helpers for severity, category, alarm life unit and period
     * type.
     */
    private TagHandlerPool selectPool;
    /**
     * Pool shared by all sixteen option helpers: five severity, seven category, and two each for
     * the alarm-life-unit and period-type selects.
     */
    private TagHandlerPool optionValuePool;
    /**
     * Pool for text fields that set style, size and maxlength together: the alarm life field and
     * both period fields.
     */
    private TagHandlerPool textStyleSizeMaxlengthPool;
    /**
     * Pool for the 200-pixel text fields with no maxlength: from address, to address and subject.
     */
    private TagHandlerPool textStylePool;
    /**
     * Pool used only by writeMessageTextarea.
     */
    private TagHandlerPool textareaPool;

    public add_005fmodify_005fescalation_005frule_jsp(){}

    public List getDependants(){
	return dependants;
    }

    /**
     * Escapes the five characters that are special in HTML text and quoted attributes. For
     * example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null value becomes the four
     * characters null, since String.valueOf is used.
     */
    private static String escapeHtml(Object value){
	String s = String.valueOf(value);
	// The buffer starts at the input length and grows as entities are added; one double quote
	// turns one character into the six of &quot;, so each quote adds five.
	StringBuffer sb = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++) {
	    char c = s.charAt(i);
	    // Each input character is visited once and the output is not re-scanned, so the &lt;
	    // produced for < is never turned into &amp;lt;.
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
     * Run once by the container before the first request; every write helper dereferences one of
     * these fields, so a request served before this point would fail on a null pool. Each field
     * gets its own pool built from the same servlet config.
     */
    public void _jspInit(){
	messageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	textSizeMaxlengthPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	hiddenPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	bundleBasenamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	selectPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	optionValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	textStyleSizeMaxlengthPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	textStylePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	textareaPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Counterpart of _jspInit, called when the page is taken out of service; it releases all nine
     * pools, so no request may reach a write helper afterwards.
     */
    public void _jspDestroy(){
	messageKeyPool.release();
	textSizeMaxlengthPool.release();
	hiddenPool.release();
	bundleBasenamePool.release();
	selectPool.release();
	optionValuePool.release();
	textStyleSizeMaxlengthPool.release();
	textStylePool.release();
	textareaPool.release();
    }

    /**
     * Produces the whole page for one request: it sets up the page context, writes static markup
     * interleaved with request attributes, and hands each custom tag to a write helper. Any helper
     * returning true means a tag asked to skip the rest of the page, so the method returns at
     * once; the finally block still releases the page context on that path.
     */
    public void _jspService(HttpServletRequest request,HttpServletResponse response)
	throws java.io.IOException,ServletException{

	JspFactory factory = null;
	PageContext pageContext = null;
	HttpSession session = null;
	ServletContext application = null;
	ServletConfig config = null;
	JspWriter out = null;
	Object page = this;
	JspWriter _jspx_out = null;
	PageContext _jspx_page_context = null;
	try{
	    factory = JspFactory.getDefaultFactory();
	    // The content type is set before the page context and writer exist, since the writer is
	    // built for this response.
	    response.setContentType("text/html");
	    // The arguments ask for no error page URL, a session, an 8192-character buffer and
	    // automatic flushing; the buffer is what lets the catch block below discard output not yet
	    // sent to the client.
	    pageContext = factory.getPageContext(this,request,response,null,true,8192,true);
	    _jspx_page_context = pageContext;
	    application =pageContext.getServletContext();
	    config = pageContext.getServletConfig();
	    session = pageContext.getSession();
	    out = pageContext.getOut();
	    _jspx_out = out;
	    // Both branches of the onsubmit handler return false, so the browser never posts the form
	    // itself; when checkEscalations passes, addModifyEscalateAlarmAction receives the url
	    // attribute and does the submission from script.
	    out.write("<!-- $Id$ -->\n<!-- start of alarm escalation add modify rule page -->\n\n\n\n\n\n\n\n<script language=\"javascript\" src=\"/webclient/common/js/commonutils.js\" type='text/javascript'></script>\n<script language=\"javascript\" src=\"/webclient/admin/js/adminpanel.js\"></script>\n<script language=\"javascript\" type='text/javascript'>\n\n\n</script>\n\n\n<form id=\"EscalationFormBean\" name=\"EscalationFormBean\" method=\"post\" onsubmit=\"if ( checkEscalations()) { addModifyEscalateAlarmAction('");
	    // The url attribute is printed as-is inside a single-quoted script argument; if it is
	    // absent, print writes the four letters null there.
	    out.print( request.getAttribute("url") );
	    out.write("'); return false; } else { return false; }\">\n<table border=\"0\" class=\"table\" width=\"100%\">\n\t");
	    // The SMTP status row is emitted only when the smtpmsg attribute is set; its close link
	    // hides the row in the browser by the id smtpStatus, without a round trip.
	    String smtpmsg = (String)request.getAttribute("smtpmsg");
	    if ( smtpmsg != null ) {
	    out.write("\n\t\t<tr id=\"smtpStatus\">\n\t\t\t<td colspan=\"2\" class=\"messageBox\">\n\t\t\t\t<table width=\"100%\" class=\"table\" border=\"0\">\n\t\t\t\t\t<tr>\n                \t\t\t\t<td width=\"2%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t<td width=\"97%\">");
	    out.print( request.getAttribute("smtpmsg") );
	    out.write("</td>\n\t\t\t\t\t\t<td width=\"1%\"><a href=\"javascript:;\" onclick=\"javascript:document.getElementById('smtpStatus').style.display='none';\"><img src=\"/webclient/common/images/closebtn.gif\" border=\"0\"></a></td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</td>\n        \t</tr>\n\t\t<tr>\n\t\t\t<td colspan=\"2\" height=\"10\"></td>\n\t\t</tr>\n        ");
	    }
	    out.write("\n\n  \t<tr>\n        \t<td>\n\t\t\t<table border=\"0\" align=\"left\" cellpadding=\"0\" class=\"tableborder\" width=\"100%\">\n        \t\t\t<tr>\n\t\t \t\t\t<td colspan=\"2\">\n\t\t  \t\t\t\t<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n        \t\t\t\t\t\t<tr>\n          \t\t\t\t\t\t\t<td width=\"3%\" class=\"formheadercolor\"><img src=\"/webclient/admin/images/alarm_escalations.gif\"></td><td class=\"formheadercolor\">");
	    // The form title comes straight from the esctitle attribute, so the caller decides whether
	    // the heading reads as add or modify.
	    out.print( request.getAttribute("esctitle") );
	    out.write("</td>\n        \t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t        \t</tr>\n        \t\t\t<tr>\n          \t\t\t\t<td align=\"right\" class=\"formrowcolor\" width=\"150\"><b>");
	    // Like every helper call below, a true result means a tag returned SKIP_PAGE; returning
	    // here skips all later markup, while the finally block still releases the page context.
	    if (writeRuleNameLabel(_jspx_page_context))
		return;
	    out.write("</b></td>\n          \t\t\t\t");
	    // eName selects the mode: add gives an editable escName field, modify shows the existing
	    // name as bold text plus a hidden escName input so the value is still posted. For null or
	    // any other value neither branch runs and the row keeps only its label cell.
	    String eName = (String)request.getAttribute("eName");
	    if ( eName != null && eName.equals("add")) {
	    out.write("\n          \t\t\t\t\t<td align=\"left\">");
	    if (writeEscNameText(_jspx_page_context))
		return;
	    out.write("\n            \t\t\t\t");
	    } else if ( eName != null && eName.equals("modify")) {
	    out.write("\n          \t\t\t\t\t<td align=\"left\"><b>");
	    // rName is the only request value on the page passed through escapeHtml before printing;
	    // for example a stored name a<b is shown as a&lt;b, so it displays literally instead of
	    // opening a tag.
	    out.print( escapeHtml(request.getAttribute("rName")) );
	    out.write("</b> ");
	    // The hidden field carries the rule name back on submit because the bold text above is not
	    // a form input.
	    if (writeEscNameHidden(_jspx_page_context))
		return;
	    out.write("\n            \t\t\t\t");
	    }
	    out.write("\n        \t\t\t</tr>\n        \t\t\t<tr>\n          \t\t\t\t<td height=\"25\" align=\"right\" class=\"formrowcolor\"><b>");
	    if (writeConditionLabel(_jspx_page_context))
		return;
	    out.write("</b></td>\n          \t\t\t\t<td height=\"25\" valign=\"top\"> \n\t\t\t\t\t\t<table border=\"0\">\n              \t\t\t\t\t\t<tr>\n                \t\t\t\t\t\t<td>");
	    if (writeSeverityLabel(_jspx_page_context))
		return;
	    out.write("</td>\n\t\t\t\t\t\t\t\t");
	    // The severity wrapper writes the remaining cells of this row itself, a td spanning two
	    // columns that holds the severity select.
	    if (writeSeverityBundle(_jspx_page_context))
		return;
	    out.write("\n              \t\t\t\t\t\t</tr>\n              \t\t\t\t\t\t<tr>\n                \t\t\t\t\t\t<td>");
	    if (writeCategoryLabel(_jspx_page_context))
		return;
	    out.write("</td>\n\t\t\t\t\t\t\t\t");
	    // Same shape as the severity row: the category wrapper emits a two-column cell holding the
	    // category select.
	    if (writeCategoryBundle(_jspx_page_context))
		return;
	    out.write("\n              \t\t\t\t\t\t</tr>\n              \t\t\t\t\t\t<tr>\n                \t\t\t\t\t\t<td>");
	    if (writePeriodLabel(_jspx_page_context))
		return;
	    out.write("</td>\n                \t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t");
	    // The alarm life row is a number field followed by a unit select, each in its own cell, so
	    // the pair reads as a count plus hours or minutes.
	    if (writeAlarmLifeText(_jspx_page_context))
		return;
	    out.write("\n\t\t\t\t\t\t\t\t</td>\n                \t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t");
	    if (writeAlarmLifeUnitSelect(_jspx_page_context))
		return;
	    out.write(" \n\t\t\t\t\t\t\t\t</td>\n              \t\t\t\t\t\t</tr>\n            \t\t\t\t\t</table>\n\t\t\t\t\t</td>\n        \t\t\t</tr>\n        \t\t\t<tr>\n          \t\t\t\t<td height=\"25\" align=\"right\" class=\"formrowcolor\">");
	    if (writeFromLabel(_jspx_page_context))
		return;
	    out.write("</td>\n          \t\t\t\t<td align=\"left\">\n\t\t\t\t\t\t");
	    // The from, to and subject rows each pair a label helper with a 200-pixel text field bound
	    // to one bean property.
	    if (writeFromAddrText(_jspx_page_context))
		return;
	    out.write("\n          \t\t\t\t</td>\n        \t\t\t</tr>\n        \t\t\t<tr>\n          \t\t\t\t<td height=\"25\" align=\"right\" class=\"formrowcolor\">");
	    if (writeToLabel(_jspx_page_context))
		return;
	    out.write("</td>\n          \t\t\t\t<td align=\"left\">");
	    if (writeToAddrText(_jspx_page_context))
		return;
	    out.write("</td>\n        \t\t\t</tr>\n        \t\t\t<tr>\n          \t\t\t\t<td height=\"25\" align=\"right\" class=\"formrowcolor\">");
	    if (writeSubjectLabel(_jspx_page_context))
		return;
	    out.write("</td>\n          \t\t\t\t<td align=\"left\">");
	    if (writeSubjectText(_jspx_page_context))
		return;
	    out.write("</td>\n        \t\t\t</tr>\n        \t\t\t<tr>\n          \t\t\t\t<td height=\"25\" align=\"right\" class=\"formrowcolor\">");
	    if (writeMessageLabel(_jspx_page_context))
		return;
	    out.write("</td>\n          \t\t\t\t<td align=\"left\">\n\t\t\t\t\t\t");
	    if (writeMessageTextarea(_jspx_page_context))
		return;
	    out.write("\n          \t\t\t\t</td>\n        \t\t\t</tr>\n        \t\t\t<tr>\n          \t\t\t\t<td height=\"25\" align=\"right\" class=\"formrowcolor\">");
	    if (writeRunLabel(_jspx_page_context))
		return;
	    out.write("</td>\n\t\t\t\t\t<td align=\"left\">\n\t\t\t\t\t\t");
	    // The run row repeats the number-plus-unit pattern: the period field followed by the
	    // period type select in the same cell.
	    if (writePeriodText(_jspx_page_context))
		return;
	    out.write("   \n                \t\t\t\t");
	    if (writePeriodTypeSelect(_jspx_page_context))
		return;
	    // The small period field and its hours label are written between <!-- and -->, so the tags
	    // still run and bind to the bean on the server, but the browser does not render them.
	    out.write(" \n\t\t\t\t\t</td>\n\t\t\t\t\t<!--<td align=\"left\">");
	    if (writePeriodSmallText(_jspx_page_context))
		return;
	    if (writePeriodSmallHoursText(_jspx_page_context))
		return;
	    out.write("</td>-->\n        \t\t\t</tr>\n      \t\t\t</table>\n\t\t</td>\n        </tr>\n        <tr>\n          \t<td colspan=\"2\" align=\"center\" styleClass=\"rowcontent\">\n\t  \t");
	    
		// The button bundle is run here rather than in a helper; it loads the Common bundle so the
		// nested reset-label message resolves against it. The body protocol below is the one every
		// body-bearing helper follows: SKIP_BODY skips the body, EVAL_BODY_INCLUDE writes it
		// straight to the current writer, and any other result pushes a BodyContent buffer that
		// the tag owns until popBody.
		BundleTag _jspx_th_s_005fbundle_005f17 = (BundleTag) bundleBasenamePool.get(BundleTag.class);
		_jspx_th_s_005fbundle_005f17.setPageContext(_jspx_page_context);
		_jspx_th_s_005fbundle_005f17.setParent(null);
		_jspx_th_s_005fbundle_005f17.setBasename("Common");
		int _jspx_eval_s_005fbundle_005f17 = _jspx_th_s_005fbundle_005f17.doStartTag();
		if (_jspx_eval_s_005fbundle_005f17 != Tag.SKIP_BODY) {
		    // Only the buffered case swaps writers; pushBody returns the new BodyContent, which
		    // must become out so the body text lands in the tag's buffer rather than the page.
		    if (_jspx_eval_s_005fbundle_005f17 != BodyTag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			_jspx_th_s_005fbundle_005f17.setBodyContent((BodyContent) out);
			_jspx_th_s_005fbundle_005f17.doInitBody();
		    }
		    // The body runs at least once and repeats only while doAfterBody returns
		    // EVAL_BODY_AGAIN; for any other result the loop breaks after one pass.
		    do {
			out.write("\n\t\t\t");
			// The demo init parameter must be present: if it is missing, demoflag is null, equals
			// throws, and the catch block below takes over. A value of exactly true gives a plain
			// button that calls alertForDemo instead of a submit button, so the form cannot be
			// sent.
			String demoflag = application.getInitParameter("demo");
			if ( demoflag.equals("true") )  {
			out.write("\n\t\t  \t\t<input type=\"button\" class=\"btnblue\" value=\"");
			out.print( request.getAttribute("escbutton") );
			out.write("\" onClick=\"javascript:alertForDemo();\">\n\t\t  \t");
			} else {
			// In the normal case the button is a real submit, which fires the form's onsubmit
			// handler; its caption comes from the escbutton attribute, letting the caller label it
			// for add or modify.
			out.write("\n\t\t  \t\t<input type=\"submit\" class=\"btnblue\" value=\"");
			out.print( request.getAttribute("escbutton") );
			out.write("\">\n\t\t  \t");
			}
			out.write("\n            \t\t\t<input type=\"reset\" class=\"btngray\" value=\"");
			// The reset caption is looked up with the bundle as parent, so the key resolves
			// through the Common bundle, and the text is written inside the value attribute of the
			// reset input.
			if (writeResetText(_jspx_th_s_005fbundle_005f17, _jspx_page_context))
			    return;
			out.write("\">\n\t    \t");
			int evalDoAfterBody = _jspx_th_s_005fbundle_005f17.doAfterBody();
			if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
			    break;
		    } while (true);
		    // popBody must mirror the earlier pushBody exactly; without it, out would keep
		    // pointing at the tag's buffer and the closing table markup would be captured instead
		    // of sent.
		    if (_jspx_eval_s_005fbundle_005f17 != BodyTag.EVAL_BODY_INCLUDE)
			out = _jspx_page_context.popBody();
		}
		// doEndTag runs after the writer is restored; SKIP_PAGE from it stops the page before the
		// closing markup is written.
		if (_jspx_th_s_005fbundle_005f17.doEndTag() == Tag.SKIP_PAGE)
		    return;
		// The handler goes back to its pool only on this normal path; an early return or exception
		// leaves it unreturned.
		bundleBasenamePool.reuse(_jspx_th_s_005fbundle_005f17);
		out.write("\n\t    \t</td>\n        </tr>\n</table>\n</form>\n<!-- end of alarm add modify escalation rule page -->\n");
	} catch (Throwable t) {
	    // SkipPageException is the signal that a tag deliberately ended the page, so it is
	    // swallowed; every other Throwable is treated as an error.
	    if (!(t instanceof SkipPageException)){
		// out is reset to the outermost writer because an exception thrown inside a tag body may
		// leave it pointing at a pushed BodyContent.
		out = _jspx_out;
		// Clearing drops buffered output not yet flushed, so a half-written form is not mixed with
		// the error handling; text already flushed to the client stays sent.
		if (out != null && out.getBufferSize() != 0)
		    out.clearBuffer();
		// The page context forwards or rethrows the exception according to its error-page setup.
		if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
	    }
	} finally {
	    // Runs on every exit, including the early returns above, so each page context obtained
	    // from the factory is handed back exactly once per request.
	    if (factory != null) factory.releasePageContext(_jspx_page_context);
	}
    }
    /**
     * Prints the rule-name label. All label helpers follow this shape: borrow a message handler,
     * give it the page context, leave it without a parent so its key resolves through the page's
     * default localization context rather than the Common bundle, then run start and end. The
     * result is true only when doEndTag returns SKIP_PAGE.
     */
    private boolean writeRuleNameLabel(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f0 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f0.setParent( null);
	_jspx_th_fmt_005fmessage_005f0.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.rulename");
	// The start result is not used because this message tag has no body; its text is written
	// during the start and end steps.
	int _jspx_eval_fmt_005fmessage_005f0 = _jspx_th_fmt_005fmessage_005f0.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f0);
	return false;
    }
    /**
     * Writes the editable rule-name input used in add mode, prefilled from the escName property of
     * the EscalationFormBean found by name in scope. maxlength 50 stops the browser from accepting
     * a 51st character, and size 50 sets the visible width to match.
     */
    private boolean writeEscNameText(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	TextTag _jspx_th_html_005ftext_005f0 = (TextTag) textSizeMaxlengthPool.get(TextTag.class);
	_jspx_th_html_005ftext_005f0.setPageContext(_jspx_page_context);
	_jspx_th_html_005ftext_005f0.setParent(null);
	_jspx_th_html_005ftext_005f0.setProperty("escName");
	_jspx_th_html_005ftext_005f0.setName("EscalationFormBean");
	_jspx_th_html_005ftext_005f0.setStyleClass("text");
	_jspx_th_html_005ftext_005f0.setMaxlength("50");
	_jspx_th_html_005ftext_005f0.setSize("50");
	int _jspx_eval_html_005ftext_005f0 = _jspx_th_html_005ftext_005f0.doStartTag();
	if (_jspx_th_html_005ftext_005f0.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	textSizeMaxlengthPool.reuse(_jspx_th_html_005ftext_005f0);
	return false;
    }
    /**
     * Writes a hidden input named escName holding the bean's current value, so in modify mode the
     * rule name is posted even though it is displayed only as plain text.
     */
    private boolean writeEscNameHidden(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	HiddenTag _jspx_th_html_005fhidden_005f0 = (HiddenTag) hiddenPool.get(HiddenTag.class);
	_jspx_th_html_005fhidden_005f0.setPageContext(_jspx_page_context);
	_jspx_th_html_005fhidden_005f0.setParent(null);
	_jspx_th_html_005fhidden_005f0.setProperty("escName");
	_jspx_th_html_005fhidden_005f0.setName("EscalationFormBean");
	int _jspx_eval_html_005fhidden_005f0 = _jspx_th_html_005fhidden_005f0.doStartTag();
	if (_jspx_th_html_005fhidden_005f0.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	hiddenPool.reuse(_jspx_th_html_005fhidden_005f0);
	return false;
    }
    /**
     * Prints the label for the condition block, which groups the severity, category and alarm life
     * rows in a nested table.
     */
    private boolean writeConditionLabel(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f1 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f1.setParent( null);
	_jspx_th_fmt_005fmessage_005f1.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.condition");
	int _jspx_eval_fmt_005fmessage_005f1 = _jspx_th_fmt_005fmessage_005f1.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f1);
	return false;
    }
    /**
     * Prints the severity label in the first cell of the nested condition table.
     */
    private boolean writeSeverityLabel(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f2 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f2.setParent( null);
	_jspx_th_fmt_005fmessage_005f2.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.severity");
	int _jspx_eval_fmt_005fmessage_005f2 = _jspx_th_fmt_005fmessage_005f2.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f2);
	return false;
    }
    /**
     * Wraps the severity select in a bundle with basename Common, so the option labels nested
     * inside resolve their keys from that bundle; it also writes the surrounding two-column cell.
     * A true result from the nested select returns at once, before doAfterBody and popBody run.
     */
    private boolean writeSeverityBundle(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	BundleTag _jspx_th_s_005fbundle_005f0 = (BundleTag) bundleBasenamePool.get(BundleTag.class);
	_jspx_th_s_005fbundle_005f0.setPageContext(_jspx_page_context);
	_jspx_th_s_005fbundle_005f0.setParent(null);
	_jspx_th_s_005fbundle_005f0.setBasename("Common");
	int _jspx_eval_s_005fbundle_005f0 = _jspx_th_s_005fbundle_005f0.doStartTag();
	if (_jspx_eval_s_005fbundle_005f0 != Tag.SKIP_BODY) {
	    if (_jspx_eval_s_005fbundle_005f0 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_s_005fbundle_005f0.setBodyContent((BodyContent) out);
		_jspx_th_s_005fbundle_005f0.doInitBody();
	    }
	    do {
		// This markup is part of the bundle's body, so in the buffered case it goes to the
		// bundle's BodyContent first rather than straight to the page.
		out.write("\n                \t\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t\t\t\t");
		if (writeSeveritySelect(_jspx_th_s_005fbundle_005f0, _jspx_page_context))
		    return true;
		out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t  \t\t\t\t\t\t");
		int evalDoAfterBody = _jspx_th_s_005fbundle_005f0.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_s_005fbundle_005f0 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_s_005fbundle_005f0.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	bundleBasenamePool.reuse(_jspx_th_s_005fbundle_005f0);
	return false;
    }
    /**
     * Writes the severity select bound to the bean's severity property. Its parent is set to the
     * bundle, which gives the nested message tags an ancestor chain of option, select and bundle
     * to find the Common bundle through; without the parent link they would fall back to the
     * default localization context.
     */
    private boolean writeSeveritySelect(JspTag _jspx_th_s_005fbundle_005f0,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	SelectTag _jspx_th_html_005fselect_005f0 = (SelectTag) selectPool.get(SelectTag.class);
	_jspx_th_html_005fselect_005f0.setPageContext(_jspx_page_context);
	_jspx_th_html_005fselect_005f0.setParent((Tag) _jspx_th_s_005fbundle_005f0);
	_jspx_th_html_005fselect_005f0.setProperty("severity");
	_jspx_th_html_005fselect_005f0.setName("EscalationFormBean");
	_jspx_th_html_005fselect_005f0.setStyleClass("list");
	_jspx_th_html_005fselect_005f0.setStyle("width: 93px;");
	int _jspx_eval_html_005fselect_005f0 = _jspx_th_html_005fselect_005f0.doStartTag();
	if (_jspx_eval_html_005fselect_005f0 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005fselect_005f0 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005fselect_005f0.setBodyContent((BodyContent) out);
		_jspx_th_html_005fselect_005f0.doInitBody();
	    }
	    do {
		// The five options are written in a fixed order, AnySev first, then Critical, Major, Minor
		// and Warning, and that order is the order the browser lists them.
		out.write("\n                  \t\t\t\t\t\t\t");
		if (writeSeverityAnyOption(_jspx_th_html_005fselect_005f0, _jspx_page_context))
		    return true;
		out.write("\n\t\t  \t\t\t\t\t\t\t");
		if (writeSeverityCriticalOption(_jspx_th_html_005fselect_005f0, _jspx_page_context))
		    return true;
		out.write("\n                  \t\t\t\t\t\t\t");
		if (writeSeverityMajorOption(_jspx_th_html_005fselect_005f0, _jspx_page_context))
		    return true;
		out.write("\n\t\t  \t\t\t\t\t\t\t");
		if (writeSeverityMinorOption(_jspx_th_html_005fselect_005f0, _jspx_page_context))
		    return true;
		out.write("\n                  \t\t\t\t\t\t\t");
		if (writeSeverityWarningOption(_jspx_th_html_005fselect_005f0, _jspx_page_context))
		    return true;
		out.write("\n\t\t  \t\t\t\t\t\t\t");
		int evalDoAfterBody = _jspx_th_html_005fselect_005f0.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005fselect_005f0 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005fselect_005f0.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	selectPool.reuse(_jspx_th_html_005fselect_005f0);
	return false;
    }
    /**
     * Writes the AnySev option. When the option tag asks for a buffered body, pushBody captures
     * the nested message output, and that captured text becomes the option's visible label while
     * AnySev is the submitted value.
     */
    private boolean writeSeverityAnyOption(JspTag _jspx_th_html_005fselect_005f0,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f0 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f0.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f0.setParent((Tag) _jspx_th_html_005fselect_005f0);
	_jspx_th_html_005foption_005f0.setValue("AnySev");
	int _jspx_eval_html_005foption_005f0 = _jspx_th_html_005foption_005f0.doStartTag();
	if (_jspx_eval_html_005foption_005f0 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f0 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f0.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f0.doInitBody();
	    }
	    do {
		// A nested SKIP_PAGE returns true immediately, skipping doAfterBody, popBody and the
		// option's own end step.
		if (writeSeverityAnyText(_jspx_th_html_005foption_005f0, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f0.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f0 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f0.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f0);
	return false;
    }
    /**
     * Prints the label for the AnySev option; with the option as parent, the message tag finds the
     * enclosing Common bundle by walking up through the select to the bundle.
     */
    private boolean writeSeverityAnyText(JspTag _jspx_th_html_005foption_005f0,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f3 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f3.setParent((Tag) _jspx_th_html_005foption_005f0);
	_jspx_th_fmt_005fmessage_005f3.setKey("opstor.common.severity.any");
	int _jspx_eval_fmt_005fmessage_005f3 = _jspx_th_fmt_005fmessage_005f3.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f3);
	return false;
    }
    /**
     * Writes the Critical option; the value Critical is what gets posted as severity when it is
     * chosen.
     */
    private boolean writeSeverityCriticalOption(JspTag _jspx_th_html_005fselect_005f0,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f1 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f1.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f1.setParent((Tag) _jspx_th_html_005fselect_005f0);
	_jspx_th_html_005foption_005f1.setValue("Critical");
	int _jspx_eval_html_005foption_005f1 = _jspx_th_html_005foption_005f1.doStartTag();
	if (_jspx_eval_html_005foption_005f1 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f1 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f1.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f1.doInitBody();
	    }
	    do {
		if (writeSeverityCriticalText(_jspx_th_html_005foption_005f1, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f1.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f1 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f1.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f1);
	return false;
    }
    /**
     * Label text for the Critical option, resolved through the same option, select and bundle
     * chain as the other severity labels.
     */
    private boolean writeSeverityCriticalText(JspTag _jspx_th_html_005foption_005f1,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f4 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f4.setParent((Tag) _jspx_th_html_005foption_005f1);
	_jspx_th_fmt_005fmessage_005f4.setKey("opstor.common.severity.critical");
	int _jspx_eval_fmt_005fmessage_005f4 = _jspx_th_fmt_005fmessage_005f4.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f4);
	return false;
    }
    /**
     * Writes the Major option with the same buffered-label pattern as the other severity options.
     */
    private boolean writeSeverityMajorOption(JspTag _jspx_th_html_005fselect_005f0,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f2 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f2.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f2.setParent((Tag) _jspx_th_html_005fselect_005f0);
	_jspx_th_html_005foption_005f2.setValue("Major");
	int _jspx_eval_html_005foption_005f2 = _jspx_th_html_005foption_005f2.doStartTag();
	if (_jspx_eval_html_005foption_005f2 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f2 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f2.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f2.doInitBody();
	    }
	    do {
		if (writeSeverityMajorText(_jspx_th_html_005foption_005f2, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f2.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f2 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f2.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f2);
	return false;
    }
    /**
     * Label text for the Major option.
     */
    private boolean writeSeverityMajorText(JspTag _jspx_th_html_005foption_005f2,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f5 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f5.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f5.setParent((Tag) _jspx_th_html_005foption_005f2);
	_jspx_th_fmt_005fmessage_005f5.setKey("opstor.common.severity.major");
	int _jspx_eval_fmt_005fmessage_005f5 = _jspx_th_fmt_005fmessage_005f5.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f5);
	return false;
    }
    /**
     * Writes the Minor option; its value Minor is posted when it is selected.
     */
    private boolean writeSeverityMinorOption(JspTag _jspx_th_html_005fselect_005f0,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f3 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f3.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f3.setParent((Tag) _jspx_th_html_005fselect_005f0);
	_jspx_th_html_005foption_005f3.setValue("Minor");
	int _jspx_eval_html_005foption_005f3 = _jspx_th_html_005foption_005f3.doStartTag();
	if (_jspx_eval_html_005foption_005f3 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f3 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f3.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f3.doInitBody();
	    }
	    do {
		if (writeSeverityMinorText(_jspx_th_html_005foption_005f3, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f3.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f3 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f3.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f3);
	return false;
    }
    /**
     * Label text for the Minor option.
     */
    private boolean writeSeverityMinorText(JspTag _jspx_th_html_005foption_005f3,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f6 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f6.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f6.setParent((Tag) _jspx_th_html_005foption_005f3);
	_jspx_th_fmt_005fmessage_005f6.setKey("opstor.common.severity.minor");
	int _jspx_eval_fmt_005fmessage_005f6 = _jspx_th_fmt_005fmessage_005f6.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f6.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f6);
	return false;
    }
    /**
     * Writes the Warning option, the last of the five severity choices.
     */
    private boolean writeSeverityWarningOption(JspTag _jspx_th_html_005fselect_005f0,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f4 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f4.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f4.setParent((Tag) _jspx_th_html_005fselect_005f0);
	_jspx_th_html_005foption_005f4.setValue("Warning");
	int _jspx_eval_html_005foption_005f4 = _jspx_th_html_005foption_005f4.doStartTag();
	if (_jspx_eval_html_005foption_005f4 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f4 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f4.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f4.doInitBody();
	    }
	    do {
		if (writeSeverityWarningText(_jspx_th_html_005foption_005f4, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f4.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f4 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f4.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f4);
	return false;
    }
    /**
     * Label text for the Warning option.
     */
    private boolean writeSeverityWarningText(JspTag _jspx_th_html_005foption_005f4,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f7 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f7.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f7.setParent((Tag) _jspx_th_html_005foption_005f4);
	_jspx_th_fmt_005fmessage_005f7.setKey("opstor.common.severity.warning");
	int _jspx_eval_fmt_005fmessage_005f7 = _jspx_th_fmt_005fmessage_005f7.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f7.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f7);
	return false;
    }
    /**
     * Prints the category label in the first cell of the second row of the condition table.
     */
    private boolean writeCategoryLabel(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f8 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f8.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f8.setParent( null);
	_jspx_th_fmt_005fmessage_005f8.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.category");
	int _jspx_eval_fmt_005fmessage_005f8 = _jspx_th_fmt_005fmessage_005f8.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f8.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f8);
	return false;
    }
    /**
     * Same role as writeSeverityBundle for the category row: a Common bundle around a two-column
     * cell, so the category option labels resolve against that bundle.
     */
    private boolean writeCategoryBundle(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	BundleTag _jspx_th_s_005fbundle_005f1 = (BundleTag) bundleBasenamePool.get(BundleTag.class);
	_jspx_th_s_005fbundle_005f1.setPageContext(_jspx_page_context);
	_jspx_th_s_005fbundle_005f1.setParent(null);
	_jspx_th_s_005fbundle_005f1.setBasename("Common");
	int _jspx_eval_s_005fbundle_005f1 = _jspx_th_s_005fbundle_005f1.doStartTag();
	if (_jspx_eval_s_005fbundle_005f1 != Tag.SKIP_BODY) {
	    if (_jspx_eval_s_005fbundle_005f1 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_s_005fbundle_005f1.setBodyContent((BodyContent) out);
		_jspx_th_s_005fbundle_005f1.doInitBody();
	    }
	    do {
		out.write("\t\n                \t\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t\t\t\t");
		if (writeCategorySelect(_jspx_th_s_005fbundle_005f1, _jspx_page_context))
		    return true;
		out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		int evalDoAfterBody = _jspx_th_s_005fbundle_005f1.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_s_005fbundle_005f1 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_s_005fbundle_005f1.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	bundleBasenamePool.reuse(_jspx_th_s_005fbundle_005f1);
	return false;
    }
    /**
     * Writes the category select bound to the bean's category property, parented to the bundle so
     * nested labels can find it. It emits seven options in order: AnyCat, RAID, TapeLibrary,
     * TapeDrive, FCSwitch, HBA and Host; the single spaces written between some of them are only
     * whitespace inside the select.
     */
    private boolean writeCategorySelect(JspTag _jspx_th_s_005fbundle_005f1,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	SelectTag _jspx_th_html_005fselect_005f1 = (SelectTag) selectPool.get(SelectTag.class);
	_jspx_th_html_005fselect_005f1.setPageContext(_jspx_page_context);
	_jspx_th_html_005fselect_005f1.setParent((Tag) _jspx_th_s_005fbundle_005f1);
	_jspx_th_html_005fselect_005f1.setProperty("category");
	_jspx_th_html_005fselect_005f1.setName("EscalationFormBean");
	_jspx_th_html_005fselect_005f1.setStyle("width: 93px;");
	_jspx_th_html_005fselect_005f1.setStyleClass("list");
	int _jspx_eval_html_005fselect_005f1 = _jspx_th_html_005fselect_005f1.doStartTag();
	if (_jspx_eval_html_005fselect_005f1 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005fselect_005f1 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005fselect_005f1.setBodyContent((BodyContent) out);
		_jspx_th_html_005fselect_005f1.doInitBody();
	    }
	    do {
		out.write("\n\t\t\t\t\t\t\t\t\t\t");
		if (writeCategoryAnyOption(_jspx_th_html_005fselect_005f1, _jspx_page_context))
		    return true;
		out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
		if (writeCategoryRaidOption(_jspx_th_html_005fselect_005f1, _jspx_page_context))
		    return true;
		out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
		if (writeCategoryTapeLibraryOption(_jspx_th_html_005fselect_005f1, _jspx_page_context))
		    return true;
		out.write(' ');
		if (writeCategoryTapeDriveOption(_jspx_th_html_005fselect_005f1, _jspx_page_context))
		    return true;
		out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		if (writeCategoryFcSwitchOption(_jspx_th_html_005fselect_005f1, _jspx_page_context))
		    return true;
		out.write(' ');
		if (writeCategoryHbaOption(_jspx_th_html_005fselect_005f1, _jspx_page_context))
		    return true;
		out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		if (writeCategoryHostOption(_jspx_th_html_005fselect_005f1, _jspx_page_context))
		    return true;
		out.write(" \n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		int evalDoAfterBody = _jspx_th_html_005fselect_005f1.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005fselect_005f1 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005fselect_005f1.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	selectPool.reuse(_jspx_th_html_005fselect_005f1);
	return false;
    }
    /**
     * Writes the AnyCat option, the first category choice; its label comes from the nested message
     * helper.
     */
    private boolean writeCategoryAnyOption(JspTag _jspx_th_html_005fselect_005f1,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f5 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f5.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f5.setParent((Tag) _jspx_th_html_005fselect_005f1);
	_jspx_th_html_005foption_005f5.setValue("AnyCat");
	int _jspx_eval_html_005foption_005f5 = _jspx_th_html_005foption_005f5.doStartTag();
	if (_jspx_eval_html_005foption_005f5 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f5 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f5.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f5.doInitBody();
	    }
	    do {
		if (writeCategoryAnyText(_jspx_th_html_005foption_005f5, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f5.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f5 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f5.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f5);
	return false;
    }
    /**
     * Label text for the AnyCat option, resolved through the option, select and bundle chain.
     */
    private boolean writeCategoryAnyText(JspTag _jspx_th_html_005foption_005f5,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f9 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f9.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f9.setParent((Tag) _jspx_th_html_005foption_005f5);
	_jspx_th_fmt_005fmessage_005f9.setKey("opstor.common.devicetype.any");
	int _jspx_eval_fmt_005fmessage_005f9 = _jspx_th_fmt_005fmessage_005f9.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f9.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f9);
	return false;
    }
    /**
     * Writes the RAID option; RAID is the value posted as category when it is chosen.
     */
    private boolean writeCategoryRaidOption(JspTag _jspx_th_html_005fselect_005f1,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f6 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f6.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f6.setParent((Tag) _jspx_th_html_005fselect_005f1);
	_jspx_th_html_005foption_005f6.setValue("RAID");
	int _jspx_eval_html_005foption_005f6 = _jspx_th_html_005foption_005f6.doStartTag();
	if (_jspx_eval_html_005foption_005f6 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f6 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f6.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f6.doInitBody();
	    }
	    do {
		if (writeCategoryRaidText(_jspx_th_html_005foption_005f6, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f6.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f6 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f6.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f6);
	return false;
    }
    /**
     * Label text for the RAID option.
     */
    private boolean writeCategoryRaidText(JspTag _jspx_th_html_005foption_005f6,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f10 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f10.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f10.setParent((Tag) _jspx_th_html_005foption_005f6);
	_jspx_th_fmt_005fmessage_005f10.setKey("opstor.common.devicetype.raid");
	int _jspx_eval_fmt_005fmessage_005f10 = _jspx_th_fmt_005fmessage_005f10.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f10.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f10);
	return false;
    }
    /**
     * Writes the TapeLibrary option.
     */
    private boolean writeCategoryTapeLibraryOption(JspTag _jspx_th_html_005fselect_005f1,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f7 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f7.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f7.setParent((Tag) _jspx_th_html_005fselect_005f1);
	_jspx_th_html_005foption_005f7.setValue("TapeLibrary");
	int _jspx_eval_html_005foption_005f7 = _jspx_th_html_005foption_005f7.doStartTag();
	if (_jspx_eval_html_005foption_005f7 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f7 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f7.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f7.doInitBody();
	    }
	    do {
		if (writeCategoryTapeLibraryText(_jspx_th_html_005foption_005f7, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f7.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f7 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f7.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f7);
	return false;
    }
    /**
     * Label text for the TapeLibrary option.
     */
    private boolean writeCategoryTapeLibraryText(JspTag _jspx_th_html_005foption_005f7,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f11 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f11.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f11.setParent((Tag) _jspx_th_html_005foption_005f7);
	_jspx_th_fmt_005fmessage_005f11.setKey("opstor.common.devicetype.tapelibrary");
	int _jspx_eval_fmt_005fmessage_005f11 = _jspx_th_fmt_005fmessage_005f11.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f11.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f11);
	return false;
    }
    /**
     * Writes the TapeDrive option.
     */
    private boolean writeCategoryTapeDriveOption(JspTag _jspx_th_html_005fselect_005f1,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f8 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f8.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f8.setParent((Tag) _jspx_th_html_005fselect_005f1);
	_jspx_th_html_005foption_005f8.setValue("TapeDrive");
	int _jspx_eval_html_005foption_005f8 = _jspx_th_html_005foption_005f8.doStartTag();
	if (_jspx_eval_html_005foption_005f8 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f8 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f8.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f8.doInitBody();
	    }
	    do {
		if (writeCategoryTapeDriveText(_jspx_th_html_005foption_005f8, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f8.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f8 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f8.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f8);
	return false;
    }
    /**
     * Label text for the TapeDrive option.
     */
    private boolean writeCategoryTapeDriveText(JspTag _jspx_th_html_005foption_005f8,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f12 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f12.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f12.setParent((Tag) _jspx_th_html_005foption_005f8);
	_jspx_th_fmt_005fmessage_005f12.setKey("opstor.common.devicetype.tapedrive");
	int _jspx_eval_fmt_005fmessage_005f12 = _jspx_th_fmt_005fmessage_005f12.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f12.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f12);
	return false;
    }
    /**
     * Writes the FCSwitch option.
     */
    private boolean writeCategoryFcSwitchOption(JspTag _jspx_th_html_005fselect_005f1,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f9 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f9.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f9.setParent((Tag) _jspx_th_html_005fselect_005f1);
	_jspx_th_html_005foption_005f9.setValue("FCSwitch");
	int _jspx_eval_html_005foption_005f9 = _jspx_th_html_005foption_005f9.doStartTag();
	if (_jspx_eval_html_005foption_005f9 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f9 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f9.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f9.doInitBody();
	    }
	    do {
		if (writeCategoryFcSwitchText(_jspx_th_html_005foption_005f9, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f9.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f9 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f9.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f9);
	return false;
    }
    /**
     * Label text for the FCSwitch option.
     */
    private boolean writeCategoryFcSwitchText(JspTag _jspx_th_html_005foption_005f9,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f13 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f13.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f13.setParent((Tag) _jspx_th_html_005foption_005f9);
	_jspx_th_fmt_005fmessage_005f13.setKey("opstor.common.devicetype.fcswitch");
	int _jspx_eval_fmt_005fmessage_005f13 = _jspx_th_fmt_005fmessage_005f13.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f13.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f13);
	return false;
    }
    /**
     * Writes the HBA option.
     */
    private boolean writeCategoryHbaOption(JspTag _jspx_th_html_005fselect_005f1,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f10 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f10.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f10.setParent((Tag) _jspx_th_html_005fselect_005f1);
	_jspx_th_html_005foption_005f10.setValue("HBA");
	int _jspx_eval_html_005foption_005f10 = _jspx_th_html_005foption_005f10.doStartTag();
	if (_jspx_eval_html_005foption_005f10 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f10 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f10.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f10.doInitBody();
	    }
	    do {
		if (writeCategoryHbaText(_jspx_th_html_005foption_005f10, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f10.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f10 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f10.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f10);
	return false;
    }
    /**
     * Label text for the HBA option.
     */
    private boolean writeCategoryHbaText(JspTag _jspx_th_html_005foption_005f10,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f14 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f14.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f14.setParent((Tag) _jspx_th_html_005foption_005f10);
	_jspx_th_fmt_005fmessage_005f14.setKey("opstor.common.devicetype.hba");
	int _jspx_eval_fmt_005fmessage_005f14 = _jspx_th_fmt_005fmessage_005f14.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f14.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f14);
	return false;
    }
    /**
     * Writes the Host option, the last category choice.
     */
    private boolean writeCategoryHostOption(JspTag _jspx_th_html_005fselect_005f1,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f11 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f11.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f11.setParent((Tag) _jspx_th_html_005fselect_005f1);
	_jspx_th_html_005foption_005f11.setValue("Host");
	int _jspx_eval_html_005foption_005f11 = _jspx_th_html_005foption_005f11.doStartTag();
	if (_jspx_eval_html_005foption_005f11 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f11 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f11.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f11.doInitBody();
	    }
	    do {
		if (writeCategoryHostText(_jspx_th_html_005foption_005f11, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f11.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f11 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f11.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f11);
	return false;
    }
    /**
     * Label text for the Host option.
     */
    private boolean writeCategoryHostText(JspTag _jspx_th_html_005foption_005f11,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f15 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f15.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f15.setParent((Tag) _jspx_th_html_005foption_005f11);
	_jspx_th_fmt_005fmessage_005f15.setKey("opstor.common.devicetype.host");
	int _jspx_eval_fmt_005fmessage_005f15 = _jspx_th_fmt_005fmessage_005f15.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f15.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f15);
	return false;
    }
    /**
     * Prints the label for the alarm life row that sits under severity and category.
     */
    private boolean writePeriodLabel(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f16 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f16.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f16.setParent( null);
	_jspx_th_fmt_005fmessage_005f16.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.period");
	int _jspx_eval_fmt_005fmessage_005f16 = _jspx_th_fmt_005fmessage_005f16.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f16.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f16);
	return false;
    }
    /**
     * Writes the alarm life number field bound to alarmLife. maxlength 2 lets the browser accept
     * at most two characters, so the largest typed count is 99; the inline width of 50px sets how
     * wide it looks more than size 4 does.
     */
    private boolean writeAlarmLifeText(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	TextTag _jspx_th_html_005ftext_005f1 = (TextTag) textStyleSizeMaxlengthPool.get(TextTag.class);
	_jspx_th_html_005ftext_005f1.setPageContext(_jspx_page_context);
	_jspx_th_html_005ftext_005f1.setParent(null);
	_jspx_th_html_005ftext_005f1.setProperty("alarmLife");
	_jspx_th_html_005ftext_005f1.setName("EscalationFormBean");
	_jspx_th_html_005ftext_005f1.setMaxlength("2");
	_jspx_th_html_005ftext_005f1.setSize("4");
	_jspx_th_html_005ftext_005f1.setStyle("width:50px;");
	_jspx_th_html_005ftext_005f1.setStyleClass("text");
	int _jspx_eval_html_005ftext_005f1 = _jspx_th_html_005ftext_005f1.doStartTag();
	if (_jspx_th_html_005ftext_005f1.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	textStyleSizeMaxlengthPool.reuse(_jspx_th_html_005ftext_005f1);
	return false;
    }
    /**
     * Writes the unit select for alarm life, bound to alarmLifeUnit, with the options hours and
     * minutes. Unlike the severity and category selects it has no bundle parent, so its option
     * labels resolve through the page's default localization context.
     */
    private boolean writeAlarmLifeUnitSelect(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	SelectTag _jspx_th_html_005fselect_005f2 = (SelectTag) selectPool.get(SelectTag.class);
	_jspx_th_html_005fselect_005f2.setPageContext(_jspx_page_context);
	_jspx_th_html_005fselect_005f2.setParent(null);
	_jspx_th_html_005fselect_005f2.setProperty("alarmLifeUnit");
	_jspx_th_html_005fselect_005f2.setName("EscalationFormBean");
	_jspx_th_html_005fselect_005f2.setStyle("width: 83px;");
	_jspx_th_html_005fselect_005f2.setStyleClass("list");
	int _jspx_eval_html_005fselect_005f2 = _jspx_th_html_005fselect_005f2.doStartTag();
	if (_jspx_eval_html_005fselect_005f2 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005fselect_005f2 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005fselect_005f2.setBodyContent((BodyContent) out);
		_jspx_th_html_005fselect_005f2.doInitBody();
	    }
	    do {
		out.write("\n                  \t\t\t\t\t\t\t");
		if (writeAlarmLifeUnitHoursOption(_jspx_th_html_005fselect_005f2, _jspx_page_context))
		    return true;
		out.write("\n                  \t\t\t\t\t\t\t");
		if (writeAlarmLifeUnitMinutesOption(_jspx_th_html_005fselect_005f2, _jspx_page_context))
		    return true;
		out.write("\n                  \t\t\t\t\t\t\t");
		int evalDoAfterBody = _jspx_th_html_005fselect_005f2.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005fselect_005f2 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005fselect_005f2.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	selectPool.reuse(_jspx_th_html_005fselect_005f2);
	return false;
    }
    /**
     * Writes the hours option of the alarm life unit select; hours is the posted value.
     */
    private boolean writeAlarmLifeUnitHoursOption(JspTag _jspx_th_html_005fselect_005f2,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f12 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f12.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f12.setParent((Tag) _jspx_th_html_005fselect_005f2);
	_jspx_th_html_005foption_005f12.setValue("hours");
	int _jspx_eval_html_005foption_005f12 = _jspx_th_html_005foption_005f12.doStartTag();
	if (_jspx_eval_html_005foption_005f12 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f12 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f12.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f12.doInitBody();
	    }
	    do {
		if (writeAlarmLifeUnitHoursText(_jspx_th_html_005foption_005f12, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f12.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f12 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f12.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f12);
	return false;
    }
    /**
     * Label for the hours option; with no bundle among its ancestors the key is looked up in the
     * default localization context.
     */
    private boolean writeAlarmLifeUnitHoursText(JspTag _jspx_th_html_005foption_005f12,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f17 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f17.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f17.setParent((Tag) _jspx_th_html_005foption_005f12);
	_jspx_th_fmt_005fmessage_005f17.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.hours");
	int _jspx_eval_fmt_005fmessage_005f17 = _jspx_th_fmt_005fmessage_005f17.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f17.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f17);
	return false;
    }
    /**
     * Writes the minutes option of the alarm life unit select; minutes is the posted value.
     */
    private boolean writeAlarmLifeUnitMinutesOption(JspTag _jspx_th_html_005fselect_005f2,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f13 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f13.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f13.setParent((Tag) _jspx_th_html_005fselect_005f2);
	_jspx_th_html_005foption_005f13.setValue("minutes");
	int _jspx_eval_html_005foption_005f13 = _jspx_th_html_005foption_005f13.doStartTag();
	if (_jspx_eval_html_005foption_005f13 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f13 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f13.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f13.doInitBody();
	    }
	    do {
		if (writeAlarmLifeUnitMinutesText(_jspx_th_html_005foption_005f13, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f13.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f13 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f13.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f13);
	return false;
    }
    /**
     * Label for the minutes option, resolved the same way as the hours label.
     */
    private boolean writeAlarmLifeUnitMinutesText(JspTag _jspx_th_html_005foption_005f13,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f18 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f18.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f18.setParent((Tag) _jspx_th_html_005foption_005f13);
	_jspx_th_fmt_005fmessage_005f18.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.minutes");
	int _jspx_eval_fmt_005fmessage_005f18 = _jspx_th_fmt_005fmessage_005f18.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f18.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f18);
	return false;
    }
    /**
     * Prints the label for the sender address row.
     */
    private boolean writeFromLabel(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f19 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f19.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f19.setParent( null);
	_jspx_th_fmt_005fmessage_005f19.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.from");
	int _jspx_eval_fmt_005fmessage_005f19 = _jspx_th_fmt_005fmessage_005f19.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f19.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f19);
	return false;
    }
    /**
     * Writes the from address field bound to fromaddr; no maxlength is set, so the browser places
     * no limit on its length.
     */
    private boolean writeFromAddrText(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	TextTag _jspx_th_html_005ftext_005f2 = (TextTag) textStylePool.get(TextTag.class);
	_jspx_th_html_005ftext_005f2.setPageContext(_jspx_page_context);
	_jspx_th_html_005ftext_005f2.setParent(null);
	_jspx_th_html_005ftext_005f2.setProperty("fromaddr");
	_jspx_th_html_005ftext_005f2.setName("EscalationFormBean");
	_jspx_th_html_005ftext_005f2.setStyleClass("text");
	_jspx_th_html_005ftext_005f2.setStyle("width: 200px;");
	int _jspx_eval_html_005ftext_005f2 = _jspx_th_html_005ftext_005f2.doStartTag();
	if (_jspx_th_html_005ftext_005f2.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	textStylePool.reuse(_jspx_th_html_005ftext_005f2);
	return false;
    }
    /**
     * Prints the label for the recipient address row.
     */
    private boolean writeToLabel(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f20 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f20.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f20.setParent( null);
	_jspx_th_fmt_005fmessage_005f20.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.to");
	int _jspx_eval_fmt_005fmessage_005f20 = _jspx_th_fmt_005fmessage_005f20.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f20.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f20);
	return false;
    }
    /**
     * Writes the to address field bound to toaddr, styled like the from field at 200 pixels wide.
     */
    private boolean writeToAddrText(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	TextTag _jspx_th_html_005ftext_005f3 = (TextTag) textStylePool.get(TextTag.class);
	_jspx_th_html_005ftext_005f3.setPageContext(_jspx_page_context);
	_jspx_th_html_005ftext_005f3.setParent(null);
	_jspx_th_html_005ftext_005f3.setProperty("toaddr");
	_jspx_th_html_005ftext_005f3.setName("EscalationFormBean");
	_jspx_th_html_005ftext_005f3.setStyleClass("text");
	_jspx_th_html_005ftext_005f3.setStyle("width: 200px;");
	int _jspx_eval_html_005ftext_005f3 = _jspx_th_html_005ftext_005f3.doStartTag();
	if (_jspx_th_html_005ftext_005f3.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	textStylePool.reuse(_jspx_th_html_005ftext_005f3);
	return false;
    }
    /**
     * Prints the label for the subject row.
     */
    private boolean writeSubjectLabel(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f21 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f21.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f21.setParent( null);
	_jspx_th_fmt_005fmessage_005f21.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.sub");
	int _jspx_eval_fmt_005fmessage_005f21 = _jspx_th_fmt_005fmessage_005f21.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f21.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f21);
	return false;
    }
    /**
     * Writes the subject field bound to subject, again 200 pixels wide with no length limit.
     */
    private boolean writeSubjectText(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	TextTag _jspx_th_html_005ftext_005f4 = (TextTag) textStylePool.get(TextTag.class);
	_jspx_th_html_005ftext_005f4.setPageContext(_jspx_page_context);
	_jspx_th_html_005ftext_005f4.setParent(null);
	_jspx_th_html_005ftext_005f4.setProperty("subject");
	_jspx_th_html_005ftext_005f4.setName("EscalationFormBean");
	_jspx_th_html_005ftext_005f4.setStyleClass("text");
	_jspx_th_html_005ftext_005f4.setStyle("width: 200px;");
	int _jspx_eval_html_005ftext_005f4 = _jspx_th_html_005ftext_005f4.doStartTag();
	if (_jspx_th_html_005ftext_005f4.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	textStylePool.reuse(_jspx_th_html_005ftext_005f4);
	return false;
    }
    /**
     * Prints the label for the message body row.
     */
    private boolean writeMessageLabel(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f22 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f22.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f22.setParent( null);
	_jspx_th_fmt_005fmessage_005f22.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.msg");
	int _jspx_eval_fmt_005fmessage_005f22 = _jspx_th_fmt_005fmessage_005f22.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f22.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f22);
	return false;
    }
    /**
     * Writes the message textarea bound to the bean's message property with 25 columns and 8 rows;
     * the 200px width in the style decides the rendered width over the column count.
     */
    private boolean writeMessageTextarea(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	TextareaTag _jspx_th_html_005ftextarea_005f0 = (TextareaTag) textareaPool.get(TextareaTag.class);
	_jspx_th_html_005ftextarea_005f0.setPageContext(_jspx_page_context);
	_jspx_th_html_005ftextarea_005f0.setParent(null);
	_jspx_th_html_005ftextarea_005f0.setProperty("message");
	_jspx_th_html_005ftextarea_005f0.setName("EscalationFormBean");
	_jspx_th_html_005ftextarea_005f0.setCols("25");
	_jspx_th_html_005ftextarea_005f0.setRows("8");
	_jspx_th_html_005ftextarea_005f0.setStyleClass("text");
	_jspx_th_html_005ftextarea_005f0.setStyle("width: 200px;");
	int _jspx_eval_html_005ftextarea_005f0 = _jspx_th_html_005ftextarea_005f0.doStartTag();
	if (_jspx_th_html_005ftextarea_005f0.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	textareaPool.reuse(_jspx_th_html_005ftextarea_005f0);
	return false;
    }
    /**
     * Prints the label for the run row, which holds the period field and its unit select.
     */
    private boolean writeRunLabel(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f23 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f23.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f23.setParent( null);
	_jspx_th_fmt_005fmessage_005f23.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.run");
	int _jspx_eval_fmt_005fmessage_005f23 = _jspx_th_fmt_005fmessage_005f23.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f23.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f23);
	return false;
    }
    /**
     * Writes the period field bound to period. maxlength 4 allows up to four characters, so values
     * up to 9999 can be typed; size 2 is overridden visually by the 50px width.
     */
    private boolean writePeriodText(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	TextTag _jspx_th_html_005ftext_005f5 = (TextTag) textStyleSizeMaxlengthPool.get(TextTag.class);
	_jspx_th_html_005ftext_005f5.setPageContext(_jspx_page_context);
	_jspx_th_html_005ftext_005f5.setParent(null);
	_jspx_th_html_005ftext_005f5.setProperty("period");
	_jspx_th_html_005ftext_005f5.setName("EscalationFormBean");
	_jspx_th_html_005ftext_005f5.setStyleClass("text");
	_jspx_th_html_005ftext_005f5.setStyle("width: 50px;");
	_jspx_th_html_005ftext_005f5.setSize("2");
	_jspx_th_html_005ftext_005f5.setMaxlength("4");
	int _jspx_eval_html_005ftext_005f5 = _jspx_th_html_005ftext_005f5.doStartTag();
	if (_jspx_th_html_005ftext_005f5.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	textStyleSizeMaxlengthPool.reuse(_jspx_th_html_005ftext_005f5);
	return false;
    }
    /**
     * Writes the period type select bound to periodType, with the same hours and minutes option
     * values and label keys as the alarm life unit select, and likewise no bundle parent.
     */
    private boolean writePeriodTypeSelect(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	SelectTag _jspx_th_html_005fselect_005f3 = (SelectTag) selectPool.get(SelectTag.class);
	_jspx_th_html_005fselect_005f3.setPageContext(_jspx_page_context);
	_jspx_th_html_005fselect_005f3.setParent(null);
	_jspx_th_html_005fselect_005f3.setProperty("periodType");
	_jspx_th_html_005fselect_005f3.setName("EscalationFormBean");
	_jspx_th_html_005fselect_005f3.setStyle("width: 83px;");
	_jspx_th_html_005fselect_005f3.setStyleClass("list");
	int _jspx_eval_html_005fselect_005f3 = _jspx_th_html_005fselect_005f3.doStartTag();
	if (_jspx_eval_html_005fselect_005f3 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005fselect_005f3 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005fselect_005f3.setBodyContent((BodyContent) out);
		_jspx_th_html_005fselect_005f3.doInitBody();
	    }
	    do {
		out.write("\n                  \t\t\t\t");
		if (writePeriodTypeHoursOption(_jspx_th_html_005fselect_005f3, _jspx_page_context))
		    return true;
		out.write("\n                  \t\t\t\t");
		if (writePeriodTypeMinutesOption(_jspx_th_html_005fselect_005f3, _jspx_page_context))
		    return true;
		out.write("\n                  \t\t\t\t");
		int evalDoAfterBody = _jspx_th_html_005fselect_005f3.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005fselect_005f3 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005fselect_005f3.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	selectPool.reuse(_jspx_th_html_005fselect_005f3);
	return false;
    }
    /**
     * Writes the hours option of the period type select.
     */
    private boolean writePeriodTypeHoursOption(JspTag _jspx_th_html_005fselect_005f3,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f14 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f14.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f14.setParent((Tag) _jspx_th_html_005fselect_005f3);
	_jspx_th_html_005foption_005f14.setValue("hours");
	int _jspx_eval_html_005foption_005f14 = _jspx_th_html_005foption_005f14.doStartTag();
	if (_jspx_eval_html_005foption_005f14 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f14 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f14.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f14.doInitBody();
	    }
	    do {
		if (writePeriodTypeHoursText(_jspx_th_html_005foption_005f14, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f14.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f14 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f14.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f14);
	return false;
    }
    /**
     * Label for the period type hours option, looked up in the default localization context.
     */
    private boolean writePeriodTypeHoursText(JspTag _jspx_th_html_005foption_005f14,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f24 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f24.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f24.setParent((Tag) _jspx_th_html_005foption_005f14);
	_jspx_th_fmt_005fmessage_005f24.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.hours");
	int _jspx_eval_fmt_005fmessage_005f24 = _jspx_th_fmt_005fmessage_005f24.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f24.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f24);
	return false;
    }
    /**
     * Writes the minutes option of the period type select.
     */
    private boolean writePeriodTypeMinutesOption(JspTag _jspx_th_html_005fselect_005f3,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	OptionTag _jspx_th_html_005foption_005f15 = (OptionTag) optionValuePool.get(OptionTag.class);
	_jspx_th_html_005foption_005f15.setPageContext(_jspx_page_context);
	_jspx_th_html_005foption_005f15.setParent((Tag) _jspx_th_html_005fselect_005f3);
	_jspx_th_html_005foption_005f15.setValue("minutes");
	int _jspx_eval_html_005foption_005f15 = _jspx_th_html_005foption_005f15.doStartTag();
	if (_jspx_eval_html_005foption_005f15 != Tag.SKIP_BODY) {
	    if (_jspx_eval_html_005foption_005f15 != BodyTag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_html_005foption_005f15.setBodyContent((BodyContent) out);
		_jspx_th_html_005foption_005f15.doInitBody();
	    }
	    do {
		if (writePeriodTypeMinutesText(_jspx_th_html_005foption_005f15, _jspx_page_context))
		    return true;
		int evalDoAfterBody = _jspx_th_html_005foption_005f15.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_html_005foption_005f15 != BodyTag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_html_005foption_005f15.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	optionValuePool.reuse(_jspx_th_html_005foption_005f15);
	return false;
    }
    /**
     * Label for the period type minutes option.
     */
    private boolean writePeriodTypeMinutesText(JspTag _jspx_th_html_005foption_005f15,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f25 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f25.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f25.setParent((Tag) _jspx_th_html_005foption_005f15);
	_jspx_th_fmt_005fmessage_005f25.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.minutes");
	int _jspx_eval_fmt_005fmessage_005f25 = _jspx_th_fmt_005fmessage_005f25.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f25.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f25);
	return false;
    }
    /**
     * Writes a second field bound to the same period property, limited to two characters and size
     * 1; its output falls inside the HTML comment opened in _jspService, so the browser never
     * shows or submits it.
     */
    private boolean writePeriodSmallText(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	TextTag _jspx_th_html_005ftext_005f6 = (TextTag) textStyleSizeMaxlengthPool.get(TextTag.class);
	_jspx_th_html_005ftext_005f6.setPageContext(_jspx_page_context);
	_jspx_th_html_005ftext_005f6.setParent(null);
	_jspx_th_html_005ftext_005f6.setProperty("period");
	_jspx_th_html_005ftext_005f6.setName("EscalationFormBean");
	_jspx_th_html_005ftext_005f6.setStyleClass("text");
	_jspx_th_html_005ftext_005f6.setStyle("width: 50px;");
	_jspx_th_html_005ftext_005f6.setSize("1");
	_jspx_th_html_005ftext_005f6.setMaxlength("2");
	int _jspx_eval_html_005ftext_005f6 = _jspx_th_html_005ftext_005f6.doStartTag();
	if (_jspx_th_html_005ftext_005f6.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	textStyleSizeMaxlengthPool.reuse(_jspx_th_html_005ftext_005f6);
	return false;
    }
    /**
     * Prints an hours label that also lands inside that HTML comment, next to the small period
     * field.
     */
    private boolean writePeriodSmallHoursText(PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f26 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f26.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f26.setParent( null);
	_jspx_th_fmt_005fmessage_005f26.setKey("opstor.admin.alarmreporting.escalatealarmspage.addruleform.hours");
	int _jspx_eval_fmt_005fmessage_005f26 = _jspx_th_fmt_005fmessage_005f26.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f26.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f26);
	return false;
    }
    /**
     * Prints the reset button caption; its parent is the button bundle from _jspService, so the
     * key resolves from the Common bundle and the text ends up inside the reset input's value
     * attribute.
     */
    private boolean writeResetText(JspTag _jspx_th_s_005fbundle_005f17,PageContext  _jspx_page_context)
	throws Throwable
    {
	JspWriter out = _jspx_page_context.getOut();
	MessageTag _jspx_th_fmt_005fmessage_005f27 = (MessageTag) messageKeyPool.get(MessageTag.class);
	_jspx_th_fmt_005fmessage_005f27.setPageContext(_jspx_page_context);
	_jspx_th_fmt_005fmessage_005f27.setParent((Tag) _jspx_th_s_005fbundle_005f17);
	_jspx_th_fmt_005fmessage_005f27.setKey("opstor.common.button.reset");
	int _jspx_eval_fmt_005fmessage_005f27 = _jspx_th_fmt_005fmessage_005f27.doStartTag();
	if (_jspx_th_fmt_005fmessage_005f27.doEndTag() == Tag.SKIP_PAGE)
	    return true;
	messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f27);
	return false;
    }
}
