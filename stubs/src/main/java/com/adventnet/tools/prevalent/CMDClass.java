/* Stand-in for the licence manager (licence server of the host framework): it always refuses; no key, setting, date or class passes it. */
package com.adventnet.tools.prevalent;

import java.util.Vector;

public class CMDClass {
    /** Always empty: no licence file names a registered user. */
    public Vector getUserList(String licenseFile) {
        LUtil.refused();
        return new Vector();
    }
}
