// Stand-in for the timeline update a Media3 source caller receives
package media;

public class TimelineUpdate {
}
