/*
 * Reports the active network's transports as ConnectionType values and its IPv4 address, using the
 * system ConnectivityManager and WifiManager. Each constructor sets both managers and nothing else
 * is stored, so each getter queries the services afresh on every read. networkTypes works from the
 * active network's capabilities, and ipAddress uses link properties on API 31 and up or Wi-Fi
 * connection info below that.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import app.network.ConnectionType
import app.network.NetworkInfo2

class AndroidNetworkInfo : NetworkInfo2 {
    @JvmField
    val wifiManager: WifiManager
    @JvmField
    val connectivityManager: ConnectivityManager

    @Suppress("DEPRECATION")
    constructor(context: Context) {
        // Looking the services up on the application context keeps the passed context, such as an
        // Activity, from being held by the managers.
        connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    constructor(wifiManager: WifiManager, connectivityManager: ConnectivityManager) {
        this.wifiManager = wifiManager
        this.connectivityManager = connectivityManager
    }

    @Suppress("DEPRECATION")
    override val networkTypes: List<ConnectionType>
        get() {
            val activeNetwork = connectivityManager.activeNetwork
            // No active network, or no capabilities for it, gives an empty list rather than null.
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                ?: return emptyList()
            val hasWifi =
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
            val hasMobile =
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            val hasVpn =
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            val isUnmetered = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)

            // Entries go in a fixed order with no duplicates: Wi-Fi plus VPN and not metered gives
            // [WIFI, VPN, UNMETERED], while a VPN alone with the Wi-Fi radio on gives [VPN, WIFI].
            return buildList {
                if (hasWifi) {
                    add(ConnectionType.WIFI)
                }
                if (hasMobile) {
                    add(ConnectionType.CELLULAR)
                }
                if (hasVpn) {
                    add(ConnectionType.VPN)
                    // A VPN that shows no underlying transport is counted as Wi-Fi if the radio is
                    // switched on, and as cellular otherwise.
                    if (!hasWifi && !hasMobile) {
                        if (wifiManager.isWifiEnabled)
                            add(ConnectionType.WIFI)
                        else
                            add(ConnectionType.CELLULAR)
                    }
                }
                if (isUnmetered) {
                    add(ConnectionType.UNMETERED)
                }
            }
        }

    @Suppress("DEPRECATION")
    override val ipAddress: String?
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                val network = connectivityManager.activeNetwork
                val linkProperties = connectivityManager.getLinkProperties(network)
                val linkAddresses = linkProperties?.linkAddresses

                // The first address whose text has a dot is taken as IPv4, since IPv6 text uses
                // colons; if none has one, the result is null.
                val address = linkAddresses?.firstOrNull { linkAddress ->
                    linkAddress.address.hostAddress?.contains('.') == true
                }

                return address?.address?.hostAddress
            } else {
                val wifiInfo = wifiManager.connectionInfo
                val ip = wifiInfo.getIpAddress()
                // Zero means no Wi-Fi address and falls through to null; for example, 0x0100A8C0
                // formats as 192.168.0.1.
                if (ip != 0)
                    return formatIpv4(ip)
            }
            return null
        }

    /**
     * Each byte is masked with 0xFF, so a negative int still gives octets from 0 to 255, and
     * Locale.ROOT keeps the digits ASCII.
     */
    companion object {
        // The int holds the IPv4 address with its first octet in the lowest byte.
        @JvmStatic
        fun formatIpv4(address: Int): String =
            String.format(
                java.util.Locale.ROOT, "%d.%d.%d.%d",
                address and 0xFF, ((address shr 8) and 0xFF),
                ((address shr 16) and 0xFF), ((address shr 24) and 0xFF)
            )
    }
}
