// Stand-in for AndroidX core's AccessibilityNodeInfoCompat
package app.access;

public class NodeInfo {
}
