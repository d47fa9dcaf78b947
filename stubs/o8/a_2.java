// Stand-in for an outlined StringBuilder append chain
package o8;

public final class a_2 {

    public static StringBuilder p(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
