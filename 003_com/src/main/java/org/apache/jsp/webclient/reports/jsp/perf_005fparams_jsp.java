/*
 * Renders an HTML fragment: a heading from the request attribute "componentsHdr", then either a
 * select list of parameters or the value of ERROR_MSG, chosen with nested choose/when/otherwise
 * tags. When ERROR_MSG is null, an inner choose opens a single-row select if elmname is
 * 'destcomponents' or 'srccomponents', and a five-row multi-select otherwise. Options are filled
 * from the Properties entries in "paramsList" and preselected from "selparamsList". Otherwise
 * writeOtherwise and writeOut print ERROR_MSG. Handlers come from four pools made in _jspInit and
 * released in _jspDestroy. Each handler goes back through reuse only after doEndTag does not
 * answer SKIP_PAGE; on SKIP_PAGE the page stops at once.
 */
package org.apache.jsp.webclient.reports.jsp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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

public final class perf_005fparams_jsp extends HttpJspBase
    implements JspSourceDependent {

    private static java.util.Vector dependants;
    private TagHandlerPool chooseTagPool;
    private TagHandlerPool whenTestTagPool;
    private TagHandlerPool otherwiseTagPool;
    /**
     * Holds the out-tag handlers that writeOut uses to print ERROR_MSG.
     */
    private TagHandlerPool outValueEscapeXmlPool;

    public List getDependants() {
        return dependants;
    }

    public void _jspInit() {
        chooseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        whenTestTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        otherwiseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        outValueEscapeXmlPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
        chooseTagPool.release();
        whenTestTagPool.release();
        otherwiseTagPool.release();
        outValueEscapeXmlPool.release();
    }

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
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;


            out.write("\n\n\n\n");

// A missing header prints as the text "null", because JspWriter.print writes "null" for a null
// string.
String componentsHdr = (String)request.getAttribute("componentsHdr");
String elmname = "components";
// The request attribute overrides the default name "components" only when it is not blank; for
// example "  " keeps "components".
String temp = (String)request.getAttribute("elmname");
if(temp != null && !temp.trim().equals(""))
	elmname = temp;

            out.write("\n<div class=\"innrMaintxt\">");
            out.print(componentsHdr);
            out.write("</div>\n<div class=\"selectDiv\">\n");

ChooseTag _jspx_th_c_choose_0 = (ChooseTag) chooseTagPool.get(ChooseTag.class);
_jspx_th_c_choose_0.setPageContext(_jspx_page_context);
_jspx_th_c_choose_0.setParent(null);
int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
    do {
      out.write('\n');
      WhenTag _jspx_th_c_when_0 = (WhenTag) whenTestTagPool.get(WhenTag.class);
      _jspx_th_c_when_0.setPageContext(_jspx_page_context);
      _jspx_th_c_when_0.setParent(_jspx_th_c_choose_0);
      // The EL name ERROR_MSG is looked up among the page, request, session and application
      // attributes, and counts as null when none holds it.
      _jspx_th_c_when_0.setTest("${ERROR_MSG == null}");
      int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
      if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
          do {
            out.write('\n');
            out.write('	');

// The inner choose is nested in the outer when, so it runs only when there is no error message;
// within a choose, only the first matching when or the otherwise runs its body.
ChooseTag _jspx_th_c_choose_1 = (ChooseTag) chooseTagPool.get(ChooseTag.class);
_jspx_th_c_choose_1.setPageContext(_jspx_page_context);
_jspx_th_c_choose_1.setParent(_jspx_th_c_when_0);
int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
    do {
      out.write('\n');
      out.write('	');

WhenTag _jspx_th_c_when_1 = (WhenTag) whenTestTagPool.get(WhenTag.class);
_jspx_th_c_when_1.setPageContext(_jspx_page_context);
_jspx_th_c_when_1.setParent(_jspx_th_c_choose_1);
// EL resolves elmname from the scoped attributes, such as the request attribute, and not from the
// Java local. For example, a request attribute "srccomponents" gives the single-row select. With
// no attribute, the test is false and the otherwise branch prints the default "components".
_jspx_th_c_when_1.setTest("${elmname == 'destcomponents' || elmname == 'srccomponents'}");
int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
    do {
      out.write("\n\t<select size=\"1\" name=\"");
      out.print(elmname);
      out.write("\" id=\"");
      out.print(elmname );
      out.write("\" class=\"txtFld text\" style=\"width:300px;\">\n\t");
      int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
  } while (true);
}
// On SKIP_PAGE the method returns before the handler goes back to its pool, and nothing more is
// written.
if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE)
  return;
whenTestTagPool.reuse(_jspx_th_c_when_1);
      out.write('\n');
      out.write('	');

// The body runs only when the preceding when in this choose did not match.
OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) otherwiseTagPool.get(OtherwiseTag.class);
_jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
_jspx_th_c_otherwise_0.setParent(_jspx_th_c_choose_1);
int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
    do {
      out.write("\n\t<select multiple=\"multiple\" size=\"5\" name=\"");
      out.print(elmname);
      out.write("\" id=\"");
      out.print(elmname );
      out.write("\" class=\"txtFld text\" style=\"width:300px;\">\n\t");
      int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
  } while (true);
}
if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
  return;
otherwiseTagPool.reuse(_jspx_th_c_otherwise_0);
      out.write("\n\t");
      int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
  } while (true);
}
if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE)
  return;
chooseTagPool.reuse(_jspx_th_c_choose_1);
      out.write('\n');

// A missing or empty selection list means the first option is preselected.
boolean isParamSelected = false;
ArrayList selparamList = (ArrayList)request.getAttribute("selparamsList");
if(selparamList != null && selparamList.size() > 0)
	isParamSelected = true;

// The list is cast without a null check; a missing "paramsList" makes size() throw, and the catch
// block below handles that.
ArrayList paramList = (ArrayList)request.getAttribute("paramsList");
for(int i = 0; i < paramList.size(); i++){
	// Each entry is a Properties object with PARAM_NAME and optional PARAM_DISPLAY_NAME. For
	// example {PARAM_NAME=cpu} is shown with value, title and text all "cpu".
	Properties paramProps = (Properties)paramList.get(i);
 	String paramName = paramProps.getProperty("PARAM_NAME");
	String paramDisplayName = paramProps.getProperty("PARAM_DISPLAY_NAME");
	if(paramDisplayName == null)
		paramDisplayName = paramName;
	// With no prior selection the first entry is pre-selected
	if((selparamList != null && selparamList.contains(paramName)) || (!isParamSelected && i==0)){
		
      // Reached when the name is in the selection list, or for index 0 when there is no selection.
      // For example, with a selection list of [cpu], only the cpu option gets selected="selected".
      out.write("\n\t\t\t<option value=\"");
      out.print(paramName);
      out.write("\" title=\"");
      out.print(paramDisplayName);
      out.write("\" selected=\"selected\">");
      out.print(paramDisplayName);
      out.write("</option>\n");
        		
	}else{
		
      out.write("\n\t\t\t<option value=\"");
      out.print(paramName);
      out.write("\" title=\"");
      out.print(paramDisplayName);
      out.write('"');
      out.write('>');
      out.print(paramDisplayName);
      out.write("</option>\n");
        		
}}
      // Closes the select that either inner branch opened.
      out.write("\n\t</select>\n\t\t");
      int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
  } while (true);
}
if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
  return;
whenTestTagPool.reuse(_jspx_th_c_when_0);
      out.write('\n');
      out.write('	');
      out.write('	');
      // This otherwise branch runs only when ERROR_MSG is not null; a true result means SKIP_PAGE,
      // so the page ends here.
      if (writeOtherwise(_jspx_th_c_choose_0, _jspx_page_context))
          return;
      out.write('\n');
      out.write('	');
      int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
  } while (true);
}
// The outer choose's handler goes back to its pool only after a normal end.
if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
  return;
chooseTagPool.reuse(_jspx_th_c_choose_0);
            out.write("\n</div>\n");
        } catch (Throwable t) {
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Runs the outer choose's otherwise tag and calls writeOut for its body. Repeats while
     * doAfterBody answers EVAL_BODY_AGAIN. Returns true on SKIP_PAGE from either tag, and the
     * handler is then left out of its pool.
     */
    private boolean writeOtherwise(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    
        JspWriter out = _jspx_page_context.getOut();
        OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) otherwiseTagPool.get(OtherwiseTag.class);
        _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
        _jspx_th_c_otherwise_1.setParent((Tag)_jspx_th_c_choose_0);
        int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
        if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
            do {
                out.write("\n\t\t\t");
                if (writeOut(_jspx_th_c_otherwise_1, _jspx_page_context))
                    return true;
                out.write('\n');
                out.write('	');
                out.write('	');
                int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
        otherwiseTagPool.reuse(_jspx_th_c_otherwise_1);
        return false;
    }

    private boolean writeOut(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        OutTag _jspx_th_c_out_0 = (OutTag) outValueEscapeXmlPool.get(OutTag.class);
        _jspx_th_c_out_0.setPageContext(_jspx_page_context);
        _jspx_th_c_out_0.setParent((Tag)_jspx_th_c_otherwise_1);
        // With escaping off, any markup held in ERROR_MSG is written as HTML, not as text.
        _jspx_th_c_out_0.setEscapeXml("false");
        _jspx_th_c_out_0.setValue("${ERROR_MSG}");
        // The start result is ignored because the value is written without a body.
        _jspx_th_c_out_0.doStartTag();
        if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        outValueEscapeXmlPool.reuse(_jspx_th_c_out_0);
        return false;
    }
}
