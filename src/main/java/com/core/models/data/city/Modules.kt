/*
 * Gson holder for an optional deadlines SparseArray of integer lists.
 */
package com.core.models.data.city

import android.util.SparseArray

import com.google.gson.annotations.SerializedName

data class Modules(
    @SerializedName("deadlines") val deadlines: SparseArray<List<Int>>?
)
