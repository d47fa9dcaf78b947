// Stand-in for the controller's lambdas, picked by kind (0: the hidden activity failed to start)
package publickey;

public final class ControllerTask implements Runnable {
    private final PublicKeyController controller;
    private final int kind;

    public ControllerTask(PublicKeyController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.callback.onResult(new credentialapi.CreateError("CREATE_UNKNOWN", "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
    }
}
