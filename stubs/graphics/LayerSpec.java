// Stand-in for Compose's layer modifier node
package graphics;

public class LayerSpec {
    public Object layerBlock;
}
