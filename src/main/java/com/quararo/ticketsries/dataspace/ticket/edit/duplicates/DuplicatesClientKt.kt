/*
 * Helpers that pick a DuplicateState for a search result, map a ticket status to a tag variant,
 * and build a duplicate ticket's title and subtitle. The title and subtitle each join only their
 * non-null parts with a bullet separator.
 */
@file:JvmName("DuplicatesClientKt")

package com.quararo.ticketsries.dataspace.ticket.edit.duplicates

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.uikit.cardRequest.StatusTicketTag

/**
 * Конвертация [List<DuplicatesClient>] -> [DuplicateState].
 */
internal fun List<DuplicatesClient>.toDuplicateState(): DuplicateState {
    // An empty list maps to NotFound, so an Exist built here starts with its first client
    // selected.
    return if (isNotEmpty()) DuplicateState.Exist(this) else DuplicateState.NotFound
}

/**
 * Конвертация [TicketListStatus] -> [StatusTicketTag].
 */
internal fun TicketListStatus.toTagType(): StatusTicketTag {
    return when (this) {
        // DEPOSIT and SUSPENDED share Warning, and every unlisted status falls to Other.
        TicketListStatus.IN_WORK -> StatusTicketTag.Success(res)
        TicketListStatus.DEPOSIT,
        TicketListStatus.SUSPENDED -> StatusTicketTag.Warning(res)
        else -> StatusTicketTag.Other(res)
    }
}

/**
 * Создает заголовок дубля заявки.
 */
internal fun TicketDuplicate.createTitle(resourceManager: ResourceManager): String {
    val timeValue: String? =
        created?.let {
            val converter = FastDateConverter(resourceManager)
            converter.convert(it, DateFormatVariables.DEFAULT)
        }

    // The # prefix goes once before the whole string, giving "#123 • <date>", or "#123" when there
    // is no creation date.
    return listOfNotNull(
        ticketId,
        timeValue
    ).joinToString(separator = " • ", prefix = "#")
}

/**
 * Создает подзаголовок дубля заявки.
 */
internal fun TicketDuplicate.createSubtitle(resourceManager: ResourceManager): String {
    val typeValue: String = resourceManager.getString(ticketType.res)
    // Street and house join with a comma; when neither is present, the address part is dropped and
    // only the ticket type remains.
    val addressValue: String? =
        listOf(address?.street, address?.house)
            .filterNotNull()
            .ifEmpty { null }
            ?.joinToString(", ")
    return listOfNotNull(typeValue, addressValue).joinToString(" • ")
}
