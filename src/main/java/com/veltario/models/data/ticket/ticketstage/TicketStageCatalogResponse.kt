package com.veltario.models.data.ticket.ticketstage

import com.google.gson.annotations.SerializedName

class TicketStageCatalogResponse {
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("name")
    private lateinit var name: String

    @SerializedName("title")
    private lateinit var title: String

    /**
     * If the JSON lacked name or title, reading those lateinit fields here throws
     * UninitializedPropertyAccessException.
     */
    fun toDomain() = TicketStageCatalog(
        id = this.id,
        name = this.name,
        title = this.title
    )
}
