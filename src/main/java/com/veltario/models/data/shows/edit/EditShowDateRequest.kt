/*
 * Request body that moves a show, found by id, to a new date. dateEnd defaults to null, so a
 * caller may send only showDate, and the date strings are sent exactly as the caller formats them.
 */
package com.veltario.models.data.shows.edit

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class EditShowDateRequest(
    @SerializedName("id")
    private val id: Long,

    @SerializedName("showDate")
    private val showDate: String,

    @SerializedName("dateEnd")
    private val dateEnd: String? = null
) : SpaceRequestBody()
