// Stand-in for Compose's MutatePriority
package mutation;

public enum MutationPriority {
    Default,
    UserInput,
    PreventUserInput
}
