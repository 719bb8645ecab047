/*
 * Gson model of a count tied to a new complex id that is kept private.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class NewComplexActionResponse(
        @SerializedName("newcomplex_id") private var newcomplexId: String? = null,
        @SerializedName("count") val count: String? = null
)
