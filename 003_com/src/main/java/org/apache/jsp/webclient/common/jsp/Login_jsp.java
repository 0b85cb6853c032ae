/*
 * Serves the login page as HTML: fixed markup, localized text from resource bundles, and a form
 * that posts user name and password to /jsp/Login.do. _jspService sets up a page context, wraps
 * the whole page in a bundle tag for the Login base name, and calls private render helpers in page
 * order. Several helpers nest a bundle for the Rebranding base name and call further helpers for
 * message, param and errors tags. Every helper borrows a tag handler from one of four pools that
 * _jspInit creates and _jspDestroy releases. A helper returns true when a tag asks to skip the
 * rest of the page, and each caller passes that upward until _jspService returns. The ru request
 * parameter, the only parameter read here, is echoed into a hidden field after escapeHtml.
 */
package org.apache.jsp.webclient.common.jsp;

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
import org.apache.struts.taglib.html.ErrorsTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.ParamTag;

/**
 * JSP servlet generated from <code>Login.jsp</code>.
 */
public final class Login_jsp extends HttpJspBase implements JspSourceDependent {
  //
  // List of dependent files
  //
  private static Vector dependants;
  
  // Tag handler pools
  private TagHandlerPool bundleTagPool;
  /**
   * Each pool hands out handlers of one tag class; the fields stay null until _jspInit runs, so no
   * render helper can work before it.
   */
  private TagHandlerPool messageTagPool;
  private TagHandlerPool paramTagPool;
  private TagHandlerPool errorsTagPool;
  
  /**
   * Returns the static dependency field itself, shared by every instance of this class, not a
   * copy.
   */
  public List getDependants() {
    return dependants;
  }
  
  /**
   * The container's init calls this before any request is served, so the pools exist whenever
   * _jspService or a helper calls get; all four are built from the same servlet configuration.
   */
  public void _jspInit() {
    this.bundleTagPool=TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    this.messageTagPool=TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    this.paramTagPool=TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    this.errorsTagPool=TagHandlerPool.getTagHandlerPool(this.getServletConfig());
  }
  
  /**
   * Releases the pooled handlers when the servlet leaves service; no request may use the pools
   * after this.
   */
  public void _jspDestroy() {
    this.bundleTagPool.release();
    this.messageTagPool.release();
    this.paramTagPool.release();
    this.errorsTagPool.release();
  }

  /**
   * Writes the page in one pass: sets up the page context and writer, runs the outer Login bundle
   * tag around all markup, and stops early whenever a helper reports a skip-page request. A
   * failure discards buffered output and goes to the page context's error handling, and the
   * finally block hands the page context back to the factory.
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
    // _jspx_out keeps the page's base writer, because out is replaced by a body buffer inside the
    // bundle tag; the catch block restores it before clearing output.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments are: no error page URL, a session is needed so getSession returns one for
      // this request, an 8192-character buffer, and automatic flushing when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
              null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n<!DOCTYPE html>\n\n\n");
      String bundle;
      // The outer bundle has no parent and the base name Login, so message and errors tags placed
      // directly in its body look up keys in Login, while nested Rebranding bundles take over for
      // their own bodies only.
      BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) this.bundleTagPool.get(BundleTag.class);
      _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_bundle_0.setParent(null);
      bundle="Login";
      _jspx_th_fmt_bundle_0.setBasename(bundle);
      // doStartTag decides the body handling. SKIP_BODY omits the whole page body,
      // EVAL_BODY_INCLUDE writes it straight to the current writer, and any other value routes it
      // into a pushed buffer that the tag receives before doInitBody.
      int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
      if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_fmt_bundle_0 != BodyTag.EVAL_BODY_INCLUDE) {
              // From here out names the body buffer, so all later writes and every helper's
              // pageContext.getOut() go into it until popBody.
              out = _jspx_page_context.pushBody();
              _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
              _jspx_th_fmt_bundle_0.doInitBody();
          }
          // The body is written once, and again only while doAfterBody returns EVAL_BODY_AGAIN, in
          // which case the whole page markup would be written a second time.
          do {
              out.write("\n<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n<title>");
              // Each helper returns true when a tag inside it asked to skip the page; returning
              // here leaves the rest of the markup unwritten.
              if (renderBundle1(_jspx_th_fmt_bundle_0, _jspx_page_context))
                  return;
              out.write("</title>\n<link type=\"text/css\" rel=\"stylesheet\" href=\"/webclient/common/css/styles_login.css\"/>\n</head>\n\n<body>\n<div class=\"loginbg\">\n<table width=\"1000\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" align=\"center\">\n<tr>\n<td width=\"636\" height=\"49\">&nbsp;</td>\n<td width=\"354\">&nbsp;</td>\n</tr>\n<tr>\n<td height=\"388\" align=\"center\" valign=\"top\" class=\"login-title\">\n<br />");
              if (renderMessage1(_jspx_th_fmt_bundle_0, _jspx_page_context))
                  return;
              out.write("\n<br />\n<img src=\"/webclient/common/images/login-page-laptop.png\" width=\"553\" height=\"234\" />");
              out.write("</td>\n<td align=\"center\" valign=\"top\" style=\"background: url(/webclient/common/images/login-form-bg.png) no-repeat; background-position:bottom left\">\n"
                              + "<form name=\"loginForm\" method=post action=\"/jsp/Login.do\">\n");
              // The hidden field appears only when the request carries ru; a present but empty
              // parameter still yields a hidden field with an empty value.
              if (request.getParameter("ru") != null) {
                  out.write("\n<input type=\"hidden\" name=\"ru\" value=\"");
                  // The escaped value sits between double quotes in the value attribute; for
                  // example x"y is written as x&quot;y.
                  out.print(escapeHtml(request.getParameter("ru")));
                  out.write("\"/>\n");
              }
              out.write("\n\n<table width=\"300\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr>\n<td height=\"84\" colspan=\"2\" align=\"center\" valign=\"bottom\"><img src=\"/webclient/common/images/me-opstor-logo.png\" width=\"227\" height=\"33\" alt=\"Example Vendor Suite\" /></td>\n</tr>\n<tr>\n<td height=\"40\" colspan=\"2\" align=\"left\" valign=\"bottom\" class=\"highlightText\">\n");
              // The sign-in heading is a Login message formatted with one parameter, the product
              // name taken from the Rebranding bundle; see renderMessage2.
              if (renderMessage2(_jspx_th_fmt_bundle_0, _jspx_page_context))
                  return;
              out.write("\n</td>\n</tr>\n<tr>\n<td>&nbsp;</td>\n<td align=\"right\" class=\"errorMsg\">");
              // Any error text from the errors tag is written into the right-aligned errorMsg cell
              // of the form table.
              if (renderErrors0(_jspx_th_fmt_bundle_0, _jspx_page_context))
                  return;
              out.write("</td>\n</tr>\n<tr>\n<td height=\"40\" width=\"200px;\" colspan=\"2\" align=\"left\" valign=\"middle\">\n<input name=\"userName\" type=\"text\" class=\"txtbox txtbox-user\" id=\"textfield2\" placeholder=\"");
              // The placeholders for the user name and password fields and the submit button's
              // label come from the Login bundle and are written between attribute quotes opened
              // by the preceding literal.
              if (renderMessage4(_jspx_th_fmt_bundle_0, _jspx_page_context))
                  return;
              out.write("\" autofocus=\"autofocus\" tabindex=\"1\"/>\n</td>\n</tr>\n<tr>\n<td height=\"45\" colspan=\"2\"><input name=\"password\" type=\"password\" class=\"txtbox-pwd\" placeholder=\"");
              if (renderMessage5(_jspx_th_fmt_bundle_0, _jspx_page_context))
                  return;
              out.write("\"\nid=\"textfield2\" tabindex=\"2\"/></td>\n</tr>\n<tr>\n<td style=\"width:140px;\" align=\"left\">\n<span class=\"bluetext11\"></span></td>\n<td height=\"50\" align=\"right\">\n<input name=\"Submit\" type=\"submit\" value=\"");
              if (renderMessage6(_jspx_th_fmt_bundle_0, _jspx_page_context))
                  return;
              out.write("\" class=\"btnblue\" tabindex=\"3\"/>\n</td>\n</tr>\n<tr>\n<td>\n&nbsp;\n</td>\n</tr>\n<tr>\n<td class=\"highlightedNote\" height=\"50\" colspan=\"2\" align=\"center\" valign=\"middle\">");
              if (renderMessage7(_jspx_th_fmt_bundle_0, _jspx_page_context))
                  return;
              out.write("</td>\n</tr>\n</table>\n</form>\n</td>\n</tr>\n<tr>\n<td height=\"30\" align=\"left\" class=\"footer\" valign=\"bottom\" >");
              // In the footer, the left cell holds the Rebranding footer text. The right cell
              // holds the support text, a separator, and the toll-free label and number.
              if (renderBundle3(_jspx_th_fmt_bundle_0, _jspx_page_context))
                  return;
              out.write("</td>\n"
                              + "<td align=\"right\" valign=\"bottom\" class=\"footer\"> ");
              if (renderBundle4(_jspx_th_fmt_bundle_0, _jspx_page_context))
                  return;
              // 32 is the space character, so the separator reads " | " between the two
              // right-footer parts.
              out.write(32);
              out.write('|');
              out.write(32);
              if (renderBundle5(_jspx_th_fmt_bundle_0, _jspx_page_context))
                  return;
              out.write("</td>\n</tr>\n</table>\n</div>\n</body>\n</html>\n");
            // doAfterBody is asked after each pass; any answer other than EVAL_BODY_AGAIN ends the
            // loop.
            int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
          } while (true);
          // Pops only when a buffer was pushed above, restoring the enclosing writer. With
          // EVAL_BODY_INCLUDE nothing was pushed, and popping would unbalance the writer stack.
          if (_jspx_eval_fmt_bundle_0 != BodyTag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
      }
      // doEndTag runs after the writer is restored, so anything the tag writes at its end reaches
      // the enclosing writer; SKIP_PAGE ends the request here.
      if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE)
          return;
      // After reuse the handler may be given to another request, so it must not be touched again
      // here.
      this.bundleTagPool.reuse(_jspx_th_fmt_bundle_0);
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException only ends the page and is swallowed. For any other throwable, unflushed
      // output is cleared so a partial page is not mixed into the error response; a buffer size of
      // zero means nothing is held to clear.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns, so the page context goes back to the
      // factory whenever one was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Escapes a request value for use inside a quoted HTML attribute.
  private static String escapeHtml(String value) {
      // Precondition: value is not null. The capacity is only a starting size; each escaped
      // character adds three to five more. Example: a"b<c (5 chars) becomes a&quot;b&lt;c (13
      // chars).
      StringBuilder escaped = new StringBuilder(value.length());
      // Each of the five listed characters is replaced by its entity, and every other char,
      // surrogate halves included, is copied as is; an empty input returns an empty string.
      for (int i = 0; i < value.length(); i++) {
          char c = value.charAt(i);
          switch (c) {
              // & must become &amp; so that text already shaped like an entity, such as &lt;, is
              // shown literally (as &amp;lt;) and not decoded by the browser.
              case '&':
                  escaped.append("&amp;");
                  break;
              case '<':
                  escaped.append("&lt;");
                  break;
              case '>':
                  escaped.append("&gt;");
                  break;
              case '"':
                  escaped.append("&quot;");
                  break;
              // The single quote gets the numeric form &#39;, which HTML 4 also understands,
              // unlike &apos;.
              case '\'':
                  escaped.append("&#39;");
                  break;
              default:
                  escaped.append(c);
          }
      }
      return escaped.toString();
  }

  /**
   * Writes the page title through a Rebranding bundle nested in the outer Login bundle; its body
   * renders the product-title message. Returns true only if this tag or its message asked to skip
   * the page, which makes _jspService stop. False means the title was written and the handler went
   * back to the pool.
   */
  private boolean renderBundle1(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      JspWriter out = pageContext.getOut();
      boolean result = false;
      String bundle;
      BundleTag _jspx_th_fmt_bundle_1 = (BundleTag) this.bundleTagPool.get(BundleTag.class);
      _jspx_th_fmt_bundle_1.setPageContext(pageContext);
      // The parent link lets the nested message find this bundle as its nearest localization
      // context when it looks up its key.
      _jspx_th_fmt_bundle_1.setParent((Tag)parentTag);
      bundle="Rebranding";
      _jspx_th_fmt_bundle_1.setBasename(bundle);
      int _jspx_eval_fmt_bundle_1 = _jspx_th_fmt_bundle_1.doStartTag();
      if (_jspx_eval_fmt_bundle_1 != Tag.SKIP_BODY) {
          if (_jspx_eval_fmt_bundle_1 != BodyTag.EVAL_BODY_INCLUDE) {
              // When a buffer is pushed, the nested message writes into it, and the bundle passes
              // that buffer on to the enclosing writer at doEndTag.
              out = pageContext.pushBody();
              _jspx_th_fmt_bundle_1.setBodyContent((BodyContent) out);
              _jspx_th_fmt_bundle_1.doInitBody();
          }
          do {
              // A true result from the inner message is passed up at once, skipping doAfterBody,
              // popBody and doEndTag for this tag.
              if (renderMessage0(_jspx_th_fmt_bundle_1, pageContext)) {
                  result = true;
                  return result;
              }
            int evalDoAfterBody = _jspx_th_fmt_bundle_1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
          } while (true);
          if (_jspx_eval_fmt_bundle_1 != BodyTag.EVAL_BODY_INCLUDE)
              out = pageContext.popBody();
      }
      if (_jspx_th_fmt_bundle_1.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      // The handler is pooled only after doEndTag, so the next borrower gets a tag whose previous
      // use is finished.
      this.bundleTagPool.reuse(_jspx_th_fmt_bundle_1);
      return result;
  }

  /**
   * Looks up the title key in the enclosing Rebranding bundle and writes the text to the current
   * writer, which is the bundle's body buffer when one was pushed.
   */
  private boolean renderMessage0(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      pageContext.getOut();
      boolean result = false;
      MessageTag _jspx_th_fmt_message_0 = (MessageTag) this.messageTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_0.setPageContext(pageContext);
      _jspx_th_fmt_message_0.setParent((Tag)parentTag);
      String key;
      key="opstor.rebrand.product.title";
      _jspx_th_fmt_message_0.setKey(key);
      // The start result is ignored because this message has no body; its text is formatted and
      // written in doEndTag.
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.messageTagPool.reuse(_jspx_th_fmt_message_0);
      return result;
  }

  /**
   * Writes the product description under the title. It has no bundle of its own, so its key
   * resolves in the outer Login bundle passed as parentTag.
   */
  private boolean renderMessage1(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      pageContext.getOut();
      boolean result = false;
      MessageTag _jspx_th_fmt_message_1 = (MessageTag) this.messageTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_1.setPageContext(pageContext);
      _jspx_th_fmt_message_1.setParent((Tag)parentTag);
      String key;
      key="opstor.login.product.desc";
      _jspx_th_fmt_message_1.setKey(key);
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.messageTagPool.reuse(_jspx_th_fmt_message_1);
      return result;
  }

  /**
   * Writes the sign-in heading from a Login key. Its single parameter comes from the chain
   * renderBundle2, renderParam0, renderMessage3 run in its buffered body. The param registers its
   * value with this message during the body, so doEndTag, which formats the text, must come after
   * the body loop. For example, if the pattern were "Sign in to {0}" and the product name "X", the
   * heading would read "Sign in to X".
   */
  private boolean renderMessage2(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      JspWriter out = pageContext.getOut();
      boolean result = false;
      MessageTag _jspx_th_fmt_message_2 = (MessageTag) this.messageTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_2.setPageContext(pageContext);
      _jspx_th_fmt_message_2.setParent((Tag)parentTag);
      String key;
      key="opstor.login.signin";
      _jspx_th_fmt_message_2.setKey(key);
      int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_eval_fmt_message_2 != Tag.SKIP_BODY) {
          if (_jspx_eval_fmt_message_2 != BodyTag.EVAL_BODY_INCLUDE) {
              out = pageContext.pushBody();
              _jspx_th_fmt_message_2.setBodyContent((BodyContent) out);
              _jspx_th_fmt_message_2.doInitBody();
          }
          do {
              // The body writes no text of its own; it only feeds the parameter, so whatever lands
              // in this buffer does not appear in the heading.
              if (renderBundle2(_jspx_th_fmt_message_2, pageContext)) {
                  result = true;
                  return result;
              }
            int evalDoAfterBody = _jspx_th_fmt_message_2.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
          } while (true);
          if (_jspx_eval_fmt_message_2 != BodyTag.EVAL_BODY_INCLUDE)
              out = pageContext.popBody();
      }
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.messageTagPool.reuse(_jspx_th_fmt_message_2);
      return result;
  }

  /**
   * Switches lookup to Rebranding for the parameter only, so the product name comes from
   * Rebranding while the surrounding sign-in pattern still comes from Login.
   */
  private boolean renderBundle2(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      JspWriter out = pageContext.getOut();
      boolean result = false;
      String bundle;
      BundleTag _jspx_th_fmt_bundle_2 = (BundleTag) this.bundleTagPool.get(BundleTag.class);
      _jspx_th_fmt_bundle_2.setPageContext(pageContext);
      // Its parent is the sign-in message tag, which keeps that message on the ancestor chain the
      // param tag searches for its owner.
      _jspx_th_fmt_bundle_2.setParent((Tag)parentTag);
      bundle="Rebranding";
      _jspx_th_fmt_bundle_2.setBasename(bundle);
      int _jspx_eval_fmt_bundle_2 = _jspx_th_fmt_bundle_2.doStartTag();
      if (_jspx_eval_fmt_bundle_2 != Tag.SKIP_BODY) {
          if (_jspx_eval_fmt_bundle_2 != BodyTag.EVAL_BODY_INCLUDE) {
              out = pageContext.pushBody();
              _jspx_th_fmt_bundle_2.setBodyContent((BodyContent) out);
              _jspx_th_fmt_bundle_2.doInitBody();
          }
          do {
              if (renderParam0(_jspx_th_fmt_bundle_2, pageContext)) {
                  result = true;
                  return result;
              }
            int evalDoAfterBody = _jspx_th_fmt_bundle_2.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
          } while (true);
          if (_jspx_eval_fmt_bundle_2 != BodyTag.EVAL_BODY_INCLUDE)
              out = pageContext.popBody();
      }
      if (_jspx_th_fmt_bundle_2.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.bundleTagPool.reuse(_jspx_th_fmt_bundle_2);
      return result;
  }

  /**
   * Supplies the sign-in message's parameter from its body. No value attribute is set, so the text
   * renderMessage3 writes into the pushed buffer becomes the value, handed to the nearest
   * enclosing message tag when this tag ends.
   */
  private boolean renderParam0(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      JspWriter out = pageContext.getOut();
      boolean result = false;
      ParamTag _jspx_th_fmt_param_0 = (ParamTag) this.paramTagPool.get(ParamTag.class);
      _jspx_th_fmt_param_0.setPageContext(pageContext);
      _jspx_th_fmt_param_0.setParent((Tag)parentTag);
      int _jspx_eval_fmt_param_0 = _jspx_th_fmt_param_0.doStartTag();
      if (_jspx_eval_fmt_param_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_fmt_param_0 != BodyTag.EVAL_BODY_INCLUDE) {
              out = pageContext.pushBody();
              _jspx_th_fmt_param_0.setBodyContent((BodyContent) out);
              _jspx_th_fmt_param_0.doInitBody();
          }
          do {
              // The param's body is the only place the product name is written, so it must run
              // before doEndTag reads the buffer.
              if (renderMessage3(_jspx_th_fmt_param_0, pageContext)) {
                  result = true;
                  return result;
              }
            int evalDoAfterBody = _jspx_th_fmt_param_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
          } while (true);
          if (_jspx_eval_fmt_param_0 != BodyTag.EVAL_BODY_INCLUDE)
              out = pageContext.popBody();
      }
      if (_jspx_th_fmt_param_0.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.paramTagPool.reuse(_jspx_th_fmt_param_0);
      return result;
  }

  /**
   * Writes the product name from the Rebranding bundle into the param tag's body buffer, not to
   * the page; it appears only inside the formatted sign-in heading.
   */
  private boolean renderMessage3(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      pageContext.getOut();
      boolean result = false;
      MessageTag _jspx_th_fmt_message_3 = (MessageTag) this.messageTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_3.setPageContext(pageContext);
      _jspx_th_fmt_message_3.setParent((Tag)parentTag);
      String key;
      key="opstor.rebrand.productname";
      _jspx_th_fmt_message_3.setKey(key);
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.messageTagPool.reuse(_jspx_th_fmt_message_3);
      return result;
  }

  /**
   * Writes the Struts error messages stored for this request into the errorMsg cell, resolving
   * their keys in the Login bundle. The tag has no body here, so the result of doStartTag is not
   * checked.
   */
  private boolean renderErrors0(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      pageContext.getOut();
      boolean result = false;
      ErrorsTag _jspx_th_html_errors_0 = (ErrorsTag) this.errorsTagPool.get(ErrorsTag.class);
      _jspx_th_html_errors_0.setPageContext(pageContext);
      _jspx_th_html_errors_0.setParent((Tag)parentTag);
      String bundle;
      bundle="Login";
      _jspx_th_html_errors_0.setBundle(bundle);
      _jspx_th_html_errors_0.doStartTag();
      if (_jspx_th_html_errors_0.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.errorsTagPool.reuse(_jspx_th_html_errors_0);
      return result;
  }

  /**
   * Placeholder text for the user name field; the output lands between the attribute quotes
   * already written by _jspService.
   */
  private boolean renderMessage4(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      pageContext.getOut();
      boolean result = false;
      MessageTag _jspx_th_fmt_message_4 = (MessageTag) this.messageTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_4.setPageContext(pageContext);
      _jspx_th_fmt_message_4.setParent((Tag)parentTag);
      String key;
      key="opstor.login.loginname";
      _jspx_th_fmt_message_4.setKey(key);
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.messageTagPool.reuse(_jspx_th_fmt_message_4);
      return result;
  }

  /**
   * Placeholder text for the password field, from the Login bundle; like the user name
   * placeholder, it is written inside an open attribute.
   */
  private boolean renderMessage5(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      pageContext.getOut();
      boolean result = false;
      MessageTag _jspx_th_fmt_message_5 = (MessageTag) this.messageTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_5.setPageContext(pageContext);
      _jspx_th_fmt_message_5.setParent((Tag)parentTag);
      String key;
      key="opstor.login.password";
      _jspx_th_fmt_message_5.setKey(key);
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.messageTagPool.reuse(_jspx_th_fmt_message_5);
      return result;
  }

  /**
   * Label of the submit button, written into its value attribute.
   */
  private boolean renderMessage6(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      pageContext.getOut();
      boolean result = false;
      MessageTag _jspx_th_fmt_message_6 = (MessageTag) this.messageTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_6.setPageContext(pageContext);
      _jspx_th_fmt_message_6.setParent((Tag)parentTag);
      String key;
      key="opstor.login.button.login";
      _jspx_th_fmt_message_6.setKey(key);
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.messageTagPool.reuse(_jspx_th_fmt_message_6);
      return result;
  }

  /**
   * Note shown below the form in the highlightedNote cell, from the Login bundle.
   */
  private boolean renderMessage7(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      pageContext.getOut();
      boolean result = false;
      MessageTag _jspx_th_fmt_message_7 = (MessageTag) this.messageTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_7.setPageContext(pageContext);
      _jspx_th_fmt_message_7.setParent((Tag)parentTag);
      String key;
      key="opstor.login.logindesc";
      _jspx_th_fmt_message_7.setKey(key);
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.messageTagPool.reuse(_jspx_th_fmt_message_7);
      return result;
  }

  /**
   * Writes the left footer text. It follows the same start, body, end and pool sequence as
   * renderBundle1, with renderMessage8 as the only body content.
   */
  private boolean renderBundle3(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      JspWriter out = pageContext.getOut();
      boolean result = false;
      String bundle;
      BundleTag _jspx_th_fmt_bundle_3 = (BundleTag) this.bundleTagPool.get(BundleTag.class);
      _jspx_th_fmt_bundle_3.setPageContext(pageContext);
      _jspx_th_fmt_bundle_3.setParent((Tag)parentTag);
      bundle="Rebranding";
      _jspx_th_fmt_bundle_3.setBasename(bundle);
      int _jspx_eval_fmt_bundle_3 = _jspx_th_fmt_bundle_3.doStartTag();
      if (_jspx_eval_fmt_bundle_3 != Tag.SKIP_BODY) {
          if (_jspx_eval_fmt_bundle_3 != BodyTag.EVAL_BODY_INCLUDE) {
              out = pageContext.pushBody();
              _jspx_th_fmt_bundle_3.setBodyContent((BodyContent) out);
              _jspx_th_fmt_bundle_3.doInitBody();
          }
          do {
              if (renderMessage8(_jspx_th_fmt_bundle_3, pageContext)) {
                  result = true;
                  return result;
              }
            int evalDoAfterBody = _jspx_th_fmt_bundle_3.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
          } while (true);
          if (_jspx_eval_fmt_bundle_3 != BodyTag.EVAL_BODY_INCLUDE)
              out = pageContext.popBody();
      }
      if (_jspx_th_fmt_bundle_3.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.bundleTagPool.reuse(_jspx_th_fmt_bundle_3);
      return result;
  }

  /**
   * Footer key resolved in the Rebranding bundle of renderBundle3.
   */
  private boolean renderMessage8(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      pageContext.getOut();
      boolean result = false;
      MessageTag _jspx_th_fmt_message_8 = (MessageTag) this.messageTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_8.setPageContext(pageContext);
      _jspx_th_fmt_message_8.setParent((Tag)parentTag);
      String key;
      key="opstor.rebrand.footer";
      _jspx_th_fmt_message_8.setKey(key);
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.messageTagPool.reuse(_jspx_th_fmt_message_8);
      return result;
  }

  /**
   * Writes the support text in the right footer cell, before the " | " separator that _jspService
   * adds.
   */
  private boolean renderBundle4(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      JspWriter out = pageContext.getOut();
      boolean result = false;
      String bundle;
      BundleTag _jspx_th_fmt_bundle_4 = (BundleTag) this.bundleTagPool.get(BundleTag.class);
      _jspx_th_fmt_bundle_4.setPageContext(pageContext);
      _jspx_th_fmt_bundle_4.setParent((Tag)parentTag);
      bundle="Rebranding";
      _jspx_th_fmt_bundle_4.setBasename(bundle);
      int _jspx_eval_fmt_bundle_4 = _jspx_th_fmt_bundle_4.doStartTag();
      if (_jspx_eval_fmt_bundle_4 != Tag.SKIP_BODY) {
          if (_jspx_eval_fmt_bundle_4 != BodyTag.EVAL_BODY_INCLUDE) {
              out = pageContext.pushBody();
              _jspx_th_fmt_bundle_4.setBodyContent((BodyContent) out);
              _jspx_th_fmt_bundle_4.doInitBody();
          }
          do {
              if (renderMessage9(_jspx_th_fmt_bundle_4, pageContext)) {
                  result = true;
                  return result;
              }
            int evalDoAfterBody = _jspx_th_fmt_bundle_4.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
          } while (true);
          if (_jspx_eval_fmt_bundle_4 != BodyTag.EVAL_BODY_INCLUDE)
              out = pageContext.popBody();
      }
      if (_jspx_th_fmt_bundle_4.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.bundleTagPool.reuse(_jspx_th_fmt_bundle_4);
      return result;
  }

  /**
   * Support-text key, looked up in the Rebranding bundle of renderBundle4.
   */
  private boolean renderMessage9(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      pageContext.getOut();
      boolean result = false;
      MessageTag _jspx_th_fmt_message_9 = (MessageTag) this.messageTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_9.setPageContext(pageContext);
      _jspx_th_fmt_message_9.setParent((Tag)parentTag);
      String key;
      key="opstor.rebrand.footer.support";
      _jspx_th_fmt_message_9.setKey(key);
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.messageTagPool.reuse(_jspx_th_fmt_message_9);
      return result;
  }

  /**
   * Writes the second right-footer part as label:number, both from Rebranding, with a literal
   * colon between them. For example, label "A" and number "B" give "A:B".
   */
  private boolean renderBundle5(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      JspWriter out = pageContext.getOut();
      boolean result = false;
      String bundle;
      BundleTag _jspx_th_fmt_bundle_5 = (BundleTag) this.bundleTagPool.get(BundleTag.class);
      _jspx_th_fmt_bundle_5.setPageContext(pageContext);
      _jspx_th_fmt_bundle_5.setParent((Tag)parentTag);
      bundle="Rebranding";
      _jspx_th_fmt_bundle_5.setBasename(bundle);
      int _jspx_eval_fmt_bundle_5 = _jspx_th_fmt_bundle_5.doStartTag();
      if (_jspx_eval_fmt_bundle_5 != Tag.SKIP_BODY) {
          if (_jspx_eval_fmt_bundle_5 != BodyTag.EVAL_BODY_INCLUDE) {
              out = pageContext.pushBody();
              _jspx_th_fmt_bundle_5.setBodyContent((BodyContent) out);
              _jspx_th_fmt_bundle_5.doInitBody();
          }
          do {
              if (renderMessage10(_jspx_th_fmt_bundle_5, pageContext)) {
                  result = true;
                  return result;
              }
              // out is the pushed body buffer when one exists, so the colon lands in the bundle
              // body between the two messages, keeping the order label, colon, number.
              out.write(':');
              if (renderMessage11(_jspx_th_fmt_bundle_5, pageContext)) {
                  result = true;
                  return result;
              }
            int evalDoAfterBody = _jspx_th_fmt_bundle_5.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
          } while (true);
          if (_jspx_eval_fmt_bundle_5 != BodyTag.EVAL_BODY_INCLUDE)
              out = pageContext.popBody();
      }
      if (_jspx_th_fmt_bundle_5.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.bundleTagPool.reuse(_jspx_th_fmt_bundle_5);
      return result;
  }

  /**
   * Label text for the toll-free number, resolved in renderBundle5's Rebranding bundle.
   */
  private boolean renderMessage10(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      pageContext.getOut();
      boolean result = false;
      MessageTag _jspx_th_fmt_message_10 = (MessageTag) this.messageTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_10.setPageContext(pageContext);
      _jspx_th_fmt_message_10.setParent((Tag)parentTag);
      String key;
      key="opstor.rebrand.tollfree";
      _jspx_th_fmt_message_10.setKey(key);
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.messageTagPool.reuse(_jspx_th_fmt_message_10);
      return result;
  }

  /**
   * The number itself. The key must match the Rebranding entry exactly, because a missing key
   * makes the message tag write a ???key??? marker instead of the text.
   */
  private boolean renderMessage11(JspTag parentTag, PageContext pageContext)
          throws Throwable {
      pageContext.getOut();
      boolean result = false;
      MessageTag _jspx_th_fmt_message_11 = (MessageTag) this.messageTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_11.setPageContext(pageContext);
      _jspx_th_fmt_message_11.setParent((Tag)parentTag);
      String key;
      key="opstor.rebrand.tollfreenuber";
      _jspx_th_fmt_message_11.setKey(key);
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
          result = true;
          return result;
      }
      this.messageTagPool.reuse(_jspx_th_fmt_message_11);
      return result;
  }
}
