package network.dsl

/**
 * Comment:制定 FormData 畅行 的 Dsl
 */
class FormDataBodyBuilder {

    private val content = mutableListOf<String>()

    /**
     * Comment:K to V 的写法
     */
    infix fun String.to(value: Any) = this@FormDataBodyBuilder.content.add("$this=$value")

    /**
     * Pairs are joined with & in insertion order; keys and values are not encoded here.
     */
    override fun toString() = content.joinToString("&")

}
