package com.core.models.data.newhouses

import com.core.models.data.coordinates.LatLng
import com.core.models.data.newcomplex.toNewHouseCoordinates
import com.core.stuffs.string.fromAPItoBoolean
import com.google.gson.annotations.SerializedName

class NewHouseResponse {
    @SerializedName("newhouses_id")
    private lateinit var newHouseId: String
    @SerializedName("valid_count")
    private var validCount: String? = null
    @SerializedName("all_count")
    private var allCount: String? = null
    @SerializedName("la")
    private var latitude: String? = null
    @SerializedName("lo")
    private var longitude: String? = null
    @SerializedName("deadline")
    private var deadline: String? = null
    @SerializedName("deadline_y")
    private var deadlineYear: String? = null
    @SerializedName("deadline_q")
    private var deadlineQuarter: String? = null
    @SerializedName("gp")
    private var gp: String? = null
    @SerializedName("is_enable")
    private var isEnable: String? = null
    @SerializedName("has_invisible_flats")
    private var hasInvisibleFlats: String? = null
    @SerializedName("is_sales_starts")
    private var isShowStartSaleLabel: String? = null
    @SerializedName("show_on_site")
    private var showOnSite: String? = null
    @SerializedName("wall_name")
    private var wall: String? = null
    @SerializedName("schema_gp")
    private var schema: List<SchemaGpResponse>? = null

    /**
     * Counts, year and quarter use toIntOrNull, so a missing or non-numeric value such as "12a"
     * becomes null instead of failing. Each flag is true only for the exact string "1"; "0",
     * "true" or a missing field all give false.
     */
    fun toDomain(): NewHouseInNewComplex {
        // id uses toLong, which throws NumberFormatException when newhouses_id is not an integer
        // string. gp becomes the name. coord takes the first element of the schema list after
        // toNewHouseCoordinates, or null when that conversion yields null.
        return NewHouseInNewComplex(
            id = newHouseId.toLong(),
            name = gp,
            flatsValidCount = validCount?.toIntOrNull(),
            flatsTotalCount = allCount?.toIntOrNull(),
            deadline = deadline?.fromAPItoBoolean(),
            deadlineYear = deadlineYear?.toIntOrNull(),
            deadlineQuarter = deadlineQuarter?.toIntOrNull(),
            coordinates = if (
                latitude != null && latitude!!.toFloatOrNull() != null &&
                longitude != null && longitude!!.toFloatOrNull() != null
            ) {
                // Reached only when both strings parse as Float, e.g. la "55.75" and lo "37.61".
                // If either is missing or unparsable, such as lo "", the branch below yields null.
                LatLng(
                    latitude = latitude!!.toFloat(),
                    longitude = longitude!!.toFloat()
                )
            } else {
                null
            },
            isEnable = isEnable == "1",
            hasInvisibleFlats = if (hasInvisibleFlats == "1") true else false,
            isShowStartSaleLabel = isShowStartSaleLabel == "1",
            showOnSite = showOnSite == "1",
            wall = wall,
            coord = schema.toNewHouseCoordinates()?.first(),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewHouseResponse) return false

        if (newHouseId != other.newHouseId) return false
        if (validCount != other.validCount) return false
        if (allCount != other.allCount) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (deadline != other.deadline) return false
        if (deadlineYear != other.deadlineYear) return false
        if (deadlineQuarter != other.deadlineQuarter) return false
        if (gp != other.gp) return false
        if (isEnable != other.isEnable) return false
        if (hasInvisibleFlats != other.hasInvisibleFlats) return false
        if (isShowStartSaleLabel != other.isShowStartSaleLabel) return false
        if (showOnSite != other.showOnSite) return false
        if (wall != other.wall) return false
        if (schema != other.schema) return false

        return true
    }

    /**
     * Folds the same fields as equals with multiplier 31; each null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = newHouseId.hashCode()
        result = 31 * result + (validCount?.hashCode() ?: 0)
        result = 31 * result + (allCount?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (deadline?.hashCode() ?: 0)
        result = 31 * result + (deadlineYear?.hashCode() ?: 0)
        result = 31 * result + (deadlineQuarter?.hashCode() ?: 0)
        result = 31 * result + (gp?.hashCode() ?: 0)
        result = 31 * result + (isEnable?.hashCode() ?: 0)
        result = 31 * result + (hasInvisibleFlats?.hashCode() ?: 0)
        result = 31 * result + (isShowStartSaleLabel?.hashCode() ?: 0)
        result = 31 * result + (showOnSite?.hashCode() ?: 0)
        result = 31 * result + (wall?.hashCode() ?: 0)
        result = 31 * result + (schema?.hashCode() ?: 0)
        return result
    }

    
    override fun toString(): String {
        return "NewHouseResponse(newHouseId=$newHouseId, validCount=$validCount, allCount=$allCount, latitude=$latitude, longitude=$longitude, deadline=$deadline, deadlineYear=$deadlineYear, deadlineQuarter=$deadlineQuarter, gp=$gp, isEnable=$isEnable, hasInvisibleFlats=$hasInvisibleFlats, isShowStartSaleLabel=$isShowStartSaleLabel, showOnSite=$showOnSite, wall=$wall, schema=$schema)"
    }


}
