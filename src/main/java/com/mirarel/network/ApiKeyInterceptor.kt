/*
 * Appends an API key query parameter to requests that lack api_key. Hosts in the blacklist get no
 * api_key; the metrics host among them gets a separate apikey parameter instead.
 */
package com.mirarel.network

import com.veltario.riesenv.EnvironmentHolder

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

object ApiKeyInterceptor : Interceptor {

	private const val API_KEY = "api_key"

	private val apiKey: String
	private val blackList: List<String>

	/**
	 * Runs once, the first time the object is used, so later changes to EnvironmentHolder.current
	 * are not picked up.
	 */
	init {
		val env = EnvironmentHolder.current
		apiKey = env.apiKey
		blackList = listOf(
			env.etagramHost,
			"metrics-host.example",
			"lang-host.example"
		)
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		val url = request.url
		var urlBuilder = url.newBuilder()
		// A URL that already has api_key passes through unchanged, whatever its host.
		val isNeedApiKey = url.queryParameter(API_KEY) == null
		if (isNeedApiKey){
			urlBuilder = if ( !blackList.contains(url.host)) {
				urlBuilder.addQueryParameter(API_KEY, apiKey)
			} else {
				if (url.host == "metrics-host.example"){
					urlBuilder.addQueryParameter("apikey", "<METRICS_API_KEY>")
				} else {
					urlBuilder
				}
			}
		}
		val urlWithApiKey: HttpUrl = urlBuilder.build()
		return chain.proceed(request.newBuilder().url(urlWithApiKey).build())
	}
}
