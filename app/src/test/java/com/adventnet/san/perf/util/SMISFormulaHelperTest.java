/*
 * Checks that SMISFormulaHelper turns a cumulative I/O counter into a rate. It divides the
 * counter's rise since the volume's stored value by the rise in statistic time. The first reading
 * of a volume only sets that baseline, and updatePolledData can supply one. Each test builds its
 * own helper and uses its own volume name.
 */
package com.adventnet.san.perf.util;

import static org.junit.Assert.assertEquals;

import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.TestDatabase;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** The SMI-S rates are worked out against the last values kept in the stats cache. */
public class SMISFormulaHelperTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // The SanManagedObject row named smiArray is the array that each test's helper is built
        // for.
        TestDatabase.init();
        DataObject dobj = DataAccess.constructDataObject();
        Row mo = new Row("SanManagedObject");
        mo.set("NAME", "smiArray");
        dobj.addRow(mo);
        DataAccess.add(dobj);
    }

    @Test
    public void ioRateIsTheCounterDeltaOverTheStatisticTimeDelta() {
        SMISFormulaHelper helper = new SMISFormulaHelper("smiArray");
        // vol1 has no earlier reading, so the first call returns zero.
        assertEquals(BigInteger.ZERO, helper.computeIoRate(BigInteger.valueOf(1000), 100, "vol1"));
        // (2000 − 1000) / (400 − 100) = 1000 / 300, which comes out as 3 with the fraction
        // dropped.
        assertEquals(BigInteger.valueOf(3), helper.computeIoRate(BigInteger.valueOf(2000), 400, "vol1"));
        Map<String, String> polled = new HashMap<String, String>();
        polled.put("TOTAL_IOS", "2000");
        polled.put("STATISTIC_TIME", "400");
        // The polled data gives vol1 a baseline of 2000 I/Os at time 400.
        helper.updatePolledData("smiArray", "vol1", polled);
        // (2600 − 2000) / (700 − 400) = 600 / 300 = 2.
        assertEquals(BigInteger.valueOf(2), helper.computeIoRate(BigInteger.valueOf(2600), 700, "vol1"));
    }

    @Test
    public void aCounterBelowItsBaselineGivesNoNegativeRate() {
        SMISFormulaHelper helper = new SMISFormulaHelper("smiArray");
        helper.computeIoRate(BigInteger.valueOf(5000), 100, "vol3");
        // The counter falls from 5000 to 2000, and the rate is zero rather than (2000 − 5000) /
        // 300 = −10.
        assertEquals(BigInteger.ZERO, helper.computeIoRate(BigInteger.valueOf(2000), 400, "vol3"));
    }

    @Test
    public void sameStatisticTimeGivesNoRate() {
        SMISFormulaHelper helper = new SMISFormulaHelper("smiArray");
        helper.computeIoRate(BigInteger.valueOf(500), 50, "vol2");
        // Both readings carry time 50, so the time delta is zero and the rate is zero.
        assertEquals(BigInteger.ZERO, helper.computeIoRate(BigInteger.valueOf(900), 50, "vol2"));
    }
}
