// Stand-in for the chat SDK's authentication repository (not served): the visitor's JWT sign-in on
// the chat server; the tokens are kept in the SDK's preferences.
package com.zoho.livechat.android.modules.jwt.data.repositories

import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQRestResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.jwt.data.local.entities.JWTResponse
import com.zoho.livechat.android.modules.jwt.data.remote.JwtApiService
import com.zoho.livechat.android.modules.jwt.domain.entities.AuthenticationType
import com.zoho.livechat.android.modules.jwt.domain.entities.SalesIQAuth
import com.zoho.livechat.android.modules.jwt.domain.repositories.BaseAuthenticationRepository
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.CancellationException
import retrofit2.Response

class AuthenticationRepository private constructor() : BaseAuthenticationRepository {
    private val api: JwtApiService get() = DataModule.getRetrofitInstance().create(JwtApiService::class.java)

    private fun pref(key: String): String? = LiveChatUtil.getPreference(key)

    override fun isUserLoggedIn(): SalesIQResult<Boolean> = SalesIQResult.success(!pref(KEY_ACCESS).isNullOrEmpty())

    override fun isAccessTokenValid(): SalesIQResult<Boolean> {
        val expiresAt = pref(KEY_EXPIRES)?.toLongOrNull() ?: 0L
        return SalesIQResult.success(!pref(KEY_ACCESS).isNullOrEmpty() && expiresAt > System.currentTimeMillis())
    }

    override fun isRefreshTokenExists(): SalesIQResult<Boolean> = SalesIQResult.success(!pref(KEY_REFRESH).isNullOrEmpty())

    override fun getAuth(): SalesIQResult<SalesIQAuth> {
        val jwt = pref(KEY_JWT) ?: return SalesIQResult.success(null)
        return SalesIQResult.success(SalesIQAuth(jwt, pref(KEY_ACCESS), pref(KEY_REFRESH), pref(KEY_EXPIRES)?.toLongOrNull(), pref(KEY_VISITOR)))
    }

    override fun setAuth(auth: SalesIQAuth?): SalesIQResult<Unit> {
        LiveChatUtil.setPreference(KEY_JWT, auth?.jwtToken)
        return SalesIQResult.success(Unit)
    }

    override fun getStoredRefreshToken(): SalesIQResult<String> = SalesIQResult.success(pref(KEY_REFRESH))

    override suspend fun clearAuthData(): SalesIQResult<Unit> {
        clear()
        return SalesIQResult.success(Unit)
    }

    private fun clear() {
        listOf(KEY_JWT, KEY_ACCESS, KEY_REFRESH, KEY_EXPIRES, KEY_VISITOR).forEach { LiveChatUtil.setPreference(it, null) }
    }

    /**
     * Signs the visitor in with the JWT of [auth] (a renewal sends the refresh token instead); the
     * chat server's tokens are kept. The chats of the anonymous visitor are dropped.
     */
    override suspend fun authenticate(auth: SalesIQAuth?, authenticationType: AuthenticationType?): SalesIQResult<Unit> =
        run {
            val jwt = auth?.jwtToken ?: pref(KEY_JWT)
            if (jwt.isNullOrEmpty()) return@run SalesIQResult.failure(IllegalArgumentException("no JWT"))
            val body = DataModule.jsonBody(
                mapOf(
                    "jwt" to jwt,
                    "type" to (authenticationType ?: AuthenticationType.Initialisation).name,
                    "refresh_token" to if (authenticationType == AuthenticationType.Renewal) pref(KEY_REFRESH) else null,
                    "visitor_id" to LiveChatUtil.getAnnonID(),
                )
            )
            val r = call { api.authenticate(LiveChatUtil.getScreenName(), body) }
            val tokens = r.getOrNull() ?: return@run (r as? SalesIQResult.Failure) ?: SalesIQResult.failure(IllegalStateException("empty answer"))
            val previousVisitor = LiveChatUtil.getVisitorId()
            LiveChatUtil.setPreference(KEY_JWT, jwt)
            LiveChatUtil.setPreference(KEY_ACCESS, tokens.accessToken)
            LiveChatUtil.setPreference(KEY_REFRESH, tokens.refreshToken)
            LiveChatUtil.setPreference(KEY_EXPIRES, (System.currentTimeMillis() + (tokens.expiresIn ?: 3600L) * 1000L).toString())
            LiveChatUtil.setPreference(KEY_VISITOR, tokens.visitorId)
            if (previousVisitor != LiveChatUtil.getVisitorId()) CursorUtility.clear()
            SalesIQResult.success(Unit)
        }

    /** Signs the visitor out on the chat server, then forgets the tokens and the visitor's chats. */
    override suspend fun logout(): SalesIQResult<Unit> = run {
        if (pref(KEY_ACCESS).isNullOrEmpty()) return@run SalesIQResult.failure(IllegalStateException("not signed in"))
        val body = DataModule.jsonBody(mapOf("refresh_token" to pref(KEY_REFRESH)))
        val r = call { api.logout(LiveChatUtil.getScreenName(), body) }
        clear()
        CursorUtility.clear()
        if (r is SalesIQResult.Failure) r else SalesIQResult.success(Unit)
    }

    private suspend fun <T> call(block: suspend () -> Response<SalesIQRestResponse<T>>): SalesIQResult<T> =
        try {
            block().toSalesIQResult(DataModule.getGson())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SalesIQResult.failure(e)
        }

    companion object {
        private const val KEY_JWT = "jwt_token"
        private const val KEY_ACCESS = "jwt_access_token"
        private const val KEY_REFRESH = "jwt_refresh_token"
        private const val KEY_EXPIRES = "jwt_expires_at"
        private const val KEY_VISITOR = "jwt_visitor_id"

        @JvmStatic
        val instance: AuthenticationRepository by lazy { AuthenticationRepository() }
    }
}
