// Stand-in for Cronet's engine source default
package app.net.wrappers;

public final class EngineDefaults {
    public static CronetSourceKind source = CronetSourceKind.CRONET_SOURCE_FALLBACK;
}
