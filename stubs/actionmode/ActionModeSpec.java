// Stand-in for Compose's TextToolbar action-mode callback holder
package actionmode;

public class ActionModeSpec {
}
