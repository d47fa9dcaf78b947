// Stand-in for kotlinx-serialization's JSON escape tables (ESCAPE_STRINGS, ESCAPE_MARKERS)
package s9;

import kotlinx.serialization.json.internal.StringOpsKt;

public final class m_2 {
    public static final String[] a = StringOpsKt.getESCAPE_STRINGS();
    public static final byte[] b = StringOpsKt.getESCAPE_MARKERS();
}
