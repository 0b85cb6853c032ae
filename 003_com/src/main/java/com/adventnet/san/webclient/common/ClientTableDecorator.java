/*
 * Column getters for a displaytag table: each reads the current row as a ListObject and returns
 * either HTML text or a wrapper object for rendering. Every row must be a ListObject, as each
 * getter casts it. Icons and links are built from the row's owner, severity and link fields.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.san.webclient.utils.ListObject;

import java.util.logging.Logger;

import org.apache.commons.lang.StringEscapeUtils;
import org.displaytag.decorator.TableDecorator;

public class ClientTableDecorator extends TableDecorator
{
static Logger out = Logger.getLogger("com.adventnet.san");


public String getCheckbox()
{
	 ListObject lo = (ListObject)getCurrentRowObject();
	 String value = lo.getEntity();
	 // The row's entity is the checkbox value, so the submitted rowSelection values name the
	 // selected rows.
	 return ("<input type=\"checkbox\" name=\"rowSelection\" value=\""+value+"\" onclick=\"javascript:Toggle(this)\">");
}
	

public String getAcknowledge() 
{
	 ListObject lo = (ListObject)getCurrentRowObject();

	 String ownername = lo.getOwnername();
	 String acknowledged = "";
	
	 // "-" counts as no owner, so the icon appears only for a real owner name.
	 if( ownername!=null && !ownername.equals("-")) 
	 {
	 			acknowledged = "<img src=\"webclient/common/images/acknow_icon.png\"/>";	 	
	 }
	 
		return acknowledged;
}

public String getName() 
{
	 ListObject lo = (ListObject)getCurrentRowObject();
	 SanSeverityInteger severity = lo.getSeverity();
	 String name = StringEscapeUtils.escapeHtml(lo.getName());
	 String link  =  StringEscapeUtils.escapeHtml(lo.getLink());
	 // The link is tested after escaping; escapeHtml returns null for null, so a row without a
	 // link keeps its plain name.
	 if (link != null)
	   name = "<a href=\""+link+"\" >"+name+"</a>"; 
	 out.finest("name "+name);
 	 if (severity != null)
      {
	      // Codes 1 to 6 each pick an icon, and 7 and any other value use the clear icon; severity
	      // 2 gives the major icon before the name. A null severity returns the name without an
	      // icon.
	      switch(severity.getInteger())
	      {
	      		case  1 : return "<img src=\"/webclient/common/images/critical_icon.png\"> "+name;
	 			case  2 : return "<img src=\"/webclient/common/images/major_icon.png\"> "+name;
	 			case  3 : return "<img src=\"/webclient/common/images/minor_icon.png\"> "+name;
	 			case  4 : return "<img src=\"/webclient/common/images/warning_icon.png\"> "+name;
	 			case  5 : return "<img src=\"/webclient/common/images/clear_icon.png\"> "+name;
	 			case  6 : return "<img src=\"/webclient/common/images/info_icon.png\"> "+name;

	 			case  7 : return "<img src=\"/webclient/common/images/clear_icon.png\"> "+name;
	 			default : return "<img src=\"/webclient/common/images/clear_icon.png\"> "+name;	 			
	 			
	      }
	      
	        
	 } 
	  else return  name;	 	
	 			
	
}
	
public Object getNameType() 
{
	 ListObject lo = (ListObject)getCurrentRowObject();
	 String type = lo.getType();
	 String name = lo.getNameType();
	 return new SanNameType(name,type); 
	

}	

public Object getDecoratedObject() 
{
	Object decoratedObject = super.getDecoratedObject();
	out.finest("decoratedObject "+decoratedObject);
	return decoratedObject;
}

public Object getUsedStorage() 
{
	 ListObject lo = (ListObject)getCurrentRowObject();
	 Object obj=lo.getUsedStorage();
	 // The stored value must be a Long for the cast; it is wrapped for byte-size display.
	 return new SanBytesRepresentation((Long)obj); 

}

public Object getTotalStorage()
{
	 ListObject lo = (ListObject)getCurrentRowObject();
	 Object obj=lo.getTotalStorage();
	 return new SanBytesRepresentation((Long)obj); 
	

}	


public Object getUsedPercentage()
{
	 ListObject lo = (ListObject)getCurrentRowObject();
	 // The Long percentage is cut to an int, so 87L becomes 87, before wrapping.
	 int p = ((Long)lo.getUsedPercentage()).intValue();
	 return new SanTimeInteger(p); 
	

}	


}
