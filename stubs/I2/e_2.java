// Stand-in for a library's shared configuration (a: the default instance)
package I2;

public final class e_2 {
    public static final e_2 a = new e_2();
}
