// Stand-in for Compose's ImeOptions
package input;

public final class InputOptions {
}
