// Stand-in for Compose's PlatformTextInputService
package input;

public interface PlatformInput {
    void startInput(FieldValue value, InputOptions options, Object onEditCommand, text.FieldCallback onImeAction);
}
