// Stand-in for Compose's DrawStyle
package x0;

public abstract class g_2 {
}
