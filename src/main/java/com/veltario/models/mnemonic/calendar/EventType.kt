/*
 * Calendar event kinds. Each one pairs an id and a label with a second id, alternateId.
 */
package com.veltario.models.mnemonic.calendar

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class EventType(override val id: Long, @StringRes override val res: Int, val alternateId: Long) : SpaceMnemonic {
    MASS_EVENT(1, R.string.shared_event, 1),
    /**
     * CALL is the only constant whose alternateId (67) differs from its id (5); for every other
     * constant the two match.
     */
    CALL(5, R.string.shared_call_with_client, 67),
    MEET(80, R.string.shared_meeting_with_client, 80),
    SHOW(30, R.string.shared_show_by_object, 30),
    /**
     * GOOGLE reuses MASS_EVENT's label string.
     */
    GOOGLE(1001, R.string.shared_event, 1001);

    companion object {
        /**
         * The lookup resolves by id only, so EventType[67] does not find CALL.
         */
        operator fun get(id: Long) = SpaceMnemonic.get(id, values())
    }
}
