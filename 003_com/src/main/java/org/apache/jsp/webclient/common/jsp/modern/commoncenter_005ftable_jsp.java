/*
 * Renders a component properties page as HTML, built entirely from request attributes. _jspService
 * writes the markup in document order: a head with scripts and a skin stylesheet, a title row, a
 * heading row and one row per associated entity, a status table of config properties with
 * poll-history popups, then one extra titled table for each associated tab. Each custom tag is run
 * by a private helper that borrows a handler from one of the pools created in _jspInit and
 * released in _jspDestroy. A helper returns true when its tag asks to skip the rest of the page,
 * and every caller then returns at once. The page variable "displayName", filled by c:set, carries
 * each heading text into the fmt:message helper that translates it.
 */
package org.apache.jsp.webclient.common.jsp.modern;

import com.adventnet.san.metadata.device.AssociatedProperties;
import com.adventnet.san.metadata.device.ConfigProperty;
import com.adventnet.san.metadata.device.UIProperty;
import com.adventnet.san.webclient.utils.UIModel;

import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Servlet for a single JSP page. The container calls _jspInit once, _jspService for each request,
 * and _jspDestroy at shutdown, so the tag pools live for the life of the servlet instance.
 */
public final class commoncenter_005ftable_jsp extends org.apache.jasper.runtime.HttpJspBase
  implements org.apache.jasper.runtime.JspSourceDependent
{
  /**
   * Paths of the page fragments this page includes statically. They are returned by getDependants
   * so the container can check them for changes alongside the page itself.
   */
  private static java.util.Vector jspDependants = new java.util.Vector(2);

  /**
   * One handler pool per distinct tag and attribute set. Handlers are borrowed with get and handed
   * back with reuse only after a normal end. A handler whose doEndTag asks to skip the page is
   * never returned to its pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fotherwise;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fchoose;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fif_0026_005ftest;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fset_0026_005fvar;

  static {
    // Both fragments are part of this page's content, which is why their paths are recorded here
    // rather than fetched at request time.
    jspDependants.add("/webclient/common/jspf/commonIncludes.jspf");
    jspDependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
  }

  /**
   * Returns the shared static list itself, so callers see the two registered paths.
   */
  public java.util.List getDependants()
  {
    return jspDependants;
  }

  /**
   * Every helper below calls get on these fields, so this must run before the first request. Until
   * it does, the pool fields are null.
   */
  public void _jspInit() {
    this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fotherwise = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fchoose = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fc_005fset_0026_005fvar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the handlers held by every pool. After this, no request may reach a helper, because the
   * pools no longer hold usable handlers.
   */
  public void _jspDestroy() {
    this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.release();
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.release();
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody.release();
    this._005fjspx_005ftagPool_005fc_005fotherwise.release();
    this._005fjspx_005ftagPool_005fc_005fchoose.release();
    this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.release();
    this._005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.release();
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.release();
    this._005fjspx_005ftagPool_005fc_005fset_0026_005fvar.release();
  }

  /**
   * Builds the whole page for one request. Data comes only from request attributes and from
   * session or page scoped values read by EL. Every helper call is checked, and a true result ends
   * the method early with the page cut short.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;
    try
    {
      // The page context supplies the session, application and writer used below, and is released
      // in the finally block on every path.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments are: no error page URL, a session is needed, an 8192-byte buffer and
      // auto-flush on. The buffer lets the catch block below discard output that has not yet been
      // sent.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Static head markup. The script and stylesheet paths are fixed and do not depend on the
      // request.
      out.write("\n<!--$Id$-->\n\n\n\n\n \n\n\n\n\n\n\n\n \n \n");
      out.write("\n\n\n\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/");
      // Writes the skin name that completes the stylesheet path, so the link points to a file
      // named after the selected skin.
      if (_jspx_meth_c_005fout_005f0(_jspx_page_context))
        return;
      out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
      // Stores a session-scoped resource bundle chosen by selTab. The unbundled fmt:message
      // helpers later in this method resolve their keys against that bundle.
      if (_jspx_meth_c_005fchoose_005f0(_jspx_page_context))
        return;
      out.write(10);

      // Adds console-only markup when the session marks this as a console view. Otherwise it adds
      // nothing.
      if (_jspx_meth_c_005fif_005f0(_jspx_page_context))
        return;
      out.write(10);
      out.write(10);
      out.write("\n\n\n\n");

      // Identifiers echoed into the drill-down links below. JspWriter.print writes a null String
      // as the text "null", so an unset attribute shows up literally in the query string.
      String param1 = (String)request.getAttribute("param1");
      String value1 = (String)request.getAttribute("value1");
      String componentName = (String)request.getAttribute("componentName");
      String modelName = (String)request.getAttribute("modelName");
      String moDeviceId = (String)request.getAttribute("moDeviceId");
      // The attribute key is "name", but the value is held as raidName and appended as the name
      // parameter of every link.
      String raidName = (String)request.getAttribute("name");
      String baseTableName = (String)request.getAttribute("baseTableName");
      // uiModel is dereferenced straight away with no null check, so the request must carry it.
      UIModel uiModel = (UIModel)request.getAttribute("uiModel");

      // Either of these may be null. A null list skips the entity rows, and a null map leaves the
      // heading row empty.
      java.util.List associatedProperties = uiModel.getAssociatedPropertyList();
      java.util.Map columnHeadingMap = uiModel.getDisplayNameList();

      out.write("\n<body>\n\n\t<table   width=\"100%\" border=\"0\" class=\"steel_border\" cellspacing=\"0\" cellpadding=\"3\">\n\t<tr>\n  ");
      // Title cell, localized through the Inventory bundle rather than the session bundle.
      if (_jspx_meth_fmt_005fbundle_005f1(_jspx_page_context))
        return;
      out.write("\n  </tr>\n\n\t<tr>\n\t\t<td valign=\"top\" colspan=\"3\"><table border=\"0\" class=\"table steel_border\" cellpadding=\"3\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\t\n\t\t\t\t\t<tr>\n\t\t\t\t\t\n\t\t\t\t\t\t");

      // One heading cell per map entry, in the map's own iteration order. Only the entry value is
      // used, and it serves as a message key.
      if (columnHeadingMap != null)
      {
        java.util.Set entrySet = columnHeadingMap.entrySet();

        Iterator it = entrySet.iterator();

        while (it.hasNext()) {
          Map.Entry column = (Map.Entry)it.next();

          out.write("\n\t\t\t\t\t\t");
          // c:set captures the column heading into "displayName" for the fmt:message below
          org.apache.taglibs.standard.tag.el.core.SetTag _jspx_th_c_005fset_005f0 = (org.apache.taglibs.standard.tag.el.core.SetTag)this._005fjspx_005ftagPool_005fc_005fset_0026_005fvar.get(org.apache.taglibs.standard.tag.el.core.SetTag.class);
          _jspx_th_c_005fset_005f0.setPageContext(_jspx_page_context);
          _jspx_th_c_005fset_005f0.setParent(null);

          _jspx_th_c_005fset_005f0.setVar("displayName");
          // c:set with no value attribute captures its body. A start result of 0 skips the body, 1
          // writes it straight to out, and any other value pushes a BodyContent buffer so the
          // printed heading becomes the variable's value.
          int _jspx_eval_c_005fset_005f0 = _jspx_th_c_005fset_005f0.doStartTag();
          if (_jspx_eval_c_005fset_005f0 != 0) {
            if (_jspx_eval_c_005fset_005f0 != 1) {
              out = _jspx_page_context.pushBody();
              _jspx_th_c_005fset_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
              _jspx_th_c_005fset_005f0.doInitBody();
            }
            do
            {
              // The entry value is the whole body. For example, a value of "Size" sets displayName
              // to "Size", and the message helper then looks up the key "Size".
              out.print(column.getValue());
              int evalDoAfterBody = _jspx_th_c_005fset_005f0.doAfterBody();
              // A result of 2 asks for the body again. Anything else ends the loop after a single
              // pass.
              if (evalDoAfterBody != 2)
                break;
            }
            while (true);
            // Mirrors the pushBody above. Without it, out would still point at the tag's buffer
            // and the rest of the page would be captured instead of sent.
            if (_jspx_eval_c_005fset_005f0 != 1) {
              out = _jspx_page_context.popBody();
            }
          }
          // A result of 5 asks to skip the page, so rendering stops here and the handler is not
          // pooled again.
          if (_jspx_th_c_005fset_005f0.doEndTag() == 5) {
            return;
          }
          // Returning the handler lets the next column, or the next request, reuse it.
          this._005fjspx_005ftagPool_005fc_005fset_0026_005fvar.reuse(_jspx_th_c_005fset_005f0);
          out.write("\n\t\t\t\t\t\t<td class=\"tableheader1\" colspan=\"2\">");
          // Translates the current displayName through the session bundle. If the key is not
          // found, JSTL writes it wrapped in question marks, for example "???Size???".
          if (_jspx_meth_fmt_005fmessage_005f3(_jspx_page_context))
            return;
          out.write("</td>\n\t\t\t\t\t\t");
        }
      }
      out.write("\n\t\t\t\t\t</tr>\n\t\t\t\t\n\t\t\t\t");

      // One table row per associated entity, with one cell per UIProperty in the entity's list.
      if (associatedProperties != null)
      {
        Iterator assocIt = associatedProperties.iterator();
        while (assocIt.hasNext()) {
          AssociatedProperties entity = (AssociatedProperties)assocIt.next();
          out.write("\n\t\t\t\t<tr class=\"rowcontent\">\n   \n\t\t\t\t\t");

          // The property list is iterated without a null check, so each entity must supply one.
          java.util.List propertyList = entity.getPropertyList();
          Iterator uiIt = propertyList.iterator();

          while (uiIt.hasNext()) {
            UIProperty prop = (UIProperty)uiIt.next();

            // A linked cell carries the entity's unique keys so that the details view can select
            // exactly this entity.
            if (prop.isShowLink()) {
              int k = 1;
              // the entity's unique properties become param2/value2 and param3/value3 of the link
              String[] params = new String[2];

              // Slots are filled in the unique map's iteration order. With a single entry
              // {disk=7}, the link gets param2=disk&value2=7, while params[1] and values[1] stay
              // null and print as "null" for param3 and value3.
              String[] values = new String[2];
              // An absent or empty unique map leaves both pairs null rather than dropping them
              // from the link.
              if ((entity.getUniquePropertyMap() != null) && (entity.getUniquePropertyMap().size() > 0))
              {
                java.util.Set propertySet = entity.getUniquePropertyMap().entrySet();

                Iterator propIt = propertySet.iterator();
                int i = 0;
                while (propIt.hasNext()) {
                  Map.Entry uniqueProperty = (Map.Entry)propIt.next();
                  params[i] = ((String)uniqueProperty.getKey());
                  values[i] = ((String)uniqueProperty.getValue());
                  i++;
                }
              }

              // The query string is built by concatenation. param1 and value1 come from the
              // page-level attributes, param2 and param3 come from this entity, and viewType is
              // fixed to list.
              out.write(" <td colspan=\"2\" class=\"leftlinkstd\">\n\t\t\t\t\t<a\n\t\t\t\t\t\thref=\"/CommonProperties.do?method=loadDetails&modelName=");
              out.print(modelName);
              out.write("&componentName=");
              out.print(componentName);
              out.write("&baseTableName=");
              out.print(baseTableName);
              out.write("&param1=");
              out.print(param1);
              out.write("&value1=");
              out.print(value1);
              out.write("&param2=");
              out.print(params[0]);
              out.write("&value2=");
              out.print(values[0]);
              out.write("&param3=");
              out.print(params[1]);
              out.write("&value3=");
              out.print(values[1]);
              out.write("&viewType=list&name=");
              out.print(raidName);
              out.write("\">\n\t\t\t\t\t\t");
              // The property value is the visible link text.
              out.print(prop.getValue());
              out.write("</td>\n\t\t\t\t\t</a>\n\t\t\t\t\t");
            } else {
              // A property without a link renders as a plain cell with the same style.
              out.write("\n\t\t\t\t\t <td colspan=\"2\" class=\"leftlinkstd\">");
              out.print(prop.getValue());
              out.write("</td>\n\t\t\t\t\t");
            }

          }

          out.write("\n\t\t\t\t</tr>\n\t\t\t\t");
        }
      }
      // Closes the inventory tables and opens the status table, which is always written even when
      // there are no config properties.
      out.write("\n\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t\n\t\t\t\t\n\t\t\t<table border=\"0\" class=\"table steel_border\" cellpadding=\"3\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\n\t\t\t");

      // A null list writes nothing into the status table. An empty list does the same, because the
      // loop body never runs.
      if (uiModel.getConfigPropertyList() != null)
      {
        Iterator configIt = null;
        java.util.List configPropertyList = uiModel.getConfigPropertyList();
        configIt = configPropertyList.iterator();
        // Ensures the two header rows are written once, just before the first config row. They
        // come from inside the loop, so an empty list gets no header.
        boolean headingSet = false;
        while (configIt.hasNext()) {
          ConfigProperty configProperty = (ConfigProperty)configIt.next();

          if (!headingSet) {
            out.write("\n\t\t\t\t\t \n\t\t\t\t\t <tr class=\"tableheader1\">\n\t\t\t\t\t\t<td width=\"40%\">Status Information</td>\t\t \t\t\t\n\t\t\t\t\t\t<td width=\"10%\">&nbsp;</td>\n\t\t\t\t\t\t<td width=\"50%\">&nbsp;</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t\n\t\t\t\t\t <tr>\t\t\t\n\t\t\t\t\t\n\t\t\t\t\t\t");

            // Same c:set pattern as the heading loop above. Here the heading key is taken from the
            // first config property only.
            org.apache.taglibs.standard.tag.el.core.SetTag _jspx_th_c_005fset_005f1 = (org.apache.taglibs.standard.tag.el.core.SetTag)this._005fjspx_005ftagPool_005fc_005fset_0026_005fvar.get(org.apache.taglibs.standard.tag.el.core.SetTag.class);
            _jspx_th_c_005fset_005f1.setPageContext(_jspx_page_context);
            _jspx_th_c_005fset_005f1.setParent(null);

            _jspx_th_c_005fset_005f1.setVar("displayName");
            int _jspx_eval_c_005fset_005f1 = _jspx_th_c_005fset_005f1.doStartTag();
            if (_jspx_eval_c_005fset_005f1 != 0) {
              if (_jspx_eval_c_005fset_005f1 != 1) {
                out = _jspx_page_context.pushBody();
                _jspx_th_c_005fset_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                _jspx_th_c_005fset_005f1.doInitBody();
              }
              do
              {
                // The first property's display name becomes displayName, which the following
                // message helper translates.
                out.print(configProperty.getDisplayName());
                int evalDoAfterBody = _jspx_th_c_005fset_005f1.doAfterBody();
                if (evalDoAfterBody != 2)
                  break;
              }
              while (true);
              if (_jspx_eval_c_005fset_005f1 != 1) {
                out = _jspx_page_context.popBody();
              }
            }
            // A skip-page result stops rendering here as well.
            if (_jspx_th_c_005fset_005f1.doEndTag() == 5) {
              return;
            }
            this._005fjspx_005ftagPool_005fc_005fset_0026_005fvar.reuse(_jspx_th_c_005fset_005f1);
            out.write("\n\t\t\t\t\t\t<td class=\"tableheader1\" colspan=\"2\">");
            // Localized heading for the first column, followed by a literal STATUS heading cell.
            if (_jspx_meth_fmt_005fmessage_005f4(_jspx_page_context))
              return;
            out.write("</td>\n\n\t\t\t\t\t\t<td class=\"tableheader1\" colspan=\"2\">STATUS</td> \t\t\t\t\t\n\t\t\t\t\t</tr>\n\t\t\t\t\t");
            // Set only after the header is fully written, so a skip-page return above leaves it
            // false. That no longer matters, because the method has already returned.
            headingSet = true;
          }
          // One row per config property. The instance value names the row, and the latest value is
          // a link that opens the poll history.
          out.write("\n\t\t\t\t\t<tr class=\"rowcontent\"><td colspan=\"2\" class=\"leftlinkstd\">");
          out.print(configProperty.getInstanceValue());
          // The link calls openWindow with a URL carrying the model name, poll id, config table
          // name, instance value and component name, followed by fixed extra arguments.
          out.write("</td>\t\t\t\t\t\n\t\t\t\t\t<td class=\"leftlinkstd\"><a onclick=\"openWindow('/CommonProperties.do?method=loadPollHistory&modelName=");
          out.print(modelName);
          out.write("&pollId=");
          out.print(configProperty.getPollId());
          out.write("&tableName=");
          out.print(configProperty.getConfigTableName());
          out.write("&instanceName=");
          out.print(configProperty.getInstanceValue());
          out.write("&componentName=");
          out.print(componentName);
          out.write("','About','500','400')\" href=\"javascript:;\">");
          // The latest value is the visible link text.
          out.print(configProperty.getLatestValue());
          out.write("</a></td> \n\t\t\t\t\t</tr>\n\t\t\t\t\t\n\t\t\t\t\n\t\t\t\t");
        }
      }
      out.write("\n\t\t\t\t</table>\n");

      // Unboxed with no null check, so the request must set associatedTabSize to an Integer. A
      // value of 0 or less renders no tab tables.
      int associatedTabSize = ((Integer)request.getAttribute("associatedTabSize")).intValue();
      UIModel associatedUiModel = null;
      // These hold the values for the current tab and are overwritten on every pass of the loop.
      String param = "";
      String value = "";
      String associatedComponentName = "";

      // Reads the tab's data from attributes suffixed with ":" and the index. For i = 1 the keys
      // are associatedLink:1, associatedParam:1, associatedValue:1 and associatedComponentName:1.
      for (int i = 0; i < associatedTabSize; i++) {
        associatedUiModel = (UIModel)request.getAttribute("associatedLink:" + i);
        param = (String)request.getAttribute("associatedParam:" + i);
        value = (String)request.getAttribute("associatedValue:" + i);

        associatedComponentName = (String)request.getAttribute("associatedComponentName:" + i);

        // associatedUiModel is used without a check, so every index below associatedTabSize must
        // have a model.
        java.util.Map associatedColumnHeadingMap = associatedUiModel.getDisplayNameList();
        java.util.List associatedComponentProperties = associatedUiModel.getAssociatedPropertyList();

        Iterator it = null;
        // Each tab gets its own heading, taken from the tab model's title, followed by its own
        // table.
        out.write("\n\t\t\t <h4>");
        out.print(associatedUiModel.getTitleName());
        out.write("</h4>\n\t\t\t\n\t\t\t<table   width=\"100%\" border=\"0\" class=\"table steel_border\" cellspacing=\"0\" cellpadding=\"3\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\n\t\t\t\t\t\t\t<tr class=\"tableheader1\">\n\t\t\t\t");

        // Same heading mechanism as the main table, but the cells carry no style class.
        if (associatedColumnHeadingMap != null)
        {
          java.util.Set entrySet = associatedColumnHeadingMap.entrySet();

          it = entrySet.iterator();

          while (it.hasNext()) {
            Map.Entry column = (Map.Entry)it.next();

            out.write("\n\t\t\t\t");
            // Reuses the displayName variable, overwriting the value left by the main table or by
            // the previous tab.
            org.apache.taglibs.standard.tag.el.core.SetTag _jspx_th_c_005fset_005f2 = (org.apache.taglibs.standard.tag.el.core.SetTag)this._005fjspx_005ftagPool_005fc_005fset_0026_005fvar.get(org.apache.taglibs.standard.tag.el.core.SetTag.class);
            _jspx_th_c_005fset_005f2.setPageContext(_jspx_page_context);
            _jspx_th_c_005fset_005f2.setParent(null);

            _jspx_th_c_005fset_005f2.setVar("displayName");
            int _jspx_eval_c_005fset_005f2 = _jspx_th_c_005fset_005f2.doStartTag();
            if (_jspx_eval_c_005fset_005f2 != 0) {
              if (_jspx_eval_c_005fset_005f2 != 1) {
                out = _jspx_page_context.pushBody();
                _jspx_th_c_005fset_005f2.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
                _jspx_th_c_005fset_005f2.doInitBody();
              }
              do
              {
                out.print(column.getValue());
                int evalDoAfterBody = _jspx_th_c_005fset_005f2.doAfterBody();
                if (evalDoAfterBody != 2)
                  break;
              }
              while (true);
              if (_jspx_eval_c_005fset_005f2 != 1) {
                out = _jspx_page_context.popBody();
              }
            }
            // Skip-page handling matches the main heading loop.
            if (_jspx_th_c_005fset_005f2.doEndTag() == 5) {
              return;
            }
            this._005fjspx_005ftagPool_005fc_005fset_0026_005fvar.reuse(_jspx_th_c_005fset_005f2);
            out.write("\n\t\t\t\t\t\t<td>");
            // Translates this tab's heading through the session bundle, just as in the main table.
            if (_jspx_meth_fmt_005fmessage_005f5(_jspx_page_context))
              return;
            out.write("</td>\t\t\t\t\n\t\t\t\t");
          }
        }

        out.write("\n\t\t\t</tr>\n\t\t\t\t\t\t\n\t\t\t\t");

        // Entity rows for the tab. Links here ignore the entity's unique properties.
        if (associatedComponentProperties != null)
        {
          Iterator assocIt = associatedComponentProperties.iterator();
          while (assocIt.hasNext()) {
            AssociatedProperties associatedEntity = (AssociatedProperties)assocIt.next();

            out.write("\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t");

            java.util.List propertyList = associatedEntity.getPropertyList();
            Iterator uiIt = propertyList.iterator();

            while (uiIt.hasNext()) {
              UIProperty prop = (UIProperty)uiIt.next();

              // The link uses the main page's modelName and raidName but this tab's component name
              // and its single param/value pair. param2 and value2 are fixed to the text EMPTY,
              // and no baseTableName is sent.
              if (prop.isShowLink()) {
                out.write("\n\t\t\t\t\t\t<td><a \n\t\t\t\t\t\t\thref=\"/CommonProperties.do?method=loadDetails&modelName=");
                out.print(modelName);
                out.write("&componentName=");
                out.print(associatedComponentName);
                out.write("&param1=");
                out.print(param);
                out.write("&value1=");
                out.print(value);
                out.write("&param2=EMPTY&value2=EMPTY&viewType=list&name=");
                out.print(raidName);
                out.write("\">\n\t\t\t\t\t\t\t\t");
                // The property value is the visible link text.
                out.print(prop.getValue());
                out.write("</td>\n\t\t\t\t\t\t</a>\n\t\t\t\t\t\t");
              } else {
                // A property without a link becomes an unstyled plain cell.
                out.write("\n\t\t\t\t\t\t<td>");
                out.print(prop.getValue());
                out.write("</td>\n\t\t\t\t\t\t");
              }
            }

            out.write("\n\t\t\t\t\t</tr>\n\t\t\t\t\t");
          }
        }
        // Closes this tab's table before the loop moves to the next index.
        out.write("\t\n\n\t\t\t\t</table>\n");
      }
      out.write("\n\n</body>");
    } catch (Throwable t) {
      // A SkipPageException is how a tag stops the page on purpose, so it is swallowed. Any other
      // failure is handed to the page's error handling. In both cases the finally block releases
      // the page context.
      if (!(t instanceof SkipPageException)) {
        // out may still point at a pushed body buffer, so the original page writer is restored
        // before clearing.
        out = _jspx_out;
        // Discards output that is buffered but not yet sent, so the error handling starts from an
        // empty buffer. A writer with no buffer has nothing to clear.
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        // The page context is null only if creating it failed, and in that case there is no error
        // handling to call.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally { if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context); }

  }

  /**
   * Writes the skin name for the stylesheet link. Returns true only when the tag asks to skip the
   * page.
   */
  private boolean _jspx_meth_c_005fout_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_005fout_005f0 = (org.apache.taglibs.standard.tag.el.core.OutTag)this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
    _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f0.setParent(null);

    // c:out writes this value when it is not null. If selectedskin is unset and the defaultSkin
    // init parameter is "blue", the link becomes /webclient/common/css/blue.css.
    _jspx_th_c_005fout_005f0.setValue("${selectedskin}");

    _jspx_th_c_005fout_005f0.setDefault("${initParam.defaultSkin}");
    // A body-less tag, so its start result is ignored and only the end result matters.
    _jspx_th_c_005fout_005f0.doStartTag();
    if (_jspx_th_c_005fout_005f0.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fout_0026_005fvalue_005fdefault_005fnobody.reuse(_jspx_th_c_005fout_005f0);
    return false;
  }

  /**
   * Picks at most one resource bundle for the session. ChooseTag lets only the first when helper
   * whose test holds run its body, and the otherwise helper runs only when none did.
   */
  private boolean _jspx_meth_c_005fchoose_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_005fchoose_005f0 = (org.apache.taglibs.standard.tag.common.core.ChooseTag)this._005fjspx_005ftagPool_005fc_005fchoose.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    _jspx_th_c_005fchoose_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f0.setParent(null);
    // The bodies of the children are written straight to out. There is no buffering at this level.
    int _jspx_eval_c_005fchoose_005f0 = _jspx_th_c_005fchoose_005f0.doStartTag();
    if (_jspx_eval_c_005fchoose_005f0 != 0) {
      do {
        // A newline and a tab are written around each child, so even the non-matching branches
        // leave whitespace in the head.
        out.write(10);
        out.write(9);
        // A skip-page request from any branch is passed straight up, so _jspService stops too.
        if (_jspx_meth_c_005fwhen_005f0(_jspx_th_c_005fchoose_005f0, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_005fwhen_005f1(_jspx_th_c_005fchoose_005f0, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_005fwhen_005f2(_jspx_th_c_005fchoose_005f0, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_005fwhen_005f3(_jspx_th_c_005fchoose_005f0, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_005fwhen_005f4(_jspx_th_c_005fchoose_005f0, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_005fwhen_005f5(_jspx_th_c_005fchoose_005f0, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_005fwhen_005f6(_jspx_th_c_005fchoose_005f0, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_005fwhen_005f7(_jspx_th_c_005fchoose_005f0, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_005fotherwise_005f0(_jspx_th_c_005fchoose_005f0, _jspx_page_context)) return true;
        out.write(10);
        // A result of 2 would run all branches again. Anything else ends the choose.
        int evalDoAfterBody = _jspx_th_c_005fchoose_005f0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    // The choose handler is pooled again only after a normal end.
    if (_jspx_th_c_005fchoose_005f0.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f0);
    return false;
  }

  /**
   * First branch. When selTab is "Overview", the session bundle becomes Home.
   */
  private boolean _jspx_meth_c_005fwhen_005f0(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f0 = (org.apache.taglibs.standard.tag.el.core.WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f0.setPageContext(_jspx_page_context);
    // The choose must be set as the parent, because WhenTag checks its parent ChooseTag to learn
    // whether an earlier branch already ran.
    _jspx_th_c_005fwhen_005f0.setParent((Tag)_jspx_th_c_005fchoose_005f0);

    // EL compares this as a string. An unset selTab is null and never equals the literal, so
    // control falls through to later branches.
    _jspx_th_c_005fwhen_005f0.setTest("${selTab == \"Overview\"}");
    int _jspx_eval_c_005fwhen_005f0 = _jspx_th_c_005fwhen_005f0.doStartTag();
    if (_jspx_eval_c_005fwhen_005f0 != 0) {
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_005fsetBundle_005f0(_jspx_th_c_005fwhen_005f0, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_005fwhen_005f0.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f0);
    return false;
  }

  /**
   * Stores Home as the session bundle. Because the scope is session, it stays in effect for later
   * requests until another setBundle replaces it.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f0(JspTag _jspx_th_c_005fwhen_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_005fsetBundle_005f0 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag)this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
    _jspx_th_fmt_005fsetBundle_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fsetBundle_005f0.setParent((Tag)_jspx_th_c_005fwhen_005f0);

    _jspx_th_fmt_005fsetBundle_005f0.setBasename("Home");

    _jspx_th_fmt_005fsetBundle_005f0.setScope("session");
    // The tag has no body, so only the end result is checked.
    _jspx_th_fmt_005fsetBundle_005f0.doStartTag();
    if (_jspx_th_fmt_005fsetBundle_005f0.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.reuse(_jspx_th_fmt_005fsetBundle_005f0);
    return false;
  }

  /**
   * When selTab is "Inventory", the session bundle becomes Inventory.
   */
  private boolean _jspx_meth_c_005fwhen_005f1(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f1 = (org.apache.taglibs.standard.tag.el.core.WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f1.setParent((Tag)_jspx_th_c_005fchoose_005f0);

    _jspx_th_c_005fwhen_005f1.setTest("${selTab == \"Inventory\"}");
    int _jspx_eval_c_005fwhen_005f1 = _jspx_th_c_005fwhen_005f1.doStartTag();
    if (_jspx_eval_c_005fwhen_005f1 != 0) {
      do {
        out.write("  \n\t\t");
        if (_jspx_meth_fmt_005fsetBundle_005f1(_jspx_th_c_005fwhen_005f1, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f1.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_005fwhen_005f1.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f1);
    return false;
  }

  /**
   * Stores Inventory as the session-scoped bundle used by unbundled fmt:message tags.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f1(JspTag _jspx_th_c_005fwhen_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_005fsetBundle_005f1 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag)this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
    _jspx_th_fmt_005fsetBundle_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fsetBundle_005f1.setParent((Tag)_jspx_th_c_005fwhen_005f1);

    _jspx_th_fmt_005fsetBundle_005f1.setBasename("Inventory");

    _jspx_th_fmt_005fsetBundle_005f1.setScope("session");
    _jspx_th_fmt_005fsetBundle_005f1.doStartTag();
    if (_jspx_th_fmt_005fsetBundle_005f1.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.reuse(_jspx_th_fmt_005fsetBundle_005f1);
    return false;
  }

  /**
   * When selTab is "Fault", the session bundle becomes Fault.
   */
  private boolean _jspx_meth_c_005fwhen_005f2(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f2 = (org.apache.taglibs.standard.tag.el.core.WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f2.setParent((Tag)_jspx_th_c_005fchoose_005f0);

    _jspx_th_c_005fwhen_005f2.setTest("${selTab == \"Fault\"}");
    int _jspx_eval_c_005fwhen_005f2 = _jspx_th_c_005fwhen_005f2.doStartTag();
    if (_jspx_eval_c_005fwhen_005f2 != 0) {
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_005fsetBundle_005f2(_jspx_th_c_005fwhen_005f2, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f2.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_005fwhen_005f2.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f2);
    return false;
  }

  /**
   * Stores Fault as the session bundle.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f2(JspTag _jspx_th_c_005fwhen_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_005fsetBundle_005f2 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag)this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
    _jspx_th_fmt_005fsetBundle_005f2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fsetBundle_005f2.setParent((Tag)_jspx_th_c_005fwhen_005f2);

    _jspx_th_fmt_005fsetBundle_005f2.setBasename("Fault");

    _jspx_th_fmt_005fsetBundle_005f2.setScope("session");
    _jspx_th_fmt_005fsetBundle_005f2.doStartTag();
    if (_jspx_th_fmt_005fsetBundle_005f2.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.reuse(_jspx_th_fmt_005fsetBundle_005f2);
    return false;
  }

  /**
   * The test is case sensitive. Only lowercase "maps" selects the Maps bundle, and "Maps" falls
   * through to the next branch.
   */
  private boolean _jspx_meth_c_005fwhen_005f3(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f3 = (org.apache.taglibs.standard.tag.el.core.WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f3.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f3.setParent((Tag)_jspx_th_c_005fchoose_005f0);

    _jspx_th_c_005fwhen_005f3.setTest("${selTab == \"maps\"}");
    int _jspx_eval_c_005fwhen_005f3 = _jspx_th_c_005fwhen_005f3.doStartTag();
    if (_jspx_eval_c_005fwhen_005f3 != 0) {
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_005fsetBundle_005f3(_jspx_th_c_005fwhen_005f3, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f3.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_005fwhen_005f3.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f3);
    return false;
  }

  /**
   * Stores Maps as the session bundle.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f3(JspTag _jspx_th_c_005fwhen_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_005fsetBundle_005f3 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag)this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
    _jspx_th_fmt_005fsetBundle_005f3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fsetBundle_005f3.setParent((Tag)_jspx_th_c_005fwhen_005f3);

    _jspx_th_fmt_005fsetBundle_005f3.setBasename("Maps");

    _jspx_th_fmt_005fsetBundle_005f3.setScope("session");
    _jspx_th_fmt_005fsetBundle_005f3.doStartTag();
    if (_jspx_th_fmt_005fsetBundle_005f3.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.reuse(_jspx_th_fmt_005fsetBundle_005f3);
    return false;
  }

  /**
   * When selTab is "Reports", the session bundle becomes Reports.
   */
  private boolean _jspx_meth_c_005fwhen_005f4(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f4 = (org.apache.taglibs.standard.tag.el.core.WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f4.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f4.setParent((Tag)_jspx_th_c_005fchoose_005f0);

    _jspx_th_c_005fwhen_005f4.setTest("${selTab == \"Reports\"}");
    int _jspx_eval_c_005fwhen_005f4 = _jspx_th_c_005fwhen_005f4.doStartTag();
    if (_jspx_eval_c_005fwhen_005f4 != 0) {
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_005fsetBundle_005f4(_jspx_th_c_005fwhen_005f4, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f4.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_005fwhen_005f4.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f4);
    return false;
  }

  /**
   * Stores Reports as the session bundle.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f4(JspTag _jspx_th_c_005fwhen_005f4, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_005fsetBundle_005f4 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag)this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
    _jspx_th_fmt_005fsetBundle_005f4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fsetBundle_005f4.setParent((Tag)_jspx_th_c_005fwhen_005f4);

    _jspx_th_fmt_005fsetBundle_005f4.setBasename("Reports");

    _jspx_th_fmt_005fsetBundle_005f4.setScope("session");
    _jspx_th_fmt_005fsetBundle_005f4.doStartTag();
    if (_jspx_th_fmt_005fsetBundle_005f4.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.reuse(_jspx_th_fmt_005fsetBundle_005f4);
    return false;
  }

  /**
   * Lowercase "rtgraphs" selects the RTGraphs bundle.
   */
  private boolean _jspx_meth_c_005fwhen_005f5(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f5 = (org.apache.taglibs.standard.tag.el.core.WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f5.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f5.setParent((Tag)_jspx_th_c_005fchoose_005f0);

    _jspx_th_c_005fwhen_005f5.setTest("${selTab == \"rtgraphs\"}");
    int _jspx_eval_c_005fwhen_005f5 = _jspx_th_c_005fwhen_005f5.doStartTag();
    if (_jspx_eval_c_005fwhen_005f5 != 0) {
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_005fsetBundle_005f5(_jspx_th_c_005fwhen_005f5, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f5.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_005fwhen_005f5.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f5);
    return false;
  }

  /**
   * Stores RTGraphs as the session bundle.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f5(JspTag _jspx_th_c_005fwhen_005f5, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_005fsetBundle_005f5 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag)this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
    _jspx_th_fmt_005fsetBundle_005f5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fsetBundle_005f5.setParent((Tag)_jspx_th_c_005fwhen_005f5);

    _jspx_th_fmt_005fsetBundle_005f5.setBasename("RTGraphs");

    _jspx_th_fmt_005fsetBundle_005f5.setScope("session");
    _jspx_th_fmt_005fsetBundle_005f5.doStartTag();
    if (_jspx_th_fmt_005fsetBundle_005f5.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.reuse(_jspx_th_fmt_005fsetBundle_005f5);
    return false;
  }

  /**
   * When selTab is "Admin", the session bundle becomes Admin.
   */
  private boolean _jspx_meth_c_005fwhen_005f6(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f6 = (org.apache.taglibs.standard.tag.el.core.WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f6.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f6.setParent((Tag)_jspx_th_c_005fchoose_005f0);

    _jspx_th_c_005fwhen_005f6.setTest("${selTab == \"Admin\"}");
    int _jspx_eval_c_005fwhen_005f6 = _jspx_th_c_005fwhen_005f6.doStartTag();
    if (_jspx_eval_c_005fwhen_005f6 != 0) {
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_005fsetBundle_005f6(_jspx_th_c_005fwhen_005f6, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f6.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_005fwhen_005f6.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f6);
    return false;
  }

  /**
   * Stores Admin as the session bundle.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f6(JspTag _jspx_th_c_005fwhen_005f6, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_005fsetBundle_005f6 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag)this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
    _jspx_th_fmt_005fsetBundle_005f6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fsetBundle_005f6.setParent((Tag)_jspx_th_c_005fwhen_005f6);

    _jspx_th_fmt_005fsetBundle_005f6.setBasename("Admin");

    _jspx_th_fmt_005fsetBundle_005f6.setScope("session");
    _jspx_th_fmt_005fsetBundle_005f6.doStartTag();
    if (_jspx_th_fmt_005fsetBundle_005f6.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.reuse(_jspx_th_fmt_005fsetBundle_005f6);
    return false;
  }

  /**
   * Last when branch. "Support" selects the Support bundle.
   */
  private boolean _jspx_meth_c_005fwhen_005f7(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_005fwhen_005f7 = (org.apache.taglibs.standard.tag.el.core.WhenTag)this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
    _jspx_th_c_005fwhen_005f7.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f7.setParent((Tag)_jspx_th_c_005fchoose_005f0);

    _jspx_th_c_005fwhen_005f7.setTest("${selTab == \"Support\"}");
    int _jspx_eval_c_005fwhen_005f7 = _jspx_th_c_005fwhen_005f7.doStartTag();
    if (_jspx_eval_c_005fwhen_005f7 != 0) {
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_005fsetBundle_005f7(_jspx_th_c_005fwhen_005f7, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        int evalDoAfterBody = _jspx_th_c_005fwhen_005f7.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_005fwhen_005f7.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f7);
    return false;
  }

  /**
   * Stores Support as the session bundle.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f7(JspTag _jspx_th_c_005fwhen_005f7, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_005fsetBundle_005f7 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag)this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
    _jspx_th_fmt_005fsetBundle_005f7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fsetBundle_005f7.setParent((Tag)_jspx_th_c_005fwhen_005f7);

    _jspx_th_fmt_005fsetBundle_005f7.setBasename("Support");

    _jspx_th_fmt_005fsetBundle_005f7.setScope("session");
    _jspx_th_fmt_005fsetBundle_005f7.doStartTag();
    if (_jspx_th_fmt_005fsetBundle_005f7.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.reuse(_jspx_th_fmt_005fsetBundle_005f7);
    return false;
  }

  /**
   * Fallback for every other selTab value, including an unset one. For example, selTab "Settings"
   * ends up with the EnglishToNative bundle.
   */
  private boolean _jspx_meth_c_005fotherwise_005f0(JspTag _jspx_th_c_005fchoose_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_005fotherwise_005f0 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag)this._005fjspx_005ftagPool_005fc_005fotherwise.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
    _jspx_th_c_005fotherwise_005f0.setPageContext(_jspx_page_context);
    // OtherwiseTag also needs the choose as parent so it can tell whether any branch already ran.
    _jspx_th_c_005fotherwise_005f0.setParent((Tag)_jspx_th_c_005fchoose_005f0);
    int _jspx_eval_c_005fotherwise_005f0 = _jspx_th_c_005fotherwise_005f0.doStartTag();
    if (_jspx_eval_c_005fotherwise_005f0 != 0) {
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_005fsetBundle_005f8(_jspx_th_c_005fotherwise_005f0, _jspx_page_context)) return true;
        out.write(10);
        out.write(9);
        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_005fotherwise_005f0.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f0);
    return false;
  }

  /**
   * Stores EnglishToNative as the session bundle.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f8(JspTag _jspx_th_c_005fotherwise_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_005fsetBundle_005f8 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag)this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
    _jspx_th_fmt_005fsetBundle_005f8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fsetBundle_005f8.setParent((Tag)_jspx_th_c_005fotherwise_005f0);

    _jspx_th_fmt_005fsetBundle_005f8.setBasename("EnglishToNative");

    _jspx_th_fmt_005fsetBundle_005f8.setScope("session");
    _jspx_th_fmt_005fsetBundle_005f8.doStartTag();
    if (_jspx_th_fmt_005fsetBundle_005f8.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fsetBundle_0026_005fscope_005fbasename.reuse(_jspx_th_fmt_005fsetBundle_005f8);
    return false;
  }

  /**
   * Adds the console stylesheet and a hidden localized message when the session flag holds.
   * Returns true only on a skip-page request.
   */
  private boolean _jspx_meth_c_005fif_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.core.IfTag _jspx_th_c_005fif_005f0 = (org.apache.taglibs.standard.tag.el.core.IfTag)this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(org.apache.taglibs.standard.tag.el.core.IfTag.class);
    _jspx_th_c_005fif_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fif_005f0.setParent(null);

    // Under EL coercion, both a Boolean true and the String "true" pass this test. A missing
    // attribute fails at the empty check.
    _jspx_th_c_005fif_005f0.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
    int _jspx_eval_c_005fif_005f0 = _jspx_th_c_005fif_005f0.doStartTag();
    if (_jspx_eval_c_005fif_005f0 != 0) {
      do {
        out.write("\n        ");
        // The extra stylesheet is linked after the skin stylesheet.
        out.write("\n\n\n\n\n<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
        if (_jspx_meth_fmt_005fbundle_005f0(_jspx_th_c_005fif_005f0, _jspx_page_context)) return true;
        out.write(10);
        out.write(10);
        out.write(10);
        int evalDoAfterBody = _jspx_th_c_005fif_005f0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_005fif_005f0.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f0);
    return false;
  }

  /**
   * Wraps its body in the Reports bundle, so the nested message resolves there rather than in the
   * session bundle.
   */
  private boolean _jspx_meth_fmt_005fbundle_005f0(JspTag _jspx_th_c_005fif_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_005fbundle_005f0 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag)this._005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
    _jspx_th_fmt_005fbundle_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fbundle_005f0.setParent((Tag)_jspx_th_c_005fif_005f0);

    _jspx_th_fmt_005fbundle_005f0.setBasename("Reports");
    // As with c:set, a result other than 0 or 1 makes the body go into a pushed BodyContent, and
    // the handler decides what to do with that buffer.
    int _jspx_eval_fmt_005fbundle_005f0 = _jspx_th_fmt_005fbundle_005f0.doStartTag();
    if (_jspx_eval_fmt_005fbundle_005f0 != 0) {
      if (_jspx_eval_fmt_005fbundle_005f0 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_005fbundle_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
        _jspx_th_fmt_005fbundle_005f0.doInitBody();
      }
      do {
        // The div's id is the same text as the message key inside it.
        out.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
        if (_jspx_meth_fmt_005fmessage_005f0(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context)) return true;
        out.write("\n\t</div>\n");
        int evalDoAfterBody = _jspx_th_fmt_005fbundle_005f0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
      // Restores the enclosing writer only if a body buffer was pushed above.
      if (_jspx_eval_fmt_005fbundle_005f0 != 1) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_005fbundle_005f0.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.reuse(_jspx_th_fmt_005fbundle_005f0);
    return false;
  }

  /**
   * Looks up a fixed key. Its parent is the Reports bundle tag, so the Reports bundle supplies the
   * text.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0.setParent((Tag)_jspx_th_fmt_005fbundle_005f0);

    _jspx_th_fmt_005fmessage_005f0.setKey("opstor.reports.js.scheduler.loading");
    _jspx_th_fmt_005fmessage_005f0.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

  /**
   * Top-level bundle tag, not nested in any other tag, that writes the title cell from the
   * Inventory bundle.
   */
  private boolean _jspx_meth_fmt_005fbundle_005f1(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_005fbundle_005f1 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag)this._005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
    _jspx_th_fmt_005fbundle_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fbundle_005f1.setParent(null);

    _jspx_th_fmt_005fbundle_005f1.setBasename("Inventory");
    int _jspx_eval_fmt_005fbundle_005f1 = _jspx_th_fmt_005fbundle_005f1.doStartTag();
    if (_jspx_eval_fmt_005fbundle_005f1 != 0) {
      if (_jspx_eval_fmt_005fbundle_005f1 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_005fbundle_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
        _jspx_th_fmt_005fbundle_005f1.doInitBody();
      }
      do {
        // The cell holds two localized texts separated by a space and followed by " - ".
        out.write("\n  \t<td colspan=\"3\" class=\"bottomborder\">");
        if (_jspx_meth_fmt_005fmessage_005f1(_jspx_th_fmt_005fbundle_005f1, _jspx_page_context)) return true;
        out.write(32);
        if (_jspx_meth_fmt_005fmessage_005f2(_jspx_th_fmt_005fbundle_005f1, _jspx_page_context)) return true;
        out.write(" - </td>\n  ");
        int evalDoAfterBody = _jspx_th_fmt_005fbundle_005f1.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
      if (_jspx_eval_fmt_005fbundle_005f1 != 1) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_005fbundle_005f1.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.reuse(_jspx_th_fmt_005fbundle_005f1);
    return false;
  }

  /**
   * Looks up its key in the enclosing Inventory bundle.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(JspTag _jspx_th_fmt_005fbundle_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1.setParent((Tag)_jspx_th_fmt_005fbundle_005f1);

    _jspx_th_fmt_005fmessage_005f1.setKey("opstor.common.vendor.hpmsap2000");
    _jspx_th_fmt_005fmessage_005f1.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f1);
    return false;
  }

  /**
   * Uses the same key and parent as the previous helper, so it resolves to the same text.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(JspTag _jspx_th_fmt_005fbundle_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f2.setParent((Tag)_jspx_th_fmt_005fbundle_005f1);

    _jspx_th_fmt_005fmessage_005f2.setKey("opstor.common.vendor.hpmsap2000");
    _jspx_th_fmt_005fmessage_005f2.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f2);
    return false;
  }

  /**
   * Main table heading text. With no parent bundle, the key is resolved in the session bundle
   * stored by the choose helper.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f3.setParent(null);

    // The key is evaluated at request time, so it reflects the displayName set just before the
    // call.
    _jspx_th_fmt_005fmessage_005f3.setKey("${displayName}");
    _jspx_th_fmt_005fmessage_005f3.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f3);
    return false;
  }

  /**
   * Status table heading text, resolved like the main headings. Here displayName holds the first
   * config property's display name.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f4.setParent(null);

    _jspx_th_fmt_005fmessage_005f4.setKey("${displayName}");
    _jspx_th_fmt_005fmessage_005f4.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f4);
    return false;
  }

  /**
   * Associated tab heading text, resolved in the session bundle using the displayName most
   * recently set by the tab's heading loop.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f5(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag)this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f5.setParent(null);

    _jspx_th_fmt_005fmessage_005f5.setKey("${displayName}");
    _jspx_th_fmt_005fmessage_005f5.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == 5) {
      return true;
    }
    this._005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f5);
    return false;
  }
}
