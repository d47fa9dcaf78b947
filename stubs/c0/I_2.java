// Stand-in for Compose's DisposableEffectScope
package c0;

public class I_2 {
}
