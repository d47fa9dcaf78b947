// Stand-in for a Media3 helper object read before the capabilities lookup
package tracking;

public class Tracker {
}
