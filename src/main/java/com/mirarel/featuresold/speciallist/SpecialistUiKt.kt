/*
 * Maps a Specialist into SpecialistUi, formatting the main phone and each personal phone with the
 * given formatter and region. isFired is set true only when userStatus equals
 * SpecialistStatus.DELETED.value, so this mapping never leaves it null.
 */
package com.mirarel.featuresold.speciallist

import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.status.SpecialistStatus
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.glide.VeltarioImage

/**
 * An empty main phone becomes "", while empty personal phones are dropped from the list.
 */
fun Specialist.toUi(
    phoneNumberFormatter: PhoneNumberFormatter,
    region: String
): SpecialistUi =
    SpecialistUi(
        id = id,
        lkId = lkId,
        fio = fio,
        phone = formatPhone(
            rawPhone = phone,
            phoneNumberFormatter = phoneNumberFormatter,
            region = region
        ) ?: "",
        email = email,
        position = position,
        department = departmentName,
        avatar = VeltarioImage.createFrom(avatarUrl, newBaseUrl = "https://cdn.vendor.example/"),
        fullPhotoUrl = fullPhotoUrl,
        cityId = cityId,
        managerId = managerId,
        managerFio = managerFio,
        personalPhones = personalPhones?.mapNotNull {
            // mapNotNull drops entries that formatPhone turns into null. For example, ["", "123"]
            // keeps only the formatted "123", and a null list stays null.
            formatPhone(
                rawPhone = it,
                phoneNumberFormatter = phoneNumberFormatter,
                region = region
            )
        },
        isFired = userStatus == SpecialistStatus.DELETED.value
    )

private fun formatPhone(
    rawPhone: String,
    phoneNumberFormatter: PhoneNumberFormatter,
    region: String,
): String? = rawPhone.let {
    // Empty input returns null without calling the formatter; this is the same rule as the private
    // helper in SpecialistPreviewUiKt.kt.
    if (it.isNotEmpty())
        phoneNumberFormatter.toAsYouTypeFormat(it, region)
    else
        null
}
