/*
 * Renders an HTML fragment that lists SCSI elements in a display-tag table. It puts a localized
 * heading above the table and takes the table's request URI from the "url" request attribute. The
 * table walks the object named "dspSCSIList" and exposes each row as "scsiProps". For each row it
 * writes a linked name column built from the row's SCSI_CONT_ID and ELEMENTNAME properties plus
 * the "name" request parameter, and a status column read from OPER_STATUS. Tag handlers come from
 * six pools that _jspInit creates and _jspDestroy releases. Each helper method returns true when a
 * tag asks to skip the rest of the page, and the caller then stops at once.
 */
package org.apache.jsp.webclient.inventory.jsp.storedge6920.raid;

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

public final class storedgedsp_005fscsiinfo_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Nothing in this class assigns this, so getDependants returns null.
   */
  private static Vector _jspx_dependants;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * There is one pool per tag and attribute-set combination. A handler taken from a pool goes back
   * through reuse only after its doEndTag returns something other than SKIP_PAGE.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_display_table_requestURI_name_id;
  private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable;
  private TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

  /**
   * This must run before _jspService, because every tag block dereferences these pools.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_name_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Calls release on every pool, so each pool must have been created by _jspInit first.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_name_id.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_column_titleKey_sortable.release();
    _jspx_tagPool_display_column_titleKey_sortable_property.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // These start as null so the catch and finally blocks can tell how far setup got before a
    // failure.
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
      // The page takes part in the session, with an 8192-byte output buffer that flushes
      // automatically and no error page URL.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("<!--$Id$-->\n");
out.write("\n");
out.write("\n");
out.write("\n");
out.write("\n");
out.write("\n");
out.write("\n");
out.write("\n");
out.write("\n");
out.write("\n");

	// This is null when the attribute is absent, and is handed unchanged to the table as its
	// request URI.
	String dataUrl = (String) request.getAttribute("url");

      out.write("\n");
      out.write("<table width=\"100%\">\n");
      out.write("\t<tr>\n");
      out.write("\t\t\t<td class=\"bottomborder\">");
      // A true result means the heading's message tag returned SKIP_PAGE, so nothing more is
      // written.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n");
      out.write("\t</tr>\n");
      out.write("\t<tr>\n");
      out.write("        \t<td>\n");
      out.write("            \t");
      //  display:table
      TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_requestURI_name_id.get(TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // The table reads the attribute "dspSCSIList" and publishes the current row as "scsiProps"
      // and its index as "scsiProps_rowNum". The column bodies below read those attributes back.
      _jspx_th_display_table_0.setName("dspSCSIList");
      _jspx_th_display_table_0.setRequestURI(dataUrl);
      _jspx_th_display_table_0.setUid("scsiProps");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // On SKIP_BODY the whole row loop is skipped and only doEndTag runs.
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        Object scsiProps22 = null;
        Integer scsiProps22_rowNum = null;
        // For a buffered body, out is swapped to a BodyContent. It must be popped at the matching
        // check after the loop, or later output lands in the wrong writer.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // The row attributes are read after doInitBody and again after each doAfterBody, because
        // the table updates them as it advances.
        scsiProps22 = _jspx_page_context.findAttribute("scsiProps");
        scsiProps22_rowNum = (Integer) _jspx_page_context.findAttribute("scsiProps_rowNum");
        // Each pass writes the three setProperty tags and both columns once. The table decides
        // through doAfterBody whether another pass follows.
        do {
          out.write("\n");
          out.write("              \t\t");
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n");
          out.write("               \t\t");
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n");
          out.write("               \t\t");
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n");
          out.write("               \t\t\t");
          //  display:column
          ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable.get(ColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
          _jspx_th_display_column_0.setTitleKey("opstor.inventory.storedge.dsp.scsieltname");
          _jspx_th_display_column_0.setSortable((boolean) true);
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_0.setBodyContent((BodyContent) out);
              _jspx_th_display_column_0.doInitBody();
            }
            do {
              out.write("\n");
              out.write("\t\t       ");

								// Every row must be a Properties object. A non-Properties row
								// throws ClassCastException, and a null row throws
								// NullPointerException on getProperty. A missing key yields null,
								// which print writes as the text "null".
								Properties scsiprops = (Properties) scsiProps22;
								String scsiContId = scsiprops.getProperty("SCSI_CONT_ID");
								String scsiName = scsiprops.getProperty("ELEMENTNAME");
								// String.valueOf turns a missing parameter into the text "null"
								// before encoding. A value of "a b&c" is written as "a+b%26c".
								String moName = request.getParameter("name");

              out.write("\n");
              out.write("\t\t<img src=\"/webclient/common/images/RAIDController_icon.png\" border=\"0\"><a href=\"/storedge6920_dspscsidetails.do?method=dspSCSIDetailsPage&name=");
              // the request parameter is encoded so it cannot break out of the link
              out.print(URLEncoder.encode(String.valueOf(moName), "UTF-8"));
              out.write("&scsiid=");
              // The container id is printed as it stands, without encoding.
              out.print(scsiContId);
              out.write('"');
              out.write('>');
              out.print(scsiName);
              out.write("</a>\n");
              out.write("\n");
              out.write("\t                        ");
              // The cell body is written again only while the column returns EVAL_BODY_AGAIN.
              int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // This pops only when the body was pushed, mirroring the earlier push condition.
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // On SKIP_PAGE the method returns before reuse, so this handler is not handed back to
          // its pool.
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_display_column_titleKey_sortable.reuse(_jspx_th_display_column_0);
          out.write("\n");
          out.write("               \t\t\t");
          if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n");
          out.write("            \t\t");
          // The table's doAfterBody moves to the next row. EVAL_BODY_AGAIN repeats the loop, and
          // anything else ends it.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          scsiProps22 = _jspx_page_context.findAttribute("scsiProps");
          scsiProps22_rowNum = (Integer) _jspx_page_context.findAttribute("scsiProps_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag is where the table writes its buffered rows out. SKIP_PAGE there ends the page.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_display_table_requestURI_name_id.reuse(_jspx_th_display_table_0);
      out.write("\n");
      out.write("\t\t\t</td>\n");
      out.write("\t</tr>\n");
      out.write("</table>\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, including early returns and failures.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized heading text. It returns true only when the tag's doEndTag gives
   * SKIP_PAGE, and in that case the handler is not returned to the pool.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    // The writer is fetched here, but its value is not used.
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.dsp.scsi");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Tells the enclosing table to draw itself even when the list is empty, so the empty-list row
   * from the next setProperty has a table to appear in.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_0.setValue("true");
    _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * The tag's body is an HTML row holding the localized no-SCSI text. It is set as the table's
   * empty-list row under basic.msg.empty_list_row. The method returns true when the nested message
   * tag or this tag asks to skip the page.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        // The body goes into a pushed BodyContent so the tag can take the row markup as its value.
        // It is popped after the loop.
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_1.doInitBody();
      }
      do {
        out.write("\n");
        out.write("\t\t\t<tr><td>");
        // A stop from the nested message returns straight away, so the pop and reuse below do not
        // run.
        if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_1, _jspx_page_context))
          return true;
        out.write("</td></tr>\n");
        out.write("\t\t\t");
        // The row markup is written again only while the tag returns EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Writes the no-SCSI message inside the empty-list row. Its parent is the setProperty tag rather
   * than the table.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_1);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.storedge.dsp.message.noscsi");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Gives the rendered table the CSS class "displaytable_th" through the table's css.table
   * property.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("css.table");
    _jspx_th_display_setProperty_2.setValue("displaytable_th");
    _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Adds the status column, whose cells the column tag fills from the row's OPER_STATUS value.
   * Sorting is turned off for it, and it has no body of its own.
   */
  private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.storedge.dsp.status");
    _jspx_th_display_column_1.setProperty("OPER_STATUS");
    // Only the name column allows sorting, so a sort link can appear on that column's header
    // alone.
    _jspx_th_display_column_1.setSortable((boolean) false);
    _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_1);
    return false;
  }
}
