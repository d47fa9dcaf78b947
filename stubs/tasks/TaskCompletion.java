// Stand-in for Play services' TaskCompletionSource
package tasks;

public class TaskCompletion extends java.util.concurrent.CompletableFuture<Object> {
}
