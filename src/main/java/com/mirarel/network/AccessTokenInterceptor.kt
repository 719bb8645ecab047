/*
 * Adds authentication to each outgoing OkHttp request. Every call reads the access token and
 * session id from cipher storage and the profile JSON from plain storage. It then rewrites the URL
 * path and picks at most one auth header. No header is added when the request already has
 * Authorization or the profile is not authorized. A NoAuthToken marker is only stripped. ECO_SID
 * is sent for the space URL or when no token is stored, and a Bearer token in every other case.
 */
package com.mirarel.network

import com.quararo.profile.ries.data.Profile
import com.quararo.profile.ries.data.unauthorizedProfile
import com.google.gson.Gson
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AccessTokenInterceptor(
	private val keyValueStorage: KeyValueStorage,
	private val keyValueCipherStorage: KeyValueCipherStorage,
	private val spaceUrl: String,
	private val gson: Gson
) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val request: Request = chain.request()
		val url: HttpUrl = request.url
		val urlBuilder = url.newBuilder()
		val accessToken: String? = keyValueCipherStorage.getString(ACCESS_TOKEN)
		// When no profile entry is stored, unauthorizedProfile is used, which keeps auth headers
		// off the request.
		val profile: Profile? = keyValueStorage.getString(PROFILE_KEY)?.let {
			gson.fromJson(it, Profile::class.java)
		} ?: unauthorizedProfile
		val sessionId: String? = keyValueCipherStorage.getString(SESSION_ID)

		// Path segments "{token}" are replaced with the access token
		val pathSegmentIndex = request.url.pathSegments.withIndex().filter {
			it.value == "{token}"
		}
		// Each matching segment is replaced at its own index. For example, /a/{token}/b with token
		// T becomes /a/T/b. If such a segment exists but no token is stored, the interceptor
		// throws before the request is sent.
		pathSegmentIndex.forEach {
			if (accessToken != null) {
				urlBuilder.setPathSegment(it.index, accessToken)
			} else {
				throw IllegalStateException("Token must be not null")
			}
		}
		val isNeedNoAuthToken = request.headers.names().contains(NO_AUTH_TOKEN)
		val authorization = request.headers.names().contains(AUTHORIZATION)
		val requestBuilder: Request.Builder = request.newBuilder().apply {
			// A request that already carries Authorization keeps that header as it is, and nothing
			// else is added to it.
			if (!authorization){
				if (profile?.isAuthorized == true){
					if (isNeedNoAuthToken) {
						removeHeader(NO_AUTH_TOKEN)
					} else {
						// This is a substring test on the whole URL text, so spaceUrl appearing
						// anywhere in the URL counts as a match.
						if (request.url.toUri().toString()
								.contains(spaceUrl) || accessToken == null
						) {
							// If no session id is stored, the request goes out with no auth header
							// at all.
							sessionId?.let {
								header(
									ECO_SID, sessionId
								)
							}
						} else {
							header(AUTHORIZATION, "Bearer $accessToken")
						}
					}
				}
			}
		}
		// The rewritten URL replaces the request's own URL, so token substitution and header
		// changes reach the network together.
		return chain.proceed(
			requestBuilder.url(urlBuilder.build())
				.build()
		)
	}

	companion object {
		private const val PROFILE_KEY = "PROFILE_KEY"
		private const val ACCESS_TOKEN = "access-token"
		private const val SESSION_ID = "session_id"
		/**
		 * Marker header of requests sent without authorization (see the catalogs' "NoAuthToken").
		 */
		private const val NO_AUTH_TOKEN = "NoAuthToken"
		private const val AUTHORIZATION = "Authorization"
		private const val ECO_SID = "ECO_SID"
	}
}
