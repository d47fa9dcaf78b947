// Stand-in for emoji2's DefaultEmojiCompatConfig helper for API 28 and later
package o2;

public final class b_2 extends com.google.gson.internal.f {

    public b_2(int kind) {
        super(kind);
    }
}
