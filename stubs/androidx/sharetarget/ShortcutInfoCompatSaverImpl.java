// Stand-in for AndroidX sharetarget's ShortcutInfoCompatSaverImpl (a: context, b: shortcuts, c: pending icon writes, d: cache-update executor, e: disk-io executor, g: bitmap folder)
package androidx.sharetarget;

import android.content.Context;
import collections.KeyedMap;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class ShortcutInfoCompatSaverImpl {
    public Context a;
    public final KeyedMap b = new KeyedMap();
    public final Map<String, Object> c = new HashMap<>();
    public Executor d;
    public ExecutorService e;
    public File g;
}
