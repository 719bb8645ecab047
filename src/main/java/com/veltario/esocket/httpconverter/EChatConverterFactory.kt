/*
 * Supplies the HTTP layer's packet converters: each request or response body gets a new
 * EChatRequestBodyConverter or EChatResponseBodyConverter, and the given Type is never looked at.
 */
package com.veltario.esocket.httpconverter

import com.veltario.esocket.packet.EPacket
import java.lang.reflect.Type
import network.Converter
import okhttp3.RequestBody
import okhttp3.ResponseBody

class EChatConverterFactory : Converter.Factory {
    override fun createResponseBodyConverter(
        type: Type
    ): Converter<ResponseBody, EPacket> {
        return EChatResponseBodyConverter()
    }

    override fun createRequestBodyConverter(
        type: Type
    ): Converter<EPacket, RequestBody> {
        return EChatRequestBodyConverter()
    }

    companion object {
        fun create(): EChatConverterFactory {
            return EChatConverterFactory()
        }
    }
}
