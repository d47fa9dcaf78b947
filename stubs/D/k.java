// Stand-in for Compose's MutableInteractionSource, on a real MutableSharedFlow
package D;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public class k {
    public final MutableSharedFlow<j_2> interactions = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    // tryEmit
    public boolean b(j_2 interaction) {
        return interactions.tryEmit(interaction);
    }
}
