// Stand-in for Fragment's SpecialEffectsController effect (operation: its operation and controller)
package transitions;

public class TransitionEffect {
    public Operation operation;

    public static class Operation {
        public Object controller;
    }
}
