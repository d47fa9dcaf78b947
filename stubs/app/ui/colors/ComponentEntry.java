// Stand-in for a library component entry held by ComponentArray (no members called)
package app.ui.colors;

public final class ComponentEntry {
}
