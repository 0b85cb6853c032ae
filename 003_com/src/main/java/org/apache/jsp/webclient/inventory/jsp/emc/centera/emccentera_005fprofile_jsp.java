/*
 * Renders a localized heading followed by a paged HTML table of cluster profiles, one row per
 * element of the "clusterProfileList" attribute and six property columns per row. _jspService
 * writes the static markup and drives the display table tag's start, body and end calls. The
 * private helpers each configure one nested tag, either a table setting or a column, and return
 * true when that tag asks the page to stop. Tag handlers are borrowed from pools that _jspInit
 * creates and _jspDestroy releases, so init must happen before any request is served.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.centera;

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

/**
 * This emccentera_005fprofile_jsp provides the information of EMC Centera Profile details.
 * This list provide: NAME, 
 *                    HOME_POOL,
 *                    TYPE,
 *                    ENABLED, 
 *                    MONITOR_CAPABILITY,
 *                    METADATA_CAPABILITY.    
 */ 
public final class emccentera_005fprofile_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Returned by getDependants; nothing in this class assigns it, so that method returns null.
   */
  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Pool of fmt:message handlers; all four message helpers borrow from it with get and return the
   * handler with reuse only after a normal doEndTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _el_005fmessage_005fkey;
  /**
   * Pool for the single display table handler, keyed by the attribute set it is used with
   * (pagesize, name, requestURI, uid).
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_d_005ftable_005fpagesize_005fname_005frequestURI_005fuid;
  /**
   * setProperty handlers that receive both name and value as attributes and have no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_d_005fset_005fvalue_005fname;
  /**
   * setProperty handlers that receive only a name; the value comes from the tag body, which holds
   * a message or markup.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_d_005fset_005fname;
  /**
   * Column handlers configured with a title key and a row property.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty;

  /**
   * All five pools are created here, so this must run before _jspService; a request served earlier
   * would fail on a null pool.
   */
  public void _jspInit() {
    _el_005fmessage_005fkey = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_d_005ftable_005fpagesize_005fname_005frequestURI_005fuid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_d_005fset_005fvalue_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_d_005fset_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, so each field here must have a matching creation
   * there.
   */
  public void _jspDestroy() {
    _el_005fmessage_005fkey.release();
    _jspx_tagPool_d_005ftable_005fpagesize_005fname_005frequestURI_005fuid.release();
    _jspx_tagPool_d_005fset_005fvalue_005fname.release();
    _jspx_tagPool_d_005fset_005fname.release();
    _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.release();
  }

  /**
   * Sets up the page context and writer, writes the heading, runs the table tag with its nested
   * settings and columns, and writes the closing markup. Every helper that returns true ends the
   * request early without writing the rest of the page.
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
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments after the response: no error page URL, a session is required, an 8192-character
      // output buffer, and auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n");

  // Passed to the table as its request URI, so the table's paging links target this value; if no
  // caller set the attribute it is null.
  String url = (String) request.getAttribute("url");

      out.write("\n\n<table width=\"100%\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // Writes the localized section heading inside the bordered cell before the table starts.
      if (_jspx_meth_el_005fmessage_005f0(_jspx_page_context))
        return;
      out.write(" </td>\n\t</tr>\n\t<tr>\n        \t<td>\n\t\t\t");
      // The table handler comes from its pool and is returned there only after doEndTag completes
      // without SKIP_PAGE.
      org.displaytag.tags.TableTag _jspx_th_d_005ftable_005f0 = (org.displaytag.tags.TableTag) _jspx_tagPool_d_005ftable_005fpagesize_005fname_005frequestURI_005fuid.get(org.displaytag.tags.TableTag.class);
      _jspx_th_d_005ftable_005f0.setPageContext(_jspx_page_context);
      _jspx_th_d_005ftable_005f0.setParent(null);
      // Ten rows per page; for example 23 profiles show as pages of 10, 10 and 3.
      _jspx_th_d_005ftable_005f0.setPagesize( 10 );
      // The table takes its rows from the scoped attribute of this name rather than from an object
      // passed in directly.
      _jspx_th_d_005ftable_005f0.setName(new String("clusterProfileList"));
      _jspx_th_d_005ftable_005f0.setRequestURI(url);
      // The current row is exposed as a page attribute under this id, which the loop below reads
      // back.
      _jspx_th_d_005ftable_005f0.setUid("clusterProfileProp");
      int _jspx_eval_d_005ftable_005f0 = _jspx_th_d_005ftable_005f0.doStartTag();
      // The body holds the nested setProperty and column tags, so with SKIP_BODY none of the
      // settings or columns would be registered.
      if (_jspx_eval_d_005ftable_005f0 != Tag.SKIP_BODY) {
        Object clusterProfileProp = null;
        Integer clusterProfileProp_rowNum = null;
        // For a buffered body the writer is swapped for a body-content writer, so body output goes
        // to the tag instead of the response.
        if (_jspx_eval_d_005ftable_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_d_005ftable_005f0.setBodyContent((BodyContent) out);
          _jspx_th_d_005ftable_005f0.doInitBody();
        }
        // findAttribute searches page, request, session and application scopes in turn and yields
        // null when the attribute is absent.
        clusterProfileProp = (Object) _jspx_page_context.findAttribute("clusterProfileProp");
        clusterProfileProp_rowNum = (Integer) _jspx_page_context.findAttribute("clusterProfileProp_rowNum");
        // Each pass re-runs all five settings and six columns; the loop repeats for as long as the
        // table's doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_d_005fset_005f0(_jspx_th_d_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_d_005fset_005f1(_jspx_th_d_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_d_005fset_005f2(_jspx_th_d_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_d_005fset_005f3(_jspx_th_d_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n               \t\t");
          if (_jspx_meth_d_005fset_005f4(_jspx_th_d_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n               \t\t\t");
          if (_jspx_meth_d_005fcolumn_005f0(_jspx_th_d_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n               \t\t\t");
          if (_jspx_meth_d_005fcolumn_005f1(_jspx_th_d_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n               \t\t\t");
          if (_jspx_meth_d_005fcolumn_005f2(_jspx_th_d_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n               \t\t\t");
          if (_jspx_meth_d_005fcolumn_005f3(_jspx_th_d_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n               \t\t\t");
          if (_jspx_meth_d_005fcolumn_005f4(_jspx_th_d_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n               \t\t\t");
          if (_jspx_meth_d_005fcolumn_005f5(_jspx_th_d_005ftable_005f0, _jspx_page_context))
            return;
          out.write("\n            \t\t");
          // After each pass the table decides whether to run the body again, and the row
          // attributes are read back because that call can change them.
          int evalDoAfterBody = _jspx_th_d_005ftable_005f0.doAfterBody();
          clusterProfileProp = (Object) _jspx_page_context.findAttribute("clusterProfileProp");
          clusterProfileProp_rowNum = (Integer) _jspx_page_context.findAttribute("clusterProfileProp_rowNum");
          // Any result other than EVAL_BODY_AGAIN ends the loop.
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when a body was pushed, so the writer goes back to the one used before the
        // table.
        if (_jspx_eval_d_005ftable_005f0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // SKIP_PAGE ends the page here, and the closing table markup is not written.
      if (_jspx_th_d_005ftable_005f0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_d_005ftable_005fpagesize_005fname_005frequestURI_005fuid.reuse(_jspx_th_d_005ftable_005f0);
      out.write("\n\t\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clears the writer's buffer first, so partial table output is not sent ahead of the error
        // handling; an unbuffered writer has size 0 and is left alone.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The page context is null only if setup failed before it was assigned, and then the
        // throwable is not handled further here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including early returns and exceptions, so the page context is always
      // given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized heading text to the current writer. Like every helper below, it returns
   * true only when doEndTag returns SKIP_PAGE, and the caller then returns at once.
   */
  private boolean _jspx_meth_el_005fmessage_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_el_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _el_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_el_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_el_005fmessage_005f0.setParent(null);
    // The heading text is the resource bundle entry for this key.
    _jspx_th_el_005fmessage_005f0.setKey("opstor.inventory.rhs.clusterprofileinfo");
    int _jspx_eval_el_005fmessage_005f0 = _jspx_th_el_005fmessage_005f0.doStartTag();
    if (_jspx_th_el_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _el_005fmessage_005fkey.reuse(_jspx_th_el_005fmessage_005f0);
    return false;
  }

  /**
   * Sets the table's singular banner item name. The value is the buffered body, which here is only
   * the localized message written by the nested helper.
   */
  private boolean _jspx_meth_d_005fset_005f0(JspTag _jspx_th_d_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_d_005fset_005f0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_d_005fset_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_d_005fset_005f0.setPageContext(_jspx_page_context);
    _jspx_th_d_005fset_005f0.setParent((Tag) _jspx_th_d_005ftable_005f0);
    // Having no value attribute, the property takes its value from the tag body.
    _jspx_th_d_005fset_005f0.setName("paging.banner.item_name");
    int _jspx_eval_d_005fset_005f0 = _jspx_th_d_005fset_005f0.doStartTag();
    if (_jspx_eval_d_005fset_005f0 != Tag.SKIP_BODY) {
      if (_jspx_eval_d_005fset_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_d_005fset_005f0.setBodyContent((BodyContent) out);
        _jspx_th_d_005fset_005f0.doInitBody();
      }
      do {
        out.write("\n\t\t\t");
        // The message is written into this tag's body content, not to the response.
        if (_jspx_meth_el_005fmessage_005f1(_jspx_th_d_005fset_005f0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        int evalDoAfterBody = _jspx_th_d_005fset_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_d_005fset_005f0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_d_005fset_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_d_005fset_005fname.reuse(_jspx_th_d_005fset_005f0);
    return false;
  }

  /**
   * Its parent is the setProperty tag, so the text it writes lands in that tag's body and becomes
   * the property value.
   */
  private boolean _jspx_meth_el_005fmessage_005f1(JspTag _jspx_th_d_005fset_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_el_005fmessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _el_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_el_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_el_005fmessage_005f1.setParent((Tag) _jspx_th_d_005fset_005f0);
    // The same key as the plural name below, so the banner uses one word for both one item and
    // many.
    _jspx_th_el_005fmessage_005f1.setKey("opstor.inventory.centera.raid.clusterprofile");
    int _jspx_eval_el_005fmessage_005f1 = _jspx_th_el_005fmessage_005f1.doStartTag();
    if (_jspx_th_el_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _el_005fmessage_005fkey.reuse(_jspx_th_el_005fmessage_005f1);
    return false;
  }

  /**
   * Sets the plural banner item name, and works just like the singular setter above.
   */
  private boolean _jspx_meth_d_005fset_005f1(JspTag _jspx_th_d_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_d_005fset_005f1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_d_005fset_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_d_005fset_005f1.setPageContext(_jspx_page_context);
    _jspx_th_d_005fset_005f1.setParent((Tag) _jspx_th_d_005ftable_005f0);
    // Plural counterpart of the singular item name set by the first setter.
    _jspx_th_d_005fset_005f1.setName("paging.banner.items_name");
    int _jspx_eval_d_005fset_005f1 = _jspx_th_d_005fset_005f1.doStartTag();
    if (_jspx_eval_d_005fset_005f1 != Tag.SKIP_BODY) {
      if (_jspx_eval_d_005fset_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_d_005fset_005f1.setBodyContent((BodyContent) out);
        _jspx_th_d_005fset_005f1.doInitBody();
      }
      do {
        out.write("\n\t\t\t");
        if (_jspx_meth_el_005fmessage_005f2(_jspx_th_d_005fset_005f1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        int evalDoAfterBody = _jspx_th_d_005fset_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_d_005fset_005f1 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_d_005fset_005f1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_d_005fset_005fname.reuse(_jspx_th_d_005fset_005f1);
    return false;
  }

  /**
   * Supplies the plural item name as body text of its parent setProperty tag.
   */
  private boolean _jspx_meth_el_005fmessage_005f2(JspTag _jspx_th_d_005fset_005f1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_el_005fmessage_005f2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _el_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_el_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_el_005fmessage_005f2.setParent((Tag) _jspx_th_d_005fset_005f1);
    _jspx_th_el_005fmessage_005f2.setKey("opstor.inventory.centera.raid.clusterprofile");
    int _jspx_eval_el_005fmessage_005f2 = _jspx_th_el_005fmessage_005f2.doStartTag();
    if (_jspx_th_el_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _el_005fmessage_005fkey.reuse(_jspx_th_el_005fmessage_005f2);
    return false;
  }

  /**
   * A setProperty with both name and value attributes and no body, so once doStartTag has run,
   * doEndTag follows at once.
   */
  private boolean _jspx_meth_d_005fset_005f2(JspTag _jspx_th_d_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_d_005fset_005f2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_d_005fset_005fvalue_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_d_005fset_005f2.setPageContext(_jspx_page_context);
    _jspx_th_d_005fset_005f2.setParent((Tag) _jspx_th_d_005ftable_005f0);
    _jspx_th_d_005fset_005f2.setName("basic.empty.showtable");
    // With this set to true the table and its headers still render when the list is empty or
    // missing, and the empty-list row below is shown in place of data.
    _jspx_th_d_005fset_005f2.setValue("true");
    int _jspx_eval_d_005fset_005f2 = _jspx_th_d_005fset_005f2.doStartTag();
    if (_jspx_th_d_005fset_005f2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_d_005fset_005fvalue_005fname.reuse(_jspx_th_d_005fset_005f2);
    return false;
  }

  /**
   * Sets the markup shown as the only row when the list has no elements; the whole buffered body
   * becomes the property value.
   */
  private boolean _jspx_meth_d_005fset_005f3(JspTag _jspx_th_d_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_d_005fset_005f3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_d_005fset_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_d_005fset_005f3.setPageContext(_jspx_page_context);
    _jspx_th_d_005fset_005f3.setParent((Tag) _jspx_th_d_005ftable_005f0);
    _jspx_th_d_005fset_005f3.setName("basic.msg.empty_list_row");
    int _jspx_eval_d_005fset_005f3 = _jspx_th_d_005fset_005f3.doStartTag();
    if (_jspx_eval_d_005fset_005f3 != Tag.SKIP_BODY) {
      if (_jspx_eval_d_005fset_005f3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_d_005fset_005f3.setBodyContent((BodyContent) out);
        _jspx_th_d_005fset_005f3.doInitBody();
      }
      do {
        // The {0} placeholder is written literally here; the table fills it with its column count,
        // so with six columns the message cell spans all six.
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // The empty-list message is placed inside the message box markup, between the error image
        // cell and the closing tags.
        if (_jspx_meth_el_005fmessage_005f3(_jspx_th_d_005fset_005f3, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_d_005fset_005f3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_d_005fset_005f3 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_d_005fset_005f3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_d_005fset_005fname.reuse(_jspx_th_d_005fset_005f3);
    return false;
  }

  /**
   * Writes the localized empty-list message into the body of the empty-row setter.
   */
  private boolean _jspx_meth_el_005fmessage_005f3(JspTag _jspx_th_d_005fset_005f3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_el_005fmessage_005f3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _el_005fmessage_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_el_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_el_005fmessage_005f3.setParent((Tag) _jspx_th_d_005fset_005f3);
    _jspx_th_el_005fmessage_005f3.setKey("opstor.inventory.clusterprofilelist.emptymessage");
    int _jspx_eval_el_005fmessage_005f3 = _jspx_th_el_005fmessage_005f3.doStartTag();
    if (_jspx_th_el_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _el_005fmessage_005fkey.reuse(_jspx_th_el_005fmessage_005f3);
    return false;
  }

  /**
   * Sets the CSS class of the rendered table element; like the show-empty setter it has no body.
   */
  private boolean _jspx_meth_d_005fset_005f4(JspTag _jspx_th_d_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_d_005fset_005f4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_d_005fset_005fvalue_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_d_005fset_005f4.setPageContext(_jspx_page_context);
    _jspx_th_d_005fset_005f4.setParent((Tag) _jspx_th_d_005ftable_005f0);
    _jspx_th_d_005fset_005f4.setName("css.table");
    _jspx_th_d_005fset_005f4.setValue("displaytable_th");
    int _jspx_eval_d_005fset_005f4 = _jspx_th_d_005fset_005f4.doStartTag();
    if (_jspx_th_d_005fset_005f4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_d_005fset_005fvalue_005fname.reuse(_jspx_th_d_005fset_005f4);
    return false;
  }

  /**
   * Adds the first column; its header is the localized title for the key and each cell shows the
   * named property of the current row object.
   */
  private boolean _jspx_meth_d_005fcolumn_005f0(JspTag _jspx_th_d_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_d_005fcolumn_005f0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_d_005fcolumn_005f0.setPageContext(_jspx_page_context);
    _jspx_th_d_005fcolumn_005f0.setParent((Tag) _jspx_th_d_005ftable_005f0);
    _jspx_th_d_005fcolumn_005f0.setTitleKey("opstor.inventory.centera.profile.name");
    // Each row object must expose a property under exactly this name, or the cell cannot be
    // filled.
    _jspx_th_d_005fcolumn_005f0.setProperty("NAME");
    int _jspx_eval_d_005fcolumn_005f0 = _jspx_th_d_005fcolumn_005f0.doStartTag();
    if (_jspx_th_d_005fcolumn_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.reuse(_jspx_th_d_005fcolumn_005f0);
    return false;
  }

  /**
   * Second column, taking each row's HOME_POOL property.
   */
  private boolean _jspx_meth_d_005fcolumn_005f1(JspTag _jspx_th_d_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_d_005fcolumn_005f1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_d_005fcolumn_005f1.setPageContext(_jspx_page_context);
    _jspx_th_d_005fcolumn_005f1.setParent((Tag) _jspx_th_d_005ftable_005f0);
    _jspx_th_d_005fcolumn_005f1.setTitleKey("opstor.inventory.centera.profile.homepool");
    _jspx_th_d_005fcolumn_005f1.setProperty("HOME_POOL");
    int _jspx_eval_d_005fcolumn_005f1 = _jspx_th_d_005fcolumn_005f1.doStartTag();
    if (_jspx_th_d_005fcolumn_005f1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.reuse(_jspx_th_d_005fcolumn_005f1);
    return false;
  }

  /**
   * Third column, taking each row's TYPE property.
   */
  private boolean _jspx_meth_d_005fcolumn_005f2(JspTag _jspx_th_d_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_d_005fcolumn_005f2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_d_005fcolumn_005f2.setPageContext(_jspx_page_context);
    _jspx_th_d_005fcolumn_005f2.setParent((Tag) _jspx_th_d_005ftable_005f0);
    _jspx_th_d_005fcolumn_005f2.setTitleKey("opstor.inventory.centera.profile.type");
    _jspx_th_d_005fcolumn_005f2.setProperty("TYPE");
    int _jspx_eval_d_005fcolumn_005f2 = _jspx_th_d_005fcolumn_005f2.doStartTag();
    if (_jspx_th_d_005fcolumn_005f2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.reuse(_jspx_th_d_005fcolumn_005f2);
    return false;
  }

  /**
   * Fourth column, taking each row's ENABLED property.
   */
  private boolean _jspx_meth_d_005fcolumn_005f3(JspTag _jspx_th_d_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_d_005fcolumn_005f3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_d_005fcolumn_005f3.setPageContext(_jspx_page_context);
    _jspx_th_d_005fcolumn_005f3.setParent((Tag) _jspx_th_d_005ftable_005f0);
    _jspx_th_d_005fcolumn_005f3.setTitleKey("opstor.inventory.centera.profile.enabled");
    _jspx_th_d_005fcolumn_005f3.setProperty("ENABLED");
    int _jspx_eval_d_005fcolumn_005f3 = _jspx_th_d_005fcolumn_005f3.doStartTag();
    if (_jspx_th_d_005fcolumn_005f3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.reuse(_jspx_th_d_005fcolumn_005f3);
    return false;
  }

  /**
   * Fifth column, taking each row's MONITOR_CAPABILITY property.
   */
  private boolean _jspx_meth_d_005fcolumn_005f4(JspTag _jspx_th_d_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_d_005fcolumn_005f4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_d_005fcolumn_005f4.setPageContext(_jspx_page_context);
    _jspx_th_d_005fcolumn_005f4.setParent((Tag) _jspx_th_d_005ftable_005f0);
    _jspx_th_d_005fcolumn_005f4.setTitleKey("opstor.inventory.centera.profile.monitorcapability");
    _jspx_th_d_005fcolumn_005f4.setProperty("MONITOR_CAPABILITY");
    int _jspx_eval_d_005fcolumn_005f4 = _jspx_th_d_005fcolumn_005f4.doStartTag();
    if (_jspx_th_d_005fcolumn_005f4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.reuse(_jspx_th_d_005fcolumn_005f4);
    return false;
  }

  /**
   * Sixth and last column, taking each row's METADATA_CAPABILITY property; the column order on
   * screen follows the call order in the body loop.
   */
  private boolean _jspx_meth_d_005fcolumn_005f5(JspTag _jspx_th_d_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_d_005fcolumn_005f5 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_d_005fcolumn_005f5.setPageContext(_jspx_page_context);
    _jspx_th_d_005fcolumn_005f5.setParent((Tag) _jspx_th_d_005ftable_005f0);
    _jspx_th_d_005fcolumn_005f5.setTitleKey("opstor.inventory.centera.profile.metadatacapability");
    _jspx_th_d_005fcolumn_005f5.setProperty("METADATA_CAPABILITY");
    int _jspx_eval_d_005fcolumn_005f5 = _jspx_th_d_005fcolumn_005f5.doStartTag();
    if (_jspx_th_d_005fcolumn_005f5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Returning the handler lets the next pass of the table body, or a later request, reuse it.
    _jspx_tagPool_d_005fcolumn_005ftitleKey_005fproperty.reuse(_jspx_th_d_005fcolumn_005f5);
    return false;
  }
}
