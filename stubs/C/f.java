// Stand-in for Compose's bring-into-view request
package C;

public class f {
}
