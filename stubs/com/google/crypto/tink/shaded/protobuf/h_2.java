// Stand-in for protobuf's ByteString (as shaded in Tink)
package com.google.crypto.tink.shaded.protobuf;

public final class h_2 {
    private final byte[] bytes;

    public h_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    // byteAt
    public byte e(int index) {
        return bytes[index];
    }
}
