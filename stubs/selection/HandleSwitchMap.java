// Stand-in for the compiler's when-mapping of Compose's Handle
package selection;

public final class HandleSwitchMap {
    public static final int[] $SwitchMap$textfield$HandleKind = {1, 2, 3};
}
