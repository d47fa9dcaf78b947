/*
 * Checks a min-heap whose insert returns a handle for each key. After each insert the top key must
 * equal the smallest key inserted so far, and at the end every parent key must be no larger than
 * its child's key.
 */
package tasks;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class KeyedHeapTest {

    @Test
    public void heapKeepsTheSmallestKeyOnTopAndHandlesFollowTheirKeys() {
        KeyedHeap heap = new KeyedHeap();
        long[] input = { 50, 20, 90, 10, 70, 30, 60, 20, 5, 40 };
        int[] handles = new int[input.length];
        List<Long> seen = new ArrayList<>();
        for (int i = 0; i < input.length; i++) {
            handles[i] = heap.insert(input[i]);
            seen.add(input[i]);
            assertEquals((long) Collections.min(seen), ((long[]) heap.keys)[0]);
        }
        long[] keys = (long[]) heap.keys;
        int[] slots = (int[]) heap.slots;
        assertEquals(input.length, heap.width);
        for (int i = 0; i < input.length; i++) {
            // slots maps a handle to its heap position and handles maps a position back to its
            // handle, so both lookups must round-trip for every key, including both copies of 20.
            assertEquals(input[i], keys[slots[handles[i]]]);
            assertEquals(handles[i], heap.handles[slots[handles[i]]]);
        }
        for (int i = 1; i < heap.width; i++) {
            // The parent of index i sits at (i - 1) / 2, so for example indexes 5 and 6 are both
            // checked against index 2.
            assertEquals(true, keys[(i - 1) / 2] <= keys[i]);
        }
    }
}
