/*
 * Serves a stored SAN map for one view, reading the image path and size, the links and the symbol
 * positions from the SanMapDB, SanMapLinks and SanMapSymbols tables by MAP_ID. It puts these on
 * the request for the page. With reload=true the map is rebuilt through SanMapUtil before anything
 * is read. A failed rebuild, a failed image lookup or an empty symbol list ends at global_error. A
 * view with no image row still goes on, with a no-devices message and exportPdf set to "false".
 * The result is shown as HTML or, with PDFVIEW=true, converted to PDF.
 */
package com.adventnet.san.webclient.maps;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.maps.SanMapUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
* MapsAction shows the persisted SAN map for a view.
* Extends <code>CommonAction</code> class.
*/
public class MapsAction extends CommonAction
{
    /**
     * Receives the exceptions caught in each query method through throwing, plus warnings and
     * finest-level query text.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.webclient.maps.MapsAction");
    
    /*
     *This method is used to return tha corresponding ForwardRequest object.
     * @param request HttpServletRequest Request object.
     * @param response HttpServletResponse Response object.
     * @see org.apache.struts.action.Action#execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response).
     * @return ActionForward class object.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        super.execute(mapping, form, request, response);
        
        String id = request.getParameter("view");
        //If the id is null, the default view is used (5 in demo mode, otherwise 1)
        if(id == null)
        {
            // Any demo value other than exactly "true" selects view 1.
            String demo = request.getSession().getServletContext().getInitParameter("demo");
            if(demo.equals("true"))
                id = "5";
            else
                id = "1";
        }
        
        //Setting the navigation links to be displayed
        addNavigationLinks(request);
        
        ActionErrors errors = new ActionErrors();
        try
        {
            // The rebuild happens only for the exact value "true", and before retrieveMapImage, so
            // the queries below read the newly stored rows.
            String reload = request.getParameter("reload");
            if (reload != null && reload.equals("true"))
            {
                out.warning ("NO PERSISTED MAP IS AVAILABLE... TRYING TO PERSIST MAP...");
                SanMapUtil.getInstance ().constructMap ();
                out.info ("MAP PERSISTED...");
            }
        }
        catch (Exception e)
        {
            out.throwing ("MapsAction","execute", e);
            errors.add("error", new ActionError("webclient.maps.maputil.error"));
            saveErrors(request, errors);
            return mapping.findForward("global_error");
        }
        //Retrieves the details for the Map Image selected by the user
        Properties p = retrieveMapImage(id);
        // null means the image query failed, while an empty Properties means it ran but found no
        // row for this id.
        if(p==null)
        {
            errors.add("error", new ActionError("webclient.maps.retrieve.error"));
            saveErrors(request, errors);
            return mapping.findForward("global_error");
        }
        
        String exportPdf="true";
        //If no devices are found to display, appropriate message will be shown
        if(p.size()==0)
        {
            // With no devices the message is saved but processing goes on to the PDF check and the
            // success forward, with no mapname or mappingProps attributes set.
            exportPdf="false";
            request.setAttribute("exportPdf", exportPdf);
            errors.add("error", new ActionError("webclient.maps.nodevicesfound"));
            saveErrors(request, errors);
        }
        else
        {
            //Map image details are set for display
            String mapName = p.getProperty("mapname");
            String mapWidth = p.getProperty("mapwidth");
            String mapHeight = p.getProperty("mapheight");
            request.setAttribute("mapname", mapName);
            request.setAttribute("mapwidth", mapWidth);
            request.setAttribute("mapheight", mapHeight);
            
            //Retrieve the connection details and set them in the request object
            List vecMapLinks = retrieveMapLinks(id);
            // Errors while reading links are logged inside retrieveMapLinks and only shorten the
            // list, so they never stop the page.
            request.setAttribute("linkDetails", vecMapLinks);
            
            //Retrieve the image map coordinates and set them in the request object
            Vector vecImageMapCoords = new Vector();
            try
            {
                // A non-numeric id makes parseInt throw before the query runs, leaving the vector
                // empty, which the check below turns into global_error.
                int viewno = Integer.parseInt(id);
                vecImageMapCoords = retrieveImageMapCoords(id);
            }
            catch(Exception e)
            {
                out.warning("[ MapsAction - execute ] Exception while retrieving Image Map Coordinates. Message = "+e.getMessage());
                e.printStackTrace();
            }
            // A view that has an image but no symbol rows is treated as an error.
            if(vecImageMapCoords.size() == 0)
            {
                errors.add("error", new ActionError("webclient.maps.retrieve.imagemap.error"));
                saveErrors(request, errors);
                return mapping.findForward("global_error");
            }
            request.setAttribute("mappingProps", vecImageMapCoords);
        }

        String pdfview = request.getParameter("PDFVIEW");
        //If a PDF view is requested, then the following code is executed
        if (pdfview != null && pdfview.equals("true"))
        {
            // Conversion runs also for an empty map, after every attribute above is on the
            // request.
            String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request);
            request.setAttribute("pdfFile",pdfFileName);
            return mapping.findForward("pdfview");
        }
        //If a normal HTML View is requested, then the following code is executed
        return mapping.findForward ("success");
    }
    
    /**
     *This method is used to add the Navigation List for our Application.
     * @param request HttpServletRequest Request object.
     */    
    private void addNavigationLinks(HttpServletRequest request)
    {
        List navigationList = new ArrayList();
        List navigationLinkList = new ArrayList();
        
        ResourceBundle commonBundle = ResourceBundle.getBundle ("Common", request.getLocale());
        navigationList.add(commonBundle.getString("opstor.common.top.tab.maps"));
        navigationLinkList.add("");
        request.setAttribute("navigationList", navigationList);
        request.setAttribute("navigationLinkList", navigationLinkList);
    }
    
    /**
     *This method is used to retrieve the Map Image for a particular view.
     * @param str String id for the particular view.
     * @return Properties with the image path, height and width, or null on error.
     */
    private Properties retrieveMapImage (String str)
    {
        Properties props = new Properties();
        try
        {
            SelectQuery selectQuery = new SelectQueryImpl(new Table("SanMapDB"));
            selectQuery.addSelectColumn(new Column("SanMapDB","IMAGE_PATH"));
            selectQuery.addSelectColumn(new Column("SanMapDB","HEIGHT"));
            selectQuery.addSelectColumn(new Column("SanMapDB","WIDTH"));
            Criteria criteria = new Criteria(new Column("SanMapDB", "MAP_ID"), str, 0);
            selectQuery.setCriteria(criteria);
            DataSet ds = RelationalAPI.getInstance().executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            // The generated SQL text only feeds the finest-level log line and does not change the
            // query already run.
            Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
            String qstr = gen.getSQLForSelect(selectQuery);
            out.finest("QUERY STRING "+qstr);

            try
            {
                while(ds.next())
                {
                    props.setProperty("mapname",ds.getValue(1).toString());
                    // HEIGHT and WIDTH must come back as Integer; any other type throws
                    // ClassCastException, which ends in the null return.
                    Integer intHeight = (Integer)ds.getValue(2);
                    Integer intWidth = (Integer)ds.getValue(3);
                    props.setProperty("mapheight",intHeight.intValue()+"");
                    props.setProperty("mapwidth",intWidth.intValue()+"");
                }
            }
            catch(Exception e)
            {
                // The rethrow hands the error to the outer catch, while finally still closes the
                // data set first.
                throw e;
            }
            finally
            {
                ds.close();
            }
            return props;
        }
        catch(Exception e)
        {
            out.throwing("MapsAction", "retrieveMapImage", e);
            return null;
        }
    }
    
    /**
     *This method is used to find the Connections for a particular view.
     * @param viewNo String id for the particular view.
     * @return List which lists the connection details.
     */
    private List retrieveMapLinks (String viewNo)
    {
        ArrayList vec = new ArrayList();
        try
        {
            SelectQuery selectQuery = new SelectQueryImpl(new Table("SanMapLinks"));
            selectQuery.addSelectColumn(new Column("SanMapLinks","LINK_ID"));
            selectQuery.addSelectColumn(new Column("SanMapLinks","LINK_SRC_PORT"));
            selectQuery.addSelectColumn(new Column("SanMapLinks","LINK_DEST_PORT"));
            Criteria criteria = new Criteria(new Column("SanMapLinks", "MAP_ID"), viewNo, 0);
            selectQuery.setCriteria(criteria);
            DataSet ds = RelationalAPI.getInstance().executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            ClientStore.printSql(selectQuery);
            try
            {
                while(ds.next())
                {
                    String linkSrc = ds.getValue(2).toString();
                    String linkDest =ds.getValue(3).toString();
                    // The raw port values are kept for the WWN lookup, since the display names
                    // below replace linkSrc and linkDest.
                    String srcPort =linkSrc;
                    String destPort=linkDest;
                    String srcWWN="UnKnown";
                    String destWWN="UnKnown";
                    // A stored text "null", in any case, shows as "UnKnown"; only values of type
                    // FCSwitchPort are renamed, and other types keep the raw value.
                    if(linkSrc!=null && linkSrc.equalsIgnoreCase("null"))
                        linkSrc = "UnKnown";
                    else
                    {
                        String linkSrcType = SanClientUtil.getDeviceType(linkSrc);
                        if(linkSrcType.equals("FCSwitchPort"))
                            linkSrc = SanClientUtil.getDisplayName(linkSrc);
                    }
                    if(linkDest!=null && linkDest.equalsIgnoreCase("null"))
                        linkDest = "UnKnown";
                    else
                    {
                        String linkDestType = SanClientUtil.getDeviceType(linkDest);
                        if(linkDestType.equals("FCSwitchPort"))
                            linkDest = SanClientUtil.getDisplayName(linkDest);
                    }
                    // The WWN lookups use the raw values, even for "null" ports, and replace the
                    // "UnKnown" defaults set above.
                    srcWWN=InventoryUtil.getSrcOrDestWWN(srcPort);
                    destWWN=InventoryUtil.getSrcOrDestWWN(destPort);
                    List props = new ArrayList();
                    props.add(linkSrc);
                    props.add(srcWWN);
                    props.add(linkDest);
                    props.add(destWWN);
                    vec.add(props);
                }
            }
            catch(Exception e)
            {
                throw e;
            }
            finally
            {
                ds.close();
            }
        }
        catch(Exception e)
        {
            out.throwing("MapsAction", "retrieveMapLinks", e);
        }
        return vec;
    }
    
    /**
     *This method is used to retrieve image map coordinates.
     */
    private Vector retrieveImageMapCoords(String viewNo)
    {
        Vector vecImageProps = new Vector();
        try
        {
            String qry = "select a.X, a.Y, a.URL, a.NAME  from SanMapSymbols a, SanMapDB b where a.MAP_ID = b.MAP_ID and b.MAP_ID='"+viewNo+"'";
            SelectQuery selectQuery = new SelectQueryImpl(new Table("SanMapSymbols"));
            selectQuery.addSelectColumn(new Column("SanMapSymbols","X"));
            selectQuery.addSelectColumn(new Column("SanMapSymbols","Y"));
            selectQuery.addSelectColumn(new Column("SanMapSymbols","URL"));
            selectQuery.addSelectColumn(new Column("SanMapSymbols","NAME"));
            Criteria criteria = new Criteria(new Column("SanMapSymbols", "MAP_ID"), viewNo, 0);
            selectQuery.setCriteria(criteria);
            DataSet ds = RelationalAPI.getInstance().executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
            String qstr = gen.getSQLForSelect(selectQuery);
            out.finest("QUERY STRING "+qstr);
            try
            {
                while(ds.next())
                {
                    Properties props = new Properties();
                    // X and Y must come back as Long, or the cast throws and reading stops.
                    Long xInt = (Long)ds.getValue(1);
                    Long yInt = (Long)ds.getValue(2);
                    long x = xInt.longValue();
                    long y = yInt.longValue();
                    int w = 70;
                    int h = 60;
                    // For X=100, Y=50 this gives coords "100,50,170,110" and menucoords
                    // "140,52,164,71".
                    props.setProperty ("coords", x + "," + y + "," + (x + w) + "," + (y + h));
                    props.setProperty ("menucoords", (x + 40) + "," + (y + 2) + "," + (x + 64) +  "," + (y + 21));
                    props.setProperty("url", ds.getValue(3).toString());
                    props.setProperty ("NAME", ds.getValue(4).toString());
                    // The symbol links to the Properties page with the name UTF-8 encoded, while
                    // url keeps the stored URL and NAME the raw name.
                    props.setProperty("symbolurl", "/Properties.do?name="+URLEncoder.encode(ds.getValue(4).toString(), "UTF-8"));
                    vecImageProps.addElement(props);
                }
            }
            catch(Exception e)
            {
                throw e;
            }
            finally
            {
                ds.close();
            }
        }
        catch(Exception e)
        {
            out.throwing("MapsAction", "retrieveImageMapCoords", e);
        }
        return vecImageProps;
    }
}
