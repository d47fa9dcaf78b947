// Stand-in for Kotlin's Ref.FloatRef
package refs;

public final class FloatHolder {
    public float value;
}
