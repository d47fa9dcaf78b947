// Stand-in for Play services' ListenerHolder.Notifier
package calls;

public interface ListenerNotifier {
    void deliverAvailability(Object listener);
}
