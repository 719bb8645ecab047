/*
 * OkHttp interceptor that copies each request and adds transport, content-type and
 * app-identification headers, plus the user's access token when one exists, then passes the
 * request on.
 */
package com.veltario.echat.http

import com.quararo.authorization.data.token.AccessTokenState
import com.quararo.authorization.token.AccessTokenRepository
import okhttp3.Interceptor
import okhttp3.Response

internal class HeadersInterceptor constructor(
    private val accessTokenRepository: AccessTokenRepository,
    private val appName: String,
    private val eChatAppToken: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        // addHeader appends, so any same-named header already on the request stays alongside
        // these.
        builder.addHeader("Transfer-Encoding", "chunked")
        builder.addHeader("Connection", "close")
        builder.addHeader("Content-Type", "application/tidy")

        builder.addHeader("X-Tidy-Token-Type", appName)
        builder.addHeader("X-Tidy-App-Token", eChatAppToken)

        // Only the TOKEN state adds a token header, using the part after the last space, so
        // "Bearer abc" sends "abc". Any other state sends no token header.
        when (val state = accessTokenRepository.get()) {
            is AccessTokenState.TOKEN -> builder.addHeader(
                "X-Tidy-Token",
                state.value.split(" ").last(),
            )
            else -> Unit
        }

        return chain.proceed(builder.build())
    }
}
