// Stand-in for EmojiCompat's MetadataRepoLoader
package emoji;

public interface MetadataLoader {
    void load(LoaderCallback callback);
}
