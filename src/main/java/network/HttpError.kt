package network

/** Exception for an unexpected response.  */
class HttpError(
    @field:Transient val response: Response<*>
) : RuntimeException(response.toString()) {
    val code: Int = response.rawResponse.code

    /**
     * Counts 500 through 526 only; 527 and above are not reported as server errors.
     */
    fun isServerError() = code in 500..526
}
