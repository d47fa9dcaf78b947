// Stand-in for Play services' ListenerHolder (the held key)
package app.holders;

public class Holder {
    public Object value;
}
