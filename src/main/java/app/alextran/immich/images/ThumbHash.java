/*
 * Reads a packed header from the first five bytes, then unpacks the AC coefficients for luminance,
 * two colour channels and optional alpha from the nibbles that follow. It then evaluates a cosine
 * sum at every pixel of an image whose longer side is 32. Each pixel's l, p and q are turned into
 * RGB, and every channel is clamped to 0..255 before being written. Pixels go row by row without
 * padding.
 */
package app.alextran.immich.images;

import app.alextran.immich.NativeBuffer;

import java.nio.ByteBuffer;

/**
 * Decodes a ThumbHash into RGBA pixels held in a NativeBuffer block.
 */
public final class ThumbHash {
    private ThumbHash() {
    }

    /**
     * Fills info with width, height and rowBytes and returns the buffer's pointer, or 0 when the
     * hash is too short to decode.
     */
    public static long decode(byte[] hash, int[] info) {
        if (hash.length < 5) {
            return 0L;
        }
        // Little-endian: byte 0 holds the lowest bits.
        final int header24 = (hash[0] & 255) | ((hash[1] & 255) << 8) | ((hash[2] & 255) << 16);
        final int header16 = (hash[3] & 255) | ((hash[4] & 255) << 8);
        final float lDc = (header24 & 63) / 63.0f;
        final float pDc = ((header24 >> 6) & 63) / 31.5f - 1.0f;
        final float qDc = ((header24 >> 12) & 63) / 31.5f - 1.0f;
        final float lScale = ((header24 >> 18) & 31) / 31.0f;
        // header24 has at most 24 bits, so shifting by 23 leaves only the alpha flag bit; the same
        // holds for bit 15 of header16 below.
        final boolean hasAlpha = (header24 >> 23) != 0;
        final float pScale = ((header16 >> 3) & 63) / 63.0f;
        final float qScale = ((header16 >> 9) & 63) / 63.0f;
        final boolean isLandscape = (header16 >> 15) != 0;
        // The side chosen by isLandscape takes its count from the low three bits; the other side
        // is 7, or 5 with alpha. For example, low bits 4, not landscape, no alpha gives nx=4 and
        // ny=7.
        final int nx = isLandscape ? (hasAlpha ? 5 : 7) : header16 & 7;
        final int ny = isLandscape ? header16 & 7 : (hasAlpha ? 5 : 7);
        final int lx = Math.max(3, nx);
        final int ly = Math.max(3, ny);
        // With alpha, byte 5 holds alpha's DC and scale, so the coefficients start one byte later.
        final int acStart = hasAlpha ? 6 : 5;
        final float[] lAc = new float[count(lx, ly)];
        final float[] pAc = new float[count(3, 3)];
        final float[] qAc = new float[count(3, 3)];
        final float[] aAc = new float[hasAlpha ? count(5, 5) : 0];
        // Two coefficients fit in a byte, rounded up. With lx=ly=7 and no alpha: 27+5+5 = 37
        // nibbles, (37+1)/2 = 19 bytes, so 24 bytes are needed.
        if (hash.length < acStart + (lAc.length + pAc.length + qAc.length + aAc.length + 1) / 2) {
            return 0L;
        }
        // The check above leaves at least six bytes in every case, so byte 5 can be read even
        // without alpha.
        final float aDc = hasAlpha ? (hash[5] & 15) / 15.0f : 1.0f;
        final float aScale = ((hash[5] >> 4) & 15) / 15.0f;
        // The four channels share one nibble stream, and each call returns where the next one
        // begins. p and q are scaled by 1.25 times their stored scale.
        int index = readAc(hash, acStart, 0, lAc, lScale);
        index = readAc(hash, acStart, index, pAc, pScale * 1.25f);
        index = readAc(hash, acStart, index, qAc, qScale * 1.25f);
        readAc(hash, acStart, index, aAc, aScale);

        // The stored aspect ratio fits the longer side to 32 pixels.
        final float ratio = (float) nx / ny;
        // For example, nx=4 and ny=7 give a ratio of 0.571, so w = round(18.29) = 18 and h = 32.
        final int w = Math.round(ratio > 1.0f ? 32.0f : 32.0f * ratio);
        final int h = Math.round(ratio > 1.0f ? 32.0f / ratio : 32.0f);
        final int size = w * h * 4;
        final long pointer = NativeBuffer.allocate(size);
        final ByteBuffer pixels = NativeBuffer.wrap(pointer, size);
        // The cosine tables must reach the largest channel size: luminance's lx or ly, 5 for
        // alpha, and 3 for p and q.
        final int cxStop = Math.max(lx, hasAlpha ? 5 : 3);
        final int cyStop = Math.max(ly, hasAlpha ? 5 : 3);
        final float[] fx = new float[cxStop];
        final float[] fy = new float[cyStop];
        for (int y = 0; y < h; y++) {
            for (int cy = 0; cy < cyStop; cy++) {
                // Row factors depend only on y and are computed once per row; column factors are
                // recomputed for each pixel.
                fy[cy] = (float) Math.cos(Math.PI / h * (y + 0.5f) * cy);
            }
            for (int x = 0; x < w; x++) {
                float l = lDc, p = pDc, q = qDc, a = aDc;
                for (int cx = 0; cx < cxStop; cx++) {
                    fx[cx] = (float) Math.cos(Math.PI / w * (x + 0.5f) * cx);
                }
                for (int cy = 0, j = 0; cy < ly; cy++) {
                    final float fy2 = fy[cy] * 2.0f;
                    // This walks the same triangle as count, so j visits lAc in the order readAc
                    // filled it. (0,0) is skipped because lDc already holds it.
                    for (int cx = cy > 0 ? 0 : 1; cx * ly < lx * (ly - cy); cx++, j++) {
                        l += lAc[j] * fx[cx] * fy2;
                    }
                }
                for (int cy = 0, j = 0; cy < 3; cy++) {
                    final float fy2 = fy[cy] * 2.0f;
                    for (int cx = cy > 0 ? 0 : 1; cx < 3 - cy; cx++, j++) {
                        final float f = fx[cx] * fy2;
                        p += pAc[j] * f;
                        q += qAc[j] * f;
                    }
                }
                if (hasAlpha) {
                    for (int cy = 0, j = 0; cy < 5; cy++) {
                        final float fy2 = fy[cy] * 2.0f;
                        for (int cx = cy > 0 ? 0 : 1; cx < 5 - cy; cx++, j++) {
                            a += aAc[j] * fx[cx] * fy2;
                        }
                    }
                }
                // Turns luminance and the two colour differences back into blue, red and green.
                final float b = l - 2.0f / 3.0f * p;
                final float r = (3.0f * l - b + q) / 2.0f;
                final float g = r - q;
                pixels.put(toByte(r));
                pixels.put(toByte(g));
                pixels.put(toByte(b));
                pixels.put(toByte(a));
            }
        }
        info[0] = w;
        info[1] = h;
        info[2] = w * 4;
        return pointer;
    }

    /**
     * Counts the cells with cx/nx + cy/ny < 1, leaving out (0,0): count(3,3) = 5 and count(5,5) =
     * 14.
     */
    private static int count(int nx, int ny) {
        int n = 0;
        for (int cy = 0; cy < ny; cy++) {
            for (int cx = cy > 0 ? 0 : 1; cx * ny < nx * (ny - cy); cx++) {
                n++;
            }
        }
        return n;
    }

    // Coefficients are packed two per byte, low nibble first.
    private static int readAc(byte[] hash, int start, int index, float[] ac, float scale) {
        for (int i = 0; i < ac.length; i++, index++) {
            // index>>1 picks the byte and (index&1)<<2 shifts by 0 or 4. The sign-extended high
            // bits of the byte are masked off below.
            final int data = hash[start + (index >> 1)] >> ((index & 1) << 2);
            // Nibble 0 maps to -1 and 15 to +1, then the value is multiplied by the channel's
            // scale.
            ac[i] = ((data & 15) / 7.5f - 1.0f) * scale;
        }
        return index;
    }

    private static byte toByte(float channel) {
        // Clamps the channel to 0..1 before scaling: 1.2 becomes 255 and -0.1 becomes 0.
        return (byte) Math.max(0, Math.round(255.0f * Math.min(1, channel)));
    }
}
