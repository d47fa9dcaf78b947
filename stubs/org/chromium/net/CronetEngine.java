// Stand-in for Cronet's CronetEngine: the native engine can't run here, so its HTTP goes through OkHttp
package org.chromium.net;

import android.content.Context;
import java.io.File;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class CronetEngine {
    public final OkHttpClient client;

    protected CronetEngine(OkHttpClient client) {
        this.client = client;
    }

    public static class Builder {
        public static final int HTTP_CACHE_DISK = 3;

        private boolean http2 = true;
        private String storagePath;
        private int cacheMode;
        private long cacheSize;
        private String userAgent;

        /**
         * Unlike Cronet's builder, this stub ignores the context.
         */
        public Builder(Context context) {
        }

        public Builder enableHttp2(boolean value) {
            http2 = value;
            return this;
        }

        public Builder setStoragePath(String value) {
            storagePath = value;
            return this;
        }

        public Builder enableHttpCache(int cacheMode, long maxSize) {
            this.cacheMode = cacheMode;
            this.cacheSize = maxSize;
            return this;
        }

        public Builder setUserAgent(String value) {
            userAgent = value;
            return this;
        }

        public CronetEngine build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (!http2) {
                builder.protocols(java.util.Collections.singletonList(okhttp3.Protocol.HTTP_1_1));
            }
            // Only the disk mode adds a cache here. Cronet also offers an in-memory cache and
            // rejects disk caching without a storage path, but this stub then quietly builds
            // without a cache.
            if (cacheMode == HTTP_CACHE_DISK && storagePath != null) {
                builder.cache(new Cache(new File(storagePath, "http"), cacheSize));
            }
            if (userAgent != null) {
                // The engine's user agent goes on each request that has none of its own.
                builder.addInterceptor(chain -> chain.proceed(chain.request().header("User-Agent") != null ? chain.request()
                        : chain.request().newBuilder().header("User-Agent", userAgent).build()));
            }
            return new CronetEngine(builder.build());
        }
    }
}
