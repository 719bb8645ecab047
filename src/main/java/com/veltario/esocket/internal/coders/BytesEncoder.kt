/*
 * Turns a value into its body bytes without a type tag; PayloadEncoder adds the tag. Numbers
 * become fixed-width big-endian bytes. Strings and byte arrays get a two-byte length prefix. Lists
 * and tuples get an element count, then each element encoded through PayloadEncoder, so nested
 * values recurse between the two objects.
 */
package com.veltario.esocket.internal.coders

import com.veltario.esocket.Tuple
import com.veltario.esocket.internal.type.Nill

internal object BytesEncoder {

    /**
     * Types without a branch give an empty body, which PayloadEncoder pairs with the Nill tag.
     * Lists under 255 elements take the one-byte count form.
     */
    fun<T> encode(value: T): ByteArray =
        when(value) {
            is Nill -> byteArrayOf()
            is Byte -> byteArrayOf(value)
            is Short -> value.encode()
            is Int -> value.encode()
            is Long -> value.encode()
            is String -> {
                // toByteArray uses UTF-8, so the prefix counts bytes, not characters; "é" gets
                // length 2.
                with(value.toByteArray()) { size.toShort().encode() + this }
            }
            is ByteArray -> {
                // The length is stored as a Short, and the decoder reads it back unsigned.
                value.size.toShort().encode() + value
            }

            is Tuple -> with(TupleEncoder) { value.encode() }

            is List<*> -> if(value.size < 255) value.encode() else  value.encodeBigList()

            else -> {
                byteArrayOf()
            }
        }

    fun List<*>.encode() : ByteArray {
        val resultList = mutableListOf<Byte>()
        forEach {
            val bytes = PayloadEncoder.encode(it).toList()
            resultList.addAll(bytes)
        }
        // The count is inserted in front after the elements are encoded; one byte is enough
        // because this form is chosen only for lists under 255 elements.
        resultList.add(0, size.toByte())
        return resultList.toByteArray()
    }

    fun List<*>.encodeBigList() : ByteArray {
        val resultList = mutableListOf<Byte>()
        forEach {
            val bytes = PayloadEncoder.encode(it).toList()
            resultList.addAll(bytes)
        }
        // The count is written as two bytes, which decodeBigList reads back unsigned.
        val length = this.size.toShort().encode().toList()
        resultList.addAll(0, length)
        return resultList.toByteArray()
    }

    fun Int.encode() : ByteArray {
        val resultArray = byteArrayOf(
            (this shr 24 and 0xFF).toByte(),
            (this shr 16 and 0xFF).toByte(),
            (this shr 8 and 0xFF).toByte(),
            (this and 0xFF).toByte()
        )
        return resultArray
    }

    fun Long.encode() : ByteArray {
        val resultArray = byteArrayOf(
            (this shr 56 and 0xFF).toByte(),
            (this shr 48 and 0xFF).toByte(),
            (this shr 40 and 0xFF).toByte(),
            (this shr 32 and 0xFF).toByte(),
            (this shr 24 and 0xFF).toByte(),
            (this shr 16 and 0xFF).toByte(),
            (this shr 8 and 0xFF).toByte(),
            (this and 0xFF).toByte(),
        )
        return resultArray
    }

    /**
     * The value is widened to Int before shifting, so 258 gives bytes 0x01,0x02.
     */
    fun Short.encode() : ByteArray {
        val resultArray = byteArrayOf(
            (this.toInt() shr 8 and 0xFF).toByte(),
            (this.toInt() and 0xFF).toByte()
        )
        return resultArray
    }
}
