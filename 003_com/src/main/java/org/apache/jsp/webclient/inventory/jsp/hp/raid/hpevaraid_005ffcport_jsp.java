/*
 * Renders an HTML fragment listing port properties: a header row with a localized title, then one
 * block of table rows per element of the fcPortList variable. _jspInit creates three tag-handler
 * pools, the helper methods borrow handlers from them and return them, and _jspDestroy releases
 * them, so init must run before any request is served. _jspService writes the fixed markup and
 * calls the top-level helpers in page order. The loop helper then calls one label helper and one
 * value helper per property, passing itself as parent. Any helper returning true means SKIP_PAGE
 * and stops the rest of the page.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.core.ForEachTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * Request handler for one page; the only per-instance state is the three handler pools, which
 * every request shares.
 */
public final class hpevaraid_005ffcport_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Handed to the container by getDependants as this page's list of dependent resources; it is
   * static and is not assigned anywhere in this class.
   */
  private static Vector _jspx_dependants;
  /**
   * Pool of message handlers for the key attribute, shared by the header title and the five
   * per-port labels.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Pool of iteration handlers configured with items, var and varStatus; only the port loop uses
   * it.
   */
  private TagHandlerPool _jspx_tagPool_c_forEach_varStatus_var_items;
  /**
   * Pool of output handlers for the value attribute, shared by the port name and the five property
   * values.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value;

  public List getDependants()
  {
    return _jspx_dependants;
  }

  /**
   * Each pool is built from the servlet config; the helpers call get on these fields, so they must
   * be set before the first request.
   */
  public void _jspInit() {
    this._jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_forEach_varStatus_var_items = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler when the page is taken out of service; the pools must not be
   * used after this.
   */
  public void _jspDestroy() {
    this._jspx_tagPool_fmt_message_key.release();
    this._jspx_tagPool_c_forEach_varStatus_var_items.release();
    this._jspx_tagPool_c_out_value.release();
  }

  /**
   * Writes the page in document order: comment and script includes, a header table whose title
   * cell comes from a message key, then the property table filled by the loop. An early return
   * leaves the output incomplete, but the finally block still releases the page context.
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
      // Arguments are no error-page URL, a session is required, an 8192-byte output buffer, and
      // autoflush on; with buffering, output can still be discarded if rendering fails.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Static markup goes straight to the buffered writer; the only dynamic content comes from
      // the tag helpers.
      out.write("<!--$Id$-->\n\n\n\n\n");

      ((Boolean)request.getAttribute("userAuth")).booleanValue();

      out.write("\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\"/>\n        <tr class=\"tableheader1\"> \n          <td width=\"6%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n          <td width=\"82%\">");

      // A true result means the message tag asked to skip the rest of the page, so nothing after
      // the title is written.
      if (_jspx_meth_fmt_message_0(_jspx_page_context)) return;
      out.write("<td>\n\t</tr>  \n</table>\n<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t");

      // Emits all per-port rows inside the open table; the closing table tag is written only if
      // the loop does not skip the page.
      if (_jspx_meth_c_forEach_0(_jspx_page_context))
        return;
      out.write("\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException is treated as a normal early stop and ignored; any other failure goes to
      // the error handling below.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // A buffer size of 0 means the writer is unbuffered and already-sent output cannot be
        // taken back; otherwise the partial page is cleared before the error is handled.
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    }
    finally {
      // Runs on every path, including early returns and handled errors, so the page context is
      // always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized text for the header key to the current writer, with no parent tag because
   * it sits at page level. It returns true only when doEndTag yields SKIP_PAGE; in that case the
   * handler is not handed back to the pool.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_0 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);

    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.fcportinfo");
    _jspx_th_fmt_message_0.doStartTag();
    // 5 is Tag.SKIP_PAGE
    if (_jspx_th_fmt_message_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Iterates fcPortList, exposing each element as enclosureFCPortProps and the loop status as
   * index. Each pass writes a bold port-name row and then five label/value rows with alternating
   * odd/even classes. For example, a list of 2 entries yields 2 blocks of 6 rows, 12 rows in all.
   * Returns true when the page should stop.
   */
  private boolean _jspx_meth_c_forEach_0(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    ForEachTag _jspx_th_c_forEach_0 = (ForEachTag)this._jspx_tagPool_c_forEach_varStatus_var_items.get(ForEachTag.class);
    _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
    _jspx_th_c_forEach_0.setParent(null);

    _jspx_th_c_forEach_0.setItems("${fcPortList}");

    _jspx_th_c_forEach_0.setVar("enclosureFCPortProps");

    _jspx_th_c_forEach_0.setVarStatus("index");
    // One-element array so nested helpers can share a count of pushed bodies; the catch block pops
    // exactly that many to restore the page writer.
    int[] _jspx_push_body_count_c_forEach_0 = { 0 };
    try {
      int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
      // 0 is SKIP_BODY, returned for example when there are no items to iterate, in which case no
      // port rows are written.
      if (_jspx_eval_c_forEach_0 != 0)
        do {
          out.write("\n\t<tr><td><b>");
          // Every helper in the body uses the same pattern: a true result means SKIP_PAGE and ends
          // the loop at once. The finally block still returns the loop handler to its pool.
          if (_jspx_meth_c_out_0(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0)) {
            return true;
          }
          out.write("</b></td></tr>\n\t<tr class = \"odd\">\n\t\t<td width=\"36%\">\n\t\t\t");
          if (_jspx_meth_fmt_message_1(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n\t\t </td>\n\t\t <td width=\"4%\">:</td>\n\t\t <td width=\"60%\">\n\t\t\t");
          if (_jspx_meth_c_out_1(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n\t\t </td>\n\t </tr>\n\t <tr class=\"even\">\n\t\t <td>\n\t\t \t");
          if (_jspx_meth_fmt_message_2(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n\t\t </td>\n\t\t <td>:</td>\n\t\t <td>\n\t\t \t");
          if (_jspx_meth_c_out_2(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n\t\t </td>\n\t </tr>\n       \t<tr class=\"odd\">\n\t\t<td>\n\t\t\t");
          if (_jspx_meth_fmt_message_3(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n\t\t </td>\n\t\t <td>:</td>\n\t\t <td>\n\t\t\t");
          if (_jspx_meth_c_out_3(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n\t\t </td>\n\t </tr>\n       \t<tr class=\"even\">\n\t\t<td>\n\t\t\t");
          if (_jspx_meth_fmt_message_4(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n\t\t </td>\n\t\t <td>:</td>\n\t\t <td>\n\t\t\t");
          if (_jspx_meth_c_out_4(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n\t\t </td>\n\t </tr>\n       \t<tr class=\"odd\">\n\t\t<td>\n\t\t\t");
          if (_jspx_meth_fmt_message_5(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n\t\t </td>\n\t\t <td>:</td>\n\t\t <td>\n\t\t\t");
          if (_jspx_meth_c_out_5(_jspx_th_c_forEach_0, _jspx_page_context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\n\t\t </td>\n\t </tr>\n       ");
          int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
          // 2 is EVAL_BODY_AGAIN: repeat the body for the next item
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
      // Once iteration ends, doEndTag may still request SKIP_PAGE, which is passed up to the
      // service method.
      if (_jspx_th_c_forEach_0.doEndTag() == 5) {
        return true;
      }
      return false;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_c_forEach_0[0]-- > 0) out = _jspx_page_context.popBody();

      // doCatch lets the loop tag decide what happens to the failure; if it does not throw, this
      // method returns false and the rest of the page is still rendered.
      _jspx_th_c_forEach_0.doCatch(_jspx_exception);
      return false;
    } finally {
      // doFinally runs before the handler goes back to the pool, so its per-use state is reset on
      // success, skip and failure alike.
      _jspx_th_c_forEach_0.doFinally();
      this._jspx_tagPool_c_forEach_varStatus_var_items.reuse(_jspx_th_c_forEach_0);
    }
  }

  /**
   * Writes the current element's PORT_NAME property; the loop handler is set as parent so the tag
   * is nested inside the iteration. It follows the same skip and pool-return rules as the other
   * helpers.
   */
  private boolean _jspx_meth_c_out_0(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_0 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent((Tag)_jspx_th_c_forEach_0);

    _jspx_th_c_out_0.setValue("${enclosureFCPortProps.PORT_NAME}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Label for the first property row, taken from the operational-state key; it sits in the
   * 36%-wide column set by the loop markup.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_1 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag)_jspx_th_c_forEach_0);

    _jspx_th_fmt_message_1.setKey("opstor.inventory.hp.raid.fcport.operationalstate");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Writes OPER_STATE of the current element into the 60% value column next to the label above.
   */
  private boolean _jspx_meth_c_out_1(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_1 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent((Tag)_jspx_th_c_forEach_0);

    _jspx_th_c_out_1.setValue("${enclosureFCPortProps.OPER_STATE}");
    _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Label for the second row, looked up from the swapbit key.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_2 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag)_jspx_th_c_forEach_0);

    _jspx_th_fmt_message_2.setKey("opstor.inventory.hp.raid.fcport.swapbit");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Writes SWAP_BIT of the current element; a property the element does not have produces empty
   * output, not an error.
   */
  private boolean _jspx_meth_c_out_2(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_2 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    _jspx_th_c_out_2.setParent((Tag)_jspx_th_c_forEach_0);

    _jspx_th_c_out_2.setValue("${enclosureFCPortProps.SWAP_BIT}");
    _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Label for the third row, from the outputlink key.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_3 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((Tag)_jspx_th_c_forEach_0);

    _jspx_th_fmt_message_3.setKey("opstor.inventory.hp.raid.fcport.outputlink");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Writes OUTPUT_LINK of the current element into the third row's value cell.
   */
  private boolean _jspx_meth_c_out_3(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_3 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_3.setPageContext(_jspx_page_context);
    _jspx_th_c_out_3.setParent((Tag)_jspx_th_c_forEach_0);

    _jspx_th_c_out_3.setValue("${enclosureFCPortProps.OUTPUT_LINK}");
    _jspx_th_c_out_3.doStartTag();
    if (_jspx_th_c_out_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_3);
    return false;
  }

  /**
   * Label for the fourth row, from the inputlink key.
   */
  private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_4 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent((Tag)_jspx_th_c_forEach_0);

    _jspx_th_fmt_message_4.setKey("opstor.inventory.hp.raid.fcport.inputlink");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Writes INPUT_LINK of the current element into the fourth row's value cell.
   */
  private boolean _jspx_meth_c_out_4(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_4 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_4.setPageContext(_jspx_page_context);
    _jspx_th_c_out_4.setParent((Tag)_jspx_th_c_forEach_0);

    _jspx_th_c_out_4.setValue("${enclosureFCPortProps.INPUT_LINK}");
    _jspx_th_c_out_4.doStartTag();
    if (_jspx_th_c_out_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_4);
    return false;
  }

  /**
   * Label for the fifth and last row of each port block, from the enableddisabled key.
   */
  private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_5 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent((Tag)_jspx_th_c_forEach_0);

    _jspx_th_fmt_message_5.setKey("opstor.inventory.hp.raid.fcport.enableddisabled");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Writes ENABLED_DISABLED of the current element. After this the loop writes the closing row
   * markup and moves to the next port.
   */
  private boolean _jspx_meth_c_out_5(JspTag _jspx_th_c_forEach_0, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_forEach_0)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_5 = (OutTag)this._jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_5.setPageContext(_jspx_page_context);
    _jspx_th_c_out_5.setParent((Tag)_jspx_th_c_forEach_0);

    _jspx_th_c_out_5.setValue("${enclosureFCPortProps.ENABLED_DISABLED}");
    _jspx_th_c_out_5.doStartTag();
    if (_jspx_th_c_out_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_5);
    return false;
  }
}
