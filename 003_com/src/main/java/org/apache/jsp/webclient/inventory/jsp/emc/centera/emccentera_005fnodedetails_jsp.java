/*
 * Renders an HTML fragment with the details of one node. It writes a heading that joins two
 * localized labels and the name request parameter, then a titled table of ten rows, each pairing a
 * localized label with one property of the bean found under the name CenteraNodeInfoBean.
 * _jspService writes the fixed markup itself and hands each dynamic cell to a private helper, in
 * page order. Each helper takes a tag handler from one of four shared pools, configures it, runs
 * its start and end callbacks and returns it to the pool. A helper returns true when its tag asks
 * to skip the rest of the page, and the service method then returns at once. _jspInit has to
 * create the pools before any request is served, and _jspDestroy releases them.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.centera;

/**
 * Acts as the page servlet: the container calls _jspInit once, _jspService for each request and
 * _jspDestroy at shutdown, and every request shares the tag pools held in the instance fields
 * below.
 */
public final class emccentera_005fnodedetails_jsp extends org.apache.jasper.runtime.HttpJspBase
  implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Holds the list of resources this page depends on, reported through JspSourceDependent;
     * nothing in this class assigns it, so it stays null.
     */
    private static java.util.Vector _jspx_dependants;

    /**
     * Hands the container the static list above, which is null here.
     */
    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Pool of fmt:bundle handlers configured with a basename; only the heading helper draws from
     * it.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename;
    /**
     * Pool of fmt:message handlers configured with a key; thirteen helpers share it, two nested in
     * the bundle and eleven at top level.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey;
    /**
     * Pool of c:out handlers configured with a value expression; one helper uses it, to print the
     * name parameter.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue;
    /**
     * Pool of Struts bean:write handlers configured with a bean name and property; all ten value
     * cells take their handler from it.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname;

    /**
     * Creates every pool from this servlet's config. This must finish before _jspService runs,
     * because each helper calls get on one of these fields and would throw a NullPointerException
     * if its pool were missing.
     */
    public void _jspInit() {
      _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
      _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Lets each pool release the handlers it has cached; no helper may run after this, since the
     * pools are no longer usable.
     */
    public void _jspDestroy() {
      _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.release();
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.release();
      _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.release();
      _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.release();
    }

    /**
     * Writes the page for one request. It sets the content type, opens a page context and then
     * alternates literal HTML writes with helper calls in document order. Any helper returning
     * true ends the method early. A failure other than SkipPageException discards buffered output
     * and goes to handlePageException, and the page context is released on every path.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

        // Declared outside the try and set to null so the finally block can test it even if
        // getting the factory fails.
        javax.servlet.jsp.JspFactory _jspxFactory = null;
        final javax.servlet.jsp.PageContext pageContext;
        javax.servlet.http.HttpSession session = null;
        final javax.servlet.ServletContext application;
        final javax.servlet.ServletConfig config;
        javax.servlet.jsp.JspWriter out = null;
        final java.lang.Object page = this;
        // These copies exist for the catch block: pageContext is a final local assigned inside the
        // try, so it is not definitely assigned there and cannot be read.
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
            // Set before anything is written, so the header is in place before the 8192-byte
            // buffer can fill and commit the response.
            response.setContentType("text/html");
            // The arguments are no error page URL, a session required, an 8192-byte buffer and
            // auto-flush on. With auto-flush, output past 8192 bytes goes to the client as the
            // buffer fills, so the error path can only discard what has not yet been sent.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            // Page-level writes use this writer. The helpers call getOut on the page context
            // themselves, so when a tag pushes a body their output goes into that body instead.
            out = pageContext.getOut();
            _jspx_out = out;


            // Output begins with an HTML comment marker. From here to the catch, every write and
            // helper call appears in the order its markup reaches the page, so moving a call moves
            // its markup.
            out.write("<!--$Id$-->\n\n\n\n");
            ((Boolean) request.getAttribute("userAuth")).booleanValue();



            // Loads three scripts and opens a full-width table whose single row is filled by the
            // bundle helper next.
            out.write("\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\">\n  <tr>\n  ");
            // A helper returns true only when some tag's doEndTag answers SKIP_PAGE. The return
            // then leaves the remaining markup, closing tags included, unwritten, while the
            // finally block still releases the page context.
            if (_jspx_meth_fmt_005fbundle_005f0(_jspx_page_context))
                return;
            // Closes the heading table and opens the bordered details table, whose header row
            // holds an icon cell and a title cell.
            out.write("\n  </tr>\n  </table>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n        <tr class=\"tableheader1\">\n          <td width=\"6%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n          <td width=\"82%\">");
            // The title cell text comes from a top-level message, so it is looked up in the
            // default localization context rather than the Common bundle.
            if (_jspx_meth_fmt_005fmessage_005f6(_jspx_page_context))
                return;
            // Opens the nested data table. Only this first row sets column widths of 36, 4 and 60
            // percent; later rows carry no widths and follow these columns.
            out.write("</td>\n        </tr>\n        <tr>\n          <td colspan=\"4\">\n\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n              <tr class=\"even\">\n                <td width=\"36%\">");
            if (_jspx_meth_fmt_005fmessage_005f7(_jspx_page_context))
                return;
            // The fixed colon cell sits between the label and the value; every row repeats this
            // three-cell layout.
            out.write("</td>\n                <td width=\"4%\">:</td>\n                <td width=\"60%\">");
            if (_jspx_meth_bean_005fwrite_005f32(_jspx_page_context))
                return;
            // Each later pair of calls adds one row: a label message, the colon cell, then a bean
            // value. The row class alternates between even and odd, so inserting or removing a row
            // means swapping the classes below it to keep the striping.
            out.write("</td>\n              </tr>\n\t      <tr class=\"odd\">\n                <td>");
            if (_jspx_meth_fmt_005fmessage_005f8(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f33(_jspx_page_context))
                return;
            out.write("</td>\n              </tr>\n    \t      <tr class=\"even\">\n                <td>");
            if (_jspx_meth_fmt_005fmessage_005f9(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f34(_jspx_page_context))
                return;
            // From this row on the closing tag is indented differently, but the row structure is
            // the same as the rows above.
            out.write("</td>\n          </tr>\n\t\t  <tr class=\"odd\">\n                <td>");
            if (_jspx_meth_fmt_005fmessage_005f10(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f35(_jspx_page_context))
                return;
            out.write("</td>\n          </tr>\n\t\t  <tr class=\"even\">\n                <td>");
            if (_jspx_meth_fmt_005fmessage_005f11(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f36(_jspx_page_context))
                return;
            out.write("</td>\n          </tr>\n\t\t  <tr class=\"odd\">\n                <td>");
            if (_jspx_meth_fmt_005fmessage_005f12(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f37(_jspx_page_context))
                return;
            out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
            if (_jspx_meth_fmt_005fmessage_005f13(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f38(_jspx_page_context))
                return;
            out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
            if (_jspx_meth_fmt_005fmessage_005f14(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f39(_jspx_page_context))
                return;
            out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"even\">\n                <td>");
            if (_jspx_meth_fmt_005fmessage_005f15(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f310(_jspx_page_context))
                return;
            out.write("</td>\n          </tr>\n\t\t\t  <tr class=\"odd\">\n                <td>");
            if (_jspx_meth_fmt_005fmessage_005f16(_jspx_page_context))
                return;
            out.write("</td>\n                <td>:</td>\n                <td>");
            if (_jspx_meth_bean_005fwrite_005f311(_jspx_page_context))
                return;
            // Closes the nested table, its cell and row, and the outer details table; nothing is
            // written after this.
            out.write("</td>\n          </tr>\n\t\t</table>\n\t</td>\n        </tr>\n      </table>\n");
        } catch (Throwable t) {
            // SkipPageException marks a deliberate stop, so it is swallowed without clearing
            // output or reporting anything.
            if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
                // Uses the writer saved at setup. It is still null if the failure came before the
                // writer was obtained, which the null check below allows for.
                out = _jspx_out;
                // Drops whatever partial page is still buffered so the error output does not
                // follow half a table; a zero-size buffer has nothing to clear, so the call is
                // skipped.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // Reporting needs the page context, so this step happens only once the context has
                // been created.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs after success, an early return or a failure alike, passing back whatever page
            // context was assigned, which is null if creation never happened.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Writes the heading cell inside a fmt:bundle with basename Common. The two nested messages
     * receive this handler as their parent and so look up their keys in that bundle, while the
     * c:out value does not use the bundle. Returns true to stop the page when a nested tag or the
     * bundle itself answers SKIP_PAGE.
     */
    private boolean _jspx_meth_fmt_005fbundle_005f0(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:bundle
        final org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_005fbundle_005f0 =
            	(org.apache.taglibs.standard.tag.el.fmt.BundleTag) _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
        _jspx_th_fmt_005fbundle_005f0.setPageContext(_jspx_page_context);
        // A null parent marks this handler as top level; it becomes the parent of the three nested
        // tags.
        _jspx_th_fmt_005fbundle_005f0.setParent(null);
        _jspx_th_fmt_005fbundle_005f0.setBasename("Common");
        // The start result decides how the body runs: SKIP_BODY writes none of it,
        // EVAL_BODY_INCLUDE writes it straight to the current writer, and any other value captures
        // it in a pushed body.
        final int _jspx_eval_fmt_005fbundle_005f0 = _jspx_th_fmt_005fbundle_005f0.doStartTag();
        if (_jspx_eval_fmt_005fbundle_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_fmt_005fbundle_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // pushBody swaps the page context's writer for a BodyContent. Because the nested
            // helpers call getOut on the context, their output lands in this captured body as
            // well.
            out = _jspx_page_context.pushBody();
            // The body content has to be handed to the tag before doInitBody, so the tag can reach
            // what the body writes.
            _jspx_th_fmt_005fbundle_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_fmt_005fbundle_005f0.doInitBody();
          }
          // Runs the body once, then again for as long as doAfterBody answers EVAL_BODY_AGAIN.
          do {
            out.write("\n  \t<td colspan=\"3\" class=\"bottomborder\">");
            if (_jspx_meth_fmt_005fmessage_005f0(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
              return true;
            // Single characters are written one at a time. Together with the literals, the cell
            // reads vendor label, space, device label, space-dash-space, then the name; for
            // example a name parameter of node01 ends the cell with " - node01".
            out.write(' ');
            if (_jspx_meth_fmt_005fmessage_005f1(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
              return true;
            out.write(' ');
            out.write('-');
            out.write(' ');
            if (_jspx_meth_c_005fout_005f0(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
              return true;
            out.write("</td>\n  ");
            // Any answer other than EVAL_BODY_AGAIN, including SKIP_BODY, ends the loop after one
            // pass.
            final int evalDoAfterBody = _jspx_th_fmt_005fbundle_005f0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Pops only when a body was pushed, restoring the outer writer; this test mirrors the
          // one guarding pushBody, so pushes and pops stay paired.
          if (_jspx_eval_fmt_005fbundle_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        // doEndTag runs after the body and any pop, so the tag sees its complete body before the
        // page goes on.
        if (_jspx_th_fmt_005fbundle_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        // The handler goes back to the pool only on normal completion, ready for the next request.
        _005fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename.reuse(_jspx_th_fmt_005fbundle_005f0);
        return false;
      }

    /**
     * Prints the vendor label under key opstor.common.vendor.emc. The bundle handler passed in as
     * parent supplies the Common bundle for the lookup.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f0(
    		final javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_005fbundle_005f0,
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f0 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_005fbundle_005f0);
        // The key is fixed. A key missing from the bundle is printed by JSTL as the key wrapped in
        // question marks rather than raising an error.
        _jspx_th_fmt_005fmessage_005f0.setKey("opstor.common.vendor.emc");
        // The start result is kept but never read; only doEndTag's answer decides whether the page
        // continues.
        final int _jspx_eval_fmt_005fmessage_005f0 = _jspx_th_fmt_005fmessage_005f0.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f0);
        return false;
      }

    /**
     * Prints the device-type label under key opstor.common.devicetype.raid from the same parent
     * bundle; the caller has already written the space before it.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f1(
    		final javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_005fbundle_005f0,
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f1 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_005fbundle_005f0);
        _jspx_th_fmt_005fmessage_005f1.setKey("opstor.common.devicetype.raid");
        final int _jspx_eval_fmt_005fmessage_005f1 = _jspx_th_fmt_005fmessage_005f1.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f1);
        return false;
      }

    /**
     * Prints the request parameter called name. The value attribute is an EL expression that the
     * tag evaluates against the page context when it runs; with no default set, an absent
     * parameter prints as an empty string.
     */
    private boolean _jspx_meth_c_005fout_005f0(
    		final javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_005fbundle_005f0,
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  c:out
        final org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_005fout_005f0 =
            	(org.apache.taglibs.standard.tag.el.core.OutTag) _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
        _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
        _jspx_th_c_005fout_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_005fbundle_005f0);
        // This string is an expression, not literal text; changing the parameter name here changes
        // which request parameter appears in the heading.
        _jspx_th_c_005fout_005f0.setValue("${param.name}");
        final int _jspx_eval_c_005fout_005f0 = _jspx_th_c_005fout_005f0.doStartTag();
        if (_jspx_th_c_005fout_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fc_005fout_0026_005fvalue.reuse(_jspx_th_c_005fout_005f0);
        return false;
      }

    /**
     * Prints the title of the details table under key opstor.inventory.rhs.clusternodeinfo.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f6(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f6 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f6.setPageContext(_jspx_page_context);
        // The null parent means no enclosing bundle applies, so the key resolves against the
        // page's default localization context; that context must contain the key.
        _jspx_th_fmt_005fmessage_005f6.setParent(null);
        _jspx_th_fmt_005fmessage_005f6.setKey("opstor.inventory.rhs.clusternodeinfo");
        final int _jspx_eval_fmt_005fmessage_005f6 = _jspx_th_fmt_005fmessage_005f6.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f6);
        return false;
      }

    /**
     * Label for the first data row (class even), key opstor.inventory.centera.node.name, resolved
     * like the title without a parent bundle.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f7(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f7 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f7.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f7.setParent(null);
        _jspx_th_fmt_005fmessage_005f7.setKey("opstor.inventory.centera.node.name");
        final int _jspx_eval_fmt_005fmessage_005f7 = _jspx_th_fmt_005fmessage_005f7.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f7);
        return false;
      }

    /**
     * Value cell of the first row: the NAME property of the bean found under the name
     * CenteraNodeInfoBean. No scope is set, so the tag searches the scopes itself for that name.
     */
    private boolean _jspx_meth_bean_005fwrite_005f32(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        final org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f32 =
            	(org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f32.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f32.setParent(null);
        _jspx_th_bean_005fwrite_005f32.setName("CenteraNodeInfoBean");
        // The property is given as a string and read through the bean's accessor at run time, so
        // renaming the accessor breaks this cell only when the page runs.
        _jspx_th_bean_005fwrite_005f32.setProperty("NAME");
        final int _jspx_eval_bean_005fwrite_005f32 = _jspx_th_bean_005fwrite_005f32.doStartTag();
        // Only the end-tag answer is checked; SKIP_PAGE stops the page before the closing cell
        // markup is written.
        if (_jspx_th_bean_005fwrite_005f32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f32);
        return false;
      }

    /**
     * Label for the second row (class odd), key opstor.inventory.centera.node.rule, shown next to
     * the ROLE value.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f8(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f8 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f8.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f8.setParent(null);
        _jspx_th_fmt_005fmessage_005f8.setKey("opstor.inventory.centera.node.rule");
        final int _jspx_eval_fmt_005fmessage_005f8 = _jspx_th_fmt_005fmessage_005f8.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f8);
        return false;
      }

    /**
     * Value cell of the second row: the ROLE property of the same named bean.
     */
    private boolean _jspx_meth_bean_005fwrite_005f33(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        final org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f33 =
            	(org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f33.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f33.setParent(null);
        _jspx_th_bean_005fwrite_005f33.setName("CenteraNodeInfoBean");
        _jspx_th_bean_005fwrite_005f33.setProperty("ROLE");
        final int _jspx_eval_bean_005fwrite_005f33 = _jspx_th_bean_005fwrite_005f33.doStartTag();
        if (_jspx_th_bean_005fwrite_005f33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f33);
        return false;
      }

    /**
     * Label for the third row (class even), key opstor.inventory.centera.node.status.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f9(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f9 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f9.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f9.setParent(null);
        _jspx_th_fmt_005fmessage_005f9.setKey("opstor.inventory.centera.node.status");
        final int _jspx_eval_fmt_005fmessage_005f9 = _jspx_th_fmt_005fmessage_005f9.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f9);
        return false;
      }

    /**
     * Value cell of the third row: the STATUS property of the named bean.
     */
    private boolean _jspx_meth_bean_005fwrite_005f34(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        final org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f34 =
            	(org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f34.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f34.setParent(null);
        _jspx_th_bean_005fwrite_005f34.setName("CenteraNodeInfoBean");
        _jspx_th_bean_005fwrite_005f34.setProperty("STATUS");
        final int _jspx_eval_bean_005fwrite_005f34 = _jspx_th_bean_005fwrite_005f34.doStartTag();
        if (_jspx_th_bean_005fwrite_005f34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f34);
        return false;
      }

    /**
     * Label for the fourth row (class odd), key opstor.inventory.centera.node.adminstate.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f10(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f10 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f10.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f10.setParent(null);
        _jspx_th_fmt_005fmessage_005f10.setKey("opstor.inventory.centera.node.adminstate");
        final int _jspx_eval_fmt_005fmessage_005f10 = _jspx_th_fmt_005fmessage_005f10.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f10);
        return false;
      }

    /**
     * Value cell of the fourth row: the ADMIN_STATE property, named in underscore form exactly as
     * the property lookup receives it.
     */
    private boolean _jspx_meth_bean_005fwrite_005f35(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        final org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f35 =
            	(org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f35.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f35.setParent(null);
        _jspx_th_bean_005fwrite_005f35.setName("CenteraNodeInfoBean");
        _jspx_th_bean_005fwrite_005f35.setProperty("ADMIN_STATE");
        final int _jspx_eval_bean_005fwrite_005f35 = _jspx_th_bean_005fwrite_005f35.doStartTag();
        if (_jspx_th_bean_005fwrite_005f35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f35);
        return false;
      }

    /**
     * Label for the fifth row (class even), key opstor.inventory.centera.node.compliance.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f11(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f11 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f11.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f11.setParent(null);
        _jspx_th_fmt_005fmessage_005f11.setKey("opstor.inventory.centera.node.compliance");
        final int _jspx_eval_fmt_005fmessage_005f11 = _jspx_th_fmt_005fmessage_005f11.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f11);
        return false;
      }

    /**
     * Value cell of the fifth row: the COMPLIANCE property of the named bean.
     */
    private boolean _jspx_meth_bean_005fwrite_005f36(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        final org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f36 =
            	(org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f36.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f36.setParent(null);
        _jspx_th_bean_005fwrite_005f36.setName("CenteraNodeInfoBean");
        _jspx_th_bean_005fwrite_005f36.setProperty("COMPLIANCE");
        final int _jspx_eval_bean_005fwrite_005f36 = _jspx_th_bean_005fwrite_005f36.doStartTag();
        if (_jspx_th_bean_005fwrite_005f36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f36);
        return false;
      }

    /**
     * Label for the sixth row (class odd), key opstor.inventory.centera.node.cube.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f12(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f12 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f12.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f12.setParent(null);
        _jspx_th_fmt_005fmessage_005f12.setKey("opstor.inventory.centera.node.cube");
        final int _jspx_eval_fmt_005fmessage_005f12 = _jspx_th_fmt_005fmessage_005f12.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f12);
        return false;
      }

    /**
     * Value cell of the sixth row: the CUBE property of the named bean.
     */
    private boolean _jspx_meth_bean_005fwrite_005f37(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        final org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f37 =
            	(org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f37.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f37.setParent(null);
        _jspx_th_bean_005fwrite_005f37.setName("CenteraNodeInfoBean");
        _jspx_th_bean_005fwrite_005f37.setProperty("CUBE");
        final int _jspx_eval_bean_005fwrite_005f37 = _jspx_th_bean_005fwrite_005f37.doStartTag();
        if (_jspx_th_bean_005fwrite_005f37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f37);
        return false;
      }

    /**
     * Label for the seventh row (class even), key opstor.inventory.centera.node.totalcapacity.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f13(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f13 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f13.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f13.setParent(null);
        _jspx_th_fmt_005fmessage_005f13.setKey("opstor.inventory.centera.node.totalcapacity");
        final int _jspx_eval_fmt_005fmessage_005f13 = _jspx_th_fmt_005fmessage_005f13.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f13);
        return false;
      }

    /**
     * Value cell of the seventh row: the TOTAL_CAPACITY property. No format or format key is set
     * on the tag, so the text printed is whatever the tag's default rendering gives for the value.
     */
    private boolean _jspx_meth_bean_005fwrite_005f38(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        final org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f38 =
            	(org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f38.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f38.setParent(null);
        _jspx_th_bean_005fwrite_005f38.setName("CenteraNodeInfoBean");
        _jspx_th_bean_005fwrite_005f38.setProperty("TOTAL_CAPACITY");
        final int _jspx_eval_bean_005fwrite_005f38 = _jspx_th_bean_005fwrite_005f38.doStartTag();
        if (_jspx_th_bean_005fwrite_005f38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f38);
        return false;
      }

    /**
     * Label for the eighth row (class odd), key opstor.inventory.centera.node.freecapacity.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f14(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f14 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f14.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f14.setParent(null);
        _jspx_th_fmt_005fmessage_005f14.setKey("opstor.inventory.centera.node.freecapacity");
        final int _jspx_eval_fmt_005fmessage_005f14 = _jspx_th_fmt_005fmessage_005f14.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f14);
        return false;
      }

    /**
     * Value cell of the eighth row: the FREE_CAPACITY property, rendered like the total capacity
     * with no format given.
     */
    private boolean _jspx_meth_bean_005fwrite_005f39(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        final org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f39 =
            	(org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f39.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f39.setParent(null);
        _jspx_th_bean_005fwrite_005f39.setName("CenteraNodeInfoBean");
        _jspx_th_bean_005fwrite_005f39.setProperty("FREE_CAPACITY");
        final int _jspx_eval_bean_005fwrite_005f39 = _jspx_th_bean_005fwrite_005f39.doStartTag();
        if (_jspx_th_bean_005fwrite_005f39.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f39);
        return false;
      }

    /**
     * Label for the ninth row (class even), key opstor.inventory.centera.node.ethernetstatus.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f15(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f15 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f15.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f15.setParent(null);
        _jspx_th_fmt_005fmessage_005f15.setKey("opstor.inventory.centera.node.ethernetstatus");
        final int _jspx_eval_fmt_005fmessage_005f15 = _jspx_th_fmt_005fmessage_005f15.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f15);
        return false;
      }

    /**
     * Value cell of the ninth row: the ETHERNET_STATUS property of the named bean.
     */
    private boolean _jspx_meth_bean_005fwrite_005f310(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        final org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f310 =
            	(org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f310.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f310.setParent(null);
        _jspx_th_bean_005fwrite_005f310.setName("CenteraNodeInfoBean");
        _jspx_th_bean_005fwrite_005f310.setProperty("ETHERNET_STATUS");
        final int _jspx_eval_bean_005fwrite_005f310 = _jspx_th_bean_005fwrite_005f310.doStartTag();
        if (_jspx_th_bean_005fwrite_005f310.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f310);
        return false;
      }

    /**
     * Label for the tenth and last row (class odd), key opstor.inventory.centera.node.problems.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f16(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f16 =
            	(org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_fmt_005fmessage_005f16.setPageContext(_jspx_page_context);
        _jspx_th_fmt_005fmessage_005f16.setParent(null);
        _jspx_th_fmt_005fmessage_005f16.setKey("opstor.inventory.centera.node.problems");
        final int _jspx_eval_fmt_005fmessage_005f16 = _jspx_th_fmt_005fmessage_005f16.doStartTag();
        if (_jspx_th_fmt_005fmessage_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey.reuse(_jspx_th_fmt_005fmessage_005f16);
        return false;
      }

    /**
     * Value cell of the last row: the PROBLEMS property. After this helper returns false, the
     * service method closes both tables and the page is complete.
     */
    private boolean _jspx_meth_bean_005fwrite_005f311(
    		final javax.servlet.jsp.PageContext _jspx_page_context)
    		throws Throwable {

        final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        final org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_005fwrite_005f311 =
            	(org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_bean_005fwrite_005f311.setPageContext(_jspx_page_context);
        _jspx_th_bean_005fwrite_005f311.setParent(null);
        _jspx_th_bean_005fwrite_005f311.setName("CenteraNodeInfoBean");
        // As in every value cell, the bean name and property are plain strings, so a bean stored
        // under another name or lacking this property only fails when the page runs.
        _jspx_th_bean_005fwrite_005f311.setProperty("PROBLEMS");
        final int _jspx_eval_bean_005fwrite_005f311 = _jspx_th_bean_005fwrite_005f311.doStartTag();
        if (_jspx_th_bean_005fwrite_005f311.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fbean_005fwrite_0026_005fproperty_005fname.reuse(_jspx_th_bean_005fwrite_005f311);
        return false;
      }
}
