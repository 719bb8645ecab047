/*
 * Display form of a survey document. Here price and sources are strings, where SurveyDocument has
 * a Long and a list, and isExpanded starts false.
 */
package com.veltario.models.data.ticket.survey

data class SurveyDocumentUi(
    val id: Long,
    val name: String,
    val description: String?,
    val linkToService: String?,
    val priceOfService: String?,
    val periodOfGetting: String?,
    val procedureOfGetting: String?,
    val sample: String?,
    val sources: String?,
    val isExpanded: Boolean = false
)
