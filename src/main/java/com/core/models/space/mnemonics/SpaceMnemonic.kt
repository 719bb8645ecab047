package com.core.models.space.mnemonics

/**
 * An id paired with a string resource for one selectable option.
 */
interface SpaceMnemonic {
    val id: Long
    val res: Int

    /**
     * Look-ups by id shared by the space mnemonic enums.
     */
    companion object {
        /**
         * The entry with this id; an unknown id falls back to the first entry.
         */
        fun <T : SpaceMnemonic> get(values: Array<T>, id: Long): T =
            values.firstOrNull { it.id == id } ?: values.first()

        fun <T : SpaceMnemonic> get(id: Long, values: Array<T>): T = get(values, id)
    }
}
