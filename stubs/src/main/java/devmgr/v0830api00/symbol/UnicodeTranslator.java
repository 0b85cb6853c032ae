/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0830api00.symbol;

import java.nio.charset.StandardCharsets;

/** Labels come as UTF-16 bytes. */
public class UnicodeTranslator {
    public static String getString(byte[] utf16) {
        return utf16 == null ? null : new String(utf16, StandardCharsets.UTF_16);
    }
}
