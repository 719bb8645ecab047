/*
 * Gson block sent under "add_features_more"; CreateCottage fills the two evaluation fields and
 * never sets uploads_ban.
 */
package com.core.models.data.createobject.cottage

import com.google.gson.annotations.SerializedName

class Features(
    @SerializedName("evaluation_object")
    private val isEvaluatedObject: String? = null,
    @SerializedName("evaluation_date_delete")
    private val evaluationRemoveDate: String? = null,
    @SerializedName("uploads_ban")
    private val uploads_ban: String? = null
)
