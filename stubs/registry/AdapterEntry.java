// Stand-in for a library adapter registry entry (target class, adapter)
package registry;

import adapters.Adapter;

public class AdapterEntry {
    public Class targetClass;
    public Adapter adapter;
}
