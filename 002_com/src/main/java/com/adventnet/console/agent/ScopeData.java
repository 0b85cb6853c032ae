package com.adventnet.console.agent;

import java.util.List;
import java.util.Properties;

/** Encapsulates the data related with a single scope. It has
 * the name of the scope, description of the scope and the list
 * of static values of the scope.
 */
public class ScopeData{

    private String scopeName, scopeDesc;
    /**
     * The list passed in is stored, not copied, so later changes by the caller show through.
     */
    private List scopeValues;

    //hiding the default constructor. 
    private ScopeData(){}

    /** creates an object that encapsulates the scope data
     */
    public ScopeData(String name, String description, List values){
        scopeName = name;
        scopeDesc = description;
        scopeValues = values;
    }

    /** retrieves the name of the scope
     * @return the name of the scope
     */
    public String getScopeName(){
        return scopeName;
    }

    /** retrieves the scope description
     * @return the scope description
     */
    public String getScopeDesc(){
        return scopeDesc;
    }

    /** retrieves the static values of the scope
     * @return the static values of the scope.
     */
    public List getScopeValues(){
        return scopeValues;
    }

    /** consolidates the scope related data in a Properties object.
     * @return the Properties object consolidating the scope related data.
     */
    public Properties getAsProperties(){
        // Properties rejects null values, so a null name, description or list element throws here.
        // Every element must be a String. For example, values [a, b] give ScopeValue0=a and
        // ScopeValue1=b.
        Properties p = new Properties();
        p.setProperty("ScopeName", scopeName);
        p.setProperty("ScopeDesc", scopeDesc);
        for (int i = 0; i < scopeValues.size(); i++){
            String key =  new StringBuffer("ScopeValue").append(i).toString();
            p.setProperty(key,  (String)scopeValues.get(i));
        }
        return p;
    }
}
