package network.dsl

import network.Http

import okhttp3.HttpUrl

/**
 * DELETE类型的DSL
 */
class DeleteRequestFactory(
    url: HttpUrl,
    override val http: Http
) : DslRequestFactory(url, HttpMethod.delete), BodyContext
