/*
 * Gson manager model mapped to the domain type, with null strings turned empty.
 */
package com.quararo.profile.ries.data

import com.core.stuffs.string.empty
import com.google.gson.annotations.SerializedName

/**
 * Key work_phone fills phone and key phone fills workPhone, so Manager.toUi prefers the JSON phone
 * value.
 */
data class ManagerResponse(
    @SerializedName("id") private var id: Long,
    @SerializedName("fio") private var name: String?,
    @SerializedName("work_phone") private var phone: String?,
    @SerializedName("phone") private var workPhone: String?,
    @SerializedName("photo") private var photo: String?
) {
    fun toDomain(): Manager {
        return Manager(
            id = id,
            fio = name ?: "",
            phone = phone ?: "",
            avatar = photo ?: "",
            workPhone = workPhone ?: String.empty()
        )
    }
}
