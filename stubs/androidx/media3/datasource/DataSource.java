// Stand-in for Media3's DataSource (the player's source of media bytes)
package androidx.media3.datasource;

public interface DataSource {

    interface Factory {
    }
}
