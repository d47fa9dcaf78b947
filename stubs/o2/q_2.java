// Stand-in for emoji2's FontRequestEmojiCompatConfig
package o2;

public final class q_2 {
    public final p_2 a;

    public q_2(p_2 metadataLoader) {
        this.a = metadataLoader;
    }
}
