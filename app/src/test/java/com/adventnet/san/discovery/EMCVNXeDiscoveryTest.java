/*
 * Checks how discovery merges seed settings into a device's properties. Here the empty seed
 * username and password leave the device's own values in place, and the seed timeout of 30 fills
 * the device's empty timeout.
 */
package com.adventnet.san.discovery;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;

public class EMCVNXeDiscoveryTest {

    @Test
    public void theSeedSettingsFillOnlyWhatTheDeviceLacks() {
        Properties device = new Properties();
        device.setProperty("ipAddress", "127.0.0.1");
        device.setProperty("username", "admin");
        device.setProperty("password", "secret");
        device.setProperty("timeout", "");
        Properties seed = new Properties();
        seed.setProperty("username", "");
        seed.setProperty("password", "");
        seed.setProperty("timeout", "30");
        // The return value is not asserted; only the properties after the call are checked.
        new EMCVNXeDiscovery().discover(device, seed);
        assertEquals("admin", device.getProperty("username"));
        assertEquals("secret", device.getProperty("password"));
        assertEquals("30", device.getProperty("timeout"));
    }
}
