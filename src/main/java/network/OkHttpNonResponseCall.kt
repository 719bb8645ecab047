/*
 * Runs a request like OkHttpCall, but throws away a successful body instead of converting it.
 * Execution, locking, cancellation and error buffering for non-2xx codes follow the same path. On
 * a 2xx reply the body is read to the end and closed, and the Response carries null as its value.
 * clone can switch back to the converting OkHttpCall.
 */
package network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.IOException

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource

/**
 * Still holds a response converter, but only passes it on when cloned.
 */
class OkHttpNonResponseCall<T>(
    private val requestFactory: RequestFactory,
    private val callFactory: okhttp3.Call.Factory,
    responseConverter: Converter<in ResponseBody, out T>
) : Call<T> {
    /**
     * Same unchecked narrowing as in OkHttpCall; this class never calls the converter itself.
     */
    private val responseConverter = responseConverter as Converter<ResponseBody, T>

    private var rawCall: okhttp3.Call? = null
    private var creationFailure: Error? = null

    /** Also reports a cancellation made directly on the underlying OkHttp call. */
    @Volatile
    var isCanceled = false
        get() {
            // Short-circuits on the local flag, then checks the raw call under the lock.
            if (field) {
                return true
            }
            synchronized(this) {
                return rawCall?.isCanceled() == true
            }
        }

    var isExecuted = false

    override fun execute(): Response<T> {
        // The lock keeps a second execute from creating or running another raw call.
        val call = synchronized(this) {
            val creationFailure = this.creationFailure
            if (isExecuted) {
                throw IllegalStateException("Already executed.")
            }
            isExecuted = true
            creationFailure?.let { throw it }

            var rawCall: okhttp3.Call? = this.rawCall
            if (rawCall == null) {
                try {
                    rawCall = createRawCall()
                    this.rawCall = rawCall
                } catch (error: Error) {
                    throwIfFatal(error)
                    this.creationFailure = error
                    throw error
                }

            }

            // Propagates a cancel() that happened before the raw call existed.
            if (isCanceled) {
                rawCall!!.cancel()
            }
            rawCall!!
        }

        // Executed outside the lock so a concurrent cancel() is not blocked.
        return parseResponse(FirebasePerfOkHttpClient.execute(call))
    }

    private fun createRawCall(): okhttp3.Call {
        return callFactory.newCall(requestFactory.create())
    }

    @Throws(IOException::class)
    private fun parseResponse(rawResponse: okhttp3.Response): Response<T> {
        val rawBody = rawResponse.body
            ?: throw IllegalArgumentException("Required value was null.")

        // Remove the body's source (the only stateful object) so we can pass the response along.
        val rawResponse =
                rawResponse
                        .newBuilder()
                        .body(
                            NoContentResponseBody(rawBody.contentType(), rawBody.contentLength())
                        )
                        .build()

        val code = rawResponse.code

        // Non-2xx replies are buffered into a failure exactly as OkHttpCall does.
        if (code < 200 || code >= 300) {
            // Buffer the entire body to avoid future I/O.
            val bufferedBody = rawBody.use { body ->
                val buffer = Buffer()
                body.source().readAll(buffer)
                ResponseBody.create(body.contentType(), body.contentLength(), buffer)
            }
            return Response.failure(bufferedBody, rawResponse)
        }

        // Consume the body; the caller does not need its content.
        rawBody.use { body -> body.source().readByteArray() }
        // T is erased, so the cast does no check, and the Response carries null whatever T is.
        return Response.success(null as T, rawResponse)
    }

    override fun cancel() {
        isCanceled = true

        synchronized(this) {
            rawCall?.cancel()
        }
    }

    /**
     * true gives a call that converts the body with the stored converter.
     */
    override fun clone(withResponse: Boolean): Call<T> {
        return if (withResponse) {
            OkHttpCall(requestFactory, callFactory, responseConverter)
        } else {
            OkHttpNonResponseCall(requestFactory, callFactory, responseConverter)
        }
    }

    /** ResponseBody with no readable content.  */
    private class NoContentResponseBody internal constructor(
        private val contentType: MediaType?,
        private val contentLength: Long
    ) : ResponseBody() {

        override fun contentType() = contentType

        override fun contentLength() = contentLength

        /**
         * Blocks reads from the response handed on, since its real body is already consumed.
         */
        override fun source(): BufferedSource {
            throw IllegalStateException()
        }
    }
}
