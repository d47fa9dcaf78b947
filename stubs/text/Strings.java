// Stand-in for Kotlin's Intrinsics.stringPlus
package text;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    public static String concat(String first, String second) {
        return Intrinsics.stringPlus(first, second);
    }
}
