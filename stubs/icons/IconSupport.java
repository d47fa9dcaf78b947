// Stand-in for AndroidX core's IconCompat.getType(Icon) on an icon of unknown type
package icons;

public final class IconSupport {
    public static int resolveType(Object icon) {
        return ((android.graphics.drawable.Icon) icon).getType();
    }
}
