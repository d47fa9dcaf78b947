// Stand-in for the credential controllers' error deliveries, picked by kind
package support;

public final class ListenerTask implements Runnable {
    private final credentialapi.ResultListener listener;
    private final int kind;

    public ListenerTask(credentialapi.ResultListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                listener.onResult(new credentialapi.CreateError("CREATE_UNKNOWN", "The request failed with an unrecognized error"));
                break;
            case 9:
                listener.onResult(new credentialapi.CreateError("CREATE_UNKNOWN", "The response held neither an intent nor an error"));
                break;
            default:
                listener.onResult(new credentialapi.CredentialError("GET_UNKNOWN", "Failed to launch the selector UI."));
        }
    }
}
