// Stand-in for a library object holding a credential callback
package sources;

public class ResultSource {
    public callbacks.ResultCallback callback;
}
