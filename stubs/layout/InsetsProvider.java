// Stand-in for Compose's window-insets values holder
package layout;

public class InsetsProvider {
    public collection.LookupMap values;
}
