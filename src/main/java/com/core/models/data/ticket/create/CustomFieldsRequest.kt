/*
 * Wraps readinessDeal under the JSON key "1024" inside custom_fields.
 */
package com.core.models.data.ticket.create

import com.google.gson.annotations.SerializedName

class CustomFieldsRequest(
    @SerializedName("1024") private val readinessDeal: String?
)
