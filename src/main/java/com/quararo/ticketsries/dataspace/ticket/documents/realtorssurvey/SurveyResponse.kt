/*
 * Holds the survey id and the optional list of documents read from the JSON.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey

import com.google.gson.annotations.SerializedName

internal data class SurveyResponse(
    @SerializedName("id")
    val surveyId: Long,
    @SerializedName("documents")
    val documents: List<SurveydDcumentsResponse>?,
)
