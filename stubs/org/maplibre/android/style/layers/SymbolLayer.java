// Stand-in for MapLibre's SymbolLayer (no renderer here: it keeps its properties)
package org.maplibre.android.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

public class SymbolLayer {
    public final String id;
    public final String sourceId;
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public SymbolLayer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    // withProperties
    public SymbolLayer f(aa.a_2... values) {
        for (aa.a_2 value : values) {
            properties.put(value.name, value.value);
        }
        return this;
    }
}
