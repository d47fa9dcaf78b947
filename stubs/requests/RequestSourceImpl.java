// Stand-in for Compose's BringIntoViewRequesterImpl
package requests;

public class RequestSourceImpl implements RequestSource {
    public final java.util.List targets = new java.util.ArrayList();
}
