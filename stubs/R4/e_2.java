// Stand-in for a WorkManager Room entity
package R4;

public class e_2 {
}
