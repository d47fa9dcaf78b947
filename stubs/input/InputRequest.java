// Stand-in for Compose's text-input request
package input;

public interface InputRequest {
}
