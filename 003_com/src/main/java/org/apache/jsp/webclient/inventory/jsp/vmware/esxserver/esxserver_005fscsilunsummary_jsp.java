/*
 * Renders an HTML block with a localized heading and a paged display-tag table of the request or
 * page attribute "scsiLunList", 20 rows per page, with a linked name column and plain type and
 * state columns. _jspService writes the static markup and drives the table tag. Each nested tag is
 * handled by its own private helper, which takes a handler from one of the pools built in
 * _jspInit, sets its parent and attributes, runs start, body and end, and returns it to its pool.
 * A helper returns true when a tag's doEndTag answers SKIP_PAGE, and each caller then returns at
 * once, so that signal travels up to _jspService. The pools must exist before any request is
 * served and are released in _jspDestroy.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

public final class esxserver_005fscsilunsummary_jsp
    extends HttpJspBase
    implements JspSourceDependent
{

    /**
     * No code in this class assigns this field, so getDependants returns null as shown.
     */
    private static Vector _jspx_dependants;
    /**
     * Shared by all five fmt:message helpers; each takes a handler, sets only its key, and puts it
     * back, so one handler can serve every message in turn.
     */
    private TagHandlerPool _jspx_tagPool_fmt_message_key;
    /**
     * Holds the handler for the single table tag, which is configured with requestURI, pagesize,
     * name and uid.
     */
    private TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_id;
    /**
     * Used by the setProperty helpers that give a name and a body but no value attribute (helpers
     * 0, 1 and 4); they are kept apart from the name-and-value pool below.
     */
    private TagHandlerPool _jspx_tagPool_display_setProperty_name;
    /**
     * Used by the setProperty helpers that give both name and value and have no body (helpers 2
     * and 3).
     */
    private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
    /**
     * Used only by the first column, which has a title key and a body that builds a link.
     */
    private TagHandlerPool _jspx_tagPool_display_column_titleKey;
    /**
     * Shared by all six c:out helpers, each of which sets only the value expression.
     */
    private TagHandlerPool _jspx_tagPool_c_out_value;
    /**
     * Used by the one c:choose handler inside the first column.
     */
    private TagHandlerPool _jspx_tagPool_c_choose;
    /**
     * Used by the one c:when handler, which sets only its test expression.
     */
    private TagHandlerPool _jspx_tagPool_c_when_test;
    /**
     * Used by the one c:otherwise handler, which takes no attributes.
     */
    private TagHandlerPool _jspx_tagPool_c_otherwise;
    /**
     * Used by the type and state columns, which set a title key and a row property and have no
     * body.
     */
    private TagHandlerPool _jspx_tagPool_display_column_titleKey_property;

    public List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Creates one pool for each tag and attribute combination. A handler taken from a pool is
     * therefore only reused where the same setters run, so no stale attribute from another use can
     * leak into a tag. This must run before _jspService, because every helper dereferences these
     * fields.
     */
    public void _jspInit() {
        _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_table_requestURI_pagesize_name_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_column_titleKey = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_display_column_titleKey_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pool built in _jspInit. After this runs, a further call to _jspService would
     * use released pools.
     */
    public void _jspDestroy() {
        _jspx_tagPool_fmt_message_key.release();
        _jspx_tagPool_display_table_requestURI_pagesize_name_id.release();
        _jspx_tagPool_display_setProperty_name.release();
        _jspx_tagPool_display_setProperty_value_name.release();
        _jspx_tagPool_display_column_titleKey.release();
        _jspx_tagPool_c_out_value.release();
        _jspx_tagPool_c_choose.release();
        _jspx_tagPool_c_when_test.release();
        _jspx_tagPool_c_otherwise.release();
        _jspx_tagPool_display_column_titleKey_property.release();
    }

    /**
     * Writes the page for one request. It emits the heading, then runs the table tag, whose body
     * loop calls the property, setter and column helpers in a fixed order on each pass. An
     * exception other than SkipPageException goes to the page context's error handling, and the
     * page context is released on every path.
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
            // Requests a page context with no error page, with session participation, an
            // 8192-character output buffer and autoflush turned on. A buffer is what lets the
            // catch block below discard partial output.
            pageContext = _jspxFactory.getPageContext(this, request, response,
      null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

// This HTML comment is the first thing sent to the client.
out.write("<!--$Id$-->\n\n\n\n\n\n");

    // Read from the request attributes, so whatever forwards to this page must set it. A
    // non-String value raises ClassCastException here, and the catch block then handles it.
    String url = (String)request.getAttribute("url");

out.write("\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\">\n\t<tr class=\"bottomborder\">\n\t\t<td>");
            // The heading is two messages, "opstor.inventory.scsilun" and
            // "opstor.inventory.summary", with one space between them. If either asks to skip the
            // page, the method returns before any table markup is written, and the finally block
            // still releases the page context.
            if (_jspx_meth_fmt_message_0(_jspx_page_context))
              return;
            out.write(' ');
            if (_jspx_meth_fmt_message_1(_jspx_page_context))
              return;
            out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
            //  display:table
            TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id.get(TableTag.class);
            _jspx_th_display_table_0.setPageContext(_jspx_page_context);
            _jspx_th_display_table_0.setParent(null);
            // Sets 20 rows per page. The table is given the name of the list attribute,
            // "scsiLunList", rather than the list itself, and the tag looks that name up.
            _jspx_th_display_table_0.setPagesize(20);
            _jspx_th_display_table_0.setName(new String("scsiLunList"));
            // Each row object is exposed under "index", with its row number under "index_rowNum".
            // The c:out and c:when expressions in the column helpers read "index" by this name.
            _jspx_th_display_table_0.setUid("index");
            // Paging and sorting links are built from this URI, which is the "url" attribute read
            // above.
            _jspx_th_display_table_0.setRequestURI(url);
            int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
            // The body is run only when the start tag does not return SKIP_BODY. Any other value,
            // including EVAL_BODY_BUFFERED, enters the loop.
            if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
              Object index = null;
              Integer index_rowNum = null;
              // For a buffered body, out is redirected into a BodyContent handed to the tag. Every
              // helper then fetches the writer from the page context and so writes into that
              // buffer rather than into the response.
              if (_jspx_eval_display_table_0 != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_display_table_0.setBodyContent((BodyContent) out);
                _jspx_th_display_table_0.doInitBody();
              }
              // Refreshes the local copies of the row variables from the page context scopes. They
              // are refreshed again after each doAfterBody, because the table tag changes them
              // between passes.
              index = _jspx_page_context.findAttribute("index");
              index_rowNum = (Integer) _jspx_page_context.findAttribute("index_rowNum");
              // One pass runs the five setProperty helpers and then the three column helpers in
              // this order. The loop repeats only while doAfterBody returns EVAL_BODY_AGAIN, so
              // the table tag alone decides how many passes there are.
              do {
                out.write("\n\t\t\t");
                if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t");
                if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\n\t\t\t");
                if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t\t");
                if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t\t");
                if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t\t");
                if (_jspx_meth_display_column_0(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t\t");
                if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t\t");
                if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
                  return;
                out.write("\n\t\t\t");
                // Asks the table tag whether to run the body again. The variables are re-read
                // before the test so they reflect any row change the tag made.
                int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
                index = _jspx_page_context.findAttribute("index");
                index_rowNum = (Integer) _jspx_page_context.findAttribute("index_rowNum");
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              // Undoes the pushBody above, restoring out to the enclosing writer. The following
              // write of the closing markup depends on this, because it must reach the response
              // rather than the table's buffer.
              if (_jspx_eval_display_table_0 != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            // The table writes its rendered HTML in doEndTag. SKIP_PAGE ends the page here without
            // returning the handler to its pool.
            if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
              return;
            // The handler goes back to its pool only on this normal path. An exception or an early
            // return leaves it out of the pool.
            _jspx_tagPool_display_table_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_0);
            out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
          } catch (Throwable t) {
            // A SkipPageException is swallowed without any output change. Any other throwable
            // clears what is buffered and is passed to handlePageException.
            if (!(t instanceof SkipPageException)){
              // Resets out to the original page writer, because at the moment of the throw out may
              // still point at a pushed BodyContent.
              out = _jspx_out;
              if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
              if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
          } finally {
            // Runs on every exit, including the early returns after SKIP_PAGE, so the page context
            // is always given back to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
          }
        }

      /**
       * Writes the first half of the heading, the localized text for "opstor.inventory.scsilun",
       * straight to the page writer because its parent is null. Returns true only when doEndTag
       * answers SKIP_PAGE.
       */
      private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  fmt:message
              MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
              _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_0.setParent(null);
              _jspx_th_fmt_message_0.setKey("opstor.inventory.scsilun");
              _jspx_th_fmt_message_0.doStartTag();
              if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
              return false;
            }

      /**
       * Writes the second half of the heading, the localized text for "opstor.inventory.summary".
       * It shares the key pool with every other message helper.
       */
      private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  fmt:message
              MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
              _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_1.setParent(null);
              _jspx_th_fmt_message_1.setKey("opstor.inventory.summary");
              _jspx_th_fmt_message_1.doStartTag();
              if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
              return false;
            }

      /**
       * Sets the table's "paging.banner.item_name" property. No value attribute is given, so the
       * localized message written inside the body is what the tag receives as its buffered
       * content.
       */
      private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
              throws Throwable {
              JspWriter out = _jspx_page_context.getOut();
              //  display:setProperty
              SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
              _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
              _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
              _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
              int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
              if (_jspx_eval_display_setProperty_0 != Tag.SKIP_BODY) {
                // When the start tag asks for buffering, the body is captured in a BodyContent.
                // The message helper called below writes into it because it looks the writer up
                // through the page context.
                if (_jspx_eval_display_setProperty_0 != BodyTag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_display_setProperty_0.setBodyContent((BodyContent) out);
                  _jspx_th_display_setProperty_0.doInitBody();
                }
                do {
                  out.write("\n\t\t\t");
                  if (_jspx_meth_fmt_message_2(_jspx_th_display_setProperty_0, _jspx_page_context))
                    return true;
                  out.write("\n\t\t\t");
                  int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                // Pops the buffer pushed above so later output goes to the table's writer again.
                // The local out is not reassigned, because it is not used after the loop.
                if (_jspx_eval_display_setProperty_0 != BodyTag.EVAL_BODY_INCLUDE) {
                  _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
              return false;
            }

      /**
       * Writes "opstor.inventory.scsilun" into the body of the item_name setProperty tag, which is
       * its parent. The text therefore lands in that tag's buffer rather than in the page output.
       */
      private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_display_setProperty_0, PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  fmt:message
              MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
              _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_display_setProperty_0);
              _jspx_th_fmt_message_2.setKey("opstor.inventory.scsilun");
              _jspx_th_fmt_message_2.doStartTag();
              if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
              return false;
            }

      /**
       * Sets "paging.banner.items_name", the plural banner name, using the same body pattern as
       * the item_name helper. Its message key is the same, so the singular and plural banner names
       * show the same text.
       */
      private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
              throws Throwable {
              JspWriter out = _jspx_page_context.getOut();
              //  display:setProperty
              SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
              _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
              _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
              _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
              int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
              if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
                if (_jspx_eval_display_setProperty_1 != BodyTag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
                  _jspx_th_display_setProperty_1.doInitBody();
                }
                do {
                  out.write("\n\t\t\t");
                  if (_jspx_meth_fmt_message_3(_jspx_th_display_setProperty_1, _jspx_page_context))
                    return true;
                  out.write("\n\t\t\t");
                  int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_display_setProperty_1 != BodyTag.EVAL_BODY_INCLUDE) {
                  _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
              return false;
            }

      /**
       * Supplies the "opstor.inventory.scsilun" text for the items_name property. It is parented
       * to that setProperty tag, so the text is written into that tag's body.
       */
      private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  fmt:message
              MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
              _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_display_setProperty_1);
              _jspx_th_fmt_message_3.setKey("opstor.inventory.scsilun");
              _jspx_th_fmt_message_3.doStartTag();
              if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
              return false;
            }

      /**
       * Sets "css.table" to "displaytable_th" through the value attribute. With no body, only the
       * start and end calls run.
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
              if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
              return false;
            }

      /**
       * Sets "basic.empty.showtable" to "true" through the value attribute, so the table is
       * configured to render even when the list has no rows.
       */
      private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  display:setProperty
              SetPropertyTag _jspx_th_display_setProperty_3 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
              _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
              _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_0);
              _jspx_th_display_setProperty_3.setName("basic.empty.showtable");
              _jspx_th_display_setProperty_3.setValue("true");
              _jspx_th_display_setProperty_3.doStartTag();
              if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_3);
              return false;
            }

      /**
       * Sets "basic.msg.empty_list_row" from its body, an HTML row holding a message box with an
       * error icon and a localized empty-list message.
       */
      private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
              throws Throwable {
              JspWriter out = _jspx_page_context.getOut();
              //  display:setProperty
              SetPropertyTag _jspx_th_display_setProperty_4 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
              _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
              _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_0);
              _jspx_th_display_setProperty_4.setName("basic.msg.empty_list_row");
              int _jspx_eval_display_setProperty_4 = _jspx_th_display_setProperty_4.doStartTag();
              if (_jspx_eval_display_setProperty_4 != Tag.SKIP_BODY) {
                if (_jspx_eval_display_setProperty_4 != BodyTag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_display_setProperty_4.setBodyContent((BodyContent) out);
                  _jspx_th_display_setProperty_4.doInitBody();
                }
                do {
                  // The colspan value "{0}" is written literally as part of the body text. This
                  // code substitutes nothing into it.
                  out.write("\n\t\t\t\t<tr class=\"empty\">\n\t\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t\t<td>");
                  if (_jspx_meth_fmt_message_4(_jspx_th_display_setProperty_4, _jspx_page_context))
                    return true;
                  out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");
                  int evalDoAfterBody = _jspx_th_display_setProperty_4.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_display_setProperty_4 != BodyTag.EVAL_BODY_INCLUDE) {
                  _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_4);
              return false;
            }

      /**
       * Writes the "opstor.inventory.scsilunlist.emptymessage" text inside the empty-row markup.
       * Because its parent is the setProperty tag, the text becomes part of that property's value.
       */
      private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_display_setProperty_4, PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  fmt:message
              MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
              _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_4.setParent((Tag) _jspx_th_display_setProperty_4);
              _jspx_th_fmt_message_4.setKey("opstor.inventory.scsilunlist.emptymessage");
              _jspx_th_fmt_message_4.doStartTag();
              if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
              return false;
            }

      /**
       * Renders the name column, titled by "opstor.inventory.name". For the current row it builds
       * a link to "/esxserver_scsilundetails.do" carrying four query values and
       * "method=scsiLunDetails", and the link text comes from the c:choose helper. For example,
       * with request parameter name=host1 and a row whose NAME is lun0, LUN_KEY is k1 and
       * CANONICAL_NAME is naa.1, the href reads
       * "/esxserver_scsilundetails.do?&name=host1&lunName=lun0&lunKey=k1&canonicalName=naa.1&method=scsiLunDetails".
       */
      private boolean _jspx_meth_display_column_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
              throws Throwable {
              JspWriter out = _jspx_page_context.getOut();
              //  display:column
              ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_tagPool_display_column_titleKey.get(ColumnTag.class);
              _jspx_th_display_column_0.setPageContext(_jspx_page_context);
              _jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_0);
              _jspx_th_display_column_0.setTitleKey("opstor.inventory.name");
              int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
              if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
                if (_jspx_eval_display_column_0 != BodyTag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_display_column_0.setBodyContent((BodyContent) out);
                  _jspx_th_display_column_0.doInitBody();
                }
                do {
                  // Each c:out helper below writes one value between these fixed fragments. A true
                  // return from any of them abandons the rest of the link.
                  out.write("\n\t\t\t\t<a href=\"/esxserver_scsilundetails.do?&name=");
                  if (_jspx_meth_c_out_0(_jspx_th_display_column_0, _jspx_page_context))
                    return true;
                  out.write("&lunName=");
                  if (_jspx_meth_c_out_1(_jspx_th_display_column_0, _jspx_page_context))
                    return true;
                  out.write("&lunKey=");
                  if (_jspx_meth_c_out_2(_jspx_th_display_column_0, _jspx_page_context))
                    return true;
                  out.write("&canonicalName=");
                  if (_jspx_meth_c_out_3(_jspx_th_display_column_0, _jspx_page_context))
                    return true;
                  out.write("&method=scsiLunDetails\">\n\t\t\t\t\t");
                  if (_jspx_meth_c_choose_0(_jspx_th_display_column_0, _jspx_page_context))
                    return true;
                  out.write("\n\t\t\t\t</a>\n\t\t\t\t");
                  int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                // Pops the column's body buffer, if one was pushed, so the next column writes to
                // the table's writer.
                if (_jspx_eval_display_column_0 != BodyTag.EVAL_BODY_INCLUDE) {
                  _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_display_column_titleKey.reuse(_jspx_th_display_column_0);
              return false;
            }

      /**
       * Writes the request parameter "name", which is the same for every row. c:out escapes
       * XML-special characters by default, and a missing parameter writes nothing.
       */
      private boolean _jspx_meth_c_out_0(JspTag _jspx_th_display_column_0, PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  c:out
              OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
              _jspx_th_c_out_0.setPageContext(_jspx_page_context);
              _jspx_th_c_out_0.setParent((Tag) _jspx_th_display_column_0);
              _jspx_th_c_out_0.setValue("${param.name}");
              _jspx_th_c_out_0.doStartTag();
              if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
              return false;
            }

      /**
       * Writes the current row's NAME as the lunName query value, resolved on the row object bound
       * to "index".
       */
      private boolean _jspx_meth_c_out_1(JspTag _jspx_th_display_column_0, PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  c:out
              OutTag _jspx_th_c_out_1 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
              _jspx_th_c_out_1.setPageContext(_jspx_page_context);
              _jspx_th_c_out_1.setParent((Tag) _jspx_th_display_column_0);
              _jspx_th_c_out_1.setValue("${index.NAME}");
              _jspx_th_c_out_1.doStartTag();
              if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
              return false;
            }

      /**
       * Writes the current row's LUN_KEY as the lunKey query value.
       */
      private boolean _jspx_meth_c_out_2(JspTag _jspx_th_display_column_0, PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  c:out
              OutTag _jspx_th_c_out_2 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
              _jspx_th_c_out_2.setPageContext(_jspx_page_context);
              _jspx_th_c_out_2.setParent((Tag) _jspx_th_display_column_0);
              _jspx_th_c_out_2.setValue("${index.LUN_KEY}");
              _jspx_th_c_out_2.doStartTag();
              if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_2);
              return false;
            }

      /**
       * Writes the current row's CANONICAL_NAME as the canonicalName query value. The c:when
       * branch below reads the same field again to build the link text.
       */
      private boolean _jspx_meth_c_out_3(JspTag _jspx_th_display_column_0, PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  c:out
              OutTag _jspx_th_c_out_3 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
              _jspx_th_c_out_3.setPageContext(_jspx_page_context);
              _jspx_th_c_out_3.setParent((Tag) _jspx_th_display_column_0);
              _jspx_th_c_out_3.setValue("${index.CANONICAL_NAME}");
              _jspx_th_c_out_3.doStartTag();
              if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_3);
              return false;
            }

      /**
       * Chooses the link text. ChooseTag runs its body once, and among its children only the first
       * c:when whose test is true, or else the c:otherwise, writes anything. Its body is not
       * buffered, so text goes directly to the column's current writer.
       */
      private boolean _jspx_meth_c_choose_0(JspTag _jspx_th_display_column_0, PageContext _jspx_page_context)
              throws Throwable {
              JspWriter out = _jspx_page_context.getOut();
              //  c:choose
              ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
              _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
              _jspx_th_c_choose_0.setParent((Tag) _jspx_th_display_column_0);
              int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
              if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
                // Both branch helpers are always called. The parent ChooseTag decides which of
                // them actually renders its body.
                do {
                  out.write("\n\t\t\t\t\t");
                  if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                  out.write("\n\t\t\t\t\t");
                  if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                  out.write("\n\t\t\t\t\t");
                  int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
              }
              if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
              return false;
            }

      /**
       * Renders CANONICAL_NAME when the EL test finds it equal to DISPLAY_NAME. For example, with
       * both set to naa.1 the text is naa.1. When the test is false, this body is skipped and the
       * otherwise branch supplies DISPLAY_NAME.
       */
      private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
              throws Throwable {
              JspWriter out = _jspx_page_context.getOut();
              //  c:when
              WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
              _jspx_th_c_when_0.setPageContext(_jspx_page_context);
              _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
              _jspx_th_c_when_0.setTest("${index.CANONICAL_NAME eq index.DISPLAY_NAME}");
              int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
              if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
                do {
                  out.write("\n\t\t\t\t\t\t");
                  if (_jspx_meth_c_out_4(_jspx_th_c_when_0, _jspx_page_context))
                    return true;
                  out.write("\n\t\t\t\t\t");
                  int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
              }
              if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
              return false;
            }

      /**
       * Writes CANONICAL_NAME as the link text and is reached only through the true branch of
       * c:when.
       */
      private boolean _jspx_meth_c_out_4(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  c:out
              OutTag _jspx_th_c_out_4 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
              _jspx_th_c_out_4.setPageContext(_jspx_page_context);
              _jspx_th_c_out_4.setParent((Tag) _jspx_th_c_when_0);
              _jspx_th_c_out_4.setValue("${index.CANONICAL_NAME}");
              _jspx_th_c_out_4.doStartTag();
              if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_4);
              return false;
            }

      /**
       * Its body runs only when no earlier c:when in the same choose has matched. For example,
       * with CANONICAL_NAME naa.1 and DISPLAY_NAME "Local Disk", this branch writes "Local Disk".
       */
      private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
              throws Throwable {
              JspWriter out = _jspx_page_context.getOut();
              //  c:otherwise
              OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
              _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
              _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
              int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
              if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
                do {
                  out.write("\n\t\t\t\t\t\t");
                  if (_jspx_meth_c_out_5(_jspx_th_c_otherwise_0, _jspx_page_context))
                    return true;
                  out.write("\n\t\t\t\t\t");
                  int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
              }
              if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
              return false;
            }

      /**
       * Writes DISPLAY_NAME as the link text when the names differ. c:out XML-escapes it by
       * default.
       */
      private boolean _jspx_meth_c_out_5(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  c:out
              OutTag _jspx_th_c_out_5 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
              _jspx_th_c_out_5.setPageContext(_jspx_page_context);
              _jspx_th_c_out_5.setParent((Tag) _jspx_th_c_otherwise_0);
              _jspx_th_c_out_5.setValue("${index.DISPLAY_NAME}");
              _jspx_th_c_out_5.doStartTag();
              if (_jspx_th_c_out_5.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_5);
              return false;
            }

      /**
       * Renders the type column, titled by "opstor.inventory.type". It has no body, so the cell
       * value is the row's TYPE property as read by the column tag.
       */
      private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  display:column
              ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
              _jspx_th_display_column_1.setPageContext(_jspx_page_context);
              _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
              _jspx_th_display_column_1.setTitleKey("opstor.inventory.type");
              _jspx_th_display_column_1.setProperty("TYPE");
              _jspx_th_display_column_1.doStartTag();
              if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_1);
              return false;
            }

      /**
       * Renders the operational status column, titled by "opstor.inventory.operationalstatus",
       * from the row's STATE property. It takes its handler from the same title-key and property
       * pool as the type column.
       */
      private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
              throws Throwable {
              _jspx_page_context.getOut();
              //  display:column
              ColumnTag _jspx_th_display_column_2 = (ColumnTag) _jspx_tagPool_display_column_titleKey_property.get(ColumnTag.class);
              _jspx_th_display_column_2.setPageContext(_jspx_page_context);
              _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
              _jspx_th_display_column_2.setTitleKey("opstor.inventory.operationalstatus");
              _jspx_th_display_column_2.setProperty("STATE");
              _jspx_th_display_column_2.doStartTag();
              if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_display_column_titleKey_property.reuse(_jspx_th_display_column_2);
              return false;
            }

}
