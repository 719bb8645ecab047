package com.core.models.data.objectsAdvancedSources

import com.google.gson.annotations.SerializedName

/**
 * Gson reads name from "name" or "advanced_source"; if both appear, the later one wins.
 */
class AdvancedSourcesResponse(
    @SerializedName("id")
    private var id: Long,
    @SerializedName(value = "name", alternate = ["advanced_source"])
    private var name: String?
) {
    fun toDomain(): AdvancedSources {
        return AdvancedSources(
            id = id,
            name = name
        )
    }
}
