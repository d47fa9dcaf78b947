// Stand-in for Compose's MutatePriority
package A;

public enum k0_2 {
    Default,
    UserInput,
    PreventUserInput
}
