/*
 * Response body whose only field is the tokens value, typed as JWT.
 */
package kg.android.leilekmarket.data.response

import kg.android.leilekmarket.data.JWT

data class SocialAuthResponse(
    val tokens: JWT
)
