// Stand-in for Compose's text-field pointer-input node
package textfield;

public class TextGestureNode extends o0.p_2 {
}
