/*
 * Builds Gson-backed converters. Each factory method asks the shared Gson for a TypeAdapter that
 * matches the requested Type, generic arguments included, and gives both to a response or request
 * body converter.
 */
package network.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import network.Converter
import okhttp3.RequestBody
import okhttp3.ResponseBody

class GsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory {
    override fun createResponseBodyConverter(type: Type): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter(gson, adapter)
    }

    override fun createRequestBodyConverter(type: Type): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonRequestBodyConverter(gson, adapter)
    }

    companion object {
        /**
         * This is the only way to get an instance, because the constructor is private; the given
         * Gson is used for every converter built later.
         */
        fun create(gson: Gson): GsonConverterFactory {
            return GsonConverterFactory(gson)
        }
    }
}
