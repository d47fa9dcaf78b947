// Stand-in for merged library classes: auth-tab launcher, insets controller, Play services location source
package common;

import android.content.Context;

import browser.TabLauncher;
import positioning.PositionSource;

public class ValueHolder implements TabLauncher, PositionSource {
    public int kind;
    public Object value;

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public ValueHolder(Context context) {
        this.value = context;
    }
}
