/*
 * The current connection kinds and the IP address, which may be null.
 */
package app.network

interface NetworkInfo2 {
    val networkTypes: List<ConnectionType>
    val ipAddress: String?
}
