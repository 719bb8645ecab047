/*
 * Carries the evaluation flag and the removal date as strings under the server's JSON keys.
 */
package com.core.models.data.createobject.garage

import com.google.gson.annotations.SerializedName

class Features(@SerializedName("evaluation_object") private val isEvaluatedObject: String?,
               @SerializedName("evaluation_date_delete") private val evaluationRemoveDate: String?)
