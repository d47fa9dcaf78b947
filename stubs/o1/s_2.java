// Stand-in for Compose's SecureFlagPolicy
package o1;

public enum s_2 {
    Inherit,
    SecureOn,
    SecureOff
}
