/*
 * Builds a Catalina Request over a coyote request whose query string carries markup, a script
 * call, a parameter name with markup and plain text. It runs TaintFilterValve with a next valve
 * that copies the parameters it sees, then checks what that valve received.
 */
package com.adventnet.san.tomcatagent.ver5.valve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.apache.catalina.connector.Connector;
import org.apache.catalina.connector.Request;
import org.apache.catalina.connector.Response;
import org.apache.catalina.valves.ValveBase;
import org.junit.Test;

/** The valve encodes script in request parameters, values and names, before the next valve runs. */
public class TaintFilterValveTest {

    @Test
    public void scriptInNamesAndValuesIsEncodedForTheNextValve() throws Exception {
        org.apache.coyote.Request coyote = new org.apache.coyote.Request();
        coyote.method().setString("GET");
        // %3C and %3E decode to < and >, so name holds <b>array</b> and the third parameter is
        // named a<b; plain must pass unchanged.
        coyote.queryString().setString("name=%3Cb%3Earray%3C%2Fb%3E&cmd=execScript(x)&a%3Cb=1&plain=ok&note=documentation.+See+cookie+policy");
        Request request = new Request();
        request.setConnector(new Connector());
        request.setCoyoteRequest(coyote);

        // This map is filled inside the next valve, so the assertions see the parameters as the
        // following valve gets them.
        final Map seen = new HashMap();
        TaintFilterValve valve = new TaintFilterValve();
        valve.setNext(new ValveBase() {
            public void invoke(Request req, Response res) {
                seen.putAll(req.getParameterMap());
                // The renamed parameter is looked up under its encoded name, because the valve
                // replaces names as well as values.
                seen.put("renamed", req.getParameterValues("a&lt;b"));
            }
        });
        valve.invoke(request, new Response());

        assertArrayEquals(new String[] {"&lt;b&gt;array&lt;/b&gt;"}, (String[]) seen.get("name"));
        assertArrayEquals(new String[] {"execScript&#40;x)"}, (String[]) seen.get("cmd"));
        assertArrayEquals(new String[] {"ok"}, (String[]) seen.get("plain"));
        assertArrayEquals(new String[] {"documentation&#46; See &#99;ookie policy"}, (String[]) seen.get("note"));
        // The original name a<b is gone from the map, so the name was replaced, not duplicated.
        assertNull(seen.get("a<b"));
        assertArrayEquals(new String[] {"1"}, (String[]) seen.get("renamed"));
    }
}
