/*
 * Renders a health report page: a severity health graph image whose path comes from the request
 * attribute imagePath, then a display-tag table of storage devices with name, category, status and
 * last-modified columns. _jspInit creates three tag handler pools, and _jspService writes the
 * static markup and calls _jspx_meth_table_0. That method drives the TableTag and calls the three
 * property methods and four column methods inside its body loop. Each helper returns true when its
 * tag's doEndTag asks to skip the rest of the page, and that flag is passed up so _jspService
 * stops writing. _jspDestroy releases the pools.
 */
package org.apache.jsp.webclient.reports.jsp.aag;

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
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * The container calls _jspService once per request through HttpJspBase; the pools are the only
 * instance state shared between requests.
 */
public final class alarms_005faag_005freport_jsp 
extends HttpJspBase
implements JspSourceDependent {

    private static Vector dependants;

    /**
     * One pool per tag type. Handlers are taken with get and handed back with reuse after a normal
     * doEndTag, so one instance can serve many requests.
     */
    private TagHandlerPool tableTagPool;
    private TagHandlerPool setPropertyTagPool;
    private TagHandlerPool columnTagPool;

    public List getDependants() {
        return dependants;
    }

    /**
     * Must run before any request, because every helper method dereferences these pools.
     */
    public void _jspInit() {
        tableTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        setPropertyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        columnTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the pooled handlers; the pools must not be used after this.
     */
    public void _jspDestroy() {
        tableTagPool.release();
        setPropertyTagPool.release();
        columnTagPool.release();
    }

    /**
     * Writes the page in three pieces: markup before the table, the table itself through
     * _jspx_meth_table_0, and the closing markup.
     */
    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws java.io.IOException, ServletException {

        JspFactory jspFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            jspFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The arguments give no error page URL, require a session, set an 8192-character
            // buffer and flush automatically when the buffer fills.
            pageContext = jspFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
            // Copies are kept so the catch and finally blocks can reach the original context and
            // writer.
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!-- $Id$ -->\n\n\n\n\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n<head>\n  <title>Health Graphs</title>\n</head>\n<body>\n      \n<table width=\"100%\" cellspacing=\"0\">\n  <tbody>\n    <tr> \n      <td colspan=\"2\" class=\"bottomborder\">Severity based health graph</td>\n    </tr>\n\t<tr><td height=\"10\" colspan=\"2\"></td>\n\t</tr>\n    <tr> \n      <td height=\"120\" colspan=\"2\" align=\"center\" valign=\"middle\"><img src=\"");
            // The same imagePath value is printed as the img source and, after a '#', as the
            // usemap name, so the image map must carry exactly that value as its name.
            out.print( request.getAttribute("imagePath") );
            out.write("\" border=\"0\" usemap=\"#");
            out.print( request.getAttribute("imagePath") );
            out.write("\"></td>\n    </tr>\n    <tr>\n      <td height=\"10\" colspan=\"2\" valign=\"top\">&nbsp;</td>\n    </tr>\n    <tr><td colspan=\"2\">\n    <table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" style=\"text-align: left; width: 100%; height: 100%;\">\n  <tbody>\n    <tr>\n      <td colspan=\"2\" class=\"bottomborder\">Health Summary</td>\n    </tr>\n  <tr>\n      <td height=\"10\" colspan=\"2\" valign=\"top\">&nbsp;</td>\n    </tr>\n    <tr>\n      <td width=\"5\"></td>\n      <td height=\"10\" class=\"rowcontent\">List of storage devices with their category, status severity, and the time when the severity was last changed </td>\n    </tr>\n        <tr>\n      <td height=\"10\" colspan=\"2\" valign=\"top\">&nbsp;</td>\n    </tr>\n    <tr>\n      <td style=\"vertical-align: top;\" colspan=\"2\"> \n\t");
            // A true return means some tag asked for SKIP_PAGE; the method then returns without
            // writing the closing markup.
            if (_jspx_meth_table_0(_jspx_page_context))
		return;
            out.write(" </td>\n    </tr>\n  </tbody>\n</table>\n   </td></tr>\n  </tbody>\n</table>\n</body>\n</html>\n");
        } catch (Throwable t) {
            // SkipPageException is a deliberate stop and is swallowed. Any other throwable first
            // discards unflushed output so a partial page is not mixed with the error response,
            // then goes to handlePageException.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every path, including the early return above, so the page context always
            // goes back to the factory.
            if (jspFactory != null) jspFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Configures and runs the display-tag table and returns true only when the rest of the page
     * must be skipped.
     */
    private boolean _jspx_meth_table_0(PageContext _jspx_page_context)
        throws Throwable {
        JspWriter out = _jspx_page_context.getOut();

        // table
        TableTag _jspx_th_table_0 = (TableTag) tableTagPool.get(TableTag.class);
        _jspx_th_table_0.setPageContext(_jspx_page_context);
        _jspx_th_table_0.setParent(null);
        // name selects the list the table iterates: display tag looks up an attribute named
        // tableList.
        _jspx_th_table_0.setName(new String("tableList").toString());
        // Base URI that the table uses when it builds links for the sortable column headers.
        _jspx_th_table_0.setRequestURI("aagalarms.do");
        // Fully qualified decorator class that the table loads to format its rows.
        _jspx_th_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
        // doStartTag returns SKIP_BODY, EVAL_BODY_INCLUDE or EVAL_BODY_BUFFERED. In the buffered
        // case, pushBody swaps the writer for a BodyContent, so the body output is captured by the
        // table instead of going straight to the response.
        int _jspx_eval_table_0 = _jspx_th_table_0.doStartTag();
        if (_jspx_eval_table_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_table_0 != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_table_0.setBodyContent((BodyContent) out);
                _jspx_th_table_0.doInitBody();
            }
            // Each pass evaluates the whole body. Every child helper receives the table as its
            // parent, which is how the property and column tags pass their settings to it.
            do {
                out.write("\n        ");
                if (_jspx_meth_property_0(_jspx_th_table_0, _jspx_page_context))
		return true;
                out.write(' ');
                if (_jspx_meth_property_1(_jspx_th_table_0, _jspx_page_context))
		return true;
                out.write("\n        ");
                if (_jspx_meth_property_2(_jspx_th_table_0, _jspx_page_context))
		return true;
                out.write(' ');
                out.write('\n');
                out.write('	');
                if (_jspx_meth_column_0(_jspx_th_table_0, _jspx_page_context))
		return true;
                out.write("\n        ");
                if (_jspx_meth_column_1(_jspx_th_table_0, _jspx_page_context))
		return true;
                out.write("\n        ");
                if (_jspx_meth_column_2(_jspx_th_table_0, _jspx_page_context))
		return true;
                out.write("\n        ");
                if (_jspx_meth_column_3(_jspx_th_table_0, _jspx_page_context))
		return true;
                out.write("\n        ");
                // EVAL_BODY_AGAIN reruns the body, including every property and column tag; any
                // other result ends the loop.
                int evalDoAfterBody = _jspx_th_table_0.doAfterBody();
                if (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN)
		    continue;
                // popBody runs only when pushBody ran, restoring the page writer; the two calls
                // must stay paired.
                if (_jspx_eval_table_0 != BodyTag.EVAL_BODY_INCLUDE)
		    out = _jspx_page_context.popBody();
                break;
            } while (true);
        }
        // On SKIP_PAGE the method returns true without handing the handler back. Otherwise the
        // handler returns to the pool.
        if (_jspx_th_table_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        tableTagPool.reuse(_jspx_th_table_0);
        return false;
    }

    /**
     * Sets basic.empty.showtable to true on the parent table, so the table is still drawn when the
     * list has no rows.
     */
    private boolean _jspx_meth_property_0(JspTag _jspx_th_table_0, PageContext _jspx_page_context)
        throws Throwable {
        _jspx_page_context.getOut();

        // property
        SetPropertyTag _jspx_th_property_0 = (SetPropertyTag) setPropertyTagPool.get(SetPropertyTag.class);
        _jspx_th_property_0.setPageContext(_jspx_page_context);
        _jspx_th_property_0.setParent((Tag) _jspx_th_table_0);
        _jspx_th_property_0.setName("basic.empty.showtable");
        _jspx_th_property_0.setValue("true");
        // The result of doStartTag is ignored because this tag has no body here; only doEndTag
        // decides whether the page goes on.
        _jspx_th_property_0.doStartTag();
        if (_jspx_th_property_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setPropertyTagPool.reuse(_jspx_th_property_0);
        return false;
    }

    /**
     * Gives the parent table the message it shows in place of rows when the list is empty.
     */
    private boolean _jspx_meth_property_1(JspTag _jspx_th_table_0, PageContext _jspx_page_context)
        throws Throwable {
        _jspx_page_context.getOut();

        // property
        SetPropertyTag _jspx_th_property_1 = (SetPropertyTag) setPropertyTagPool.get(SetPropertyTag.class);
        _jspx_th_property_1.setPageContext(_jspx_page_context);
        _jspx_th_property_1.setParent((Tag) _jspx_th_table_0);
        _jspx_th_property_1.setName("basic.msg.empty_list");
        _jspx_th_property_1.setValue("No devices found to display");
        _jspx_th_property_1.doStartTag();
        if (_jspx_th_property_1.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setPropertyTagPool.reuse(_jspx_th_property_1);
        return false;
    }

    /**
     * Sets css.table to displaytable_th, the CSS class the parent table puts on its table element.
     */
    private boolean _jspx_meth_property_2(JspTag _jspx_th_table_0, PageContext _jspx_page_context)
        throws Throwable {
        _jspx_page_context.getOut();

        // property
        SetPropertyTag _jspx_th_property_2 = (SetPropertyTag) setPropertyTagPool.get(SetPropertyTag.class);
        _jspx_th_property_2.setPageContext(_jspx_page_context);
        _jspx_th_property_2.setParent((Tag) _jspx_th_table_0);
        _jspx_th_property_2.setName("css.table");
        _jspx_th_property_2.setValue("displaytable_th");
        _jspx_th_property_2.doStartTag();
        if (_jspx_th_property_2.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setPropertyTagPool.reuse(_jspx_th_property_2);
        return false;
    }

    /**
     * Adds the Name column, read from each row's column1 property. The column is sortable, and its
     * header gets the class sortable.
     */
    private boolean _jspx_meth_column_0(JspTag _jspx_th_table_0, PageContext _jspx_page_context)
        throws Throwable {
        _jspx_page_context.getOut();

        // column
        ColumnTag _jspx_th_column_0 = (ColumnTag) columnTagPool.get(ColumnTag.class);
        _jspx_th_column_0.setPageContext(_jspx_page_context);
        _jspx_th_column_0.setParent((Tag) _jspx_th_table_0);
        _jspx_th_column_0.setProperty("column1");
        _jspx_th_column_0.setTitle("Name");
        _jspx_th_column_0.setSortable(true);
        _jspx_th_column_0.setHeaderClass("sortable");
        _jspx_th_column_0.doStartTag();
        if (_jspx_th_column_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        columnTagPool.reuse(_jspx_th_column_0);
        return false;
    }

    /**
     * Adds the Category column from the column2 property, sortable in the same way as Name.
     */
    private boolean _jspx_meth_column_1(JspTag _jspx_th_table_0, PageContext _jspx_page_context)
        throws Throwable {
        _jspx_page_context.getOut();

        // column
        ColumnTag _jspx_th_column_1 = (ColumnTag) columnTagPool.get(ColumnTag.class);
        _jspx_th_column_1.setPageContext(_jspx_page_context);
        _jspx_th_column_1.setParent((Tag) _jspx_th_table_0);
        _jspx_th_column_1.setProperty("column2");
        _jspx_th_column_1.setTitle("Category");
        _jspx_th_column_1.setSortable(true);
        _jspx_th_column_1.setHeaderClass("sortable");
        _jspx_th_column_1.doStartTag();
        if (_jspx_th_column_1.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        columnTagPool.reuse(_jspx_th_column_1);
        return false;
    }

    /**
     * Adds the Status column from the severity property; the title and property name differ here,
     * so rename them separately.
     */
    private boolean _jspx_meth_column_2(JspTag _jspx_th_table_0, PageContext _jspx_page_context)
        throws Throwable {
        _jspx_page_context.getOut();

        // column
        ColumnTag _jspx_th_column_2 = (ColumnTag) columnTagPool.get(ColumnTag.class);
        _jspx_th_column_2.setPageContext(_jspx_page_context);
        _jspx_th_column_2.setParent((Tag) _jspx_th_table_0);
        _jspx_th_column_2.setProperty("severity");
        _jspx_th_column_2.setTitle("Status");
        _jspx_th_column_2.setSortable(true);
        _jspx_th_column_2.setHeaderClass("sortable");
        _jspx_th_column_2.doStartTag();
        if (_jspx_th_column_2.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        columnTagPool.reuse(_jspx_th_column_2);
        return false;
    }

    /**
     * Adds the Last Modified column from the column4 property, sortable like the others; the four
     * helpers run in the body in the order Name, Category, Status, Last Modified.
     */
    private boolean _jspx_meth_column_3(JspTag _jspx_th_table_0, PageContext _jspx_page_context)
        throws Throwable {
        _jspx_page_context.getOut();

        // column
        ColumnTag _jspx_th_column_3 = (ColumnTag) columnTagPool.get(ColumnTag.class);
        _jspx_th_column_3.setPageContext(_jspx_page_context);
        _jspx_th_column_3.setParent((Tag) _jspx_th_table_0);
        _jspx_th_column_3.setProperty("column4");
        _jspx_th_column_3.setTitle("Last Modified");
        _jspx_th_column_3.setSortable(true);
        _jspx_th_column_3.setHeaderClass("sortable");
        _jspx_th_column_3.doStartTag();
        if (_jspx_th_column_3.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        columnTagPool.reuse(_jspx_th_column_3);
        return false;
    }
}
