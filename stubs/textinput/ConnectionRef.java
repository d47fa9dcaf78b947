// Stand-in for Compose's recording input connection
package textinput;

public abstract class ConnectionRef {
    public input.InputRequest request;

    public abstract void release(input.InputRequest request);
}
