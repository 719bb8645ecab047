/*
 * Gson payload for the evaluation block: whether the object is evaluated and its removal date,
 * both as strings.
 */
package com.core.models.data.createobject.commercial

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Features(
    @SerializedName("evaluation_object")
    private val isEvaluatedObject: String?,

    @SerializedName("evaluation_date_delete")
    private val evaluationRemoveDate: String?,
)
