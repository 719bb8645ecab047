package com.core.models.data.estate.objectadditionalblock

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these private fields by reflection, so no setters are needed.
 */
class ObjectAdditionalBlockResponse {
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("active")
    private lateinit var active: String

    @SerializedName("city_id")
    private var cityId: Long = 0L

    @SerializedName("classes")
    private lateinit var classes: String

    @SerializedName("action")
    private lateinit var action: String

    @SerializedName("access_role")
    private lateinit var accessRole: String

    @SerializedName("blocks")
    private lateinit var blocks: String

    /**
     * Any absent string field throws here; absent id or city_id become 0.
     */
    fun toDomain() = ObjectAdditionalBlock(
        id = id,
        active = active,
        cityId = cityId,
        classes = classes,
        action = action,
        accessRole = accessRole,
        blocks = blocks,
    )
}
