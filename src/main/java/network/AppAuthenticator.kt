package network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.Authenticator
import java.net.PasswordAuthentication

/** Answers HTTP auth challenges with the user name and password written in a server URL. */
class AppAuthenticator : Authenticator() {
    override fun getPasswordAuthentication(): PasswordAuthentication? {
        for (serverUrl in DispatcherHolder.fetchCallback.serverUrls) {
            val url = serverUrl.toHttpUrlOrNull() ?: continue
            if (url.host.equals(requestingHost, ignoreCase = true) && url.username.isNotEmpty()) {
                return PasswordAuthentication(url.username, url.password.toCharArray())
            }
        }
        return null
    }
}
