// Stand-in for Kotlin's kotlin.jvm.internal.Ref.FloatRef
package S8;

public final class s_2 {
    public float a;
}
