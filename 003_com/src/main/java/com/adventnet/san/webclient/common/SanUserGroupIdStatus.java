/*
 * Renders a user group id with a status icon in front of it, for display in HTML tables.
 */
package com.adventnet.san.webclient.common;

public class SanUserGroupIdStatus
{
	
    private Integer ugid=null;
    private Integer state=null;
    
    public SanUserGroupIdStatus(Integer ugid,Integer state)
    {
	this.ugid = ugid;
	this.state = state;
   }
   
   public String toString() 
	   {
	   	int severityval=state.intValue();
		String img_ugid = "";
		// Only state 1 gets the critical icon. State 5 and every other state share the clear icon.
		switch(severityval)
			{
		
			case 1:
			    img_ugid = "<img src=\"/webclient/common/images/critical_icon.png\" border=\"0\">   "+ugid;
		  	    break;
			case 5: 
		 			img_ugid = "<img src=\"/webclient/common/images/clear_icon.png\" border=\"0\">   "+ugid;
					break;				
			default:
					img_ugid = "<img src=\"/webclient/common/images/clear_icon.png\" border=\"0\">   "+ugid;
					}
			    String ugidstatus = img_ugid;
		   		return ugidstatus;
			   }

}
