/*
 * Serves the support-file page as HTML. _jspService writes fixed markup in document order and
 * hands each localized or conditional fragment to a private helper that drives one JSTL tag
 * handler. Each handler is borrowed from a TagHandlerPool created in _jspInit and released in
 * _jspDestroy. Helpers nest like the tags, passing the parent handler down, and return true when a
 * doEndTag asks to skip the page; every caller passes that up by returning at once. In the browser
 * the page requests /supportfile.do?method=supportZip in a hidden iframe on load, and once
 * textWriter is called its script counts down and reveals an upload form prefilled from proxy
 * system properties.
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
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.ParamTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * Runs as an HttpServlet through HttpJspBase, whose service method hands each request to
 * _jspService. Implementing JspSourceDependent lets the JSP runtime ask getDependants which
 * fragment files went into this page. Each request gets its own PageContext and writer, while the
 * tag handler pools are instance fields shared by every request this instance serves.
 */
public final class supportfile_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Holds the paths of the two included fragments. It is filled once in the static block below,
   * which sizes it for exactly those two entries, and nothing else in this class writes to it
   * afterwards.
   */
  private static Vector _jspx_dependants;

  static {
    _jspx_dependants = new Vector(2);
    _jspx_dependants.add("/webclient/common/jspf/commonIncludes.jspf");
    _jspx_dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
  }

  /**
   * Returns the shared static Vector itself, not a copy, so a caller that modifies the list
   * changes it for every later call and for every instance of this page class.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Supplies BundleTag handlers for fmt:bundle tags that set only basename: six helpers plus the
   * inline body bundle in _jspService, covering the Rebranding, Reports and Support bundles. A
   * handler goes back through reuse only after its doEndTag has returned something other than
   * SKIP_PAGE.
   */
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  /**
   * Supplies the twenty-three fmt:message handlers, message_0 to message_22, all of them keyed
   * through setKey. A message nested inside an fmt:param takes a second handler from this pool
   * while the outer message's handler is still checked out, so several can be out at once in one
   * request.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_c_out_value_default;
  private TagHandlerPool _jspx_tagPool_c_choose;
  /**
   * Shared by the eight c:when helpers. Each one gets a WhenTag, sets its test, runs it and hands
   * it back before the next when helper starts, so within one request only one WhenTag from this
   * pool is out at a time.
   */
  private TagHandlerPool _jspx_tagPool_c_when_test;
  /**
   * Supplies SetBundleTag handlers to the nine setBundle helpers, each of which sets a basename
   * and session scope. They sit under different c:when branches and the c:otherwise, so at most
   * one of them runs per request.
   */
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_scope_basename;
  private TagHandlerPool _jspx_tagPool_c_otherwise;
  private TagHandlerPool _jspx_tagPool_c_if_test;
  /**
   * Supplies ParamTag handlers to the five fmt:param helpers. None of them sets a value attribute,
   * so each param takes its value from the text its body produces, and the code captures that body
   * through pushBody whenever doStartTag asks for buffering.
   */
  private TagHandlerPool _jspx_tagPool_fmt_param;

  /**
   * Creates one pool for each distinct tag-and-attribute combination, all from the same servlet
   * config. _jspService and every helper dereference these fields without null checks, so this
   * must have run before the first request reaches them.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value_default = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_scope_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_param = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers of all nine pools when the servlet is taken out of service; the
   * pools must not be used after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_bundle_basename.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_c_out_value_default.release();
    _jspx_tagPool_c_choose.release();
    _jspx_tagPool_c_when_test.release();
    _jspx_tagPool_fmt_setBundle_scope_basename.release();
    _jspx_tagPool_c_otherwise.release();
    _jspx_tagPool_c_if_test.release();
    _jspx_tagPool_fmt_param.release();
  }

  /**
   * Writes the page in order. First comes the head with its title, skin stylesheet, per-section
   * bundle choice and optional console extras. Then come the inline script, the body wrapped in an
   * fmt:bundle using the Support bundle, and the closing OpenLink script. A true result from any
   * helper means a tag asked to skip the page, so the method returns at once, and the finally
   * block still releases the PageContext.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // Each handle starts as null so the catch and finally blocks can test how far setup got before
    // using it.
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
      // The arguments request no error page URL and a session, which is created if absent, so
      // sessionScope lookups below always have one. They also set an 8192-character output buffer
      // that flushes itself when full instead of failing.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the page-level writer. out is later swapped for pushed BodyContent objects, and the
      // catch block restores out from this copy so clearBuffer acts on the real response buffer
      // and not on a nested body.
      _jspx_out = out;

      // The title text between these literal title tags comes from the Rebranding bundle through
      // the next helper.
      out.write("\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n\n\n\n<html>\n<head>\n<title>\n");
      // Like every helper call in this method, a true result means some tag's doEndTag returned
      // SKIP_PAGE. Returning here stops all further output, while the finally block still releases
      // the page context.
      if (_jspx_meth_fmt_bundle_0(_jspx_page_context))
        return;
      out.write("\n</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n");
      // Static script and stylesheet links. The last link is left open after its path prefix so
      // the skin name written by c:out completes it; a skin value X becomes
      // /webclient/common/css/X.css once the next literal appends the suffix.
      out.write("\n\n\n\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/");
      // c:out writes only the skin name, so any markup change here must keep the href prefix and
      // the .css suffix around it.
      if (_jspx_meth_c_out_0(_jspx_page_context))
        return;
      out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
      // Stores one resource bundle, chosen by selTab, as the session's default localization
      // context. This does not change the text of this page, whose messages all sit inside
      // explicit fmt:bundle tags.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      out.write('\n');
      // Adds console-only markup when the session marks the user as console; when the test fails
      // the helper writes nothing and returns false.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      out.write('\n');
      out.write('\n');
      // count starts at 5. Once textWriter has switched from the Waiting to the Loading panel,
      // Writer decrements it every second and rewrites div1. Trace: successive calls show 4, 3, 2
      // and 1; at 1, running turns false, the filelink anchor and the uploadFilelink field receive
      // the stored link, and OpenLink runs a second later. The Writer call already scheduled then
      // finds running false and does nothing, so exactly four values are shown. MM_reloadPage
      // records the window size for one legacy navigator and reloads when it changes.
      out.write("\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"JavaScript\" type=\"text/JavaScript\">\n<!--\nvar count = 5;\nvar running = true;\nvar fileLink = \"\";\nvar firstTime =0;\n\n\nfunction MM_reloadPage(init) {  //reloads the window if Nav4 resized\n  if (init==true) with (navigator) {if ((appName==\"Netscape\")&&(parseInt(appVersion)==4)) {\n    document.MM_pgW=innerWidth; document.MM_pgH=innerHeight; onresize=MM_reloadPage; }}\n  else if (innerWidth!=document.MM_pgW || innerHeight!=document.MM_pgH) location.reload();\n}\nMM_reloadPage(true);\n\nfunction textWriter(link)\n{\n var id = \"Waiting\";\n document.getElementById(id).style.display = 'none';\n id = \"Loading\";\n document.getElementById(id).style.display = 'block';\n fileLink = link;\n Writer();\n}\n\nfunction Writer()\n{\n if(running)\n {\n  count--;\n  var id = \"div1\";\n  document.getElementById(id).innerHTML='Creating Support File,Please wait...<br>\\\n<span>Estimated time remaining ' + count + ' secs...</span><br>';\n\n  setTimeout(\"Writer()\", 1000);\n");
      // startWriter puts the three panels back into their initial Waiting state. loadFrame copies
      // the hidden anchor's href into the invisible iframe so the server request starts only after
      // the page has loaded, and firstTime limits this to its first call. It runs from body onLoad
      // because both the anchor and the iframe are written near the end of the body, after this
      // script.
      out.write("  if(count <= 1)\n   {\n    running = false;\n\tdocument.getElementById(\"filelink\").href=fileLink;\n\tdocument.getElementById(\"uploadFilelink\").value=fileLink;\n\tsetTimeout(\"OpenLink(fileLink)\", 1000);\n   }\n }\n}\n\nfunction startWriter()\n{\n var id = \"Waiting\";\n document.getElementById(id).style.display = 'block';\n id = \"Loading\";\n document.getElementById(id).style.display = 'none';\n id = \"Showing\";\n document.getElementById(id).style.display = 'none';\n}\n\nfunction loadFrame()\n{\nif(firstTime == 0)\n{\nfirstTime++;\ndocument.getElementById(\"supportCreationFrame\").src=document.getElementById(\"hiddensupporturl\").href;\n}\n}\n\n//-->\n</script>\n</head>\n<body  onLoad=\"javascript:loadFrame()\">\n");
      //  fmt:bundle
      BundleTag _jspx_th_fmt_bundle_2 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
      // The body's fmt:bundle has no parent tag. Its Support basename is the bundle that every
      // fmt:message helper called directly from the loop below resolves its key against.
      _jspx_th_fmt_bundle_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_bundle_2.setParent(null);
      _jspx_th_fmt_bundle_2.setBasename("Support");
      int _jspx_eval_fmt_bundle_2 = _jspx_th_fmt_bundle_2.doStartTag();
      // SKIP_BODY skips the whole block below. EVAL_BODY_INCLUDE writes the body straight to the
      // page writer. Any other value buffers it: out is repointed to a pushed BodyContent that the
      // tag receives before doInitBody, and both the literal writes and the helpers' getOut calls
      // then land in that buffer.
      if (_jspx_eval_fmt_bundle_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_fmt_bundle_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_fmt_bundle_2.setBodyContent((BodyContent) out);
          _jspx_th_fmt_bundle_2.doInitBody();
        }
        // The body is written once per pass. A doAfterBody result of EVAL_BODY_AGAIN would write
        // the whole panel markup a second time; any other value ends the loop.
        do {
          out.write("\n<table width=\"100%\" height=\"100%\" border=\"0\">\n  <tr>\n    <td align=\"left\" valign=\"top\"> \n\t<table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n        <tr>\n          <td align=\"left\" valign=\"middle\" class=\"tableheader1\"> \n\t\t  ");
          if (_jspx_meth_fmt_message_2(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          // The Waiting panel is shown from the start, since it has display:block. Its two
          // messages and the close button label come from the Support bundle.
          out.write("\n\t\t  </td>\n        </tr>\n        <tr>\n          <td height=\"0\" align=\"left\" valign=\"top\"> <table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"2\" cellspacing=\"0\">\n              <tr>\n                <td align=\"left\" valign=\"top\" style=\"padding:10px\" class=\"table\">\n\n\t\t\t\t<!-- -Waiting DIV Part-->\n\t\t\t\t<div id=\"Waiting\" style=\"display:block;\">\n\t\t\t\t<table width=\"400\" border=\"0\" align=\"center\" cellpadding=\"0\" cellspacing=\"0\">\n                    <tr>\n\t\t\t\t\t  <td width=\"10\" align=\"center\"> \n\t\t\t\t\t  <img src=\"/webclient/common/images/loadingani.gif\" width=\"25\" height=\"25\" hspace=\"10\" vspace=\"0\"></td>\n                      <td nowrap class=\"header\">\n\t\t\t\t\t  <!-- Creating Support File,Please wait for  10 secs... -->\n\t\t\t\t\t  ");
          if (_jspx_meth_fmt_message_3(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          out.write("<br>\n\t\t\t\t\t </td>\n                    </tr>\n\n                    <tr>\n                      <td colspan=\"2\" style=\"padding:4px\">\n\t\t\t\t\t  ");
          // waitmsg2 takes a parameter. Its helper nests a Rebranding bundle and an fmt:param so
          // that the product name fills the message's argument.
          if (_jspx_meth_fmt_message_4(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t\t\t  <br><br>\n                        <br> <br>\n                    </tr>\n\n\t\t\t\t\t        <tr>\n                      <td colspan=\"2\" style=\"padding:4px\" align=\"right\">\n\t\t\t\t\t  <INPUT class=\"button\" id=assign2222 title=Assign  type=button \n\t\t\t\t\t  value=\"");
          if (_jspx_meth_fmt_message_6(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          // The Loading panel stays hidden until textWriter shows it. The empty div1 is where
          // Writer writes the countdown, so its id must stay in step with the script.
          out.write("\" \n\t\t\t\t\t  name=assign222 onClick=\"javascript:window.close()\">\n\t\t\t\t\t  </td>\n                    </tr>\n\n                  </table>\n\t\t\t\t</div>\n\t\t\t\t<!-- -Waiting DIV Part-->\n\n\n\t\t\t\t<!-- -Loading DIV Part-->\n\t\t\t\t<div id=\"Loading\" style=\"display:none;\">\n\t\t\t\t<table width=\"400\" border=\"0\" align=\"center\" cellpadding=\"0\" cellspacing=\"0\">\n                    <tr>\n\t\t\t\t\t  <td width=\"10\" align=\"center\"> \n\t\t\t\t\t  <img src=\"/webclient/common/images/loadingani.gif\" width=\"25\" height=\"25\" hspace=\"10\" vspace=\"0\">\n\t\t\t\t\t  </td>\n                      <td nowrap>\n\t\t\t\t\t  <!-- Creating Support File,Please wait for  10 secs... -->\n\t\t\t\t\t  <div id=\"div1\" >\n\t\t\t\t\t  </div>\n\n\t\t\t\t\t </td>\n                    </tr>\n\n                    <tr>\n                      <td colspan=\"2\" style=\"padding:4px\">\n\t\t\t\t\t  ");
          if (_jspx_meth_fmt_message_7(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t\t\t  <br><br>\n                       ");
          if (_jspx_meth_fmt_message_9(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          out.write(" \n                        <br> <br>\n\t\t\t\t\t\t</td>\n                    </tr>\n\n\t\t\t\t\t        <tr>\n                      <td colspan=\"2\" style=\"padding:4px\" align=\"right\">\n\t\t\t\t\t  <INPUT class=\"button\" id=assign2222 title=Assign type=button \n\t\t\t\t\t  value=\"");
          if (_jspx_meth_fmt_message_11(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          // The Showing panel stays hidden until OpenLink reveals it. It holds the result message
          // with the filelink anchor and the upload form.
          out.write("\" \n\t\t\t\t\t  name=assign222 onClick=\"javascript:window.close()\">\n\t\t\t\t\t  </td>\n                    </tr>\n\n                  </table>\n\t\t\t\t</div>\n\t\t\t\t<!-- -Loading DIV Part-->\n\n                <!-- -Showing DIV Part-->\n               <div id=\"Showing\" style=\"display:none;\">\n\t\t\t   <table width=\"400\" border=\"0\" align=\"center\" cellpadding=\"0\" cellspacing=\"0\">\n\t\t\t   <tr>\n                      <td nowrap colspan=\"2\" class=\"header\">\n\t\t\t\t\t  ");
          if (_jspx_meth_fmt_message_12(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t\t\t  </td>\n                    </tr>\n\n                    <tr>\n                      <td colspan=\"2\" style=\"padding:4px\">\n\t\t\t\t\t     <table><tr><td>\n\t\t\t\t\t\t ");
          if (_jspx_meth_fmt_message_13(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          // The form has no method attribute, so it submits with GET, and browsers then replace
          // the action's query string with the form fields. The hidden method input is therefore
          // what carries method=uploadSupportFile. uploadFilelink starts empty and only gets the
          // link when Writer's countdown ends.
          out.write("\n\t\t\t\t\t\t</td></tr>\n\t\t\t\t\t\t<tr><td>\n\t\t\t\t\t\t<form action=\"/supportfile.do?method=uploadSupportFile\">\n\t\t\t\t\t\t<input type=\"hidden\" name=\"filelink\" value=\"\" id=\"uploadFilelink\"/>\n\t\t\t\t\t\t<input type=\"hidden\" name=\"method\" value=\"uploadSupportFile\"/>\n\t\t\t\t\t\t<table>\n\t\t\t\t\t\t<tr><td colspan=\"2\"> \n\t\t\t\t\t\t<table width=\"100%\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td colspan=\"2\"> \n\t\t\t\t\t\t<a href=\"javascript:;\" onClick=\"toggle('1')\">\n\t\t\t\t\t\t");
          if (_jspx_meth_fmt_message_15(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t\t\t\t</a>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr><td><table id=\"swipecontent1\" class=\"hide\" width=\"100%\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td width=\"30%\">");
          if (_jspx_meth_fmt_message_16(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          out.write("</td>\n\t\t\t\t\t\t<td><input name=\"proxyHost\" style = \"width:150\" \n\t\t\t\t\t\tvalue=\"");
          // Prefills the proxy host with the JVM's http.proxyHost system property, or with nothing
          // when it is unset. The port and user fields below follow the same pattern with
          // http.proxyPort and http.proxyUser.
          out.print(System.getProperty("http.proxyHost", ""));
          out.write("\" type=\"text\"></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>");
          if (_jspx_meth_fmt_message_17(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          out.write("</td>\n\t\t\t\t\t\t<td><input name=\"proxyPort\" style = \"width:50\"\n\t\t\t\t\t\t\tvalue=\"");
          out.print(System.getProperty("http.proxyPort", ""));
          out.write("\" type=\"text\"></td>\t\t\t\t\t\t\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>");
          if (_jspx_meth_fmt_message_18(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          out.write("</td>\n\t\t\t\t\t\t<td><input name=\"proxyUser\" style = \"width:150\" \n\t\t\t\t\t\t\tvalue=\"");
          out.print(System.getProperty("http.proxyUser", ""));
          out.write("\" type=\"text\"></td>\t\t\t\t\t\t\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>");
          if (_jspx_meth_fmt_message_19(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          out.write("</td>\n\t\t\t\t\t\t<td><input name=\"proxyPassword\" style = \"width:150\" \n\t\t\t\t\t\t\tvalue=\"");
          // The password field is always rendered empty; only host, port and user are prefilled.
          out.print("");
          out.write("\" type=\"password\"></td>\t\t\t\t\t\t\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</td></tr>\t\t\t\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</td></tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>");
          if (_jspx_meth_fmt_message_20(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          out.write("</td>\n\t\t\t\t\t\t<td><input name=\"fromAddress\" style = \"width:250\" value=\"\" type=\"text\"></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>");
          if (_jspx_meth_fmt_message_21(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          out.write("</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t<textarea name=\"userMessage\" type=\"text\" rows=\"3\" style = \"width:250\"></textarea>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td colspan=\"2\" align=\"right\">\n\t\t\t\t\t\t<INPUT title=Send  type=submit \n\t\t\t\t\t\tvalue=\"");
          if (_jspx_meth_fmt_message_22(_jspx_th_fmt_bundle_2, _jspx_page_context))
            return;
          // Closes the Support body with the hidden 1px iframe and the hidden anchor whose href
          // loadFrame copies into it. Changing the anchor's id or href changes which request the
          // page fires on load.
          out.write("\"\n\t\t\t\t\t\t name=sendButton/>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</form>\n\t\t\t\t\t\t</td></tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t  </td>\n                    </tr>\n                  </table>\n               </div>\n\t\t\t   <!-- -Showing DIV Part-->\n\t\t\t   \n\t\t\t   \n\n            </td>\n              </tr>\n            </table></td>\n        </tr>\n      </table></td>\n  </tr>\n<iframe id=\"supportCreationFrame\" width='1px' \nheight=\"1px\" src=''  style='visibility:hidden'>\n</iframe>\n<a href=\"/supportfile.do?method=supportZip\" id=\"hiddensupporturl\"></a>\n\n</table>\n");
          int evalDoAfterBody = _jspx_th_fmt_bundle_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the buffer pushed above and points out back at the page writer before doEndTag. The
        // tag then emits its buffered panel markup to that writer, and the closing script written
        // afterwards follows it instead of going into the bundle's buffer.
        if (_jspx_eval_fmt_bundle_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // On SKIP_PAGE the request ends here and the handler is not handed back to the pool.
      // Otherwise reuse returns it and the closing script is written.
      if (_jspx_th_fmt_bundle_2.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_2);
      // OpenLink, which Writer schedules one second after the countdown reaches 1, hides Loading
      // and shows Showing. It is defined after the body markup but is only ever called once the
      // countdown has run.
      out.write("\n<script>\nfunction OpenLink(link)\n{\n    var id = \"Loading\";\n    document.getElementById(id).style.display = 'none';\n    id = \"Showing\";\n    document.getElementById(id).style.display = 'block';\n}\n</script>\n</body>\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException only signals that a tag ended the page early, so it produces no error
      // output. Any other throwable discards what is still buffered and goes to
      // handlePageException.
      if (!(t instanceof SkipPageException)){
        // Restores out to the page writer so clearBuffer empties the response buffer even when the
        // failure happened while a BodyContent was pushed. A zero-size buffer has nothing to clear
        // and is skipped.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Returns the PageContext to the factory on every exit path, including a SKIP_PAGE return
      // and an exception.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the page title as a Rebranding bundle whose body is a single fmt:message. It returns
   * true only when this tag or its child asked to skip the page. False means the title went out
   * and the handler went back to the pool.
   */
  private boolean _jspx_meth_fmt_bundle_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent(null);
    _jspx_th_fmt_bundle_0.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        // When the bundle buffers its body, the pushed BodyContent becomes this method's out and
        // is also what the message helper reaches through getOut. The title therefore lands in the
        // buffer that the bundle's doEndTag emits later.
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_0(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        // The popped writer is not stored because nothing is written after the loop. Popping
        // before doEndTag still matters, so the tag emits its buffer to the enclosing writer and
        // not into itself.
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Writes the product title string. The message has no bundle attribute, so it resolves its key
   * against the nearest enclosing fmt:bundle, which setParent makes the Rebranding handler. It has
   * no body, so the result of doStartTag is not examined.
   */
  private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent((Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_0.setKey("opstor.rebrand.product.title");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Writes the skin name into the stylesheet href. If selectedskin, looked up across the page,
   * request, session and application scopes, is null, the defaultSkin context init parameter is
   * written instead. For example, with no selectedskin and defaultSkin set to blue, the href
   * becomes /webclient/common/css/blue.css.
   */
  private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value_default.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent(null);
    _jspx_th_c_out_0.setValue("${selectedskin}");
    _jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_out_value_default.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Calls the eight c:when helpers and then the c:otherwise helper in source order. The choose
   * handler lets only the first when whose test holds render its body, and otherwise renders only
   * if none did. There is no buffering branch, so the whitespace between them goes straight to the
   * page writer.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      do {
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_3(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_4(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_5(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_6(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_7(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        // Otherwise comes last so the choose handler can see whether any of the eight when
        // branches already rendered.
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Overview branch: when selTab equals Overview and no earlier branch matched, it makes Home the
   * session's default bundle. The eight when helpers share this shape and differ only in their
   * test string and the setBundle helper they call.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
    // An attribute missing from every scope evaluates as null, and null == "Overview" is false.
    // That makes every when test false and sends control to c:otherwise.
    _jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_0(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Makes Home the session-scoped default bundle. Nothing is written to the page, so the writer
   * and the result of doStartTag are not used.
   */
  private boolean _jspx_meth_fmt_setBundle_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_0.setParent((Tag) _jspx_th_c_when_0);
    _jspx_th_fmt_setBundle_0.setBasename("Home");
    // Session scope makes the choice outlive this request: later fmt:message tags in the same
    // session that sit outside any fmt:bundle resolve against this bundle until another setBundle
    // replaces it.
    _jspx_th_fmt_setBundle_0.setScope("session");
    _jspx_th_fmt_setBundle_0.doStartTag();
    if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_0);
    return false;
  }

  /**
   * Inventory branch. EL string comparison is case-sensitive, so a selTab of inventory in lower
   * case fails here and falls through to the later branches.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_1.setTest("${selTab == \"Inventory\"}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      do {
        out.write("  \n\t\t");
        if (_jspx_meth_fmt_setBundle_1(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Stores Inventory as the session's default bundle when the Inventory branch wins.
   */
  private boolean _jspx_meth_fmt_setBundle_1(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_1 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_1.setParent((Tag) _jspx_th_c_when_1);
    _jspx_th_fmt_setBundle_1.setBasename("Inventory");
    _jspx_th_fmt_setBundle_1.setScope("session");
    _jspx_th_fmt_setBundle_1.doStartTag();
    if (_jspx_th_fmt_setBundle_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_1);
    return false;
  }

  /**
   * Fault branch; on a match its child stores the Fault bundle in session scope.
   */
  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_2 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_2.setTest("${selTab == \"Fault\"}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_2(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
    return false;
  }

  private boolean _jspx_meth_fmt_setBundle_2(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_2 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_2.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_fmt_setBundle_2.setBasename("Fault");
    _jspx_th_fmt_setBundle_2.setScope("session");
    _jspx_th_fmt_setBundle_2.doStartTag();
    if (_jspx_th_fmt_setBundle_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_2);
    return false;
  }

  /**
   * This test compares with lower-case maps, while the Overview, Inventory and Fault tests are
   * capitalised, so the exact spelling stored in selTab decides the branch.
   */
  private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_3 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_3.setPageContext(_jspx_page_context);
    _jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_3.setTest("${selTab == \"maps\"}");
    int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
    if (_jspx_eval_c_when_3 != Tag.SKIP_BODY) {
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_3(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_3);
    return false;
  }

  /**
   * Stores Maps as the session default when the maps branch wins.
   */
  private boolean _jspx_meth_fmt_setBundle_3(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_3 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_3.setParent((Tag) _jspx_th_c_when_3);
    _jspx_th_fmt_setBundle_3.setBasename("Maps");
    _jspx_th_fmt_setBundle_3.setScope("session");
    _jspx_th_fmt_setBundle_3.doStartTag();
    if (_jspx_th_fmt_setBundle_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_3);
    return false;
  }

  /**
   * Reports branch; on a match its child stores the Reports bundle in session scope.
   */
  private boolean _jspx_meth_c_when_4(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_4 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_4.setPageContext(_jspx_page_context);
    _jspx_th_c_when_4.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_4.setTest("${selTab == \"Reports\"}");
    int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
    if (_jspx_eval_c_when_4 != Tag.SKIP_BODY) {
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_4(_jspx_th_c_when_4, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_4);
    return false;
  }

  private boolean _jspx_meth_fmt_setBundle_4(JspTag _jspx_th_c_when_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_4 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_4.setParent((Tag) _jspx_th_c_when_4);
    _jspx_th_fmt_setBundle_4.setBasename("Reports");
    _jspx_th_fmt_setBundle_4.setScope("session");
    _jspx_th_fmt_setBundle_4.doStartTag();
    if (_jspx_th_fmt_setBundle_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_4);
    return false;
  }

  /**
   * rtgraphs branch: the test is lower case while the stored bundle name, RTGraphs, is not.
   */
  private boolean _jspx_meth_c_when_5(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_5 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_5.setPageContext(_jspx_page_context);
    _jspx_th_c_when_5.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_5.setTest("${selTab == \"rtgraphs\"}");
    int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
    if (_jspx_eval_c_when_5 != Tag.SKIP_BODY) {
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_5(_jspx_th_c_when_5, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_5);
    return false;
  }

  private boolean _jspx_meth_fmt_setBundle_5(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_5 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_5.setParent((Tag) _jspx_th_c_when_5);
    _jspx_th_fmt_setBundle_5.setBasename("RTGraphs");
    _jspx_th_fmt_setBundle_5.setScope("session");
    _jspx_th_fmt_setBundle_5.doStartTag();
    if (_jspx_th_fmt_setBundle_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_5);
    return false;
  }

  /**
   * Admin branch; on a match its child stores the Admin bundle in session scope.
   */
  private boolean _jspx_meth_c_when_6(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_6 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_6.setPageContext(_jspx_page_context);
    _jspx_th_c_when_6.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_6.setTest("${selTab == \"Admin\"}");
    int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
    if (_jspx_eval_c_when_6 != Tag.SKIP_BODY) {
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_6(_jspx_th_c_when_6, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_6);
    return false;
  }

  private boolean _jspx_meth_fmt_setBundle_6(JspTag _jspx_th_c_when_6, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_6 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_6.setParent((Tag) _jspx_th_c_when_6);
    _jspx_th_fmt_setBundle_6.setBasename("Admin");
    _jspx_th_fmt_setBundle_6.setScope("session");
    _jspx_th_fmt_setBundle_6.doStartTag();
    if (_jspx_th_fmt_setBundle_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_6);
    return false;
  }

  /**
   * A selTab of Support also makes the Support bundle, which this page's body names explicitly,
   * the session default.
   */
  private boolean _jspx_meth_c_when_7(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_7 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_7.setPageContext(_jspx_page_context);
    _jspx_th_c_when_7.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_7.setTest("${selTab == \"Support\"}");
    int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
    if (_jspx_eval_c_when_7 != Tag.SKIP_BODY) {
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_7(_jspx_th_c_when_7, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_7);
    return false;
  }

  private boolean _jspx_meth_fmt_setBundle_7(JspTag _jspx_th_c_when_7, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_7 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_7.setParent((Tag) _jspx_th_c_when_7);
    _jspx_th_fmt_setBundle_7.setBasename("Support");
    _jspx_th_fmt_setBundle_7.setScope("session");
    _jspx_th_fmt_setBundle_7.doStartTag();
    if (_jspx_th_fmt_setBundle_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_7);
    return false;
  }

  /**
   * Fallback branch of the choose. Its body runs only when all eight when tests were false, for
   * example when selTab is absent or holds a value none of them spell exactly.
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
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_8(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\t');
        int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Stores EnglishToNative as the session default bundle in the fallback case.
   */
  private boolean _jspx_meth_fmt_setBundle_8(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_8 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_8.setParent((Tag) _jspx_th_c_otherwise_0);
    _jspx_th_fmt_setBundle_8.setBasename("EnglishToNative");
    _jspx_th_fmt_setBundle_8.setScope("session");
    _jspx_th_fmt_setBundle_8.doStartTag();
    if (_jspx_th_fmt_setBundle_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_8);
    return false;
  }

  /**
   * Because the !empty operand comes first and && stops at a false operand, a missing attribute
   * ends the test there. The body has no buffering branch, so its stylesheet link and div go
   * straight to the writer.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_0 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent(null);
    // Only session scope is consulted, so an isConsole value in request or page scope has no
    // effect. Under EL coercion both a Boolean true and the String true compare equal to 'true'.
    _jspx_th_c_if_0.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n        ");
        // Console extras: an additional stylesheet, then a div with class i18n whose id equals the
        // message key it contains.
        out.write("\n\n\n\n\n<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
        if (_jspx_meth_fmt_bundle_1(_jspx_th_c_if_0, _jspx_page_context))
          return true;
        out.write('\n');
        out.write('\n');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Wraps the console loading message in a Reports bundle so its key resolves there. It is reached
   * only through c:if, so it runs only when the console test passed.
   */
  private boolean _jspx_meth_fmt_bundle_1(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_1 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_1.setParent((Tag) _jspx_th_c_if_0);
    _jspx_th_fmt_bundle_1.setBasename("Reports");
    int _jspx_eval_fmt_bundle_1 = _jspx_th_fmt_bundle_1.doStartTag();
    if (_jspx_eval_fmt_bundle_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_1.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_1.doInitBody();
      }
      do {
        out.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
        if (_jspx_meth_fmt_message_1(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("\n\t</div>\n");
        int evalDoAfterBody = _jspx_th_fmt_bundle_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Popping before doEndTag lets the bundle write its buffered div to the c:if's writer rather
      // than into its own buffer.
      if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_1);
    return false;
  }

  /**
   * Looks up opstor.reports.js.scheduler.loading in its parent's Reports bundle.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_fmt_message_1.setKey("opstor.reports.js.scheduler.loading");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Heading text of the page, taken from the Support bundle of the body's fmt:bundle.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_2.setKey("opstor.support.supportfile");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * First line of the Waiting panel, waitmsg1, taken from the Support bundle.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_3.setKey("opstor.support.supportfile.waitmsg1");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Writes waitmsg2 from the Support bundle with one argument. The body holds only a Rebranding
   * bundle wrapping an fmt:param, whose value is the product name. The message's text goes out at
   * doEndTag, after the body has registered that parameter.
   */
  private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_4.setKey("opstor.support.supportfile.waitmsg2");
    int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_eval_fmt_message_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_message_4 != Tag.EVAL_BODY_INCLUDE) {
        // The body writes no literal text, so the pushed BodyContent goes straight to the tag; the
        // nested helpers reach it through getOut.
        _jspx_th_fmt_message_4.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_message_4.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_bundle_3(_jspx_th_fmt_message_4, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_message_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_message_4 != Tag.EVAL_BODY_INCLUDE) {
        // Popping before doEndTag makes the formatted message go to the enclosing writer instead
        // of into its own body buffer.
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * This Rebranding bundle does not change which message the param feeds, because fmt:param
   * attaches to its nearest enclosing fmt:message, here waitmsg2 two levels up. It does make the
   * product-name message inside the param resolve in Rebranding instead of Support.
   */
  private boolean _jspx_meth_fmt_bundle_3(JspTag _jspx_th_fmt_message_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_3 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_3.setParent((Tag) _jspx_th_fmt_message_4);
    _jspx_th_fmt_bundle_3.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_3 = _jspx_th_fmt_bundle_3.doStartTag();
    if (_jspx_eval_fmt_bundle_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_3 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_bundle_3.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_bundle_3.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_param_0(_jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_bundle_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_3);
    return false;
  }

  /**
   * Supplies the single argument of waitmsg2. No value is set, so the param's value is the text
   * its body produces, which is the product name written by the nested message; the param itself
   * writes nothing to the page.
   */
  private boolean _jspx_meth_fmt_param_0(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:param
    ParamTag _jspx_th_fmt_param_0 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_0.setParent((Tag) _jspx_th_fmt_bundle_3);
    int _jspx_eval_fmt_param_0 = _jspx_th_fmt_param_0.doStartTag();
    if (_jspx_eval_fmt_param_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_0 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_param_0.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_param_0.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_message_5(_jspx_th_fmt_param_0, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_param_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_param_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_0);
    return false;
  }

  /**
   * Its output goes to whichever writer is current, here the param's pushed body, so the product
   * name becomes the param value rather than page text.
   */
  private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_fmt_param_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent((Tag) _jspx_th_fmt_param_0);
    _jspx_th_fmt_message_5.setKey("opstor.rebrand.productname");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Label for the Waiting panel's close button; its onClick closes the window without any server
   * request.
   */
  private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_6.setKey("opstor.support.supportfile.closewindow");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Writes waitmsg3 in the Loading panel, built like waitmsg2 as a Rebranding bundle, then an
   * fmt:param, then the productname message.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_7.setKey("opstor.support.supportfile.waitmsg3");
    int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_eval_fmt_message_7 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_message_7 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_message_7.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_message_7.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_bundle_4(_jspx_th_fmt_message_7, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_message_7.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_message_7 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Rebranding bundle inside waitmsg3, so the product name below resolves there while the param
   * still attaches to waitmsg3.
   */
  private boolean _jspx_meth_fmt_bundle_4(JspTag _jspx_th_fmt_message_7, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_4 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_4.setParent((Tag) _jspx_th_fmt_message_7);
    _jspx_th_fmt_bundle_4.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_4 = _jspx_th_fmt_bundle_4.doStartTag();
    if (_jspx_eval_fmt_bundle_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_4 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_bundle_4.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_bundle_4.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_param_1(_jspx_th_fmt_bundle_4, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_bundle_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_4);
    return false;
  }

  /**
   * Single argument of waitmsg3, valued by the product-name text its body produces.
   */
  private boolean _jspx_meth_fmt_param_1(JspTag _jspx_th_fmt_bundle_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:param
    ParamTag _jspx_th_fmt_param_1 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_1.setParent((Tag) _jspx_th_fmt_bundle_4);
    int _jspx_eval_fmt_param_1 = _jspx_th_fmt_param_1.doStartTag();
    if (_jspx_eval_fmt_param_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_1 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_param_1.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_param_1.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_message_8(_jspx_th_fmt_param_1, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_param_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_param_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_1);
    return false;
  }

  /**
   * Writes opstor.rebrand.productname into the param's buffer, where it becomes waitmsg3's
   * argument.
   */
  private boolean _jspx_meth_fmt_message_8(JspTag _jspx_th_fmt_param_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent((Tag) _jspx_th_fmt_param_1);
    _jspx_th_fmt_message_8.setKey("opstor.rebrand.productname");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Writes waitmsg4 in the Loading panel, with the same bundle-param-message chain as waitmsg2 and
   * waitmsg3.
   */
  private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_9.setKey("opstor.support.supportfile.waitmsg4");
    int _jspx_eval_fmt_message_9 = _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_eval_fmt_message_9 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_message_9 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_message_9.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_message_9.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_bundle_5(_jspx_th_fmt_message_9, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_message_9.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_message_9 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Rebranding bundle inside waitmsg4, so the key of the innermost message resolves in Rebranding.
   */
  private boolean _jspx_meth_fmt_bundle_5(JspTag _jspx_th_fmt_message_9, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_5 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_5.setParent((Tag) _jspx_th_fmt_message_9);
    _jspx_th_fmt_bundle_5.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_5 = _jspx_th_fmt_bundle_5.doStartTag();
    if (_jspx_eval_fmt_bundle_5 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_5 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_bundle_5.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_bundle_5.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_param_2(_jspx_th_fmt_bundle_5, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_bundle_5.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_5 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_5);
    return false;
  }

  /**
   * Single argument of waitmsg4, valued by the text of the message nested in it.
   */
  private boolean _jspx_meth_fmt_param_2(JspTag _jspx_th_fmt_bundle_5, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:param
    ParamTag _jspx_th_fmt_param_2 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_2.setParent((Tag) _jspx_th_fmt_bundle_5);
    int _jspx_eval_fmt_param_2 = _jspx_th_fmt_param_2.doStartTag();
    if (_jspx_eval_fmt_param_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_2 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_param_2.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_param_2.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_message_10(_jspx_th_fmt_param_2, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_param_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_param_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_2);
    return false;
  }

  /**
   * Unlike the other product-name chains, this one reads opstor.rebrand.supportfile.waitmsg4 from
   * Rebranding. waitmsg4's argument is therefore a separate Rebranding entry rather than the bare
   * product name.
   */
  private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_fmt_param_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent((Tag) _jspx_th_fmt_param_2);
    _jspx_th_fmt_message_10.setKey("opstor.rebrand.supportfile.waitmsg4");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Same closewindow key as the Waiting panel's button, fetched again with its own handler for the
   * Loading panel's button.
   */
  private boolean _jspx_meth_fmt_message_11(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_11.setKey("opstor.support.supportfile.closewindow");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Heading of the Showing panel, key filecreated from the Support bundle.
   */
  private boolean _jspx_meth_fmt_message_12(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_12.setKey("opstor.support.supportfile.filecreated");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  /**
   * Result message createdmsg3 with two arguments supplied in body order: first the filelink
   * anchor from the literal param, then the product name from the Rebranding chain. For instance,
   * a pattern with {0} and {1} would receive the anchor markup as {0} and the product name as {1}.
   */
  private boolean _jspx_meth_fmt_message_13(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_13.setKey("opstor.support.supportfile.createdmsg3");
    int _jspx_eval_fmt_message_13 = _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_eval_fmt_message_13 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_message_13 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_message_13.setBodyContent((BodyContent) out);
        _jspx_th_fmt_message_13.doInitBody();
      }
      do {
        out.write("\n\t\t\t\t\t\t ");
        // The literal param comes first, so the anchor is argument {0}; swapping these two calls
        // would swap the arguments.
        if (_jspx_meth_fmt_param_3(_jspx_th_fmt_message_13, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        if (_jspx_meth_fmt_bundle_6(_jspx_th_fmt_message_13, _jspx_page_context))
          return true;
        out.write("\n\t\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_fmt_message_13.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_message_13 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * First argument of createdmsg3. The param's body is literal markup for an empty anchor with id
   * filelink, which puts the anchor inside the rendered message where Writer later sets its href
   * to the stored link.
   */
  private boolean _jspx_meth_fmt_param_3(JspTag _jspx_th_fmt_message_13, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:param
    ParamTag _jspx_th_fmt_param_3 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_3.setParent((Tag) _jspx_th_fmt_message_13);
    int _jspx_eval_fmt_param_3 = _jspx_th_fmt_param_3.doStartTag();
    if (_jspx_eval_fmt_param_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_param_3.setBodyContent((BodyContent) out);
        _jspx_th_fmt_param_3.doInitBody();
      }
      do {
        out.write("\n\t\t\t\t\t\t <a href=\"\" id=\"filelink\">here</a>\n\t\t\t\t\t\t ");
        int evalDoAfterBody = _jspx_th_fmt_param_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_param_3 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_3);
    return false;
  }

  /**
   * Second argument chain of createdmsg3: a Rebranding bundle so the product name resolves there,
   * while the param inside still attaches to createdmsg3.
   */
  private boolean _jspx_meth_fmt_bundle_6(JspTag _jspx_th_fmt_message_13, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_6 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_6.setParent((Tag) _jspx_th_fmt_message_13);
    _jspx_th_fmt_bundle_6.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_6 = _jspx_th_fmt_bundle_6.doStartTag();
    if (_jspx_eval_fmt_bundle_6 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_6 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_bundle_6.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_bundle_6.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_param_4(_jspx_th_fmt_bundle_6, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_bundle_6.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_6 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_6);
    return false;
  }

  /**
   * Second argument of createdmsg3, valued by the product-name text its body produces.
   */
  private boolean _jspx_meth_fmt_param_4(JspTag _jspx_th_fmt_bundle_6, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:param
    ParamTag _jspx_th_fmt_param_4 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_4.setParent((Tag) _jspx_th_fmt_bundle_6);
    int _jspx_eval_fmt_param_4 = _jspx_th_fmt_param_4.doStartTag();
    if (_jspx_eval_fmt_param_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_4 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_param_4.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_param_4.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_message_14(_jspx_th_fmt_param_4, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_param_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_param_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_4);
    return false;
  }

  /**
   * Writes opstor.rebrand.productname into the second param's buffer.
   */
  private boolean _jspx_meth_fmt_message_14(JspTag _jspx_th_fmt_param_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent((Tag) _jspx_th_fmt_param_4);
    _jspx_th_fmt_message_14.setKey("opstor.rebrand.productname");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Link text above the proxy fields, whose table with id swipecontent1 starts with class hide.
   */
  private boolean _jspx_meth_fmt_message_15(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_15.setKey("opstor.support.supportfile.proxysettings");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Label for the proxy host field. The next three helpers label port, user and password the same
   * way, each from the Support bundle.
   */
  private boolean _jspx_meth_fmt_message_16(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_16.setKey("opstor.support.supportfile.proxyhost");
    _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  private boolean _jspx_meth_fmt_message_17(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_17.setKey("opstor.support.supportfile.proxyport");
    _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  private boolean _jspx_meth_fmt_message_18(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_18.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_18.setKey("opstor.support.supportfile.proxyuser");
    _jspx_th_fmt_message_18.doStartTag();
    if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
    return false;
  }

  private boolean _jspx_meth_fmt_message_19(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_19 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_19.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_19.setKey("opstor.support.supportfile.proxypassword");
    _jspx_th_fmt_message_19.doStartTag();
    if (_jspx_th_fmt_message_19.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_19);
    return false;
  }

  /**
   * Label for the fromAddress field, which is always rendered empty.
   */
  private boolean _jspx_meth_fmt_message_20(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_20 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_20.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_20.setKey("opstor.support.supportfile.emailid");
    _jspx_th_fmt_message_20.doStartTag();
    if (_jspx_th_fmt_message_20.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_20);
    return false;
  }

  /**
   * Label for the userMessage textarea, which starts empty.
   */
  private boolean _jspx_meth_fmt_message_21(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_21 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_21.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_21.setKey("opstor.support.supportfile.message");
    _jspx_th_fmt_message_21.doStartTag();
    if (_jspx_th_fmt_message_21.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_21);
    return false;
  }

  /**
   * Caption of the form's submit button. This is the last fragment inside the Support bundle body;
   * after it the body only closes the form, the panels and the table.
   */
  private boolean _jspx_meth_fmt_message_22(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_22 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_22.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_22.setKey("opstor.support.supportfile.send");
    _jspx_th_fmt_message_22.doStartTag();
    if (_jspx_th_fmt_message_22.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_22);
    return false;
  }
}
