package com.core.models.data.createobject.flat

import com.core.models.data.district.District
import com.core.models.data.gpselector.GpSelector
import com.core.models.data.objectseries.SeriesSelector
import com.core.models.data.wall.Wall
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.toBoolean
import com.google.gson.annotations.SerializedName

class DefinitionObjectResponse(
    @SerializedName("newhouses_id") private val gpId: String? = null,
    @SerializedName("gp") private val gpName: String? = null,
    @SerializedName("series_id") private val seriesId: String? = null,
    @SerializedName("series_name") private val seriesName: String? = null,
    @SerializedName("walls_id") private val wallId: String? = null,
    @SerializedName(value = "walls_name", alternate = ["wall_name"]) private val wallName: String? = null,
    @SerializedName("district_id") private val districtId: String? = null,
    @SerializedName("district") private val districtName: String? = null,
    @SerializedName("floors") private val floorsCount: String? = null,
    @SerializedName("info_close") private val infoClose: String? = null
) {

    /**
     * For example, newhouses_id "12" with gp "Tower" gives GpSelector(12, "Tower"), while an id of
     * "abc" makes toLongOrNull return null and gp stays null. A missing name also drops the whole
     * selector, even when its id is valid.
     */
    fun toDomain() = DefinitionObject(
        gp = gpId?.toLongOrNull()
            ?.takeUnless { it.isNullOrZero() }
            ?.let { id -> gpName?.let { GpSelector(id, it) } },
        series = seriesId?.toLongOrNull()
            ?.takeUnless { it.isNullOrZero() }
            ?.let { id -> seriesName?.let { SeriesSelector(id, it) } },
        wall = wallId?.toLongOrNull()
            ?.takeUnless { it.isNullOrZero() }
            ?.let { id -> wallName?.let { Wall(id, it) } },
        district = districtId?.toLongOrNull()
            ?.takeUnless { it.isNullOrZero() }
            ?.let { id -> districtName?.let { District(id, it) } },
        floorsCount = floorsCount?.toIntOrNull(),
        isInfoClose = infoClose?.toIntOrNull()?.toBoolean() ?: false
    )
}
