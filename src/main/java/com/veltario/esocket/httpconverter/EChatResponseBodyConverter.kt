package com.veltario.esocket.httpconverter

import com.veltario.esocket.internal.ESocketLog
import com.veltario.esocket.packet.EPacket
import java.net.ProtocolException
import network.Converter
import okhttp3.ResponseBody

class EChatResponseBodyConverter : Converter<ResponseBody, EPacket> {

    override fun convert(value: ResponseBody): EPacket {
        // An unknown length gives -1, so the whole body is read until it ends.
        val length = value.contentLength().toInt()
        val bytes = if (length < 0) value.bytes() else value.byteStream().use { inputStream ->
            val list = mutableListOf<Byte>()
            for (i in 0 until length) {
                try {
                    // At end of stream read() returns -1, which becomes a -1 byte rather than
                    // ending the loop.
                    val byte = inputStream.read().toByte()
                    list.add(byte)
                } catch (e: ProtocolException) {
                    ESocketLog.d("Catch error read byte position $i of $length")
                    if (i != length - 1) {
                        throw e
                    }
                    // a failed read of the last byte is replaced with a line feed
                    list.add(10)
                }
            }
            list.toByteArray()
        }
        return EPacket.decodeFromHttp(bytes)
    }
}
