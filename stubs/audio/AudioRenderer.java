// Stand-in for Media3's MediaCodecAudioRenderer (its event dispatcher)
package audio;

public class AudioRenderer {
    public EventDispatcher eventDispatcher;
}
