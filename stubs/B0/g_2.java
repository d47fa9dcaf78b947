// Stand-in for a Compose configuration object
package B0;

public final class g_2 {
}
