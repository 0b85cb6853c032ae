/* Stand-in for the licence manager (licence server of the host framework): it always refuses; no key, setting, date or class passes it. */
package com.adventnet.tools.prevalent;

import java.io.IOException;

public class Validation {
    private static final Validation INSTANCE = new Validation();

    private Validation() {
    }

    public static Validation getInstance() { return INSTANCE; }

    /** Always false (the reason is in LUtil): no licence file validates. */
    public boolean doValidation(String installDir, String user, String licenseFile, boolean silent) {
        LUtil.refused();
        return false;
    }

    /** Refuses: a licence file that did not validate is not installed. */
    public void copyLicenseFile(String installDir, String licenseFile) throws IOException {
        LUtil.refused();
        throw new IOException(LUtil.getErrorMessage());
    }
}
