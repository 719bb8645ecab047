/*
 * Builds the contract detail view from a Contract and a preloaded specialist list. The list is
 * searched twice by id: specialistId picks the specialist shown on the contract, and
 * ticketSenderId picks whose avatar and fio go with the comment. Either lookup can miss and give
 * null.
 */
package com.quararo.ticketsries.data.internal.lawyer.contract

import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.toEstateSpecialistUi
import com.core.models.data.ticket.ries.Contract
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ResourceManager
import com.veltario.glide.VeltarioImage

fun Contract.toContractUi(
    specialists: List<Specialist>,
    phoneNumberFormatter: PhoneNumberFormatter,
    currentRegion: String,
    resourceManager: ResourceManager,
    actualDocumentNames: List<String>
): ContractUi {
    val specialist = specialists.firstOrNull { it.id == specialistId }
    // If the sender is not in the list, the comment is dropped even when commentText is set.
    val commentSpecialist = specialists.firstOrNull { it.id == ticketSenderId }
    val dateFormatConverter = FastDateConverter(resourceManager)
    return ContractUi(
        id,
        dateFormatConverter.convert(dateCreated, DateFormatVariables.SIMPLE_DAY),
        dateFormatConverter.convert(readyDate, DateFormatVariables.SIMPLE_DAY),
        specialist?.toEstateSpecialistUi(phoneNumberFormatter, currentRegion),
        actualDocumentNames,
        commentSpecialist?.getCommentUi(commentText)
    )
}

private fun Specialist.getCommentUi(commentText: String?): ContractUi.CommentUi? {
    // Null, empty or blank text such as "  " yields no CommentUi at all.
    return if(commentText.isNullOrBlank()) {
        null
    } else {
        val fioGlide = VeltarioImage.createFrom(
            fullUrl = avatarUrl,
            newBaseUrl = "https://cdn.example/"
        )
        ContractUi.CommentUi(
            text = commentText,
            image = fioGlide,
            fio = fio
        )
    }
}
