/*
 * Holds a document record that Gson parses, keeping its id, title, office ids and numeric
 * category.
 */
package com.veltario.models.data.ticket.lawyerdocuments

import com.google.gson.annotations.SerializedName

data class LawyerTicketDocumentsResponse(
    @SerializedName("id")
    private var id: Long,
    @SerializedName("title")
    private var title: String,
    @SerializedName("offices")
    private var offices: List<Long>,
    @SerializedName("category")
    private var category: Long
) {

    /**
     * Category 1 sets the main flag and 2 the preliminary flag; any other value leaves both false,
     * and offices is dropped.
     */
    fun toDomain() = LawyerTicketDocument(
        id = id,
        name = title,
        isMainDoc = category == 1L,
        isPreliminaryDoc = category == 2L
    )

    companion object

}
