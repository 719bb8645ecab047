package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of "v1/communicative/create": the id of the created show event.
 */
data class CreateShowResponse(
    @SerializedName("id") val id: Long
)
