/*
 * Computes how many bytes a payload value takes once encoded, recursing into tuples and lists; a
 * fixed-width number counts one byte more than its width, so an Int counts 5 and a Long 9.
 */
package com.veltario.esocket.internal.type

import com.veltario.esocket.Tuple

internal object SizeHelper {

    fun getSizeFor(value: Any?): Int {
        return when {
            value is Nill || value == null -> 1
            value is Byte -> 2
            value is Short -> 3
            value is Int -> 5
            value is Long -> 9
            value is ByteArray -> 3 + value.size
            // Example: a Tuple holding an Int and "ab" counts 2 + 5 + (2 + 2) = 11.
            value is Tuple -> {
                var size = 0
                value.rawData.forEach { data ->
                    size += getSizeFor(data)
                }
                2 + size
            }
            value is String -> {
                // toByteArray uses UTF-8, so each non-ASCII character counts as more than one
                // byte.
                val data: ByteArray = value.toByteArray()
                2 + data.size
            }
            value is List<*> -> {
                var size = 0
                value.forEach {
                    // Null list elements add nothing, whereas a null or Nill passed in directly
                    // counts one byte.
                    size += if (it != null) {
                        getSizeFor(it)
                    } else {
                        0
                    }
                }
                2 + size
            }
            else -> {
                throw IllegalArgumentException("Unknown type for value $value and class ${value::class}")
            }
        }
    }
}
