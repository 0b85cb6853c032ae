/*
 * Starts a local SSH server whose shell runs a temporary script, adds a managed RAID object that
 * points at it, runs one due poll round and checks the stored total capacity of a file system. The
 * script prints a prompt and, for each input line containing nas_fs, prints one file-system record
 * with total 2047, used 147 and avail 1900, then prompts again.
 */
package com.adventnet.san.perf;

import static org.junit.Assert.assertArrayEquals;

import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.test.SshTestServer;
import com.adventnet.san.test.TestDatabase;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.sshd.server.SshServer;
import org.junit.Test;

/** A VNX File control station answering over SSH on this machine gets the VNX File poll definitions, and its provider stores the file systems' capacities. */
public class EMCVNXFilePollTest {

    @Test
    public void fileSystemCapacitiesAreStored() throws Exception {
        TestDatabase.init();
        Path script = Files.createTempFile("nas", ".sh");
        // Any other input line gets only a new prompt, so the poll's other commands see no data.
        Files.write(script, ("printf '$ '\nwhile read line; do case \"$line\" in *nas_fs*) cat <<'EOF'\n"
            + "id        = 25\nname      = fs01\nvolume    = v110\nsize      = total = 2047 avail = 1900 used = 147 (sizes in MB)\nEOF\n"
            + ";; esac; printf '$ '; done\n").getBytes("UTF-8"));
        SshServer server = SshTestServer.start("nasadmin", "secret", "/bin/sh " + script);
        try {
            ManagedObject mo = new ManagedObject();
            mo.setName("vnx1");
            mo.setType("RAID");
            mo.setManaged(true);
            mo.setUserProperty("modelId", "53");
            mo.setUserProperty("hostname", "127.0.0.1");
            mo.setUserProperty("port", String.valueOf(server.getPort()));
            mo.setUserProperty("username", "nasadmin");
            mo.setUserProperty("password", "secret");
            PollAPI api = PollAPI.getInstance();
            api.stopPolling(); // the rounds of this test only, when another test started the host
            ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
            // The query window starts a second early and ends a second late so that the values
            // stored by pollDue fall inside it.
            long from = System.currentTimeMillis() - 1000;
            api.pollDue();
            // 2047 is the record's total, in MB as the record says, stored unchanged under the key
            // for the fs01 record of vnx1.
            assertArrayEquals(new Long[] {2047L}, (Long[]) api.getCollectedValues("FS_TotalCapacity\tvnx1\tFS_TotalCapacity", from, System.currentTimeMillis() + 1000).getValues());
        } finally {
            // Stopped in finally so that the port is freed even when the assertion fails.
            server.stop(true);
        }
    }
}
