package com.core.models.mnemonics

import androidx.annotation.StringRes

interface Mnemonic {

    val key: String

    @get:StringRes
    val stringRes: Int

    /**
     * The empty companion lets extensions be called as Mnemonic.name().
     */
    companion object
}
