/*
 * Renders the alarm detail HTML page in one of two complementary layouts, chosen by the
 * PRINTER_FRIENDLY value. _jspService writes the page top to bottom: head scripts with an initPage
 * routine, a refresh meta tag, then either the interactive layout (action icons and Tiles-inserted
 * tables) or the printer layout (tables built in Java from request lists). Alarm data comes from
 * request attributes set before this page runs, such as sel_alert_props, sel_alert_events,
 * sel_alert_anno, infoseverity, chksource and closeIconUrl, plus the source and rowSelection
 * request parameters. Most tag uses are delegated to private helpers that take a handler from a
 * shared pool, run it and return it, reporting true when the page must stop. _jspInit must build
 * the pools before any request, and _jspDestroy releases them.
 */
package org.apache.jsp.webclient.fault.jsp.fault2008;

import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.utils.ListObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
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
import org.apache.struts.taglib.tiles.InsertTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.ParamTag;

/**
 * Served through HttpJspBase, so the container calls _jspInit once, then _jspService for each
 * request, then _jspDestroy once; the pool fields below are shared by every concurrent request to
 * this instance.
 */
public final class alarmdetail_005fcontainer_jsp extends HttpJspBase implements JspSourceDependent
{
  /**
   * Class-wide list handed out by getDependants; nothing in this class assigns it, so it holds
   * null.
   */
  private static Vector _jspx_dependants;
  /**
   * Handlers for c:if with a test attribute; all four c:if uses draw from here, and the nested
   * role check holds a second handler while the interactive-layout handler is still out.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fif_0026_005ftest;
  /**
   * Handlers for fmt:message with a key attribute, used by the body-buffered title message in
   * _jspService and by every message helper method.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey;
  /**
   * Handlers for c:out with a value attribute, used only by the c:out helper methods for
   * rowSelection and refreshinterval.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue;
  /**
   * Handlers for c:choose; the refresh choice, the acknowledge choice and the clear/delete choice
   * each take one and return it after doEndTag.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fchoose;
  /**
   * Handlers for c:when with a test attribute; each is parented to its choose handler, so a when
   * only writes if no earlier branch of the same choose already matched.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest;
  /**
   * Handlers for c:otherwise; parented to a choose handler, each writes only when no sibling when
   * matched.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fotherwise;
  /**
   * Handlers for fmt:param; its one use supplies the escaped alarm message as the argument of the
   * details title message.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fparam;
  /**
   * Handlers for tiles:insert with an attribute name; five inserts use it, for export options,
   * summary, event history and notes.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute;

  /**
   * Hands the container the class-wide list, which stays null because no code in this class fills
   * it.
   */
  public List getDependants() { return alarmdetail_005fcontainer_jsp._jspx_dependants; }

  /**
   * Replaces the five HTML-special characters with entity references and copies every other
   * character unchanged. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null input
   * returns null, and an empty string returns an empty string.
   */
  private static String escapeHtml(String s)
  {
    if (s == null) {
      return null;
    }
    // Starts with room for the input length; each entity appended grows the buffer, so heavily
    // escaped text reallocates.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Each character is examined once and mapped to at most one entity, so an input that is
      // already escaped is escaped again: &lt; becomes &amp;lt;, and calling this twice on the
      // same text changes it twice.
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Runs once before any request; creates the eight pools from the servlet config. _jspService and
   * the helpers call get() on these fields without a null check, so every pool must exist before
   * the first request.
   */
  public void _jspInit()
  {
    this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue = TagHandlerPool.getTagHandlerPool(getServletConfig());

    this._005fjspx_005ftagPool_005fc_005fchoose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fotherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());

    this._005fjspx_005ftagPool_005ffmt_005fparam = TagHandlerPool.getTagHandlerPool(getServletConfig());

    this._005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the same eight pools that _jspInit created, letting pooled handlers run their release
   * logic; no request may use the pools afterwards.
   */
  public void _jspDestroy() {
    this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.release();
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.release();
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.release();
    this._005fjspx_005ftagPool_005fc_005fchoose.release();
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.release();
    this._005fjspx_005ftagPool_005fc_005fotherwise.release();
    this._005fjspx_005ftagPool_005ffmt_005fparam.release();

    this._005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute.release();
  }

  /**
   * Builds the whole response in one pass. Wherever a tag's doEndTag returns 5 (SKIP_PAGE) or a
   * helper returns true, the method returns at once and the rest of the page is not written, but
   * the finally block still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    PageContext _jspx_page_context = null;
    try
    {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments mean: no page-level error page, a session is required, an 8192-character output
      // buffer and autoflush on. Because output is buffered, the catch block can still discard a
      // partly written page if an error comes before the first flush.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the page writer so the catch block can recover it even if out was swapped
      // for a body buffer by pushBody when the error occurred.
      _jspx_out = out;

      // Marker comments bracket the page so the start and end of this fragment can be found in the
      // browser source.
      out.write("<!--$Id$-->\n<!-- ALARM DETAILS STARTS HERE -->\n\n\n\n\n\n\n\n\n\n\n");

      String sourceParam = request.getParameter("source");
      // Encoded once with the platform default charset and then printed unchanged into every
      // script string and link below; for example a source of disk 1&x becomes disk+1%26x, so it
      // cannot split the query string.
      String source = URLEncoder.encode(sourceParam);

      // The EL test ${userAuth == true} further down reads the same request attribute by name
      // through scoped lookup rather than through this local.
      Boolean userAuth = (Boolean)request.getAttribute("userAuth");

      // These script includes are written for both layouts; only the initPage block that follows
      // depends on the printer-friendly test.
      out.write("\n<html>\n<head>\n<script language=\"javascript\" src=\"/webclient/common/js/ajaxutil.js\" type=\"text/javascript\"> </script>\n<script language=\"javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"> </script>\n<script language=\"JavaScript\" src=\"/webclient/common/js/tooltip.js\"></script>\n");

      // Pattern used for every tag in this method: get a handler from its pool, set page context
      // and parent (null at top level), set attributes, call doStartTag; 0 skips the body,
      // otherwise the body repeats while doAfterBody returns 2, then doEndTag decides whether to
      // stop the page.
      IfTag _jspx_th_c_005fif_005f0 = (IfTag)this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(IfTag.class);
      _jspx_th_c_005fif_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fif_005f0.setParent(null);

      // This test runs before the request parameter is copied into request scope further down, so
      // here it sees only a PRINTER_FRIENDLY attribute placed in some scope before this page ran;
      // with none, null != "true" holds and initPage is written.
      _jspx_th_c_005fif_005f0.setTest("${PRINTER_FRIENDLY != \"true\"}");
      int _jspx_eval_c_005fif_005f0 = _jspx_th_c_005fif_005f0.doStartTag();
      if (_jspx_eval_c_005fif_005f0 != 0) {
        int evalDoAfterBody;
        do {
          // The acknowledge and unacknowledge values are filled from localized messages written
          // directly between the single quotes of the script.
          out.write("\t\n<script language=\"JavaScript\" type=\"text/javascript\">\nfunction initPage()\n{\n\ttry\n\t{\n\t\tacknowledge = '");

          // A true result means a nested tag asked to skip the rest of the page, so the method
          // returns without writing more.
          if (_jspx_meth_fmt_005fmessage_005f0(_jspx_th_c_005fif_005f0, _jspx_page_context)) {
            return;
          }
          out.write("';\n");
          out.write("\t\tunacknowledge = '");
          if (_jspx_meth_fmt_005fmessage_005f1(_jspx_th_c_005fif_005f0, _jspx_page_context)) {
            return;
          }
          out.write("';\n");
          out.write("\t\tcloseURL = '");
          // Printed as is through print(Object); if the attribute is absent the script receives
          // the text null.
          out.print(request.getAttribute("closeIconUrl"));
          out.write("';\n\t\trowSelection = \"");
          // Sits inside double quotes in the script, while source and the message texts sit inside
          // single quotes.
          if (_jspx_meth_c_005fout_005f0(_jspx_th_c_005fif_005f0, _jspx_page_context)) {
            return;
          }
          out.write("\";\n\t\tsource = '");
          out.print(source);
          out.write("';\n");
          // Both URLs are assembled in the browser from rowSelection and source, so changing the
          // parameter names here also requires the server operations to accept them.
          out.write("\t\tannotationURL = 'alarmoperations.do?method=getAnnotations&rowSelection='+rowSelection+'&source='+source; //NO I18N\n\t\teventHistoryURL = 'alarmoperations.do?method=getEventHistory&rowSelection='+rowSelection+'&source='+source; //NO I18N\n");

          // initPage is attached to window.onload, so the table wiring runs only after the
          // document loads; any script error is shown in window.status instead of stopping the
          // page.
          out.write("\t\tajaxifyDisplayTable(\"annotatePagination\",\"alarmnotes\",getAnnotation);\n\t\tajaxifyDisplayTable(\"eventPagination\",\"alarmhistory\",getEventHistory);\n\t\t//For alarmnotes message column\n\t\taddTDLengthHandler(\"alarmnotes\",1,200);\n\t\t//For alarmhistory message column\n\t\taddTDLengthHandler(\"alarmhistory\",1,200);\t\n\t\tsetExportOptions();\n\t}\n\tcatch(e)\n\t{\n\t\twindow.status = e.name + ' - '+e.message;\n\t}\n}\n\nwindow.onload = initPage;\n</script>\n");

          // c:if never asks to repeat its body, so this loop runs once; the 2 check is the
          // standard EVAL_BODY_AGAIN loop shape.
          evalDoAfterBody = _jspx_th_c_005fif_005f0.doAfterBody();
        } while (evalDoAfterBody == 2);
      }

      // 5 is SKIP_PAGE; returning here leaves the handler out of the pool, which is why reuse only
      // follows a normal end.
      if (_jspx_th_c_005fif_005f0.doEndTag() == 5) {
        return;
      }
      this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f0);

      // Writes tab, newline, tab as character codes 9 and 10 to keep the page whitespace.
      out.write(9);
      out.write(10);
      out.write(9);

      // Chooses the refresh meta tag. With refreshinterval 300 the when branch writes
      // CONTENT="300;URL=/alarmoperations.do?method=alarmDetails&rowSelection=...&source=...";
      // with no interval the otherwise branch writes the same URL after -1.
      ChooseTag _jspx_th_c_005fchoose_005f0 = (ChooseTag)this._005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
      _jspx_th_c_005fchoose_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fchoose_005f0.setParent(null);
      int _jspx_eval_c_005fchoose_005f0 = _jspx_th_c_005fchoose_005f0.doStartTag();
      if (_jspx_eval_c_005fchoose_005f0 != 0) {
        int evalDoAfterBody;
        do {
          out.write("\n  \t\t");

          WhenTag _jspx_th_c_005fwhen_005f0 = (WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
          _jspx_th_c_005fwhen_005f0.setPageContext(_jspx_page_context);
          _jspx_th_c_005fwhen_005f0.setParent(_jspx_th_c_005fchoose_005f0);

          // empty is true for null and for an empty string, so an absent or blank refreshinterval
          // in any scope sends control to the otherwise branch.
          _jspx_th_c_005fwhen_005f0.setTest("${!empty refreshinterval && refreshinterval !=\"\"}");
          int _jspx_eval_c_005fwhen_005f0 = _jspx_th_c_005fwhen_005f0.doStartTag();
          if (_jspx_eval_c_005fwhen_005f0 != 0) {
            int evalDoAfterBody1;
            do {
              out.write("\n    \t\t\t<META HTTP-EQUIV=\"refresh\" CONTENT=\"");

              if (_jspx_meth_c_005fout_005f1(_jspx_th_c_005fwhen_005f0, _jspx_page_context)) {
                return;
              }
              // Unlike the relative script URLs, the refresh target starts with a slash and
              // resolves from the server root.
              out.write(";URL=/alarmoperations.do?method=alarmDetails&rowSelection=");

              if (_jspx_meth_c_005fout_005f2(_jspx_th_c_005fwhen_005f0, _jspx_page_context)) {
                return;
              }
              out.write("&source=");
              out.print(source);
              out.write("\">\n  \t\t");
              evalDoAfterBody1 = _jspx_th_c_005fwhen_005f0.doAfterBody();
            } while (evalDoAfterBody1 == 2);
          }

          if (_jspx_th_c_005fwhen_005f0.doEndTag() == 5) {
            return;
          }
          this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f0);
          out.write("\n  \t\t");

          // Evaluated after the when branch; the parent ChooseTag records whether a branch already
          // matched, so this writes nothing when the interval branch did.
          OtherwiseTag _jspx_th_c_005fotherwise_005f0 = (OtherwiseTag)this._005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
          _jspx_th_c_005fotherwise_005f0.setPageContext(_jspx_page_context);
          _jspx_th_c_005fotherwise_005f0.setParent(_jspx_th_c_005fchoose_005f0);
          int _jspx_eval_c_005fotherwise_005f0 = _jspx_th_c_005fotherwise_005f0.doStartTag();
          if (_jspx_eval_c_005fotherwise_005f0 != 0) {
            int evalDoAfterBody1;
            do {
              out.write("\n    \t\t\t<META HTTP-EQUIV=\"refresh\" CONTENT=\"-1;URL=/alarmoperations.do?method=alarmDetails&rowSelection=");

              if (_jspx_meth_c_005fout_005f3(_jspx_th_c_005fotherwise_005f0, _jspx_page_context)) {
                return;
              }
              out.write("&source=");
              out.print(source);
              out.write("\">\n  \t\t");
              evalDoAfterBody1 = _jspx_th_c_005fotherwise_005f0.doAfterBody();
            } while (evalDoAfterBody1 == 2);
          }

          if (_jspx_th_c_005fotherwise_005f0.doEndTag() == 5) {
            return;
          }
          this._005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f0);
          out.write(10);
          out.write(9);
          // The choose body also runs only once; its content is the two branches above.
          evalDoAfterBody = _jspx_th_c_005fchoose_005f0.doAfterBody();
        } while (evalDoAfterBody == 2);
      }

      if (_jspx_th_c_005fchoose_005f0.doEndTag() == 5) {
        return;
      }
      this._005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f0);

      // Ends the head; everything after this goes into the body element.
      out.write("\n</head>\n<body id=\"maindiv\">\n");

      String isPrint = request.getParameter("PRINTER_FRIENDLY");
      // Copies the parameter into request scope so the two tests below see it. A null value
      // removes the attribute, and then != "true" holds, so an absent parameter or any value other
      // than exactly true gives the interactive layout.
      request.setAttribute("PRINTER_FRIENDLY", isPrint);
      out.write(10);

      IfTag _jspx_th_c_005fif_005f1 = (IfTag)this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(IfTag.class);
      _jspx_th_c_005fif_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005fif_005f1.setParent(null);

      // Exactly one of this test and the == "true" test below can pass for a given value, so one
      // layout is rendered per request.
      _jspx_th_c_005fif_005f1.setTest("${PRINTER_FRIENDLY != \"true\"}");
      int _jspx_eval_c_005fif_005f1 = _jspx_th_c_005fif_005f1.doStartTag();
      if (_jspx_eval_c_005fif_005f1 != 0) {
        int evalDoAfterBody;
        do {
          out.write("\n<div id=\"alarmOperationsPage\" align=\"center\">\n\t<div class=\"parentdiv\">\n      \t\t<div class=\"centerdiv\">\n        \t\t<div class=\"centerbg\">\n\t\t\t\t");

          // The interactive layout needs sel_alert_props; its owner name goes into page scope so
          // the ${OWNER_NAME == "-"} test can choose the acknowledge action.
          ListObject lo = (ListObject)request.getAttribute("sel_alert_props");
          String ownerName = lo.getOwnername();
          pageContext.setAttribute("OWNER_NAME", ownerName);

          out.write("\n    \t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n  \t\t\t\t<tr>\n   \t  \t\t\t\t<td colspan=\"2\" height=\"5\"></td>\n   \t\t\t\t</tr>\n    \t\t\t\t");

          String infoseverity = (String)request.getAttribute("infoseverity");
          String chksource = (String)request.getAttribute("chksource");

          // The header row with the title and action icons appears only when infoseverity exists
          // and does not contain Info and chksource exists; for example infoseverity Critical
          // shows it, Info hides it. The same condition gates the notes section further down.
          if ((infoseverity != null) && (infoseverity.indexOf("Info") == -1) && (chksource != null))
          {
            out.write("\n \t   \t\t\t<tr>\n  \t\t  \t\t\t<td>\n    \t\t\t\t\t\t<table width=\"100%\">\n      \t\t\t\t\t\t\t<tr style=\"font-size:11px;\">\n        \t\t\t\t\t\t\t<td >\n\t\t\t\t\t\t\t\t\t");

            // The title message carries a body holding a fmt:param, so it is driven here rather
            // than through a helper; the message is formatted with the param value and written at
            // doEndTag.
            MessageTag _jspx_th_fmt_005fmessage_005f2 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
            _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
            _jspx_th_fmt_005fmessage_005f2.setParent(_jspx_th_c_005fif_005f1);
            _jspx_th_fmt_005fmessage_005f2.setKey("opstor.fault.alarm.details.title");
            int _jspx_eval_fmt_005fmessage_005f2 = _jspx_th_fmt_005fmessage_005f2.doStartTag();
            if (_jspx_eval_fmt_005fmessage_005f2 != 0) {
              // 1 means include the body directly; any other non-zero value (2, buffered) pushes a
              // body buffer that the tag reads, so every pushBody must be matched by the popBody
              // after the loop.
              if (_jspx_eval_fmt_005fmessage_005f2 != 1) {
                // From here out points at the tag's body buffer, so writes land in the buffer
                // instead of the page until the matching popBody restores the outer writer.
                out = _jspx_page_context.pushBody();
                _jspx_th_fmt_005fmessage_005f2.setBodyContent((BodyContent)out);
                _jspx_th_fmt_005fmessage_005f2.doInitBody();
              }

              int evalDoAfterBody1;
              do
              {
                out.write("\n            \t\t\t\t\t\t\t\t");

                // The param handler's parent is the message handler, which is how the param adds
                // its value to that message's argument list.
                ParamTag _jspx_th_fmt_005fparam_005f0 = (ParamTag)this._005fjspx_005ftagPool_005ffmt_005fparam.get(ParamTag.class);
                _jspx_th_fmt_005fparam_005f0.setPageContext(_jspx_page_context);
                _jspx_th_fmt_005fparam_005f0.setParent(_jspx_th_fmt_005fmessage_005f2);
                int _jspx_eval_fmt_005fparam_005f0 = _jspx_th_fmt_005fparam_005f0.doStartTag();
                if (_jspx_eval_fmt_005fparam_005f0 != 0) {
                  // Same include-or-buffer choice as for the message; in the buffered case the
                  // param takes its buffered body text as the argument value.
                  if (_jspx_eval_fmt_005fparam_005f0 != 1) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_fmt_005fparam_005f0.setBodyContent((BodyContent)out);
                    _jspx_th_fmt_005fparam_005f0.doInitBody();
                  }

                  int evalDoAfterBody2;
                  do
                  {
                    out.write("\n              \t\t\t\t\t\t\t\t\t");
                    // The alarm message is HTML-escaped before it becomes the title argument;
                    // println adds a line terminator, and a null message is written as the text
                    // null.
                    out.println(escapeHtml(lo.getMessg()));
                    out.write("\n            \t\t\t\t\t\t\t\t");
                    evalDoAfterBody2 = _jspx_th_fmt_005fparam_005f0.doAfterBody();
                  } while (evalDoAfterBody2 == 2);
                  if (_jspx_eval_fmt_005fparam_005f0 != 1) {
                    // Restores the writer of the enclosing message body; skipping this would leave
                    // later output inside the param's buffer.
                    out = _jspx_page_context.popBody();
                  }
                }
                if (_jspx_th_fmt_005fparam_005f0.doEndTag() == 5) {
                  return;
                }
                this._005fjspx_005ftagPool_005ffmt_005fparam.reuse(_jspx_th_fmt_005fparam_005f0);
                out.write("\n          \t\t\t\t\t\t\t\t");
                evalDoAfterBody1 = _jspx_th_fmt_005fmessage_005f2.doAfterBody();
              } while (evalDoAfterBody1 == 2);
              if (_jspx_eval_fmt_005fmessage_005f2 != 1) {
                // Restores the page writer so the following cell markup is written to the page
                // rather than into the title message.
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == 5) {
              return;
            }
            this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f2);

            out.write("\n\t\t\t\t\t\t\t\t</td>\n         \t\t\t\t\t\t\t<td style=\"width:175px;\">\n        \t\t\t\t\t\t\t<!-- Check added to distinguish Admin & User-->\n\t\t\t\t\t\t\t\t");

            IfTag _jspx_th_c_005fif_005f2 = (IfTag)this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(IfTag.class);
            _jspx_th_c_005fif_005f2.setPageContext(_jspx_page_context);
            _jspx_th_c_005fif_005f2.setParent(_jspx_th_c_005fif_005f1);

            // EL coerces the request attribute to Boolean, so a missing userAuth counts as false
            // and the acknowledge, clear and delete icons are left out; the annotate icon after
            // this block is written either way.
            _jspx_th_c_005fif_005f2.setTest("${userAuth == true}");
            int _jspx_eval_c_005fif_005f2 = _jspx_th_c_005fif_005f2.doStartTag();
            if (_jspx_eval_c_005fif_005f2 != 0) {
              int evalDoAfterBody1;
              do {
                out.write("\n\t\t\t\t\t\t\t\t\t");

                // Picks one acknowledge icon: owner "-" gives a pickupAlarm link with the
                // acknowledgement icon, any other owner, such as admin, gives an unpickupAlarm
                // link with the unacknowledgement icon.
                ChooseTag _jspx_th_c_005fchoose_005f1 = (ChooseTag)this._005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
                _jspx_th_c_005fchoose_005f1.setPageContext(_jspx_page_context);
                _jspx_th_c_005fchoose_005f1.setParent(_jspx_th_c_005fif_005f2);
                int _jspx_eval_c_005fchoose_005f1 = _jspx_th_c_005fchoose_005f1.doStartTag();
                if (_jspx_eval_c_005fchoose_005f1 != 0) {
                  int evalDoAfterBody2;
                  do {
                    out.write("\n\t\t\t\t\t\t\t\t\t");

                    WhenTag _jspx_th_c_005fwhen_005f1 = (WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
                    _jspx_th_c_005fwhen_005f1.setPageContext(_jspx_page_context);
                    _jspx_th_c_005fwhen_005f1.setParent(_jspx_th_c_005fchoose_005f1);

                    _jspx_th_c_005fwhen_005f1.setTest("${OWNER_NAME == \"-\"}");
                    int _jspx_eval_c_005fwhen_005f1 = _jspx_th_c_005fwhen_005f1.doStartTag();
                    if (_jspx_eval_c_005fwhen_005f1 != 0) {
                      int evalDoAfterBody3;
                      do {
                        out.write("\n\t\t\t\t\t\t\t\t\t\t<a href=\"javascript:;\" title='");

                        if (_jspx_meth_fmt_005fmessage_005f3(_jspx_th_c_005fwhen_005f1, _jspx_page_context)) {
                          return;
                        }
                        // The onclick passes doOperation a relative URL built from the URL-encoded
                        // rowSelection and the already encoded source.
                        out.write("' id=\"acknowledgeImage\" onclick='doOperation(\"alarmoperations.do?method=pickupAlarm&rowSelection=");

                        if (_jspx_meth_c_005fout_005f4(_jspx_th_c_005fwhen_005f1, _jspx_page_context)) {
                          return;
                        }
                        out.write("&source=");
                        out.print(source);
                        out.write("\");'><div class=\"acknowledgementIcon\"></div></a>\n\t\t\t\t\t\t\t\t\t");

                        evalDoAfterBody3 = _jspx_th_c_005fwhen_005f1.doAfterBody();
                      } while (evalDoAfterBody3 == 2);
                    }

                    if (_jspx_th_c_005fwhen_005f1.doEndTag() == 5) {
                      return;
                    }
                    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f1);
                    out.write("\n\t\t\t\t\t\t\t\t\t");

                    OtherwiseTag _jspx_th_c_005fotherwise_005f1 = (OtherwiseTag)this._005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
                    _jspx_th_c_005fotherwise_005f1.setPageContext(_jspx_page_context);
                    _jspx_th_c_005fotherwise_005f1.setParent(_jspx_th_c_005fchoose_005f1);
                    int _jspx_eval_c_005fotherwise_005f1 = _jspx_th_c_005fotherwise_005f1.doStartTag();
                    if (_jspx_eval_c_005fotherwise_005f1 != 0) {
                      int evalDoAfterBody3;
                      do {
                        out.write("\n\t\t\t\t\t\t\t\t\t\t<a href=\"javascript:;\" title='");

                        if (_jspx_meth_fmt_005fmessage_005f4(_jspx_th_c_005fotherwise_005f1, _jspx_page_context)) {
                          return;
                        }
                        out.write("' id=\"acknowledgeImage\" onclick='doOperation(\"alarmoperations.do?method=unpickupAlarm&rowSelection=");

                        if (_jspx_meth_c_005fout_005f5(_jspx_th_c_005fotherwise_005f1, _jspx_page_context)) {
                          return;
                        }
                        out.write("&source=");
                        out.print(source);
                        out.write("\");'><div class=\"unacknowledgementIcon\"></div></a>\n\t\t\t\t\t\t\t\t\t");

                        evalDoAfterBody3 = _jspx_th_c_005fotherwise_005f1.doAfterBody();
                      } while (evalDoAfterBody3 == 2);
                    }

                    // Same stop-or-reuse rule as every doEndTag in this method; returning leaves
                    // this handler and its choose parent out of their pools.
                    if (_jspx_th_c_005fotherwise_005f1.doEndTag() == 5) {
                      return;
                    }
                    this._005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f1);
                    out.write("\n\t\t\t\t\t\t\t\t\t");
                    evalDoAfterBody2 = _jspx_th_c_005fchoose_005f1.doAfterBody();
                  } while (evalDoAfterBody2 == 2);
                }

                if (_jspx_th_c_005fchoose_005f1.doEndTag() == 5) {
                  return;
                }
                this._005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f1);

                out.write("\t\n\t\t\t\t\t\t\t\t\t");

                // Second choice inside the role check: in demo mode both icons only call
                // alertForDemo, otherwise they issue clearAlarm and a confirmed deleteAlarm.
                ChooseTag _jspx_th_c_005fchoose_005f2 = (ChooseTag)this._005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
                _jspx_th_c_005fchoose_005f2.setPageContext(_jspx_page_context);
                _jspx_th_c_005fchoose_005f2.setParent(_jspx_th_c_005fif_005f2);
                int _jspx_eval_c_005fchoose_005f2 = _jspx_th_c_005fchoose_005f2.doStartTag();
                if (_jspx_eval_c_005fchoose_005f2 != 0) {
                  int evalDoAfterBody2;
                  do {
                    out.write("\n          \t\t\t\t\t\t\t\t");

                    // The demo branch lives in a helper; a true return means a tag inside it
                    // requested SKIP_PAGE.
                    if (_jspx_meth_c_005fwhen_005f2(_jspx_th_c_005fchoose_005f2, _jspx_page_context)) {
                      return;
                    }
                    out.write("\n          \t\t\t\t\t\t\t\t");

                    OtherwiseTag _jspx_th_c_005fotherwise_005f2 = (OtherwiseTag)this._005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
                    _jspx_th_c_005fotherwise_005f2.setPageContext(_jspx_page_context);
                    _jspx_th_c_005fotherwise_005f2.setParent(_jspx_th_c_005fchoose_005f2);
                    int _jspx_eval_c_005fotherwise_005f2 = _jspx_th_c_005fotherwise_005f2.doStartTag();
                    if (_jspx_eval_c_005fotherwise_005f2 != 0) {
                      int evalDoAfterBody3;
                      do {
                        out.write("\n          \t\t\t\t\t\t\t\t\t<div title='");
                        if (_jspx_meth_fmt_005fmessage_005f7(_jspx_th_c_005fotherwise_005f2, _jspx_page_context)) {
                          return;
                        }
                        // The clear icon calls doOperation directly, with no confirmation, unlike
                        // the delete icon below.
                        out.write("' onclick='javascript:doOperation(\"alarmoperations.do?method=clearAlarm&rowSelection=");

                        if (_jspx_meth_c_005fout_005f6(_jspx_th_c_005fotherwise_005f2, _jspx_page_context)) {
                          return;
                        }
                        out.write("&source=");
                        out.print(source);
                        out.write("\");'><div class=\"clearIcon\"></div></div>\n          \t\t\t\t\t\t\t\t\t<div title='");
                        if (_jspx_meth_fmt_005fmessage_005f8(_jspx_th_c_005fotherwise_005f2, _jspx_page_context)) {
                          return;
                        }
                        // The localized confirmation text is placed inside double quotes as the
                        // first argument of confirmOperation, with the delete URL as the second.
                        out.write("' onclick='javascript:confirmOperation(\"");
                        if (_jspx_meth_fmt_005fmessage_005f9(_jspx_th_c_005fotherwise_005f2, _jspx_page_context)) {
                          return;
                        }
                        out.write("\",\"alarmoperations.do?method=deleteAlarm&rowSelection=");

                        if (_jspx_meth_c_005fout_005f7(_jspx_th_c_005fotherwise_005f2, _jspx_page_context)) {
                          return;
                        }
                        out.write("&source=");
                        out.print(source);
                        out.write("\")'><div class=\"deleteIcon\"></div></div>\n      \t\t\t\t\t\t\t\t\t");
                        evalDoAfterBody3 = _jspx_th_c_005fotherwise_005f2.doAfterBody();
                      } while (evalDoAfterBody3 == 2);
                    }

                    if (_jspx_th_c_005fotherwise_005f2.doEndTag() == 5) {
                      return;
                    }
                    this._005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f2);
                    out.write("\n      \t\t\t\t\t\t\t\t\t");
                    evalDoAfterBody2 = _jspx_th_c_005fchoose_005f2.doAfterBody();
                  } while (evalDoAfterBody2 == 2);
                }

                if (_jspx_th_c_005fchoose_005f2.doEndTag() == 5) {
                  return;
                }
                this._005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f2);

                out.write("\n\t\t\t\t\t\t\t\t");
                evalDoAfterBody1 = _jspx_th_c_005fif_005f2.doAfterBody();
              } while (evalDoAfterBody1 == 2);
            }

            if (_jspx_th_c_005fif_005f2.doEndTag() == 5) {
              return;
            }
            this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f2);
            // The annotate icon opens a separate window named annotate at annotatealarm.do with
            // the same rowSelection and source, passing 450 and 188 as the last two arguments.
            out.write("\n\t\t\t\t\t\t\t\t<div onClick=\"openWindow('/annotatealarm.do?rowSelection=");

            if (_jspx_meth_c_005fout_005f8(_jspx_th_c_005fif_005f1, _jspx_page_context)) {
              return;
            }
            out.write("&source=");
            out.print(source);
            out.write("','annotate','450','188')\" title=\"");
            if (_jspx_meth_fmt_005fmessage_005f10(_jspx_th_c_005fif_005f1, _jspx_page_context)) {
              return;
            }
            out.write("\"><div class=\"annotateIcon\"></div></div>\n\t\t\t\t\t\t\t\t");

            // The close icon is written only when IT360EditionUtil.isIT360() returns false; its
            // target is the closeIconUrl attribute printed as is.
            if (!IT360EditionUtil.isIT360()) {
              out.write("\n\t\t\t\t\t\t\t\t<div onclick='location.href=\"");
              out.print(request.getAttribute("closeIconUrl"));
              out.write("\";'><div class=\"closeIcon\"></div></div>\n\t\t\t\t\t\t\t\t");
            }

            out.write("\n\t\t\t\t\t\t\t\t</td>\n      \t\t\t\t\t\t\t</tr>\n    \t\t\t\t\t\t</table>\n    \t\t\t\t\t</td>\n    \t\t\t\t</tr>\n    \t\t\t\t<tr>\n      \t\t\t\t\t<td><div class=\"alarmdetaildiv exportBar\" style=\"height:25px;\">");

            // Inserts whatever the current Tiles context binds to export_options into the export
            // bar cell; a true return stops the page.
            if (_jspx_meth_tiles_005finsert_005f0(_jspx_th_c_005fif_005f1, _jspx_page_context)) {
              return;
            }
            out.write("</div></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"1px\"></td>\n\t\t\t\t</tr>\n    \t\t\t\t<tr>\n      \t\t\t\t\t<td height=\"150\" valign=\"top\" class=\"table\"><div id=\"alarmsummary\">");

            // The summary area is filled by the Tiles attribute alarm_summary, the same attribute
            // the printer layout inserts.
            if (_jspx_meth_tiles_005finsert_005f1(_jspx_th_c_005fif_005f1, _jspx_page_context)) {
              return;
            }
            out.write("</div></td>\n    \t\t\t\t</tr>\n    \t\t\t\t");
          }

          // The event history heading and table are written whatever the severity condition,
          // unlike the title row and the notes section.
          out.write("\n    \t\t\t\t<tr>\n      \t\t\t\t\t<td class=\"bottomborder\">");
          if (_jspx_meth_fmt_005fmessage_005f11(_jspx_th_c_005fif_005f1, _jspx_page_context)) {
            return;
          }
          out.write("</td>\n    \t\t\t\t</tr>\n    \t\t\t\t<tr>\n      \t\t\t\t\t<td height=\"5\"></td>\n    \t\t\t\t</tr>\n    \t\t\t\t<tr>\n      \t\t\t\t\t<td valign=\"top\"><div class=\"alarmtable\" id=\"alarmhistory\">");

          // The event_history insert lands in the element with id alarmhistory, which initPage
          // wires up for pagination and message column length.
          if (_jspx_meth_tiles_005finsert_005f2(_jspx_th_c_005fif_005f1, _jspx_page_context)) {
            return;
          }
          out.write("</div></td>\n    \t\t\t\t</tr>\n    \t\t\t\t<tr>\n      \t\t\t\t\t<td height=\"10\"></td>\n    \t\t\t\t</tr>\n\t\t\t\t\n\t\t\t\t");

          // Recomputes the same test as the header row from the same locals, so notes appear
          // exactly when the header row does.
          if ((infoseverity != null) && (infoseverity.indexOf("Info") == -1) && (chksource != null))
          {
            out.write("\n    \t\t\t\t<tr>\n      \t\t\t\t\t<td class=\"bottomborder\">");

            if (_jspx_meth_fmt_005fmessage_005f12(_jspx_th_c_005fif_005f1, _jspx_page_context)) {
              return;
            }
            out.write("</td>\n    \t\t\t\t</tr>\n    \t\t\t\t<tr>\n      \t\t\t\t\t<td height=\"5\"></td>\n    \t\t\t\t</tr>\n    \t\t\t\t<tr>\n      \t\t\t\t\t<td valign=\"top\"><div class=\"alarmtable\" id=\"alarmnotes\">");

            // The alarm_notes insert lands in the element with id alarmnotes, the other table that
            // initPage wires up.
            if (_jspx_meth_tiles_005finsert_005f3(_jspx_th_c_005fif_005f1, _jspx_page_context)) {
              return;
            }
            out.write("</div></td>\n    \t\t\t\t</tr>\n    \t\t\t\t");
          }

          out.write("\n  \t\t\t</table>\n  \t\t</div>\n    \t</div>\n  </div>\n</div>\n");

          evalDoAfterBody = _jspx_th_c_005fif_005f1.doAfterBody();
        } while (evalDoAfterBody == 2);
      }

      // Ends the interactive layout; a SKIP_PAGE here also skips the printer layout test and the
      // closing tags.
      if (_jspx_th_c_005fif_005f1.doEndTag() == 5) {
        return;
      }
      this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f1);

      out.write(10);

      IfTag _jspx_th_c_005fif_005f3 = (IfTag)this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(IfTag.class);
      _jspx_th_c_005fif_005f3.setPageContext(_jspx_page_context);
      _jspx_th_c_005fif_005f3.setParent(null);

      // Printer layout: the same sections are built in Java from request lists instead of Tiles
      // inserts, and no action icons or scripts are written.
      _jspx_th_c_005fif_005f3.setTest("${PRINTER_FRIENDLY == \"true\"}");
      int _jspx_eval_c_005fif_005f3 = _jspx_th_c_005fif_005f3.doStartTag();
      if (_jspx_eval_c_005fif_005f3 != 0) {
        int evalDoAfterBody;
        do {
          out.write("\n<div class=\"alarmtextbg\" style=\"height:520px; overflow:auto; overflow-x:hidden;\">\n\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n        \t<tr>\n        \t\t<td height=\"5\"></td>\n\t\t</tr>\n                <tr>\n                \t<td class=\"bottomborder\">");

          if (_jspx_meth_fmt_005fmessage_005f13(_jspx_th_c_005fif_005f3, _jspx_page_context)) {
            return;
          }
          out.write("</td>\n                </tr>\n                <tr>\n                \t<td height=\"5\"></td>\n                </tr>\n                <tr>\n                \t<td class=\"table\"><div id=\"alarmsummary\">");

          // Only the summary still comes from Tiles here, via the same alarm_summary attribute as
          // the interactive layout.
          if (_jspx_meth_tiles_005finsert_005f4(_jspx_th_c_005fif_005f3, _jspx_page_context)) {
            return;
          }
          out.write("</div></td>\n                </tr>\n                <tr>\n                \t<td height=\"5\"></td>\n                </tr>\n                <tr>\n                \t<td class=\"bottomborder\">");
          if (_jspx_meth_fmt_005fmessage_005f14(_jspx_th_c_005fif_005f3, _jspx_page_context)) {
            return;
          }
          out.write("</td>\n               \t</tr>\n               \t<tr>\n               \t\t<td height=\"5\"></td>\n               \t</tr>\n               \t<tr>\n               \t\t<td>\n\t\t\t\t<div id=\"alarmhistory\">\n        \t\t\t");

          // The printer layout requires sel_alert_events; each element is read as a ListObject for
          // one history row.
          ArrayList eventList = (ArrayList)request.getAttribute("sel_alert_events");
          out.write("\n        \t\t\t<table class=\"displaytable_th\" border=\"0\" cellspacing=\"0\" style=\"float:left;height:100%;width:100%;\">\n                          \t\t<tr>\n                            \t\t\t<th style=\"text-align:left;width: 260px;height:30px;\">&nbsp;");

          if (_jspx_meth_fmt_005fmessage_005f15(_jspx_th_c_005fif_005f3, _jspx_page_context)) {
            return;
          }
          out.write("</th>\n                            \t\t\t<th style=\"text-align:left;width: 60px;height:30px;\">");

          if (_jspx_meth_fmt_005fmessage_005f16(_jspx_th_c_005fif_005f3, _jspx_page_context)) {
            return;
          }
          out.write("</th>\n                            \t\t\t<th style=\"text-align:left;width: 100px;height:30px;\">");
          if (_jspx_meth_fmt_005fmessage_005f17(_jspx_th_c_005fif_005f3, _jspx_page_context)) {
            return;
          }
          out.write("</th>\n                          \t\t</tr>\n\t\t\t\t\t\n\t\t\t\t\t");

          // An empty list writes a single row holding the localized empty message instead of data
          // rows.
          if (eventList.size() == 0)
          {
            out.write("\n                          \t\t<tr class=\"odd\">\n                            \t\t\t<td align=\"center\" colspan=\"4\">");

            if (_jspx_meth_fmt_005fmessage_005f18(_jspx_th_c_005fif_005f3, _jspx_page_context)) {
              return;
            }
            out.write("</td>\n                          \t\t</tr>\n                          \t\t");
          }
          else {
            out.write("\n\t\t\t\t\t\n\t\t\t\t\t");
            // Writes one row per event in list order: severity image markup, date and message.
            for (int i=0; i < eventList.size(); i++)
            {
              ListObject alarmObject = (ListObject)eventList.get(i);
              String severity = alarmObject.getSeverityImage();
              String message = alarmObject.getMessg();
              SanDate alarmDate = alarmObject.getDatetime();

              out.write("\n                          \t\t<tr class=\"");

              // Row classes alternate starting with odd: index 0 gets odd, 1 gets even, 2 gets odd
              // again.
              if (i % 2 == 0)
              {
                out.write("odd");
              }
              else
              {
                out.write("even");
              }
              out.write("\">\n                            \t\t\t<td style=\"width: 60px;\">");
              // The severity value is written as is, so it can carry image markup; the date is
              // written through its toString via print(Object).
              out.print(severity);
              out.write("</td>\n                            \t\t\t<td style=\"width: 100px;\">");
              out.print(alarmDate);
              out.write("</td>\n                            \t\t\t<td style=\"width: 300px;\">");
              // Only the message text goes through escapeHtml in this row.
              out.print(escapeHtml(message));
              out.write("</td>\n                          \t\t</tr>\n                          \t\t");
            }

            out.write("\n                          \t\t");
          }
          out.write("\n                        \t</table>\n                      \t</div>\n\t\t</td>\n\t</tr>\n        <tr>\n        \t<td height=\"5\"></td>\n        </tr>\n        <tr>\n        \t<td class=\"bottomborder\">");

          if (_jspx_meth_fmt_005fmessage_005f19(_jspx_th_c_005fif_005f3, _jspx_page_context)) {
            return;
          }
          out.write("</td>\n        </tr>\n        <tr>\n        \t<td height=\"5\"></td>\n        </tr>\n        <tr>\n        \t<td>\n\t\t<div id=\"alarmnotes\">\n        \t\t");

          // The printer layout also requires sel_alert_anno for the notes table, read the same way
          // as the event list.
          ArrayList annotationList = (ArrayList)request.getAttribute("sel_alert_anno");
          out.write("\n        \t\t<table class=\"displaytable_th\" border=\"0\" cellspacing=\"0\" style=\"float:left;height:100%;width:100%;\">\n        \t\t\t<tr>\n                \t\t\t<th style=\"text-align:left;width: 260px;height:30px;\">&nbsp;");

          if (_jspx_meth_fmt_005fmessage_005f20(_jspx_th_c_005fif_005f3, _jspx_page_context)) {
            return;
          }
          out.write("</th>\n                            \t\t<th style=\"text-align:left;width: 60px;height:30px;\">");

          if (_jspx_meth_fmt_005fmessage_005f21(_jspx_th_c_005fif_005f3, _jspx_page_context)) {
            return;
          }
          out.write("</th>\n                            \t\t<th style=\"text-align:left;width: 100px;height:30px;\">");
          if (_jspx_meth_fmt_005fmessage_005f22(_jspx_th_c_005fif_005f3, _jspx_page_context)) {
            return;
          }
          out.write("</th>\n                          \t</tr>\n                          \t");

          // Same empty-list rule as the history table: one row with the localized empty message.
          if (annotationList.size() == 0)
          {
            out.write("\n                          \t<tr class=\"odd\">\n                            \t\t<td align=\"center\" colspan=\"4\">");

            if (_jspx_meth_fmt_005fmessage_005f23(_jspx_th_c_005fif_005f3, _jspx_page_context)) {
              return;
            }
            out.write("</td>\n                          \t</tr>\n                          \t");
          }
          else {
            out.write("\n\t\t\t\t");
            // One row per annotation with owner, creation date and message; owner and message are
            // both escaped before writing.
            for (int i=0; i < annotationList.size(); i++)
            {
              ListObject alarmObject = (ListObject)annotationList.get(i);
              String ownerName = alarmObject.getOwnername();
              String message = alarmObject.getMessg();
              SanDate alarmDate = alarmObject.getDatetime();

              out.write("\n                          \t\t<tr class=\"");

              if (i % 2 == 0)
              {
                out.write("odd");
              }
              else
              {
                out.write("even");
              }
              out.write("\">\n                            \t\t\t<td style=\"width: 60px;\">");
              out.print(escapeHtml(ownerName));
              out.write("</td>\n                            \t\t\t<td style=\"width: 100px;\">");
              out.print(alarmDate);
              out.write("</td>\n                            \t\t\t<td style=\"width: 300px;\">");
              out.print(escapeHtml(message));
              out.write("</td>\n                          \t\t</tr>\n                          \t");
            }

            out.write("\n                          \t");
          }
          out.write("\n                        </table>\n\t\t</div>\n\t\t</td>\n\t</tr>\n       \t<tr>\n       \t\t<td height=\"5\"></td>\n       \t</tr>\n</table>\n</div>\n");

          evalDoAfterBody = _jspx_th_c_005fif_005f3.doAfterBody();
        } while (evalDoAfterBody == 2);
      }

      if (_jspx_th_c_005fif_005f3.doEndTag() == 5) {
        return;
      }
      this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f3);

      // Closes the body and document and writes the end marker; reached only if no tag asked to
      // skip the page.
      out.write("\n</body>\n</html>\n<!-- ALARM DETAILS ENDS HERE -->\n");
    }
    catch (Throwable t)
    {
      // SkipPageException means a tag ended the page on purpose, so nothing is done; any other
      // error discards buffered output that has not been flushed yet and hands the error to the
      // page context, which forwards to an error page or rethrows.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal end, on every early return from a SKIP_PAGE and after errors, so the page
      // context is always returned to the factory.
      if (_jspxFactory != null) { _jspxFactory.releasePageContext(_jspx_page_context);
      }
    }
  }

  /**
   * Writes the localized opstor.fault.link.acknowledge text into the initPage script. Like every
   * helper below, it returns true only when doEndTag returns 5 (SKIP_PAGE), which makes
   * _jspService return; otherwise it puts the handler back in its pool and returns false.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(JspTag _jspx_th_c_005fif_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f0 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0.setParent((Tag)_jspx_th_c_005fif_005f0);
    _jspx_th_fmt_005fmessage_005f0.setKey("opstor.fault.link.acknowledge");
    _jspx_th_fmt_005fmessage_005f0.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

  /**
   * Writes the localized unacknowledge text into the initPage script; same pool and return rule as
   * the acknowledge helper.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(JspTag _jspx_th_c_005fif_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f1 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1.setParent((Tag)_jspx_th_c_005fif_005f0);
    _jspx_th_fmt_005fmessage_005f1.setKey("opstor.fault.link.unacknowledge");
    _jspx_th_fmt_005fmessage_005f1.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f1);
    return false;
  }

  /**
   * Writes the rowSelection request parameter, escaped by c:out, as helpers 2 and 3 do; helpers 4
   * to 8, whose links sit in script attributes, write it URL-encoded.
   */
  private boolean _jspx_meth_c_005fout_005f0(JspTag _jspx_th_c_005fif_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_005fout_005f0 = (OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f0.setParent((Tag)_jspx_th_c_005fif_005f0);

    // Resolves the raw request parameter; when rowSelection is absent the expression is null and
    // c:out writes nothing.
    _jspx_th_c_005fout_005f0.setValue("${param.rowSelection}");
    _jspx_th_c_005fout_005f0.doStartTag();
    if (_jspx_th_c_005fout_005f0.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f0);
    return false;
  }

  /**
   * Writes the refresh interval found by scoped lookup of refreshinterval, as the first part of
   * the meta CONTENT value.
   */
  private boolean _jspx_meth_c_005fout_005f1(JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_005fout_005f1 = (OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f1.setParent((Tag)_jspx_th_c_005fwhen_005f0);

    // The value goes before ;URL= in the meta tag, so a non-numeric interval reaches the browser
    // unchanged apart from c:out escaping.
    _jspx_th_c_005fout_005f1.setValue("${refreshinterval}");
    _jspx_th_c_005fout_005f1.doStartTag();
    if (_jspx_th_c_005fout_005f1.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f1);
    return false;
  }

  /**
   * Writes rowSelection into the refresh URL of the interval branch.
   */
  private boolean _jspx_meth_c_005fout_005f2(JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_005fout_005f2 = (OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f2.setParent((Tag)_jspx_th_c_005fwhen_005f0);

    _jspx_th_c_005fout_005f2.setValue("${param.rowSelection}");
    _jspx_th_c_005fout_005f2.doStartTag();
    if (_jspx_th_c_005fout_005f2.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f2);
    return false;
  }

  /**
   * Writes rowSelection into the refresh URL of the -1 branch; the when and otherwise branches
   * each need their own helper because the parent tag differs.
   */
  private boolean _jspx_meth_c_005fout_005f3(JspTag _jspx_th_c_005fotherwise_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_005fout_005f3 = (OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f3.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f3.setParent((Tag)_jspx_th_c_005fotherwise_005f0);

    _jspx_th_c_005fout_005f3.setValue("${param.rowSelection}");
    _jspx_th_c_005fout_005f3.doStartTag();
    if (_jspx_th_c_005fout_005f3.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f3);
    return false;
  }

  /**
   * Title of the pickupAlarm link, using the same acknowledge key as the initPage script.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(JspTag _jspx_th_c_005fwhen_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f3 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f3.setParent((Tag)_jspx_th_c_005fwhen_005f1);
    _jspx_th_fmt_005fmessage_005f3.setKey("opstor.fault.link.acknowledge");
    _jspx_th_fmt_005fmessage_005f3.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f3);
    return false;
  }

  /**
   * Supplies rowSelection for the pickupAlarm URL inside the onclick attribute.
   */
  private boolean _jspx_meth_c_005fout_005f4(JspTag _jspx_th_c_005fwhen_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_005fout_005f4 = (OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f4.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f4.setParent((Tag)_jspx_th_c_005fwhen_005f1);

    String _jspx_rowSelection = _jspx_page_context.getRequest().getParameter("rowSelection");
    // A missing parameter becomes an empty string; otherwise it is URL-encoded, so 12,13 becomes
    // 12%2C13, and c:out's own XML escaping then leaves it unchanged because encoded text has no
    // markup characters.
    _jspx_th_c_005fout_005f4.setValue(_jspx_rowSelection == null ? "" : URLEncoder.encode(_jspx_rowSelection));
    _jspx_th_c_005fout_005f4.doStartTag();
    if (_jspx_th_c_005fout_005f4.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f4);
    return false;
  }

  /**
   * Title of the unpickupAlarm link, the same unacknowledge key as in the script.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(JspTag _jspx_th_c_005fotherwise_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f4 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f4.setParent((Tag)_jspx_th_c_005fotherwise_005f1);
    _jspx_th_fmt_005fmessage_005f4.setKey("opstor.fault.link.unacknowledge");
    _jspx_th_fmt_005fmessage_005f4.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f4);
    return false;
  }

  /**
   * Supplies rowSelection for the unpickupAlarm URL, encoded the same way as for pickupAlarm.
   */
  private boolean _jspx_meth_c_005fout_005f5(JspTag _jspx_th_c_005fotherwise_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_005fout_005f5 = (OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f5.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f5.setParent((Tag)_jspx_th_c_005fotherwise_005f1);

    String _jspx_rowSelection = _jspx_page_context.getRequest().getParameter("rowSelection");
    _jspx_th_c_005fout_005f5.setValue(_jspx_rowSelection == null ? "" : URLEncoder.encode(_jspx_rowSelection));
    _jspx_th_c_005fout_005f5.doStartTag();
    if (_jspx_th_c_005fout_005f5.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f5);
    return false;
  }

  /**
   * Renders the demo branch of the clear/delete choice: when the context init parameter demo is
   * the text true, EL coerces it to true and both icons only call alertForDemo. It returns true as
   * soon as a nested message or this tag's doEndTag requests SKIP_PAGE, and the caller then
   * returns from _jspService.
   */
  private boolean _jspx_meth_c_005fwhen_005f2(JspTag _jspx_th_c_005fchoose_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    // Unlike the single-tag helpers, this one writes markup itself, so it keeps the current
    // writer, which is the page writer here because no body buffer is pushed inside c:if or
    // c:choose.
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_005fwhen_005f2 = (WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
    _jspx_th_c_005fwhen_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f2.setParent((Tag)_jspx_th_c_005fchoose_005f2);

    _jspx_th_c_005fwhen_005f2.setTest("${initParam.demo == true}");
    int _jspx_eval_c_005fwhen_005f2 = _jspx_th_c_005fwhen_005f2.doStartTag();
    if (_jspx_eval_c_005fwhen_005f2 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n            \t\t\t\t\t\t\t\t\t<div onclick=\"javascript:alertForDemo();\" title='");

        if (_jspx_meth_fmt_005fmessage_005f5(_jspx_th_c_005fwhen_005f2, _jspx_page_context)) {
          return true;
        }
        out.write("'><div class=\"clearIcon\"></div></div>\n            \t\t\t\t\t\t\t\t\t<div onclick=\"javascript:alertForDemo();\" title='");

        if (_jspx_meth_fmt_005fmessage_005f6(_jspx_th_c_005fwhen_005f2, _jspx_page_context)) {
          return true;
        }
        out.write("'><div class=\"deleteIcon\"></div></div>\n          \t\t\t\t\t\t\t\t");

        evalDoAfterBody = _jspx_th_c_005fwhen_005f2.doAfterBody();
      } while (evalDoAfterBody == 2);
    }

    if (_jspx_th_c_005fwhen_005f2.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f2);
    return false;
  }

  /**
   * Title for the demo clear icon, the same clear key the real clear icon uses.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f5(JspTag _jspx_th_c_005fwhen_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f5 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f5.setParent((Tag)_jspx_th_c_005fwhen_005f2);
    _jspx_th_fmt_005fmessage_005f5.setKey("opstor.fault.link.clear");
    _jspx_th_fmt_005fmessage_005f5.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f5);
    return false;
  }

  /**
   * Title for the demo delete icon, the same delete key the real delete icon uses.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f6(JspTag _jspx_th_c_005fwhen_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f6 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f6.setParent((Tag)_jspx_th_c_005fwhen_005f2);
    _jspx_th_fmt_005fmessage_005f6.setKey("opstor.fault.link.delete");
    _jspx_th_fmt_005fmessage_005f6.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f6.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f6);
    return false;
  }

  /**
   * Title for the real clear icon, written inside the single-quoted title attribute.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f7(JspTag _jspx_th_c_005fotherwise_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f7 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f7.setParent((Tag)_jspx_th_c_005fotherwise_005f2);
    _jspx_th_fmt_005fmessage_005f7.setKey("opstor.fault.link.clear");
    _jspx_th_fmt_005fmessage_005f7.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f7.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f7);
    return false;
  }

  /**
   * Supplies rowSelection for the clearAlarm URL, encoded as in the other action links.
   */
  private boolean _jspx_meth_c_005fout_005f6(JspTag _jspx_th_c_005fotherwise_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_005fout_005f6 = (OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f6.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f6.setParent((Tag)_jspx_th_c_005fotherwise_005f2);

    String _jspx_rowSelection = _jspx_page_context.getRequest().getParameter("rowSelection");
    _jspx_th_c_005fout_005f6.setValue(_jspx_rowSelection == null ? "" : URLEncoder.encode(_jspx_rowSelection));
    _jspx_th_c_005fout_005f6.doStartTag();
    if (_jspx_th_c_005fout_005f6.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f6);
    return false;
  }

  /**
   * Title for the real delete icon.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f8(JspTag _jspx_th_c_005fotherwise_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f8 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f8.setParent((Tag)_jspx_th_c_005fotherwise_005f2);
    _jspx_th_fmt_005fmessage_005f8.setKey("opstor.fault.link.delete");
    _jspx_th_fmt_005fmessage_005f8.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f8.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f8);
    return false;
  }

  /**
   * Writes the confirmation prompt text for deletion, which the page passes to confirmOperation
   * before the delete URL.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f9(JspTag _jspx_th_c_005fotherwise_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f9 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f9.setParent((Tag)_jspx_th_c_005fotherwise_005f2);
    _jspx_th_fmt_005fmessage_005f9.setKey("opstor.fault.annotate.js.confirmdeletealarm");
    _jspx_th_fmt_005fmessage_005f9.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f9.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f9);
    return false;
  }

  /**
   * Supplies rowSelection for the deleteAlarm URL passed to confirmOperation.
   */
  private boolean _jspx_meth_c_005fout_005f7(JspTag _jspx_th_c_005fotherwise_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_005fout_005f7 = (OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f7.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f7.setParent((Tag)_jspx_th_c_005fotherwise_005f2);

    String _jspx_rowSelection = _jspx_page_context.getRequest().getParameter("rowSelection");
    _jspx_th_c_005fout_005f7.setValue(_jspx_rowSelection == null ? "" : URLEncoder.encode(_jspx_rowSelection));
    _jspx_th_c_005fout_005f7.doStartTag();
    if (_jspx_th_c_005fout_005f7.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f7);
    return false;
  }

  /**
   * Supplies rowSelection for the annotate window URL; it is parented to the interactive-layout
   * c:if because the annotate icon sits outside the role check.
   */
  private boolean _jspx_meth_c_005fout_005f8(JspTag _jspx_th_c_005fif_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_005fout_005f8 = (OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(OutTag.class);
    _jspx_th_c_005fout_005f8.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f8.setParent((Tag)_jspx_th_c_005fif_005f1);

    String _jspx_rowSelection = _jspx_page_context.getRequest().getParameter("rowSelection");
    _jspx_th_c_005fout_005f8.setValue(_jspx_rowSelection == null ? "" : URLEncoder.encode(_jspx_rowSelection));
    _jspx_th_c_005fout_005f8.doStartTag();
    if (_jspx_th_c_005fout_005f8.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f8);
    return false;
  }

  /**
   * Title of the annotate icon, written inside a double-quoted title attribute.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f10(JspTag _jspx_th_c_005fif_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f10 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f10.setParent((Tag)_jspx_th_c_005fif_005f1);
    _jspx_th_fmt_005fmessage_005f10.setKey("opstor.fault.link.annotate");
    _jspx_th_fmt_005fmessage_005f10.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f10.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f10);
    return false;
  }

  /**
   * Inserts the Tiles attribute export_options into the export bar of the interactive layout.
   */
  private boolean _jspx_meth_tiles_005finsert_005f0(JspTag _jspx_th_c_005fif_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_005finsert_005f0 = (InsertTag)this._005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute.get(InsertTag.class);
    _jspx_th_tiles_005finsert_005f0.setPageContext(_jspx_page_context);
    _jspx_th_tiles_005finsert_005f0.setParent((Tag)_jspx_th_c_005fif_005f1);

    _jspx_th_tiles_005finsert_005f0.setAttribute("export_options");
    _jspx_th_tiles_005finsert_005f0.doStartTag();
    if (_jspx_th_tiles_005finsert_005f0.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute.reuse(_jspx_th_tiles_005finsert_005f0);
    return false;
  }

  /**
   * Inserts alarm_summary into the interactive layout's summary cell.
   */
  private boolean _jspx_meth_tiles_005finsert_005f1(JspTag _jspx_th_c_005fif_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_005finsert_005f1 = (InsertTag)this._005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute.get(InsertTag.class);
    _jspx_th_tiles_005finsert_005f1.setPageContext(_jspx_page_context);
    _jspx_th_tiles_005finsert_005f1.setParent((Tag)_jspx_th_c_005fif_005f1);

    _jspx_th_tiles_005finsert_005f1.setAttribute("alarm_summary");
    _jspx_th_tiles_005finsert_005f1.doStartTag();
    if (_jspx_th_tiles_005finsert_005f1.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute.reuse(_jspx_th_tiles_005finsert_005f1);
    return false;
  }

  /**
   * Heading above the interactive event history table; the printer layout has its own helper for
   * the same key.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f11(JspTag _jspx_th_c_005fif_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f11 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f11.setParent((Tag)_jspx_th_c_005fif_005f1);
    _jspx_th_fmt_005fmessage_005f11.setKey("opstor.fault.alarm.details.alarmhistory.title");
    _jspx_th_fmt_005fmessage_005f11.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f11.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f11);
    return false;
  }

  /**
   * Inserts event_history into the alarmhistory element of the interactive layout.
   */
  private boolean _jspx_meth_tiles_005finsert_005f2(JspTag _jspx_th_c_005fif_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_005finsert_005f2 = (InsertTag)this._005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute.get(InsertTag.class);
    _jspx_th_tiles_005finsert_005f2.setPageContext(_jspx_page_context);
    _jspx_th_tiles_005finsert_005f2.setParent((Tag)_jspx_th_c_005fif_005f1);

    _jspx_th_tiles_005finsert_005f2.setAttribute("event_history");
    _jspx_th_tiles_005finsert_005f2.doStartTag();
    if (_jspx_th_tiles_005finsert_005f2.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute.reuse(_jspx_th_tiles_005finsert_005f2);
    return false;
  }

  /**
   * Heading for the interactive notes section, written only when the severity condition holds.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f12(JspTag _jspx_th_c_005fif_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f12 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f12.setParent((Tag)_jspx_th_c_005fif_005f1);
    _jspx_th_fmt_005fmessage_005f12.setKey("opstor.fault.alarm.details.alarmnotes.title");
    _jspx_th_fmt_005fmessage_005f12.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f12.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f12);
    return false;
  }

  /**
   * Inserts alarm_notes into the alarmnotes element of the interactive layout.
   */
  private boolean _jspx_meth_tiles_005finsert_005f3(JspTag _jspx_th_c_005fif_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_005finsert_005f3 = (InsertTag)this._005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute.get(InsertTag.class);
    _jspx_th_tiles_005finsert_005f3.setPageContext(_jspx_page_context);
    _jspx_th_tiles_005finsert_005f3.setParent((Tag)_jspx_th_c_005fif_005f1);

    _jspx_th_tiles_005finsert_005f3.setAttribute("alarm_notes");
    _jspx_th_tiles_005finsert_005f3.doStartTag();
    if (_jspx_th_tiles_005finsert_005f3.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute.reuse(_jspx_th_tiles_005finsert_005f3);
    return false;
  }

  /**
   * Heading above the printer layout's summary table.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f13(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f13 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f13.setParent((Tag)_jspx_th_c_005fif_005f3);
    _jspx_th_fmt_005fmessage_005f13.setKey("opstor.fault.alarm.details.table.title");
    _jspx_th_fmt_005fmessage_005f13.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f13.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f13);
    return false;
  }

  /**
   * Inserts alarm_summary for the printer layout; it has its own helper because its parent is the
   * printer-layout c:if.
   */
  private boolean _jspx_meth_tiles_005finsert_005f4(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_005finsert_005f4 = (InsertTag)this._005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute.get(InsertTag.class);
    _jspx_th_tiles_005finsert_005f4.setPageContext(_jspx_page_context);
    _jspx_th_tiles_005finsert_005f4.setParent((Tag)_jspx_th_c_005fif_005f3);

    _jspx_th_tiles_005finsert_005f4.setAttribute("alarm_summary");
    _jspx_th_tiles_005finsert_005f4.doStartTag();
    if (_jspx_th_tiles_005finsert_005f4.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ftiles_005finsert_0026_005fattribute.reuse(_jspx_th_tiles_005finsert_005f4);
    return false;
  }

  /**
   * Heading above the printer layout's event history table.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f14(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f14 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f14.setParent((Tag)_jspx_th_c_005fif_005f3);
    _jspx_th_fmt_005fmessage_005f14.setKey("opstor.fault.alarm.details.alarmhistory.title");
    _jspx_th_fmt_005fmessage_005f14.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f14.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f14);
    return false;
  }

  /**
   * First column header of the printer history table, the severity label.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f15(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f15 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f15.setParent((Tag)_jspx_th_c_005fif_005f3);
    _jspx_th_fmt_005fmessage_005f15.setKey("opstor.fault.table.column.severity");
    _jspx_th_fmt_005fmessage_005f15.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f15.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f15);
    return false;
  }

  /**
   * Second column header of the printer history table, the message label.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f16(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f16 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f16.setParent((Tag)_jspx_th_c_005fif_005f3);
    _jspx_th_fmt_005fmessage_005f16.setKey("opstor.fault.table.column.message");
    _jspx_th_fmt_005fmessage_005f16.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f16.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f16);
    return false;
  }

  /**
   * Third column header of the printer history table, the date and time label.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f17(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f17 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f17.setParent((Tag)_jspx_th_c_005fif_005f3);
    _jspx_th_fmt_005fmessage_005f17.setKey("opstor.fault.table.column.datetime");
    _jspx_th_fmt_005fmessage_005f17.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f17.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f17);
    return false;
  }

  /**
   * Text of the single row shown when the event list is empty.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f18(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f18 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f18.setParent((Tag)_jspx_th_c_005fif_005f3);
    _jspx_th_fmt_005fmessage_005f18.setKey("opstor.fault.table.emptymessage");
    _jspx_th_fmt_005fmessage_005f18.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f18.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f18);
    return false;
  }

  /**
   * Heading above the printer layout's notes table; unlike the interactive notes, it is written
   * whatever the severity condition.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f19(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f19 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f19.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f19.setParent((Tag)_jspx_th_c_005fif_005f3);
    _jspx_th_fmt_005fmessage_005f19.setKey("opstor.fault.alarm.details.alarmnotes.title");
    _jspx_th_fmt_005fmessage_005f19.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f19.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f19);
    return false;
  }

  /**
   * First column header of the printer notes table, the owner label.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f20(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f20 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f20.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f20.setParent((Tag)_jspx_th_c_005fif_005f3);
    _jspx_th_fmt_005fmessage_005f20.setKey("opstor.fault.alarm.details.alarmnotes.table.column.owner");
    _jspx_th_fmt_005fmessage_005f20.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f20.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f20);
    return false;
  }

  /**
   * Second column header of the printer notes table, reusing the message label of the history
   * table.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f21(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f21 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f21.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f21.setParent((Tag)_jspx_th_c_005fif_005f3);
    _jspx_th_fmt_005fmessage_005f21.setKey("opstor.fault.table.column.message");
    _jspx_th_fmt_005fmessage_005f21.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f21.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f21);
    return false;
  }

  /**
   * Third column header of the printer notes table, the created label.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f22(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f22 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f22.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f22.setParent((Tag)_jspx_th_c_005fif_005f3);
    _jspx_th_fmt_005fmessage_005f22.setKey("opstor.fault.alarm.details.alarmnotes.table.column.created");
    _jspx_th_fmt_005fmessage_005f22.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f22.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f22);
    return false;
  }

  /**
   * Text of the single row shown when the annotation list is empty, the same key as the empty
   * history row.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f23(JspTag _jspx_th_c_005fif_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_005fmessage_005f23 = (MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f23.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f23.setParent((Tag)_jspx_th_c_005fif_005f3);
    _jspx_th_fmt_005fmessage_005f23.setKey("opstor.fault.table.emptymessage");
    _jspx_th_fmt_005fmessage_005f23.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f23.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f23);
    return false;
  }
}
