// Stand-in for Guava's Function
package records;

public interface ExtendedRecord {
    Object apply(Object input);
}
