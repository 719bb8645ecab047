/*
 * Reads one JSON envelope from a response body and returns only its data field.
 */
package network.extensions.veltario

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import network.Converter
import okhttp3.ResponseBody

class VeltarioGsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        // use closes the body whether reading succeeds or throws.
        value.use {
            val jsonReader = gson.newJsonReader(value.charStream())
            val result = adapter.read(jsonReader)
            val response = result as VeltarioResponse<T>

            // Content after the envelope, such as a second JSON value, fails the conversion
            // instead of being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }

            // If the JSON has no data field, this returns null as it is.
            return response.data as T
        }
    }
}
