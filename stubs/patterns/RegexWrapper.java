// Stand-in for Kotlin's Regex
package patterns;

public class RegexWrapper {
    public final java.util.regex.Pattern pattern;

    public RegexWrapper(java.util.regex.Pattern pattern) {
        this.pattern = pattern;
    }
}
