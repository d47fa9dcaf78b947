// Stand-in for AndroidX collection's ArrayMap
package collections;

public class KeyedMap extends java.util.LinkedHashMap<String, Object> {
}
