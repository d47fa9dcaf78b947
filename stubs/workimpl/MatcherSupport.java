// Stand-in for Kotlin's Regex findNext helper
package workimpl;

public final class MatcherSupport {
    public static kotlin.text.MatchResult matchFrom(java.util.regex.Matcher matcher, int from, CharSequence input) {
        return new kotlin.text.Regex(matcher.pattern()).find(input, from);
    }
}
