// Stand-in for a Compose runtime key
package c0;

public final class Z_2 {
}
