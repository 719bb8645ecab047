/*
 * Maps a FullDoubleObject from the data layer to FullDoubleObjectUi, resolving status and type to
 * strings and formatting the date and the phone numbers.
 */
@file:JvmName("FullDoubleObjectUiKt")

package com.mirarel.features.changeobjectduplicate

import com.core.stuffs.date.toDayMonYearString
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.veltario.models.mnemonic.ticket.toListStatus

fun FullDoubleObject.toUi(
    resourceManager: ResourceManager,
    phoneNumberFormatter: PhoneNumberFormatter
): FullDoubleObjectUi {
    // objectPreviewUi and doubleObjectType are not passed, so they take their defaults, null and
    // ObjectType.FLAT.
    return FullDoubleObjectUi(
        id = id,
        ticketStatus = status.toListStatus()?.let { resourceManager.getString(it.res) },
        ticketType = resourceManager.getString(type.res),
        ticketCreateAt = createdAt.toDayMonYearString(),
        realtorId = realtor.id,
        realtorFio = realtor.fullName ?: "",
        realtorPosition = realtor.position,
        realtorPhoto = realtor.photo,
        realtorPhones = realtor.phones.map (phoneNumberFormatter::toAsYouTypeFormat)
    )
}
