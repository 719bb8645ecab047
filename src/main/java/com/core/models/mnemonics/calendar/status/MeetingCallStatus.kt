/*
 * Common contract for call and meeting statuses, adding an isPlanned check.
 */
package com.core.models.mnemonics.calendar.status

import com.core.models.mnemonics.Mnemonic

interface MeetingCallStatus : Mnemonic {

    val isPlanned: Boolean
}
