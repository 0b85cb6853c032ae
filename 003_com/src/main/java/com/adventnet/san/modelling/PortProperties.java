/*
 * Port entry with commit flag and number, defaulting to uncommitted, -1.
 */
package com.adventnet.san.modelling;

import java.util.Properties;

public class PortProperties extends Properties {
	public boolean commitStatus  = false;
	public int portNumber = -1;
	public PortProperties() {
	}
}
