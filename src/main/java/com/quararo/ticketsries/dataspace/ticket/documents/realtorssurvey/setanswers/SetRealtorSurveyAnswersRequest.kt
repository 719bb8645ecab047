/*
 * Request body that pairs a survey id with its answers, which Gson writes under the
 * questionsAndAnswers key, the same key the additional-answers request uses.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.setanswers

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class SetRealtorSurveyAnswersRequest(
    @SerializedName("surveyId") private val surveyId: Long,
    @SerializedName("questionsAndAnswers") private val answers: List<SurveyAnswersRequest>
) : SpaceRequestBody()
