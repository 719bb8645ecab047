/*
 * Converter factory that forwards both directions unchanged to a GsonConverterFactory built from
 * the same Gson, so bodies are read and written exactly as that factory does, with no envelope
 * handling.
 */
package network.extensions.veltario

import com.google.gson.Gson
import java.lang.reflect.Type
import network.Converter
import network.extensions.GsonConverterFactory
import okhttp3.RequestBody
import okhttp3.ResponseBody

class SpaceGsonConverterFactory private constructor(
    private val gsonConverterFactory: GsonConverterFactory
) : Converter.Factory {
    override fun createResponseBodyConverter(type: Type): Converter<ResponseBody, *> {
        return gsonConverterFactory.createResponseBodyConverter(type)
    }

    override fun createRequestBodyConverter(type: Type): Converter<*, RequestBody> {
        return gsonConverterFactory.createRequestBodyConverter(type)
    }

    companion object {
        fun create(gson: Gson): SpaceGsonConverterFactory {
            // The wrapped factory is created here, so callers only supply the Gson.
            return SpaceGsonConverterFactory(GsonConverterFactory.create(gson))
        }
    }
}
