/*
 * Robolectric tests that pin what each TypeConverter kind and LongAdapter return for given inputs,
 * and which inputs throw. Each TypeConverter is built from an int kind, or once from a
 * ConfigMarker, and invoked with one argument. Robolectric lets the SQLite-backed cases run on the
 * JVM.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteDatabase;
import configs.ConfigMarker;
import configs.ConfigSource;
import app.media.hash.MediaItem;
import app.media.hash.MediaItemWithBucket;
import app.media.hash.MissingMediaRequest;
import events.EventRecord;
import events.ListenerRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import numbers.UnsignedLong;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import records.HeaderRecord;
import records.IndexRecord;
import records.KeyRecord;
import records.SizeRecord;
import statements.StatementReader;
import timestamps.TimestampValue;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    @Test
    public void positionalListsDecodeThroughTheRegistries() {
        // The expected values tie timestamp to position 2, count to position 6 and the result key
        // to the KeyRecord in the last element.
        GroupRecord group = (GroupRecord) new TypeConverter(1).invoke(Arrays.asList(new HeaderRecord(7), new SizeRecord(8), 1700L,
                false, Arrays.asList(true, new ObjectHolder()), null, 3, new IndexRecord(9), Arrays.asList(new KeyRecord(4), true)));
        assertEquals(1700L, group.getTimestamp());
        assertEquals(true, group.getEnabled().getValue());
        assertNull(group.getRange());
        assertEquals(3, group.getCount());
        assertEquals(4L, group.getResult().key);

        // Kind 2 takes fourteen positions. The Integer -1 at position 11 comes back as a long
        // size, the name comes from position 6, and the id is 0.
        RichRecord rich = (RichRecord) new TypeConverter(2).invoke(Arrays.asList(false, new TimestampValue(5), null, null, null, "x", "name", 6L, false, null, false, -1, null, null));
        assertEquals(0L, rich.getId());
        assertEquals(-1L, rich.getSize());
        assertEquals("name", rich.getName());
        assertNull(((TaggedValue) new TypeConverter(0).invoke(Arrays.asList("k", false))).getMeta());
        // LongAdapter maps false to 0 and the Integer 42 to an UnsignedLong of 42.
        assertEquals(0L, ((UnsignedLong) LongAdapter.INSTANCE.invoke(false)).value);
        assertEquals(42L, ((UnsignedLong) LongAdapter.INSTANCE.invoke(42)).value);
        assertThrows(ClassCastException.class, () -> new TypeConverter(3).invoke(Arrays.asList(true, "not a holder")));
    }

    @Test
    public void valueConversions() {
        // Kind 6 keeps only name=value and drops the Path and HttpOnly attributes.
        Cookie cookie = Cookie.parse(HttpUrl.get("https://example.test/"), "session=abc; Path=/; HttpOnly");
        assertEquals("session=abc", new TypeConverter(6).invoke(cookie));
        assertEquals(true, new TypeConverter(11).invoke('t'));
        assertEquals(false, new TypeConverter(14).invoke('\u0663'));
        assertThrows(kotlin.NotImplementedError.class, () -> new TypeConverter(new ConfigMarker()).invoke(new ConfigSource()));

        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (v INTEGER)");
        for (long v : new long[]{4294967297L, 12L}) {
            db.execSQL("INSERT INTO t VALUES (?)", new Object[]{v});
        }
        // 4294967297 is 2^32 + 1, so expecting Integer 1 shows that kind 19 keeps the low 32 bits
        // of each row's value; 12 passes through unchanged.
        assertEquals(Arrays.asList(1, 12), new TypeConverter(19).invoke(new StatementReader(db.rawQuery("SELECT v FROM t ORDER BY rowid", null))));

        List<Object> seen = new ArrayList<>();
        ListenerRegistry.listeners.add(value -> seen.add(value));
        new TypeConverter(22).invoke("event");
        // Invoking kind 22 delivers its argument to the listener just added.
        assertEquals(Arrays.asList("event"), seen);
    }

    @Test
    public void checksUnwrapsAndOrdinals() {
        // Kind 8 is true for null and false for 0. Kind 9 is true for '-'. Kind 12 is true for ':'
        // but false for '-'. Kind 21 gives null for null.
        assertEquals(Arrays.asList(true, false, true, true, false, null), Arrays.asList(new TypeConverter(8).invoke(null), new TypeConverter(8).invoke(0),
                new TypeConverter(9).invoke('-'), new TypeConverter(12).invoke(':'), new TypeConverter(12).invoke('-'), new TypeConverter(21).invoke(null)));
        MediaItem item = new MediaItem("id", "a.jpg", 1L, 2L, 3L, 4L, 5L, 6L, 0L, false, null, null, null, 0L);
        // Kind 15 returns the wrapped item itself, and null for a missing request.
        assertSame(item, new TypeConverter(15).invoke(new MediaItemWithBucket(item, "bucket")));
        assertNull(new TypeConverter(15).invoke(new MissingMediaRequest("gone")));
        d9.u u = new d9.u();
        // Kind 16 returns a d9.u unchanged and null for an H8.f.
        assertSame(u, new TypeConverter(16).invoke(u));
        assertNull(new TypeConverter(16).invoke(new H8.f()));

        SQLiteDatabase db = SQLiteDatabase.create(null);
        StatementReader reader = new StatementReader(db.rawQuery("SELECT 1", null));
        // The same reader gives true and then false, so kind 18 advances the one-row cursor on
        // each call.
        assertEquals(Arrays.asList(true, false), Arrays.asList(new TypeConverter(18).invoke(reader), new TypeConverter(18).invoke(reader)));

        assertEquals(Unit.INSTANCE, new TypeConverter(20).invoke("s"));
        assertEquals(Unit.INSTANCE, new TypeConverter(23).invoke(new EventRecord()));
        // Kind 23 casts its argument, so a String throws ClassCastException. LongAdapter likewise
        // rejects the String "7" rather than parsing it.
        assertThrows(ClassCastException.class, () -> new TypeConverter(23).invoke("not an event"));
        assertThrows(ClassCastException.class, () -> LongAdapter.INSTANCE.invoke("7"));
        // Kinds 25 and 29 throw NoSuchElementException for 0.
        assertThrows(NoSuchElementException.class, () -> new TypeConverter(25).invoke(0));
        assertThrows(NoSuchElementException.class, () -> new TypeConverter(29).invoke(0));
    }
}
