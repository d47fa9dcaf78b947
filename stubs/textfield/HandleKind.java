// Stand-in for Compose's selection Handle
package textfield;

public enum HandleKind {
    Cursor, SelectionStart, SelectionEnd
}
