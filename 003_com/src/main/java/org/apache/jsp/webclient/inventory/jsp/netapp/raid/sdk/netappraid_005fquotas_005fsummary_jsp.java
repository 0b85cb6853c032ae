/*
 * Renders an HTML summary panel of quotas for a request: a localized heading followed by a paged,
 * sortable table built with display-tag handlers. _jspService sets up the page context, writes
 * fixed markup, and hands off to fmtMessage0 for the heading and displayTable0 for the table.
 * displayTable0 runs the table's body, which in turn calls the helpers that configure it: five
 * set-property tags first, then eleven column tags, in that fixed order. Each helper borrows a
 * handler from one of the instance's tag-handler pools, configures it, runs its start and end
 * tags, and returns it to the pool. Every helper returns true only when an end tag answers
 * SKIP_PAGE, and each caller then stops writing at once.
 */
package org.apache.jsp.webclient.inventory.jsp.netapp.raid.sdk;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * The container calls _jspInit once before any request, _jspService once per request, and
 * _jspDestroy at the end of the servlet's life; the pool fields are shared by every request this
 * instance serves.
 */
public final class netappraid_005fquotas_005fsummary_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector dependants;

  /**
   * Shared by the four message helpers; each borrows a MessageTag handler with get and hands it
   * back with reuse after a normal end tag.
   */
  private org.apache.jasper.runtime.TagHandlerPool fmtMessageKeyPool;
  private org.apache.jasper.runtime.TagHandlerPool displayTablePool;
  /**
   * Holds set-property handlers that get only a name attribute and take their value from the tag
   * body; displaySetProperty0, 1 and 3 draw from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool setPropertyNamePool;
  /**
   * Holds set-property handlers that get both a name and a value attribute and have no body;
   * displaySetProperty2 and 4 draw from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool setPropertyValueNamePool;
  /**
   * Shared by all eleven column helpers, which borrow and return handlers one at a time, so one
   * handler can serve several columns within the same request.
   */
  private org.apache.jasper.runtime.TagHandlerPool columnPool;

  public java.util.List getDependants() {
    return dependants;
  }

  /**
   * Must run before _jspService, because every helper dereferences these pool fields; each pool is
   * built from this servlet's configuration.
   */
  public void _jspInit() {
    fmtMessageKeyPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    displayTablePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    setPropertyNamePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    setPropertyValueNamePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    columnPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Lets each pool release the handlers it still holds; after this call the pools are not used
   * again.
   */
  public void _jspDestroy() {
    fmtMessageKeyPool.release();
    displayTablePool.release();
    setPropertyNamePool.release();
    setPropertyValueNamePool.release();
    columnPool.release();
  }

  /**
   * Writes the outer layout table, then fills its two cells: the heading cell from fmtMessage0 and
   * the content cell from displayTable0.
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
      // Obtains the page context from the default factory: no error page URL, a session is
      // required, an 8192-character buffer, and auto-flush on.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Static markup: an HTML comment and the opening of the outer layout table, whose first cell
      // receives the heading text.
      out.write("<!--$Id$-->\n\n\n\n\n");
      out.write("<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr><td class=\"bottomborder\">");
      // A true result means a tag asked to end the page; returning here skips the closing markup,
      // but the finally block still releases the page context.
      if (fmtMessage0(_jspx_page_context))
        return;
      out.write("</td><td width=\"3\"></td></tr>\n<tr><td colspan=\"3\" height=\"5\"></td></tr>\n<tr>\n<td valign=\"top\">\n");
      // Same early-return rule as the heading: if the table or any nested tag ends the page, the
      // closing rows are never written.
      if (displayTable0(_jspx_page_context))
        return;
      // Closes the content cell, its row and the outer table after the display table has finished.
      out.write("\n</td>\n</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException is an ordinary way to end a page, so it is swallowed silently; any other
      // throwable is passed on to the page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Discards markup that is buffered but not yet flushed, so it does not come before the
        // error output; a zero-size buffer has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns and exceptions, so the page context is
      // always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the heading text for the message key; this message tag has no body, so its end tag
   * follows its start tag directly and produces the text.
   */
  private boolean fmtMessage0(PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fMessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) fmtMessageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fMessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fMessage_005f0.setParent(null);
    _jspx_th_fmt_005fMessage_005f0.setKey("opstor.inventory.rhs.quota");
    int _jspx_eval_fmt_005fMessage_005f0 = _jspx_th_fmt_005fMessage_005f0.doStartTag();
    // If the end tag returns SKIP_PAGE, the handler is not handed back to the pool and the caller
    // stops the page.
    if (_jspx_th_fmt_005fMessage_005f0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    fmtMessageKeyPool.reuse(_jspx_th_fmt_005fMessage_005f0);
    return false;
  }

  /**
   * Builds the display table, which reads its rows from a scoped attribute, pages them and sorts
   * them; all configuration comes from the tags nested in its body.
   */
  private boolean displayTable0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    TableTag _jspx_th_displaytag_005ftable_005f0 = (TableTag) displayTablePool.get(TableTag.class);
    _jspx_th_displaytag_005ftable_005f0.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005ftable_005f0.setParent(null);
    // Shows ten rows per page; for example, 25 rows give three pages holding 10, 10 and 5 rows.
    _jspx_th_displaytag_005ftable_005f0.setPagesize(10);
    // The table looks up the attribute named quotaSum in the page's scopes and uses it as the row
    // source.
    _jspx_th_displaytag_005ftable_005f0.setName(new String("quotaSum"));
    // The paging and sorting links the table writes point back to this action path, so page and
    // sort changes go through it.
    _jspx_th_displaytag_005ftable_005f0.setRequestURI("/netappraid_quotas.do");
    _jspx_th_displaytag_005ftable_005f0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
    int _jspx_eval_displaytag_005ftable_005f0 = _jspx_th_displaytag_005ftable_005f0.doStartTag();
    // SKIP_BODY would bypass every set-property and column tag, leaving the table with no
    // configured columns.
    if (_jspx_eval_displaytag_005ftable_005f0 != Tag.SKIP_BODY) {
      // buffered body: write into a pushed body content
      if (_jspx_eval_displaytag_005ftable_005f0 != Tag.EVAL_BODY_INCLUDE) {
        // From here on, out is the pushed body content and no longer the page writer, so all body
        // text goes into the table's buffer.
        out = _jspx_page_context.pushBody();
        _jspx_th_displaytag_005ftable_005f0.setBodyContent((BodyContent) out);
        _jspx_th_displaytag_005ftable_005f0.doInitBody();
      }
      // The body runs the five set-property tags, then the eleven columns, and the columns appear
      // in the table in this order; the whole sequence repeats for as long as doAfterBody asks for
      // another pass.
      do {
        out.write('\n');
        if (displaySetProperty0(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displaySetProperty1(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displaySetProperty2(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displaySetProperty3(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displaySetProperty4(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displayColumn0(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displayColumn1(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displayColumn2(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displayColumn3(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displayColumn4(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displayColumn5(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displayColumn6(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displayColumn7(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displayColumn8(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displayColumn9(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (displayColumn10(_jspx_th_displaytag_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        // The table's answer here decides whether the body runs again; any value other than
        // EVAL_BODY_AGAIN ends the loop.
        int evalDoAfterBody = _jspx_th_displaytag_005ftable_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Matches the pushBody above: the body is popped only if it was pushed, which restores the
      // page writer before the end tag runs.
      if (_jspx_eval_displaytag_005ftable_005f0 != Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    // The table produces its HTML at the end tag, after every nested tag has run, so the
    // configuration gathered from the body applies to the whole table.
    if (_jspx_th_displaytag_005ftable_005f0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    // The handler goes back to the pool only when the page is still running; an early return
    // leaves it out.
    displayTablePool.reuse(_jspx_th_displaytag_005ftable_005f0);
    return false;
  }

  /**
   * Sets the singular item name in the paging banner; the value is the text the nested message tag
   * writes into this tag's body.
   */
  private boolean displaySetProperty0(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    SetPropertyTag _jspx_th_displaytag_005fsetProperty_005f0 = (SetPropertyTag) setPropertyNamePool.get(SetPropertyTag.class);
    _jspx_th_displaytag_005fsetProperty_005f0.setPageContext(_jspx_page_context);
    // Setting the table as parent lets the set-property tag find the enclosing table it
    // configures.
    _jspx_th_displaytag_005fsetProperty_005f0.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fsetProperty_005f0.setName("paging.banner.item_name");
    int _jspx_eval_displaytag_005fsetProperty_005f0 = _jspx_th_displaytag_005fsetProperty_005f0.doStartTag();
    if (_jspx_eval_displaytag_005fsetProperty_005f0 != Tag.SKIP_BODY) {
      // For a buffered body, the message text is captured in a pushed body content instead of
      // reaching the page output.
      if (_jspx_eval_displaytag_005fsetProperty_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_displaytag_005fsetProperty_005f0.setBodyContent((BodyContent) out);
        _jspx_th_displaytag_005fsetProperty_005f0.doInitBody();
      }
      do {
        out.write('\n');
        // A true result means the message tag ended the page; this helper passes that on at once
        // without popping the body.
        if (fmtMessage1(_jspx_th_displaytag_005fsetProperty_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_displaytag_005fsetProperty_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the outer writer only if this helper pushed one, keeping the push and pop of body
      // content balanced.
      if (_jspx_eval_displaytag_005fsetProperty_005f0 != Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    // The tag applies its property to the table when it ends, using the body text collected above.
    if (_jspx_th_displaytag_005fsetProperty_005f0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    setPropertyNamePool.reuse(_jspx_th_displaytag_005fsetProperty_005f0);
    return false;
  }

  /**
   * Supplies the body text for the singular banner name, using the message key shown below.
   */
  private boolean fmtMessage1(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005fsetProperty_005f0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fMessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) fmtMessageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fMessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fMessage_005f1.setParent((Tag) _jspx_th_displaytag_005fsetProperty_005f0);
    _jspx_th_fmt_005fMessage_005f1.setKey("opstor.inventory.centera.clusterpool.quota");
    int _jspx_eval_fmt_005fMessage_005f1 = _jspx_th_fmt_005fMessage_005f1.doStartTag();
    // Same SKIP_PAGE rule as every helper: true stops the page and the handler is not reused.
    if (_jspx_th_fmt_005fMessage_005f1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    fmtMessageKeyPool.reuse(_jspx_th_fmt_005fMessage_005f1);
    return false;
  }

  /**
   * Sets the plural item name for the paging banner, again taking its value from the nested
   * message text.
   */
  private boolean displaySetProperty1(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    SetPropertyTag _jspx_th_displaytag_005fsetProperty_005f1 = (SetPropertyTag) setPropertyNamePool.get(SetPropertyTag.class);
    _jspx_th_displaytag_005fsetProperty_005f1.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fsetProperty_005f1.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fsetProperty_005f1.setName("paging.banner.items_name");
    int _jspx_eval_displaytag_005fsetProperty_005f1 = _jspx_th_displaytag_005fsetProperty_005f1.doStartTag();
    if (_jspx_eval_displaytag_005fsetProperty_005f1 != Tag.SKIP_BODY) {
      if (_jspx_eval_displaytag_005fsetProperty_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_displaytag_005fsetProperty_005f1.setBodyContent((BodyContent) out);
        _jspx_th_displaytag_005fsetProperty_005f1.doInitBody();
      }
      do {
        out.write('\n');
        // Same early-exit path as for the singular name: a true result from the message tag leaves
        // this helper at once.
        if (fmtMessage2(_jspx_th_displaytag_005fsetProperty_005f1, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_displaytag_005fsetProperty_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_displaytag_005fsetProperty_005f1 != Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    if (_jspx_th_displaytag_005fsetProperty_005f1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    setPropertyNamePool.reuse(_jspx_th_displaytag_005fsetProperty_005f1);
    return false;
  }

  /**
   * Supplies the plural banner text; it looks up the same message key as fmtMessage1, so the
   * singular and plural names come out identical.
   */
  private boolean fmtMessage2(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005fsetProperty_005f1, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fMessage_005f2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) fmtMessageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fMessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fMessage_005f2.setParent((Tag) _jspx_th_displaytag_005fsetProperty_005f1);
    _jspx_th_fmt_005fMessage_005f2.setKey("opstor.inventory.centera.clusterpool.quota");
    int _jspx_eval_fmt_005fMessage_005f2 = _jspx_th_fmt_005fMessage_005f2.doStartTag();
    if (_jspx_th_fmt_005fMessage_005f2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    fmtMessageKeyPool.reuse(_jspx_th_fmt_005fMessage_005f2);
    return false;
  }

  /**
   * Sets a fixed name and value pair with no body, so no body content is pushed; the true value
   * keeps the table shown when the row list is empty.
   */
  private boolean displaySetProperty2(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    SetPropertyTag _jspx_th_displaytag_005fsetProperty_005f2 = (SetPropertyTag) setPropertyValueNamePool.get(SetPropertyTag.class);
    _jspx_th_displaytag_005fsetProperty_005f2.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fsetProperty_005f2.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fsetProperty_005f2.setName("basic.empty.showtable");
    _jspx_th_displaytag_005fsetProperty_005f2.setValue("true");
    int _jspx_eval_displaytag_005fsetProperty_005f2 = _jspx_th_displaytag_005fsetProperty_005f2.doStartTag();
    // With no body, the end tag follows the start tag directly, and it is here that the value is
    // applied to the table.
    if (_jspx_th_displaytag_005fsetProperty_005f2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    setPropertyValueNamePool.reuse(_jspx_th_displaytag_005fsetProperty_005f2);
    return false;
  }

  /**
   * Sets the markup for the single row shown when there are no rows; the value is the HTML this
   * tag's body writes.
   */
  private boolean displaySetProperty3(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    SetPropertyTag _jspx_th_displaytag_005fsetProperty_005f3 = (SetPropertyTag) setPropertyNamePool.get(SetPropertyTag.class);
    _jspx_th_displaytag_005fsetProperty_005f3.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fsetProperty_005f3.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fsetProperty_005f3.setName("basic.msg.empty_list_row");
    int _jspx_eval_displaytag_005fsetProperty_005f3 = _jspx_th_displaytag_005fsetProperty_005f3.doStartTag();
    // The body must run for the property to get any markup; if it were skipped, the empty-list row
    // would have no content.
    if (_jspx_eval_displaytag_005fsetProperty_005f3 != Tag.SKIP_BODY) {
      if (_jspx_eval_displaytag_005fsetProperty_005f3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_displaytag_005fsetProperty_005f3.setBodyContent((BodyContent) out);
        _jspx_th_displaytag_005fsetProperty_005f3.doInitBody();
      }
      do {
        // The {0} in colspan is written literally and filled in when the table formats this
        // message, so the empty row spans every column.
        out.write("\n<tr class=\"empty\">\n\t<td colspan=\"{0}\">\n\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t<tr>\n\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t<td>");
        // The localized empty-list text goes inside the message box cell, between the two halves
        // of fixed markup.
        if (fmtMessage3(_jspx_th_displaytag_005fsetProperty_005f3, _jspx_page_context))
          return true;
        // Closes the message box and the empty row, so the stored markup is a complete table row.
        out.write("</td>\n\t\t\t</tr>\n\t\t</table>\n\t</td>\n</tr>\n");
        int evalDoAfterBody = _jspx_th_displaytag_005fsetProperty_005f3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_displaytag_005fsetProperty_005f3 != Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    // The collected row markup is applied to the table as this tag ends.
    if (_jspx_th_displaytag_005fsetProperty_005f3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    setPropertyNamePool.reuse(_jspx_th_displaytag_005fsetProperty_005f3);
    return false;
  }

  /**
   * Writes the empty-list message into the body of the enclosing set-property tag, using the
   * message key shown below.
   */
  private boolean fmtMessage3(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005fsetProperty_005f3, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fMessage_005f3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) fmtMessageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fMessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fMessage_005f3.setParent((Tag) _jspx_th_displaytag_005fsetProperty_005f3);
    _jspx_th_fmt_005fMessage_005f3.setKey("opstor.inventory.raid.quotas.emptymessage");
    int _jspx_eval_fmt_005fMessage_005f3 = _jspx_th_fmt_005fMessage_005f3.doStartTag();
    // As with every message helper, the text comes out at the end tag; a SKIP_PAGE result ends the
    // page.
    if (_jspx_th_fmt_005fMessage_005f3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    fmtMessageKeyPool.reuse(_jspx_th_fmt_005fMessage_005f3);
    return false;
  }

  /**
   * A name and value pair with no body: it sets displaytable_th as the CSS class used for the
   * table element.
   */
  private boolean displaySetProperty4(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    SetPropertyTag _jspx_th_displaytag_005fsetProperty_005f4 = (SetPropertyTag) setPropertyValueNamePool.get(SetPropertyTag.class);
    _jspx_th_displaytag_005fsetProperty_005f4.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fsetProperty_005f4.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fsetProperty_005f4.setName("css.table");
    _jspx_th_displaytag_005fsetProperty_005f4.setValue("displaytable_th");
    int _jspx_eval_displaytag_005fsetProperty_005f4 = _jspx_th_displaytag_005fsetProperty_005f4.doStartTag();
    // The value is applied as the tag ends; true only if the end tag answers SKIP_PAGE.
    if (_jspx_th_displaytag_005fsetProperty_005f4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    setPropertyValueNamePool.reuse(_jspx_th_displaytag_005fsetProperty_005f4);
    return false;
  }

  /**
   * First column: each row's TYPE value, with the header text looked up under the resource key
   * given below.
   */
  private boolean displayColumn0(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f0 = (org.displaytag.tags.ColumnTag) columnPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f0.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f0.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f0.setProperty("TYPE");
    _jspx_th_displaytag_005fcolumn_005f0.setTitleKey("opstor.inventory.type");
    // Sortable columns get header links back to the request path; the sortable class lets
    // stylesheets mark those headers.
    _jspx_th_displaytag_005fcolumn_005f0.setSortable(true);
    _jspx_th_displaytag_005fcolumn_005f0.setHeaderClass("sortable");
    int _jspx_eval_displaytag_005fcolumn_005f0 = _jspx_th_displaytag_005fcolumn_005f0.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    columnPool.reuse(_jspx_th_displaytag_005fcolumn_005f0);
    return false;
  }

  /**
   * Second column: each row's TARGET value, sortable like every column in this table.
   */
  private boolean displayColumn1(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f1 = (org.displaytag.tags.ColumnTag) columnPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f1.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f1.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f1.setProperty("TARGET");
    _jspx_th_displaytag_005fcolumn_005f1.setTitleKey("opstor.inventory.netappsdk.raid.target");
    _jspx_th_displaytag_005fcolumn_005f1.setSortable(true);
    _jspx_th_displaytag_005fcolumn_005f1.setHeaderClass("sortable");
    int _jspx_eval_displaytag_005fcolumn_005f1 = _jspx_th_displaytag_005fcolumn_005f1.doStartTag();
    // Every column helper follows the same rule: true only when the end tag returns SKIP_PAGE,
    // otherwise the handler goes back to columnPool.
    if (_jspx_th_displaytag_005fcolumn_005f1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    columnPool.reuse(_jspx_th_displaytag_005fcolumn_005f1);
    return false;
  }

  /**
   * Third column: each row's VOLUME value, with its header from a resource key rather than a fixed
   * string.
   */
  private boolean displayColumn2(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f2 = (org.displaytag.tags.ColumnTag) columnPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f2.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f2.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f2.setProperty("VOLUME");
    _jspx_th_displaytag_005fcolumn_005f2.setTitleKey("opstor.inventory.volume");
    _jspx_th_displaytag_005fcolumn_005f2.setSortable(true);
    _jspx_th_displaytag_005fcolumn_005f2.setHeaderClass("sortable");
    int _jspx_eval_displaytag_005fcolumn_005f2 = _jspx_th_displaytag_005fcolumn_005f2.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    columnPool.reuse(_jspx_th_displaytag_005fcolumn_005f2);
    return false;
  }

  /**
   * Fourth column: each row's TREE value.
   */
  private boolean displayColumn3(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f3 = (org.displaytag.tags.ColumnTag) columnPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f3.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f3.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f3.setProperty("TREE");
    _jspx_th_displaytag_005fcolumn_005f3.setTitleKey("opstor.inventory.netappsdk.raid.tree");
    _jspx_th_displaytag_005fcolumn_005f3.setSortable(true);
    _jspx_th_displaytag_005fcolumn_005f3.setHeaderClass("sortable");
    int _jspx_eval_displaytag_005fcolumn_005f3 = _jspx_th_displaytag_005fcolumn_005f3.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    columnPool.reuse(_jspx_th_displaytag_005fcolumn_005f3);
    return false;
  }

  /**
   * Fifth column: each row's DISK_USED value; sorting compares whatever values the rows hold under
   * that name.
   */
  private boolean displayColumn4(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f4 = (org.displaytag.tags.ColumnTag) columnPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f4.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f4.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f4.setProperty("DISK_USED");
    _jspx_th_displaytag_005fcolumn_005f4.setTitleKey("opstor.inventory.netappsdk.raid.diskused");
    _jspx_th_displaytag_005fcolumn_005f4.setSortable(true);
    _jspx_th_displaytag_005fcolumn_005f4.setHeaderClass("sortable");
    int _jspx_eval_displaytag_005fcolumn_005f4 = _jspx_th_displaytag_005fcolumn_005f4.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    columnPool.reuse(_jspx_th_displaytag_005fcolumn_005f4);
    return false;
  }

  /**
   * Sixth column: each row's DISK_LIMIT value, placed next to disk used so the two can be read
   * side by side.
   */
  private boolean displayColumn5(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f5 = (org.displaytag.tags.ColumnTag) columnPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f5.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f5.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f5.setProperty("DISK_LIMIT");
    _jspx_th_displaytag_005fcolumn_005f5.setTitleKey("opstor.inventory.netappsdk.raid.disklimit");
    _jspx_th_displaytag_005fcolumn_005f5.setSortable(true);
    _jspx_th_displaytag_005fcolumn_005f5.setHeaderClass("sortable");
    int _jspx_eval_displaytag_005fcolumn_005f5 = _jspx_th_displaytag_005fcolumn_005f5.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    columnPool.reuse(_jspx_th_displaytag_005fcolumn_005f5);
    return false;
  }

  /**
   * Seventh column: each row's SOFT_DISK_LIMIT value.
   */
  private boolean displayColumn6(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f6 = (org.displaytag.tags.ColumnTag) columnPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f6.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f6.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f6.setProperty("SOFT_DISK_LIMIT");
    _jspx_th_displaytag_005fcolumn_005f6.setTitleKey("opstor.inventory.netappsdk.raid.softdisklimit");
    _jspx_th_displaytag_005fcolumn_005f6.setSortable(true);
    _jspx_th_displaytag_005fcolumn_005f6.setHeaderClass("sortable");
    int _jspx_eval_displaytag_005fcolumn_005f6 = _jspx_th_displaytag_005fcolumn_005f6.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    columnPool.reuse(_jspx_th_displaytag_005fcolumn_005f6);
    return false;
  }

  /**
   * Eighth column: each row's FILES_USED value, which begins the file-count group of columns.
   */
  private boolean displayColumn7(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f7 = (org.displaytag.tags.ColumnTag) columnPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f7.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f7.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f7.setProperty("FILES_USED");
    _jspx_th_displaytag_005fcolumn_005f7.setTitleKey("opstor.inventory.netappsdk.raid.filesused");
    _jspx_th_displaytag_005fcolumn_005f7.setSortable(true);
    _jspx_th_displaytag_005fcolumn_005f7.setHeaderClass("sortable");
    int _jspx_eval_displaytag_005fcolumn_005f7 = _jspx_th_displaytag_005fcolumn_005f7.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    columnPool.reuse(_jspx_th_displaytag_005fcolumn_005f7);
    return false;
  }

  /**
   * Ninth column: each row's FILE_LIMIT value.
   */
  private boolean displayColumn8(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f8 = (org.displaytag.tags.ColumnTag) columnPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f8.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f8.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f8.setProperty("FILE_LIMIT");
    _jspx_th_displaytag_005fcolumn_005f8.setTitleKey("opstor.inventory.netappsdk.raid.filelimit");
    _jspx_th_displaytag_005fcolumn_005f8.setSortable(true);
    _jspx_th_displaytag_005fcolumn_005f8.setHeaderClass("sortable");
    int _jspx_eval_displaytag_005fcolumn_005f8 = _jspx_th_displaytag_005fcolumn_005f8.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    columnPool.reuse(_jspx_th_displaytag_005fcolumn_005f8);
    return false;
  }

  /**
   * Tenth column: each row's SOFT_FILE_LIMIT value.
   */
  private boolean displayColumn9(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f9 = (org.displaytag.tags.ColumnTag) columnPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f9.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f9.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f9.setProperty("SOFT_FILE_LIMIT");
    _jspx_th_displaytag_005fcolumn_005f9.setTitleKey("opstor.inventory.netappsdk.raid.softfilelimit");
    _jspx_th_displaytag_005fcolumn_005f9.setSortable(true);
    _jspx_th_displaytag_005fcolumn_005f9.setHeaderClass("sortable");
    int _jspx_eval_displaytag_005fcolumn_005f9 = _jspx_th_displaytag_005fcolumn_005f9.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    columnPool.reuse(_jspx_th_displaytag_005fcolumn_005f9);
    return false;
  }

  /**
   * Eleventh and last column: each row's VFILER value; because it is called last in the table
   * body, it is the rightmost column.
   */
  private boolean displayColumn10(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_005fcolumn_005f10 = (org.displaytag.tags.ColumnTag) columnPool.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_005fcolumn_005f10.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_005fcolumn_005f10.setParent((Tag) _jspx_th_displaytag_005ftable_005f0);
    _jspx_th_displaytag_005fcolumn_005f10.setProperty("VFILER");
    _jspx_th_displaytag_005fcolumn_005f10.setTitleKey("opstor.inventory.netappsdk.raid.owingvfiler");
    _jspx_th_displaytag_005fcolumn_005f10.setSortable(true);
    _jspx_th_displaytag_005fcolumn_005f10.setHeaderClass("sortable");
    int _jspx_eval_displaytag_005fcolumn_005f10 = _jspx_th_displaytag_005fcolumn_005f10.doStartTag();
    if (_jspx_th_displaytag_005fcolumn_005f10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    columnPool.reuse(_jspx_th_displaytag_005fcolumn_005f10);
    return false;
  }
}
