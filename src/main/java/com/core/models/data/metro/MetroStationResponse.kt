package com.core.models.data.metro

import com.core.stuffs.string.empty
import com.google.gson.annotations.SerializedName

/**
 * Станция метро.
 *
 * @property id Идентификатор станции.
 * @property vetkaId Идентификатор ветки.
 * @property name Название станции.
 * @property districtId Идентификатор района для станции.
 * @property positionLeft Позиция слева.
 * @property positionTop Позиция сверху.
 * @property coords Координаты станции.
 * @property longitude Долгота.
 * @property latitude Широта.
 * @property cityId Идентификатор города.
 */
class MetroStationResponse {
    /**
     * Each SerializedName string must match the JSON key. Kotlin property names can be renamed
     * freely, but changing one of these strings makes that field stay null after parsing.
     */
    @SerializedName("id_station")
    private var id: Long? = null

    @SerializedName("id_vetka")
    private var vetkaId: Long? = null

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("id_district")
    private var districtId: Long? = null

    @SerializedName("pos_left")
    private var positionLeft: String? = null

    @SerializedName("pos_top")
    private var positionTop: String? = null

    @SerializedName("coords")
    private var coords: String? = null

    @SerializedName("lo")
    private var longitude: String? = null

    @SerializedName("la")
    private var latitude: String? = null

    @SerializedName("city_id")
    private var cityId: String? = null


    /**
     * Returns null when id is missing, so a record without an id yields no station. A missing line
     * id or city id becomes -1, and a missing name becomes String.empty().
     */
    fun toDomain(): MetroStation? {
        if (id == null) return null

        // The !! operator is required because id is a mutable property and is not smart-cast after
        // the null check. That check above guarantees a value here.
        val theId = id!!
        val theSubwayLineId = vetkaId ?: -1L
        val theName = name ?: String.empty()
        // For example, "218" gives 218L, while "abc" or a null value gives -1L.
        val theCityId = cityId?.toLongOrNull() ?: -1L

        return MetroStation(theId, theSubwayLineId, theName, theCityId)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetroStationResponse) return false

        if (id != other.id) return false
        if (vetkaId != other.vetkaId) return false
        if (name != other.name) return false
        if (districtId != other.districtId) return false
        if (positionLeft != other.positionLeft) return false
        if (positionTop != other.positionTop) return false
        if (coords != other.coords) return false
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false
        if (cityId != other.cityId) return false

        return true
    }


    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (vetkaId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (districtId?.hashCode() ?: 0)
        result = 31 * result + (positionLeft?.hashCode() ?: 0)
        result = 31 * result + (positionTop?.hashCode() ?: 0)
        result = 31 * result + (coords?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "MetroStationResponse(id=$id, vetkaId=$vetkaId, name=$name, districtId=$districtId, positionLeft=$positionLeft, positionTop=$positionTop, coords=$coords, longitude=$longitude, latitude=$latitude, cityId=$cityId)"
    }

}
