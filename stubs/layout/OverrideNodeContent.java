// Stand-in for the override node's (empty) content
package layout;

public final class OverrideNodeContent {
}
