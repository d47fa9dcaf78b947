// Stand-in for merged library helpers (not Glide)
package com.bumptech.glide;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Map;

public final class c_2 {

    // Kotlin's `until`
    public static app.ranges.IndexRange g0(int from, int to) {
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(from, to);
        return new app.ranges.IndexRange(range.getFirst(), range.getLast());
    }

    // WorkManager's Data.toByteArrayInternal: entry count, then each key and value
    public static byte[] d0(J4.j_2 data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(data.a.size());
            for (Map.Entry<String, Object> entry : data.a.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeObject(entry.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
