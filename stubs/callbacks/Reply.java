// Stand-in for an error type handed to a credential callback
package callbacks;

public class Reply {
}
