// Stand-in for Compose's selection-handle node
package handles;

public class HandleNode extends o0.p_2 {
}
