// Stand-in for Compose's PlatformTextInputMethodRequest connector
package input;

public interface InputConnector {
}
