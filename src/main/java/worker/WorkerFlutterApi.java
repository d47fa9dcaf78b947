package worker;

/**
 * BackgroundWorkerFlutterApi: calls into Dart on the worker's engine. It shares the codec of
 * BackgroundWorkerFgHostApi.
 */
public final class WorkerFlutterApi {
    public static final kotlin.Lazy codec = BackgroundWorkerFgHolder.codec;

    public final p8.f messenger;
    public final String channelSuffix;

    public WorkerFlutterApi(p8.f messenger, String channelSuffix) {
        this.messenger = messenger;
        this.channelSuffix = channelSuffix;
    }
}
