/*
 * Holds one app-wide StaticLocal whose default is an AdapterRegistry built with 2.
 */
package app.core;

import runtime.StaticLocal;

public abstract class SecondaryProviders {
    public static final StaticLocal providers = new StaticLocal(new AdapterRegistry(2));
}
