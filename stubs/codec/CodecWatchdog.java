// Stand-in for a Media3 codec watchdog (elapsedTime in ms; owner holds the renderer)
package codec;

public class CodecWatchdog {
    public long elapsedTime;
    public Owner owner;

    public static class Owner {
        public Object renderer;
    }
}
