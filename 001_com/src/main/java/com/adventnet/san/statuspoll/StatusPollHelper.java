package com.adventnet.san.statuspoll;

import com.adventnet.san.components.ComponentModel;

import java.util.List;
import java.util.Map;

/**
 * Brings a component table of one device in line with the components collected in the last poll.
 */
public interface StatusPollHelper {

    public void updateComponentInfo(Map<String, String> componentInfoMap, String[] primaryKeyColumns, List<ComponentModel> currentComponentData);

}
