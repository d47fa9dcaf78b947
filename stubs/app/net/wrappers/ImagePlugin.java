// Stand-in for Cronet's request-finished metrics
package app.net.wrappers;

public class ImagePlugin {
}
