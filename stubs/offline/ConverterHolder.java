// Stand-in for a MapLibre offline success callback
package offline;

public interface ConverterHolder {
    void onSuccess();
}
