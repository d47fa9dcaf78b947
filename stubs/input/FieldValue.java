// Stand-in for Compose's TextFieldValue as handed to the input service
package input;

public final class FieldValue {
    public final String text;

    public FieldValue(String text) {
        this.text = text;
    }
}
