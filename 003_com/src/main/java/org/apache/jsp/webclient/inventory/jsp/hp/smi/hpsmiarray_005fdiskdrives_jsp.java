/*
 * Renders an HTML fragment that lists disk drives as a sortable table built with displaytag.
 * `_jspService` writes a heading row whose text comes from a message key. It then drives a
 * `TableTag` over the data it finds under the name `diskDrivesList`, running three property
 * helpers and seven column helpers inside the table body. Tag handlers are borrowed from five
 * pools that `_jspInit` creates and `_jspDestroy` releases. Each helper returns true when its tag
 * asks to skip the rest of the page, and the caller then returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.smi;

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
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

public final class hpsmiarray_005fdiskdrives_jsp extends HttpJspBase
    implements JspSourceDependent {


    private static java.util.Vector dependants;
    /**
     * Each pool hands out handlers set up the same way, so they can be reused across requests.
     * `setPropertyValueNamePool` serves the two `setProperty` tags that get both a name and a
     * value. `setPropertyNamePool` serves the one that gets only a name and takes its value from
     * its body.
     */
    private org.apache.jasper.runtime.TagHandlerPool messageKeyPool;
    private org.apache.jasper.runtime.TagHandlerPool tableRequestUriPool;
    private org.apache.jasper.runtime.TagHandlerPool setPropertyValueNamePool;
    private org.apache.jasper.runtime.TagHandlerPool setPropertyNamePool;
    private org.apache.jasper.runtime.TagHandlerPool columnPool;

    public java.util.List getDependants() {
        return dependants;
    }

    /**
     * Must run before any request is served: the fields start as null, and every render helper
     * calls get on one of these pools.
     */
    public void _jspInit() {
        messageKeyPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        tableRequestUriPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        setPropertyValueNamePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        setPropertyNamePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        columnPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the pooled handlers when the servlet is taken out of service; no request may use
     * the pools after this.
     */
    public void _jspDestroy() {
        messageKeyPool.release();
        tableRequestUriPool.release();
        setPropertyValueNamePool.release();
        setPropertyNamePool.release();
        columnPool.release();
    }

    /**
     * Writes the heading, then the table, then the closing markup, all through the page context's
     * writer. Any helper returning true ends the response early, but the finally block still
     * releases the page context.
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

        Object bodyJsp = null;

        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The arguments mean no error page URL, a session is needed, an 8192-character buffer
            // and autoflush enabled.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        	null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Keeps the top-level writer so the catch block can clear it even when the failure
            // happens while `out` points at a pushed body buffer.
            bodyJsp = out; 

            out.write("<!--$Id$-->\n\n\n\n\n");

 	// The URL is passed to the table as its request URI, so links the table builds, such as sort
 	// links, point back to it.
 	String url = (String)request.getAttribute("url");

            out.write('\n');
     
 	String diskDrivesName = request.getParameter("name");


    

            out.write("\n\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr>\n\t<td class=\"bottomborder\">");
            // The heading text is looked up from a message key and written inside the
            // bottom-bordered cell.
            if (renderMessage0(_jspx_page_context))
                return;
            out.write(" </td>\n</tr>\n<tr>\n<td>\n      \t");
// The uid makes the table expose the current row under `diskdriveProps` and its row number under
// `diskdriveProps_rowNum`, which the loop below reads from the page context.
TableTag tableTag0 = (TableTag) tableRequestUriPool.get(TableTag.class);
tableTag0.setPageContext(_jspx_page_context);
tableTag0.setParent(null);
tableTag0.setName(new String("diskDrivesList"));
tableTag0.setRequestURI(url);
tableTag0.setUid("diskdriveProps");
int tableTag0Eval = tableTag0.doStartTag();
// SKIP_BODY skips the body entirely; EVAL_BODY_INCLUDE writes the body straight to the current
// writer.
if (tableTag0Eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
  Object diskdriveProps = null;
  Integer diskdriveProps_rowNum = null;

  // Any other start result means the body must be buffered, so a body writer is pushed and handed
  // to the tag before `doInitBody`.
  if (tableTag0Eval != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    tableTag0.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
    tableTag0.doInitBody();
  }
  diskdriveProps = (Object) _jspx_page_context.findAttribute((String) "diskdriveProps");
  diskdriveProps_rowNum = (Integer) _jspx_page_context.findAttribute((String) "diskdriveProps_rowNum");

  // The body is repeated while `doAfterBody` returns EVAL_BODY_AGAIN. Each pass runs the property
  // and column helpers again, so every call to them registers with the same table tag. The call
  // order sets the left-to-right column order.
  do {
    out.write('\n');
    out.write('\t');
    if (renderSetProperty0(tableTag0, _jspx_page_context))
      return;
    out.write('\n');
    out.write('\t');
    if (renderSetProperty1(tableTag0, _jspx_page_context))
      return;
    out.write("\n        ");
    if (renderSetProperty2(tableTag0, _jspx_page_context))
      return;
    out.write("\n        ");
    if (renderColumn0(tableTag0, _jspx_page_context))
      return;
    out.write('\n');
    out.write('\t');
    if (renderColumn1(tableTag0, _jspx_page_context))
      return;
    out.write("\n        ");
    if (renderColumn2(tableTag0, _jspx_page_context))
      return;
    out.write("\n        ");
    if (renderColumn3(tableTag0, _jspx_page_context))
      return;
    out.write("\n        ");
    if (renderColumn4(tableTag0, _jspx_page_context))
      return;
    out.write("\n        ");
    if (renderColumn5(tableTag0, _jspx_page_context))
      return;
    out.write("\n        ");
    if (renderColumn6(tableTag0, _jspx_page_context))
      return;
    out.write("\n        ");
    int evalDoAfterBody = tableTag0.doAfterBody();
    // Re-read after each pass so the locals match the row the tag has moved on to.
    diskdriveProps = (Object) _jspx_page_context.findAttribute((String) "diskdriveProps");
    diskdriveProps_rowNum = (Integer) _jspx_page_context.findAttribute((String) "diskdriveProps_rowNum");

    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  // Restores `out` to the enclosing writer so the closing markup goes to the page rather than into
  // the table's body buffer.
  if (tableTag0Eval != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.popBody();
  }
}
// On SKIP_PAGE the method returns before the handler goes back to the pool and before the closing
// markup is written.
if (tableTag0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
tableRequestUriPool.reuse(tableTag0);
            out.write("\n\t</td>\n\t</tr>\n</table>\n");
        } catch (Throwable t) {
            // A SkipPageException ends the page quietly. Any other error first discards buffered
            // output, then goes to the page context's error handling.
            if (!(t instanceof SkipPageException)){
                out = (JspWriter) bodyJsp; 
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every path, including the early returns from failed helpers.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Writes the localized heading for the key into whatever writer is current. It returns true
     * only when the tag's end asks to skip the page, and the handler is pooled again only
     * otherwise.
     */
    private boolean renderMessage0(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        MessageTag messageTag0 = (MessageTag) messageKeyPool.get(MessageTag.class);
        messageTag0.setPageContext(_jspx_page_context);
        messageTag0.setParent(null);
        messageTag0.setKey("opstor.inventory.rhs.diskdriveinfo");
        int messageTag0Eval = messageTag0.doStartTag();
        if (messageTag0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        messageKeyPool.reuse(messageTag0);
        return false;
    }

    /**
     * Sets `basic.empty.showtable` to the string "true" on the enclosing table. This keeps the
     * table drawn even when the list has no rows.
     */
    private boolean renderSetProperty0(JspTag _jspx_th_displaytag_tableRequestUri_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        SetPropertyTag setPropertyTag0 = (SetPropertyTag) setPropertyValueNamePool.get(SetPropertyTag.class);
        setPropertyTag0.setPageContext(_jspx_page_context);
        setPropertyTag0.setParent((Tag) _jspx_th_displaytag_tableRequestUri_0);
        setPropertyTag0.setName("basic.empty.showtable");
        setPropertyTag0.setValue("true");
        int setPropertyTag0Eval = setPropertyTag0.doStartTag();
        if (setPropertyTag0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        setPropertyValueNamePool.reuse(setPropertyTag0);
        return false;
    }

    /**
     * Sets `basic.msg.empty_list_row` from its body instead of a value attribute. The body is an
     * HTML row holding an error icon and a localized message. The `{0}` in `colspan` is written
     * literally and left for the table to fill in.
     */
    private boolean renderSetProperty1(JspTag _jspx_th_displaytag_tableRequestUri_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        SetPropertyTag setPropertyTag1 = (SetPropertyTag) setPropertyNamePool.get(SetPropertyTag.class);
        setPropertyTag1.setPageContext(_jspx_page_context);
        setPropertyTag1.setParent((Tag) _jspx_th_displaytag_tableRequestUri_0);
        setPropertyTag1.setName("basic.msg.empty_list_row");
        int setPropertyTag1Eval = setPropertyTag1.doStartTag();
        // The body is evaluated, buffered if needed, and repeated under the same start-result
        // rules as the table body in `_jspService`.
        if (setPropertyTag1Eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (setPropertyTag1Eval != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                setPropertyTag1.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                setPropertyTag1.doInitBody();
            }
            do {
                out.write("\n                     <tr class=\"empty\"><td colspan=\"{0}\">\n\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t<td>");
                // A skip-page request from the nested message propagates as true up to
                // `_jspService`, which then stops the page.
                if (renderMessage1(setPropertyTag1, _jspx_page_context))
                    return true;
                out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
                int evalDoAfterBody = setPropertyTag1.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // Pops the pushed body only if one was pushed, keeping push and pop balanced for the
            // page context.
            if (setPropertyTag1Eval != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (setPropertyTag1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        setPropertyNamePool.reuse(setPropertyTag1);
        return false;
    }

    /**
     * Writes the empty-list message text into the property tag's body, with that tag as parent.
     * This makes the message part of the value being set.
     */
    private boolean renderMessage1(JspTag _jspx_th_displaytag_setProperty_1, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        MessageTag messageTag1 = (MessageTag) messageKeyPool.get(MessageTag.class);
        messageTag1.setPageContext(_jspx_page_context);
        messageTag1.setParent((Tag) _jspx_th_displaytag_setProperty_1);
        messageTag1.setKey("opstor.inventory.diskdrivelist.emptymessage");
        int messageTag1Eval = messageTag1.doStartTag();
        if (messageTag1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        messageKeyPool.reuse(messageTag1);
        return false;
    }

    /**
     * Sets the table's `css.table` property so the table gets the class `displaytable_th`.
     */
    private boolean renderSetProperty2(JspTag _jspx_th_displaytag_tableRequestUri_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        SetPropertyTag setPropertyTag2 = (SetPropertyTag) setPropertyValueNamePool.get(SetPropertyTag.class);
        setPropertyTag2.setPageContext(_jspx_page_context);
        setPropertyTag2.setParent((Tag) _jspx_th_displaytag_tableRequestUri_0);
        setPropertyTag2.setName("css.table");
        setPropertyTag2.setValue("displaytable_th");
        int setPropertyTag2Eval = setPropertyTag2.doStartTag();
        if (setPropertyTag2.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        setPropertyValueNamePool.reuse(setPropertyTag2);
        return false;
    }

    /**
     * Declares one sortable column whose header text comes from the message key and whose cells
     * show each row's `DISK_IDENTIFIER` property. Nothing is written here directly; the column
     * registers itself with the parent table, and the table renders it.
     */
    private boolean renderColumn0(JspTag _jspx_th_displaytag_tableRequestUri_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag columnTag0 = (ColumnTag) columnPool.get(ColumnTag.class);
        columnTag0.setPageContext(_jspx_page_context);
        columnTag0.setParent((Tag) _jspx_th_displaytag_tableRequestUri_0);
        columnTag0.setTitleKey("opstor.inventory.hp.raid.diskdrive.name");
        columnTag0.setSortable(true);
        columnTag0.setProperty("DISK_IDENTIFIER");
        int columnTag0Eval = columnTag0.doStartTag();
        if (columnTag0.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        columnPool.reuse(columnTag0);
        return false;
    }

    /**
     * Same steps as `renderColumn0`, for the drive state column read from `DISK_STATE`; the
     * sortable flag is set after the property, which makes no difference to the result.
     */
    private boolean renderColumn1(JspTag _jspx_th_displaytag_tableRequestUri_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag columnTag1 = (ColumnTag) columnPool.get(ColumnTag.class);
        columnTag1.setPageContext(_jspx_page_context);
        columnTag1.setParent((Tag) _jspx_th_displaytag_tableRequestUri_0);
        columnTag1.setTitleKey("opstor.inventory.hp.raid.diskdrive.state");
        columnTag1.setProperty("DISK_STATE");
        columnTag1.setSortable(true);
        int columnTag1Eval = columnTag1.doStartTag();
        if (columnTag1.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        columnPool.reuse(columnTag1);
        return false;
    }

    private boolean renderColumn2(JspTag _jspx_th_displaytag_tableRequestUri_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag columnTag2 = (ColumnTag) columnPool.get(ColumnTag.class);
        columnTag2.setPageContext(_jspx_page_context);
        columnTag2.setParent((Tag) _jspx_th_displaytag_tableRequestUri_0);
        columnTag2.setTitleKey("opstor.inventory.hp.raid.diskdrive.model");
        columnTag2.setProperty("DISK_MODEL");
        columnTag2.setSortable(true);
        int columnTag2Eval = columnTag2.doStartTag();
        if (columnTag2.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        columnPool.reuse(columnTag2);
        return false;
    }

    /**
     * Capacity column. Cells show `DISK_CAPACITY` as the row supplies it, with no formatting
     * applied here.
     */
    private boolean renderColumn3(JspTag _jspx_th_displaytag_tableRequestUri_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag columnTag3 = (ColumnTag) columnPool.get(ColumnTag.class);
        columnTag3.setPageContext(_jspx_page_context);
        columnTag3.setParent((Tag) _jspx_th_displaytag_tableRequestUri_0);
        columnTag3.setTitleKey("opstor.inventory.hp.raid.diskdrive.capacity");
        columnTag3.setProperty("DISK_CAPACITY");
        columnTag3.setSortable(true);
        int columnTag3Eval = columnTag3.doStartTag();
        if (columnTag3.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        columnPool.reuse(columnTag3);
        return false;
    }

    /**
     * Occupancy column backed by the row's `OCCUPANCY` property.
     */
    private boolean renderColumn4(JspTag _jspx_th_displaytag_tableRequestUri_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag columnTag4 = (ColumnTag) columnPool.get(ColumnTag.class);
        columnTag4.setPageContext(_jspx_page_context);
        columnTag4.setParent((Tag) _jspx_th_displaytag_tableRequestUri_0);
        columnTag4.setTitleKey("opstor.inventory.hp.raid.diskdrive.occupancy");
        columnTag4.setProperty("OCCUPANCY");
        columnTag4.setSortable(true);
        int columnTag4Eval = columnTag4.doStartTag();
        if (columnTag4.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        columnPool.reuse(columnTag4);
        return false;
    }

    private boolean renderColumn5(JspTag _jspx_th_displaytag_tableRequestUri_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag columnTag5 = (ColumnTag) columnPool.get(ColumnTag.class);
        columnTag5.setPageContext(_jspx_page_context);
        columnTag5.setParent((Tag) _jspx_th_displaytag_tableRequestUri_0);
        columnTag5.setTitleKey("opstor.inventory.hp.raid.diskdrive.manufacturer");
        columnTag5.setProperty("MANUFACTURER");
        columnTag5.setSortable(true);
        int columnTag5Eval = columnTag5.doStartTag();
        if (columnTag5.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        columnPool.reuse(columnTag5);
        return false;
    }

    /**
     * Last and rightmost column, reading `FIRMWARE_REVISION`. Like the others, it returns its
     * handler to `columnPool` only when the page continues.
     */
    private boolean renderColumn6(JspTag _jspx_th_displaytag_tableRequestUri_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag columnTag6 = (ColumnTag) columnPool.get(ColumnTag.class);
        columnTag6.setPageContext(_jspx_page_context);
        columnTag6.setParent((Tag) _jspx_th_displaytag_tableRequestUri_0);
        columnTag6.setTitleKey("opstor.inventory.hp.raid.diskdrive.firmwareversion");
        columnTag6.setProperty("FIRMWARE_REVISION");
        columnTag6.setSortable(true);
        int columnTag6Eval = columnTag6.doStartTag();
        if (columnTag6.doEndTag()==javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        columnPool.reuse(columnTag6);
        return false;
    }
}
