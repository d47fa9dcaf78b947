// Stand-in for a library's pair of objects
package util;

public class ObjectPair {
    public Object first;
    public Object second;
}
