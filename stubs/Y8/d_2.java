// Stand-in for Kotlin's KProperty
package Y8;

public interface d_2 {
}
