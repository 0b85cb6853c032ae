/*
 * Renders an HTML fragment that shows one storage volume's properties as a titled table: a header
 * row with a localized title, then eighteen label/value rows whose CSS class alternates between
 * "odd" and "even". The service method writes fixed markup and, between the pieces, calls one
 * private helper per cell. Helpers with fmt_message in their name print a localized label looked
 * up by key, and helpers with bean_write in their name print one property of the bean stored under
 * the name EMCSymmetrixVolumeInfoBean. Both kinds borrow tag handlers from the two pools created
 * in _jspInit and hand them back after use, and _jspDestroy releases those pools. If any helper
 * returns true, the page stops at once.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.symmetrix;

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
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * Extends HttpJspBase, which routes each servlet request to _jspService and calls _jspInit once
 * before the first request and _jspDestroy when the servlet is taken out of service.
 */
public final class emcsymmetrix_005fstoragevolumedetails_jsp extends HttpJspBase implements JspSourceDependent {

    static private Vector dependants;

    /**
     * Pool of JSTL fmt:message handlers. Every fmt_message helper takes its handler from here and
     * returns it with reuse, so handlers are recycled across cells and requests instead of being
     * built anew each time.
     */
    private TagHandlerPool _jsp_tagPool_fmt_message_key;
    /**
     * Pool of Struts bean:write handlers that are configured through the name and property
     * attributes. Only WriteTag handlers pass through this pool, which is what makes the cast in
     * each bean_write helper hold.
     */
    private TagHandlerPool _jsp_tagPool_bean_write_property_name;


    /**
     * Tells the container which other resources this page depends on, by returning the static
     * dependants list as it is.
     */
    public List getDependants() {
        return dependants;
    }

    /**
     * Both pools must exist before the first request, because every helper calls get on them
     * without a null check.
     */
    public void _jspInit() {
        _jsp_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jsp_tagPool_bean_write_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Lets each pool free the handlers it still holds. After this runs, no request may still be
     * inside _jspService, since the helpers would use released pools.
     */
    public void _jspDestroy() {
        _jsp_tagPool_fmt_message_key.release();
        _jsp_tagPool_bean_write_property_name.release();
    }

    /**
     * Each request follows a straight path: obtain a page context, write markup and call the 37
     * helpers in display order, then release the context in the finally block whatever the
     * outcome.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        // The locals start as null so the catch and finally blocks can tell how far setup got
        // before a failure.
        JspFactory _jspx_factory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;

        try {
            // The default factory supplies the PageContext, and the finally block uses the same
            // factory to give that context back.
            _jspx_factory = JspFactory.getDefaultFactory();
            // The content type is set before the page context and its writer exist, so it is fixed
            // before any markup is written.
            response.setContentType("text/html");
            // The arguments ask for no error page URL, a session, an 8192-character output buffer
            // and auto-flush. Markup therefore collects in the buffer and is flushed whenever the
            // buffer fills. Until that first flush, the catch block can still discard everything
            // written so far.
            pageContext = _jspx_factory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // _jspx_out keeps the original writer so the catch block can reset out to it before
            // clearing the buffer.
            _jspx_out = out;

 // The first chunk opens the outer table with the steel_border class and starts the header row.
 // The text of the header cell comes from the next helper.
 out.write("<!--$Id$-->\n\n\n\n\n<table border=\"0\" cellspacing=\"0\" class=\"steel_border\" width=\"100%\">\n\t<tr class=\"tableheader1\">\n\t\t<td>");
      // Each helper returns true only when its tag's doEndTag answers SKIP_PAGE. Returning here
      // then leaves the rest of the markup unwritten and the open table tags unclosed, while the
      // finally block still releases the page context.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
 // Opens a nested table inside a cell spanning four columns. Every row then repeats one pattern: a
 // label cell at 46%, a colon cell at 4% and a value cell at 50%, which together make up 100% of
 // the width.
 out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"4\">\n\n\t\t\t<table class=\"table\" border=\"0\" cellspacing=\"0\" cellpadding=\"4\" width=\"100%\">\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
 // A row's label and value come from separate helpers, here message_1 with bean_write_0. From here
 // to the end the message indexes run one ahead of the bean_write indexes, so label n pairs with
 // value n−1.
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_0(_jspx_page_context))
        return;
 // Row classes alternate odd, even, odd and so on, starting with the name row. The eighteenth and
 // last row, operational status, is therefore even.
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_1(_jspx_page_context))
        return;
 // To insert or move a row, move the label and value helper calls together with their markup. Then
 // flip the odd/even classes of every row after it to keep the striping.
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_2(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_3(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_4(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_5(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_6(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_7(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_8(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_9(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_10(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_11(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_12(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_13(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_14(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_15(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_17(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_16(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
      if (_jspx_meth_fmt_message_18(_jspx_page_context))
        return;
 out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
      if (_jspx_meth_bean_write_17(_jspx_page_context))
        return;
 // Closes the inner table, its cell and row, and the outer table. This markup is written only when
 // no helper asked to skip the page.
 out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n");
        } catch (Throwable t) {
            // SkipPageException is swallowed without further action, because it marks a deliberate
            // stop of the page rather than an error.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                // Discards buffered markup that has not yet been flushed, so the error output is
                // not mixed with a half-built table. With a zero-size buffer there is nothing to
                // clear, and markup that was already flushed has reached the client anyway.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // Hands the throwable to the page context. Because no error page URL was given to
                // getPageContext, the exception is passed on to the container. The context is null
                // only when getPageContext itself failed.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on success, on an early return from a SKIP_PAGE helper and on failure, so the
            // page context goes back to the factory whenever the factory was obtained.
            if (_jspx_factory != null) _jspx_factory.releasePageContext(_jspx_page_context);
        }
    }

  /**
   * Prints the localized title of the header cell. It takes a MessageTag from the message pool,
   * binds it to this request's page context, sets the resource key and runs the start and end
   * phases; doEndTag writes the looked-up text. It returns true on SKIP_PAGE; otherwise the
   * handler goes back to the pool.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    // The parent is null because the tag sits directly in the page markup, not inside another tag.
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.volumeinfo");
    // The return value is not checked. No body or parameters are supplied, so the message is
    // formatted from the key alone when doEndTag runs.
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    // Reached only when doEndTag did not return SKIP_PAGE. The handler is then handed back for
    // later cells or requests, so no reference to it may be kept after this call.
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Label of the first row (odd class), key opstor.inventory.name. With JSTL fmt:message, a key
   * missing from the bundle prints as the key wrapped in question marks rather than failing.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.name");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Value of the name row, the VOLUME_NAME property. Struts bean:write looks the bean up by name
   * across the scopes, reads the property and writes it, escaping HTML characters by default. A
   * null property writes nothing. Because ignore is left unset, a missing bean raises a
   * JspException that ends up in _jspService's catch block.
   */
  private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_0 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_0.setParent(null);
    _jspx_th_bean_write_0.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_0.setProperty("VOLUME_NAME");
    _jspx_th_bean_write_0.doStartTag();
    if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label of the second row (even class), key opstor.inventory.volumeid. It follows the same
   * borrow, run and return cycle as the other message helpers.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.volumeid");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Value of the volume id row, the VOLUME_ID property. Like every bean_write helper it reads the
   * same bean name, so all eighteen values come from one object.
   */
  private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_1 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_1.setParent(null);
    _jspx_th_bean_write_1.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_1.setProperty("VOLUME_ID");
    _jspx_th_bean_write_1.doStartTag();
    if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_1);
    return false;
  }

  /**
   * Label of the third row (odd class). Its key belongs to the symmetrix.volume group of the
   * bundle.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.symmetrix.volume.parentstoragepool");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Writes VOLUME_STORAGEPOOLID beside the parent storage pool label, exactly as the bean holds
   * it; no further lookup of the pool happens here.
   */
  private boolean _jspx_meth_bean_write_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_2 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_2.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_2.setParent(null);
    _jspx_th_bean_write_2.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_2.setProperty("VOLUME_STORAGEPOOLID");
    _jspx_th_bean_write_2.doStartTag();
    if (_jspx_th_bean_write_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_2);
    return false;
  }

  /**
   * Label of the fourth row, for pool space consumed.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.symmetrix.volume.poolspaceconsumed");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Writes SP_SPACE_CONSUMED. No format attribute is set on the tag, so the cell shows the value
   * as the bean supplies it.
   */
  private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_3 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_3.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_3.setParent(null);
    _jspx_th_bean_write_3.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_3.setProperty("SP_SPACE_CONSUMED");
    _jspx_th_bean_write_3.doStartTag();
    if (_jspx_th_bean_write_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_3);
    return false;
  }

  /**
   * Label of the fifth row, for total capacity, from the general inventory key group.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.totalcapacity");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * VOLUME_SPACE fills the total capacity row. The label key and the property name differ, so
   * renaming either side means checking this pairing.
   */
  private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_4 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_4.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_4.setParent(null);
    _jspx_th_bean_write_4.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_4.setProperty("VOLUME_SPACE");
    _jspx_th_bean_write_4.doStartTag();
    if (_jspx_th_bean_write_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_4);
    return false;
  }

  /**
   * Label of the sixth row (even class), for configured capacity.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.configuredcapacity");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Writes CONFIGURED_SPACE next to the configured capacity label.
   */
  private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_5 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_5.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_5.setParent(null);
    _jspx_th_bean_write_5.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_5.setProperty("CONFIGURED_SPACE");
    _jspx_th_bean_write_5.doStartTag();
    if (_jspx_th_bean_write_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_5);
    return false;
  }

  /**
   * Label of the seventh row (odd class), for RAID level.
   */
  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent(null);
    _jspx_th_fmt_message_7.setKey("opstor.inventory.raidlevel");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Writes RAID_LEVEL as its value.
   */
  private boolean _jspx_meth_bean_write_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_6 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_6.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_6.setParent(null);
    _jspx_th_bean_write_6.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_6.setProperty("RAID_LEVEL");
    _jspx_th_bean_write_6.doStartTag();
    if (_jspx_th_bean_write_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_6);
    return false;
  }

  /**
   * Label of the eighth row. Its key comes from the smi.raid group rather than the symmetrix
   * group, so this row depends on that section of the bundle.
   */
  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent(null);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.smi.raid.volume.dataredundancylevel");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Writes DATA_REDUNDANCY next to the data redundancy label.
   */
  private boolean _jspx_meth_bean_write_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_7 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_7.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_7.setParent(null);
    _jspx_th_bean_write_7.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_7.setProperty("DATA_REDUNDANCY");
    _jspx_th_bean_write_7.doStartTag();
    if (_jspx_th_bean_write_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_7);
    return false;
  }

  /**
   * Label of the ninth row (odd class), for package redundancy, also from the smi.raid key group.
   */
  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent(null);
    _jspx_th_fmt_message_9.setKey("opstor.inventory.smi.raid.volume.packageredundancylevel");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Writes PACKAGE_REDUNDANCY.
   */
  private boolean _jspx_meth_bean_write_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_8 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_8.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_8.setParent(null);
    _jspx_th_bean_write_8.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_8.setProperty("PACKAGE_REDUNDANCY");
    _jspx_th_bean_write_8.doStartTag();
    if (_jspx_th_bean_write_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_8);
    return false;
  }

  /**
   * Label of the tenth row (even class), for data format.
   */
  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent(null);
    _jspx_th_fmt_message_10.setKey("opstor.inventory.symmetrix.volume.dataformat");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Writes DATA_FORMAT.
   */
  private boolean _jspx_meth_bean_write_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_9 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_9.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_9.setParent(null);
    _jspx_th_bean_write_9.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_9.setProperty("DATA_FORMAT");
    _jspx_th_bean_write_9.doStartTag();
    if (_jspx_th_bean_write_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_9);
    return false;
  }

  /**
   * Label of the eleventh row (odd class), for composite volume.
   */
  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent(null);
    _jspx_th_fmt_message_11.setKey("opstor.inventory.symmetrix.volume.compositevolume");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Writes IS_COMPOSITE as whatever text the property's value turns into; this page applies no
   * mapping to words.
   */
  private boolean _jspx_meth_bean_write_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_10 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_10.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_10.setParent(null);
    _jspx_th_bean_write_10.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_10.setProperty("IS_COMPOSITE");
    _jspx_th_bean_write_10.doStartTag();
    if (_jspx_th_bean_write_10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_10);
    return false;
  }

  /**
   * Label of the twelfth row (even class), for whether the volume is mapped.
   */
  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent(null);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.symmetrix.volume.ismapped");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Writes IS_MAPPED.
   */
  private boolean _jspx_meth_bean_write_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_11 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_11.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_11.setParent(null);
    _jspx_th_bean_write_11.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_11.setProperty("IS_MAPPED");
    _jspx_th_bean_write_11.doStartTag();
    if (_jspx_th_bean_write_11.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_11);
    return false;
  }

  /**
   * Label of the thirteenth row (odd class), key from the smi.raid.storagepool group.
   */
  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent(null);
    _jspx_th_fmt_message_13.setKey("opstor.inventory.smi.raid.storagepool.primordial");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Writes IS_PRIMORDIAL beside that label.
   */
  private boolean _jspx_meth_bean_write_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_12 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_12.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_12.setParent(null);
    _jspx_th_bean_write_12.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_12.setProperty("IS_PRIMORDIAL");
    _jspx_th_bean_write_12.doStartTag();
    if (_jspx_th_bean_write_12.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_12);
    return false;
  }

  /**
   * Label of the fourteenth row (even class), for attributes.
   */
  private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent(null);
    _jspx_th_fmt_message_14.setKey("opstor.inventory.symmetrix.volume.attributes");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Writes VOLUME_ATTRIBUTES as a single value in one cell.
   */
  private boolean _jspx_meth_bean_write_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_13 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_13.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_13.setParent(null);
    _jspx_th_bean_write_13.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_13.setProperty("VOLUME_ATTRIBUTES");
    _jspx_th_bean_write_13.doStartTag();
    if (_jspx_th_bean_write_13.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_13);
    return false;
  }

  /**
   * Label of the fifteenth row (odd class), key opstor.inventory.wwn.
   */
  private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent(null);
    _jspx_th_fmt_message_15.setKey("opstor.inventory.wwn");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Writes the WWN property. The default HTML filtering escapes any markup characters in the
   * value.
   */
  private boolean _jspx_meth_bean_write_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_14 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_14.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_14.setParent(null);
    _jspx_th_bean_write_14.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_14.setProperty("WWN");
    _jspx_th_bean_write_14.doStartTag();
    if (_jspx_th_bean_write_14.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_14);
    return false;
  }

  /**
   * Label of the sixteenth row (even class), for configuration.
   */
  private boolean _jspx_meth_fmt_message_16(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent(null);
    _jspx_th_fmt_message_16.setKey("opstor.inventory.symmetrix.volume.configuration");
    _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * The configuration row shows the CAPTION property, not a property named after configuration.
   */
  private boolean _jspx_meth_bean_write_15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_15 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_15.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_15.setParent(null);
    _jspx_th_bean_write_15.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_15.setProperty("CAPTION");
    _jspx_th_bean_write_15.doStartTag();
    if (_jspx_th_bean_write_15.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_15);
    return false;
  }

  /**
   * Label of the seventeenth row (odd class), for access.
   */
  private boolean _jspx_meth_fmt_message_17(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent(null);
    _jspx_th_fmt_message_17.setKey("opstor.inventory.symmetrix.volume.access");
    _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  /**
   * Whatever type ACCESS_LIST holds is written as one string in a single cell; nothing here
   * iterates over it.
   */
  private boolean _jspx_meth_bean_write_16(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_16 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_16.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_16.setParent(null);
    _jspx_th_bean_write_16.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_16.setProperty("ACCESS_LIST");
    _jspx_th_bean_write_16.doStartTag();
    if (_jspx_th_bean_write_16.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_16);
    return false;
  }

  /**
   * Label of the eighteenth and last row (even class), for operational status.
   */
  private boolean _jspx_meth_fmt_message_18(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) _jsp_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_18.setParent(null);
    _jspx_th_fmt_message_18.setKey("opstor.inventory.operationalstatus");
    _jspx_th_fmt_message_18.doStartTag();
    if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
    return false;
  }

  /**
   * Last helper in the sequence. When it returns false, _jspService writes the closing markup of
   * both tables.
   */
  private boolean _jspx_meth_bean_write_17(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_17 = (WriteTag) _jsp_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_17.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_17.setParent(null);
    _jspx_th_bean_write_17.setName("EMCSymmetrixVolumeInfoBean");
    _jspx_th_bean_write_17.setProperty("VOLUME_STATUS");
    _jspx_th_bean_write_17.doStartTag();
    if (_jspx_th_bean_write_17.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jsp_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_17);
    return false;
  }
}
