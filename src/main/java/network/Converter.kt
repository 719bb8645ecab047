package network

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

/** Convert objects to and from their representation in HTTP.  */
interface Converter<T, R> {
    /**
     * For response bodies, OkHttpCall calls this only on 2xx responses, with the unbuffered body,
     * and does not close it afterwards.
     */
    fun convert(value: T): R

    /**
     * Creates [Converter] instances based on a type and target usage.
     */
    interface Factory {
        /**
         * Returns a [Converter] for converting an HTTP response body ([okhttp3.ResponseBody])
         * to `type`, or null if `type` cannot be handled by this factory.
         */
        fun createResponseBodyConverter(type: Type): Converter<ResponseBody, *>?

        /**
         * Returns a [Converter] for converting `type` to an HTTP request body
         * ([okhttp3.RequestBody]), or null if `type` cannot be handled by this factory.
         */
        fun createRequestBodyConverter(type: Type): Converter<*, RequestBody>?
    }
}
