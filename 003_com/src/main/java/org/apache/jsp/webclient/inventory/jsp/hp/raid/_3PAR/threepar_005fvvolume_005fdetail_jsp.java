/*
 * Builds an HTML detail page from request data. The page has a six-row summary read from the
 * ThreePARRaidStPoolBean bean. After it come up to two paged, sortable tables, one for each of the
 * assStPool and assCPGs lists, each shown only when its list is not empty. _jspService writes the
 * markup top to bottom and hands each tag to a small helper method. Each helper takes a handler
 * from one of the pools built in _jspInit, runs it, hands it back, and returns true when the tag
 * asks to skip the rest of the page; the caller then returns at once. Per-request values such as
 * url, name and the current writer stay in locals, while the pools are instance state used across
 * requests.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid._3PAR;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Properties;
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
import org.apache.struts.util.ResponseUtils;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * One instance serves many requests through _jspService, so its only instance fields are the tag
 * handler pools; everything tied to a single request lives in locals or the PageContext.
 */
public final class threepar_005fvvolume_005fdetail_jsp extends HttpJspBase implements JspSourceDependent {

    /**
     * getDependants returns this static list; nothing in this class assigns it, so the value
     * returned here is null.
     */
    static private Vector _jspx_dependants;

    /**
     * Each pool caches handlers of one tag class configured with one fixed set of attributes, and
     * the field name lists those attributes. A tag written with a different attribute set, such as
     * a column with or without property, therefore needs a pool of its own.
     */
    private TagHandlerPool _jspx_tagPool_fmt_message_key;
    private TagHandlerPool _jspx_tagPool_bean_write_property_name;
    private TagHandlerPool _jspx_tagPool_c_if_test;
    /**
     * Both tables draw from this one pool, one after the other. The first table handler is handed
     * back before the second section asks for one, so the same instance can serve both.
     */
    private TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_id;
    /**
     * Used by setProperty tags that give only a name; the value comes from the tag body, which the
     * helpers fill with a localized message.
     */
    private TagHandlerPool _jspx_tagPool_display_setProperty_name;
    /**
     * Used by setProperty tags whose value is a literal attribute, such as basic.empty.showtable
     * set to true, so they have no body to evaluate.
     */
    private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
    /**
     * Serves the two Name columns, which have no property attribute and build their cell text from
     * a body holding a link.
     */
    private TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable;
    /**
     * Serves the plain columns, where the table reads the cell value from the row by the given
     * property key.
     */
    private TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

    /**
     * The container may call this to learn which other files this page depends on; here it just
     * hands back the static field.
     */
    public List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Runs once before the first request. It creates all eight pools from this servlet's config so
     * that _jspService and the helpers can take handlers from them without null checks.
     */
    public void _jspInit() {
        _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_bean_write_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_table_requestURI_pagesize_name_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_column_titleKey_sortable = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_column_titleKey_sortable_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Runs when the instance is taken out of service. Releasing each pool lets every handler it
     * still holds run its own release step; no request may use the pools afterwards.
     */
    public void _jspDestroy() {
        _jspx_tagPool_fmt_message_key.release();
        _jspx_tagPool_bean_write_property_name.release();
        _jspx_tagPool_c_if_test.release();
        _jspx_tagPool_display_table_requestURI_pagesize_name_id.release();
        _jspx_tagPool_display_setProperty_name.release();
        _jspx_tagPool_display_setProperty_value_name.release();
        _jspx_tagPool_display_column_titleKey_sortable.release();
        _jspx_tagPool_display_column_titleKey_sortable_property.release();
    }

    /**
     * Writes the whole page in document order. Any helper that returns true means a tag requested
     * SKIP_PAGE, so the method returns at once, and the finally block still gives the page context
     * back. A throwable other than SkipPageException goes to the catch block, which clears pending
     * output and passes the error to the page context.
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


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // No error page URL is given, a session is required, output is buffered in 8192
            // characters, and the buffer is flushed automatically when it fills, so a page longer
            // than that may be partly committed before an error.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Holds the top-level writer apart from out, because out is reassigned whenever a tag
            // pushes a body buffer; the catch block needs the original to clear it.
            _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n \n\n\n\n\n");
      boolean userAuth_threepar_005fvvolume_005fdetail_005fjsp_1 = false;

      // The request must carry a Boolean under userAuth; if it is missing, the unboxing throws a
      // NullPointerException, which the catch block hands to the page context before anything from
      // the page body is written.
      userAuth_threepar_005fvvolume_005fdetail_005fjsp_1 = ((Boolean) request.getAttribute("userAuth")).booleanValue();
      out.write('\n');

// This is the request attribute url, passed as the requestURI of both tables; displaytag builds
// its paging and sorting links from it.
String url = (String) request.getAttribute("url");
// A missing name parameter gives an empty name. It is URL-encoded once here and then printed unchanged
// into the href of every link in both tables, so do not encode it a second time at the print
// sites.
String name = request.getParameter("name");
// A worked example: a name of vv 01&a becomes vv+01%26a. The encoded ampersand keeps the value
// from splitting into an extra query parameter when it is appended after name= in the detail
// links.
name = (name == null) ? "" : URLEncoder.encode(name);

      // Loads the page scripts, then opens the outer bordered table whose heading row shows the
      // icon and the localized title.
      out.write("\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" >\n\t\n</table>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"2%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n\t\t<td width=\"98%\">");
      // Each helper call here follows the same rule: true means a tag ended with SKIP_PAGE, so the
      // rest of the page must not be written, and returning from inside the try still runs the
      // finally block.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"4\">\n\t\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"36%\">");
      // The summary rows alternate the even and odd CSS classes. Each row pairs a localized label
      // from an fmt:message helper with a value from a bean:write helper.
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"60%\">");
      // The first value cell. It and the five that follow all read the same
      // ThreePARRaidStPoolBean, so that bean must be in some scope before the page runs.
      if (_jspx_meth_bean_write_0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_write_1(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n                \n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_write_2(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
      if (_jspx_meth_bean_write_3(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</td>\n\t\t\t\t\t<td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_4(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_5(_jspx_page_context))
        return;
      // After the summary table is closed, two optional sections follow, each guarded by its own
      // c:if so that an empty or absent list leaves out both its heading and its table.
      out.write("</td>\n                        </tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n");
      //  c:if
      IfTag _jspx_th_c_if_0 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
      _jspx_th_c_if_0.setPageContext(_jspx_page_context);
      _jspx_th_c_if_0.setParent(null);
      // The EL empty operator is true for null, an empty string, an empty array and an empty
      // collection or map, so the section appears only when assStPool holds at least one element.
      _jspx_th_c_if_0.setTest("${not empty assStPool}");
      // For a true test, IfTag asks to include its body straight into the current writer, so no
      // body buffer is pushed here. For a false test it returns SKIP_BODY and control jumps to
      // doEndTag.
      int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
      if (_jspx_eval_c_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // This loop runs only once, because the conditional tag does not ask to repeat its body;
        // the do/while shape merely matches the standard body protocol.
        do {
          out.write("\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-top:10px;\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
          // The section heading; passing the c:if handler makes it the parent of the message tag.
          if (_jspx_meth_fmt_message_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_c_if_0, _jspx_page_context))
            return;
          out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n                  ");
          //  display:table
          TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id.get(TableTag.class);
          _jspx_th_display_table_0.setPageContext(_jspx_page_context);
          _jspx_th_display_table_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_0);
          // With a page size of 10, displaytag shows ten rows per page and adds paging links; 23
          // pools, for example, are split into pages of 10, 10 and 3.
          _jspx_th_display_table_0.setPagesize(10);
          // displaytag looks this name up as a scoped attribute and iterates over it, so assStPool
          // is the same list the c:if above has tested.
          _jspx_th_display_table_0.setName(new String("assStPool"));
          _jspx_th_display_table_0.setRequestURI(url);
          // Each row object is exposed under stPoolProps, with its row number under
          // stPoolProps_rowNum, which is why the body reads those two attributes.
          _jspx_th_display_table_0.setUid("stPoolProps");
          int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
          if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            Object stPoolProps = null;
            java.lang.Integer stPoolProps_rowNum = null;
            // A body result other than include means displaytag wants the body buffered. out then
            // becomes the BodyContent, and every write until the matching popBody goes into that
            // buffer.
            if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_table_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_display_table_0.doInitBody();
            }
            // findAttribute searches page, request, session and application scopes in that order;
            // the table has placed the current row under its uid before the body runs.
            stPoolProps = pageContext.findAttribute("stPoolProps");
            stPoolProps_rowNum = (java.lang.Integer) pageContext.findAttribute("stPoolProps_rowNum");
            // One pass of this loop per row. The setProperty and column tags inside run on every
            // pass, and the table gathers the cells for the current row from them.
            do {
              out.write("\n                  ");
              // These five property helpers configure the banner words, empty-table behaviour, CSS
              // class and empty-list row; each is parented to this table handler so the property
              // reaches it.
              if (_jspx_meth_display_setProperty_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n                  ");
              if (_jspx_meth_display_setProperty_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_setProperty_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_setProperty_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_setProperty_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\n\t\t\t");
              //  display:column
              ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable.get(ColumnTag.class);
              // Parenting the column to the table handler is needed because a column finds its
              // enclosing table and adds its cell to the current row there.
              _jspx_th_display_column_0.setPageContext(_jspx_page_context);
              _jspx_th_display_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
              // The header comes from the resource key, and sortable lets the user sort on this
              // column through links built from the requestURI.
              _jspx_th_display_column_0.setTitleKey("opstor.inventory.name");
              _jspx_th_display_column_0.setSortable(true);
              int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
              if (_jspx_eval_display_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                // When the column buffers its body, the anchor written below goes into the
                // column's BodyContent, and the column then uses that text as the cell value for
                // this row.
                if (_jspx_eval_display_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_display_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_display_column_0.doInitBody();
                }
                do {
                  out.write("\n\t\t\t");

                  // Rows of assStPool must be Properties. Any other row type fails this cast with
                  // a ClassCastException, which ends up in the catch block of this method.
                  Properties storagePoolProps = (Properties) stPoolProps;
                  String stPoolName = (String) storagePoolProps.getProperty("NAME");

                  // A worked example, with name vv+01 already encoded and a pool NAME of fc r5:
                  // the link is
                  // threeparraid_stpool_detail.do?method=storagePoolDetailPage&name=vv+01&poolId=fc+r5.
                  out.write("\n                  <a href=\"threeparraid_stpool_detail.do?method=storagePoolDetailPage&name=");
                  out.print(name);
                  out.write("&poolId=");
                  // Encoding is applied only when NAME is present. For a null NAME, print writes
                  // the text null, so both the query value and the link text read null.
                  out.print(stPoolName == null ? null : URLEncoder.encode(stPoolName));
                  out.write('"');
                  out.write('>');
                  // The link text is HTML-escaped, so a NAME of a<b is shown as a&lt;b instead of
                  // being read as markup. Encoding the query value and escaping the text are
                  // separate steps because each one guards a different context.
                  out.print(ResponseUtils.filter(stPoolName));
                  out.write("</a>\n\t\t\t");
                  // The column body is meant to run once per row; if the column asked to repeat
                  // it, the anchor would be written again into the same buffer.
                  int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                // The pop must match the earlier push. Otherwise out would still point at the
                // column buffer, and the next column's output would land inside this cell.
                if (_jspx_eval_display_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              // doEndTag is where the column records its buffered text as the row's cell; the
              // handler goes back to the pool only after that, so its state is complete before
              // reuse.
              if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_display_column_titleKey_sortable.reuse(_jspx_th_display_column_0);
              out.write("\n\t\t\t");
              // The remaining six columns of the pool table come from plain property lookups on
              // the same row: total, free and used capacity, space limit, operational status and
              // primordial.
              if (_jspx_meth_display_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_column_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_column_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_column_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              // After doAfterBody the table has moved to the next row, if there is one, and
              // republished it under stPoolProps; re-reading the attribute keeps the local in step
              // for the next pass.
              int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
              stPoolProps = pageContext.findAttribute("stPoolProps");
              stPoolProps_rowNum = (java.lang.Integer) pageContext.findAttribute("stPoolProps_rowNum");
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Restores the writer that was current before the table body was buffered, so the
            // closing markup goes to the page again.
            if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // The table writes its HTML, including the paging banner and the rows of the current
          // page, in doEndTag from the cells gathered during the passes.
          if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          // Handing the table handler back here, inside the c:if body, makes it free for the CPG
          // section that follows.
          _jspx_tagPool_display_table_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_0);
          out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
          // As with the opening test, the conditional tag ends after a single pass.
          int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      // The c:if handler goes back to its pool once the section is finished, and the second
      // section takes it or another one from the same pool.
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
      out.write('\n');
      //  c:if
      IfTag _jspx_th_c_if_1 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
      _jspx_th_c_if_1.setPageContext(_jspx_page_context);
      _jspx_th_c_if_1.setParent(null);
      // Same rule as the pool section: the CPG heading and table appear only when assCPGs is
      // non-null and not empty.
      _jspx_th_c_if_1.setTest("${not empty assCPGs}");
      int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
      if (_jspx_eval_c_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-top:10px;\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
          // The heading key for the associated CPG list; as before, a true result stops the page.
          if (_jspx_meth_fmt_message_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_c_if_1, _jspx_page_context))
            return;
          out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n                  ");
          //  display:table
          TableTag _jspx_th_display_table_2 = (TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id.get(TableTag.class);
          _jspx_th_display_table_2.setPageContext(_jspx_page_context);
          _jspx_th_display_table_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_1);
          // Same paging as the first table, ten rows a page. The list name and row uid differ, so
          // the two tables never read each other's rows.
          _jspx_th_display_table_2.setPagesize(10);
          _jspx_th_display_table_2.setName(new String("assCPGs"));
          _jspx_th_display_table_2.setRequestURI(url);
          _jspx_th_display_table_2.setUid("cpgsProps");
          int _jspx_eval_display_table_2 = _jspx_th_display_table_2.doStartTag();
          if (_jspx_eval_display_table_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            Object cpgsProps = null;
            java.lang.Integer cpgsProps_rowNum = null;
            if (_jspx_eval_display_table_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_table_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_display_table_2.doInitBody();
            }
            // The first CPG row, read from the attribute the table has just set under its uid
            // cpgsProps.
            cpgsProps = pageContext.findAttribute("cpgsProps");
            cpgsProps_rowNum = (java.lang.Integer) pageContext.findAttribute("cpgsProps_rowNum");
            do {
              out.write("\n                  ");
              // These five property helpers do for this table what the earlier five did for the
              // pool table. Only the banner wording differs, coming from the cpgs message key.
              if (_jspx_meth_display_setProperty_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_2, _jspx_page_context))
                return;
              out.write("\n                  ");
              if (_jspx_meth_display_setProperty_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_2, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_setProperty_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_2, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_setProperty_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_2, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_setProperty_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_2, _jspx_page_context))
                return;
              out.write("\n\n\t\t\t");
              //  display:column
              ColumnTag _jspx_th_display_column_7 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable.get(ColumnTag.class);
              _jspx_th_display_column_7.setPageContext(_jspx_page_context);
              _jspx_th_display_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
              // The Name column of the CPG table uses the same header key as the pool table, and
              // its body builds a link.
              _jspx_th_display_column_7.setTitleKey("opstor.inventory.name");
              _jspx_th_display_column_7.setSortable(true);
              int _jspx_eval_display_column_7 = _jspx_th_display_column_7.doStartTag();
              if (_jspx_eval_display_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_display_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_display_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_display_column_7.doInitBody();
                }
                do {
                  out.write("\n\t\t\t");

                  // CPG rows must also be Properties. They have to carry NAME for the link text
                  // and the cpgName parameter, and POOL_ID for the poolId parameter.
                  Properties props = (Properties) cpgsProps;
                  String cpgName = props.getProperty("NAME");
                  String stPoolId = props.getProperty("POOL_ID");

                  // A worked example, with name vv+01, POOL_ID 3 and NAME cpg a: the link is
                  // threeparraid_cpg_detail.do?method=cpgDetailPage&name=vv+01&poolId=3&cpgName=cpg+a.
                  out.write("\n                  <a href=\"threeparraid_cpg_detail.do?method=cpgDetailPage&name=");
                  out.print(name);
                  out.write("&poolId=");
                  // poolId here comes from the row's POOL_ID, not from NAME as in the pool table;
                  // a missing POOL_ID prints the text null.
                  out.print(stPoolId == null ? null : URLEncoder.encode(stPoolId));
                  out.write("&cpgName=");
                  out.print(cpgName == null ? null : URLEncoder.encode(cpgName));
                  out.write('"');
                  out.write('>');
                  // Escaped the same way as the pool link text, so markup characters in a CPG name
                  // show as text.
                  out.print(ResponseUtils.filter(cpgName));
                  out.write("</a>\n\t\t\t");
                  // The body runs once per row, and the buffered anchor becomes this row's Name
                  // cell when the column's doEndTag runs.
                  int evalDoAfterBody = _jspx_th_display_column_7.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_display_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              // A SKIP_PAGE from the column stops the page; otherwise the handler goes back to the
              // shared sortable-column pool.
              if (_jspx_th_display_column_7.doEndTag() == Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_display_column_titleKey_sortable.reuse(_jspx_th_display_column_7);
              out.write("\n\t\t\t");
              // The other six CPG columns are total, free and used capacity, space limit,
              // primordial and RAID type. This table has RAID type in place of the pool table's
              // status column.
              if (_jspx_meth_display_column_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_2, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_column_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_2, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_column_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_2, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_column_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_2, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_column_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_2, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              if (_jspx_meth_display_column_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_table_2, _jspx_page_context))
                return;
              out.write("\n\t\t\t");
              // Advancing the table and re-reading cpgsProps is what moves the Name column body on
              // to the next CPG row.
              int evalDoAfterBody = _jspx_th_display_table_2.doAfterBody();
              cpgsProps = pageContext.findAttribute("cpgsProps");
              cpgsProps_rowNum = (java.lang.Integer) pageContext.findAttribute("cpgsProps_rowNum");
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Closes the table body buffer so that the page writer is current again for the
            // closing markup.
            if (_jspx_eval_display_table_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // The CPG table renders its current page here.
          if (_jspx_th_display_table_2.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_table_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_2);
          out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
          int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // After this test the page ends with a newline, and control falls through to the finally
      // block.
      if (_jspx_th_c_if_1.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_1);
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is dropped on purpose, because it only signals that output should stop.
      // Every other throwable is treated as a page error.
      if (!(t instanceof SkipPageException)){
        // Goes back to the top-level writer, since out may still point at a pushed body buffer if
        // the error came from inside a tag.
        out = _jspx_out;
        // Throws away buffered output that is not yet sent, so the error handling does not start
        // with a half-written page; a zero-size buffer has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // When the failure happened before the page context existed, for instance in
        // getPageContext itself, nothing is handed on and the throwable is dropped here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal completion, on every early return for SKIP_PAGE and after errors, so the
      // page context is always given back to the factory once obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized page title into the heading cell. A handler is taken from the message
   * pool, given the page context and key, run, and handed back; true means SKIP_PAGE was
   * requested.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.3par.raid.vvolume");
    // The message tag has no body here, so the result of doStartTag does not matter; the text is
    // written in doEndTag.
    _jspx_th_fmt_message_0.doStartTag();
    // On SKIP_PAGE the handler is not handed back, and the caller stops the page at once.
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // reuse keeps the handler for a later get. When the pool is full, the handler is released
    // rather than kept.
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Label for the first summary row. It works like the title helper with a different key; a key
   * missing from the bundle is shown in the ???key??? form by JSTL.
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
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Writes the NAME property of ThreePARRaidStPoolBean. bean:write finds the bean in any scope and
   * escapes HTML by default; a null property value writes nothing, and a missing bean ends in a
   * JspException handled by the service method's catch.
   */
  private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_0 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_0.setParent(null);
    _jspx_th_bean_write_0.setName("ThreePARRaidStPoolBean");
    _jspx_th_bean_write_0.setProperty("NAME");
    _jspx_th_bean_write_0.doStartTag();
    if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the total capacity row, a top-level message tag with no parent.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.totalcapacity");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Value for the total capacity row, read from the bean's TOTAL_SPACE property with the same
   * lookup and escaping as the name value.
   */
  private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_1 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_1.setParent(null);
    _jspx_th_bean_write_1.setName("ThreePARRaidStPoolBean");
    _jspx_th_bean_write_1.setProperty("TOTAL_SPACE");
    _jspx_th_bean_write_1.doStartTag();
    if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_1);
    return false;
  }

  /**
   * Label for the space limit row; this key is also the header of the space limit column in both
   * tables.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.3par.raid.spacelimit");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Value for the space limit row, taken from SPACE_LIMIT on the same bean.
   */
  private boolean _jspx_meth_bean_write_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_2 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_2.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_2.setParent(null);
    _jspx_th_bean_write_2.setName("ThreePARRaidStPoolBean");
    _jspx_th_bean_write_2.setProperty("SPACE_LIMIT");
    _jspx_th_bean_write_2.doStartTag();
    if (_jspx_th_bean_write_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_2);
    return false;
  }

  /**
   * Label for the fourth summary row, paired with the TP_META_DATA_SPACE value below.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.3par.raid.tpmds");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Value for the fourth summary row, read from the bean's TP_META_DATA_SPACE property.
   */
  private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_3 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_3.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_3.setParent(null);
    _jspx_th_bean_write_3.setName("ThreePARRaidStPoolBean");
    _jspx_th_bean_write_3.setProperty("TP_META_DATA_SPACE");
    _jspx_th_bean_write_3.doStartTag();
    if (_jspx_th_bean_write_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_3);
    return false;
  }

  /**
   * Label for the primordial row; both tables reuse the key as the header of their primordial
   * column.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.primordial");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Value for the primordial row, read from PRIMORDIAL on the same bean.
   */
  private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_4 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_4.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_4.setParent(null);
    _jspx_th_bean_write_4.setName("ThreePARRaidStPoolBean");
    _jspx_th_bean_write_4.setProperty("PRIMORDIAL");
    _jspx_th_bean_write_4.doStartTag();
    if (_jspx_th_bean_write_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_4);
    return false;
  }

  /**
   * Label for the last summary row, the RAID type, whose key also heads the RAID type column of
   * the CPG table.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.3par.raid.raidtype");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Value for the last summary row, read from RAID_TYPE. Returning false lets the service method
   * close the summary table.
   */
  private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_5 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_5.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_5.setParent(null);
    _jspx_th_bean_write_5.setName("ThreePARRaidStPoolBean");
    _jspx_th_bean_write_5.setProperty("RAID_TYPE");
    _jspx_th_bean_write_5.doStartTag();
    if (_jspx_th_bean_write_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_5);
    return false;
  }

  /**
   * Heading of the pool section. Unlike the summary helpers, it gets the c:if handler as its
   * parent because it runs inside that tag's body.
   */
  private boolean _jspx_meth_fmt_message_7(javax.servlet.jsp.tagext.JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_0);
    _jspx_th_fmt_message_7.setKey("opstor.inventory.3par.raid.associatedstpool");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Sets the table's singular item name for the paging banner. The tag has only a name, so its
   * value is whatever its body writes, here one localized message.
   */
  private boolean _jspx_meth_display_setProperty_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
    // The body is buffered unless the tag asks to include it directly; with a buffer, the message
    // text written below is captured as the property value.
    int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_eval_display_setProperty_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_0.doInitBody();
      }
      // The body runs once. Pushing the buffer first means the nested message writes into it
      // rather than onto the page.
      do {
        out.write("\n                  ");
        // The nested message writes through the page context's current writer, which is the pushed
        // buffer at this point.
        if (_jspx_meth_fmt_message_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_0, _jspx_page_context))
          return true;
        out.write("\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Popping restores the writer that was current before this helper ran, so the table body
      // continues in its own buffer.
      if (_jspx_eval_display_setProperty_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // doEndTag is where the property is handed to the parent table, which is why the parent was
    // set to the table handler.
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Writes the storage pool message into the banner property's body buffer, not into the page.
   */
  private boolean _jspx_meth_fmt_message_8(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_0);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.storagepool");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Sets the plural item name for the paging banner, using the same buffered-body route as the
   * singular property.
   */
  private boolean _jspx_meth_display_setProperty_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_eval_display_setProperty_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_1.doInitBody();
      }
      do {
        out.write("\n                  ");
        if (_jspx_meth_fmt_message_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_1, _jspx_page_context))
          return true;
        out.write("\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Fills the plural banner property with the same storagepool key as the singular one, so both
   * banner forms use the same word.
   */
  private boolean _jspx_meth_fmt_message_9(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_1);
    _jspx_th_fmt_message_9.setKey("opstor.inventory.storagepool");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Setting basic.empty.showtable to true makes displaytag draw the table, headers included, even
   * when the list has no rows.
   */
  private boolean _jspx_meth_display_setProperty_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_2.setValue("true");
    _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Sets the CSS class that displaytag puts on the rendered table element to displaytable_th.
   */
  private boolean _jspx_meth_display_setProperty_3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_3 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_3.setName("css.table");
    _jspx_th_display_setProperty_3.setValue("displaytable_th");
    _jspx_th_display_setProperty_3.doStartTag();
    if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  /**
   * Supplies the markup displaytag uses as the row shown when the list is empty. The body becomes
   * the template, with a localized message in a message box.
   */
  private boolean _jspx_meth_display_setProperty_4(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_4 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    // The {0} in the template is filled by displaytag with the column count; this table has seven
    // columns, so the cell spans seven.
    _jspx_th_display_setProperty_4.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_4 = _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_eval_display_setProperty_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_4.doInitBody();
      }
      do {
        // This markup is written into the setProperty body buffer. It is only a template and
        // appears on the page just when the table renders an empty list.
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        if (_jspx_meth_fmt_message_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_4, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Writes the empty-list message into the template's text cell, parented to the empty-row
   * property tag.
   */
  private boolean _jspx_meth_fmt_message_10(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_4);
    _jspx_th_fmt_message_10.setKey("opstor.inventory.3par.emptymessage");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Total capacity column. The table reads TOTAL_SPACE from each row; the tag has no body, so the
   * doStartTag result is not used.
   */
  private boolean _jspx_meth_display_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.totalcapacity");
    _jspx_th_display_column_1.setProperty("TOTAL_SPACE");
    _jspx_th_display_column_1.setSortable(true);
    _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_1);
    return false;
  }

  /**
   * Free capacity column, read from each row's FREE_SPACE and sortable like the others.
   */
  private boolean _jspx_meth_display_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_2 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.freecapacity");
    _jspx_th_display_column_2.setProperty("FREE_SPACE");
    _jspx_th_display_column_2.setSortable(true);
    _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_2);
    return false;
  }

  /**
   * Used capacity column, read from USED_SPACE.
   */
  private boolean _jspx_meth_display_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_3 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_3.setPageContext(_jspx_page_context);
    _jspx_th_display_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_3.setTitleKey("opstor.inventory.usedcapacity");
    _jspx_th_display_column_3.setProperty("USED_SPACE");
    _jspx_th_display_column_3.setSortable(true);
    _jspx_th_display_column_3.doStartTag();
    if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_3);
    return false;
  }

  /**
   * Space limit column, read from SPACE_LIMIT and headed by the same key as the summary row.
   */
  private boolean _jspx_meth_display_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_4 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_4.setPageContext(_jspx_page_context);
    _jspx_th_display_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_4.setTitleKey("opstor.inventory.3par.raid.spacelimit");
    _jspx_th_display_column_4.setProperty("SPACE_LIMIT");
    _jspx_th_display_column_4.setSortable(true);
    _jspx_th_display_column_4.doStartTag();
    if (_jspx_th_display_column_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_4);
    return false;
  }

  /**
   * Operational status column, read from OPERATIONAL_STATUS; of the two tables, only the pool
   * table shows it.
   */
  private boolean _jspx_meth_display_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_5 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_5.setPageContext(_jspx_page_context);
    _jspx_th_display_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_5.setTitleKey("opstor.inventory.status");
    _jspx_th_display_column_5.setProperty("OPERATIONAL_STATUS");
    _jspx_th_display_column_5.setSortable(true);
    _jspx_th_display_column_5.doStartTag();
    if (_jspx_th_display_column_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_5);
    return false;
  }

  /**
   * Primordial column, last in the pool table, read from PRIMORDIAL; true still means SKIP_PAGE.
   */
  private boolean _jspx_meth_display_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_6 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_6.setPageContext(_jspx_page_context);
    _jspx_th_display_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_6.setTitleKey("opstor.inventory.primordial");
    _jspx_th_display_column_6.setProperty("PRIMORDIAL");
    _jspx_th_display_column_6.setSortable(true);
    _jspx_th_display_column_6.doStartTag();
    if (_jspx_th_display_column_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_6);
    return false;
  }

  /**
   * Heading of the CPG section, parented to the second c:if handler.
   */
  private boolean _jspx_meth_fmt_message_11(javax.servlet.jsp.tagext.JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_1);
    _jspx_th_fmt_message_11.setKey("opstor.inventory.3par.raid.associatedcpgs");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Sets the singular banner name for the CPG table. It follows the same buffered-body route as
   * the pool table, but its value comes from the cpgs key.
   */
  private boolean _jspx_meth_display_setProperty_5(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_5 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_5.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_setProperty_5.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_5 = _jspx_th_display_setProperty_5.doStartTag();
    if (_jspx_eval_display_setProperty_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_5.doInitBody();
      }
      do {
        out.write("\n                  ");
        if (_jspx_meth_fmt_message_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_5, _jspx_page_context))
          return true;
        out.write("\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_5);
    return false;
  }

  /**
   * Writes the cpgs message into the singular banner property's buffer.
   */
  private boolean _jspx_meth_fmt_message_12(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_5, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_5);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.3par.raid.cpgs");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Sets the plural banner name for the CPG table, filled from the same cpgs key.
   */
  private boolean _jspx_meth_display_setProperty_6(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_6 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_6.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_setProperty_6.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_6 = _jspx_th_display_setProperty_6.doStartTag();
    if (_jspx_eval_display_setProperty_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_6.doInitBody();
      }
      do {
        out.write("\n                  ");
        if (_jspx_meth_fmt_message_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_6, _jspx_page_context))
          return true;
        out.write("\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_6.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_6);
    return false;
  }

  /**
   * Writes the cpgs message into the plural banner property's buffer.
   */
  private boolean _jspx_meth_fmt_message_13(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_6, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_6);
    _jspx_th_fmt_message_13.setKey("opstor.inventory.3par.raid.cpgs");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Makes the CPG table render even with no rows, as the pool table does.
   */
  private boolean _jspx_meth_display_setProperty_7(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_7 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_7.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_setProperty_7.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_7.setValue("true");
    _jspx_th_display_setProperty_7.doStartTag();
    if (_jspx_th_display_setProperty_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_7);
    return false;
  }

  /**
   * Gives the CPG table the same displaytable_th class, so both tables are styled alike.
   */
  private boolean _jspx_meth_display_setProperty_8(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_8 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_8.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_setProperty_8.setName("css.table");
    _jspx_th_display_setProperty_8.setValue("displaytable_th");
    _jspx_th_display_setProperty_8.doStartTag();
    if (_jspx_th_display_setProperty_8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_8);
    return false;
  }

  /**
   * Supplies the empty-row template for the CPG table. It has the same markup as the pool table
   * and is kept separate because each setProperty applies only to its own parent table.
   */
  private boolean _jspx_meth_display_setProperty_9(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_9 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_9.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    // The CPG table also has seven columns, so {0} is filled with 7 here.
    _jspx_th_display_setProperty_9.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_9 = _jspx_th_display_setProperty_9.doStartTag();
    if (_jspx_eval_display_setProperty_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_display_setProperty_9.doInitBody();
      }
      do {
        // Written into the property's body buffer and used as the template only when the CPG table
        // renders an empty list.
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        if (_jspx_meth_fmt_message_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_display_setProperty_9, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_9.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_9);
    return false;
  }

  /**
   * Writes the same empty-list message key used for the pool table into this template.
   */
  private boolean _jspx_meth_fmt_message_14(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_9, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_9);
    _jspx_th_fmt_message_14.setKey("opstor.inventory.3par.emptymessage");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Total capacity column for CPG rows, read from each row's TOTAL_SPACE.
   */
  private boolean _jspx_meth_display_column_8(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_8 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_8.setPageContext(_jspx_page_context);
    _jspx_th_display_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_8.setTitleKey("opstor.inventory.totalcapacity");
    _jspx_th_display_column_8.setProperty("TOTAL_SPACE");
    _jspx_th_display_column_8.setSortable(true);
    _jspx_th_display_column_8.doStartTag();
    if (_jspx_th_display_column_8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_8);
    return false;
  }

  /**
   * Free capacity column for CPG rows, read from FREE_SPACE.
   */
  private boolean _jspx_meth_display_column_9(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_9 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_9.setPageContext(_jspx_page_context);
    _jspx_th_display_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_9.setTitleKey("opstor.inventory.freecapacity");
    _jspx_th_display_column_9.setProperty("FREE_SPACE");
    _jspx_th_display_column_9.setSortable(true);
    _jspx_th_display_column_9.doStartTag();
    if (_jspx_th_display_column_9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_9);
    return false;
  }

  /**
   * Used capacity column for CPG rows, read from USED_SPACE.
   */
  private boolean _jspx_meth_display_column_10(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_10 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_10.setPageContext(_jspx_page_context);
    _jspx_th_display_column_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_10.setTitleKey("opstor.inventory.usedcapacity");
    _jspx_th_display_column_10.setProperty("USED_SPACE");
    _jspx_th_display_column_10.setSortable(true);
    _jspx_th_display_column_10.doStartTag();
    if (_jspx_th_display_column_10.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_10);
    return false;
  }

  /**
   * Space limit column for CPG rows, read from SPACE_LIMIT.
   */
  private boolean _jspx_meth_display_column_11(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_11 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_11.setPageContext(_jspx_page_context);
    _jspx_th_display_column_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_11.setTitleKey("opstor.inventory.3par.raid.spacelimit");
    _jspx_th_display_column_11.setProperty("SPACE_LIMIT");
    _jspx_th_display_column_11.setSortable(true);
    _jspx_th_display_column_11.doStartTag();
    if (_jspx_th_display_column_11.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_11);
    return false;
  }

  /**
   * Primordial column for CPG rows, read from PRIMORDIAL.
   */
  private boolean _jspx_meth_display_column_12(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_12 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_12.setPageContext(_jspx_page_context);
    _jspx_th_display_column_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_12.setTitleKey("opstor.inventory.primordial");
    _jspx_th_display_column_12.setProperty("PRIMORDIAL");
    _jspx_th_display_column_12.setSortable(true);
    _jspx_th_display_column_12.doStartTag();
    if (_jspx_th_display_column_12.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_12);
    return false;
  }

  /**
   * RAID type column, read from each CPG row's RAID_TYPE and found only in this table; it is the
   * last tag helper the CPG section calls.
   */
  private boolean _jspx_meth_display_column_13(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_13 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_13.setPageContext(_jspx_page_context);
    _jspx_th_display_column_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_13.setTitleKey("opstor.inventory.3par.raid.raidtype");
    _jspx_th_display_column_13.setProperty("RAID_TYPE");
    _jspx_th_display_column_13.setSortable(true);
    _jspx_th_display_column_13.doStartTag();
    if (_jspx_th_display_column_13.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_13);
    return false;
  }
}
