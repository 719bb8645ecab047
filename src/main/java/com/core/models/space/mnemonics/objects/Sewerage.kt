/*
 * Sewerage options for a property, each mapping a numeric id to a display string resource.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Sewerage(
    override val id: Long,
    override val res: Int,
) : SpaceMnemonic {

    /**
     * NO, with id 1, marks sewerage as absent.
     */
    NO(1, R.string.shared_missing),
    CENTRAL(2, R.string.canalization_central),
    BIO(3, R.string.canalization_bio),
    ;
    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(id, Sewerage.values())
    }

}
