/*
 * Full phonebook user implementing BaseContact. It works out a flag for missing contact details
 * and can reduce itself to a preview form for lists.
 */
package com.veltario.models.data.phonebook.user

import com.core.models.data.specialist.BaseContact

data class User(
    val id: Long,
    val fullName: String,
    val position: String,
    val personalPhones: List<String>,
    val publicPhones: List<String>,
    val email: String?,
    val cityName: String?,
    val cityId: Long,
    val photo: String?,
    val isFavorite: Boolean,
    val department: String,
    val manager: Specialist?,
    val salesDepartmentDirector: Specialist?,
    val status: UserStatus
) : BaseContact {

    /**
     * Set once when the object is built. It is true only when both phone lists are empty and email
     * is null or an empty string.
     */
    val isContactsEmpty: Boolean =
        personalPhones.isEmpty() && publicPhones.isEmpty() && email.isNullOrEmpty()


    fun toPreviewUi(): UserPreviewUi {
        return UserPreviewUi(
            id = id,
            fullName = fullName,
            position = position,
            photo = photo,
            isFavorite = isFavorite
        )
    }
}
