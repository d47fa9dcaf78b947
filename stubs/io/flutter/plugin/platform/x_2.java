// Stand-in for Flutter's ViewTranslationResponse helper: the text value of a response
package io.flutter.plugin.platform;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class x_2 {
    public static TranslationResponseValue d(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }
}
