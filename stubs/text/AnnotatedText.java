// Stand-in for Compose's AnnotatedString
package text;

public class AnnotatedText {
    public final String content;

    public AnnotatedText(String content) {
        this.content = content;
    }
}
