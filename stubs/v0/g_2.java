// Stand-in for Compose's Path
package v0;

public interface g_2 {
}
