// Stand-in for kotlinx-serialization's string JSON writer (a growable char buffer)
package D5;

import java.util.Arrays;

public class a_2 {
    public int z;
    public char[] A = new char[128];

    /** Makes room for additional chars after oldSize. */
    public int d(int oldSize, int additional) {
        int newSize = oldSize + additional;
        if (A.length <= newSize) {
            A = Arrays.copyOf(A, Math.max(newSize, oldSize * 2));
        }
        return oldSize;
    }

    public void h(String text) {
        int length = text.length();
        if (length == 0) {
            return;
        }
        d(z, length);
        text.getChars(0, length, A, z);
        z += length;
    }
}
