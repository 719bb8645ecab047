/*
 * Domain contact built from a network response. toPreviewUi turns it into a user preview or an
 * agent preview, chosen by type, so only type and cityName can be read from outside.
 */
package com.veltario.models.data.phonebook

import com.core.stuffs.string.empty
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtorPreviewUi
import com.veltario.models.data.phonebook.user.UserPreviewUi

data class Contact(
    private val id: Long,
    private val fullName: String,
    private val agency: String?,
    private val position: String?,
    val type: ContactType,
    val cityName: String,
    private val photo: String?,
    private val isFavorite: Boolean
) {

    fun toPreviewUi(): BaseContactPreviewUi {
        // The when is an expression over the enum, so adding a ContactType constant fails to
        // compile until it gets a branch here; cityName goes into neither preview.
        return when (type) {
            ContactType.USER -> {
                // A null position falls back to String.empty(), while photo stays nullable.
                UserPreviewUi(
                    id = id,
                    fullName = fullName,
                    position = position ?: String.empty(),
                    photo = photo,
                    isFavorite = isFavorite
                )
            }

            // Agent previews carry only id, fullName and agency; a null agency is replaced by
            // String.empty().
            ContactType.AGENT -> {
                AlienRealtorPreviewUi(
                    id = id,
                    fullName = fullName,
                    agency = agency ?: String.empty()
                )
            }
        }
    }
}
