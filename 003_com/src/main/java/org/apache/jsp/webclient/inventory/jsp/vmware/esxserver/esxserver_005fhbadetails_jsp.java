/*
 * Renders an HTML fragment describing one host bus adapter, as a two-column table of label and
 * value rows. Labels are localized through pooled JSTL message tags, and values are read through
 * pooled Struts write tags from a bean stored under the name ESXHBAInfoBean. The request parameter
 * "type" chooses extra rows: FC adds port WWN, node WWN and speed, and ISCSI adds name, alias,
 * speed and maximum speed. _jspInit must create the two tag pools before any request reaches
 * _jspService, and _jspDestroy releases them after the last one.
 */
package org.apache.jsp.webclient.inventory.jsp.vmware.esxserver;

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

/**
 * The servlet container calls _jspInit once, then _jspService for each request, then _jspDestroy.
 * The class keeps no per-request state in fields, so concurrent requests share only the two tag
 * pools.
 */
public final class esxserver_005fhbadetails_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Static, so every instance shares it. getDependants returns this reference as is, as the list
     * of source dependencies reported to the container.
     */
    private static Vector _jspx_dependants;
    /**
     * Pool of JSTL fmt message tag handlers. Each messagekey helper takes a handler from here and
     * returns it after a normal end, so handlers are reused across rows and requests instead of
     * being built for every label.
     */
    private TagHandlerPool _jspx_messagekey_tagPool;
    /**
     * Pool of Struts bean write tag handlers. It is kept apart from the message pool because each
     * pool hands out handlers of the class it is asked for, and every write helper draws from this
     * one.
     */
    private TagHandlerPool _jspx_bean_write_name_property_nobody;

    /**
     * Part of JspSourceDependent. It hands out the shared static list itself, not a copy, so
     * callers see later changes to it.
     */
    public List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Both pools are read by the helpers without null checks. A request served before this method
     * runs would fail with a NullPointerException on the first tag.
     */
    public void _jspInit() {
        _jspx_messagekey_tagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_bean_write_name_property_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pooled handler. No request may run after this point, because the helpers
     * would keep drawing from pools that have been emptied.
     */
    public void _jspDestroy() {
        _jspx_messagekey_tagPool.release();
        _jspx_bean_write_name_property_nobody.release();
    }

    /**
     * Builds the page context, writes the table shell and calls one helper per label or value cell
     * in a fixed order. Any helper that reports SKIP_PAGE ends the method at once, leaving the
     * table unclosed. Thrown errors are routed to the page context's handler, and the finally
     * block always releases the page context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;

	// Declared outside the try block and set from the request parameter. It is read only by the FC
	// and ISCSI branch tests further down.
	String hbaType;


        try {
            // The default factory supplies and later reclaims the page context. A null factory
            // here would skip the release in the finally block.
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The arguments are: no error page URL, a session is required (one is created if
            // absent), an 8192-byte buffer, and auto flush on. Output past 8192 bytes is sent to
            // the client before the page finishes, so it can no longer be cleared on error.
            pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

      // The script include is written ahead of the table, so any function it defines is loaded
      // before the rows that follow.
      out.write("<!--$Id$-->\n\n\n\n\n<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n\n");

	String url = (String) request.getAttribute("url");
	// getParameter returns null when "type" is absent. Because the branch tests call equals on the
	// literal, null is safe and gives only the seven common rows. Matching is case sensitive, so
	// "fc" or "iscsi" also fall through to the common rows only.
	hbaType = (String) request.getParameter("type");
      out.write("\n\n<table border=\"0\" cellspacing=\"0\" class=\"steel_border\" width=\"100%\">\n\t<tr class=\"tableheader1\">\n\t\t<td>\n\t\t\t");
      // Every tag call follows the same pattern. A true result means the tag's doEndTag returned
      // SKIP_PAGE, so the method returns without writing the closing markup. The finally block
      // still releases the page context.
      if (_jspx_meth_messagekey_0(_jspx_page_context))
        return;
      // The common rows alternate the even and odd classes, starting with even. Each row splits
      // its width 46/4/50 across label, colon and value cells. A new row must keep the alternation
      // and the widths so the table's striping and alignment stay consistent.
      out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"4\">\n\t\t\t<table class=\"table\" border=\"0\" cellspacing=\"0\" cellpadding=\"4\" width=\"100%\">\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_1(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      // Writes the bean's NAME property into the value cell. Like every write helper, it looks up
      // the bean named ESXHBAInfoBean in the page context.
      if (_jspx_meth_write_0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_2(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_write_1(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_3(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      // The TYPE value shown here comes from the bean. It is independent of the "type" request
      // parameter that picks the extra rows, so the two can disagree.
      if (_jspx_meth_write_2(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_4(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_write_3(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_5(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_write_4(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_6(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_write_5(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_7(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_write_6(_jspx_page_context))
        return;
      // The common block ends with the driver row, whose class is even. This is why both typed
      // branches open with an odd row.
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t");
 // FC and iSCSI adapters get their own extra rows
 if("FC".equals(hbaType)){
      // FC branch. Each of its first two labels is built from two message keys joined by a
      // non-breaking space, for example the port key followed by the wwn key, which gives the
      // label for the FC_PORT_WWN value.
      out.write("\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_8(_jspx_page_context))
        return;
      // Separates the two localized words of a composite label. A plain space could let the
      // browser break the label across lines.
      out.write("&nbsp;");
      if (_jspx_meth_messagekey_9(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_write_7(_jspx_page_context))
        return;
      // The node row reuses the wwn key as the second word, mirroring the port row above. The two
      // rows differ only in the first key and in the bean property, FC_NODE_WWN.
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_10(_jspx_page_context))
        return;
      out.write("&nbsp;");
      if (_jspx_meth_messagekey_11(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_write_8(_jspx_page_context))
        return;
      // The speed label has a single key. The value is the FC_SPEED property, which is distinct
      // from the ISCSI_SPEED property shown in the other branch.
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_12(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_write_9(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t");
 } else if( "ISCSI".equals(hbaType) ){
      // ISCSI branch, with four rows alternating odd, even, odd, even. Its first two labels
      // combine the iscsi key with the name key and then with the alias key.
      out.write("\n\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_13(_jspx_page_context))
        return;
      out.write("&nbsp;");
      if (_jspx_meth_messagekey_14(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_write_10(_jspx_page_context))
        return;
      // Shows the ISCSI_ALIAS property under a label built from the iscsi key and the alias key.
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_15(_jspx_page_context))
        return;
      out.write("&nbsp;");
      if (_jspx_meth_messagekey_16(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_write_11(_jspx_page_context))
        return;
      // The speed key is shared with the FC branch. Only the bean property differs, ISCSI_SPEED
      // here.
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_17(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_write_12(_jspx_page_context))
        return;
      // The last typed row, maximum speed, is present only for ISCSI adapters, so an ISCSI table
      // has one row more than an FC table.
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_messagekey_18(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_write_13(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t");
	}
      // Reached on every path that did not return early, including the case where neither branch
      // matched. It closes the inner table, its cell and row, and the outer table.
      out.write("\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException means a tag or include asked to stop the page normally, so it is
      // swallowed without clearing output or calling the error handler.
      if (!(t instanceof SkipPageException)){
        // Restores the writer saved after creation, because out may have been replaced during the
        // page.
        out = _jspx_out;
        // Discards only what is still buffered. With auto flush and an 8192-byte buffer, earlier
        // output may already have reached the client, so the error content can end up appended to
        // a partial table.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Delegates to the page context. With no error page configured in getPageContext, this
        // typically rethrows as a ServletException, and it is skipped when the context was never
        // created.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal completion, on each early return and after error handling, so the page
      // context is always handed back. It is skipped only if the factory lookup itself failed.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the table heading from the hbadetails key. Every messagekey helper follows this shape:
   * take a handler from the pool, bind it to the page context, set a key, run the start and end
   * calls, and return it to the pool unless the page is to be skipped.
   */
  private boolean _jspx_meth_messagekey_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    // The handler may come from an earlier request. Because every property used here is set again
    // before use, no earlier key leaks into this row.
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_0.setPageContext(_jspx_page_context);
    // A null parent marks a top-level tag, since these tags are not nested in other custom tags.
    _jspx_th_messagekey_0.setParent(null);
    // JSTL resolves the key against the page's localization context. A key with no entry is
    // rendered as the key wrapped in ??? markers rather than raising an error.
    _jspx_th_messagekey_0.setKey("opstor.inventory.vmware.esxserver.hbadetails");
    // The fmt message tag writes its text during doEndTag, after any body has been evaluated, so
    // both calls are required for the label to appear.
    _jspx_th_messagekey_0.doStartTag();
    // Only SKIP_PAGE changes control flow. EVAL_PAGE or any other value lets the helper return
    // false and the page continue.
    if (_jspx_th_messagekey_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    // Returning the handler only after a normal end means a skipped or thrown tag is not put back
    // into the pool.
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_0);
    return false;
  }

  private boolean _jspx_meth_messagekey_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_1.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_1.setParent(null);
    // The name key labels the first common row and is used again as the second word of the ISCSI
    // name label.
    _jspx_th_messagekey_1.setKey("opstor.inventory.name");
    _jspx_th_messagekey_1.doStartTag();
    if (_jspx_th_messagekey_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_1);
    return false;
  }

  /**
   * Value cell for the first common row. Write helpers pair the bean name with a property name,
   * and the tag reads that property from the bean found in page scopes and writes its value.
   */
  private boolean _jspx_meth_write_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_0 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_0.setPageContext(_jspx_page_context);
    _jspx_th_write_0.setParent(null);
    // Every write helper uses this same bean name, so the caller must store the bean under exactly
    // this name before the page renders.
    _jspx_th_write_0.setName("ESXHBAInfoBean");
    _jspx_th_write_0.setProperty("NAME");
    // The Struts write tag produces its output in doStartTag and has no body. doEndTag is still
    // called so that a SKIP_PAGE result can be honoured.
    _jspx_th_write_0.doStartTag();
    if (_jspx_th_write_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    // Returning the handler to its own pool is required. Putting it in the message pool would hand
    // a write tag to a caller that casts to the message tag class.
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_0);
    return false;
  }

  private boolean _jspx_meth_messagekey_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_2.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_2.setParent(null);
    // Labels the row whose value is the MODEL property.
    _jspx_th_messagekey_2.setKey("opstor.inventory.model");
    _jspx_th_messagekey_2.doStartTag();
    if (_jspx_th_messagekey_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_2);
    return false;
  }

  private boolean _jspx_meth_write_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_1 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_1.setPageContext(_jspx_page_context);
    _jspx_th_write_1.setParent(null);
    _jspx_th_write_1.setName("ESXHBAInfoBean");
    _jspx_th_write_1.setProperty("MODEL");
    _jspx_th_write_1.doStartTag();
    if (_jspx_th_write_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_1);
    return false;
  }

  private boolean _jspx_meth_messagekey_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_3.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_3.setParent(null);
    // Labels the TYPE row. The text comes from a general inventory key, unlike the
    // esxserver-specific keys used for the heading, PCI id and bus rows.
    _jspx_th_messagekey_3.setKey("opstor.inventory.type");
    _jspx_th_messagekey_3.doStartTag();
    if (_jspx_th_messagekey_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_3);
    return false;
  }

  private boolean _jspx_meth_write_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_2 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_2.setPageContext(_jspx_page_context);
    _jspx_th_write_2.setParent(null);
    _jspx_th_write_2.setName("ESXHBAInfoBean");
    _jspx_th_write_2.setProperty("TYPE");
    _jspx_th_write_2.doStartTag();
    if (_jspx_th_write_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_2);
    return false;
  }

  private boolean _jspx_meth_messagekey_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_4.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_4.setParent(null);
    // The PCI id label uses an esxserver-specific key, and its value comes from the PCI_ID
    // property in write_3.
    _jspx_th_messagekey_4.setKey("opstor.inventory.vmware.esxserver.pciid");
    _jspx_th_messagekey_4.doStartTag();
    if (_jspx_th_messagekey_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_4);
    return false;
  }

  private boolean _jspx_meth_write_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_3 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_3.setPageContext(_jspx_page_context);
    _jspx_th_write_3.setParent(null);
    _jspx_th_write_3.setName("ESXHBAInfoBean");
    _jspx_th_write_3.setProperty("PCI_ID");
    _jspx_th_write_3.doStartTag();
    if (_jspx_th_write_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_3);
    return false;
  }

  private boolean _jspx_meth_messagekey_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_5.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_5.setParent(null);
    // Labels the STATUS value with the operationalstatus key. The label key and the property name
    // differ, so renaming one does not rename the other.
    _jspx_th_messagekey_5.setKey("opstor.inventory.operationalstatus");
    _jspx_th_messagekey_5.doStartTag();
    if (_jspx_th_messagekey_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_5);
    return false;
  }

  private boolean _jspx_meth_write_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_4 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_4.setPageContext(_jspx_page_context);
    _jspx_th_write_4.setParent(null);
    _jspx_th_write_4.setName("ESXHBAInfoBean");
    _jspx_th_write_4.setProperty("STATUS");
    _jspx_th_write_4.doStartTag();
    if (_jspx_th_write_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_4);
    return false;
  }

  private boolean _jspx_meth_messagekey_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_6.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_6.setParent(null);
    // Bus label, paired with the BUS property in write_5.
    _jspx_th_messagekey_6.setKey("opstor.inventory.vmware.esxserver.bus");
    _jspx_th_messagekey_6.doStartTag();
    if (_jspx_th_messagekey_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_6);
    return false;
  }

  private boolean _jspx_meth_write_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_5 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_5.setPageContext(_jspx_page_context);
    _jspx_th_write_5.setParent(null);
    _jspx_th_write_5.setName("ESXHBAInfoBean");
    _jspx_th_write_5.setProperty("BUS");
    _jspx_th_write_5.doStartTag();
    if (_jspx_th_write_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_5);
    return false;
  }

  private boolean _jspx_meth_messagekey_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_7.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_7.setParent(null);
    // Driver label, the last common row before the type-specific rows.
    _jspx_th_messagekey_7.setKey("opstor.inventory.driver");
    _jspx_th_messagekey_7.doStartTag();
    if (_jspx_th_messagekey_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_7);
    return false;
  }

  private boolean _jspx_meth_write_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_6 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_6.setPageContext(_jspx_page_context);
    _jspx_th_write_6.setParent(null);
    _jspx_th_write_6.setName("ESXHBAInfoBean");
    _jspx_th_write_6.setProperty("DRIVER");
    _jspx_th_write_6.doStartTag();
    if (_jspx_th_write_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_6);
    return false;
  }

  private boolean _jspx_meth_messagekey_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_8.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_8.setParent(null);
    // First word of the FC port WWN label. This is called only from the FC branch.
    _jspx_th_messagekey_8.setKey("opstor.inventory.port");
    _jspx_th_messagekey_8.doStartTag();
    if (_jspx_th_messagekey_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_8);
    return false;
  }

  private boolean _jspx_meth_messagekey_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_9 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_9.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_9.setParent(null);
    // The wwn key appears here and in messagekey_11, so both FC address labels end with the same
    // localized word.
    _jspx_th_messagekey_9.setKey("opstor.inventory.wwn");
    _jspx_th_messagekey_9.doStartTag();
    if (_jspx_th_messagekey_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_9);
    return false;
  }

  private boolean _jspx_meth_write_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_7 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_7.setPageContext(_jspx_page_context);
    _jspx_th_write_7.setParent(null);
    _jspx_th_write_7.setName("ESXHBAInfoBean");
    // FC_PORT_WWN is read only when the type parameter equals FC.
    _jspx_th_write_7.setProperty("FC_PORT_WWN");
    _jspx_th_write_7.doStartTag();
    if (_jspx_th_write_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_7);
    return false;
  }

  private boolean _jspx_meth_messagekey_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_10 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_10.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_10.setParent(null);
    // First word of the FC node WWN label, followed by the shared wwn key.
    _jspx_th_messagekey_10.setKey("opstor.inventory.node");
    _jspx_th_messagekey_10.doStartTag();
    if (_jspx_th_messagekey_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_10);
    return false;
  }

  private boolean _jspx_meth_messagekey_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_11 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_11.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_11.setParent(null);
    _jspx_th_messagekey_11.setKey("opstor.inventory.wwn");
    _jspx_th_messagekey_11.doStartTag();
    if (_jspx_th_messagekey_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_11);
    return false;
  }

  private boolean _jspx_meth_write_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_8 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_8.setPageContext(_jspx_page_context);
    _jspx_th_write_8.setParent(null);
    _jspx_th_write_8.setName("ESXHBAInfoBean");
    // FC_NODE_WWN fills the second FC row.
    _jspx_th_write_8.setProperty("FC_NODE_WWN");
    _jspx_th_write_8.doStartTag();
    if (_jspx_th_write_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_8);
    return false;
  }

  private boolean _jspx_meth_messagekey_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_12 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_12.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_12.setParent(null);
    // The same speed key is used in messagekey_17 for the ISCSI speed row.
    _jspx_th_messagekey_12.setKey("opstor.inventory.speed");
    _jspx_th_messagekey_12.doStartTag();
    if (_jspx_th_messagekey_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_12);
    return false;
  }

  private boolean _jspx_meth_write_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_9 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_9.setPageContext(_jspx_page_context);
    _jspx_th_write_9.setParent(null);
    _jspx_th_write_9.setName("ESXHBAInfoBean");
    // FC_SPEED is the last FC value, so an FC table ends after this row.
    _jspx_th_write_9.setProperty("FC_SPEED");
    _jspx_th_write_9.doStartTag();
    if (_jspx_th_write_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_9);
    return false;
  }

  private boolean _jspx_meth_messagekey_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_13 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_13.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_13.setParent(null);
    // The iscsi key serves as the first word of the ISCSI name label, and again in messagekey_15
    // for the alias label.
    _jspx_th_messagekey_13.setKey("opstor.inventory.iscsi");
    _jspx_th_messagekey_13.doStartTag();
    if (_jspx_th_messagekey_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_13);
    return false;
  }

  private boolean _jspx_meth_messagekey_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_14 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_14.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_14.setParent(null);
    // Reuses the name key as the second word of the ISCSI name label, the same key as the first
    // common row.
    _jspx_th_messagekey_14.setKey("opstor.inventory.name");
    _jspx_th_messagekey_14.doStartTag();
    if (_jspx_th_messagekey_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_14);
    return false;
  }

  private boolean _jspx_meth_write_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_10 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_10.setPageContext(_jspx_page_context);
    _jspx_th_write_10.setParent(null);
    _jspx_th_write_10.setName("ESXHBAInfoBean");
    // ISCSI_NAME is read only when the type parameter equals ISCSI.
    _jspx_th_write_10.setProperty("ISCSI_NAME");
    _jspx_th_write_10.doStartTag();
    if (_jspx_th_write_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_10);
    return false;
  }

  private boolean _jspx_meth_messagekey_15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_15 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_15.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_15.setParent(null);
    _jspx_th_messagekey_15.setKey("opstor.inventory.iscsi");
    _jspx_th_messagekey_15.doStartTag();
    if (_jspx_th_messagekey_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_15);
    return false;
  }

  private boolean _jspx_meth_messagekey_16(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_16 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_16.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_16.setParent(null);
    // The alias key is used only in this second word of the ISCSI alias label.
    _jspx_th_messagekey_16.setKey("opstor.inventory.alias");
    _jspx_th_messagekey_16.doStartTag();
    if (_jspx_th_messagekey_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_16);
    return false;
  }

  private boolean _jspx_meth_write_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_11 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_11.setPageContext(_jspx_page_context);
    _jspx_th_write_11.setParent(null);
    _jspx_th_write_11.setName("ESXHBAInfoBean");
    // ISCSI_ALIAS fills the second ISCSI row.
    _jspx_th_write_11.setProperty("ISCSI_ALIAS");
    _jspx_th_write_11.doStartTag();
    if (_jspx_th_write_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_11);
    return false;
  }

  private boolean _jspx_meth_messagekey_17(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_17 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_17.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_17.setParent(null);
    // The same speed key as the FC branch, paired here with the ISCSI_SPEED property.
    _jspx_th_messagekey_17.setKey("opstor.inventory.speed");
    _jspx_th_messagekey_17.doStartTag();
    if (_jspx_th_messagekey_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_17);
    return false;
  }

  private boolean _jspx_meth_write_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_12 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_12.setPageContext(_jspx_page_context);
    _jspx_th_write_12.setParent(null);
    _jspx_th_write_12.setName("ESXHBAInfoBean");
    // ISCSI_SPEED fills the third ISCSI row.
    _jspx_th_write_12.setProperty("ISCSI_SPEED");
    _jspx_th_write_12.doStartTag();
    if (_jspx_th_write_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_12);
    return false;
  }

  private boolean _jspx_meth_messagekey_18(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_messagekey_18 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_messagekey_tagPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_messagekey_18.setPageContext(_jspx_page_context);
    _jspx_th_messagekey_18.setParent(null);
    // The maxspeed key labels a row that only the ISCSI branch produces.
    _jspx_th_messagekey_18.setKey("opstor.inventory.maxspeed");
    _jspx_th_messagekey_18.doStartTag();
    if (_jspx_th_messagekey_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_messagekey_tagPool.reuse(_jspx_th_messagekey_18);
    return false;
  }

  private boolean _jspx_meth_write_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    org.apache.struts.taglib.bean.WriteTag _jspx_th_write_13 = (org.apache.struts.taglib.bean.WriteTag) _jspx_bean_write_name_property_nobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_write_13.setPageContext(_jspx_page_context);
    _jspx_th_write_13.setParent(null);
    _jspx_th_write_13.setName("ESXHBAInfoBean");
    // ISCSI_MAX_SPEED fills the final row. After it the caller writes the closing markup shared by
    // all branches.
    _jspx_th_write_13.setProperty("ISCSI_MAX_SPEED");
    _jspx_th_write_13.doStartTag();
    if (_jspx_th_write_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_bean_write_name_property_nobody.reuse(_jspx_th_write_13);
    return false;
  }
}
