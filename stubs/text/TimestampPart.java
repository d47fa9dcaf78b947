// Stand-in for Compose's TextUnitType equality
package text;

public class TimestampPart {
    public static boolean matches(long type, long other) {
        return type == other;
    }
}
