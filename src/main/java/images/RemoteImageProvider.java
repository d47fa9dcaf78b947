/*
 * Holds one shared RemoteImageHolder instance, created when this class is initialized.
 */
package images;

public final class RemoteImageProvider {
    public static final RemoteImageHolder instance = new RemoteImageHolder();
}
