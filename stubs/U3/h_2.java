// Stand-in for Media3's WebvttCueParser
package U3;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class h_2 {
    public static final Pattern a = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    // Cue text layout is Media3's own; this stand-in does not build cues.
    public static c_2 d(String id, Matcher cueHeader, U2.t_2 input, List<b_2> styles) {
        throw new UnsupportedOperationException("WebVTT cue parsing is not available here");
    }
}
