/*
 * Kinds of calendar event, each tied to a text key and a display string and resolved from keys by
 * the companion.
 */
package com.core.models.mnemonics.calendar

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class CalendarEventType(
    override val key: String,
    @StringRes override val stringRes: Int
) : Mnemonic {
    MASS_EVENT("mass_event", R.string.shared_event),
    /**
     * The key is "call_out", not "call".
     */
    CALL("call_out", R.string.shared_call_with_client),
    MEET("meet", R.string.shared_meeting_with_client),
    SHOW("show", R.string.shared_show_by_object);

    companion object {
        /**
         * An unknown key, including "call", resolves to MASS_EVENT as the first entry.
         */
        operator fun get(key: String) = values().find { it.key == key } ?: values().first()
    }
}
