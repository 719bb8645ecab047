/*
 * Carries one survey document under its JSON keys. getDocuments copies every field into a
 * SurveyDocument, renaming documentName to name and reducing sources to their names. Only id and
 * documentName are declared non-null.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey

import com.google.gson.annotations.SerializedName

internal data class SurveydDcumentsResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("documentName")
    val documentName: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("linkToService")
    val linkToService: String?,
    @SerializedName("priceOfService")
    val priceOfService: Long?,
    @SerializedName("periodOfGetting")
    val periodOfGetting: String?,
    @SerializedName("procedureOfGetting")
    val procedureOfGetting: String?,
    @SerializedName("sample")
    val sample: String?,
    @SerializedName("officeIds")
    val officeIds: List<Long>?,
    @SerializedName("sources")
    val sources: List<SourcesResponse>?,
)
