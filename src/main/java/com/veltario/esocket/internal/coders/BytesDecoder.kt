/*
 * Reads big-endian integers and count-prefixed lists out of a byte array at a given offset. The
 * fixed-width readers put the first byte in the highest bits. The two list readers read an element
 * count, then call decodePayload once per element. They move the offset forward by the size
 * SizeHelper reports for each decoded value.
 */
package com.veltario.esocket.internal.coders

import com.veltario.esocket.internal.coders.PayloadDecoder.decodePayload
import com.veltario.esocket.internal.type.SizeHelper

internal object BytesDecoder {

    fun ByteArray.decodeShort(position: Int) : Short {
        // Masking with 0xFF stops a negative byte from sign-extending into the high bits, so bytes
        // 0x01,0x02 give 0x0102 = 258.
        val h = (this[position].toInt() and 0xFF) shl 8
        val l = this[position + 1].toInt() and 0xFF
        // toShort keeps the low 16 bits, so bytes 0xFF,0xFF give -1.
        return h.or(l).toShort()
    }

    fun ByteArray.decodeInt(position: Int) : Int {
        val h0 = (this[position].toInt() and 0xFF) shl 24
        val h1 = (this[position + 1].toInt() and 0xFF) shl 16
        val h2 = (this[position + 2].toInt() and 0xFF) shl 8
        val l = this[position + 3].toInt() and 0xFF

        return h0.or(h1).or(h2).or(l).toInt()
    }

    fun ByteArray.decodeLong(position: Int) : Long {
        // Each byte is widened to Long before shifting, because shifting an Int by 32 or more
        // wraps the shift distance.
        val h0 = (this[position].toLong() and 0xFF) shl 56
        val h1 = (this[position + 1].toLong() and 0xFF) shl 48
        val h2 = (this[position + 2].toLong() and 0xFF) shl 40
        val h3 = (this[position + 3].toLong() and 0xFF) shl 32
        val h4 = (this[position + 4].toLong() and 0xFF) shl 24
        val h5 = (this[position + 5].toLong() and 0xFF) shl 16
        val h6 = (this[position + 6].toLong() and 0xFF) shl 8
        val l = this[position + 7].toLong() and 0xFF

        return h0.or(h1).or(h2).or(h3).or(h4).or(h5).or(h6).or(l).toLong()
    }

    fun ByteArray.decodeList(position: Int) : List<Any> {
        val payloads = mutableListOf<Any>()
        // The count is read unsigned (0..255) to match the one-byte count that BytesEncoder's
        // List.encode writes.
        val length = this[position].toUByte().toInt()
        var upshift = position + 1
        for (i in 0 until length) {
            with(decodePayload(upshift)) {
                // Elements have no fixed width, so the next offset is taken from the decoded
                // value; a wrong size would misplace every later element.
                upshift += SizeHelper.getSizeFor(this)
                payloads.add(this)
            }
        }
        return payloads
    }

    fun ByteArray.decodeBigList(position: Int) : List<Any> {
        val payloads = mutableListOf<Any>()
        // The two-byte count is read unsigned (0..65535) for lists written by encodeBigList.
        val length = decodeShort(position).toUShort().toInt()
        var upshift = position + 2
        for (i in 0 until length) {
            with(decodePayload(upshift)) {
                upshift += SizeHelper.getSizeFor(this)
                payloads.add(this)
            }
        }
        return payloads
    }



}
