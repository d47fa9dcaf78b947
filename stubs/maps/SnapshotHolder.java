// Stand-in for the MapLibre Flutter plugin's pending snapshot request
package maps;

public class SnapshotHolder {
    public final Owner owner;
    public final Reply reply;

    public SnapshotHolder(Owner owner, Reply reply) {
        this.owner = owner;
        this.reply = reply;
    }

    public static class Owner {
        public org.maplibre.android.snapshotter.MapSnapshotter pendingSnapshot;
    }

    // Stand-in for Flutter's MethodChannel.Result
    public interface Reply {
        void success(Object result);

        void error(String code, String message, Object details);
    }
}
