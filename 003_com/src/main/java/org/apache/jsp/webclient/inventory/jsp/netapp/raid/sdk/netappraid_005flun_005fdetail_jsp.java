/*
 * Renders a detail page: a box of ten labelled values read from one bean, then two paginated
 * tables, one of volumes and one of host mappings. _jspService writes the page in document order
 * and hands most custom tags to small helper methods. Each helper takes a handler from one of the
 * tag pools, sets its attributes, runs it and puts it back in the pool. The pools are created in
 * _jspInit, released in _jspDestroy, and shared by all requests for the servlet's lifetime. Each
 * helper returns true when a tag asks to skip the rest of the page, and every caller then returns
 * at once. The volume table's name column is built inline: it links each row using the request's
 * name parameter and the HTML-escaped volume name.
 */
package org.apache.jsp.webclient.inventory.jsp.netapp.raid.sdk;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * The container calls _jspInit once before the first request, _jspService for each request,
 * possibly on several threads at once, and _jspDestroy once at shutdown. The tag pools are the
 * only instance state, so all per-request data lives in locals and in the PageContext.
 */
public final class netappraid_005flun_005fdetail_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Returned by getDependants to the container, which uses the list of resources the page
     * depends on when deciding whether the page is stale.
     */
    private static Vector _jspx_dependants;

    /**
     * Pool of fmt:message handlers that carry only a key attribute. All nineteen message helpers
     * draw from it, and reuse works because each helper sets the key and parent again before every
     * run.
     */
    private TagHandlerPool _jspx_tagPool_fmt_message_key;
    /**
     * Pool of bean:write handlers with name and property set. The ten value cells of the detail
     * box take handlers from it one at a time; on the normal path each handler is returned before
     * the next one is taken.
     */
    private TagHandlerPool _jspx_tagPool_bean_write_property_name;
    /**
     * Handlers for the volume table, the one table that also sets a decorator. Pools are split by
     * attribute set, so a handler that once had a decorator set is only reused where that
     * attribute is set again.
     */
    private TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator;
    /**
     * setProperty handlers configured by name alone, whose value comes from the tag body: a
     * localized message or an HTML fragment. Each table uses three of them.
     */
    private TagHandlerPool _jspx_tagPool_display_setProperty_name;
    /**
     * setProperty handlers given both a name and a literal value, with no body. Each table uses
     * two: the show-when-empty flag and the table CSS class.
     */
    private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
    /**
     * Column handlers with only a title key. They serve the single column whose cell content is
     * written by its own body: the volume name link.
     */
    private TagHandlerPool _jspx_tagPool_display_column_titleKey;
    /**
     * Column handlers with a title key and a property, whose cells are filled from a named value
     * of each row. Twelve columns across both tables take handlers from this pool.
     */
    private TagHandlerPool _jspx_tagPool_display_column_titleKey_property;
    /**
     * Handlers for the host mapping table, which sets no decorator and takes its request URI from
     * a request attribute.
     */
    private TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_id;

    /**
     * Called by the container, not by code here. It returns the shared static list as is.
     */
    public List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Creates one pool for each tag and attribute combination from the servlet config. This must
     * run before _jspService, because every helper dereferences its pool without a null check.
     */
    public void _jspInit() {
        _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_bean_write_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_column_titleKey = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_column_titleKey_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_table_requestURI_pagesize_name_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Runs once after the last request. Releasing a pool also releases the handlers it still
     * holds.
     */
    public void _jspDestroy() {
        _jspx_tagPool_fmt_message_key.release();
        _jspx_tagPool_bean_write_property_name.release();
        _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator.release();
        _jspx_tagPool_display_setProperty_name.release();
        _jspx_tagPool_display_setProperty_value_name.release();
        _jspx_tagPool_display_column_titleKey.release();
        _jspx_tagPool_display_column_titleKey_property.release();
        _jspx_tagPool_display_table_requestURI_pagesize_name_id.release();
    }

    /**
     * Writes static HTML, the ten-row detail box, the volume table and the host table, in that
     * order. If any tag's doEndTag returns SKIP_PAGE, the method stops at once and the rest of the
     * page is not written. Any exception is routed through the catch block, and the page context
     * is released in every case.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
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
            // The arguments mean: no error page URL, a session is required, an 8192-character
            // buffer, and autoflush on. Once the buffer fills it is sent to the client. So if
            // 10000 characters have been written when an exception arrives, only the last 1808 can
            // still be cleared.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // _jspx_out keeps the page-level writer, so the catch block can clear it even after
            // out has been swapped for a tag's body content.
            _jspx_out = out;

      // This text enters the buffer before the userAuth check below. If the attribute is missing,
      // unboxing throws NullPointerException; a value that is not a Boolean throws
      // ClassCastException. Either way the catch block clears the unflushed buffer, this text
      // included, before passing the error on.
      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n");
      // the userAuth request attribute must be present
      ((Boolean) request.getAttribute("userAuth")).booleanValue();
      out.write('\n');

// Read as a plain request attribute and passed unchanged as the host table's request URI. The
// table uses it as the base of its paging and sorting links.
String url = (String) request.getAttribute("url");
String name = request.getParameter("name");
// A missing parameter becomes an empty string, so the link does not carry the text null. Otherwise
// the value is form-encoded: 'vol 1&x' becomes 'vol+1%26x' and cannot break the query string of
// each volume link.
name = (name == null) ? "" : URLEncoder.encode(name);

      // Static scripts and the header row of the detail box; the header cell is filled by the
      // message helper called next.
      out.write("\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"2%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n\t\t<td width=\"98%\">");
      // The helper returns true only when its tag's doEndTag asks for SKIP_PAGE. The service
      // method then returns immediately, so nothing after this point is written, and the finally
      // block still releases the page context.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      // From here the detail box holds ten rows of label, colon and value, alternating the odd and
      // even row classes. Each label comes from a message helper, and each value from the matching
      // bean:write helper called right after it.
      out.write("</td>\n\t</tr>\n      <tr>\n            <td colspan=\"4\">\n                  <table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      // Value cell: bean:write reads one property of the named bean. If no scope holds that bean,
      // the tag throws and the page ends through the catch block. By default bean:write filters
      // the value for HTML, so markup inside a property shows up as text.
      if (_jspx_meth_bean_write_0(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td>");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_1(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_2(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td>");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_3(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_4(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td>");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_5(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_6(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td>");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_7(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"odd\">\n                              <td>");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_8(_jspx_page_context))
        return;
      out.write("</td>\n                        </tr>\n                        <tr class=\"even\">\n                              <td>");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("</td>\n                              <td>:</td>\n                              <td>");
      if (_jspx_meth_bean_write_9(_jspx_page_context))
        return;
      // Closes the detail box and opens the volume section, whose heading cell is filled by the
      // next helper.
      out.write("</td>\n                        </tr>                                         \n                  </table>\n            </td>\n      </tr>\n</table>\n\n<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\" style=\"margin-top:20px;\">\n      <tr class=\"even\">\n            <td class=\"bottomborder\">");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</td>\n      </tr>\n      <tr>\n            <td valign=\"top\">\n                  ");
      //  display:table
      TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator.get(TableTag.class);
      // Parent is null because the table is not nested inside another tag. The setProperty and
      // column tags in its body reach the table through their own parent link.
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // Ten rows per page. With 23 rows in the list, the table first shows rows 1 to 10 and offers
      // three pages, the last holding 3 rows.
      _jspx_th_display_table_0.setPagesize(10);
      // The table looks up its row list under this name in the JSP scopes, so the rows come from
      // whatever object is stored under it.
      _jspx_th_display_table_0.setName(new String("assVolSum"));
      // Paging and sort links point at this path rather than at the page itself, so moving to
      // another page goes back through that action.
      _jspx_th_display_table_0.setRequestURI("/netappsdkraid_volumes.do");
      // The decorator class is named as a string and loaded when the table runs, so a wrong or
      // moved class name only shows up at request time.
      _jspx_th_display_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      // Each row is exposed as a page attribute under this id, and its row number under the id
      // followed by _rowNum. The loop below reads both.
      _jspx_th_display_table_0.setUid("volumeListProps");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // With SKIP_BODY the loop never runs and only doEndTag follows.
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        Object volumeListProps = null;
        Integer volumeListProps_rowNum = null;
        // Any result other than EVAL_BODY_INCLUDE means the body is buffered: out is pointed at a
        // fresh body content that the table can read. It must be popped after the loop, or the
        // HTML that follows would land in the table's buffer.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // Read before the first pass so the name column's body sees the current row.
        volumeListProps = _jspx_page_context.findAttribute("volumeListProps");
        volumeListProps_rowNum = (Integer) _jspx_page_context.findAttribute("volumeListProps_rowNum");
        // Runs the body again each time doAfterBody returns EVAL_BODY_AGAIN. Every pass runs the
        // five setProperty tags and the eight column tags in the same order.
        do {
          out.write("\n                  ");
          // A setProperty tag inside the body hands its value to the enclosing table through the
          // parent link. A true result ends the request, just as it does for top-level tags.
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          //  display:column
          ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_tagPool_display_column_titleKey.get(ColumnTag.class);
          // This column writes its cell content from its own body, so it takes a handler from the
          // title-only pool. The body below builds the link for the current row.
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
          _jspx_th_display_column_0.setTitleKey("opstor.inventory.name");
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
            // A buffered result captures the link in the column's body content, which becomes the
            // cell text for this row.
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_0.setBodyContent((BodyContent) out);
              _jspx_th_display_column_0.doInitBody();
            }
            do {
              out.write("\n                  ");

                                                // The current row must be a Properties object; any
                                                // other row type throws ClassCastException here. A
                                                // missing NAME key yields null, which escapeHtml
                                                // passes through and print then writes as the text
                                                // null.
                                                Properties volumeProps = (Properties) volumeListProps;
                                    		    String volumeName = (String)volumeProps.get("NAME");
                                    	  
              // name was form-encoded above and is printed as is. The volume name is HTML-escaped,
              // once for the query value and once for the visible text, so a name like a<b appears
              // as a&lt;b in both places.
              out.write("\n                  <a href=\"netappsdkraid_volume_detail.do?method=volumeDetailPage&name=");
              out.print(name);
              out.write("&volumeName=");
              out.print(escapeHtml(volumeName));
              out.write("\">");
              out.print(escapeHtml(volumeName));
              out.write("</a>\n                  ");
              // The loop only repeats while the column asks for EVAL_BODY_AGAIN. Otherwise the
              // body runs once per row.
              int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Restores out to the table's writer. Without this, the rest of the row would go into
            // the column's buffer.
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // A SKIP_PAGE result returns before the handler is put back, so that handler never
          // returns to the pool.
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_titleKey.reuse(_jspx_th_display_column_0);
          out.write("\n                  ");
          // The remaining seven columns each read a named value from the row, in the order TYPE,
          // STATE, TOTAL_FILES, USED_FILES, TOTAL_SIZE, USED_SIZE and USED_PERCENTAGE.
          if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_3(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_4(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_5(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_6(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_7(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                  ");
          // doAfterBody advances the table to the next row and decides whether the body runs
          // again.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          // The row attributes are read again after doAfterBody because the table has moved on.
          // Without this, the name column would keep linking the previous row's volume.
          volumeListProps = _jspx_page_context.findAttribute("volumeListProps");
          volumeListProps_rowNum = (Integer) _jspx_page_context.findAttribute("volumeListProps_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Undoes the pushBody made before the loop, so out is again the page writer for the
        // closing HTML.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The table writes its HTML in doEndTag, using the rows, the paging state and the columns
      // and properties gathered from the body. A SKIP_PAGE result ends the request here.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      // Returning the handler lets a later request take it from the same pool. This happens only
      // on the normal path.
      _jspx_tagPool_display_table_requestURI_pagesize_name_id_decorator.reuse(_jspx_th_display_table_0);
      // Closes the volume section and opens the host section with its own heading.
      out.write("\n            </td>\n      </tr>\n</table>\n<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\" style=\"margin-top:20px;\">\n      <tr class=\"even\">\n            <td class=\"bottomborder\">");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("</td>\n      </tr>\n      <tr>\n            <td valign=\"top\">\n                  ");
      //  display:table
      TableTag _jspx_th_display_table_1 = (TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id.get(TableTag.class);
      // Set up like the volume table, except for the pool, the row list name, the id used for row
      // attributes and the missing decorator.
      _jspx_th_display_table_1.setPageContext(_jspx_page_context);
      _jspx_th_display_table_1.setParent(null);
      _jspx_th_display_table_1.setPagesize(10);
      _jspx_th_display_table_1.setName(new String("lunMap"));
      // The request URI comes from the url request attribute read at the top, so this table's
      // paging links go wherever that attribute points.
      _jspx_th_display_table_1.setRequestURI(url);
      _jspx_th_display_table_1.setUid("lunMapProps");
      int _jspx_eval_display_table_1 = _jspx_th_display_table_1.doStartTag();
      if (_jspx_eval_display_table_1 != Tag.SKIP_BODY) {
        Object lunMapProps = null;
        Integer lunMapProps_rowNum = null;
        if (_jspx_eval_display_table_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_1.setBodyContent((BodyContent) out);
          _jspx_th_display_table_1.doInitBody();
        }
        lunMapProps = _jspx_page_context.findAttribute("lunMapProps");
        lunMapProps_rowNum = (Integer) _jspx_page_context.findAttribute("lunMapProps_rowNum");
        // Each pass runs five setProperty tags and then five property-based columns. None of these
        // columns has a body, so all cell text comes straight from the row values.
        do {
          out.write("\n                  ");
          if (_jspx_meth_display_setProperty_5(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_setProperty_6(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_setProperty_7(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_setProperty_8(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_setProperty_9(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_8(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_9(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_10(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_11(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n                  ");
          if (_jspx_meth_display_column_12(_jspx_th_display_table_1, _jspx_page_context))
            return;
          out.write("\n                  ");
          // Advances to the next row and decides whether to run the body again. The row attributes
          // are refreshed right after, as in the volume table.
          int evalDoAfterBody = _jspx_th_display_table_1.doAfterBody();
          lunMapProps = _jspx_page_context.findAttribute("lunMapProps");
          lunMapProps_rowNum = (Integer) _jspx_page_context.findAttribute("lunMapProps_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_display_table_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The host table is written here. SKIP_PAGE returns before the handler goes back to the
      // pool.
      if (_jspx_th_display_table_1.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_1);
      // Closes the host section; nothing further is written after it.
      out.write("\n            </td>\n      </tr>\n</table>\n\n");
      } catch (Throwable t) {
        // SkipPageException only means a tag chose to stop the page, so it is dropped. Any other
        // Throwable, including checked exceptions thrown by the helpers, is handled below.
        if (!(t instanceof SkipPageException)){
          // out may still point at a tag's body content when the error hit, so the saved page
          // writer is restored first. Clearing it then drops the part of the response that has not
          // been flushed.
          out = _jspx_out;
          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          // No error page URL was given to getPageContext, so the error is passed on to the
          // container rather than forwarded to a page.
          if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        }
      } finally {
        // Runs on every exit, including the early returns after SKIP_PAGE, so the page context is
        // handed back to the factory each time.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
      }
    }

  // Escapes text for output inside HTML markup and attribute values
  private static String escapeHtml(String value) {
    // Null comes back as null rather than as an empty string, and JspWriter.print then writes the
    // word null.
    if (value == null) {
      return null;
    }
    // Sized to the input length and grown as needed, since each escaped character expands: the
    // five characters <a&b> become fifteen.
    StringBuilder escaped = new StringBuilder(value.length());
    // Single pass: each input character is examined once, so an entity just appended is never
    // escaped again within one call. Calling this twice on the same text double-escapes it: "<"
    // becomes "&lt;" and then "&amp;lt;".
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Example: Tom's <vol> & "x" becomes Tom&#39;s &lt;vol&gt; &amp; &quot;x&quot;. Both quote
      // kinds are covered so the result can sit inside either single- or double-quoted attributes.
      switch (c) {
        case '<':
          escaped.append("&lt;");
          break;
        case '>':
          escaped.append("&gt;");
          break;
        case '&':
          escaped.append("&amp;");
          break;
        case '"':
          escaped.append("&quot;");
          break;
        case '\'':
          escaped.append("&#39;");
          break;
        default:
          // All other characters pass through unchanged.
          escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Writes the localized text for its key into the current writer, which is the page writer here
   * because the tag has no parent. Every fmt:message helper follows this shape and differs only in
   * key and parent. A key missing from the bundle prints as ???key??? rather than failing.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.luns");
    // The doStartTag result is not checked because the tag has no body here. The message itself is
    // written in doEndTag.
    _jspx_th_fmt_message_0.doStartTag();
    // true tells _jspService to stop, and the handler then stays out of the pool.
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    // Handing the handler back lets the next message helper in this same request take it, so one
    // handler can serve many keys per request.
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);
    // Label paired with the PATH value printed by the bean:write helper that follows it.
    _jspx_th_fmt_message_1.setKey("opstor.inventory.path");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Each bean:write helper prints one property of the same bean, and only the property name
   * changes between helpers. Adding a row to the detail box therefore takes a new label helper, a
   * new value helper and a new row of HTML in _jspService.
   */
  private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_0 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_0.setParent(null);
    // The bean is looked up by this name on every call, so each request performs ten lookups, one
    // per value cell.
    _jspx_th_bean_write_0.setName("NetappSDKRaidLunInfoBean");
    _jspx_th_bean_write_0.setProperty("PATH");
    _jspx_th_bean_write_0.doStartTag();
    if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_0);
    return false;
  }

  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    // Label paired with the UUID value printed by the next helper.
    _jspx_th_fmt_message_2.setKey("opstor.inventory.uuid");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_1 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_1.setParent(null);
    _jspx_th_bean_write_1.setName("NetappSDKRaidLunInfoBean");
    _jspx_th_bean_write_1.setProperty("UUID");
    _jspx_th_bean_write_1.doStartTag();
    if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_1);
    return false;
  }

  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    // Label paired with the SERIAL_NO value printed by the next helper.
    _jspx_th_fmt_message_3.setKey("opstor.inventory.serialnumber");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  private boolean _jspx_meth_bean_write_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_2 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_2.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_2.setParent(null);
    _jspx_th_bean_write_2.setName("NetappSDKRaidLunInfoBean");
    _jspx_th_bean_write_2.setProperty("SERIAL_NO");
    _jspx_th_bean_write_2.doStartTag();
    if (_jspx_th_bean_write_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_2);
    return false;
  }

  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    // Label paired with the STATUS value printed by the next helper.
    _jspx_th_fmt_message_4.setKey("opstor.inventory.status");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_3 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_3.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_3.setParent(null);
    _jspx_th_bean_write_3.setName("NetappSDKRaidLunInfoBean");
    _jspx_th_bean_write_3.setProperty("STATUS");
    _jspx_th_bean_write_3.doStartTag();
    if (_jspx_th_bean_write_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_3);
    return false;
  }

  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    // Label for the SIZE value. The same key titles the volume table's TOTAL_SIZE column, so
    // changing the message changes both.
    _jspx_th_fmt_message_5.setKey("opstor.inventory.totalspace");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_4 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_4.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_4.setParent(null);
    _jspx_th_bean_write_4.setName("NetappSDKRaidLunInfoBean");
    _jspx_th_bean_write_4.setProperty("SIZE");
    _jspx_th_bean_write_4.doStartTag();
    if (_jspx_th_bean_write_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_4);
    return false;
  }

  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);
    // Label for the SIZE_USED value. The same key titles the volume table's USED_SIZE column.
    _jspx_th_fmt_message_6.setKey("opstor.inventory.netappsdk.raid.usedspace");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_5 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_5.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_5.setParent(null);
    _jspx_th_bean_write_5.setName("NetappSDKRaidLunInfoBean");
    _jspx_th_bean_write_5.setProperty("SIZE_USED");
    _jspx_th_bean_write_5.doStartTag();
    if (_jspx_th_bean_write_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_5);
    return false;
  }

  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent(null);
    // Label paired with the BLOCK_SIZE value printed by the next helper.
    _jspx_th_fmt_message_7.setKey("opstor.inventory.netappsdk.raid.blocksize");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  private boolean _jspx_meth_bean_write_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_6 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_6.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_6.setParent(null);
    _jspx_th_bean_write_6.setName("NetappSDKRaidLunInfoBean");
    _jspx_th_bean_write_6.setProperty("BLOCK_SIZE");
    _jspx_th_bean_write_6.doStartTag();
    if (_jspx_th_bean_write_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_6);
    return false;
  }

  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent(null);
    // Label paired with the MAPPED value printed by the next helper.
    _jspx_th_fmt_message_8.setKey("opstor.inventory.netappsdk.raid.mapped");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  private boolean _jspx_meth_bean_write_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_7 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_7.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_7.setParent(null);
    _jspx_th_bean_write_7.setName("NetappSDKRaidLunInfoBean");
    _jspx_th_bean_write_7.setProperty("MAPPED");
    _jspx_th_bean_write_7.doStartTag();
    if (_jspx_th_bean_write_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_7);
    return false;
  }

  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent(null);
    // Label paired with the BACKING_SNAPSHOT value printed by the next helper.
    _jspx_th_fmt_message_9.setKey("opstor.inventory.netappsdk.raid.backingsnapshot");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  private boolean _jspx_meth_bean_write_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_8 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_8.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_8.setParent(null);
    _jspx_th_bean_write_8.setName("NetappSDKRaidLunInfoBean");
    _jspx_th_bean_write_8.setProperty("BACKING_SNAPSHOT");
    _jspx_th_bean_write_8.doStartTag();
    if (_jspx_th_bean_write_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_8);
    return false;
  }

  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent(null);
    // Label for the last row of the detail box, paired with the MULTIPROTOCOL_TYPE value.
    _jspx_th_fmt_message_10.setKey("opstor.inventory.netappsdk.raid.multiprotocoltype");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  private boolean _jspx_meth_bean_write_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_9 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_9.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_9.setParent(null);
    _jspx_th_bean_write_9.setName("NetappSDKRaidLunInfoBean");
    _jspx_th_bean_write_9.setProperty("MULTIPROTOCOL_TYPE");
    _jspx_th_bean_write_9.doStartTag();
    if (_jspx_th_bean_write_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_9);
    return false;
  }

  /**
   * Heading text for the volume section, written straight into the bottomborder cell opened just
   * before the call.
   */
  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent(null);
    _jspx_th_fmt_message_11.setKey("opstor.inventory.netappsdk.raid.assovol");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * This setProperty helper has a body, unlike the value-only ones: the localized message written
   * by the nested helper becomes the property value. The newline and spaces written around the
   * message land in the same body content.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
    // Singular item name used by the table's paging banner for the volume rows.
    _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_eval_display_setProperty_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_0.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_0.doInitBody();
      }
      do {
        out.write("\n                  ");
        // The message goes into this tag's body content, not to the page, because pushBody swapped
        // out.
        if (_jspx_meth_fmt_message_12(_jspx_th_display_setProperty_0, _jspx_page_context))
          return true;
        out.write("\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE) {
        // The writer returned by popBody is dropped because the local out is not used again. The
        // page context's own writer is restored either way.
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Works like the top-level message helpers, except that the parent is the enclosing setProperty
   * tag, which receives the text.
   */
  private boolean _jspx_meth_fmt_message_12(JspTag _jspx_th_display_setProperty_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent((Tag) _jspx_th_display_setProperty_0);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.volume");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
    // Plural item name. It resolves the same key as the singular one, so the banner uses the same
    // word for one volume or many.
    _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_1.doInitBody();
      }
      do {
        out.write("\n                  ");
        if (_jspx_meth_fmt_message_13(_jspx_th_display_setProperty_1, _jspx_page_context))
          return true;
        out.write("\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  private boolean _jspx_meth_fmt_message_13(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent((Tag) _jspx_th_display_setProperty_1);
    _jspx_th_fmt_message_13.setKey("opstor.inventory.volume");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
    // With this set to true, the table is still drawn, headers included, when the list is empty,
    // and the empty-list row below appears inside it.
    _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_2.setValue("true");
    _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_3 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_0);
    // Row shown when the list is empty. The table replaces {0} in the body with its column count,
    // which gives colspan=8 here because the volume table defines eight columns.
    _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
    if (_jspx_eval_display_setProperty_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_3.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_3.doInitBody();
      }
      do {
        // The literal HTML, the image and the message together form the property value; none of it
        // reaches the page directly.
        out.write("\n                  <tr class=\"empty\">\n                        <td colspan=\"{0}\">\n                              <table width=\"100%\" class=\"messagebox\">\n                                    <tr>\n                                          <td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n                                          <td>");
        if (_jspx_meth_fmt_message_14(_jspx_th_display_setProperty_3, _jspx_page_context))
          return true;
        out.write("</td>\n                                    </tr>\n                              </table>\n                        </td>\n                  </tr>\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  private boolean _jspx_meth_fmt_message_14(JspTag _jspx_th_display_setProperty_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent((Tag) _jspx_th_display_setProperty_3);
    // Text shown inside the empty volume row, next to the error image.
    _jspx_th_fmt_message_14.setKey("opstor.inventory.netappsdk.raid.assovol.emptymessage");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_4 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_0);
    // Sets the CSS class put on the rendered table element.
    _jspx_th_display_setProperty_4.setName("css.table");
    _jspx_th_display_setProperty_4.setValue("displaytable_th");
    _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Cell text comes from the row's TYPE value; with Properties rows, that is the entry under that
   * key.
   */
  private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setProperty("TYPE");
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.type");
    _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_1);
    return false;
  }

  private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_2 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_2.setProperty("STATE");
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.state");
    _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_2);
    return false;
  }

  private boolean _jspx_meth_display_column_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_3 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_3.setPageContext(_jspx_page_context);
    _jspx_th_display_column_3.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_3.setProperty("TOTAL_FILES");
    _jspx_th_display_column_3.setTitleKey("opstor.inventory.netappsdk.raid.totalfiles");
    _jspx_th_display_column_3.doStartTag();
    if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_3);
    return false;
  }

  private boolean _jspx_meth_display_column_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_4 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_4.setPageContext(_jspx_page_context);
    _jspx_th_display_column_4.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_4.setProperty("USED_FILES");
    _jspx_th_display_column_4.setTitleKey("opstor.inventory.netappsdk.raid.usedfiles");
    _jspx_th_display_column_4.doStartTag();
    if (_jspx_th_display_column_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_4);
    return false;
  }

  private boolean _jspx_meth_display_column_5(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_5 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_5.setPageContext(_jspx_page_context);
    _jspx_th_display_column_5.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_5.setProperty("TOTAL_SIZE");
    // Reuses the detail box's total-space label as the column title.
    _jspx_th_display_column_5.setTitleKey("opstor.inventory.totalspace");
    _jspx_th_display_column_5.doStartTag();
    if (_jspx_th_display_column_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_5);
    return false;
  }

  private boolean _jspx_meth_display_column_6(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_6 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_6.setPageContext(_jspx_page_context);
    _jspx_th_display_column_6.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_6.setProperty("USED_SIZE");
    // Title shared with the detail box's used-space label.
    _jspx_th_display_column_6.setTitleKey("opstor.inventory.netappsdk.raid.usedspace");
    _jspx_th_display_column_6.doStartTag();
    if (_jspx_th_display_column_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_6);
    return false;
  }

  private boolean _jspx_meth_display_column_7(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_7 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_7.setPageContext(_jspx_page_context);
    _jspx_th_display_column_7.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_7.setProperty("USED_PERCENTAGE");
    _jspx_th_display_column_7.setTitleKey("opstor.inventory.diskcpu.usedpercent");
    _jspx_th_display_column_7.doStartTag();
    if (_jspx_th_display_column_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_7);
    return false;
  }

  /**
   * Heading of the host section, written into the bottomborder cell before the host table starts.
   */
  private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent(null);
    _jspx_th_fmt_message_15.setKey("opstor.inventory.netappsdk.raid.assohost");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Singular banner name for host rows. It has the same shape as the volume table's helper but is
   * parented to the host table, so the property goes to that table only.
   */
  private boolean _jspx_meth_display_setProperty_5(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_5 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_5.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_5.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_5.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_5 = _jspx_th_display_setProperty_5.doStartTag();
    if (_jspx_eval_display_setProperty_5 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_5 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_5.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_5.doInitBody();
      }
      do {
        out.write("\n                  ");
        // A true result here means the nested message asked for SKIP_PAGE; the helper then returns
        // before its own doEndTag and pool return.
        if (_jspx_meth_fmt_message_16(_jspx_th_display_setProperty_5, _jspx_page_context))
          return true;
        out.write("\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_5.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_5 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_5);
    return false;
  }

  private boolean _jspx_meth_fmt_message_16(JspTag _jspx_th_display_setProperty_5, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent((Tag) _jspx_th_display_setProperty_5);
    _jspx_th_fmt_message_16.setKey("opstor.inventory.netappsdk.raid.host");
    _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * Plural banner name; its nested helper resolves the same key as the singular one.
   */
  private boolean _jspx_meth_display_setProperty_6(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_6 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_6.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_6.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_setProperty_6.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_6 = _jspx_th_display_setProperty_6.doStartTag();
    if (_jspx_eval_display_setProperty_6 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_6 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_6.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_6.doInitBody();
      }
      do {
        out.write("\n                  ");
        if (_jspx_meth_fmt_message_17(_jspx_th_display_setProperty_6, _jspx_page_context))
          return true;
        out.write("\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_6.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_6 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_6);
    return false;
  }

  private boolean _jspx_meth_fmt_message_17(JspTag _jspx_th_display_setProperty_6, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent((Tag) _jspx_th_display_setProperty_6);
    _jspx_th_fmt_message_17.setKey("opstor.inventory.netappsdk.raid.host");
    _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  private boolean _jspx_meth_display_setProperty_7(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_7 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_7.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_7.setParent((Tag) _jspx_th_display_table_1);
    // Keeps the host table visible when it has no rows, so the empty-message row below can show.
    _jspx_th_display_setProperty_7.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_7.setValue("true");
    _jspx_th_display_setProperty_7.doStartTag();
    if (_jspx_th_display_setProperty_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_7);
    return false;
  }

  private boolean _jspx_meth_display_setProperty_8(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_8 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_8.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_8.setParent((Tag) _jspx_th_display_table_1);
    // Same CSS class as the volume table, so both tables share their styling.
    _jspx_th_display_setProperty_8.setName("css.table");
    _jspx_th_display_setProperty_8.setValue("displaytable_th");
    _jspx_th_display_setProperty_8.doStartTag();
    if (_jspx_th_display_setProperty_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_8);
    return false;
  }

  private boolean _jspx_meth_display_setProperty_9(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_9 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_9.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_9.setParent((Tag) _jspx_th_display_table_1);
    // Empty-list row for the host table. Here {0} becomes 5, the number of columns this table
    // defines.
    _jspx_th_display_setProperty_9.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_9 = _jspx_th_display_setProperty_9.doStartTag();
    if (_jspx_eval_display_setProperty_9 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_9 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_9.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_9.doInitBody();
      }
      do {
        out.write("\n                  <tr class=\"empty\">\n                        <td colspan=\"{0}\">\n                              <table width=\"100%\" class=\"messagebox\">\n                                    <tr>\n                                          <td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n                                          <td>");
        if (_jspx_meth_fmt_message_18(_jspx_th_display_setProperty_9, _jspx_page_context))
          return true;
        out.write("</td>\n                                    </tr>\n                              </table>\n                        </td>\n                  </tr>\n                  ");
        int evalDoAfterBody = _jspx_th_display_setProperty_9.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_9 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_9);
    return false;
  }

  private boolean _jspx_meth_fmt_message_18(JspTag _jspx_th_display_setProperty_9, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_18.setParent((Tag) _jspx_th_display_setProperty_9);
    // Text shown inside the empty host row.
    _jspx_th_fmt_message_18.setKey("opstor.inventory.netappsdk.raid.assohost.emptymessage");
    _jspx_th_fmt_message_18.doStartTag();
    if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
    return false;
  }

  /**
   * Host table columns set the title key before the property, the reverse of the volume table's
   * columns. Both setters only store their values before doStartTag, so the order does not change
   * the output.
   */
  private boolean _jspx_meth_display_column_8(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_8 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_8.setPageContext(_jspx_page_context);
    _jspx_th_display_column_8.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_8.setTitleKey("opstor.inventory.hostname");
    _jspx_th_display_column_8.setProperty("HOST_NAME");
    _jspx_th_display_column_8.doStartTag();
    if (_jspx_th_display_column_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_8);
    return false;
  }

  private boolean _jspx_meth_display_column_9(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_9 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_9.setPageContext(_jspx_page_context);
    _jspx_th_display_column_9.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_9.setTitleKey("opstor.inventory.lunid");
    _jspx_th_display_column_9.setProperty("LUN_ID");
    _jspx_th_display_column_9.doStartTag();
    if (_jspx_th_display_column_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_9);
    return false;
  }

  private boolean _jspx_meth_display_column_10(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_10 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_10.setPageContext(_jspx_page_context);
    _jspx_th_display_column_10.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_10.setTitleKey("opstor.inventory.netappsdk.raid.initiatorgrpname");
    _jspx_th_display_column_10.setProperty("INITIATOR_GROUP_NAME");
    _jspx_th_display_column_10.doStartTag();
    if (_jspx_th_display_column_10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_10);
    return false;
  }

  private boolean _jspx_meth_display_column_11(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_11 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_11.setPageContext(_jspx_page_context);
    _jspx_th_display_column_11.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_11.setTitleKey("opstor.inventory.netappsdk.raid.initiatorgrptype");
    _jspx_th_display_column_11.setProperty("INITIATOR_GROUP_TYPE");
    _jspx_th_display_column_11.doStartTag();
    if (_jspx_th_display_column_11.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_11);
    return false;
  }

  /**
   * Last of the five host columns. All five read one value from the row object exposed as
   * lunMapProps, with no body and no inline code.
   */
  private boolean _jspx_meth_display_column_12(JspTag _jspx_th_display_table_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_12 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
    _jspx_th_display_column_12.setPageContext(_jspx_page_context);
    _jspx_th_display_column_12.setParent((Tag) _jspx_th_display_table_1);
    _jspx_th_display_column_12.setTitleKey("opstor.inventory.netappsdk.raid.initiatorgrpostype");
    _jspx_th_display_column_12.setProperty("INITIATOR_GROUP_OS_TYPE");
    _jspx_th_display_column_12.doStartTag();
    if (_jspx_th_display_column_12.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_12);
    return false;
  }
}
