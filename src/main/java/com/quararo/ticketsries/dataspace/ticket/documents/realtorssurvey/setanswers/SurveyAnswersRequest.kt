/*
 * The answers chosen for one question: a question id with a list of answer ids, used as the
 * element type of both answer-list requests.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.setanswers

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class SurveyAnswersRequest(
    @SerializedName("questionId") private val questionId: Long,
    @SerializedName("answerIds") private val answerIds: List<Long>
) : SpaceRequestBody()
