/*
 * Text field value kinds keyed by string; getByKey maps unknown keys, such as "float", to STRING.
 */
package com.veltario.models.mnemonic.fields

enum class TextFieldValueType(val key: String) {
    STRING("string"),
    INTEGER("integer");

    companion object {
        fun getByKey(key: String): TextFieldValueType {
            return values().firstOrNull { it.key == key } ?: STRING
        }
    }
}
