/*
 * Reports connectivity by trying a DNS lookup of a well-known host; any exception, such as an
 * unknown host, gives false.
 */
package kg.android.leilekmarket.utils

import java.net.InetAddress

class NetworkUtils {
    companion object {
        fun hasNetwork(): Boolean {
            var hasNetwork = false
            try {
                val ipAddress = InetAddress.getByName("google.com")
                hasNetwork = !ipAddress.equals("")
            } catch (e: Exception) {
                hasNetwork = false
            }
            return hasNetwork
        }
    }
}
