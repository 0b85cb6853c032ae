/*
 * Inserts one device into ManagedObject and SanManagedObject, then searches for it through the
 * search action and reads the allDeviceList attribute. The found helper checks the forward and
 * returns the list, so each search below is the same round trip with only the text changed.
 */
package com.adventnet.san.webclient.common;

import static com.adventnet.san.webclient.StrutsRequests.page;
import static com.adventnet.san.webclient.StrutsRequests.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.webclient.utils.ListObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Search: words are matched in their order against the names of the discovered devices. */
public class SearchScreenTest {

    private static List found(String text) throws Exception {
        MockHttpServletRequest result = request("/search.do", "searchText", text);
        assertEquals("/webclient/common/jsp/plainview.jsp?selTab=Overview", page(result));
        // The list holds ListObject entries whose hashtable carries the device's NAME.
        return (List) result.getAttribute("allDeviceList");
    }

    @Test
    public void twoWordsFindTheDeviceAndOtherTextFindsNone() throws Exception {
        TestDatabase.init();
        try (Connection c = ConnectionPool.getInstance().getConnection()) {
            // The name and display name get the same text; the type and status are fixed in the
            // SQL.
            PreparedStatement mo = c.prepareStatement("INSERT INTO ManagedObject (NAME, TYPE, STATUS, DISPLAYNAME) VALUES (?, 'RAID', 5, ?)");
            mo.setString(1, "lab-disk-array-3");
            mo.setString(2, "lab-disk-array-3");
            mo.executeUpdate();
            // A SanManagedObject row with the same NAME and a discovered time of 1 goes with the
            // device.
            c.createStatement().executeUpdate("INSERT INTO SanManagedObject (NAME, DISCOVERED_TIME) VALUES ('lab-disk-array-3', 1)");
        }
        // disk array matches lab-disk-array-3 because both words appear in the name in that order.
        List hits = found("disk array");
        assertEquals(1, hits.size());
        assertEquals("lab-disk-array-3", ((ListObject) hits.get(0)).getHashtable().get("NAME"));
        // The same words reversed find nothing, so word order matters to the match.
        assertTrue(found("array disk").isEmpty());
        assertTrue(found("nothing-like-it").isEmpty());
    }
}
