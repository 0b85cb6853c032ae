/*
 * Renders an HTML detail panel for one node battery: a header row with a localized title, then
 * twelve label/value rows. Each label comes from a JSTL fmt:message lookup, and each value from a
 * Struts bean:write of one property of the bean named ThreePARNodeBatteryBean. _jspService writes
 * the fixed markup in order and, between fragments, calls one private helper per tag. Each helper
 * borrows a handler from one of two pools that _jspInit builds and _jspDestroy releases, runs it,
 * and normally hands it back. A helper returning true makes _jspService return at once, and any
 * other throwable clears buffered output and goes to the page context's exception handling.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid._3PAR;

import java.io.IOException;
import java.net.URLEncoder;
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
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * The container calls _jspInit once, then _jspService for each request, then _jspDestroy at
 * shutdown. The two pool fields are shared by every request running through this one instance.
 */
public final class threeparcontroller_005fbattery_005fdetail_jsp extends HttpJspBase implements JspSourceDependent {
    /**
     * Class-wide list of resources this page depends on, exposed through JspSourceDependent by
     * getDependants.
     */
    private static Vector _jspx_dependants;
    /**
     * Pool of fmt:message handlers set up only with a key attribute; the header title and all
     * twelve row labels borrow from it.
     */
    private TagHandlerPool _jspx_tagPool_fmt_message_key;
    /**
     * Pool of bean:write handlers set up with name and property attributes; all twelve value cells
     * borrow from it.
     */
    private TagHandlerPool _jspx_tagPool_bean_write_property_name;


    /**
     * Returns the static field itself, so every caller sees the same shared list.
     */
    public List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Must run before any request is served, because each helper calls get on a pool straight away
     * and would throw on a null field.
     */
    public void _jspInit() {
        _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool( this.getServletConfig() );
        _jspx_tagPool_bean_write_property_name = TagHandlerPool.getTagHandlerPool( this.getServletConfig() );
    }

    /**
     * Releases both pools so their pooled handlers can drop held state. It assumes _jspInit ran,
     * since a null pool here would throw.
     */
    public void _jspDestroy() {
        _jspx_tagPool_fmt_message_key.release();
        _jspx_tagPool_bean_write_property_name.release();
    }

    /**
     * Output order is fixed by the sequence below, so adding a row means adding a markup fragment
     * and a label/value pair of helper calls at the matching place.
     */
    public void _jspService( HttpServletRequest request, HttpServletResponse response )
            throws java.io.IOException, ServletException {

        // These are declared null outside the try so the catch and finally blocks can tell how far
        // setup got before a failure.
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
            // Set before the page context and its writer exist, so the type is in place before any
            // body output.
            response.setContentType( "text/html" );
            // The arguments are: no error page URL, a session obtained for the request, an
            // 8192-character buffer, and auto-flush when full. Because of auto-flush, any output
            // past 8192 characters may already be sent when an error hits, and clearBuffer in the
            // catch block can only drop what is still buffered.
            pageContext = _jspxFactory.getPageContext( this, request, response, null, true, 8192, true );
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            // All fixed markup and tag output goes through this buffered writer; _jspx_out keeps a
            // copy for the catch block.
            out = pageContext.getOut();
            _jspx_out = out;

            out.write( "<!--$Id$-->\n\n\n\n\n\n\n\n\n" );

    // A direct cast: a non-String url attribute throws ClassCastException into the catch block,
    // while a missing one only yields null.
    String url = ( String )request.getAttribute( "url" );
    String name = request.getParameter( "name" );
    // A missing name parameter becomes the empty string. Otherwise the one-argument
    // URLEncoder.encode applies the platform default charset, so "disk 1" becomes "disk+1".
    name =  (name == null) ? "" : URLEncoder.encode( name );

            out.write('\n');

// The attribute is unboxed with no null check. If userAuth is absent, a NullPointerException is
// thrown before any table markup is written, and the catch block clears the buffer and passes it
// to handlePageException.
boolean auth = ( ( Boolean )request.getAttribute( "userAuth" ) ).booleanValue();

            // Loads three scripts, writes an empty table, then opens the bordered panel whose
            // header row shows the RAID icon. The title cell is left open for the next tag to
            // fill.
            out.write("\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" >\n</table>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"2%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n\t\t<td width=\"98%\">");
            // Header title. For this call and every helper call below, a true result means
            // SKIP_PAGE, and returning here still runs the finally block: the page context is
            // released and the markup stays unclosed.
            if (_jspx_meth_fmt_message_0(_jspx_page_context))
                return;
            // Closes the header and opens the inner table. Every following row has the same shape:
            // a label cell, a colon cell and a value cell, all with class even.
            out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"4\">\n\t\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            // Label helpers run one number ahead of value helpers because fmt_message_0 is the
            // title. Row 1 pairs fmt_message_1 with bean_write_0, and row 12 pairs fmt_message_12
            // with bean_write_11.
            if (_jspx_meth_fmt_message_1(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            // The value cell stays empty if the property is null, because bean:write then writes
            // nothing.
            if (_jspx_meth_bean_write_0(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_2(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_1(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_3(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_2(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_4(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_3(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_5(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_4(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_6(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_5(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t    <td>");
            if (_jspx_meth_fmt_message_7(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_6(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_8(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_7(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_9(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_8(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_10(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_9(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_11(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_10(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
            if (_jspx_meth_fmt_message_12(_jspx_page_context))
                return;
            out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
            if (_jspx_meth_bean_write_11(_jspx_page_context))
                return;
            // Closes the inner table, its enclosing cell and row, and the panel. This line is
            // reached only if no helper asked to skip.
            out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n</table>\n");
        }
        catch( Throwable e ) {
            // SkipPageException means the page chose to stop, so it is swallowed with no further
            // output; every other throwable is treated as an error.
            if ( !( e instanceof SkipPageException ) ){
                // Resets out to the page's top-level writer before touching its buffer.
                out  =  _jspx_out;
                // A zero buffer size means output went straight to the response and cannot be
                // taken back, so clearing happens only when buffering is on (8192 here).
                if ( out  !=  null  &&  out.getBufferSize()  !=  0 )
                    out.clearBuffer();
                // Null when getPageContext itself failed; in that case nothing more is done with
                // the throwable.
                if ( _jspx_page_context  !=  null ) _jspx_page_context.handlePageException( e );
            }
        } finally {
            // Runs on success, skip and error alike, giving the page context back to the factory.
            // A null factory means getDefaultFactory failed, and then there is nothing to release.
            if ( _jspxFactory  !=  null ) _jspxFactory.releasePageContext( _jspx_page_context );
        }
    }

    // Each tag method returns true when the tag asks to skip the rest of the page.
    private boolean _jspx_meth_fmt_message_0( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        // A handler borrowed from the pool needs this request's page context, because it may still
        // hold one from an earlier request.
        _jspx_th_fmt_message_0.setPageContext( _jspx_page_context );
        // No parent: every tag on this page sits at top level, not inside another custom tag.
        _jspx_th_fmt_message_0.setParent( null );
        // The title key is resolved against the localization context's resource bundle. A key with
        // no entry prints as ???key??? instead of failing.
        _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.diskdriveinfo");
        // The start tag's result is ignored because this message has no body or params; the text
        // itself is written during doEndTag.
        _jspx_th_fmt_message_0.doStartTag();
        // On SKIP_PAGE the method returns before reuse, so this handler is not handed back to the
        // pool.
        if ( _jspx_th_fmt_message_0.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        // Handing the handler back lets later calls and requests take it from the pool instead of
        // creating a new MessageTag.
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_0 );
        return false;
    }

    private boolean _jspx_meth_fmt_message_1( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        _jspx_th_fmt_message_1.setPageContext( _jspx_page_context );
        _jspx_th_fmt_message_1.setParent( null );
        // Label for row 1, whose value cell is filled by bean_write_0 with BATTERY_DISPLAY_NAME.
        _jspx_th_fmt_message_1.setKey("opstor.inventory.name");
        _jspx_th_fmt_message_1.doStartTag();
        if ( _jspx_th_fmt_message_1.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_1 );
        return false;
    }

    private boolean _jspx_meth_bean_write_0( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_0 = (WriteTag) _jspx_tagPool_bean_write_property_name.get( WriteTag.class );
        // Same borrow-and-configure steps as the message helpers, drawing on the name/property
        // pool instead.
        _jspx_th_bean_write_0.setPageContext( _jspx_page_context );
        _jspx_th_bean_write_0.setParent( null );
        // No scope is set, so the bean is searched in page, request, session and application scope
        // in turn. With ignore left at its default, an absent bean makes the tag throw a
        // JspException, which reaches the catch block in _jspService.
        _jspx_th_bean_write_0.setName("ThreePARNodeBatteryBean");
        // The property is read by bean introspection under this exact name, upper case and
        // underscores included. The value is written HTML-escaped by default.
        _jspx_th_bean_write_0.setProperty("BATTERY_DISPLAY_NAME");
        // For bean:write, doStartTag does the lookup and writes the value; doEndTag only decides
        // whether the page goes on.
        _jspx_th_bean_write_0.doStartTag();
        if ( _jspx_th_bean_write_0.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        // Returning the handler here keeps the pool from growing by one WriteTag per request.
        _jspx_tagPool_bean_write_property_name.reuse( _jspx_th_bean_write_0 );
        return false;
    }

    private boolean _jspx_meth_fmt_message_2( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        _jspx_th_fmt_message_2.setPageContext( _jspx_page_context );
        _jspx_th_fmt_message_2.setParent( null );
        // Label for row 2; bean_write_1 supplies the MANUFACTURER value beside it.
        _jspx_th_fmt_message_2.setKey("opstor.inventory.manufacturer");
        _jspx_th_fmt_message_2.doStartTag();
        if ( _jspx_th_fmt_message_2.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_2 );
        return false;
    }

    private boolean _jspx_meth_bean_write_1( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_1 = (WriteTag) _jspx_tagPool_bean_write_property_name.get( WriteTag.class );
        _jspx_th_bean_write_1.setPageContext( _jspx_page_context );
        _jspx_th_bean_write_1.setParent( null );
        _jspx_th_bean_write_1.setName("ThreePARNodeBatteryBean");
        // Row 2 value. The other bean:write helpers differ from this one only in the property they
        // set.
        _jspx_th_bean_write_1.setProperty("MANUFACTURER");
        _jspx_th_bean_write_1.doStartTag();
        if ( _jspx_th_bean_write_1.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_bean_write_property_name.reuse( _jspx_th_bean_write_1 );
        return false;
    }

    private boolean _jspx_meth_fmt_message_3( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        _jspx_th_fmt_message_3.setPageContext( _jspx_page_context );
        _jspx_th_fmt_message_3.setParent( null );
        // Label for row 3, paired with bean_write_2.
        _jspx_th_fmt_message_3.setKey("opstor.inventory.model");
        _jspx_th_fmt_message_3.doStartTag();
        if ( _jspx_th_fmt_message_3.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_3 );
        return false;
    }

    private boolean _jspx_meth_bean_write_2( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_2 = (WriteTag) _jspx_tagPool_bean_write_property_name.get( WriteTag.class );
        _jspx_th_bean_write_2.setPageContext( _jspx_page_context );
        _jspx_th_bean_write_2.setParent( null );
        _jspx_th_bean_write_2.setName("ThreePARNodeBatteryBean");
        // Row 3 value, the MODEL property.
        _jspx_th_bean_write_2.setProperty("MODEL");
        _jspx_th_bean_write_2.doStartTag();
        if ( _jspx_th_bean_write_2.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_bean_write_property_name.reuse( _jspx_th_bean_write_2 );
        return false;
    }

    private boolean _jspx_meth_fmt_message_4( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        _jspx_th_fmt_message_4.setPageContext( _jspx_page_context );
        _jspx_th_fmt_message_4.setParent( null );
        // Label for row 4, paired with bean_write_3.
        _jspx_th_fmt_message_4.setKey("opstor.inventory.serialnumber");
        _jspx_th_fmt_message_4.doStartTag();
        if ( _jspx_th_fmt_message_4.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_4 );
        return false;
    }

    private boolean _jspx_meth_bean_write_3( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_3 = (WriteTag) _jspx_tagPool_bean_write_property_name.get( WriteTag.class );
        _jspx_th_bean_write_3.setPageContext( _jspx_page_context );
        _jspx_th_bean_write_3.setParent( null );
        _jspx_th_bean_write_3.setName("ThreePARNodeBatteryBean");
        // Row 4 value, the SERIAL_NUMBER property.
        _jspx_th_bean_write_3.setProperty("SERIAL_NUMBER");
        _jspx_th_bean_write_3.doStartTag();
        if ( _jspx_th_bean_write_3.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_bean_write_property_name.reuse( _jspx_th_bean_write_3 );
        return false;
    }

    private boolean _jspx_meth_fmt_message_5( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        _jspx_th_fmt_message_5.setPageContext( _jspx_page_context );
        _jspx_th_fmt_message_5.setParent( null );
        // Label for row 5, whose value is the MANUFACTURING_DATE property written by bean_write_4.
        _jspx_th_fmt_message_5.setKey("opstor.inventory.3par.node.battery.manufactured.date");
        _jspx_th_fmt_message_5.doStartTag();
        if ( _jspx_th_fmt_message_5.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_5 );
        return false;
    }

    private boolean _jspx_meth_bean_write_4( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_4 = (WriteTag) _jspx_tagPool_bean_write_property_name.get( WriteTag.class );
        _jspx_th_bean_write_4.setPageContext( _jspx_page_context );
        _jspx_th_bean_write_4.setParent( null );
        _jspx_th_bean_write_4.setName("ThreePARNodeBatteryBean");
        // No format attribute is set, so the date appears as the bean supplies it rather than in a
        // page-chosen pattern.
        _jspx_th_bean_write_4.setProperty("MANUFACTURING_DATE");
        _jspx_th_bean_write_4.doStartTag();
        if ( _jspx_th_bean_write_4.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_bean_write_property_name.reuse( _jspx_th_bean_write_4 );
        return false;
    }

    private boolean _jspx_meth_fmt_message_6( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        _jspx_th_fmt_message_6.setPageContext( _jspx_page_context );
        _jspx_th_fmt_message_6.setParent( null );
        // Label for row 6, paired with bean_write_5.
        _jspx_th_fmt_message_6.setKey("opstor.inventory.3par.node.battery.expiry.date");
        _jspx_th_fmt_message_6.doStartTag();
        if ( _jspx_th_fmt_message_6.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_6 );
        return false;
    }

    private boolean _jspx_meth_bean_write_5( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_5 = (WriteTag) _jspx_tagPool_bean_write_property_name.get( WriteTag.class );
        _jspx_th_bean_write_5.setPageContext( _jspx_page_context );
        _jspx_th_bean_write_5.setParent( null );
        _jspx_th_bean_write_5.setName("ThreePARNodeBatteryBean");
        // Row 6 value, the EXPIRATION_DATE property; like row 5, no format attribute is set.
        _jspx_th_bean_write_5.setProperty("EXPIRATION_DATE");
        _jspx_th_bean_write_5.doStartTag();
        if ( _jspx_th_bean_write_5.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_bean_write_property_name.reuse( _jspx_th_bean_write_5 );
        return false;
    }

    private boolean _jspx_meth_fmt_message_7( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        _jspx_th_fmt_message_7.setPageContext( _jspx_page_context );
        _jspx_th_fmt_message_7.setParent( null );
        // Label for row 7. Its markup fragment is indented with spaces rather than tabs, which
        // changes only the source layout and not the rendering.
        _jspx_th_fmt_message_7.setKey("opstor.inventory.position");
        _jspx_th_fmt_message_7.doStartTag();
        if ( _jspx_th_fmt_message_7.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_7 );
        return false;
    }

    private boolean _jspx_meth_bean_write_6( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_6 = (WriteTag) _jspx_tagPool_bean_write_property_name.get( WriteTag.class );
        _jspx_th_bean_write_6.setPageContext( _jspx_page_context );
        _jspx_th_bean_write_6.setParent( null );
        _jspx_th_bean_write_6.setName("ThreePARNodeBatteryBean");
        // Row 7 value, the POSITION property.
        _jspx_th_bean_write_6.setProperty("POSITION");
        _jspx_th_bean_write_6.doStartTag();
        if ( _jspx_th_bean_write_6.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_bean_write_property_name.reuse( _jspx_th_bean_write_6 );
        return false;
    }

    private boolean _jspx_meth_fmt_message_8( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        _jspx_th_fmt_message_8.setPageContext( _jspx_page_context );
        _jspx_th_fmt_message_8.setParent( null );
        // Label for row 8. By position in _jspService, its value cell is filled by bean_write_7.
        _jspx_th_fmt_message_8.setKey("opstor.inventory.3par.node.battery.failed");
        _jspx_th_fmt_message_8.doStartTag();
        if ( _jspx_th_fmt_message_8.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_8 );
        return false;
    }

    private boolean _jspx_meth_bean_write_7( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_7 = (WriteTag) _jspx_tagPool_bean_write_property_name.get( WriteTag.class );
        _jspx_th_bean_write_7.setPageContext( _jspx_page_context );
        _jspx_th_bean_write_7.setParent( null );
        _jspx_th_bean_write_7.setName("ThreePARNodeBatteryBean");
        // Row 8 value, the MAX_LIFE_LOW property, written beside the label from fmt_message_8.
        _jspx_th_bean_write_7.setProperty("MAX_LIFE_LOW");
        _jspx_th_bean_write_7.doStartTag();
        if ( _jspx_th_bean_write_7.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_bean_write_property_name.reuse( _jspx_th_bean_write_7 );
        return false;
    }

    private boolean _jspx_meth_fmt_message_9( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        _jspx_th_fmt_message_9.setPageContext( _jspx_page_context );
        _jspx_th_fmt_message_9.setParent( null );
        // Label for row 9, paired with bean_write_8.
        _jspx_th_fmt_message_9.setKey("opstor.inventory.operationalstatus");
        _jspx_th_fmt_message_9.doStartTag();
        if ( _jspx_th_fmt_message_9.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_9 );
        return false;
    }

    private boolean _jspx_meth_bean_write_8( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_8 = (WriteTag) _jspx_tagPool_bean_write_property_name.get( WriteTag.class );
        _jspx_th_bean_write_8.setPageContext( _jspx_page_context );
        _jspx_th_bean_write_8.setParent( null );
        _jspx_th_bean_write_8.setName("ThreePARNodeBatteryBean");
        // Row 9 value, the OPERATIONAL_STATUS property.
        _jspx_th_bean_write_8.setProperty("OPERATIONAL_STATUS");
        _jspx_th_bean_write_8.doStartTag();
        if ( _jspx_th_bean_write_8.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_bean_write_property_name.reuse( _jspx_th_bean_write_8 );
        return false;
    }

    private boolean _jspx_meth_fmt_message_10( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        _jspx_th_fmt_message_10.setPageContext( _jspx_page_context );
        _jspx_th_fmt_message_10.setParent( null );
        // Label for row 10, paired with bean_write_9.
        _jspx_th_fmt_message_10.setKey("opstor.inventory.3par.node.battery.status");
        _jspx_th_fmt_message_10.doStartTag();
        if ( _jspx_th_fmt_message_10.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_10 );
        return false;
    }

    private boolean _jspx_meth_bean_write_9( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_9 = (WriteTag) _jspx_tagPool_bean_write_property_name.get( WriteTag.class );
        _jspx_th_bean_write_9.setPageContext( _jspx_page_context );
        _jspx_th_bean_write_9.setParent( null );
        _jspx_th_bean_write_9.setName("ThreePARNodeBatteryBean");
        // Row 10 value, the BATTERY_STATUS property, shown beside the operational status in row 9.
        _jspx_th_bean_write_9.setProperty("BATTERY_STATUS");
        _jspx_th_bean_write_9.doStartTag();
        if ( _jspx_th_bean_write_9.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_bean_write_property_name.reuse( _jspx_th_bean_write_9 );
        return false;
    }

    private boolean _jspx_meth_fmt_message_11( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        _jspx_th_fmt_message_11.setPageContext( _jspx_page_context );
        _jspx_th_fmt_message_11.setParent( null );
        // Label for row 11, paired with bean_write_10.
        _jspx_th_fmt_message_11.setKey("opstor.inventory.3par.node.battery.estimated.run.time");
        _jspx_th_fmt_message_11.doStartTag();
        if ( _jspx_th_fmt_message_11.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_11 );
        return false;
    }

    private boolean _jspx_meth_bean_write_10( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_10 = (WriteTag) _jspx_tagPool_bean_write_property_name.get( WriteTag.class );
        _jspx_th_bean_write_10.setPageContext( _jspx_page_context );
        _jspx_th_bean_write_10.setParent( null );
        _jspx_th_bean_write_10.setName("ThreePARNodeBatteryBean");
        // Row 11 value, the ESTIMATED_RUN_TIME property. Any units come from the bean's value,
        // because the page adds none.
        _jspx_th_bean_write_10.setProperty("ESTIMATED_RUN_TIME");
        _jspx_th_bean_write_10.doStartTag();
        if ( _jspx_th_bean_write_10.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_bean_write_property_name.reuse( _jspx_th_bean_write_10 );
        return false;
    }

    private boolean _jspx_meth_fmt_message_12( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get( MessageTag.class );
        _jspx_th_fmt_message_12.setPageContext( _jspx_page_context );
        _jspx_th_fmt_message_12.setParent( null );
        // Label for the last row, paired with bean_write_11.
        _jspx_th_fmt_message_12.setKey("opstor.inventory.3par.node.battery.max.recharge.time");
        _jspx_th_fmt_message_12.doStartTag();
        if ( _jspx_th_fmt_message_12.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        _jspx_tagPool_fmt_message_key.reuse( _jspx_th_fmt_message_12 );
        return false;
    }

    private boolean _jspx_meth_bean_write_11( PageContext _jspx_page_context )
            throws Throwable {
        _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_bean_write_11 = (WriteTag) _jspx_tagPool_bean_write_property_name.get( WriteTag.class );
        _jspx_th_bean_write_11.setPageContext( _jspx_page_context );
        _jspx_th_bean_write_11.setParent( null );
        _jspx_th_bean_write_11.setName("ThreePARNodeBatteryBean");
        // Last row value, the MAX_RECHARGE_TIME property. After this helper returns false,
        // _jspService writes the closing markup.
        _jspx_th_bean_write_11.setProperty("MAX_RECHARGE_TIME");
        _jspx_th_bean_write_11.doStartTag();
        if ( _jspx_th_bean_write_11.doEndTag()  ==  Tag.SKIP_PAGE ) {
            return true;
        }
        // The last handler goes back to the pool as the others do, so each pool can hand it out
        // again on the next request.
        _jspx_tagPool_bean_write_property_name.reuse( _jspx_th_bean_write_11 );
        return false;
    }
}
