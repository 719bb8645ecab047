/*
 * Holds a problem id, object id and text under the JSON keys typeReason_id, object_id and text.
 */
package com.core.models.data.estate.feedback

import com.google.gson.annotations.SerializedName

class EstateFeedbackResponse(
    @SerializedName("typeReason_id") private val problemId: Long,
    @SerializedName("object_id") private val objectId: Long,
    @SerializedName("text") private val text: String
)
