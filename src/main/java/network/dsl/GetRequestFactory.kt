package network.dsl

import okhttp3.HttpUrl

/**
 * 指定 GET 类型的 Dsl
 */
class GetRequestFactory(url: HttpUrl) : DslRequestFactory(url, HttpMethod.get)
