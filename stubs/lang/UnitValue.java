// Stand-in for Kotlin's Unit
package lang;

public final class UnitValue {
    public static final kotlin.Unit VALUE = kotlin.Unit.INSTANCE;
}
