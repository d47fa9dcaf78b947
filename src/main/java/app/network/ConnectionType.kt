/*
 * The kinds of network connection that a NetworkInfo2 can report.
 */
package app.network

enum class ConnectionType {
    WIFI,
    CELLULAR,
    VPN,
    UNMETERED,
}
