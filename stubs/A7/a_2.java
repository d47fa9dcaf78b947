// Stand-in for a merged library class; here it carries a list of parsed cues
package A7;

import java.util.List;

public class a_2 {
    public final List a;

    public a_2(List cues) {
        this.a = cues;
    }

    /** Flutter's KeyboardManager.onUnhandled; no view takes the event back here. */
    public void I(android.view.KeyEvent event) {
    }
}
