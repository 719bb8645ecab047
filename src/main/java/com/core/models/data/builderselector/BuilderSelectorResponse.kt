package com.core.models.data.builderselector

import com.google.gson.annotations.SerializedName

class BuilderSelectorResponse {
    @SerializedName("id")
    private var id = 0L

    @SerializedName("name")
    private var name: String? = null

    /**
     * A missing id stays 0, but a missing name turns the whole entry into null.
     */
    fun toDomain(): BuilderSelector? {
        return if (name != null) {
            BuilderSelector(id, name!!)
        } else {
            null
        }
    }
}
