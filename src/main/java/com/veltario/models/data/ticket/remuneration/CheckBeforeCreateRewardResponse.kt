package com.veltario.models.data.ticket.remuneration

import com.google.gson.annotations.SerializedName

class CheckBeforeCreateRewardResponse {

    /**
     * Each flag starts as false, so a key missing from the JSON is reported as a failed check.
     */
    @SerializedName("hasAllArchivedDocuments")
    private var hasAllArchivedDocuments: Boolean = false

    @SerializedName("hasAllRegisteredDocuments")
    private var hasAllRegisteredDocuments: Boolean = false

    @SerializedName("hasAllRequiredDocuments")
    private var hasAllRequiredDocuments: Boolean = false

    /**
     * otherErrorRes stays null here, so only the three document flags can fail.
     */
    fun toDomain() = CheckBeforeCreateReward(
        hasAllRequiredDocuments = hasAllRequiredDocuments,
        hasAllArchivedDocuments = hasAllArchivedDocuments,
        hasAllRegisteredDocuments = hasAllRegisteredDocuments
    )
}
