// Stand-in for Kotlin's kotlin.Pair
package D8;

public final class g_2 {
    public final Object y;
    public final Object z;

    public g_2(Object first, Object second) {
        this.y = first;
        this.z = second;
    }

    public kotlin.Pair<Object, Object> toPair() {
        return new kotlin.Pair<>(y, z);
    }
}
