/*
 * Builds and parses the binary frames exchanged with the server. Both encoders share one body: a
 * version byte, four random id bytes, the four-byte code and the encoded payload. The socket form
 * puts a length and a second version byte in front. The decoders skip those headers and rebuild
 * typed payload data according to the code.
 */
package com.veltario.esocket.packet

import com.veltario.esocket.internal.ESocketLog
import com.veltario.esocket.internal.coders.BytesEncoder
import com.veltario.esocket.internal.coders.PayloadDecoder
import com.veltario.esocket.internal.coders.PayloadEncoder
import com.veltario.esocket.internal.coders.transformRawTuple
import com.veltario.esocket.internal.toReadableUnsignedString
import com.veltario.esocket.internal.type.Nill
import java.util.Random

data class EPacket(
    val code: PacketCode,
    val payload: Any,
) {

    /**
     * Example: a 3-byte payload gives a 12-byte body, and inserting the version makes 13. The
     * length 13 is then written in front, so the frame totals 15 bytes; the length counts the
     * version byte but not itself.
     */
    fun encode(): ByteArray {
        val body = encodeForHttp()

        val dataList = body.toMutableList()
        // version
        dataList.add(0, 1)

        // len
        val length = BytesEncoder.encode(dataList.size.toShort())
        // The length is inserted at index 0 after the version, so the order is length, version,
        // body; decode assumes the length takes two bytes.
        dataList.addAll(0, length.toList())

        return dataList.toByteArray()
    }

    fun encodeForHttp(): ByteArray {
        val dataList = mutableListOf<Byte>()

        val randomId = generateRandomId()

        val codeBytes = code.bytes.toList()
        val payloadBytes = PayloadEncoder.encode(payload).toList()

        dataList.add(1)
        dataList.addAll(randomId.toList())
        dataList.addAll(codeBytes)
        dataList.addAll(payloadBytes)

        val resultBytes = dataList.toByteArray()

        ESocketLog.v("Encode for http $this")
        ESocketLog.v("Encoded bytes ${resultBytes.toReadableUnsignedString()}")

        return resultBytes
    }

    companion object {
        private val EMPTY_PACKET = EPacket(PacketCode.EMPTY, Nill())

        /**
         * Expects the full socket frame, length bytes included. Neither the length nor the random
         * id is read or checked, and copyOfRange throws IndexOutOfBoundsException when fewer than
         * 12 bytes arrive.
         */
        fun decode(data: ByteArray): EPacket {
            // 8 because of 2 length bytes and 1 version byte in front of the http packet header
            val code = PacketCode(data.copyOfRange(8, 12))

            // The payload starts right after the code, at offset 12 here and at 9 in
            // decodeFromHttp; transformRawTuple then shapes the raw tuple according to the code.
            val decodedTuple = with(PayloadDecoder) { data.decodePayload(12) }
            val payload = decodedTuple.transformRawTuple(code)

            ESocketLog.v("Get from tcp $code payload $payload")

            return EPacket(code, payload)
        }

        fun decodeFromHttp(data: ByteArray): EPacket {
            ESocketLog.v("Decode from http ${data.toReadableUnsignedString()}")

            // 1 byte - version 4 byte randomId
            val code = PacketCode(data.copyOfRange(5, 9))

            val decodedTuple = with(PayloadDecoder) { data.decodePayload(9) }
            val payload = decodedTuple.transformRawTuple(code)

            ESocketLog.v("Get from http $code payload $payload")

            return EPacket(code, payload)
        }
    }

    /**
     * Each call fills four bytes from a new java.util.Random. The id is not stored, and neither
     * decoder reads it back.
     */
    private fun generateRandomId(): ByteArray {
        val result = ByteArray(4)

        val random = Random()
        random.nextBytes(result)

        return result
    }
}
