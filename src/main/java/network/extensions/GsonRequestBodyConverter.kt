/*
 * Serializes a value into a JSON request body with Gson. It writes UTF-8 text into an in-memory
 * okio buffer and wraps the resulting bytes with a JSON media type.
 */
package network.extensions

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import network.Converter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.io.OutputStreamWriter

/**
 * Writes the value as a UTF-8 JSON body.
 */
class GsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)
        // Closing the JSON writer flushes the OutputStreamWriter into the buffer, which has to
        // happen before the buffer is read below.
        gson.newJsonWriter(writer).use { jsonWriter ->
            adapter.write(jsonWriter, value)
        }
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    private companion object {
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
