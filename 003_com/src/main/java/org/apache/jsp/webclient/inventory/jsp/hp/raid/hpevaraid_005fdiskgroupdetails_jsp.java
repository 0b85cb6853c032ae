/*
 * Renders an HTML fragment for one disk group: a header cell made of two fixed labels and the
 * request parameter name, then a table of fifteen label and value rows, each label a localized
 * message and each value a property of the HPEVARaidDiskGroupInfoBean attribute. _jspService
 * writes the static markup in order and calls one private helper per tag. Each helper takes a
 * handler from one of four TagHandlerPool fields, sets it up, runs it and hands it back. A true
 * result from a helper means a tag asked to skip the rest of the page, so _jspService returns at
 * once. The pools exist only between _jspInit and _jspDestroy, which bracket every request.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * The container runs _jspService on a single instance for concurrent requests, so the pool fields
 * are shared, while per-request state lives only in locals and the PageContext.
 */
public final class hpevaraid_005fdiskgroupdetails_jsp extends HttpJspBase
    implements JspSourceDependent {


  /**
   * getDependants returns this static list itself, not a copy; the container reads it to learn
   * which other sources this page depends on.
   */
  private static Vector dependants ;


  public List  getDependants() {
    return dependants;
  }

  /**
   * One pool for each tag and attribute combination used: bundle with basename, message with key,
   * out with value, and write with name and property. A handler taken from a pool may be one used
   * earlier, so every helper sets all the attributes its tag needs before running it.
   */
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename = null;
  private TagHandlerPool _jspx_tagPool_fmt_message_key = null;
  private TagHandlerPool _jspx_tagPool_c_out_value = null;
  private TagHandlerPool _jspx_tagPool_bean_write_property_name = null;

  /**
   * Must run before the first request, because every helper calls get on these fields and would
   * throw NullPointerException if they were still null.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_bean_write_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs once when the page leaves service and releases the handlers held by the same four pools
   * that _jspInit created.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_bundle_basename.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_c_out_value.release();
    _jspx_tagPool_bean_write_property_name.release();
  }

  /**
   * Writes the page top to bottom, interleaving static markup with 32 helper calls: the bundle
   * header, the table heading, then fifteen message and bean_write pairs. The first helper that
   * returns true ends the method early. The finally block still releases the page context on that
   * path.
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
      // getPageContext is given no error page URL, requires a session, uses an 8192-character
      // buffer and turns autoflush on, so output reaches the client only when the buffer fills or
      // the page ends.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


        // The first write lands in the 8192-character buffer, so a failure just after it can still
        // be discarded by clearBuffer in the catch block.
        out.write("<!--$Id$-->\n\n\n\n\n");
      // the page expects the userAuth attribute to be set by the caller
      ((Boolean)request.getAttribute("userAuth")).booleanValue();
      // The userAuth cast and unboxing above have already run. An absent attribute throws
      // NullPointerException there, and a value of another type throws ClassCastException, before
      // any of this markup is written.
      out.write("\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" >\n  <tr>\n  ");
      // The bundle helper writes the whole first header cell, including its own td element. A true
      // result leaves the table unclosed, because the closing markup after the call is never
      // written.
      if (_jspx_meth_fmt_bundle_0(_jspx_page_context))
        return;
      out.write("\n  </tr>\n  </table>\n  <table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n        <tr class=\"tableheader1\">\n          <td width=\"6%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n          <td width=\"82%\">");
      // Heading text for the steel_border table. This message tag has a null parent, so its key is
      // looked up in the page's default localization context rather than in the Common bundle used
      // by the header.
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      // Rows alternate the even and odd classes, starting with even. In each row, fmt_message_k
      // writes the label and bean_write_(k-3) writes the value, for example message_3 with
      // bean_write_0.
      out.write("</td>\n        </tr>\n        <tr>\n          <td colspan=\"4\">\n\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n              <tr class=\"even\">\n                <td width=\"36%\">");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</td>\n                <td width=\"4%\">:</td>\n                <td width=\"60%\">");
      // First value cell: the disk group display name. If the bean is missing, WriteTag throws,
      // and the catch below clears the buffered page.
      if (_jspx_meth_bean_write_0(_jspx_page_context))
        return;
      // Second row, class odd; from here on, only the first row sets column widths (36%, 4% and
      // 60%).
      out.write("</td>\n              </tr>\n\t      <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_1(_jspx_page_context))
        return;
      // Third row, class even: the disk count label and value.
      out.write("</td>\n              </tr>\n    \t      <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_2(_jspx_page_context))
        return;
      // Fourth row, class odd: total capacity.
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_3(_jspx_page_context))
        return;
      // Fifth row, class even: occupancy.
      out.write("</td>\n          </tr>\n\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_4(_jspx_page_context))
        return;
      // Sixth row, class odd: occupancy alarm level.
      out.write("</td>\n          </tr>\n\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_5(_jspx_page_context))
        return;
      // Seventh row, class even: disk type.
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_6(_jspx_page_context))
        return;
      // Eighth row, class odd: disk failure protection level.
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_7(_jspx_page_context))
        return;
      // Ninth row, class even: actual protection level.
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_8(_jspx_page_context))
        return;
      // Tenth row, class odd: requested protection level.
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_9(_jspx_page_context))
        return;
      // Eleventh row, class even: leveling state.
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_10(_jspx_page_context))
        return;
      // Twelfth row, class odd: leveling progress.
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_11(_jspx_page_context))
        return;
      // Thirteenth row, class even: RSS_DISKSTATE.
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_12(_jspx_page_context))
        return;
      // Fourteenth row, class odd: comments.
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_13(_jspx_page_context))
        return;
      // Fifteenth and last row, class even: the disk group ID.
      out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
      if (_jspx_meth_fmt_message_17(_jspx_page_context))
        return;
      out.write("</td>\n                <td>:</td>\n                <td>");
      if (_jspx_meth_bean_write_14(_jspx_page_context))
        return;
      // This closing markup is written only when all 32 helper calls returned false. An early
      // return leaves both tables open in the output.
      out.write("</td>\n          </tr>\n    </table>\n\n\t</td>\n        </tr>\n      </table>\n");
    } catch (Throwable t) {
      // SkipPageException means a tag asked to stop quietly, so it is swallowed without clearing
      // output or reporting an error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // clearBuffer drops only what is still in the buffer. Anything autoflush already sent
        // stays with the client, and a zero-size buffer has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The page context can still be null if getPageContext itself failed, and then the
        // throwable is dropped here without being reported.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including early returns after SKIP_PAGE. It returns the PageContext to
      // the factory, so no reference to it may be kept past this method.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Builds the first header cell inside a fmt:bundle whose basename is Common. The two nested
   * message tags take this bundle as their parent and resolve their keys in it. Returns true when
   * a nested tag or the bundle itself ends with SKIP_PAGE, and false otherwise.
   */
  private boolean _jspx_meth_fmt_bundle_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    // A null parent marks this as a top-level tag, not nested inside another handler.
    _jspx_th_fmt_bundle_0.setParent(null);
    _jspx_th_fmt_bundle_0.setBasename("Common");
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    // If the bundle returns SKIP_BODY, the whole header cell, td markup included, is left out of
    // the page.
    if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
      // Any result other than EVAL_BODY_INCLUDE means the body is buffered. pushBody makes a
      // BodyContent the current writer, so everything the nested tags write goes into it instead
      // of straight to the page.
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      // The body runs once per pass, and it repeats only while doAfterBody returns
      // EVAL_BODY_AGAIN.
      do {
        out.write("\n  \t<td colspan=\"3\" class=\"bottomborder\">");
        // A true result from a nested helper goes straight back to _jspService, skipping the
        // popBody and doEndTag steps below.
        if (_jspx_meth_fmt_message_0(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        // Separators between the parts. With name=ArrayA in the request, the cell reads "<vendor
        // label> <device type label> - ArrayA".
        out.write(' ');
        if (_jspx_meth_fmt_message_1(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write(' ');
        out.write('-');
        out.write(' ');
        if (_jspx_meth_outParam_0(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("</td>\n  ");
        // JSTL's bundle tag does not ask to repeat its body, so the loop runs once.
        int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody must pair with the earlier pushBody and runs only when a body was pushed;
      // otherwise later writes would keep going into the discarded BodyContent.
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    // BundleTag's doEndTag copies the buffered body to the enclosing writer, which is when the
    // header cell actually reaches the page.
    if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    // reuse runs only on the normal path, after doEndTag has finished with the handler.
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Writes the first header label, resolved in the Common bundle because its parent is the bundle
   * handler. A key missing from that bundle prints as ???opstor.common.vendor.hp???.
   */
  private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent((Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_0.setKey("opstor.common.vendor.hp");
    // MessageTag writes its formatted text in doEndTag. The start result is not checked because
    // this tag has no body here.
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Second header label, also resolved in Common. Its text is followed by the " - " separator and
   * then the name parameter.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_1.setKey("opstor.common.devicetype.raid");
    // As with the first label, output happens in doEndTag, not here.
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Writes the request parameter name into the header. The c:out tag escapes XML by default, so
   * name=<b> shows as &lt;b&gt;, and a missing parameter writes nothing.
   */
  private boolean _jspx_meth_outParam_0(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent((Tag) _jspx_th_fmt_bundle_0);
    // The value is an EL expression, evaluated at run time against the request parameters, not a
    // fixed string.
    _jspx_th_c_out_0.setValue("${param.name}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Heading for the detail table. With a null parent, the key is resolved through the page's
   * default localization context, not the Common bundle.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.rhs.diskgroupinfo");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Label for row one. Like every remaining label, it has no enclosing bundle, so the same rule as
   * the heading applies to its key.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.hp.raid.diskgroup.name");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Value for row one. WriteTag searches the page, request, session and application scopes for
   * HPEVARaidDiskGroupInfoBean and writes the named property with HTML filtering. A missing bean
   * throws JspException into _jspService's catch, and a null property writes nothing.
   */
  private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_0 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_0.setParent(null);
    _jspx_th_bean_write_0.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_0.setProperty("DISPLAYDISKGROUP_NAME");
    // Unlike MessageTag, WriteTag writes its output during doStartTag and skips its body, so
    // doEndTag only finishes the tag.
    _jspx_th_bean_write_0.doStartTag();
    if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for row two, paired with the OPER_STATE value that bean_write_1 writes next.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.hp.raid.diskgroup.operationalstate");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Value for row two. It reads OPER_STATE from the same bean looked up again by name, since no
   * helper keeps a reference to the bean between calls.
   */
  private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_1 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_1.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_1.setParent(null);
    _jspx_th_bean_write_1.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_1.setProperty("OPER_STATE");
    _jspx_th_bean_write_1.doStartTag();
    if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_1);
    return false;
  }

  /**
   * Label for row three, paired with TOTAL_DISKS.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.hp.raid.diskgroup.totaldisks");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Value for row three. TOTAL_DISKS is shown exactly as the bean returns it, HTML-filtered, with
   * no number formatting here.
   */
  private boolean _jspx_meth_bean_write_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_2 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_2.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_2.setParent(null);
    _jspx_th_bean_write_2.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_2.setProperty("TOTAL_DISKS");
    _jspx_th_bean_write_2.doStartTag();
    if (_jspx_th_bean_write_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_2);
    return false;
  }

  /**
   * Label for row four, paired with TOTAL_CAPACITY.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent(null);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.hp.raid.diskgroup.totalcapacity");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Value for row four. Any unit or scaling must already be part of the TOTAL_CAPACITY value,
   * because this tag only prints it.
   */
  private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_3 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_3.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_3.setParent(null);
    _jspx_th_bean_write_3.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_3.setProperty("TOTAL_CAPACITY");
    _jspx_th_bean_write_3.doStartTag();
    if (_jspx_th_bean_write_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_3);
    return false;
  }

  /**
   * Label for row five, paired with OCCUPANCY.
   */
  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent(null);
    _jspx_th_fmt_message_7.setKey("opstor.inventory.hp.raid.diskgroup.occupancy");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Value for row five, OCCUPANCY, written as the bean returns it.
   */
  private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_4 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_4.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_4.setParent(null);
    _jspx_th_bean_write_4.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_4.setProperty("OCCUPANCY");
    _jspx_th_bean_write_4.doStartTag();
    if (_jspx_th_bean_write_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_4);
    return false;
  }

  /**
   * Label for row six, paired with OCCUPANCY_ALARMLEVEL.
   */
  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent(null);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.hp.raid.diskgroup.occupancyalarmlevel");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Value for row six. The page makes no comparison between this alarm level and the occupancy
   * shown above it.
   */
  private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_5 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_5.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_5.setParent(null);
    _jspx_th_bean_write_5.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_5.setProperty("OCCUPANCY_ALARMLEVEL");
    _jspx_th_bean_write_5.doStartTag();
    if (_jspx_th_bean_write_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_5);
    return false;
  }

  /**
   * Label for row seven, paired with DISKGROUP_DISKTYPE.
   */
  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent(null);
    _jspx_th_fmt_message_9.setKey("opstor.inventory.hp.raid.diskgroup.diskgroupdisktype");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Value for row seven, DISKGROUP_DISKTYPE.
   */
  private boolean _jspx_meth_bean_write_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_6 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_6.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_6.setParent(null);
    _jspx_th_bean_write_6.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_6.setProperty("DISKGROUP_DISKTYPE");
    _jspx_th_bean_write_6.doStartTag();
    if (_jspx_th_bean_write_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_6);
    return false;
  }

  /**
   * Label for row eight, paired with DISKFAILURE_PROTECTIONLEVEL.
   */
  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent(null);
    _jspx_th_fmt_message_10.setKey("opstor.inventory.hp.raid.diskgroup.diskfailureprotectionlevel");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Value for row eight, DISKFAILURE_PROTECTIONLEVEL.
   */
  private boolean _jspx_meth_bean_write_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_7 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_7.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_7.setParent(null);
    _jspx_th_bean_write_7.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_7.setProperty("DISKFAILURE_PROTECTIONLEVEL");
    _jspx_th_bean_write_7.doStartTag();
    if (_jspx_th_bean_write_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_7);
    return false;
  }

  /**
   * Label for row nine, paired with ACTUAL_PROTECTIONLEVEL.
   */
  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent(null);
    _jspx_th_fmt_message_11.setKey("opstor.inventory.hp.raid.diskgroup.actualprotectionlevel");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Value for row nine. It is printed on its own, separate from the requested level in row ten.
   */
  private boolean _jspx_meth_bean_write_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_8 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_8.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_8.setParent(null);
    _jspx_th_bean_write_8.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_8.setProperty("ACTUAL_PROTECTIONLEVEL");
    _jspx_th_bean_write_8.doStartTag();
    if (_jspx_th_bean_write_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_8);
    return false;
  }

  /**
   * Label for row ten, paired with REQUESTED_PROTECTIONLEVEL.
   */
  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent(null);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.hp.raid.diskgroup.requestedprotectionlevel");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Value for row ten, REQUESTED_PROTECTIONLEVEL.
   */
  private boolean _jspx_meth_bean_write_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_9 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_9.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_9.setParent(null);
    _jspx_th_bean_write_9.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_9.setProperty("REQUESTED_PROTECTIONLEVEL");
    _jspx_th_bean_write_9.doStartTag();
    if (_jspx_th_bean_write_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_9);
    return false;
  }

  /**
   * Label for row eleven, paired with LEVELING_STATE.
   */
  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent(null);
    _jspx_th_fmt_message_13.setKey("opstor.inventory.hp.raid.diskgroup.levelingstate");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Value for row eleven, LEVELING_STATE.
   */
  private boolean _jspx_meth_bean_write_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_10 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_10.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_10.setParent(null);
    _jspx_th_bean_write_10.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_10.setProperty("LEVELING_STATE");
    _jspx_th_bean_write_10.doStartTag();
    if (_jspx_th_bean_write_10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_10);
    return false;
  }

  /**
   * Label for row twelve, paired with LEVELING_PROGRESS.
   */
  private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent(null);
    _jspx_th_fmt_message_14.setKey("opstor.inventory.hp.raid.diskgroup.levelingprogress");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Value for row twelve. Any percent sign or other unit must come from the LEVELING_PROGRESS
   * value itself.
   */
  private boolean _jspx_meth_bean_write_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_11 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_11.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_11.setParent(null);
    _jspx_th_bean_write_11.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_11.setProperty("LEVELING_PROGRESS");
    _jspx_th_bean_write_11.doStartTag();
    if (_jspx_th_bean_write_11.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_11);
    return false;
  }

  /**
   * Label for row thirteen, paired with RSS_DISKSTATE.
   */
  private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent(null);
    _jspx_th_fmt_message_15.setKey("opstor.inventory.hp.raid.diskgroup.rssdiskstate");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Value for row thirteen, RSS_DISKSTATE.
   */
  private boolean _jspx_meth_bean_write_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_12 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_12.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_12.setParent(null);
    _jspx_th_bean_write_12.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_12.setProperty("RSS_DISKSTATE");
    _jspx_th_bean_write_12.doStartTag();
    if (_jspx_th_bean_write_12.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_12);
    return false;
  }

  /**
   * Label for row fourteen, paired with COMMENTS.
   */
  private boolean _jspx_meth_fmt_message_16(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent(null);
    _jspx_th_fmt_message_16.setKey("opstor.inventory.hp.raid.diskgroup.comments");
    _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * Value for row fourteen. Free-text COMMENTS pass through the HTML filter, so markup in them is
   * shown as text, not rendered.
   */
  private boolean _jspx_meth_bean_write_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_13 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_13.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_13.setParent(null);
    _jspx_th_bean_write_13.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_13.setProperty("COMMENTS");
    _jspx_th_bean_write_13.doStartTag();
    if (_jspx_th_bean_write_13.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_13);
    return false;
  }

  /**
   * Label for the last row, paired with ID.
   */
  private boolean _jspx_meth_fmt_message_17(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent(null);
    _jspx_th_fmt_message_17.setKey("opstor.inventory.hp.raid.diskgroup.id");
    _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  /**
   * Value for the last row. If it returns false, _jspService goes on to write the closing markup
   * for both tables.
   */
  private boolean _jspx_meth_bean_write_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  bean:write
    WriteTag _jspx_th_bean_write_14 = (WriteTag) _jspx_tagPool_bean_write_property_name.get(WriteTag.class);
    _jspx_th_bean_write_14.setPageContext(_jspx_page_context);
    _jspx_th_bean_write_14.setParent(null);
    _jspx_th_bean_write_14.setName("HPEVARaidDiskGroupInfoBean");
    _jspx_th_bean_write_14.setProperty("ID");
    _jspx_th_bean_write_14.doStartTag();
    if (_jspx_th_bean_write_14.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    // Handing the handler back here makes it available again to any of the fifteen bean_write
    // helpers, on this request or on another.
    _jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_14);
    return false;
  }
}
