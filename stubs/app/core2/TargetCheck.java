// Stand-in for a Compose animated-scroll target predicate
package app.core2;

public interface TargetCheck {
    Object check(float value);
}
