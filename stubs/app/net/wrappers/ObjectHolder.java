// Stand-in for Cronet's bidirectional-stream callback holder
package app.net.wrappers;

public class ObjectHolder {
}
