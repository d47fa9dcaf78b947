// Stand-in for Compose's MultiParagraph (line metrics of laid-out text)
package text;

public interface MultiParagraph {
    int lineForOffset(int offset);

    float lineTop(int line);

    float lineBottom(int line);

    float lineLeft(int line);

    float lineRight(int line);
}
