// Stand-in for a library holder whose value a kind-6 task hands to a callback
package checks;

public class Envelope {
    public Object value;
}
