// Stand-in for Guava's ImmutableList (as the built list)
package immutable;

public abstract class BaseList extends java.util.AbstractList<Object> {
}
