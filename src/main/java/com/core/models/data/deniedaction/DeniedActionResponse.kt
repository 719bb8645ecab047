package com.core.models.data.deniedaction

import com.google.gson.annotations.SerializedName

/**
 * Запрещенное действие (ответ с сервера)
 */
data class DeniedActionResponse(
    @SerializedName("id") private var id: Long = 0,
    @SerializedName("city_id") private var cityId: Long = 0,
    @SerializedName("denied_actions") private var deniedActions: String,
) {
    /**
     * The plural denied_actions string becomes deniedAction unchanged; absent numeric ids read as
     * 0.
     */
    fun toDomain() = DeniedAction(id, cityId, deniedActions)
}
