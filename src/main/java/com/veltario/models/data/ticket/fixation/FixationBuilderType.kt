/*
 * Enum of builders with a numeric id, a name string resource, a second string resource and a text
 * key. It exposes id and res through SpaceMnemonic.
 */
package com.veltario.models.data.ticket.fixation

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class FixationBuilderType(private val typeId: Long, private val typeRes: Int, val specialRes: Int, val key: String) :
    SpaceMnemonic {
    PIK(1, R.string.shared_pik, R.string.shared_pik, "pick"),
    SAMOLET(2, R.string.shared_airplane, R.string.shared_airplane_genitive, "airplane"),
    A101(3, R.string.shared_a101, R.string.shared_a101, "a101");

    /**
     * id and res read the private constructor values, so SpaceMnemonic callers see typeId and
     * typeRes.
     */
    override val id
        get() = typeId

    override val res
        get() = typeRes

    companion object {
        // Falls back to the first type when the id is unknown
        fun get(id: Long): FixationBuilderType = values().find { it.id == id } ?: values().first()
    }
}
