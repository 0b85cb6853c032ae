/*
 * Contract for archive jobs taking several property sets, returning boolean.
 */
package com.adventnet.san.perf.dataarchiver;

import java.util.Properties;

public interface DataArchiveIfc{

    public boolean doArchive(Properties[] archiveProps);

}
