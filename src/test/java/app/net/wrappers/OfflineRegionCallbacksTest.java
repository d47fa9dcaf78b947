/*
 * Runs DispatchTask against an offline manager and an offline region and checks which callback
 * method each run calls, and with what argument. Each task is built from a target, a callback or
 * data, and an int. Dynamic proxies stand in for every callback interface and append "method
 * argument" strings to the shared calls list, so one list assertion checks both order and payload.
 * Counters and fields on the targets are checked after the runs.
 */
package app.net.wrappers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionStatus;
import org.maplibre.android.storage.FileSource;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import regions.CreateRegionCallback;
import regions.DatabaseTaskCallback;
import regions.FileSourceTaskCallback;
import regions.MergeRegionsCallback;
import regions.RegionMetadataCallback;
import regions.RegionStatusCallback;

@RunWith(RobolectricTestRunner.class)
public class OfflineRegionCallbacksTest {
    /**
     * Shared by every proxy that callback makes, and filled in run order. JUnit makes a new test
     * instance per method, so the second test starts with it empty.
     */
    private final List<String> calls = new ArrayList<>();

    /** A callback of the given type that records each call with its first argument. */
    private <T> T callback(Class<T> type) {
        // The proxy implements just the one interface and sends every method to the lambda, so the
        // recorded name is whichever callback method the task called. Each recorded method must
        // take at least one argument, because args is null for a call with no arguments.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // An Object[] such as regions becomes a list so its text shows the elements, as in
            // "onList [region]". A byte[] is not an Object[] and keeps the array's identity
            // string.
            Object arg = args[0] instanceof Object[] ? Arrays.asList((Object[]) args[0]) : args[0];
            calls.add(method.getName() + " " + arg);
            return null;
        }));
    }

    @Test
    public void managerCallbacksDeactivateTheFileSourceThenReport() {
        Context context = RuntimeEnvironment.getApplication();
        OfflineManager manager = new OfflineManager();
        manager.a = new FileSource();
        manager.c = context;
        OfflineRegion region = new OfflineRegion();
        OfflineRegion[] regions = {region};
        OfflineManager.ListOfflineRegionsCallback list = callback(OfflineManager.ListOfflineRegionsCallback.class);
        MergeRegionsCallback merge = callback(MergeRegionsCallback.class);
        CreateRegionCallback create = callback(CreateRegionCallback.class);

        new DispatchTask(manager, callback(OfflineManager.FileSourceCallback.class), "no cache", 4).run();
        // A null callback adds no entry: eight tasks run, but seven entries are expected.
        new DispatchTask(manager, null, "unreported", 4).run();
        new DispatchTask(manager, callback(FileSourceTaskCallback.class), "ambient", 7).run();
        new DispatchTask(manager, list, regions, 8).run();
        new DispatchTask(manager, list, "list failed", 9).run();
        new DispatchTask(manager, merge, "bad file", 10).run();
        new DispatchTask(manager, merge, regions, 11).run();
        new DispatchTask(manager, callback(DatabaseTaskCallback.class), "locked", 12).run();
        assertEquals(Arrays.asList("onError no cache", "onError ambient", "onList [" + region + "]", "onError list failed",
                "onError bad file", "onMerge [" + region + "]", "onError locked"), calls);
        assertEquals(-8, manager.a.activeCount);

        // Cleared so the next assertion sees only the two create replies.
        calls.clear();
        new DispatchTask(manager, create, "too big", 5).run();
        new DispatchTask(manager, create, region, 6).run();
        assertEquals(Arrays.asList("onError too big", "onCreate " + region), calls);
        // The create tasks are checked on the objects that FileSource.b and b_2.c return for the
        // context, not on manager.a.
        assertEquals(-2, FileSource.b(context).activeCount);
        assertEquals(-2, org.maplibre.android.net.b_2.c(context).activeCount);
    }

    @Test
    public void regionCallbacksUpdateTheRegionThenReport() {
        OfflineRegion region = new OfflineRegion();
        region.b = new FileSource();
        // Set first so that assertFalse below shows the delete task cleared it.
        region.d = true;
        OfflineRegionStatus status = new OfflineRegionStatus();
        RegionStatusCallback statusCallback = callback(RegionStatusCallback.class);
        byte[] metadata = {7, 8};

        new DispatchTask(region, callback(OfflineRegion.OfflineRegionDeleteCallback.class), "in use", 13).run();
        assertFalse(region.d);
        new DispatchTask(region, statusCallback, "gone", 14).run();
        new DispatchTask(region, statusCallback, status, 15).run();
        // The expected string joins the same array, whose text is its identity, so this entry
        // matches only if the callback gets that very array. The assertion after it checks
        // region.f by content.
        new DispatchTask(region, metadata, callback(RegionMetadataCallback.class), 16).run();
        assertEquals(Arrays.asList("onError in use", "onError gone", "onStatus " + status, "onUpdate " + metadata), calls);
        assertArrayEquals(metadata, region.f);
        assertEquals(-3, region.b.activeCount);
    }
}
