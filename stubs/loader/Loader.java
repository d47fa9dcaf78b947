// Stand-in for a library loader that stores its last result
package loader;

import java.util.concurrent.atomic.AtomicReference;

public abstract class Loader {
    public final AtomicReference result = new AtomicReference();
    public Object options;

    public abstract Object load(common.EventRegistry registry, Object options, int flags);
}
