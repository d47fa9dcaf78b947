// Stand-in for a library interceptor built from a configuration
package D2;

public final class o_2 {
    public final I2.e_2 a;

    public o_2(I2.e_2 config) {
        this.a = config;
    }
}
