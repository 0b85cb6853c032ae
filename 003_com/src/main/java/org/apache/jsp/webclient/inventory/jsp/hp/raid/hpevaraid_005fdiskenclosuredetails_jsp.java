/*
 * Renders an HTML fragment that shows details of one disk enclosure. The fragment has a header row
 * with an icon and a localized title, then a table that pairs localized labels with properties of
 * a bean found by name through the page context. _jspService writes the static markup and, in a
 * fixed order, calls one private helper per tag. Each helper borrows a handler from one of two
 * pools that _jspInit creates and _jspDestroy releases. A helper returns true when its tag asks to
 * skip the rest of the page. Any other failure clears the buffered output and goes to the page
 * context's exception handling, and the page context is released in the finally block on every
 * path through the try.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.Tag;

public final class hpevaraid_005fdiskenclosuredetails_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector _jspx_dependants;

  /**
   * Gives the container the dependency list held in the static field above; the list is shared by
   * all instances of this class.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool serves all fourteen fmt:message tags on the page, since they all set only a key and
   * have no body; handlers are taken with get and returned with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fc_005fmessage_0026_005fkey_005fnobody;
  /**
   * One pool serves all eleven bean:write tags, since they all set only a bean name and a property
   * and have no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody;

  /**
   * Runs once before any request is served; both pools must exist before _jspService runs, because
   * every helper calls get on them.
   */
  public void _jspInit() {
    _005fc_005fmessage_0026_005fkey_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs once when the page is taken out of service; it frees the handlers held by both pools, so
   * no helper may run after this.
   */
  public void _jspDestroy() {
    _005fc_005fmessage_0026_005fkey_005fnobody.release();
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.release();
  }

  /**
   * Writes the page top to bottom, interleaving literal markup with tag helpers; the order of
   * calls is the order of cells in the table, so moving a call moves its text to another cell.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // These start as null so the catch and finally blocks can tell how far setup got before a
    // failure.
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Content type is set before the page context is obtained, so it is in place before any
      // output is written.
      response.setContentType("text/html");
      // The arguments give no error page URL, ask for a session, use an 8192-byte buffer and turn
      // on autoflush; with this buffer, output stays unsent until it fills, so a failure early in
      // the page can still be cleared.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // A second reference to the original writer, which the catch block restores before clearing
      // the buffer.
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n");
 // Unboxing fails if the request has no userAuth attribute (NullPointerException) or if it holds
 // something other than a Boolean (ClassCastException); either failure goes to the catch block
 // after only the leading comment markup has been buffered.
 boolean userAuth = ((Boolean) request.getAttribute("userAuth")).booleanValue(); 
      out.write("\n\n<script language=\"javascript\" src=\"/");
      // The path prefix is a fixed literal, so the script and image URLs always start with
      // /webclient/ whatever context the application is deployed under.
      out.print("webclient");
      out.write("/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/");
      out.print("webclient");
      out.write("/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/");
      out.print("webclient");
      out.write("/inventory/js/showurl.js\" type='text/javascript'></script>\n  <table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n        <tr class=\"tableheader1\">\n          <td width=\"6%\"><img src=\"/");
      out.print("webclient");
      out.write("/common/images/RAID_icon.png\"></td>\n          <td width=\"82%\">");
      // A true result means the tag ended with SKIP_PAGE; returning here drops the rest of the
      // markup, and the finally block still releases the page context.
      if (_jspx_meth_c_005fmessage_005f0(_jspx_page_context))
        return;
      // Each data row has three cells, a label, a colon and a value, and the rows alternate
      // between the even and odd style classes.
      out.write("</td>\n        </tr>\n        <tr>\n          <td colspan=\"4\">\n\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n              <tr class=\"even\">\n                <td width=\"36%\">");
      if (_jspx_meth_c_005fmessage_005f1(_jspx_page_context))
        return;
      out.write("</td>\n                <td width=\"4%\">:</td>\n                <td width=\"60%\">");
      // The first value cell shows the enclosure name property, paired with the name label from
      // the previous helper.
      if (_jspx_meth_bean_005fwrite_005f0(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n\t      <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_c_005fmessage_005f2(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_005fwrite_005f1(_jspx_page_context))
        return;
      out.write("</td>\n              </tr>\n    \t      <tr class=\"even\">\n                <td>");
      if (_jspx_meth_c_005fmessage_005f3(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_005fwrite_005f2(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_c_005fmessage_005f4(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_005fwrite_005f3(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_c_005fmessage_005f5(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_005fwrite_005f4(_jspx_page_context))
        return;
      // The EMU section heading is literal text, not a message key, so it is not localized, unlike
      // the other labels.
      out.write("</td>\n          </tr>\n\t  <tr><td><b>EMU</b></td></tr> \t\n\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_c_005fmessage_005f6(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_005fwrite_005f5(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_c_005fmessage_005f7(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_005fwrite_005f6(_jspx_page_context))
        return;
      // The first power supply heading is the localized label followed by a literal " 1"; its rows
      // show the PS_1 properties.
      out.write("</td>\n          </tr>\n\t  <tr><td><b>");
      if (_jspx_meth_c_005fmessage_005f8(_jspx_page_context))
        return;
      out.write(" 1</b></td></tr>\t\n\t\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_c_005fmessage_005f9(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_005fwrite_005f7(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_c_005fmessage_005f10(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_005fwrite_005f8(_jspx_page_context))
        return;
      // The second power supply heading reuses the same message key with a literal " 2"; its rows
      // show the PS_2 properties.
      out.write("</td>\n          </tr>\n\t  <tr><td><b>");
      if (_jspx_meth_c_005fmessage_005f11(_jspx_page_context))
        return;
      out.write(" 2</b></td></tr>\t\n\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_c_005fmessage_005f12(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_005fwrite_005f9(_jspx_page_context))
        return;
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_c_005fmessage_005f13(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_005fwrite_005f10(_jspx_page_context))
        return;
      // Closes the inner table, its cell and row, and the outer table; the fragment carries no
      // html or body tags of its own.
      out.write("</td>\n          </tr>\n    </table>\n\n\t</td>\n        </tr>\n      </table>\n");
    } catch (Throwable t) {
      // SkipPageException signals a deliberate stop to rendering, so it is neither cleared nor
      // reported.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clearing the buffer drops the partial table so it does not mix with error output; the
        // size check skips clearing when the writer is unbuffered.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the throwable to the page context; if the failure came before the page context
        // existed, nothing is called here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal completion, early return and failure alike, so the writer and page context
      // are always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized title of the header row. It borrows a MessageTag handler, binds it to
   * this request's page context with no parent because the tag is not nested, and sets the key.
   * The message text is written during doEndTag. The return value tells _jspService whether to
   * stop the page.
   */
  private boolean _jspx_meth_c_005fmessage_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f0.setParent(null);
    _jspx_th_c_005fmessage_005f0.setKey("opstor.inventory.rhs.diskenclosureinfo");
    // The start result is not needed, since the tag has no body to evaluate.
    int _jspx_eval_c_005fmessage_005f0 = _jspx_th_c_005fmessage_005f0.doStartTag();
    // On SKIP_PAGE the method returns before reuse, so that handler is not given back to the pool
    // on this path.
    if (_jspx_th_c_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // Gives the handler back to the pool so a later get, in this or another request, can use it;
    // it must come after doEndTag has finished with it.
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f0);
    return false;
  }

  /**
   * Writes the label for the enclosure name row; the helpers for the other message tags follow the
   * same steps as the title helper and differ only in key.
   */
  private boolean _jspx_meth_c_005fmessage_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f1.setParent(null);
    _jspx_th_c_005fmessage_005f1.setKey("opstor.inventory.hp.raid.diskenclosure.name");
    int _jspx_eval_c_005fmessage_005f1 = _jspx_th_c_005fmessage_005f1.doStartTag();
    if (_jspx_th_c_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f1);
    return false;
  }

  /**
   * Writes the enclosure name value. It borrows a Struts WriteTag, sets the bean name and
   * property, and, with no scope set, the bean is searched for in every scope. WriteTag writes
   * during doStartTag. A missing bean makes it throw JspException, which reaches the catch in
   * _jspService. A null property value writes nothing. With filtering left at its default, HTML
   * special characters in the value are escaped.
   */
  private boolean _jspx_meth_bean_005fwrite_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f0 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_005fwrite_005f0.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f0.setParent(null);
    // The same bean name is used by all eleven write helpers, so every value on the page comes
    // from one bean.
    _jspx_th_bean_005fwrite_005f0.setName("HPEVARaidDiskEnclosureInfoBean");
    _jspx_th_bean_005fwrite_005f0.setProperty("DISPLAYENCLOSURE_NAME");
    int _jspx_eval_bean_005fwrite_005f0 = _jspx_th_bean_005fwrite_005f0.doStartTag();
    // WriteTag's end step normally lets the page continue, and the SKIP_PAGE check keeps the same
    // contract as the message helpers.
    if (_jspx_th_bean_005fwrite_005f0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f0);
    return false;
  }

  /**
   * Writes the label for the shelf id row, the second row of the table.
   */
  private boolean _jspx_meth_c_005fmessage_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f2.setParent(null);
    _jspx_th_c_005fmessage_005f2.setKey("opstor.inventory.hp.raid.diskenclosure.shelfid");
    int _jspx_eval_c_005fmessage_005f2 = _jspx_th_c_005fmessage_005f2.doStartTag();
    if (_jspx_th_c_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f2);
    return false;
  }

  /**
   * Writes the shelf id value into the odd-class row, next to the label above.
   */
  private boolean _jspx_meth_bean_005fwrite_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f1 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_005fwrite_005f1.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f1.setParent(null);
    _jspx_th_bean_005fwrite_005f1.setName("HPEVARaidDiskEnclosureInfoBean");
    _jspx_th_bean_005fwrite_005f1.setProperty("SHELF_ID");
    int _jspx_eval_bean_005fwrite_005f1 = _jspx_th_bean_005fwrite_005f1.doStartTag();
    if (_jspx_th_bean_005fwrite_005f1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f1);
    return false;
  }

  /**
   * Writes the label for the cabinet slot id row.
   */
  private boolean _jspx_meth_c_005fmessage_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f3.setParent(null);
    _jspx_th_c_005fmessage_005f3.setKey("opstor.inventory.hp.raid.diskenclosure.cabinetslotid");
    int _jspx_eval_c_005fmessage_005f3 = _jspx_th_c_005fmessage_005f3.doStartTag();
    if (_jspx_th_c_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f3);
    return false;
  }

  /**
   * Writes the cabinet slot id value; like every write helper, it gets its handler from the write
   * pool, not the message pool.
   */
  private boolean _jspx_meth_bean_005fwrite_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f2 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_005fwrite_005f2.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f2.setParent(null);
    _jspx_th_bean_005fwrite_005f2.setName("HPEVARaidDiskEnclosureInfoBean");
    _jspx_th_bean_005fwrite_005f2.setProperty("CABINET_SLOTID");
    int _jspx_eval_bean_005fwrite_005f2 = _jspx_th_bean_005fwrite_005f2.doStartTag();
    if (_jspx_th_bean_005fwrite_005f2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f2);
    return false;
  }

  /**
   * Writes the label for the cabinet id row.
   */
  private boolean _jspx_meth_c_005fmessage_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f4.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f4.setParent(null);
    _jspx_th_c_005fmessage_005f4.setKey("opstor.inventory.hp.raid.diskenclosure.cabinetid");
    int _jspx_eval_c_005fmessage_005f4 = _jspx_th_c_005fmessage_005f4.doStartTag();
    if (_jspx_th_c_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f4);
    return false;
  }

  /**
   * Writes the cabinet id value into the fourth row.
   */
  private boolean _jspx_meth_bean_005fwrite_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f3 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_005fwrite_005f3.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f3.setParent(null);
    _jspx_th_bean_005fwrite_005f3.setName("HPEVARaidDiskEnclosureInfoBean");
    _jspx_th_bean_005fwrite_005f3.setProperty("CABINET_ID");
    int _jspx_eval_bean_005fwrite_005f3 = _jspx_th_bean_005fwrite_005f3.doStartTag();
    if (_jspx_th_bean_005fwrite_005f3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f3);
    return false;
  }

  /**
   * Writes the label for the loop pair row, the last row before the EMU heading.
   */
  private boolean _jspx_meth_c_005fmessage_005f5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f5.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f5.setParent(null);
    _jspx_th_c_005fmessage_005f5.setKey("opstor.inventory.hp.raid.diskenclosure.looppair");
    int _jspx_eval_c_005fmessage_005f5 = _jspx_th_c_005fmessage_005f5.doStartTag();
    if (_jspx_th_c_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f5);
    return false;
  }

  /**
   * Writes the loop pair value, which ends the general section of the table.
   */
  private boolean _jspx_meth_bean_005fwrite_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f4 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_005fwrite_005f4.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f4.setParent(null);
    _jspx_th_bean_005fwrite_005f4.setName("HPEVARaidDiskEnclosureInfoBean");
    _jspx_th_bean_005fwrite_005f4.setProperty("LOOP_PAIR");
    int _jspx_eval_bean_005fwrite_005f4 = _jspx_th_bean_005fwrite_005f4.doStartTag();
    if (_jspx_th_bean_005fwrite_005f4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f4);
    return false;
  }

  /**
   * Writes the operational state label for the EMU section; the same key is also used for the two
   * power supply sections.
   */
  private boolean _jspx_meth_c_005fmessage_005f6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f6.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f6.setParent(null);
    _jspx_th_c_005fmessage_005f6.setKey("opstor.inventory.hp.raid.diskenclosure.operationalstate");
    int _jspx_eval_c_005fmessage_005f6 = _jspx_th_c_005fmessage_005f6.doStartTag();
    if (_jspx_th_c_005fmessage_005f6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f6);
    return false;
  }

  /**
   * Writes the EMU operational state value, the first row under the literal EMU heading.
   */
  private boolean _jspx_meth_bean_005fwrite_005f5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f5 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_005fwrite_005f5.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f5.setParent(null);
    _jspx_th_bean_005fwrite_005f5.setName("HPEVARaidDiskEnclosureInfoBean");
    _jspx_th_bean_005fwrite_005f5.setProperty("EMU_OPERSTATE");
    int _jspx_eval_bean_005fwrite_005f5 = _jspx_th_bean_005fwrite_005f5.doStartTag();
    if (_jspx_th_bean_005fwrite_005f5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f5);
    return false;
  }

  /**
   * Writes the firmware version label in the EMU section.
   */
  private boolean _jspx_meth_c_005fmessage_005f7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f7.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f7.setParent(null);
    _jspx_th_c_005fmessage_005f7.setKey("opstor.inventory.hp.raid.diskenclosure.firmwareversion");
    int _jspx_eval_c_005fmessage_005f7 = _jspx_th_c_005fmessage_005f7.doStartTag();
    if (_jspx_th_c_005fmessage_005f7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f7);
    return false;
  }

  /**
   * Writes the EMU firmware version value, the last row of the EMU section.
   */
  private boolean _jspx_meth_bean_005fwrite_005f6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f6 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_005fwrite_005f6.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f6.setParent(null);
    _jspx_th_bean_005fwrite_005f6.setName("HPEVARaidDiskEnclosureInfoBean");
    _jspx_th_bean_005fwrite_005f6.setProperty("EMU_FIRMWAREVERSION");
    int _jspx_eval_bean_005fwrite_005f6 = _jspx_th_bean_005fwrite_005f6.doStartTag();
    if (_jspx_th_bean_005fwrite_005f6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f6);
    return false;
  }

  /**
   * Writes the localized power supply word that begins the first power supply heading; the number
   * after it is written by _jspService.
   */
  private boolean _jspx_meth_c_005fmessage_005f8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f8.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f8.setParent(null);
    _jspx_th_c_005fmessage_005f8.setKey("opstor.inventory.powersupply");
    int _jspx_eval_c_005fmessage_005f8 = _jspx_th_c_005fmessage_005f8.doStartTag();
    if (_jspx_th_c_005fmessage_005f8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f8);
    return false;
  }

  /**
   * Writes the operational state label for the first power supply; it is a separate call from the
   * EMU one, so it takes its own handler from the pool.
   */
  private boolean _jspx_meth_c_005fmessage_005f9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f9 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f9.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f9.setParent(null);
    _jspx_th_c_005fmessage_005f9.setKey("opstor.inventory.hp.raid.diskenclosure.operationalstate");
    int _jspx_eval_c_005fmessage_005f9 = _jspx_th_c_005fmessage_005f9.doStartTag();
    if (_jspx_th_c_005fmessage_005f9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f9);
    return false;
  }

  /**
   * Writes the first power supply's operational state value.
   */
  private boolean _jspx_meth_bean_005fwrite_005f7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f7 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_005fwrite_005f7.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f7.setParent(null);
    _jspx_th_bean_005fwrite_005f7.setName("HPEVARaidDiskEnclosureInfoBean");
    _jspx_th_bean_005fwrite_005f7.setProperty("PS_1_OPERSTATE");
    int _jspx_eval_bean_005fwrite_005f7 = _jspx_th_bean_005fwrite_005f7.doStartTag();
    if (_jspx_th_bean_005fwrite_005f7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f7);
    return false;
  }

  /**
   * Writes the failure predicted label for the first power supply.
   */
  private boolean _jspx_meth_c_005fmessage_005f10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f10 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f10.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f10.setParent(null);
    _jspx_th_c_005fmessage_005f10.setKey("opstor.inventory.hp.raid.diskenclosure.failurepredicted");
    int _jspx_eval_c_005fmessage_005f10 = _jspx_th_c_005fmessage_005f10.doStartTag();
    if (_jspx_th_c_005fmessage_005f10.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f10);
    return false;
  }

  /**
   * Writes whether a failure is predicted for the first power supply, as the bean's property gives
   * it, with no formatting applied here.
   */
  private boolean _jspx_meth_bean_005fwrite_005f8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f8 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_005fwrite_005f8.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f8.setParent(null);
    _jspx_th_bean_005fwrite_005f8.setName("HPEVARaidDiskEnclosureInfoBean");
    _jspx_th_bean_005fwrite_005f8.setProperty("PS_1_FAILUREPREDICTED");
    int _jspx_eval_bean_005fwrite_005f8 = _jspx_th_bean_005fwrite_005f8.doStartTag();
    if (_jspx_th_bean_005fwrite_005f8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f8);
    return false;
  }

  /**
   * Writes the power supply word for the second heading, using the same key as the first heading.
   */
  private boolean _jspx_meth_c_005fmessage_005f11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f11 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f11.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f11.setParent(null);
    _jspx_th_c_005fmessage_005f11.setKey("opstor.inventory.powersupply");
    int _jspx_eval_c_005fmessage_005f11 = _jspx_th_c_005fmessage_005f11.doStartTag();
    if (_jspx_th_c_005fmessage_005f11.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f11);
    return false;
  }

  /**
   * Writes the operational state label for the second power supply.
   */
  private boolean _jspx_meth_c_005fmessage_005f12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f12 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f12.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f12.setParent(null);
    _jspx_th_c_005fmessage_005f12.setKey("opstor.inventory.hp.raid.diskenclosure.operationalstate");
    int _jspx_eval_c_005fmessage_005f12 = _jspx_th_c_005fmessage_005f12.doStartTag();
    if (_jspx_th_c_005fmessage_005f12.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f12);
    return false;
  }

  /**
   * Writes the second power supply's operational state value.
   */
  private boolean _jspx_meth_bean_005fwrite_005f9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f9 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_005fwrite_005f9.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f9.setParent(null);
    _jspx_th_bean_005fwrite_005f9.setName("HPEVARaidDiskEnclosureInfoBean");
    _jspx_th_bean_005fwrite_005f9.setProperty("PS_2_OPERSTATE");
    int _jspx_eval_bean_005fwrite_005f9 = _jspx_th_bean_005fwrite_005f9.doStartTag();
    if (_jspx_th_bean_005fwrite_005f9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f9);
    return false;
  }

  /**
   * Writes the failure predicted label for the second power supply.
   */
  private boolean _jspx_meth_c_005fmessage_005f13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_c_005fmessage_005f13 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fc_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_c_005fmessage_005f13.setPageContext(_jspx_page_context);
    _jspx_th_c_005fmessage_005f13.setParent(null);
    _jspx_th_c_005fmessage_005f13.setKey("opstor.inventory.hp.raid.diskenclosure.failurepredicted");
    int _jspx_eval_c_005fmessage_005f13 = _jspx_th_c_005fmessage_005f13.doStartTag();
    if (_jspx_th_c_005fmessage_005f13.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fc_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_c_005fmessage_005f13);
    return false;
  }

  /**
   * Writes whether a failure is predicted for the second power supply; this is the last tag on the
   * page, after which _jspService closes the tables.
   */
  private boolean _jspx_meth_bean_005fwrite_005f10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  bean:write
    org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f10 = (org.apache.struts.taglib.bean.WriteTag) _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.get(org.apache.struts.taglib.bean.WriteTag.class);
    _jspx_th_bean_005fwrite_005f10.setPageContext(_jspx_page_context);
    _jspx_th_bean_005fwrite_005f10.setParent(null);
    _jspx_th_bean_005fwrite_005f10.setName("HPEVARaidDiskEnclosureInfoBean");
    _jspx_th_bean_005fwrite_005f10.setProperty("PS_2_FAILUREPREDICTED");
    int _jspx_eval_bean_005fwrite_005f10 = _jspx_th_bean_005fwrite_005f10.doStartTag();
    if (_jspx_th_bean_005fwrite_005f10.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _005fbean_005fwrite_0026_005fproperty_005fname_005fnobody.reuse(_jspx_th_bean_005fwrite_005f10);
    return false;
  }
}
