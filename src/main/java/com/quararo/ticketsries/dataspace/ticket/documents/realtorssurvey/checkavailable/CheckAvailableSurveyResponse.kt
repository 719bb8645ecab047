/*
 * Reply parsed by Gson that holds a single boolean, read from the isAvailableSurvey key.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.checkavailable

import com.google.gson.annotations.SerializedName

data class CheckAvailableSurveyResponse(
    @SerializedName("isAvailableSurvey") val isAvailableSurvey: Boolean
)
