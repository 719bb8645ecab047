/*
 * Wraps an okhttp3.Response with a parsed body on success or the raw error body on failure.
 */
package network

import okhttp3.ResponseBody

/**
 * 网络请求返回
 */
class Response<T>(
    val rawResponse: okhttp3.Response,
    val body: T?,
    private val error: ResponseBody?
) {
    /**
     * Lazy, because string() consumes the ResponseBody and can only be read once; toString forces
     * it.
     */
    val errorBody: String? by lazy { error?.string() }

    override fun toString() = "$rawResponse${if (errorBody != null) ", errorBody $errorBody" else ""}"

    companion object {

        fun <T> success(body: T?, rawResponse: okhttp3.Response) = Response(rawResponse, body, null)

        fun <T> failure(body: ResponseBody, rawResponse: okhttp3.Response) =
            Response<T>(rawResponse, null, body)

    }

}
