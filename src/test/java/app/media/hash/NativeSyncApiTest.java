/*
 * Runs the NativeSyncApi channel methods against Robolectric's MediaProvider, which setUp fills
 * from files written under a registered primary storage volume. Channels, held as dart, sends a
 * message and gets back its reply list. call waits for the reply, while send returns a pending
 * reference that Channels.await reads later. A reply has one element on success, read by ok, and
 * three on error, whose code is read by code. setUp sets the R SDK extension to 1 before Channels
 * is built, so the modern sync plugin is chosen, and tearDown restores the host value and shuts
 * the provider down.
 */
package app.media.hash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Process;
import android.os.ext.SdkExtensions;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import app.alextran.immich.Channels;
import com.android.providers.media.MediaProvider;
import com.google.android.material.datepicker.h_2;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

/** The NativeSyncApi channels, from the app's start, on a media store made of files this test writes. */
@RunWith(RobolectricTestRunner.class)
public class NativeSyncApiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Store ids in insertion order: 0 a.png, 1 b.png, 2 c.jpg, 3 notes.txt, 4 d.png, 5 e.png and 6
     * f.png, plus 7 g.png in the tests that add it.
     */
    private final List<Long> ids = new ArrayList<>();
    /**
     * Files in the same order as ids, so the same index addresses a row and its file.
     */
    private final List<File> files = new ArrayList<>();
    /**
     * The host's extension version, restored in tearDown so later tests see the original value.
     */
    private int extension;
    private MediaProvider store;
    private Channels dart;

    @Before
    public void setUp() throws Exception {
        // The provider is registered under the "media" authority, which the content resolver calls
        // below reach.
        store = Robolectric.setupContentProvider(MediaProvider.class, "media");
        File root = new File(app.getFilesDir(), "storage");
        // A primary, mounted volume rooted at files/storage makes paths under it belong to the
        // external primary volume.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "emulated;0", root, "Internal", Process.myUserHandle(), "mounted").setIsPrimary(true).build());
        // A phone on API 30+ has the R extension; the host's build.prop leaves it out.
        extension = SdkExtensions.getExtensionVersion(30);
        ReflectionHelpers.setStaticField(SdkExtensions.class, "R_EXTENSION_INT", 1);
        // Dates are in seconds. Trip gets 1000, 2000, 3000 and a text file at 3500; Pets gets
        // 4000, 5000 and 4500.
        add(root, "Trip", "a.png", 1000);
        add(root, "Trip", "b.png", 2000);
        add(root, "Trip", "c.jpg", 3000);
        add(root, "Trip", "notes.txt", 3500);
        add(root, "Pets", "d.png", 4000);
        add(root, "Pets", "e.png", 5000);
        add(root, "Pets", "f.png", 4500);
        // Trashing f.png (index 6) leaves Pets with two live images whose newest date is 5000.
        // Trip counts 3 with newest 3000, because notes.txt is not counted.
        app.getContentResolver().update(uri(6), values(MediaStore.MediaColumns.IS_TRASHED, "1"), null, null);
        // Media management is granted by default; only the restore test without it revokes it.
        grantManageMedia(true);
        // Channels is built last, so startup sees the filled store and the forced extension value.
        dart = new Channels();
    }

    @After
    public void tearDown() {
        store.shutdown();
        ReflectionHelpers.setStaticField(SdkExtensions.class, "R_EXTENSION_INT", extension);
    }

    @Test
    public void getAlbumsListsBucketsWithCountsAndNewestDates() throws Exception {
        List<?> albums = (List<?>) ok(dart.call("NativeSyncApi.getAlbums", null));
        assertEquals(2, albums.size());
        CancelEntry trip = (CancelEntry) albums.get(0);
        CancelEntry pets = (CancelEntry) albums.get(1);
        assertEquals(List.of("Trip", 3000L, 3L), List.of(trip.getName(), trip.getDateModified(), trip.getCount()));
        assertEquals(List.of("Pets", 5000L, 2L), List.of(pets.getName(), pets.getDateModified(), pets.getCount()));
    }

    @Test
    public void albumContentsIdsAndCountSinceADate() throws Exception {
        String trip = ((CancelEntry) ((List<?>) ok(dart.call("NativeSyncApi.getAlbums", null))).get(0)).getBucketId();
        List<?> all = (List<?>) ok(dart.call("NativeSyncApi.getAssetsForAlbum", Arrays.asList(trip, null)));
        assertEquals(List.of("a.png", "b.png", "c.jpg"), names(all));
        MediaItem a = (MediaItem) all.get(0);
        // a.png's width is 4 because no files existed when it was written, and its height is 3.
        // Its date and modified time are both 1000, its type is 1 and its trash flag is 0.
        assertEquals(List.of(ids.get(0).toString(), 1L, 1000L, 1000L, 4L, 3L, 0L),
                List.of(a.getId(), a.getType(), a.getDate(), a.getModified(), a.getWidth(), a.getHeight(), a.getTrash()));
        // A since-date of 1500 drops a.png (1000) and keeps b.png and c.jpg. The count call below
        // answers 2 for the same bound.
        assertEquals(List.of("b.png", "c.jpg"), names((List<?>) ok(dart.call("NativeSyncApi.getAssetsForAlbum", List.of(trip, 1500L)))));
        assertEquals(List.of(ids.get(0).toString(), ids.get(1).toString(), ids.get(2).toString()),
                ok(dart.call("NativeSyncApi.getAssetIdsForAlbum", List.of(trip))));
        assertEquals(2L, ok(dart.call("NativeSyncApi.getAssetsCountSince", List.of(trip, 1500L))));
    }

    @Test
    public void hashAssetsGivesEachFilesSha1AndNoneForAnEmptyList() throws Exception {
        List<String> paths = List.of(files.get(0).getPath(), files.get(2).getPath(), files.get(4).getPath());
        List<?> hashes = (List<?>) ok(dart.call("NativeSyncApi.hashAssets", List.of(paths, false)));
        for (int i = 0; i < paths.size(); i++) {
            // Each expected value is the Base64 text of the SHA-1 of the file's bytes. Because
            // every image has a different width, the three hashes differ.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(new File(paths.get(i)).toPath()));
            assertEquals(new HashResult(paths.get(i), Base64.getEncoder().encodeToString(digest)), hashes.get(i));
        }
        assertEquals(List.of(), ok(dart.call("NativeSyncApi.hashAssets", List.of(List.of(), false))));
    }

    @Test
    public void aFileThatCannotBeReadFailsTheHashWithItsOwnError() throws Exception {
        // One unreadable path fails the whole call even though the first path is readable.
        List<?> reply = (List<?>) dart.call("NativeSyncApi.hashAssets",
                List.of(List.of(files.get(0).getPath(), "/nowhere/missing.png"), false));
        // The error code is the exception's simple class name, and the message names the missing
        // path.
        assertEquals("FileNotFoundException", reply.get(0));
        assertTrue(reply.get(1).toString().contains("/nowhere/missing.png"));
    }

    @Test
    public void cancelHashingEndsTheRunningHashWithHashCancelled() throws Exception {
        // Holding the hasher's mutex stops the request from finishing before it is cancelled.
        assertTrue(FileHasher.mutex.tryLock(null));
        try {
            AtomicReference<Object[]> pending = dart.send("NativeSyncApi.hashAssets", List.of(List.of(files.get(0).getPath()), false));
            // The pause gives the pending hash time to start waiting on the mutex.
            Thread.sleep(200);
            // cancelHashing itself succeeds with a null value, and the waiting hash then ends with
            // the HASH_CANCELLED error.
            assertEquals(Arrays.asList((Object) null), dart.call("NativeSyncApi.cancelHashing", null));
            assertEquals("HASH_CANCELLED", ((List<?>) Channels.await(pending)).get(0));
        } finally {
            // The mutex is released even if an assertion fails, so later hashing is not blocked.
            FileHasher.mutex.unlock(null);
        }
    }

    @Test
    public void syncAnswersTheChangesSinceTheCheckpoint() throws Exception {
        // With the extension set to 1, the engine carries the modern hasher plugin.
        assertTrue(dart.activity.getFlutterEngine().d.plugins.stream().anyMatch(p -> p instanceof sync.ModernFileHasher));
        assertEquals(true, ok(dart.call("NativeSyncApi.shouldFullSync", null)));
        SyncResult first = (SyncResult) ok(dart.call("NativeSyncApi.getMediaChanges", null));
        assertTrue(first.getHasChanges());
        // The first sync returns the five live images; the text file and the trashed f.png are
        // left out.
        assertEquals(List.of("a.png", "b.png", "c.jpg", "d.png", "e.png"), names(first.getUpserts()));
        // After a checkpoint, a full sync is no longer needed and the next call reports no
        // changes.
        assertEquals(null, ok(dart.call("NativeSyncApi.checkpointSync", null)));
        assertEquals(false, ok(dart.call("NativeSyncApi.shouldFullSync", null)));
        assertEquals(new SyncResult(false, List.of(), List.of(), Map.of()), ok(dart.call("NativeSyncApi.getMediaChanges", null)));

        // g.png becomes index 7 and is the only upsert. a.png's file is deleted and its row
        // updated, and its id comes back as a deletion.
        File g = add(new File(app.getFilesDir(), "storage"), "Pets", "g.png", 6000);
        files.get(0).delete();
        app.getContentResolver().update(uri(0), values(MediaStore.MediaColumns.IS_FAVORITE, "1"), null, null);
        SyncResult next = (SyncResult) ok(dart.call("NativeSyncApi.getMediaChanges", null));
        assertEquals(List.of("g.png"), names(next.getUpserts()));
        assertEquals(List.of(ids.get(0).toString()), next.getDeletions());
        // g.png's album id is the string form of the hash code of its lower-cased folder path.
        assertEquals(List.of(g.getParentFile().getPath().toLowerCase().hashCode() + ""),
                next.getAlbums().get(ids.get(7).toString()));

        // Clearing the checkpoint brings back the need for a full sync.
        assertEquals(null, ok(dart.call("NativeSyncApi.clearSyncCheckpoint", null)));
        assertEquals(true, ok(dart.call("NativeSyncApi.shouldFullSync", null)));
        assertEquals(null, ok(dart.call("NativeSyncApi.cancelSync", null)));
    }

    @Test
    public void withoutTheExtensionTheSyncCheckpointIsTheTimeOfTheLastSync() throws Exception {
        // The extension is set to 0 before this Channels is built, so the legacy hasher plugin is
        // chosen.
        ReflectionHelpers.setStaticField(SdkExtensions.class, "R_EXTENSION_INT", 0);
        Channels legacy = new Channels();
        assertTrue(legacy.activity.getFlutterEngine().d.plugins.stream().anyMatch(p -> p instanceof sync.LegacyFileHasher));
        assertEquals(true, ok(legacy.call("NativeSyncApi.shouldFullSync", null)));
        assertEquals(5, ((SyncResult) ok(legacy.call("NativeSyncApi.getMediaChanges", null))).getUpserts().size());
        assertEquals(null, ok(legacy.call("NativeSyncApi.checkpointSync", null)));
        assertEquals(false, ok(legacy.call("NativeSyncApi.shouldFullSync", null)));
        assertEquals(false, ((SyncResult) ok(legacy.call("NativeSyncApi.getMediaChanges", null))).getHasChanges());
        // The pause puts g.png's insertion clearly after the checkpoint taken above, and g.png is
        // then the only upsert.
        Thread.sleep(1100);
        add(new File(app.getFilesDir(), "storage"), "Pets", "g.png", 6000);
        assertEquals(List.of("g.png"), names(((SyncResult) ok(legacy.call("NativeSyncApi.getMediaChanges", null))).getUpserts()));
    }

    @Test
    public void getTrashedAssetsGivesTheTrashByAlbum() throws Exception {
        Map<?, ?> trash = (Map<?, ?>) ok(dart.call("NativeSyncApi.getTrashedAssets", null));
        // The trash is grouped by album, and only Pets holds a trashed item.
        assertEquals(1, trash.size());
        List<?> items = (List<?>) trash.values().iterator().next();
        assertEquals(List.of("f.png"), names(items));
        assertEquals(1L, ((MediaItem) items.get(0)).getTrash());
    }

    @Test
    public void restoreFromTrashAsksThroughTheActivityAndAnswersItsResult() throws Exception {
        // The restore is sent without waiting, because it finishes only through an activity
        // result.
        AtomicReference<Object[]> reply = dart.send("NativeSyncApi.restoreFromTrashById", List.of(ids.get(6).toString(), 1L));
        ShadowActivity.IntentSenderRequest request = shadowOf(dart.activity).getLastIntentSenderRequest();
        // The request code is 1002, and the pending intent's clip data holds the image content URI
        // for f.png's id.
        assertEquals(1002, request.requestCode);
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ids.get(6).toString()),
                shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent().getClipData().getItemAt(0).getUri());
        // RESULT_OK answers the pending call with true, and RESULT_CANCELED answers a new one with
        // false.
        shadowOf(dart.activity).callOnActivityResult(1002, Activity.RESULT_OK, null);
        assertEquals(List.of(true), Channels.await(reply));

        reply = dart.send("NativeSyncApi.restoreFromTrashById", List.of(ids.get(6).toString(), 1L));
        shadowOf(dart.activity).callOnActivityResult(1002, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(false), Channels.await(reply));
    }

    @Test
    public void restoreFromTrashChecksIdTrashAndActivityInThatOrderWithoutMediaManagement() throws Exception {
        // With media management not granted, the checks still run in order: id format, then trash
        // state, then activity.
        grantManageMedia(false);
        // "abc" fails as INVALID_ID. An id that exists but is not trashed fails as
        // TRASH_NOT_FOUND.
        assertEquals("INVALID_ID", code(dart.call("NativeSyncApi.restoreFromTrashById", List.of("abc", 1L))));
        assertEquals("TRASH_NOT_FOUND", code(dart.call("NativeSyncApi.restoreFromTrashById", List.of(ids.get(0).toString(), 1L))));
        // An engine with no activity, as a background engine is configured.
        f8.c_2 engine = new f8.c_2(app);
        // The channels are configured on a new engine with no activity attached, so the restore
        // there fails as NO_ACTIVITY.
        support.AppSupport.configureFlutterChannels(app, engine);
        AtomicReference<Object[]> reply = Channels.sendTo((h_2) engine.c.D, Channels.PREFIX + "NativeSyncApi.restoreFromTrashById",
                List.of(ids.get(6).toString(), 1L));
        assertEquals("NO_ACTIVITY", code(Channels.await(reply)));
        // The system asks the user, as media management is not granted.
        dart.send("NativeSyncApi.restoreFromTrashById", List.of(ids.get(6).toString(), 1L));
        // With an activity, the restore falls back to the system prompt, which is again request
        // 1002.
        assertEquals(1002, shadowOf(dart.activity).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void getCloudIdForAssetIdsAnswersEachIdWithoutACloudId() throws Exception {
        // Each requested id is answered in order with a null cloud id.
        assertEquals(List.of(new CloudIdResult("1", null), new CloudIdResult("7", null)),
                ok(dart.call("NativeSyncApi.getCloudIdForAssetIds", List.of(List.of("1", "7")))));
    }

    private File add(File root, String album, String name, long modified) throws Exception {
        File file = new File(new File(root, album), name);
        file.getParentFile().mkdirs();
        if (name.endsWith(".txt")) {
            Files.writeString(file.toPath(), name);
        } else {
            // Image width is 4 plus the number of files written so far, so every image has its own
            // size and bytes.
            ImageIO.write(new BufferedImage(4 + files.size(), 3, BufferedImage.TYPE_INT_RGB), name.endsWith(".png") ? "png" : "jpg", file);
        }
        // Dates are given in seconds and the file time in milliseconds, hence the factor of 1000.
        file.setLastModified(modified * 1000);
        // Only the path is inserted; the new row's id is read from the last segment of the
        // returned URI.
        Uri row = app.getContentResolver().insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                values(MediaStore.MediaColumns.DATA, file.getPath()));
        ids.add(Long.parseLong(row.getLastPathSegment()));
        files.add(file);
        return file;
    }

    private Uri uri(int index) {
        // The Files URI for the row stored at that index in ids.
        return MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY, ids.get(index));
    }

    private static ContentValues values(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }

    private void grantManageMedia(boolean granted) {
        // Sets the app op for MANAGE_MEDIA to allowed or errored for this app's uid and package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.permissionToOp(
                "android.permission.MANAGE_MEDIA"), app.getApplicationInfo().uid, app.getOpPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Fails with the reply's text unless it has exactly one element, then returns that element.
     */
    private static Object ok(Object reply) {
        assertEquals(reply.toString(), 1, ((List<?>) reply).size());
        return ((List<?>) reply).get(0);
    }

    /**
     * Error replies have three elements; the first is the code.
     */
    private static Object code(Object reply) {
        assertEquals(reply.toString(), 3, ((List<?>) reply).size());
        return ((List<?>) reply).get(0);
    }

    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        items.forEach(item -> names.add(((MediaItem) item).getName()));
        // The names are sorted so that assertions do not depend on the order of the reply.
        names.sort(null);
        return names;
    }
}
