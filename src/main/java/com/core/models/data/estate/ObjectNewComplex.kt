/*
 * Gson model pairing a name with a nested BuilderSelectorResponse, both null when the JSON lacks
 * them.
 */
package com.core.models.data.estate

import com.core.models.data.builderselector.BuilderSelectorResponse
import com.google.gson.annotations.SerializedName

class ObjectNewComplex {
    @SerializedName("builder")
    val builder: BuilderSelectorResponse? = null

    @SerializedName("name")
    val name: String? = null
}
