// Stand-in for Compose's BringIntoViewModifierNode (B: bringIntoView(childCoordinates, boundsProvider))
package S0;

public interface a_2 extends N0.k {
    Object B(N0.f0_2 childCoordinates, kotlin.jvm.functions.Function0 boundsProvider, kotlin.coroutines.Continuation continuation);
}
