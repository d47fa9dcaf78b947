// Stand-in for Compose's ViewConfiguration
package O0;

public interface O0_2 {
}
