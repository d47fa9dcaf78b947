// Stand-in for Compose's HandleState
package app.state;

public enum UpdateKind {
    None,
    Selection,
    Cursor
}
