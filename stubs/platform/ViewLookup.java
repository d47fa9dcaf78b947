// Stand-in for AndroidX's findViewByPredicateTraversal, skipping one child
package platform;

public final class ViewLookup {
    public static android.view.View findNext(android.view.View root, IdMatcher matcher, android.view.View skip) {
        if (root.getId() == matcher.id) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View child = group.getChildAt(i);
                // Android's traversal also skips root-namespace children; this stub searches them
                // too.
                if (child != skip) {
                    android.view.View found = findNext(child, matcher, null);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }
}
