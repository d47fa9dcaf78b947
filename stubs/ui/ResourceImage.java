// Stand-in for Glance's AndroidResourceImageProvider
package ui;

public final class ResourceImage {
    public final int resId;

    public ResourceImage(int resId) {
        this.resId = resId;
    }
}
