// Stand-in for Media3's TsExtractor (its readers by PID and the PMT count)
package V3;

import android.util.SparseArray;

public class E_2 {
    public final SparseArray<Object> g = new SparseArray<>();
    public int m;
}
