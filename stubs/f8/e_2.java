// Stand-in for Flutter's plugin registry (FlutterEngineConnectionRegistry)
package f8;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final List<a_2> plugins = new ArrayList<>();
    private final d_2 binding;
    private Activity activity;

    public e_2(d_2 binding) {
        this.binding = binding;
    }

    /** add: attaches the plugin to the engine, and to the activity when it wants one */
    public void c(a_2 plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
        if (activity != null && plugin instanceof f_2) {
            ((f_2) plugin).onAttachedToActivity(activity);
        }
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        for (a_2 plugin : plugins) {
            if (plugin instanceof f_2) {
                ((f_2) plugin).onAttachedToActivity(activity);
            }
        }
    }
}
