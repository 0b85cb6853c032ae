/* Stand-in for the licence manager (licence server of the host framework): it always refuses; no key, setting, date or class passes it. */
package com.adventnet.tools.prevalent;

import java.util.Date;

public class Vendee {
    private static final Vendee INSTANCE = new Vendee();

    private Vendee() {
    }

    public static Vendee getInstance() { return INSTANCE; }

    /** Always null: there is no licence, so no evaluation period and no expiry date. */
    public Date getEvaluationExpiryDate() { return null; }
}
