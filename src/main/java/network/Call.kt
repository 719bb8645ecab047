/*
 * Contract for executing a request to a Response, cancelling it, or cloning it.
 */
package network

interface Call<T> {
    fun execute(): Response<T>

    fun clone(withResponse: Boolean): Call<T>

    fun cancel()
}
