// Stand-in for a WorkManager Room DAO implementation (its insert adapter b)
package R4;

public class f {
    public InsertAdapter b;
}
