// Stand-in for Compose composition-local default lambdas (merged by kind)
package app.core;

public final class TaskRequest {
    public final int kind;

    public TaskRequest(int kind) {
        this.kind = kind;
    }
}
