// Stand-in for androidx.collection's ScatterMap
package collection;

public class LookupMap extends java.util.HashMap<Object, Object> {
}
