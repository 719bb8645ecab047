package com.core.models.mnemonics

import androidx.annotation.StringRes

interface Mnemonic {

    val key: String

    @get:StringRes
    val stringRes: Int

    /**
     * Look-ups by key shared by the mnemonic enums; an unknown key falls back to the first entry.
     */
    companion object {
        fun <T : Mnemonic> get(key: String, values: Array<T>): T =
            values.firstOrNull { it.key == key } ?: values.first()

        inline operator fun <reified T> get(key: String): T where T : Enum<T>, T : Mnemonic =
            get(key, enumValues<T>())

        /**
         * Numeric keys are compared with the key's text.
         */
        inline operator fun <reified T> get(key: Long): T where T : Enum<T>, T : Mnemonic =
            get(key.toString(), enumValues<T>())
    }
}
