/*
 * Starts a CimTestServer holding one array on a loopback address, runs FetchCIMInstances in its
 * own JVM with that address, the login and the namespace, and then checks the text files the tool
 * leaves in folders of a fresh temporary working directory.
 */
package com.me.san.troubleshooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.san.test.CimTestServer;

import java.io.File;
import java.net.BindException;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;

/** The tool, run as its users run it, lists the instances and classes of a CIM server on this machine (port 5988 of a loopback address). */
public class FetchCIMInstancesTest {

    private static String read(File dir, String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
    }

    @Test
    public void listsTheInstancesOverHttpWhenHttpsIsClosed() throws Exception {
        CimTestServer cim = null;
        String address = null;
        Random random = new Random();
        while (cim == null) {
            // Draws 127.0.x.y with x from 1 to 250 and y from 2 to 251, so draws of 0 and 0 give
            // 127.0.1.2.
            address = "127.0." + (1 + random.nextInt(250)) + "." + (2 + random.nextInt(250));
            try {
                cim = new CimTestServer(address, 5988, "root/cimv2", "admin", "secret");
            } catch (BindException e) {
                // Port 5988 is taken on that address, so the loop draws another address until a
                // server starts.
                cim = null;
            }
        }
        File dir = Files.createTempDirectory("fetchcim").toFile();
        try {
            cim.addArray("ARRAY-7");
            // The child JVM runs from this test's Java home and class path, with the temporary
            // folder as its working directory, which is where the folders read below are looked
            // for.
            Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
                    FetchCIMInstances.class.getName(), address, "admin", "secret", "/root/cimv2").directory(dir).inheritIO().start();
            assertEquals(0, p.waitFor());
            assertTrue(read(new File(dir, "sys_instance"), "TEST_StorageSystem.txt").contains("ElementName=\"ARRAY-7\""));
            assertTrue(read(new File(dir, "elt_instance"), "TEST_DiskDrive.txt").contains("DeviceID=\"ARRAY-7:DISK2\""));
            assertTrue(read(new File(dir, "mof_instance"), "TEST_StoragePool.txt").contains("class TEST_StoragePool : CIM_StoragePool"));
        } finally {
            // Closed in finally, so the server stops even when an assertion or the child process
            // fails.
            cim.close();
        }
    }
}
