/* Stand-in for the licence manager (licence server of the host framework): it always refuses; no key, setting, date or class passes it. */
package com.adventnet.tools.prevalent;

import java.util.Properties;

/** The licence in force: there is none, so every question about it has no answer. */
public class Wield {
    private static final Wield INSTANCE = new Wield();

    private Wield() {
    }

    public static Wield getInstance() { return INSTANCE; }

    /** Always false: no licence is valid. */
    public boolean validateInvoke(String product) { return false; }

    /** Always false: no module is licensed. */
    public boolean isModulePresent(String module) { return false; }

    /** Always null: no module is licensed. */
    public Properties getModuleProperties(String module) { return null; }

    public String getUserType() { return null; }
    public String getLicenseTypeString() { return null; }
    public String getProductName() { return null; }
    public String getProductVersion() { return null; }
    public String getCompanyName() { return null; }
    public String getUserName() { return null; }
    public String getEvaluationExpiryDate() { return null; }
    public long getEvaluationDays() { return 0; }
}
