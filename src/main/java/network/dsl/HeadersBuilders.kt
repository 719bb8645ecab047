package network.dsl

/**
 * Comment:指定头的 Dsl
 */
class HeadersBuilders(private val requestFactory: DslRequestFactory) {

    /**
     * Comment:Key to Value 的写法
     */
    infix fun String.to(value: Any) {
        // Value is stored via toString(); a repeated name replaces the earlier value.
        requestFactory.internalHeaders[this] = value.toString()
    }

}
