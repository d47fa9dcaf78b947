// Stand-in for a permission-request result handler
package common;

public interface ResultHandler {
}
