// Stand-in for the chat SDK's answer to a JWT sign-in (not served).
package com.zoho.livechat.android.modules.jwt.data.local.entities

import com.google.gson.annotations.SerializedName

data class JWTResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    /** Seconds the access token is valid. */
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("visitor_id") val visitorId: String? = null,
)
