/*
 * Holds a metro station name read from JSON, which may be null.
 */
package com.veltario.models.data.newcomplex

import com.google.gson.annotations.SerializedName

data class HousingComplexesMetro(

    @SerializedName("name")
    val name: String?
)
