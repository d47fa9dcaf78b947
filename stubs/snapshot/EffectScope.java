// Stand-in for Compose's DisposableEffectScope
package snapshot;

public final class EffectScope {
}
