package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 *  This class acts a controller for the HBASummary Report.
 *  This will read parameters for generating HbaSummaryReport in its
 *  form and popultes the corresponding required datastructure for generating required
 *  datastrutcutre.
 */

public class HbaSummaryReport extends ReportsAction
{
    static Logger out = Logger.getLogger( "com.adventnet.san" );

    public static String layout = "/webclient/common/conf/pdflayouts/reports/HBASummaryReportLayout.xml" ;

    /**
     * This class exposes an method for generating a HBa summary report  for the ports created and the information with respects to that is displayed in
     * the corresponding ui.
     *are added to the requests with the corresponding keys.
     * @return The forward object obtianed from the action mapping instance.
     */

    @Override
    public ActionForward execute(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
    {
        out.fine(" execute ");
        super.execute(aMapping,aForm,request,response);
        request.setAttribute("toDate",new SanDate(System.currentTimeMillis()));//NO i18N
        String cnt =null;
        List allHbaList = new ArrayList();
        // A new totals holder per request, so port sums never carry over between requests.
        SummaryHbaInfo summaryHbaInfo = new SummaryHbaInfo();

        // Get the Hba Driver Names for all the Hbas
        getAllHbaDriverNames();

        List hbaNameList =  ReportsUtil.getDeviceNamesForType("Hba");
        int hbaCnt = hbaNameList.size();
        // Each row is a LinkedHashMap, so its keys keep insertion order: Name, Driver Name, No Of
        // Ports, Operational Ports, Problematic Ports, then Vendor and Model.
        for(int i=0;i < hbaCnt ; i++)
            {
              String hbaName = (String)hbaNameList.get(i);
              String deviceId = InventoryUtil.getDeviceIdFromName(hbaName);

                LinkedHashMap hbaProps = getHbaDetails(deviceId,hbaName,summaryHbaInfo);
                hbaProps.put("Vendor",InventoryUtil.getVendorName(deviceId));
                hbaProps.put("Model",TopNUtil.getModel(deviceId));
                allHbaList.add(hbaProps);

              }
            System.out.println("HBA List :: " + allHbaList);

        LinkedHashMap hbaSummaryProps = new LinkedHashMap();

        // The Total row is appended last and only when at least one HBA exists. It has no driver,
        // vendor or model entries.
        if (hbaCnt != 0)
        {
            hbaSummaryProps.put("Name","Total");
            hbaSummaryProps.put("No Of Ports",String.valueOf(summaryHbaInfo.totalPorts));
            hbaSummaryProps.put("Operational Ports",String.valueOf(summaryHbaInfo.totalOperPorts));
            hbaSummaryProps.put("Problematic Ports",String.valueOf(summaryHbaInfo.totalProbPorts));
               allHbaList.add(hbaSummaryProps);
            }
            request.setAttribute("allHbaList",allHbaList);
            request.setAttribute("hbaTotal",String.valueOf(hbaCnt));
            out.fine("allHbaList ="+allHbaList);

            // check for showing the actionforward depending on the PDFVIEW
            String pdfview = request.getParameter("PDFVIEW");
            // Only the exact parameter value "true" selects the PDF forward. Anything else,
            // including a missing parameter, shows the normal page.
            if(pdfview!=null && pdfview.equals("true"))
            {
                String pdfFileName = (String)SANPDFUtil.getInstance().convertXML2PDF(request,(ActionForm)aForm,layout);
                request.setAttribute("allHbaList",allHbaList);
                request.setAttribute("pdfFile",pdfFileName);
                return aMapping.findForward("pdfview");
            }

            return aMapping.findForward("success");
    }

    // Get  Details About the Hba

     private LinkedHashMap getHbaDetails(String deviceId, String hbaName, SummaryHbaInfo summaryHbaInfo) throws Exception
     {
        List details=new ArrayList();

        RelationalAPI relApi = RelationalAPI.getInstance();

        // Builds one report row for an HBA and adds its port counts into summaryHbaInfo.
        LinkedHashMap hbaProps = new LinkedHashMap();
        hbaProps.put("Name",hbaName);

        String driveModels = "";
        String cnt="";

        // Get Number of Ports for a given Hba
        String table = "Hba";
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table,"NO_OF_PORTS"));//NO i18N
        selectQuery.addSelectColumn(new Column(table,"DRIVER_NAME"));//NO i18N

        Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,0);
        selectQuery.setCriteria(criteria);

        ClientStore.printSql(selectQuery);
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try{
            Integer noOfPortsObj = new Integer(0);
            String driverName = "Not Available";
            // If several Hba rows match, every row's port count is added to the totals, but the
            // row shows only the last row's driver and port count. With no match the row shows 0
            // ports and "Not Available".
            while(ds.next())
            {
               // A null NO_OF_PORTS fails at intValue(). The exception is logged and rethrown
               // after the data set is closed.
               noOfPortsObj = (Integer)ds.getValue("NO_OF_PORTS");
               int noOfPorts = noOfPortsObj.intValue() ;
               summaryHbaInfo.totalPorts += noOfPorts;

               driverName = (String) ds.getValue("DRIVER_NAME");
            }

            hbaProps.put("Driver Name",driverName);
            hbaProps.put("No Of Ports", String.valueOf(noOfPortsObj));

        } catch(Exception e)
        {
            out.warning("Error : "+e.getMessage());//NO i18N
            out.throwing("Error  ",e.getMessage(),e);//NO i18N
            throw(e);
        }finally
        {
          ds.close();
        }

        // port status values counted as operational
        int operPortCount = getHbaPortCount(deviceId,new int[]{5});
        hbaProps.put("Operational Ports",String.valueOf(operPortCount));
        summaryHbaInfo.totalOperPorts += operPortCount ;

        // port status values counted as problematic
        int probPortCount = getHbaPortCount(deviceId,new int[]{2,1});
        hbaProps.put("Problematic Ports",String.valueOf(probPortCount));
        summaryHbaInfo.totalProbPorts += probPortCount;

        return hbaProps;

    }


    // gets the list of all Drivers for the available Hbas in the System


    public String getAllHbaDriverNames() throws Exception
    {
        out.fine(" In getAllHbaDriverNames : ");//NO i18N

        // Collects distinct driver names joined with " , ", skipping null, empty and both "Not
        // Available" spellings. For example, rows "a", "Not Available" and "b" give "a , b".
        String hbaDriverNames = "";
        String table = "Hba";//NO i18N
        String hbaColumn = "DRIVER_NAME";//NO i18N
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column("Hba",hbaColumn).distinct());//NO i18N

        ClientStore.printSql(selectQuery);
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());

        try{

            while(ds.next())
            {
                String tmpHbaDriverNames  = (String) ds.getValue(1);
                out.fine("tmpHbaDriverNames =" +tmpHbaDriverNames+" hbaDriverNames ="+hbaDriverNames);//NO i18N
                if(tmpHbaDriverNames != null && !(tmpHbaDriverNames.equals("")) && !(tmpHbaDriverNames.equals("NotAvailable")) && !(tmpHbaDriverNames.equals("Not Available"))) //NO i18N
                {
                    if(!hbaDriverNames.equals(""))//NO i18N
                    {
                        hbaDriverNames = hbaDriverNames + " , " +  tmpHbaDriverNames ;
                    }
                    else if(hbaDriverNames.equals(""))
                    {
                        hbaDriverNames = tmpHbaDriverNames ;
                    }
                }
            }
        }catch(Exception e)
        {
            out.warning("Error : "+e.getMessage());//NO i18N
            out.throwing("Error  ",e.getMessage(),e);//NO i18N
            throw(e);
        }finally
        {
             ds.close();
             // returning here discards any exception raised above
             return hbaDriverNames;
        }
    }

    // For getting the number of Ports for a Particular Hba with the given status.

    public int getHbaPortCount(String hbaDeviceId,int[] hbaPortStatusValues) throws Exception
    {
        // Counts ports of one HBA whose status is in hbaPortStatusValues. A null array counts all
        // of its ports.
        int hbaPortCount = 0;
        String table = "HbaPort";//NO i18N
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column("Port","DEVICE_ID").count());//NO i18N
        Criteria criteria = new Criteria(new Column(table,"HBA_ID"),hbaDeviceId,0);//NO i18N
        if(hbaPortStatusValues!=null)
        {
            criteria = criteria.and(new Criteria(new Column("ManagedObject","STATUS"),hbaPortStatusValues,8));//NO i18N
        }

        selectQuery.setCriteria(criteria);

        // The join chain HbaPort -> Port -> SanManagedObject -> ManagedObject exists to reach
        // ManagedObject.STATUS for the status filter.
        Join join = new Join(new Table("HbaPort"), new Table("Port"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"},2);//NO i18N
        selectQuery.addJoin(join);

        join = new Join(new Table("Port"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);//NO i18N
        selectQuery.addJoin(join);

        join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[]{"NAME"}, new String[]{"NAME"},2);//NO i18N
        selectQuery.addJoin(join);

        ClientStore.printSql(selectQuery);
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());

        try{
            // The count query yields a single row. If none comes back the count stays 0.
            if(ds.next())
            {
                hbaPortCount = ((Integer)ds.getValue(1)).intValue();
            }
        }catch(Exception e)
        {
            out.warning("Error : "+e.getMessage());//NO i18N
            out.throwing("Error  ",e.getMessage(),e);//NO i18N
             throw(e);
            }finally
            {
                ds.close();
            }
            return hbaPortCount;
    }


    /**
     * Running totals filled by getHbaDetails and read by execute for the Total row.
     */
    public class SummaryHbaInfo{

            int totalPorts = 0;
            int totalOperPorts = 0;
            int totalProbPorts = 0;
            }

        }
