// Stand-in for Compose's block graphics-layer node
package graphics;

public class LayerNode {
    public Object layerBlock;
}
