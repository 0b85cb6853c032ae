/*
 * Turns a list of UI tabs into PDF layout XML by filling in a JAXB-bound PdfLayout template.
 * generatePDFXMLString reads the template file and sets its HEADER_TITLE constant to the title
 * given at construction. It then builds ROW elements for each tab according to its list or table
 * type and appends them to every PDF element. The result is marshalled to an indented string.
 * Column labels come from the locale's Inventory bundle and fall back to the raw display names.
 * copyPropertiesToMap is a separate helper that flattens property ids and values into a map.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.metadata.device.AssociatedProperties;
import com.adventnet.san.metadata.device.Tabs;
import com.adventnet.san.metadata.device.UIProperty;
import com.adventnet.san.metadata.pdf.PdfLayout;
import com.adventnet.san.metadata.pdf.PdfLayout.CONSTANTS.CONSTANT;
import com.adventnet.san.metadata.pdf.PdfLayout.PDF;
import com.adventnet.san.metadata.pdf.PdfLayout.PDF.ROW;
import com.adventnet.san.metadata.pdf.PdfLayout.PDF.ROW.COLUMN;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class PDFHelperImpl implements PDFHelperInterface
{       
   /**
    * Tab types are matched against these two values ignoring case. A tab of any other type still
    * gets a row, but its column has no TYPE set.
    */
   static final String LIST_VIEW = "list";
   static final String TABLE_VIEW = "table";
   private static Logger out = Logger.getLogger(PDFHelperImpl.class.getName());
   /**
    * The only constructor always overwrites this default.
    */
   private String pdfTitle="OpStor Inventory Pdf";   
   
   public PDFHelperImpl(String pdfTitle)
   {      
       this.pdfTitle=pdfTitle;
   }
   
   @Override
   public String generatePDFXMLString(List<Tabs> tabList,Locale locale,String path)
   {
     out.info("PDFHelperImpl.generatePDFXMLString] PDF title :"+this.pdfTitle);
     // locale is used before the try, so it must be non-null; a null throws here instead of making
     // the method return null.
     out.info("PDFHelperImpl.generatePDFXMLString] Locale :"+locale.getLanguage());
     out.info("PDFHelperImpl.generatePDFXMLString] Locale :"+locale);
     try
     {
       ResourceBundle reportsBundle=ResourceBundle.getBundle("Inventory", locale);
       // Every "./" in the root directory is replaced by path. For example, a root of "./" and a
       // path of "conf/layout.xml" give "conf/layout.xml". If the root holds no "./", path is not
       // used.
       String filePath=PureUtils.rootDir.replace("./",path);
       File file = new File(filePath);
       JAXBContext jaxbContext = JAXBContext.newInstance(PdfLayout.class);
       Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
       PdfLayout device = (PdfLayout) jaxbUnmarshaller.unmarshal(file);      
       // The template's top-level elements come back as one mixed list, so each kind is picked out
       // by instanceof, here and again when the rows are attached.
       List<Object> objList=device.getDEFAULTFONTSOrCONSTANTSOrPDF();        
       for(Object pdfObjects:objList)
           {
           if(pdfObjects instanceof PdfLayout.CONSTANTS)
               {
               PdfLayout.CONSTANTS constants=(PdfLayout.CONSTANTS)pdfObjects;      
               for(CONSTANT constant:constants.getCONSTANT())
                   {
                   out.info("PDFHelperImpl.generatePDFXMLString] Constant Name :"+constant.getNAME()+" || Value :"+constant.getVALUE());
                   // Only the HEADER_TITLE constant is changed; other constants are logged and
                   // kept as read.
                   if(constant.getNAME().equals("HEADER_TITLE"))
                       {
                       constant.setVALUE(this.pdfTitle);
                       }
                   }
               }
           }
       
       Marshaller jaxbMarshaller = jaxbContext.createMarshaller();       
       // Rows for all tabs are collected here in tab order and attached to the PDF elements only
       // after every tab has been processed.
       List<ROW> rowList=new ArrayList<ROW>();
       ROW.COLUMN column;
       ROW row;
       
       for(Tabs tab:tabList)
           {
           row=new ROW();
           column=new COLUMN();                      
           out.info("[PDFHelperImpl - generateXMLPdf] View Type :"+tab.getType());
           if(tab.getType().equalsIgnoreCase(LIST_VIEW))
               {                                            
               column.setTYPE("COMPONENTINFO_LISTING");
               // This holds "Label=propertyId" pairs joined by commas. For example, properties
               // Name/name and Size/size give "Name=name,Size=size". If every property is
               // excluded, it stays an empty string and the trim below is skipped.
               String columneNameKey="";
               for(UIProperty uiProperty:tab.getAssociatedProperties().getPropertyList())
                   {
                   if(uiProperty.isReportExclude())
                       {
                       out.info("[PDFHelperImpl - generateXMLPdf] Report Exclude set to true for  :"+uiProperty.getDisplayName());
                       continue;
                       }
                   String displayCharacters=uiProperty.getDisplayName();
                   try
                       {                                             
                       // A missing key makes getString throw MissingResourceException, which is
                       // caught so the raw display name stays as the label.
                       displayCharacters=reportsBundle.getString(uiProperty.getDisplayName());
                       }
                   catch(Exception e)
                       {                                                
                       out.warning("[PDFHelperImpl - generateXMLPdf] Exception when getting the name from resource Bundle type LIST_VIEW:"+uiProperty.getDisplayName());
                       e.printStackTrace();
                       }   
                   out.info("[PDFHelperImpl - generateXMLPdf]  Display Name :"+displayCharacters);
                   columneNameKey=columneNameKey+displayCharacters+"="+uiProperty.getPropertyId()+",";
                   }
                   // drop the trailing comma
                   if(columneNameKey.length()>0)
                   {
                       columneNameKey=columneNameKey.substring(0,columneNameKey.length()-1);
                   }
                   column.setCOLUMNNAMESKEYS(columneNameKey);
                   column.setTITLE(tab.getDisplayName());   
                   column.setCELLFONT("cell-font");
                   column.setHEADERFONT("column-font");
                   column.setEVENGRAYFILL("0.9");
                   column.setODDGRAYFILL("0.0");
                   column.setTITLEIMG("webclient/common/images/RAID_icon.png");
               } 
           else if(tab.getType().equalsIgnoreCase(TABLE_VIEW))
               {                                        
               // A table tab contributes three rows in order: a heading with the tab name, a blank
               // line, and then the table itself.
               ROW row2=new ROW();
               COLUMN column2=new COLUMN();
               column2.setTYPE("TEXT");
               column2.setVALUE(tab.getDisplayName());   
               column2.setFONT("heading-font");
               row2.getCOLUMN().add(column2);   
               
               ROW row3=new ROW();
               COLUMN column3=new COLUMN();
               column3.setTYPE("BLANK_LINE");
               row3.getCOLUMN().add(column3);
               
               rowList.add(row2);
               rowList.add(row3);
               
               column.setTYPE("SUBCOMPONENTS_TABLE");
               // Names and keys are kept as two comma lists in the same order, for example
               // "Name,Size" with "name,size", so position links each heading to its property.
               String columnNames="";
               String columnKeys="";
               for(UIProperty uiProperty:tab.getAssociatedProperties().getPropertyList())
                   {
                   if(uiProperty.isReportExclude())
                       {                                                
                       continue;
                       }
                   String displayCharacters=uiProperty.getDisplayName();
                   try
                       {                                                
                       displayCharacters=reportsBundle.getString(uiProperty.getDisplayName());
                       }
                   catch(Exception e)
                       {                                                
                       out.warning("[PDFHelperImpl - generateXMLPdf] Exception when getting the name from resource Bundle type Table:"+uiProperty.getDisplayName());
                       e.printStackTrace();
                       }    
                   out.info("[PDFHelperImpl - generateXMLPdf]  Display Name 2:"+displayCharacters);
                   columnNames=columnNames+displayCharacters+",";
                   columnKeys=columnKeys+uiProperty.getPropertyId()+",";
                   }
                   // drop the trailing commas
                   if(columnNames.length()>0)
                   {
                       columnNames=columnNames.substring(0,columnNames.length()-1);
                   }
                   if(columnKeys.length()>0)
                   {
                       columnKeys=columnKeys.substring(0,columnKeys.length()-1);
                   }
                   column.setCOLUMNNAMES(columnNames);
                   column.setCOLUMNKEYS(columnKeys);   
                   // A tab named "Disks", for example, gets the message "NO Disks Found".
                   column.setNODATAFOUNDMESSAGE("NO "+tab.getDisplayName()+" Found");
                   column.setTITLE(tab.getDisplayName());   
                   column.setCELLFONT("cell-font");
                   column.setHEADERFONT("column-font");
                   column.setEVENGRAYFILL("0.9");
                   column.setODDGRAYFILL("0.0");
                   column.setSHOWSTATUS("0");
                   // Only table views carry the component id as their KEY.
                   column.setKEY(tab.getComponentId());
                   column.setTITLEIMG("webclient/common/images/RAID_icon.png");
               }
           row.getCOLUMN().add(column);
           rowList.add(row);
           }  
       objList=device.getDEFAULTFONTSOrCONSTANTSOrPDF();
       for(Object obj:objList)
           {
           if(obj instanceof PDF)
           {
               PDF pdf=(PDF)obj;
              // Every PDF element receives all the rows, so with more than one PDF element the
              // same ROW objects are added to each.
              for(ROW rows:rowList)
               {
                   pdf.getROW().add(rows);
               }   
           }
       }
       // The returned string is the whole modified template, constants included, not just the new
       // rows.
       jaxbMarshaller.setProperty("jaxb.formatted.output", true);      
       StringWriter writier=new StringWriter();
       jaxbMarshaller.marshal(device, writier);                        
       return writier.toString();
       }
     catch(Exception e)
         {
         // Any exception inside the try, such as an unreadable file or a JAXB error, is logged
         // with its cause, and the method then returns null.
         out.log(Level.SEVERE, "[PDFHelperImpl - generateXMLPdf] Unable to generate PDF layout XML from "+path, e);
         }          
     return null;
   }
   
   @Override
   public void copyPropertiesToMap(AssociatedProperties associatedProperties,Map map)
   {
         try
         {
              // A null associatedProperties leaves the map untouched. Properties that share an id
              // overwrite one another, so the last one wins, and any exception is only printed.
              if(associatedProperties!=null)
                 {
                    if(map == null)
                    {
                        map = new HashMap();
                    }
                 for(UIProperty uiProperty:associatedProperties.getPropertyList())
                     {
                     map.put(uiProperty.getPropertyId(), uiProperty.getValue());
                     }
                 }
         }
         catch(Exception e)
         {
              e.printStackTrace();
         }
    }
}
