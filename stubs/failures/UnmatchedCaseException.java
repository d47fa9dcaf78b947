// Stand-in for Kotlin's NoWhenBranchMatchedException
package failures;

public class UnmatchedCaseException extends kotlin.NoWhenBranchMatchedException {
    public UnmatchedCaseException(int unused) {
        super();
    }
}
