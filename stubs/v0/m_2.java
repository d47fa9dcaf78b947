// Stand-in for Compose's Canvas
package v0;

public interface m_2 {
}
