package com.core.models.space.mnemonics

/**
 * An id paired with a string resource for one selectable option.
 */
interface SpaceMnemonic {
    val id: Long
    val res: Int

    /**
     * The empty companion lets extensions hang off SpaceMnemonic.
     */
    companion object
}
