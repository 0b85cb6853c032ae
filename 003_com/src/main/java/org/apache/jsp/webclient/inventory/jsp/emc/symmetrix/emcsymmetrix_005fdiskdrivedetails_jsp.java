/*
 * Renders an HTML fragment that shows one disk drive's details as a nested table: a header cell
 * with a localized title, then eleven label/value rows whose classes alternate even and odd.
 * _jspService writes the fixed markup itself and calls one helper for each cell. The message
 * helpers print localized labels through JSTL fmt:message, and the property helpers print fields
 * of one bean found in a JSP scope through Struts bean:write. Both kinds borrow handlers from two
 * pools that _jspInit creates and _jspDestroy releases, so every request this instance serves
 * shares them. A helper returning true makes _jspService stop at once.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.symmetrix;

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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * The container calls _jspInit once, then _jspService for each request, possibly from several
 * threads at a time, then _jspDestroy. Only the two pools are instance state; everything tied to a
 * request lives in locals or in the page context.
 */
public final class emcsymmetrix_005fdiskdrivedetails_jsp extends HttpJspBase implements
		JspSourceDependent {
					/**
					 * Static list handed out by getDependants; nothing in this class assigns it,
					 * so it holds null.
					 */
					private static java.util.Vector _jspx_dependants;

					/**
					 * Required by JspSourceDependent; returns the static field itself rather than
					 * a copy.
					 */
					public java.util.List getDependants() {
									return _jspx_dependants;
					}

					/**
					 * Pool of fmt:message handlers shared by the twelve message helpers. A handler
					 * is taken with get and handed back with reuse only when its tag ends without
					 * skipping the page.
					 */
					private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fmessage_005fkey;
					/**
					 * Separate pool of bean:write handlers serving the eleven property helpers,
					 * with the same get and reuse cycle as the message pool.
					 */
					private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwrite_005fproperty_005fname;

					/**
					 * Must run before the first request. Every helper calls get on these fields,
					 * and a null pool would throw NullPointerException inside _jspService, where
					 * the catch block passes it to the page's error handling.
					 */
					public void _jspInit() {
									_005fjspx_005ftagPool_005fmessage_005fkey = org.apache.jasper.runtime.TagHandlerPool
													.getTagHandlerPool(getServletConfig());
									_005fjspx_005ftagPool_005fwrite_005fproperty_005fname = org.apache.jasper.runtime.TagHandlerPool
													.getTagHandlerPool(getServletConfig());
					}

					/**
					 * Called when the servlet leaves service. Releasing each pool lets the
					 * handlers it still holds run their own release step, so no helper may run
					 * after this.
					 */
					public void _jspDestroy() {
									_005fjspx_005ftagPool_005fmessage_005fkey.release();
									_005fjspx_005ftagPool_005fwrite_005fproperty_005fname.release();
					}

					/**
					 * Writes the whole fragment for one request. Literal writes and helper calls
					 * all append to one buffered writer in sequence, so moving a call moves its
					 * text in the HTML. A return inside the try still passes through finally, so
					 * the page context is released on every path.
					 */
					public void _jspService(HttpServletRequest request, HttpServletResponse response)
									throws java.io.IOException, ServletException {

									// Setup locals start as null so the catch and finally blocks
									// can tell how far setup got before a failure.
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
													// Set before the page context asks for the writer,
													// because the response's character encoding is fixed
													// once the writer exists.
													response.setContentType("text/html");
													// After the response come: no error page URL, a
													// session is needed, a buffer of 8192 characters,
													// and auto-flush on. HTML therefore reaches the
													// client only after the buffer fills or the page
													// ends, and until then a failure can still discard
													// it.
													pageContext = _jspxFactory.getPageContext(this, request, response,
																	null, true, 8192, true);
													// Helpers get this reference rather than the
													// request, and read both their writer and the bean
													// scopes through it.
													_jspx_page_context = pageContext;
													application = pageContext.getServletContext();
													config = pageContext.getServletConfig();
													// Because a session was requested above, this
													// returns the caller's session and creates one if
													// none exists.
													session = pageContext.getSession();
													out = pageContext.getOut();
													// Kept so the catch block can return to the writer
													// that owns the response buffer.
													_jspx_out = out;

													// A marker comment and four blank lines come before
													// the table and are part of what the client
													// receives.
													out.write("<!--$Id$-->" + '\n');
													out.write('\n');
                                                    out.write('\n');
                                                    out.write('\n');
                                                    out.write('\n');
                                                    // Opens the outer table and its header row; the
                                                    // single header cell holds the title printed by
                                                    // _jspx_meth_message_0.
                                                    out.write("<table border=\"0\" cellspacing=\"0\" class=\"steel_border\" width=\"100%\">\n\t<tr class=\"tableheader1\">\n\t\t<td>");
                                                    // A helper returns true only when its tag's doEndTag
                                                    // asked to skip the rest of the page. Returning here
                                                    // stops all further output, so the table tags
                                                    // already opened stay unclosed in the response.
                                                    if (_jspx_meth_message_0(_jspx_page_context))
                                                                    return;
                                                    // Opens a table nested in a cell that spans four
                                                    // columns, then the first detail row. Its three
                                                    // cells take 46, 4 and 50 percent, so label, colon
                                                    // and value together fill the width.
                                                    out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"4\">\n\t\t\t<table class=\"table\" border=\"0\" cellspacing=\"0\" cellpadding=\"4\" width=\"100%\">\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
                                                    if (_jspx_meth_message_1(_jspx_page_context))
                                                                    return;
                                                    // Closes the label cell, writes the colon cell and
                                                    // opens the value cell that the next property helper
                                                    // fills.
                                                    out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
                                                    if (_jspx_meth_property_0(_jspx_page_context))
                                                                    return;
                                                    // Ends the name row and starts the model row with
                                                    // the odd class. Rows alternate from even, so row
                                                    // one is even, row two odd, and the eleventh, last
                                                    // row is even again.
                                                    out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
                                                    if (_jspx_meth_message_2(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
                                                    if (_jspx_meth_property_1(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
                                                    if (_jspx_meth_message_3(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
                                                    if (_jspx_meth_property_2(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
                                                    if (_jspx_meth_message_4(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
                                                    if (_jspx_meth_property_3(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
                                                    if (_jspx_meth_message_5(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
                                                    if (_jspx_meth_property_4(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
                                                    if (_jspx_meth_message_6(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
                                                    if (_jspx_meth_property_5(_jspx_page_context))
                                                                    return;
                                                    // The unit is fixed text in the same cell as the
                                                    // value, and nothing here converts or checks the
                                                    // number. A property holding 558 shows as 558 GB,
                                                    // whatever unit the bean used.
                                                    out.write("&nbsp;GB</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
                                                    if (_jspx_meth_message_7(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
                                                    if (_jspx_meth_property_6(_jspx_page_context))
                                                                    return;
                                                    // Same fixed unit suffix, here for the total
                                                    // capacity value.
                                                    out.write("&nbsp;GB</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
                                                    if (_jspx_meth_message_8(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
                                                    if (_jspx_meth_property_7(_jspx_page_context))
                                                                    return;
                                                    // Same fixed unit suffix, here for the configured
                                                    // capacity value.
                                                    out.write("&nbsp;GB</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
                                                    if (_jspx_meth_message_9(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
                                                    if (_jspx_meth_property_8(_jspx_page_context))
                                                                    return;
                                                    // The drive type row that starts here is filled from
                                                    // the CAPTION property, so renaming the label key
                                                    // alone does not change which field appears.
                                                    out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td width=\"46%\">");
                                                    if (_jspx_meth_message_10(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
                                                    if (_jspx_meth_property_9(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"46%\">");
                                                    if (_jspx_meth_message_11(_jspx_page_context))
                                                                    return;
                                                    out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"50%\">");
                                                    if (_jspx_meth_property_10(_jspx_page_context))
                                                                    return;
                                                    // Closes the last value cell, the last row, the
                                                    // inner table, the outer cell, the outer row and the
                                                    // outer table, in that order. The fragment is
                                                    // balanced only when every helper returned false.
                                                    out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n");
                                    } catch (Throwable t) {
                                                    // SkipPageException means a tag ended the page on
                                                    // purpose, so it is passed over and whatever has
                                                    // been written stays.
                                                    if (!(t instanceof SkipPageException)) {
                                                                    // Goes back to the writer captured at setup, which
                                                                    // owns the response buffer.
                                                                    out = _jspx_out;
                                                                    // Drops buffered HTML not yet sent, so error output
                                                                    // does not follow half a table. Anything auto-flush
                                                                    // has already sent to the client cannot be taken
                                                                    // back.
                                                                    if (out != null && out.getBufferSize() != 0)
                                                                                    out.clearBuffer();
                                                                    // The page context forwards the failure to an error
                                                                    // page or rethrows it. The null check covers
                                                                    // failures that happen before getPageContext
                                                                    // returns.
                                                                    if (_jspx_page_context != null)
                                                                                    _jspx_page_context.handlePageException(t);
                                                    }
                                    } finally {
                                                    // Runs after a normal end, after an early return and
                                                    // after an error. The null check covers a failure
                                                    // before the default factory was obtained.
                                                    if (_jspxFactory != null)
                                                                    _jspxFactory.releasePageContext(_jspx_page_context);
                                    }
                    }

    /**
     * Prints the title of the whole table. The borrowed handler gets the page context and no
     * parent because the tag is not nested in another tag. doStartTag and doEndTag then look up
     * the key in the active resource bundle and write the text, or the key wrapped in question
     * marks when the bundle lacks it.
     */
    private boolean _jspx_meth_message_0(PageContext _jspx_page_context)
            throws Throwable {
        // The returned writer is not kept; the tag writes through the page context it is given.
        _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_message_0.setPageContext(_jspx_page_context);
        _jspx_th_message_0.setParent(null);
        _jspx_th_message_0.setKey("opstor.inventory.rhs.diskdriveinfo");
        _jspx_th_message_0.doStartTag();
        // On this path reuse is skipped, so a handler that ended the page is not returned to the
        // pool.
        if (_jspx_th_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        // Returning the handler lets later calls in this request, and later requests, take it
        // instead of a new one.
        _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_0);
        return false;
    }

    /**
     * Prints the label of the first detail row. It follows the same borrow, configure, run and
     * return steps as the title helper and differs only in the key.
     */
    private boolean _jspx_meth_message_1(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_message_1.setPageContext(_jspx_page_context);
        _jspx_th_message_1.setParent(null);
        _jspx_th_message_1.setKey("opstor.inventory.name");
        _jspx_th_message_1.doStartTag();
        if (_jspx_th_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_1);
        return false;
    }

    /**
     * Prints DISK_IDENTIFIER from the bean named in setName. With no scope given, the Struts write
     * tag searches page, request, session and application scope in turn, reads the property, and
     * HTML-escapes it because filtering is on by default. If no scope holds the bean, the tag
     * throws JspException and _jspService passes it to the page's error handling. A null property
     * value writes nothing.
     */
    private boolean _jspx_meth_property_0(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // bean:write
        org.apache.struts.taglib.bean.WriteTag _jspx_th_property_0 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fwrite_005fproperty_005fname
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_property_0.setPageContext(_jspx_page_context);
        _jspx_th_property_0.setParent(null);
        // The same bean name appears in all eleven property helpers, so every value cell reads
        // from one object.
        _jspx_th_property_0.setName("EMCSymmetrixDiskDriveInfoBean");
        _jspx_th_property_0.setProperty("DISK_IDENTIFIER");
        _jspx_th_property_0.doStartTag();
        if (_jspx_th_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fwrite_005fproperty_005fname.reuse(_jspx_th_property_0);
        return false;
    }

    /**
     * Label for the model row; the key is the only difference from the other message helpers.
     */
    private boolean _jspx_meth_message_2(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_message_2.setPageContext(_jspx_page_context);
        _jspx_th_message_2.setParent(null);
        _jspx_th_message_2.setKey("opstor.inventory.model");
        _jspx_th_message_2.doStartTag();
        if (_jspx_th_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_2);
        return false;
    }

    /**
     * Value cell of the model row, read from DISK_MODEL with the same scope search and escaping as
     * the first property helper.
     */
    private boolean _jspx_meth_property_1(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // bean:write
        org.apache.struts.taglib.bean.WriteTag _jspx_th_property_1 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fwrite_005fproperty_005fname
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_property_1.setPageContext(_jspx_page_context);
        _jspx_th_property_1.setParent(null);
        _jspx_th_property_1.setName("EMCSymmetrixDiskDriveInfoBean");
        _jspx_th_property_1.setProperty("DISK_MODEL");
        _jspx_th_property_1.doStartTag();
        if (_jspx_th_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fwrite_005fproperty_005fname.reuse(_jspx_th_property_1);
        return false;
    }

    /**
     * Label for the manufacturer row.
     */
    private boolean _jspx_meth_message_3(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_message_3.setPageContext(_jspx_page_context);
        _jspx_th_message_3.setParent(null);
        _jspx_th_message_3.setKey("opstor.inventory.manufacturer");
        _jspx_th_message_3.doStartTag();
        if (_jspx_th_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_3);
        return false;
    }

    /**
     * Manufacturer value, read from the MANUFACTURER property of the same bean.
     */
    private boolean _jspx_meth_property_2(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // bean:write
        org.apache.struts.taglib.bean.WriteTag _jspx_th_property_2 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fwrite_005fproperty_005fname
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_property_2.setPageContext(_jspx_page_context);
        _jspx_th_property_2.setParent(null);
        _jspx_th_property_2.setName("EMCSymmetrixDiskDriveInfoBean");
        _jspx_th_property_2.setProperty("MANUFACTURER");
        _jspx_th_property_2.doStartTag();
        if (_jspx_th_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fwrite_005fproperty_005fname.reuse(_jspx_th_property_2);
        return false;
    }

    /**
     * Label for the serial number row.
     */
    private boolean _jspx_meth_message_4(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_message_4.setPageContext(_jspx_page_context);
        _jspx_th_message_4.setParent(null);
        _jspx_th_message_4.setKey("opstor.inventory.serialnumber");
        _jspx_th_message_4.doStartTag();
        if (_jspx_th_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_4);
        return false;
    }

    /**
     * Serial number value from SERIAL_NO; when the property is null the cell stays empty apart
     * from its tags.
     */
    private boolean _jspx_meth_property_3(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // bean:write
        org.apache.struts.taglib.bean.WriteTag _jspx_th_property_3 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fwrite_005fproperty_005fname
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_property_3.setPageContext(_jspx_page_context);
        _jspx_th_property_3.setParent(null);
        _jspx_th_property_3.setName("EMCSymmetrixDiskDriveInfoBean");
        _jspx_th_property_3.setProperty("SERIAL_NO");
        _jspx_th_property_3.doStartTag();
        if (_jspx_th_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fwrite_005fproperty_005fname.reuse(_jspx_th_property_3);
        return false;
    }

    /**
     * Label for the firmware row.
     */
    private boolean _jspx_meth_message_5(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_message_5.setPageContext(_jspx_page_context);
        _jspx_th_message_5.setParent(null);
        _jspx_th_message_5.setKey("opstor.inventory.firmwareversion");
        _jspx_th_message_5.doStartTag();
        if (_jspx_th_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_5);
        return false;
    }

    /**
     * Firmware value from the FIRMWARE property.
     */
    private boolean _jspx_meth_property_4(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // bean:write
        org.apache.struts.taglib.bean.WriteTag _jspx_th_property_4 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fwrite_005fproperty_005fname
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_property_4.setPageContext(_jspx_page_context);
        _jspx_th_property_4.setParent(null);
        _jspx_th_property_4.setName("EMCSymmetrixDiskDriveInfoBean");
        _jspx_th_property_4.setProperty("FIRMWARE");
        _jspx_th_property_4.doStartTag();
        if (_jspx_th_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fwrite_005fproperty_005fname.reuse(_jspx_th_property_4);
        return false;
    }

    /**
     * Label of the first of three rows whose value _jspService follows with the fixed unit text.
     */
    private boolean _jspx_meth_message_6(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_message_6.setPageContext(_jspx_page_context);
        _jspx_th_message_6.setParent(null);
        _jspx_th_message_6.setKey("opstor.inventory.symmetrix.disk.maxmediasize");
        _jspx_th_message_6.doStartTag();
        if (_jspx_th_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_6);
        return false;
    }

    /**
     * DISK_CAPACITY is printed as the bean yields it, since no format is set on the tag;
     * _jspService writes the unit after it.
     */
    private boolean _jspx_meth_property_5(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // bean:write
        org.apache.struts.taglib.bean.WriteTag _jspx_th_property_5 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fwrite_005fproperty_005fname
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_property_5.setPageContext(_jspx_page_context);
        _jspx_th_property_5.setParent(null);
        _jspx_th_property_5.setName("EMCSymmetrixDiskDriveInfoBean");
        _jspx_th_property_5.setProperty("DISK_CAPACITY");
        _jspx_th_property_5.doStartTag();
        if (_jspx_th_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fwrite_005fproperty_005fname.reuse(_jspx_th_property_5);
        return false;
    }

    /**
     * Label for the total capacity row.
     */
    private boolean _jspx_meth_message_7(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_message_7.setPageContext(_jspx_page_context);
        _jspx_th_message_7.setParent(null);
        _jspx_th_message_7.setKey("opstor.inventory.totalcapacity");
        _jspx_th_message_7.doStartTag();
        if (_jspx_th_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_7);
        return false;
    }

    /**
     * TOTAL_SPACE value; like the other capacity cells it gets the unit appended in _jspService,
     * not here.
     */
    private boolean _jspx_meth_property_6(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // bean:write
        org.apache.struts.taglib.bean.WriteTag _jspx_th_property_6 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fwrite_005fproperty_005fname
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_property_6.setPageContext(_jspx_page_context);
        _jspx_th_property_6.setParent(null);
        _jspx_th_property_6.setName("EMCSymmetrixDiskDriveInfoBean");
        _jspx_th_property_6.setProperty("TOTAL_SPACE");
        _jspx_th_property_6.doStartTag();
        if (_jspx_th_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fwrite_005fproperty_005fname.reuse(_jspx_th_property_6);
        return false;
    }

    /**
     * Label for the configured capacity row.
     */
    private boolean _jspx_meth_message_8(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_message_8.setPageContext(_jspx_page_context);
        _jspx_th_message_8.setParent(null);
        _jspx_th_message_8.setKey("opstor.inventory.configuredcapacity");
        _jspx_th_message_8.doStartTag();
        if (_jspx_th_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_8);
        return false;
    }

    /**
     * CONFIGURED_SPACE value, last of the three cells followed by the fixed unit text.
     */
    private boolean _jspx_meth_property_7(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // bean:write
        org.apache.struts.taglib.bean.WriteTag _jspx_th_property_7 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fwrite_005fproperty_005fname
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_property_7.setPageContext(_jspx_page_context);
        _jspx_th_property_7.setParent(null);
        _jspx_th_property_7.setName("EMCSymmetrixDiskDriveInfoBean");
        _jspx_th_property_7.setProperty("CONFIGURED_SPACE");
        _jspx_th_property_7.doStartTag();
        if (_jspx_th_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fwrite_005fproperty_005fname.reuse(_jspx_th_property_7);
        return false;
    }

    /**
     * Label for the speed row.
     */
    private boolean _jspx_meth_message_9(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_9 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_message_9.setPageContext(_jspx_page_context);
        _jspx_th_message_9.setParent(null);
        _jspx_th_message_9.setKey("opstor.inventory.symmetrix.disk.rpm");
        _jspx_th_message_9.doStartTag();
        if (_jspx_th_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_9);
        return false;
    }

    /**
     * Speed value from the RPM property, printed with no unit text after it.
     */
    private boolean _jspx_meth_property_8(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // bean:write
        org.apache.struts.taglib.bean.WriteTag _jspx_th_property_8 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fwrite_005fproperty_005fname
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_property_8.setPageContext(_jspx_page_context);
        _jspx_th_property_8.setParent(null);
        _jspx_th_property_8.setName("EMCSymmetrixDiskDriveInfoBean");
        _jspx_th_property_8.setProperty("RPM");
        _jspx_th_property_8.doStartTag();
        if (_jspx_th_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fwrite_005fproperty_005fname.reuse(_jspx_th_property_8);
        return false;
    }

    /**
     * Label for the drive type row.
     */
    private boolean _jspx_meth_message_10(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_10 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_message_10.setPageContext(_jspx_page_context);
        _jspx_th_message_10.setParent(null);
        _jspx_th_message_10.setKey("opstor.inventory.drivetype");
        _jspx_th_message_10.doStartTag();
        if (_jspx_th_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_10);
        return false;
    }

    /**
     * Fills the drive type cell from CAPTION, not from a field named for the type, so changing
     * what this row shows means changing this property name.
     */
    private boolean _jspx_meth_property_9(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // bean:write
        org.apache.struts.taglib.bean.WriteTag _jspx_th_property_9 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fwrite_005fproperty_005fname
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_property_9.setPageContext(_jspx_page_context);
        _jspx_th_property_9.setParent(null);
        _jspx_th_property_9.setName("EMCSymmetrixDiskDriveInfoBean");
        _jspx_th_property_9.setProperty("CAPTION");
        _jspx_th_property_9.doStartTag();
        if (_jspx_th_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fwrite_005fproperty_005fname.reuse(_jspx_th_property_9);
        return false;
    }

    /**
     * Label for the last row, whose class is even.
     */
    private boolean _jspx_meth_message_11(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_message_11 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005fmessage_005fkey
                .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        _jspx_th_message_11.setPageContext(_jspx_page_context);
        _jspx_th_message_11.setParent(null);
        _jspx_th_message_11.setKey("opstor.inventory.operationalstatus");
        _jspx_th_message_11.doStartTag();
        if (_jspx_th_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fmessage_005fkey.reuse(_jspx_th_message_11);
        return false;
    }

    /**
     * Fills the final cell from DISK_STATE. If this helper returns true, _jspService stops before
     * writing the closing tags for both tables.
     */
    private boolean _jspx_meth_property_10(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        // bean:write
        org.apache.struts.taglib.bean.WriteTag _jspx_th_property_10 = (org.apache.struts.taglib.bean.WriteTag) _005fjspx_005ftagPool_005fwrite_005fproperty_005fname
                .get(org.apache.struts.taglib.bean.WriteTag.class);
        _jspx_th_property_10.setPageContext(_jspx_page_context);
        _jspx_th_property_10.setParent(null);
        _jspx_th_property_10.setName("EMCSymmetrixDiskDriveInfoBean");
        _jspx_th_property_10.setProperty("DISK_STATE");
        _jspx_th_property_10.doStartTag();
        if (_jspx_th_property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
        _005fjspx_005ftagPool_005fwrite_005fproperty_005fname.reuse(_jspx_th_property_10);
        return false;
    }
}
