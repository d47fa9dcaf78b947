// Stand-in for a library record type (only cast)
package records;

public class AttributeRecord {
}
