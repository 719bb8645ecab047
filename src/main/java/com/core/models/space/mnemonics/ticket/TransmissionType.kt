/*
 * Transmission types, each pairing a numeric id with a string resource; the companion get looks a
 * type up by id. The ids are 1, 3 and 4, so no constant has id 2.
 */
package com.core.models.space.mnemonics.ticket

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class TransmissionType (override val id: Long, override val res: Int): SpaceMnemonic {
    CHANGE_OWNER (1,    R.string.shared_change_owner),
    TO_ANOTHER_REALTOR_AT_A_PERCENTAGE (3,    R.string.shared_to_another_realtor_at_a_percentage),
    ON_VACATION_OR_SICK_LEAVE (4,    R.string.shared_on_vacation_or_sick_leave),;

    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(values(), id)
    }
}
