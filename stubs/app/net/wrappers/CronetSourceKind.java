// Stand-in for Cronet's CronetLogger.CronetSource
package app.net.wrappers;

public enum CronetSourceKind {
    CRONET_SOURCE_UNSPECIFIED,
    CRONET_SOURCE_STATICALLY_LINKED,
    CRONET_SOURCE_PLAY_SERVICES,
    CRONET_SOURCE_FALLBACK
}
