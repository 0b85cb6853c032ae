/*
 * Renders a heading and a display tag table that lists a tape library's changer devices as HTML.
 * The table reads the scoped collection named "changerDeviceList" and publishes each row as the
 * page attribute "changerDevProp". The service method re-reads that attribute after each
 * doAfterBody, so the column body sees the current row. Each row gets a link column built from the
 * row's Properties and the request's "name" parameter, plus a status column bound to a row
 * property. Helper methods set table options and add the status column; each returns true when its
 * tag asks to skip the rest of the page. Five tag pools are created in _jspInit and released in
 * _jspDestroy.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.tapelibrary;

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
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

public final class hptapelibrary_005fchangerdeviceinfo_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Nothing in this class assigns it, so getDependants returns whatever it holds, null by
     * default.
     */
    private static Vector dependants;

    public List getDependants() {
        return dependants;
    }

    private TagHandlerPool messageKeyTagPool;
    private TagHandlerPool tableTagPool;
    private TagHandlerPool setPropertyTagPool;
    /**
     * Pool for the link column, which has a body and sets only a title key and sortable.
     */
    private TagHandlerPool columnTagPool;
    /**
     * Separate pool for the status column, which also sets a property and has no body, so handlers
     * set up with different attributes are not mixed.
     */
    private TagHandlerPool columnPropertyTagPool;

    public void _jspInit() {
        messageKeyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        tableTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        setPropertyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        columnTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        columnPropertyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
        messageKeyTagPool.release();
        tableTagPool.release();
        setPropertyTagPool.release();
        columnTagPool.release();
        columnPropertyTagPool.release();
    }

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
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

        // Begin the JSP here.
          out.write("<!--$Id$-->\n\n\n\n");

        	// Passed to the table as its request URI, the base for any links the table builds
        	// itself.
        	String url = (String)request.getAttribute("url");

          out.write("\n\t<table width=\"100%\" border=\"0\" cellspacing=\"0\">\n\t\t<tr class=\"bottomborder\">\n\t\t\t<td>");
          if (_jspx_meth_fmt_message_0(_jspx_page_context))
            return;
          out.write("</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t\t");
          //  display:table
          TableTag _jspx_th_display_table_0 = (TableTag) tableTagPool.get(TableTag.class);
          _jspx_th_display_table_0.setPageContext(_jspx_page_context);
          _jspx_th_display_table_0.setParent(null);
          // The table looks up "changerDeviceList" as its row source; the uid "changerDevProp" is
          // the attribute name each current row is published under.
          _jspx_th_display_table_0.setName("changerDeviceList");
          _jspx_th_display_table_0.setRequestURI(url);
          _jspx_th_display_table_0.setUid("changerDevProp");
          // SKIP_BODY means the body never runs; any result other than EVAL_BODY_INCLUDE makes the
          // body write into a pushed BodyContent that the table tag takes over.
          int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
          if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
            Object changerDevProp = null;
            Integer changerDevProp_rowNum = null;
            if (_jspx_eval_display_table_0 != BodyTag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_table_0.setBodyContent((BodyContent) out);
              _jspx_th_display_table_0.doInitBody();
            }
            // Read before the first pass so the first row is visible to the link column.
            changerDevProp = _jspx_page_context.findAttribute("changerDevProp");
            changerDevProp_rowNum = (Integer) _jspx_page_context.findAttribute("changerDevProp_rowNum");
            // Runs once for each pass the table requests; the settings and both columns are
            // registered on every pass, and the loop ends when doAfterBody returns anything but
            // EVAL_BODY_AGAIN.
            do {
              out.write("\n\t\t\t\t");
              if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t\t");
              if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t\t");
              if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t\t\t");
              //  display:column
              ColumnTag _jspx_th_display_column_1 = (ColumnTag) columnTagPool.get(ColumnTag.class);
              _jspx_th_display_column_1.setPageContext(_jspx_page_context);
              // Parent is the table, so the column attaches itself to it.
              _jspx_th_display_column_1.setParent(_jspx_th_display_table_0);
              _jspx_th_display_column_1.setTitleKey("opstor.inventory.hp.tapelibrary.changerdevice.name");
              _jspx_th_display_column_1.setSortable(false);
              int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
              if (_jspx_eval_display_column_1 != Tag.SKIP_BODY) {
                if (_jspx_eval_display_column_1 != BodyTag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_display_column_1.setBodyContent((BodyContent) out);
                  _jspx_th_display_column_1.doInitBody();
                }
                do {
                  out.write("\n\t\t\t\t\t\t");

						// Each row must be a Properties object holding CHANGERDEV_NAME and a
						// numeric CHANGERDEV_IDX; a row of another type fails the cast, and a
						// missing or non-numeric index such as "2a" fails in parseInt, with either
						// error reaching the catch block below.
						Properties prop = (Properties)changerDevProp;
						String changerDeviceName = (String)prop.get("CHANGERDEV_NAME");
						int changerDeviceIdx = Integer.parseInt((String)prop.get("CHANGERDEV_IDX"));
						String moName = request.getParameter("name");
						// the request parameter goes into a link, so it is URL-encoded
						if (moName != null) {
							moName = URLEncoder.encode(moName);
						}

                  // The link carries the encoded object name, the numeric index and the method
                  // selector; e.g. name "lib 1" and index 3 give
                  // "?&name=lib+1&changerDevIdx=3&method=changerDeviceDetailsPage".
                  out.write("\n\t\t\t\t\t\t<a href=\"/hptapelibrary_changerdevicedetails.do?&name=");
                  out.print(moName);
                  out.write("&changerDevIdx=");
                  out.print(changerDeviceIdx);
                  out.write("&method=changerDeviceDetailsPage\">");
                  // The device name is HTML-escaped because it is written as element text.
                  out.print(escapeHtml(changerDeviceName));
                  out.write("</a>\n\t\t\t\t\t");
                  // The column body repeats only while doAfterBody asks for EVAL_BODY_AGAIN.
                  int evalDoAfterBody = _jspx_th_display_column_1.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                // Pops only when a body was pushed above, keeping push and pop paired so the outer
                // writer is restored.
                if (_jspx_eval_display_column_1 != BodyTag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              // SKIP_PAGE from the column ends the page before the handler goes back to its pool.
              if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
                return;
              columnTagPool.reuse(_jspx_th_display_column_1);
              out.write("\n\t\t\t\t\t");
              if (_jspx_meth_display_column_0(_jspx_th_display_table_0, _jspx_page_context))
                return;
              out.write("\n\t\t\t\t");
              // doAfterBody moves the table to its next row, and the row attributes are read again
              // right after, so the next pass sees the new row.
              int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
              changerDevProp = _jspx_page_context.findAttribute("changerDevProp");
              changerDevProp_rowNum = (Integer) _jspx_page_context.findAttribute("changerDevProp_rowNum");
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Restores the outer writer only when the table body was pushed.
            if (_jspx_eval_display_table_0 != BodyTag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // After the end tag, the table's output follows the heading; SKIP_PAGE stops here
          // without closing the outer HTML table.
          if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          tableTagPool.reuse(_jspx_th_display_table_0);
          out.write("\n\t\t\t</td>\n\t\t</tr>\n\t</table>\n\n");
        } catch (Throwable t) {
          // SkipPageException is a normal early stop and is swallowed; any other error, including
          // a bad row above, clears buffered output and goes to the page context's error handling.
          if (!(t instanceof SkipPageException)){
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
              out.clearBuffer();
            if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
          }
        } finally {
          // Runs on every path, so the page context always goes back to the factory once one was
          // obtained.
          if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

  /**
   * Escapes the five characters that are special in HTML text and quoted attributes. For example,
   * "O'Brien <x>" becomes "O&#39;Brien &lt;x&gt;". A null input returns null.
   */
  private static String escapeHtml(String s) {
      if (s == null) {
          return null;
      }
      // Starts at the input length; each entity that is appended makes the builder grow as needed.
      StringBuilder sb = new StringBuilder(s.length());
      for (int i = 0; i < s.length(); i++) {
          char c = s.charAt(i);
          // Only these five characters are replaced; every other character, including non-ASCII
          // ones, is copied unchanged.
          switch (c) {
              case '<': sb.append("&lt;"); break;
              case '>': sb.append("&gt;"); break;
              case '&': sb.append("&amp;"); break;
              case '"': sb.append("&quot;"); break;
              case '\'': sb.append("&#39;"); break;
              default: sb.append(c);
          }
      }
      return sb.toString();
  }

  /**
   * Prints the heading for key "opstor.inventory.hp.changerdevice" and returns true only when the
   * end tag yields SKIP_PAGE, in which case the handler is not returned to the pool.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      // fmt:message
      MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("opstor.inventory.hp.changerdevice");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
      messageKeyTagPool.reuse(_jspx_th_fmt_message_0);
      return false;
  }

  /**
   * Sets basic.empty.showtable to "true" on the enclosing table, so the table is drawn even when
   * the list has no rows.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      //  display:setProperty
      SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) setPropertyTagPool.get(SetPropertyTag.class);
      _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
      _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
      _jspx_th_display_setProperty_0.setName("basic.empty.showtable");
      _jspx_th_display_setProperty_0.setValue("true");
      _jspx_th_display_setProperty_0.doStartTag();
      if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
      setPropertyTagPool.reuse(_jspx_th_display_setProperty_0);
      return false;
  }

  /**
   * Sets the message the table shows when the list is empty, with the same skip and pool rules as
   * the other helpers.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      //  display:setProperty
      SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) setPropertyTagPool.get(SetPropertyTag.class);
      _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
      _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
      _jspx_th_display_setProperty_1.setName("basic.msg.empty_list");
      _jspx_th_display_setProperty_1.setValue("No Changer Device ");
      _jspx_th_display_setProperty_1.doStartTag();
      if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
          return true;
      setPropertyTagPool.reuse(_jspx_th_display_setProperty_1);
      return false;
  }

  /**
   * Sets css.table so the HTML table element gets the class "displaytable_th".
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      //  display:setProperty
      SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) setPropertyTagPool.get(SetPropertyTag.class);
      _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
      _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
      _jspx_th_display_setProperty_2.setName("css.table");
      _jspx_th_display_setProperty_2.setValue("displaytable_th");
      _jspx_th_display_setProperty_2.doStartTag();
      if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
          return true;
      setPropertyTagPool.reuse(_jspx_th_display_setProperty_2);
      return false;
  }

  /**
   * Adds the status column, which reads CHANGERDEV_OPERSTATUS from each row by property lookup and
   * has no body; it uses its own pool, separate from the link column's.
   */
  private boolean _jspx_meth_display_column_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
      _jspx_page_context.getOut();
      //  display:column
      ColumnTag _jspx_th_display_column_0 = (ColumnTag) columnPropertyTagPool.get(ColumnTag.class);
      _jspx_th_display_column_0.setPageContext(_jspx_page_context);
      _jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_0);
      _jspx_th_display_column_0.setTitleKey("opstor.inventory.hp.tapelibrary.changerdevice.operstatus");
      _jspx_th_display_column_0.setProperty("CHANGERDEV_OPERSTATUS");
      _jspx_th_display_column_0.setSortable(false);
      _jspx_th_display_column_0.doStartTag();
      if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
      columnPropertyTagPool.reuse(_jspx_th_display_column_0);
      return false;
  }
}
