package com.core.models.data.estate.keys

import com.google.gson.annotations.SerializedName

class KeyRealtorLocationResponse {
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("fio")
    private lateinit var fio: String

    /**
     * A missing fio throws here; a missing id stays 0.
     */
    fun toDomain(): KeyLocation.Realtor {
        return KeyLocation.Realtor(id = id, fio = fio)
    }
}
