/*
 * Gson shape for an object's features: evaluation marking and removal date, komunal counts and
 * internet, and upload ban. Each is kept as a raw nullable string.
 */
package com.core.models.data.createobject.flat

import com.google.gson.annotations.SerializedName

class Features(
    @SerializedName("evaluation_object") private val isEvaluatedObject: String? = null,
    @SerializedName("evaluation_date_delete") private val evaluationRemoveDate: String? = null,
    @SerializedName("komunal_counts") private val komunalCounts: String? = null,
    @SerializedName("komunal_internet") private val komunalInternet: String? = null,
    @SerializedName("uploads_ban") private val uploads_ban: String? = null,
)
