// Stand-in for a Media3 source caller holder
package outputs;

public class OutputHolder {
    public Listener listener;

    public interface Listener {
        void onUpdate(media.TimelineUpdate update);
    }
}
