// Stand-in for Play services' minimum version constant
package availability;

public final class ServiceVersion {
    public static int MIN_VERSION;
}
