/*
 * Starts an SSH server whose shell acts as a Pure Storage array CLI, then runs
 * PureStorageDiscovery against it. It clears the static session and message maps of
 * RemoteCLIHelperImpl, as a restart would. PureStorageSSHDataCollector must then fetch components
 * with only what the discovery left outside those maps. The server and those maps are reset after
 * each test.
 */
package com.adventnet.san.datacollector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.discovery.PureStorageDiscovery;
import com.adventnet.san.test.SshTestServer;
import com.me.san.engine.cli.ssh.RemoteCLIHelperImpl;

import java.util.LinkedHashMap;
import java.util.Properties;

import org.apache.sshd.server.SshServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A Pure Storage array's CLI on an SSH server on 127.0.0.1 whose shell echoes each command, as a terminal does. */
public class PureStorageSSHDataCollectorTest {
    private SshServer server;

    @Before
    public void startServer() throws Exception {
        // The shell loop prints the prompt, reads a line, strips its carriage return and echoes it
        // back. It then answers the two known commands with CSV; any other command gets only its
        // echo.
        server = SshTestServer.start("pureuser", "pw", "while printf 'pureuser@array9> ' && IFS= read -r l; do l=$(printf %s \"$l\" | tr -d '\\r'); printf '%s\\n' \"$l\"; case \"$l\" in"
                + " 'purearray list --csv') printf 'Name,ID,Version,Revision\\narray9,a1,4.5.0,201\\n';;"
                + " 'purevol list --snap --csv') printf 'Name,Size,Source,Created,Serial\\nvol1.snap1,10G,vol1,2026-12-01,ABC123\\n';;"
                + " esac; done");
    }

    @After
    public void stopServer() throws Exception {
        // The session and message maps are static, so they are cleared as well; otherwise a later
        // test could find a session to this stopped server.
        server.stop(true);
        RemoteCLIHelperImpl.getCliSessionMap().clear();
        RemoteCLIHelperImpl.getCliMessageMap().clear();
    }

    @Test
    public void snapshotsAreReadWithThePromptDiscoveryStoredAfterARestart() throws Exception {
        Properties props = new Properties();
        props.setProperty("name", "array9");
        props.setProperty("ipAddress", "127.0.0.1");
        props.setProperty("username", "pureuser");
        props.setProperty("password", "pw");
        props.setProperty("port", String.valueOf(server.getPort()));
        assertTrue(new PureStorageDiscovery().discover(props, new Properties()));
        // a server restart: no session from the discovery is left
        RemoteCLIHelperImpl.getCliSessionMap().clear();
        RemoteCLIHelperImpl.getCliMessageMap().clear();

        LinkedHashMap<String, ComponentModel> components = new LinkedHashMap<String, ComponentModel>();
        new PureStorageSSHDataCollector(props, components).fetchAllComponents();
        // Components are keyed by the CSV Name column, and the snapshot's Serial value appears
        // among its properties.
        ComponentModel snap = components.get("vol1.snap1");
        assertEquals("PureStorageSnapshot", snap.getComponentName());
        assertTrue(snap.getPropertyMap().containsValue("ABC123"));
        // The echoed command line must not be parsed as a CSV row; otherwise a component keyed
        // "purevol..." would appear.
        assertTrue(components.keySet().toString(), components.keySet().stream().noneMatch(k -> k.startsWith("purevol")));
    }
}
