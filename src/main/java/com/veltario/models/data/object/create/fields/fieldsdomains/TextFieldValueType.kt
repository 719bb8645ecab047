/*
 * Maps a text field's input-type string to an enum value, falling back to TEXT for any unmatched
 * string.
 */
package com.veltario.models.data.`object`.create.fields.fieldsdomains

enum class TextFieldValueType(private val type: String) {
    TEXT("text"),
    NUMBER("number");

    fun getType() = type

    companion object {
        /**
         * Matching is exact and case-sensitive, so "number" gives NUMBER while "Number" gives
         * TEXT.
         */
        fun getByType(type: String): TextFieldValueType {
            return TextFieldValueType.entries.firstOrNull { it.type == type }
                ?: TextFieldValueType.TEXT
        }
    }
}
