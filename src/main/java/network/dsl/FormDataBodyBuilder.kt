package network.dsl

import java.net.URLEncoder

/**
 * Comment:制定 FormData 畅行 的 Dsl
 */
class FormDataBodyBuilder {

    private val content = mutableListOf<String>()

    /**
     * Comment:K to V 的写法
     */
    infix fun String.to(value: Any) =
        this@FormDataBodyBuilder.content.add("${URLEncoder.encode(this, "UTF-8")}=${URLEncoder.encode(value.toString(), "UTF-8")}")

    /**
     * Pairs are joined with & in insertion order; keys and values are URL-encoded as they are added.
     */
    override fun toString() = content.joinToString("&")

}
