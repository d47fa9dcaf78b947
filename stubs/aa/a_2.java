// Stand-in for MapLibre's PropertyValue
package aa;

public class a_2 {
    public final String name;
    public final Object value;

    public a_2(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
