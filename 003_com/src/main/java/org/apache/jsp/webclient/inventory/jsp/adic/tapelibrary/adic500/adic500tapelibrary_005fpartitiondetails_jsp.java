/*
 * Renders an HTML fragment that lists the properties of one bean as a two-column label and value
 * table, running as a JSP page servlet on the Jasper runtime. _jspService writes the fixed markup
 * in order, and at each variable cell it calls a private helper. The fmt:message helpers print a
 * localized label from a resource key. The bean:write helpers print one property of a bean looked
 * up by name in the page's scopes. Each helper borrows a tag handler from one of two pools built
 * in _jspInit, runs it, and returns true only when the tag asks to skip the rest of the page,
 * which stops _jspService; the pools are the only state kept between requests, and _jspDestroy
 * releases them.
 */
package org.apache.jsp.webclient.inventory.jsp.adic.tapelibrary.adic500;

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

import org.apache.struts.taglib.bean.WriteTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * HttpJspBase drives the servlet lifecycle and calls _jspInit, _jspService and _jspDestroy in that
 * order. JspSourceDependent lets the runtime ask getDependants which other files this page relies
 * on.
 */
public final class adic500tapelibrary_005fpartitiondetails_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {
  static private java.util.Vector _jspx_dependants;

  /**
   * Pool of JSTL MessageTag handlers that are set with a key only. Helpers
   * _jspx_meth_fmt_message_0 through _14 borrow from it and hand each handler back with reuse
   * after a normal end.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Pool of Struts WriteTag handlers that are set with name and property. Helpers
   * _jspx_meth_bean_write_0 through _13 share it, so one handler can serve several rows in turn.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bean_write_property_name;

  /**
   * The runtime calls this to learn which other files the page depends on; it returns the shared
   * static field as it is.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once at servlet initialisation, before any request reaches _jspService. Every helper
   * calls get on one of these pools, so both must exist by then. Both pools are built from the
   * same servlet configuration.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bean_write_property_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs when the container takes the page out of service. release lets each pool let go of the
   * tag handlers it still holds.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_bean_write_property_name.release();
  }

  /**
   * Writes the whole fragment for one request. Static markup and dynamic cells are interleaved
   * strictly in document order, so moving a helper call moves its output within the table. A
   * helper that returns true ends the method at once and leaves the tables unclosed. Exceptions
   * thrown by helpers are handled by the catch below.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // The default factory supplies the PageContext and later recycles it. It is held in a local
      // so that finally can hand it back.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments give no error page URL and make the page take part in a session, so
      // getSession below returns one. They also set an 8192-character output buffer with
      // auto-flush on, so output beyond 8192 characters is sent to the client before the page
      // ends.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // A second reference used by the catch and finally blocks. It stays null if getPageContext
      // throws, and both blocks check for that.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Saved writer that the catch block puts back into out before it clears the buffer.
      _jspx_out = out;

      // Together with the next three writes, this emits the HTML comment <!--$Id$--> at the top of
      // the fragment.
      out.write("<!--$");
      out.write("Id");
      out.write('$');
      out.write("-->\n\n\n");
      // Opens the outer table and its header row. The header cell's text is the title label
      // printed by _jspx_meth_fmt_message_0.
      out.write("\n\n<table border=\"0\" cellspacing=\"0\" class=\"steel_border\" width=\"100%\">\n\t<tr class=\"tableheader1\">\n\t\t<td>\n\t\t\t");
      // Every helper call has this shape. A true result means the tag returned SKIP_PAGE, so
      // nothing more is written and only finally runs. A false result lets writing continue with
      // the next piece of markup.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      // Closes the header and opens a nested table inside a cell that spans four columns. Each
      // data row has a 46% label cell filled by a message helper, a 4% colon cell, and a 50% value
      // cell filled by a bean write helper.
      out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"4\">\n\t\t\t<table class=\"table\" border=\"0\" cellspacing=\"0\" cellpadding=\"4\" width=\"100%\">\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_0(_jspx_page_context))
        return;
      // Rows alternate between the even and odd CSS classes, starting with even. The 14 data rows
      // give 7 of each and end on odd. Inserting or removing a row means swapping the class of
      // every later row to keep the striping.
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_1(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_2(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_3(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_4(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_5(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_6(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      // Worked example for row 8, which is odd: label helper 8 pairs with value helper
      // _jspx_meth_bean_write_7. Message helper 0 is the title, so for every data row the label
      // helper's index is one higher than the value helper's.
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_7(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_8(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_9(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_10(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_11(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_12(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_13(_jspx_page_context))
        return;
      // Closes the nested table, its cell and row, and then the outer table. This is reached only
      // when no helper asked to skip the page.
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n\n");
    } catch (Throwable t) {
      // SkipPageException means output was stopped on purpose, so it is swallowed without clearing
      // the buffer or reporting anything.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Drops output that is still buffered, so that an error report does not follow a partial
        // table. Anything already auto-flushed past 8192 characters has been sent and cannot be
        // cleared. A zero-size buffer has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Passes the throwable to the page context for handling. No error page was given to
        // getPageContext, so it is not forwarded to one. If the page context was never obtained,
        // the throwable goes no further than this block.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including an early return after SKIP_PAGE, and returns the page
      // context to the factory so it can be recycled.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Prints the table title. Every helper runs the same sequence: borrow a handler, bind it to the
   * page context, mark it top level, set its attributes, run the start and end, then give it back
   * to the pool unless the end asked to skip the page.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    // Binding must come before doStartTag, because the tag reaches the writer and the locale
    // settings through the page context.
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    // A null parent means the tag is not nested in another custom tag. It therefore resolves keys
    // against the page's default localization context rather than an enclosing bundle tag.
    _jspx_th_fmt_message_0.setParent(null);
    // Only the key is set, with no bundle and no parameters. If the key or the bundle cannot be
    // resolved, the tag prints the key wrapped in ??? markers instead of throwing.
    _jspx_th_fmt_message_0.setKey("opstor.inventory.adic100partition.partitiondetails");
    // The return value is ignored because the tag has no body here. The message text is written by
    // doEndTag.
    _jspx_th_fmt_message_0.doStartTag();
    // SKIP_PAGE is passed up as true so _jspService stops writing. On this path the handler is not
    // given back to the pool.
    if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    // A handler taken from the pool may still carry the key from its last use. That is why setKey
    // runs on every call and is never skipped.
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Label for data row 1. The value beside it comes from _jspx_meth_bean_write_0.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.name");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Value for data row 1, property NAME. The Struts write tag searches the page, request, session
   * and application scopes for the bean and HTML-escapes the value by default. It prints nothing
   * when the value is null and throws a JspException when the bean or the property cannot be
   * found; the catch in _jspService then handles it.
   */
  private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_0 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_0.setParent(null);
    // All 14 write helpers use this same bean name. Every value therefore comes from one object,
    // which must be placed in a scope before the page runs.
    _jspx_th_bean_write_0.setName("Adic500TapeLibraryPartitionInfoBean");
    // The property name is matched as written, including the uppercase letters, so the bean must
    // expose NAME under exactly that spelling.
    _jspx_th_bean_write_0.setProperty("NAME");
    _jspx_th_bean_write_0.doStartTag();
    if (_jspx_th_bean_write_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for row 2, which is odd. Its value comes from _jspx_meth_bean_write_1.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.serialnumber");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Value for row 2, property SERIAL_NO. It uses the same lookup, escaping and failure rules as
   * _jspx_meth_bean_write_0.
   */
  private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_1 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_1.setParent(null);
    _jspx_th_bean_write_1.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_1.setProperty("SERIAL_NO");
    _jspx_th_bean_write_1.doStartTag();
    if (_jspx_th_bean_write_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_1);
    return false;
  }

  /**
   * Label for row 3, which is even, paired with the MODEL value.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.model");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Value for row 3, property MODEL.
   */
  private boolean _jspx_meth_bean_write_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_2 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_2.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_2.setParent(null);
    _jspx_th_bean_write_2.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_2.setProperty("MODEL");
    _jspx_th_bean_write_2.doStartTag();
    if (_jspx_th_bean_write_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_2);
    return false;
  }

  /**
   * Label for row 4, which is odd, paired with MEDIA_DOMAIN.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.adic.scalar500.supportedmediadomain");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Value for row 4, property MEDIA_DOMAIN.
   */
  private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_3 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_3.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_3.setParent(null);
    _jspx_th_bean_write_3.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_3.setProperty("MEDIA_DOMAIN");
    _jspx_th_bean_write_3.doStartTag();
    if (_jspx_th_bean_write_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_3);
    return false;
  }

  /**
   * Label for row 5, which is even, paired with MEDIA_TYPE.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.adic.scalar500.supportedmediatypes");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Value for row 5, property MEDIA_TYPE.
   */
  private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_4 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_4.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_4.setParent(null);
    _jspx_th_bean_write_4.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_4.setProperty("MEDIA_TYPE");
    _jspx_th_bean_write_4.doStartTag();
    if (_jspx_th_bean_write_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_4);
    return false;
  }

  /**
   * Label for row 6, which is odd, paired with STATE.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.adic.scalar500.librarystate");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Value for row 6, property STATE.
   */
  private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_5 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_5.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_5.setParent(null);
    _jspx_th_bean_write_5.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_5.setProperty("STATE");
    _jspx_th_bean_write_5.doStartTag();
    if (_jspx_th_bean_write_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_5);
    return false;
  }

  /**
   * Label for row 7, which is even, paired with ASSIGNED_LUN.
   */
  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent(null);
    _jspx_th_fmt_message_7.setKey("opstor.inventory.adic.scalar500.assignedlun");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Value for row 7, property ASSIGNED_LUN.
   */
  private boolean _jspx_meth_bean_write_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_6 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_6.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_6.setParent(null);
    _jspx_th_bean_write_6.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_6.setProperty("ASSIGNED_LUN");
    _jspx_th_bean_write_6.doStartTag();
    if (_jspx_th_bean_write_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_6);
    return false;
  }

  /**
   * Label for row 8, which is odd. Its key belongs to a different key prefix from the neighbouring
   * rows, so changing that prefix in the resource bundle would leave this label untouched.
   */
  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent(null);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.qualstar.drivecount");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Value for row 8, property NUM_DRIVES.
   */
  private boolean _jspx_meth_bean_write_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_7 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_7.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_7.setParent(null);
    _jspx_th_bean_write_7.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_7.setProperty("NUM_DRIVES");
    _jspx_th_bean_write_7.doStartTag();
    if (_jspx_th_bean_write_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_7);
    return false;
  }

  /**
   * Label for row 9, which is even, paired with NUM_SSLOTS.
   */
  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent(null);
    _jspx_th_fmt_message_9.setKey("opstor.inventory.adic.scalar500.numsslots");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Value for row 9, property NUM_SSLOTS.
   */
  private boolean _jspx_meth_bean_write_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_8 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_8.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_8.setParent(null);
    _jspx_th_bean_write_8.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_8.setProperty("NUM_SSLOTS");
    _jspx_th_bean_write_8.doStartTag();
    if (_jspx_th_bean_write_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_8);
    return false;
  }

  /**
   * Label for row 10, which is odd, paired with NUM_IESLOTS.
   */
  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent(null);
    _jspx_th_fmt_message_10.setKey("opstor.inventory.adic.scalar500.numieslots");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Value for row 10, property NUM_IESLOTS.
   */
  private boolean _jspx_meth_bean_write_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_9 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_9.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_9.setParent(null);
    _jspx_th_bean_write_9.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_9.setProperty("NUM_IESLOTS");
    _jspx_th_bean_write_9.doStartTag();
    if (_jspx_th_bean_write_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_9);
    return false;
  }

  /**
   * Label for row 11, which is even, paired with FIRST_SS.
   */
  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent(null);
    _jspx_th_fmt_message_11.setKey("opstor.inventory.adic.scalar500.firstssaddr");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Value for row 11, property FIRST_SS.
   */
  private boolean _jspx_meth_bean_write_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_10 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_10.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_10.setParent(null);
    _jspx_th_bean_write_10.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_10.setProperty("FIRST_SS");
    _jspx_th_bean_write_10.doStartTag();
    if (_jspx_th_bean_write_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_10);
    return false;
  }

  /**
   * Label for row 12, which is odd, paired with FIRST_IES.
   */
  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent(null);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.adic.scalar500.firstiesaddr");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Value for row 12, property FIRST_IES.
   */
  private boolean _jspx_meth_bean_write_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_11 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_11.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_11.setParent(null);
    _jspx_th_bean_write_11.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_11.setProperty("FIRST_IES");
    _jspx_th_bean_write_11.doStartTag();
    if (_jspx_th_bean_write_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_11);
    return false;
  }

  /**
   * Label for row 13, which is even, paired with FIRST_DRIVE.
   */
  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent(null);
    _jspx_th_fmt_message_13.setKey("opstor.inventory.adic.scalar500.firstdriveaddr");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Value for row 13, property FIRST_DRIVE.
   */
  private boolean _jspx_meth_bean_write_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_12 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_12.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_12.setParent(null);
    _jspx_th_bean_write_12.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_12.setProperty("FIRST_DRIVE");
    _jspx_th_bean_write_12.doStartTag();
    if (_jspx_th_bean_write_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_12);
    return false;
  }

  /**
   * Label for row 14, the last data row, which is odd. It is the highest-numbered message helper
   * and the fifteenth counting the title.
   */
  private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent(null);
    _jspx_th_fmt_message_14.setKey("opstor.inventory.adic.scalar500.firstmediaaddr");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Value for the last row, property FIRST_MOVER. After it returns false, _jspService writes only
   * the closing markup of both tables.
   */
  private boolean _jspx_meth_bean_write_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_13 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_13.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_13.setParent(null);
    _jspx_th_bean_write_13.setName("Adic500TapeLibraryPartitionInfoBean");
    _jspx_th_bean_write_13.setProperty("FIRST_MOVER");
    _jspx_th_bean_write_13.doStartTag();
    if (_jspx_th_bean_write_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_13);
    return false;
  }
}
