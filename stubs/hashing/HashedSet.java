// Stand-in for androidx.collection's ScatterSet storage
package hashing;

public class HashedSet {
    public Object[] elements;
    public long[] metadata;
}
