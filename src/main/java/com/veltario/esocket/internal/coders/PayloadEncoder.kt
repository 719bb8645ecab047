/*
 * Writes one value as a type-tag byte followed by its body from BytesEncoder. The hex tags match
 * the decimal ones PayloadDecoder switches on, for example 0x0B is 11 and 0x64 is 100.
 */
package com.veltario.esocket.internal.coders

import com.veltario.esocket.Tuple
import com.veltario.esocket.internal.type.Nill

internal object PayloadEncoder {
    // Prefixes the encoded value with its type tag
    fun<T> encode(payload: T) : ByteArray {
        // A Short is widened, so it is written as a four-byte tag-2 Int and decodes back as an
        // Int.
        val value: Any? = if (payload is Short) payload.toInt() else payload
        val type = when(value) {
            is Nill -> 0x6E
            is Byte -> 0x01
            is Int -> 0x02
            is Long -> 0x03
            is ByteArray, is String-> 0x0B
            is Tuple -> 0x64
            is List<*> -> if(value.size < 255) 0x65 else 0x67
            else -> 0x6E
        }
        val bytes = BytesEncoder.encode(value)
        return byteArrayOf(type.toByte()).plus(bytes)
    }
}
