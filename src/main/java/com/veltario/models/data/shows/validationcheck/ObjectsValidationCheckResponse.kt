package com.veltario.models.data.shows.validationcheck

import com.google.gson.annotations.SerializedName

data class ObjectsValidationCheckResponse(
    @SerializedName("availableTickets")
    private var availableTickets: List<Long>,
    @SerializedName("alreadyWithShowsTickets")
    private var alreadyWithShowsTickets: List<Long>,
    @SerializedName("notAvailableTickets")
    private var notAvailableTickets: List<Long>,
    @SerializedName("availableGeneralPlans")
    private var availableGeneralPlans: List<Long>,
    @SerializedName("alreadyWithShowsGeneralPlans")
    private var alreadyWithShowsGeneralPlans: List<Long>,
    @SerializedName("notAvailableGeneralPlans")
    private var notAvailableGeneralPlans: List<Long>
) {
    /**
     * The arguments are positional, so their order must match the ObjectsValidationCheck
     * constructor; the same list instances are passed on without copying.
     */
    fun toDomain(): ObjectsValidationCheck =
        ObjectsValidationCheck(
            availableTickets, alreadyWithShowsTickets, notAvailableTickets,
            availableGeneralPlans, alreadyWithShowsGeneralPlans, notAvailableGeneralPlans
        )
}
