// Stand-in for the chat SDK's visitor authentication (not served): the app's JWT for the visitor
// and the tokens the chat server gave for it.
package com.zoho.livechat.android.modules.jwt.domain.entities

data class SalesIQAuth(
    /** The app's JWT naming the visitor. */
    val jwtToken: String?,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    /** When the access token expires (epoch millis). */
    val expiresAt: Long? = null,
    /** The visitor's id on the chat server once signed in. */
    val visitorId: String? = null,
)
