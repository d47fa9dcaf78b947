// Stand-in for merged library Handler callbacks picked by kind; 1 is Glide's ResourceRecycler callback
package k7;

import android.os.Handler;
import android.os.Message;

public class a_2 implements Handler.Callback {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (kind) {
            case 1:
                if (message.what == 1) {
                    ((r5.y_2) message.obj).b();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
