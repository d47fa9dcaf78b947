// Stand-in for Kotlin's Ref.LongRef
package jvm;

public final class LongRef {
    public long value;
}
