/*
 * Holds one app-wide StaticLocal whose default is a TaskRequest built with 1.
 */
package app.core;

import runtime.StaticLocal;

public abstract class SharedProviders {
    public static final StaticLocal providers = new StaticLocal(new TaskRequest(1));
}
