// Stand-in for Cronet's CronetLogger
package app.net.wrappers;

public class EngineLogger {
}
