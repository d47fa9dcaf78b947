// Stand-in for Compose's TextLayoutResult
package text;

public class LayoutResult {
    public final MultiParagraph paragraphs;

    public LayoutResult(MultiParagraph paragraphs) {
        this.paragraphs = paragraphs;
    }

    public float lineLeft(int line) {
        return paragraphs.lineLeft(line);
    }

    public float lineRight(int line) {
        return paragraphs.lineRight(line);
    }
}
