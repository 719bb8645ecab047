package network

import android.content.ContentResolver
import android.net.Uri

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

/**
 * Propagates [t] if it is fatal, otherwise does nothing.
 */
fun throwIfFatal(t: Throwable) {
    // Only JVM-level errors that leave the process unusable are rethrown; every other throwable
    // returns normally for the caller to record or rethrow.
    if (t is VirtualMachineError) {
        throw t
    } else if (t is ThreadDeath) {
        throw t
    } else if (t is LinkageError) {
        throw t
    }
}

/** Extract the upper bound of the generic parameter at `index`.  */
fun getParameterUpperBound(index: Int, type: ParameterizedType): Type {
    val paramType = type.actualTypeArguments[index]
    return if (paramType is WildcardType) {
        // A wildcard such as `? extends Repo` yields Repo; `? super Repo` has Object as its only
        // upper bound.
        paramType.upperBounds[0]
    } else paramType
}

/**
 * Creates and returns a [RequestBody] that streams the contents accessed by this [Uri].
 *
 * @param [contentType] the desired content type of the [RequestBody]
 * @param [contentResolver] an instance of [ContentResolver] used to access the [Uri] contents
 */
fun Uri.toRequestBody(contentType: MediaType?, contentResolver: ContentResolver): RequestBody =
        object : RequestBody() {
            override fun contentType(): MediaType? {
                return contentType
            }

            override fun writeTo(sink: BufferedSink) {
                // openInputStream may return null, which is turned into an IOException so the
                // upload fails instead of sending an empty body.
                contentResolver.openInputStream(this@toRequestBody)?.use {
                    sink.writeAll(it.source())
                } ?: throw IOException("Could not open ${this@toRequestBody}")
            }

            override fun contentLength(): Long {
                // Return -1 to allow the consumer to not specify the content length
                return -1
            }
        }
