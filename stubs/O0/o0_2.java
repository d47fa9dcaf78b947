// Stand-in for Compose's composition locals (s: LocalViewConfiguration)
package O0;

public final class o0_2 {
    public static final o0_2 s = new o0_2("LocalViewConfiguration");

    private final String name;

    private o0_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
