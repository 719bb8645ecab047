/*
 * Query parameters that ask for per-status show counts of one type, sent as type.
 */
package com.veltario.models.data.shows.count

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class ShowsCountRequest(
    @SerializedName("type")
    private val type: Long
) : SpaceRequestParams()
