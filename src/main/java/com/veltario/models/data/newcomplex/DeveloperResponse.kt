/*
 * Holds a developer's id and optional title as Gson reads them from JSON.
 */
package com.veltario.models.data.newcomplex

import com.google.gson.annotations.SerializedName

data class DeveloperResponse(

    @SerializedName("id")
    val builderId: String,

    @SerializedName("title")
    val builderTitle: String?
)
