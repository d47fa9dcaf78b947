package securestorage;

import android.content.Context;

import channels.MethodInvocation;

import java.util.Map;

/** The secure-storage plugin: its calls run as ShortcutTask kind 2 over {@link #storage}. */
public final class StorageHandler {
    public final SecureStorage storage;

    public StorageHandler(Context context) {
        this.storage = new SecureStorage(context);
    }

    /** The call's "key" argument under the current key prefix. */
    public static String getKey(StorageHandler handler, MethodInvocation call) {
        return handler.storage.keyPrefix + "_" + ((Map) call.arguments).get("key");
    }
}
