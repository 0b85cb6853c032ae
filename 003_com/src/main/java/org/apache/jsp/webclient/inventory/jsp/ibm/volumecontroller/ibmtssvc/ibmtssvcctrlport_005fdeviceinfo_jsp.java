/*
 * Renders a port's device-information panel as an HTML table of label and value rows. _jspService
 * writes fixed markup, and between those fragments it calls one helper per cell. Message helpers
 * print a localized label found by key, and bean helpers print one property of the port bean found
 * by name. After the fixed rows, a choose block tests PORT_TYPE and appends either seven extra
 * rows or a single active-MTU row. Every helper borrows its tag handler from one of five pools
 * that _jspInit creates and _jspDestroy releases, and each helper returns true when its tag ends
 * the page, so every caller up the chain stops at once.
 */
package org.apache.jsp.webclient.inventory.jsp.ibm.volumecontroller.ibmtssvc;

import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public final class ibmtssvcctrlport_005fdeviceinfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * A static list shared by every instance of this page and handed out by getDependants; nothing
   * in this class writes to it.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Hands the container the shared static list itself rather than a copy, so whatever it holds is
   * the same for every instance.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs before the first request is served. Every helper below calls get on one of these pool
   * fields, so they must be filled before _jspService runs.
   */
  public void _jspInit() {
    // The twenty-two label helpers, those in the fixed rows and those inside both branches, all
    // borrow from this one pool.
    messageKeyPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The twenty-two value helpers share this pool in the same way as the label helpers share
    // theirs.
    beanNamePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The choose, when and otherwise pools each serve a single helper, because the page has just
    // one conditional block.
    choosePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    whenTestPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    otherwisePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs when the container takes the page out of service. Releasing a pool calls release on each
   * handler it still holds, so these handlers must not be used after this point.
   */
  public void _jspDestroy() {
    messageKeyPool.release();
    beanNamePool.release();
    choosePool.release();
    whenTestPool.release();
    otherwisePool.release();
  }

  /**
   * Handles every request. It sets up the page context, then writes a header row and thirteen
   * fixed label and value rows, then the conditional rows, and finally closes both tables. The
   * helper calls sit in page order between literal fragments, so moving a call moves its cell in
   * the HTML.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // These locals are declared null before the try so that the catch and finally blocks can tell
    // what was set before a failure. For example, if getPageContext throws, _jspx_page_context is
    // still null and the catch block skips handlePageException.
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      // The finally block releases the page context only when this lookup returned a factory.
      _jspxFactory = JspFactory.getDefaultFactory();
      // This is set before the writer is fetched, so the content type covers all output below.
      response.setContentType("text/html");
      // The arguments ask for no error-page URL, a session, an 8192-character buffer and
      // auto-flush. With auto-flush on, a page that outgrows the buffer sends output early, and
      // the catch block can then only clear what is still buffered.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // The helpers receive this context and fetch the same writer from it, so their text
      // interleaves in order with the literal fragments written here.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Opens the outer table with a header row that holds the port icon and, in its second cell,
      // the localized panel title.
      out.write("<!--$Id$-->\n\n\n\n\n\n<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n      <tr class=\"tableheader1\"> \n            <td width=\"6%\"><img src=\"/webclient/common/images/RAIDControllerPort_icon.png\"></td>\n            <td width=\"82%\">");
      // This check repeats after every cell. A true result means a tag asked to skip the rest of
      // the page, so the method returns without closing the tables, and the finally block still
      // releases the page context.
      if (_jspx_meth_message_0(_jspx_page_context))
        return;
      // Opens the inner table. The odd and even class names are literal in each fragment, so
      // inserting a row means re-striping every row after it by hand.
      out.write("</td>\n      </tr>\n      <tr> \n            <td colspan=\"4\">\n                  <table width=\"100%\" border=\"0\" class=\"table\" cellspacing=\"0\" cellpadding=\"3\">\n                        <tr class=\"odd\"> \n                              <td width=\"32%\">");
      // Fills the label cell of the first data row; the value helper after the colon cell fills
      // the third cell.
      if (_jspx_meth_message_1(_jspx_page_context))
        return;
      out.write("</td>\n                              <td width=\"2%\">:</td>\n                              <td width=\"40%\">");
      // Fills the value cell of the name row; if this throws, nothing after it is written and the
      // catch block takes over.
      if (_jspx_meth_bean_0(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\"> \n                              <td>");
      if (_jspx_meth_message_2(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_1(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
      if (_jspx_meth_message_3(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_2(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\"> \n                              <td>");
      if (_jspx_meth_message_4(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      // Speed and its unit share one value cell. The number is written first, then the space
      // below, then the unit.
      if (_jspx_meth_bean_3(_jspx_page_context))
        return;
      // This single space joins the two values. For example, a speed of 4 and a unit of Gbps print
      // as "4 Gbps".
      out.write(' ');
      if (_jspx_meth_bean_4(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
      // The type row goes back to the odd class, continuing the alternation.
      if (_jspx_meth_message_5(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_5(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\"> \n                              <td>");
      if (_jspx_meth_message_6(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_6(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
      if (_jspx_meth_message_7(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_7(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\"> \n                              <td>");
      if (_jspx_meth_message_8(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_8(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
      if (_jspx_meth_message_9(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_9(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\"> \n                              <td>");
      if (_jspx_meth_message_10(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_10(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
      if (_jspx_meth_message_11(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_11(_jspx_page_context))
        return;
      // From this row on, every fixed row and every conditional row uses the odd class, so the
      // alternating stripes stop after the model row.
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
      if (_jspx_meth_message_12(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_12(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
      if (_jspx_meth_message_13(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_13(_jspx_page_context))
        return;
      // Closes the full-duplex row. The conditional rows are written straight into the same inner
      // table after it.
      out.write("</td>\n                        </tr>\n                        ");
      // Appends the rows that depend on PORT_TYPE. Whichever branch runs, its rows land before the
      // tables are closed below.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      // Closes the inner table, its cell and row, and then the outer table. None of this is
      // written when a helper returned true.
      out.write("\n                  </table>\n            </td>\n      </tr>\n</table>\n\n");
    } catch (Throwable t) {
      // A SkipPageException means a tag already ended the page on purpose, so it is ignored here.
      // Any other throwable discards buffered output and goes to the page context's error
      // handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output is unbuffered and nothing can be taken back.
        // Otherwise, clearing drops whatever part of the half-built table is still buffered, so
        // the error output does not follow it.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // This is skipped when getPageContext itself failed, because there is then no context to
        // report the throwable through.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, and gives the page
      // context back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Filled once in _jspInit and used by every request after that; the helpers never replace these
   * references.
   */
  private org.apache.jasper.runtime.TagHandlerPool messageKeyPool;
  private org.apache.jasper.runtime.TagHandlerPool beanNamePool;
  private org.apache.jasper.runtime.TagHandlerPool choosePool;
  private org.apache.jasper.runtime.TagHandlerPool whenTestPool;
  private org.apache.jasper.runtime.TagHandlerPool otherwisePool;

  /**
   * Prints the localized panel title in the header row. It borrows a message handler, binds it to
   * this request's page context with no enclosing tag, then runs start and end. The end tag looks
   * the key up in the active bundle and writes the text, and a key the bundle lacks prints wrapped
   * in ??? marks. The method returns true only when doEndTag asks to skip the page. Otherwise the
   * handler goes back to the pool and false lets the caller carry on.
   */
  private boolean _jspx_meth_message_0(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    // The handler is pooled, so its context and parent must be reset before each run, or it would
    // still point at an earlier request.
    _jspx_th_message_0.setPageContext(_jspx_page_context);
    _jspx_th_message_0.setParent(null);

    _jspx_th_message_0.setKey("opstor.inventory.rhs.deviceinfo");
    int _jspx_eval_message_0 = _jspx_th_message_0.doStartTag();
    // On SKIP_PAGE the method returns before the reuse call, so this handler is not given back to
    // the pool.
    if (_jspx_th_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_0);
    return false;
  }

  /**
   * Prints the label for the first data row, the port name, using the same borrow, run and return
   * cycle as the title helper.
   */
  private boolean _jspx_meth_message_1(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_1.setPageContext(_jspx_page_context);
    _jspx_th_message_1.setParent(null);

    _jspx_th_message_1.setKey("opstor.inventory.name");
    int _jspx_eval_message_1 = _jspx_th_message_1.doStartTag();
    if (_jspx_th_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_1);
    return false;
  }

  /**
   * Writes the port's name into the first value cell. The write tag looks up the bean by name
   * across the scopes, reads the property and writes it, escaping HTML characters by default. A
   * null property writes nothing. If no bean has that name, the tag throws, and the exception
   * reaches the catch in _jspService.
   */
  private boolean _jspx_meth_bean_0(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_0 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    // The parent is null because this cell sits outside any enclosing tag; the helpers inside the
    // conditional block pass their branch tag instead.
    _jspx_th_bean_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_0.setParent(null);

    _jspx_th_bean_0.setName("IBMTSSVCPortBean");
    _jspx_th_bean_0.setProperty("NAME");
    int _jspx_eval_bean_0 = _jspx_th_bean_0.doStartTag();
    // Follows the same contract as the message helpers: true stops the whole page, and false lets
    // the next fragment be written.
    if (_jspx_th_bean_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_0);
    return false;
  }

  /**
   * Prints the label of the second row, the location, shown with the even class.
   */
  private boolean _jspx_meth_message_2(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_2.setPageContext(_jspx_page_context);
    _jspx_th_message_2.setParent(null);

    _jspx_th_message_2.setKey("opstor.inventory.location");
    int _jspx_eval_message_2 = _jspx_th_message_2.doStartTag();
    if (_jspx_th_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_2);
    return false;
  }

  /**
   * Writes the DEVICE_LOCATION property into the location row's value cell.
   */
  private boolean _jspx_meth_bean_1(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_1 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_1.setParent(null);

    _jspx_th_bean_1.setName("IBMTSSVCPortBean");
    _jspx_th_bean_1.setProperty("DEVICE_LOCATION");
    int _jspx_eval_bean_1 = _jspx_th_bean_1.doStartTag();
    if (_jspx_th_bean_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_1);
    return false;
  }

  /**
   * Prints the label of the third row, which shows the port's status.
   */
  private boolean _jspx_meth_message_3(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_3.setPageContext(_jspx_page_context);
    _jspx_th_message_3.setParent(null);

    _jspx_th_message_3.setKey("opstor.inventory.status");
    int _jspx_eval_message_3 = _jspx_th_message_3.doStartTag();
    if (_jspx_th_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_3);
    return false;
  }

  /**
   * Writes OPER_STATUS as the status value. It is printed as the bean gives it, with no mapping to
   * display text here.
   */
  private boolean _jspx_meth_bean_2(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_2 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_2.setPageContext(_jspx_page_context);
    _jspx_th_bean_2.setParent(null);

    _jspx_th_bean_2.setName("IBMTSSVCPortBean");
    _jspx_th_bean_2.setProperty("OPER_STATUS");
    int _jspx_eval_bean_2 = _jspx_th_bean_2.doStartTag();
    if (_jspx_th_bean_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_2);
    return false;
  }

  /**
   * Prints the label for the speed row, whose value cell holds two bean values.
   */
  private boolean _jspx_meth_message_4(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_4.setPageContext(_jspx_page_context);
    _jspx_th_message_4.setParent(null);

    _jspx_th_message_4.setKey("opstor.inventory.speed");
    int _jspx_eval_message_4 = _jspx_th_message_4.doStartTag();
    if (_jspx_th_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_4);
    return false;
  }

  /**
   * Writes the first half of the speed cell, the SPEED property. The unit helper runs after a
   * literal space.
   */
  private boolean _jspx_meth_bean_3(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_3 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_3.setPageContext(_jspx_page_context);
    _jspx_th_bean_3.setParent(null);

    _jspx_th_bean_3.setName("IBMTSSVCPortBean");
    _jspx_th_bean_3.setProperty("SPEED");
    int _jspx_eval_bean_3 = _jspx_th_bean_3.doStartTag();
    if (_jspx_th_bean_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_3);
    return false;
  }

  /**
   * Writes SPEED_UNIT after the space in the same cell. If the unit is null, the cell ends with
   * just the trailing space.
   */
  private boolean _jspx_meth_bean_4(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_4 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_4.setPageContext(_jspx_page_context);
    _jspx_th_bean_4.setParent(null);

    _jspx_th_bean_4.setName("IBMTSSVCPortBean");
    _jspx_th_bean_4.setProperty("SPEED_UNIT");
    int _jspx_eval_bean_4 = _jspx_th_bean_4.doStartTag();
    if (_jspx_th_bean_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_4);
    return false;
  }

  /**
   * Prints the label of the type row.
   */
  private boolean _jspx_meth_message_5(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_5.setPageContext(_jspx_page_context);
    _jspx_th_message_5.setParent(null);

    _jspx_th_message_5.setKey("opstor.inventory.type");
    int _jspx_eval_message_5 = _jspx_th_message_5.doStartTag();
    if (_jspx_th_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_5);
    return false;
  }

  /**
   * Writes the TYPE property into the type row's value cell.
   */
  private boolean _jspx_meth_bean_5(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_5 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_5.setPageContext(_jspx_page_context);
    _jspx_th_bean_5.setParent(null);

    _jspx_th_bean_5.setName("IBMTSSVCPortBean");
    _jspx_th_bean_5.setProperty("TYPE");
    int _jspx_eval_bean_5 = _jspx_th_bean_5.doStartTag();
    if (_jspx_th_bean_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_5);
    return false;
  }

  /**
   * Prints the label of the condition row, which comes from a key group specific to this
   * controller.
   */
  private boolean _jspx_meth_message_6(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_6.setPageContext(_jspx_page_context);
    _jspx_th_message_6.setParent(null);

    _jspx_th_message_6.setKey("opstor.inventory.ibmtssvc.rmcondition");
    int _jspx_eval_message_6 = _jspx_th_message_6.doStartTag();
    if (_jspx_th_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_6);
    return false;
  }

  /**
   * Writes RM_CONDITION into the condition row, using the same bean lookup as every other value
   * cell.
   */
  private boolean _jspx_meth_bean_6(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_6 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_6.setPageContext(_jspx_page_context);
    _jspx_th_bean_6.setParent(null);

    _jspx_th_bean_6.setName("IBMTSSVCPortBean");
    _jspx_th_bean_6.setProperty("RM_CONDITION");
    int _jspx_eval_bean_6 = _jspx_th_bean_6.doStartTag();
    if (_jspx_th_bean_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_6);
    return false;
  }

  /**
   * Prints the label of the usage-restriction row, also from the controller-specific key group.
   */
  private boolean _jspx_meth_message_7(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_7.setPageContext(_jspx_page_context);
    _jspx_th_message_7.setParent(null);

    _jspx_th_message_7.setKey("opstor.inventory.ibmtssvc.usagerestriction");
    int _jspx_eval_message_7 = _jspx_th_message_7.doStartTag();
    if (_jspx_th_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_7);
    return false;
  }

  /**
   * Writes USAGE_RESTRICTION into the usage-restriction row.
   */
  private boolean _jspx_meth_bean_7(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_7 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_7.setPageContext(_jspx_page_context);
    _jspx_th_bean_7.setParent(null);

    _jspx_th_bean_7.setName("IBMTSSVCPortBean");
    _jspx_th_bean_7.setProperty("USAGE_RESTRICTION");
    int _jspx_eval_bean_7 = _jspx_th_bean_7.doStartTag();
    if (_jspx_th_bean_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_7);
    return false;
  }

  /**
   * Prints the label of the link-technology row.
   */
  private boolean _jspx_meth_message_8(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_8.setPageContext(_jspx_page_context);
    _jspx_th_message_8.setParent(null);

    _jspx_th_message_8.setKey("opstor.inventory.ibmtssvc.linktechnology");
    int _jspx_eval_message_8 = _jspx_th_message_8.doStartTag();
    if (_jspx_th_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_8);
    return false;
  }

  /**
   * Writes LINK_TECH as the link-technology value.
   */
  private boolean _jspx_meth_bean_8(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_8 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_8.setPageContext(_jspx_page_context);
    _jspx_th_bean_8.setParent(null);

    _jspx_th_bean_8.setName("IBMTSSVCPortBean");
    _jspx_th_bean_8.setProperty("LINK_TECH");
    int _jspx_eval_bean_8 = _jspx_th_bean_8.doStartTag();
    if (_jspx_th_bean_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_8);
    return false;
  }

  /**
   * Prints the label of the permanent-address row.
   */
  private boolean _jspx_meth_message_9(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_9 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_9.setPageContext(_jspx_page_context);
    _jspx_th_message_9.setParent(null);

    _jspx_th_message_9.setKey("opstor.inventory.permanentaddr");
    int _jspx_eval_message_9 = _jspx_th_message_9.doStartTag();
    if (_jspx_th_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_9);
    return false;
  }

  /**
   * Writes PERMANENT_ADDRESS. HTML escaping by the write tag keeps any angle brackets in the value
   * from being read as markup.
   */
  private boolean _jspx_meth_bean_9(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_9 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_9.setPageContext(_jspx_page_context);
    _jspx_th_bean_9.setParent(null);

    _jspx_th_bean_9.setName("IBMTSSVCPortBean");
    _jspx_th_bean_9.setProperty("PERMANENT_ADDRESS");
    int _jspx_eval_bean_9 = _jspx_th_bean_9.doStartTag();
    if (_jspx_th_bean_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_9);
    return false;
  }

  /**
   * Prints the label of the manufacturer row.
   */
  private boolean _jspx_meth_message_10(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_10 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_10.setPageContext(_jspx_page_context);
    _jspx_th_message_10.setParent(null);

    _jspx_th_message_10.setKey("opstor.inventory.manufacturer");
    int _jspx_eval_message_10 = _jspx_th_message_10.doStartTag();
    if (_jspx_th_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_10);
    return false;
  }

  /**
   * Writes MANUFACTURER into the manufacturer row.
   */
  private boolean _jspx_meth_bean_10(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_10 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_10.setPageContext(_jspx_page_context);
    _jspx_th_bean_10.setParent(null);

    _jspx_th_bean_10.setName("IBMTSSVCPortBean");
    _jspx_th_bean_10.setProperty("MANUFACTURER");
    int _jspx_eval_bean_10 = _jspx_th_bean_10.doStartTag();
    if (_jspx_th_bean_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_10);
    return false;
  }

  /**
   * Prints the label of the model row, the last fixed row that uses the even class.
   */
  private boolean _jspx_meth_message_11(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_11 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_11.setPageContext(_jspx_page_context);
    _jspx_th_message_11.setParent(null);

    _jspx_th_message_11.setKey("opstor.inventory.model");
    int _jspx_eval_message_11 = _jspx_th_message_11.doStartTag();
    if (_jspx_th_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_11);
    return false;
  }

  /**
   * Writes MODEL into the model row.
   */
  private boolean _jspx_meth_bean_11(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_11 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_11.setPageContext(_jspx_page_context);
    _jspx_th_bean_11.setParent(null);

    _jspx_th_bean_11.setName("IBMTSSVCPortBean");
    _jspx_th_bean_11.setProperty("MODEL");
    int _jspx_eval_bean_11 = _jspx_th_bean_11.doStartTag();
    if (_jspx_th_bean_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_11);
    return false;
  }

  /**
   * Prints the label of the supported-MTU row, the first of the rows that all use the odd class.
   */
  private boolean _jspx_meth_message_12(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_12 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_12.setPageContext(_jspx_page_context);
    _jspx_th_message_12.setParent(null);

    _jspx_th_message_12.setKey("opstor.inventory.supportedmtu");
    int _jspx_eval_message_12 = _jspx_th_message_12.doStartTag();
    if (_jspx_th_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_12);
    return false;
  }

  /**
   * Writes SUPPORTED_MTU. This row appears whatever the port type, while the active-MTU row
   * appears only in the otherwise branch.
   */
  private boolean _jspx_meth_bean_12(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_12 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_12.setPageContext(_jspx_page_context);
    _jspx_th_bean_12.setParent(null);

    _jspx_th_bean_12.setName("IBMTSSVCPortBean");
    _jspx_th_bean_12.setProperty("SUPPORTED_MTU");
    int _jspx_eval_bean_12 = _jspx_th_bean_12.doStartTag();
    if (_jspx_th_bean_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_12);
    return false;
  }

  /**
   * Prints the label of the full-duplex row, the last fixed row before the conditional block.
   */
  private boolean _jspx_meth_message_13(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_13 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_13.setPageContext(_jspx_page_context);
    _jspx_th_message_13.setParent(null);

    _jspx_th_message_13.setKey("opstor.inventory.fullduplex");
    int _jspx_eval_message_13 = _jspx_th_message_13.doStartTag();
    if (_jspx_th_message_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_13);
    return false;
  }

  /**
   * Writes FULL_DUPLEX, which closes the fixed part of the table.
   */
  private boolean _jspx_meth_bean_13(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_13 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_13.setPageContext(_jspx_page_context);
    _jspx_th_bean_13.setParent(null);

    _jspx_th_bean_13.setName("IBMTSSVCPortBean");
    _jspx_th_bean_13.setProperty("FULL_DUPLEX");
    int _jspx_eval_bean_13 = _jspx_th_bean_13.doStartTag();
    if (_jspx_th_bean_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_13);
    return false;
  }

  /**
   * Runs the conditional block. Its body writes whitespace and calls the when helper and then the
   * otherwise helper. The choose tag lets at most one child claim it, so the otherwise body runs
   * only when the when test fails. The loop repeats the body only if doAfterBody returns
   * EVAL_BODY_AGAIN; any other result ends it after one pass.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_0 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) choosePool.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    // A SKIP_BODY result would drop both branches, leaving no conditional rows at all.
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n                        ");
        // The choose handler is passed as the parent so that the child can find it and record that
        // a branch was taken.
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n                        ");
        // Order matters here. The when helper must run first, because the otherwise tag decides
        // whether to render by asking the parent whether a branch already matched.
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n                        ");
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // The choose handler goes back to its pool only after both children have finished with it as
    // their parent.
    if (_jspx_th_c_choose_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    choosePool.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Writes seven extra rows when PORT_TYPE equals "FC". The test is evaluated when doStartTag
   * runs, looking for PORT_TYPE in the page, request, session and application scopes in turn. With
   * PORT_TYPE set to "FC" the test is true, the body runs once and each row's helpers run with
   * this tag as their parent. With any other value, or none, doStartTag returns SKIP_BODY and this
   * method writes nothing.
   */
  private boolean _jspx_meth_c_when_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_0 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestPool.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    // The when tag requires a choose tag as its direct parent and throws otherwise, so this cast
    // and the argument passed in must stay a choose handler.
    _jspx_th_c_when_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);

    // The comparison is case-sensitive, so a PORT_TYPE of "fc" does not match and the otherwise
    // row is shown instead.
    _jspx_th_c_when_0.setTest("${ PORT_TYPE eq \"FC\"}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        // The seven rows below all use the odd class and follow the full-duplex row directly.
        out.write("\n                        <tr class=\"odd\"> \n                              <td>");
        if (_jspx_meth_message_14(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                              <td>:</td>\n                              <td>");
        if (_jspx_meth_bean_14(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
        if (_jspx_meth_message_15(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                              <td>:</td>\n                              <td>");
        if (_jspx_meth_bean_15(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
        if (_jspx_meth_message_16(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                              <td>:</td>\n                              <td>");
        if (_jspx_meth_bean_16(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
        if (_jspx_meth_message_17(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                              <td>:</td>\n                              <td>");
        if (_jspx_meth_bean_17(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
        if (_jspx_meth_message_18(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                              <td>:</td>\n                              <td>");
        if (_jspx_meth_bean_18(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
        if (_jspx_meth_message_19(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                              <td>:</td>\n                              <td>");
        if (_jspx_meth_bean_19(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                        </tr>\n                        <tr class=\"odd\"> \n                              <td>");
        if (_jspx_meth_message_20(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                              <td>:</td>\n                              <td>");
        if (_jspx_meth_bean_20(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("</td>\n                        </tr>\n                        ");
        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // The when handler goes back to its pool whether or not its test passed. It returns early only
    // on SKIP_PAGE.
    if (_jspx_th_c_when_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    whenTestPool.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Prints the label of the first conditional row, the maximum speed. Its parent is the when tag
   * rather than null.
   */
  private boolean _jspx_meth_message_14(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_14 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_14.setPageContext(_jspx_page_context);
    _jspx_th_message_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_message_14.setKey("opstor.inventory.maxspeed");
    int _jspx_eval_message_14 = _jspx_th_message_14.doStartTag();
    if (_jspx_th_message_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_14);
    return false;
  }

  /**
   * Writes MAX_SPEED on its own. Unlike the fixed speed row, no unit is appended to this value.
   */
  private boolean _jspx_meth_bean_14(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_14 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_14.setPageContext(_jspx_page_context);
    _jspx_th_bean_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_bean_14.setName("IBMTSSVCPortBean");
    _jspx_th_bean_14.setProperty("MAX_SPEED");
    int _jspx_eval_bean_14 = _jspx_th_bean_14.doStartTag();
    if (_jspx_th_bean_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_14);
    return false;
  }

  /**
   * Prints the label of the second conditional row, the port I/O id, from the controller-specific
   * key group.
   */
  private boolean _jspx_meth_message_15(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_15 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_15.setPageContext(_jspx_page_context);
    _jspx_th_message_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_message_15.setKey("opstor.inventory.ibmtssvc.fcport.io.id");
    int _jspx_eval_message_15 = _jspx_th_message_15.doStartTag();
    if (_jspx_th_message_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_15);
    return false;
  }

  /**
   * Writes FCIO_PORT_ID into the I/O-id row.
   */
  private boolean _jspx_meth_bean_15(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_15 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_15.setPageContext(_jspx_page_context);
    _jspx_th_bean_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_bean_15.setName("IBMTSSVCPortBean");
    _jspx_th_bean_15.setProperty("FCIO_PORT_ID");
    int _jspx_eval_bean_15 = _jspx_th_bean_15.doStartTag();
    if (_jspx_th_bean_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_15);
    return false;
  }

  /**
   * Prints the label of the third conditional row, the port id.
   */
  private boolean _jspx_meth_message_16(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_16 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_16.setPageContext(_jspx_page_context);
    _jspx_th_message_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_message_16.setKey("opstor.inventory.portid");
    int _jspx_eval_message_16 = _jspx_th_message_16.doStartTag();
    if (_jspx_th_message_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_16);
    return false;
  }

  /**
   * Writes PORT_ID into the port-id row.
   */
  private boolean _jspx_meth_bean_16(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_16 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_16.setPageContext(_jspx_page_context);
    _jspx_th_bean_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_bean_16.setName("IBMTSSVCPortBean");
    _jspx_th_bean_16.setProperty("PORT_ID");
    int _jspx_eval_bean_16 = _jspx_th_bean_16.doStartTag();
    if (_jspx_th_bean_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_16);
    return false;
  }

  /**
   * Prints the label of the node-name row.
   */
  private boolean _jspx_meth_message_17(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_17 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_17.setPageContext(_jspx_page_context);
    _jspx_th_message_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_message_17.setKey("opstor.inventory.ibmtssvc.node.name");
    int _jspx_eval_message_17 = _jspx_th_message_17.doStartTag();
    if (_jspx_th_message_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_17);
    return false;
  }

  /**
   * Writes NODE_NAME into the node-name row.
   */
  private boolean _jspx_meth_bean_17(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_17 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_17.setPageContext(_jspx_page_context);
    _jspx_th_bean_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_bean_17.setName("IBMTSSVCPortBean");
    _jspx_th_bean_17.setProperty("NODE_NAME");
    int _jspx_eval_bean_17 = _jspx_th_bean_17.doStartTag();
    if (_jspx_th_bean_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_17);
    return false;
  }

  /**
   * Prints the label of the NPORT_ID row.
   */
  private boolean _jspx_meth_message_18(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_18 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_18.setPageContext(_jspx_page_context);
    _jspx_th_message_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_message_18.setKey("opstor.inventory.ibmtssvc.fcport.nport.id");
    int _jspx_eval_message_18 = _jspx_th_message_18.doStartTag();
    if (_jspx_th_message_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_18);
    return false;
  }

  /**
   * Writes NPORT_ID into its row.
   */
  private boolean _jspx_meth_bean_18(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_18 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_18.setPageContext(_jspx_page_context);
    _jspx_th_bean_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_bean_18.setName("IBMTSSVCPortBean");
    _jspx_th_bean_18.setProperty("NPORT_ID");
    int _jspx_eval_bean_18 = _jspx_th_bean_18.doStartTag();
    if (_jspx_th_bean_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_18);
    return false;
  }

  /**
   * Prints the label of the switch WWPN row, using a key from the switch key group.
   */
  private boolean _jspx_meth_message_19(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_19 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_19.setPageContext(_jspx_page_context);
    _jspx_th_message_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_message_19.setKey("opstor.inventory.switch.wwpn");
    int _jspx_eval_message_19 = _jspx_th_message_19.doStartTag();
    if (_jspx_th_message_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_19);
    return false;
  }

  /**
   * Writes SWITCH_WWPN into that row.
   */
  private boolean _jspx_meth_bean_19(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_19 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_19.setPageContext(_jspx_page_context);
    _jspx_th_bean_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_bean_19.setName("IBMTSSVCPortBean");
    _jspx_th_bean_19.setProperty("SWITCH_WWPN");
    int _jspx_eval_bean_19 = _jspx_th_bean_19.doStartTag();
    if (_jspx_th_bean_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_19);
    return false;
  }

  /**
   * Prints the label of the last conditional row, the active FC4 types, using a key from another
   * device family's key group.
   */
  private boolean _jspx_meth_message_20(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_20 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_20.setPageContext(_jspx_page_context);
    _jspx_th_message_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_message_20.setKey("opstor.inventory.symmetrix.raidcontrollerport.activeFC4");
    int _jspx_eval_message_20 = _jspx_th_message_20.doStartTag();
    if (_jspx_th_message_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_20);
    return false;
  }

  /**
   * Writes ACTIVE_FC4_TYPES. This is the final cell written when the when branch runs.
   */
  private boolean _jspx_meth_bean_20(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_20 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_20.setPageContext(_jspx_page_context);
    _jspx_th_bean_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);

    _jspx_th_bean_20.setName("IBMTSSVCPortBean");
    _jspx_th_bean_20.setProperty("ACTIVE_FC4_TYPES");
    int _jspx_eval_bean_20 = _jspx_th_bean_20.doStartTag();
    if (_jspx_th_bean_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_20);
    return false;
  }

  /**
   * Writes the single active-MTU row when no when branch matched. Its start tag asks the parent
   * choose tag whether a branch was already taken. With PORT_TYPE set to "FC" it returns SKIP_BODY
   * and this method writes nothing; for any other value, or none, the body runs once.
   */
  private boolean _jspx_meth_c_otherwise_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_0 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) otherwisePool.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    // As with the when tag, the parent must be the choose handler, or the tag cannot check whether
    // a branch already matched.
    _jspx_th_c_otherwise_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n                        <tr class=\"odd\"> \n                              <td>");
        if (_jspx_meth_message_21(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("</td>\n                              <td>:</td>\n                              <td>");
        if (_jspx_meth_bean_21(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("</td>\n                        </tr>\n                        ");
        int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // After a normal end, the handler goes back to the otherwise pool, and false lets the choose
    // helper write its trailing whitespace.
    if (_jspx_th_c_otherwise_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    otherwisePool.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Prints the label of the active-MTU row, using a key shared with the port-level key group.
   */
  private boolean _jspx_meth_message_21(javax.servlet.jsp.tagext.JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_21 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_message_21.setPageContext(_jspx_page_context);
    _jspx_th_message_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_otherwise_0);

    _jspx_th_message_21.setKey("opstor.inventory.fcport.active.mtu");
    int _jspx_eval_message_21 = _jspx_th_message_21.doStartTag();
    if (_jspx_th_message_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    messageKeyPool.reuse(_jspx_th_message_21);
    return false;
  }

  /**
   * Writes ACTIVE_MTU, the last cell of the page on the path where the port type is not "FC", just
   * before the tables are closed.
   */
  private boolean _jspx_meth_bean_21(javax.servlet.jsp.tagext.JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {

    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_21 = (org.apache.struts.taglib.bean.WriteTag) beanNamePool.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_21.setPageContext(_jspx_page_context);
    _jspx_th_bean_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_otherwise_0);

    _jspx_th_bean_21.setName("IBMTSSVCPortBean");
    _jspx_th_bean_21.setProperty("ACTIVE_MTU");
    int _jspx_eval_bean_21 = _jspx_th_bean_21.doStartTag();
    if (_jspx_th_bean_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    beanNamePool.reuse(_jspx_th_bean_21);
    return false;
  }
}
