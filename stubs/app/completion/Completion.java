// Stand-in for Play services' TaskCompletionSource
package app.completion;

public class Completion extends tasks.TaskCompletion {
}
