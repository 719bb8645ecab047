package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.additionalanswers

import com.google.gson.annotations.SerializedName

/**
 * One answer of an additional survey question, as Gson reads it.
 */
data class AdditionalAnswerResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("answerText") val title: String
)
