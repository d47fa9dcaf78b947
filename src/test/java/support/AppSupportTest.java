/*
 * Robolectric tests of AppSupport's static helpers, each building its own fixture. The fixtures
 * are bitmaps, an in-memory SQLite database, shadow package-manager entries, hand-wired composer
 * and layout-node objects, a ViewGroup with laid-out children, and plain values. Most helpers are
 * judged by their return value. drawHandle is judged by the entries it adds to composer.z, and
 * visitAncestors by what the Parent fixture records. The tests share no state but the application
 * context field, and one test switches to native graphics so real pixels can be read.
 */
package support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AppSupportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ensureArgb8888ConvertsAndRecyclesTheOriginal() throws IOException {
        Bitmap argb = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // An ARGB_8888 input comes back as the same object, not a copy.
        assertSame(argb, AppSupport.ensureArgb8888(argb));
        Bitmap rgb565 = Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565);
        Bitmap converted = AppSupport.ensureArgb8888(rgb565);
        assertEquals(Bitmap.Config.ARGB_8888, converted.getConfig());
        // After conversion the original is recycled, so callers must use only the returned bitmap.
        assertTrue(rgb565.isRecycled());
    }

    @Test
    public void packedStringsUnpackToNameAndUri() {
        Uri uri = Uri.parse("content://media/external/images/1");
        // Packing a URI with a name and unpacking it gives the name first and the URI second.
        kotlin.Pair pair = AppSupport.unpackString(AppSupport.packString(uri, "a.jpg"));
        assertEquals("a.jpg", pair.getFirst());
        assertEquals(uri, pair.getSecond());
        // A string that is only a URI unpacks with no name, and a plain file name unpacks with no
        // URI.
        pair = AppSupport.unpackString("content://x/2");
        assertNull(pair.getFirst());
        assertEquals(Uri.parse("content://x/2"), pair.getSecond());
        pair = AppSupport.unpackString("plain.png");
        assertEquals("plain.png", pair.getFirst());
        assertNull(pair.getSecond());
    }

    @Test
    public void readTableInfoReadsColumnsForeignKeysAndIndices() {
        // A null path gives an in-memory database that disappears on close.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE parent (id INTEGER PRIMARY KEY, code TEXT UNIQUE)");
        db.execSQL("CREATE TABLE child (id INTEGER PRIMARY KEY NOT NULL, name TEXT DEFAULT 'x', parent_id INTEGER"
                + " REFERENCES parent(id) ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX index_child_name ON child(name DESC)");
        // child has three columns, a DEFAULT, one foreign key with ON DELETE CASCADE and one
        // explicit index, so each part of the result has one known value.
        k4.l info = AppSupport.readTableInfo(new q4.b_2(db), "child");
        assertEquals(3, info.b.size());
        k4.i_2 name = (k4.i_2) info.b.get("name");
        assertEquals("TEXT", name.d);
        // The default is kept as SQL text, quotes included.
        assertEquals("'x'", name.e);
        assertEquals(1, ((k4.i_2) info.b.get("id")).a);
        k4.j_2 key = (k4.j_2) info.c.iterator().next();
        assertEquals("parent", key.a);
        assertEquals("CASCADE", key.b);
        assertEquals(List.of("parent_id"), key.d);
        assertEquals(List.of("id"), key.e);
        k4.k index = (k4.k) info.d.iterator().next();
        assertEquals(List.of("name"), index.c);
        // The DESC order comes from the CREATE INDEX statement.
        assertEquals(List.of("DESC"), index.d);
        // The UNIQUE constraint's index has origin "u" and is left out.
        assertTrue(AppSupport.readTableInfo(new q4.b_2(db), "parent").d.isEmpty());
        // A table that does not exist gives an empty column map rather than an exception.
        assertTrue(AppSupport.readTableInfo(new q4.b_2(db), "missing").b.isEmpty());
        db.close();
    }

    @Test
    public void filesAndDrawablesResolveUnderTheContext() {
        // The file sits in a datastore folder under filesDir and is named after the store with a
        // .preferences_pb suffix.
        assertEquals(new File(context.getFilesDir(), "datastore/settings.preferences_pb"),
                AppSupport.getPreferencesFile(context, "settings"));
        int id = android.R.drawable.ic_delete;
        assertNotNull(AppSupport.loadThemedDrawable(context, id, context.getTheme()));
        assertNotNull(AppSupport.getDrawableSafely(context, context, id, null));
    }

    @Test
    public void packageLookupsFindSystemEmojiProviderAndCustomTabs() {
        // Before any provider or browser is registered, both lookups come back null.
        assertNull(AppSupport.createEmojiFontRequest(context));
        assertNull(AppSupport.findCustomTabsPackage(context, null, false));

        PackageInfo fonts = new PackageInfo();
        fonts.packageName = "com.example.fonts";
        fonts.applicationInfo = new ApplicationInfo();
        fonts.applicationInfo.packageName = fonts.packageName;
        // The package is flagged as a system app and given one signature, whose bytes {1, 2, 3}
        // are expected back in the request.
        fonts.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        fonts.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        shadowOf(context.getPackageManager()).installPackage(fonts);
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = fonts.packageName;
        provider.name = "EmojiProvider";
        provider.authority = "com.example.fonts.emoji";
        provider.applicationInfo = fonts.applicationInfo;
        shadowOf(context.getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(context.getPackageManager()).addIntentFilterForProvider(new ComponentName(fonts.packageName, "EmojiProvider"),
                new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
        o2.q_2 config = AppSupport.createEmojiFontRequest(context);
        assertEquals("com.example.fonts.emoji", config.a.b.a);
        assertEquals("emojicompat-emoji-font", config.a.b.c);
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) ((List) config.a.b.d.get(0)).get(0));

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        ComponentName tabs = new ComponentName("com.example.tabs", "TabsService");
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(tabs);
        shadowOf(context.getPackageManager()).addIntentFilterForService(tabs,
                new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        assertEquals("com.example.tabs", AppSupport.findCustomTabsPackage(context, List.of("com.example.tabs"), false));
        // With no package list passed, the same lookup returns null even though a tabs service
        // exists.
        assertNull(AppSupport.findCustomTabsPackage(context, null, false));
    }

    @Test
    public void selectionHandleComposesPopupAndSkipsWhenUnchanged() {
        c0.r_2 composer = new c0.r_2();
        composer.y.put(O0.o0_2.s, new O0.O0_2() {});
        V.l anchor = () -> 0L;
        o0.q_2 modifier = new o0.q_2() {};
        // The first call adds two entries to composer.z: an o1.j_2 holding o0.a_2.b, and an o0.a_2
        // whose layout value is 25.
        AppSupport.drawHandle(anchor, true, j1.j_2.Ltr, false, 0L, 0f, modifier, composer, 0);
        assertEquals(2, composer.z.size());
        assertSame(o0.a_2.b, ((o1.j_2) composer.z.get(0)).y.a);
        o0.a_2 handle = (o0.a_2) composer.z.get(1);
        assertEquals(25f, ((androidx.compose.foundation.layout.c_2) handle.y).z, 0f);
        // Repeating the call with the same arguments adds nothing, so the count stays 2.
        AppSupport.drawHandle(anchor, true, j1.j_2.Ltr, false, 0L, 0f, modifier, composer, 0);
        assertEquals(2, composer.z.size());
        // Flipping the fourth argument adds a third entry holding o0.a_2.a instead of o0.a_2.b.
        AppSupport.drawHandle(anchor, true, j1.j_2.Ltr, true, 0L, 0f, modifier, composer, 0);
        assertSame(o0.a_2.a, ((o1.j_2) composer.z.get(2)).y.a);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void renderBlurBitmapDrawsTheHandleShapeIntoASharedImage() {
        s0.c_2 scope = new s0.c_2();
        scope.y = () -> l1.m_2.Ltr;
        // The image is ALPHA_8, so getPixel reports only alpha in the top byte: opaque at (1, 1)
        // and (15, 15), transparent at (19, 19).
        v0.e_2 image = AppSupport.renderBlurBitmap(scope, 10f);
        assertEquals(Bitmap.Config.ALPHA_8, image.a.getConfig());
        assertEquals(255, image.a.getPixel(1, 1) >>> 24);
        assertEquals(255, image.a.getPixel(15, 15) >>> 24);
        assertEquals(0, image.a.getPixel(19, 19) >>> 24);
        // A second call with another size returns the very same image object.
        assertSame(image, AppSupport.renderBlurBitmap(scope, 4f));
    }

    /**
     * Records what a bring-into-view request passes: the child coordinates, and the result of
     * calling the bounds provider. It then returns Unit so the call completes.
     */
    static final class Parent extends o0.p_2 implements S0.a_2 {
        Object child;
        Object bounds;

        @Override
        public Object B(N0.f0_2 childCoordinates, kotlin.jvm.functions.Function0 boundsProvider, kotlin.coroutines.Continuation continuation) {
            child = childCoordinates;
            bounds = boundsProvider.invoke();
            return kotlin.Unit.INSTANCE;
        }
    }

    @Test
    public void visitAncestorsAsksTheNearestBringIntoViewParent() {
        N0.H_2 parentLayout = new N0.H_2();
        N0.H_2 childLayout = new N0.H_2();
        childLayout.a = parentLayout;
        Parent parent = new Parent();
        parent.A_3 = 0x80000;
        parent.B = 0x80000;
        // childLayout's a points to parentLayout, whose two nodes both refer to parent, and node
        // belongs to childLayout through both b0.g and its coordinates F. Reaching parent
        // therefore means going up one layout from node.
        parentLayout.b0.g = parent;
        parentLayout.b0.f_2 = new N0.z0_2();
        parentLayout.b0.f_2.C_3 = parent;
        o0.p_2 node = new o0.p_2() {};
        node.L = true;
        node.F = new N0.f0_2();
        node.F.a = childLayout;
        childLayout.b0.g = node;
        Object result = AppSupport.visitAncestors((N0.k) node, () -> "rect", null);
        assertSame(kotlin.Unit.INSTANCE, result);
        assertSame(node.F, parent.child);
        assertEquals("rect", parent.bounds);
    }

    @Test
    public void typefaceConfigTakesTheFontWeightAdjustment() {
        assertEquals(context.getResources().getConfiguration().fontWeightAdjustment, AppSupport.createTypefaceConfig(context).b.a);
    }

    @Test
    public void scrollbarMathUsesPositionsAndPixels() {
        ViewGroup recycler = new ViewGroup(context) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
            }
        };
        d4.F_2 layoutManager = new d4.F_2(recycler);
        d4.t_2 helper = new d4.t_2(layoutManager, true);
        d4.Q_2 state = new d4.Q_2();
        state.a = 20;
        View first = new View(context);
        View last = new View(context);
        // Before the views are added, the result is 0.
        assertEquals(0, AppSupport.computeScrollExtent(state, helper, first, last, layoutManager, false));
        d4.G_2 firstParams = new d4.G_2(100, 100);
        firstParams.a = 3;
        d4.G_2 lastParams = new d4.G_2(100, 100);
        lastParams.a = 7;
        recycler.addView(first, firstParams);
        recycler.addView(last, lastParams);
        recycler.layout(0, 0, 100, 400);
        // first sits at position 3 and last at position 7. The recycler is 400 px tall and the two
        // 100 px views run from −30 to 470.
        first.layout(0, -30, 100, 70);
        last.layout(0, 370, 100, 470);
        // By position the span is 7 − 3 + 1 = 5. In pixels the views cover 500, yet the expected
        // value is 400, the recycler's height.
        assertEquals(5, AppSupport.computeItemSpan(state, helper, first, last, layoutManager, false));
        assertEquals(400, AppSupport.computeItemSpan(state, helper, first, last, layoutManager, true));
        assertEquals(3, AppSupport.computeItemOffset(state, helper, first, last, layoutManager, false, false));
        // Counting from the start, 3 items come before the first view; counting from the end it is
        // 12 = 20 − 7 − 1, with state.a at 20.
        assertEquals(12, AppSupport.computeItemOffset(state, helper, first, last, layoutManager, false, true));
        // In pixels, 500 px over 5 positions is 100 per item, and 3 × 100 plus the 30 px the first
        // view sits above the top gives 330.
        assertEquals(330, AppSupport.computeItemOffset(state, helper, first, last, layoutManager, true, false));
        assertEquals(20, AppSupport.computeScrollExtent(state, helper, first, last, layoutManager, false));
        // By count the result is state.a, 20; in pixels, 100 px per item × 20 gives 2000.
        assertEquals(2000, AppSupport.computeScrollExtent(state, helper, first, last, layoutManager, true));
    }

    @Test
    public void flagChecksFollowTheApiLevel() {
        assertTrue(AppSupport.isApiFlagSupported(32768));
        assertTrue(AppSupport.isApiFlagSupported(32783));
        assertFalse(AppSupport.isApiFlagSupported(7));
        // 32783 is 0x800F and 255 is 0xFF, and only the first has the 0x8000 bit, which is where
        // the two results differ.
        assertTrue(AppSupport.isFlagBitSet(32783));
        assertFalse(AppSupport.isFlagBitSet(255));
    }

    @Test
    public void toBundlePicksTheTypedPut() {
        Bundle bundle = AppSupport.toBundle(new kotlin.Pair("s", "x"), new kotlin.Pair("i", 3), new kotlin.Pair("n", null),
                new kotlin.Pair("a", new String[] {"p"}));
        assertEquals("x", bundle.getString("s"));
        assertEquals(3, bundle.getInt("i"));
        // A null value is still stored under its key.
        assertTrue(bundle.containsKey("n"));
        assertArrayEquals(new String[] {"p"}, bundle.getStringArray("a"));
        // A value of no supported type is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> AppSupport.toBundle(new kotlin.Pair("o", new Object())));
    }

    @Test
    public void textHelpersFormatAndEscape() {
        // A placeholder with no argument left stays as %s, and arguments with no placeholder are
        // appended in square brackets.
        assertEquals("1 of %s", AppSupport.lenientFormat("%s of %s", 1));
        assertEquals("x [1, 2]", AppSupport.lenientFormat("x", 1, 2));
        Object broken = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        // A toString that throws does not escape; its place holds a marker naming the exception.
        assertTrue(AppSupport.lenientFormat("%s", broken).endsWith(" threw java.lang.IllegalStateException>"));
        byte[] bytes = {'a', '"', '\n', 0, (byte) 0xff};
        // The printable a stays, the quote and newline get backslash escapes, and 0 and 0xff
        // become the three-digit octal escapes \000 and \377.
        assertEquals("a\\\"\\n\\000\\377", AppSupport.escapeBytes(new com.google.crypto.tink.shaded.protobuf.h_2(bytes)));
        // Alpha 0x80 is 128, and 128 / 255 = 0.50196, written with three decimals as 0.502.
        assertEquals("rgba(255, 0, 0, 0.502)", AppSupport.formatRgba(0x80FF0000));
    }

    @Test
    public void numberHelpersRoundParseAndAlign() {
        // 3.0e9 is above Integer.MAX_VALUE and saturates to it. −2.5 gives −2 and 2.5 gives 3, so
        // halves round up toward positive infinity.
        assertEquals(Integer.MAX_VALUE, AppSupport.roundDoubleToInt(3.0e9));
        assertEquals(-2, AppSupport.roundDoubleToInt(-2.5));
        assertEquals(3L, AppSupport.roundDoubleToLong(2.5));
        assertThrows(IllegalArgumentException.class, () -> AppSupport.roundDoubleToLong(Double.NaN));
        // 4294967295 is 2^32 − 1, the largest value accepted, and a leading + is allowed. 2^32 and
        // a non-digit give null.
        assertEquals("4294967295", AppSupport.parseUnsignedInt("4294967295").toString());
        assertEquals("12", AppSupport.parseUnsignedInt("+12").toString());
        assertNull(AppSupport.parseUnsignedInt("4294967296"));
        assertNull(AppSupport.parseUnsignedInt("1a"));
        // The result is the last term of a progression that stays within the range. From 1 by 4
        // toward 10 the terms are 1, 5, 9, so 9; from 10 by −4 toward 1 they are 10, 6, 2, so 2.
        // From 5 by 2 toward 1 the start is already past the end, so the end, 1, comes back, and a
        // step of 0 is rejected.
        assertEquals(9, AppSupport.alignToStep(1, 10, 4));
        assertEquals(2, AppSupport.alignToStep(10, 1, -4));
        assertEquals(1, AppSupport.alignToStep(5, 1, 2));
        assertThrows(IllegalArgumentException.class, () -> AppSupport.alignToStep(1, 2, 0));
    }

    @Test
    public void smallPlumbingHelpers() {
        View view = new View(context);
        FrameLayout tagged = new FrameLayout(context);
        view.setTag(2131362455, tagged);
        // A ViewGroup stored under that tag is returned while the view has no parent, and a tag of
        // another type gives null.
        assertSame(tagged, AppSupport.getViewParentOrTag(view));
        view.setTag(2131362455, "other");
        assertNull(AppSupport.getViewParentOrTag(view));
        tagged.addView(view);
        // Once the view has a real parent, that parent is returned even though the tag is still a
        // string.
        assertSame(tagged, AppSupport.getViewParentOrTag(view));

        List<Object> results = new ArrayList<>();
        v8.d_2 failure = new v8.d_2("placement");
        AppSupport.emitPlacement(value -> results.add(value), failure);
        // The failure comes back two levels deep inside the first emitted value.
        assertSame(failure, ((D8.i_2) ((D8.j_2) results.get(0)).y).y);

        v2.n_2 interceptors = AppSupport.addInterceptors(new v2.n_2());
        assertEquals(2, interceptors.a.size());
        assertSame(I2.e_2.a, ((D2.w_2) interceptors.a.get(0)).a);
    }

    @Test
    public void closeWithSuppressedKeepsTheFirstFailure() {
        java.io.Closeable failing = () -> {
            throw new IOException("close");
        };
        RuntimeException cause = new RuntimeException("cause");
        // With a cause given, the close failure is added to it as suppressed and is not thrown.
        AppSupport.closeWithSuppressed(failing, cause);
        assertEquals("close", cause.getSuppressed()[0].getMessage());
        // A null closeable with a null cause does nothing.
        AppSupport.closeWithSuppressed(null, null);
        // Without a cause, the close failure itself is thrown.
        Exception thrown = assertThrows(Exception.class, () -> AppSupport.closeWithSuppressed(failing, null));
        assertTrue(thrown instanceof IOException);
    }
}
