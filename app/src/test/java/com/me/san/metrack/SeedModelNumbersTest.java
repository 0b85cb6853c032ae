/*
 * Checks the configured SAN seed against the private MODEL_DISPLAY_NAME table of
 * OpStorMETrackerUtil. For each seeded entry whose data modeller is one of the listed classes, its
 * numeric modelId is used as an index into that table. The name found there must equal the
 * expected one. Both maps are TreeMaps keyed by modeller class, so a family missing from the seed
 * or a wrong index shows up in one sorted comparison.
 */
package com.me.san.metrack;

import static org.junit.Assert.assertEquals;

import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.constants.OpStorModelManager;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The seed gives each renumbered family the number that the code keys it by: the product usage
 * tracker names a model by its number, so each family's seed number must index its own name there.
 */
public class SeedModelNumbersTest {

    @Test
    public void eachFamilyHasTheCodesNumber() throws Exception {
        // The array holds pairs: a modeller class's simple name, then the display name expected at
        // that family's model number.
        String[] pairs = { "HitachiDataModeller", "Hitachi_Thunder", "HitachiLightningModeller", "Hitachi_Lightning",
                "FujitsuRaidDataModeller", "Fujitsu", "HPMSAArrayModeller", "HP_MSA", "IBMESSArrayModeller", "IBM_ESS",
                "EMCAXArrayModeller", "EMC_AX", "EMCCenteraRaidDataModeller", "EMC_Centera", "LsiSSCSRaidDataModeller", "LSI_SSCS",
                "EMCCelerraRaidModeller", "EMC_Celerra", "StoragetekDataModeller", "StorageTek", "ATLDataModeller", "ATL",
                "AdicTapeLibraryDataModeller", "Adic_1000", "Adic100TapeLibraryDataModeller", "Adic_100",
                "Adic500TapeLibraryDataModeller", "ADIC_500", "OverlandDataModeller", "OverLand", "QualstarDataModeller", "Qualstar",
                "IBM3584TapeLibraryDataModeller", "IBM_3584", "HPTLDataModeller", "HP_TL", "STKSL8500TapeLibraryDataModeller", "STK_SL8500" };
        Map<String, String> expected = new TreeMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            expected.put("com.adventnet.san.modelling." + pairs[i], pairs[i + 1]);
        }
        Field field = OpStorMETrackerUtil.class.getDeclaredField("MODEL_DISPLAY_NAME");
        field.setAccessible(true);
        String[] displayNames = (String[]) field.get(null);
        Map<String, String> actual = new TreeMap<>();
        for (Object entry : SANSeedAPI.getInstance().getConfiguredSanEntries()) {
            String modelId = ((Properties) entry).getProperty("modelId");
            String modeller = SANSeedAPI.getModelInfo(modelId).getProperty("dataModeller");
            if (expected.containsKey(modeller)) {
                int index = Integer.parseInt(modelId);
                // An index past the end of the table stores the modelId itself. That value never
                // matches any of the expected names, so the failure message shows the number.
                actual.put(modeller, index < displayNames.length ? displayNames[index] : modelId);
            }
        }
        assertEquals(expected, actual);
        // Also checks that the first model key returned for that RAID vendor string is the model
        // manager's constant for that family.
        assertEquals(OpStorModelManager.FUJITSU_RAID, SANSeedAPI.getModels("RAID", "Fujitsu").keys().nextElement());
    }
}
