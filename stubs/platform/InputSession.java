// Stand-in for Compose's platform text-input session
package platform;

public class InputSession {
    public final Object lock = new Object();
    public boolean disposed;
    public final vectors.ObjectVector connections = new vectors.ObjectVector();
    public final input.InputConnector connector;
    public final lambdas.IndexedLambda onDispose;

    public InputSession(input.InputConnector connector, lambdas.IndexedLambda onDispose) {
        this.connector = connector;
        this.onDispose = onDispose;
    }
}
