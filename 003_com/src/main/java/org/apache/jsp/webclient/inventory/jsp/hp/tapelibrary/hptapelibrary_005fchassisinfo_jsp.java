/*
 * Renders an HTML fragment of tape library chassis details: a header row with an icon and a
 * localized title, then an inner table of eight label/value rows. _jspService writes fixed markup
 * in a strict order and, at each slot, calls a private helper that takes a tag handler from one of
 * two pools, points it at the current page context, runs it and hands it back. Labels come from
 * JSTL fmt:message lookups by key, and values come from Struts bean:write, each reading one
 * property of the same bean found under a fixed attribute name. The pools are created in _jspInit
 * and released in _jspDestroy, so _jspInit must run before any request is served. Any helper that
 * reports SKIP_PAGE ends the response at that point.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.tapelibrary;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.Tag;

/**
 * HttpJspBase routes each request to _jspService. Implementing JspSourceDependent lets the
 * container ask for the list of files this page depends on.
 */
public final class hptapelibrary_005fchassisinfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances and handed out as is by getDependants.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Pool of fmt:message handlers that carry only a key attribute; all nine label helpers draw from
   * it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Pool of bean:write handlers set up with name and property; all eight value helpers draw from
   * it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bean_write_property_name;

  /**
   * Returns the static field's reference itself, without a copy.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before requests are served. A helper called before this would dereference a null
   * pool.
   */
  public void _jspInit() {
    // The two pools are kept apart because a pooled handler is only shared among uses that set the
    // same attributes.
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bean_write_property_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Called once when the servlet is taken out of service. Calls release on both pools so their
   * idle handlers can free resources; handlers kept out of a pool after SKIP_PAGE are not reached
   * here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_bean_write_property_name.release();
  }

  /**
   * Markup and tag output alternate: static text opens a cell, a helper fills it, the next text
   * closes it and opens the next cell. Moving a write or a call therefore misplaces output in the
   * table. A helper returning true stops the method at once, leaving the tables unclosed, but the
   * finally block still runs.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    javax.servlet.jsp.JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Fetched first so the finally block can tell whether a page context may need releasing.
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // No error page URL is passed, a session is required, the buffer holds 8192 characters and
      // auto-flush is on. Output beyond 8192 characters is therefore sent to the client and can no
      // longer be cleared in the catch block.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the page writer so the catch block can reach it even after out is reassigned.
      _jspx_out = out;


      // This marker is the only output written before the userAuth lookup, so a failure there
      // leaves just this in the buffer to clear.
      out.write("<!--$Id$-->\n\n\n\n\n");

	// The request must carry a Boolean under userAuth, set before this page runs. A missing
	// attribute throws NullPointerException at booleanValue, and a value of another type throws
	// ClassCastException. Both go to the catch block before any table markup is written.
	Boolean userAuthObject=(Boolean)request.getAttribute("userAuth");
	boolean auth = userAuthObject.booleanValue();


      // Loads three scripts, then opens the outer table, whose header row gives the icon 6% of the
      // width and the title cell 82%. The next call writes the title text.
      out.write("\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n        <tr class=\"tableheader1\">\n          <td width=\"6%\"><img src=\"/webclient/common/images/TapeLibrary_icon.png\"></td>\n          <td width=\"82%\">");
      // The title label. True means SKIP_PAGE was requested, so nothing more is written.
      if (_jspx_meth_fmt_message_key0(_jspx_page_context))
        return;
      // The inner table sits in a cell spanning four columns. Its first data row uses the odd
      // style class, and the rows then alternate odd and even.
      out.write("</td>\n        </tr>\n        <tr>\n          <td colspan=\"4\">\n\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_key1(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      // The value of the first row, placed after the label cell and a colon cell.
      if (_jspx_meth_bean_write_property0(_jspx_page_context))
        return;
      // Only this second row sets widths: 36%, 4% and 60%. These fix the label, colon and value
      // columns for the whole inner table.
      out.write("</td>\n          </tr>\n              <tr class=\"even\">\n                <td width=\"36%\">");
      if (_jspx_meth_fmt_message_key2(_jspx_page_context))
        return;
      out.write("</td>\n                <td width=\"4%\">:</td>\n                <td width=\"60%\">");
      if (_jspx_meth_bean_write_property1(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t      <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_key3(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_property2(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n              <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_key4(_jspx_page_context))
        return;
      // Unlike the other value cells, the serial number cell pads its value with newlines and
      // tabs, which the browser collapses into whitespace.
      out.write("</td>\n                <td>:</td>\n\t\t<td>\n\t\t   \t");
      if (_jspx_meth_bean_write_property3(_jspx_page_context))
        return;
      out.write("\n\t\t   </td>\n\t\t</tr>\n    \t      <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_key5(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_property4(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_key6(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_property5(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_key7(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_property6(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_key8(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_property7(_jspx_page_context))
        return;
      // Closes the inner table, its cell and row, and then the outer table. This is reached only
      // if no helper returned true.
      out.write("</td>\n          </tr>\n\t\t</table>\n\t</td>\n        </tr>\n      </table>\n");
    } catch (Throwable t) {
      // SkipPageException means a tag has already chosen to stop the page, so it is dropped
      // without further output.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means unbuffered output, with nothing to clear. Otherwise pending
        // text is discarded so that a partial table does not come before the error output.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The throwable is passed to the page context's error handling only when a page context
        // was obtained before the failure.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including early returns after SKIP_PAGE, and gives the page context
      // back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the outer header title. Each helper follows the same steps. It takes a handler from a
   * pool and gives it the page context. It sets no parent because the tag is not nested in another
   * tag. It then sets attributes and runs start and end. It returns true without pooling the
   * handler only when doEndTag reports SKIP_PAGE; otherwise it reuses the handler and returns
   * false so the caller continues.
   */
  private boolean _jspx_meth_fmt_message_key0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_key0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_key0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_key0.setParent(null);
    // No bundle is set on the tag, so the key is looked up in the page's default localization
    // context. A missing key prints the key wrapped in ??? marks instead of failing.
    _jspx_th_fmt_message_key0.setKey("opstor.inventory.rhs.chassisinfo");
    _jspx_th_fmt_message_key0.doStartTag();
    // Both calls are needed: MessageTag collects any parameters during the tag and writes the
    // formatted text in doEndTag.
    if (_jspx_th_fmt_message_key0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Putting the handler back lets a later fmt:message helper, on this or another request, take
    // the same instance.
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key0);
    return false;
  }

  /**
   * The label for the first inner row, beside the element name value.
   */
  private boolean _jspx_meth_fmt_message_key1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_key1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_key1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_key1.setParent(null);
    _jspx_th_fmt_message_key1.setKey("opstor.inventory.hp.chassis.elementname");
    _jspx_th_fmt_message_key1.doStartTag();
    if (_jspx_th_fmt_message_key1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key1);
    return false;
  }

  /**
   * Prints the chassis element name property of the bean under the fixed attribute name. No scope
   * is set, so bean:write searches page, request, session and application scope in that order. The
   * ignore attribute is left unset, so a missing bean throws JspException.
   */
  private boolean _jspx_meth_bean_write_property0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_property0 = (org.apache.struts.taglib.bean.WriteTag) _jspx_tagPool_bean_write_property_name.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_write_property0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property0.setParent(null);
    _jspx_th_bean_write_property0.setName("HPTapeLibraryChassisInfoBean");
    _jspx_th_bean_write_property0.setProperty("CHASSIS_ELMT_NAME");
    // bean:write does its writing here. A null property value writes nothing. The filter attribute
    // keeps its default, so characters such as < and & are escaped.
    _jspx_th_bean_write_property0.doStartTag();
    if (_jspx_th_bean_write_property0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_property0);
    return false;
  }

  /**
   * The label for the second row, the manufacturer; this is the row that carries the column
   * widths.
   */
  private boolean _jspx_meth_fmt_message_key2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_key2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_key2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_key2.setParent(null);
    _jspx_th_fmt_message_key2.setKey("opstor.inventory.hp.chassis.manufacturer");
    _jspx_th_fmt_message_key2.doStartTag();
    if (_jspx_th_fmt_message_key2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key2);
    return false;
  }

  /**
   * The manufacturer value. Like every value row, it reads from the same bean.
   */
  private boolean _jspx_meth_bean_write_property1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_property1 = (org.apache.struts.taglib.bean.WriteTag) _jspx_tagPool_bean_write_property_name.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_write_property1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property1.setParent(null);
    _jspx_th_bean_write_property1.setName("HPTapeLibraryChassisInfoBean");
    _jspx_th_bean_write_property1.setProperty("MANUFACTURER");
    _jspx_th_bean_write_property1.doStartTag();
    if (_jspx_th_bean_write_property1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_property1);
    return false;
  }

  /**
   * The label for the third row, which uses the odd style: the model.
   */
  private boolean _jspx_meth_fmt_message_key3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_key3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_key3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_key3.setParent(null);
    _jspx_th_fmt_message_key3.setKey("opstor.inventory.hp.chassis.model");
    _jspx_th_fmt_message_key3.doStartTag();
    if (_jspx_th_fmt_message_key3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key3);
    return false;
  }

  /**
   * The model value. As in each helper, a SKIP_PAGE result keeps this handler out of the pool, so
   * later requests get another instance.
   */
  private boolean _jspx_meth_bean_write_property2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_property2 = (org.apache.struts.taglib.bean.WriteTag) _jspx_tagPool_bean_write_property_name.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_write_property2.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property2.setParent(null);
    _jspx_th_bean_write_property2.setName("HPTapeLibraryChassisInfoBean");
    _jspx_th_bean_write_property2.setProperty("MODEL");
    _jspx_th_bean_write_property2.doStartTag();
    if (_jspx_th_bean_write_property2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_property2);
    return false;
  }

  /**
   * The serial number label for the fourth row, which uses the even style.
   */
  private boolean _jspx_meth_fmt_message_key4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_key4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_key4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_key4.setParent(null);
    _jspx_th_fmt_message_key4.setKey("opstor.inventory.hp.chassis.serialno");
    _jspx_th_fmt_message_key4.doStartTag();
    if (_jspx_th_fmt_message_key4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key4);
    return false;
  }

  /**
   * The serial number value, written inside the whitespace-padded cell opened in _jspService.
   */
  private boolean _jspx_meth_bean_write_property3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_property3 = (org.apache.struts.taglib.bean.WriteTag) _jspx_tagPool_bean_write_property_name.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_write_property3.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property3.setParent(null);
    _jspx_th_bean_write_property3.setName("HPTapeLibraryChassisInfoBean");
    _jspx_th_bean_write_property3.setProperty("SERIALNO");
    _jspx_th_bean_write_property3.doStartTag();
    if (_jspx_th_bean_write_property3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_property3);
    return false;
  }

  /**
   * The label for the fifth row, whether a lock is present.
   */
  private boolean _jspx_meth_fmt_message_key5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_key5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_key5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_key5.setParent(null);
    _jspx_th_fmt_message_key5.setKey("opstor.inventory.hp.chassis.lockpresent");
    _jspx_th_fmt_message_key5.doStartTag();
    if (_jspx_th_fmt_message_key5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key5);
    return false;
  }

  /**
   * The lock-present value, printed as the property's text form; this page maps it to no other
   * wording.
   */
  private boolean _jspx_meth_bean_write_property4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_property4 = (org.apache.struts.taglib.bean.WriteTag) _jspx_tagPool_bean_write_property_name.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_write_property4.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property4.setParent(null);
    _jspx_th_bean_write_property4.setName("HPTapeLibraryChassisInfoBean");
    _jspx_th_bean_write_property4.setProperty("LOCK_PRESENT");
    _jspx_th_bean_write_property4.doStartTag();
    if (_jspx_th_bean_write_property4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_property4);
    return false;
  }

  /**
   * The label for the sixth row, the security breach state.
   */
  private boolean _jspx_meth_fmt_message_key6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_key6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_key6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_key6.setParent(null);
    _jspx_th_fmt_message_key6.setKey("opstor.inventory.hp.chassis.securitybreach");
    _jspx_th_fmt_message_key6.doStartTag();
    if (_jspx_th_fmt_message_key6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key6);
    return false;
  }

  /**
   * The security breach value for the sixth row.
   */
  private boolean _jspx_meth_bean_write_property5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_property5 = (org.apache.struts.taglib.bean.WriteTag) _jspx_tagPool_bean_write_property_name.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_write_property5.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property5.setParent(null);
    _jspx_th_bean_write_property5.setName("HPTapeLibraryChassisInfoBean");
    _jspx_th_bean_write_property5.setProperty("SECURITY_BREACH");
    _jspx_th_bean_write_property5.doStartTag();
    if (_jspx_th_bean_write_property5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_property5);
    return false;
  }

  /**
   * The label for the seventh row, the locked state.
   */
  private boolean _jspx_meth_fmt_message_key7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_key7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_key7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_key7.setParent(null);
    _jspx_th_fmt_message_key7.setKey("opstor.inventory.hp.chassis.islocked");
    _jspx_th_fmt_message_key7.doStartTag();
    if (_jspx_th_fmt_message_key7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key7);
    return false;
  }

  /**
   * The locked-state value for the seventh row.
   */
  private boolean _jspx_meth_bean_write_property6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_property6 = (org.apache.struts.taglib.bean.WriteTag) _jspx_tagPool_bean_write_property_name.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_write_property6.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property6.setParent(null);
    _jspx_th_bean_write_property6.setName("HPTapeLibraryChassisInfoBean");
    _jspx_th_bean_write_property6.setProperty("IS_LOCKED");
    _jspx_th_bean_write_property6.doStartTag();
    if (_jspx_th_bean_write_property6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_property6);
    return false;
  }

  /**
   * The label for the eighth and last row, the chassis tag.
   */
  private boolean _jspx_meth_fmt_message_key8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_key8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_key8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_key8.setParent(null);
    _jspx_th_fmt_message_key8.setKey("opstor.inventory.hp.chassis.tag");
    _jspx_th_fmt_message_key8.doStartTag();
    if (_jspx_th_fmt_message_key8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key8);
    return false;
  }

  /**
   * The chassis tag value. After this returns false, _jspService closes both tables.
   */
  private boolean _jspx_meth_bean_write_property7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_property7 = (org.apache.struts.taglib.bean.WriteTag) _jspx_tagPool_bean_write_property_name.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_write_property7.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_property7.setParent(null);
    _jspx_th_bean_write_property7.setName("HPTapeLibraryChassisInfoBean");
    _jspx_th_bean_write_property7.setProperty("CHASSIS_TAG");
    _jspx_th_bean_write_property7.doStartTag();
    if (_jspx_th_bean_write_property7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_property7);
    return false;
  }
}
