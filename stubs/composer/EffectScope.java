// Stand-in for Compose's DisposableEffectScope
package composer;

public interface EffectScope {
}
