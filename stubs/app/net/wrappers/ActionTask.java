// Stand-in for AndroidX runnables merged by kind (6: hand a result to a consumer, 22: pass a future's outcome on, 24: run a task into a future)
package app.net.wrappers;

import callbacks.Receiver;
import futures.ResultFuture;

public final class ActionTask implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public ActionTask(int kind, Object first, Object second, boolean unused) {
        this(kind, first, second);
    }

    public ActionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((Receiver) first).accept(second);
                return;
            case 22:
                try {
                    ((ResultFuture) first).get();
                    ((ResultFuture) second).set(null);
                } catch (Exception e) {
                    ((ResultFuture) second).setException(e);
                }
                return;
            case 24:
                try {
                    ((Runnable) second).run();
                    ((ResultFuture) first).set(null);
                } catch (Throwable e) {
                    ((ResultFuture) first).setException(e);
                }
                return;
            default:
        }
    }
}
