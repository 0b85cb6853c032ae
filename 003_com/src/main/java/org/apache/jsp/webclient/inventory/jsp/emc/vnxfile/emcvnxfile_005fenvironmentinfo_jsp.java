/*
 * Renders an HTML fragment that lists environment components in a paged, sortable table. It writes
 * the head links and scripts, a skin stylesheet, a session-scoped message bundle picked from the
 * selTab attribute, an optional console block, a title row and then the table. _jspService writes
 * the fixed markup and calls the private _jspx_meth_* helpers in page order. Each helper takes a
 * tag handler from one of the pools built in _jspInit, sets its attributes, runs the
 * start/body/end cycle and returns the handler. A helper returns true when a doEndTag answers
 * SKIP_PAGE, and every caller passes that true upward, so _jspService stops at once. Rows come
 * from the scoped attribute environmentList, and each row must be a Properties object, as the cast
 * in the first column requires.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.vnxfile;

import java.io.IOException;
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
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * The fields hold only the tag handler pools, which are set once in _jspInit and released in
 * _jspDestroy. All per-request data lives in the locals of _jspService and in the PageContext, so
 * no request state is kept on the instance between calls.
 */
public final class emcvnxfile_005fenvironmentinfo_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Holds the paths of the two included fragments. getDependants exposes them so the container
     * can see which fragment files this page relies on. The initial capacity of 2 matches the two
     * entries added in the static block.
     */
    private static Vector _jspx_dependants = new Vector<>(2);

    /**
     * Used only for the c:out tag that has both value and default. Each pool serves tags with one
     * fixed attribute set, so a reused handler always has the same setters called before it runs.
     */
    private TagHandlerPool cOutValueDefaultPool;
    private TagHandlerPool chooseTagPool;
    private TagHandlerPool whenTestPool;
    /**
     * Shared by all nine setBundle helpers. All of them set the same two attributes, basename and
     * scope, so the handlers can be taken in turn. Only one of them runs in a request, because the
     * choose tag lets a single branch through.
     */
    private TagHandlerPool setBundlePool;
    private TagHandlerPool otherwisePool;
    private TagHandlerPool ifTestPool;
    private TagHandlerPool bundlePool;
    /**
     * Shared by the four fmt:message helpers, which all set only key. A handler goes back here
     * after doEndTag and can then serve the next message tag in the same request.
     */
    private TagHandlerPool messageKeyPool;
    private TagHandlerPool tablePool;
    /**
     * For setProperty tags that have only a name and take their value from body text. Tags that
     * also set value use setPropertyValuePool, so the two kinds never swap handlers.
     */
    private TagHandlerPool setPropertyNamePool;
    private TagHandlerPool setPropertyValuePool;
    /**
     * For the first column, which has titleKey, sortable, headerClass and a body. The two plain
     * columns also set property and use columnPropertyPool instead.
     */
    private TagHandlerPool columnHeaderPool;
    private TagHandlerPool cOutValuePool;
    private TagHandlerPool columnPropertyPool;

    static {
        // Both paths point to fragments whose markup and tags appear inline in _jspService and in
        // the helpers it calls.
        _jspx_dependants.add("/webclient/common/jspf/commonIncludes.jspf");
        _jspx_dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
    }

    /**
     * Returns the static vector itself, not a copy. Any change a caller makes to it would be seen
     * by every later caller.
     */
    public List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Runs once before the first request is served. It builds all fourteen pools from the servlet
     * config. _jspService and every helper assume these fields are non-null, so no request may
     * reach them before this has run.
     */
    public void _jspInit() {
        cOutValueDefaultPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        chooseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        whenTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        setBundlePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        otherwisePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        ifTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        bundlePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        messageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        tablePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        setPropertyNamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        setPropertyValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        columnHeaderPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        cOutValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        columnPropertyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pool, so the pooled handlers are let go when the page is taken out of
     * service. It must follow _jspInit: if the pools were never created, the first release call
     * here would throw a NullPointerException.
     */
    public void _jspDestroy() {
        cOutValueDefaultPool.release();
        chooseTagPool.release();
        whenTestPool.release();
        setBundlePool.release();
        otherwisePool.release();
        ifTestPool.release();
        bundlePool.release();
        messageKeyPool.release();
        tablePool.release();
        setPropertyNamePool.release();
        setPropertyValuePool.release();
        columnHeaderPool.release();
        cOutValuePool.release();
        columnPropertyPool.release();
    }

    /**
     * Builds the response in a single pass: head markup, skin stylesheet, bundle choice, optional
     * console block, title, then the table loop. Any Throwable other than SkipPageException goes
     * to the page context's error handling. The page context is always released in the finally
     * block.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        // Every local starts as null so that the catch and finally blocks can tell how far setup
        // got before a failure. For example, a null _jspxFactory means there is no page context to
        // release.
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
            // Set before the page context and writer exist, so that the header is in place before
            // any output is buffered.
            response.setContentType("text/html");
            // The arguments are: this servlet, the request and response, no error page URL, a
            // session is needed, an 8192-character buffer, and auto-flush on. Because a session is
            // requested, one is created when the client has none, and the setBundle tags below
            // need it for their session scope.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    null, true, 8192, true);
            _jspx_page_context = pageContext;

            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Keeps the page's top-level writer. out is later replaced by body-content writers
            // through pushBody, and the catch block must clear the real response buffer, not a
            // nested body.
            _jspx_out = out;

            out.write("<!--$Id$-->\n\n\n\n\n\n\n\n");
            // The last stylesheet link ends at the open path "/webclient/common/css/". The next
            // call writes the skin name, and the line after it adds ".css", so these three writes
            // must stay in this order.
            out.write("\n\n\n\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/");
            // With selectedskin set to "blue", the link becomes /webclient/common/css/blue.css. If
            // selectedskin evaluates to null, the defaultSkin init parameter is written in its
            // place.
            if (_jspx_meth_c_out_0(_jspx_page_context))
                return;
            out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
            // Runs before the title and table because it sets the session localization context
            // that the later fmt:message tags without a bundle read from.
            if (_jspx_meth_c_choose_0(_jspx_page_context))
                return;
            out.write('\n');
            // Adds the console stylesheet and a localized div only when the session says the page
            // is in console mode. Otherwise it writes nothing.
            if (_jspx_meth_c_if_0(_jspx_page_context))
                return;
            out.write('\n');
            out.write('\n');
            out.write("\n\n\n<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\"\n\tcellspacing=\"0\">\n\n\n\t<tr>\n\t\t<td class=\"bottomborder\" colspan=\"3\">");
            // The title text comes from the bundle that the choose block just stored in session
            // scope. A key missing from that bundle gives the fmt:message placeholder text, not an
            // exception.
            if (_jspx_meth_fmt_message_1(_jspx_page_context))
                return;
            out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"3\" height=\"5\"></td>\n\t</tr>\n\t<tr>\n\t\t<td valign=\"top\" colspan=\"3\">");
            // A handler taken from a pool may have served an earlier request. The page context and
            // parent set next bind it to this request before any other attribute is set.
            TableTag _jspx_th_display_table_0 = (TableTag) tablePool.get(TableTag.class);
            _jspx_th_display_table_0.setPageContext(_jspx_page_context);
            _jspx_th_display_table_0.setParent(null);
            // The table finds its row collection by this attribute name, environmentList, which
            // must be placed in a scope before the page runs.
            _jspx_th_display_table_0.setName(new String("environmentList"));
            // Shows ten rows per page. For example, 25 rows give three pages holding 10, 10 and 5
            // rows.
            _jspx_th_display_table_0.setPagesize(10);
            // Paging and sorting links on the table point back to this path, so navigating re-runs
            // the action that fills environmentList.
            _jspx_th_display_table_0.setRequestURI("/emcvnxfile_environmentinfo.do");
            _jspx_th_display_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
            // Exposes the current row under the page attribute "environment" and its row number
            // under "environment_rowNum". Both are read below by those names.
            _jspx_th_display_table_0.setUid("environment");
            // SKIP_BODY means the body is not run at all. Even then, doEndTag below is still
            // called, so the table is rendered either way.
            int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
            if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
                Object environment = null;
                Integer environment_rowNum = null;
                // Any result other than EVAL_BODY_INCLUDE means buffered evaluation. pushBody
                // swaps out for a BodyContent that the table tag owns, and it must be matched by
                // the popBody after the loop, or later writes would land in the table's buffer.
                if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_display_table_0.setBodyContent((BodyContent) out);
                    _jspx_th_display_table_0.doInitBody();
                }
                // The row is read once before the first pass and again after each doAfterBody,
                // because the table tag replaces these attributes as it moves from row to row.
                environment = _jspx_page_context.findAttribute("environment");
                environment_rowNum = (Integer) _jspx_page_context.findAttribute("environment_rowNum");
                int evalDoAfterBody;
                // The body runs again each time doAfterBody returns EVAL_BODY_AGAIN. The table tag
                // alone decides how many passes there are.
                do {
                    out.write("\n\t\t\t\t");
                    // These four property settings sit inside the loop, so they are applied again
                    // on every pass, each time before the columns.
                    if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n\n\t\t\t\t");
                    if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n\t\t\t\t");
                    // This column has body content, so its cell text is the link written below,
                    // not a property read from the row.
                    ColumnTag _jspx_th_display_column_0 = (ColumnTag) columnHeaderPool.get(ColumnTag.class);
                    _jspx_th_display_column_0.setPageContext(_jspx_page_context);
                    _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
                    // The column header is looked up in a resource bundle under this key, not
                    // written as literal text.
                    _jspx_th_display_column_0.setTitleKey("opstor.inventory.vnxfile.environment.name");
                    _jspx_th_display_column_0.setSortable(true);
                    _jspx_th_display_column_0.setHeaderClass("sortable");
                    int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
                    // Same push/pop rule as the table: a buffered body is pushed here and popped
                    // right after the loop, so the column receives only its own cell markup.
                    if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
                        if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            _jspx_th_display_column_0.setBodyContent((BodyContent) out);
                            _jspx_th_display_column_0.doInitBody();
                        }
                        int columnDoAfterBody;
                        do {
                            out.write("\n\t\t\t\t\t");
                            // The row must be a Properties object. Any other row type throws
                            // ClassCastException here, which reaches the catch block and page
                            // error handling.
                            Properties prop = (Properties) environment;
                            // With name=fs1, raidDeviceId=42 and COMPONENT_NAME Fan_1, the href
                            // ends
                            // "...environmentDetailPage&name=fs1&raidDeviceId=42&componentName=Fan_1".
                            out.write("\n\t\t\t\t\t\n\t\t\t\t\t<a\n\t\t\t\t\t\thref=\"/emcvnxfileenvironment_details.do?method=environmentDetailPage&name=");
                            // Writes the request parameter "name" into the link. c:out escapes XML
                            // characters by default, so markup characters in the parameter are
                            // written as entities.
                            if (_jspx_meth_c_out_1(_jspx_th_display_column_0, _jspx_page_context))
                                return;
                            out.write("&raidDeviceId=");
                            if (_jspx_meth_c_out_2(_jspx_th_display_column_0, _jspx_page_context))
                                return;
                            out.write("&componentName=");
                            // Escaped so that a double quote in the component name becomes &#34;
                            // and cannot close the href attribute early.
                            out.print(escapeHtml(prop.get("COMPONENT_NAME")));
                            out.write('"');
                            out.write('>');
                            // The same value, escaped again, becomes the visible link text. The
                            // href and the text therefore always show the same name.
                            out.print(escapeHtml(prop.get("COMPONENT_NAME")));
                            out.write("</a>\n\t\t\t\t");
                            // A column body normally runs once per row. The loop still honours
                            // EVAL_BODY_AGAIN, as the tag contract requires.
                            columnDoAfterBody = _jspx_th_display_column_0.doAfterBody();
                        } while (columnDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
                        if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    // On SKIP_PAGE the method returns before reuse, so this handler is not given
                    // back to its pool. The same holds for every early return in the helpers.
                    if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
                        return;
                    // The handler goes back only after doEndTag has finished. Returning it earlier
                    // could let another tag reset it while it is still in use.
                    columnHeaderPool.reuse(_jspx_th_display_column_0);
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n\t\t\t\t");
                    if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
                        return;
                    out.write("\n\n\t\t\t");
                    // doAfterBody must come before the two lookups, because it is what advances
                    // the table to the next row and updates the exposed attributes.
                    evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
                    environment = _jspx_page_context.findAttribute("environment");
                    environment_rowNum = (Integer) _jspx_page_context.findAttribute("environment_rowNum");
                } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
                // Restores the writer that was active before pushBody. out is reassigned so that
                // the closing markup goes to the page and not into the table's buffer.
                if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            // The table's HTML is produced in its end tag, from the rows and columns gathered
            // during the body passes. Nothing table-related reaches the page before this call.
            if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
                return;
            tablePool.reuse(_jspx_th_display_table_0);
            // Closes the cell, row and outer table opened in the markup written before the title
            // message.
            out.write("</td>\n\t</tr>\n</table>\n\n");
        } catch (Throwable t) {
            // SkipPageException ends the page quietly. Everything else is passed to the page
            // context's error handling.
            if (!(t instanceof SkipPageException)) {
                // Discards output that is still buffered, so error output does not follow half a
                // table. A buffer size of 0 means unbuffered output with nothing to clear. Output
                // already flushed, for example past the 8192-character buffer, stays sent.
                if (_jspx_out != null && _jspx_out.getBufferSize() != 0)
                    _jspx_out.clearBuffer();
                // If getPageContext itself failed, there is no context to handle the error, and
                // the Throwable is dropped here.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on success, on early return and after errors alike, so the page context taken
            // from the factory is always given back.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    // Escapes text for use in HTML element content and attribute values.
    private static String escapeHtml(Object value) {
        // String.valueOf turns a missing map entry (null) into the four letters "null", so a row
        // without COMPONENT_NAME shows "null" as link text and in the URL. Example: a<b & "c"
        // becomes a&lt;b &amp; &#34;c&#34;.
        String text = String.valueOf(value);
        // Sized to the input length. Each entity adds characters, so the builder grows as needed;
        // for example "a&b" (3 characters) becomes "a&amp;b" (7 characters).
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Only these five characters are replaced. All others, including non-ASCII letters,
            // pass through unchanged.
            switch (ch) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&#34;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(ch);
            }
        }
        return escaped.toString();
    }

    /**
     * Writes the skin name into the stylesheet path. It returns true only when doEndTag answers
     * SKIP_PAGE, which makes _jspService stop.
     */
    private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        OutTag _jspx_th_c_out_0 = (OutTag) cOutValueDefaultPool.get(OutTag.class);
        _jspx_th_c_out_0.setPageContext(_jspx_page_context);
        _jspx_th_c_out_0.setParent(null);
        _jspx_th_c_out_0.setValue("${selectedskin}");
        // Used when the value expression evaluates to null, for example when no selectedskin
        // attribute exists in any scope.
        _jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
        _jspx_th_c_out_0.doStartTag();
        if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        cOutValueDefaultPool.reuse(_jspx_th_c_out_0);
        return false;
    }

    /**
     * Picks the session bundle from selTab: Overview gives Home, Inventory gives Inventory, Fault
     * gives Fault, maps gives Maps, Reports gives Reports, rtgraphs gives RTGraphs, Admin gives
     * Admin, Support gives Support, and anything else gives EnglishToNative. Only the first
     * matching when tag runs its body, and otherwise runs only when none matched.
     */
    private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ChooseTag _jspx_th_c_choose_0 = (ChooseTag) chooseTagPool.get(ChooseTag.class);
        _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
        _jspx_th_c_choose_0.setParent(null);
        int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
        if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
            int evalDoAfterBody;
            do {
                out.write("\n\t");
                if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write("\n\t");
                if (_jspx_meth_c_when_1(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write("\n\t");
                if (_jspx_meth_c_when_2(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write("\n\t");
                if (_jspx_meth_c_when_3(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write("\n\t");
                if (_jspx_meth_c_when_4(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write("\n\t");
                if (_jspx_meth_c_when_5(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write("\n\t");
                if (_jspx_meth_c_when_6(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write("\n\t");
                if (_jspx_meth_c_when_7(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write("\n\t");
                if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
                    return true;
                out.write("\n");
                evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        chooseTagPool.reuse(_jspx_th_c_choose_0);
        return false;
    }

    /**
     * Each when helper follows the same pattern: its body runs only if its test is true and no
     * earlier sibling has already matched under the parent choose tag.
     */
    private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_0 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_c_when_0.setPageContext(_jspx_page_context);
        _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
        // The EL comparison is case-sensitive, so a selTab of "overview" does not match here and
        // falls through to the otherwise branch.
        _jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
        int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
        if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
            int evalDoAfterBody;
            do {
                out.write("\n\t\t");
                if (_jspx_meth_fmt_setBundle_0(_jspx_th_c_when_0, _jspx_page_context))
                    return true;
                out.write("\n\t");
                evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        whenTestPool.reuse(_jspx_th_c_when_0);
        return false;
    }

    /**
     * Session scope stores the localization context in the session, so it stays in effect for
     * later requests in that session. fmt:message tags that have no enclosing bundle read it from
     * there.
     */
    private boolean _jspx_meth_fmt_setBundle_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_0.setParent((Tag) _jspx_th_c_when_0);
        _jspx_th_fmt_setBundle_0.setBasename("Home");
        _jspx_th_fmt_setBundle_0.setScope("session");
        _jspx_th_fmt_setBundle_0.doStartTag();
        if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setBundlePool.reuse(_jspx_th_fmt_setBundle_0);
        return false;
    }

    private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_1 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_c_when_1.setPageContext(_jspx_page_context);
        _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_0);
        // Matches "Inventory" exactly. The setBundle below then uses the basename Inventory.
        _jspx_th_c_when_1.setTest("${selTab == \"Inventory\"}");
        int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
        if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
            int evalDoAfterBody;
            do {
                out.write("  \n\t\t");
                if (_jspx_meth_fmt_setBundle_1(_jspx_th_c_when_1, _jspx_page_context))
                    return true;
                out.write("\n\t");
                evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        whenTestPool.reuse(_jspx_th_c_when_1);
        return false;
    }

    private boolean _jspx_meth_fmt_setBundle_1(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetBundleTag _jspx_th_fmt_setBundle_1 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_fmt_setBundle_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_1.setParent((Tag) _jspx_th_c_when_1);
        _jspx_th_fmt_setBundle_1.setBasename("Inventory");
        _jspx_th_fmt_setBundle_1.setScope("session");
        _jspx_th_fmt_setBundle_1.doStartTag();
        if (_jspx_th_fmt_setBundle_1.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setBundlePool.reuse(_jspx_th_fmt_setBundle_1);
        return false;
    }

    private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_2 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_c_when_2.setPageContext(_jspx_page_context);
        _jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_0);
        // Matches "Fault" exactly. The setBundle below then uses the basename Fault.
        _jspx_th_c_when_2.setTest("${selTab == \"Fault\"}");
        int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
        if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
            int evalDoAfterBody;
            do {
                out.write("\n\t\t");
                if (_jspx_meth_fmt_setBundle_2(_jspx_th_c_when_2, _jspx_page_context))
                    return true;
                out.write("\n\t");
                evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        whenTestPool.reuse(_jspx_th_c_when_2);
        return false;
    }

    private boolean _jspx_meth_fmt_setBundle_2(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetBundleTag _jspx_th_fmt_setBundle_2 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_fmt_setBundle_2.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_2.setParent((Tag) _jspx_th_c_when_2);
        _jspx_th_fmt_setBundle_2.setBasename("Fault");
        _jspx_th_fmt_setBundle_2.setScope("session");
        _jspx_th_fmt_setBundle_2.doStartTag();
        if (_jspx_th_fmt_setBundle_2.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setBundlePool.reuse(_jspx_th_fmt_setBundle_2);
        return false;
    }

    private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_3 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_c_when_3.setPageContext(_jspx_page_context);
        _jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_0);
        // Note the lowercase "maps". Unlike most tab names here, it must arrive in lowercase to
        // match.
        _jspx_th_c_when_3.setTest("${selTab == \"maps\"}");
        int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
        if (_jspx_eval_c_when_3 != Tag.SKIP_BODY) {
            int evalDoAfterBody;
            do {
                out.write("\n\t\t");
                if (_jspx_meth_fmt_setBundle_3(_jspx_th_c_when_3, _jspx_page_context))
                    return true;
                out.write("\n\t");
                evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_when_3.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        whenTestPool.reuse(_jspx_th_c_when_3);
        return false;
    }

    private boolean _jspx_meth_fmt_setBundle_3(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetBundleTag _jspx_th_fmt_setBundle_3 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_fmt_setBundle_3.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_3.setParent((Tag) _jspx_th_c_when_3);
        _jspx_th_fmt_setBundle_3.setBasename("Maps");
        _jspx_th_fmt_setBundle_3.setScope("session");
        _jspx_th_fmt_setBundle_3.doStartTag();
        if (_jspx_th_fmt_setBundle_3.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setBundlePool.reuse(_jspx_th_fmt_setBundle_3);
        return false;
    }

    private boolean _jspx_meth_c_when_4(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_4 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_c_when_4.setPageContext(_jspx_page_context);
        _jspx_th_c_when_4.setParent((Tag) _jspx_th_c_choose_0);
        // Matches "Reports". This is the same basename that the console block's local bundle uses.
        _jspx_th_c_when_4.setTest("${selTab == \"Reports\"}");
        int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
        if (_jspx_eval_c_when_4 != Tag.SKIP_BODY) {
            int evalDoAfterBody;
            do {
                out.write("\n\t\t");
                if (_jspx_meth_fmt_setBundle_4(_jspx_th_c_when_4, _jspx_page_context))
                    return true;
                out.write("\n\t");
                evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_when_4.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        whenTestPool.reuse(_jspx_th_c_when_4);
        return false;
    }

    private boolean _jspx_meth_fmt_setBundle_4(JspTag _jspx_th_c_when_4, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetBundleTag _jspx_th_fmt_setBundle_4 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_fmt_setBundle_4.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_4.setParent((Tag) _jspx_th_c_when_4);
        _jspx_th_fmt_setBundle_4.setBasename("Reports");
        _jspx_th_fmt_setBundle_4.setScope("session");
        _jspx_th_fmt_setBundle_4.doStartTag();
        if (_jspx_th_fmt_setBundle_4.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setBundlePool.reuse(_jspx_th_fmt_setBundle_4);
        return false;
    }

    private boolean _jspx_meth_c_when_5(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_5 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_c_when_5.setPageContext(_jspx_page_context);
        _jspx_th_c_when_5.setParent((Tag) _jspx_th_c_choose_0);
        // Also lowercase. A selTab of "RTGraphs" would not match and would select EnglishToNative
        // instead.
        _jspx_th_c_when_5.setTest("${selTab == \"rtgraphs\"}");
        int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
        if (_jspx_eval_c_when_5 != Tag.SKIP_BODY) {
            int evalDoAfterBody;
            do {
                out.write("\n\t\t");
                if (_jspx_meth_fmt_setBundle_5(_jspx_th_c_when_5, _jspx_page_context))
                    return true;
                out.write("\n\t");
                evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_when_5.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        whenTestPool.reuse(_jspx_th_c_when_5);
        return false;
    }

    private boolean _jspx_meth_fmt_setBundle_5(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetBundleTag _jspx_th_fmt_setBundle_5 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_fmt_setBundle_5.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_5.setParent((Tag) _jspx_th_c_when_5);
        _jspx_th_fmt_setBundle_5.setBasename("RTGraphs");
        _jspx_th_fmt_setBundle_5.setScope("session");
        _jspx_th_fmt_setBundle_5.doStartTag();
        if (_jspx_th_fmt_setBundle_5.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setBundlePool.reuse(_jspx_th_fmt_setBundle_5);
        return false;
    }

    private boolean _jspx_meth_c_when_6(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_6 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_c_when_6.setPageContext(_jspx_page_context);
        _jspx_th_c_when_6.setParent((Tag) _jspx_th_c_choose_0);
        // Matches "Admin" exactly. The setBundle below then uses the basename Admin.
        _jspx_th_c_when_6.setTest("${selTab == \"Admin\"}");
        int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
        if (_jspx_eval_c_when_6 != Tag.SKIP_BODY) {
            int evalDoAfterBody;
            do {
                out.write("\n\t\t");
                if (_jspx_meth_fmt_setBundle_6(_jspx_th_c_when_6, _jspx_page_context))
                    return true;
                out.write("\n\t");
                evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_when_6.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        whenTestPool.reuse(_jspx_th_c_when_6);
        return false;
    }

    private boolean _jspx_meth_fmt_setBundle_6(JspTag _jspx_th_c_when_6, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetBundleTag _jspx_th_fmt_setBundle_6 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_fmt_setBundle_6.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_6.setParent((Tag) _jspx_th_c_when_6);
        _jspx_th_fmt_setBundle_6.setBasename("Admin");
        _jspx_th_fmt_setBundle_6.setScope("session");
        _jspx_th_fmt_setBundle_6.doStartTag();
        if (_jspx_th_fmt_setBundle_6.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setBundlePool.reuse(_jspx_th_fmt_setBundle_6);
        return false;
    }

    private boolean _jspx_meth_c_when_7(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_7 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_c_when_7.setPageContext(_jspx_page_context);
        _jspx_th_c_when_7.setParent((Tag) _jspx_th_c_choose_0);
        // The last when test. If none of the eight tests matched, control reaches the otherwise
        // branch.
        _jspx_th_c_when_7.setTest("${selTab == \"Support\"}");
        int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
        if (_jspx_eval_c_when_7 != Tag.SKIP_BODY) {
            int evalDoAfterBody;
            do {
                out.write("\n\t\t");
                if (_jspx_meth_fmt_setBundle_7(_jspx_th_c_when_7, _jspx_page_context))
                    return true;
                out.write("\n\t");
                evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_when_7.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        whenTestPool.reuse(_jspx_th_c_when_7);
        return false;
    }

    private boolean _jspx_meth_fmt_setBundle_7(JspTag _jspx_th_c_when_7, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetBundleTag _jspx_th_fmt_setBundle_7 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_fmt_setBundle_7.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_7.setParent((Tag) _jspx_th_c_when_7);
        _jspx_th_fmt_setBundle_7.setBasename("Support");
        _jspx_th_fmt_setBundle_7.setScope("session");
        _jspx_th_fmt_setBundle_7.doStartTag();
        if (_jspx_th_fmt_setBundle_7.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setBundlePool.reuse(_jspx_th_fmt_setBundle_7);
        return false;
    }

    /**
     * Runs when no when tag matched. That includes a missing selTab, since comparing null with a
     * string is false.
     */
    private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
        _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
        int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
        if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
            int evalDoAfterBody;
            do {
                out.write("\n\t\t");
                if (_jspx_meth_fmt_setBundle_8(_jspx_th_c_otherwise_0, _jspx_page_context))
                    return true;
                out.write("\n\t");
                evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        otherwisePool.reuse(_jspx_th_c_otherwise_0);
        return false;
    }

    private boolean _jspx_meth_fmt_setBundle_8(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetBundleTag _jspx_th_fmt_setBundle_8 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_fmt_setBundle_8.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_8.setParent((Tag) _jspx_th_c_otherwise_0);
        // The fallback basename, used for every selTab value outside the eight listed ones.
        _jspx_th_fmt_setBundle_8.setBasename("EnglishToNative");
        _jspx_th_fmt_setBundle_8.setScope("session");
        _jspx_th_fmt_setBundle_8.doStartTag();
        if (_jspx_th_fmt_setBundle_8.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setBundlePool.reuse(_jspx_th_fmt_setBundle_8);
        return false;
    }

    /**
     * Renders its body only for console sessions, meaning the session attribute isConsole is
     * present, non-empty and equal to the string 'true'. A value of "TRUE" fails the comparison
     * and skips the block.
     */
    private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        IfTag _jspx_th_c_if_0 = (IfTag) ifTestPool.get(IfTag.class);
        _jspx_th_c_if_0.setPageContext(_jspx_page_context);
        _jspx_th_c_if_0.setParent(null);
        _jspx_th_c_if_0.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
        int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
        if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
            int evalDoAfterBody;
            do {
                out.write("\n        ");
                // This extra stylesheet comes after the skin stylesheet, so its rules come later
                // in the cascade.
                out.write("\n\n\n\n\n<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
                if (_jspx_meth_fmt_bundle_0(_jspx_th_c_if_0, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('\n');
                out.write('\n');
                evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        ifTestPool.reuse(_jspx_th_c_if_0);
        return false;
    }

    /**
     * Sets a bundle only for the tags nested inside it. The message it wraps is looked up in
     * Reports whatever bundle the choose block stored in the session.
     */
    private boolean _jspx_meth_fmt_bundle_0(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) bundlePool.get(BundleTag.class);
        _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_bundle_0.setParent((Tag) _jspx_th_c_if_0);
        _jspx_th_fmt_bundle_0.setBasename("Reports");
        int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
        if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
                _jspx_th_fmt_bundle_0.doInitBody();
            }
            int evalDoAfterBody;
            do {
                // The div id is the same string as the message key inside it, so each text on the
                // page can be found by its key.
                out.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
                if (_jspx_meth_fmt_message_0(_jspx_th_fmt_bundle_0, _jspx_page_context))
                    return true;
                out.write("\n\t</div>\n");
                evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
            if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
                // Popping here restores the outer writer in the page context. The local out is not
                // used again after the loop.
                _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        bundlePool.reuse(_jspx_th_fmt_bundle_0);
        return false;
    }

    /**
     * Writes the scheduler-loading text from the enclosing Reports bundle, not from the session
     * bundle.
     */
    private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent((Tag) _jspx_th_fmt_bundle_0);
        _jspx_th_fmt_message_0.setKey("opstor.reports.js.scheduler.loading");
        _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        messageKeyPool.reuse(_jspx_th_fmt_message_0);
        return false;
    }

    /**
     * Has no parent tag, so the title key is resolved through the session localization context set
     * by the choose block.
     */
    private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        MessageTag _jspx_th_fmt_message_1 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent(null);
        _jspx_th_fmt_message_1.setKey("opstor.inventory.vnxfile.environment.title");
        _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        messageKeyPool.reuse(_jspx_th_fmt_message_1);
        return false;
    }

    /**
     * Sets the banner's singular item name. The buffered body, which holds the localized title, is
     * what the tag receives as the property value.
     */
    private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) setPropertyNamePool.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
        int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
        if (_jspx_eval_display_setProperty_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_display_setProperty_0.setBodyContent((BodyContent) out);
                _jspx_th_display_setProperty_0.doInitBody();
            }
            int evalDoAfterBody;
            do {
                out.write("\n\t\t\t\t\t");
                if (_jspx_meth_fmt_message_2(_jspx_th_display_setProperty_0, _jspx_page_context))
                    return true;
                out.write("\n\t\t\t\t");
                evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
            if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE) {
                _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setPropertyNamePool.reuse(_jspx_th_display_setProperty_0);
        return false;
    }

    /**
     * Uses the same title key as the heading, so the paging banner names the items with the page
     * title text.
     */
    private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_display_setProperty_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        MessageTag _jspx_th_fmt_message_2 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_display_setProperty_0);
        _jspx_th_fmt_message_2.setKey("opstor.inventory.vnxfile.environment.title");
        _jspx_th_fmt_message_2.doStartTag();
        if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        messageKeyPool.reuse(_jspx_th_fmt_message_2);
        return false;
    }

    /**
     * The plural counterpart of the previous property. It gets the same title text, so the
     * singular and plural banner words are the same.
     */
    private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) setPropertyNamePool.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
        int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
        if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
                _jspx_th_display_setProperty_1.doInitBody();
            }
            int evalDoAfterBody;
            do {
                out.write("\n\t\t\t\t\t");
                if (_jspx_meth_fmt_message_3(_jspx_th_display_setProperty_1, _jspx_page_context))
                    return true;
                out.write("\n\t\t\t\t");
                evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
            if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
                _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setPropertyNamePool.reuse(_jspx_th_display_setProperty_1);
        return false;
    }

    private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        MessageTag _jspx_th_fmt_message_3 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_display_setProperty_1);
        _jspx_th_fmt_message_3.setKey("opstor.inventory.vnxfile.environment.title");
        _jspx_th_fmt_message_3.doStartTag();
        if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        messageKeyPool.reuse(_jspx_th_fmt_message_3);
        return false;
    }

    /**
     * Asks the table to be drawn even when environmentList has no rows. The value is given as an
     * attribute, so this tag needs no body.
     */
    private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) setPropertyValuePool.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
        _jspx_th_display_setProperty_2.setValue("true");
        _jspx_th_display_setProperty_2.doStartTag();
        if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setPropertyValuePool.reuse(_jspx_th_display_setProperty_2);
        return false;
    }

    /**
     * Gives the rendered table the CSS class displaytable_th.
     */
    private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        SetPropertyTag _jspx_th_display_setProperty_3 = (SetPropertyTag) setPropertyValuePool.get(SetPropertyTag.class);
        _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
        _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_setProperty_3.setName("css.table");
        _jspx_th_display_setProperty_3.setValue("displaytable_th");
        _jspx_th_display_setProperty_3.doStartTag();
        if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        setPropertyValuePool.reuse(_jspx_th_display_setProperty_3);
        return false;
    }

    /**
     * The value is taken from the current request's query or form parameters, so a page reached
     * without a name parameter writes an empty value into the link.
     */
    private boolean _jspx_meth_c_out_1(JspTag _jspx_th_display_column_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        OutTag _jspx_th_c_out_1 = (OutTag) cOutValuePool.get(OutTag.class);
        _jspx_th_c_out_1.setPageContext(_jspx_page_context);
        _jspx_th_c_out_1.setParent((Tag) _jspx_th_display_column_0);
        _jspx_th_c_out_1.setValue("${param.name}");
        _jspx_th_c_out_1.doStartTag();
        if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        cOutValuePool.reuse(_jspx_th_c_out_1);
        return false;
    }

    /**
     * raidDeviceId is looked up as a scoped attribute, not as a request parameter, unlike the name
     * written just before it.
     */
    private boolean _jspx_meth_c_out_2(JspTag _jspx_th_display_column_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        OutTag _jspx_th_c_out_2 = (OutTag) cOutValuePool.get(OutTag.class);
        _jspx_th_c_out_2.setPageContext(_jspx_page_context);
        _jspx_th_c_out_2.setParent((Tag) _jspx_th_display_column_0);
        _jspx_th_c_out_2.setValue("${raidDeviceId}");
        _jspx_th_c_out_2.doStartTag();
        if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        cOutValuePool.reuse(_jspx_th_c_out_2);
        return false;
    }

    /**
     * Without a body, the cell value is read from the row under POWER_STATUS. For a Properties
     * row, that is the entry with this key.
     */
    private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        ColumnTag _jspx_th_display_column_1 = (ColumnTag) columnPropertyPool.get(ColumnTag.class);
        _jspx_th_display_column_1.setPageContext(_jspx_page_context);
        _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_1.setProperty("POWER_STATUS");
        _jspx_th_display_column_1.setTitleKey("opstor.inventory.vnxfile.environment.powerstatus");
        _jspx_th_display_column_1.setSortable(true);
        _jspx_th_display_column_1.setHeaderClass("sortable");
        _jspx_th_display_column_1.doStartTag();
        if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        columnPropertyPool.reuse(_jspx_th_display_column_1);
        return false;
    }

    /**
     * Works like the power column but reads TEMPERATURE_STATUS. It is also sortable and uses the
     * same header class.
     */
    private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        ColumnTag _jspx_th_display_column_2 = (ColumnTag) columnPropertyPool.get(ColumnTag.class);
        _jspx_th_display_column_2.setPageContext(_jspx_page_context);
        _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
        _jspx_th_display_column_2.setProperty("TEMPERATURE_STATUS");
        _jspx_th_display_column_2.setTitleKey("opstor.inventory.vnxfile.environment.tmpstatus");
        _jspx_th_display_column_2.setSortable(true);
        _jspx_th_display_column_2.setHeaderClass("sortable");
        _jspx_th_display_column_2.doStartTag();
        if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE) {
            return true;
        }
        columnPropertyPool.reuse(_jspx_th_display_column_2);
        return false;
    }
}
