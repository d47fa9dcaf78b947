// Stand-in for share_plus's Share: starts the system share sheet
package L2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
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
        // Always starts from the given context with a new task, whereas share_plus starts from its
        // attached activity when there is one and adds this flag only otherwise.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    // The files are copied to the share cache and sent as the content URIs the plugin's FileProvider gives them.
    public void C(List paths, List mimeTypes, String text, String subject) throws IOException {
        File cache = new File(context.getCacheDir(), "share_plus");
        // The folder is not emptied first, whereas share_plus clears its share cache before
        // copying.
        cache.mkdirs();
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object path : paths) {
            File file = new File((String) path);
            Files.copy(file.toPath(), new File(cache, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            uris.add(new Uri.Builder().scheme("content").authority(context.getPackageName() + ".flutter.share_provider")
                    .appendPath("share_plus").appendPath(file.getName()).build());
        }
        if (uris.isEmpty()) {
            B(text == null ? "" : text, subject);
            return;
        }
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(reduceMimeTypes(mimeTypes));
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    // One type as given; types of one base become "base/*", mixed ones "*/*".
    private static String reduceMimeTypes(List mimeTypes) {
        if (mimeTypes == null || mimeTypes.isEmpty()) {
            return "*/*";
        }
        String common = (String) mimeTypes.get(0);
        for (Object type : mimeTypes) {
            String base = ((String) type).split("/")[0];
            if (!common.equals(type)) {
                if (!common.split("/")[0].equals(base)) {
                    return "*/*";
                }
                common = base + "/*";
            }
        }
        return common;
    }
}
