/*
 * Renders a performance statistics report panel as HTML. The panel has a header with schedule,
 * mail, print and export icons, a form for choosing the device, group, parameters, characteristics
 * and time period, and a report view with one graph and one forecast button per performance
 * object. _jspService reads lists and selections from request attributes set before the page runs
 * and writes markup through the page's JspWriter. It hands each JSTL tag to a private _jspx_meth_
 * helper that takes the parent tag and the page context. Tag handlers come from pools built in
 * _jspInit, go back to them through reuse, and the pools are released in _jspDestroy. A helper
 * returns true when its tag's doEndTag yields SKIP_PAGE (5), and its caller then returns at once.
 */
package org.apache.jsp.webclient.reports.jsp;

import com.adventnet.san.webclient.reports.PerformanceObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * Serves as the page servlet: HttpJspBase routes each request to _jspService, and
 * JspSourceDependent exposes the list of included sources through getDependants.
 */
public final class perf_005fstatistics_005fpage_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Paths of the sources merged into this page, shared by all instances through the static field;
   * the initial capacity of 6 fits the six adds in the static block below.
   */
  private static Vector dependants = new Vector(6);
  /**
   * Serves every fmt:bundle use in this class, whether the basename is Reports or Common, because
   * each of them sets only the basename attribute.
   */
  private TagHandlerPool bundleTagPool;
  /**
   * Serves every fmt:message tag here, each of which sets only a key and relies on an enclosing
   * bundle to resolve it.
   */
  private TagHandlerPool messageTagPool;
  /**
   * Serves the c:if tags that add icon onclick handlers, the console-only styling and the HTML
   * criteria block.
   */
  private TagHandlerPool ifTagPool;
  /**
   * Shared by the c:choose handlers, including the one taken anew for every graph inside the
   * perfList loop.
   */
  private TagHandlerPool chooseTagPool;
  /**
   * Shared by every c:when, whose tests range from errormsg and ERROR_MSG checks to selTab and
   * demo checks.
   */
  private TagHandlerPool whenTagPool;
  /**
   * Shared by every c:otherwise; each runs only when no earlier when in its choose has claimed the
   * choice.
   */
  private TagHandlerPool otherwiseTagPool;
  /**
   * c:out handlers that are given an escapeXml setting as well as a value; only c_out_0, which
   * prints ERROR_MSG, takes one from here.
   */
  private TagHandlerPool outEscapeTagPool;
  /**
   * c:out handlers that are given a default value, used only for the skin stylesheet name in
   * c_out_1.
   */
  private TagHandlerPool outDefaultTagPool;
  /**
   * fmt:setBundle handlers that store a bundle in session scope, one per selTab branch plus the
   * fallback.
   */
  private TagHandlerPool setBundleTagPool;
  /**
   * c:out handlers given only a value, so they keep the tag's default XML escaping; they write the
   * criteria fields and the forecast URL fields.
   */
  private TagHandlerPool outTagPool;

  // Files included into this page
  static {
    // Included sources: parameter and characteristic selects, the time period fields, the report
    // view and two common include files, listed so the container can tell when one of them has
    // changed.
    dependants.add("/webclient/reports/jsp/perf_params.jsp");
    dependants.add("/webclient/reports/jsp/perf_characteristics.jsp");
    dependants.add("/webclient/common/jspf/timeperiod.jspf");
    dependants.add("/webclient/reports/jsp/perf_statistics_reportsview.jsp");
    dependants.add("/webclient/common/jspf/commonIncludes.jspf");
    dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
  }

  /**
   * Returns the static list itself rather than a copy, so every instance and every caller sees the
   * same six paths.
   */
  public List getDependants()
  {
    return dependants;
  }

  /**
   * Runs once when the container initialises the page, before it serves requests; the helpers and
   * _jspService use the pool fields without null checks, so they depend on this having run.
   */
  public void _jspInit()
  {
    // Each call builds a separate pool from the same servlet config, so handlers for different tag
    // setups are never mixed in one pool.
    this.bundleTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.messageTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.ifTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.chooseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.whenTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.otherwiseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.outEscapeTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.outDefaultTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.setBundleTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.outTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Called when the container takes the page out of service; it releases every pooled handler, and
   * the pools are created again only by _jspInit.
   */
  public void _jspDestroy() {
    this.bundleTagPool.release();
    this.messageTagPool.release();
    this.ifTagPool.release();
    this.chooseTagPool.release();
    this.whenTagPool.release();
    this.otherwiseTagPool.release();
    this.outEscapeTagPool.release();
    this.outDefaultTagPool.release();
    this.setBundleTagPool.release();
    this.outTagPool.release();
  }

  /**
   * This replaces the five characters that can end an attribute value or start markup with
   * entities, and passes all other characters through. A null value becomes the text "null"
   * through String.valueOf. Example: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
   */
  private static String escapeHtml(Object value) {
    String text = String.valueOf(value);
    // The capacity starts at the input's length; each replaced character adds three or four more,
    // so the builder grows only when the text holds characters to escape.
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&#34;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Writes the whole panel for one request in document order. The outer fmt:bundle with basename
   * Reports wraps everything, so nested fmt:message tags resolve their keys there unless an inner
   * bundle is closer. Inside it, c_choose_0 writes the form and report view when EL finds no
   * errormsg attribute, or an escaped error text when it does. The form branch expects the request
   * attributes deviceList, grpnamelist, paramsList, charsList and perfList to hold ArrayLists and
   * reads their sizes directly.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
    // Declared before the try so the catch and finally blocks can reach them even when setup fails
    // partway through.
    JspFactory jspxFactory = null;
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
      // The default factory creates the page context here and takes it back in the finally block,
      // which runs only if this lookup has succeeded.
      jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments: no error page URL, a session is required, an 8192-byte buffer and autoflush on.
      // The page context then supplies the session, the writer and the other implicit objects.
      pageContext = jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the top-level writer, because out is rebound to BodyContent buffers by
      // pushBody; the catch block restores it before clearing the buffer.
      _jspx_out = out;

      out.write("\n\n\n\n<div class=\"maindiv\">\n\t");

      // Handler protocol used throughout: take a handler from its pool, set the page context and
      // parent, set attributes, then call doStartTag. A result of 0 (SKIP_BODY) skips the body, 1
      // (EVAL_BODY_INCLUDE) writes the body straight to out, and any other result here is
      // EVAL_BODY_BUFFERED (2), which captures the body in a pushed BodyContent.
      BundleTag _jspx_th_fmt_bundle_0 = (BundleTag)this.bundleTagPool.get(BundleTag.class);
      _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
      // A null parent marks the outermost tag; nested tags receive this handler as parent so that
      // fmt:message can find the enclosing bundle.
      _jspx_th_fmt_bundle_0.setParent(null);

      // fmt:message tags below that have no closer bundle look up their keys in the Reports
      // bundle.
      _jspx_th_fmt_bundle_0.setBasename("Reports");
      int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
      // A zero result skips the whole panel body, leaving only the opening and closing maindiv.
      if (_jspx_eval_fmt_bundle_0 != 0) {
        if (_jspx_eval_fmt_bundle_0 != 1) {
          // pushBody makes a BodyContent the current writer of the page context, so both this
          // method's writes and the helpers' getOut calls go into that buffer until popBody.
          out = _jspx_page_context.pushBody();
          _jspx_th_fmt_bundle_0.setBodyContent((BodyContent)out);
          _jspx_th_fmt_bundle_0.doInitBody();
        }
        int evalDoAfterBody;
        // The body is written again for as long as doAfterBody returns 2 (EVAL_BODY_AGAIN); any
        // other value ends the loop.
        do {
          out.write("\n\t<div class=\"innrtbl\">\n\t\t<div class=\"hdrDiv\">\n\t\t\t<div class=\"hdrtxtdiv\" style=\"width:500px; _width:460px\">\n\t\t\t\t<div class=\"hdrBullet\"></div>\n\t\t\t\t<div class=\"hdrTxt\">");
          // A true result means a nested tag asked to skip the rest of the page, so the method
          // stops writing; the finally block still releases the page context.
          if (_jspx_meth_fmt_message_0((JspTag)_jspx_th_fmt_bundle_0, _jspx_page_context)) {
            return;
          }
          out.write("</div>\n\t\t\t</div>\n\t\t\t<div style=\"float:right;width:30%;\">\n\t\t\t");

          // fmt_bundle_1 nests a Common bundle, so the toolbar tooltips resolve in Common while
          // the title above resolves in Reports.
          if (_jspx_meth_fmt_bundle_1((JspTag)_jspx_th_fmt_bundle_0, _jspx_page_context)) {
            return;
          }
          // The close icon calls the client-side loadView with 'stcs', the same code that the
          // group select passes to changeGroup.
          out.write("\n\t\t\t<div onclick=\"loadView('stcs','contentpane');\" class=\"closeIcon\"></div>\n\t\t\t</div>\n\t\t</div>\n");

          // c:choose renders only the first nested when whose test holds, or else its otherwise;
          // the nested tags find this handler through setParent.
          ChooseTag _jspx_th_c_choose_0 = (ChooseTag)this.chooseTagPool.get(ChooseTag.class);
          _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
          _jspx_th_c_choose_0.setParent(_jspx_th_fmt_bundle_0);
          int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
          if (_jspx_eval_c_choose_0 != 0) {
            int evalDoAfterBody1;
            do {
              // out.write with an int writes one character: 10 is a newline and 9 is a tab, which
              // keep the page's whitespace.
              out.write(10);

              WhenTag _jspx_th_c_when_0 = (WhenTag)this.whenTagPool.get(WhenTag.class);
              _jspx_th_c_when_0.setPageContext(_jspx_page_context);
              _jspx_th_c_when_0.setParent(_jspx_th_c_choose_0);

              // EL looks for errormsg in page, request, session and application scope in that
              // order, so an errormsg in any of these scopes sends the page to the error branch
              // further down.
              _jspx_th_c_when_0.setTest("${errormsg == null}");
              int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
              if (_jspx_eval_c_when_0 != 0) {
                int evalDoAfterBody2;
                do {
                  out.write("\n\t\t<div class=\"subHdrDiv\">\n\t\t\t<div class=\"performancesecdiv\">\n\t\t\t\t\t<div class=\"topSecdiv\" style=\"width:500px;\">\n\t\t\t\t\t\t<div class=\"Fldrowdiv\">\n\t\t\t\t\t\t\t<div class=\"innrMaintxt\">");
                  if (_jspx_meth_fmt_message_9((JspTag)_jspx_th_c_when_0, _jspx_page_context)) {
                    return;
                  }
                  out.write("</div>\n\t\t\t\t\t\t\t<div class=\"selectDiv\">\n\t\t\t\t\t\t\t\t");

                  // modelId goes into a hidden field; escapeHtml turns a missing attribute into
                  // the text null.
                  String modelId = (String)request.getAttribute("modelId");

                  out.write("\n\t\t\t\t\t\t\t\t<input name=\"modelId\" id=\"modelId\" type=\"hidden\" value=\"");
                  out.print(escapeHtml(modelId));
                  // The device select hands changes to the client-side changeDevices function with
                  // an empty argument.
                  out.write("\"/>\n\t\t\t\t\t\t\t\t<select name=\"devicelist\" id=\"devicelist\" class=\"txtFld text\" onchange=\"return changeDevices('');\">\n\t\t\t\t\t\t\t\t");

                  // The option whose name equals the request attribute device by String.equals is
                  // flagged as selected. Example: with deviceList [sw1, sw2] and device sw2, sw1
                  // is written plain and sw2 selected; with device missing, equals(null) is false
                  // for both, so no option is flagged.
                  String seldevice = (String)request.getAttribute("device");
                  ArrayList devices = (ArrayList)request.getAttribute("deviceList");

                  for (int count = 0; count < devices.size(); count++) {
                    String name = (String)devices.get(count);
                    if (name.equals(seldevice)) {
                      out.write("\n\t\t\t\t\t\t\t\t\t\t<option selected value=\"");
                      out.print(escapeHtml(name));
                      // Characters 34 and 62 write '"' and '>', closing the value attribute and
                      // the start tag, so the escaped name that follows becomes the visible label.
                      out.write(34); out.write(62);
                      out.print(escapeHtml(name));
                      out.write("</option>\n\t\t\t\t\t\t\t\t");
                    }
                    else
                    {
                      out.write("\n\t\t\t\t\t\t\t\t\t<option value=\"");
                      out.print(escapeHtml(name));
                      out.write(34); out.write(62);
                      out.print(escapeHtml(name));
                      out.write("</option>\n\t\t\t\t\t\t\t\t");
                    }
                  }

                  out.write("\n\t\t\t\t\t\t\t\t</select>\n\t\t\t\t\t\t\t</div>\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div class=\"Fldrowdiv\">\n");

                  // The group label and select appear only when grpnamelist is non-empty; the
                  // surrounding Fldrowdiv is written either way, so an empty row stays in the
                  // layout.
                  ArrayList groups = (ArrayList)request.getAttribute("grpnamelist");
                  String selgroup = (String)request.getAttribute("selgrpname");
                  if (!groups.isEmpty()) {
                    out.write("\n\t\t\t\t\t\t\t<div class=\"innrMaintxt\">");
                    if (_jspx_meth_fmt_message_10((JspTag)_jspx_th_c_when_0, _jspx_page_context)) {
                      return;
                    }
                    out.write("</div>\n\t\t\t\t\t\t\t<div class=\"selectDiv\">\n\t\t\t\t\t\t\t\t<select name=\"groups\" id=\"groups\" class=\"txtFld text\" onchange=\"return changeGroup('stcs');\">\n\t\t\t\t\t\t\t\t");

                    for (int count = 0; count < groups.size(); count++) {
                      String name = (String)groups.get(count);
                      // Same selection rule as the device list, matched against selgrpname; a
                      // missing selgrpname leaves no option flagged.
                      if (name.equals(selgroup)) {
                        out.write("\n\t\t\t\t\t\t\t\t\t\t<option selected value=\"");
                        out.print(escapeHtml(name));
                        out.write(34); out.write(62);
                        out.print(escapeHtml(name));
                        out.write("</option>\n\t\t\t\t\t\t\t\t");
                      }
                      else
                      {
                        out.write("\n\t\t\t\t\t\t\t\t\t\t<option value=\"");
                        out.print(escapeHtml(name));
                        out.write(34); out.write(62);
                        out.print(escapeHtml(name));
                        out.write("</option>\n\t\t\t\t\t\t\t\t");
                      }
                    }

                    out.write("\n\t\t\t\t\t\t\t\t</select>\n\t\t\t\t\t\t\t</div>\n");
                  }

                  out.write("\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div id=\"paramDiv\" class=\"Fldrowdiv\">\n\t\t\t\t\t\t");

                  // Start of the parameter block inside paramDiv: a header, a select whose form
                  // depends on elmname, and one option per paramsList entry.
                  out.write("\n\n\n\n");

                  // JspWriter.print writes a null String as the text null, so a missing
                  // componentsHdr shows up as that word in the header.
                  String componentsHdr = (String)request.getAttribute("componentsHdr");
                  // The select's name and id default to components and are replaced only by
                  // non-blank text in the elmname request attribute. Example: an attribute of "  "
                  // trims to empty and keeps components, while srccomponents replaces it.
                  String elmname = "components";
                  String temp = (String)request.getAttribute("elmname");
                  if ((temp != null) && (!temp.trim().equals("")))
                    elmname = temp;
                  out.write("\n<div class=\"innrMaintxt\">");
                  out.print(componentsHdr);
                  out.write("</div>\n<div class=\"selectDiv\">\n");

                  // c_choose_1 picks between the parameter select and a printed ERROR_MSG.
                  ChooseTag _jspx_th_c_choose_1 = (ChooseTag)this.chooseTagPool.get(ChooseTag.class);
                  _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
                  _jspx_th_c_choose_1.setParent(_jspx_th_c_when_0);
                  int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
                  if (_jspx_eval_c_choose_1 != 0) {
                    int evalDoAfterBody3;
                    do {
                      out.write(10);

                      WhenTag _jspx_th_c_when_1 = (WhenTag)this.whenTagPool.get(WhenTag.class);
                      _jspx_th_c_when_1.setPageContext(_jspx_page_context);
                      _jspx_th_c_when_1.setParent(_jspx_th_c_choose_1);

                      // ERROR_MSG is a different attribute from errormsg; when it is set,
                      // c_otherwise_1 prints it in place of the parameter select.
                      _jspx_th_c_when_1.setTest("${ERROR_MSG == null}");
                      int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
                      if (_jspx_eval_c_when_1 != 0) {
                        int evalDoAfterBody4;
                        do {
                          out.write(10);
                          out.write(9);

                          // This inner choice decides only the opening select tag; the options and
                          // the closing tag written after it are shared by both branches.
                          ChooseTag _jspx_th_c_choose_2 = (ChooseTag)this.chooseTagPool.get(ChooseTag.class);
                          _jspx_th_c_choose_2.setPageContext(_jspx_page_context);
                          _jspx_th_c_choose_2.setParent(_jspx_th_c_when_1);
                          int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
                          if (_jspx_eval_c_choose_2 != 0) {
                            int evalDoAfterBody5;
                            do {
                              out.write(10);
                              out.write(9);

                              WhenTag _jspx_th_c_when_2 = (WhenTag)this.whenTagPool.get(WhenTag.class);
                              _jspx_th_c_when_2.setPageContext(_jspx_page_context);
                              _jspx_th_c_when_2.setParent(_jspx_th_c_choose_2);

                              // The test reads the scoped attribute elmname, not the local
                              // variable, so the local default components never reaches it.
                              // Example: with no elmname attribute the test is false and the
                              // multiple-select branch runs with the name components; with elmname
                              // srccomponents the page gets a single-row select named
                              // srccomponents.
                              _jspx_th_c_when_2.setTest("${elmname == 'destcomponents' || elmname == 'srccomponents'}");
                              int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
                              if (_jspx_eval_c_when_2 != 0) {
                                int evalDoAfterBody6;
                                do {
                                  // A single-row select with no multiple attribute, so only one
                                  // component can be chosen for a source or destination.
                                  out.write("\n\t<select size=\"1\" name=\"");
                                  out.print(escapeHtml(elmname));
                                  out.write("\" id=\"");
                                  out.print(escapeHtml(elmname));
                                  out.write("\" class=\"txtFld text\" style=\"width:300px;\">\n\t");
                                  evalDoAfterBody6 = _jspx_th_c_when_2.doAfterBody();
                                } while (evalDoAfterBody6 == 2);
                              }
                              // A result of 5 (SKIP_PAGE) ends the page; otherwise the handler
                              // goes back to its pool for later tags.
                              if (_jspx_th_c_when_2.doEndTag() == 5) {
                                return;
                              }
                              this.whenTagPool.reuse(_jspx_th_c_when_2);
                              out.write(10);
                              out.write(9);

                              OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag)this.otherwiseTagPool.get(OtherwiseTag.class);
                              _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
                              _jspx_th_c_otherwise_0.setParent(_jspx_th_c_choose_2);
                              int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
                              if (_jspx_eval_c_otherwise_0 != 0) {
                                int evalDoAfterBody6;
                                do {
                                  // Every other element name gets a five-row list that allows
                                  // several choices.
                                  out.write("\n\t<select multiple=\"multiple\" size=\"5\" name=\"");
                                  out.print(escapeHtml(elmname));
                                  out.write("\" id=\"");
                                  out.print(escapeHtml(elmname));
                                  out.write("\" class=\"txtFld text\" style=\"width:300px;\">\n\t");
                                  evalDoAfterBody6 = _jspx_th_c_otherwise_0.doAfterBody();
                                } while (evalDoAfterBody6 == 2);
                              }
                              if (_jspx_th_c_otherwise_0.doEndTag() == 5) {
                                return;
                              }
                              this.otherwiseTagPool.reuse(_jspx_th_c_otherwise_0);
                              out.write(10);
                              out.write(9);
                              evalDoAfterBody5 = _jspx_th_c_choose_2.doAfterBody();
                            } while (evalDoAfterBody5 == 2);
                          }
                          if (_jspx_th_c_choose_2.doEndTag() == 5) {
                            return;
                          }
                          this.chooseTagPool.reuse(_jspx_th_c_choose_2);
                          out.write(10);

                          // isParamSelected is true only when selparamsList holds at least one
                          // entry; it decides whether the first option gets a default selection.
                          boolean isParamSelected = false;
                          ArrayList selparamList = (ArrayList)request.getAttribute("selparamsList");
                          if ((selparamList != null) && (selparamList.size() > 0)) {
                            isParamSelected = true;
                          }
                          ArrayList paramList = (ArrayList)request.getAttribute("paramsList");

                          // Each paramsList item is a Properties object: PARAM_NAME becomes the
                          // option value, and PARAM_DISPLAY_NAME, or PARAM_NAME when the display
                          // name is absent, becomes both the tooltip and the label.
                          for (int count = 0; count < paramList.size(); count++) {
                            Properties paramProps = (Properties)paramList.get(count);
                            String paramName = paramProps.getProperty("PARAM_NAME");
                            String paramDisplayName = paramProps.getProperty("PARAM_DISPLAY_NAME");
                            if (paramDisplayName == null) {
                              paramDisplayName = paramName;
                            }
                            // Without a saved selection the first entry is preselected
                            if ((selparamList != null && selparamList.contains(paramName)) || ((!isParamSelected) && (count == 0)))
                            {
                              // Selected branch. Example: with paramsList [cpu, mem], a null
                              // selparamsList selects cpu, [mem] selects only mem, an empty list
                              // selects cpu, and [disk] selects nothing, because disk matches no
                              // option while the list is non-empty.
                              out.write("\n\t\t\t<option value=\"");
                              out.print(escapeHtml(paramName));
                              out.write("\" title=\"");
                              out.print(escapeHtml(paramDisplayName)); out.write("\" selected=\"selected\">");
                              out.print(escapeHtml(paramDisplayName));
                              out.write("</option>\n");
                            }
                            else {
                              // Unselected form of the same option; the value, title and label
                              // match the selected branch, which differs only in the selected
                              // attribute.
                              out.write("\n\t\t\t<option value=\"");
                              out.print(escapeHtml(paramName));
                              out.write("\" title=\"");
                              out.print(escapeHtml(paramDisplayName));
                              out.write(34); out.write(62);
                              out.print(escapeHtml(paramDisplayName));
                              out.write("</option>\n");
                            }

                          }

                          // Closes the select opened by whichever branch of c_choose_2 ran.
                          out.write("\n\t</select>\n\t\t");
                          evalDoAfterBody4 = _jspx_th_c_when_1.doAfterBody();
                        } while (evalDoAfterBody4 == 2);
                      }
                      if (_jspx_th_c_when_1.doEndTag() == 5) {
                        return;
                      }
                      this.whenTagPool.reuse(_jspx_th_c_when_1);
                      out.write(10);
                      out.write(9);
                      out.write(9);

                      // Runs only when c_when_1 did not claim the choice, that is when ERROR_MSG
                      // is set; it writes ERROR_MSG through c_out_0 in place of a select.
                      if (_jspx_meth_c_otherwise_1((JspTag)_jspx_th_c_choose_1, _jspx_page_context))
                        return;
                      out.write(10);
                      out.write(9);
                      evalDoAfterBody3 = _jspx_th_c_choose_1.doAfterBody();
                    } while (evalDoAfterBody3 == 2);
                  }
                  if (_jspx_th_c_choose_1.doEndTag() == 5) {
                    return;
                  }
                  this.chooseTagPool.reuse(_jspx_th_c_choose_1);
                  out.write("\n</div>\n");

                  // The characteristics block follows inside charDiv: a label and a five-row
                  // multiple select.
                  out.write("\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div id=\"charDiv\" class=\"Fldrowdiv\">\n\t\t\t\t\t\t");

                  out.write("\n\n\n<div class=\"innrMaintxt\">");
                  // fmt_bundle_2 wraps the characteristics label in its own Reports bundle.
                  if (_jspx_meth_fmt_bundle_2((JspTag)_jspx_th_c_when_0, _jspx_page_context)) {
                    return;
                  }
                  out.write("</div>\n\t<div class=\"selectDiv\">\n\t\t<select multiple=\"multiple\" size=\"5\" name=\"characters\" id=\"characters\" class=\"txtFld text\">\n");

                  // isCharSelected follows the same rule as isParamSelected, using selcharsList.
                  boolean isCharSelected = false;
                  ArrayList selcharList = (ArrayList)request.getAttribute("selcharsList");

                  if ((selcharList != null) && (selcharList.size() > 0)) {
                    isCharSelected = true;
                  }
                  // charsList holds plain Strings, and each string serves as both the option value
                  // and the label.
                  ArrayList charList = (ArrayList)request.getAttribute("charsList");
                  for (int count = 0; count < charList.size(); count++)
                  {
                    String cname = (String)charList.get(count);
                    // Without a saved selection the first entry is preselected
                    if ((selcharList == null || !selcharList.contains(cname)) && (isCharSelected || count != 0))
                    {
                      // Unselected branch: its test is the negation of the parameter rule, so the
                      // else branch flags an item when selcharsList contains it or, with
                      // selcharsList null or empty, when it comes first. Example: charsList [min,
                      // max, avg] with a null selcharsList selects only min; with [max, avg] it
                      // selects max and avg.
                      out.write("\n\t\t\t<option value=\"");
                      // Characters 34, 32 and 62 write '"', a space and '>', ending the value
                      // attribute and the start tag.
                      out.print(escapeHtml(cname)); out.write(34); out.write(32); out.write(62);
                      out.print(escapeHtml(cname));
                      out.write("</option>\n");
                    }
                    else {
                      // Selected form of the characteristic option, written when the else branch's
                      // conditions hold.
                      out.write("\n\t\t\t<option value=\"");
                      out.print(escapeHtml(cname));
                      out.write("\" selected=\"selected\">");
                      out.print(escapeHtml(cname));
                      out.write("</option>\n");
                    }
                  }
                  out.write("\n\t\t</select>\n</div>\n");

                  // Row holding the time period controls and the show-report button, with a 13px
                  // horizontal margin.
                  out.write("\n\t\t\t\t\t\t</div>\n\t\t\t\t\t</div>\n\t\t\t\t\t<div class=\"Fldrowdiv\" style=\"margin:0px 13px;\">\n\t\t\t\t\t\t");
                  out.write("<!-- $Id$ -->\n\n\n");

                  // fmt_bundle_3 writes the time period select and the from and to fields, with
                  // labels from the Common bundle.
                  if (_jspx_meth_fmt_bundle_3((JspTag)_jspx_th_c_when_0, _jspx_page_context)) {
                    return;
                  }
                  out.write(10);
                  out.write("\n\t\t\t\t\t\t<div style=\" float:left; width:100px; margin:-5px 15px;\">\n\t\t\t\t\t\t");

                  // Picks the show-report button: a demo alert when the demo init parameter is
                  // "true", or else a call to loadPerfReportsView.
                  if (_jspx_meth_c_choose_3((JspTag)_jspx_th_c_when_0, _jspx_page_context)) {
                    return;
                  }
                  // The reportsview block begins; it writes the stylesheet and script includes
                  // before the results.
                  out.write("\n\t\t\t\t\t\t</div>\n\t\t\t\t\t</div>\n\t\t\t</div>\n\t\t</div>\n\t\t<div id=\"reportsview\" class=\"btmSec\">\n\t\t\t\n\t\t\t");

                  out.write("\n\n\n\n");
                  out.write("\n\n\n\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/");
                  // Completes the skin stylesheet href with the name from selectedskin, or from
                  // the defaultSkin init parameter, followed by .css.
                  if (_jspx_meth_c_out_1((JspTag)_jspx_th_c_when_0, _jspx_page_context)) {
                    return;
                  }
                  out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");

                  // Sets the session-wide message bundle according to the selTab value.
                  if (_jspx_meth_c_choose_4((JspTag)_jspx_th_c_when_0, _jspx_page_context)) {
                    return;
                  }
                  out.write(10);

                  // Adds console-only styling and a loading text when the session's isConsole
                  // attribute is 'true'.
                  if (_jspx_meth_c_if_7((JspTag)_jspx_th_c_when_0, _jspx_page_context)) {
                    return;
                  }
                  out.write(10);
                  out.write(10);
                  out.write(10);
                  out.write(10);
                  out.write(10);

                  // A second Reports bundle wraps the results, so the messages in the criteria and
                  // forecast areas resolve in Reports.
                  BundleTag _jspx_th_fmt_bundle_5 = (BundleTag)this.bundleTagPool.get(BundleTag.class);
                  _jspx_th_fmt_bundle_5.setPageContext(_jspx_page_context);
                  _jspx_th_fmt_bundle_5.setParent(_jspx_th_c_when_0);

                  _jspx_th_fmt_bundle_5.setBasename("Reports");
                  int _jspx_eval_fmt_bundle_5 = _jspx_th_fmt_bundle_5.doStartTag();
                  if (_jspx_eval_fmt_bundle_5 != 0) {
                    if (_jspx_eval_fmt_bundle_5 != 1) {
                      out = _jspx_page_context.pushBody();
                      _jspx_th_fmt_bundle_5.setBodyContent((BodyContent)out);
                      _jspx_th_fmt_bundle_5.doInitBody();
                    }
                    int evalDoAfterBody3;
                    do {
                      out.write("\n<div class=\"detaildiv\">\n\t<div class=\"hdrBullet\"></div>\n\t<div class=\"hdrTxt\">\n\t\t");
                      // respViewHdr goes through print unescaped, and a missing attribute shows up
                      // as the text null.
                      out.print(request.getAttribute("respViewHdr"));
                      out.write("\n\t</div>\n</div>\n");
                      // Writes the selection criteria block only when action equals HTML.
                      if (_jspx_meth_c_if_8((JspTag)_jspx_th_fmt_bundle_5, _jspx_page_context)) {
                        return;
                      }
                      out.write("\n<br/>\n");

                      // Writes either the no-data message when perfList is empty, or a graph table
                      // for each perfList entry.
                      ChooseTag _jspx_th_c_choose_5 = (ChooseTag)this.chooseTagPool.get(ChooseTag.class);
                      _jspx_th_c_choose_5.setPageContext(_jspx_page_context);
                      _jspx_th_c_choose_5.setParent(_jspx_th_fmt_bundle_5);
                      int _jspx_eval_c_choose_5 = _jspx_th_c_choose_5.doStartTag();
                      if (_jspx_eval_c_choose_5 != 0) {
                        int evalDoAfterBody4;
                        do {
                          out.write(10);
                          out.write(9);

                          // c_when_12 claims the choice when ${empty perfList} holds, which covers
                          // a missing attribute as well as an empty list, and the otherwise below
                          // is then skipped.
                          if (_jspx_meth_c_when_12((JspTag)_jspx_th_c_choose_5, _jspx_page_context)) {
                            return;
                          }
                          out.write(10);
                          out.write(9);

                          // This branch runs only when perfList is found and non-empty, and it
                          // reads perfList from request scope.
                          OtherwiseTag _jspx_th_c_otherwise_4 = (OtherwiseTag)this.otherwiseTagPool.get(OtherwiseTag.class);
                          _jspx_th_c_otherwise_4.setPageContext(_jspx_page_context);
                          _jspx_th_c_otherwise_4.setParent(_jspx_th_c_choose_5);
                          int _jspx_eval_c_otherwise_4 = _jspx_th_c_otherwise_4.doStartTag();
                          if (_jspx_eval_c_otherwise_4 != 0) {
                            int evalDoAfterBody5;
                            do {
                              out.write("\n<div style=\"overflow:auto;\">\n");

                              // Each perfList entry is a LinkedHashMap with the keys
                              // perfDisplayName, perfParam and perfObjs; each entry yields a title
                              // table and a table of its graphs.
                              ArrayList perfList = (ArrayList)request.getAttribute("perfList");
                              for (int count = 0; count < perfList.size(); count++) {
                                LinkedHashMap perfProps = (LinkedHashMap)perfList.get(count);
                                // perfDisplayName wins for the heading, and perfParam is the
                                // fallback. The forecast link gets perfParam as its paramName.
                                String paramName = (String)perfProps.get("perfDisplayName");
                                // Falls back to the internal parameter name for the heading when
                                // no display name is given.
                                if (paramName == null) {
                                  paramName = (String)perfProps.get("perfParam");
                                }
                                // Read back by the forecast button's c:out tags
                                String perfParam = (String)perfProps.get("perfParam");
                                // Stored in page scope, which EL searches first, so c_out_9 reads
                                // this entry's value. Example: {perfDisplayName CPU Usage,
                                // perfParam cpu} gives the heading CPU Usage, PARAM_NAME cpu and
                                // PARAM_DISPLAY_NAME CPU Usage; with only perfParam cpu, all three
                                // are cpu.
                                pageContext.setAttribute("PARAM_NAME", perfParam != null ? perfParam : paramName);
                                // The display attribute gets the resolved name, so the forecast
                                // link's paramDisplayName matches the heading.
                                pageContext.setAttribute("PARAM_DISPLAY_NAME", paramName);
                                // The heading is escaped here by escapeHtml, while the forecast
                                // URL fields are escaped by c:out's own XML escaping.
                                out.write("\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"steel_border\">\n<tr class=\"tableheader1\">\n\t<td width=\"100%\">");
                                out.print(escapeHtml(paramName));
                                out.write("</td>\n</tr>\n</table>\n<div id=\"imageBlock\" style=\"display:bock;\">\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\" class=\"steel_border\">\n");

                                // perfObjs holds PerformanceObject items; each one yields a graph
                                // row followed by a forecast button row.
                                ArrayList perfObjs = (ArrayList)perfProps.get("perfObjs");
                                for (int objIndex = 0; objIndex < perfObjs.size(); objIndex++) {
                                  PerformanceObject po = (PerformanceObject)perfObjs.get(objIndex);
                                  String imgPath = po.getGraphPath();
                                  String agent = po.getAgent();
                                  String pollName = po.getPollName();
                                  long fromTime = po.getFromTime();
                                  long toTime = po.getToTime();
                                  // These page attributes are overwritten for each object before
                                  // its forecast button is written, so each button's URL carries
                                  // its own poll name, agent and time range; fromTime and toTime
                                  // are boxed to Long.
                                  pageContext.setAttribute("POLL_NAME", pollName);
                                  pageContext.setAttribute("FROM_TIME", fromTime);
                                  pageContext.setAttribute("TO_TIME", toTime);
                                  pageContext.setAttribute("AGENT", agent);
                                  out.write("\n<tr>\n\t<td align=\"center\">\n\t<div style=\"display:block;\">\n\t\t");

                                  // A choose handler is taken from the pool for each object and
                                  // returned after it, so one pooled handler can serve every
                                  // iteration.
                                  ChooseTag _jspx_th_c_choose_6 = (ChooseTag)this.chooseTagPool.get(ChooseTag.class);
                                  _jspx_th_c_choose_6.setPageContext(_jspx_page_context);
                                  _jspx_th_c_choose_6.setParent(_jspx_th_c_otherwise_4);
                                  int _jspx_eval_c_choose_6 = _jspx_th_c_choose_6.doStartTag();
                                  if (_jspx_eval_c_choose_6 != 0) {
                                    int evalDoAfterBody6;
                                    do {
                                      out.write(10);
                                      out.write(9);
                                      out.write(9);
                                      // In demo mode c_when_13 shows a fixed sample image and the
                                      // otherwise branch with the real graph is skipped.
                                      if (_jspx_meth_c_when_13((JspTag)_jspx_th_c_choose_6, _jspx_page_context)) {
                                        return;
                                      }
                                      out.write(10);
                                      out.write(9);
                                      out.write(9);

                                      OtherwiseTag _jspx_th_c_otherwise_5 = (OtherwiseTag)this.otherwiseTagPool.get(OtherwiseTag.class);
                                      _jspx_th_c_otherwise_5.setPageContext(_jspx_page_context);
                                      _jspx_th_c_otherwise_5.setParent(_jspx_th_c_choose_6);
                                      int _jspx_eval_c_otherwise_5 = _jspx_th_c_otherwise_5.doStartTag();
                                      if (_jspx_eval_c_otherwise_5 != 0) {
                                        int evalDoAfterBody7;
                                        do {
                                          // imgPath serves as the src and, after '#', as the
                                          // usemap reference; both are escaped, and the image is
                                          // drawn at 900 by 350 pixels.
                                          out.write("\n\t\t\t<img src='");
                                          out.print(escapeHtml(imgPath));
                                          out.write("' usemap=\"#");
                                          out.print(escapeHtml(imgPath));
                                          out.write("\" width=\"900\" height=\"350\" border=\"0\"/>\n\t\t\t\n\t\t");
                                          evalDoAfterBody7 = _jspx_th_c_otherwise_5.doAfterBody();
                                        } while (evalDoAfterBody7 == 2);
                                      }
                                      if (_jspx_th_c_otherwise_5.doEndTag() == 5) {
                                        return;
                                      }
                                      this.otherwiseTagPool.reuse(_jspx_th_c_otherwise_5);
                                      out.write(10);
                                      out.write(9);
                                      out.write(9);
                                      evalDoAfterBody6 = _jspx_th_c_choose_6.doAfterBody();
                                    } while (evalDoAfterBody6 == 2);
                                  }
                                  if (_jspx_th_c_choose_6.doEndTag() == 5) {
                                    return;
                                  }
                                  this.chooseTagPool.reuse(_jspx_th_c_choose_6);
                                  // The forecast button calls NewWindow with forecast.do and six
                                  // query fields, each filled by a c:out helper from the page
                                  // attributes set above, plus a 1024 by 768 size.
                                  out.write("\n\t</div>\n\t</td>\n</tr>\n\n<tr>\n\t<td align=\"center\"><input type=\"button\" class=\"btnblue\" onclick=\"NewWindow('forecast.do?method=forecast&pollName=");
                                  // Each c:out applies its default XML escaping to the value it
                                  // writes into the query string.
                                  if (_jspx_meth_c_out_7((JspTag)_jspx_th_c_otherwise_4, _jspx_page_context)) {
                                    return;
                                  }
                                  out.write("&agent=");
                                  if (_jspx_meth_c_out_8((JspTag)_jspx_th_c_otherwise_4, _jspx_page_context)) {
                                    return;
                                  }
                                  out.write("&paramName=");
                                  if (_jspx_meth_c_out_9((JspTag)_jspx_th_c_otherwise_4, _jspx_page_context)) {
                                    return;
                                  }
                                  out.write("&paramDisplayName=");
                                  if (_jspx_meth_c_out_10((JspTag)_jspx_th_c_otherwise_4, _jspx_page_context)) {
                                    return;
                                  }
                                  out.write("&fromTime=");
                                  if (_jspx_meth_c_out_11((JspTag)_jspx_th_c_otherwise_4, _jspx_page_context)) {
                                    return;
                                  }
                                  out.write("&toTime=");
                                  if (_jspx_meth_c_out_12((JspTag)_jspx_th_c_otherwise_4, _jspx_page_context)) {
                                    return;
                                  }
                                  // The type and action fields are fixed for every button.
                                  out.write("&type=performance&action=Reports','Forecast', '1024','768','menubar=yes,resizable=1,scrollbars=1','center')\" value=\"");
                                  // The button's value and its name both come from the same
                                  // forecast message key.
                                  if (_jspx_meth_fmt_message_30((JspTag)_jspx_th_c_otherwise_4, _jspx_page_context)) {
                                    return;
                                  }
                                  out.write("\" class=\"button\" name=\"");
                                  if (_jspx_meth_fmt_message_31((JspTag)_jspx_th_c_otherwise_4, _jspx_page_context)) {
                                    return;
                                  }
                                  out.write("\"/></td>\n</tr>\n\n");
                                }
                                // Closes the graph table of one perfList entry and adds a line
                                // break before the next entry.
                                out.write("\n</table>\n<br/>\n");
                              }
                              out.write("\n</div>\n</br>\n</div>\n");
                              evalDoAfterBody5 = _jspx_th_c_otherwise_4.doAfterBody();
                            } while (evalDoAfterBody5 == 2);
                          }
                          if (_jspx_th_c_otherwise_4.doEndTag() == 5) {
                            return;
                          }
                          this.otherwiseTagPool.reuse(_jspx_th_c_otherwise_4);
                          out.write(10);
                          evalDoAfterBody4 = _jspx_th_c_choose_5.doAfterBody();
                        } while (evalDoAfterBody4 == 2);
                      }
                      if (_jspx_th_c_choose_5.doEndTag() == 5) {
                        return;
                      }
                      this.chooseTagPool.reuse(_jspx_th_c_choose_5);
                      out.write(10);
                      evalDoAfterBody3 = _jspx_th_fmt_bundle_5.doAfterBody();
                    } while (evalDoAfterBody3 == 2);

                    // Pops the body only if one was pushed, restoring the writer that was current
                    // before fmt_bundle_5 started.
                    if (_jspx_eval_fmt_bundle_5 != 1) {
                      out = _jspx_page_context.popBody();
                    }
                  }
                  if (_jspx_th_fmt_bundle_5.doEndTag() == 5) {
                    return;
                  }
                  this.bundleTagPool.reuse(_jspx_th_fmt_bundle_5);
                  out.write(10);
                  out.write("\n\t\t\t\n\t\t</div>\n");
                  evalDoAfterBody2 = _jspx_th_c_when_0.doAfterBody();
                } while (evalDoAfterBody2 == 2);
              }
              if (_jspx_th_c_when_0.doEndTag() == 5) {
                return;
              }
              this.whenTagPool.reuse(_jspx_th_c_when_0);
              out.write(10);

              OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag)this.otherwiseTagPool.get(OtherwiseTag.class);
              _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
              _jspx_th_c_otherwise_1.setParent(_jspx_th_c_choose_0);
              int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
              if (_jspx_eval_c_otherwise_1 != 0) {
                int evalDoAfterBody2;
                do {
                  out.write("\n<center><div  class=\"subHdrDiv\">");
                  // The text is read from request scope, while the test of c_when_0 searches every
                  // scope, so an errormsg kept only in another scope prints as null here.
                  out.print(escapeHtml((String)request.getAttribute("errormsg")));
                  out.write("</div></center>\n");
                  evalDoAfterBody2 = _jspx_th_c_otherwise_1.doAfterBody();
                } while (evalDoAfterBody2 == 2);
              }
              if (_jspx_th_c_otherwise_1.doEndTag() == 5) {
                return;
              }
              this.otherwiseTagPool.reuse(_jspx_th_c_otherwise_1);
              out.write(10);
              evalDoAfterBody1 = _jspx_th_c_choose_0.doAfterBody();
            } while (evalDoAfterBody1 == 2);
          }
          if (_jspx_th_c_choose_0.doEndTag() == 5) {
            return;
          }
          this.chooseTagPool.reuse(_jspx_th_c_choose_0);
          out.write("\n\t</div>\n\t");
          evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
        } while (evalDoAfterBody == 2);
        if (_jspx_eval_fmt_bundle_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      // The outer bundle ends; after its handler is reused, the closing maindiv is written to the
      // restored writer.
      if (_jspx_th_fmt_bundle_0.doEndTag() == 5) {
        return;
      }
      this.bundleTagPool.reuse(_jspx_th_fmt_bundle_0);
      out.write("\n</div>\n");
    } catch (Throwable t) {
      // SkipPageException ends the page without output changes; any other Throwable discards
      // buffered output and goes to handlePageException.
      if (!(t instanceof SkipPageException))
      {
        out = _jspx_out;
        // clearBuffer drops only output not yet flushed; with autoflush on, anything already sent
        // stays with the client.
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (_jspx_page_context != null)
          _jspx_page_context.handlePageException(t);
      }
    }
    finally
    {
      // Releases the page context on every exit path, including the early returns after SKIP_PAGE.
      if (jspxFactory != null)
        jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the panel title key from the Reports bundle of the outer tag; like the other message
   * helpers, it returns true only when doEndTag gives SKIP_PAGE.
   */
  private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_0 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent((Tag)_jspx_th_fmt_bundle_0);

    _jspx_th_fmt_message_0.setKey("opstor.perfreports.statistics.title");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Writes the toolbar: schedule, mail and print icons, then an export label with HTML, PDF, Excel
   * and CSV icons. Each tooltip comes from the Common bundle, and each onclick comes from a c:if
   * that adds it only when errormsg is null, so on an error page the icons appear without actions.
   */
  private boolean _jspx_meth_fmt_bundle_1(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    BundleTag _jspx_th_fmt_bundle_1 = (BundleTag)this.bundleTagPool.get(BundleTag.class);
    _jspx_th_fmt_bundle_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_1.setParent((Tag)_jspx_th_fmt_bundle_0);

    _jspx_th_fmt_bundle_1.setBasename("Common");
    int _jspx_eval_fmt_bundle_1 = _jspx_th_fmt_bundle_1.doStartTag();
    if (_jspx_eval_fmt_bundle_1 != 0) {
      if (_jspx_eval_fmt_bundle_1 != 1) {
        // Buffered path as in _jspService; out is rebound so that the literal markup and the
        // nested tags write into the same buffer.
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_1.setBodyContent((BodyContent)out);
        _jspx_th_fmt_bundle_1.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t<div class=\"hdrtxtdiv\" style=\"border-right:1px solid #848484;\">\n\t\t\t\t<div title=\"");
        if (_jspx_meth_fmt_message_1((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("\" class=\"schedulerImage\" ");
        if (_jspx_meth_c_if_0((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("></div>\n\t\t\t\t<div title=\"");
        if (_jspx_meth_fmt_message_2((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("\" class=\"mailImage\" ");
        if (_jspx_meth_c_if_1((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("></div>\n\t\t\t\t<div title=\"");
        if (_jspx_meth_fmt_message_3((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("\" class=\"printIcon\" ");
        if (_jspx_meth_c_if_2((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("></div>\n\t\t\t</div>\n\t\t\t<div class=\"hdrtxtdiv\" style=\"margin-left:5px;\">\n\t\t\t\t<div class=\"normalText\">");
        if (_jspx_meth_fmt_message_4((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write(":</div>\n\t\t\t\t<div class=\"hdrIconset\">\n\t\t\t\t\t<div title=\"");
        if (_jspx_meth_fmt_message_5((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("\" class=\"htmlIcon\" ");
        if (_jspx_meth_c_if_3((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("></div>\n\t\t\t\t\t<div title=\"");
        if (_jspx_meth_fmt_message_6((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("\" class=\"pdfIcon\" ");
        if (_jspx_meth_c_if_4((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("></div>\n\t\t\t\t\t<div title=\"");
        if (_jspx_meth_fmt_message_7((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("\" class=\"excelIcon\" ");
        if (_jspx_meth_c_if_5((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("></div>\n\t\t\t\t\t<div title=\"");
        if (_jspx_meth_fmt_message_8((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("\" class=\"csvIcon\" ");
        if (_jspx_meth_c_if_6((JspTag)_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("></div>\n\t\t\t\t</div>\n\t\t\t</div>\n\t\t\t");
        evalDoAfterBody = _jspx_th_fmt_bundle_1.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_fmt_bundle_1 != 1) {
        out = _jspx_page_context.popBody();
      }
    }
    // A true return passes SKIP_PAGE up to _jspService, which returns at once.
    if (_jspx_th_fmt_bundle_1.doEndTag() == 5) {
      return true;
    }
    this.bundleTagPool.reuse(_jspx_th_fmt_bundle_1);
    return false;
  }

  /**
   * Tooltip for the schedule icon, written inside the title attribute opened just before the call.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_1 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_fmt_message_1.setKey("opstor.common.scheduleicon.title");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Adds the schedule onclick, a 580 by 350 popup, only when errormsg is null.
   */
  private boolean _jspx_meth_c_if_0(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_0 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_c_if_0.setTest("${errormsg == null}");
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    if (_jspx_eval_c_if_0 != 0) {
      int evalDoAfterBody;
      do {
        // The leading and trailing spaces separate this attribute from the class attribute and the
        // closing '>'.
        out.write(" onclick=\"javascript:showSchedulerPopUp('PerfStats Reports',580,350,'menubar=yes,resizable=1,scrollbars=1');\" ");
        evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_if_0.doEndTag() == 5) {
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Tooltip for the mail icon.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_2 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_fmt_message_2.setKey("opstor.common.emailicon.title");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Adds the mail onclick, an 800 by 600 popup, only when errormsg is null.
   */
  private boolean _jspx_meth_c_if_1(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_1 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_c_if_1.setPageContext(_jspx_page_context);
    _jspx_th_c_if_1.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_c_if_1.setTest("${errormsg == null}");
    int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
    if (_jspx_eval_c_if_1 != 0) {
      int evalDoAfterBody;
      do {
        out.write(" onclick=\"javascript:showEmailPopUp('PerfStats Reports',800,600,'menubar=yes,resizable=1,scrollbars=1');\" ");
        evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_if_1.doEndTag() == 5) {
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_c_if_1);
    return false;
  }

  /**
   * Tooltip for the print icon.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_3 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_fmt_message_3.setKey("opstor.common.navigation.printerfriendly");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Adds the printView onclick only when errormsg is null.
   */
  private boolean _jspx_meth_c_if_2(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_2 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_c_if_2.setPageContext(_jspx_page_context);
    _jspx_th_c_if_2.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_c_if_2.setTest("${errormsg == null}");
    int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
    if (_jspx_eval_c_if_2 != 0) {
      int evalDoAfterBody;
      do {
        out.write(" onclick=\"return printView('PerfStats Reports');\" ");
        evalDoAfterBody = _jspx_th_c_if_2.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_if_2.doEndTag() == 5) {
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_c_if_2);
    return false;
  }

  /**
   * Label shown before the export icons; the caller appends the colon.
   */
  private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_4 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_fmt_message_4.setKey("opstor.common.exportas.title");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Tooltip for the HTML export icon.
   */
  private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_5 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_fmt_message_5.setKey("opstor.common.navigation.exporthtml");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Adds the exportHtml onclick only when errormsg is null.
   */
  private boolean _jspx_meth_c_if_3(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_3 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_c_if_3.setPageContext(_jspx_page_context);
    _jspx_th_c_if_3.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_c_if_3.setTest("${errormsg == null}");
    int _jspx_eval_c_if_3 = _jspx_th_c_if_3.doStartTag();
    if (_jspx_eval_c_if_3 != 0) {
      int evalDoAfterBody;
      do {
        out.write(" onclick=\"return exportHtml('PerfStats Reports');\" ");
        evalDoAfterBody = _jspx_th_c_if_3.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_if_3.doEndTag() == 5) {
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_c_if_3);
    return false;
  }

  /**
   * Tooltip for the PDF export icon.
   */
  private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_6 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_fmt_message_6.setKey("opstor.common.navigation.exportpdf");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Adds the exportPdf onclick only when errormsg is null.
   */
  private boolean _jspx_meth_c_if_4(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_4 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_c_if_4.setPageContext(_jspx_page_context);
    _jspx_th_c_if_4.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_c_if_4.setTest("${errormsg == null}");
    int _jspx_eval_c_if_4 = _jspx_th_c_if_4.doStartTag();
    if (_jspx_eval_c_if_4 != 0) {
      int evalDoAfterBody;
      do {
        out.write(" onclick=\"return exportPdf('PerfStats Reports');\" ");
        evalDoAfterBody = _jspx_th_c_if_4.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_if_4.doEndTag() == 5) {
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_c_if_4);
    return false;
  }

  /**
   * Tooltip for the Excel export icon.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_7 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_fmt_message_7.setKey("opstor.common.navigation.exportexcel");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Adds the exportXls onclick only when errormsg is null.
   */
  private boolean _jspx_meth_c_if_5(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_5 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_c_if_5.setPageContext(_jspx_page_context);
    _jspx_th_c_if_5.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_c_if_5.setTest("${errormsg == null}");
    int _jspx_eval_c_if_5 = _jspx_th_c_if_5.doStartTag();
    if (_jspx_eval_c_if_5 != 0) {
      int evalDoAfterBody;
      do {
        out.write(" onclick=\"return exportXls('PerfStats Reports');\" ");
        evalDoAfterBody = _jspx_th_c_if_5.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_if_5.doEndTag() == 5) {
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_c_if_5);
    return false;
  }

  /**
   * Tooltip for the CSV export icon.
   */
  private boolean _jspx_meth_fmt_message_8(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_8 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_fmt_message_8.setKey("opstor.common.navigation.exportcsv");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Adds the exportCsv onclick only when errormsg is null.
   */
  private boolean _jspx_meth_c_if_6(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_6 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_c_if_6.setPageContext(_jspx_page_context);
    _jspx_th_c_if_6.setParent((Tag)_jspx_th_fmt_bundle_1);

    _jspx_th_c_if_6.setTest("${errormsg == null}");
    int _jspx_eval_c_if_6 = _jspx_th_c_if_6.doStartTag();
    if (_jspx_eval_c_if_6 != 0) {
      int evalDoAfterBody;
      do {
        out.write(" onclick=\"return exportCsv('PerfStats Reports');\" ");
        evalDoAfterBody = _jspx_th_c_if_6.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_if_6.doEndTag() == 5) {
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_c_if_6);
    return false;
  }

  /**
   * Label for the device select, with the when tag as parent; the key resolves in the outer
   * Reports bundle, an ancestor of that when tag.
   */
  private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_9 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent((Tag)_jspx_th_c_when_0);

    _jspx_th_fmt_message_9.setKey("opstor.perfreports.choose.device");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Label for the group select; c_if_8 uses the same key in the criteria block through
   * fmt_message_27.
   */
  private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_10 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent((Tag)_jspx_th_c_when_0);

    _jspx_th_fmt_message_10.setKey("opstor.perfreports.reportstype");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Body of the ERROR_MSG branch; its parent is c_choose_1, so it renders only when c_when_1's
   * test failed.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag)this.otherwiseTagPool.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag)_jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t");
        if (_jspx_meth_c_out_0((JspTag)_jspx_th_c_otherwise_1, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_otherwise_1.doEndTag() == 5) {
      return true;
    }
    this.otherwiseTagPool.reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * Prints ERROR_MSG inside the selectDiv in place of the parameter select.
   */
  private boolean _jspx_meth_c_out_0(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_0 = (OutTag)this.outEscapeTagPool.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent((Tag)_jspx_th_c_otherwise_1);

    // With escapeXml set to false the value is written character for character, so markup in
    // ERROR_MSG renders as markup.
    _jspx_th_c_out_0.setEscapeXml("false");

    _jspx_th_c_out_0.setValue("${ERROR_MSG}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == 5) {
      return true;
    }
    this.outEscapeTagPool.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Wraps the characteristics label in a Reports bundle; the body has no literal text, only the
   * nested message.
   */
  private boolean _jspx_meth_fmt_bundle_2(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    BundleTag _jspx_th_fmt_bundle_2 = (BundleTag)this.bundleTagPool.get(BundleTag.class);
    _jspx_th_fmt_bundle_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_2.setParent((Tag)_jspx_th_c_when_0);

    _jspx_th_fmt_bundle_2.setBasename("Reports");
    int _jspx_eval_fmt_bundle_2 = _jspx_th_fmt_bundle_2.doStartTag();
    if (_jspx_eval_fmt_bundle_2 != 0) {
      if (_jspx_eval_fmt_bundle_2 != 1) {
        // The pushed BodyContent is handed to the tag without being kept in a local; the nested
        // message helper reaches it through the page context.
        _jspx_th_fmt_bundle_2.setBodyContent((BodyContent)_jspx_page_context.pushBody());
        _jspx_th_fmt_bundle_2.doInitBody();
      }
      int evalDoAfterBody;
      do {
        if (_jspx_meth_fmt_message_11((JspTag)_jspx_th_fmt_bundle_2, _jspx_page_context))
          return true;
        evalDoAfterBody = _jspx_th_fmt_bundle_2.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_fmt_bundle_2 != 1) {
        // Restores the writer that was current before pushBody.
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_2.doEndTag() == 5) {
      return true;
    }
    this.bundleTagPool.reuse(_jspx_th_fmt_bundle_2);
    return false;
  }

  private boolean _jspx_meth_fmt_message_11(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_11 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent((Tag)_jspx_th_fmt_bundle_2);

    _jspx_th_fmt_message_11.setKey("opstor.perfreports.characteristics");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Writes the time period controls: a select of seven periods with Common bundle labels, then
   * from and to date fields with calendar icons.
   */
  private boolean _jspx_meth_fmt_bundle_3(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    BundleTag _jspx_th_fmt_bundle_3 = (BundleTag)this.bundleTagPool.get(BundleTag.class);
    _jspx_th_fmt_bundle_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_3.setParent((Tag)_jspx_th_c_when_0);

    _jspx_th_fmt_bundle_3.setBasename("Common");
    int _jspx_eval_fmt_bundle_3 = _jspx_th_fmt_bundle_3.doStartTag();
    if (_jspx_eval_fmt_bundle_3 != 0) {
      if (_jspx_eval_fmt_bundle_3 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_3.setBodyContent((BodyContent)out);
        _jspx_th_fmt_bundle_3.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\n<div class=\"innrMaintxt\">");
        if (_jspx_meth_fmt_message_12((JspTag)_jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        // Today is preselected; the option values Today through FromTo are what the form submits,
        // and only the labels are localised.
        out.write("</div>\n<div class=\"selectDiv\">\n\t<select id=\"periodOption\" name=\"periodOption\" class=\"txtFld text\" style=\"width:150px;_width:120px;\">\n\t\t<option value=\"Today\" selected>");
        if (_jspx_meth_fmt_message_13((JspTag)_jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        out.write("</option>\n\t\t<option value=\"Yesterday\">");
        if (_jspx_meth_fmt_message_14((JspTag)_jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        out.write("</option>\n\t\t<option value=\"Thisweek\">");
        if (_jspx_meth_fmt_message_15((JspTag)_jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        out.write("</option>\n\t\t<option value=\"Lastweek\">");
        if (_jspx_meth_fmt_message_16((JspTag)_jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        out.write("</option>\n\t\t<option value=\"Thismonth\">");
        if (_jspx_meth_fmt_message_17((JspTag)_jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        out.write("</option>\n\t\t<option value=\"LastMonth\">");
        if (_jspx_meth_fmt_message_18((JspTag)_jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        out.write("</option>\n\t\t<option value=\"FromTo\">");
        if (_jspx_meth_fmt_message_19((JspTag)_jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        out.write("</option>\n\t</select>\n</div>\n<div style=\"display:block\">\n<div class=\"normalText\">");
        if (_jspx_meth_fmt_message_20((JspTag)_jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        // The from and to fields start disabled; the calendar icons wcal_1 and wcal_2 sit beside
        // them.
        out.write("</div>\n<div class=\"selectDiv\">\n\t<input name=\"from\" readonly=\"false\" disabled=\"disabled\" size=\"16\" id=\"from\" type=\"text\" class=\"dateFld text\" />\n</div>\n<div class=\"calendarIcon\" id=\"wcal_1\"></div>\n<div class=\"normalText\">");
        if (_jspx_meth_fmt_message_21((JspTag)_jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        out.write("</div>\n<div class=\"selectDiv\">\n\t<input name=\"to\" readonly=\"false\" disabled=\"disabled\" size=\"16\" id=\"to\" type=\"text\" class=\"dateFld text\" />\n</div>\n<div class=\"calendarIcon\" id=\"wcal_2\"></div>\n</div>\n");
        evalDoAfterBody = _jspx_th_fmt_bundle_3.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_fmt_bundle_3 != 1) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_3.doEndTag() == 5) {
      return true;
    }
    this.bundleTagPool.reuse(_jspx_th_fmt_bundle_3);
    return false;
  }

  /**
   * Label for the time period select.
   */
  private boolean _jspx_meth_fmt_message_12(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_12 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent((Tag)_jspx_th_fmt_bundle_3);

    _jspx_th_fmt_message_12.setKey("opstor.common.timeperiod.title");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Label for the Today option.
   */
  private boolean _jspx_meth_fmt_message_13(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_13 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent((Tag)_jspx_th_fmt_bundle_3);

    _jspx_th_fmt_message_13.setKey("opstor.common.timeperiod.today");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Label for the Yesterday option.
   */
  private boolean _jspx_meth_fmt_message_14(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_14 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent((Tag)_jspx_th_fmt_bundle_3);

    _jspx_th_fmt_message_14.setKey("opstor.common.timeperiod.yesterday");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Label for the Thisweek option.
   */
  private boolean _jspx_meth_fmt_message_15(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_15 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent((Tag)_jspx_th_fmt_bundle_3);

    _jspx_th_fmt_message_15.setKey("opstor.common.timeperiod.thisweek");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Label for the Lastweek option.
   */
  private boolean _jspx_meth_fmt_message_16(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_16 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent((Tag)_jspx_th_fmt_bundle_3);

    _jspx_th_fmt_message_16.setKey("opstor.common.timeperiod.lastweek");
    _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * Label for the Thismonth option.
   */
  private boolean _jspx_meth_fmt_message_17(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_17 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent((Tag)_jspx_th_fmt_bundle_3);

    _jspx_th_fmt_message_17.setKey("opstor.common.timeperiod.thismonth");
    _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  /**
   * Label for the LastMonth option.
   */
  private boolean _jspx_meth_fmt_message_18(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_18 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_18.setParent((Tag)_jspx_th_fmt_bundle_3);

    _jspx_th_fmt_message_18.setKey("opstor.common.timeperiod.lastmonth");
    _jspx_th_fmt_message_18.doStartTag();
    if (_jspx_th_fmt_message_18.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_18);
    return false;
  }

  /**
   * Label for the FromTo option, the custom range.
   */
  private boolean _jspx_meth_fmt_message_19(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_19 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_19.setParent((Tag)_jspx_th_fmt_bundle_3);

    _jspx_th_fmt_message_19.setKey("opstor.common.timeperiod.custom");
    _jspx_th_fmt_message_19.doStartTag();
    if (_jspx_th_fmt_message_19.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_19);
    return false;
  }

  /**
   * Label in front of the from date field.
   */
  private boolean _jspx_meth_fmt_message_20(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_20 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_20.setParent((Tag)_jspx_th_fmt_bundle_3);

    _jspx_th_fmt_message_20.setKey("opstor.common.timeperiod.from");
    _jspx_th_fmt_message_20.doStartTag();
    if (_jspx_th_fmt_message_20.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_20);
    return false;
  }

  /**
   * Label in front of the to date field.
   */
  private boolean _jspx_meth_fmt_message_21(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_21 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_21.setParent((Tag)_jspx_th_fmt_bundle_3);

    _jspx_th_fmt_message_21.setKey("opstor.common.timeperiod.to");
    _jspx_th_fmt_message_21.doStartTag();
    if (_jspx_th_fmt_message_21.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_21);
    return false;
  }

  /**
   * Holds the two button branches; exactly one of them writes a button, because the otherwise runs
   * whenever the demo test fails.
   */
  private boolean _jspx_meth_c_choose_3(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_3 = (ChooseTag)this.chooseTagPool.get(ChooseTag.class);
    _jspx_th_c_choose_3.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_3.setParent((Tag)_jspx_th_c_when_0);
    int _jspx_eval_c_choose_3 = _jspx_th_c_choose_3.doStartTag();
    if (_jspx_eval_c_choose_3 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t\t\t\t");

        if (_jspx_meth_c_when_3((JspTag)_jspx_th_c_choose_3, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");

        if (_jspx_meth_c_otherwise_2((JspTag)_jspx_th_c_choose_3, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_c_choose_3.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_choose_3.doEndTag() == 5) {
      return true;
    }
    this.chooseTagPool.reuse(_jspx_th_c_choose_3);
    return false;
  }

  /**
   * Demo branch: the button shows the same label but calls alertForDemo.
   */
  private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_3, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_3 = (WhenTag)this.whenTagPool.get(WhenTag.class);
    _jspx_th_c_when_3.setPageContext(_jspx_page_context);
    _jspx_th_c_when_3.setParent((Tag)_jspx_th_c_choose_3);

    // initParam reads the context init parameters, and the test compares the demo parameter with
    // the string "true".
    _jspx_th_c_when_3.setTest("${initParam.demo == \"true\"}");
    int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
    if (_jspx_eval_c_when_3 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t\t\t\t\t<input name=\"\" type=\"button\" class=\"btnblue\" value=\"");
        if (_jspx_meth_fmt_message_22((JspTag)_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("\" onclick=\"javascript:alertForDemo();\"/>\n\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_3.doEndTag() == 5) {
      return true;
    }
    this.whenTagPool.reuse(_jspx_th_c_when_3);
    return false;
  }

  /**
   * Label of the demo button.
   */
  private boolean _jspx_meth_fmt_message_22(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_22 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_22.setParent((Tag)_jspx_th_c_when_3);

    _jspx_th_fmt_message_22.setKey("opstor.reports.showreport");
    _jspx_th_fmt_message_22.doStartTag();
    if (_jspx_th_fmt_message_22.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_22);
    return false;
  }

  /**
   * Normal branch: the button calls loadPerfReportsView with the fixed argument '18'.
   */
  private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_3, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag)this.otherwiseTagPool.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_2.setParent((Tag)_jspx_th_c_choose_3);
    int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
    if (_jspx_eval_c_otherwise_2 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t\t\t\t\t<input name=\"\" type=\"button\" class=\"btnblue\" value=\"");
        if (_jspx_meth_fmt_message_23((JspTag)_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        // The argument '18' is passed to the client code as is.
        out.write("\" onclick=\"loadPerfReportsView('18');\"/>\n\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_c_otherwise_2.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_otherwise_2.doEndTag() == 5) {
      return true;
    }
    this.otherwiseTagPool.reuse(_jspx_th_c_otherwise_2);
    return false;
  }

  /**
   * Label of the normal button, the same key as the demo button's.
   */
  private boolean _jspx_meth_fmt_message_23(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_23 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_23.setParent((Tag)_jspx_th_c_otherwise_2);

    _jspx_th_fmt_message_23.setKey("opstor.reports.showreport");
    _jspx_th_fmt_message_23.doStartTag();
    if (_jspx_th_fmt_message_23.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_23);
    return false;
  }

  /**
   * Prints the skin name into the stylesheet href.
   */
  private boolean _jspx_meth_c_out_1(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_1 = (OutTag)this.outDefaultTagPool.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent((Tag)_jspx_th_c_when_0);

    _jspx_th_c_out_1.setValue("${selectedskin}");

    // When selectedskin is not found in any scope, the tag prints the defaultSkin init parameter.
    // Example: with no selectedskin and defaultSkin blue, the link becomes
    // /webclient/common/css/blue.css.
    _jspx_th_c_out_1.setDefault("${initParam.defaultSkin}");
    _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == 5) {
      return true;
    }
    this.outDefaultTagPool.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Tests selTab against Overview, Inventory, Fault, maps, Reports, rtgraphs, Admin and Support in
   * that order; the first match sets its bundle in session scope. No match, including a missing
   * selTab, selects EnglishToNative. EL == compares the strings case-sensitively, so reports falls
   * through to the fallback.
   */
  private boolean _jspx_meth_c_choose_4(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_4 = (ChooseTag)this.chooseTagPool.get(ChooseTag.class);
    _jspx_th_c_choose_4.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_4.setParent((Tag)_jspx_th_c_when_0);
    int _jspx_eval_c_choose_4 = _jspx_th_c_choose_4.doStartTag();
    if (_jspx_eval_c_choose_4 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);

        if (_jspx_meth_c_when_4((JspTag)_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);

        if (_jspx_meth_c_when_5((JspTag)_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);

        if (_jspx_meth_c_when_6((JspTag)_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);

        if (_jspx_meth_c_when_7((JspTag)_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);

        if (_jspx_meth_c_when_8((JspTag)_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);

        if (_jspx_meth_c_when_9((JspTag)_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);

        if (_jspx_meth_c_when_10((JspTag)_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);

        if (_jspx_meth_c_when_11((JspTag)_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);

        if (_jspx_meth_c_otherwise_3((JspTag)_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write(10);
        evalDoAfterBody = _jspx_th_c_choose_4.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_choose_4.doEndTag() == 5) {
      return true;
    }
    this.chooseTagPool.reuse(_jspx_th_c_choose_4);
    return false;
  }

  /**
   * Branch for selTab Overview.
   */
  private boolean _jspx_meth_c_when_4(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_4 = (WhenTag)this.whenTagPool.get(WhenTag.class);
    _jspx_th_c_when_4.setPageContext(_jspx_page_context);
    _jspx_th_c_when_4.setParent((Tag)_jspx_th_c_choose_4);

    _jspx_th_c_when_4.setTest("${selTab == \"Overview\"}");
    int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
    if (_jspx_eval_c_when_4 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_0((JspTag)_jspx_th_c_when_4, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_4.doEndTag() == 5) {
      return true;
    }
    this.whenTagPool.reuse(_jspx_th_c_when_4);
    return false;
  }

  /**
   * Stores Home as the default bundle; session scope makes it the default for fmt tags in later
   * requests of the same session, not only on this page.
   */
  private boolean _jspx_meth_fmt_setBundle_0(JspTag _jspx_th_c_when_4, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag)this.setBundleTagPool.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_0.setParent((Tag)_jspx_th_c_when_4);

    _jspx_th_fmt_setBundle_0.setBasename("Home");

    // Session scope is set on every setBundle here, so the last page rendered decides the session
    // default.
    _jspx_th_fmt_setBundle_0.setScope("session");
    _jspx_th_fmt_setBundle_0.doStartTag();
    if (_jspx_th_fmt_setBundle_0.doEndTag() == 5) {
      return true;
    }
    this.setBundleTagPool.reuse(_jspx_th_fmt_setBundle_0);
    return false;
  }

  /**
   * Branch for selTab Inventory.
   */
  private boolean _jspx_meth_c_when_5(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_5 = (WhenTag)this.whenTagPool.get(WhenTag.class);
    _jspx_th_c_when_5.setPageContext(_jspx_page_context);
    _jspx_th_c_when_5.setParent((Tag)_jspx_th_c_choose_4);

    _jspx_th_c_when_5.setTest("${selTab == \"Inventory\"}");
    int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
    if (_jspx_eval_c_when_5 != 0) {
      int evalDoAfterBody;
      do {
        out.write("  \n\t\t");
        if (_jspx_meth_fmt_setBundle_1((JspTag)_jspx_th_c_when_5, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_5.doEndTag() == 5) {
      return true;
    }
    this.whenTagPool.reuse(_jspx_th_c_when_5);
    return false;
  }

  /**
   * Stores Inventory as the session's default bundle.
   */
  private boolean _jspx_meth_fmt_setBundle_1(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_1 = (SetBundleTag)this.setBundleTagPool.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_1.setParent((Tag)_jspx_th_c_when_5);

    _jspx_th_fmt_setBundle_1.setBasename("Inventory");

    _jspx_th_fmt_setBundle_1.setScope("session");
    _jspx_th_fmt_setBundle_1.doStartTag();
    if (_jspx_th_fmt_setBundle_1.doEndTag() == 5) {
      return true;
    }
    this.setBundleTagPool.reuse(_jspx_th_fmt_setBundle_1);
    return false;
  }

  /**
   * Branch for selTab Fault.
   */
  private boolean _jspx_meth_c_when_6(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_6 = (WhenTag)this.whenTagPool.get(WhenTag.class);
    _jspx_th_c_when_6.setPageContext(_jspx_page_context);
    _jspx_th_c_when_6.setParent((Tag)_jspx_th_c_choose_4);

    _jspx_th_c_when_6.setTest("${selTab == \"Fault\"}");
    int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
    if (_jspx_eval_c_when_6 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_2((JspTag)_jspx_th_c_when_6, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_6.doEndTag() == 5) {
      return true;
    }
    this.whenTagPool.reuse(_jspx_th_c_when_6);
    return false;
  }

  /**
   * Stores Fault as the session's default bundle.
   */
  private boolean _jspx_meth_fmt_setBundle_2(JspTag _jspx_th_c_when_6, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_2 = (SetBundleTag)this.setBundleTagPool.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_2.setParent((Tag)_jspx_th_c_when_6);

    _jspx_th_fmt_setBundle_2.setBasename("Fault");

    _jspx_th_fmt_setBundle_2.setScope("session");
    _jspx_th_fmt_setBundle_2.doStartTag();
    if (_jspx_th_fmt_setBundle_2.doEndTag() == 5) {
      return true;
    }
    this.setBundleTagPool.reuse(_jspx_th_fmt_setBundle_2);
    return false;
  }

  /**
   * Branch for selTab maps, lower case unlike the other tab names.
   */
  private boolean _jspx_meth_c_when_7(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_7 = (WhenTag)this.whenTagPool.get(WhenTag.class);
    _jspx_th_c_when_7.setPageContext(_jspx_page_context);
    _jspx_th_c_when_7.setParent((Tag)_jspx_th_c_choose_4);

    _jspx_th_c_when_7.setTest("${selTab == \"maps\"}");
    int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
    if (_jspx_eval_c_when_7 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_3((JspTag)_jspx_th_c_when_7, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_7.doEndTag() == 5) {
      return true;
    }
    this.whenTagPool.reuse(_jspx_th_c_when_7);
    return false;
  }

  /**
   * Stores Maps as the session's default bundle.
   */
  private boolean _jspx_meth_fmt_setBundle_3(JspTag _jspx_th_c_when_7, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_3 = (SetBundleTag)this.setBundleTagPool.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_3.setParent((Tag)_jspx_th_c_when_7);

    _jspx_th_fmt_setBundle_3.setBasename("Maps");

    _jspx_th_fmt_setBundle_3.setScope("session");
    _jspx_th_fmt_setBundle_3.doStartTag();
    if (_jspx_th_fmt_setBundle_3.doEndTag() == 5) {
      return true;
    }
    this.setBundleTagPool.reuse(_jspx_th_fmt_setBundle_3);
    return false;
  }

  /**
   * Branch for selTab Reports.
   */
  private boolean _jspx_meth_c_when_8(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_8 = (WhenTag)this.whenTagPool.get(WhenTag.class);
    _jspx_th_c_when_8.setPageContext(_jspx_page_context);
    _jspx_th_c_when_8.setParent((Tag)_jspx_th_c_choose_4);

    _jspx_th_c_when_8.setTest("${selTab == \"Reports\"}");
    int _jspx_eval_c_when_8 = _jspx_th_c_when_8.doStartTag();
    if (_jspx_eval_c_when_8 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_4((JspTag)_jspx_th_c_when_8, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_8.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_8.doEndTag() == 5) {
      return true;
    }
    this.whenTagPool.reuse(_jspx_th_c_when_8);
    return false;
  }

  /**
   * Stores Reports as the session's default bundle.
   */
  private boolean _jspx_meth_fmt_setBundle_4(JspTag _jspx_th_c_when_8, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_4 = (SetBundleTag)this.setBundleTagPool.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_4.setParent((Tag)_jspx_th_c_when_8);

    _jspx_th_fmt_setBundle_4.setBasename("Reports");

    _jspx_th_fmt_setBundle_4.setScope("session");
    _jspx_th_fmt_setBundle_4.doStartTag();
    if (_jspx_th_fmt_setBundle_4.doEndTag() == 5) {
      return true;
    }
    this.setBundleTagPool.reuse(_jspx_th_fmt_setBundle_4);
    return false;
  }

  /**
   * Branch for selTab rtgraphs.
   */
  private boolean _jspx_meth_c_when_9(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_9 = (WhenTag)this.whenTagPool.get(WhenTag.class);
    _jspx_th_c_when_9.setPageContext(_jspx_page_context);
    _jspx_th_c_when_9.setParent((Tag)_jspx_th_c_choose_4);

    _jspx_th_c_when_9.setTest("${selTab == \"rtgraphs\"}");
    int _jspx_eval_c_when_9 = _jspx_th_c_when_9.doStartTag();
    if (_jspx_eval_c_when_9 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_5((JspTag)_jspx_th_c_when_9, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_9.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_9.doEndTag() == 5) {
      return true;
    }
    this.whenTagPool.reuse(_jspx_th_c_when_9);
    return false;
  }

  /**
   * Stores RTGraphs as the session's default bundle.
   */
  private boolean _jspx_meth_fmt_setBundle_5(JspTag _jspx_th_c_when_9, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_5 = (SetBundleTag)this.setBundleTagPool.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_5.setParent((Tag)_jspx_th_c_when_9);

    _jspx_th_fmt_setBundle_5.setBasename("RTGraphs");

    _jspx_th_fmt_setBundle_5.setScope("session");
    _jspx_th_fmt_setBundle_5.doStartTag();
    if (_jspx_th_fmt_setBundle_5.doEndTag() == 5) {
      return true;
    }
    this.setBundleTagPool.reuse(_jspx_th_fmt_setBundle_5);
    return false;
  }

  /**
   * Branch for selTab Admin.
   */
  private boolean _jspx_meth_c_when_10(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_10 = (WhenTag)this.whenTagPool.get(WhenTag.class);
    _jspx_th_c_when_10.setPageContext(_jspx_page_context);
    _jspx_th_c_when_10.setParent((Tag)_jspx_th_c_choose_4);

    _jspx_th_c_when_10.setTest("${selTab == \"Admin\"}");
    int _jspx_eval_c_when_10 = _jspx_th_c_when_10.doStartTag();
    if (_jspx_eval_c_when_10 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_6((JspTag)_jspx_th_c_when_10, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_10.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_10.doEndTag() == 5) {
      return true;
    }
    this.whenTagPool.reuse(_jspx_th_c_when_10);
    return false;
  }

  /**
   * Stores Admin as the session's default bundle.
   */
  private boolean _jspx_meth_fmt_setBundle_6(JspTag _jspx_th_c_when_10, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_6 = (SetBundleTag)this.setBundleTagPool.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_6.setParent((Tag)_jspx_th_c_when_10);

    _jspx_th_fmt_setBundle_6.setBasename("Admin");

    _jspx_th_fmt_setBundle_6.setScope("session");
    _jspx_th_fmt_setBundle_6.doStartTag();
    if (_jspx_th_fmt_setBundle_6.doEndTag() == 5) {
      return true;
    }
    this.setBundleTagPool.reuse(_jspx_th_fmt_setBundle_6);
    return false;
  }

  /**
   * Branch for selTab Support.
   */
  private boolean _jspx_meth_c_when_11(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_11 = (WhenTag)this.whenTagPool.get(WhenTag.class);
    _jspx_th_c_when_11.setPageContext(_jspx_page_context);
    _jspx_th_c_when_11.setParent((Tag)_jspx_th_c_choose_4);

    _jspx_th_c_when_11.setTest("${selTab == \"Support\"}");
    int _jspx_eval_c_when_11 = _jspx_th_c_when_11.doStartTag();
    if (_jspx_eval_c_when_11 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_7((JspTag)_jspx_th_c_when_11, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_11.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_11.doEndTag() == 5) {
      return true;
    }
    this.whenTagPool.reuse(_jspx_th_c_when_11);
    return false;
  }

  /**
   * Stores Support as the session's default bundle.
   */
  private boolean _jspx_meth_fmt_setBundle_7(JspTag _jspx_th_c_when_11, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_7 = (SetBundleTag)this.setBundleTagPool.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_7.setParent((Tag)_jspx_th_c_when_11);

    _jspx_th_fmt_setBundle_7.setBasename("Support");

    _jspx_th_fmt_setBundle_7.setScope("session");
    _jspx_th_fmt_setBundle_7.doStartTag();
    if (_jspx_th_fmt_setBundle_7.doEndTag() == 5) {
      return true;
    }
    this.setBundleTagPool.reuse(_jspx_th_fmt_setBundle_7);
    return false;
  }

  /**
   * Fallback branch when no selTab test matched.
   */
  private boolean _jspx_meth_c_otherwise_3(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_3 = (OtherwiseTag)this.otherwiseTagPool.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_3.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_3.setParent((Tag)_jspx_th_c_choose_4);
    int _jspx_eval_c_otherwise_3 = _jspx_th_c_otherwise_3.doStartTag();
    if (_jspx_eval_c_otherwise_3 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_8((JspTag)_jspx_th_c_otherwise_3, _jspx_page_context))
          return true;
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_otherwise_3.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_otherwise_3.doEndTag() == 5) {
      return true;
    }
    this.otherwiseTagPool.reuse(_jspx_th_c_otherwise_3);
    return false;
  }

  /**
   * Stores EnglishToNative as the session's default bundle.
   */
  private boolean _jspx_meth_fmt_setBundle_8(JspTag _jspx_th_c_otherwise_3, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_8 = (SetBundleTag)this.setBundleTagPool.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_8.setParent((Tag)_jspx_th_c_otherwise_3);

    _jspx_th_fmt_setBundle_8.setBasename("EnglishToNative");

    _jspx_th_fmt_setBundle_8.setScope("session");
    _jspx_th_fmt_setBundle_8.doStartTag();
    if (_jspx_th_fmt_setBundle_8.doEndTag() == 5) {
      return true;
    }
    this.setBundleTagPool.reuse(_jspx_th_fmt_setBundle_8);
    return false;
  }

  /**
   * Adds the console stylesheet and the loading text block.
   */
  private boolean _jspx_meth_c_if_7(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_7 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_c_if_7.setPageContext(_jspx_page_context);
    _jspx_th_c_if_7.setParent((Tag)_jspx_th_c_when_0);

    // The empty check turns a missing isConsole into false before the comparison; the value must
    // be the string 'true'.
    _jspx_th_c_if_7.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
    int _jspx_eval_c_if_7 = _jspx_th_c_if_7.doStartTag();
    if (_jspx_eval_c_if_7 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n        ");
        out.write("\n\n\n\n\n<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
        if (_jspx_meth_fmt_bundle_4((JspTag)_jspx_th_c_if_7, _jspx_page_context))
          return true;
        out.write(10);
        out.write(10);
        out.write(10);
        evalDoAfterBody = _jspx_th_c_if_7.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_if_7.doEndTag() == 5) {
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_c_if_7);
    return false;
  }

  /**
   * Wraps the loading text in a Reports bundle so its key resolves there.
   */
  private boolean _jspx_meth_fmt_bundle_4(JspTag _jspx_th_c_if_7, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    BundleTag _jspx_th_fmt_bundle_4 = (BundleTag)this.bundleTagPool.get(BundleTag.class);
    _jspx_th_fmt_bundle_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_4.setParent((Tag)_jspx_th_c_if_7);

    _jspx_th_fmt_bundle_4.setBasename("Reports");
    int _jspx_eval_fmt_bundle_4 = _jspx_th_fmt_bundle_4.doStartTag();
    if (_jspx_eval_fmt_bundle_4 != 0) {
      if (_jspx_eval_fmt_bundle_4 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_4.setBodyContent((BodyContent)out);
        _jspx_th_fmt_bundle_4.doInitBody();
      }
      int evalDoAfterBody;
      do {
        // The div's id repeats the message key, and its class i18n marks it for lookup by that id.
        out.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
        if (_jspx_meth_fmt_message_24((JspTag)_jspx_th_fmt_bundle_4, _jspx_page_context))
          return true;
        out.write("\n\t</div>\n");
        evalDoAfterBody = _jspx_th_fmt_bundle_4.doAfterBody();
      } while (evalDoAfterBody == 2);
      if (_jspx_eval_fmt_bundle_4 != 1) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_4.doEndTag() == 5) {
      return true;
    }
    this.bundleTagPool.reuse(_jspx_th_fmt_bundle_4);
    return false;
  }

  /**
   * Loading text placed in the i18n div.
   */
  private boolean _jspx_meth_fmt_message_24(JspTag _jspx_th_fmt_bundle_4, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_24 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_24.setParent((Tag)_jspx_th_fmt_bundle_4);

    _jspx_th_fmt_message_24.setKey("opstor.reports.js.scheduler.loading");
    _jspx_th_fmt_message_24.doStartTag();
    if (_jspx_th_fmt_message_24.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_24);
    return false;
  }

  /**
   * Writes a selection criteria summary: the device name, the report type, a parameter header with
   * the parameters, and the characteristics.
   */
  private boolean _jspx_meth_c_if_8(JspTag _jspx_th_fmt_bundle_5, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_8 = (IfTag)this.ifTagPool.get(IfTag.class);
    _jspx_th_c_if_8.setPageContext(_jspx_page_context);
    _jspx_th_c_if_8.setParent((Tag)_jspx_th_fmt_bundle_5);

    // Only the action value HTML passes this test.
    _jspx_th_c_if_8.setTest("${action == \"HTML\"}");
    int _jspx_eval_c_if_8 = _jspx_th_c_if_8.doStartTag();
    if (_jspx_eval_c_if_8 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n<div class=\"hdrDiv\">\n                <div class=\"hdrBullet\"></div>\n        <div class=\"hdrTxt\">");
        if (_jspx_meth_fmt_message_25((JspTag)_jspx_th_c_if_8, _jspx_page_context))
          return true;
        out.write("</div>\n</div>\n<div class=\"subHdrDiv\">\n        <div class=\"Fldrowdiv\"><div class=\"innrMaintxt\">");
        if (_jspx_meth_fmt_message_26((JspTag)_jspx_th_c_if_8, _jspx_page_context))
          return true;
        out.write("</div><div class=\"selectDiv\">");
        if (_jspx_meth_c_out_2((JspTag)_jspx_th_c_if_8, _jspx_page_context))
          return true;
        out.write("</div></div>\n        <div class=\"Fldrowdiv\"><div class=\"innrMaintxt\">");
        if (_jspx_meth_fmt_message_27((JspTag)_jspx_th_c_if_8, _jspx_page_context))
          return true;
        out.write("</div><div class=\"selectDiv\">");
        if (_jspx_meth_c_out_3((JspTag)_jspx_th_c_if_8, _jspx_page_context))
          return true;
        out.write("</div></div>\n        <div class=\"Fldrowdiv\"><div class=\"innrMaintxt\">");
        if (_jspx_meth_c_out_4((JspTag)_jspx_th_c_if_8, _jspx_page_context))
          return true;
        out.write("</div><div class=\"selectDiv\">");
        if (_jspx_meth_c_out_5((JspTag)_jspx_th_c_if_8, _jspx_page_context))
          return true;
        out.write("</div></div>\n        <div class=\"Fldrowdiv\"><div class=\"innrMaintxt\">");
        if (_jspx_meth_fmt_message_28((JspTag)_jspx_th_c_if_8, _jspx_page_context))
          return true;
        out.write("</div><div class=\"selectDiv\">");
        if (_jspx_meth_c_out_6((JspTag)_jspx_th_c_if_8, _jspx_page_context))
          return true;
        out.write("</div></div>\n</div>\n");
        evalDoAfterBody = _jspx_th_c_if_8.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_if_8.doEndTag() == 5) {
      return true;
    }
    this.ifTagPool.reuse(_jspx_th_c_if_8);
    return false;
  }

  /**
   * Title of the criteria summary.
   */
  private boolean _jspx_meth_fmt_message_25(JspTag _jspx_th_c_if_8, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_25 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_25.setParent((Tag)_jspx_th_c_if_8);

    _jspx_th_fmt_message_25.setKey("opstor.reports.perfreports.summary.report.selcriterias.title");
    _jspx_th_fmt_message_25.doStartTag();
    if (_jspx_th_fmt_message_25.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_25);
    return false;
  }

  /**
   * Label for the device name row.
   */
  private boolean _jspx_meth_fmt_message_26(JspTag _jspx_th_c_if_8, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_26 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_26.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_26.setParent((Tag)_jspx_th_c_if_8);

    _jspx_th_fmt_message_26.setKey("opstor.reports.devicename");
    _jspx_th_fmt_message_26.doStartTag();
    if (_jspx_th_fmt_message_26.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_26);
    return false;
  }

  /**
   * Writes seldevicename with XML escaping; a missing value writes nothing.
   */
  private boolean _jspx_meth_c_out_2(JspTag _jspx_th_c_if_8, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_2 = (OutTag)this.outTagPool.get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    _jspx_th_c_out_2.setParent((Tag)_jspx_th_c_if_8);

    _jspx_th_c_out_2.setValue("${seldevicename}");
    _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == 5) {
      return true;
    }
    this.outTagPool.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Label for the report type row.
   */
  private boolean _jspx_meth_fmt_message_27(JspTag _jspx_th_c_if_8, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_27 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_27.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_27.setParent((Tag)_jspx_th_c_if_8);

    _jspx_th_fmt_message_27.setKey("opstor.perfreports.reportstype");
    _jspx_th_fmt_message_27.doStartTag();
    if (_jspx_th_fmt_message_27.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_27);
    return false;
  }

  /**
   * Writes selgrpname as the report type value.
   */
  private boolean _jspx_meth_c_out_3(JspTag _jspx_th_c_if_8, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_3 = (OutTag)this.outTagPool.get(OutTag.class);
    _jspx_th_c_out_3.setPageContext(_jspx_page_context);
    _jspx_th_c_out_3.setParent((Tag)_jspx_th_c_if_8);

    _jspx_th_c_out_3.setValue("${selgrpname}");
    _jspx_th_c_out_3.doStartTag();
    if (_jspx_th_c_out_3.doEndTag() == 5) {
      return true;
    }
    this.outTagPool.reuse(_jspx_th_c_out_3);
    return false;
  }

  /**
   * Writes paramsHdr as the row label, in place of a bundle message.
   */
  private boolean _jspx_meth_c_out_4(JspTag _jspx_th_c_if_8, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_4 = (OutTag)this.outTagPool.get(OutTag.class);
    _jspx_th_c_out_4.setPageContext(_jspx_page_context);
    _jspx_th_c_out_4.setParent((Tag)_jspx_th_c_if_8);

    _jspx_th_c_out_4.setValue("${paramsHdr}");
    _jspx_th_c_out_4.doStartTag();
    if (_jspx_th_c_out_4.doEndTag() == 5) {
      return true;
    }
    this.outTagPool.reuse(_jspx_th_c_out_4);
    return false;
  }

  /**
   * Writes params as the selected parameters.
   */
  private boolean _jspx_meth_c_out_5(JspTag _jspx_th_c_if_8, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_5 = (OutTag)this.outTagPool.get(OutTag.class);
    _jspx_th_c_out_5.setPageContext(_jspx_page_context);
    _jspx_th_c_out_5.setParent((Tag)_jspx_th_c_if_8);

    _jspx_th_c_out_5.setValue("${params}");
    _jspx_th_c_out_5.doStartTag();
    if (_jspx_th_c_out_5.doEndTag() == 5) {
      return true;
    }
    this.outTagPool.reuse(_jspx_th_c_out_5);
    return false;
  }

  /**
   * Label for the characteristics row.
   */
  private boolean _jspx_meth_fmt_message_28(JspTag _jspx_th_c_if_8, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_28 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_28.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_28.setParent((Tag)_jspx_th_c_if_8);

    _jspx_th_fmt_message_28.setKey("opstor.reports.perfreports.summary.report.characteristics");
    _jspx_th_fmt_message_28.doStartTag();
    if (_jspx_th_fmt_message_28.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_28);
    return false;
  }

  /**
   * Writes chars as the selected characteristics.
   */
  private boolean _jspx_meth_c_out_6(JspTag _jspx_th_c_if_8, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_6 = (OutTag)this.outTagPool.get(OutTag.class);
    _jspx_th_c_out_6.setPageContext(_jspx_page_context);
    _jspx_th_c_out_6.setParent((Tag)_jspx_th_c_if_8);

    _jspx_th_c_out_6.setValue("${chars}");
    _jspx_th_c_out_6.doStartTag();
    if (_jspx_th_c_out_6.doEndTag() == 5) {
      return true;
    }
    this.outTagPool.reuse(_jspx_th_c_out_6);
    return false;
  }

  /**
   * No-data branch of c_choose_5.
   */
  private boolean _jspx_meth_c_when_12(JspTag _jspx_th_c_choose_5, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_12 = (WhenTag)this.whenTagPool.get(WhenTag.class);
    _jspx_th_c_when_12.setPageContext(_jspx_page_context);
    _jspx_th_c_when_12.setParent((Tag)_jspx_th_c_choose_5);

    // empty is true for a missing attribute or an empty list, so either case shows the no-data
    // text.
    _jspx_th_c_when_12.setTest("${empty perfList}");
    int _jspx_eval_c_when_12 = _jspx_th_c_when_12.doStartTag();
    if (_jspx_eval_c_when_12 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t<span align=\"center\" class=\"hdrTxt\">");
        if (_jspx_meth_fmt_message_29((JspTag)_jspx_th_c_when_12, _jspx_page_context))
          return true;
        out.write("</span>\n\t");
        evalDoAfterBody = _jspx_th_c_when_12.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_12.doEndTag() == 5) {
      return true;
    }
    this.whenTagPool.reuse(_jspx_th_c_when_12);
    return false;
  }

  /**
   * Text shown when there is no performance data.
   */
  private boolean _jspx_meth_fmt_message_29(JspTag _jspx_th_c_when_12, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_29 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_29.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_29.setParent((Tag)_jspx_th_c_when_12);

    _jspx_th_fmt_message_29.setKey("opstor.report.nodata");
    _jspx_th_fmt_message_29.doStartTag();
    if (_jspx_th_fmt_message_29.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_29);
    return false;
  }

  /**
   * Demo branch of the per-graph choice.
   */
  private boolean _jspx_meth_c_when_13(JspTag _jspx_th_c_choose_6, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_13 = (WhenTag)this.whenTagPool.get(WhenTag.class);
    _jspx_th_c_when_13.setPageContext(_jspx_page_context);
    _jspx_th_c_when_13.setParent((Tag)_jspx_th_c_choose_6);

    // Same demo test as the show-report button, so demo mode affects both the button and every
    // graph.
    _jspx_th_c_when_13.setTest("${initParam.demo == \"true\"}");
    int _jspx_eval_c_when_13 = _jspx_th_c_when_13.doStartTag();
    if (_jspx_eval_c_when_13 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t<img src='/webclient/common/images/demo/demoperformance.png'/>\n\t\t");
        evalDoAfterBody = _jspx_th_c_when_13.doAfterBody();
      } while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_13.doEndTag() == 5) {
      return true;
    }
    this.whenTagPool.reuse(_jspx_th_c_when_13);
    return false;
  }

  /**
   * Writes the POLL_NAME page attribute set for the current performance object.
   */
  private boolean _jspx_meth_c_out_7(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_7 = (OutTag)this.outTagPool.get(OutTag.class);
    _jspx_th_c_out_7.setPageContext(_jspx_page_context);
    _jspx_th_c_out_7.setParent((Tag)_jspx_th_c_otherwise_4);

    _jspx_th_c_out_7.setValue("${POLL_NAME}");
    _jspx_th_c_out_7.doStartTag();
    if (_jspx_th_c_out_7.doEndTag() == 5) {
      return true;
    }
    this.outTagPool.reuse(_jspx_th_c_out_7);
    return false;
  }

  /**
   * Writes the AGENT page attribute set for the current performance object.
   */
  private boolean _jspx_meth_c_out_8(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_8 = (OutTag)this.outTagPool.get(OutTag.class);
    _jspx_th_c_out_8.setPageContext(_jspx_page_context);
    _jspx_th_c_out_8.setParent((Tag)_jspx_th_c_otherwise_4);

    _jspx_th_c_out_8.setValue("${AGENT}");
    _jspx_th_c_out_8.doStartTag();
    if (_jspx_th_c_out_8.doEndTag() == 5) {
      return true;
    }
    this.outTagPool.reuse(_jspx_th_c_out_8);
    return false;
  }

  /**
   * PARAM_NAME holds the internal parameter name for the current perfList entry, or the display
   * name when none is given.
   */
  private boolean _jspx_meth_c_out_9(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_9 = (OutTag)this.outTagPool.get(OutTag.class);
    _jspx_th_c_out_9.setPageContext(_jspx_page_context);
    _jspx_th_c_out_9.setParent((Tag)_jspx_th_c_otherwise_4);

    // Evaluated when the button is written, so it reflects the latest setAttribute in the perfList
    // loop.
    _jspx_th_c_out_9.setValue("${PARAM_NAME}");
    _jspx_th_c_out_9.doStartTag();
    if (_jspx_th_c_out_9.doEndTag() == 5) {
      return true;
    }
    this.outTagPool.reuse(_jspx_th_c_out_9);
    return false;
  }

  /**
   * Writes PARAM_DISPLAY_NAME, which matches the heading of the current perfList entry.
   */
  private boolean _jspx_meth_c_out_10(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_10 = (OutTag)this.outTagPool.get(OutTag.class);
    _jspx_th_c_out_10.setPageContext(_jspx_page_context);
    _jspx_th_c_out_10.setParent((Tag)_jspx_th_c_otherwise_4);

    _jspx_th_c_out_10.setValue("${PARAM_DISPLAY_NAME}");
    _jspx_th_c_out_10.doStartTag();
    if (_jspx_th_c_out_10.doEndTag() == 5) {
      return true;
    }
    this.outTagPool.reuse(_jspx_th_c_out_10);
    return false;
  }

  /**
   * Writes FROM_TIME, a Long, as a decimal number.
   */
  private boolean _jspx_meth_c_out_11(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_11 = (OutTag)this.outTagPool.get(OutTag.class);
    _jspx_th_c_out_11.setPageContext(_jspx_page_context);
    _jspx_th_c_out_11.setParent((Tag)_jspx_th_c_otherwise_4);

    _jspx_th_c_out_11.setValue("${FROM_TIME}");
    _jspx_th_c_out_11.doStartTag();
    if (_jspx_th_c_out_11.doEndTag() == 5) {
      return true;
    }
    this.outTagPool.reuse(_jspx_th_c_out_11);
    return false;
  }

  /**
   * Writes TO_TIME, a Long, as a decimal number.
   */
  private boolean _jspx_meth_c_out_12(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_12 = (OutTag)this.outTagPool.get(OutTag.class);
    _jspx_th_c_out_12.setPageContext(_jspx_page_context);
    _jspx_th_c_out_12.setParent((Tag)_jspx_th_c_otherwise_4);

    _jspx_th_c_out_12.setValue("${TO_TIME}");
    _jspx_th_c_out_12.doStartTag();
    if (_jspx_th_c_out_12.doEndTag() == 5) {
      return true;
    }
    this.outTagPool.reuse(_jspx_th_c_out_12);
    return false;
  }

  /**
   * Button label for the forecast button.
   */
  private boolean _jspx_meth_fmt_message_30(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_30 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_30.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_30.setParent((Tag)_jspx_th_c_otherwise_4);

    _jspx_th_fmt_message_30.setKey("opstor.webclient.reports.forecast.forecast");
    _jspx_th_fmt_message_30.doStartTag();
    if (_jspx_th_fmt_message_30.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_30);
    return false;
  }

  /**
   * Supplies the forecast button's name attribute from the same key as its label.
   */
  private boolean _jspx_meth_fmt_message_31(JspTag _jspx_th_c_otherwise_4, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_31 = (MessageTag)this.messageTagPool.get(MessageTag.class);
    _jspx_th_fmt_message_31.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_31.setParent((Tag)_jspx_th_c_otherwise_4);

    _jspx_th_fmt_message_31.setKey("opstor.webclient.reports.forecast.forecast");
    _jspx_th_fmt_message_31.doStartTag();
    if (_jspx_th_fmt_message_31.doEndTag() == 5) {
      return true;
    }
    this.messageTagPool.reuse(_jspx_th_fmt_message_31);
    return false;
  }
}
