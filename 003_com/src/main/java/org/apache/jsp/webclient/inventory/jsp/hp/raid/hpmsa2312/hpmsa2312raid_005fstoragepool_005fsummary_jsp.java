/*
 * Renders a storage pool summary for a RAID array as a heading plus a paged, sortable table. Each
 * row of the table is a Properties object. _jspService reads the request's "url" attribute and
 * "name" parameter, writes the heading, then runs the table tag's body once per row. That body
 * calls the setProperty helpers, writes a linked pool-id column itself and hands the status and
 * RAID level columns to helper methods. Tag handlers come from six pools that _jspInit creates and
 * _jspDestroy releases, so requests may only be served between those two calls. Each helper
 * returns true when a tag asks to skip the rest of the page, and its caller then returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid.hpmsa2312;

import java.util.Properties;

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

/**
 * Servlet for the page. HttpJspBase calls _jspInit once, _jspService for each request and
 * _jspDestroy at shutdown.
 */
public final class hpmsa2312raid_005fstoragepool_005fsummary_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Never assigned in this class, so it stays null and getDependants returns null.
   */
  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Replaces the five HTML-special characters with entities and copies everything else unchanged.
   * For example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. The input must not be null; callers
   * pass String.valueOf results for that reason.
   */
  private static String escapeHtml(String s) {
    // The length of s is only the starting capacity; the builder grows when a character expands
    // into a longer entity.
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * One pool per tag class and attribute set. The fmt:message pool serves both message helpers,
   * the name-and-value setProperty pool serves three helpers, and the titleKey-and-property column
   * pool serves both property columns.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ft_005ftable_0026_005fuid_005fslide_005fpagesize_005fname_005frequestURI_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fvalue_005fname_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fname_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ft_005fcolumn_0026_005fsortable_005ftitleKey_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ft_005fcolumn_0026_005fsortable_005ftitleKey_005fproperty_005fnobody;

  /**
   * Each pool must exist before the first request, since _jspService and the helpers call get on
   * them without a null check.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ft_005ftable_0026_005fuid_005fslide_005fpagesize_005fname_005frequestURI_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fvalue_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ft_005fcolumn_0026_005fsortable_005ftitleKey_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ft_005fcolumn_0026_005fsortable_005ftitleKey_005fproperty_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the pooled handlers; the pools must not be used after this.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.release();
    _005fjspx_005ftagPool_005ft_005ftable_0026_005fuid_005fslide_005fpagesize_005fname_005frequestURI_005fnobody.release();
    _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fvalue_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005ft_005fcolumn_0026_005fsortable_005ftitleKey_005fnobody.release();
    _005fjspx_005ftagPool_005ft_005fcolumn_0026_005fsortable_005ftitleKey_005fproperty_005fnobody.release();
  }

  /**
   * Handles one request: it sets up the page context, writes the heading and the table, and routes
   * any failure to the page's exception handling before releasing the context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // The content type is set before the page context is created, because that context supplies
      // the writer.
      response.setContentType("text/html");
      // No error page URL is given, a session is required, and the buffer holds 8192 characters
      // with autoflush on. Output past that size is sent to the client and can no longer be
      // cleared if an error follows.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n");

    // May be null. It becomes the table's request URI, which the table uses as the base for its
    // paging and sorting links.
    String url = (String)request.getAttribute("url");
    String name=request.getParameter("name");
    // A missing name parameter gives an empty name. It is encoded once here so every row can
    // print it straight into the link's query string.
    name=(name == null) ? "" : java.net.URLEncoder.encode(name);

      out.write("\n\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // A true result means the heading's tag asked to skip the page, so nothing more is written.
      if (_jspx_meth_fmt_005fmessage_005f0(_jspx_page_context))
        return;
      out.write(" </td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_t_005ftable_005f0 = (org.displaytag.tags.TableTag) _005fjspx_005ftagPool_005ft_005ftable_0026_005fuid_005fslide_005fpagesize_005fname_005frequestURI_005fnobody.get(org.displaytag.tags.TableTag.class);
      // The handler came from a shared pool, so every attribute is set again for this request
      // before doStartTag.
      _jspx_th_t_005ftable_005f0.setPageContext(_jspx_page_context);
      _jspx_th_t_005ftable_005f0.setParent(null);
      // Ten rows per page. For example, 23 pools give three pages of 10, 10 and 3 rows.
      _jspx_th_t_005ftable_005f0.setPagesize(10);
      // The table reads its rows from the attribute named storagePoolSum.
      _jspx_th_t_005ftable_005f0.setName(new String("storagePoolSum"));
      _jspx_th_t_005ftable_005f0.setRequestURI(url);
      // Each row is exposed under this name, which is why the body reads the storagePoolProps
      // attribute.
      _jspx_th_t_005ftable_005f0.setUid("storagePoolProps");
      int _jspx_eval_t_005ftable_005f0 = _jspx_th_t_005ftable_005f0.doStartTag();
      // On SKIP_BODY no rows are written, but doEndTag still runs below.
      if (_jspx_eval_t_005ftable_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        java.lang.Object storagePoolProps = null;
        java.lang.Integer storagePoolProps_rowNum = null;
        // A buffered body makes the writer a pushed BodyContent so the table tag can gather each
        // row's output. The popBody after the loop restores the outer writer.
        if (_jspx_eval_t_005ftable_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_t_005ftable_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_t_005ftable_005f0.doInitBody();
        }
        // the table tag exposes the current row and its number as page attributes
        storagePoolProps = _jspx_page_context.findAttribute("storagePoolProps");
        storagePoolProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("storagePoolProps_rowNum");
        int evalDoAfterBody;
        // Runs once per body evaluation and repeats only while the table's doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t");
          // The four setProperty helpers run on every pass. Each takes a handler from its pool and
          // returns it to the pool.
          if (_jspx_meth_t_005fsetProperty_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_t_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_t_005fsetProperty_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_t_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_t_005fsetProperty_005f2((javax.servlet.jsp.tagext.JspTag) _jspx_th_t_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_t_005fsetProperty_005f3((javax.servlet.jsp.tagext.JspTag) _jspx_th_t_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\n\t\t\t");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_t_005fcolumn_005f0 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005ft_005fcolumn_0026_005fsortable_005ftitleKey_005fnobody.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_t_005fcolumn_005f0.setPageContext(_jspx_page_context);
          // The column is nested under the table tag, so the column attaches its cell to the
          // table's current row.
          _jspx_th_t_005fcolumn_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_005ftable_005f0);
          _jspx_th_t_005fcolumn_005f0.setTitleKey("opstor.inventory.smi.raid.storagepool.poolid");
          _jspx_th_t_005fcolumn_005f0.setSortable(true);
          int _jspx_eval_t_005fcolumn_005f0 = _jspx_th_t_005fcolumn_005f0.doStartTag();
          // The body below builds this cell's content by hand, unlike the two property-based
          // columns.
          if (_jspx_eval_t_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_t_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_t_005fcolumn_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_t_005fcolumn_005f0.doInitBody();
            }
            // Writes the cell once, and again only while the column's doAfterBody asks for
            // EVAL_BODY_AGAIN.
            do {
              out.write("\n\t\t\t");

            // The current row must be a Properties object. Any other type throws
            // ClassCastException, and a null row throws NullPointerException at getProperty. The
            // outer catch handles either.
            Properties storagepoolProp = (Properties)storagePoolProps;
    		// Null when the row has no POOL_ID. String.valueOf then makes both the link and its
    		// text read "null".
    		String poolName = storagepoolProp.getProperty("POOL_ID");
           
              out.write("\n\t\t\t<a href=\"hpmsa2312raid_storagepool_detail.do?method=storagePoolDetailPage&name=");
              out.print( name );
              out.write("&poolName=");
              // Encoded as a query value; for example, "Pool A" becomes "Pool+A". The one-argument
              // encode uses the platform's default charset.
              out.print(java.net.URLEncoder.encode(String.valueOf(poolName)) );
              out.write('"');
              out.write('>');
              // Escaped as HTML text rather than URL-encoded; for example, "<p1>" is shown as
              // "&lt;p1&gt;".
              out.print( escapeHtml(String.valueOf(poolName)) );
              out.write("</a>\n\t\t\t");
              int evalDoAfterBody1 = _jspx_th_t_005fcolumn_005f0.doAfterBody();
              if (evalDoAfterBody1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Restores the writer only when a body was pushed, matching the earlier pushBody.
            if (_jspx_eval_t_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // Returns without giving the handler back to its pool, so an outcome of SKIP_PAGE leaves
          // the handler out of the pool.
          if (_jspx_th_t_005fcolumn_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return;
          // Handed back only after doEndTag, so the same handler can serve the next row's column.
          _005fjspx_005ftagPool_005ft_005fcolumn_0026_005fsortable_005ftitleKey_005fnobody.reuse(_jspx_th_t_005fcolumn_005f0);
          out.write("\n\t\t\t");
          if (_jspx_meth_t_005fcolumn_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_t_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_t_005fcolumn_005f2((javax.servlet.jsp.tagext.JspTag) _jspx_th_t_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          // The table advances to the next row here, so the row and row-number attributes are read
          // again for the next pass.
          evalDoAfterBody = _jspx_th_t_005ftable_005f0.doAfterBody();
          storagePoolProps = _jspx_page_context.findAttribute("storagePoolProps");
          storagePoolProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("storagePoolProps_rowNum");
        } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_t_005ftable_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The table writes its finished markup at doEndTag. On SKIP_PAGE the closing HTML below is
      // left out.
      if (_jspx_th_t_005ftable_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return;
      // Returned to the pool only after a normal end.
      _005fjspx_005ftagPool_005ft_005ftable_0026_005fuid_005fslide_005fpagesize_005fname_005frequestURI_005fnobody.reuse(_jspx_th_t_005ftable_005f0);
      out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // A SkipPageException ends the page silently. Any other throwable clears the unflushed
      // output and goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        // Goes back to the page's own writer, because out may still point at a pushed BodyContent.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized heading for the key opstor.inventory.rhs.storagepoolinfo. It returns true
   * only when the tag's end asks to skip the page.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0.setParent(null);
    _jspx_th_fmt_005fmessage_005f0.setKey("opstor.inventory.rhs.storagepoolinfo");
    _jspx_th_fmt_005fmessage_005f0.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

  /**
   * Sets basic.empty.showtable to true so the table and its headers still appear when the list has
   * no rows.
   */
  private boolean _jspx_meth_t_005fsetProperty_005f0(JspTag _jspx_th_t_005ftable_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_t_005fsetProperty_005f0 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fvalue_005fname_005fnobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_t_005fsetProperty_005f0.setPageContext(_jspx_page_context);
    _jspx_th_t_005fsetProperty_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_005ftable_005f0);
    _jspx_th_t_005fsetProperty_005f0.setName("basic.empty.showtable");
    _jspx_th_t_005fsetProperty_005f0.setValue("true");
    _jspx_th_t_005fsetProperty_005f0.doStartTag();
    if (_jspx_th_t_005fsetProperty_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fvalue_005fname_005fnobody.reuse(_jspx_th_t_005fsetProperty_005f0);
    return false;
  }

  /**
   * Gives the table element the CSS class displaytable_th.
   */
  private boolean _jspx_meth_t_005fsetProperty_005f1(JspTag _jspx_th_t_005ftable_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_t_005fsetProperty_005f1 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fvalue_005fname_005fnobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_t_005fsetProperty_005f1.setPageContext(_jspx_page_context);
    _jspx_th_t_005fsetProperty_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_005ftable_005f0);
    _jspx_th_t_005fsetProperty_005f1.setName("css.table");
    _jspx_th_t_005fsetProperty_005f1.setValue("displaytable_th");
    _jspx_th_t_005fsetProperty_005f1.doStartTag();
    if (_jspx_th_t_005fsetProperty_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fvalue_005fname_005fnobody.reuse(_jspx_th_t_005fsetProperty_005f1);
    return false;
  }

  /**
   * Sets basic.empty.showtable to true a second time, with the same name and value as
   * _jspx_meth_t_005fsetProperty_005f0.
   */
  private boolean _jspx_meth_t_005fsetProperty_005f2(JspTag _jspx_th_t_005ftable_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_t_005fsetProperty_005f2 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fvalue_005fname_005fnobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_t_005fsetProperty_005f2.setPageContext(_jspx_page_context);
    _jspx_th_t_005fsetProperty_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_005ftable_005f0);
    _jspx_th_t_005fsetProperty_005f2.setName("basic.empty.showtable");
    _jspx_th_t_005fsetProperty_005f2.setValue("true");
    _jspx_th_t_005fsetProperty_005f2.doStartTag();
    if (_jspx_th_t_005fsetProperty_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fvalue_005fname_005fnobody.reuse(_jspx_th_t_005fsetProperty_005f2);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row from the tag body rather than from a value attribute. The markup
   * written inside the body becomes the row that is shown when the list is empty.
   */
  private boolean _jspx_meth_t_005fsetProperty_005f3(JspTag _jspx_th_t_005ftable_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    // Kept in a local because pushBody replaces it, so the empty-row markup is written into the
    // tag's BodyContent.
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_t_005fsetProperty_005f3 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fname_005fnobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_t_005fsetProperty_005f3.setPageContext(_jspx_page_context);
    _jspx_th_t_005fsetProperty_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_005ftable_005f0);
    _jspx_th_t_005fsetProperty_005f3.setName("basic.msg.empty_list_row");
    int _jspx_eval_t_005fsetProperty_005f3 = _jspx_th_t_005fsetProperty_005f3.doStartTag();
    if (_jspx_eval_t_005fsetProperty_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_t_005fsetProperty_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_t_005fsetProperty_005f3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_t_005fsetProperty_005f3.doInitBody();
      }
      do {
        // The {0} placeholder is left as written; the table fills it with its column count so the
        // message spans the whole row.
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // Passes a skip request from the nested message up to _jspService, which then stops.
        if (_jspx_meth_fmt_005fmessage_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_t_005fsetProperty_005f3, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_t_005fsetProperty_005f3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_t_005fsetProperty_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // The popped writer is not kept, because this helper writes nothing after the body.
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_t_005fsetProperty_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ft_005fsetProperty_0026_005fname_005fnobody.reuse(_jspx_th_t_005fsetProperty_005f3);
    return false;
  }

  /**
   * Writes the empty-list text for the key opstor.inventory.raid.storagepool.emptymessage. Its
   * parent is the setProperty tag, so the text becomes part of that tag's body.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(JspTag _jspx_th_t_005fsetProperty_005f3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_005fsetProperty_005f3);
    _jspx_th_fmt_005fmessage_005f1.setKey("opstor.inventory.raid.storagepool.emptymessage");
    _jspx_th_fmt_005fmessage_005f1.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f1);
    return false;
  }

  /**
   * Status column. Without a body, it takes each row's OPERATIONAL_STATUS value through the
   * property attribute and allows sorting on it.
   */
  private boolean _jspx_meth_t_005fcolumn_005f1(JspTag _jspx_th_t_005ftable_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_t_005fcolumn_005f1 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005ft_005fcolumn_0026_005fsortable_005ftitleKey_005fproperty_005fnobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_t_005fcolumn_005f1.setPageContext(_jspx_page_context);
    _jspx_th_t_005fcolumn_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_005ftable_005f0);
    _jspx_th_t_005fcolumn_005f1.setTitleKey("opstor.inventory.status");
    _jspx_th_t_005fcolumn_005f1.setProperty("OPERATIONAL_STATUS");
    _jspx_th_t_005fcolumn_005f1.setSortable(true);
    _jspx_th_t_005fcolumn_005f1.doStartTag();
    if (_jspx_th_t_005fcolumn_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ft_005fcolumn_0026_005fsortable_005ftitleKey_005fproperty_005fnobody.reuse(_jspx_th_t_005fcolumn_005f1);
    return false;
  }

  /**
   * RAID level column. It shows each row's RAID_LEVEL value in the same body-less, sortable way as
   * the status column.
   */
  private boolean _jspx_meth_t_005fcolumn_005f2(JspTag _jspx_th_t_005ftable_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_t_005fcolumn_005f2 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005ft_005fcolumn_0026_005fsortable_005ftitleKey_005fproperty_005fnobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_t_005fcolumn_005f2.setPageContext(_jspx_page_context);
    _jspx_th_t_005fcolumn_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_t_005ftable_005f0);
    _jspx_th_t_005fcolumn_005f2.setTitleKey("opstor.inventory.raidlevel");
    _jspx_th_t_005fcolumn_005f2.setProperty("RAID_LEVEL");
    _jspx_th_t_005fcolumn_005f2.setSortable(true);
    _jspx_th_t_005fcolumn_005f2.doStartTag();
    if (_jspx_th_t_005fcolumn_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _005fjspx_005ftagPool_005ft_005fcolumn_0026_005fsortable_005ftitleKey_005fproperty_005fnobody.reuse(_jspx_th_t_005fcolumn_005f2);
    return false;
  }
}
