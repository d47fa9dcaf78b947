// Stand-in for a Media3 source binding whose output gets timeline updates
package binding;

public class ConverterBinding {
    public Object output;
}
