/*
 * Turns a method, a path or URL, a target Type and a request-builder lambda into a value of the
 * caller's chosen type. Each verb method resolves the URL, runs the builder on a request factory
 * for that verb, and hands the factory to adapt. adapt picks the first registered call adapter
 * that accepts the type, then the response converter for that adapter's responseType, and wraps
 * both in an OkHttpCall. The reified overloads take the Type from an anonymous TypeToken subclass
 * of T. Factory lists are fixed at build time, and their order sets priority.
 */
package network

import java.lang.reflect.Type

import network.dsl.DeleteRequestFactory
import network.dsl.GetRequestFactory
import network.dsl.PatchRequestFactory
import network.dsl.PostRequestFactory
import network.dsl.PutRequestFactory
import network.dsl.QueriesBuilders
import network.types.TypeToken

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Builds HTTP calls against a base URL and adapts them using the registered
 * converter and call adapter factories. Create instances using [Builder].
 */
class Http(
    private val callFactory: OkHttpClient,
    private val baseUrl: HttpUrl,
    private val converterFactories: List<Converter.Factory>,
    private val callAdapterFactories: List<CallAdapter.Factory>
) {

    /**
     * Returns a [CallAdapter] for `returnType` from the registered call adapter factories.
     *
     * @throws IllegalArgumentException if no call adapter available for `returnType`.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R, T> callAdapterFor(returnType: Type): CallAdapter<R, T> {
        // Factories are tried in registration order and the first non-null result wins. Generics
        // are erased, so the safe cast only checks for CallAdapter, and in practice only a null
        // from create moves on to the next factory.
        for (i in callAdapterFactories.indices) {
            return callAdapterFactories[i].create(returnType) as? CallAdapter<R, T> ?: continue
        }

        // Reached when no factories are registered or every one returned null.
        throw IllegalArgumentException("No call adapter found for: $returnType")
    }

    /**
     * Returns a [Converter] for `type` to [RequestBody] from the registered converter factories.
     *
     * @throws IllegalArgumentException if no converter available for `type`.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> requestBodyConverterFor(type: Type): Converter<T, RequestBody> {
        // Same first-match search as callAdapterFor, over the shared converter list.
        for (i in converterFactories.indices) {
            return converterFactories[i].createRequestBodyConverter(type) as? Converter<T, RequestBody> ?: continue
        }

        throw IllegalArgumentException("No request body converter found for: $type")
    }

    /**
     * Returns a [Converter] for [ResponseBody] to `type` from the registered converter factories.
     *
     * @throws IllegalArgumentException if no converter available for `type`.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> responseBodyConverterFor(type: Type): Converter<ResponseBody, T> {
        // The response-body search walks the same list as the request-body one, so one factory can
        // serve both directions.
        for (i in converterFactories.indices) {
            return converterFactories[i].createResponseBodyConverter(type) as? Converter<ResponseBody, T> ?: continue
        }

        throw IllegalArgumentException("No response body converter found for: $type")
    }

    /**
     * The converter is not given here; adapt derives it from the chosen adapter's responseType.
     */
    fun <T> get(
        path: String,
        url: String?,
        type: Type,
        builder: GetRequestFactory.() -> Unit
    ): T {
        return GetRequestFactory(
            buildUrl(path, url)
        ).apply(
            builder
        ).let {
            adapt<T>(type, it)
        }
    }

    /**
     * The caller's responseConverter is used as is, and no converter factory is consulted.
     */
    fun <T> get(
        path: String,
        url: String?,
        type: Type,
        responseConverter: Converter<in ResponseBody, out Any>,
        builder: GetRequestFactory.() -> Unit
    ): T {
        return GetRequestFactory(
            buildUrl(path, url)
        ).apply(
            builder
        ).let {
            adapt<T>(type, it, responseConverter)
        }
    }

    /**
     * Unlike GetRequestFactory, this factory is given the Http instance itself.
     */
    fun <T> post(
        path: String,
        url: String?,
        type: Type,
        builder: PostRequestFactory.() -> Unit
    ): T {
        return PostRequestFactory(
            buildUrl(path, url),
            this
        ).apply(
            builder
        ).let {
            adapt(type, it)
        }
    }

    /**
     * Explicit-converter variant of post, with the same URL and builder handling.
     */
    fun <T> post(
        path: String,
        url: String?,
        type: Type,
        responseConverter: Converter<in ResponseBody, out Any>,
        builder: PostRequestFactory.() -> Unit
    ): T {
        return PostRequestFactory(
            buildUrl(path, url),
            this
        ).apply(
            builder
        ).let {
            adapt(type, it, responseConverter)
        }
    }

    fun <T> put(
        path: String,
        url: String?,
        type: Type,
        builder: PutRequestFactory.() -> Unit
    ): T {
        return PutRequestFactory(
            buildUrl(path, url),
            this
        ).apply(
            builder
        ).let {
            adapt(type, it)
        }
    }

    fun <T> delete(
        path: String,
        url: String?,
        type: Type,
        builder: DeleteRequestFactory.() -> Unit
    ): T {
        return DeleteRequestFactory(
            buildUrl(path, url),
            this
        ).apply(
            builder
        ).let {
            adapt(type, it)
        }
    }

    fun <T> patch(
        path: String,
        url: String?,
        type: Type,
        builder: PatchRequestFactory.() -> Unit
    ): T {
        return PatchRequestFactory(
            buildUrl(path, url),
            this
        ).apply(
            builder
        ).let {
            adapt(type, it)
        }
    }

    /**
     * The call for T (e.g. Single<Foo> or Completable) read from the type argument itself; [queries]
     * adds query parameters.
     */
    inline fun <reified T> get(
        path: String = "",
        url: String? = null,
        noinline queries: QueriesBuilders.() -> Unit = {},
        noinline builder: GetRequestFactory.() -> Unit = {}
    ): T = get(path, url, object : TypeToken<T>() {}.type) {
        // Query parameters are applied through a QueriesBuilders wrapping the same factory before
        // the caller's builder runs, so the builder sees them already set.
        QueriesBuilders(this).apply(queries)
        builder()
    }

    /**
     * [host], when not empty, replaces the base URL in front of [path].
     */
    inline fun <reified T> post(
        path: String = "",
        host: String? = null,
        noinline builder: PostRequestFactory.() -> Unit = {}
    ): T = post(path, host?.takeIf { it.isNotEmpty() }?.plus(path), object : TypeToken<T>() {}.type, builder)

    /**
     * The anonymous TypeToken subclass supplies the Type for T, so the caller writes only the type
     * argument.
     */
    inline fun <reified T> put(
        path: String = "",
        url: String? = null,
        noinline builder: PutRequestFactory.() -> Unit = {}
    ): T = put(path, url, object : TypeToken<T>() {}.type, builder)

    /**
     * Same TypeToken pattern as put, routed to the DeleteRequestFactory overload.
     */
    inline fun <reified T> delete(
        path: String = "",
        url: String? = null,
        noinline builder: DeleteRequestFactory.() -> Unit = {}
    ): T = delete(path, url, object : TypeToken<T>() {}.type, builder)

    /**
     * Same TypeToken pattern, routed to the PatchRequestFactory overload.
     */
    inline fun <reified T> patch(
        path: String = "",
        url: String? = null,
        noinline builder: PatchRequestFactory.() -> Unit = {}
    ): T = patch(path, url, object : TypeToken<T>() {}.type, builder)

    /**
     * The order matters: the adapter has to be chosen first, because its responseType, not the
     * full return type, selects the response converter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> adapt(type: Type, requestFactory: RequestFactory): T {
        val callAdapter: CallAdapter<Any, T> = callAdapterFor(type)
        val responseConverter = responseBodyConverterFor<Any>(callAdapter.responseType)
        val call = OkHttpCall(requestFactory, callFactory, responseConverter)
        return callAdapter.adapt(call)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> adapt(
        type: Type,
        requestFactory: RequestFactory,
        responseConverter: Converter<in ResponseBody, out Any>
    ): T {
        // No converter lookup happens here, so only an adapter has to exist for the type.
        val callAdapter: CallAdapter<Any, T> = callAdapterFor(type)
        val call = OkHttpCall(requestFactory, callFactory, responseConverter)
        return callAdapter.adapt(call)
    }

    /**
     * A non-null url is used alone and path is ignored. Otherwise the strings are joined, so a
     * base ending "/api/" plus "users" gives ".../api/users". toHttpUrl throws
     * IllegalArgumentException for a malformed result.
     */
    private fun buildUrl(path: String, url: String?): HttpUrl {
        return (url ?: baseUrl.toString() + path).toHttpUrl()
    }

    /**
     * Builds a new [Http] from a call factory, a base URL and the added
     * converter and call adapter factories.
     */
    class Builder {
        private val callFactory: OkHttpClient
        private val baseUrl: HttpUrl
        private val converterFactories = mutableListOf<Converter.Factory>()
        private val callAdapterFactories = mutableListOf<CallAdapter.Factory>()

        /**
         * The string is parsed with toHttpUrl, which throws IllegalArgumentException before the
         * slash check if it is malformed.
         */
        constructor(callFactory: OkHttpClient, baseUrl: String) : this(callFactory, baseUrl.toHttpUrl())

        /**
         * A base whose path is "/api/" has last segment "" and is accepted; one whose path is
         * "/api" ends in "api" and is rejected.
         */
        constructor(callFactory: OkHttpClient, baseUrl: HttpUrl) {
            // The base URL must end in a slash so that paths resolve below it.
            require("" == baseUrl.pathSegments.last()) { "baseUrl must end in /: $baseUrl" }
            this.callFactory = callFactory
            this.baseUrl = baseUrl
        }

        /**
         * Returns the builder, so factories chain as builder + a + b, and a is tried before b.
         */
        operator fun plus(factory: Converter.Factory): Builder {
            converterFactories.add(factory)
            return this
        }

        /**
         * Call adapter factories are ordered the same way, earliest added first.
         */
        operator fun plus(factory: CallAdapter.Factory): Builder {
            callAdapterFactories.add(factory)
            return this
        }

        /**
         * toList copies the lists, so factories added to the builder later do not reach an Http
         * already built.
         */
        fun build() = Http(
            callFactory,
            baseUrl,
            converterFactories.toList(),
            callAdapterFactories.toList())
    }
}
