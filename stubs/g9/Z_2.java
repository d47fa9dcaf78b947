// Stand-in for kotlinx-coroutines' StateFlowImpl, on a real MutableStateFlow
package g9;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class Z_2 {
    public final MutableStateFlow<Object> flow;

    public Z_2(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    // updateState: a null expected state sets the value unconditionally
    public boolean j(Object expected, Object update) {
        if (expected == null) {
            flow.setValue(update);
            return true;
        }
        return flow.compareAndSet(expected, update);
    }
}
