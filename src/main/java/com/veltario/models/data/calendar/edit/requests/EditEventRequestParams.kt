/*
 * Wraps one Int, serialized under the key calendar, as SpaceRequestParams; equal values compare
 * equal.
 */
package com.veltario.models.data.calendar.edit.requests

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class EditEventRequestParams(
    @SerializedName("calendar") private val calendar: Int,
) : SpaceRequestParams()
