/*
 * Passes each request on unchanged and only adjusts the chain's timeout by host. The host is read
 * once, when the object is first used.
 */
package com.mirarel.network

import com.veltario.riesenv.EnvironmentHolder

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

object ObjectStoriesInterceptor : Interceptor {
	private val etagramHost = EnvironmentHolder.current.etagramHost
	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		// Requests to the etagram host get a longer write timeout
		val rr = if (request.url.host == etagramHost) {
			// withWriteTimeout returns a chain for this call only; requests to other hosts keep
			// the client's own write timeout.
			chain.withWriteTimeout(90, TimeUnit.SECONDS)
		} else {
			chain
		}
		return rr.proceed(request)
	}
}
