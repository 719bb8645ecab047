/*
 * Gson model nesting an ObjectNewComplex and a SeriesSelectorResponse; the deadline year and
 * quarter come as separate raw strings, null when absent.
 */
package com.core.models.data.estate

import com.core.models.data.objectseries.SeriesSelectorResponse
import com.google.gson.annotations.SerializedName

class ObjectNewHouse {
    @SerializedName("newcomplex")
    val newComplex: ObjectNewComplex? = null

    @SerializedName("series")
    val series: SeriesSelectorResponse? = null

    @SerializedName("deadline_y")
    val deadlineYear: String? = null

    @SerializedName("deadline_q")
    val deadlineQuarter: String? = null
}
