package com.veltario.models.data.phonebook.position

import com.google.gson.annotations.SerializedName

data class PositionResponse(
    @SerializedName("id") private var id: Long,
    @SerializedName("name") private var name: String
) {

    /**
     * The only way to read the private fields outside this class.
     */
    fun toDomain(): Position {
        return Position(
            id = id,
            name = name,
        )
    }
}
