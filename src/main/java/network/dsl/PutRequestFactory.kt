package network.dsl

import network.Http

import okhttp3.HttpUrl

/**
 * 指定RequestBody和MethodType的部分
 * Post、Put、Patch的DSL
 */
class PutRequestFactory(
    url: HttpUrl,
    override val http: Http
) : DslRequestFactory(url, HttpMethod.put), BodyContext
