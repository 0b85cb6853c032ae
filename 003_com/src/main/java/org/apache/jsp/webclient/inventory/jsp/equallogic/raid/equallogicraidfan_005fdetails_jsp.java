/*
 * Renders an HTML details page for one fan. It reads request attributes and writes a heading with
 * the HTML-escaped fan name. It then writes a table whose seven value cells come from Struts
 * bean:write tags, each reading one property (name, speed, state and four thresholds) of the same
 * named bean. Tag handlers come from a pool created in _jspInit and released in _jspDestroy, so
 * _jspInit must run before any request is served. A helper returns true only when its tag asks to
 * skip the page, and _jspService then returns at once, leaving the remaining rows unwritten.
 */
package org.apache.jsp.webclient.inventory.jsp.equallogic.raid;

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

/**
 * Each request is served through _jspService; the tag pool is the only per-instance state, so
 * concurrent requests share it.
 */
public final class equallogicraidfan_005fdetails_jsp
  extends HttpJspBase implements JspSourceDependent
{
  private static Vector _jspx_dependants;
  /**
   * Pool of Struts WriteTag handlers shared by all requests to this servlet; each helper borrows
   * one handler and hands it back after a normal end tag.
   */
  private TagHandlerPool _jspx_tagPool_bean_write_property;
  
  public List getDependants()
  {
    return _jspx_dependants;
  }
  
  public void _jspInit() {
    // The pool is built from this servlet's config, so it has to exist at init time, before
    // _jspService borrows from it.
    this._jspx_tagPool_bean_write_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }
  
  public void _jspDestroy() {
    // Frees the pooled handlers; no request may call the helpers after this.
    this._jspx_tagPool_bean_write_property.release();
  }
  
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
      // The arguments give no error page URL, session participation on, an 8192-character buffer
      // and auto-flush on. The returned context supplies the out writer and the scoped objects
      // used below.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      
      out.print("<!--$" + "Id$-->\n<!-- start of equallogic fan details page -->\n\n\n\n\n\n&nbsp;\n");
      
      // Each of the four attributes is cast straight to String; a non-String value under any of
      // these keys throws ClassCastException, which reaches the catch block below.
      String url = (String)request.getAttribute("url");
      String raidName = (String)request.getAttribute("raidName");
      String raidDeviceId = (String)request.getAttribute("raidDeviceId");
      String fanName = (String)request.getAttribute("fanName");
      
      out.write("\n<table width=\"100%\" border=\"0\">\n  <tr>\n  \t<fmt:bundle basename=\"Common\">\n    <td colspan=\"3\" class=\"bottomborder\"><fmt:message key=\"opstor.common.vendor.equallogic\"/> <fmt:message key=\"opstor.common.devicetype.fan\"/> :  ");
      // fanName is escaped so markup characters in it show as text; if the attribute is absent,
      // escapeHtml returns null and JspWriter.print writes the word null.
      out.print(escapeHtml(fanName));
      out.write("</td>\n    \t</fmt:bundle>\n  </tr>\n</table>\n<br>\n<table class=\"steel_border\" border=\"0\" cellspacing=\"0\" width=\"100%\">\n  <tr class=\"tableheader1\"> \n  \t<fmt:bundle basename=\"Common\">\n    <td width=\"6%\"><img src=\"/webclient/common/images/raid_group.gif\"></td>\n    <td width=\"82%\"><fmt:message key=\"opstor.common.devicetype.fan\"/></td>\n    \t</fmt:bundle>\n  </tr>\n  <tr> \n    <td colspan=\"4\">\n    <form action=\"/equallogicraid_fandetails.do\">\n    <table width=\"100%\" border=\"0\" class=\"table\" cellspacing=\"0\" cellpadding=\"3\">\n        <tr class=\"even\"> \n          <td width=\"30%\"><fmt:message key=\"opstor.inventory.equallogic.fan.name\"/></td>\n          <td width=\"2%\">:</td>\n          <td>");
      // A helper returns true only for a skip-page end tag; returning here abandons the rest of
      // the table, while the finally block still releases the page context.
      if (_jspx_meth_bean_write_property_0(_jspx_page_context)) {
        return;
      }
      out.write("</td>\n        </tr>\n         <tr class=\"odd\"> \n          <td width=\"30%\"><fmt:message key=\"opstor.inventory.equallogic.fan.speed\"/></td>\n          <td width=\"2%\">:</td>\n          <td>");
      if (_jspx_meth_bean_write_property_1(_jspx_page_context)) {
        return;
      }
      out.write("</td>\n        </tr>\n        <tr class=\"even\">  \n          <td><fmt:message key=\"opstor.inventory.equallogic.fan.state\"/></td>\n          <td>:</td>\n          <td>");
      if (_jspx_meth_bean_write_property_2(_jspx_page_context)) {
        return;
      }
      out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n          <td><fmt:message key=\"opstor.inventory.equallogic.fan.highcritthreshold\"/></td>\n          <td>:</td>\n          <td>");
      if (_jspx_meth_bean_write_property_3(_jspx_page_context)) {
        return;
      }
      out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n          <td><fmt:message key=\"opstor.inventory.equallogic.fan.highwarningthreshold\"/></td>\n          <td>:</td>\n          <td>");
      if (_jspx_meth_bean_write_property_4(_jspx_page_context)) {
        return;
      }
      out.write("</td>\n        </tr>\n\t<tr class=\"odd\">\n\t  <td><fmt:message key=\"opstor.inventory.equallogic.fan.lowcritthreshold\"/></td>\n\t  <td>:</td>\n\t  <td>");
      if (_jspx_meth_bean_write_property_5(_jspx_page_context)) {
        return;
      }
      out.write("</td>\n\t</tr>\n        <tr class=\"even\"> \n          <td><fmt:message key=\"opstor.inventory.equallogic.fan.lowwarningthreshold\"/></td>\n          <td>:</td>\n          <td>");
      if (_jspx_meth_bean_write_property_6(_jspx_page_context)) {
        return;
      }
      // Reached only when all seven helpers returned false, so the table and form are closed
      // exactly once.
      out.write("</td>\n        </tr>\n      </table>\n      </form>\n      </td>\n  </tr>\n</table>\n\n\n<!-- end of equallogic fan details page -->\n");
    }
    catch (Throwable t)
    {
      // SkipPageException is swallowed, which ends the page quietly. Any other throwable first
      // discards buffered output and is then handed to the page context, which handles or rethrows
      // it.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // An unbuffered writer reports size 0 and has nothing to clear, because its output has
        // already gone to the client.
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns from the helpers, so the page context
      // goes back to the factory whenever one was obtained.
      if (_jspxFactory != null) { _jspxFactory.releasePageContext(_jspx_page_context);
      }
    }
  }
  
  // Escapes HTML special characters; null is passed through unchanged.
  private static String escapeHtml(String value)
  {
    if (value == null) {
      return null;
    }
    // The builder starts at the input length and grows as entities are added; for example, "a<b"
    // becomes "a&lt;b", 6 characters from 3.
    StringBuilder escaped = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Five characters are mapped, both quote marks among them, so the text cannot end a single-
      // or double-quoted attribute. For example, fan 'A' <1> becomes fan &#39;A&#39; &lt;1&gt;,
      // and every other character is copied unchanged.
      switch (c) {
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '&': escaped.append("&amp;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }
  
  /**
   * Writes the FAN_NAME property of the named bean through a pooled WriteTag. The handler gets the
   * page context and no parent before doStartTag, and the result of doEndTag decides whether the
   * page must stop.
   */
  private boolean _jspx_meth_bean_write_property_0(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    
    WriteTag _jspx_th_bean_write_property_0 = (WriteTag)this._jspx_tagPool_bean_write_property.get(WriteTag.class);
    _jspx_th_bean_write_property_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property_0.setParent(null);
    _jspx_th_bean_write_property_0.setName("EqualLogicFan");
    _jspx_th_bean_write_property_0.setProperty("FAN_NAME");
    _jspx_th_bean_write_property_0.doStartTag();
    // 5 is Tag.SKIP_PAGE
    if (_jspx_th_bean_write_property_0.doEndTag() == 5) {
      return true;
    }
    // The handler goes back to the pool only on this normal path; after a skip-page result or an
    // exception it is not returned.
    this._jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_property_0);
    return false;
  }
  
  /**
   * Same steps as the name helper, reading FAN_SPEED for the second row.
   */
  private boolean _jspx_meth_bean_write_property_1(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    
    WriteTag _jspx_th_bean_write_property_1 = (WriteTag)this._jspx_tagPool_bean_write_property.get(WriteTag.class);
    _jspx_th_bean_write_property_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property_1.setParent(null);
    _jspx_th_bean_write_property_1.setName("EqualLogicFan");
    _jspx_th_bean_write_property_1.setProperty("FAN_SPEED");
    _jspx_th_bean_write_property_1.doStartTag();
    if (_jspx_th_bean_write_property_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_property_1);
    return false;
  }
  
  /**
   * Same steps, reading FAN_STATE for the third row.
   */
  private boolean _jspx_meth_bean_write_property_2(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    
    WriteTag _jspx_th_bean_write_property_2 = (WriteTag)this._jspx_tagPool_bean_write_property.get(WriteTag.class);
    _jspx_th_bean_write_property_2.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property_2.setParent(null);
    _jspx_th_bean_write_property_2.setName("EqualLogicFan");
    _jspx_th_bean_write_property_2.setProperty("FAN_STATE");
    _jspx_th_bean_write_property_2.doStartTag();
    if (_jspx_th_bean_write_property_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_property_2);
    return false;
  }
  
  /**
   * Same steps, reading HIGH_CRITICAL_THRESHOLD for the fourth row.
   */
  private boolean _jspx_meth_bean_write_property_3(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    
    WriteTag _jspx_th_bean_write_property_3 = (WriteTag)this._jspx_tagPool_bean_write_property.get(WriteTag.class);
    _jspx_th_bean_write_property_3.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property_3.setParent(null);
    _jspx_th_bean_write_property_3.setName("EqualLogicFan");
    _jspx_th_bean_write_property_3.setProperty("HIGH_CRITICAL_THRESHOLD");
    _jspx_th_bean_write_property_3.doStartTag();
    if (_jspx_th_bean_write_property_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_property_3);
    return false;
  }
  
  /**
   * Same steps, reading HIGH_WARNING_THRESHOLD for the fifth row.
   */
  private boolean _jspx_meth_bean_write_property_4(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    
    WriteTag _jspx_th_bean_write_property_4 = (WriteTag)this._jspx_tagPool_bean_write_property.get(WriteTag.class);
    _jspx_th_bean_write_property_4.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property_4.setParent(null);
    _jspx_th_bean_write_property_4.setName("EqualLogicFan");
    _jspx_th_bean_write_property_4.setProperty("HIGH_WARNING_THRESHOLD");
    _jspx_th_bean_write_property_4.doStartTag();
    if (_jspx_th_bean_write_property_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_property_4);
    return false;
  }
  
  /**
   * Same steps, reading LOW_CRITICAL_THRESHOLD for the sixth row.
   */
  private boolean _jspx_meth_bean_write_property_5(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    
    WriteTag _jspx_th_bean_write_property_5 = (WriteTag)this._jspx_tagPool_bean_write_property.get(WriteTag.class);
    _jspx_th_bean_write_property_5.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property_5.setParent(null);
    _jspx_th_bean_write_property_5.setName("EqualLogicFan");
    _jspx_th_bean_write_property_5.setProperty("LOW_CRITICAL_THRESHOLD");
    _jspx_th_bean_write_property_5.doStartTag();
    if (_jspx_th_bean_write_property_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_property_5);
    return false;
  }
  
  /**
   * Same steps, reading LOW_WARNING_THRESHOLD for the last row; _jspService closes the table only
   * after this returns false.
   */
  private boolean _jspx_meth_bean_write_property_6(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();
    
    WriteTag _jspx_th_bean_write_property_6 = (WriteTag)this._jspx_tagPool_bean_write_property.get(WriteTag.class);
    _jspx_th_bean_write_property_6.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property_6.setParent(null);
    _jspx_th_bean_write_property_6.setName("EqualLogicFan");
    _jspx_th_bean_write_property_6.setProperty("LOW_WARNING_THRESHOLD");
    _jspx_th_bean_write_property_6.doStartTag();
    if (_jspx_th_bean_write_property_6.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_property_6);
    return false;
  }
}
