package network

import java.lang.reflect.Type

/**
 * Adapts a [Call] with response type [R] into the type of [T].
 */
interface CallAdapter<R, T> {
    /**
     * Returns the value type that this adapter uses when converting the HTTP response
     * body to a Java object. For example, the response type for `Call<Repo>` is
     * `Repo`. This type is used to prepare the `call` passed to `adapt`.
     *
     *
     * Note: This is typically not the same type as the `returnType` provided to
     * this call adapter's factory.
     */
    val responseType: Type

    /**
     * Returns an instance of [T] which delegates to `call`.
     *
     *
     * For example, given an instance for a hypothetical `Async<T>` type, this method
     * may return a new instance that executes `call` on a background thread and
     * dispatches the response, which was delivered to a callback, to an `Executor`.
     *
     */
    fun adapt(call: Call<R>): T

    /**
     * Factories are asked in registration order and the first non-null adapter is used, so null
     * means another factory may handle the type.
     */
    interface Factory {
        /**
         * Returns a call adapter for calls that return `returnType`, or
         * null if it cannot be handled by this factory.
         */
        fun create(returnType: Type): CallAdapter<*, *>?
    }
}
