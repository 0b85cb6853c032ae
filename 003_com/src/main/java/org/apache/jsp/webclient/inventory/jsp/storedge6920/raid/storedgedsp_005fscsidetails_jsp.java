/*
 * Renders an HTML details page for one SCSI controller: stylesheet links, a label/value table read
 * from an info bean, and a table of mapped volumes with their map states. _jspService writes the
 * static markup in document order and calls private helpers between the fragments. Each helper
 * borrows a JSTL or Struts tag handler from one of the nine pools built in _jspInit, runs it, and
 * returns it to the pool. A true result from any helper means a tag asked to skip the rest of the
 * page, and _jspService returns at once. The c:choose helper runs before every fmt:message label,
 * because the session-scoped default bundle it picks from selTab is what those labels resolve
 * against.
 */
package org.apache.jsp.webclient.inventory.jsp.storedge6920.raid;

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
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.struts.util.ResponseUtils;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * The container calls _jspInit once, then _jspService for each request, possibly from many threads
 * at once, and finally _jspDestroy. The pool fields are assigned only in _jspInit, so all requests
 * share them. Every per-request object lives in locals of _jspService and the helpers.
 */
public final class storedgedsp_005fscsidetails_jsp
    extends HttpJspBase
    implements JspSourceDependent {

	/**
	 * Paths of the two include fragments whose markup is part of this page's output. The list is
	 * built once in the static initializer and shared by every instance.
	 */
	private static java.util.Vector dependants;
	static {
		dependants = new java.util.Vector(2);
		dependants.add("/webclient/common/jspf/commonIncludes.jspf");
		dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
	}
	/**
	 * Hands back the shared Vector itself rather than a copy, so the container sees both fragment
	 * paths and can track changes to them.
	 */
	public java.util.List getDependants() {
		return dependants;
	}

    /**
     * Each pool lends out reusable tag handlers of one class: get returns an idle handler or makes
     * a new one, and reuse takes it back. Several helpers share one pool: whenTestPool serves all
     * eight c:when tags, setBundlePool all nine fmt:setBundle tags, messageKeyPool all eleven
     * fmt:message tags and writePropertyPool all eight bean:write tags.
     */
    private TagHandlerPool outValuePool = null;
    private TagHandlerPool choosePool = null;
    private TagHandlerPool whenTestPool = null;
    private TagHandlerPool setBundlePool = null;
    private TagHandlerPool otherwisePool = null;
    private TagHandlerPool ifTestPool = null;
    private TagHandlerPool bundleBasenamePool = null;
    private TagHandlerPool messageKeyPool = null;
    private TagHandlerPool writePropertyPool = null;

    /**
     * Creates the nine pools from the servlet config. It must run before any request is served,
     * because every helper calls get on its pool.
     */
    public void _jspInit() {
		outValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		choosePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		whenTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		setBundlePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		otherwisePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		ifTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		bundleBasenamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		messageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		writePropertyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Calls release on all nine pools at shutdown, which lets each pool release the handlers it
     * still holds.
     */
    public void _jspDestroy() {
		outValuePool.release();
		choosePool.release();
		whenTestPool.release();
		setBundlePool.release();
		otherwisePool.release();
		ifTestPool.release();
		bundleBasenamePool.release();
		messageKeyPool.release();
		writePropertyPool.release();
    }

  /**
   * Writes the whole page for one request. After each helper call the method returns if the helper
   * reported a page skip, and the rest of the markup is then never written. Helpers write through
   * the page context's current writer, so their output lands exactly between the static fragments
   * around each call.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext _jspx_page_context = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context_turned_off = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments request no error page, session participation, an 8192-character buffer and
      // auto-flush. The buffer is what lets the catch block discard output that has not yet been
      // flushed.
      _jspx_page_context = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      // Same context under a second name; this alias is the one passed to each top-level helper.
      _jspx_page_context_turned_off = _jspx_page_context;
      application = _jspx_page_context.getServletContext();
      config = _jspx_page_context.getServletConfig();
      session = _jspx_page_context.getSession();
      out = _jspx_page_context.getOut();
      // Kept so the catch block works with the page's base writer even if a helper had pushed a
      // body writer before the failure.
      _jspx_out = out;
      out.write("<!--$Id$-->\n<!-- start of StorEdge DSP SCSI details page -->\n\n\n\n\n\n\n");
      out.write("\n\n\n\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/");
      // The skin name is written inside the third stylesheet href, so that link loads the skin's
      // own css file from /webclient/common/css/.
      if (renderSkinOut(_jspx_page_context_turned_off))
		return;
      out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
      // Must come before every fmt:message label below. The branch it picks stores the session's
      // default bundle, and labels with no enclosing bundle tag look keys up there.
      if (renderTabChoose(_jspx_page_context_turned_off))
		return;
      out.write('\n');
      // Adds console-only styling and a localized message block, but only when the session marks
      // the user as being on the console.
      if (renderConsoleIf(_jspx_page_context_turned_off))
		return;
      out.write('\n');
      out.write('\n');
      out.write("\n\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n  <tr class=\"tableheader1\"> \n    <td width=\"6%\"><img src=\"/webclient/common/images/RAIDController_icon.png\"></td>\n    <td width=\"82%\">");
      // The page title, looked up in the default bundle set by the tab choice above.
      if (renderRaidTitleMessage(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n  </tr>\n  <tr> \n    <td colspan=\"4\">\n    <form action=\"/storedge6920_dspscsidetails.do\">\n    <table width=\"100%\" border=\"0\" class=\"table\" cellspacing=\"0\" cellpadding=\"3\">\n        <tr class=\"even\"> \n\t\t<td width=\"30%\">");
      // Each row pairs a localized label with one property of the info bean. The even/odd row
      // classes alternate by hand, so inserting a row means shifting the classes of the rows after
      // it.
      if (renderScsiIdMessage(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n          <td width=\"2%\">:</td>\n          <td>");
      if (renderScsiContId(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n        </tr>\n         <tr class=\"odd\"> \n\t\t <td width=\"30%\">");
      if (renderElementNameLabel(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n          <td width=\"2%\">:</td>\n          <td>");
      if (renderElementName(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n        </tr>\n        <tr class=\"even\">  \n\t\t<td>");
      if (renderStatusLabel(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n          <td>:</td>\n          <td>");
      if (renderOperStatus(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td>");
      if (renderMaxUnitsLabel(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n          <td>:</td>\n          <td>");
      if (renderMaxUnits(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n\t\t<td>");
      if (renderAssocInitiatorLabel(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n          <td>:</td>\n          <td>");
      if (renderAssocInitiator(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n        </tr>\n<!--\n        <tr class=\"odd\"> \n\t\t<td>");
      if (renderInUseLunsLabel(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n          <td>:</td>\n          <td>");
      if (renderInUseLuns(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n          <td>");
      if (renderMappedVolumes(_jspx_page_context_turned_off))
		return;
      out.write("</td>\n          <td>");
      if (renderMapState(_jspx_page_context_turned_off))
		return;
      // This closes the detail table and opens the volume table, which has a heading row, a bold
      // column-title row, and then one row per mapped volume.
      out.write("</td>\n        </tr>  \n-->\n        </table>\n   \n<table class=\"displaytable_th\"  width=\"100%\">\n      <tr>\n         <th>");
      if (renderMappedVolumesHeading(_jspx_page_context_turned_off))
		return;
      out.write("</th>\n\t<th></th>\n        </tr>\n\t\n\t<tr class=\"odd\">\n         <td><b>");
      if (renderVolumeNameHeading(_jspx_page_context_turned_off))
		return;
      out.write("</b></td>\n         <td><b>");
      if (renderMapStateHeading(_jspx_page_context_turned_off))
		return;
      out.write("</b></td>\n\t</tr>\n\t");

		// one row per mapped volume and its map state, taken from the first table in the list
		java.util.ArrayList list = (java.util.ArrayList)request.getAttribute("volumesStateList");
		// The caller must set volumesStateList on the request. An empty list writes only the two
		// heading rows.
		if(list.size() > 0) {
		// Only element 0 is read, and it must be a Hashtable that maps volume names to state
		// strings. For a table {volA=Mapped, volB=Offline} two rows are written, in the
		// Hashtable's key order, which need not match insertion or alphabetical order.
		java.util.Hashtable hTable = (java.util.Hashtable)list.get(0);
		java.util.Enumeration en = hTable.keys();
		String volume = null;
		String state = null;
		while(en.hasMoreElements()) {
			volume = (String)en.nextElement();
			// Hashtable allows no null keys or values, so neither volume nor state is ever null
			// here.
			state = (String)hTable.get(volume);
		
      out.write("\n\t\t<tr>\n\t\t<td>\n\t\t\t");
      // ResponseUtils.filter escapes HTML special characters, so a volume named a<b prints as
      // a&lt;b instead of opening a tag. The state on the next row is escaped the same way.
      out.print(ResponseUtils.filter(volume));
      out.write("\t\n\t\t</td>\n\t\t<td>\n\t\t\t");
      out.print(ResponseUtils.filter(state));
      out.write("\n\t\t</td>\n\t\t</tr>\n\t");
 } } 
      // Closes the volume table, the form, the cell and the outer table, in the reverse order of
      // opening.
      out.write("\t\n\n</table>\n\n      </form>\n      </td>\n  </tr>\n</table>\n<!-- end of StorEdge DSP SCSI details page -->\n");
    } catch( Throwable t ) {
			// SkipPageException is an ordinary request to stop the page, so it bypasses error
			// handling entirely.
			if (!(t instanceof SkipPageException)){
				out = _jspx_out;
				// Discards buffered, unflushed output so an error response does not follow half a
				// details page. An unbuffered writer has nothing to clear.
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				// With no error page configured, the page context rethrows the failure to the
				// container. A throwable that is not an IOException, ServletException or runtime
				// exception is wrapped in a ServletException first.
				if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
	    }
    } finally {
      // Runs on every exit once the factory was obtained, including the early returns after a
      // skipped page, so the page context goes back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

	/**
	 * Writes the skin name: the selectedskin attribute from any scope or, when that is null, the
	 * defaultSkin context init parameter. c:out XML-escapes the text by default. Like every helper
	 * here, it returns true only when an end tag asks to skip the page, and it gives the handler
	 * back to its pool only on the normal path.
	 */
	private boolean renderSkinOut(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  c:out
        OutTag _jspx_th_ext_out_0 = (OutTag) outValuePool.get(OutTag.class);
        _jspx_th_ext_out_0.setPageContext(_jspx_page_context);
        _jspx_th_ext_out_0.setParent(null);
        _jspx_th_ext_out_0.setValue("${selectedskin}");
        _jspx_th_ext_out_0.setDefault("${initParam.defaultSkin}");
        int _jspx_eval_ext_out_0 = _jspx_th_ext_out_0.doStartTag();
        if (_jspx_th_ext_out_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
        outValuePool.reuse(_jspx_th_ext_out_0);
        return false;
	}

	/**
	 * Picks one default bundle from the selTab attribute. ChooseTag lets at most one child act:
	 * the first c:when whose test holds runs its body, later ones skip, and c:otherwise runs only
	 * if none matched. For selTab equal to Fault, the Fault bundle is set. A missing selTab, or a
	 * value such as fault that fails the case-sensitive comparisons, reaches otherwise and sets
	 * EnglishToNative.
	 */
	private boolean renderTabChoose(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  c:choose
        ChooseTag _jspx_th_ext_choose_0 = (ChooseTag) choosePool.get(ChooseTag.class);
        _jspx_th_ext_choose_0.setPageContext(_jspx_page_context);
        _jspx_th_ext_choose_0.setParent(null);
        int _jspx_eval_ext_choose_0 = _jspx_th_ext_choose_0.doStartTag();
        // ChooseTag includes its body directly, so the children write straight into the current
        // writer with no buffering.
        if (_jspx_eval_ext_choose_0 != Tag.SKIP_BODY) {
          do {
            out.write('\n');
            out.write('	');
            // Each child gets the choose handler as its parent; that link is how the siblings
            // learn whether an earlier branch already matched.
            if (renderWhenOverview(_jspx_th_ext_choose_0, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            if (renderWhenInventory(_jspx_th_ext_choose_0, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            if (renderWhenFault(_jspx_th_ext_choose_0, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            if (renderWhenMaps(_jspx_th_ext_choose_0, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            if (renderWhenReports(_jspx_th_ext_choose_0, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            if (renderWhenRtgraphs(_jspx_th_ext_choose_0, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            if (renderWhenAdmin(_jspx_th_ext_choose_0, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            if (renderWhenSupport(_jspx_th_ext_choose_0, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            // Listed last so it runs only after all eight c:when children have had their chance.
            if (renderOtherwise(_jspx_th_ext_choose_0, _jspx_page_context))
              return true;
            out.write('\n');
            // The loop serves tags that ask to repeat their body. ChooseTag does not ask, so the
            // children run once.
            int evalDoAfterBody = _jspx_th_ext_choose_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        // doEndTag runs only after the body loop. A true return from any child above exits before
        // this point.
        if (_jspx_th_ext_choose_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
        choosePool.reuse(_jspx_th_ext_choose_0);
        return false;
	}

	/**
	 * Sets the Home bundle when selTab equals the string Overview. The parent must be the
	 * enclosing ChooseTag, because WhenTag asks it whether a sibling already matched and reports
	 * to it when this one does.
	 */
	private boolean renderWhenOverview(JspTag _jspx_th_ext_choose_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_ext_when_0 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_ext_when_0.setPageContext(_jspx_page_context);
        _jspx_th_ext_when_0.setParent((Tag) _jspx_th_ext_choose_0);
        _jspx_th_ext_when_0.setTest("${selTab == \"Overview\"}");
        // doStartTag returns SKIP_BODY when the test is false or an earlier branch matched, and
        // the setBundle helper is then never reached.
        int _jspx_eval_ext_when_0 = _jspx_th_ext_when_0.doStartTag();
        if (_jspx_eval_ext_when_0 != Tag.SKIP_BODY) {
          do {
            out.write('\n');
            out.write('	');
            out.write('	');
            // This when tag is passed as the parent, which keeps the tag tree intact for the
            // nested handler.
            if (setBundleOverview(_jspx_th_ext_when_0, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            // WhenTag never asks for its body again, so this body runs at most once.
            int evalDoAfterBody = _jspx_th_ext_when_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_ext_when_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
        whenTestPool.reuse(_jspx_th_ext_when_0);
        return false;
	}

	/**
	 * Stores a localization context for the Home bundle as the session-wide default. It outlives
	 * this request and applies to later pages in the same session until another setBundle replaces
	 * it.
	 */
	private boolean setBundleOverview(JspTag _jspx_th_ext_when_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_bean_define_0 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_bean_define_0.setPageContext(_jspx_page_context);
        _jspx_th_bean_define_0.setParent((Tag) _jspx_th_ext_when_0);
        _jspx_th_bean_define_0.setBasename("Home");
        // Session scope relies on the page having a session, which getPageContext was asked to
        // provide.
        _jspx_th_bean_define_0.setScope("session");
        int _jspx_eval_bean_define_0 = _jspx_th_bean_define_0.doStartTag();
        if (_jspx_th_bean_define_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
        setBundlePool.reuse(_jspx_th_bean_define_0);
        return false;
	}

	/**
	 * Same pattern as the Overview branch, matching only the exact string Inventory.
	 */
	private boolean renderWhenInventory(JspTag _jspx_th_ext_choose_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_ext_when_1 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_ext_when_1.setPageContext(_jspx_page_context);
        _jspx_th_ext_when_1.setParent((Tag) _jspx_th_ext_choose_0);
        _jspx_th_ext_when_1.setTest("${selTab == \"Inventory\"}");
        int _jspx_eval_ext_when_1 = _jspx_th_ext_when_1.doStartTag();
        if (_jspx_eval_ext_when_1 != Tag.SKIP_BODY) {
          do {
            out.write("  \n		");
            if (setBundleInventory(_jspx_th_ext_when_1, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            int evalDoAfterBody = _jspx_th_ext_when_1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_ext_when_1.doEndTag() == Tag.SKIP_PAGE)
          return true;
        whenTestPool.reuse(_jspx_th_ext_when_1);
        return false;
	}

	/**
	 * Makes Inventory the session's default bundle, so the labels on this page resolve there when
	 * that tab is selected.
	 */
	private boolean setBundleInventory(JspTag _jspx_th_ext_when_1, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_bean_define_1 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_bean_define_1.setPageContext(_jspx_page_context);
        _jspx_th_bean_define_1.setParent((Tag) _jspx_th_ext_when_1);
        _jspx_th_bean_define_1.setBasename("Inventory");
        _jspx_th_bean_define_1.setScope("session");
        int _jspx_eval_bean_define_1 = _jspx_th_bean_define_1.doStartTag();
        if (_jspx_th_bean_define_1.doEndTag() == Tag.SKIP_PAGE)
          return true;
        setBundlePool.reuse(_jspx_th_bean_define_1);
        return false;
	}

	/**
	 * Matches only the exact string Fault; a lowercase value falls through to otherwise.
	 */
	private boolean renderWhenFault(JspTag _jspx_th_ext_choose_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_ext_when_2 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_ext_when_2.setPageContext(_jspx_page_context);
        _jspx_th_ext_when_2.setParent((Tag) _jspx_th_ext_choose_0);
        _jspx_th_ext_when_2.setTest("${selTab == \"Fault\"}");
        int _jspx_eval_ext_when_2 = _jspx_th_ext_when_2.doStartTag();
        if (_jspx_eval_ext_when_2 != Tag.SKIP_BODY) {
          do {
            out.write('\n');
            out.write('	');
            out.write('	');
            if (setBundleFault(_jspx_th_ext_when_2, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            int evalDoAfterBody = _jspx_th_ext_when_2.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_ext_when_2.doEndTag() == Tag.SKIP_PAGE)
          return true;
        whenTestPool.reuse(_jspx_th_ext_when_2);
        return false;
	}

	/**
	 * Makes Fault the session's default bundle.
	 */
	private boolean setBundleFault(JspTag _jspx_th_ext_when_2, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_bean_define_2 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_bean_define_2.setPageContext(_jspx_page_context);
        _jspx_th_bean_define_2.setParent((Tag) _jspx_th_ext_when_2);
        _jspx_th_bean_define_2.setBasename("Fault");
        _jspx_th_bean_define_2.setScope("session");
        int _jspx_eval_bean_define_2 = _jspx_th_bean_define_2.doStartTag();
        if (_jspx_th_bean_define_2.doEndTag() == Tag.SKIP_PAGE)
          return true;
        setBundlePool.reuse(_jspx_th_bean_define_2);
        return false;
	}

	/**
	 * The test compares with lowercase maps, unlike most branches, so a selTab of Maps falls
	 * through to otherwise.
	 */
	private boolean renderWhenMaps(JspTag _jspx_th_ext_choose_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_ext_when_3 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_ext_when_3.setPageContext(_jspx_page_context);
        _jspx_th_ext_when_3.setParent((Tag) _jspx_th_ext_choose_0);
        _jspx_th_ext_when_3.setTest("${selTab == \"maps\"}");
        int _jspx_eval_ext_when_3 = _jspx_th_ext_when_3.doStartTag();
        if (_jspx_eval_ext_when_3 != Tag.SKIP_BODY) {
          do {
            out.write('\n');
            out.write('	');
            out.write('	');
            if (setBundleMaps(_jspx_th_ext_when_3, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            int evalDoAfterBody = _jspx_th_ext_when_3.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_ext_when_3.doEndTag() == Tag.SKIP_PAGE)
          return true;
        whenTestPool.reuse(_jspx_th_ext_when_3);
        return false;
	}

	/**
	 * Makes Maps the session's default bundle, even though the tab value that triggers it is
	 * lowercase.
	 */
	private boolean setBundleMaps(JspTag _jspx_th_ext_when_3, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_bean_define_3 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_bean_define_3.setPageContext(_jspx_page_context);
        _jspx_th_bean_define_3.setParent((Tag) _jspx_th_ext_when_3);
        _jspx_th_bean_define_3.setBasename("Maps");
        _jspx_th_bean_define_3.setScope("session");
        int _jspx_eval_bean_define_3 = _jspx_th_bean_define_3.doStartTag();
        if (_jspx_th_bean_define_3.doEndTag() == Tag.SKIP_PAGE)
          return true;
        setBundlePool.reuse(_jspx_th_bean_define_3);
        return false;
	}

	/**
	 * Matches only the exact string Reports.
	 */
	private boolean renderWhenReports(JspTag _jspx_th_ext_choose_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_ext_when_4 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_ext_when_4.setPageContext(_jspx_page_context);
        _jspx_th_ext_when_4.setParent((Tag) _jspx_th_ext_choose_0);
        _jspx_th_ext_when_4.setTest("${selTab == \"Reports\"}");
        int _jspx_eval_ext_when_4 = _jspx_th_ext_when_4.doStartTag();
        if (_jspx_eval_ext_when_4 != Tag.SKIP_BODY) {
          do {
            out.write('\n');
            out.write('	');
            out.write('	');
            if (setBundleReports(_jspx_th_ext_when_4, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            int evalDoAfterBody = _jspx_th_ext_when_4.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_ext_when_4.doEndTag() == Tag.SKIP_PAGE)
          return true;
        whenTestPool.reuse(_jspx_th_ext_when_4);
        return false;
	}

	/**
	 * Makes Reports the session default. This is the same basename the console block binds locally
	 * with fmt:bundle.
	 */
	private boolean setBundleReports(JspTag _jspx_th_ext_when_4, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_bean_define_4 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_bean_define_4.setPageContext(_jspx_page_context);
        _jspx_th_bean_define_4.setParent((Tag) _jspx_th_ext_when_4);
        _jspx_th_bean_define_4.setBasename("Reports");
        _jspx_th_bean_define_4.setScope("session");
        int _jspx_eval_bean_define_4 = _jspx_th_bean_define_4.doStartTag();
        if (_jspx_th_bean_define_4.doEndTag() == Tag.SKIP_PAGE)
          return true;
        setBundlePool.reuse(_jspx_th_bean_define_4);
        return false;
	}

	/**
	 * The test uses lowercase rtgraphs, while the bundle set below is named RTGraphs.
	 */
	private boolean renderWhenRtgraphs(JspTag _jspx_th_ext_choose_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_ext_when_5 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_ext_when_5.setPageContext(_jspx_page_context);
        _jspx_th_ext_when_5.setParent((Tag) _jspx_th_ext_choose_0);
        _jspx_th_ext_when_5.setTest("${selTab == \"rtgraphs\"}");
        int _jspx_eval_ext_when_5 = _jspx_th_ext_when_5.doStartTag();
        if (_jspx_eval_ext_when_5 != Tag.SKIP_BODY) {
          do {
            out.write('\n');
            out.write('	');
            out.write('	');
            if (setBundleRtgraphs(_jspx_th_ext_when_5, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            int evalDoAfterBody = _jspx_th_ext_when_5.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_ext_when_5.doEndTag() == Tag.SKIP_PAGE)
          return true;
        whenTestPool.reuse(_jspx_th_ext_when_5);
        return false;
	}

	/**
	 * Makes RTGraphs the session's default bundle.
	 */
	private boolean setBundleRtgraphs(JspTag _jspx_th_ext_when_5, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_bean_define_5 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_bean_define_5.setPageContext(_jspx_page_context);
        _jspx_th_bean_define_5.setParent((Tag) _jspx_th_ext_when_5);
        _jspx_th_bean_define_5.setBasename("RTGraphs");
        _jspx_th_bean_define_5.setScope("session");
        int _jspx_eval_bean_define_5 = _jspx_th_bean_define_5.doStartTag();
        if (_jspx_th_bean_define_5.doEndTag() == Tag.SKIP_PAGE)
          return true;
        setBundlePool.reuse(_jspx_th_bean_define_5);
        return false;
	}

	/**
	 * Matches only the exact string Admin.
	 */
	private boolean renderWhenAdmin(JspTag _jspx_th_ext_choose_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_ext_when_6 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_ext_when_6.setPageContext(_jspx_page_context);
        _jspx_th_ext_when_6.setParent((Tag) _jspx_th_ext_choose_0);
        _jspx_th_ext_when_6.setTest("${selTab == \"Admin\"}");
        int _jspx_eval_ext_when_6 = _jspx_th_ext_when_6.doStartTag();
        if (_jspx_eval_ext_when_6 != Tag.SKIP_BODY) {
          do {
            out.write('\n');
            out.write('	');
            out.write('	');
            if (setBundleAdmin(_jspx_th_ext_when_6, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            int evalDoAfterBody = _jspx_th_ext_when_6.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_ext_when_6.doEndTag() == Tag.SKIP_PAGE)
          return true;
        whenTestPool.reuse(_jspx_th_ext_when_6);
        return false;
	}

	/**
	 * Makes Admin the session's default bundle.
	 */
	private boolean setBundleAdmin(JspTag _jspx_th_ext_when_6, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_bean_define_6 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_bean_define_6.setPageContext(_jspx_page_context);
        _jspx_th_bean_define_6.setParent((Tag) _jspx_th_ext_when_6);
        _jspx_th_bean_define_6.setBasename("Admin");
        _jspx_th_bean_define_6.setScope("session");
        int _jspx_eval_bean_define_6 = _jspx_th_bean_define_6.doStartTag();
        if (_jspx_th_bean_define_6.doEndTag() == Tag.SKIP_PAGE)
          return true;
        setBundlePool.reuse(_jspx_th_bean_define_6);
        return false;
	}

	/**
	 * Matches only the exact string Support, the last c:when checked.
	 */
	private boolean renderWhenSupport(JspTag _jspx_th_ext_choose_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  c:when
        WhenTag _jspx_th_ext_when_7 = (WhenTag) whenTestPool.get(WhenTag.class);
        _jspx_th_ext_when_7.setPageContext(_jspx_page_context);
        _jspx_th_ext_when_7.setParent((Tag) _jspx_th_ext_choose_0);
        _jspx_th_ext_when_7.setTest("${selTab == \"Support\"}");
        int _jspx_eval_ext_when_7 = _jspx_th_ext_when_7.doStartTag();
        if (_jspx_eval_ext_when_7 != Tag.SKIP_BODY) {
          do {
            out.write('\n');
            out.write('	');
            out.write('	');
            if (setBundleSupport(_jspx_th_ext_when_7, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            int evalDoAfterBody = _jspx_th_ext_when_7.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_ext_when_7.doEndTag() == Tag.SKIP_PAGE)
          return true;
        whenTestPool.reuse(_jspx_th_ext_when_7);
        return false;
	}

	/**
	 * Makes Support the session's default bundle.
	 */
	private boolean setBundleSupport(JspTag _jspx_th_ext_when_7, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_bean_define_7 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_bean_define_7.setPageContext(_jspx_page_context);
        _jspx_th_bean_define_7.setParent((Tag) _jspx_th_ext_when_7);
        _jspx_th_bean_define_7.setBasename("Support");
        _jspx_th_bean_define_7.setScope("session");
        int _jspx_eval_bean_define_7 = _jspx_th_bean_define_7.doStartTag();
        if (_jspx_th_bean_define_7.doEndTag() == Tag.SKIP_PAGE)
          return true;
        setBundlePool.reuse(_jspx_th_bean_define_7);
        return false;
	}

	/**
	 * Runs only when no c:when matched, which includes a missing selTab. OtherwiseTag also asks
	 * the parent choose whether any branch already fired.
	 */
	private boolean renderOtherwise(JspTag _jspx_th_ext_choose_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  c:otherwise
        OtherwiseTag _jspx_th_ext_otherwise_0 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        _jspx_th_ext_otherwise_0.setPageContext(_jspx_page_context);
        _jspx_th_ext_otherwise_0.setParent((Tag) _jspx_th_ext_choose_0);
        int _jspx_eval_ext_otherwise_0 = _jspx_th_ext_otherwise_0.doStartTag();
        if (_jspx_eval_ext_otherwise_0 != Tag.SKIP_BODY) {
          do {
            out.write('\n');
            out.write('	');
            out.write('	');
            if (setBundleOtherwise(_jspx_th_ext_otherwise_0, _jspx_page_context))
              return true;
            out.write('\n');
            out.write('	');
            int evalDoAfterBody = _jspx_th_ext_otherwise_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_ext_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
        otherwisePool.reuse(_jspx_th_ext_otherwise_0);
        return false;
	}

	/**
	 * Makes EnglishToNative the session's default bundle when no tab matched.
	 */
	private boolean setBundleOtherwise(JspTag _jspx_th_ext_otherwise_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_bean_define_8 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        _jspx_th_bean_define_8.setPageContext(_jspx_page_context);
        _jspx_th_bean_define_8.setParent((Tag) _jspx_th_ext_otherwise_0);
        _jspx_th_bean_define_8.setBasename("EnglishToNative");
        _jspx_th_bean_define_8.setScope("session");
        int _jspx_eval_bean_define_8 = _jspx_th_bean_define_8.doStartTag();
        if (_jspx_th_bean_define_8.doEndTag() == Tag.SKIP_PAGE)
          return true;
        setBundlePool.reuse(_jspx_th_bean_define_8);
        return false;
	}

	/**
	 * Runs its body once when the session attribute isConsole is non-empty and equals true;
	 * otherwise it writes nothing. The console stylesheet follows the skin links, so its rules
	 * come later in the cascade. The body also adds a block holding a localized loading message.
	 */
	private boolean renderConsoleIf(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  c:if
        IfTag _jspx_th_c_if_0 = (IfTag) ifTestPool.get(IfTag.class);
        _jspx_th_c_if_0.setPageContext(_jspx_page_context);
        _jspx_th_c_if_0.setParent(null);
        // EL coerces both sides of == to Boolean when either is Boolean, so a session value of
        // Boolean.TRUE passes the test as well as the String true.
        _jspx_th_c_if_0.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
        int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
        if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
          do {
            out.write("\n        ");
            out.write("\n\n\n\n\n<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
            // This helper binds its own bundle, so its message does not depend on the tab choice
            // made earlier.
            if (renderReportsBundle(_jspx_th_c_if_0, _jspx_page_context))
              return true;
            out.write("\n\n\n");
            int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
        ifTestPool.reuse(_jspx_th_c_if_0);
        return false;
	}

	/**
	 * Wraps the loading message in fmt:bundle with basename Reports. The nested message is then
	 * looked up in that bundle, whatever session default the tab choice set.
	 */
	private boolean renderReportsBundle(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:bundle
        BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) bundleBasenamePool.get(BundleTag.class);
        _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_bundle_0.setParent((Tag) _jspx_th_c_if_0);
        _jspx_th_fmt_bundle_0.setBasename("Reports");
        int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
        if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
          // BundleTag buffers its body. When doStartTag asks for buffering, pushBody swaps the
          // page context's writer for a BodyContent, and out is rebound so the static text below
          // goes into the buffer too.
          if (_jspx_eval_fmt_bundle_0 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
            _jspx_th_fmt_bundle_0.doInitBody();
          }
          do {
            out.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
            // The message helper fetches its writer from the page context, so after pushBody its
            // text also lands in the buffer, between the div tags.
            if (renderSchedulerLoadingMessage(_jspx_th_fmt_bundle_0, _jspx_page_context))
              return true;
            out.write("\n\t</div>\n");
            int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // popBody restores the enclosing writer and must pair with the push above; otherwise
          // later output would keep going into the buffer.
          if (_jspx_eval_fmt_bundle_0 != BodyTag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        // BundleTag's end processing writes the buffered body to the enclosing writer, so the div
        // appears in the page only at this point.
        if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
        bundleBasenamePool.reuse(_jspx_th_fmt_bundle_0);
        return false;
	}

	/**
	 * Writes the text for the scheduler loading key. Its parent is the bundle tag, and MessageTag
	 * finds the Reports bundle by walking up to that ancestor. A key missing from the bundle
	 * prints wrapped in ??? marks.
	 */
	private boolean renderSchedulerLoadingMessage(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent((Tag) _jspx_th_fmt_bundle_0);
        _jspx_th_fmt_message_0.setKey("opstor.reports.js.scheduler.loading");
        int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_0);
        return false;
	}

	/**
	 * Has no parent tag, so the key resolves through the default localization context: the session
	 * bundle chosen by renderTabChoose.
	 */
	private boolean renderRaidTitleMessage(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_1 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent(null);
        _jspx_th_fmt_message_1.setKey("opstor.inventory.raid.dspscsictrldetails");
        int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
          return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_1);
        return false;
	}

	/**
	 * Label for the SCSI id row, resolved like the title through the session default bundle.
	 */
	private boolean renderScsiIdMessage(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_2 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_2.setParent(null);
        _jspx_th_fmt_message_2.setKey("opstor.inventory.scsiid");
        int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
        if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
          return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_2);
        return false;
	}

	/**
	 * bean:write looks up the named bean in page, request, session and application scope, then
	 * prints its SCSI_CONT_ID property, HTML-filtered. A missing bean makes the tag throw a
	 * JspException, which ends in the catch of _jspService. A null property value prints nothing.
	 */
	private boolean renderScsiContId(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_logic_write_0 = (WriteTag) writePropertyPool.get(WriteTag.class);
        _jspx_th_logic_write_0.setPageContext(_jspx_page_context);
        _jspx_th_logic_write_0.setParent(null);
        _jspx_th_logic_write_0.setName("StorEdgeDSPSCSIInfoBean");
        _jspx_th_logic_write_0.setProperty("SCSI_CONT_ID");
        int _jspx_eval_logic_write_0 = _jspx_th_logic_write_0.doStartTag();
        if (_jspx_th_logic_write_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
        writePropertyPool.reuse(_jspx_th_logic_write_0);
        return false;
	}

	/**
	 * Label for the element name row, from the session default bundle.
	 */
	private boolean renderElementNameLabel(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_3 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_3.setParent(null);
        _jspx_th_fmt_message_3.setKey("opstor.inventory.elementname");
        int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
        if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
          return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_3);
        return false;
	}

	/**
	 * Prints the bean's ELEMENTNAME property. It reads the same bean as the other bean:write
	 * helpers, so every value row reflects one object.
	 */
	private boolean renderElementName(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_logic_write_1 = (WriteTag) writePropertyPool.get(WriteTag.class);
        _jspx_th_logic_write_1.setPageContext(_jspx_page_context);
        _jspx_th_logic_write_1.setParent(null);
        _jspx_th_logic_write_1.setName("StorEdgeDSPSCSIInfoBean");
        _jspx_th_logic_write_1.setProperty("ELEMENTNAME");
        int _jspx_eval_logic_write_1 = _jspx_th_logic_write_1.doStartTag();
        if (_jspx_th_logic_write_1.doEndTag() == Tag.SKIP_PAGE)
          return true;
        writePropertyPool.reuse(_jspx_th_logic_write_1);
        return false;
	}

	/**
	 * Label for the status row.
	 */
	private boolean renderStatusLabel(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_4 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_4.setParent(null);
        _jspx_th_fmt_message_4.setKey("opstor.inventory.status");
        int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
        if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
          return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_4);
        return false;
	}

	/**
	 * Prints the bean's OPER_STATUS property as text, filtered like the other bean values.
	 */
	private boolean renderOperStatus(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_logic_write_2 = (WriteTag) writePropertyPool.get(WriteTag.class);
        _jspx_th_logic_write_2.setPageContext(_jspx_page_context);
        _jspx_th_logic_write_2.setParent(null);
        _jspx_th_logic_write_2.setName("StorEdgeDSPSCSIInfoBean");
        _jspx_th_logic_write_2.setProperty("OPER_STATUS");
        int _jspx_eval_logic_write_2 = _jspx_th_logic_write_2.doStartTag();
        if (_jspx_th_logic_write_2.doEndTag() == Tag.SKIP_PAGE)
          return true;
        writePropertyPool.reuse(_jspx_th_logic_write_2);
        return false;
	}

	/**
	 * Label for the maximum-units row, using a key that is specific to this page.
	 */
	private boolean renderMaxUnitsLabel(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_5 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_5.setParent(null);
        _jspx_th_fmt_message_5.setKey("opstor.inventory.rhs.dspscsi.maxunitscontrolled");
        int _jspx_eval_fmt_message_5 = _jspx_th_fmt_message_5.doStartTag();
        if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
          return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_5);
        return false;
	}

	/**
	 * Prints the bean's MAX_UNITS_CONTROLLED property. A numeric value is printed through its
	 * string form.
	 */
	private boolean renderMaxUnits(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_logic_write_3 = (WriteTag) writePropertyPool.get(WriteTag.class);
        _jspx_th_logic_write_3.setPageContext(_jspx_page_context);
        _jspx_th_logic_write_3.setParent(null);
        _jspx_th_logic_write_3.setName("StorEdgeDSPSCSIInfoBean");
        _jspx_th_logic_write_3.setProperty("MAX_UNITS_CONTROLLED");
        int _jspx_eval_logic_write_3 = _jspx_th_logic_write_3.doStartTag();
        if (_jspx_th_logic_write_3.doEndTag() == Tag.SKIP_PAGE)
          return true;
        writePropertyPool.reuse(_jspx_th_logic_write_3);
        return false;
	}

	/**
	 * Label for the associated initiator row.
	 */
	private boolean renderAssocInitiatorLabel(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_6 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_6.setParent(null);
        _jspx_th_fmt_message_6.setKey("opstor.inventory.assoinitiator");
        int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doStartTag();
        if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
          return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_6);
        return false;
	}

	/**
	 * Prints the bean's ASSOCIATED_INITIATOR property.
	 */
	private boolean renderAssocInitiator(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_logic_write_4 = (WriteTag) writePropertyPool.get(WriteTag.class);
        _jspx_th_logic_write_4.setPageContext(_jspx_page_context);
        _jspx_th_logic_write_4.setParent(null);
        _jspx_th_logic_write_4.setName("StorEdgeDSPSCSIInfoBean");
        _jspx_th_logic_write_4.setProperty("ASSOCIATED_INITIATOR");
        int _jspx_eval_logic_write_4 = _jspx_th_logic_write_4.doStartTag();
        if (_jspx_th_logic_write_4.doEndTag() == Tag.SKIP_PAGE)
          return true;
        writePropertyPool.reuse(_jspx_th_logic_write_4);
        return false;
	}

	/**
	 * Label for the in-use LUNs row. It is written between the markup comment markers around that
	 * row.
	 */
	private boolean renderInUseLunsLabel(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_7 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_7.setParent(null);
        _jspx_th_fmt_message_7.setKey("opstor.inventory.inuseluns");
        int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doStartTag();
        if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
          return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_7);
        return false;
	}

	/**
	 * Prints the bean's INUSE_LUNS property. Like the label, this output sits inside the markup
	 * comment markers.
	 */
	private boolean renderInUseLuns(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_logic_write_5 = (WriteTag) writePropertyPool.get(WriteTag.class);
        _jspx_th_logic_write_5.setPageContext(_jspx_page_context);
        _jspx_th_logic_write_5.setParent(null);
        _jspx_th_logic_write_5.setName("StorEdgeDSPSCSIInfoBean");
        _jspx_th_logic_write_5.setProperty("INUSE_LUNS");
        int _jspx_eval_logic_write_5 = _jspx_th_logic_write_5.doStartTag();
        if (_jspx_th_logic_write_5.doEndTag() == Tag.SKIP_PAGE)
          return true;
        writePropertyPool.reuse(_jspx_th_logic_write_5);
        return false;
	}

	/**
	 * Prints the bean's MAPPED_VOLUMES property into the cell that follows the in-use LUNs row.
	 */
	private boolean renderMappedVolumes(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_logic_write_6 = (WriteTag) writePropertyPool.get(WriteTag.class);
        _jspx_th_logic_write_6.setPageContext(_jspx_page_context);
        _jspx_th_logic_write_6.setParent(null);
        _jspx_th_logic_write_6.setName("StorEdgeDSPSCSIInfoBean");
        _jspx_th_logic_write_6.setProperty("MAPPED_VOLUMES");
        int _jspx_eval_logic_write_6 = _jspx_th_logic_write_6.doStartTag();
        if (_jspx_th_logic_write_6.doEndTag() == Tag.SKIP_PAGE)
          return true;
        writePropertyPool.reuse(_jspx_th_logic_write_6);
        return false;
	}

	/**
	 * Prints the bean's MAP_STATE property. This is a single bean value, separate from the
	 * per-volume states listed in the second table.
	 */
	private boolean renderMapState(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  bean:write
        WriteTag _jspx_th_logic_write_7 = (WriteTag) writePropertyPool.get(WriteTag.class);
        _jspx_th_logic_write_7.setPageContext(_jspx_page_context);
        _jspx_th_logic_write_7.setParent(null);
        _jspx_th_logic_write_7.setName("StorEdgeDSPSCSIInfoBean");
        _jspx_th_logic_write_7.setProperty("MAP_STATE");
        int _jspx_eval_logic_write_7 = _jspx_th_logic_write_7.doStartTag();
        if (_jspx_th_logic_write_7.doEndTag() == Tag.SKIP_PAGE)
          return true;
        writePropertyPool.reuse(_jspx_th_logic_write_7);
        return false;
	}

	/**
	 * Heading above the mapped volumes table, from the session default bundle.
	 */
	private boolean renderMappedVolumesHeading(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_8 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_8.setParent(null);
        _jspx_th_fmt_message_8.setKey("opstor.inventory.storedge.dsp.mappedvolumes.heading");
        int _jspx_eval_fmt_message_8 = _jspx_th_fmt_message_8.doStartTag();
        if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE)
          return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_8);
        return false;
	}

	/**
	 * Title for the volume name column, written in bold.
	 */
	private boolean renderVolumeNameHeading(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_9 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_9.setParent(null);
        _jspx_th_fmt_message_9.setKey("opstor.inventory.storedge.dsp.volumename");
        int _jspx_eval_fmt_message_9 = _jspx_th_fmt_message_9.doStartTag();
        if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE)
          return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_9);
        return false;
	}

	/**
	 * Title for the map state column. It is the last label on the page and also resolves through
	 * the session bundle set by the tab choice.
	 */
	private boolean renderMapStateHeading(PageContext _jspx_page_context)
        throws Throwable {

        JspWriter out = _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_10 = (MessageTag) messageKeyPool.get(MessageTag.class);
        _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_10.setParent(null);
        _jspx_th_fmt_message_10.setKey("opstor.inventory.storedge.dsp.mapstate");
        int _jspx_eval_fmt_message_10 = _jspx_th_fmt_message_10.doStartTag();
        if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE)
          return true;
        messageKeyPool.reuse(_jspx_th_fmt_message_10);
        return false;
	}
}
