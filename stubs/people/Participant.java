// Stand-in for AndroidX core's Person
package people;

public class Participant {
}
