// Stand-in for Media3's CronetDataSource: its factory keeps the engine, executor and request headers
package androidx.media3.datasource.cronet;

import androidx.media3.datasource.DataSource;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import org.chromium.net.CronetEngine;

public final class CronetDataSource implements DataSource {

    /**
     * This factory only stores its settings and cannot create a data source, unlike Media3's,
     * whose createDataSource builds one.
     */
    public static final class Factory implements DataSource.Factory {
        public final CronetEngine cronetEngine;
        public final Executor executor;
        public final Map<String, String> defaultRequestProperties = new HashMap<>();

        public Factory(CronetEngine cronetEngine, Executor executor) {
            this.cronetEngine = cronetEngine;
            this.executor = executor;
        }

        public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            this.defaultRequestProperties.clear();
            this.defaultRequestProperties.putAll(defaultRequestProperties);
            return this;
        }
    }
}
