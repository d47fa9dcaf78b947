// Stand-in for Compose's BringIntoViewRequester
package requests;

public interface RequestSource {
}
