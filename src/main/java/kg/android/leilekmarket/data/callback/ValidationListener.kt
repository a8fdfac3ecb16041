/*
 * Callback that reports either success or a failure with a message.
 */
package kg.android.leilekmarket.data.callback

interface ValidationListener {
    fun onSuccess()
    fun onFailure(message: String)
}
