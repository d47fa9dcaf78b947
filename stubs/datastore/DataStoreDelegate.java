// Stand-in for DataStore's preferencesDataStore property delegate
package datastore;

import android.content.Context;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the arguments only; it never builds a DataStore.
 */
public final class DataStoreDelegate {
    public final String name;
    public final Function1<Context, List<Object>> produceMigrations;
    public final CoroutineScope scope;

    public DataStoreDelegate(String name, Function1<Context, List<Object>> produceMigrations, CoroutineScope scope) {
        this.name = name;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
