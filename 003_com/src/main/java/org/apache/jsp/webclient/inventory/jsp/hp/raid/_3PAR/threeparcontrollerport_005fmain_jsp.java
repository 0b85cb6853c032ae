/*
 * Renders the HTML status page for one 3PAR RAID controller port, chosen by the "name" request
 * parameter. The service method first emits a meta refresh tag that reloads the device info action
 * for the same name, using the "refreshinterval" scoped value or -1 when it is empty. It then lays
 * out a localized header, a body that shows either the product_info tile or the device_info and
 * today_availability tiles, and finally an alarms section. Tag handlers come from per-instance
 * pools that _jspInit creates and _jspDestroy releases, so both must bracket every request.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid._3PAR;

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
import org.apache.struts.taglib.tiles.InsertTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * Each private helper method below drives one tag handler and returns true only when that tag's
 * doEndTag asked to skip the rest of the page; every caller then returns at once, which stops
 * output for the whole request.
 */
public final class threeparcontrollerport_005fmain_jsp extends HttpJspBase
  implements JspSourceDependent {
  /**
   * Held statically and handed out by getDependants; no code in this class fills it.
   */
  private static Vector _jspx_dependants;
  /**
   * One pool per tag and attribute set, shared by all requests to this servlet instance; a handler
   * is taken with get, configured, run, and handed back with reuse only when the page goes on.
   */
  private TagHandlerPool _jspx_tagPool_c_choose;
  private TagHandlerPool _jspx_tagPool_c_when_test;
  private TagHandlerPool _jspx_tagPool_c_out_value;
  private TagHandlerPool _jspx_tagPool_c_otherwise;
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_tiles_insert_attribute;

  /**
   * Reports the static dependants list to the container.
   */
  public List getDependants()
  {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request, so the pools exist when _jspService and the helper methods call
   * get on them.
   */
  public void _jspInit() {
    this._jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_fmt_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_tiles_insert_attribute = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs once when the servlet is taken out of service; pooled handlers are released here, so no
   * request may be in flight afterwards.
   */
  public void _jspDestroy() {
    this._jspx_tagPool_c_choose.release();
    this._jspx_tagPool_c_when_test.release();
    this._jspx_tagPool_c_out_value.release();
    this._jspx_tagPool_c_otherwise.release();
    this._jspx_tagPool_fmt_bundle_basename.release();
    this._jspx_tagPool_fmt_message_key.release();
    this._jspx_tagPool_tiles_insert_attribute.release();
  }

  /**
   * Builds the page in fixed order: refresh meta tag, header row, main panel chosen by request
   * method, alarms title and alarms tile. Any helper returning true ends the method without
   * writing the remaining markup.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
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
      // No error page URL, a session is required, an 8192 character buffer is used, and autoflush
      // is on, so the buffer can still be cleared in the catch block only while under 8192
      // characters have been flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n");

      // The device name is placed into the refresh URL below
      String name = request.getParameter("name");
      // A missing parameter becomes an empty string, so the refresh URL then ends in "name="
      // rather than "name=null"; a name such as "port 1" is encoded as "port+1" before it is
      // placed in the URL.
      name = (name == null) ? "" : URLEncoder.encode(name);

      out.write(10);
      // First choose block is run inline: exactly one of its when and otherwise branches writes a
      // meta refresh tag.
      ChooseTag _jspx_th_c_choose_0 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
      _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
      _jspx_th_c_choose_0.setParent(null);
      int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
      // A doStartTag result of 0 means skip the body; a doAfterBody result of 2 means evaluate the
      // body again, so the loop repeats while the tag asks for it.
      if (_jspx_eval_c_choose_0 != 0) {
        int evalDoAfterBody;
        do {
          out.write("\n   ");
          WhenTag _jspx_th_c_when_0 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
          _jspx_th_c_when_0.setPageContext(_jspx_page_context);
          _jspx_th_c_when_0.setParent(_jspx_th_c_choose_0);
          // The EL lookup searches page, request, session and application scopes, so
          // refreshinterval may be set by the action in any of them; both a missing and an empty
          // value fail this test.
          _jspx_th_c_when_0.setTest("${!empty refreshinterval && refreshinterval !=\"\"}");
          int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
          if (_jspx_eval_c_when_0 != 0) {
            int evalDoAfterBody1;
            do {
              out.write("\n   <META HTTP-EQUIV=\"refresh\" CONTENT=\"");
              // The interval itself is written by a nested c:out so it goes through the same EL
              // evaluation as the test above.
              if (_jspx_meth_c_out_0(_jspx_th_c_when_0, _jspx_page_context))
                return;
              // The refresh target is the device info page of the same device, so each reload
              // shows this device again.
              out.write(";URL=/threeparraidcontroller.do?method=deviceInfoPage&name=");
              out.print(name);
              out.write("\" >\n   ");
              evalDoAfterBody1 = _jspx_th_c_when_0.doAfterBody();
            }
            while (evalDoAfterBody1 == 2);
          }
          // A doEndTag result of 5 means skip the rest of the page; the handler is then not
          // returned to its pool.
          if (_jspx_th_c_when_0.doEndTag() == 5) {
            return;
          }
          this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
          out.write("\n   ");
          OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
          _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
          _jspx_th_c_otherwise_0.setParent(_jspx_th_c_choose_0);
          int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
          if (_jspx_eval_c_otherwise_0 != 0) {
            int evalDoAfterBody1;
            do {
              // With no interval the refresh content uses -1 in place of the number, keeping the
              // same target URL.
              out.write("\n   <META HTTP-EQUIV=\"refresh\" CONTENT=\"-1;URL=/threeparraidcontroller.do?method=deviceInfoPage&name=");
              out.print(name);
              out.write("\">\n   ");
              evalDoAfterBody1 = _jspx_th_c_otherwise_0.doAfterBody();
            }
            while (evalDoAfterBody1 == 2);
          }
          if (_jspx_th_c_otherwise_0.doEndTag() == 5) {
            return;
          }
          this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
          out.write(10);
          evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        }
        while (evalDoAfterBody == 2);
      }
      // Same skip-page rule for the enclosing choose tag; only after it passes is the handler
      // pooled again.
      if (_jspx_th_c_choose_0.doEndTag() == 5) {
        return;
      }
      this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
      out.write(10);
      out.write(10);

      String url = (String)request.getAttribute("url");

      out.write("\n<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n<table width=\"100%\" border=\"0\">\n\t<tr>\n\t\t");
      // Writes the header cell; the row tags around it come from the literal text on either side.
      if (_jspx_meth_fmt_bundle_0(_jspx_page_context))
        return;
      out.write("\n\t</tr>\n\t<tr>\n\t\t<td valign=\"top\">\n\t\t\t<table class=\"steel_border\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td  valign=\"top\" width=\"60%\">\n\t\t\t\t\t\t");
      // Chooses the main panel layout from the "method" request parameter.
      if (_jspx_meth_c_choose_1(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t</td>\n                        </tr>\n                  </table>\n            </td>\n\t</tr>\n\t<tr>\n\t\t<td><table width=\"100%\" border=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"bottomborder\">");
      // Title of the alarms section, written before the alarms tile.
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write(" </td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
      // Alarm list tile goes last, below the main panel.
      if (_jspx_meth_tiles_insert_3(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t</table></td>\n\t</tr>\n\t\n\n</table>\n\n");
    } catch (Throwable t) {
      // A SkipPageException only means a tag ended the page early, so it is swallowed with no
      // error handling.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // Buffered output is dropped so a partly written page is not mixed with the error output;
        // a zero-size buffer has nothing to clear.
        if ((out != null) && (out.getBufferSize() != 0))
        {
          out.clearBuffer();
        }
        // Passes the failure to the container, which forwards to an error page or rethrows.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, early return and failure alike, so the page context is always given back
      // to the factory once it was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    } }

  /**
   * Writes the refreshinterval value as the refresh delay; its parent is the enclosing when tag so
   * it sits inside that branch.
   */
  private boolean _jspx_meth_c_out_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    OutTag _jspx_th_c_out_0 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent((Tag)_jspx_th_c_when_0);
    _jspx_th_c_out_0.setValue("${refreshinterval}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Writes the header text inside the Common bundle so the nested messages resolve against it:
   * vendor message, space, second vendor message, space, device type message, " - ", then the
   * device name parameter.
   */
  private boolean _jspx_meth_fmt_bundle_0(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag)this._jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent(null);

    _jspx_th_fmt_bundle_0.setBasename("Common");
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    // Result 1 writes the body straight through to the page writer; any other nonzero result needs
    // a buffered body, so a BodyContent is pushed and the local writer is switched to it.
    if (_jspx_eval_fmt_bundle_0 != 0) {
      if (_jspx_eval_fmt_bundle_0 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent)out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      int evalDoAfterBody;
      // Each message helper is given the bundle tag as parent, which is how it finds the Common
      // bundle.
      do {
        out.write("\n            <td height=\"21\" colspan=\"3\" class=\"bottomborder\">");
        if (_jspx_meth_fmt_message_0(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write(32);
        if (_jspx_meth_fmt_message_1(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write(32);
        if (_jspx_meth_fmt_message_2(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        // Characters 32, 45, 32 write " - " between the device type and the device name.
        out.write(32);
        out.write(45);
        out.write(32);
        if (_jspx_meth_c_out_1(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t");
        evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
      }
      while (evalDoAfterBody == 2);
      // Pops the buffered body only when one was pushed, restoring the page writer for later
      // output; popping on the direct-write path would unbalance the writer stack.
      if (_jspx_eval_fmt_bundle_0 != 1) {
        _jspx_page_context.popBody();
      }
    }
    // Skip-page check comes after the body so a nested helper's early true has already returned
    // above.
    if (_jspx_th_fmt_bundle_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Writes the first vendor label from the Common bundle through its parent bundle tag.
   */
  private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_0 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent((Tag)_jspx_th_fmt_bundle_0);

    _jspx_th_fmt_message_0.setKey("opstor.common.vendor.hp");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Writes the second vendor label, placed after a space following the first.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_1 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag)_jspx_th_fmt_bundle_0);

    _jspx_th_fmt_message_1.setKey("opstor.common.vendor.3par");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Writes the device type label that precedes the " - " separator.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_2 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag)_jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_2.setKey("opstor.common.devicetype.raidcontrollerport");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Writes the raw "name" parameter, not the URL-encoded copy, as the device name in the header;
   * c:out escapes XML characters by default.
   */
  private boolean _jspx_meth_c_out_1(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    OutTag _jspx_th_c_out_1 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent((Tag)_jspx_th_fmt_bundle_0);
    _jspx_th_c_out_1.setValue("${param.name}");
    _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Second choose block, holding the main panel; its when branch is tried first and the otherwise
   * branch covers all other requests.
   */
  private boolean _jspx_meth_c_choose_1(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_1 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent(null);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t\t\t\t      ");
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_choose_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
    return false;
  }

  /**
   * Renders only the product information tile, inside a full-width table, for product info
   * requests.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context) throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_1 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag)_jspx_th_c_choose_1);

    // Compared against the request parameter, not an attribute, so the layout follows the URL used
    // to reach the page.
    _jspx_th_c_when_1.setTest("${param.method == 'productInfoPage'}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t\t\t\t            <table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n\t\t\t\t\t\t\t            <tr>\n                                                            <td>\n\t\t\t\t\t\t\t\t\t            ");
        if (_jspx_meth_tiles_insert_0(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t                        </td>\n                                                      </tr>\n                                                </table>\n\t\t\t\t\t\t      ");
        evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Inserts whatever the current tiles definition binds to product_info.
   */
  private boolean _jspx_meth_tiles_insert_0(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context) throws Throwable
  {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_insert_0 = (InsertTag)this._jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
    _jspx_th_tiles_insert_0.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_0.setParent((Tag)_jspx_th_c_when_1);

    _jspx_th_tiles_insert_0.setAttribute("product_info");
    _jspx_th_tiles_insert_0.doStartTag();
    if (_jspx_th_tiles_insert_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_0);
    return false;
  }

  /**
   * Default layout: device_info in a 60 percent column beside today_availability in a 40 percent
   * column.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag)_jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n                                          <tr>\n                                                <td valign=\"top\" width=\"60%\">\n\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_tiles_insert_1(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\n                                                      \n                                                </td>\n                                                <td valign=\"top\" width=\"40%\">\n\t\t\t\t\t\t\t\t\t");
        // Second column is written only if the first insert did not end the page.
        if (_jspx_meth_tiles_insert_2(_jspx_th_c_otherwise_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t</td></tr></table>\n\t\t\t\t\t\t");
        evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_otherwise_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * Inserts the tile bound to device_info into the left column.
   */
  private boolean _jspx_meth_tiles_insert_1(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_insert_1 = (InsertTag)this._jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
    _jspx_th_tiles_insert_1.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_1.setParent((Tag)_jspx_th_c_otherwise_1);

    _jspx_th_tiles_insert_1.setAttribute("device_info");
    _jspx_th_tiles_insert_1.doStartTag();
    if (_jspx_th_tiles_insert_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_1);
    return false;
  }

  /**
   * Inserts the tile bound to today_availability into the right column.
   */
  private boolean _jspx_meth_tiles_insert_2(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_insert_2 = (InsertTag)this._jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
    _jspx_th_tiles_insert_2.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_2.setParent((Tag)_jspx_th_c_otherwise_1);

    _jspx_th_tiles_insert_2.setAttribute("today_availability");
    _jspx_th_tiles_insert_2.doStartTag();
    if (_jspx_th_tiles_insert_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_2);
    return false;
  }

  /**
   * Has no enclosing bundle tag, so the key is looked up in the default localization context
   * rather than the Common bundle used for the header.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_3 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);

    _jspx_th_fmt_message_3.setKey("opstor.inventory.devicealarms.title");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Inserts the tile bound to device_alarms, the final content of the page.
   */
  private boolean _jspx_meth_tiles_insert_3(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_insert_3 = (InsertTag)this._jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
    _jspx_th_tiles_insert_3.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_3.setParent(null);

    _jspx_th_tiles_insert_3.setAttribute("device_alarms");
    _jspx_th_tiles_insert_3.doStartTag();
    if (_jspx_th_tiles_insert_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_3);
    return false; } 
}
