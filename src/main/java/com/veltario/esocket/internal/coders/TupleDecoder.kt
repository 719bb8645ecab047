/*
 * Rebuilds a Tuple from a one-byte element count followed by that many tagged elements, each read
 * by decodePayload.
 */
package com.veltario.esocket.internal.coders

import com.veltario.esocket.Tuple
import com.veltario.esocket.internal.coders.PayloadDecoder.decodePayload
import com.veltario.esocket.internal.type.SizeHelper

internal object TupleDecoder {
    fun ByteArray.decodeTuple(position: Int) : Tuple {
        val length = this[position].toByte()
        var upshift = position + 1
        val payloads = mutableListOf<Any>()
        for (i in 0 until length) {
            payloads += decodePayload(upshift)
            // The offset moves past each element by the size SizeHelper reports for it.
            upshift += SizeHelper.getSizeFor(payloads[i])
        }
        return Tuple.RawTuple(payloads.toTypedArray())
    }
}
