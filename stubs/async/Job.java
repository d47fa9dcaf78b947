// Stand-in for kotlinx.coroutines' Job
package async;

public interface Job {
}
