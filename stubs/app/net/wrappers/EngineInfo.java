// Stand-in for Cronet's CronetLogger.CronetEngineBuilderInfo
package app.net.wrappers;

public class EngineInfo {
    public int primaryCode;
    public int secondaryCode;
    public CronetSourceKind source;
    public long engineId;
    public String version;
}
