// Stand-in for Fragment's DefaultSpecialEffectsController
package transitions;

public interface EffectController {
    void onEffectFinished(TransitionEffect effect);
}
