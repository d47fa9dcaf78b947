// Stand-in for Compose's Modifier
package o0;

public interface q_2 {
}
