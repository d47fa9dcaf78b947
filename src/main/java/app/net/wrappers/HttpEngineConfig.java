/*
 * Static helpers, each making exactly one setter call on an android.net.http HttpEngine,
 * QuicOptions, DnsOptions or StaleDnsOptions builder, so configuration code can reach these
 * builder methods through one class. None of them checks its arguments or returns the builder.
 * Values reach the platform builder unchanged, and that builder's own rules and exceptions apply.
 * Callers still have to build the QuicOptions or DnsOptions themselves and attach them to the
 * engine builder; applyQuicOptions does the attaching for QUIC.
 */
package app.net.wrappers;

import android.net.http.DnsOptions;
import android.net.http.HttpEngine;
import android.net.http.QuicOptions;

import java.time.Duration;
import java.time.Instant;
import java.util.Set;

public abstract class HttpEngineConfig {
    public static void applyAllowedQuicHost(QuicOptions.Builder builder, String host) {
        builder.addAllowedQuicHost(host);
    }

    public static void applyBrotli(HttpEngine.Builder builder, boolean enable) {
        builder.setEnableBrotli(enable);
    }

    /**
     * The cache mode and the byte limit are forwarded as a pair, so the mode has to be one the
     * platform builder accepts.
     */
    public static void applyHttpCache(HttpEngine.Builder builder, int cacheMode, long maxBytes) {
        builder.setEnableHttpCache(cacheMode, maxBytes);
    }

    public static void applyInMemoryServerConfigsCacheSize(QuicOptions.Builder builder, int cacheSizeBytes) {
        builder.setInMemoryServerConfigsCacheSize(cacheSizeBytes);
    }

    /**
     * The pin set is passed as a raw Set. Its element type and the expiration instant are checked
     * only by the platform builder.
     */
    public static void applyPublicKeyPins(
            HttpEngine.Builder builder,
            String host,
            Set pinsSha256,
            boolean includeSubdomains,
            Instant expirationInstant) {
        builder.addPublicKeyPins(host, pinsSha256, includeSubdomains, expirationInstant);
    }

    /**
     * The arguments are forwarded in the same order, host, port, then alternatePort, so callers
     * must not swap the two ports.
     */
    public static void applyQuicHint(HttpEngine.Builder builder, String host, int port, int alternatePort) {
        builder.addQuicHint(host, port, alternatePort);
    }

    public static void applyQuicOptions(HttpEngine.Builder builder, QuicOptions quicOptions) {
        builder.setQuicOptions(quicOptions);
    }

    public static void applyStaleFreshLookupTimeout(DnsOptions.StaleDnsOptions.Builder builder, Duration timeout) {
        builder.setFreshLookupTimeout(timeout);
    }

    public static void applyStaleMaxExpiredDelay(DnsOptions.StaleDnsOptions.Builder builder, Duration maxExpiredDelay) {
        builder.setMaxExpiredDelay(maxExpiredDelay);
    }

    public static void applyStaleUseOnNameNotResolved(DnsOptions.StaleDnsOptions.Builder builder, int persistMode) {
        builder.setUseStaleOnNameNotResolved(persistMode);
    }

    public static void applyStoragePath(HttpEngine.Builder builder, String storagePath) {
        builder.setStoragePath(storagePath);
    }

    public static void applyPersistHostCache(DnsOptions.Builder builder, int persistMode) {
        builder.setPersistHostCache(persistMode);
    }

    public static void applyPersistHostCachePeriod(DnsOptions.Builder builder, Duration period) {
        builder.setPersistHostCachePeriod(period);
    }
}
