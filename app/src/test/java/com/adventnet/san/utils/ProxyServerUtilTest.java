/*
 * Checks that ProxyServerUtil keeps a single ProxySummary row. A second addProxySummary call
 * updates the row made by the first and keeps its id, and fetchProxyDetailMap then reflects the
 * second call's flags and PAC URL. The database is set up once for the class.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.adventnet.persistence.DataAccess;
import com.adventnet.ds.query.Criteria;
import com.adventnet.san.test.TestDatabase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** The proxy summary is one row: added once, then updated under its generated id. */
public class ProxyServerUtilTest {

    @BeforeClass
    public static void setUp() throws Exception {
        TestDatabase.init();
    }

    @Test
    public void aSecondSummaryUpdatesTheFirst() throws Exception {
        ProxyServerUtil.addProxySummary(true, false, false, false, false, false, false, false, null);
        Long id = ProxyServerUtil.fetchProxySummaryId();
        // The first call sets only the first flag. This one clears it and sets others plus a PAC
        // URL, so each map value checked below comes from this call.
        ProxyServerUtil.addProxySummary(false, false, true, true, false, false, false, true, "http://pac.example/proxy.pac");

        assertEquals(id, ProxyServerUtil.fetchProxySummaryId());
        // Null criteria reads every row; after one is taken, none may remain.
        Iterator rows = DataAccess.get("ProxySummary", (Criteria) null).getRows("ProxySummary");
        rows.next();
        assertFalse(rows.hasNext());
        Map map = ProxyServerUtil.fetchProxyDetailMap(new HashMap());
        assertEquals(Boolean.FALSE, map.get("NO_PROXY"));
        assertEquals(Boolean.TRUE, map.get("AUTO_DETECT_PROXY"));
        assertEquals(Boolean.TRUE, map.get("PROXY_AUTO_CONFIG"));
        assertEquals("http://pac.example/proxy.pac", map.get("PAC_URL"));
    }
}
