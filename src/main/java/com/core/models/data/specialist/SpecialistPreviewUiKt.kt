/*
 * Converts a domain Specialist into SpecialistPreviewUi, building the avatar image from its URL
 * and formatting the phone for the given region.
 */
@file:JvmName("SpecialistPreviewUiKt")

package com.core.models.data.specialist

import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.string.empty
import com.veltario.glide.VeltarioImage

/**
 * The message count starts at zero; the deleted, personal, chat info and hide-chat values keep
 * their constructor defaults, and availability comes from the Specialist's own isAvailable().
 */
fun Specialist.toEstateSpecialistUi(
    phoneNumberFormatter: PhoneNumberFormatter,
    region: String,
) = SpecialistPreviewUi(
    id = this.id,
    lkId = this.lkId,
    fio = this.fio,
    position = this.position,
    avatar = VeltarioImage.createFrom(this.avatarUrl, "https://cdn.example/"),
    phone = formatPhone(phoneNumberFormatter, region),
    isAvailable = isAvailable(),
    messagesCount = 0,
    cityId = cityId
)

/**
 * An empty phone never reaches the formatter and yields an empty string; any other value is
 * formatted as typed for the region.
 */
private fun Specialist.formatPhone(phoneNumberFormatter: PhoneNumberFormatter, region: String) =
    this.phone.takeIf(String::isNotEmpty)
                        ?.let { phoneNumberFormatter.toAsYouTypeFormat(it, region) }
                        ?: String.empty()
