// Stand-in for Compose's ClicksCounter (text selection)
package app.ui.colors;

public final class ColorCache {
}
