/*
 * Holds one shared ConnectivityApi instance, created when this class is initialized.
 */
package connectivity;

public final class NetworkInfo2 {
    public static final ConnectivityApi instance = new ConnectivityApi();
}
