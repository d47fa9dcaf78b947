// Stand-in for AndroidX biometric's BiometricFragment
package prompt;

public class PromptHost {
    public PromptState state;
}
