// Stand-in for Media3's WebvttCueParser
package U3;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class h_2 {
    public static final Pattern a = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    // The cue's times from its timing line, then its text lines up to a blank line. Tags b, i and u
    // and the matching ::cue rules become spans; a bad time skips the cue. Cue settings are not read.
    public static c_2 d(String id, Matcher cueHeader, U2.t_2 input, List<b_2> styles) {
        long start;
        long end;
        try {
            start = timeUs(cueHeader.group(1));
            end = timeUs(cueHeader.group(2));
        } catch (NumberFormatException e) {
            U2.a_2.o("WebvttCueParser", "Skipping cue with bad header: " + cueHeader.group());
            return null;
        }
        StringBuilder lines = new StringBuilder();
        for (String line = input.n(StandardCharsets.UTF_8); !TextUtils.isEmpty(line); line = input.n(StandardCharsets.UTF_8)) {
            if (lines.length() > 0) {
                lines.append('\n');
            }
            lines.append(line.trim());
        }
        String source = lines.toString();
        SpannableStringBuilder text = new SpannableStringBuilder();
        ArrayDeque<Object[]> open = new ArrayDeque<>();
        for (int i = 0; i < source.length(); i++) {
            char ch = source.charAt(i);
            int close = source.indexOf(ch == '<' ? '>' : ';', i);
            if (ch == '<' && close != -1) {
                String tag = source.substring(i + 1, close);
                i = close;
                if (tag.startsWith("/")) {
                    String name = tag.substring(1).trim();
                    while (!open.isEmpty()) {
                        Object[] start0 = open.pop();
                        apply(text, (int) start0[0], id, (String) start0[1], (String[]) start0[2], (String) start0[3], styles);
                        if (name.equals(start0[1])) {
                            break;
                        }
                    }
                } else if (!tag.isEmpty() && Character.isLetter(tag.charAt(0))) {
                    String[] head = tag.trim().split("[ \t]", 2);
                    String[] parts = head[0].split("\\.");
                    // Any tag that starts with a letter is pushed and later closed, where Media3
                    // skips tags it does not support.
                    open.push(new Object[]{text.length(), parts[0], Arrays.copyOfRange(parts, 1, parts.length), head.length > 1 ? head[1].trim() : ""});
                }
            } else if (ch == '&' && close != -1 && ENTITIES.containsKey(source.substring(i + 1, close))) {
                text.append(ENTITIES.get(source.substring(i + 1, close)));
                i = close;
            } else {
                text.append(ch);
            }
        }
        while (!open.isEmpty()) {
            Object[] start0 = open.pop();
            apply(text, (int) start0[0], id, (String) start0[1], (String[]) start0[2], (String) start0[3], styles);
        }
        apply(text, 0, id, "", new String[0], "", styles);
        return new c_2(text, start, end);
    }

    private static final Map<String, String> ENTITIES = Map.of("lt", "<", "gt", ">", "amp", "&", "nbsp", "\u00A0");

    private static long timeUs(String value) {
        String[] parts = value.split("\\.", 2);
        long ms = 0;
        for (String unit : parts[0].split(":")) {
            ms = ms * 60 + Long.parseLong(unit);
        }
        ms *= 1000;
        if (parts.length == 2) {
            ms += Long.parseLong(parts[1]);
        }
        return ms * 1000;
    }

    // Spans for a tag (or, with an empty tag, the whole cue) from start to the end of text.
    private static void apply(SpannableStringBuilder text, int start, String id, String tag, String[] classes, String voice, List<b_2> styles) {
        int end = text.length();
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (tag.equals("b")) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
        } else if (tag.equals("i")) {
            text.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flags);
        } else if (tag.equals("u")) {
            text.setSpan(new UnderlineSpan(), start, end, flags);
        }
        // Matching styles are applied in list order, where Media3 first sorts them by how specific
        // their selectors are.
        for (b_2 style : styles) {
            boolean universal = style.a.isEmpty() && style.b.isEmpty() && style.c.isEmpty() && style.d.isEmpty();
            boolean matches = universal ? tag.isEmpty()
                    : (style.a.isEmpty() || style.a.equals(id)) && (style.b.isEmpty() || style.b.equals(tag))
                    && Arrays.asList(classes).containsAll(style.c) && (style.d.isEmpty() || style.d.equals(voice));
            if (!matches) {
                continue;
            }
            // Only the colours, bold, italic and underline are turned into spans here, where
            // Media3 also applies other style properties such as line-through and font size.
            if (style.g) {
                text.setSpan(new ForegroundColorSpan(style.f), start, end, flags);
            }
            if (style.i) {
                text.setSpan(new BackgroundColorSpan(style.h), start, end, flags);
            }
            if (style.l == 1 || style.m == 1) {
                text.setSpan(new StyleSpan(style.l == 1 && style.m == 1 ? Typeface.BOLD_ITALIC : style.l == 1 ? Typeface.BOLD : Typeface.ITALIC), start, end, flags);
            }
            if (style.k == 1) {
                text.setSpan(new UnderlineSpan(), start, end, flags);
            }
        }
    }
}
