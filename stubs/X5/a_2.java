// Stand-in for an outlined StringBuilder append chain
package X5;

public final class a_2 {

    public static void r(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
