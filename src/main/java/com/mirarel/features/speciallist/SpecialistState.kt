/*
 * Holds the specialist screen's two outcomes: an Error with its Throwable, or Content with the
 * user, a phone formatter and a region.
 */
package com.mirarel.features.speciallist

import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.models.data.phonebook.user.User

sealed class SpecialistState {
    data class Error(
        val error: Throwable
    ) : SpecialistState()

    data class Content(
        val specialist: User,
        val phoneNumberFormatter: PhoneNumberFormatter,
        val region: String
    ) : SpecialistState()
}
