/*
 * Builds an HTTP request body from an EPacket's encoded bytes.
 */
package com.veltario.esocket.httpconverter

import com.veltario.esocket.packet.EPacket
import network.Converter
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.toByteString

class EChatRequestBodyConverter : Converter<EPacket, RequestBody> {

    override fun convert(value: EPacket): RequestBody {
        // the HTTP body carries the packet without its first three bytes
        val encoded = value.encode().toMutableList()
        // encode must return at least three bytes, since a shorter array makes removeAt throw
        // IndexOutOfBoundsException.
        encoded.removeAt(0)
        encoded.removeAt(0)
        encoded.removeAt(0)
        return encoded.toByteArray().toByteString().toRequestBody()
    }
}
