/*
 * Holds the data for one license category: its names, the used and allowed counts, the query
 * strings, a within-license flag, the owning manager and product, and a list of resource types. It
 * also carries free-form variable properties. No method here compares the counts or sets the flag
 * from them, so every value is whatever callers last stored. The class is Serializable, and
 * toProps copies four fields into a Properties object. toString writes a multi-line dump for logs.
 */
package com.adventnet.console.common.licensing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class IT360LicenseCategoryObject implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps streams written by earlier builds readable, as long as the
	 * fields stay compatible.
	 */
	private static final long			serialVersionUID	= 7526472295622776147L;
	private String	name;
	/**
	 * Both counts start at 0, so the int getters and toProps work before any setter runs. Passing
	 * null to a count setter makes the matching getter throw on unboxing.
	 */
	private Integer	usedCount			= 0;
	private Integer	allowedCount		= 0;
	private String	countQuery;
	private String	objectsQuery;
	/**
	 * Defaults to true. Nothing in this class recomputes it from usedCount and allowedCount.
	 */
	private Boolean	withinLicense		= true;
	private String	displayName;
	/**
	 * Filled only through setVariableProp. Properties rejects a null key or value, so both must be
	 * non-null there.
	 */
	private Properties	variableProps		= new Properties();
	private String manager;
	private String productName;
	private List<String> resourceTypes = new ArrayList<String>();
	private String licenseManageURL 	;
	private String description;
	private String deleteNote;

	/**
	 * Stores the caller's Vector itself, not a copy. Later changes to that Vector show through
	 * getResourceTypes.
	 */
	public void setResourceTypes(java.util.Vector<String> resourcetypes)
		{
		this.resourceTypes =resourcetypes;
		}
	public List <String>  getResourceTypes()
		{
		return resourceTypes;
	    }
	
	public void setDeleteNote(String deleteNote)
	{
		this.deleteNote=deleteNote;
	}
	public String getDeleteNote()
	{
		return deleteNote;
	}
	
	public void setDescription(String descr)
	{
		this.description=descr;
	}
	public String getDescription()
	{
		return description;
	}

    public void setLicenseManageURL(String url)
    {
       this.licenseManageURL = url;
    }
    public String getLicenseManageURL()
    {
       return licenseManageURL;
    }
    
	public void setProductName(String productName)
	{
		this.productName=productName;
	}
	public String getProductName()
	{
		return productName;
	}
	
    public void setManager(String manager)
	{
		this.manager= manager;
	}
	public String getManager()
	{
		return manager;
	}

    public void setVariableProp(String key,String val){
      variableProps.setProperty(key,val);
    }

    public String getVariableProp(String key)
    {
      return variableProps.getProperty(key);
    }


	public String getDisplayName()
	{
		return displayName;
	}
	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}
	
	public void setUsedCount(Integer usedCount)
	{
		this.usedCount = usedCount;
	}
	/**
	 * Unboxes the stored Integer, which fails if a null was set.
	 */
	public int getUsedCount()
	{
		return usedCount;
	}
	public void setAllowedCount(Integer allowedCount)
	{
		this.allowedCount = allowedCount;
	}
	public int getAllowedCount()
	{
		return allowedCount;
	}
	public void setWithinLicense(Boolean bool)
	{
		withinLicense = bool;
	}
	public Boolean getWithinLicense()
	{
		return withinLicense;
	}
	
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public String getCountQuery()
	{
		return countQuery;
	}
	public void setCountQuery(String query)
	{
		countQuery = query;
	}
	public void setObjectsQuery(String query)
	{
		objectsQuery = query;
	}
	public String getObjectsQuery()
	{
		return objectsQuery;
	}

	/**
	 * Properties is a Hashtable, so name and displayName must be non-null or setProperty throws a
	 * NullPointerException. The counts become decimal strings: an allowedCount of 25 is stored
	 * under ALLOWED_COUNT as "25".
	 */
	public Properties toProps()
	{
		Properties toReturn = new Properties();
		toReturn.setProperty("CATEG_NAME", name);
		toReturn.setProperty("DISPLAY_NAME", displayName);
		toReturn.setProperty("ALLOWED_COUNT", allowedCount.toString());
		toReturn.setProperty("USED_COUNT", usedCount.toString());
		return toReturn;
    }
    
    /**
     * Null fields print as "null". The variable properties and resource types print through their
     * own toString, for example "{}" and "[]" when empty.
     */
    public String toString()
    {
        StringBuffer toReturn = new StringBuffer();
		toReturn.append("\n*****************");
		toReturn.append(name);
		toReturn.append("*****************");
		toReturn.append("\nNAME :");
		toReturn.append(name);
		toReturn.append(" ;DISPLAY NAME :");
		toReturn.append(displayName);
		toReturn.append(" ;MANAGER :");
		toReturn.append(manager);
		toReturn.append(" ;PRODUCT NAME :");
		toReturn.append(productName);
		toReturn.append("\nVARIABLE PROPS: ");
		toReturn.append(variableProps);
		toReturn.append("\nALLOWED COUNT :");
		toReturn.append(allowedCount);
		toReturn.append(";USED COUNT :");
		toReturn.append(usedCount);
		toReturn.append(";WITHIN LICENSE :");
		toReturn.append(withinLicense);
		toReturn.append("\nRESOURCETYPES :");
		toReturn.append(resourceTypes);
		toReturn.append("\nDESCRIPTION :");
		toReturn.append(description);
        toReturn.append("LICENSE MANAGE URL :");
        toReturn.append(licenseManageURL);
		toReturn.append("\nCOUNT QUERY :");
		toReturn.append(countQuery);
		toReturn.append("\nOBJECT QUERY :");
		toReturn.append(objectsQuery);
		toReturn.append("\n");
		return toReturn.toString();	
   }
}
