// Stand-in for a library object holding a releasable resource and a lock holder
package channel;

public class ChannelConfig {
    public Object releasable;
    public Object lockHolder;
}
