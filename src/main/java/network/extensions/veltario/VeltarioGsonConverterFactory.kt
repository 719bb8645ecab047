/*
 * Picks converters for the envelope format. A requested type T is read through an adapter for
 * VeltarioResponse<T> and unwrapped by VeltarioGsonResponseBodyConverter. Request bodies go
 * straight to the plain GsonConverterFactory, and both paths share one Gson.
 */
package network.extensions.veltario

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import network.Converter
import network.extensions.GsonConverterFactory
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Response bodies are parsed as an VeltarioResponse envelope, and only its data is returned. Request
 * bodies are sent without the envelope.
 */
class VeltarioGsonConverterFactory private constructor(private val gson: Gson,
                                                    private val gsonConverterFactory: GsonConverterFactory
) : Converter.Factory {
    override fun createResponseBodyConverter(type: Type): Converter<ResponseBody, *> {
        // Only the raw VeltarioResponse class skips unwrapping and returns the whole envelope; a
        // parameterized VeltarioResponse<X> is not equal to it and is wrapped again.
        return if (type == VeltarioResponse::class.java) {
            gsonConverterFactory.createResponseBodyConverter(type)
        } else {
            val adapter =
                gson.getAdapter(TypeToken.getParameterized(VeltarioResponse::class.java, type))
            VeltarioGsonResponseBodyConverter(gson, adapter)
        }
    }

    override fun createRequestBodyConverter(type: Type): Converter<*, RequestBody> {
        return gsonConverterFactory.createRequestBodyConverter(type)
    }

    companion object {
        fun create(gson: Gson): VeltarioGsonConverterFactory {
            return VeltarioGsonConverterFactory(gson, GsonConverterFactory.create(gson))
        }
    }
}
