// Stand-in for Compose's composition holder
package inspection;

public class CompositionSource {
    public runtime.Composer composer;
}
