/*
 * Gson target for the reply to adding a realtor survey, carrying the new survey id; equality, hash
 * and the string form use that id alone.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey

import com.google.gson.annotations.SerializedName

class AddRealtorSurveyResponse() {

    /**
     * Only reflection writes this field, so it stays 0 when the key is absent.
     */
    @SerializedName("surveyId")
    var surveyId: Long = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AddRealtorSurveyResponse

        if (surveyId != other.surveyId) return false

        return true
    }

    override fun hashCode(): Int {
        return surveyId.hashCode()
    }

    override fun toString(): String {
        return "AddRealtorSurveyResponse(surveyId=$surveyId)"
    }
}
