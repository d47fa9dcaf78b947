// Stand-in for androidx.credentials' executor hand-off lambdas (kind 0: deliver the error to the callback)
package Y1;

public final class d_2 implements Runnable {
    public final S1.i_2 a;
    public final T1.h_2 b;
    public final int c;

    public d_2(S1.i_2 callback, T1.h_2 error, int kind) {
        this.a = callback;
        this.b = error;
        this.c = kind;
    }

    @Override
    public void run() {
        a.onError(b);
    }
}
