// Stand-in for Compose's Selection.AnchorInfo
package foundation;

public class Endpoint {
}
