/*
 * Reads one tagged value at an offset. The first byte selects the type, and the bytes after it go
 * to the matching reader in BytesDecoder or TupleDecoder. Lists and tuples call back into
 * decodePayload for each element, so nested structures decode recursively.
 */
package com.veltario.esocket.internal.coders

import com.veltario.esocket.internal.coders.BytesDecoder.decodeBigList
import com.veltario.esocket.internal.coders.BytesDecoder.decodeInt
import com.veltario.esocket.internal.coders.BytesDecoder.decodeList
import com.veltario.esocket.internal.coders.BytesDecoder.decodeLong
import com.veltario.esocket.internal.coders.BytesDecoder.decodeShort
import com.veltario.esocket.internal.coders.TupleDecoder.decodeTuple
import com.veltario.esocket.internal.type.Nill

internal object PayloadDecoder {
    // The byte at position is the type tag, the value follows it
    fun ByteArray.decodePayload(position: Int) : Any =
        when(this[position].toInt()) {
            // Tag 110 and any unrecognised tag both yield Nill.
            110 -> Nill()
            // Tag 1 is a single raw byte with no length prefix.
            1 -> this[position + 1]
            2 -> decodeInt(position + 1)
            3 -> decodeLong(position + 1)
            11 -> {
                // An unsigned two-byte length follows the tag, and the data starts three bytes
                // after the tag.
                val length = decodeShort(position + 1).toUShort().toInt()
                val shift = position + 3
                // Throws IllegalArgumentException when the declared length runs past the end of
                // the array.
                require(shift + length <= size) { "Payload length exceeds message size" }
                copyOfRange(shift, shift + length)
            }
            100 -> decodeTuple(position + 1)
            101 -> decodeList(position + 1)
            103 -> decodeBigList(position + 1)
            else -> Nill()
        }
}
