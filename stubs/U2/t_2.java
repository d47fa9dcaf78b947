// Stand-in for Media3's ParsableByteArray
package U2;

import java.nio.charset.Charset;

public final class t_2 {
    public byte[] a = H_2.b;
    public int b;
    public int c;

    public int a() {
        return c - b;
    }

    public int z() {
        return a[b++] & 0xFF;
    }

    public int G() {
        return (z() << 8) | z();
    }

    public void N(int count) {
        M(b + count);
    }

    public void M(int position) {
        if (position < 0 || position > c) {
            throw new IllegalArgumentException();
        }
        b = position;
    }

    public void J(int limit) {
        K(limit, a.length < limit ? new byte[limit] : a);
    }

    public void K(int limit, byte[] data) {
        a = data;
        c = limit;
        b = 0;
    }

    public void k(byte[] buffer, int offset, int length) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }

    public String x(int length, Charset charset) {
        String value = new String(a, b, length, charset);
        b += length;
        return value;
    }

    // Reads up to the next LF, CR or CRLF; null when nothing is left.
    public String n(Charset charset) {
        if (a() == 0) {
            return null;
        }
        // Scans single bytes and skips no byte-order mark, whereas Media3 also finds UTF-16 line
        // ends and skips a leading BOM.
        int end = b;
        while (end < c && a[end] != '\n' && a[end] != '\r') {
            end++;
        }
        String line = new String(a, b, end - b, charset);
        b = end;
        if (b < c && a[b] == '\r') {
            b++;
        }
        if (b < c && a[b] == '\n') {
            b++;
        }
        return line;
    }
}
