// Stand-in for a Play services listener event
package app.requests;

public class ServiceEvent {
}
