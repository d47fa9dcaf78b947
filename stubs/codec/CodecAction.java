// Stand-in for a Media3 codec task
package codec;

public interface CodecAction {
    void perform();
}
