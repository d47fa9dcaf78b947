// Stand-in for Kotlin's Result box
package lang;

public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
