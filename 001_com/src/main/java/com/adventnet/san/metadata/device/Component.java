/*
 * Bean describing one device component of the metadata, bound by JAXB. The id attribute maps to
 * componentId, sourceComponent to tableName, and the criteria elements to keyColumns. The setters
 * for the managed-object flag, id, name and table name also copy their value into propertyMap
 * under fixed upper-case keys. The map therefore mirrors those fields only when they are set
 * through the setters. Nested static classes describe polling: flags for status update, add,
 * delete and update, one table identifying a unique instance, and lists of tables to update or
 * delete.
 */
package com.adventnet.san.metadata.device;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Component {
	
	private long componentId;
	private String name;
	private String tableName;
	private boolean isManagedObject;
	private String fullClassName;
	private List<Property> property;
	private List<KeyProperty> keyColumns;
	private String parentComponent;
	private Severity severity;
	private String keyPropertyName;
	private boolean isUpdatable;
	/**
	 * Created eagerly so the mirroring setters can write into it. setPropertyMap swaps the whole
	 * map, and later setter calls then write into the new one.
	 */
	private Map<String,Object> propertyMap=new HashMap<String, Object>();
	private PollConfig pollConfig;
	public PollConfig getPollConfig() {
		return pollConfig;
	}
	public void setPollConfig(PollConfig pollConfig) {
		this.pollConfig = pollConfig;
	}
	
	@XmlAttribute()
	public boolean isUpdatable() {
		return isUpdatable;
	}
	public void setUpdatable(boolean isUpdatable) {
		this.isUpdatable = isUpdatable;
	}
	@XmlAttribute()
	public String getParentComponent() {
		return parentComponent;
	}
	public void setParentComponent(String parentComponent) {
		this.parentComponent = parentComponent;
	}
	public String getFullClassName() {
		return fullClassName;
	}
	public void setFullClassName(String fullClassName) {
		this.fullClassName = fullClassName;
	}
	public Map<String, Object> getPropertyMap() {
		return propertyMap;
	}
	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}
	@XmlAttribute()
	public boolean isManagedObject() {
		return isManagedObject;
	}
	public void setManagedObject(boolean isManagedObject) {
		this.isManagedObject = isManagedObject;
		// Stored as a boxed Boolean under IS_MANAGED_OBJECT.
		propertyMap.put("IS_MANAGED_OBJECT", isManagedObject);
	}
	
	@XmlAttribute(name="id")
	public long getComponentId() {
		return componentId;
	}
	public void setComponentId(long componentId) {
		this.componentId = componentId;
		// Stored as a boxed Long under COMPONENT_ID.
		propertyMap.put("COMPONENT_ID", componentId);
	}
	
	@XmlAttribute()
	public String getName() {
		return name;
	}
	public void setName(String name) {	
		this.name = name;
		// A null name is stored as a null value, which HashMap accepts.
		propertyMap.put("COMPONENT_NAME", name);
	}
	
	@XmlAttribute(name="sourceComponent")
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
		// Keeps the XML sourceComponent value under TABLE_NAME.
		propertyMap.put("TABLE_NAME", tableName);
		
	}
	
	public List<Property> getProperty() {
		return property;
	}
	public void setProperty(List<Property> property) {
		// Unlike the scalar setters, the property list is not mirrored into propertyMap.
		this.property = property;
		
	}
	@XmlElement(name="criteria")
	public List<KeyProperty> getKeyColumns() {
		return keyColumns;
	}
	public void setKeyColumns(List<KeyProperty> keyColumns) {
		this.keyColumns = keyColumns;
	}


	public Severity getSeverity() {
		return severity;
	}
	public void setSeverity(Severity severity) {
		this.severity = severity;
	}
	
	@XmlAttribute
	public String getKeyPropertyName() {
		return keyPropertyName;
	}
	public void setKeyPropertyName(String keyPropertyName) {
		this.keyPropertyName = keyPropertyName;
	}

	/**
	 * Poll settings for one component, with the tables each enabled operation uses.
	 */
	public static class PollConfig
	{
		private boolean isStatusUpdate;
		private boolean isAdd;
		private boolean isDelete;
		private boolean isUpdate;
		private UniqueInstance uniqueInstance;
		private UpdateConfig updateConfig;
		private DeleteConfig deleteConfig;
		
		@XmlAttribute()
		public boolean isStatusUpdate() {
			return isStatusUpdate;
		}
		public void setStatusUpdate(boolean isStatusUpdate) {
			this.isStatusUpdate = isStatusUpdate;
		}
		@XmlAttribute()
		public boolean isAdd() {
			return isAdd;
		}
		public void setAdd(boolean isAdd) {
			this.isAdd = isAdd;
		}
		@XmlAttribute()
		public boolean isDelete() {
			return isDelete;
		}
		public void setDelete(boolean isDelete) {
			this.isDelete = isDelete;
		}
		@XmlAttribute()
		public boolean isUpdate() {
			return isUpdate;
		}
		public void setUpdate(boolean isUpdate) {
			this.isUpdate = isUpdate;
		}
		public UniqueInstance getUniqueInstance() {
			return uniqueInstance;
		}
		public void setUniqueInstance(UniqueInstance uniqueInstance) {
			this.uniqueInstance = uniqueInstance;
		}
		public UpdateConfig getUpdateConfig() {
			return updateConfig;
		}
		public void setUpdateConfig(UpdateConfig updateConfig) {
			this.updateConfig = updateConfig;
		}
		public DeleteConfig getDeleteConfig() {
			return deleteConfig;
		}
		public void setDeleteConfig(DeleteConfig deleteConfig) {
			this.deleteConfig = deleteConfig;
		}
		/**
		 * Holds the single table used for the unique-instance setting.
		 */
		public static class UniqueInstance
		{
			private Table table;

			public Table getTable() {
				return table;
			}

			public void setTable(Table table) {
				this.table = table;
			}
			
		}
		/**
		 * Tables touched when updating, kept in list order.
		 */
		public static class UpdateConfig
		{
			private List<Table> table;

			public List<Table> getTable() {
				return table;
			}

			public void setTable(List<Table> table) {
				this.table = table;
			}
		}
		
		public static class DeleteConfig
		{
			private List<Table> table;
			
			public List<Table> getTable() {
				return table;
			}

			public void setTable(List<Table> table) {
				this.table = table;
			}
		}
		/**
		 * Table entry shared by the unique-instance, update and delete settings. tableName and
		 * primaryKey bind to XML attributes.
		 */
		public static class Table
		{
			private String tableName;
			private String primaryKey;
			private Constraint constraint;
			private UpdateProperties updateProperties;
			
			@XmlAttribute()
			public String getPrimaryKey() {
				return primaryKey;
			}
			
			public void setPrimaryKey(String primaryKey) {
				this.primaryKey = primaryKey;
			}
			@XmlAttribute()
			public String getTableName() {
				return tableName;
			}
			public void setTableName(String tableName) {
				this.tableName = tableName;
			}
			public Constraint getConstraint() {
				return constraint;
			}
			public void setConstraint(Constraint constraint) {
				this.constraint = constraint;
			}
			public UpdateProperties getUpdateProperties() {
				return updateProperties;
			}
			public void setUpdateProperties(UpdateProperties updateProperties) {
				this.updateProperties = updateProperties;
			}
			/**
			 * Wraps a list of Property entries. It has the same shape as UpdateProperties but is a
			 * separate element type.
			 */
			public static class Constraint
			{
				private List<Property> property;
				
				public List<Property> getProperty() {
					return property;
				}

				public void setProperty(List<Property> property) {
					this.property = property;
				}
				
			}
			
			public static class UpdateProperties
			{
				private List<Property> property;
				
				public List<Property> getProperty() {
					return property;
				}

				public void setProperty(List<Property> property) {
					this.property = property;
				}
				
			}
			
		}
		
	}

	/**
	 * Prints name, table, key columns and properties. Severity, poll config and propertyMap are
	 * left out.
	 */
	@Override
	public String toString()
	{
		StringBuilder buff = new StringBuilder();
		buff.append("[\n").append("Name : ").append(this.name)
		.append("\nTable Name:").append(this.tableName)
		.append("\nKey Columns :").append(keyColumns)
		.append("\n\nProperty:").append(this.property)
		.append("PDF:")
		.append("\n]");
		return buff.toString();
	}
}
