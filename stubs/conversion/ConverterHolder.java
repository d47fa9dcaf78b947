// Stand-in for the value a Media3 event sink consumes
package conversion;

public class ConverterHolder {
}
