// Stand-in for Compose's popup DisposableEffectResult
package popup;

public final class PopupDisposer {
}
