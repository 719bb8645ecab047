/*
 * Gson target for a date field, mapped into ClientDateField.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.veltario.models.data.contractclientfields.fieldsdomains.ClientDateField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientField
import com.google.gson.annotations.SerializedName

class DateFieldResponse {

    @SerializedName("key")
    private val key: String? = null

    @SerializedName("required")
    private val required: Boolean = false

    @SerializedName("title")
    private val title: String? = null

    @SerializedName("value")
    private val value: String? = null

    /**
     * Missing key and title become empty strings and a missing required stays false, but value is
     * passed on as it is, null when absent.
     */
    fun toDomain(id: Long): ClientField = ClientDateField(
        key = key.orEmpty(),
        blockId = id,
        title = title.orEmpty(),
        required = required,
        value = value
    )
}
