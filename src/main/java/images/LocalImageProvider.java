/*
 * Holds one shared LocalImageHolder instance, created when this class is initialized.
 */
package images;

public final class LocalImageProvider {
    public static final LocalImageHolder instance = new LocalImageHolder();
}
