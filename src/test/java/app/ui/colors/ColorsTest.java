/*
 * Robolectric tests cover colour state lists from ColorStateListInflater checked against the
 * framework's own, the matrix GradientColorStops gives from a view to its window,
 * ResourcesThemeKey equality on resources and theme, and ComponentArray keeping the very array it
 * was given.
 */
package app.ui.colors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import app.alextran.immich.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ColorsTest {
    @Test
    public void selectorGivesTheColourOfEachState() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(android.R.style.Theme_Material_Light, true);
        // The theme is passed so that theme attributes in the sample, such as colorAccent,
        // resolve.
        ColorStateList list = ColorStateListInflater.inflate(resources, resources.getXml(R.color.state_list_sample), theme);

        TypedValue accent = new TypedValue();
        theme.resolveAttribute(android.R.attr.colorAccent, accent, true);
        // The sets run in order: pressed and enabled, empty, enabled and focused, and enabled.
        // Each is paired with the expected colour at the same index.
        int[][] states = {{android.R.attr.state_pressed, android.R.attr.state_enabled}, {}, {android.R.attr.state_enabled, android.R.attr.state_focused}, {android.R.attr.state_enabled}};
        int[] expected = {0xFF4250AF, 0x804250AF, accent.data, 0xFF202124};
        ColorStateList framework = resources.getColorStateList(R.color.state_list_sample, theme);
        for (int i = 0; i < states.length; i++) {
            assertEquals(expected[i], list.getColorForState(states[i], 0));
            // A default of 1 instead of 0 makes a state that matches no item give 1 in both lists,
            // so a match in one and a fallback in the other still differ.
            assertEquals(framework.getColorForState(states[i], 1), list.getColorForState(states[i], 1));
        }
        // app:alpha halves the alpha, and app:lStar moves the colour to lightness 80 with its hue kept
        int toned = list.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_selected}, 0);
        // The unsigned shift gives the alpha byte without sign extension; 0x80 is 128, half of
        // 0xFF.
        assertEquals(0x80, toned >>> 24);
        assertEquals(80, lightness(toned), 0.5);
        float[] hsv = new float[3], hsvIn = new float[3];
        android.graphics.Color.colorToHSV(toned, hsv);
        android.graphics.Color.colorToHSV(0xFF4250AF, hsvIn);
        // Hue is compared within 10 degrees, since changing lightness can move the hue slightly.
        assertEquals(hsvIn[0], hsv[0], 10);
    }

    /**
     * Gives CIE L* for an ARGB colour. Each sRGB channel is linearized, summed with luminance
     * weights into Y, and then mapped with 116·cbrt(Y)−16, or 903.3·Y below 0.008856. For white, Y
     * is 1 and the result is 100.
     */
    private static double lightness(int color) {
        double y = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            // Shifts of 16, 8 and 0 pick red, green and blue, in the order of the weights.
            double c = ((color >> (16 - 8 * i)) & 0xFF) / 255.0;
            y += weights[i] * (c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return y <= 0.008856 ? y * 903.3 : 116 * Math.cbrt(y) - 16;
    }

    @Test
    public void matrixToWindowFollowsTheLayoutOffset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(50, 20);
        params.leftMargin = 30;
        params.topMargin = 40;
        parent.addView(view, params);
        activity.setContentView(parent);
        // The translation adds to the left margin: 30 + 5 = 35 from the parent, while y stays at
        // the top margin of 40.
        view.setTranslationX(5.0f);
        ShadowLooper.idleMainLooper();

        int[] location = new int[2];
        view.getLocationInWindow(location);
        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        assertArrayEquals(new int[]{parentLocation[0] + 35, parentLocation[1] + 40}, location);
        float[] matrix = new float[16];
        new GradientColorStops(new float[16]).calculateMatrixToWindow(view, matrix);
        // The expected matrix is the identity with the view's window location as the translation,
        // in elements 12 and 13 of the 4×4 column-major layout.
        assertArrayEquals(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, location[0], location[1], 0, 1}, matrix, 0.0f);
    }

    @Test
    public void themeKeysMatchOnResourcesAndTheme() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Resources.Theme theme = resources.newTheme();
        assertEquals(new ResourcesThemeKey(resources, theme), new ResourcesThemeKey(resources, theme));
        assertEquals(new ResourcesThemeKey(resources, theme).hashCode(), new ResourcesThemeKey(resources, theme).hashCode());
        // A null theme also gives equal keys when the resources match.
        assertEquals(new ResourcesThemeKey(resources, null), new ResourcesThemeKey(resources, null));
        Resources.Theme styled = resources.newTheme();
        styled.applyStyle(android.R.style.Theme_Material, true);
        // The two themes are separate instances with different styles applied, so their keys
        // differ.
        assertNotEquals(new ResourcesThemeKey(resources, theme), new ResourcesThemeKey(resources, styled));
        assertNotEquals(new ResourcesThemeKey(resources, theme), new ResourcesThemeKey(resources, null));
    }

    @Test
    public void componentArrayHandsItsEntriesOnUncopied() {
        ComponentEntry[] entries = {new ComponentEntry(), new ComponentEntry()};
        FetchCallback family = new ComponentArray(entries);
        // assertSame checks identity: ComponentArray keeps the array itself, not a copy.
        assertSame(entries, ((ComponentArray) family).components);
    }
}
