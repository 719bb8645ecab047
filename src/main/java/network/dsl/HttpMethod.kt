package network.dsl

/**
 * HTTP methods of the request DSL; [value] is the method name OkHttp sends.
 */
enum class HttpMethod(val value: String) {
    get("GET"),
    post("POST"),
    put("PUT"),
    delete("DELETE"),
    patch("PATCH")
}
