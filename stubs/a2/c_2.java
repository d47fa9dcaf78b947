// Stand-in for androidx.credentials' create-passkey controller lambdas (kind 0: the UI failed to launch)
package a2;

public final class c_2 implements Runnable {
    public final e_2 a;
    public final int b;

    public c_2(e_2 controller, int kind) {
        this.a = controller;
        this.b = kind;
    }

    @Override
    public void run() {
        a.callback().onError(new T1.h_2("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
    }
}
