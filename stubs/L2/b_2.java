// Stand-in for share_plus's Share: starts the system share sheet
package L2;

import android.content.Context;
import android.content.Intent;
import java.util.List;

public final class b_2 {
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public void B(String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    // File sharing needs the plugin's FileProvider, which is not part of this build.
    public void C(List paths, List mimeTypes, String text, String subject) {
        throw new UnsupportedOperationException("sharing files needs the plugin's FileProvider");
    }
}
