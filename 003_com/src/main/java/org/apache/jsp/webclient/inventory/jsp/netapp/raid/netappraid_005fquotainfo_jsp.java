/*
 * Serves an HTML fragment with a localized section title and a sortable table of quota rows, ten
 * rows a page, which the display tag finds under the name netAppQuotaList. _jspService writes the
 * fixed markup, then calls the heading method and then the table method. On each pass, the table
 * body calls five property methods and then eight column methods, in that order. Each helper
 * borrows a handler from one of five pools set up in _jspInit and released in _jspDestroy. A
 * helper that returns true means a tag asked to skip the rest of the page, and each caller passes
 * that up so _jspService returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.netapp.raid;

import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The container normally serves every request for this page with one instance, so the pools below
 * are shared between concurrent requests. The page context and writers stay in locals for each
 * request.
 */
public final class netappraid_005fquotainfo_jsp extends HttpJspBase
  implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Static, so one list object is shared by every instance of this class.
     */
    private static java.util.Vector _jspx_includes;

  /**
   * Part of the JspSourceDependent contract. Callers get the very object held in the static field,
   * not a copy, so a change they make is seen by every later call.
   */
  public List getDependants() {
    return _jspx_includes;
  }

  /**
   * Each pool holds reusable handlers for one tag used with one exact set of attributes. That is
   * why setProperty has two pools: one for name only and one for name plus value.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Serves the single table tag, whose handler is taken and given back at most once per request.
   */
  private TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_decorator;
  private TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  /**
   * Shared by all eight column helpers; each one returns its handler before the table body moves
   * on to the next column.
   */
  private TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property_headerClass;

  /**
   * Must run before the first request. Every helper calls get on these pools and would throw a
   * NullPointerException if a field were still null.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_pagesize_name_decorator = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Called when the servlet is taken out of service, so that each pool can release the handlers it
   * still holds.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.release();
  }

  /**
   * Handles one request: sets up the page context and writes the markup around the two top-level
   * tag helpers. On any failure other than a skip-page signal, it clears unsent output and hands
   * the error to the page context.
   */
  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // These start as null outside the try, so the catch and finally blocks can test how far setup
    // got before a failure.
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // Kept apart from out so that the catch block can return to the page's own writer.
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the page context and its writer exist, so the type is in place before any
      // output is buffered or committed.
      response.setContentType("text/html");
      // The arguments mean: no error page URL, a session is required, an 8192-byte output buffer,
      // and auto flush on. With auto flush, output past 8192 bytes is sent to the client instead
      // of raising an overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was asked for a session, the request has one here, created if it
      // had none.
      session = pageContext.getSession();
      // All fixed markup goes through this buffered writer. The tag helpers fetch the current
      // writer from the page context themselves.
      out = pageContext.getOut();
      _jspx_out = out;

      // Opens a full-width layout table whose first row holds the section title. The title text
      // itself is written by the message tag called next.
      out.write("<!--$Id$-->\n\n\n\n\n<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr><td class=\"bottomborder\">");
      // A true result means the message tag returned SKIP_PAGE, so nothing more is written; the
      // finally block still releases the page context.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      // Closes the title cell, adds a 5-pixel spacer row and opens the cell that will hold the
      // quota table.
      out.write("</td><td width=\"3\"></td></tr>\n<tr><td colspan=\"3\" height=\"5\"></td></tr>\n<tr>\n<td valign=\"top\">\n");
      // Draws the quota table inside the cell just opened, under the same skip-page rule as the
      // title.
      if (_jspx_meth_display_table_0(_jspx_page_context))
        return;
      // Closes the cell, row and layout table opened above. This is reached only when neither
      // helper asked to skip the page.
      out.write("\n</td>\n</tr>\n</table>\n");
    } catch (Throwable t) {
      // A SkipPageException is a normal way to stop a page, so it is swallowed without clearing
      // output or reporting anything.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Drops whatever is still buffered so the error handling does not follow half-written
        // markup. With a zero-size buffer there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // When getPageContext itself threw, there is no page context, and this line does nothing
        // with the error.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a skip-page result, so the page
      // context goes back to the factory once per request.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized section title. Its parent is null because the tag sits directly in the
   * page, not inside another tag. Returns true only when the tag asks to skip the rest of the
   * page.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    // The writer returned here is discarded; the message tag writes through the page context it is
    // given below.
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    // The key is resolved against the resource bundle in effect for the request, and the resulting
    // text is written when the tag ends.
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.quota");
    _jspx_th_fmt_message_0.doStartTag();
    // On SKIP_PAGE the method returns before reuse, so this handler is not handed back to the pool
    // on that path.
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // The handler goes back only after doEndTag has finished, so the next borrower never shares it
    // with a use still in progress.
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Configures and runs the display table tag, then runs its body. In the body, each property and
   * column helper names this tag as its parent, which is how they attach to this table.
   */
  private boolean _jspx_meth_display_table_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:table
    org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.get(org.displaytag.tags.TableTag.class);
    _jspx_th_display_table_0.setPageContext(_jspx_page_context);
    _jspx_th_display_table_0.setParent(null);
    // Ten rows per page. For example, 25 quota rows give three pages of 10, 10 and 5 rows, with
    // links between them.
    _jspx_th_display_table_0.setPagesize(10);
    // Names the attribute the table tag looks up to find the list of rows it iterates.
    _jspx_th_display_table_0.setName(new String("netAppQuotaList"));
    // Paging and sorting links point at this path rather than at the page's own URL.
    _jspx_th_display_table_0.setRequestURI("/netappraid_quotainfo.do");
    // Fully qualified name of the decorator class the table tag uses when writing rows and cells.
    _jspx_th_display_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
    // The return value picks how the body runs. SKIP_BODY skips it, EVAL_BODY_INCLUDE writes it
    // straight to the current writer, and any other value buffers it.
    int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
    if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
        // For a buffered body, a new BodyContent becomes the current writer. Everything the body
        // writes, even the bare newlines, then goes to the tag, not the page.
        out = _jspx_page_context.pushBody();
        _jspx_th_display_table_0.setBodyContent((BodyContent) out);
        // doInitBody runs once, before the first pass over the body.
        _jspx_th_display_table_0.doInitBody();
      }
      // Each pass sends the five properties and then the eight columns to the table in the same
      // order; the order of the column calls gives the order of the columns.
      do {
        out.write('\n');
        if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        if (_jspx_meth_display_column_0(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        if (_jspx_meth_display_column_3(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        if (_jspx_meth_display_column_4(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        if (_jspx_meth_display_column_5(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        if (_jspx_meth_display_column_6(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        if (_jspx_meth_display_column_7(_jspx_th_display_table_0, _jspx_page_context))
        	return true;
        out.write('\n');
        // The table tag returns EVAL_BODY_AGAIN to ask for another pass over the body; any other
        // value ends the loop.
        int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the page writer only when a buffer was pushed, so pushBody and popBody stay
      // paired on the normal path.
      if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // The table tag writes the finished table when it ends, and a SKIP_PAGE result here stops the
    // page.
    if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Returned to the pool only after a normal end, like every other handler in this page.
    _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.reuse(_jspx_th_display_table_0);
    return false;
  }

  /**
   * Sets the singular item name used in the paging banner. No value attribute is set, so the value
   * comes from the tag body, which holds the localized message.
   */
  private boolean _jspx_meth_display_setProperty_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    // Naming the table tag as parent is how this property reaches that particular table.
    _jspx_th_display_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
    // Anything other than SKIP_BODY runs the body below at least once.
    int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_eval_display_setProperty_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_0.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_0.doInitBody();
      }
      do {
        out.write('\n');
        // The message tag writes into the buffered body, so its text becomes the property value
        // rather than page output.
        if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_0, _jspx_page_context))
        	return true;
        out.write('\n');
        // A further pass happens only if the tag returns EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Writes the text that becomes the singular banner name, into the body of its parent property
   * tag.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_0);
    // The same key as the plural name uses, so the banner shows the same word for one item and for
    // many.
    _jspx_th_fmt_message_1.setKey("opstor.inventory.centera.clusterpool.quota");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Sets the plural item name for the paging banner, taking its value from the body in the same
   * way as the singular name.
   */
  private boolean _jspx_meth_display_setProperty_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_1.doInitBody();
      }
      do {
        out.write('\n');
        // The message written here becomes the plural name's value.
        if (_jspx_meth_fmt_message_2(_jspx_th_display_setProperty_1, _jspx_page_context))
        	return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Writes the plural banner text, from the key also used for the singular name.
   */
  private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_display_setProperty_1);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.centera.clusterpool.quota");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Both name and value are given as attributes here, so the handler comes from the name-and-value
   * pool and no body is run.
   */
  private boolean _jspx_meth_display_setProperty_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    // With showtable set to true, the table and its header row are drawn even when the list has no
    // rows.
    _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_2.setValue("true");
    _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Supplies the row that is shown in place of data when the list is empty. The body is HTML
   * holding a message box with an error icon.
   */
  private boolean _jspx_meth_display_setProperty_3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
    if (_jspx_eval_display_setProperty_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_3.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_3.doInitBody();
      }
      do {
        // The {0} in colspan is left in place for the table tag to fill with the column count, so
        // the message cell spans all eight columns.
        out.write("\n<tr class=\"empty\">\n\t<td colspan=\"{0}\">\n\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t<tr>\n\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t<td>");
        // The localized empty-list text is written into the buffered markup between the icon cell
        // and the closing tags.
        if (_jspx_meth_fmt_message_3(_jspx_th_display_setProperty_3, _jspx_page_context))
        	return true;
        out.write("</td>\n\t\t\t</tr>\n\t\t</table>\n\t</td>\n</tr>\n");
        int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  /**
   * Writes the localized empty-list message into the buffered row markup of its parent property
   * tag.
   */
  private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_display_setProperty_3);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.raid.quotas.emptymessage");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Gives the table element that the table tag writes the CSS class displaytable_th, again through
   * the name-and-value pool.
   */
  private boolean _jspx_meth_display_setProperty_4(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_4.setName("css.table");
    _jspx_th_display_setProperty_4.setValue("displaytable_th");
    _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Adds the first column. It has no body, so each cell shows the UGID property that the table tag
   * reads from the row.
   */
  private boolean _jspx_meth_display_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_0.setPageContext(_jspx_page_context);
    _jspx_th_display_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_0.setProperty("UGID");
    _jspx_th_display_column_0.setTitleKey("opstor.inventory.raid.quota.uid");
    // Marked sortable with the sortable header class. Clicking the header re-sorts by this column
    // through a link to the request URI set on the table.
    _jspx_th_display_column_0.setSortable(true);
    _jspx_th_display_column_0.setHeaderClass("sortable");
    _jspx_th_display_column_0.doStartTag();
    if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_0);
    return false;
  }

  /**
   * Second column, filled from each row's QTREE property, with its title taken from the qtree key.
   */
  private boolean _jspx_meth_display_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setProperty("QTREE");
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.raid.quota.qtree");
    _jspx_th_display_column_1.setSortable(true);
    _jspx_th_display_column_1.setHeaderClass("sortable");
    _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_1);
    return false;
  }

  /**
   * Third column, read from VOLUMENAME, with its title from the volume key.
   */
  private boolean _jspx_meth_display_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_2.setProperty("VOLUMENAME");
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.raid.quota.volume");
    _jspx_th_display_column_2.setSortable(true);
    _jspx_th_display_column_2.setHeaderClass("sortable");
    _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_2);
    return false;
  }

  /**
   * Fourth column, read from QUOTATYPE, with its title from the type key.
   */
  private boolean _jspx_meth_display_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_3.setPageContext(_jspx_page_context);
    _jspx_th_display_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_3.setProperty("QUOTATYPE");
    _jspx_th_display_column_3.setTitleKey("opstor.inventory.raid.quota.type");
    _jspx_th_display_column_3.setSortable(true);
    _jspx_th_display_column_3.setHeaderClass("sortable");
    _jspx_th_display_column_3.doStartTag();
    if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_3);
    return false;
  }

  /**
   * Fifth column, read from KBYTESUSED, with its title from the usage key; it is sortable like the
   * others.
   */
  private boolean _jspx_meth_display_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_4.setPageContext(_jspx_page_context);
    _jspx_th_display_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_4.setProperty("KBYTESUSED");
    _jspx_th_display_column_4.setTitleKey("opstor.inventory.raid.quota.usage");
    _jspx_th_display_column_4.setSortable(true);
    _jspx_th_display_column_4.setHeaderClass("sortable");
    _jspx_th_display_column_4.doStartTag();
    if (_jspx_th_display_column_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_4);
    return false;
  }

  /**
   * Sixth column, read from KBYTESLIMIT, with its title from the available key.
   */
  private boolean _jspx_meth_display_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_5 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_5.setPageContext(_jspx_page_context);
    _jspx_th_display_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_5.setProperty("KBYTESLIMIT");
    _jspx_th_display_column_5.setTitleKey("opstor.inventory.raid.quota.available");
    _jspx_th_display_column_5.setSortable(true);
    _jspx_th_display_column_5.setHeaderClass("sortable");
    _jspx_th_display_column_5.doStartTag();
    if (_jspx_th_display_column_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_5);
    return false;
  }

  /**
   * Seventh column, read from FILESUSED, with its title from the filesused key.
   */
  private boolean _jspx_meth_display_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_6 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_6.setPageContext(_jspx_page_context);
    _jspx_th_display_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_6.setProperty("FILESUSED");
    _jspx_th_display_column_6.setTitleKey("opstor.inventory.raid.quota.filesused");
    _jspx_th_display_column_6.setSortable(true);
    _jspx_th_display_column_6.setHeaderClass("sortable");
    _jspx_th_display_column_6.doStartTag();
    if (_jspx_th_display_column_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_6);
    return false;
  }

  /**
   * Last column, read from FILESLIMIT. Being called last makes it the rightmost column, and it
   * ends the body pass before the table tag is asked whether to run another.
   */
  private boolean _jspx_meth_display_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_7 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_7.setPageContext(_jspx_page_context);
    _jspx_th_display_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_7.setProperty("FILESLIMIT");
    _jspx_th_display_column_7.setTitleKey("opstor.inventory.raid.quota.fileslimit");
    _jspx_th_display_column_7.setSortable(true);
    _jspx_th_display_column_7.setHeaderClass("sortable");
    _jspx_th_display_column_7.doStartTag();
    if (_jspx_th_display_column_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_7);
    return false;
  }
}
