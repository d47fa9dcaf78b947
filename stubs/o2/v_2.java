// Stand-in for emoji2's EmojiSpan
package o2;

public class v_2 {
}
