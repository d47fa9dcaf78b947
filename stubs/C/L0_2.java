// Stand-in for Compose's NestedScrollScope (scrollBy with a source)
package C;

public interface L0_2 {
    long a(int source, long delta);
}
