/*
 * Stores query parameters in the factory's map, so a repeated key keeps only its last value.
 */
package network.dsl

/**
 * Comment:指定查询参数的 Dsl，会进行 URLEncoding
 */
class QueriesBuilders(private val requestFactory: DslRequestFactory) {

    /**
     * Comment:Key to Value 的写法
     */
    infix fun String.to(value: Any?) {
        requestFactory.internalQueries[this] = value?.toString()
    }

    /**
     * Both functions compile to to(String, Object), so this JvmName keeps their JVM signatures
     * apart.
     */
    @JvmName("put")
    fun to(key: String, value: Any?) {
        requestFactory.internalQueries[key] = value?.toString()
    }

}
