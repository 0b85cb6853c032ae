package com.adventnet.san.generic.mo;

/**
* This Interface is to provide an abstract representation of a Managed Object.
*
*/
public interface ManagedObjectInterface {
 /**
 * This method returns the name of the Managed Object that uniquely identifies a Managed Object.
 *
 */
  public String getName();
 /**
 * This method returns the display name. This name is displayed in the UI.
 *
 */
  public String getDisplayName();
 /**
 * This method returns the parent key of the Managed Object.
 *
 */
  public String getParentMOName();
 /**
 * This method specifies whether status polling has to be enabled on the particular Managed Object. 
 *
 */
  public boolean isStatusPollEnabled();
 /**
 * This method returns the Managed Objects type.
 *
 */
  public String getType();
 /**
 * This methods returns a boolean value indicating if the Managed Object is a Container,
 * that is, whether it can have other Managed Objects as children.
 *
 */
  public boolean isContainer();
 /**
 * This method returns the modelId of the ManagedObject.
 *
 */
  public String getModelId();
}
