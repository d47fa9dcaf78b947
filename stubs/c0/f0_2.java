// Stand-in for Compose's MutableIntState; there is no snapshot system here, so it is a plain holder
package c0;

public class f0_2 implements F_2 {
    private int value;

    public f0_2(int value) {
        this.value = value;
    }

    // getIntValue
    public int d() {
        return value;
    }

    // setIntValue
    public void f(int value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
