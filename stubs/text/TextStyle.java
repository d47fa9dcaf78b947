// Stand-in for Glance's TextStyle (color, fontSize, fontWeight; the int is Kotlin's default mask)
package text;

public final class TextStyle {
    public final style.ColorSource color;
    public final values.TimestampValue fontSize;
    public final FontWeightSpec fontWeight;

    public TextStyle(style.ColorSource color, values.TimestampValue fontSize, FontWeightSpec fontWeight, int defaults) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
