// Stand-in for MapLibre's snapshot attribution options
package attribution;

public final class AttributionInfo {
    public String source;
}
