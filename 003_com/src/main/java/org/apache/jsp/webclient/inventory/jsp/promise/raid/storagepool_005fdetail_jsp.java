/*
 * Renders an HTML fragment describing one RAID storage pool: a header row with an icon and a
 * localized title, then a nested table of twelve label, colon, value rows whose CSS class
 * alternates between even and odd. _jspService writes the fixed markup in order and, between
 * markup chunks, calls one helper per dynamic cell. Label cells come from JSTL fmt:message tags
 * with fixed resource keys. Value cells come from Struts bean:write tags that read named
 * properties of the object registered as PromiseRaidStoragePoolInfoBean. Tag handlers are shared
 * through two per-servlet pools that _jspInit creates and _jspDestroy releases, so the pools must
 * exist before any request is served.
 */
package org.apache.jsp.webclient.inventory.jsp.promise.raid;

/**
 * Generated JSP servlet for the Promise RAID storage pool detail page.
 */
public final class storagepool_005fdetail_jsp extends org.apache.jasper.runtime.HttpJspBase implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Static list handed to the container through getDependants, which the JspSourceDependent
     * contract uses to learn which source files this page depends on.
     */
    private static java.util.Vector dependants;
    /**
     * Pool of JSTL MessageTag handlers shared across requests; emitMessage0 through emitMessage12
     * borrow from it and hand instances back with reuse.
     */
    private org.apache.jasper.runtime.TagHandlerPool messageKeyPool;
    /**
     * Separate pool for Struts WriteTag handlers, used the same way by emitWrite0 through
     * emitWrite11, so the casts in those helpers only ever see WriteTag instances.
     */
    private org.apache.jasper.runtime.TagHandlerPool writePropertyNamePool;

    /**
     * Returns the shared static Vector itself, not a copy, so every caller sees the same instance.
     */
    public java.util.List getDependants() {return dependants;}

    public void _jspInit() {
        // Both pools are built from the servlet configuration here, before _jspService can run;
        // without this step the first helper would call get on a null pool.
        messageKeyPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        writePropertyNamePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
        // Frees the pooled handlers when the servlet is taken out of service; after this the pools
        // must not be used again.
        messageKeyPool.release();
        writePropertyNamePool.release();
    }

    /**
     * Writes the whole page for one request; any helper that reports SKIP_PAGE ends the method
     * early, and every failure is routed into the catch block below.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {
        // These are declared before the try so the catch and finally blocks can reach them even
        // when setup fails partway, in which case some are still null.
        javax.servlet.jsp.JspFactory factory = null;
        javax.servlet.jsp.PageContext ctx = null;
        javax.servlet.http.HttpSession session = null;
        javax.servlet.ServletContext application = null;
        javax.servlet.ServletConfig config = null;
        javax.servlet.jsp.JspWriter out = null;
        Object page = this;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;

        try {
            // If this yields null, getPageContext throws, and the null check in the finally block
            // then skips the release.
            factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
            // The content type is set before the page context and writer exist, ahead of any
            // output.
            response.setContentType("text/html");
            // Arguments are no error page URL, a session required, an 8192-byte buffer and
            // auto-flush on, so up to 8 KB of output stays in memory and can still be discarded by
            // clearBuffer in the catch block.
            ctx = factory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = ctx;
            application = ctx.getServletContext();
            config = ctx.getServletConfig();
            session = ctx.getSession();
            out = ctx.getOut();
            _jspx_out = out;

            out.write("<!--$Id$-->\n\n\n\n\n");
            // Requires a Boolean request attribute named userAuth to be set before this page runs;
            // if it is absent the unboxing throws NullPointerException, and a non-Boolean value
            // throws ClassCastException, both handled by the catch block before any table markup
            // is written.
            boolean userAuth = ((Boolean) request.getAttribute("userAuth")).booleanValue();
            // Loads three client scripts, then opens the outer bordered table and its header row;
            // the header text cell is left open for the title message.
            out.write("\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" >\n</table>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"2%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n\t\t<td width=\"98%\">");

            // Each helper returns true only when its tag's doEndTag answers SKIP_PAGE; returning
            // here stops the page, and the finally block still releases the page context.
            if (emitMessage0(_jspx_page_context)) return;
            // Closes the header and opens the nested detail table; each row is a label cell, a
            // literal colon cell and a value cell, with widths 36%, 4% and 60% set on the first
            // row only.
            out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"4\">\n\t\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"36%\">");

            if (emitMessage1(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"60%\">");

            if (emitWrite0(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");

            // Row 2, class odd, pairs the status label with OPERATIONAL_STATUS.
            if (emitMessage2(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");

            if (emitWrite1(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");

            // Row 3 pairs the physical capacity label with PHYSICAL_CAPACITY; rows 4 to 6 follow
            // with configured, free and used capacity.
            if (emitMessage3(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");

            if (emitWrite2(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");

            if (emitMessage4(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");

            if (emitWrite3(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");

            if (emitMessage5(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");

            if (emitWrite4(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");

            if (emitMessage6(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");

            if (emitWrite5(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");

            // From row 7 the rows switch to feature flags and counts: media patrol, PDM, physical
            // and logical drive counts, WWN and power management.
            if (emitMessage7(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");

            if (emitWrite6(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");

            if (emitMessage8(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");

            if (emitWrite7(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");

            if (emitMessage9(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");

            if (emitWrite8(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");

            if (emitMessage10(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");

            if (emitWrite9(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");

            if (emitMessage11(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");

            if (emitWrite10(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");

            if (emitMessage12(_jspx_page_context)) return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");

            // Row 12 is the last and has class odd, since the rows alternate starting at even; its
            // value is POWER_MGMT_ENABLED.
            if (emitWrite11(_jspx_page_context)) return;
            // Closes the nested table, its cell and row, and the outer table; reached only when no
            // helper asked to skip the page.
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n");
        } catch (Throwable t) {
            // SkipPageException means a tag ended the page on purpose, so it is swallowed without
            // clearing output or reporting an error.
            if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
                // Uses the writer captured right after setup; it is null if the failure came
                // before ctx.getOut returned.
                out = _jspx_out;
                // Discards buffered output that has not been flushed, so error handling starts
                // from an empty buffer; output already sent by auto-flush stays with the client.
                if (out != null && out.getBufferSize() != 0) out.clearBuffer();
                // Hands the throwable to the page context, which routes it to the container's
                // error handling.
                if (ctx != null) ctx.handlePageException(t);
            }
        } finally {
            // Runs on every exit, including the early returns after a helper and the catch path,
            // so the page context always goes back to the factory once one was obtained.
            if (factory != null) factory.releasePageContext(_jspx_page_context);
        }
    }

    // ====================================================================
    // Tag helpers: each renders one fmt:message or bean:write tag and
    // returns true when the tag asks to skip the rest of the page.
    // ====================================================================

    private boolean emitMessage0(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        // Borrows a MessageTag handler from the pool, or gets a fresh one when the pool is empty;
        // the cast holds because this pool is only ever given MessageTag instances.
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        // The page context must be set before the other setters and lifecycle calls, so the tag
        // can reach the writer and the localization settings.
        tag.setPageContext(_jspx_page_context);
        // A null parent marks a top-level tag that is not nested inside another custom tag.
        tag.setParent(null);
        // The key is resolved against the active localization context when the tag ends, and that
        // is also when the text is written.
        tag.setKey("opstor.inventory.rhs.storagepoolinfo");
        // The start-tag result is not checked because no body or param children are supplied.
        tag.doStartTag();
        // On SKIP_PAGE the method returns before reuse, so that handler is not given back to the
        // pool.
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        // Giving the handler back lets a later request take it, so this method must not touch the
        // handler after this call.
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitMessage1(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        // Same borrow, configure, run and return sequence as emitMessage0, here for the identifier
        // label of row 1.
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setKey("opstor.inventory.id");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitWrite0(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        // Borrows a Struts WriteTag from the write pool, which only ever receives WriteTag
        // instances.
        org.apache.struts.taglib.bean.WriteTag tag = (org.apache.struts.taglib.bean.WriteTag) writePropertyNamePool
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        // Struts looks up the bean by this name across the page, request, session and application
        // scopes; if none is found doStartTag throws JspException, which reaches the catch block
        // in _jspService.
        tag.setName("PromiseRaidStoragePoolInfoBean");
        // The property is read through the bean's getter; with no filter attribute set, the value
        // is HTML-escaped before writing, and a null property value writes nothing.
        tag.setProperty("DISK_ARRAY_INDEX");
        // Output happens in doStartTag here, unlike the message helpers, where it happens in
        // doEndTag.
        tag.doStartTag();
        // WriteTag's end tag normally lets the page continue, so this branch is taken only if the
        // handler answers SKIP_PAGE.
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        writePropertyNamePool.reuse(tag);
        return false;
    }

    private boolean emitMessage2(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setKey("opstor.inventory.status");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitWrite1(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.struts.taglib.bean.WriteTag tag = (org.apache.struts.taglib.bean.WriteTag) writePropertyNamePool
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setName("PromiseRaidStoragePoolInfoBean");
        // OPERATIONAL_STATUS is written exactly as the bean returns it; any mapping of status
        // codes to words has to happen in the bean, not here.
        tag.setProperty("OPERATIONAL_STATUS");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        writePropertyNamePool.reuse(tag);
        return false;
    }

    private boolean emitMessage3(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        // If this key has no entry in the active bundle, JSTL prints
        // ???opstor.inventory.promise.raid.physicalcapacity??? in the cell instead of failing.
        tag.setKey("opstor.inventory.promise.raid.physicalcapacity");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitWrite2(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.struts.taglib.bean.WriteTag tag = (org.apache.struts.taglib.bean.WriteTag) writePropertyNamePool
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setName("PromiseRaidStoragePoolInfoBean");
        // The capacity is printed as the bean supplies it; this tag applies no unit conversion or
        // pattern, since no format attribute is set.
        tag.setProperty("PHYSICAL_CAPACITY");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        writePropertyNamePool.reuse(tag);
        return false;
    }

    private boolean emitMessage4(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        // Label for row 4; its value comes from emitWrite3.
        tag.setKey("opstor.inventory.configuredcapacity");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitWrite3(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.struts.taglib.bean.WriteTag tag = (org.apache.struts.taglib.bean.WriteTag) writePropertyNamePool
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setName("PromiseRaidStoragePoolInfoBean");
        // Row 4 shows CONFIGURABLE_CAPACITY under the configured capacity label from emitMessage4,
        // so renaming either side means keeping the two helpers paired.
        tag.setProperty("CONFIGURABLE_CAPACITY");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        writePropertyNamePool.reuse(tag);
        return false;
    }

    private boolean emitMessage5(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        // Free capacity label for row 5, class even.
        tag.setKey("opstor.inventory.freecapacity");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitWrite4(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.struts.taglib.bean.WriteTag tag = (org.apache.struts.taglib.bean.WriteTag) writePropertyNamePool
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setName("PromiseRaidStoragePoolInfoBean");
        // FREE_CAPACITY fills row 5; it is one of the four capacity figures in rows 3 to 6, each
        // printed on its own with no cross-check between them.
        tag.setProperty("FREE_CAPACITY");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        writePropertyNamePool.reuse(tag);
        return false;
    }

    private boolean emitMessage6(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        // Used capacity label for row 6, class odd.
        tag.setKey("opstor.inventory.usedcapacity");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitWrite5(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.struts.taglib.bean.WriteTag tag = (org.apache.struts.taglib.bean.WriteTag) writePropertyNamePool
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setName("PromiseRaidStoragePoolInfoBean");
        tag.setProperty("USED_CAPACITY");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        writePropertyNamePool.reuse(tag);
        return false;
    }

    private boolean emitMessage7(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        // Media patrol label for row 7.
        tag.setKey("opstor.inventory.promise.raid.mediapatrolenabled");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitWrite6(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.struts.taglib.bean.WriteTag tag = (org.apache.struts.taglib.bean.WriteTag) writePropertyNamePool
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setName("PromiseRaidStoragePoolInfoBean");
        // MEDIA_PATROL_ENABLED is shown in whatever form the bean holds it; a Boolean, for
        // example, prints as true or false through its string form.
        tag.setProperty("MEDIA_PATROL_ENABLED");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        writePropertyNamePool.reuse(tag);
        return false;
    }

    private boolean emitMessage8(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        // PDM label for row 8; its value comes from emitWrite7.
        tag.setKey("opstor.inventory.promise.raid.pdmenabled");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitWrite7(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.struts.taglib.bean.WriteTag tag = (org.apache.struts.taglib.bean.WriteTag) writePropertyNamePool
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setName("PromiseRaidStoragePoolInfoBean");
        tag.setProperty("PDM_ENABLED");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        writePropertyNamePool.reuse(tag);
        return false;
    }

    private boolean emitMessage9(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        // Label for row 9, the physical drive count.
        tag.setKey("opstor.inventory.promise.raid.noofphysicaldrives");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitWrite8(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.struts.taglib.bean.WriteTag tag = (org.apache.struts.taglib.bean.WriteTag) writePropertyNamePool
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setName("PromiseRaidStoragePoolInfoBean");
        // NO_OF_PHY_DRIVES fills row 9; a zero count prints as 0, while a null property value
        // leaves the cell empty.
        tag.setProperty("NO_OF_PHY_DRIVES");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        writePropertyNamePool.reuse(tag);
        return false;
    }

    private boolean emitMessage10(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        // Logical drive count label for row 10, class odd.
        tag.setKey("opstor.inventory.promise.raid.nooflogicaldrives");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitWrite9(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.struts.taglib.bean.WriteTag tag = (org.apache.struts.taglib.bean.WriteTag) writePropertyNamePool
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setName("PromiseRaidStoragePoolInfoBean");
        tag.setProperty("NO_OF_LOGICAL_DRIVES");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        writePropertyNamePool.reuse(tag);
        return false;
    }

    private boolean emitMessage11(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        // WWN label for row 11.
        tag.setKey("opstor.inventory.wwn");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitWrite10(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.struts.taglib.bean.WriteTag tag = (org.apache.struts.taglib.bean.WriteTag) writePropertyNamePool
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setName("PromiseRaidStoragePoolInfoBean");
        // With the default filtering, characters such as < or & in the WWN string are written as
        // entities, so they display as text instead of changing the markup.
        tag.setProperty("WWN");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        writePropertyNamePool.reuse(tag);
        return false;
    }

    private boolean emitMessage12(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.taglibs.standard.tag.el.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        // Power management label for row 12, the last row.
        tag.setKey("opstor.inventory.promise.raid.pmenabled");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        messageKeyPool.reuse(tag);
        return false;
    }

    private boolean emitWrite11(javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
        org.apache.struts.taglib.bean.WriteTag tag = (org.apache.struts.taglib.bean.WriteTag) writePropertyNamePool
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        tag.setPageContext(_jspx_page_context);
        tag.setParent(null);
        tag.setName("PromiseRaidStoragePoolInfoBean");
        // POWER_MGMT_ENABLED fills the final value cell, after which _jspService closes both
        // tables.
        tag.setProperty("POWER_MGMT_ENABLED");
        tag.doStartTag();
        if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
        writePropertyNamePool.reuse(tag);
        // Returning false tells _jspService to go on with the closing markup.
        return false;
    }
}
