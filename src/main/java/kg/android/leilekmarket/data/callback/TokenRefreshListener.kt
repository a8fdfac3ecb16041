/*
 * Callback with two outcomes: a new JWT on success, or an expired flag.
 */
package kg.android.leilekmarket.data.callback

import kg.android.leilekmarket.data.JWT

interface TokenRefreshListener {
    fun tokenRefreshSuccess(jwt: JWT)
    fun tokenExpired(expired: Boolean)
}
