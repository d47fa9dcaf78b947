// Stand-in for a library object that hands out its credential callback
package holders;

public abstract class CallbackHolder {
    public abstract callbacks.ResultCallback callback();
    // the colour listener CallbackTask kind 1 hands a colour to
    public Object callback;
}
