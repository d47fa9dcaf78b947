// Stand-in for a library record type (only cast)
package details;

public class MetaRecord {
}
