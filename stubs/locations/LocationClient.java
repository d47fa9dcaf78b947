// Stand-in for Play services' location client
package locations;

public class LocationClient {
}
