// Stand-in for a Compose runtime state holder disposed with an interaction source
package c0;

public class a0_2 {
}
