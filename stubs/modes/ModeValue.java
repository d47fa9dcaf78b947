// Stand-in for a library record type (only cast)
package modes;

public class ModeValue {
}
