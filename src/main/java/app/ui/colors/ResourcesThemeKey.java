/*
 * A cache key that pairs a Resources object with a Theme that may be null. Two keys are equal when
 * their resources are equal and their themes are equal or both null, and hashCode combines the
 * same two values so it agrees with equals.
 */
package app.ui.colors;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ResourcesThemeKey.class != obj.getClass()) {
            return false;
        }
        ResourcesThemeKey resourcesThemeKey = (ResourcesThemeKey) obj;
        // The resources field must be non-null here or this throws, while the theme may be null.
        return this.resources.equals(resourcesThemeKey.resources) && Objects.equals(this.theme, resourcesThemeKey.theme);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}
