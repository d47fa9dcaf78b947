/*
 * Keeps a binary min-heap of long keys and gives every inserted key a stable integer handle.
 * insert appends the key, takes a handle from a free list kept in slots, and sifts the key up
 * through swap, which keeps the handle-to-position table in step. insert relies on keys holding a
 * long[] and slots an int[], as the no-argument constructor sets up.
 */
package tasks;

import kotlin.jvm.internal.Intrinsics;
import attribution.AttributionInfo;

import collect.ArrayHelpers;

import org.maplibre.android.camera.CameraPosition;

public final class KeyedHeap {
    /**
     * During heap use, the head of the free-slot list, which is the handle the next insert hands
     * out.
     */
    public int height;
    public int[] handles;
    /**
     * For a handle in use, slots[handle] is its heap position; for a free handle, it is the next
     * free handle.
     */
    public Object slots;
    public Object keys;
    public int width;

    public KeyedHeap(int width, final int height) {
        this.handles = new int[] { 0, 0, 0, 0 };
        if (width == 0 || height == 0) {
            throw new IllegalArgumentException("Unable to create a snapshot with width or height set to 0");
        }
        this.width = width;
        this.height = height;
    }

    // Adds a key to the min-heap and returns the handle of the slot that tracks its position.
    public int insert(final long key) {
        // Doubles keys and handles together when they are full, so the fifth insert grows both
        // from 4 to 8 entries.
        final long[] currentKeys = (long[]) this.keys;
        final int length = currentKeys.length;
        if (this.width + 1 > length) {
            final int capacity = length * 2;
            final long[] grownKeys = new long[capacity];
            final int[] grownHandles = new int[capacity];
            ArrayHelpers.copyInto(currentKeys, grownKeys, 0, 0, currentKeys.length);
            ArrayHelpers.copyIntoDefaults(0, 0, 14, this.handles, grownHandles);
            this.keys = grownKeys;
            this.handles = grownHandles;
        }
        int index = this.width++;
        final int slotCount = ((int[]) this.slots).length;
        // Once the free-list head reaches the table end, for example handle 4 in a table of 4, the
        // table doubles; new entries keep the i+1 chain and the old entries are copied over it.
        if (this.height >= slotCount) {
            final int capacity = slotCount * 2;
            final int[] grownSlots = new int[capacity];
            // Free slots form a list in which each entry points to the next one.
            for (int i = 0; i < capacity; ++i) {
                grownSlots[i] = i + 1;
            }
            ArrayHelpers.copyIntoDefaults(0, 0, 14, (int[]) this.slots, grownSlots);
            this.slots = grownSlots;
        }
        final int handle = this.height;
        final int[] slots = (int[]) this.slots;
        this.height = slots[handle];
        final long[] heapKeys = (long[]) this.keys;
        heapKeys[index] = key;
        this.handles[index] = handle;
        slots[handle] = index;
        while (index > 0) {
            // The parent of position i is ((i+1)>>1)-1, so positions 1 and 2 map to 0 and
            // positions 3 and 4 map to 1. Sifting stops at a parent whose key is not larger, so
            // equal keys stay below.
            final int parent = (index + 1 >> 1) - 1;
            if (Intrinsics.compare(heapKeys[parent], key) <= 0) {
                break;
            }
            this.swap(parent, index);
            index = parent;
        }
        return handle;
    }

    /**
     * Exchanges the keys and handles at two heap positions, then points each handle's slot at its
     * new position so that every handle keeps tracking its key.
     */
    public void swap(final int first, final int second) {
        final long[] keys = (long[]) this.keys;
        final int[] handles = this.handles;
        final int[] positions = (int[]) this.slots;
        final long key = keys[first];
        keys[first] = keys[second];
        keys[second] = key;
        final int firstHandle = handles[first];
        final int secondHandle = handles[first] = handles[second];
        handles[second] = firstHandle;
        positions[secondHandle] = first;
        positions[firstHandle] = second;
    }

    public void setCameraPosition(final CameraPosition position) {
        this.keys = position;
    }

    public void setAttribution(final String source) {
        final AttributionInfo attributionInfo = new AttributionInfo();
        attributionInfo.source = source;
        this.slots = attributionInfo;
    }

    public KeyedHeap() {
        this.keys = new long[4];
        this.handles = new int[4];
        // Every slot starts free, each pointing at the next.
        this.slots = new int[] { 1, 2, 3, 4 };
    }
}
