// Stand-in for WorkManager's NetworkRequestCompat
package S4;

public final class g_2 {
    public final Object request;

    public g_2(Object request) {
        this.request = request;
    }
}
