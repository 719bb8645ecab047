/*
 * Turns a deserialized button description into CreateDemandButtonField, keeping only key and title
 * and replacing either one with an empty string when it is missing.
 */
package com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.componentfields

import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandButtonField
import com.google.gson.annotations.SerializedName

class ButtonFieldResponse {
    @SerializedName("key")
    private var key: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("type")
    private var type: Long = 0

    fun toDomain(): CreateDemandButtonField {
        return CreateDemandButtonField(key.orEmpty(), title.orEmpty())
    }
}
