/* Stand-in for MetaDataUtil (persistence and query library): loads data-dictionary.xml files, keeps their tables, and creates the tables and columns that the database lacks. */
package com.adventnet.db.persistence.metadata.util;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.db.persistence.metadata.ColumnDefinition;
import com.adventnet.db.persistence.metadata.DataDictionary;
import com.adventnet.db.persistence.metadata.PrimaryKeyDefinition;
import com.adventnet.db.persistence.metadata.TableDefinition;

import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The file's form:
 * {@code <data-dictionary name="N"><table name="T" primary-key="A,B"><column name="A" type="BIGINT" generated="true"/>...</table>...</data-dictionary>}
 * with the types VARCHAR, INTEGER, BIGINT, DOUBLE and BOOLEAN; a generated column takes the next number of the table when a row is added.
 */
public class MetaDataUtil {
    private static final Map TABLES = new ConcurrentHashMap();

    /** A null URL gives an empty dictionary (this replacement packages none of its own). */
    public static DataDictionary loadDataDictionary(URL url) throws Exception {
        if (url == null) {
            return new DataDictionary(null);
        }
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url.toString()).getDocumentElement();
        DataDictionary dd = new DataDictionary(root.getAttribute("name"));
        NodeList tables = root.getElementsByTagName("table");
        for (int i = 0; i < tables.getLength(); i++) {
            Element t = (Element) tables.item(i);
            TableDefinition td = new TableDefinition(t.getAttribute("name"));
            NodeList columns = t.getElementsByTagName("column");
            for (int j = 0; j < columns.getLength(); j++) {
                Element c = (Element) columns.item(j);
                td.getColumnList().add(new ColumnDefinition(c.getAttribute("name"), c.getAttribute("type").toUpperCase(), "true".equals(c.getAttribute("generated"))));
            }
            if (t.getAttribute("primary-key").length() > 0) {
                PrimaryKeyDefinition pk = new PrimaryKeyDefinition();
                for (String c : t.getAttribute("primary-key").split(",")) {
                    pk.getColumnList().add(c.trim());
                }
                td.setPrimaryKey(pk);
            }
            dd.getTableDefinitions().add(td);
        }
        createTables(dd);
        for (Object td : dd.getTableDefinitions()) {
            TABLES.put(((TableDefinition) td).getTableName().toLowerCase(), td);
        }
        return dd;
    }

    /** The loaded table of that name, ignoring case, or null. */
    public static TableDefinition getTableDefinitionByName(String tableName) {
        return tableName == null ? null : (TableDefinition) TABLES.get(tableName.toLowerCase());
    }

    private static void createTables(DataDictionary dd) throws Exception {
        Connection connection = RelationalAPI.getInstance().getConnection();
        try {
            Set existing = new HashSet();
            ResultSet rs = connection.getMetaData().getColumns(null, connection.getSchema(), null, null);
            while (rs.next()) {
                existing.add(rs.getString("TABLE_NAME").toLowerCase() + "." + rs.getString("COLUMN_NAME").toLowerCase());
                existing.add(rs.getString("TABLE_NAME").toLowerCase());
            }
            rs.close();
            Statement st = connection.createStatement();
            for (Object o : dd.getTableDefinitions()) {
                TableDefinition td = (TableDefinition) o;
                String table = quote(td.getTableName());
                if (!existing.contains(td.getTableName().toLowerCase())) {
                    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
                    String sep = "";
                    for (Object c : td.getColumnList()) {
                        sql.append(sep).append(columnSQL((ColumnDefinition) c));
                        sep = ", ";
                    }
                    if (td.getPrimaryKey() != null) {
                        sql.append(", PRIMARY KEY (");
                        sep = "";
                        for (Object c : td.getPrimaryKey().getColumnList()) {
                            sql.append(sep).append(quote((String) c));
                            sep = ", ";
                        }
                        sql.append(')');
                    }
                    st.addBatch(sql.append(')').toString());
                    continue;
                }
                for (Object c : td.getColumnList()) {
                    if (!existing.contains(td.getTableName().toLowerCase() + "." + ((ColumnDefinition) c).getColumnName().toLowerCase())) {
                        st.addBatch("ALTER TABLE " + table + " ADD COLUMN " + columnSQL((ColumnDefinition) c));
                    }
                }
            }
            st.executeBatch();
            st.close();
        } finally {
            connection.close();
        }
    }

    private static String columnSQL(ColumnDefinition c) {
        String type = c.getDataType().equals("DOUBLE") ? "DOUBLE PRECISION" : c.getDataType();
        return quote(c.getColumnName()) + " " + type + (c.isGenerated() ? " GENERATED BY DEFAULT AS IDENTITY" : "");
    }

    private static String quote(String identifier) {
        return "\"" + identifier.toLowerCase() + "\"";
    }
}
