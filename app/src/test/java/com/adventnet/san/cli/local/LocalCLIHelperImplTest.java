/*
 * Runs two echo commands through the LocalCLIHelperImpl classes of two packages and checks that
 * each maps every command to its own output.
 */
package com.adventnet.san.cli.local;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Commands run on this machine through both copies of the local CLI helper. */
public class LocalCLIHelperImplTest {

    @Test
    public void eachCommandOfTheListRunsAndGivesItsOwnResponse() throws Exception {
        List<String> commands = Arrays.asList("echo one", "echo two");
        Map<String, String> responses = new HashMap<String, String>();
        // The expected text keeps the newline that echo prints, so the responses hold the command
        // output exactly as written.
        responses.put("echo one", "one\n");
        responses.put("echo two", "two\n");
        assertEquals(responses, new LocalCLIHelperImpl(10000).getResponse(commands));
        assertEquals(responses, new com.me.san.engine.cli.local.LocalCLIHelperImpl(10000).getResponse(commands));
    }
}
