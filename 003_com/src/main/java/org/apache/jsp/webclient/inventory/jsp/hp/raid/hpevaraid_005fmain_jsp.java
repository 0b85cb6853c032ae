/*
 * Renders the HTML page for one RAID storage system as a servlet. The page has a timed META
 * refresh back to the device-info action, a heading built from resource-bundle messages and the
 * name request parameter, and one Struts Tiles section picked by the method request parameter.
 * Below those come a device-alarms section and a displaytag table of controllers read from the
 * raidControllerList request attribute. _jspService writes markup in page order and hands each tag
 * to a private _jspx_meth_ helper, which returns true when a tag asks to skip the rest of the
 * page. Each helper borrows its tag handler from a TagHandlerPool field set up in _jspInit and
 * returns it with reuse.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

/**
* Main Jsp page for the Raid Storage System Information.
**/

public final class hpevaraid_005fmain_jsp extends org.apache.jasper.runtime.HttpJspBase
	implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Holds the list that getDependants hands to the container; nothing in this class assigns it, so
   * it stays null here.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * One pool per tag shape: a pool only serves handlers of one tag class used with the same
   * attribute set, so a handler borrowed from it never carries attributes that a different tag
   * usage would leave unset.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ops__StartChoose;
  /**
   * Shared by every c:when tag on the page; all of them set only the test attribute, so one pool
   * serves all ten branches.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ops__EndWhen_test;
  /**
   * Serves every c:out tag on the page (refresh interval and three name outputs), all of which set
   * only value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ops__Out_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ops__EndOtherwise;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ops__StartBundle_basename;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ops__StartMessage_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ops__EndInsert_attribute;
  /**
   * Serves the single displaytag table, configured with name, requestURI and uid.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ops__StartTable_requestURI_name_id;
  /**
   * The two setProperty tags that give their value as an attribute share this pool; the one whose
   * value comes from its body uses the separate pool on the next line, because its attribute set
   * differs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ops__EndSetProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ops__EndSetProperty_name;
  /**
   * The controller-name column, which builds its cell from a body, comes from this pool; the state
   * column, which names a property instead, comes from the next one.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ops__StartColumn_titleKey;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ops__StartColumn_titleKey_property;

  /**
   * Returns the static dependants list to the container through the JspSourceDependent contract;
   * with nothing assigned it returns null.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Creates every tag pool from this servlet's configuration. It must run before _jspService,
   * because each helper calls get on these fields and a pool that was never created would throw a
   * NullPointerException on the first request.
   */
  public void _jspInit() {
    _jspx_tagPool_ops__StartChoose = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ops__EndWhen_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ops__Out_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ops__EndOtherwise = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ops__StartBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ops__StartMessage_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ops__EndInsert_attribute = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ops__StartTable_requestURI_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ops__EndSetProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ops__EndSetProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ops__StartColumn_titleKey = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ops__StartColumn_titleKey_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, so the pooled handlers get their release callback.
   * After this no request may reach _jspService, since the helpers would then borrow from released
   * pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_ops__StartChoose.release();
    _jspx_tagPool_ops__EndWhen_test.release();
    _jspx_tagPool_ops__Out_value.release();
    _jspx_tagPool_ops__EndOtherwise.release();
    _jspx_tagPool_ops__StartBundle_basename.release();
    _jspx_tagPool_ops__StartMessage_key.release();
    _jspx_tagPool_ops__EndInsert_attribute.release();
    _jspx_tagPool_ops__StartTable_requestURI_name_id.release();
    _jspx_tagPool_ops__EndSetProperty_value_name.release();
    _jspx_tagPool_ops__EndSetProperty_name.release();
    _jspx_tagPool_ops__StartColumn_titleKey.release();
    _jspx_tagPool_ops__StartColumn_titleKey_property.release();
  }

  /**
   * Writes the whole page for one request. Each tag helper is called in page order, and a true
   * result means a tag returned SKIP_PAGE, so the method returns at once and leaves the rest of
   * the page unwritten. Any other failure is caught, the buffered output is dropped and the error
   * goes to the page context's handling. The finally block always gives the page context back to
   * the factory, including after early returns.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // These are declared as null outside the try so that the catch and finally blocks can test
    // whether setup got far enough to have a writer or page context to clean up.
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The default JspFactory supplies and later reclaims the PageContext, so the same factory
      // reference is needed again in the finally block.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments: no error page URL, a session is joined or created, an 8192-byte output buffer,
      // and auto-flush on. The buffer lets the catch block discard partial output, but only while
      // under 8192 bytes have been written and nothing has been flushed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      // The out variable is replaced by pushBody and popBody while buffered tags run, so _jspx_out
      // keeps the writer that belongs to the response itself for the error path.
      out = pageContext.getOut();
      _jspx_out = out;

      // Writes a placeholder comment and the script include for showurl.js ahead of all tag
      // output.
      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n");
      out.write("<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n");

      // The first choose emits the META refresh element; like every helper call below, a true
      // result ends the page here with no closing markup written.
      if (_jspx_meth_ops__StartChoose_0(_jspx_page_context))
        return;
      out.write('\n');
      out.write('\n');

      // request attribute for Raid Controller List
      List controllerList = (ArrayList) request.getAttribute("raidControllerList");

      // Read from request attributes set before this page runs; a value of another type than
      // String would throw a ClassCastException here.
      String managed = (String) request.getAttribute("MANAGED");

      // Context-wide init parameter, read once per request; it is null when web.xml does not
      // define it.
      String demoStatus = application.getInitParameter("demo");

      // Becomes the table's requestURI below, so sorting and paging links in the controller table
      // point at this URL; a null attribute leaves the tag to fall back to its own default.
      String url = (String) request.getAttribute("url");
      out.write("\n<table width=\"100%\" border=\"0\">\n  <tr>\n  ");
      // Heading row: the bundle helper writes one cell holding two localized words, a dash and the
      // escaped name parameter.
      if (_jspx_meth_ops__StartBundle_0(_jspx_page_context))
        return;
      out.write("\n  </tr>\n  <tr>\n    <td width=\"100%\" valign=\"top\">\n\t");
      // Picks exactly one Tiles section from the method request parameter and writes it into this
      // full-width cell.
      if (_jspx_meth_ops__StartChoose_1(_jspx_page_context))
        return;
      out.write("\n\t</td>\n  </tr>\n  <tr>\n    <td colspan=\"1\" valign=\"top\">\n\t<table width=\"100%\" border=\"0\">\n        <tr>\n          \t<td class=\"bottomborder\">");
      // Title and body of the alarms block; the message here resolves without an enclosing bundle
      // tag, unlike the heading.
      if (_jspx_meth_ops__StartMessage_2(_jspx_page_context))
        return;
      out.write(" </td>\n        </tr>\n        <tr>\n\t\t<td>\n\t\t\t");
      if (_jspx_meth_ops__EndInsert_0(_jspx_page_context))
        return;
      out.write("\n\t\t</td>\n        </tr>\n      </table>\n      </td>\n  </tr>\n  <tr>\n    <td colspan=\"1\" valign=\"top\">\n<table width=\"100%\" border=\"0\">\n        <tr>\n          <td class=\"bottomborder\">");
      // Title of the controller block, followed by the table that lists each controller.
      if (_jspx_meth_ops__StartMessage_3(_jspx_page_context))
        return;
      out.write("</td>\n        </tr>\n        <tr>\n\t\t<td>\n\t\t\t");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_ops__StartTable_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_ops__StartTable_requestURI_name_id.get(org.displaytag.tags.TableTag.class);
      // The table handler is borrowed from its pool and set up inline rather than in a helper,
      // since its body declares the controllerProp scripting variables that the column code reads.
      _jspx_th_ops__StartTable_0.setPageContext(_jspx_page_context);
      _jspx_th_ops__StartTable_0.setParent(null);
      // The table does not take the list object directly; it looks up a scoped attribute by this
      // name, which here is the raidControllerList request attribute.
      _jspx_th_ops__StartTable_0.setName(new String("raidControllerList"));
      _jspx_th_ops__StartTable_0.setRequestURI(url);
      // With uid controllerProp, the table exposes the current row object under controllerProp and
      // its row number under controllerProp_rowNum, so the body can reach each row through the
      // page context.
      _jspx_th_ops__StartTable_0.setUid("controllerProp");
      // SKIP_BODY here means no row passes at all, so none of the setProperty or column tags run.
      int _jspx_eval_ops__StartTable_0 = _jspx_th_ops__StartTable_0.doStartTag();
      if (_jspx_eval_ops__StartTable_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        java.lang.Object controllerProp = null;
        java.lang.Integer controllerProp_rowNum = null;
        // Any start result other than EVAL_BODY_INCLUDE means buffered body evaluation, so output
        // is redirected into a BodyContent that the table owns; out now points at that buffer
        // until the matching popBody.
        if (_jspx_eval_ops__StartTable_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ops__StartTable_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ops__StartTable_0.doInitBody();
        }
        // Loads the row variables before the first pass, since the table sets them during
        // doStartTag.
        controllerProp = (java.lang.Object) _jspx_page_context.findAttribute("controllerProp");
        controllerProp_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("controllerProp_rowNum");
        // One pass per row: the three setProperty tags configure the enclosing table, then the two
        // columns each register a cell for the current row.
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_ops__EndSetProperty_0(_jspx_th_ops__StartTable_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_ops__EndSetProperty_1(_jspx_th_ops__StartTable_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_ops__EndSetProperty_2(_jspx_th_ops__StartTable_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t\t");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_ops__StartColumn_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_ops__StartColumn_titleKey.get(org.displaytag.tags.ColumnTag.class);
          // The column's parent must be the table handler, because the column finds its table
          // through the parent chain to add its cell to the current row.
          _jspx_th_ops__StartColumn_0.setPageContext(_jspx_page_context);
          _jspx_th_ops__StartColumn_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartTable_0);
          // Column header text is looked up in the resource bundle under this key rather than
          // given literally.
          _jspx_th_ops__StartColumn_0.setTitleKey("opstor.inventory.raidcontroller.name");
          int _jspx_eval_ops__StartColumn_0 = _jspx_th_ops__StartColumn_0.doStartTag();
          if (_jspx_eval_ops__StartColumn_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_ops__StartColumn_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              // Same buffering rule as for the table: the link markup is written into the column's
              // own BodyContent, which the column uses as the cell value.
              out = _jspx_page_context.pushBody();
              _jspx_th_ops__StartColumn_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_ops__StartColumn_0.doInitBody();
            }
            do {
              out.write("\n\t\t\t\t\t");
              // Each row object must be a java.util.Properties (or subclass); any other type
              // throws a ClassCastException here, and a null row would throw a
              // NullPointerException at the next get.
              Properties prop = (Properties) controllerProp;
              // CONTROLLER_NAME identifies the controller in the link URL; nameStatus is the
              // visible link text, so the two can differ.
              String controllerName = (String) prop.get("CONTROLLER_NAME");
              String nameStatus = (String) prop.get("nameStatus");
              out.write("\n\t\t\t\t<a href=\"/hpraidcontroller.do?name=");
              // The name is URL-encoded as UTF-8 before going into the query string, so for
              // example "Ctrl A/1" becomes "Ctrl+A%2F1". A missing name prints the literal text
              // null into the link.
              out.print(controllerName == null ? null : java.net.URLEncoder.encode(controllerName, "UTF-8"));
              out.write("&method=deviceInfoPage\">");
              // Printed as stored in the row; a missing entry prints the text null as the link
              // text.
              out.print(nameStatus);
              out.write("</a>\n\t\t\t\t");
              // The column body runs again only if doAfterBody returns EVAL_BODY_AGAIN; any other
              // value ends the loop.
              int evalDoAfterBody = _jspx_th_ops__StartColumn_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Restores out to the table's buffer; skipping this would send the rest of the row
            // into the column's buffer.
            if (_jspx_eval_ops__StartColumn_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // doEndTag is where the column hands its buffered cell to the table; SKIP_PAGE ends the
          // request.
          if (_jspx_th_ops__StartColumn_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return;
          }
          // Only after a normal end is the handler returned, so it can serve the next row pass or
          // the next request.
          _jspx_tagPool_ops__StartColumn_titleKey.reuse(_jspx_th_ops__StartColumn_0);
          out.write("\n\t\t\t\t");
          // Second column, filled from the row's CONTROLLER_STATE entry with no body.
          if (_jspx_meth_ops__EndColumn_0(_jspx_th_ops__StartTable_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          // The table advances to the next row in doAfterBody, so the row variables are read again
          // right after it and before the loop test; reading them earlier would leave the previous
          // row's values in place.
          int evalDoAfterBody = _jspx_th_ops__StartTable_0.doAfterBody();
          controllerProp = (java.lang.Object) _jspx_page_context.findAttribute("controllerProp");
          controllerProp_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("controllerProp_rowNum");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Returns out to the page writer before doEndTag, which then writes the assembled table
        // where the table tag stands.
        if (_jspx_eval_ops__StartTable_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The whole HTML table, with header, rows or the empty-list row, is written here from what
      // the passes collected.
      if (_jspx_th_ops__StartTable_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      // The table handler goes back to its pool only after its end tag has written the table.
      _jspx_tagPool_ops__StartTable_requestURI_name_id.reuse(_jspx_th_ops__StartTable_0);
      // Closes the cells and tables opened before the controller table.
      out.write("\n\t\t</td>\n        </tr>\n      </table>\n      </td>\n  </tr>\n</table>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException signals a deliberate stop and is swallowed, so the response simply ends;
      // every other Throwable goes to error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Resets out to the response's own writer, since an exception inside a tag can leave out
        // pointing at a pushed BodyContent.
        out = _jspx_out;
        // clearBuffer drops whatever is still buffered so the error output does not follow half a
        // page; anything already flushed stays sent.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The page context routes the error onward; if setup failed before the page context
        // existed, the error is dropped here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context is
      // always released back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes one META refresh element: a when branch with the refreshinterval value when one is
   * present, or else an otherwise branch with -1 as the content. Like every helper below, it
   * returns true when a nested or own tag returns SKIP_PAGE and false after returning its handler
   * to the pool.
   */
  private boolean _jspx_meth_ops__StartChoose_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_ops__StartChoose_0 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) _jspx_tagPool_ops__StartChoose.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    // A null parent marks this choose as a top-level tag, so its when and otherwise children find
    // it as their parent.
    _jspx_th_ops__StartChoose_0.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartChoose_0.setParent(null);
    int _jspx_eval_ops__StartChoose_0 = _jspx_th_ops__StartChoose_0.doStartTag();
    if (_jspx_eval_ops__StartChoose_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n   ");
        // The choose tag lets only the first when whose test holds write its body, so the
        // otherwise below writes only when the when test fails.
        if (_jspx_meth_ops__StartWhen_0(_jspx_th_ops__StartChoose_0, _jspx_page_context))
          return true;
        out.write("\n   ");
        if (_jspx_meth_ops__EndOtherwise_0(_jspx_th_ops__StartChoose_0, _jspx_page_context))
          return true;
        out.write('\n');
        // The loop repeats only on EVAL_BODY_AGAIN; the normal single pass breaks here.
        int evalDoAfterBody = _jspx_th_ops__StartChoose_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // A SKIP_PAGE end result is passed up as true and the handler is not reused on that path.
    if (_jspx_th_ops__StartChoose_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__StartChoose.reuse(_jspx_th_ops__StartChoose_0);
    return false;
  }

  /**
   * When refreshinterval resolves to a non-empty value in any scope, writes a refresh element with
   * that interval and a URL back to the device-info action for the current name. For example,
   * refreshinterval 30 and name array1 give content "30;URL=...&name=array1".
   */
  private boolean _jspx_meth_ops__StartWhen_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartChoose_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_ops__StartWhen_0 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_ops__EndWhen_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_ops__StartWhen_0.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartWhen_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartChoose_0);
    // The EL expression searches page, request, session and application scope for refreshinterval;
    // null and the empty string both make the test false.
    _jspx_th_ops__StartWhen_0.setTest("${!empty refreshinterval && refreshinterval !=\"\"}");
    int _jspx_eval_ops__StartWhen_0 = _jspx_th_ops__StartWhen_0.doStartTag();
    if (_jspx_eval_ops__StartWhen_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n       <META HTTP-EQUIV=\"refresh\" CONTENT=\"");
        // The interval and the name are written by separate c:out helpers on either side of the
        // literal URL text, so the two values end up in one content attribute.
        if (_jspx_meth_ops__Out_0(_jspx_th_ops__StartWhen_0, _jspx_page_context))
          return true;
        out.write(";URL=/hpraid.do?method=deviceInfoPage&name=");
        if (_jspx_meth_ops__Out_1(_jspx_th_ops__StartWhen_0, _jspx_page_context))
          return true;
        out.write("\" >\n   ");
        int evalDoAfterBody = _jspx_th_ops__StartWhen_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__StartWhen_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndWhen_test.reuse(_jspx_th_ops__StartWhen_0);
    return false;
  }

  /**
   * Writes the refreshinterval value into the content attribute; c:out escapes XML special
   * characters by default, so quotes in the value cannot close the attribute.
   */
  private boolean _jspx_meth_ops__Out_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartWhen_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  c:out
    org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_ops__Out_0 = (org.apache.taglibs.standard.tag.el.core.OutTag) _jspx_tagPool_ops__Out_value.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _jspx_th_ops__Out_0.setPageContext(_jspx_page_context);
    _jspx_th_ops__Out_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartWhen_0);
    // The value is an EL expression string that the tag evaluates itself at doStartTag, not a
    // value computed here.
    _jspx_th_ops__Out_0.setValue("${refreshinterval}");
    int _jspx_eval_ops__Out_0 = _jspx_th_ops__Out_0.doStartTag();
    if (_jspx_th_ops__Out_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__Out_value.reuse(_jspx_th_ops__Out_0);
    return false;
  }

  /**
   * Writes the name request parameter as the last part of the refresh URL, escaped for XML but not
   * URL-encoded.
   */
  private boolean _jspx_meth_ops__Out_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartWhen_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  c:out
    org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_ops__Out_1 = (org.apache.taglibs.standard.tag.el.core.OutTag) _jspx_tagPool_ops__Out_value.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _jspx_th_ops__Out_1.setPageContext(_jspx_page_context);
    _jspx_th_ops__Out_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartWhen_0);
    _jspx_th_ops__Out_1.setValue("${param.name}");
    int _jspx_eval_ops__Out_1 = _jspx_th_ops__Out_1.doStartTag();
    if (_jspx_th_ops__Out_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__Out_value.reuse(_jspx_th_ops__Out_1);
    return false;
  }

  /**
   * Fallback branch when no refresh interval is found: writes a refresh element with -1 as its
   * time and the same device-info URL for the current name.
   */
  private boolean _jspx_meth_ops__EndOtherwise_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartChoose_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_ops__EndOtherwise_0 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) _jspx_tagPool_ops__EndOtherwise.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
    _jspx_th_ops__EndOtherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndOtherwise_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartChoose_0);
    int _jspx_eval_ops__EndOtherwise_0 = _jspx_th_ops__EndOtherwise_0.doStartTag();
    if (_jspx_eval_ops__EndOtherwise_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        // The URL text matches the when branch except for the fixed -1 time, so a change to the
        // action path has to be made in both branches.
        out.write("\n       <META HTTP-EQUIV=\"refresh\" CONTENT=\"-1;URL=/hpraid.do?method=deviceInfoPage&name=");
        if (_jspx_meth_ops__Out_2(_jspx_th_ops__EndOtherwise_0, _jspx_page_context))
          return true;
        out.write("\">\n   ");
        int evalDoAfterBody = _jspx_th_ops__EndOtherwise_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__EndOtherwise_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndOtherwise.reuse(_jspx_th_ops__EndOtherwise_0);
    return false;
  }

  /**
   * Writes the escaped name request parameter into the fallback refresh URL; a missing parameter
   * evaluates to an empty string.
   */
  private boolean _jspx_meth_ops__Out_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__EndOtherwise_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  c:out
    org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_ops__Out_2 = (org.apache.taglibs.standard.tag.el.core.OutTag) _jspx_tagPool_ops__Out_value.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _jspx_th_ops__Out_2.setPageContext(_jspx_page_context);
    _jspx_th_ops__Out_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__EndOtherwise_0);
    _jspx_th_ops__Out_2.setValue("${param.name}");
    int _jspx_eval_ops__Out_2 = _jspx_th_ops__Out_2.doStartTag();
    if (_jspx_th_ops__Out_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__Out_value.reuse(_jspx_th_ops__Out_2);
    return false;
  }

  /**
   * Writes the heading cell under the Common resource bundle: two localized messages, a dash and
   * the escaped name parameter. For name EVA1 the cell reads "<vendor text> <device-type text> -
   * EVA1".
   */
  private boolean _jspx_meth_ops__StartBundle_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_ops__StartBundle_0 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_tagPool_ops__StartBundle_basename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
    _jspx_th_ops__StartBundle_0.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartBundle_0.setParent(null);
    // Message tags nested in this bundle resolve their keys against the Common bundle for the
    // request's locale.
    _jspx_th_ops__StartBundle_0.setBasename("Common");
    int _jspx_eval_ops__StartBundle_0 = _jspx_th_ops__StartBundle_0.doStartTag();
    if (_jspx_eval_ops__StartBundle_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ops__StartBundle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // Buffered body handling as in the table: the heading cell is written into the bundle
        // tag's BodyContent, and the bundle tag writes it out at its end.
        out = _jspx_page_context.pushBody();
        _jspx_th_ops__StartBundle_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ops__StartBundle_0.doInitBody();
      }
      do {
        out.write("\n  \t<td colspan=\"3\" class=\"bottomborder\">");
        if (_jspx_meth_ops__StartMessage_0(_jspx_th_ops__StartBundle_0, _jspx_page_context))
          return true;
        // Single characters separate the pieces so the heading reads word, space, word, space,
        // dash, space, name.
        out.write(' ');
        if (_jspx_meth_ops__StartMessage_1(_jspx_th_ops__StartBundle_0, _jspx_page_context))
          return true;
        out.write(' ');
        out.write('-');
        out.write(' ');
        if (_jspx_meth_ops__Out_3(_jspx_th_ops__StartBundle_0, _jspx_page_context))
          return true;
        out.write("</td>\n  ");
        int evalDoAfterBody = _jspx_th_ops__StartBundle_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ops__StartBundle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_ops__StartBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__StartBundle_basename.reuse(_jspx_th_ops__StartBundle_0);
    return false;
  }

  /**
   * Looks up the vendor key in the Common bundle and writes the text into the heading.
   */
  private boolean _jspx_meth_ops__StartMessage_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartBundle_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_ops__StartMessage_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_ops__StartMessage_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_ops__StartMessage_0.setPageContext(_jspx_page_context);
    // The parent must be the bundle tag; the message tag finds its bundle by walking up to the
    // nearest enclosing bundle ancestor.
    _jspx_th_ops__StartMessage_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartBundle_0);
    _jspx_th_ops__StartMessage_0.setKey("opstor.common.vendor.hp");
    int _jspx_eval_ops__StartMessage_0 = _jspx_th_ops__StartMessage_0.doStartTag();
    if (_jspx_th_ops__StartMessage_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__StartMessage_key.reuse(_jspx_th_ops__StartMessage_0);
    return false;
  }

  /**
   * Looks up the device-type key in the same bundle, written after the vendor word.
   */
  private boolean _jspx_meth_ops__StartMessage_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartBundle_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_ops__StartMessage_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_ops__StartMessage_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_ops__StartMessage_1.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartMessage_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartBundle_0);
    _jspx_th_ops__StartMessage_1.setKey("opstor.common.devicetype.raid");
    int _jspx_eval_ops__StartMessage_1 = _jspx_th_ops__StartMessage_1.doStartTag();
    if (_jspx_th_ops__StartMessage_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__StartMessage_key.reuse(_jspx_th_ops__StartMessage_1);
    return false;
  }

  /**
   * Writes the name request parameter at the end of the heading, XML-escaped.
   */
  private boolean _jspx_meth_ops__Out_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartBundle_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:out
    org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_ops__Out_3 = (org.apache.taglibs.standard.tag.el.core.OutTag) _jspx_tagPool_ops__Out_value.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _jspx_th_ops__Out_3.setPageContext(_jspx_page_context);
    _jspx_th_ops__Out_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartBundle_0);
    _jspx_th_ops__Out_3.setValue("${param.name}");
    int _jspx_eval_ops__Out_3 = _jspx_th_ops__Out_3.doStartTag();
    if (_jspx_th_ops__Out_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__Out_value.reuse(_jspx_th_ops__Out_3);
    return false;
  }

  /**
   * Chooses the section shown in the main cell by the method request parameter: nine when branches
   * compare it with fixed page names, and the otherwise branch inserts device_info. The first
   * match wins, so for method=diskGroupPage only the disk_group tile is written, and a missing or
   * unknown method falls through to device_info.
   */
  private boolean _jspx_meth_ops__StartChoose_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_ops__StartChoose_1 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) _jspx_tagPool_ops__StartChoose.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    _jspx_th_ops__StartChoose_1.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartChoose_1.setParent(null);
    // The choose tag resets its state at start, so the branch chosen on a previous request does
    // not carry over through the pooled handler.
    int _jspx_eval_ops__StartChoose_1 = _jspx_th_ops__StartChoose_1.doStartTag();
    if (_jspx_eval_ops__StartChoose_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_ops__StartWhen_1(_jspx_th_ops__StartChoose_1, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_ops__StartWhen_2(_jspx_th_ops__StartChoose_1, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_ops__StartWhen_3(_jspx_th_ops__StartChoose_1, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_ops__StartWhen_4(_jspx_th_ops__StartChoose_1, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_ops__StartWhen_5(_jspx_th_ops__StartChoose_1, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_ops__StartWhen_6(_jspx_th_ops__StartChoose_1, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_ops__StartWhen_7(_jspx_th_ops__StartChoose_1, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_ops__StartWhen_8(_jspx_th_ops__StartChoose_1, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_ops__StartWhen_9(_jspx_th_ops__StartChoose_1, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        // The otherwise helper is called last; it writes only if none of the nine tests above
        // matched.
        if (_jspx_meth_ops__EndOtherwise_1(_jspx_th_ops__StartChoose_1, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_ops__StartChoose_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__StartChoose_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__StartChoose.reuse(_jspx_th_ops__StartChoose_1);
    return false;
  }

  /**
   * method=productInfoPage: wraps the product_info tile in a bordered table at 70 percent width.
   */
  private boolean _jspx_meth_ops__StartWhen_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartChoose_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_ops__StartWhen_1 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_ops__EndWhen_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_ops__StartWhen_1.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartWhen_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartChoose_1);
    // A plain string comparison on the request parameter; case must match exactly, so
    // productinfopage would fall through to the default section.
    _jspx_th_ops__StartWhen_1.setTest("${param.method == 'productInfoPage'}");
    int _jspx_eval_ops__StartWhen_1 = _jspx_th_ops__StartWhen_1.doStartTag();
    if (_jspx_eval_ops__StartWhen_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t<table class=\"steel_border\" cellspacing=\"0\" cellpadding=\"0\" width=\"70%\">\n\t<tr><td>\n\t\t\t\t");
        if (_jspx_meth_ops__EndInsert_1(_jspx_th_ops__StartWhen_1, _jspx_page_context))
          return true;
        out.write("\n\t</td></tr></table>\n\t\t");
        int evalDoAfterBody = _jspx_th_ops__StartWhen_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__StartWhen_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndWhen_test.reuse(_jspx_th_ops__StartWhen_1);
    return false;
  }

  /**
   * Inserts the Tiles attribute product_info from the current tile context; the enclosing tile
   * definition must supply that attribute for anything to render.
   */
  private boolean _jspx_meth_ops__EndInsert_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartWhen_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _jspx_th_ops__EndInsert_1 = (org.apache.struts.taglib.tiles.InsertTag) _jspx_tagPool_ops__EndInsert_attribute.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _jspx_th_ops__EndInsert_1.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndInsert_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartWhen_1);
    _jspx_th_ops__EndInsert_1.setAttribute("product_info");
    int _jspx_eval_ops__EndInsert_1 = _jspx_th_ops__EndInsert_1.doStartTag();
    if (_jspx_th_ops__EndInsert_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndInsert_attribute.reuse(_jspx_th_ops__EndInsert_1);
    return false;
  }

  /**
   * method=techSupportInfoPage: bordered table at 70 percent width holding the techsupport_info
   * tile, the same layout as the product branch.
   */
  private boolean _jspx_meth_ops__StartWhen_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartChoose_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_ops__StartWhen_2 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_ops__EndWhen_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_ops__StartWhen_2.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartWhen_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartChoose_1);
    _jspx_th_ops__StartWhen_2.setTest("${param.method == 'techSupportInfoPage'}");
    int _jspx_eval_ops__StartWhen_2 = _jspx_th_ops__StartWhen_2.doStartTag();
    if (_jspx_eval_ops__StartWhen_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t<table class=\"steel_border\" cellspacing=\"0\" cellpadding=\"0\" width=\"70%\">\n\t<tr><td>\n\t\t\t\t");
        if (_jspx_meth_ops__EndInsert_2(_jspx_th_ops__StartWhen_2, _jspx_page_context))
          return true;
        out.write("\n\t</td></tr></table>\n\t\t");
        int evalDoAfterBody = _jspx_th_ops__StartWhen_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__StartWhen_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndWhen_test.reuse(_jspx_th_ops__StartWhen_2);
    return false;
  }

  /**
   * Inserts the techsupport_info Tiles attribute into the bordered cell.
   */
  private boolean _jspx_meth_ops__EndInsert_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartWhen_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _jspx_th_ops__EndInsert_2 = (org.apache.struts.taglib.tiles.InsertTag) _jspx_tagPool_ops__EndInsert_attribute.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _jspx_th_ops__EndInsert_2.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndInsert_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartWhen_2);
    _jspx_th_ops__EndInsert_2.setAttribute("techsupport_info");
    int _jspx_eval_ops__EndInsert_2 = _jspx_th_ops__EndInsert_2.doStartTag();
    if (_jspx_th_ops__EndInsert_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndInsert_attribute.reuse(_jspx_th_ops__EndInsert_2);
    return false;
  }

  /**
   * method=diskDrivesPage: full-width table without the border class, holding the disk_drives
   * tile.
   */
  private boolean _jspx_meth_ops__StartWhen_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartChoose_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_ops__StartWhen_3 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_ops__EndWhen_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_ops__StartWhen_3.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartWhen_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartChoose_1);
    _jspx_th_ops__StartWhen_3.setTest("${param.method == 'diskDrivesPage'}");
    int _jspx_eval_ops__StartWhen_3 = _jspx_th_ops__StartWhen_3.doStartTag();
    if (_jspx_eval_ops__StartWhen_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t<table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n\t<tr><td>\n\t\t\t\t");
        if (_jspx_meth_ops__EndInsert_3(_jspx_th_ops__StartWhen_3, _jspx_page_context))
          return true;
        out.write("\n\t</td></tr></table>\n\t\t");
        int evalDoAfterBody = _jspx_th_ops__StartWhen_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__StartWhen_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndWhen_test.reuse(_jspx_th_ops__StartWhen_3);
    return false;
  }

  /**
   * Inserts the disk_drives Tiles attribute.
   */
  private boolean _jspx_meth_ops__EndInsert_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartWhen_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _jspx_th_ops__EndInsert_3 = (org.apache.struts.taglib.tiles.InsertTag) _jspx_tagPool_ops__EndInsert_attribute.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _jspx_th_ops__EndInsert_3.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndInsert_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartWhen_3);
    _jspx_th_ops__EndInsert_3.setAttribute("disk_drives");
    int _jspx_eval_ops__EndInsert_3 = _jspx_th_ops__EndInsert_3.doStartTag();
    if (_jspx_th_ops__EndInsert_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndInsert_attribute.reuse(_jspx_th_ops__EndInsert_3);
    return false;
  }

  /**
   * method=diskEnclosurePage: full-width table holding the disk_enclosure tile.
   */
  private boolean _jspx_meth_ops__StartWhen_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartChoose_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_ops__StartWhen_4 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_ops__EndWhen_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_ops__StartWhen_4.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartWhen_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartChoose_1);
    _jspx_th_ops__StartWhen_4.setTest("${param.method == 'diskEnclosurePage'}");
    int _jspx_eval_ops__StartWhen_4 = _jspx_th_ops__StartWhen_4.doStartTag();
    if (_jspx_eval_ops__StartWhen_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t<table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n\t<tr><td>\n\t\t\t");
        if (_jspx_meth_ops__EndInsert_4(_jspx_th_ops__StartWhen_4, _jspx_page_context))
          return true;
        out.write("\n\t</td></tr></table>\n\t");
        int evalDoAfterBody = _jspx_th_ops__StartWhen_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__StartWhen_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndWhen_test.reuse(_jspx_th_ops__StartWhen_4);
    return false;
  }

  /**
   * Inserts the disk_enclosure Tiles attribute.
   */
  private boolean _jspx_meth_ops__EndInsert_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartWhen_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _jspx_th_ops__EndInsert_4 = (org.apache.struts.taglib.tiles.InsertTag) _jspx_tagPool_ops__EndInsert_attribute.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _jspx_th_ops__EndInsert_4.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndInsert_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartWhen_4);
    _jspx_th_ops__EndInsert_4.setAttribute("disk_enclosure");
    int _jspx_eval_ops__EndInsert_4 = _jspx_th_ops__EndInsert_4.doStartTag();
    if (_jspx_th_ops__EndInsert_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndInsert_attribute.reuse(_jspx_th_ops__EndInsert_4);
    return false;
  }

  /**
   * method=diskGroupPage: full-width table holding the disk_group tile.
   */
  private boolean _jspx_meth_ops__StartWhen_5(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartChoose_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_ops__StartWhen_5 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_ops__EndWhen_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_ops__StartWhen_5.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartWhen_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartChoose_1);
    _jspx_th_ops__StartWhen_5.setTest("${param.method == 'diskGroupPage'}");
    int _jspx_eval_ops__StartWhen_5 = _jspx_th_ops__StartWhen_5.doStartTag();
    if (_jspx_eval_ops__StartWhen_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t<table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n\t<tr><td>\n\t\t\t");
        if (_jspx_meth_ops__EndInsert_5(_jspx_th_ops__StartWhen_5, _jspx_page_context))
          return true;
        out.write("\n\t</td></tr></table>\n\t");
        int evalDoAfterBody = _jspx_th_ops__StartWhen_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__StartWhen_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndWhen_test.reuse(_jspx_th_ops__StartWhen_5);
    return false;
  }

  /**
   * Inserts the disk_group Tiles attribute.
   */
  private boolean _jspx_meth_ops__EndInsert_5(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartWhen_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _jspx_th_ops__EndInsert_5 = (org.apache.struts.taglib.tiles.InsertTag) _jspx_tagPool_ops__EndInsert_attribute.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _jspx_th_ops__EndInsert_5.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndInsert_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartWhen_5);
    _jspx_th_ops__EndInsert_5.setAttribute("disk_group");
    int _jspx_eval_ops__EndInsert_5 = _jspx_th_ops__EndInsert_5.doStartTag();
    if (_jspx_th_ops__EndInsert_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndInsert_attribute.reuse(_jspx_th_ops__EndInsert_5);
    return false;
  }

  /**
   * method=virtualDiskPage: full-width table holding the virtual_disk tile.
   */
  private boolean _jspx_meth_ops__StartWhen_6(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartChoose_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_ops__StartWhen_6 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_ops__EndWhen_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_ops__StartWhen_6.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartWhen_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartChoose_1);
    _jspx_th_ops__StartWhen_6.setTest("${param.method == 'virtualDiskPage'}");
    int _jspx_eval_ops__StartWhen_6 = _jspx_th_ops__StartWhen_6.doStartTag();
    if (_jspx_eval_ops__StartWhen_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t<table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n\t<tr><td>\n\t\t\t");
        if (_jspx_meth_ops__EndInsert_6(_jspx_th_ops__StartWhen_6, _jspx_page_context))
          return true;
        out.write("\n\t</td></tr></table>\n\t");
        int evalDoAfterBody = _jspx_th_ops__StartWhen_6.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__StartWhen_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndWhen_test.reuse(_jspx_th_ops__StartWhen_6);
    return false;
  }

  /**
   * Inserts the virtual_disk Tiles attribute.
   */
  private boolean _jspx_meth_ops__EndInsert_6(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartWhen_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _jspx_th_ops__EndInsert_6 = (org.apache.struts.taglib.tiles.InsertTag) _jspx_tagPool_ops__EndInsert_attribute.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _jspx_th_ops__EndInsert_6.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndInsert_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartWhen_6);
    _jspx_th_ops__EndInsert_6.setAttribute("virtual_disk");
    int _jspx_eval_ops__EndInsert_6 = _jspx_th_ops__EndInsert_6.doStartTag();
    if (_jspx_th_ops__EndInsert_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndInsert_attribute.reuse(_jspx_th_ops__EndInsert_6);
    return false;
  }

  /**
   * method=luninfoPage: full-width table holding the lun_info tile; note the lower-case i in the
   * compared value.
   */
  private boolean _jspx_meth_ops__StartWhen_7(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartChoose_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_ops__StartWhen_7 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_ops__EndWhen_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_ops__StartWhen_7.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartWhen_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartChoose_1);
    _jspx_th_ops__StartWhen_7.setTest("${param.method == 'luninfoPage'}");
    int _jspx_eval_ops__StartWhen_7 = _jspx_th_ops__StartWhen_7.doStartTag();
    if (_jspx_eval_ops__StartWhen_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t<table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n\t<tr><td>\n\t\t\t");
        if (_jspx_meth_ops__EndInsert_7(_jspx_th_ops__StartWhen_7, _jspx_page_context))
          return true;
        out.write("\n\t</td></tr></table>\n\t");
        int evalDoAfterBody = _jspx_th_ops__StartWhen_7.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__StartWhen_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndWhen_test.reuse(_jspx_th_ops__StartWhen_7);
    return false;
  }

  /**
   * Inserts the lun_info Tiles attribute.
   */
  private boolean _jspx_meth_ops__EndInsert_7(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartWhen_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _jspx_th_ops__EndInsert_7 = (org.apache.struts.taglib.tiles.InsertTag) _jspx_tagPool_ops__EndInsert_attribute.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _jspx_th_ops__EndInsert_7.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndInsert_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartWhen_7);
    _jspx_th_ops__EndInsert_7.setAttribute("lun_info");
    int _jspx_eval_ops__EndInsert_7 = _jspx_th_ops__EndInsert_7.doStartTag();
    if (_jspx_th_ops__EndInsert_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndInsert_attribute.reuse(_jspx_th_ops__EndInsert_7);
    return false;
  }

  /**
   * method=hostPage: full-width table holding the host_info tile.
   */
  private boolean _jspx_meth_ops__StartWhen_8(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartChoose_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_ops__StartWhen_8 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_ops__EndWhen_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_ops__StartWhen_8.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartWhen_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartChoose_1);
    _jspx_th_ops__StartWhen_8.setTest("${param.method == 'hostPage'}");
    int _jspx_eval_ops__StartWhen_8 = _jspx_th_ops__StartWhen_8.doStartTag();
    if (_jspx_eval_ops__StartWhen_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t<table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n\t<tr><td>\n\t\t\t\t");
        if (_jspx_meth_ops__EndInsert_8(_jspx_th_ops__StartWhen_8, _jspx_page_context))
          return true;
        out.write("\n\t</td></tr></table>\n\t");
        int evalDoAfterBody = _jspx_th_ops__StartWhen_8.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__StartWhen_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndWhen_test.reuse(_jspx_th_ops__StartWhen_8);
    return false;
  }

  /**
   * Inserts the host_info Tiles attribute.
   */
  private boolean _jspx_meth_ops__EndInsert_8(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartWhen_8, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _jspx_th_ops__EndInsert_8 = (org.apache.struts.taglib.tiles.InsertTag) _jspx_tagPool_ops__EndInsert_attribute.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _jspx_th_ops__EndInsert_8.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndInsert_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartWhen_8);
    _jspx_th_ops__EndInsert_8.setAttribute("host_info");
    int _jspx_eval_ops__EndInsert_8 = _jspx_th_ops__EndInsert_8.doStartTag();
    if (_jspx_th_ops__EndInsert_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndInsert_attribute.reuse(_jspx_th_ops__EndInsert_8);
    return false;
  }

  /**
   * method=wwnInfoPage: full-width table holding the wwn_info tile.
   */
  private boolean _jspx_meth_ops__StartWhen_9(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartChoose_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_ops__StartWhen_9 = (org.apache.taglibs.standard.tag.el.core.WhenTag) _jspx_tagPool_ops__EndWhen_test.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_ops__StartWhen_9.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartWhen_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartChoose_1);
    _jspx_th_ops__StartWhen_9.setTest("${param.method == 'wwnInfoPage'}");
    int _jspx_eval_ops__StartWhen_9 = _jspx_th_ops__StartWhen_9.doStartTag();
    if (_jspx_eval_ops__StartWhen_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t<table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n\t<tr><td>\n\t\t\t");
        if (_jspx_meth_ops__EndInsert_9(_jspx_th_ops__StartWhen_9, _jspx_page_context))
          return true;
        out.write("\n\t</td></tr></table>\n\t");
        int evalDoAfterBody = _jspx_th_ops__StartWhen_9.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__StartWhen_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndWhen_test.reuse(_jspx_th_ops__StartWhen_9);
    return false;
  }

  /**
   * Inserts the wwn_info Tiles attribute.
   */
  private boolean _jspx_meth_ops__EndInsert_9(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartWhen_9, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _jspx_th_ops__EndInsert_9 = (org.apache.struts.taglib.tiles.InsertTag) _jspx_tagPool_ops__EndInsert_attribute.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _jspx_th_ops__EndInsert_9.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndInsert_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartWhen_9);
    _jspx_th_ops__EndInsert_9.setAttribute("wwn_info");
    int _jspx_eval_ops__EndInsert_9 = _jspx_th_ops__EndInsert_9.doStartTag();
    if (_jspx_th_ops__EndInsert_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndInsert_attribute.reuse(_jspx_th_ops__EndInsert_9);
    return false;
  }

  /**
   * Default section when no method value matched, including when the parameter is absent: a
   * bordered full-width table holding the device_info tile.
   */
  private boolean _jspx_meth_ops__EndOtherwise_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartChoose_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_ops__EndOtherwise_1 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) _jspx_tagPool_ops__EndOtherwise.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
    _jspx_th_ops__EndOtherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndOtherwise_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartChoose_1);
    int _jspx_eval_ops__EndOtherwise_1 = _jspx_th_ops__EndOtherwise_1.doStartTag();
    if (_jspx_eval_ops__EndOtherwise_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("\n\t<table class=\"steel_border\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n\t<tr><td>\n\t\t\t");
        if (_jspx_meth_ops__EndInsert_10(_jspx_th_ops__EndOtherwise_1, _jspx_page_context))
          return true;
        out.write("\n\t</td></tr></table>\n\t\t");
        int evalDoAfterBody = _jspx_th_ops__EndOtherwise_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_ops__EndOtherwise_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndOtherwise.reuse(_jspx_th_ops__EndOtherwise_1);
    return false;
  }

  /**
   * Inserts the device_info Tiles attribute for the default view.
   */
  private boolean _jspx_meth_ops__EndInsert_10(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__EndOtherwise_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _jspx_th_ops__EndInsert_10 = (org.apache.struts.taglib.tiles.InsertTag) _jspx_tagPool_ops__EndInsert_attribute.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _jspx_th_ops__EndInsert_10.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndInsert_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__EndOtherwise_1);
    _jspx_th_ops__EndInsert_10.setAttribute("device_info");
    int _jspx_eval_ops__EndInsert_10 = _jspx_th_ops__EndInsert_10.doStartTag();
    if (_jspx_th_ops__EndInsert_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndInsert_attribute.reuse(_jspx_th_ops__EndInsert_10);
    return false;
  }

  /**
   * Writes the alarms block title. With a null parent there is no enclosing bundle tag, so the key
   * resolves through the page's configured JSTL localization context rather than the Common
   * bundle.
   */
  private boolean _jspx_meth_ops__StartMessage_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_ops__StartMessage_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_ops__StartMessage_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_ops__StartMessage_2.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartMessage_2.setParent(null);
    _jspx_th_ops__StartMessage_2.setKey("opstor.inventory.devicealarms.title");
    int _jspx_eval_ops__StartMessage_2 = _jspx_th_ops__StartMessage_2.doStartTag();
    if (_jspx_th_ops__StartMessage_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__StartMessage_key.reuse(_jspx_th_ops__StartMessage_2);
    return false;
  }

  /**
   * Inserts the device_alarms Tiles attribute below the alarms title; as a top-level tag it has a
   * null parent.
   */
  private boolean _jspx_meth_ops__EndInsert_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  tiles:insert
    org.apache.struts.taglib.tiles.InsertTag _jspx_th_ops__EndInsert_0 = (org.apache.struts.taglib.tiles.InsertTag) _jspx_tagPool_ops__EndInsert_attribute.get(org.apache.struts.taglib.tiles.InsertTag.class);
    _jspx_th_ops__EndInsert_0.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndInsert_0.setParent(null);
    _jspx_th_ops__EndInsert_0.setAttribute("device_alarms");
    int _jspx_eval_ops__EndInsert_0 = _jspx_th_ops__EndInsert_0.doStartTag();
    if (_jspx_th_ops__EndInsert_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndInsert_attribute.reuse(_jspx_th_ops__EndInsert_0);
    return false;
  }

  /**
   * Writes the controller block title, again resolved without an enclosing bundle tag.
   */
  private boolean _jspx_meth_ops__StartMessage_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_ops__StartMessage_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_ops__StartMessage_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_ops__StartMessage_3.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartMessage_3.setParent(null);
    _jspx_th_ops__StartMessage_3.setKey("opstor.inventory.raidcontroller.title");
    int _jspx_eval_ops__StartMessage_3 = _jspx_th_ops__StartMessage_3.doStartTag();
    if (_jspx_th_ops__StartMessage_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__StartMessage_key.reuse(_jspx_th_ops__StartMessage_3);
    return false;
  }

  /**
   * Sets basic.empty.showtable to true on the enclosing table, so the table with its headers is
   * still drawn when the controller list is empty, instead of only an empty-list message.
   */
  private boolean _jspx_meth_ops__EndSetProperty_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartTable_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_ops__EndSetProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_ops__EndSetProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_ops__EndSetProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndSetProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartTable_0);
    // The setProperty tag applies its name and value to the table found through its parent, which
    // is why the parent must be the table handler.
    _jspx_th_ops__EndSetProperty_0.setName("basic.empty.showtable");
    _jspx_th_ops__EndSetProperty_0.setValue("true");
    int _jspx_eval_ops__EndSetProperty_0 = _jspx_th_ops__EndSetProperty_0.doStartTag();
    if (_jspx_th_ops__EndSetProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndSetProperty_value_name.reuse(_jspx_th_ops__EndSetProperty_0);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row from its body instead of a value attribute: the row shown when
   * the list is empty holds an error icon and a localized message. Displaytag fills the {0}
   * placeholder in the colspan with the number of columns, so the message cell spans the whole
   * table.
   */
  private boolean _jspx_meth_ops__EndSetProperty_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartTable_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_ops__EndSetProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_ops__EndSetProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_ops__EndSetProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndSetProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartTable_0);
    _jspx_th_ops__EndSetProperty_1.setName("basic.msg.empty_list_row");
    int _jspx_eval_ops__EndSetProperty_1 = _jspx_th_ops__EndSetProperty_1.doStartTag();
    if (_jspx_eval_ops__EndSetProperty_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_ops__EndSetProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // The body is buffered so the tag can take the finished markup, including the nested
        // message text, as the property value.
        out = _jspx_page_context.pushBody();
        _jspx_th_ops__EndSetProperty_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_ops__EndSetProperty_1.doInitBody();
      }
      do {
        out.write("\n  \t \t             <tr class=\"empty\"><td colspan=\"{0}\">\n\t\t\t\t\t     <table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t     <tr>\n\t\t\t\t\t\t\t     <td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t     <td>");
        if (_jspx_meth_ops__StartMessage_4(_jspx_th_ops__EndSetProperty_1, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t     </tr>\n\t\t\t\t\t     </table>\n\t\t\t\t     </td>\n\t\t\t     </tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_ops__EndSetProperty_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_ops__EndSetProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // Restores out to the table's buffer before doEndTag, where the tag hands the collected
        // body to the table.
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_ops__EndSetProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndSetProperty_name.reuse(_jspx_th_ops__EndSetProperty_1);
    return false;
  }

  /**
   * Writes the empty-list message text inside the empty_list_row markup; its output goes into the
   * setProperty tag's buffer, not the page.
   */
  private boolean _jspx_meth_ops__StartMessage_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__EndSetProperty_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_ops__StartMessage_4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_ops__StartMessage_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_ops__StartMessage_4.setPageContext(_jspx_page_context);
    _jspx_th_ops__StartMessage_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__EndSetProperty_1);
    _jspx_th_ops__StartMessage_4.setKey("opstor.inventory.raid.controllerlist.emptymessage");
    int _jspx_eval_ops__StartMessage_4 = _jspx_th_ops__StartMessage_4.doStartTag();
    if (_jspx_th_ops__StartMessage_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__StartMessage_key.reuse(_jspx_th_ops__StartMessage_4);
    return false;
  }

  /**
   * Sets css.table so the rendered table element gets the displaytable_th class.
   */
  private boolean _jspx_meth_ops__EndSetProperty_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartTable_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_ops__EndSetProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_ops__EndSetProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_ops__EndSetProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndSetProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartTable_0);
    _jspx_th_ops__EndSetProperty_2.setName("css.table");
    _jspx_th_ops__EndSetProperty_2.setValue("displaytable_th");
    int _jspx_eval_ops__EndSetProperty_2 = _jspx_th_ops__EndSetProperty_2.doStartTag();
    if (_jspx_th_ops__EndSetProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__EndSetProperty_value_name.reuse(_jspx_th_ops__EndSetProperty_2);
    return false;
  }

  /**
   * Adds the state column to the current row. It has no body; the table reads the value from the
   * row object by property name, which for a Properties row is its CONTROLLER_STATE entry, and
   * titles the column from a bundle key.
   */
  private boolean _jspx_meth_ops__EndColumn_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ops__StartTable_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_ops__EndColumn_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_ops__StartColumn_titleKey_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_ops__EndColumn_0.setPageContext(_jspx_page_context);
    _jspx_th_ops__EndColumn_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ops__StartTable_0);
    _jspx_th_ops__EndColumn_0.setTitleKey("opstor.inventory.raidcontroller.controllerstate");
    // The property name must match the key used in the row maps exactly; an absent entry gives an
    // empty cell rather than an error.
    _jspx_th_ops__EndColumn_0.setProperty("CONTROLLER_STATE");
    int _jspx_eval_ops__EndColumn_0 = _jspx_th_ops__EndColumn_0.doStartTag();
    if (_jspx_th_ops__EndColumn_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_ops__StartColumn_titleKey_property.reuse(_jspx_th_ops__EndColumn_0);
    return false;
  }
}
