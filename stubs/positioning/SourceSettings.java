// Stand-in for location source settings
package positioning;

public class SourceSettings {
    public int kind;
}
