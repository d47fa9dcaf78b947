// Stand-in for Media3's LoadEventInfo
package mediasource;

public class LoadEventInfo {
}
