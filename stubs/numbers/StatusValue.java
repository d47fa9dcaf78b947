// Stand-in for a library record type (only cast)
package numbers;

public class StatusValue {
}
