package com.core.models.data.estate.keys

import com.google.gson.annotations.SerializedName

class KeyOfficeLocationResponse {
    @SerializedName("name")
    private lateinit var name: String

    /**
     * Throws UninitializedPropertyAccessException if the JSON had no name.
     */
    fun toDomain(): KeyLocation.Office {
        return KeyLocation.Office(name = name)
    }
}
