// Stand-in for Compose's BringIntoView request target
package responder;

public interface ResponseTarget {
}
