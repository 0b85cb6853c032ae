/*
 * Builds a JSON description of one alert, found by its entity string, together with the event and
 * annotation rows that share that entity. getEventDetails runs a single joined select over the
 * Alert, Event, ManagedObject and ANNOTATION tables filtered on the alert entity, then hands the
 * resulting DataObject to dataObjectToJson, which flattens it into nested JSON. Both methods are
 * static and keep no state between calls. Failures are logged and produce an empty or partly
 * filled object rather than an exception.
 */
package com.me.san.api;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.utils.SANUtil;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventApiHandler {

    private static final Logger LOGGER = Logger.getLogger(EventApiHandler.class.getName());

    /**
     * Gets the alert details, its event history and annotations for the given entity
     * @param entity alert entity
     * @return Event Details
     */
    public static JSONObject getEventDetails(String entity) {
        // Stays null if the query throws, so the conversion below returns an empty object instead
        // of failing.
        DataObject dataObject = null;
        try {
            JSONArray jArr = new JSONArray();
            // The select starts from Alert and pulls all Alert columns, chosen Event and
            // ManagedObject columns and all ANNOTATION columns, so one round trip fills every
            // table the converter reads.
            SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("Alert"));
            selectQuery.addSelectColumn(new Column("Alert", "*"));
            selectQuery.addSelectColumn(new Column("Event", "ID"));
            selectQuery.addSelectColumn(new Column("Event", "OWNERNAME"));
            selectQuery.addSelectColumn(new Column("Event", "TEXT"));
            selectQuery.addSelectColumn(new Column("Event", "SEVERITY"));
            selectQuery.addSelectColumn(new Column("Event", "ENTITY"));
            selectQuery.addSelectColumn(new Column("Event", "SOURCE"));
            selectQuery.addSelectColumn(new Column("Event", "TTIME"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "OWNERNAME"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
            selectQuery.addSelectColumn(new Column("ANNOTATION", "*"));
            // Events are linked to the alert by equal ENTITY values, so each event row sharing the
            // alert's entity becomes part of its history.
            selectQuery
                    .addJoin(new Join(
                            "Alert",
                            "Event",
                            new Criteria(new Column("Alert",
                                    "ENTITY"), new Column("Event", "ENTITY"),
                                    0), 1));
            // Each event's SOURCE is matched to a ManagedObject NAME; the converter reads the name
            // and display name from the first such row.
            selectQuery
                    .addJoin(new Join(
                            "Event",
                            "ManagedObject",
                            new Criteria(new Column("Event",
                                    "SOURCE"), new Column("ManagedObject",
                                    "NAME"),
                                    0), 1));
            // Annotations are joined on the event's ENTITY, which equals the alert's entity
            // through the first join, so the annotations gathered are those recorded against the
            // same entity.
            selectQuery
                    .addJoin(new Join(
                            "Event",
                            "ANNOTATION",
                            new Criteria(new Column("Event",
                                    "ENTITY"), new Column("ANNOTATION", "ENTITY"),
                                    0), 1));
            // Restricts the whole result to the alert whose ENTITY equals the given string.
            Criteria criteria = new Criteria(new Column("Alert", "ENTITY"), entity, 0);
            selectQuery.setCriteria(criteria);
            dataObject = DataAccess.get(selectQuery);
        }
        catch (DataAccessException dexp) {
            LOGGER.log(Level.SEVERE, "Unable to fetch event details for entity " + entity, dexp);
        }
        catch (Exception exp) {
            LOGGER.log(Level.SEVERE, "Unable to fetch event details for entity " + entity, exp);
        }
        // Reached on every path, including a failed query, so callers always get a JSONObject
        // back.
        return dataObjectToJson(dataObject);
    }

    /**
     * This method is to convert dataObject into JSON data.
     * @param dataObject dataObject 
     * @return JSON Data
     */
    public static JSONObject dataObjectToJson(DataObject dataObject) {
        JSONObject json = new JSONObject();
        try {
            // A null input gives an empty JSON object, which is what callers see when the fetch
            // failed.
            if (dataObject == null) {
                return json;
            }
            JSONArray jsonArr = new JSONArray();
            // Top-level fields come from the first Alert row and the first ManagedObject row of
            // the joined result.
            json.put("id", (Integer) dataObject.getFirstValue("Alert", "ID"));
            json.put("message", (String) dataObject.getFirstValue("Alert", "MMESSAGE"));
            // Severity and MODTIME are read through their string form and parsed to numbers before
            // SANUtil turns them into display text.
            json.put("severity", SANUtil.getSeverityText(Integer.parseInt(dataObject.getFirstValue("Alert", "SEVERITY")
                    .toString())));
            json.put("entity", (String) dataObject.getFirstValue("Alert", "ENTITY"));
            json.put("time", SANUtil.formatTime(Long.parseLong(dataObject.getFirstValue("Alert", "MODTIME").toString())));
            json.put("category", (String) dataObject.getFirstValue("Alert", "CATEGORY"));
            json.put("name", (String) dataObject.getFirstValue("ManagedObject", "NAME"));
            json.put("displayName", (String) dataObject.getFirstValue("ManagedObject", "DISPLAYNAME"));

            // Events are collected into one array that becomes the value of eventHistory inside
            // its own wrapper object.
            JSONArray eventJArr = new JSONArray();
            JSONObject eventJObj = new JSONObject();
            Iterator iter = dataObject.getRows("Event");
            while (iter.hasNext()) {
                Row eventRow = (Row) iter.next();
                JSONObject jsonEventObj = new JSONObject();

                jsonEventObj.put("id", (Integer) eventRow.get("ID"));
                jsonEventObj.put("message", (String) eventRow.get("TEXT"));
                jsonEventObj.put("severity", SANUtil.getSeverityText(Integer.parseInt(eventRow.get("SEVERITY").toString())));
                jsonEventObj.put("entity", (String) eventRow.get("ENTITY"));
                jsonEventObj.put("time", SANUtil.formatTime(Long.parseLong(eventRow.get("TTIME").toString())));
                eventJArr.put(jsonEventObj);
            }

            eventJObj.put("eventHistory", eventJArr);
            // eventDetails ends up as a two-element array: index 0 holds the eventHistory object
            // and index 1 the Annotation object.
            jsonArr.put(eventJObj);

            //Annotation
            JSONArray jArr = new JSONArray();
            JSONObject annjson = new JSONObject();
            // Each ANNOTATION row becomes one object with entity, who, formatted modtime and
            // notes; with no annotation rows the Annotation array is empty.
            Iterator annIterator = dataObject.getRows("ANNOTATION");
            while (annIterator.hasNext()) {
                Row annRow = (Row) annIterator.next();
                JSONObject jsonConObj = new JSONObject();
                jsonConObj.put("entity", (String) annRow.get("ENTITY"));
                jsonConObj.put("who", (String) annRow.get("WHO"));
                jsonConObj.put("modtime", SANUtil.formatTime(Long.parseLong(annRow.get("MODTIME").toString())));
                jsonConObj.put("notes", (String) annRow.get("NOTES"));
                jArr.put(jsonConObj);
            }
            annjson.put("Annotation", jArr);
            jsonArr.put(annjson);
            json.put("eventDetails", jsonArr);
        }
        catch (Exception exp) {
            // A cast or parse failure stops the conversion at that point; keys already put stay in
            // the returned object, and eventDetails is absent if the failure came before it was
            // set.
            LOGGER.log(Level.SEVERE, "Unable to convert event details to JSON", exp);
        }
        return json;
    }
}
