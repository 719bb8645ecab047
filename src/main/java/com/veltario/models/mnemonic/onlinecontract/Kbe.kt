/*
 * Defines the two Kbe codes, 17 and 19, as mnemonics whose ids equal the code, each with a label
 * resource and a SpaceMnemonic lookup by id.
 */
package com.veltario.models.mnemonic.onlinecontract

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class Kbe(override val id: Long, override val res: Int): SpaceMnemonic {
    KBE_17(17, R.string.shared_kbe_17),
    KBE_19(19, R.string.shared_kbe_19);

    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(id, Kbe.values())
    }
}
