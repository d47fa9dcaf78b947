// Stand-in for Kotlin's CoroutineContext.Element
package context;

public interface MessageValue extends ContextSet {
}
