/*
 * Gson serializes these private properties under the annotated JSON keys. The Kotlin names
 * therefore differ from the wire names: documentsId is sent as desiredDocuments, date as
 * readinessTime and additionalField as fields.
 */
package com.veltario.models.data.ticket.lawyer

import com.google.gson.annotations.SerializedName

internal data class CreateLawyerValuesRequest(
    @SerializedName("desiredDocuments")
    private val documentsId: List<Long>,
    @SerializedName("readinessTime")
    private val date: String?,
    @SerializedName("counterTicketId")
    private val counterTicketId: Long?,
    @SerializedName("otherAgency")
    private val otherAgency: Long?,
    @SerializedName("fields")
    private val additionalField: CreateLawyerAdditionalRequest,
    @SerializedName("isUrgencyContract")
    private val isUrgencyContract: Boolean,
    @SerializedName("comment")
    private val comment: String?
)
