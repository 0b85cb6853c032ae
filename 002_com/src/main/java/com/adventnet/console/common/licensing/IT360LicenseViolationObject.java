/*
 * Describes one license violation: the category it hit, how many licenses were left and how many
 * were tried, the resource types being added, a message and an operation label. Extra key/value
 * details go into a private Properties object. setProp filters out blank entries, and getProp
 * guards against blank keys. toString gathers the main fields into a single log block.
 */
package com.adventnet.console.common.licensing;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class IT360LicenseViolationObject
    {
	private String			licenseCategory			= "";
	private String			licenseCategoryDispName	= "";
	/**
	 * Both counts start at 0. Their getters unbox, so setting null makes the getter throw.
	 */
	private Integer			leftOutLicenseCount		= 0;
	private Integer			triedCount				= 0;
	private List<String>	resourceTypesTryingToAdd = new ArrayList<String>();
	private String			message					= "";
    private Properties props = new Properties();
    /**
     * Defaults to "ADDITION" until setOperation changes it. The value appears in the toString
     * header.
     */
    private String operation = "ADDITION";

     public String getLicenseCategory()
         {
             return licenseCategory;
         }

     public void setLicenseCategory(String licenseCategory)
         {
             this.licenseCategory = licenseCategory;
         }

     public int getLeftOutLicenseCount()
         {
             return leftOutLicenseCount;
         }

     public void setLeftOutLicenseCount(Integer leftOutLicenseCount)
         {
             this.leftOutLicenseCount = leftOutLicenseCount;
         }

     public int getTriedCount()
         {
             return triedCount;
         }

     public void setTriedCount(Integer triedCount)
         {
             this.triedCount = triedCount;
         }

	public List<String> getResourceTypesTryingToAdd()
		{
			return resourceTypesTryingToAdd;
		}
	
	public void setResourceTypesTryingToAdd(List<String> resourceTypesTryingToAdd)
	{
		this.resourceTypesTryingToAdd	= resourceTypesTryingToAdd;
	}
	
     public String getMessage()
         {
             return message;
         }

     public void setMessage(String message)
         {
             this.message = message;
         }

    public String getLicenseCategoryDispName(){
      return licenseCategoryDispName;
    }

    public void setLicenseCategoryDispName(String licenseCategoryDispName){
      this.licenseCategoryDispName=licenseCategoryDispName;
    }
    public String getOperation(){
       return operation;
    }

    public void setOperation(String operation){
       this.operation= operation;
    }
     public void setProp(String key,String value){
		 // Null, empty or whitespace-only keys and values are dropped silently. For example,
		 // setProp("host", "  ") stores nothing and keeps any earlier value for "host".
		 if(key==null || value == null || key.trim().equals("") || value.trim().equals(""))
		 return;
        props.setProperty(key,value);
     }

     public String getProp (String key)
        {
		 String toReturn = null;
            // A null or blank key returns null without a lookup. A key that was never stored also
            // yields null.
            if ((null == key) || key.trim ().equals (""))
                return toReturn;
            toReturn = props.getProperty (key);
            return toReturn;
        }

	public String toString()
	{
		// With category "Servers" and the default operation, the header reads
		// "...Servers-ADDITION-VIOL OBJ...".
		StringBuffer toReturn = new StringBuffer("\n########################").append(licenseCategory).append("-").append(operation).append("-VIOL OBJ#####################\n");
			toReturn.append("CATEGORY : ").append(licenseCategory).append("; LEFTOUT COUNT : ").append(
				leftOutLicenseCount).append("; TRIED COUNT : ").append(triedCount).append("\n");
			toReturn.append(" RESOURCETYPES TRIED : ").append(resourceTypesTryingToAdd).append("\n");
			toReturn.append("VIOLATION MESSAGE :").append(message).append("\n");
            toReturn.append("PROPS :").append(props);
		return toReturn.toString();
	}
}
