// Stand-in for Compose's Saver (save and restore lambdas, merged by kind)
package d4;

public final class f0_2 {
    public final int kind;
    public final Object save;
    public final Object restore;

    public f0_2(int kind, Object save, Object restore) {
        this.kind = kind;
        this.save = save;
        this.restore = restore;
    }
}
