// Stand-in for Media3's audio-track release listener; DispatchRunnable kind 25 delivers to it as a ListenerRegistry
package app.holder;

public abstract class ReleaseNotifier extends ListenerRegistry {
}
