/*
 * Holds a photographing ticket already shaped for display. The date is a preformatted string,
 * realtor comments are styled spannables and notes are reduced to a count. The estate, specialist,
 * client and status may be null.
 */
package com.quararo.ticketsries.data.photographing

import android.text.SpannableStringBuilder
import com.core.models.data.specialist.SpecialistPreviewUi
import com.quararo.ticketsries.data.photographing.client.PhotographingTicketClientUi
import com.quararo.ticketsries.data.photographing.estate.PhotographingTicketEstateUi

data class  PhotographingTicketUi(
    val id: Long,
    val dateTime: String,
    val estate: PhotographingTicketEstateUi?,
    val specialist: SpecialistPreviewUi?,
    val commentsFromRealtor: List<SpannableStringBuilder>,
    val client: PhotographingTicketClientUi?,
    val notesCount: Int,
    val status: String?,
)
