// Stand-in for a Play services request (one string argument)
package remote;

public class FetchRequest {
    public String argument;
}
