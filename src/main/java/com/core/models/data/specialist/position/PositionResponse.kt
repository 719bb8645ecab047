package com.core.models.data.specialist.position

import com.google.gson.annotations.SerializedName

class PositionResponse {
    @SerializedName("id") val id: Long = 0
    @SerializedName("name") val name: String? = null

    /**
     * A missing name key yields a Position with null name.
     */
    fun toDomain(): Position {
        return Position(
            id = id,
            name = name
        )
    }
}
