/*
 * Collects body, query and header state for one request, then builds an okhttp3 Request in
 * create(). The queries and headers blocks write into the shared maps through builders.
 */
package network.dsl

import network.RequestFactory

import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

sealed class DslRequestFactory(
    private val url: HttpUrl,
    private val method: HttpMethod
) : RequestFactory {

    internal var body: RequestBody? = null

    internal val internalQueries = mutableMapOf<String, String?>()
    internal val internalHeaders = mutableMapOf<String, String>()

    override fun create() = Request.Builder().method(method.value, body)
        .url(url.newBuilder().apply {
            // Appended after any queries already on url; a null value adds the bare name with no
            // "=value".
            internalQueries.forEach { addQueryParameter(it.key, it.value) }
        }.build())
        .headers(internalHeaders.toHeaders())
        .build()

    fun queries(block: QueriesBuilders.() -> Unit) {
        QueriesBuilders(this).apply(block)
    }

    fun headers(block: HeadersBuilders.() -> Unit) {
        HeadersBuilders(this).apply(block)
    }

}
