// Stand-in for EmojiCompatInitializer's BackgroundDefaultLoader
package emojisetup;

public class FontConfigTask {
    public android.content.Context context;
}
