/*
 * Writes a tuple as a one-byte count of rawData followed by each element with its type tag, which
 * is the layout TupleDecoder reads.
 */
package com.veltario.esocket.internal.coders

import com.veltario.esocket.Tuple

internal object TupleEncoder {
    fun Tuple.encode() : ByteArray {
        val resultList = mutableListOf<Byte>()
        val bytes = rawData.map { PayloadEncoder.encode(it).toList() }

        bytes.forEach { resultList.addAll(it) }
        resultList.add(0, rawData.size.toByte())
        return resultList.toByteArray()
    }
}
