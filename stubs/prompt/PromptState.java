// Stand-in for AndroidX biometric's BiometricViewModel
package prompt;

public class PromptState {
    public CodeRelay relay;
}
