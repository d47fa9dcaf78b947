// Stand-in for Play services' sign-in Storage over SharedPreferences
package app.auth.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInStore {
    private static final ReentrantLock instanceLock = new ReentrantLock();
    private static SignInStore instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    private SignInStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SignInStore forContext(Context context) {
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new SignInStore(context.getApplicationContext()
                        .getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE));
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public static String composeKey(String prefix, String suffix) {
        return prefix + ":" + suffix;
    }

    // SharedPreferences always reads current values, so there is nothing to reload.
    public void refresh() {
    }

    public String read(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
