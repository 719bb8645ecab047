/*
 * Request body that holds only a survey id and a ticket id, each written under its own property
 * name.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.setanswers

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class SetRealtorSurveyDoneRequest(
    @SerializedName("surveyId") private val surveyId: Long,
    @SerializedName("ticketId") private val ticketId: Long
) : SpaceRequestBody()
