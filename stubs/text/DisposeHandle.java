// Stand-in for Compose's DisposableEffectResult
package text;

public final class DisposeHandle {
}
