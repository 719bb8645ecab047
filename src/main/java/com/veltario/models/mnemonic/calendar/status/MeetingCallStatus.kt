/*
 * Sealed status type that lets call and meeting states report whether they are planned.
 */
package com.veltario.models.mnemonic.calendar.status

import com.core.models.space.mnemonics.SpaceMnemonic

sealed interface MeetingCallStatus: SpaceMnemonic {
    val isPlanned: Boolean
}
