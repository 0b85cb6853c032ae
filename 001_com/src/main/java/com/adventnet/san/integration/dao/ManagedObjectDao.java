/*
 * Declares the managed-object operations: a view or single object fetched by name, names listed by
 * model id, deletion by name reporting a boolean, and a model name by numeric id.
 */
package com.adventnet.san.integration.dao;

import com.adventnet.san.integration.bean.ManagedObjectView;

import java.util.List;

public interface ManagedObjectDao {
    ManagedObjectView getManagedObjectInfo(String moName);

    ManagedObjectView.ManagedObject getManagedObjectByMoName(String moName);

    List<String> getMoNameByModelId(String modelId);

    boolean deleteMoFromSANEntry(String moName);

    String getModelNameFromProductInfo(long id);
}
