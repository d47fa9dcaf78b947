// Stand-in for Compose's SemanticsPropertiesKt (its delegated properties)
package V0;

public final class u {
    public static final Y8.d_2[] a = new Y8.d_2[13];
}
