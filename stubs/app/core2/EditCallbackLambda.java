// Stand-in for Compose's text-input callback lambdas, picked by kind (4: apply edits, then report the new value)
package app.core2;

public final class EditCallbackLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    private final editing.EditTracker tracker;
    private final text.FieldCallback callback;
    private final kotlin.jvm.internal.Ref.ObjectRef session;
    private final int kind;

    public EditCallbackLambda(editing.EditTracker tracker, text.FieldCallback callback, kotlin.jvm.internal.Ref.ObjectRef session, int kind) {
        this.tracker = tracker;
        this.callback = callback;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object edits) {
        callback.onValue(tracker.apply(edits));
        return kotlin.Unit.INSTANCE;
    }
}
