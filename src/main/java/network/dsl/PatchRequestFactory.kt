package network.dsl

import network.Http

import okhttp3.HttpUrl

/**
 * 指定RequestBody和MethodType的部分
 * Post、Put、Patch的DSL
 */
class PatchRequestFactory(
    url: HttpUrl,
    override val http: Http
) : DslRequestFactory(url, HttpMethod.patch), BodyContext
