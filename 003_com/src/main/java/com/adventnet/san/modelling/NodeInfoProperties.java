/*
 * Properties extended with public node fields: commit flag, type and port (-1 until set), port
 * table.
 */
package com.adventnet.san.modelling;

import java.util.Properties;

public class NodeInfoProperties extends Properties
{
        public boolean commitStatus = false;
  	public int nodeType = -1;

        public int nodeIpPort = -1;

        public Properties portPropertiesTable = new Properties();
}
