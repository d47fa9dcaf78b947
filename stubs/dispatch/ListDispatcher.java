// Stand-in for a library dispatcher that hands item lists to its delegate
package dispatch;

import java.util.List;

public class ListDispatcher {
    public Delegate delegate;

    public interface Delegate {
        void deliver(List items);
    }
}
