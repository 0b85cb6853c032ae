/* Stand-in for com.adventnet.nms.util.CommonUtil (management host framework): opens the host's files. */
package com.adventnet.nms.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommonUtil {
    public static InputStream openFile(File f) throws IOException {
        return new FileInputStream(f);
    }
}
