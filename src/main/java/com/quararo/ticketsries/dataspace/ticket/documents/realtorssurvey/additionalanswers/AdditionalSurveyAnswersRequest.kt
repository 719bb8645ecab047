/*
 * Request body that holds a ticket id and question-answer pairs; Gson writes the answers list
 * under the key questionsAndAnswers, not answers.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.additionalanswers

import com.core.models.data.network.space.SpaceRequestBody
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.setanswers.SurveyAnswersRequest
import com.google.gson.annotations.SerializedName

data class AdditionalSurveyAnswersRequest(
    @SerializedName("ticketId") private val ticketId: Long,
    @SerializedName("questionsAndAnswers") private val answers: List<SurveyAnswersRequest>
) : SpaceRequestBody()
