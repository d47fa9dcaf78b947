/*
 * Two untyped slots and a mutable timestamp, filled in one of three ways. The no-argument form
 * creates two AxisTracker objects and leaves the timestamp at zero. The engine form stores an
 * engine logger and an EngineInfo carrying the engine id, default source and Cronet version. The
 * Parcel form reads a byte array, a string and a long, in that order.
 */
package app.net.wrappers;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;

import tracking.AxisTracker;

import org.chromium.net.impl.ImplVersion;

public final class RequestState {
    public final Object data;
    public final Object name;
    public long timestamp;

    public RequestState() {
        this.data = new AxisTracker();
        this.name = new AxisTracker();
    }

    public RequestState(EngineLogger engineLogger, long engineId, long timestamp) {
        EngineInfo engineInfo = new EngineInfo();
        // Both codes start at -1, and the source is first set to unspecified before
        // EngineDefaults.source replaces it further down.
        engineInfo.primaryCode = -1;
        engineInfo.secondaryCode = -1;
        engineInfo.source = CronetSourceKind.CRONET_SOURCE_UNSPECIFIED;
        this.name = engineInfo;
        this.data = engineLogger;
        engineInfo.engineId = engineId;
        engineInfo.source = EngineDefaults.source;
        engineInfo.version = ImplVersion.getCronetVersion();
        this.timestamp = timestamp;
    }

    public RequestState(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The first int sizes the array; readByteArray then reads its own stored length and throws
        // if that differs from the array size. A missing string fails checkNotNull.
        byte[] bytes = new byte[parcel.readInt()];
        this.data = bytes;
        parcel.readByteArray(bytes);
        String name = parcel.readString();
        Intrinsics.checkNotNull(name);
        this.name = name;
        this.timestamp = parcel.readLong();
    }
}
