/*
 * Maps Specialist and PhonebookContact models to preview rows for contact lists. The phone is
 * formatted only when both a formatter and a region are passed. In that case an empty number
 * becomes an empty string; without them, phone stays null. A PhonebookContact becomes a
 * specialist, agent or agency row according to its type, and only specialist rows carry a phone.
 */
package com.mirarel.featuresold.speciallist

import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.contact.BaseContactPreviewUI
import com.core.models.data.specialist.contact.PhonebookContact
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.glide.VeltarioImage
import com.mirarel.featuresold.phonebook.AgencyPreviewUI
import com.mirarel.featuresold.phonebook.AgentPreviewUI

/**
 * The model's own cityName wins, and the parameter (default "") is used only when it is null.
 */
fun Specialist.toPreviewUi(
    cityName: String = "",
    isFavorite: Boolean = false,
    phoneNumberFormatter: PhoneNumberFormatter? = null,
    region: String? = null,
): SpecialistPreviewUi =
    SpecialistPreviewUi(
        id = id,
        fio = fio,
        position = position,
        avatar = VeltarioImage.createFrom(avatarUrl, newBaseUrl = "https://cdn.vendor.example/"),
        cityName = this.cityName ?: cityName,
        isFavorite = isFavorite,
        phone = if (phoneNumberFormatter != null && region != null) {
            // formatPhone returns null for an empty number, which ?: turns into "". So a request
            // to format always gives a non-null phone.
            formatPhone(getPhone(this), phoneNumberFormatter, region) ?: ""
        } else {
            null
        }
    )

fun PhonebookContact.toPreviewUi(
    isFavorite: Boolean,
    phoneNumberFormatter: PhoneNumberFormatter? = null,
    region: String? = null,
): BaseContactPreviewUI = when (type) {
    PhonebookContact.Type.SPECIALIST -> SpecialistPreviewUi(
        id = id,
        fio = fio,
        position = positionName.orEmpty(),
        avatar = VeltarioImage.create(photo),
        cityName = cityName,
        isFavorite = isFavorite,
        phone = if (phoneNumberFormatter != null && region != null) {
            formatPhone(
                rawPhone = phone,
                phoneNumberFormatter = phoneNumberFormatter,
                region = region
            ) ?: ""
        } else {
            null
        }
    )

    // Agent and agency rows take fio as their name and have no phone or favorite fields, so
    // isFavorite, the formatter and the region are unused here.
    PhonebookContact.Type.AGENT -> AgentPreviewUI(
        id = id,
        name = fio,
        agencyName = agencyName.orEmpty(),
        cityName = cityName,
    )

    PhonebookContact.Type.AGENCY -> AgencyPreviewUI(
        id = id,
        name = fio,
        cityName = cityName,
    )
}

// Falls back to the first personal phone when the main phone is empty.
private fun getPhone(specialist: Specialist): String = if (specialist.phone.isNotEmpty())
    specialist.phone
else {
    // takeIf rejects both null and empty lists, so first() cannot throw on an empty list. An empty
    // first entry is still returned as "".
    specialist.personalPhones.takeIf { !it.isNullOrEmpty() }?.first() ?: ""
}

private fun formatPhone(
    rawPhone: String,
    phoneNumberFormatter: PhoneNumberFormatter,
    region: String,
) = rawPhone.let {
    // Empty input skips the formatter and yields null; any other input returns whatever
    // toAsYouTypeFormat gives for that region.
    if (it.isNotEmpty())
        phoneNumberFormatter.toAsYouTypeFormat(it, region)
    else
        null
}
