// Stand-in for share_plus's ShareSuccessManager (the pending result and its callback flag)
package W7;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    public final AtomicBoolean z = new AtomicBoolean(true);
    public N7.b_2 y;
}
