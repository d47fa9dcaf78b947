// Stand-in for Cronet's ScopedSysTraceEvent start (a system trace section)
package tracing;

public final class TraceSection {
    public static void begin(String name) {
        android.os.Trace.beginSection(name);
    }
}
